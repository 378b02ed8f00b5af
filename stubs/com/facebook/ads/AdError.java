// Stand-in for Meta Audience Network's AdError: why an ad request was not served.
package com.facebook.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Puts the code in front of the message, unlike the real class, which returns the message
     * alone.
     */
    public String getErrorMessage() {
        return code + ": " + message;
    }
}
