/*
 * An InputMethodService that helps prepare the keyboard's views in two ways. showBanner fills a
 * container with an adaptive banner ad. The icon setters assign drawables from a
 * KeyboardButtonModels to special keys, chosen by fixed positions in the current Keyboard's key
 * list. Each setter loads drawables through ResourcesCompat with no theme, writes them into
 * Key.icon, then calls invalidateAllKeys so the view redraws. The two arrays hold view IDs and
 * backgrounds for six keyboard styles.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.ime;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.AdaptiveAds;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adsHelper.AdsExtensionsKt;
import com.lantavel.hindikeyboard.models.keyboardthememodels.KeyboardButtonModels;

import java.util.List;

public class MyKeyboardService extends InputMethodService {


    /**
     * Both arrays hold six entries, and index i of one sits beside index i of the other;
     * reordering one without the other changes which background lines up with which keyboard view.
     */
    int[] keyboardIds = {R.id.keyboard, R.id.keyboardLightGrey, R.id.keyboardFunky, R.id.keyboardStrongCyan, R.id.keyboardGreyishPurple, R.id.keyboardPeach};
    int[] keyboardBgIds = {R.drawable.bg_dark_theme, R.drawable.bg_light_grey, R.drawable.bg_funky, R.drawable.bg_strong_cyan, R.drawable.bg_greyish_purple, R.drawable.bg_peach};

    /**
     * Expects view to contain a FrameLayout with ID adView; if it is absent, findViewById returns
     * null and addView throws. Each call creates and adds a new AdView, so calling twice on the
     * same view puts two banners in the container.
     */
    public void showBanner(View view) {

        AdView mAdView = new AdView(this);
        AdaptiveAds ads = new AdaptiveAds(this);
        FrameLayout adView = view.findViewById(R.id.adView);


        // Unit ID and size are set before loadAd, which the Google Mobile Ads AdView requires
        // before it will load a request.
        mAdView.setAdUnitId(AdsExtensionsKt.getBannerId(this));
        adView.addView(mAdView);
        mAdView.setAdSize(ads.getAdSize());
        mAdView.setVisibility(View.VISIBLE);
        // Load adaptive ad request
        mAdView.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Positions 30, 37, 40 and 43 count into the key list in declaration order, so they depend on
     * the keyboard XML. A layout with 43 or fewer keys throws IndexOutOfBoundsException, and
     * reordering keys puts icons on the wrong buttons.
     */
    public void setHindiKeyboardIcons(KeyboardView mKeyboardView, KeyboardButtonModels keyboardButtonModels) {
        List<Keyboard.Key> keys = mKeyboardView.getKeyboard().getKeys();
        keys.get(30).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getCapsLockOff(), null);
        keys.get(37).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getClear(), null);
        keys.get(40).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getToggleOff(), null);
        keys.get(43).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getEnter(), null);
        // Setting Key.icon alone does not redraw; KeyboardView paints from a cached buffer until
        // its keys are invalidated.
        mKeyboardView.invalidateAllKeys();
    }

    /**
     * The shifted layout uses the caps-on icon at 30 and puts enter at 42 rather than 43, and it
     * sets no toggle icon.
     */
    public void setHindiShiftKeyboardIcons(KeyboardView mKeyboardView, KeyboardButtonModels keyboardButtonModels) {
        List<Keyboard.Key> keys = mKeyboardView.getKeyboard().getKeys();

        keys.get(30).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getCapsLockOn(), null);
        keys.get(37).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getClear(), null);
        keys.get(42).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getEnter(), null);
        mKeyboardView.invalidateAllKeys();
    }

    /**
     * Uses positions 20, 28 and 32, fewer than the alphabet layouts, so the symbol keyboard must
     * have at least 33 keys.
     */
    public void setSymbolsKeyboardIcons(KeyboardView mKeyboardView, KeyboardButtonModels keyboardButtonModels) {
        List<Keyboard.Key> keys = mKeyboardView.getKeyboard().getKeys();
        keys.get(20).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getCapsLockOff(), null);
        keys.get(28).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getClear(), null);
        keys.get(32).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getEnter(), null);
        mKeyboardView.invalidateAllKeys();
    }

    /**
     * Identical to setSymbolsKeyboardIcons, including the caps-off icon, so both symbol layouts
     * show the same three icons.
     */
    public void setSymbolsShiftKeyboardIcons(KeyboardView mKeyboardView, KeyboardButtonModels keyboardButtonModels) {
        List<Keyboard.Key> keys = mKeyboardView.getKeyboard().getKeys();

        keys.get(20).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getCapsLockOff(), null);
        keys.get(28).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getClear(), null);
        keys.get(32).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getEnter(), null);
        mKeyboardView.invalidateAllKeys();
    }

    /**
     * The caller passes the caps drawable resource ID directly, so one method can serve both the
     * plain and shifted alphabet layouts. It writes to positions 19, 27, 30 and 33.
     */
    public void setAlphabetsAndShiftKeyboardIcons(KeyboardView mKeyboardView, KeyboardButtonModels keyboardButtonModels, int capsLockIcon) {
        List<Keyboard.Key> keys = mKeyboardView.getKeyboard().getKeys();
        keys.get(19).icon = ResourcesCompat.getDrawable(getResources(), capsLockIcon, null);
        keys.get(27).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getClear(), null);
        keys.get(30).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getToggleOn(), null);
        keys.get(33).icon = ResourcesCompat.getDrawable(getResources(), keyboardButtonModels.getEnter(), null);
        mKeyboardView.invalidateAllKeys();
    }
}
