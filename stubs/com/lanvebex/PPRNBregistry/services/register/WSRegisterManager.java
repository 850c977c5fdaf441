// Stand-in for the portal host's WSRegisterManager: the register of settings, keys <adapter>.<name>, and of one Driver an adapter.
package com.lanvebex.PPRNBregistry.services.register;

import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catweb.accessmodel.resourcemanager.PortalAccessManager;
import com.lanvebex.catweb.accessmodel.resourcemanager.PortalAccessModel;
import com.lanvebex.catweb.databackend.dataType.Driver;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Properties;

public class WSRegisterManager {
	private static final WSRegisterManager register = new WSRegisterManager();
	private final Properties settings = new Properties();
	private final Hashtable<String, Driver> drivers = new Hashtable<String, Driver>();

	public static WSRegisterManager getRegisterManager(CATSession session) {
		return register;
	}

	public static WSRegisterManager getRegisterManager() {
		return register;
	}

	public void load(Reader reader) throws IOException {
		settings.clear();
		drivers.clear();
		settings.load(reader);
		for (String key : settings.stringPropertyNames()) {
			String adapter = key.substring(0, Math.max(0, key.indexOf('.')));
			if (!drivers.containsKey(adapter)) {
				Driver driver = new Driver();
				drivers.put(adapter, driver);
				PortalAccessManager.getPortalAccessManager().putPortalAccessModel("" + driver.hashCode(), new PortalAccessModel(adapter));
			}
		}
	}

	public String getConnectionInfo(String adapter, String name) {
		return settings.getProperty(adapter + "." + name);
	}

	public Object getDatas(String adapter) {
		return drivers.get(adapter);
	}
}
