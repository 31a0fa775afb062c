/*
 * Gives typed access to the views of the activity_speak_translate layout as fields instead of
 * per-ID lookups. inflate builds the tree from that layout, optionally adds it to a parent, and
 * passes its root to bind, which can also be used on a tree that already exists. bind resolves six
 * IDs in a fixed order and wraps the two included sub-layouts in their own bindings. It then
 * either returns an instance with every field set or throws a NullPointerException naming the
 * first missing ID.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class ActivitySpeakTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made from the view with ID action_bar, so that view's own children are reached
   * through this object rather than by another lookup.
   */
  @NonNull
  public final CustomToolbarBinding actionBar;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ImageView placeHolderConv;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Nested binding made from the view with ID spinner_layout, built the same way as actionBar.
   */
  @NonNull
  public final CustomSpinnerLayoutBinding spinnerLayout;

  private ActivitySpeakTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding actionBar, @NonNull CardView adContainer,
      @NonNull ConstraintLayout layoutBottom, @NonNull ImageView placeHolderConv,
      @NonNull RecyclerView rvChat, @NonNull CustomSpinnerLayoutBinding spinnerLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adContainer = adContainer;
    this.layoutBottom = layoutBottom;
    this.placeHolderConv = placeHolderConv;
    this.rvChat = rvChat;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_speak_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakTranslateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step leaves id holding the ID just tried, and lookups run in field order, so if
    // action_bar is found but adContainer is not, the message names adContainer even when later
    // views are missing too.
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

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.placeHolderConv;
      ImageView placeHolderConv = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderConv == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      CustomSpinnerLayoutBinding binding_spinnerLayout = CustomSpinnerLayoutBinding.bind(spinnerLayout);

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ActivitySpeakTranslateBinding((ConstraintLayout) rootView, binding_actionBar,
          adContainer, layoutBottom, placeHolderConv, rvChat, binding_spinnerLayout);
    }
    // Turns the integer ID into its full resource name, such as package:id/rvChat, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
