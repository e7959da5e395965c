/*
 * Converts any Throwable into an NException, choosing the NLicenseException subtype for license
 * failures and passing whether a log file exists into each result.
 */
package com.zentaria.communication.util;

import com.zentaria.communication.ndata.NException;
import com.zentaria.communication.ndata.NLicenseException;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.exceptions.LicenseException;

public class NExceptionConverter {
	private NExceptionConverter() {
		super();
	}

	public static NException wrapException(Throwable t) {
		if (t instanceof LicenseException)
			return(new NLicenseException((LicenseException)t,SystemUtil.hasLogFile()));

		// A license error reported by the native layer as an FlNativeException is also treated as a license exception
		if (t instanceof FlException) {
			FlException e = (FlException)t;
			// Both the message prefix and the exact class name must match; a license message on
			// another FlException subclass falls through to a plain NException.
			if (e.getErrorNumberMessage().startsWith("License_error") && e.getClass().getName().equals("com.zentaria.nativejni.FlNativeException") )
				return(new NLicenseException(e,SystemUtil.hasLogFile()));
		}

		// A null argument also reaches this line, since instanceof is false for null.
		return(new NException(t,SystemUtil.hasLogFile()));
	}
}
