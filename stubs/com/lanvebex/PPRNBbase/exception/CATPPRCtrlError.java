// Stand-in for the portal host's CATPPRCtrlError: a data source that can't answer the engine.
package com.lanvebex.PPRNBbase.exception;

import com.lanvebex.catjsystem.CATError;

public class CATPPRCtrlError extends CATError {
	public CATPPRCtrlError(Throwable cause, String catalog, String key) {
		super(cause, catalog, key);
	}
}
