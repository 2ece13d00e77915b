/*
 * Binds the legal_accruals_history_item layout, exposing twenty child views: one Button, one
 * ImageView, one Guideline and seventeen TextView fields. inflate builds the tree from that layout
 * and delegates to bind. bind looks up the twenty children one after another, in alphabetical
 * order of their IDs, and passes them with the root to the private constructor. Values and labels
 * come in pairs such as kwt and labelKwt, but this binding only holds the views. Setting their
 * text and handling clicks on btnOpenAccrual are not done here.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class LegalAccrualsHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrears;

  /**
   * The only Button bound here. This class attaches no listener, so any click handling must be set
   * on this field by whoever holds the binding.
   */
  @NonNull
  public final Button btnOpenAccrual;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView grn;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing. bind
   * still requires it like any visible child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView kwt;

  @NonNull
  public final TextView labelArrears;

  /**
   * Each unit label sits beside its label as a separate required TextView. If any of the four unit
   * labels is missing from the layout, bind fails.
   */
  @NonNull
  public final TextView labelArrearsUnit;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelGrn;

  @NonNull
  public final TextView labelGrnUnit;

  @NonNull
  public final TextView labelKwt;

  @NonNull
  public final TextView labelKwtUnit;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final TextView labelTariff;

  @NonNull
  public final TextView labelTariffUnit;

  @NonNull
  public final TextView number;

  /**
   * signStatusImage and signStatusText are separate views, and the binding does nothing to keep
   * them consistent with each other.
   */
  @NonNull
  public final ImageView signStatusImage;

  @NonNull
  public final TextView signStatusText;

  @NonNull
  public final TextView tariff;

  /**
   * The twenty-one parameters are in the same order as the fields. Because most share the TextView
   * type, swapping two arguments here or in the call from bind would still compile and silently
   * bind the wrong views.
   */
  private LegalAccrualsHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrears, @NonNull Button btnOpenAccrual, @NonNull TextView date,
      @NonNull TextView grn, @NonNull Guideline guideline, @NonNull TextView kwt,
      @NonNull TextView labelArrears, @NonNull TextView labelArrearsUnit,
      @NonNull TextView labelDate, @NonNull TextView labelGrn, @NonNull TextView labelGrnUnit,
      @NonNull TextView labelKwt, @NonNull TextView labelKwtUnit, @NonNull TextView labelNumber,
      @NonNull TextView labelTariff, @NonNull TextView labelTariffUnit, @NonNull TextView number,
      @NonNull ImageView signStatusImage, @NonNull TextView signStatusText,
      @NonNull TextView tariff) {
    this.rootView = rootView;
    this.arrears = arrears;
    this.btnOpenAccrual = btnOpenAccrual;
    this.date = date;
    this.grn = grn;
    this.guideline = guideline;
    this.kwt = kwt;
    this.labelArrears = labelArrears;
    this.labelArrearsUnit = labelArrearsUnit;
    this.labelDate = labelDate;
    this.labelGrn = labelGrn;
    this.labelGrnUnit = labelGrnUnit;
    this.labelKwt = labelKwt;
    this.labelKwtUnit = labelKwtUnit;
    this.labelNumber = labelNumber;
    this.labelTariff = labelTariff;
    this.labelTariffUnit = labelTariffUnit;
    this.number = number;
    this.signStatusImage = signStatusImage;
    this.signStatusText = signStatusText;
    this.tariff = tariff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalAccrualsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout parameters; the caller adds getRoot to a
    // parent if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalAccrualsHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters for the inflated root without attaching it. Attaching
    // happens next, only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.legal_accruals_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalAccrualsHistoryItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block and is reported.
    int id;
    // missingId labels a block, not a loop, so each break jumps straight past the return to the
    // error path. The later String with the same name is legal because labels and local variables
    // occupy separate namespaces.
    missingId: {
      id = R.id.arrears;
      TextView arrears = ViewBindings.findChildViewById(rootView, id);
      if (arrears == null) {
        break missingId;
      }

      id = R.id.btn_open_accrual;
      Button btnOpenAccrual = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAccrual == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.grn;
      TextView grn = ViewBindings.findChildViewById(rootView, id);
      if (grn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.kwt;
      TextView kwt = ViewBindings.findChildViewById(rootView, id);
      if (kwt == null) {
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

      id = R.id.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.label_grn;
      TextView labelGrn = ViewBindings.findChildViewById(rootView, id);
      if (labelGrn == null) {
        break missingId;
      }

      id = R.id.label_grn_unit;
      TextView labelGrnUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelGrnUnit == null) {
        break missingId;
      }

      id = R.id.label_kwt;
      TextView labelKwt = ViewBindings.findChildViewById(rootView, id);
      if (labelKwt == null) {
        break missingId;
      }

      id = R.id.label_kwt_unit;
      TextView labelKwtUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelKwtUnit == null) {
        break missingId;
      }

      id = R.id.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.id.label_tariff;
      TextView labelTariff = ViewBindings.findChildViewById(rootView, id);
      if (labelTariff == null) {
        break missingId;
      }

      id = R.id.label_tariff_unit;
      TextView labelTariffUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelTariffUnit == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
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

      id = R.id.tariff;
      TextView tariff = ViewBindings.findChildViewById(rootView, id);
      if (tariff == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast then assumes the root
      // itself is a ConstraintLayout, matching getRoot's return type.
      return new LegalAccrualsHistoryItemBinding((ConstraintLayout) rootView, arrears,
          btnOpenAccrual, date, grn, guideline, kwt, labelArrears, labelArrearsUnit, labelDate,
          labelGrn, labelGrnUnit, labelKwt, labelKwtUnit, labelNumber, labelTariff, labelTariffUnit,
          number, signStatusImage, signStatusText, tariff);
    }
    // id holds the first failed lookup in the order above. If both tariff and arrears were absent,
    // only arrears is named because it is checked first, giving a message ending in id/arrears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
