/*
 * Gives typed access to the dialog_rateus layout: a root ConstraintLayout and eight child views.
 * These include the RatingBar, the rateMsgText input field, the notNowButton and submitRating
 * TextViews, and the layout_rating NestedScrollView. Both inflate overloads build the tree and
 * pass its root to bind, which looks up the eight IDs one after another and constructs the binding
 * only if all are present. The first missing ID stops the lookups and is reported in a
 * NullPointerException, so later IDs are never checked.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class DialogRateusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field RatingBar shares its name with its type; Java keeps type and variable names apart,
   * so in bind the bare name RatingBar in an expression means the local view, not the class.
   */
  @NonNull
  public final RatingBar RatingBar;

  @NonNull
  public final LinearLayout below;

  @NonNull
  public final NestedScrollView layoutRating;

  @NonNull
  public final TextView notNowButton;

  @NonNull
  public final TextInputEditText rateMsgText;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView submitRating;

  @NonNull
  public final ImageView top;

  private DialogRateusBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar RatingBar,
      @NonNull LinearLayout below, @NonNull NestedScrollView layoutRating,
      @NonNull TextView notNowButton, @NonNull TextInputEditText rateMsgText,
      @NonNull Space space, @NonNull TextView submitRating, @NonNull ImageView top) {
    this.rootView = rootView;
    this.RatingBar = RatingBar;
    this.below = below;
    this.layoutRating = layoutRating;
    this.notNowButton = notNowButton;
    this.rateMsgText = rateMsgText;
    this.space = space;
    this.submitRating = submitRating;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the ConstraintLayout root itself; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_rateus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateusBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names whichever
    // comes first here; for example, a layout lacking both below and top reports below.
    missingId: {
      id = R.id.RatingBar;
      RatingBar RatingBar = ViewBindings.findChildViewById(rootView, id);
      if (RatingBar == null) {
        break missingId;
      }

      id = R.id.below;
      LinearLayout below = ViewBindings.findChildViewById(rootView, id);
      if (below == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      NestedScrollView layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      TextView notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.rateMsgText;
      TextInputEditText rateMsgText = ViewBindings.findChildViewById(rootView, id);
      if (rateMsgText == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.submitRating;
      TextView submitRating = ViewBindings.findChildViewById(rootView, id);
      if (submitRating == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogRateusBinding((ConstraintLayout) rootView, RatingBar, below, layoutRating,
          notNowButton, rateMsgText, space, submitRating, top);
    }
    // Reached only through a break, with id still holding the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
