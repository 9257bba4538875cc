/*
 * Binds the login screen layout to typed fields for the login button, the password field and the
 * shared title bar. Both inflate overloads end in bind, which looks up each required child by ID
 * and throws if any is missing. The included title view is wrapped in its own CommonTitleBinding.
 */
package com.dordevik.digitalcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordevik.digitalcard.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final CommonTitleBinding title;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginBtn,
      @NonNull EditText pwdEt, @NonNull CommonTitleBinding title) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.pwdEt = pwdEt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand returns the layout root
    // itself, not the parent; a true flag with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before checking, so breaking out of the labelled block lets the
    // error below name the exact view that is missing.
    missingId: {
      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is an included layout, so its view is wrapped in its own binding instead of
      // being stored raw.
      CommonTitleBinding binding_title = CommonTitleBinding.bind(title);

      return new ActivityLoginBinding((ConstraintLayout) rootView, loginBtn, pwdEt,
          binding_title);
    }
    // The resource name of the last ID tried goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
