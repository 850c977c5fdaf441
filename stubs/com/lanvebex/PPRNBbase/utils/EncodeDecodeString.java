// Stand-in for the portal host's EncodeDecodeString: URL encoding of a parameter value, in UTF-8 (null stays null).
package com.lanvebex.PPRNBbase.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EncodeDecodeString {
	public static String encode(String text) {
		try {
			return text == null ? null : URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
