// Stand-in for Google Play Billing's com.android.billingclient.api.PurchasesUpdatedListener:
// not served here; receives the end of a stand-in purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
