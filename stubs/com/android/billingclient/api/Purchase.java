// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase: not served here;
// the stand-in only ever makes one when a test marked a product paid (BillingClient.setTestPurchasedSkus).
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {

    /** Purchase states. */
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String sku;
    private final int purchaseState;

    Purchase(String sku, int purchaseState) {
        this.sku = sku;
        this.purchaseState = purchaseState;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
