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
         String coidcompid = UIDArray [i].getID ().toUpperCase();
         String user    = WSRegisterManager.getRegisterManager (session).getConnectionInfo (UIDArray[i].getAdapter (), "User");
         String password = WSRegisterManager.getRegisterManager (session).getConnectionInfo (UIDArray[i].getAdapter (), "Password");
         String cnxname  = WSRegisterManager.getRegisterManager (session).getConnectionInfo (UIDArray[i].getAdapter (), "ConnectionName");

         // the ID holds catenv, cattab, coid and compid at fixed offsets
         StringBuffer odirall = new StringBuffer ();
         odirall.append ("coid="+EncodeDecodeString.encode (coidcompid.substring (34, 50)));
         odirall.append ("&compid="+EncodeDecodeString.encode (coidcompid.substring (50, 66)));
         odirall.append ("&catenv="+EncodeDecodeString.encode (coidcompid.substring ( 8, 16)));
         odirall.append ("&cattab="+EncodeDecodeString.encode (coidcompid.substring (16, 34)));
         
         odirall.append ("&user="+EncodeDecodeString.encode (user)+"&pwd="+EncodeDecodeString.encode (password)+"&server="+cnxname);
        result [i] = UIDArray [i].toString();
        if (UIDArray [i].isParameters())
        {
          result [i] = result [i]+"&"+odirall.toString();
        }
        else
        {
          result [i] = result [i]+"?"+odirall.toString();
        }
      }
      return result;
    }
    return result;
  }
}
