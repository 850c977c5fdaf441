// Stand-in for the portal host's UIDTranslateUtils01: builds the XML message that tells the viewer how to open a document.
package com.lanvebex.PPRNBbase.utils;

import java.util.Base64;
import java.util.Hashtable;
import java.util.TreeSet;

public class UIDTranslateUtils01 {
	private final String root;
	private String definition = "";

	public UIDTranslateUtils01(String nickname, String uid, String type) {
		root = "<Translate nickname=\"" + escape(nickname) + "\" uid=\"" + escape(uid) + "\" type=\"" + escape(type) + "\">";
	}

	public void initWithDefTypeBuilder(String os, Hashtable params, String data, String builder) {
		define("Builder", os, params, data, builder);
	}

	public void initWithDefTypeDMU(String os, Hashtable params) {
		define("DMU", os, params, null, null);
	}

	public void initWithDefTypeStream(byte[] stream) {
		definition = "<Definition kind=\"Stream\">" + Base64.getEncoder().encodeToString(stream) + "</Definition>";
	}

	public String getXMLStream() {
		return root + definition + "</Translate>";
	}

	private void define(String kind, String os, Hashtable params, String data, String builder) {
		StringBuilder xml = new StringBuilder("<Definition kind=\"" + kind + "\" os=\"" + escape(os) + "\"");
		if (builder != null) {
			xml.append(" builder=\"" + escape(builder) + "\"");
		}
		xml.append(">");
		for (Object name : new TreeSet<Object>(params.keySet())) {
			xml.append("<Parameter name=\"" + escape(name) + "\">" + escape(params.get(name)) + "</Parameter>");
		}
		if (data != null) {
			xml.append("<Data>" + escape(data) + "</Data>");
		}
		definition = xml.append("</Definition>").toString();
	}

	private static String escape(Object text) {
		return text == null ? "" : text.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
