// Stand-in for Google Mobile Ads (not served by any registry): the error a failed ad load reports.
// Every load in these stand-ins ends with one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
