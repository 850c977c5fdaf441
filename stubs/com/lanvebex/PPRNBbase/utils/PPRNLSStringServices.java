// Stand-in for the portal host's PPRNLSStringServices: finds an entry of a name list.
package com.lanvebex.PPRNBbase.utils;

import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;
import com.lanvebex.catjsystem.CATSession;

public class PPRNLSStringServices {
	/** mode bit 1 matches the internal name, mode bit 2 the shown name */
	public static PPRNLSStringIF getNLSString(CATSession session, PPRNLSStringArrayIF array, String name, int mode) {
		for (int i = 0; i < array.getNameCount(); i++) {
			if ((mode & 1) != 0 && name.equals(array.getInternalName(i))
					|| (mode & 2) != 0 && name.equals(array.getNLSName(session, i))) {
				return getNLSStringAt(session, array, i);
			}
		}
		return null;
	}

	public static PPRNLSStringIF getNLSStringAt(CATSession session, final PPRNLSStringArrayIF array, final int index) {
		return new PPRNLSStringIF() {
			public String getInternalName() {
				return array.getInternalName(index);
			}

			public String getNLSName(CATSession session) {
				return array.getNLSName(session, index);
			}
		};
	}
}
