/*
 * Supplies quick-search criteria for the "Classic VPM1" adapter. getQuickSearchTypeList first
 * resolves an environment through getDefaultEnvironment, then asks the engine for that
 * environment's types and builds matching internal and display name lists from them. Engine
 * control errors in either step are traced and rethrown as CATPPRAccessError, with the adapter
 * name and, for types, the environment as parameters. Case sensitivity is read separately from the
 * adapter settings.
 */
package com.lanvebex.services.querymodel;

import com.lanvebex.PPRNBbase.exception.CATPPRAccessError;
import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;
import com.lanvebex.PPRNBbase.interfaces.implementation.PPRNLSStringArray;
import com.lanvebex.PPRNBbase.utils.PPRNLSStringServices;
import com.lanvebex.PPRNBregistry.controler.PPREngineControler;
import com.lanvebex.PPRNBregistry.services.adapter.PPRSettingAdapter;
import com.lanvebex.PPRNPEWSImpl.querymodel.PPRCriteriaWSModel;
import com.lanvebex.catjsystem.CATError;
import com.lanvebex.catjsystem.CATSession;

import java.util.Vector;

public class PPRCriteriaVPMWSModel extends PPRCriteriaWSModel {
	
	
	
	public PPRCriteriaVPMWSModel (){
		super();
	}
	public String getAdapter()
	{
		// This name is the key for loading adapter settings and for every engine call in this
		// class.
		return "Classic VPM1";
	}
	/**
	 * @param session
	 * @return Get list of Query criterias
	 * @throws CATPPRAccessError
	 */
	public PPRNLSStringArrayIF getQuickSearchTypeList(CATSession session) throws CATPPRAccessError{
		String environment = null;
		String environmentNLS = null;
		PPRNLSStringIF sEnvironment = getDefaultEnvironment(session);
		if(sEnvironment !=null) {
			environment = sEnvironment.getInternalName();
			environmentNLS = sEnvironment.getNLSName(session);
		}
		// environment is still null here when getDefaultEnvironment returned null.
		assertEnvironment(environment);	
		PPRNLSStringArrayIF types = null;
		try{
			types = PPREngineControler.getPPRWSEngine().getTypeList(session, getAdapter(), environment);
		}catch(CATPPRCtrlError e){
			_trace.traceException("PPRCriteriaWSModel.getQuickSearchTypeList env="+environment, e);
			// Parameter 1 carries the adapter and parameter 2 the environment, so the message can
			// name both.
			CATError error = new CATPPRAccessError(e,"PPRNUIQuery", "types_error");
			error.setParameter(1, getAdapter());
			error.setParameter(2, environment);
			throw error;
		}
		// Create nls type table
		Vector<String> typesV = new Vector<String>();
		Vector<String> typesNLSV = new Vector<String>();
		if(types !=null) {
			// keyword stays false, so every type is passed to getQuickSearchNLSType with the same
			// flag.
			boolean keyword= false;
			for(int i=0; i<types.getNameCount(); i++ ) {
				// Calculated internal name
				typesV.addElement(getQuickSearchType(environment, types.getInternalName(i)));
				// Calculated NLS name
				typesNLSV.addElement(getQuickSearchNLSType(keyword, environmentNLS, types.getNLSName(session, i)));
			}
			
		}
		// Both vectors grow together, so index i holds the internal and display name of the same
		// type; when the engine returned null types the result is empty.
		return new PPRNLSStringArray(typesV, typesNLSV);
	}
	/**
	 * Name default environment
	 * @return the configured default environment if it exists, else the first environment, or null
	 * @throws CATPPRAccessError 
	 */
	public PPRNLSStringIF getDefaultEnvironment(CATSession session) throws CATPPRAccessError {
		PPRNLSStringIF defEnv = null;
		// Get default environment in settings adapter
		assertAdapter();
		PPRSettingAdapter setting = PPRSettingAdapter.loadSettingAdapter(getAdapter());
		String defaultEnvironment = null;
		if(setting !=null) {  
			defaultEnvironment =  setting.getParameterValue("DefaultEnv");
		}
		if(_trace.isTracing(1)) { 
			_trace.traceText("PPRCriteriaVPMWSModel.getDefaultEnvironment in settingAdapter="+defaultEnvironment); 
		}
		// check if exist in environment list
		PPRNLSStringArrayIF  envs = null;
		try{
			 envs = PPREngineControler.getPPRWSEngine().getEnvironmentList(session, getAdapter());
		}
		catch(CATPPRCtrlError e){
			_trace.traceException("PPRCriteriaWSModel.getDefaultEnvironment",e);
		    CATError error = new CATPPRAccessError(e,"PPRNUIQuery", "env_error");
			error.setParameter(1, getAdapter());
			throw error;
		}
		if(envs !=null) {
			if(defaultEnvironment !=null) {
				// The configured name is looked up in the engine's list, so a setting that names
				// an environment absent from that list yields no match here.
				defEnv = PPRNLSStringServices.getNLSString(session, envs, defaultEnvironment,  3);
			}
			// Fallback example: with no DefaultEnv setting and two environments listed, the first
			// one is returned; with an empty list the method returns null.
			if(defEnv ==null && envs.getNameCount()>0) {
					defEnv = PPRNLSStringServices.getNLSStringAt(session, envs, 0);
			}
		}
		return defEnv;
	}
	/**
	 * Check if searches are case sensitive for this adapter
	 * @param session
	 * @return true if the adapter setting CaseSensitive is "true"
	 * @throws CATPPRAccessError
	 */
	public boolean isCaseSensitive(CATSession session, String adapterName, String typeName, String attributName) throws CATPPRAccessError 
	{
		// Get case sensitivity in settings adapter
		PPRSettingAdapter setting = PPRSettingAdapter.loadSettingAdapter(getAdapter());
		String caseSensitive = null;
		if(setting !=null) {  
			caseSensitive =  setting.getParameterValue("CaseSensitive");
		}
		// The comparison ignores case, so "TRUE" or "True" give true, while a missing setting or
		// any other text gives false.
		return caseSensitive !=null && caseSensitive.toLowerCase().equals("true");
	}
}
