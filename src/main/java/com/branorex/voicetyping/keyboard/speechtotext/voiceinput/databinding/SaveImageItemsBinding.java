/*
 * Holds the views of the save_image_items layout for one saved photo theme tile. Both inflate
 * overloads inflate without attaching, add the view to the parent themselves when asked, and pass
 * the root to bind. bind looks up the four children by ID in a fixed order and builds the binding
 * only when all of them are found. Callers then use the public final fields for the controls and
 * getRoot for the tile.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

/**
 * Binding for save_image_items, one saved photo theme of the grid: the photo and its apply, delete
 * and edit controls. Every field is non-null because bind throws before construction if one is
 * absent.
 */
public final class SaveImageItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyBtn;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView themeBg;

  @NonNull
  public final TextView updateTheme;

  private SaveImageItemsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyBtn,
      @NonNull ImageView delete, @NonNull ImageView themeBg, @NonNull TextView updateTheme) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.delete = delete;
    this.themeBg = themeBg;
    this.updateTheme = updateTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveImageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveImageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the view is added once, just below; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.save_image_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveImageItemsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor, so control
    // falls to the throw below with id naming the first missing view; for example, if delete is
    // absent, id is R.id.delete and updateTheme is never looked up.
    missingId: {
      id = R.id.applyBtn;
      TextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.themeBg;
      ImageView themeBg = ViewBindings.findChildViewById(rootView, id);
      if (themeBg == null) {
        break missingId;
      }

      id = R.id.updateTheme;
      TextView updateTheme = ViewBindings.findChildViewById(rootView, id);
      if (updateTheme == null) {
        break missingId;
      }

      // The cast requires the save_image_items root to be a ConstraintLayout.
      return new SaveImageItemsBinding((ConstraintLayout) rootView, applyBtn, delete, themeBg,
          updateTheme);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // failure names the view instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
