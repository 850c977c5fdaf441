// Stand-in for the portal host's PortalAccessModel: its security lets through the ids that the adapter's Denied setting doesn't list.
package com.lanvebex.catweb.accessmodel.resourcemanager;

import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catweb.accessmodel.security.SecurityManagerIF;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class PortalAccessModel implements SecurityManagerIF {
	private final String adapter;

	public PortalAccessModel(String adapter) {
		this.adapter = adapter;
	}

	public SecurityManagerIF getSecurityManager() {
		return this;
	}

	public String[] checkProcess(String process, String[] ids) {
		String denied = WSRegisterManager.getRegisterManager().getConnectionInfo(adapter, "Denied");
		List<String> deniedIds = Arrays.asList(denied == null ? new String[0] : denied.split("\\s*,\\s*"));
		Vector<String> allowed = new Vector<String>();
		for (String id : ids) {
			if (!deniedIds.contains(id)) {
				allowed.add(id);
			}
		}
		return allowed.toArray(new String[0]);
	}
}
