/*
 * Binds the four views of the password_reset_request layout to typed fields. An inflate() overload
 * builds the tree and passes its root to bind(), which checks every view before it calls the
 * private constructor. A missing view stops the binding with an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class PasswordResetRequestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText inputLogin;

  @NonNull
  public final TextView labelLogin;

  private PasswordResetRequestBinding(@NonNull ScrollView rootView, @NonNull Button btnEnter,
      @NonNull ImageView imageView, @NonNull EditText inputLogin, @NonNull TextView labelLogin) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.imageView = imageView;
    this.inputLogin = inputLogin;
    this.labelLogin = labelLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordResetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, while attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.password_reset_request, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups stop at the first null, and id then holds the id of the view that was missing.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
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

      id = R.id.label_login;
      TextView labelLogin = ViewBindings.findChildViewById(rootView, id);
      if (labelLogin == null) {
        break missingId;
      }

      // The root must be a ScrollView, which is also the type that getRoot() returns.
      return new PasswordResetRequestBinding((ScrollView) rootView, btnEnter, imageView, inputLogin,
          labelLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
