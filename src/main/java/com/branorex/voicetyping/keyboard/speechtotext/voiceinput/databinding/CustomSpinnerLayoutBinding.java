/*
 * Binds the custom_spinner_layout tree, a CardView holding source and target language Spinners,
 * two mic icons and a swap icon. bind looks up seven descendants in order and builds the binding
 * only if all are present. ActivityVoiceTranslatorBinding calls this bind on the view under
 * spinner_layout, so a missing ID here aborts that outer bind too. spinnerLayoutNew is not looked
 * up but taken from the root.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class CustomSpinnerLayoutBinding implements ViewBinding {
  /**
   * Private, returned by getRoot, and the same object that spinnerLayoutNew holds.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutSource;

  @NonNull
  public final LinearLayout layoutTarget;

  @NonNull
  public final ImageView micLeftIv;

  @NonNull
  public final ImageView micRightIv;

  @NonNull
  public final Spinner sourceLangSelector;

  /**
   * Refers to the root CardView itself, so changes made through it affect the whole include.
   */
  @NonNull
  public final CardView spinnerLayoutNew;

  @NonNull
  public final Spinner targetLangSelector;

  @NonNull
  public final ImageView translateLangSwap;

  private CustomSpinnerLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutSource, @NonNull LinearLayout layoutTarget,
      @NonNull ImageView micLeftIv, @NonNull ImageView micRightIv,
      @NonNull Spinner sourceLangSelector, @NonNull CardView spinnerLayoutNew,
      @NonNull Spinner targetLangSelector, @NonNull ImageView translateLangSwap) {
    this.rootView = rootView;
    this.layoutSource = layoutSource;
    this.layoutTarget = layoutTarget;
    this.micLeftIv = micLeftIv;
    this.micRightIv = micRightIv;
    this.sourceLangSelector = sourceLangSelector;
    this.spinnerLayoutNew = spinnerLayoutNew;
    this.targetLangSelector = targetLangSelector;
    this.translateLangSwap = translateLangSwap;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so parent only shapes layout params; attaching, when asked for,
   * happens next via addView.
   */
  @NonNull
  public static CustomSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If a lookup fails, control jumps past the return to the throw below, with id left at the
    // failing ID.
    missingId: {
      id = R.id.layout_source;
      LinearLayout layoutSource = ViewBindings.findChildViewById(rootView, id);
      if (layoutSource == null) {
        break missingId;
      }

      id = R.id.layout_target;
      LinearLayout layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }

      id = R.id.micLeftIv;
      ImageView micLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (micLeftIv == null) {
        break missingId;
      }

      id = R.id.micRightIv;
      ImageView micRightIv = ViewBindings.findChildViewById(rootView, id);
      if (micRightIv == null) {
        break missingId;
      }

      id = R.id.sourceLangSelector;
      // Both selectors are plain Spinners and are found separately; neither lookup depends on the
      // other.
      Spinner sourceLangSelector = ViewBindings.findChildViewById(rootView, id);
      if (sourceLangSelector == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, because findChildViewById only searches below
      // the root. It sits between lookups but assigns no id, so it never changes which ID an error
      // reports.
      CardView spinnerLayoutNew = (CardView) rootView;

      id = R.id.targetLangSelector;
      Spinner targetLangSelector = ViewBindings.findChildViewById(rootView, id);
      if (targetLangSelector == null) {
        break missingId;
      }

      id = R.id.translateLangSwap;
      ImageView translateLangSwap = ViewBindings.findChildViewById(rootView, id);
      if (translateLangSwap == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once, via spinnerLayoutNew, as a
      // field.
      return new CustomSpinnerLayoutBinding((CardView) rootView, layoutSource, layoutTarget,
          micLeftIv, micRightIv, sourceLangSelector, spinnerLayoutNew, targetLangSelector,
          translateLangSwap);
    }
    // Resolves the failing int ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
