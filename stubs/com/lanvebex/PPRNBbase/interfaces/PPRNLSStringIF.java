// Stand-in for the portal host's PPRNLSStringIF: a name with its shown (NLS) name.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.catjsystem.CATSession;

public interface PPRNLSStringIF {
	String getInternalName();

	String getNLSName(CATSession session);
}
