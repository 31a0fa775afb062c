// Stand-in for Google Mobile Ads' AdListener: not served here; native loads report to it, always
// through onAdFailedToLoad, since no ad ever fills.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
