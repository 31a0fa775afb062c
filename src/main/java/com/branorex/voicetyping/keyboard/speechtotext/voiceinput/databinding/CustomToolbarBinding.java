/*
 * Binds the custom_toolbar tree: back, option-menu and subscribe icons, plus save and title
 * TextViews, under a ConstraintLayout root. ActivityVoiceTranslatorBinding.bind calls this bind on
 * the view found under action_bar, so a missing toolbar ID makes that bind throw. In that case the
 * message names the toolbar ID, not action_bar.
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

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOptionMenu;

  /**
   * A TextView, unlike the other controls, which are ImageViews; text, not an image, is set on it.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnSubscribeToolBar;

  @NonNull
  public final TextView tvTitle;

  private CustomToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnOptionMenu, @NonNull TextView btnSave,
      @NonNull ImageView btnSubscribeToolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOptionMenu = btnOptionMenu;
    this.btnSave = btnSave;
    this.btnSubscribeToolBar = btnSubscribeToolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no container layout params.
   */
  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true, the addView below does
    // the attaching, so parent must be non-null then.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run from btn_back to tv_title, and the first one missing is the only one reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_option_menu;
      ImageView btnOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionMenu == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_toolBar;
      ImageView btnSubscribeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeToolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found; only the ConstraintLayout cast of the root can still fail.
      return new CustomToolbarBinding((ConstraintLayout) rootView, btnBack, btnOptionMenu, btnSave,
          btnSubscribeToolBar, tvTitle);
    }
    // id holds the ID of the lookup that broke out of the block, e.g. tv_title if only the title
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
