/*
 * Binds the settings layout, activity_setting. It holds text rows for clearing the cache, changing
 * the password and privacy management, a size label and the title bar. inflate inflates detached
 * and adds the root to parent only when asked. bind finds each view by id and fails naming the
 * first one missing, so a caller never holds a binding with a null view.
 */
package com.dordevik.digitalcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordevik.digitalcard.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final TextView fixPassword;

  @NonNull
  public final TextView privacyManager;

  @NonNull
  public final TextView size;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView clearCache,
      @NonNull TextView fixPassword, @NonNull TextView privacyManager, @NonNull TextView size,
      @NonNull CommonTitleBinding title) {
    this.rootView = rootView;
    this.clearCache = clearCache;
    this.fixPassword = fixPassword;
    this.privacyManager = privacyManager;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, as setContentView expects.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, in the order clear_cache, fix_password, privacy_manager,
    // size, title, and id then holds that view.
    missingId: {
      id = R.id.clear_cache;
      TextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.fix_password;
      TextView fixPassword = ViewBindings.findChildViewById(rootView, id);
      if (fixPassword == null) {
        break missingId;
      }

      id = R.id.privacy_manager;
      TextView privacyManager = ViewBindings.findChildViewById(rootView, id);
      if (privacyManager == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binding the title include also checks its own three views.
      CommonTitleBinding binding_title = CommonTitleBinding.bind(title);

      return new ActivitySettingBinding((LinearLayout) rootView, clearCache, fixPassword,
      privacyManager, size, binding_title);
    }
    // The message is "Missing required view with ID: " followed by the resource name, for instance
    // package:id/size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
