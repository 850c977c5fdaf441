/*
 * Turns each PortalUID into a URL string by appending query parameters to the UID's own string
 * form. The parameters come from fixed slices of the upper-cased ID and from the adapter's
 * registered "User", "Password" and "ConnectionName" values. The output array has one entry per
 * input, in the same order, and the method returns null when the input array is null.
 */
package com.lanvebex.convertor;

import com.lanvebex.PPRNBbase.convertor.ConvertorIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBbase.utils.EncodeDecodeString;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjsystem.CATSession;

public class VPMCvtURL  implements ConvertorIF
{
  public String[] convertTo (CATSession session, PortalUID UIDArray[])
  {
    String[] result = null;
    if (UIDArray != null)
    {
      int l = UIDArray.length;
      result = new String[l];

      for (int i=0;i<l;i++)
      {
         // The substrings below need an ID of at least 66 characters, or substring throws
         // StringIndexOutOfBoundsException; for example, characters 34 to 49 become coid.
         String id = UIDArray [i].getID ().toUpperCase();
         String user    = WSRegisterManager.getRegisterManager (session).getConnectionInfo (UIDArray[i].getAdapter (), "User");
         String password = WSRegisterManager.getRegisterManager (session).getConnectionInfo (UIDArray[i].getAdapter (), "Password");
         String cnxname  = WSRegisterManager.getRegisterManager (session).getConnectionInfo (UIDArray[i].getAdapter (), "ConnectionName");

         // the ID holds catenv, cattab, coid and compid at fixed offsets
         StringBuffer parameters = new StringBuffer ();
         parameters.append ("coid="+EncodeDecodeString.encode (id.substring (34, 50)));
         parameters.append ("&compid="+EncodeDecodeString.encode (id.substring (50, 66)));
         parameters.append ("&catenv="+EncodeDecodeString.encode (id.substring ( 8, 16)));
         parameters.append ("&cattab="+EncodeDecodeString.encode (id.substring (16, 34)));
         
         // Unlike the other values, the server value is appended without going through
         // EncodeDecodeString.encode.
         parameters.append ("&user="+EncodeDecodeString.encode (user)+"&pwd="+EncodeDecodeString.encode (password)+"&server="+cnxname);
        result [i] = UIDArray [i].toString();
        // If the UID string already carries parameters, the new ones are joined with "&";
        // otherwise "?" starts the query.
        if (UIDArray [i].isParameters())
        {
          result [i] = result [i]+"&"+parameters.toString();
        }
        else
        {
          result [i] = result [i]+"?"+parameters.toString();
        }
      }
      return result;
    }
    return result;
  }
}
