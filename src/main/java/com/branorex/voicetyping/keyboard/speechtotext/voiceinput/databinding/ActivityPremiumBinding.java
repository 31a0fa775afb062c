/*
 * Gives typed access to the twelve views of the activity_premium layout: text views, image views
 * and two LinearLayout rows, with no nested toolbar binding. inflate builds the tree and calls
 * bind. bind looks up each id in a fixed order and builds the object only when every view is
 * present. The first id that cannot be found is turned into a NullPointerException carrying its
 * resource name, so callers never receive an instance with an absent view. getRoot returns the
 * outer ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Private root of the inflated layout, handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelAnytime;

  @NonNull
  public final TextView discription;

  @NonNull
  public final ImageView ivNoAds;

  @NonNull
  public final TextView priceTextSubsMonthly;

  @NonNull
  public final TextView priceTextSubsYearly;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ImageView subCloseBtn;

  @NonNull
  public final LinearLayout subscribeBtnMonthly;

  @NonNull
  public final LinearLayout subscribeBtnYearly;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so bind is the only caller, and every argument it passes has already passed a null
   * check.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelAnytime, @NonNull TextView discription, @NonNull ImageView ivNoAds,
      @NonNull TextView priceTextSubsMonthly, @NonNull TextView priceTextSubsYearly,
      @NonNull TextView privacyPolicy, @NonNull ImageView subCloseBtn,
      @NonNull LinearLayout subscribeBtnMonthly, @NonNull LinearLayout subscribeBtnYearly,
      @NonNull TextView terms, @NonNull TextView text1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cancelAnytime = cancelAnytime;
    this.discription = discription;
    this.ivNoAds = ivNoAds;
    this.priceTextSubsMonthly = priceTextSubsMonthly;
    this.priceTextSubsYearly = priceTextSubsYearly;
    this.privacyPolicy = privacyPolicy;
    this.subCloseBtn = subCloseBtn;
    this.subscribeBtnMonthly = subscribeBtnMonthly;
    this.subscribeBtnYearly = subscribeBtnYearly;
    this.terms = terms;
    this.text1 = text1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here leaves the view detached even when a parent is given; the parent only shapes the
    // layout parameters. The explicit addView below attaches it when attachToParent is true, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Unlike the other bindings, the first lookup here is a plain TextView, because this layout
    // includes no toolbar binding. Any break lands after the block with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.cancelAnytime;
      TextView cancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnytime == null) {
        break missingId;
      }

      id = R.id.discription;
      TextView discription = ViewBindings.findChildViewById(rootView, id);
      if (discription == null) {
        break missingId;
      }

      id = R.id.ivNoAds;
      ImageView ivNoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAds == null) {
        break missingId;
      }

      id = R.id.priceTextSubsMonthly;
      TextView priceTextSubsMonthly = ViewBindings.findChildViewById(rootView, id);
      if (priceTextSubsMonthly == null) {
        break missingId;
      }

      id = R.id.priceTextSubsYearly;
      TextView priceTextSubsYearly = ViewBindings.findChildViewById(rootView, id);
      if (priceTextSubsYearly == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.subCloseBtn;
      ImageView subCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (subCloseBtn == null) {
        break missingId;
      }

      id = R.id.subscribeBtnMonthly;
      LinearLayout subscribeBtnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtnMonthly == null) {
        break missingId;
      }

      id = R.id.subscribeBtnYearly;
      LinearLayout subscribeBtnYearly = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtnYearly == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all twelve views were found.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, cancelAnytime, discription,
          ivNoAds, priceTextSubsMonthly, priceTextSubsYearly, privacyPolicy, subCloseBtn,
          subscribeBtnMonthly, subscribeBtnYearly, terms, text1, tv2);
    }
    // For example, if terms is missing, the nine views before it are found and dropped, id is left
    // at R.id.terms, and text1 and tv2 are never looked up. The message therefore names terms, and
    // only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
