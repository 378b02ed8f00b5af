// Stand-in for ironSource mediation's IronSourceError: why a banner was not served.
package com.ironsource.mediationsdk.logger;

/**
 * Unlike ironSource's, has no getErrorCode or getErrorMessage.
 */
public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
