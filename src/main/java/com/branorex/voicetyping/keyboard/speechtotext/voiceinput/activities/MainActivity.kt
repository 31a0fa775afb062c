/*
 * The home screen sends every feature card through open, so each destination is reached through
 * the interstitial handler's show call, with isPurchased passed along. The subscribe button opens
 * the premium screen directly. An interstitial is preloaded in onCreate only for users without a
 * purchase. Back never calls super: it shows the rating dialog until the stored flag is true, then
 * the exit sheet.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.activities

import android.os.Bundle
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding.ActivityMainBinding
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dialogs.ExitDialog
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.dialogs.RateUsDialog
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.isVisible
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.openActivity

/**
 * The home screen: a card for each screen, the field to try the keyboard in, and the premium
 * button. Back asks for a rating once, then offers the exit sheet.
 */
class MainActivity : BaseClass() {

    private val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Preloaded here so an ad can be ready by the first card tap; skipped entirely after a
        // purchase.
        if (!isPurchased) interstitialHandler.loadInterstitialAd(this)

        binding.apply {
            actionBar.btnBack.isVisible(false)
            actionBar.btnSubscribeToolBar.isVisible(!isPurchased)
            actionBar.btnSubscribeToolBar.setOnClickListener { openActivity(PremiumActivity::class.java) }

            cvKeyboardSettings.setOnClickListener { open(KeyboardActivity::class.java) }
            cvTextTranslate.setOnClickListener { open(TextTranslateActivity::class.java) }
            cvVoice.setOnClickListener { open(VoiceTranslatorActivity::class.java) }
            cvSpeakTranslate.setOnClickListener { open(SpeakTranslateActivity::class.java) }
            cvHistory.setOnClickListener { open(HistoryActivity::class.java) }
            cvDictionary.setOnClickListener { open(DictionaryActivity::class.java) }
            cvPhotoTheme.setOnClickListener { open(PhotoThemeActivity::class.java) }
        }
    }

    /** Opens a screen after the interstitial, when one is ready and allowed. */
    private fun open(screen: Class<*>) {
        // openActivity runs only inside the callback, so the handler decides when the screen
        // opens.
        interstitialHandler.showInterstitialAd(this, isPurchased) { openActivity(screen) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A null pref gives null, and "!= true" treats that like a false flag, so the rating
        // dialog is shown.
        if (pref?.getBoolean(PrefKeys.isRatingDoneFirstTime, false) != true) {
            RateUsDialog(this).createRateUsDialog()
        } else {
            // The sheet is shown under the tag "exit" in this activity's fragment manager.
            ExitDialog.newInstance().show(supportFragmentManager, "exit")
        }
    }
}
