/*
 * Ties the confirm_recovery layout to typed, non-null references for its button, instruction text,
 * three EditText inputs and two TextInputLayout wrappers, so callers reach them without looking
 * views up themselves. Either inflate method creates the view tree and hands it to bind. bind
 * finds each required view under the root and builds the holder only if all of them are present.
 * The root must be a ScrollView, and scrollReg is that same root object rather than a child.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixsarel.superbill.R;

public final class ConfirmRecoveryBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind sets it to the same ScrollView that it also
   * stores in scrollReg.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnConfirmationChange;

  @NonNull
  public final TextView confirmChangeInstruction;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final LinearLayout reg;

  @NonNull
  public final EditText repeatNewPassword;

  @NonNull
  public final ScrollView scrollReg;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final TextInputLayout wrapperConfirmPassword;

  @NonNull
  public final TextInputLayout wrapperNewPassword;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ConfirmRecoveryBinding(@NonNull ScrollView rootView, @NonNull Button btnConfirmationChange,
      @NonNull TextView confirmChangeInstruction, @NonNull EditText newPassword,
      @NonNull LinearLayout reg, @NonNull EditText repeatNewPassword,
      @NonNull ScrollView scrollReg, @NonNull EditText verificationCode,
      @NonNull TextInputLayout wrapperConfirmPassword, @NonNull TextInputLayout wrapperNewPassword) {
    this.rootView = rootView;
    this.btnConfirmationChange = btnConfirmationChange;
    this.confirmChangeInstruction = confirmChangeInstruction;
    this.newPassword = newPassword;
    this.reg = reg;
    this.repeatNewPassword = repeatNewPassword;
    this.scrollReg = scrollReg;
    this.verificationCode = verificationCode;
    this.wrapperConfirmPassword = wrapperConfirmPassword;
    this.wrapperNewPassword = wrapperNewPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout
    // parameters and the tree is left detached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent build the root's layout parameters, and
    // it keeps inflate returning the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.confirm_recovery, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return below, so only the
    // first missing view in this order is reported even if several are absent.
    missingId: {
      id = R.id.btnConfirmationChange;
      Button btnConfirmationChange = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmationChange == null) {
        break missingId;
      }

      id = R.id.confirm_change_instruction;
      TextView confirmChangeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (confirmChangeInstruction == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.reg;
      LinearLayout reg = ViewBindings.findChildViewById(rootView, id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.repeat_new_password;
      EditText repeatNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPassword == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of any other type throws
      // ClassCastException at this point, before verification_code and the wrappers are checked.
      ScrollView scrollReg = (ScrollView) rootView;

      id = R.id.verification_code;
      EditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.wrapperConfirmPassword;
      TextInputLayout wrapperConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (wrapperConfirmPassword == null) {
        break missingId;
      }

      id = R.id.wrapperNewPassword;
      TextInputLayout wrapperNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNewPassword == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same object as scrollReg.
      return new ConfirmRecoveryBinding((ScrollView) rootView, btnConfirmationChange,
          confirmChangeInstruction, newPassword, reg, repeatNewPassword, scrollReg,
          verificationCode, wrapperConfirmPassword, wrapperNewPassword);
    }
    // For example, if new_password is missing, id still holds R.id.new_password when the block is
    // left, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
