// Stand-in for the portal host's PortalAccessManager: the access models, filed by key.
package com.lanvebex.catweb.accessmodel.resourcemanager;

import java.util.Hashtable;

public class PortalAccessManager {
	private static final PortalAccessManager manager = new PortalAccessManager();
	private final Hashtable<String, PortalAccessModel> models = new Hashtable<String, PortalAccessModel>();

	public static PortalAccessManager getPortalAccessManager() {
		return manager;
	}

	public Object getPortalAccessModel(String key) {
		return models.get(key);
	}

	public void putPortalAccessModel(String key, PortalAccessModel model) {
		models.put(key, model);
	}
}
