// Stand-in for the portal host's CATError: an error named by a message catalog and key, with numbered parameters.
package com.lanvebex.catjsystem;

import java.util.Vector;

public class CATError extends RuntimeException {
	private final String catalog;
	private final String key;
	private final Vector<String> parameters = new Vector<String>();

	public CATError(Throwable cause, String catalog, String key) {
		super(cause);
		this.catalog = catalog;
		this.key = key;
	}

	public void setParameter(int index, String value) {
		if (parameters.size() < index) {
			parameters.setSize(index);
		}
		parameters.set(index - 1, value);
	}

	public String getMessage() {
		return catalog + " " + key + " " + parameters;
	}
}
