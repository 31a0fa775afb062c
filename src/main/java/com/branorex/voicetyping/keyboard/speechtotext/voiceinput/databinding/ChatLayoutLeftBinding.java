/*
 * Gives typed access to the views of the chat_layout_left layout: an input and an output message
 * TextView, copy, delete, share and speak icons, and a few containers. inflate builds the tree and
 * hands its root to bind. bind looks up nine children in a fixed order and either returns a fully
 * populated binding or throws, naming the first missing ID. The layout root must be a
 * ConstraintLayout for the final cast to succeed.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class ChatLayoutLeftBinding implements ViewBinding {
  /**
   * Private, and returned unchanged by getRoot; it is the same view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final TextView inputMsg;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView outputMsg;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView speakBtn;

  /**
   * Held as a plain View, so callers get only View methods on it unless they cast it.
   */
  @NonNull
  public final View view;

  private ChatLayoutLeftBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView copyBtn, @NonNull ImageView delBtn, @NonNull TextView inputMsg,
      @NonNull LinearLayout linearLayout3, @NonNull TextView outputMsg,
      @NonNull ImageView shareBtn, @NonNull ImageView speakBtn, @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.copyBtn = copyBtn;
    this.delBtn = delBtn;
    this.inputMsg = inputMsg;
    this.linearLayout3 = linearLayout3;
    this.outputMsg = outputMsg;
    this.shareBtn = shareBtn;
    this.speakBtn = speakBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static ChatLayoutLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent only after inflation; otherwise parent
   * only supplies layout params to the inflater.
   */
  @NonNull
  public static ChatLayoutLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutLeftBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookup order decides which ID is reported when several are missing: cardView is checked
    // first and view last.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.inputMsg;
      TextView inputMsg = ViewBindings.findChildViewById(rootView, id);
      if (inputMsg == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.outputMsg;
      TextView outputMsg = ViewBindings.findChildViewById(rootView, id);
      if (outputMsg == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.speakBtn;
      ImageView speakBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakBtn == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so this matches a descendant whose ID is view,
      // never the root itself.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All nine lookups passed; the ConstraintLayout cast is the one check left that can still
      // fail.
      return new ChatLayoutLeftBinding((ConstraintLayout) rootView, cardView, copyBtn, delBtn,
          inputMsg, linearLayout3, outputMsg, shareBtn, speakBtn, view);
    }
    // id still holds the value set just before the lookup that failed, so its resource name
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
