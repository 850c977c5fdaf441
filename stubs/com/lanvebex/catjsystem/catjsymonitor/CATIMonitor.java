// Stand-in for the portal host's CATIMonitor: a named trace.
package com.lanvebex.catjsystem.catjsymonitor;

public interface CATIMonitor {
	boolean isTracing(int level);

	void traceText(String text);

	void traceException(String text, Throwable exception);
}
