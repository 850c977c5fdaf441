// Stand-in for the portal host's PPRViewerServices: a type is native when the adapter's NativeFormats setting lists it.
package com.lanvebex.PPRNBregistry.services.viewer;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjsystem.CATSession;

import java.util.Arrays;

public class PPRViewerServices {
	public static boolean isViewerFormatNative(CATSession session, PortalUID uid) {
		String formats = WSRegisterManager.getRegisterManager(session).getConnectionInfo(uid.getAdapter(), "NativeFormats");
		return formats != null && Arrays.asList(formats.toLowerCase().split("\\s*,\\s*")).contains(uid.getType().toLowerCase());
	}
}
