// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClientStateListener:
// not served here; called back by the stand-in BillingClient.startConnection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
