/*
 * Binds the history screen layout. inflate creates the activity_history tree, and bind finds the
 * toolbar include, ad container, placeholder image and RecyclerView by id, returning a binding
 * that holds them. A missing child stops the lookups at that point and raises a
 * NullPointerException naming it, and the root must be a ConstraintLayout for the final cast to
 * succeed.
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

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding actionBar;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView placeHolderConv;

  @NonNull
  public final RecyclerView rvHistory;

  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding actionBar, @NonNull CardView adContainer,
      @NonNull ImageView placeHolderConv, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adContainer = adContainer;
    this.placeHolderConv = placeHolderConv;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps bind working on the layout root, not on
    // parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // Lookups go action_bar, adContainer, placeHolderConv, rvHistory, and the error names only the
    // first missing one in that order.
    missingId: {
      // The layout id is action_bar, while its binding is stored in the field actionBar.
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

      id = R.id.placeHolderConv;
      ImageView placeHolderConv = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderConv == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast of rootView assumes the layout root
      // is a ConstraintLayout.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, binding_actionBar, adContainer,
          placeHolderConv, rvHistory);
    }
    // id still holds the value that caused the break, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
