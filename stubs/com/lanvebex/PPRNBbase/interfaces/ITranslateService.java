// Stand-in for the portal host's ITranslateService: turns a UID into the message that tells the viewer how to open it.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.PPRNBbase.exception.TranslateServiceException;
import com.lanvebex.PPRNBbase.uid.PortalUID;

public interface ITranslateService {
	String getName();

	int getVersion();

	String translate(PortalUID uid) throws TranslateServiceException;
}
