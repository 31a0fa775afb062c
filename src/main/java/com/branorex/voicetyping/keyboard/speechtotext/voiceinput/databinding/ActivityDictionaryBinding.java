/*
 * Binds the dictionary screen layout to typed view references. inflate creates the
 * activity_dictionary view tree, and bind looks up each required child by id, wraps the toolbar
 * include in its own CustomToolbarBinding, and builds an instance holding them all. The lookups
 * run in a fixed order and stop at the first missing id, which becomes a NullPointerException
 * naming that resource. Once built, the fields are final, so the references stay tied to the one
 * inflated tree returned by getRoot.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

/**
 * Implements ViewBinding so callers reach the root through getRoot and every other view through
 * its public final field.
 */
public final class ActivityDictionaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw view but a nested binding made from the included toolbar view, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final CustomToolbarBinding actionBarDic;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final TextView definationTv;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final ConstraintLayout dictionaryMainContainer;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final FrameLayout inputMicBtn;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView micBtnDicIv;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final TextView partOfSpeech;

  @NonNull
  public final TextView placeHolderDictionary;

  @NonNull
  public final ImageView searchWordIv;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView speakDefinition;

  @NonNull
  public final TextView speakExample;

  @NonNull
  public final TextView speakSynonym;

  @NonNull
  public final TextView synonymTv;

  @NonNull
  public final ProgressBar translationProgress;

  @NonNull
  public final TextInputEditText wordDictionaryEt;

  private ActivityDictionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding actionBarDic, @NonNull CardView adContainer,
      @NonNull RelativeLayout cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView copyBtn, @NonNull TextView definationTv, @NonNull ImageView delBtn,
      @NonNull ConstraintLayout dictionaryMainContainer, @NonNull TextView exampleTv,
      @NonNull FrameLayout inputMicBtn, @NonNull LinearLayout linearLayout4,
      @NonNull ImageView micBtnDicIv, @NonNull NestedScrollView nestedScrollView3,
      @NonNull TextView partOfSpeech, @NonNull TextView placeHolderDictionary,
      @NonNull ImageView searchWordIv, @NonNull ImageView shareBtn,
      @NonNull TextView speakDefinition, @NonNull TextView speakExample,
      @NonNull TextView speakSynonym, @NonNull TextView synonymTv,
      @NonNull ProgressBar translationProgress, @NonNull TextInputEditText wordDictionaryEt) {
    this.rootView = rootView;
    this.actionBarDic = actionBarDic;
    this.adContainer = adContainer;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.copyBtn = copyBtn;
    this.definationTv = definationTv;
    this.delBtn = delBtn;
    this.dictionaryMainContainer = dictionaryMainContainer;
    this.exampleTv = exampleTv;
    this.inputMicBtn = inputMicBtn;
    this.linearLayout4 = linearLayout4;
    this.micBtnDicIv = micBtnDicIv;
    this.nestedScrollView3 = nestedScrollView3;
    this.partOfSpeech = partOfSpeech;
    this.placeHolderDictionary = placeHolderDictionary;
    this.searchWordIv = searchWordIv;
    this.shareBtn = shareBtn;
    this.speakDefinition = speakDefinition;
    this.speakExample = speakExample;
    this.speakSynonym = speakSynonym;
    this.synonymTv = synonymTv;
    this.translationProgress = translationProgress;
    this.wordDictionaryEt = wordDictionaryEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same layout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so bind always gets
    // the layout's own root rather than the parent, which inflate returns when it attaches itself;
    // passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
    // A true flag with a null parent fails here, so a caller that asks to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // Checks run top to bottom, so when several views are missing the error names only the first
    // in this order, actionBarDic before adContainer and so on.
    missingId: {
      id = R.id.actionBarDic;
      // Looked up as a plain View because the toolbar is an include; its children are bound on the
      // next step by CustomToolbarBinding.bind.
      View actionBarDic = ViewBindings.findChildViewById(rootView, id);
      if (actionBarDic == null) {
        break missingId;
      }
      CustomToolbarBinding binding_actionBarDic = CustomToolbarBinding.bind(actionBarDic);

      id = R.id.adContainer;
      // findChildViewById returns the generic type inferred from the variable, so each result is
      // cast to the declared widget type; a view of another type with this id would fail that cast
      // rather than yield null.
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.definationTv;
      TextView definationTv = ViewBindings.findChildViewById(rootView, id);
      if (definationTv == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.dictionaryMainContainer;
      ConstraintLayout dictionaryMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryMainContainer == null) {
        break missingId;
      }

      id = R.id.exampleTv;
      TextView exampleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.inputMicBtn;
      FrameLayout inputMicBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputMicBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.micBtnDicIv;
      ImageView micBtnDicIv = ViewBindings.findChildViewById(rootView, id);
      if (micBtnDicIv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView3;
      NestedScrollView nestedScrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView3 == null) {
        break missingId;
      }

      id = R.id.partOfSpeech;
      TextView partOfSpeech = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeech == null) {
        break missingId;
      }

      id = R.id.placeHolderDictionary;
      TextView placeHolderDictionary = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderDictionary == null) {
        break missingId;
      }

      id = R.id.searchWordIv;
      ImageView searchWordIv = ViewBindings.findChildViewById(rootView, id);
      if (searchWordIv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.speakDefinition;
      TextView speakDefinition = ViewBindings.findChildViewById(rootView, id);
      if (speakDefinition == null) {
        break missingId;
      }

      id = R.id.speakExample;
      TextView speakExample = ViewBindings.findChildViewById(rootView, id);
      if (speakExample == null) {
        break missingId;
      }

      id = R.id.speakSynonym;
      TextView speakSynonym = ViewBindings.findChildViewById(rootView, id);
      if (speakSynonym == null) {
        break missingId;
      }

      id = R.id.synonymTv;
      TextView synonymTv = ViewBindings.findChildViewById(rootView, id);
      if (synonymTv == null) {
        break missingId;
      }

      id = R.id.translationProgress;
      ProgressBar translationProgress = ViewBindings.findChildViewById(rootView, id);
      if (translationProgress == null) {
        break missingId;
      }

      id = R.id.wordDictionaryEt;
      TextInputEditText wordDictionaryEt = ViewBindings.findChildViewById(rootView, id);
      if (wordDictionaryEt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type would throw
      // ClassCastException here even when every child was found.
      return new ActivityDictionaryBinding((ConstraintLayout) rootView, binding_actionBarDic,
          adContainer, cardView, constraintLayout, copyBtn, definationTv, delBtn,
          dictionaryMainContainer, exampleTv, inputMicBtn, linearLayout4, micBtnDicIv,
          nestedScrollView3, partOfSpeech, placeHolderDictionary, searchWordIv, shareBtn,
          speakDefinition, speakExample, speakSynonym, synonymTv, translationProgress,
          wordDictionaryEt);
    }
    // Reached only through a break; id then holds the first id that was not found, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view surfaces at bind time rather than later
    // when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
