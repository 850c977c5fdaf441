// Stand-in for the portal host's SecurityManagerException: a security check that failed.
package com.lanvebex.catweb.accessmodel.exception;

public class SecurityManagerException extends Exception {
}
