package itech.pdfreader.editor.creator.billing

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The premium state for a screen: the subscriptions with their prices and whether each can still be
 * bought. Creating it asks the store again, so a new screen sees the current ownership.
 */
class ViewModelPremium(private val repositoryPremium: RepositoryPremium) : ViewModel() {

    val subSkuDetailsModelListLiveData: LiveData<List<SkuDetailsModel>>
        get() = repositoryPremium.subSkuDetailsModelListLiveData

    init {
        // Each new ViewModel asks the store again. The LiveData keeps its last list until the new
        // answer replaces it.
        repositoryPremium.refresh()
    }

    /** [sku] when the store has answered with its details, else null (nothing to buy yet). */
    fun getBySkuId(sku: String): String? = if (repositoryPremium.hasSkuDetails(sku)) sku else null

    /** Opens the purchase flow for [sku]; the outcome arrives through [subSkuDetailsModelListLiveData]. */
    fun makePurchase(activity: Activity, sku: String) {
        // The Boolean result is dropped, so a flow that fails to open shows nothing here.
        repositoryPremium.launchBillingFlow(activity, sku)
    }
}
