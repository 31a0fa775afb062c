/*
 * Provides typed access to the views of the chat_layout_right layout, which has the same set of
 * views as ChatLayoutLeftBinding except that its container is linearLayout2. inflate creates the
 * tree and passes its root to bind. bind resolves nine descendants by ID in declaration order,
 * then builds the binding through the private constructor. If any lookup returns null, nothing is
 * constructed, and a NullPointerException carries the resource name of that first missing ID.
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

public final class ChatLayoutRightBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view handed to bind, cast to ConstraintLayout.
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
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView outputMsg;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView speakBtn;

  /**
   * Kept as a plain View; the binding depends only on its ID, not on any subclass.
   */
  @NonNull
  public final View view;

  private ChatLayoutRightBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView copyBtn, @NonNull ImageView delBtn, @NonNull TextView inputMsg,
      @NonNull LinearLayout linearLayout2, @NonNull TextView outputMsg,
      @NonNull ImageView shareBtn, @NonNull ImageView speakBtn, @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.copyBtn = copyBtn;
    this.delBtn = delBtn;
    this.inputMsg = inputMsg;
    this.linearLayout2 = linearLayout2;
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
   * No parent is given, so the root is returned detached and without container layout params.
   */
  @NonNull
  public static ChatLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static ChatLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutRightBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Breaking out of this block skips the constructor call; the code after it turns the last
    // assigned id into the error message.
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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

      // As in the other bindings, this lookup only searches descendants of rootView, not the root
      // view itself.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ChatLayoutRightBinding((ConstraintLayout) rootView, cardView, copyBtn, delBtn,
          inputMsg, linearLayout2, outputMsg, shareBtn, speakBtn, view);
    }
    // e.g. a layout without speakBtn stops at that lookup, and the message ends with id/speakBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
