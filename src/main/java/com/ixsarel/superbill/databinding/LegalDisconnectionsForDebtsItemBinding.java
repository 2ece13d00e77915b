/*
 * Turns the legal_disconnections_for_debts_item layout into an object whose final fields point
 * straight at its views, so callers avoid repeated id lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each of the twenty child views by id in a fixed
 * order and calls the private constructor only when all of them were found. A binding therefore
 * never holds a missing view, and it keeps the root and its children for as long as the caller
 * keeps the instance.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsarel.superbill.R;

/**
 * Each field is final and set once in the constructor, so an instance always refers to the views
 * of the one tree it was bound from.
 */
public final class LegalDisconnectionsForDebtsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrears;

  @NonNull
  public final MaterialButton btnShowDebtPdf;

  @NonNull
  public final TextView currentArrears;

  @NonNull
  public final TextView dateOfDisconnection;

  @NonNull
  public final TextView deliveryToAPersonalAccount;

  /**
   * A ConstraintLayout Guideline only positions other views and is not drawn, but bind still
   * requires it, so a layout without it fails like any other missing view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView labelArrears;

  @NonNull
  public final TextView labelArrearsUnit;

  @NonNull
  public final TextView labelCurrentArrears;

  @NonNull
  public final TextView labelCurrentArrearsUnit;

  @NonNull
  public final TextView labelDateOfDisconnection;

  @NonNull
  public final TextView labelDeliveryToAPersonalAccount;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final TextView labelPeriodArrears;

  @NonNull
  public final TextView labelRequestStatus;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView periodArrears;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final ImageView signStatusImage;

  @NonNull
  public final TextView signStatusText;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private LegalDisconnectionsForDebtsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrears, @NonNull MaterialButton btnShowDebtPdf,
      @NonNull TextView currentArrears, @NonNull TextView dateOfDisconnection,
      @NonNull TextView deliveryToAPersonalAccount, @NonNull Guideline guideline,
      @NonNull TextView labelArrears, @NonNull TextView labelArrearsUnit,
      @NonNull TextView labelCurrentArrears, @NonNull TextView labelCurrentArrearsUnit,
      @NonNull TextView labelDateOfDisconnection, @NonNull TextView labelDeliveryToAPersonalAccount,
      @NonNull TextView labelNumber, @NonNull TextView labelPeriodArrears,
      @NonNull TextView labelRequestStatus, @NonNull TextView number,
      @NonNull TextView periodArrears, @NonNull TextView requestStatus,
      @NonNull ImageView signStatusImage, @NonNull TextView signStatusText) {
    this.rootView = rootView;
    this.arrears = arrears;
    this.btnShowDebtPdf = btnShowDebtPdf;
    this.currentArrears = currentArrears;
    this.dateOfDisconnection = dateOfDisconnection;
    this.deliveryToAPersonalAccount = deliveryToAPersonalAccount;
    this.guideline = guideline;
    this.labelArrears = labelArrears;
    this.labelArrearsUnit = labelArrearsUnit;
    this.labelCurrentArrears = labelCurrentArrears;
    this.labelCurrentArrearsUnit = labelCurrentArrearsUnit;
    this.labelDateOfDisconnection = labelDateOfDisconnection;
    this.labelDeliveryToAPersonalAccount = labelDeliveryToAPersonalAccount;
    this.labelNumber = labelNumber;
    this.labelPeriodArrears = labelPeriodArrears;
    this.labelRequestStatus = labelRequestStatus;
    this.number = number;
    this.periodArrears = periodArrears;
    this.requestStatus = requestStatus;
    this.signStatusImage = signStatusImage;
    this.signStatusText = signStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument, which is the top of the bound
    // tree.
    return rootView;
  }

  @NonNull
  public static LegalDisconnectionsForDebtsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalDisconnectionsForDebtsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent only
    // supplies layout params for the root. Attaching happens below, so the View returned here is
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.legal_disconnections_for_debts_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Inflation and direct binding share this one null-checking path, so an inflated layout
    // missing a view fails the same way.
    return bind(root);
  }

  @NonNull
  public static LegalDisconnectionsForDebtsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if arrears and btn_show_debt_pdf are found but current_arrears is not,
    // id holds R.id.current_arrears when control leaves the block, and the later lookups never
    // run.
    missingId: {
      id = R.id.arrears;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // rootView is not a ViewGroup or when no child tree holds the id.
      TextView arrears = ViewBindings.findChildViewById(rootView, id);
      if (arrears == null) {
        break missingId;
      }

      id = R.id.btn_show_debt_pdf;
      // The generic lookup is cast to the declared type on assignment, so a view with this id that
      // is not a MaterialButton throws ClassCastException here and never reaches the null check.
      MaterialButton btnShowDebtPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDebtPdf == null) {
        break missingId;
      }

      id = R.id.current_arrears;
      TextView currentArrears = ViewBindings.findChildViewById(rootView, id);
      if (currentArrears == null) {
        break missingId;
      }

      id = R.id.date_of_disconnection;
      TextView dateOfDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (dateOfDisconnection == null) {
        break missingId;
      }

      id = R.id.delivery_to_a_personal_account;
      TextView deliveryToAPersonalAccount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToAPersonalAccount == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.label_arrears;
      TextView labelArrears = ViewBindings.findChildViewById(rootView, id);
      if (labelArrears == null) {
        break missingId;
      }

      id = R.id.label_arrears_unit;
      TextView labelArrearsUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelArrearsUnit == null) {
        break missingId;
      }

      id = R.id.label_current_arrears;
      TextView labelCurrentArrears = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentArrears == null) {
        break missingId;
      }

      id = R.id.label_current_arrears_unit;
      TextView labelCurrentArrearsUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentArrearsUnit == null) {
        break missingId;
      }

      id = R.id.label_date_of_disconnection;
      TextView labelDateOfDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfDisconnection == null) {
        break missingId;
      }

      id = R.id.label_delivery_to_a_personal_account;
      TextView labelDeliveryToAPersonalAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryToAPersonalAccount == null) {
        break missingId;
      }

      id = R.id.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.id.label_period_arrears;
      TextView labelPeriodArrears = ViewBindings.findChildViewById(rootView, id);
      if (labelPeriodArrears == null) {
        break missingId;
      }

      id = R.id.label_request_status;
      TextView labelRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelRequestStatus == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.period_arrears;
      TextView periodArrears = ViewBindings.findChildViewById(rootView, id);
      if (periodArrears == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.sign_status_image;
      ImageView signStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (signStatusImage == null) {
        break missingId;
      }

      id = R.id.sign_status_text;
      TextView signStatusText = ViewBindings.findChildViewById(rootView, id);
      if (signStatusText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the view passed to bind
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new LegalDisconnectionsForDebtsItemBinding((ConstraintLayout) rootView, arrears,
          btnShowDebtPdf, currentArrears, dateOfDisconnection, deliveryToAPersonalAccount,
          guideline, labelArrears, labelArrearsUnit, labelCurrentArrears, labelCurrentArrearsUnit,
          labelDateOfDisconnection, labelDeliveryToAPersonalAccount, labelNumber, labelPeriodArrears,
          labelRequestStatus, number, periodArrears, requestStatus, signStatusImage, signStatusText);
    }
    // Turns the numeric id left by the break into its full resource name, so the message names the
    // missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no caller ever gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
