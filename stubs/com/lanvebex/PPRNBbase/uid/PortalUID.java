// Stand-in for the portal host's PortalUID: a document's text <adapter>/<type>/<id>, optionally followed by ?name=value&...
package com.lanvebex.PPRNBbase.uid;

import java.util.Hashtable;

public class PortalUID {
	private final String text;
	private final String[] parts;
	private final int query;

	public PortalUID(String text) {
		this.text = text;
		query = text.indexOf('?');
		parts = (query < 0 ? text : text.substring(0, query)).split("/", 3);
	}

	public String getAdapter() {
		return parts[0];
	}

	public String getType() {
		return parts[1];
	}

	public String getID() {
		return parts[2];
	}

	public boolean isParameters() {
		return query >= 0;
	}

	public Hashtable extractParameters() {
		if (!isParameters()) {
			return null;
		}
		Hashtable<String, String> parameters = new Hashtable<String, String>();
		for (String parameter : text.substring(query + 1).split("&")) {
			String[] pair = parameter.split("=", 2);
			parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
		}
		return parameters;
	}

	public String toString() {
		return text;
	}
}
