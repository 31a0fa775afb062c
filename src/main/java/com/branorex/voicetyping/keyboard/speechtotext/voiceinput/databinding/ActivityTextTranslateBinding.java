/*
 * Gives typed access to the views of the activity_text_translate layout: nineteen views looked up
 * by ID, two included sub-layouts wrapped in their own bindings, and the root ConstraintLayout.
 * inflate builds the tree from that layout, optionally adds it to a parent, and passes its root to
 * bind, which can also be applied to an already inflated tree. bind looks up the twenty-one IDs in
 * field order, so a returned instance has no null field. It throws a NullPointerException naming
 * the first ID it cannot find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

/**
 * Unchanging after construction: every field is final and set once in the constructor.
 */
public final class ActivityTextTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made from the view with ID action_bar; its own children are reached through
   * this object.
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
  public final TextView inputLanguageTv;

  @NonNull
  public final ImageView ivMic;

  /**
   * A plain ConstraintLayout from ID layout_spinner, separate from spinnerLayout, which comes from
   * ID spinner_layout and is a nested binding.
   */
  @NonNull
  public final ConstraintLayout layoutSpinner;

  /**
   * nestedScrollV, nestedScrollView and nestedScrollView2 are three separate NestedScrollView
   * instances from three distinct IDs.
   */
  @NonNull
  public final NestedScrollView nestedScrollV;

  @NonNull
  public final NestedScrollView nestedScrollView;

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
   * Nested binding made from the view with ID spinner_layout, built the same way as actionBar.
   */
  @NonNull
  public final CustomSpinnerLayoutBinding spinnerLayout;

  /**
   * Typed as ConstraintLayout, while translateIv2 below is a TextView; each comes from its own ID.
   */
  @NonNull
  public final ConstraintLayout translateIv;

  @NonNull
  public final TextView translateIv2;

  @NonNull
  public final ProgressBar translationProgress;

  @NonNull
  public final ConstraintLayout translationResultContainer;

  /**
   * A TextInputEditText from the Material components library, typed so callers reach its subclass
   * methods without a cast.
   */
  @NonNull
  public final TextInputEditText userInputTextEt;

  /**
   * Separate from userInputTextEt; note the lower-case i in this ID, userinputContainer.
   */
  @NonNull
  public final ConstraintLayout userinputContainer;

  /**
   * Private, so instances come only from bind; argument order must match the constructor call at
   * the end of bind, where several arguments share a type and a swap would still compile.
   */
  private ActivityTextTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding actionBar, @NonNull CardView adContainerLarge,
      @NonNull ImageView copyBtn, @NonNull ImageView delBtn, @NonNull TextView inputLanguageTv,
      @NonNull ImageView ivMic, @NonNull ConstraintLayout layoutSpinner,
      @NonNull NestedScrollView nestedScrollV, @NonNull NestedScrollView nestedScrollView,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView outputLanguageTv,
      @NonNull TextView resultTv, @NonNull ImageView shareBtn, @NonNull ImageView speakBtn,
      @NonNull CustomSpinnerLayoutBinding spinnerLayout, @NonNull ConstraintLayout translateIv,
      @NonNull TextView translateIv2, @NonNull ProgressBar translationProgress,
      @NonNull ConstraintLayout translationResultContainer,
      @NonNull TextInputEditText userInputTextEt, @NonNull ConstraintLayout userinputContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adContainerLarge = adContainerLarge;
    this.copyBtn = copyBtn;
    this.delBtn = delBtn;
    this.inputLanguageTv = inputLanguageTv;
    this.ivMic = ivMic;
    this.layoutSpinner = layoutSpinner;
    this.nestedScrollV = nestedScrollV;
    this.nestedScrollView = nestedScrollView;
    this.nestedScrollView2 = nestedScrollView2;
    this.outputLanguageTv = outputLanguageTv;
    this.resultTv = resultTv;
    this.shareBtn = shareBtn;
    this.speakBtn = speakBtn;
    this.spinnerLayout = spinnerLayout;
    this.translateIv = translateIv;
    this.translateIv2 = translateIv2;
    this.translationProgress = translationProgress;
    this.translationResultContainer = translationResultContainer;
    this.userInputTextEt = userInputTextEt;
    this.userinputContainer = userinputContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_* attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately lets the parent supply layout params without
    // the inflater attaching; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_text_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextTranslateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step leaves id set to the ID just tried; with action_bar, adContainerLarge and copyBtn
    // found but delBtn missing, the message names delBtn even if later views are missing as well.
    missingId: {
      id = R.id.action_bar;
      // Found as a plain View and only then passed to CustomToolbarBinding.bind, whose result is
      // what the instance stores.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_actionBar = CustomToolbarBinding.bind(actionBar);

      id = R.id.adContainerLarge;
      // findChildViewById returns through an unchecked generic cast, so a view of another class
      // under this ID throws ClassCastException on assignment here.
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

      id = R.id.inputLanguageTv;
      TextView inputLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguageTv == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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
      // As with action_bar, the view is looked up untyped and then wrapped; lookups after this one
      // still run only if that wrapping returns.
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      CustomSpinnerLayoutBinding binding_spinnerLayout = CustomSpinnerLayoutBinding.bind(spinnerLayout);

      id = R.id.translateIv;
      ConstraintLayout translateIv = ViewBindings.findChildViewById(rootView, id);
      if (translateIv == null) {
        break missingId;
      }

      id = R.id.translateIv2;
      TextView translateIv2 = ViewBindings.findChildViewById(rootView, id);
      if (translateIv2 == null) {
        break missingId;
      }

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

      id = R.id.userInputTextEt;
      TextInputEditText userInputTextEt = ViewBindings.findChildViewById(rootView, id);
      if (userInputTextEt == null) {
        break missingId;
      }

      id = R.id.userinputContainer;
      ConstraintLayout userinputContainer = ViewBindings.findChildViewById(rootView, id);
      if (userinputContainer == null) {
        break missingId;
      }

      // The cast requires the top-level view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityTextTranslateBinding((ConstraintLayout) rootView, binding_actionBar,
          adContainerLarge, copyBtn, delBtn, inputLanguageTv, ivMic, layoutSpinner, nestedScrollV,
          nestedScrollView, nestedScrollView2, outputLanguageTv, resultTv, shareBtn, speakBtn,
          binding_spinnerLayout, translateIv, translateIv2, translationProgress,
          translationResultContainer, userInputTextEt, userinputContainer);
    }
    // Turns the integer ID into a readable name such as package:id/userInputTextEt for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
