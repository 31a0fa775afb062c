/*
 * Binds the activity_photo_theme2 layout to typed fields: the toolbar binding, two ImageViews, an
 * inner ConstraintLayout and a Button. inflate creates the tree and calls bind. bind resolves the
 * five ids in turn and either returns a fully filled instance or throws a NullPointerException
 * naming the first id it could not find. getRoot returns the outer ConstraintLayout that bind
 * received.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class ActivityPhotoTheme2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding actionBar;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final Button replaceImage;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private ActivityPhotoTheme2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding actionBar, @NonNull ImageView editImage,
      @NonNull ImageView imageView8, @NonNull ConstraintLayout layoutMain,
      @NonNull Button replaceImage) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.editImage = editImage;
    this.imageView8 = imageView8;
    this.layoutMain = layoutMain;
    this.replaceImage = replaceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the explicit addView below, which runs only for
    // attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_theme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoTheme2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the return to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding before the other lookups run, and that
      // wrapper, not the raw view, is what the constructor receives.
      CustomToolbarBinding binding_actionBar = CustomToolbarBinding.bind(actionBar);

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.replaceImage;
      Button replaceImage = ViewBindings.findChildViewById(rootView, id);
      if (replaceImage == null) {
        break missingId;
      }

      // Casting rootView ties this binding to layouts whose top element is a ConstraintLayout; any
      // other root type throws ClassCastException here.
      return new ActivityPhotoTheme2Binding((ConstraintLayout) rootView, binding_actionBar,
          editImage, imageView8, layoutMain, replaceImage);
    }
    // For example, if replaceImage is absent, the first four views are found and discarded, and
    // the message ends with the resource name for R.id.replaceImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
