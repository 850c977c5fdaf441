/*
 * Builds an XML translation message for one PortalUID, and the caller gets it back as a string.
 * The OS name is read from the "Classic VPM1" setting adapter. PPRViewerServices then decides
 * between the native path and the non-native path. On the non-native path, a "part_list" UID gets
 * a type-builder message built from fixed ID slices and "User"/"Password"/"Role" connection info.
 * A "catproduct" UID is built with its full UID string, and any other type must pass a security
 * check before a DMU message is built. On the native path, the same security check guards loading
 * the document stream from the engine, and a failed check returns the builder's stream before any
 * init method has run.
 */
package com.lanvebex.convertor;

import com.lanvebex.PPRNBbase.exception.CATPPRAccessError;
import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.exception.TranslateServiceException;
import com.lanvebex.PPRNBbase.interfaces.ITranslateService;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBbase.utils.UIDTranslateUtils01;
import com.lanvebex.PPRNBregistry.controler.PPREngineControler;
import com.lanvebex.PPRNBregistry.services.adapter.PPRSettingAdapter;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.PPRNBregistry.services.viewer.PPRViewerServices;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;
import com.lanvebex.catweb.accessmodel.exception.SecurityManagerException;
import com.lanvebex.catweb.accessmodel.resourcemanager.PortalAccessManager;
import com.lanvebex.catweb.accessmodel.resourcemanager.PortalAccessModel;
import com.lanvebex.catweb.accessmodel.security.SecurityManagerIF;
import com.lanvebex.catweb.databackend.dataType.Driver;

import java.util.Hashtable;

public class VPMTranslateService implements ITranslateService
{
  /**
   * This static monitor is shared by every instance, and level 1 turns the text traces on.
   */
  private static CATIMonitor _trace = CATMonitorManager.get("VPMDriverServiceImpl");
  
  public String getName()
  {
    return "VPMTranslateService";
  }

  public int getVersion()
  {
    return 0;
  }

  /**
   * Returns null only for a null uid. Every other path ends in xml.getXMLStream(), whose content
   * depends on which init method ran, if any.
   */
  public String translate(PortalUID uid)
      throws TranslateServiceException
  {
	if (_trace.isTracing (1))
    {
      _trace.traceText("VPMTranslateService.translate("+uid+")");
    }
    if (uid == null)
    {
        return null;
    }
    
    // The default "UNIX" stays when loading the setting adapter throws CATPPRAccessError or when
    // the adapter reports no OS.
    String os = "UNIX";
    try
    {
      PPRSettingAdapter settingAdapter = PPRSettingAdapter.loadSettingAdapter("Classic VPM1");
      if (settingAdapter.getOS() != null)
      {
        os = settingAdapter.getOS().toUpperCase();
      }
    }
    catch(CATPPRAccessError ex)
    {
      _trace.traceException("VPMTranslateService.translate", ex); 
      ex.printStackTrace();
    }
    
    CATSession session = CATSession.getCurrentSession();
    boolean isNative = PPRViewerServices.isViewerFormatNative(session, uid);
    
    String userUid = uid.toString();
    
    Hashtable uidparameters = uid.extractParameters();
    // The nickname stays "" only when the UID has no parameters; a missing "Nickname" key yields
    // null instead.
    String nickname = "";
    if (uidparameters != null)
    {
        nickname = (String)uidparameters.get("Nickname");
    }
    UIDTranslateUtils01 xml = new UIDTranslateUtils01(nickname, userUid, uid.getType());
    
    if (isNative == false)
    {
        String type = uid.getType().toLowerCase();
        String u_cfg = null;
        if (uidparameters != null)
        {
            u_cfg = (String)uidparameters.get("ConfigH");
        }
        

        
        // This table collects the settings passed to the init methods, and "server" is set on
        // every non-native branch. A missing TES_SRVDB gets a placeholder value so that the key is
        // never absent.
        Hashtable ht = new Hashtable();
        
        String tesSrvDb = WSRegisterManager.getRegisterManager(session).getConnectionInfo(uid.getAdapter(), "TES_SRVDB");
        if (tesSrvDb == null)
        {
            tesSrvDb = "NotDefined_TES_SRVDB";
        }
        ht.put("server", tesSrvDb);
        
        
        if (_trace.isTracing (1))
        {
          _trace.traceText("VPMTranslateService.translate type="+type+" u_cfg="+u_cfg);
        }
        // A part_list UID reads the plain "User", "Password" and "Role" keys, while other types
        // read "TES_USER" and "TES_PWD". A missing value is replaced by a "NotDefined_"
        // placeholder.
        if (type.equals("part_list"))
        {
            ht.put("db", "VPMServer");
            
            String tesUser = WSRegisterManager.getRegisterManager(session).getConnectionInfo(uid.getAdapter(), "User");
            if (tesUser == null)
            {
                tesUser = "NotDefined_TES_USER";
            }
            ht.put("user", tesUser);
            
            String tesPwd = WSRegisterManager.getRegisterManager(session).getConnectionInfo(uid.getAdapter(), "Password");
            if (tesPwd == null)
            {
                tesPwd = "NotDefined_TES_PWD";
            }
            ht.put("pwd", tesPwd);

            String tesRole = WSRegisterManager.getRegisterManager(session).getConnectionInfo(uid.getAdapter(), "Role");
            if (tesRole == null)
            {
                tesRole = "NotDefined_TES_ROLE";
            }
            ht.put("role", tesRole);
            // For part_list the "UId" key is present but empty; only catproduct puts the UID
            // string there.
            ht.put("UId",  "");
            

            StringBuffer all = new StringBuffer ();
            String id = uid.getID ();

            if (_trace.isTracing (1))
            {
              _trace.traceText("VPMTranslateService.translate id length="+id.length());
            }
            String catenv = "";
            String cattab = "";
            String coid   = "";
            String compid = "";


            // These are the same offsets as in VPMCvtURL, but here the ID is not upper-cased, and
            // it must be at least 66 characters long.
            catenv = id.substring ( 8, 16);
            
            cattab = id.substring (16, 34);

            coid   = id.substring (34, 50);
            compid = id.substring (50, 66);

            // The body holds coid, compid, catenv and cattab in that order, each ending in a
            // newline. The ConfigH parameter follows only when it is present.
            all.append (coid+"\n");
            all.append (compid+"\n");
            all.append (catenv+"\n");
            all.append (cattab+"\n");
            
            
                    
            if ((u_cfg != null))
            {
                all.append (u_cfg+"\n");
            }
            

            xml.initWithDefTypeBuilder (os, ht, all.toString(), "CATVpm");
            
            if (_trace.isTracing (1))
            {
              _trace.traceText("VPMTranslateService.translate tsu message="+xml.getXMLStream());
            }
            
        }
        else
        {
            ht.put("db", "VPM");
            
            String tesUser = WSRegisterManager.getRegisterManager(session).getConnectionInfo(uid.getAdapter(), "TES_USER");
            if (tesUser == null)
            {
                tesUser = "NotDefined_TES_USER";
            }
            ht.put("user", tesUser);
            
            String tesPwd = WSRegisterManager.getRegisterManager(session).getConnectionInfo(uid.getAdapter(), "TES_PWD");
            if (tesPwd == null)
            {
                tesPwd = "NotDefined_TES_PWD";
            }
            ht.put("pwd", tesPwd);
            
            // A catproduct UID is built with no body and skips the security check that other types
            // go through.
            if (type.equals("catproduct"))
            {
                ht.put("UId", uid.toString());
                
                xml.initWithDefTypeBuilder(os, ht, null, null);
            }
            else
            {
              
              // The adapter's registered data is cast to Driver. The decimal string of that
              // driver's hashCode is the key used to look up its PortalAccessModel.
              Driver driver = (Driver) WSRegisterManager.getRegisterManager ().getDatas (uid.getAdapter ());
              if( driver != null )
              {
                  PortalAccessModel portalAccessModel = (PortalAccessModel) PortalAccessManager.getPortalAccessManager().getPortalAccessModel(""+driver.hashCode());
                  
                  String[] uuids = new String[1];
                  System.out.println("uuids[0] ="+uid.getID());
                  uuids[0] = uid.getID();
                  
                  SecurityManagerIF sec = portalAccessModel.getSecurityManager();

                try
                {
                  // The check passes only when the result is non-null and non-empty and its first
                  // element equals the UID's ID. Any other outcome, or a SecurityManagerException,
                  // returns at once without calling initWithDefTypeDMU.
                  String[] res = sec.checkProcess("CheckOpenModelSecurity", uuids);
                  System.out.println("res="+res);
                  if (res == null) return xml.getXMLStream();
                  System.out.println("res length="+res.length);
                  if (res.length == 0) return xml.getXMLStream();
                  System.out.println("res[0]="+res[0]+" uid.getID()="+uid.getID());
                  if (!res[0].equals (uid.getID ()))
                  {
                    System.out.println("res[0]="+res[0]+" uid.getID()="+uid.getID()+" not equals");
                    return xml.getXMLStream();
                  }
                }
                catch( SecurityManagerException se )
                {
                  se.printStackTrace();
                  return xml.getXMLStream();
                }
              }
              else
              {
                System.err.println( "Driver is null" );
                return xml.getXMLStream();
                
              }
            // The "id" key is added only here, after the security check has passed, and it is used
            // by the DMU builder.
            ht.put("id", uid.toString());
            xml.initWithDefTypeDMU(os, ht);
            }
            if (_trace.isTracing (1))
            {
              _trace.traceText("VPMTranslateService.translate tsu message="+xml.getXMLStream());
            }
        }
    }
    else
    {
        // The native path repeats the non-native security check; failing it returns the builder's
        // stream before any document stream has been fetched.
        try
        {
           
              Driver driver = (Driver) WSRegisterManager.getRegisterManager ().getDatas (uid.getAdapter ());
              if( driver != null )
              {
                  PortalAccessModel portalAccessModel = (PortalAccessModel) PortalAccessManager.getPortalAccessManager().getPortalAccessModel(""+driver.hashCode());
                  
                  String[] uuids = new String[1];
                  System.out.println("uuids[0] ="+uid.getID());
                  uuids[0] = uid.getID();
                  
                  SecurityManagerIF sec = portalAccessModel.getSecurityManager();

                try
                {
                  String[] res = sec.checkProcess("CheckOpenModelSecurity", uuids);
                  System.out.println("res="+res);
                  if (res == null) return xml.getXMLStream();
                  System.out.println("res length="+res.length);
                  if (res.length == 0) return xml.getXMLStream();
                  System.out.println("res[0]="+res[0]+" uid.getID()="+uid.getID());
                  if (!res[0].equals (uid.getID ()))
                  {
                    System.out.println("res[0]="+res[0]+" uid.getID()="+uid.getID()+" not equals");
                    return xml.getXMLStream();
                  }
                }
                catch( SecurityManagerException se )
                {
                  se.printStackTrace();
                  return xml.getXMLStream();
                }
              }
              else
              {
                System.err.println( "Driver is null" );
                return xml.getXMLStream();
                
              }
            
            // The document stream is fed to the builder only when it is non-null and non-empty;
            // otherwise xml stays as constructed.
            byte[] stream = PPREngineControler.getPPRWSEngine().getDocumentStream(CATSession.getCurrentSession(), uid);
            if (stream != null && stream.length > 0)
            {
                xml.initWithDefTypeStream(stream);
            }
        }
        catch(CATPPRCtrlError ex)
        {
          // A CATPPRCtrlError is traced and printed, and then control falls through to return the
          // builder's current stream.
          _trace.traceException("VPMTranslateService.translate", ex); 
          ex.printStackTrace();
        }
    }
    return xml.getXMLStream();
  }
}
