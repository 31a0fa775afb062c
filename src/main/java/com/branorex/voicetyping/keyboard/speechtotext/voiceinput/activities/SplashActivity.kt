/*
 * Shows the splash screen, which reveals a "let's start" panel after a delay and then sends the
 * user onward once the terms checkbox is ticked. onCreate starts the subscription check and the
 * remote config load, posts the reveal timer and computes setupStep last. The continue click later
 * reads setupStep to pick MainActivity or KeyboardActivity. The reveal can come from the timer or
 * from the remote config callback, and both paths guard against showing the panel twice.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.loadAppOpenAd
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.config.RemoteConfigData
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivitySplashBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.UncachedInputMethodManagerUtils
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isInputMethodSelected
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isNetworkAvailable
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.openActivity
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.privacyPolicy
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.showToast
import itech.pdfreader.editor.creator.billing.SharedPreferenceData

class SplashActivity : BaseClass() {
    /**
     * Inflation is lazy, so the binding is first built by the setContentView call in onCreate;
     * every later access reuses that instance.
     */
    private var binding = lazy { ActivitySplashBinding.inflate(LayoutInflater.from(this)) }
    /**
     * The delay is in milliseconds. startTimer reads it when it posts, so the 2000 set in the
     * remote config callback only matters if that callback runs before startTimer.
     */
    private var splashTimeOut = 8000L
    private lateinit var bottomUp: Animation
    private var monthly = false
    private var yearly = false

    private lateinit var mImm: InputMethodManager
    /**
     * 1 means this IME is not enabled, 2 means enabled but isInputMethodSelected is false, 3 means
     * both hold; checkKeybordExit sets it.
     */
    private var setupStep = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        // The flag is true only after the terms were accepted on an earlier launch; then the agree
        // row is hidden and the checkbox pre-ticked, so continue works at once.
        val isFirst = getMyPreferences(this).getBoolean(PrefKeys.firstLogin, false)
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up)

        checkPurchase()

        getLanguages.initLangs()

        if (isFirst) {
            binding.value.layoutAgree.visibility = View.INVISIBLE
        }
        binding.value.checkboxTermCondition.isChecked = isFirst

        binding.value.btnContinue.setOnClickListener {
            // Both listeners share mLastClickTime, so a tap on either one ignores taps on both for
            // 1000 ms; e.g. a second tap 400 ms later does nothing.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            } else {
                mLastClickTime = SystemClock.elapsedRealtime()
                if (binding.value.checkboxTermCondition.isChecked) {
                    // pref is nullable; when it is null the firstLogin flag is not saved and the
                    // terms row shows again next launch.
                    pref?.edit()?.apply {
                        putBoolean(PrefKeys.firstLogin, true)
                        apply()
                    }
                    // Step 3 means the IME is enabled and isInputMethodSelected also holds; any
                    // lower step sends the user to KeyboardActivity to finish keyboard setup.
                    if (setupStep == 3) {
                        this@SplashActivity.openActivity(MainActivity::class.java) {
                            putBoolean(
                                "fromSplash",
                                true
                            )
                        }
                    } else {
                        this@SplashActivity.openActivity(KeyboardActivity::class.java) {
                            putBoolean(
                                "fromSplash",
                                true
                            )
                        }
                    }
                    // Finishing removes the splash from the back stack, so back from the next
                    // screen does not return here.
                    finish()
                } else {
                    showToast(this@SplashActivity, getString(R.string.you_agree_to_our_terms))
                }
            }
        }

        binding.value.tvPrivacyPolicy.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            } else {
                mLastClickTime = SystemClock.elapsedRealtime()
                privacyPolicy(this)
            }
        }

        // When an ad is loaded, the panel is left to the timer; otherwise it is revealed now and
        // the progress bar hidden.
        RemoteConfigData.loadRemoteConfig(this) {
            if (!isPurchased && isNetworkAvailable(this)) {
                application.loadAppOpenAd()
            } else {
                splashTimeOut = 2000L
                // The visibility check stops the slide-up animation from replaying when the timer
                // also fires.
                if (binding.value.layoutLetsStart.visibility != View.VISIBLE) {
                    binding.value.layoutLetsStart.startAnimation(bottomUp)
                    binding.value.layoutLetsStart.isVisible(true)
                }
                binding.value.progressBar.isVisible(false)
            }
        }
        startTimer()
        // mImm is lateinit and must be assigned before checkKeybordExit reads it.
        mImm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // setupStep is computed once here; keyboard setting changes made while the splash is open
        // are not picked up.
        checkKeybordExit()
    }

    private fun startTimer() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (binding.value.layoutLetsStart.visibility != View.VISIBLE) {
                binding.value.layoutLetsStart.startAnimation(bottomUp)
                binding.value.layoutLetsStart.isVisible(true)
            }
            binding.value.progressBar.isVisible(false)
        }, splashTimeOut)
    }

    private fun checkKeybordExit() {
        if (UncachedInputMethodManagerUtils.isThisImeEnabled(this, mImm)) {
            setupStep = 2
            if (isInputMethodSelected(this)) {
                setupStep = 3
            }
        } else {
            setupStep = 1
        }
    }

    private fun checkPurchase() {
        // A SKU that cannot be purchased counts as owned. monthly and yearly are never reset, so
        // if one emission marks "monthly_sub" unpurchasable, later emissions still store true.
        premiumViewModel.subSkuDetailsModelListLiveData.observe(this) {
            for (skuDetailsModel in it) {
                if (skuDetailsModel.sku == "monthly_sub" && !skuDetailsModel.canPurchase) {
                    monthly = true
                }
                if (skuDetailsModel.sku == "yearly_sub" && !skuDetailsModel.canPurchase) {
                    yearly = true
                }
            }
            if (monthly || yearly) {
                SharedPreferenceData.putBoolean(this, true)
            } else {
                SharedPreferenceData.putBoolean(this, false)
            }
        }
    }
}
