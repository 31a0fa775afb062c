/*
 * Shows the subscription screen for two plans, identified by the IDs "monthly_sub" and
 * "yearly_sub". Product details arrive through the view model's LiveData, and their prices are
 * written into two text views. Each subscribe button looks up its product by the same ID and
 * starts a purchase. Price handling runs on an IO coroutine, so every view change and the jump to
 * MainActivity is posted back with runOnUiThread. The remaining links either leave the screen or
 * open outside pages.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivityPremiumBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.privacyPolicy
import itech.pdfreader.editor.creator.billing.SharedPreferenceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PremiumActivity : BaseClass() {


    /**
     * Holds the last price text for each plan, with a leading space added. It is written in the IO
     * coroutine and read in the block posted to the UI thread.
     */
    private var monthlyPrice = ""
    private var yearlyPrice = ""

    /**
     * Inflated on its first use, which is the setContentView call in onCreate, so every later
     * access sees that same view tree.
     */
    private val binding by lazy { ActivityPremiumBinding.inflate(LayoutInflater.from(this)) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupObserver()

        binding.apply {
            subCloseBtn.setOnClickListener {
                onBackPressed()
            }
            subscribeBtnMonthly.setOnClickListener {
                Log.e("2tr", "onCreate: click1")

                // A null result makes the tap do nothing beyond the log line, and no purchase flow
                // starts.
                val monthlySubscriptionId = premiumViewModel.getBySkuId("monthly_sub")
                apply {
                    if (monthlySubscriptionId != null) {
                        Log.e("2tr", "onCreate: click1")
                        premiumViewModel.makePurchase(this@PremiumActivity, monthlySubscriptionId)
                    }
                }

            }
            subscribeBtnYearly.setOnClickListener {

                // Same flow as the monthly button, but for the yearly product ID; the variable
                // name is reused as it stands.
                val monthlySubscriptionId = premiumViewModel.getBySkuId("yearly_sub")
                apply {
                    if (monthlySubscriptionId != null) {
                        premiumViewModel.makePurchase(this@PremiumActivity, monthlySubscriptionId)
                    }
                }
            }
            terms.setOnClickListener {
                privacyPolicy(this@PremiumActivity)

            }
            privacyPolicy.setOnClickListener {
                privacyPolicy(this@PremiumActivity)

            }
            cancelAnytime.setOnClickListener {
                howToUnsubscribe()
            }
        }

    }


    /**
     * Opens the Play help page on cancelling subscriptions through a VIEW intent. If no app can
     * handle the intent, the exception is swallowed and the tap has no effect.
     */
    private fun howToUnsubscribe() {
        try {

            val url =
                "https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)


        } catch (_: ActivityNotFoundException) {

        }
    }

    private fun setupObserver() {
        // Runs again for every new product list. Each run starts its own IO coroutine, which walks
        // the whole list.
        premiumViewModel.subSkuDetailsModelListLiveData.observe(this, Observer { newSkuList ->
            lifecycleScope.launch(Dispatchers.IO) {
                Log.e("prices1", "sku :" + newSkuList)
                for (item in newSkuList) {
                    val promotionalOfferJob = async(Dispatchers.IO) {
                        item
                    }.apply {
                        Log.e("prices1", "setupObserver:2")
                    }
                    // The async block only returns item, so this await yields that same object for
                    // the when below.
                    val promotionalOfferSkuDetailsModel = promotionalOfferJob.await()
                    // Products with any other sku leave both prices unchanged, but they still
                    // reach the canPurchase check.
                    when (promotionalOfferSkuDetailsModel.sku) {
                        "monthly_sub" -> {
                            Log.e("prices1", "monthlySubscriptionId: 3")
                            monthlyPrice = " " + item.price
                            Log.e("prices1", "monthlySubscriptionId: 4")
                            runOnUiThread {
                                binding.priceTextSubsMonthly.text = monthlyPrice
                            }

                        }

                        "yearly_sub" -> {

                            yearlyPrice = " " + item.price
                            runOnUiThread {
                                binding.priceTextSubsYearly.text = yearlyPrice

                                Log.e("prices1", "setupObserver: $yearlyPrice")
                            }

                        }
                    }
                    // Not purchasable: store the flag and go straight to the main screen
                    if (!item.canPurchase) {
                        // The flag is written from the IO thread, before the navigation block is
                        // posted.
                        SharedPreferenceData.putBoolean(this@PremiumActivity, true)
                        runOnUiThread {
                            startActivity(Intent(this@PremiumActivity, MainActivity::class.java))
                            finish()
                        }


                    }
                }

            }
        })
    }


}
