// Stand-in for Google Mobile Ads' LoadAdError: not served here; every load in these stand-ins ends
// with code 3, "No fill.".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
