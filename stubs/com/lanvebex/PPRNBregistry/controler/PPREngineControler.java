// Stand-in for the portal host's PPREngineControler: the engine over the data sources, here the settings and the Documents folder.
package com.lanvebex.PPRNBregistry.controler;

import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF;
import com.lanvebex.PPRNBbase.interfaces.implementation.PPRNLSStringArray;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjsystem.CATSession;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Vector;

public class PPREngineControler {
	private static final PPREngineControler engine = new PPREngineControler();

	public static PPREngineControler getPPRWSEngine() {
		return engine;
	}

	public PPRNLSStringArrayIF getEnvironmentList(CATSession session, String adapter) throws CATPPRCtrlError {
		return list(adapter, "Environments");
	}

	public PPRNLSStringArrayIF getTypeList(CATSession session, String adapter, String environment) throws CATPPRCtrlError {
		return list(adapter, environment + ".Types");
	}

	public byte[] getDocumentStream(CATSession session, PortalUID uid) throws CATPPRCtrlError {
		String folder = WSRegisterManager.getRegisterManager(session).getConnectionInfo(uid.getAdapter(), "Documents");
		if (folder == null) {
			throw error(null, "setting_missing", uid.getAdapter() + ".Documents");
		}
		try {
			return Files.readAllBytes(new File(folder, uid.getID()).toPath());
		} catch (IOException e) {
			throw error(e, "stream_error", uid.toString());
		}
	}

	/** A comma-separated list of name or name:shown name. */
	private PPRNLSStringArrayIF list(String adapter, String name) throws CATPPRCtrlError {
		String value = WSRegisterManager.getRegisterManager().getConnectionInfo(adapter, name);
		if (value == null) {
			throw error(null, "setting_missing", adapter + "." + name);
		}
		Vector<String> names = new Vector<String>();
		Vector<String> nlsNames = new Vector<String>();
		for (String entry : value.trim().isEmpty() ? new String[0] : value.split(",")) {
			String[] pair = entry.trim().split(":", 2);
			names.add(pair[0]);
			nlsNames.add(pair[pair.length - 1]);
		}
		return new PPRNLSStringArray(names, nlsNames);
	}

	private CATPPRCtrlError error(Throwable cause, String key, String parameter) {
		CATPPRCtrlError error = new CATPPRCtrlError(cause, "PPREngine", key);
		error.setParameter(1, parameter);
		return error;
	}
}
