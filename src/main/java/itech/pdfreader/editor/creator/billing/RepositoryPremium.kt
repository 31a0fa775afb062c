package itech.pdfreader.editor.creator.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Talks to Play Billing: connects, asks which subscriptions are owned and what they cost, and
 * publishes one [SkuDetailsModel] per subscription. All billing callbacks arrive on the main thread,
 * so the state below is only touched there.
 */
class RepositoryPremium(application: Application) : PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * subscriptionSkus sets both which ids are asked for and the order in which publish lists
     * them.
     */
    companion object {
        private const val TAG = "RepositoryPremium"
        const val MONTHLY_SUB = "monthly_sub"
        const val YEARLY_SUB = "yearly_sub"
        val subscriptionSkus = listOf(MONTHLY_SUB, YEARLY_SUB)
    }

    /**
     * Play Billing's builder requires enablePendingPurchases; without it build() throws.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Entries are keyed by product id. A later answer overwrites the earlier entry, and no entry
     * is ever removed.
     */
    private val skuDetailsMap = HashMap<String, SkuDetails>()
    /**
     * This set is rebuilt on each successful owned-purchases query. onPurchasesUpdated only adds
     * to it.
     */
    private val purchasedSkus = HashSet<String>()

    private val _subSkuDetailsModelListLiveData = MutableLiveData<List<SkuDetailsModel>>()
    val subSkuDetailsModelListLiveData: LiveData<List<SkuDetailsModel>>
        get() = _subSkuDetailsModelListLiveData

    /** Connects if needed, then asks again for the owned subscriptions and the prices. */
    fun refresh() {
        // isReady is false before the first connection and after a disconnect. startConnection
        // then ends in onBillingSetupFinished, which queries.
        if (billingClient.isReady) {
            queryPurchases()
        } else {
            billingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryPurchases()
        } else {
            Log.e(TAG, "onBillingSetupFinished: ${billingResult.debugMessage}")
        }
    }

    // The next refresh or purchase connects again.
    override fun onBillingServiceDisconnected() {
        Log.e(TAG, "onBillingServiceDisconnected")
    }

    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The set is cleared only on success, so a sku the store no longer reports becomes
                // buyable again. A failed query keeps the previous set.
                purchasedSkus.clear()
                addPurchased(purchases)
            } else {
                Log.e(TAG, "queryPurchasesAsync: ${billingResult.debugMessage}")
            }
            // Prices are asked for even when the owned query failed, so the list still appears.
            querySkuDetails()
        }
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(subscriptionSkus)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    skuDetailsMap[skuDetails.sku] = skuDetails
                }
                // The list is published only once details arrive. A sku the store did not return
                // is left out of it.
                publish()
            } else {
                Log.e(TAG, "querySkuDetailsAsync: ${billingResult.debugMessage}")
            }
        }
    }

    private fun addPurchased(purchases: List<Purchase>?) {
        purchases?.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                purchasedSkus.addAll(purchase.skus)
            }
        }
    }

    private fun publish() {
        // Example: with details for both and yearly owned, this gives [monthly (canPurchase true),
        // yearly (false)]. With details only for yearly, it gives one entry.
        _subSkuDetailsModelListLiveData.value = subscriptionSkus.mapNotNull { sku ->
            skuDetailsMap[sku]?.let { SkuDetailsModel(sku, it.price, sku !in purchasedSkus) }
        }
    }

    /** True when the store has answered with details for [sku], so a purchase of it can start. */
    fun hasSkuDetails(sku: String): Boolean = skuDetailsMap.containsKey(sku)

    /**
     * Opens the store's purchase flow for [sku]; its end comes to [onPurchasesUpdated]. Returns
     * false when the flow could not open (not connected, or no details for [sku] yet).
     */
    fun launchBillingFlow(activity: Activity, sku: String): Boolean {
        val skuDetails = skuDetailsMap[sku]
        if (!billingClient.isReady || skuDetails == null) {
            Log.e(TAG, "launchBillingFlow: not ready for $sku")
            // A refused start still triggers a refresh, so a later tap can succeed once the
            // connection and details are in.
            refresh()
            return false
        }
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        val billingResult = billingClient.launchBillingFlow(activity, params)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "launchBillingFlow: ${billingResult.debugMessage}")
            return false
        }
        return true
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed flows arrive with other codes and change nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            addPurchased(purchases)
            publish()
        } else {
            Log.e(TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }
}
