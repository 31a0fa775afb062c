// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient: not served here;
// no store to talk to. It answers unpaid: it owns nothing, and a purchase flow ends USER_CANCELED
// with no purchase. Only a test's own call to setTestPurchasedSkus may make a product count as paid.
// Every answer is delivered on the main looper, as the real library delivers its callbacks.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {

    /** Response codes of the calls this stand-in answers. */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
    }

    /** Product types. */
    public @interface SkuType {
        String SUBS = "subs";
    }

    // Placeholder price of every product: the stand-in has no store catalogue to read prices from.
    private static final String PLACEHOLDER_PRICE = "\u20B999.00";

    private static final Set<String> testPurchasedSkus =
            Collections.synchronizedSet(new LinkedHashSet<String>());

    /**
     * FOR TESTS ONLY. Makes the given product ids count as paid: queryPurchasesAsync reports them as
     * purchased, and a purchase flow for one of them ends OK with a purchase instead of
     * USER_CANCELED. Call with no ids to return to unpaid. Nothing in the app calls this; the setting
     * lives only in memory, so each test that sets it must clear it afterwards.
     */
    public static void setTestPurchasedSkus(String... skus) {
        synchronized (testPurchasedSkus) {
            testPurchasedSkus.clear();
            testPurchasedSkus.addAll(Arrays.asList(skus));
        }
    }

    private static boolean isTestPurchased(String sku) {
        return testPurchasedSkus.contains(sku);
    }

    private static List<String> testPurchasedSnapshot() {
        synchronized (testPurchasedSkus) {
            return new ArrayList<>(testPurchasedSkus);
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build() does not require it; the library's build() throws unless this
         * was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(() -> {
            // The connection always succeeds here; the library can instead report an error code,
            // such as when the Play service is missing.
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            final BillingResult notReady = disconnected();
            mainHandler.post(() -> listener.onSkuDetailsResponse(notReady, null));
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku, PLACEHOLDER_PRICE));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener listener) {
        if (!ready) {
            final BillingResult notReady = disconnected();
            mainHandler.post(() -> listener.onQueryPurchasesResponse(notReady, new ArrayList<Purchase>()));
            return;
        }
        final List<Purchase> purchases = new ArrayList<>();
        // skuType is ignored, so every test-paid product is reported for any type; the library
        // returns only purchases of the requested type.
        for (String sku : testPurchasedSnapshot()) {
            purchases.add(new Purchase(sku, Purchase.PurchaseState.PURCHASED));
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * Returns OK when the flow "opens"; its end comes to the PurchasesUpdatedListener: USER_CANCELED
     * with no purchase, unless a test made the product paid with setTestPurchasedSkus.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        final SkuDetails skuDetails = params.getSkuDetails();
        if (skuDetails == null) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No product given");
        }
        final String sku = skuDetails.getSku();
        mainHandler.post(() -> {
            if (isTestPurchased(sku)) {
                List<Purchase> bought = new ArrayList<>();
                bought.add(new Purchase(sku, Purchase.PurchaseState.PURCHASED));
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), bought);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "No store here: nothing bought"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected: call startConnection first");
    }
}
