// Stand-in for Google Mobile Ads' FullScreenContentCallback: not served here; callers override the
// events they need. No full-screen ad is ever shown by these stand-ins.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
