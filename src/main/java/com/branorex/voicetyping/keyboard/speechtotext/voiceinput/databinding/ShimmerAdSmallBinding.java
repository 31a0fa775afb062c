/*
 * Wraps the shimmer_ad_small layout and exposes its root as a ConstraintLayout plus eleven named
 * child views as final fields. Both inflate overloads pass through bind, which looks up every
 * child by ID in a fixed order. bind stops at the first missing view and throws a
 * NullPointerException carrying that view's resource name. Once built, an instance only holds
 * these view references and does no other work.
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

public final class ShimmerAdSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adAppIcon4;

  @NonNull
  public final TextView adBody4;

  /**
   * Declared as plain View, so callers reach only View members here; adMedia4 and adStars4 are
   * typed the same way.
   */
  @NonNull
  public final View adCallToAction4;

  @NonNull
  public final TextView adHeadline4;

  @NonNull
  public final TextView adLabel4;

  @NonNull
  public final View adMedia4;

  @NonNull
  public final TextView adPrice4;

  @NonNull
  public final View adStars4;

  @NonNull
  public final TextView adStore4;

  @NonNull
  public final ConstraintLayout clAdDetails;

  @NonNull
  public final LinearLayout llAd4;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ShimmerAdSmallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adAppIcon4,
      @NonNull TextView adBody4, @NonNull View adCallToAction4, @NonNull TextView adHeadline4,
      @NonNull TextView adLabel4, @NonNull View adMedia4, @NonNull TextView adPrice4,
      @NonNull View adStars4, @NonNull TextView adStore4, @NonNull ConstraintLayout clAdDetails,
      @NonNull LinearLayout llAd4) {
    this.rootView = rootView;
    this.adAppIcon4 = adAppIcon4;
    this.adBody4 = adBody4;
    this.adCallToAction4 = adCallToAction4;
    this.adHeadline4 = adHeadline4;
    this.adLabel4 = adLabel4;
    this.adMedia4 = adMedia4;
    this.adPrice4 = adPrice4;
    this.adStars4 = adStars4;
    this.adStore4 = adStore4;
    this.clAdDetails = clAdDetails;
    this.llAd4 = llAd4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches later by hand; the parent is still
    // passed so its layout params apply to the root. If attachToParent is true and parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.shimmer_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAdSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so on a break id names the first absent
    // view. For example, if ad_body4 is missing, ad_app_icon4 is found, id becomes R.id.ad_body4,
    // the block exits there, and the later IDs are never looked up.
    missingId: {
      id = R.id.ad_app_icon4;
      ImageView adAppIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon4 == null) {
        break missingId;
      }

      id = R.id.ad_body4;
      TextView adBody4 = ViewBindings.findChildViewById(rootView, id);
      if (adBody4 == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action4;
      View adCallToAction4 = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction4 == null) {
        break missingId;
      }

      id = R.id.ad_headline4;
      TextView adHeadline4 = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline4 == null) {
        break missingId;
      }

      id = R.id.adLabel4;
      TextView adLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (adLabel4 == null) {
        break missingId;
      }

      id = R.id.ad_media4;
      View adMedia4 = ViewBindings.findChildViewById(rootView, id);
      if (adMedia4 == null) {
        break missingId;
      }

      id = R.id.ad_price4;
      TextView adPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (adPrice4 == null) {
        break missingId;
      }

      id = R.id.ad_stars4;
      View adStars4 = ViewBindings.findChildViewById(rootView, id);
      if (adStars4 == null) {
        break missingId;
      }

      id = R.id.ad_store4;
      TextView adStore4 = ViewBindings.findChildViewById(rootView, id);
      if (adStore4 == null) {
        break missingId;
      }

      id = R.id.clAdDetails;
      ConstraintLayout clAdDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAdDetails == null) {
        break missingId;
      }

      id = R.id.llAd4;
      LinearLayout llAd4 = ViewBindings.findChildViewById(rootView, id);
      if (llAd4 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new ShimmerAdSmallBinding((ConstraintLayout) rootView, adAppIcon4, adBody4,
          adCallToAction4, adHeadline4, adLabel4, adMedia4, adPrice4, adStars4, adStore4,
          clAdDetails, llAd4);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
