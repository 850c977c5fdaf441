// Stand-in for the portal host's SecurityManagerIF: checks which ids a process may open.
package com.lanvebex.catweb.accessmodel.security;

import com.lanvebex.catweb.accessmodel.exception.SecurityManagerException;

public interface SecurityManagerIF {
	String[] checkProcess(String process, String[] ids) throws SecurityManagerException;
}
