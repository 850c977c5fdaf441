// Plays the portal host: loads the settings, then runs the adapter's URL convertor, translate service and query model.
package com.lanvebex.example;

import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.convertor.VPMCvtURL;
import com.lanvebex.convertor.VPMTranslateService;
import com.lanvebex.services.querymodel.PPRCriteriaVPMWSModel;

import java.io.FileReader;

/**
 * Command-line driver for the VPM adapter. It takes a settings file path followed by UIDs, then
 * prints each UID's URL and translate message. Last it prints the query model's case sensitivity,
 * its default environment and its quick-search types.
 */
public class VPMExample {
	/** args: the settings file, then the UIDs */
	public static void main(String[] args) throws Exception {
		// The register must be loaded first, because the convertor, the translate service and the
		// query model all read their settings from it. Running with no arguments fails here on
		// args[0].
		WSRegisterManager.getRegisterManager().load(new FileReader(args[0]));
		CATSession session = CATSession.getCurrentSession();
		// Every argument after the settings file becomes a UID, so passing only the settings file
		// gives an empty array and no URL lines.
		PortalUID[] uids = new PortalUID[args.length - 1];
		for (int i = 0; i < uids.length; i++) {
			uids[i] = new PortalUID(args[i + 1]);
		}
		// The whole array is converted in one call, and the loop below pairs urls[i] with uids[i].
		// The convertor test shows one URL per UID, in the same order.
		String[] urls = new VPMCvtURL().convertTo(session, uids);
		VPMTranslateService translateService = new VPMTranslateService();
		for (int i = 0; i < uids.length; i++) {
			System.out.println("URL: " + urls[i]);
			System.out.println("Translate: " + translateService.translate(uids[i]));
		}
		PPRCriteriaVPMWSModel model = new PPRCriteriaVPMWSModel();
		System.out.println("Case sensitive: " + model.isCaseSensitive(session, model.getAdapter(), null, null));
		PPRNLSStringIF environment = model.getDefaultEnvironment(session);
		// The default environment is null when the Environments list is empty, so the check prints
		// "null" instead of throwing.
		System.out.println("Default environment: " + (environment == null ? null : environment.getInternalName() + " = " + environment.getNLSName(session)));
		// This throws CATPPRAccessError when there is no environment or the environment has no
		// type list setting, and that ends main.
		PPRNLSStringArrayIF types = model.getQuickSearchTypeList(session);
		for (int i = 0; i < types.getNameCount(); i++) {
			System.out.println("Type: " + types.getInternalName(i) + " = " + types.getNLSName(session, i));
		}
	}
}
