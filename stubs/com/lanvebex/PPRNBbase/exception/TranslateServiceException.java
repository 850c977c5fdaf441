// Stand-in for the portal host's TranslateServiceException: a UID that can't be translated.
package com.lanvebex.PPRNBbase.exception;

public class TranslateServiceException extends Exception {
}
