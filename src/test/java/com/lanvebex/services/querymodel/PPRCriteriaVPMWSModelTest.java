/*
 * Checks the VPM query model's answers against the register settings. It covers which environment
 * is the default and how quick-search types are named. It also covers the errors raised without an
 * environment or a type list, and which CaseSensitive values turn case sensitivity on. Each load
 * replaces the settings before the next call.
 */
package com.lanvebex.services.querymodel;

import com.lanvebex.PPRNBbase.exception.CATPPRAccessError;
import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;
import com.lanvebex.TestSettings;
import com.lanvebex.catjsystem.CATSession;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class PPRCriteriaVPMWSModelTest {
	private final PPRCriteriaVPMWSModel model = new PPRCriteriaVPMWSModel();
	private final CATSession session = CATSession.getCurrentSession();

	@Test
	public void defaultEnvironmentIsTheConfiguredOneElseTheFirstElseNone() throws Exception {
		// Each Environments entry is a name:shown-name pair.
		TestSettings.load("Environments=E1:One,E2:Two", "DefaultEnv=E2");
		PPRNLSStringIF environment = model.getDefaultEnvironment(session);
		assertEquals("E2 Two", environment.getInternalName() + " " + environment.getNLSName(session));
		// A DefaultEnv that is not in the list falls back to the first entry, E1.
		TestSettings.load("Environments=E1:One,E2:Two", "DefaultEnv=E3");
		assertEquals("E1", model.getDefaultEnvironment(session).getInternalName());
		// An empty list gives null even though DefaultEnv names E1.
		TestSettings.load("Environments=", "DefaultEnv=E1");
		assertNull(model.getDefaultEnvironment(session));
	}

	@Test
	public void quickSearchTypesPairInternalAndShownNamesInOrder() throws Exception {
		// DOC has no shown name, so its internal name serves as both.
		TestSettings.load("Environments=E1:One", "E1.Types=PART:Part,DOC");
		PPRNLSStringArrayIF types = model.getQuickSearchTypeList(session);
		assertEquals(2, types.getNameCount());
		// The internal name is prefixed with the environment. The shown name is followed by the
		// environment's shown name in parentheses, e.g. "Part (One)".
		assertEquals("E1.PART Part (One)", types.getInternalName(0) + " " + types.getNLSName(session, 0));
		assertEquals("E1.DOC DOC (One)", types.getInternalName(1) + " " + types.getNLSName(session, 1));
	}

	@Test
	public void quickSearchTypesNeedAnEnvironmentAndADataSourceThatListsThem() throws Exception {
		TestSettings.load("Environments=");
		CATPPRAccessError error = assertThrows(CATPPRAccessError.class, () -> model.getQuickSearchTypeList(session));
		// The message is the catalog, the key and the parameter list, and parameter 1 is the
		// adapter name.
		assertEquals("PPRNUIQuery no_environment [Classic VPM1]", error.getMessage());
		// E2 is the default but no E2.Types setting exists, so the engine's CATPPRCtrlError is
		// wrapped in a types_error naming the adapter and E2.
		TestSettings.load("Environments=E1,E2", "DefaultEnv=E2");
		error = assertThrows(CATPPRAccessError.class, () -> model.getQuickSearchTypeList(session));
		assertEquals("PPRNUIQuery types_error [Classic VPM1, E2]", error.getMessage());
		assertTrue(error.getCause() instanceof CATPPRCtrlError);
	}

	@Test
	public void onlyTrueTurnsCaseSensitivityOn() throws Exception {
		TestSettings.load("CaseSensitive=TRUE");
		assertTrue(model.isCaseSensitive(session, model.getAdapter(), null, null));
		// "yes" does not count as true.
		TestSettings.load("CaseSensitive=yes");
		assertFalse(model.isCaseSensitive(session, model.getAdapter(), null, null));
		// Loading nothing empties the register, so a missing CaseSensitive setting gives false.
		TestSettings.load();
		assertFalse(model.isCaseSensitive(session, model.getAdapter(), null, null));
	}
}
