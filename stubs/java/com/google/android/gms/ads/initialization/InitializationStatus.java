// Stand-in for Google Mobile Ads (not served by any registry): the start-up status handed to
// OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
