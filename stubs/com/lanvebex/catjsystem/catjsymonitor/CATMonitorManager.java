// Stand-in for the portal host's CATMonitorManager: traces to System.err up to the level of system property cat.trace.
package com.lanvebex.catjsystem.catjsymonitor;

public class CATMonitorManager {
	public static CATIMonitor get(final String name) {
		return new CATIMonitor() {
			public boolean isTracing(int level) {
				return Integer.getInteger("cat.trace", 0) >= level;
			}

			public void traceText(String text) {
				if (isTracing(1)) {
					System.err.println(name + ": " + text);
				}
			}

			public void traceException(String text, Throwable exception) {
				traceText(text + ": " + exception);
			}
		};
	}
}
