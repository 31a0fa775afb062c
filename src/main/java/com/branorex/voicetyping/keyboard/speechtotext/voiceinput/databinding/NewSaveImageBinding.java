package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

/**
 * Binding for new_save_image, the "new theme" tile of the photo theme grid: the tile is tapped as a
 * whole, so only the root is kept.
 */
public final class NewSaveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewSaveImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards, so the returned root is the
    // inflated view and not the parent. Passing parent still gives it the parent's layout params.
    View root = inflater.inflate(R.layout.new_save_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSaveImageBinding bind(@NonNull View rootView) {
    // A null argument fails here with the argument's name rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the new_save_image root to be a LinearLayout.
    return new NewSaveImageBinding((LinearLayout) rootView);
  }
}
