/*
 * Binds the common_title layout shared by the screens, holding a status-bar placeholder view, a
 * Toolbar and a centred title text. Other bindings call bind on their included title root, so a
 * title missing center_title, toolbar or view throws from here. BaseActivity.initToolBar takes the
 * placeholder and the toolbar to colour them.
 */
package com.dordevik.digitalcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordevik.digitalcard.R;

public final class CommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerTitle;

  /**
   * This is the platform android.widget.Toolbar, the type that initToolBar expects.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  private CommonTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView centerTitle, @NonNull
      Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    int id;
    // A missing view ends the block with id naming it, and the failure is reported after the
    // block, so the three lookups share one error path.
    missingId: {
      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root of common_title is a LinearLayout.
      return new CommonTitleBinding((LinearLayout) rootView, centerTitle, toolbar, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
