/*
 * Gives typed access to the three views of the legal_account_activation layout under its
 * ConstraintLayout root. inflate builds the layout and hands its root to bind, which finds each
 * view by id and throws if one is absent, so a built instance always holds all of them.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class LegalAccountActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmationLegal;

  @NonNull
  public final TextView confirmChangeInstruction;

  @NonNull
  public final EditText verificationCode;

  private LegalAccountActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmationLegal, @NonNull TextView confirmChangeInstruction,
      @NonNull EditText verificationCode) {
    this.rootView = rootView;
    this.btnConfirmationLegal = btnConfirmationLegal;
    this.confirmChangeInstruction = confirmChangeInstruction;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalAccountActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalAccountActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legal_account_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with views for all three ids, checked in this order:
   * button first, then instruction text, then code field.
   */
  @NonNull
  public static LegalAccountActivationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnConfirmationLegal;
      Button btnConfirmationLegal = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmationLegal == null) {
        break missingId;
      }

      id = R.id.confirm_change_instruction;
      TextView confirmChangeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (confirmChangeInstruction == null) {
        break missingId;
      }

      id = R.id.verification_code;
      // Assigning to EditText casts the found view, so a plain TextView under verification_code
      // fails with ClassCastException, not the missing-view error.
      EditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new LegalAccountActivationBinding((ConstraintLayout) rootView, btnConfirmationLegal,
          confirmChangeInstruction, verificationCode);
    }
    // Example: if only verification_code is absent, the break leaves id at R.id.verification_code
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
