/*
 * Input method service holding the theme tables and helpers that decorate its keyboard views.
 * keyboardIds and keyboardBgIds are parallel six-entry arrays, so one index picks a themed
 * keyboard view and its background drawable. showBanner puts an adaptive banner ad into a layout's
 * ad container. The icon setters replace the icons of fixed keys with drawables from a
 * KeyboardButtonModels, then force a redraw.
 */
package com.lantavel.hindikeyboard.ime;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lantavel.hindikeyboard.R;
import com.lantavel.hindikeyboard.helper.AdaptiveAds;
import com.lantavel.hindikeyboard.models.keyboardthememodels.KeyboardButtonModels;

import java.util.List;

public class MyKeyboardService extends InputMethodService {

    /**
     * This array must keep the same length and order as keyboardBgIds. For example, index 0 pairs
     * R.id.keyboard with bg_dark_theme.
     */
    int[] keyboardIds = {R.id.keyboard, R.id.keyboardLightGrey, R.id.keyboardFunky, R.id.keyboardStrongCyan, R.id.keyboardGreyishPurple, R.id.keyboardPeach};
    int[] keyboardBgIds = {R.drawable.bg_dark_theme, R.drawable.bg_light_grey, R.drawable.bg_funky, R.drawable.bg_strong_cyan, R.drawable.bg_greyish_purple, R.drawable.bg_peach};



    public void showBanner(View adLayout) {
        AdView mAdView = new AdView(this);
        AdaptiveAds adaptiveAds = new AdaptiveAds(this);
        FrameLayout adContainerView;
        adContainerView = adLayout.findViewById(R.id.adView);

        //ad id
        mAdView.setAdUnitId(getString(R.string.admob_id));
        adContainerView.addView(mAdView);
        // The size is the anchored adaptive size for the current orientation at the screen width
        // in dp. Both the ad unit id and the size are set before loadAd.
        mAdView.setAdSize(adaptiveAds.getAdSize());

        // Request an ad.
        mAdView.setVisibility(View.VISIBLE);
        mAdView.loadAd(new AdRequest.Builder().build());
    }



    public void setHindiKeyboardIcons(KeyboardView inputView, KeyboardButtonModels models) {
        // Indexes are positions in the key list of the keyboard currently on the view, in the
        // order its XML defines the keys. A keyboard with fewer keys throws
        // IndexOutOfBoundsException.
        List<Keyboard.Key> keys = inputView.getKeyboard().getKeys();
        keys.get(30).icon = ResourcesCompat.getDrawable(getResources(), models.getCapsLockOff(), null);
        keys.get(37).icon = ResourcesCompat.getDrawable(getResources(), models.getClear(), null);
        keys.get(40).icon = ResourcesCompat.getDrawable(getResources(), models.getToggleOff(), null);
        keys.get(43).icon = ResourcesCompat.getDrawable(getResources(), models.getEnter(), null);
        // Setting Key.icon does not redraw anything by itself, so every key is repainted here.
        inputView.invalidateAllKeys();
    }

    public void setHindiShiftKeyboardIcons(KeyboardView inputView, KeyboardButtonModels models) {
        List<Keyboard.Key> keys = inputView.getKeyboard().getKeys();
        keys.get(30).icon = ResourcesCompat.getDrawable(getResources(), models.getCapsLockOn(), null);
        keys.get(37).icon = ResourcesCompat.getDrawable(getResources(), models.getClear(), null);
        // Here the getEnter icon goes to index 42 rather than 43, and the key that gets
        // getToggleOff in the unshifted layout is left untouched.
        keys.get(42).icon = ResourcesCompat.getDrawable(getResources(), models.getEnter(), null);
        inputView.invalidateAllKeys();
    }

    public void setSymbolsKeyboardIcons(KeyboardView inputView, KeyboardButtonModels models) {
        List<Keyboard.Key> keys = inputView.getKeyboard().getKeys();
        // Both symbol layouts use the same indexes and the caps-lock-off icon, so their keys look
        // the same.
        keys.get(20).icon = ResourcesCompat.getDrawable(getResources(), models.getCapsLockOff(), null);
        keys.get(28).icon = ResourcesCompat.getDrawable(getResources(), models.getClear(), null);
        keys.get(32).icon = ResourcesCompat.getDrawable(getResources(), models.getEnter(), null);
        inputView.invalidateAllKeys();
    }

    public void setSymbolsShiftKeyboardIcons(KeyboardView inputView, KeyboardButtonModels models) {
        List<Keyboard.Key> keys = inputView.getKeyboard().getKeys();
        keys.get(20).icon = ResourcesCompat.getDrawable(getResources(), models.getCapsLockOff(), null);
        keys.get(28).icon = ResourcesCompat.getDrawable(getResources(), models.getClear(), null);
        keys.get(32).icon = ResourcesCompat.getDrawable(getResources(), models.getEnter(), null);
        inputView.invalidateAllKeys();
    }

    /**
     * The shift icon comes from the capsLockIcon argument so callers choose the on or off state;
     * the toggle key here always shows its on icon.
     */
    public void setAlphabetsAndShiftKeyboardIcons(KeyboardView inputView, KeyboardButtonModels models, int capsLockIcon) {
        List<Keyboard.Key> keys = inputView.getKeyboard().getKeys();
        keys.get(19).icon = ResourcesCompat.getDrawable(getResources(), capsLockIcon, null);
        keys.get(27).icon = ResourcesCompat.getDrawable(getResources(), models.getClear(), null);
        keys.get(30).icon = ResourcesCompat.getDrawable(getResources(), models.getToggleOn(), null);
        keys.get(33).icon = ResourcesCompat.getDrawable(getResources(), models.getEnter(), null);
        inputView.invalidateAllKeys();
    }

}
