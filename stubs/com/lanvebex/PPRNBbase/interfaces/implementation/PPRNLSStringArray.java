// Stand-in for the portal host's PPRNLSStringArray: names and shown names paired by index.
package com.lanvebex.PPRNBbase.interfaces.implementation;

import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF;
import com.lanvebex.catjsystem.CATSession;

import java.util.Vector;

public class PPRNLSStringArray implements PPRNLSStringArrayIF {
	private final Vector<String> names;
	private final Vector<String> nlsNames;

	public PPRNLSStringArray(Vector<String> names, Vector<String> nlsNames) {
		this.names = names;
		this.nlsNames = nlsNames;
	}

	public int getNameCount() {
		return names.size();
	}

	public String getInternalName(int index) {
		return names.get(index);
	}

	public String getNLSName(CATSession session, int index) {
		return nlsNames.get(index);
	}
}
