// Stand-in for the portal host's ConvertorIF: turns document UIDs into another form, one for each.
package com.lanvebex.PPRNBbase.convertor;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

public interface ConvertorIF {
	String[] convertTo(CATSession session, PortalUID[] uids);
}
