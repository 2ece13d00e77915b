/*
 * Ties the dialog_disconnection_for_debs layout to typed references for its body text, a Button
 * and an ImageButton. The inflate methods create the view tree and pass its root to bind, which
 * looks up the three views under it and throws if any is absent. The root must be a
 * ConstraintLayout.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class DialogDisconnectionForDebsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button btnSendReadStatus;

  @NonNull
  public final ImageButton btnShowDebtPdf;

  private DialogDisconnectionForDebsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull Button btnSendReadStatus,
      @NonNull ImageButton btnShowDebtPdf) {
    this.rootView = rootView;
    this.body = body;
    this.btnSendReadStatus = btnSendReadStatus;
    this.btnShowDebtPdf = btnShowDebtPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisconnectionForDebsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached and without parent-derived layout parameters, so the
    // caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisconnectionForDebsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind, while parent,
    // if given, still supplies layout parameters; attachment is done separately below.
    View root = inflater.inflate(R.layout.dialog_disconnection_for_debs, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisconnectionForDebsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order body, btn_send_read_status, btn_show_debt_pdf, and the first null
    // breaks out with id naming that view.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_send_read_status;
      Button btnSendReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReadStatus == null) {
        break missingId;
      }

      id = R.id.btn_show_debt_pdf;
      ImageButton btnShowDebtPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDebtPdf == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new DialogDisconnectionForDebsBinding((ConstraintLayout) rootView, body,
          btnSendReadStatus, btnShowDebtPdf);
    }
    // Reached only through a break; getResourceName turns the stored id into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
