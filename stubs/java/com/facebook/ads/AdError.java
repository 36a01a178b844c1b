// Stand-in for Facebook Audience Network (not served by any registry): the error a failed load
// reports. Every load in these stand-ins ends with one.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
