/*
 * Gives typed access to the layout_adaptive_ad layout, a FrameLayout root with an adView
 * FrameLayout inside. bind looks up adView below the root and exposes the root twice, as getRoot
 * and as mainFrame. A missing adView ends in a NullPointerException naming it. KeyboardBinding
 * calls this bind on its included view, so the same rules apply there.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class LayoutAdaptiveAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout mainFrame;

  private LayoutAdaptiveAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adView,
      @NonNull FrameLayout mainFrame) {
    this.rootView = rootView;
    this.adView = adView;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdaptiveAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdaptiveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adaptive_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdaptiveAdBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    missingId: {
      // The lookup searches only the root's children, so the root's own ID does not count even
      // when it is also adView.
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root itself serves as mainFrame without a lookup, so mainFrame and getRoot return the
      // same FrameLayout; a root of another type throws ClassCastException here.
      FrameLayout mainFrame = (FrameLayout) rootView;

      return new LayoutAdaptiveAdBinding((FrameLayout) rootView, adView, mainFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
