/*
 * Checks that VPMCvtURL adds to each UID a query built from its id and from the User, Password and
 * ConnectionName settings. The query starts with "&" when the UID already has parameters and with
 * "?" when it has none. A null array gives null.
 */
package com.lanvebex.convertor;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.TestSettings;
import com.lanvebex.catjsystem.CATSession;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

public class VPMCvtURLTest {
	@Test
	public void convertsEachUidToItsUrl() throws Exception {
		// In the properties text, "p\=1" is read as "p=1", so the expected pwd is p%3D1.
		TestSettings.load("User=u&1", "Password=p\\=1", "ConnectionName=c1");
		String plain = "Classic VPM1/part/documentenv a/01part_table00000001coid000000000001compid&000000001";
		String withParameters = plain + "?Nickname=n1";
		// Values are URL-encoded ("&" to %26, "/" to %2F, space to "+"), and the id's lowercase
		// segments come back in uppercase.
		String parameters = "coid=COID000000000001&compid=COMPID%26000000001&catenv=ENV+A%2F01&cattab=PART_TABLE00000001"
				+ "&user=u%261&pwd=p%3D1&server=c1";
		String[] urls = new VPMCvtURL().convertTo(CATSession.getCurrentSession(),
				new PortalUID[] {new PortalUID(withParameters), new PortalUID(plain)});
		assertArrayEquals(new String[] {withParameters + "&" + parameters, plain + "?" + parameters}, urls);
		assertNull(new VPMCvtURL().convertTo(CATSession.getCurrentSession(), null));
	}
}
