package itech.pdfreader.editor.creator.billing

/**
 * One subscription as the premium screen shows it: its product id, the store's display price, and
 * whether it can still be bought (false once the store reports it owned).
 */
data class SkuDetailsModel(
    val sku: String,
    val price: String,
    val canPurchase: Boolean
)
