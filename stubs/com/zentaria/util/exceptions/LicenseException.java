// Stand-in for the outside utility library: a licence error with detail lines.
package com.zentaria.util.exceptions;

public class LicenseException extends FlException {
    private final String[] details;

    public LicenseException(String message, String[] details) {
        super(message);
        this.details = details == null ? null : details.clone();
    }

    /** A copy of the detail lines, or null when there are none. */
    public String[] getDetails() {
        return details == null ? null : details.clone();
    }
}
