/*
 * Binds the activity_photo_theme layout to typed fields: the toolbar binding, an ad CardView, an
 * ImageView, an inner ConstraintLayout, a RecyclerView and a TextView. The inflate overloads
 * produce the view tree and pass it to bind. bind checks the six ids one after another and
 * constructs the object only when all of them resolve. A failed lookup stops the sequence and is
 * reported as a NullPointerException with the resource name of the missing id. getRoot exposes the
 * outer ConstraintLayout that bind was given.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class ActivityPhotoThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding actionBar;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RecyclerView rvSavedImages;

  @NonNull
  public final TextView tvOpenGallery;

  /**
   * Reachable only from bind, so each field of an existing instance refers to a view that was
   * actually found.
   */
  private ActivityPhotoThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding actionBar, @NonNull CardView adContainer,
      @NonNull ImageView ivNoData, @NonNull ConstraintLayout layoutMain,
      @NonNull RecyclerView rvSavedImages, @NonNull TextView tvOpenGallery) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adContainer = adContainer;
    this.ivNoData = ivNoData;
    this.layoutMain = layoutMain;
    this.rvSavedImages = rvSavedImages;
    this.tvOpenGallery = tvOpenGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving layout parameters and attaching to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent affects only the layout parameters; attaching is done afterwards by addView
    // when attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_photo_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The toolbar is bound through CustomToolbarBinding first, so its binding is ready before
      // the remaining views are checked.
      CustomToolbarBinding binding_actionBar = CustomToolbarBinding.bind(actionBar);

      id = R.id.adContainer;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_noData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.rvSavedImages;
      RecyclerView rvSavedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedImages == null) {
        break missingId;
      }

      id = R.id.tv_open_gallery;
      TextView tvOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenGallery == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a ConstraintLayout and throws ClassCastException
      // for any other root type.
      return new ActivityPhotoThemeBinding((ConstraintLayout) rootView, binding_actionBar,
          adContainer, ivNoData, layoutMain, rvSavedImages, tvOpenGallery);
    }
    // For example, if rvSavedImages is missing, id holds R.id.rvSavedImages at the break,
    // tv_open_gallery is never checked, and the message names rvSavedImages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
