// Stand-in for the portal host's PPRNLSStringArrayIF: a list of names with their shown (NLS) names.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.catjsystem.CATSession;

public interface PPRNLSStringArrayIF {
	int getNameCount();

	String getInternalName(int index);

	String getNLSName(CATSession session, int index);
}
