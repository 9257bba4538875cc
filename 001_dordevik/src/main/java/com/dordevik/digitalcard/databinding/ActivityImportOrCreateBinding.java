/*
 * Binds activity_import_or_create, which holds a password field, its confirmation field, a create
 * button and the title bar. inflate builds the tree detached and attaches it only on request. bind
 * then checks confirm_pwd, create, pwd and title and throws naming the first id not found.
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

public final class ActivityImportOrCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPwd;

  @NonNull
  public final Button create;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * Fields are final and set once, so the binding always refers to the same views.
   */
  private ActivityImportOrCreateBinding(@NonNull LinearLayout rootView, @NonNull EditText
      confirmPwd, @NonNull Button create, @NonNull EditText pwd, @NonNull CommonTitleBinding title)
      {
    this.rootView = rootView;
    this.confirmPwd = confirmPwd;
    this.create = create;
    this.pwd = pwd;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportOrCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportOrCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root for that container
    // without adding it yet.
    View root = inflater.inflate(R.layout.activity_import_or_create, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportOrCreateBinding bind(@NonNull View rootView) {
    int id;
    // A view absent from the tree below rootView breaks out here, with id naming that view.
    missingId: {
      id = R.id.confirm_pwd;
      EditText confirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwd == null) {
        break missingId;
      }

      id = R.id.create;
      Button create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title include is validated on its own, so a missing view inside it throws from
      // CommonTitleBinding.bind.
      CommonTitleBinding binding_title = CommonTitleBinding.bind(title);

      return new ActivityImportOrCreateBinding((LinearLayout) rootView, confirmPwd, create, pwd,
      binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
