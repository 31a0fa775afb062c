/*
 * Wraps the conversation_ad_layout tree, whose root is a single CardView. bind does no child
 * lookup: adContainer and getRoot both return the root itself, so the layout needs no inner IDs.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class ConversationAdLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView adContainer;

  private ConversationAdLayoutBinding(@NonNull CardView rootView, @NonNull CardView adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationAdLayoutBinding bind(@NonNull View rootView) {
    // Explicit check, since no lookup here would fail first; a null root throws with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView; a root of any other type throws ClassCastException here.
    CardView adContainer = (CardView) rootView;

    // Both constructor arguments are one view, so adContainer and getRoot() are interchangeable.
    return new ConversationAdLayoutBinding((CardView) rootView, adContainer);
  }
}
