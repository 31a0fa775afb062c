/*
 * Gives typed access to the keyboard layout: a RelativeLayout root holding a text field, two
 * spinners, a RecyclerView, seven KeyboardView instances, several image buttons and a nested
 * layout bound by LayoutAdaptiveAdBinding. inflate builds the tree and passes its root to bind.
 * bind looks up twenty-five child IDs in a fixed order, wraps the adView child in a nested
 * binding, and reuses the root itself as rlKeyboardMainlayout. Only when every lookup succeeds
 * does bind call the constructor, so each public field is non-null; the first missing ID ends the
 * lookups with a NullPointerException naming it.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the layout; all
 * references are final and fixed at construction.
 */
public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a plain view but the binding of the nested layout found under R.id.adView; its getRoot
   * returns that view, and its own fields reach the views inside it.
   */
  @NonNull
  public final LayoutAdaptiveAdBinding adView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backTheme;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final ImageView kbEmoji;

  @NonNull
  public final ImageView kbMic;

  @NonNull
  public final ImageView kbThemes;

  @NonNull
  public final ImageView kbTranslate;

  /**
   * The seven KeyboardView fields, from keyboard to keyboardStrongCyan, are separate views, each
   * looked up by its own ID and each required; bind does not choose between them.
   */
  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final KeyboardView keyboardDefault;

  @NonNull
  public final KeyboardView keyboardFunky;

  @NonNull
  public final KeyboardView keyboardGreyishPurple;

  @NonNull
  public final KeyboardView keyboardLightGrey;

  @NonNull
  public final KeyboardView keyboardPeach;

  @NonNull
  public final KeyboardView keyboardStrongCyan;

  /**
   * leftSpinner and rightSpinner are bound as plain Spinner views; no adapter or selection is set
   * here.
   */
  @NonNull
  public final Spinner leftSpinner;

  @NonNull
  public final ImageView okBtn;

  /**
   * parentLayout is looked up below the root, so it is a different view from rlKeyboardMainlayout,
   * which is the root itself.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final Spinner rightSpinner;

  @NonNull
  public final ConstraintLayout rlKeyboardActions;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root instead of by a lookup.
   */
  @NonNull
  public final RelativeLayout rlKeyboardMainlayout;

  @NonNull
  public final RecyclerView simplerecyclerView;

  @NonNull
  public final ImageView swapBtn;

  @NonNull
  public final LinearLayout themesLayout;

  @NonNull
  public final ConstraintLayout translatorItemsLayout;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor only stores references.
   */
  private KeyboardBinding(@NonNull RelativeLayout rootView, @NonNull LayoutAdaptiveAdBinding adView,
      @NonNull ImageView backButton, @NonNull ImageView backTheme, @NonNull EditText etText,
      @NonNull LinearLayout itemsLayout, @NonNull ImageView kbEmoji, @NonNull ImageView kbMic,
      @NonNull ImageView kbThemes, @NonNull ImageView kbTranslate, @NonNull KeyboardView keyboard,
      @NonNull KeyboardView keyboardDefault, @NonNull KeyboardView keyboardFunky,
      @NonNull KeyboardView keyboardGreyishPurple, @NonNull KeyboardView keyboardLightGrey,
      @NonNull KeyboardView keyboardPeach, @NonNull KeyboardView keyboardStrongCyan,
      @NonNull Spinner leftSpinner, @NonNull ImageView okBtn,
      @NonNull RelativeLayout parentLayout, @NonNull Spinner rightSpinner,
      @NonNull ConstraintLayout rlKeyboardActions, @NonNull RelativeLayout rlKeyboardMainlayout,
      @NonNull RecyclerView simplerecyclerView, @NonNull ImageView swapBtn,
      @NonNull LinearLayout themesLayout,
      @NonNull ConstraintLayout translatorItemsLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.backButton = backButton;
    this.backTheme = backTheme;
    this.etText = etText;
    this.itemsLayout = itemsLayout;
    this.kbEmoji = kbEmoji;
    this.kbMic = kbMic;
    this.kbThemes = kbThemes;
    this.kbTranslate = kbTranslate;
    this.keyboard = keyboard;
    this.keyboardDefault = keyboardDefault;
    this.keyboardFunky = keyboardFunky;
    this.keyboardGreyishPurple = keyboardGreyishPurple;
    this.keyboardLightGrey = keyboardLightGrey;
    this.keyboardPeach = keyboardPeach;
    this.keyboardStrongCyan = keyboardStrongCyan;
    this.leftSpinner = leftSpinner;
    this.okBtn = okBtn;
    this.parentLayout = parentLayout;
    this.rightSpinner = rightSpinner;
    this.rlKeyboardActions = rlKeyboardActions;
    this.rlKeyboardMainlayout = rlKeyboardMainlayout;
    this.simplerecyclerView = simplerecyclerView;
    this.swapBtn = swapBtn;
    this.themesLayout = themesLayout;
    this.translatorItemsLayout = translatorItemsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's RelativeLayout root rather than parent, which is
    // what bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    missingId: {
      // The adView ID must resolve before any other lookup runs, so a layout missing it reports
      // adView even if later views are also absent.
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs as soon as adView is found and throws on its own if that view lacks
      // an inner adView child. Errors from the included layout can therefore surface before
      // backButton is checked.
      LayoutAdaptiveAdBinding binding_adView = LayoutAdaptiveAdBinding.bind(adView);

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backTheme;
      ImageView backTheme = ViewBindings.findChildViewById(rootView, id);
      if (backTheme == null) {
        break missingId;
      }

      // The field is named etText while its ID is et_text; snake_case IDs map to camelCase field
      // names, as with items_layout, kb_emoji and the others below.
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.kb_emoji;
      ImageView kbEmoji = ViewBindings.findChildViewById(rootView, id);
      if (kbEmoji == null) {
        break missingId;
      }

      id = R.id.kb_mic;
      ImageView kbMic = ViewBindings.findChildViewById(rootView, id);
      if (kbMic == null) {
        break missingId;
      }

      id = R.id.kb_themes;
      ImageView kbThemes = ViewBindings.findChildViewById(rootView, id);
      if (kbThemes == null) {
        break missingId;
      }

      id = R.id.kb_translate;
      ImageView kbTranslate = ViewBindings.findChildViewById(rootView, id);
      if (kbTranslate == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboardDefault;
      KeyboardView keyboardDefault = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDefault == null) {
        break missingId;
      }

      id = R.id.keyboardFunky;
      KeyboardView keyboardFunky = ViewBindings.findChildViewById(rootView, id);
      if (keyboardFunky == null) {
        break missingId;
      }

      id = R.id.keyboardGreyishPurple;
      KeyboardView keyboardGreyishPurple = ViewBindings.findChildViewById(rootView, id);
      if (keyboardGreyishPurple == null) {
        break missingId;
      }

      id = R.id.keyboardLightGrey;
      KeyboardView keyboardLightGrey = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLightGrey == null) {
        break missingId;
      }

      id = R.id.keyboardPeach;
      KeyboardView keyboardPeach = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPeach == null) {
        break missingId;
      }

      id = R.id.keyboardStrongCyan;
      KeyboardView keyboardStrongCyan = ViewBindings.findChildViewById(rootView, id);
      if (keyboardStrongCyan == null) {
        break missingId;
      }

      // IDs already in camelCase, such as leftSpinner, keep their spelling as field names.
      id = R.id.leftSpinner;
      Spinner leftSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leftSpinner == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      ImageView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rightSpinner;
      Spinner rightSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rightSpinner == null) {
        break missingId;
      }

      id = R.id.rl_keyboard_actions;
      ConstraintLayout rlKeyboardActions = ViewBindings.findChildViewById(rootView, id);
      if (rlKeyboardActions == null) {
        break missingId;
      }

      // No lookup happens here: the root view itself is taken as rlKeyboardMainlayout. This cast,
      // like the one in the return, throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout rlKeyboardMainlayout = (RelativeLayout) rootView;

      id = R.id.simplerecyclerView;
      RecyclerView simplerecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (simplerecyclerView == null) {
        break missingId;
      }

      id = R.id.swapBtn;
      ImageView swapBtn = ViewBindings.findChildViewById(rootView, id);
      if (swapBtn == null) {
        break missingId;
      }

      id = R.id.themesLayout;
      LinearLayout themesLayout = ViewBindings.findChildViewById(rootView, id);
      if (themesLayout == null) {
        break missingId;
      }

      id = R.id.translator_items_layout;
      ConstraintLayout translatorItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (translatorItemsLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView and rlKeyboardMainlayout
      // receive the same RelativeLayout.
      return new KeyboardBinding((RelativeLayout) rootView, binding_adView, backButton, backTheme,
          etText, itemsLayout, kbEmoji, kbMic, kbThemes, kbTranslate, keyboard, keyboardDefault,
          keyboardFunky, keyboardGreyishPurple, keyboardLightGrey, keyboardPeach, keyboardStrongCyan,
          leftSpinner, okBtn, parentLayout, rightSpinner, rlKeyboardActions,
          rlKeyboardMainlayout, simplerecyclerView, swapBtn, themesLayout, translatorItemsLayout);
    }
    // id still holds the last ID assigned before the break, which is the lookup that failed;
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
