/*
 * Binds the password-change layout, activity_fix_password, which holds the old, new and confirm
 * text fields, the save button and the title bar. inflate always inflates detached and adds the
 * root to parent itself when asked. bind then checks confirm_pass, new_pass, old_pass, save and
 * title in turn and throws on the first one absent.
 */
package com.dordevik.digitalcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordevik.digitalcard.R;

public final class ActivityFixPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPass;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText oldPass;

  @NonNull
  public final Button save;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * Receives only views that bind has already found.
   */
  private ActivityFixPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText confirmPass,
      @NonNull EditText newPass, @NonNull EditText oldPass, @NonNull Button save, @NonNull
      CommonTitleBinding title) {
    this.rootView = rootView;
    this.confirmPass = confirmPass;
    this.newPass = newPass;
    this.oldPass = oldPass;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, as when BaseActivity passes it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fix_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first,
      // confirm_pass, is named.
      id = R.id.confirm_pass;
      EditText confirmPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmPass == null) {
        break missingId;
      }

      id = R.id.new_pass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.old_pass;
      EditText oldPass = ViewBindings.findChildViewById(rootView, id);
      if (oldPass == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binding the included title also checks its toolbar, centre text and status placeholder
      // view.
      CommonTitleBinding binding_title = CommonTitleBinding.bind(title);

      return new ActivityFixPasswordBinding((LinearLayout) rootView, confirmPass, newPass, oldPass,
      save, binding_title);
    }
    // getResourceName gives the id's full name in the form package:id/save, and it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
