// Stand-in for Google Play Billing's com.android.billingclient.api.SkuDetails: not served here;
// a product as the stand-in BillingClient reports it (id, display price).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "SkuDetails{sku=" + sku + ", price=" + price + "}";
    }
}
