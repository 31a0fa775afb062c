/*
 * Holds typed references to the views of the activity_voice_translator layout, so callers reach
 * them without doing their own lookups. Both inflate overloads lead into bind. bind finds each
 * required view by ID under the root, wraps the toolbar and spinner includes in their own
 * bindings, and passes everything to the private constructor. Once built, every field is final and
 * set, so a caller may read any of them at once. A layout lacking any of the sixteen looked-up IDs
 * makes bind throw rather than return a partly filled object.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class ActivityVoiceTranslatorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but the binding of the toolbar include, so its controls are reached through it, as
   * in actionBar.btnBack; its root is the view found under R.id.action_bar.
   */
  @NonNull
  public final CustomToolbarBinding actionBar;

  @NonNull
  public final CardView adContainerLarge;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ConstraintLayout layoutSpinner;

  @NonNull
  public final NestedScrollView nestedScrollV;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView outputLanguageTv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView speakBtn;

  /**
   * Also a nested binding, built from the view found under R.id.spinner_layout; the language
   * spinners and swap icon live inside it, not on this class.
   */
  @NonNull
  public final CustomSpinnerLayoutBinding spinnerLayout;

  @NonNull
  public final ProgressBar translationProgress;

  @NonNull
  public final ConstraintLayout translationResultContainer;

  @NonNull
  public final ConstraintLayout userinputContainer;

  private ActivityVoiceTranslatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding actionBar, @NonNull CardView adContainerLarge,
      @NonNull ImageView copyBtn, @NonNull ImageView delBtn, @NonNull ImageView ivMic,
      @NonNull ConstraintLayout layoutSpinner, @NonNull NestedScrollView nestedScrollV,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView outputLanguageTv,
      @NonNull TextView resultTv, @NonNull ImageView shareBtn, @NonNull ImageView speakBtn,
      @NonNull CustomSpinnerLayoutBinding spinnerLayout, @NonNull ProgressBar translationProgress,
      @NonNull ConstraintLayout translationResultContainer,
      @NonNull ConstraintLayout userinputContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adContainerLarge = adContainerLarge;
    this.copyBtn = copyBtn;
    this.delBtn = delBtn;
    this.ivMic = ivMic;
    this.layoutSpinner = layoutSpinner;
    this.nestedScrollV = nestedScrollV;
    this.nestedScrollView2 = nestedScrollView2;
    this.outputLanguageTv = outputLanguageTv;
    this.resultTv = resultTv;
    this.shareBtn = shareBtn;
    this.speakBtn = speakBtn;
    this.spinnerLayout = spinnerLayout;
    this.translationProgress = translationProgress;
    this.translationResultContainer = translationResultContainer;
    this.userinputContainer = userinputContainer;
  }

  /**
   * Returns the top of the inflated tree; callers needing the whole screen use this rather than
   * any field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityVoiceTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // params; the attach itself is done explicitly just below, before bind runs.
    View root = inflater.inflate(R.layout.activity_voice_translator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached root or one just added to parent, since its lookups only
    // search below the root.
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceTranslatorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Labelled block: each failed lookup breaks out to the code after it, where id still holds the
    // ID just tried, which is the missing one. Each id assignment must come before its lookup, or
    // the error would name the wrong view.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The toolbar binding's own bind runs here and may itself throw; its message then names an
      // ID inside the toolbar include rather than action_bar.
      CustomToolbarBinding binding_actionBar = CustomToolbarBinding.bind(actionBar);

      id = R.id.adContainerLarge;
      CardView adContainerLarge = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLarge == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.layout_spinner;
      ConstraintLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.nestedScrollV;
      NestedScrollView nestedScrollV = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollV == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.outputLanguageTv;
      TextView outputLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguageTv == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.speakBtn;
      ImageView speakBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakBtn == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      // As with the toolbar, a missing ID inside the spinner include throws from
      // CustomSpinnerLayoutBinding.bind and aborts this bind too.
      CustomSpinnerLayoutBinding binding_spinnerLayout = CustomSpinnerLayoutBinding.bind(spinnerLayout);

      id = R.id.translationProgress;
      ProgressBar translationProgress = ViewBindings.findChildViewById(rootView, id);
      if (translationProgress == null) {
        break missingId;
      }

      id = R.id.translationResultContainer;
      ConstraintLayout translationResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (translationResultContainer == null) {
        break missingId;
      }

      id = R.id.userinputContainer;
      ConstraintLayout userinputContainer = ViewBindings.findChildViewById(rootView, id);
      if (userinputContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityVoiceTranslatorBinding((ConstraintLayout) rootView, binding_actionBar,
          adContainerLarge, copyBtn, delBtn, ivMic, layoutSpinner, nestedScrollV, nestedScrollView2,
          outputLanguageTv, resultTv, shareBtn, speakBtn, binding_spinnerLayout, translationProgress,
          translationResultContainer, userinputContainer);
    }
    // getResourceName turns the int ID into its full name in package:type/entry form, so a layout
    // without resultTv yields a name ending in id/resultTv.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block and a missing view surfaces
    // as a crash during inflation or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
