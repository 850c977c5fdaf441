// Stand-in for the portal host's PPRCriteriaWSModel: the base of an adapter's query model.
package com.lanvebex.PPRNPEWSImpl.querymodel;

import com.lanvebex.PPRNBbase.exception.CATPPRAccessError;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

public abstract class PPRCriteriaWSModel {
	protected static CATIMonitor _trace = CATMonitorManager.get("PPRCriteriaWSModel");

	public abstract String getAdapter();

	protected void assertAdapter() throws CATPPRAccessError {
		if (getAdapter() == null) {
			throw error("no_adapter");
		}
	}

	protected void assertEnvironment(String environment) throws CATPPRAccessError {
		if (environment == null) {
			throw error("no_environment");
		}
	}

	protected String getQuickSearchType(String environment, String type) {
		return environment + "." + type;
	}

	protected String getQuickSearchNLSType(boolean keyword, String environmentNLS, String typeNLS) {
		return keyword ? typeNLS : typeNLS + " (" + environmentNLS + ")";
	}

	private CATPPRAccessError error(String key) {
		CATPPRAccessError error = new CATPPRAccessError(null, "PPRNUIQuery", key);
		error.setParameter(1, getAdapter());
		return error;
	}
}
