/*
 * Ties the dialog_forgot layout to typed references for its login input, title and body text, the
 * cancel_forgot and restore text views, and a RelativeLayout. Inflating goes through bind, which
 * finds each required view under the root in a fixed order. It stops at the first absent view with
 * an exception naming it. The root must be a ScrollView, which is also stored as scrollReg.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class DialogForgotBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cancelForgot;

  @NonNull
  public final EditText inputLoginForgot;

  /**
   * Bound like the other children, so the layout must contain relativeLayout1 or bind throws,
   * whether or not a caller uses it.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView restore;

  /**
   * Points at the root ScrollView itself, not at a child view.
   */
  @NonNull
  public final ScrollView scrollReg;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView titleDialog;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * scrollReg.
   */
  private DialogForgotBinding(@NonNull ScrollView rootView, @NonNull TextView cancelForgot,
      @NonNull EditText inputLoginForgot, @NonNull RelativeLayout relativeLayout1,
      @NonNull TextView restore, @NonNull ScrollView scrollReg, @NonNull TextView textDialog,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.cancelForgot = cancelForgot;
    this.inputLoginForgot = inputLoginForgot;
    this.relativeLayout1 = relativeLayout1;
    this.restore = restore;
    this.scrollReg = scrollReg;
    this.textDialog = textDialog;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout parameters, and the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the returned view for bind. Adding the root to
    // parent happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of checks sets which view is reported: with both input_login_forgot and restore
    // missing, the break at input_login_forgot comes first, so only it is named.
    missingId: {
      id = R.id.cancel_forgot;
      TextView cancelForgot = ViewBindings.findChildViewById(rootView, id);
      if (cancelForgot == null) {
        break missingId;
      }

      id = R.id.input_login_forgot;
      EditText inputLoginForgot = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginForgot == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      // Casting here, between restore and text_dialog, means a non-ScrollView root throws
      // ClassCastException before the two dialog text views are checked.
      ScrollView scrollReg = (ScrollView) rootView;

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      return new DialogForgotBinding((ScrollView) rootView, cancelForgot, inputLoginForgot,
          relativeLayout1, restore, scrollReg, textDialog, titleDialog);
    }
    // id keeps the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
