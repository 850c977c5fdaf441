package com.lanvebex;

import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;

import java.io.IOException;
import java.io.StringReader;

public class TestSettings {
	/** Loads the register with these settings of the Classic VPM1 adapter, each name=value. */
	public static void load(String... settings) throws IOException {
		StringBuilder text = new StringBuilder();
		for (String setting : settings) {
			// The backslash escapes the space for Properties.load, so the key begins with the
			// adapter name "Classic VPM1" instead of ending at the space.
			text.append("Classic\\ VPM1.").append(setting).append('\n');
		}
		WSRegisterManager.getRegisterManager().load(new StringReader(text.toString()));
	}
}
