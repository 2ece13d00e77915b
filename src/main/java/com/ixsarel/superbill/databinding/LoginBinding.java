/*
 * Wraps the login layout, whose root is a ScrollView. It exposes a button, two EditTexts, four
 * TextViews, an ImageView, a SwitchCompat and a material TextInputLayout as non-null fields. Both
 * inflate overloads end in bind. bind checks ten ids in a fixed order and either builds the
 * binding or throws naming the first one not found. The binding only holds references; it reads no
 * input values and attaches no listeners itself.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixsarel.superbill.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText inputLogin;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView labelLogin;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView remember;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextInputLayout wrapperPassword;

  /**
   * Parameter order must match the call in bind. Several parameters share TextView or EditText
   * types, so a swap would compile and bind the wrong view.
   */
  private LoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull TextView forgotPassword, @NonNull ImageView imageView, @NonNull EditText inputLogin,
      @NonNull EditText inputPassword, @NonNull TextView labelLogin, @NonNull TextView labelPassword,
      @NonNull TextView remember, @NonNull SwitchCompat switchCompat,
      @NonNull TextInputLayout wrapperPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.forgotPassword = forgotPassword;
    this.imageView = imageView;
    this.inputLogin = inputLogin;
    this.inputPassword = inputPassword;
    this.labelLogin = labelLogin;
    this.labelPassword = labelPassword;
    this.remember = remember;
    this.switchCompat = switchCompat;
    this.wrapperPassword = wrapperPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated ScrollView is returned rather than the parent. A given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id still set to that lookup. For example, if btn_login
    // and forgot_password exist but imageView does not, the message names imageView.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_login;
      EditText inputLogin = ViewBindings.findChildViewById(rootView, id);
      if (inputLogin == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.label_login;
      TextView labelLogin = ViewBindings.findChildViewById(rootView, id);
      if (labelLogin == null) {
        break missingId;
      }

      id = R.id.label_password;
      TextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.remember;
      TextView remember = ViewBindings.findChildViewById(rootView, id);
      if (remember == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.wrapper_password;
      // The generic lookup casts to TextInputLayout. A view of another type with this id throws
      // ClassCastException here instead of the missing-view exception.
      TextInputLayout wrapperPassword = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPassword == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The cast requires the layout root to be a
      // ScrollView.
      return new LoginBinding((ScrollView) rootView, btnLogin, forgotPassword, imageView, inputLogin,
          inputPassword, labelLogin, labelPassword, remember, switchCompat, wrapperPassword);
    }
    // id is the lookup that failed, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
