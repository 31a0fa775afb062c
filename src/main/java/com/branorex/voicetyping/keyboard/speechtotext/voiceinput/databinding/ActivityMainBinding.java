/*
 * Gives typed access to the activity_main layout: a toolbar binding, seven CardView tiles, a
 * TextInputEditText and a NestedScrollView. The inflate overloads build the view tree and hand it
 * to bind. bind looks up each id in the same order the fields are declared and constructs the
 * object only when none is missing. A missing view ends the lookups at once and is reported as a
 * NullPointerException carrying the resource name, so no partly filled instance is ever returned.
 * The root ConstraintLayout is kept private and returned by getRoot.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding actionBar;

  @NonNull
  public final CardView cvDictionary;

  @NonNull
  public final CardView cvHistory;

  @NonNull
  public final CardView cvKeyboardSettings;

  @NonNull
  public final CardView cvPhotoTheme;

  @NonNull
  public final CardView cvSpeakTranslate;

  @NonNull
  public final CardView cvTextTranslate;

  @NonNull
  public final CardView cvVoice;

  @NonNull
  public final TextInputEditText edTestKeyboard;

  @NonNull
  public final NestedScrollView scrollViewNested;

  /**
   * Only bind calls this, after every reference has passed its null check, so each public field of
   * a returned instance is non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding actionBar, @NonNull CardView cvDictionary,
      @NonNull CardView cvHistory, @NonNull CardView cvKeyboardSettings,
      @NonNull CardView cvPhotoTheme, @NonNull CardView cvSpeakTranslate,
      @NonNull CardView cvTextTranslate, @NonNull CardView cvVoice,
      @NonNull TextInputEditText edTestKeyboard, @NonNull NestedScrollView scrollViewNested) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cvDictionary = cvDictionary;
    this.cvHistory = cvHistory;
    this.cvKeyboardSettings = cvKeyboardSettings;
    this.cvPhotoTheme = cvPhotoTheme;
    this.cvSpeakTranslate = cvSpeakTranslate;
    this.cvTextTranslate = cvTextTranslate;
    this.cvVoice = cvVoice;
    this.edTestKeyboard = edTestKeyboard;
    this.scrollViewNested = scrollViewNested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the view joins it through addView below
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block with id still set, so the throw after the block
    // always names the view that was not found.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // This runs before the card lookups, so anything CustomToolbarBinding.bind throws for the
      // toolbar surfaces ahead of any missing card.
      CustomToolbarBinding binding_actionBar = CustomToolbarBinding.bind(actionBar);

      id = R.id.cv_dictionary;
      CardView cvDictionary = ViewBindings.findChildViewById(rootView, id);
      if (cvDictionary == null) {
        break missingId;
      }

      id = R.id.cv_history;
      CardView cvHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvHistory == null) {
        break missingId;
      }

      id = R.id.cv_keyboard_settings;
      CardView cvKeyboardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvKeyboardSettings == null) {
        break missingId;
      }

      id = R.id.cv_photo_theme;
      CardView cvPhotoTheme = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoTheme == null) {
        break missingId;
      }

      id = R.id.cv_speak_translate;
      CardView cvSpeakTranslate = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeakTranslate == null) {
        break missingId;
      }

      id = R.id.cv_text_translate;
      CardView cvTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (cvTextTranslate == null) {
        break missingId;
      }

      id = R.id.cv_voice;
      CardView cvVoice = ViewBindings.findChildViewById(rootView, id);
      if (cvVoice == null) {
        break missingId;
      }

      id = R.id.ed_test_keyboard;
      TextInputEditText edTestKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (edTestKeyboard == null) {
        break missingId;
      }

      id = R.id.scrollViewNested;
      NestedScrollView scrollViewNested = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewNested == null) {
        break missingId;
      }

      // Requires the layout's outermost element to be a ConstraintLayout; otherwise the cast
      // throws ClassCastException after all the lookups have succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_actionBar, cvDictionary,
          cvHistory, cvKeyboardSettings, cvPhotoTheme, cvSpeakTranslate, cvTextTranslate, cvVoice,
          edTestKeyboard, scrollViewNested);
    }
    // For example, when cv_voice is missing, id holds R.id.cv_voice at the break, and
    // ed_test_keyboard and scrollViewNested are never looked up. Only the first absent view is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
