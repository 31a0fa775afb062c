/*
 * Robolectric tests that drive PremiumActivity, MainActivity's back handling and the ad helpers,
 * with billing purchases set per test and ad requests that never fill. Each test builds its
 * activities from scratch and polls with waitUntil for work that finishes on background threads.
 * Results are read from started intents, ShadowLog tags, shared preferences and view visibility.
 * Tests that set purchased SKUs rely on tearDown clearing them, and every test relies on tearDown
 * stopping Koin so the next test's App can start its own container.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.MainActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.PhotoThemeActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities.PremiumActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter.ThemePhotoAdapter
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.InterstitialHandler
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.NativeAdHandler
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.getThemesNativeId
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dialogs.ExitDialog
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dialogs.RateUsDialog
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isAlreadyPurchased
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Premium (billing stand-in: unpaid unless the test says otherwise), rate-us, exit, ads with no fill. */
@RunWith(AndroidJUnit4::class)
class PremiumAndDialogsTest {

    /**
     * The application instance, used to read the purchase state and preferences that the
     * activities write.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun tearDown() {
        // Clearing the reported SKUs keeps a purchase set by one test from making later tests
        // start as premium users.
        BillingClient.setTestPurchasedSkus()
        // Koin refuses a second start while a container is alive, so it is stopped before the next
        // test's App starts one.
        stopKoin()
    }

    @Test
    fun premiumShowsTheStorePricesAndTheUserStaysUnpaid() {
        // setup() runs create, start, resume and visible, so the billing connection and price
        // query begin here.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        val monthly = premium.findViewById<TextView>(R.id.priceTextSubsMonthly)!!
        val yearly = premium.findViewById<TextView>(R.id.priceTextSubsYearly)!!
        // Prices arrive asynchronously from the billing query, so both texts are polled until they
        // hold the expected price; trim allows for padding around it.
        waitUntil { monthly.text.trim() == "\u20B999.00" && yearly.text.trim() == "\u20B999.00" }
        premium.findViewById<View>(R.id.subscribeBtnMonthly)!!.performClick()
        premium.findViewById<View>(R.id.subscribeBtnYearly)!!.performClick()
        // Each button starts a purchase flow, and the repository logs one onPurchasesUpdated line
        // per flow, so two lines mean both flows have come back.
        waitUntil { ShadowLog.getLogsForTag("RepositoryPremium").count { it.msg.startsWith("onPurchasesUpdated") } == 2 }
        assertFalse(isAlreadyPurchased(app))
        // With nothing bought, the activity stays open; only a reported purchase closes it, as the
        // next test shows.
        assertFalse(premium.isFinishing)

        premium.findViewById<View>(R.id.privacyPolicy)!!.performClick()
        // The started intent carries the privacy link string resource as its data.
        assertEquals(app.getString(R.string.privacy_policy_link), shadowOf(premium).nextStartedActivity.dataString)
        premium.findViewById<View>(R.id.cancelAnytime)!!.performClick()
        // The cancel-anytime link is checked only by prefix, so the exact help page path can
        // change without breaking this assertion.
        assertTrue(shadowOf(premium).nextStartedActivity.dataString!!.startsWith("https://support.google.com/googleplay/"))
    }

    @Test
    fun aPurchaseTheStoreReportsIsStoredAndTurnsTheAdsOff() {
        // Set before the activity is built so that its first purchase query already sees the
        // yearly subscription.
        BillingClient.setTestPurchasedSkus("yearly_sub")
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // A reported purchase makes PremiumActivity store it, start MainActivity and finish
        // itself.
        waitUntil { premium.isFinishing }
        assertTrue(isAlreadyPurchased(app))
        assertEquals(MainActivity::class.java.name, shadowOf(premium).nextStartedActivity.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With the purchase stored, MainActivity hides its toolbar subscribe button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_subscribe_toolBar)!!.visibility)
        addStoredTheme("file:///theme.png")
        val themes = Robolectric.buildActivity(PhotoThemeActivity::class.java).setup().get()
        val list = themes.findViewById<RecyclerView>(R.id.rvSavedImages)!!
        // The theme list loads off the main thread, so it is polled until the adapter reports two
        // items.
        waitUntil { (list.adapter as ThemePhotoAdapter).getCurrentList()?.size == 2 }
        // A premium user gets no ad, so the container stays hidden.
        assertEquals(View.GONE, themes.findViewById<View>(R.id.adContainer)!!.visibility)
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty()) // no native or interstitial ad was asked for
        // the app comes back to the foreground (what ProcessLifecycleOwner tells App's handler)
        app.appOpenAd!!.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        // Replaying a foreground event through App's app-open handler must not log showAppOpen for
        // a premium user.
        assertTrue(ShadowLog.getLogsForTag("HindiKeyboard").none { it.msg.startsWith("showAppOpen") })
    }

    @Test
    fun backAsksForARatingUntilOneIsGivenThenOffersTheExitSheet() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On an install that has not been rated, the first back press opens the rate-us dialog
        // instead of leaving.
        @Suppress("DEPRECATION") main.onBackPressed()
        var rate = ShadowDialog.getLatestDialog()
        // A 3-star rating with a message counts as feedback: submitting starts a SENDTO mail
        // intent whose text is the message.
        rate.findViewById<RatingBar>(R.id.RatingBar)!!.rating = 3f
        rate.findViewById<EditText>(R.id.rateMsgText)!!.setText("More words please")
        rate.findViewById<View>(R.id.submitRating)!!.performClick()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("More words please", mail.getStringExtra(Intent.EXTRA_TEXT))
        // Submitting a rating sets isRatingDoneFirstTime, and that flag is what lets the later
        // back press skip the rating dialog.
        assertTrue(getMyPreferences(app).getBoolean(PrefKeys.isRatingDoneFirstTime, false))

        // The dialog is opened directly to check the other branch: 4 stars sends the user to this
        // package's store page instead of the mail app.
        RateUsDialog(main).createRateUsDialog()
        rate = ShadowDialog.getLatestDialog()
        rate.findViewById<RatingBar>(R.id.RatingBar)!!.rating = 4f
        rate.findViewById<View>(R.id.submitRating)!!.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(main).nextStartedActivity.dataString)

        @Suppress("DEPRECATION") main.onBackPressed()
        // With the rating done, back shows ExitDialog under the tag "exit"; it is added through a
        // fragment transaction, so it is polled for.
        waitUntil { main.supportFragmentManager.findFragmentByTag("exit") != null }
        val exit = main.supportFragmentManager.findFragmentByTag("exit") as ExitDialog
        // Tapping the exit layout finishes MainActivity.
        exit.requireView().findViewById<View>(R.id.layout_exit)!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aNativeAdShowsTheShimmerWhileLoadingAndHidesItsContainerWithNoFill() {
        val themes = Robolectric.buildActivity(PhotoThemeActivity::class.java).setup().get()
        val container = themes.findViewById<FrameLayout>(R.id.adContainer)!!
        // The shimmer layout is inflated into the container at once, before any ad response
        // arrives.
        NativeAdHandler.loadAndShowNativeAd(themes, container, R.layout.native_ad_small, R.layout.shimmer_ad_small, themes.getThemesNativeId(), 1) {}
        assertEquals(View.VISIBLE, container.visibility)
        assertNotNull(container.findViewById(R.id.shimmer_small))
        // With no fill, the handler hides the container and removes the shimmer, leaving it with
        // no children.
        waitUntil { container.visibility == View.GONE }
        assertEquals(0, container.childCount)
    }

    @Test
    fun aSplashAdThatNeverLoadedLetsTheSplashGoOn() {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var goneOn = false
        // No splash ad was loaded in this process, so the continuation runs at once and the flag
        // is already set when checked, with no looper idling.
        InterstitialHandler().showSplashInterstitialAd(splash) { goneOn = true }
        assertTrue(goneOn)
    }
}
