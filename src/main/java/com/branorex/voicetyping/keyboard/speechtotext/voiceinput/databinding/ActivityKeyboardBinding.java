/*
 * Holds typed references to the views of the activity_keyboard layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload turns the layout into a
 * view tree and passes its root to bind. bind looks for each of the twelve required views by id in
 * a fixed order and builds the object only when all of them are present. The first id that cannot
 * be found stops the search and becomes a NullPointerException naming that resource. Once built,
 * the object holds nothing but these references, and getRoot returns the top ConstraintLayout.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class ActivityKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included toolbar as its own binding rather than as a bare View; bind builds it from
   * the view found under R.id.action_bar.
   */
  @NonNull
  public final CustomToolbarBinding actionBar;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView btnDisable;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout enableButton;

  @NonNull
  public final ImageView enableButtonButton;

  @NonNull
  public final ImageView finishButton;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView instructionsTextTop;

  @NonNull
  public final LinearLayout keyboardDisableContainer;

  @NonNull
  public final LinearLayout settingButton;

  @NonNull
  public final ImageView settingButton1;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding actionBar, @NonNull CardView adContainer,
      @NonNull ImageView btnDisable, @NonNull ConstraintLayout constraintLayout2,
      @NonNull LinearLayout enableButton, @NonNull ImageView enableButtonButton,
      @NonNull ImageView finishButton, @NonNull TextView infoTv,
      @NonNull TextView instructionsTextTop, @NonNull LinearLayout keyboardDisableContainer,
      @NonNull LinearLayout settingButton, @NonNull ImageView settingButton1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adContainer = adContainer;
    this.btnDisable = btnDisable;
    this.constraintLayout2 = constraintLayout2;
    this.enableButton = enableButton;
    this.enableButtonButton = enableButtonButton;
    this.finishButton = finishButton;
    this.infoTv = infoTv;
    this.instructionsTextTop = instructionsTextTop;
    this.keyboardDisableContainer = keyboardDisableContainer;
    this.settingButton = settingButton;
    this.settingButton1 = settingButton1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it, while false keeps the
    // view detached. Attaching happens on the next step and only when asked, so passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out to the code after the block, where id still
    // holds the missing view's id. Only full success returns from inside the block.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_actionBar = CustomToolbarBinding.bind(actionBar);

      id = R.id.adContainer;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnDisable;
      ImageView btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.enable_button;
      LinearLayout enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.enable_button_button;
      ImageView enableButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButtonButton == null) {
        break missingId;
      }

      id = R.id.finish_button;
      ImageView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.instructions_text_top;
      TextView instructionsTextTop = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextTop == null) {
        break missingId;
      }

      id = R.id.keyboardDisableContainer;
      LinearLayout keyboardDisableContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDisableContainer == null) {
        break missingId;
      }

      id = R.id.setting_button;
      LinearLayout settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.setting_button1;
      ImageView settingButton1 = ViewBindings.findChildViewById(rootView, id);
      if (settingButton1 == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; a root of another type
      // fails here with ClassCastException even when every child was found.
      return new ActivityKeyboardBinding((ConstraintLayout) rootView, binding_actionBar, adContainer,
          btnDisable, constraintLayout2, enableButton, enableButtonButton, finishButton, infoTv,
          instructionsTextTop, keyboardDisableContainer, settingButton, settingButton1);
    }
    // For example, if constraintLayout2 is absent, the checks for action_bar, adContainer and
    // btnDisable pass, and id is left at R.id.constraintLayout2. The message then ends with that
    // resource's name, and the views found earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
