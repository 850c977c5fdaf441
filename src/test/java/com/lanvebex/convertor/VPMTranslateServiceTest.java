/*
 * Checks the message VPMTranslateService builds for each kind of UID. part_list gets a CATVpm
 * builder with its configuration, and CATProduct gets a builder with defaults for missing
 * settings. Other types get a DMU definition only when the security check lets the id through, and
 * otherwise an empty definition. Native formats get a base64 stream, and a null UID gives null.
 * Each test loads its own settings first.
 */
package com.lanvebex.convertor;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.TestSettings;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class VPMTranslateServiceTest {
	private static final String ID = "documentENVA0001PART_TABLE00000001COID000000000001COMPID0000000001";
	/**
	 * Differs from ID only in its table, coid and compid numbers, and it is the id listed in the
	 * Denied setting below.
	 */
	private static final String DENIED = "documentENVA0001PART_TABLE00000002COID000000000002COMPID0000000002";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static String translate(String uid) throws Exception {
		return new VPMTranslateService().translate(new PortalUID(uid));
	}

	/**
	 * Escapes "&" in the expected uid attribute, because the part_list uid carries
	 * "?Nickname=n1&ConfigH=cfg1".
	 */
	private static String message(String nickname, String uid, String type, String definition) {
		return "<Translate nickname=\"" + nickname + "\" uid=\"" + uid.replace("&", "&amp;") + "\" type=\"" + type + "\">"
				+ definition + "</Translate>";
	}

	@Test
	public void partListIsBuiltByCATVpmWithItsConfiguration() throws Exception {
		TestSettings.load("OS=windows", "User=u1", "Password=p1", "Role=r1", "TES_SRVDB=s1");
		// Nickname fills the message's nickname attribute, and ConfigH becomes the last Data line
		// after the id's coid, compid, environment and table parts. The UId parameter stays empty,
		// db is VPMServer, and OS=windows comes out as WINDOWS.
		String uid = "Classic VPM1/part_list/" + ID + "?Nickname=n1&ConfigH=cfg1";
		assertEquals(message("n1", uid, "part_list", "<Definition kind=\"Builder\" os=\"WINDOWS\" builder=\"CATVpm\">"
				+ "<Parameter name=\"UId\"></Parameter><Parameter name=\"db\">VPMServer</Parameter>"
				+ "<Parameter name=\"pwd\">p1</Parameter><Parameter name=\"role\">r1</Parameter>"
				+ "<Parameter name=\"server\">s1</Parameter><Parameter name=\"user\">u1</Parameter>"
				+ "<Data>COID000000000001\nCOMPID0000000001\nENVA0001\nPART_TABLE00000001\ncfg1\n</Data></Definition>"),
				translate(uid));
	}

	@Test
	public void catproductIsBuiltWithItsUidAndTheDefaultsOfMissingSettings() throws Exception {
		// With no OS setting, os defaults to UNIX and db to VPM. The missing TES_SRVDB becomes
		// NotDefined_TES_SRVDB, and a UID without Nickname gives an empty nickname.
		TestSettings.load("TES_USER=t1", "TES_PWD=t2");
		String uid = "Classic VPM1/CATProduct/" + ID;
		assertEquals(message("", uid, "CATProduct", "<Definition kind=\"Builder\" os=\"UNIX\">"
				+ "<Parameter name=\"UId\">" + uid + "</Parameter><Parameter name=\"db\">VPM</Parameter>"
				+ "<Parameter name=\"pwd\">t2</Parameter><Parameter name=\"server\">NotDefined_TES_SRVDB</Parameter>"
				+ "<Parameter name=\"user\">t1</Parameter></Definition>"), translate(uid));
	}

	@Test
	public void otherTypeOpensInDMUOnlyWhenTheSecurityCheckLetsItsIdThrough() throws Exception {
		TestSettings.load("TES_SRVDB=s1", "TES_USER=t1", "TES_PWD=t2", "Denied=" + DENIED);
		String uid = "Classic VPM1/model/" + ID;
		assertEquals(message("", uid, "model", "<Definition kind=\"DMU\" os=\"UNIX\">"
				+ "<Parameter name=\"db\">VPM</Parameter><Parameter name=\"id\">" + uid + "</Parameter>"
				+ "<Parameter name=\"pwd\">t2</Parameter><Parameter name=\"server\">s1</Parameter>"
				+ "<Parameter name=\"user\">t1</Parameter></Definition>"), translate(uid));
		String denied = "Classic VPM1/model/" + DENIED;
		// A denied id yields an empty definition rather than an exception.
		assertEquals(message("", denied, "model", ""), translate(denied));
		String noDriver = "Other/model/" + ID;
		// Adapter "Other" has no settings at all, so nothing is registered for it and the
		// definition is empty as well.
		assertEquals(message("", noDriver, "model", ""), translate(noDriver));
	}

	@Test
	public void nativeTypeStreamsTheDocument() throws Exception {
		// The document file is named after the UID's id inside the Documents folder, and "abc"
		// encodes as YWJj.
		Files.write(folder.newFile(ID).toPath(), "abc".getBytes("UTF-8"));
		// Backslashes become slashes so a Windows path isn't consumed as escapes when the
		// properties text is parsed.
		TestSettings.load("NativeFormats=wrl,cgr", "Documents=" + folder.getRoot().getPath().replace('\\', '/'));
		String uid = "Classic VPM1/cgr/" + ID;
		assertEquals(message("", uid, "cgr", "<Definition kind=\"Stream\">YWJj</Definition>"), translate(uid));
	}

	@Test
	public void nullUidGivesNull() throws Exception {
		assertNull(new VPMTranslateService().translate(null));
	}
}
