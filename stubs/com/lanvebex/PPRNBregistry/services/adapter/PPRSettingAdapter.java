// Stand-in for the portal host's PPRSettingAdapter: one adapter's settings, read from the register.
package com.lanvebex.PPRNBregistry.services.adapter;

import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;

public class PPRSettingAdapter {
	private final String adapter;

	private PPRSettingAdapter(String adapter) {
		this.adapter = adapter;
	}

	public static PPRSettingAdapter loadSettingAdapter(String adapter) {
		return new PPRSettingAdapter(adapter);
	}

	public String getParameterValue(String name) {
		return WSRegisterManager.getRegisterManager().getConnectionInfo(adapter, name);
	}

	public String getOS() {
		return getParameterValue("OS");
	}
}
