// Stand-in for the portal host's CATPPRAccessError: a query that the portal can't answer.
package com.lanvebex.PPRNBbase.exception;

import com.lanvebex.catjsystem.CATError;

public class CATPPRAccessError extends CATError {
	public CATPPRAccessError(Throwable cause, String catalog, String key) {
		super(cause, catalog, key);
	}
}
