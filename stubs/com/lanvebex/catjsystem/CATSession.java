// Stand-in for the portal host's CATSession: the one session of this process.
package com.lanvebex.catjsystem;

public class CATSession {
	private static final CATSession current = new CATSession();

	public static CATSession getCurrentSession() {
		return current;
	}
}
