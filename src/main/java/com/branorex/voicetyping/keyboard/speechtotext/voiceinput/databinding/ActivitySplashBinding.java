/*
 * Gives typed access to nine views of the activity_splash layout and to its root ConstraintLayout.
 * inflate builds the tree from that layout, optionally adds it to a parent, and passes its root to
 * bind; bind can also be applied to an already inflated tree. bind checks each ID in a fixed order
 * and either returns an instance with every field set or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatCheckBox checkboxTermCondition;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final RelativeLayout layoutContinue;

  @NonNull
  public final RelativeLayout layoutLetsStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatCheckBox checkboxTermCondition,
      @NonNull ImageView ivLog, @NonNull LinearLayout layoutAgree,
      @NonNull RelativeLayout layoutContinue, @NonNull RelativeLayout layoutLetsStart,
      @NonNull ProgressBar progressBar, @NonNull TextView tvLogo,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkboxTermCondition = checkboxTermCondition;
    this.ivLog = ivLog;
    this.layoutAgree = layoutAgree;
    this.layoutContinue = layoutContinue;
    this.layoutLetsStart = layoutLetsStart;
    this.progressBar = progressBar;
    this.tvLogo = tvLogo;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_* attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately lets the parent supply layout params without
    // the inflater attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Order matters only for the error: with btn_continue present and checkbox_term_condition
    // absent, the message names checkbox_term_condition whatever the state of the seven later IDs.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById returns its result through an unchecked generic cast, so a view of some
      // other class under this ID throws ClassCastException on assignment rather than reaching the
      // constructor.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkbox_term_condition;
      AppCompatCheckBox checkboxTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTermCondition == null) {
        break missingId;
      }

      id = R.id.ivLog;
      ImageView ivLog = ViewBindings.findChildViewById(rootView, id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      LinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      // layoutContinue and layoutLetsStart share the RelativeLayout type but come from the
      // separate IDs layout_continue and layout_lets_start.
      id = R.id.layout_continue;
      RelativeLayout layoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.layout_lets_start;
      RelativeLayout layoutLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutLetsStart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; other root types
      // throw ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnContinue,
          checkboxTermCondition, ivLog, layoutAgree, layoutContinue, layoutLetsStart, progressBar,
          tvLogo, tvPrivacyPolicy);
    }
    // getResourceName turns the integer ID into a readable name such as package:id/progress_bar
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
