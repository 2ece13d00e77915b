/*
 * Binds the views of the payment layout to typed fields. Most of these fields are buttons, labels
 * and loading views, plus an amount EditText and a ConstraintLayout Group. An inflate() overload
 * builds the tree and hands the root to bind(). bind() runs 22 child lookups and one cast of the
 * root, then passes everything to the private constructor. paymentRoot and getRoot() return the
 * same RelativeLayout. A missing child stops binding with a NullPointerException naming the first
 * absent id.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class PaymentBinding implements ViewBinding {
  /**
   * This is the same object that is exposed publicly as paymentRoot. Both are filled from the
   * single root view that bind() receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button btnActivateAutoPayment;

  @NonNull
  public final Button btnArchiveAccrualsAndPayments;

  @NonNull
  public final Button btnAutoPaymentHistory;

  @NonNull
  public final Button btnCancelAutoPayment;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Group groupPaymentProcessing;

  @NonNull
  public final ImageView hintActivateAutoPayment;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelGrn;

  @NonNull
  public final TextView labelGrnProcessing;

  @NonNull
  public final TextView labelLs;

  @NonNull
  public final TextView labelPayment;

  @NonNull
  public final TextView labelPaymentInProcessing;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView ls;

  @NonNull
  public final EditText payment;

  @NonNull
  public final TextView paymentInProccesing;

  /**
   * This field is not found by an id lookup. bind() fills it by casting the root itself, so it
   * always refers to the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout paymentRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rrprog;

  /**
   * Private, so a PaymentBinding exists only after bind() has found every child. The long argument
   * list has to stay in the same order as the call at the end of bind().
   */
  private PaymentBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull Button btnActivateAutoPayment, @NonNull Button btnArchiveAccrualsAndPayments,
      @NonNull Button btnAutoPaymentHistory, @NonNull Button btnCancelAutoPayment,
      @NonNull Button btnPay, @NonNull Group groupPaymentProcessing,
      @NonNull ImageView hintActivateAutoPayment, @NonNull ImageView imageView,
      @NonNull TextView labelAddress, @NonNull TextView labelGrn, @NonNull TextView labelGrnProcessing,
      @NonNull TextView labelLs, @NonNull TextView labelPayment,
      @NonNull TextView labelPaymentInProcessing, @NonNull RelativeLayout load,
      @NonNull RelativeLayout loading, @NonNull TextView ls, @NonNull EditText payment,
      @NonNull TextView paymentInProccesing, @NonNull RelativeLayout paymentRoot,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rrprog) {
    this.rootView = rootView;
    this.address = address;
    this.btnActivateAutoPayment = btnActivateAutoPayment;
    this.btnArchiveAccrualsAndPayments = btnArchiveAccrualsAndPayments;
    this.btnAutoPaymentHistory = btnAutoPaymentHistory;
    this.btnCancelAutoPayment = btnCancelAutoPayment;
    this.btnPay = btnPay;
    this.groupPaymentProcessing = groupPaymentProcessing;
    this.hintActivateAutoPayment = hintActivateAutoPayment;
    this.imageView = imageView;
    this.labelAddress = labelAddress;
    this.labelGrn = labelGrn;
    this.labelGrnProcessing = labelGrnProcessing;
    this.labelLs = labelLs;
    this.labelPayment = labelPayment;
    this.labelPaymentInProcessing = labelPaymentInProcessing;
    this.load = load;
    this.loading = loading;
    this.ls = ls;
    this.payment = payment;
    this.paymentInProccesing = paymentInProccesing;
    this.paymentRoot = paymentRoot;
    this.progressBar = progressBar;
    this.rrprog = rrprog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent to the inflater while passing false lets the root take layout parameters from
    // the container without being added to it yet.
    View root = inflater.inflate(R.layout.payment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup assigns id before it searches, so when a lookup comes back null and breaks out
    // of the block, id names exactly that view. The views after it are never searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_activate_auto_payment;
      Button btnActivateAutoPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateAutoPayment == null) {
        break missingId;
      }

      id = R.id.btn_archive_accruals_and_payments;
      Button btnArchiveAccrualsAndPayments = ViewBindings.findChildViewById(rootView, id);
      if (btnArchiveAccrualsAndPayments == null) {
        break missingId;
      }

      id = R.id.btn_auto_payment_history;
      Button btnAutoPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoPaymentHistory == null) {
        break missingId;
      }

      id = R.id.btn_cancel_auto_payment;
      Button btnCancelAutoPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAutoPayment == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.group_payment_processing;
      // The constraint-layout Group is checked the same way as the visible widgets, so a layout
      // without it fails binding.
      Group groupPaymentProcessing = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentProcessing == null) {
        break missingId;
      }

      id = R.id.hint_activate_auto_payment;
      ImageView hintActivateAutoPayment = ViewBindings.findChildViewById(rootView, id);
      if (hintActivateAutoPayment == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_grn;
      TextView labelGrn = ViewBindings.findChildViewById(rootView, id);
      if (labelGrn == null) {
        break missingId;
      }

      id = R.id.label_grn_processing;
      TextView labelGrnProcessing = ViewBindings.findChildViewById(rootView, id);
      if (labelGrnProcessing == null) {
        break missingId;
      }

      id = R.id.label_ls;
      TextView labelLs = ViewBindings.findChildViewById(rootView, id);
      if (labelLs == null) {
        break missingId;
      }

      id = R.id.label_payment;
      TextView labelPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelPayment == null) {
        break missingId;
      }

      id = R.id.label_payment_in_processing;
      TextView labelPaymentInProcessing = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentInProcessing == null) {
        break missingId;
      }

      id = R.id.load;
      RelativeLayout load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ls;
      TextView ls = ViewBindings.findChildViewById(rootView, id);
      if (ls == null) {
        break missingId;
      }

      id = R.id.payment;
      EditText payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      // The field and the id keep the spelling paymentInProccesing; renaming one side alone breaks
      // the lookup or the callers.
      id = R.id.payment_in_proccesing;
      TextView paymentInProccesing = ViewBindings.findChildViewById(rootView, id);
      if (paymentInProccesing == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException before progressBar and rrprog are ever checked.
      RelativeLayout paymentRoot = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rrprog;
      RelativeLayout rrprog = ViewBindings.findChildViewById(rootView, id);
      if (rrprog == null) {
        break missingId;
      }

      // rootView is cast again here, so the first and second-to-last constructor arguments are the
      // same view.
      return new PaymentBinding((RelativeLayout) rootView, address, btnActivateAutoPayment,
          btnArchiveAccrualsAndPayments, btnAutoPaymentHistory, btnCancelAutoPayment, btnPay,
          groupPaymentProcessing, hintActivateAutoPayment, imageView, labelAddress, labelGrn,
          labelGrnProcessing, labelLs, labelPayment, labelPaymentInProcessing, load, loading, ls,
          payment, paymentInProccesing, paymentRoot, progressBar, rrprog);
    }
    // Example: if btn_pay is absent, the first five lookups succeed, id is R.id.btn_pay at the
    // break, and the message ends in id/btn_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
