/*
 * Binds the legal_accruals_archive layout. The inflate overloads build the tree, and bind finds
 * five required children by ID under the root. The private constructor then stores them with the
 * root in final fields. Two of the children are PowerSpinnerView instances from the powerspinner
 * library, looked up the same way as the platform widgets. A layout missing any of the five cannot
 * produce a binding, and bind throws instead.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.ixsarel.superbill.R;

public final class LegalAccrualsArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelMonth;

  @NonNull
  public final TextView labelYear;

  @NonNull
  public final Button send;

  /**
   * Both spinner fields are typed PowerSpinnerView, so the layout entries behind spinner_month and
   * spinner_year must be that class or a subclass. Otherwise the assignment from findChildViewById
   * fails with a ClassCastException.
   */
  @NonNull
  public final PowerSpinnerView spinnerMonth;

  @NonNull
  public final PowerSpinnerView spinnerYear;

  private LegalAccrualsArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelMonth, @NonNull TextView labelYear, @NonNull Button send,
      @NonNull PowerSpinnerView spinnerMonth, @NonNull PowerSpinnerView spinnerYear) {
    this.rootView = rootView;
    this.labelMonth = labelMonth;
    this.labelYear = labelYear;
    this.send = send;
    this.spinnerMonth = spinnerMonth;
    this.spinnerYear = spinnerYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalAccrualsArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalAccrualsArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legal_accruals_archive, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // The inflate call above never attaches, so the root is added at most once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalAccrualsArchiveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.label_month;
      TextView labelMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelMonth == null) {
        break missingId;
      }

      id = R.id.label_year;
      TextView labelYear = ViewBindings.findChildViewById(rootView, id);
      if (labelYear == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.spinner_month;
      PowerSpinnerView spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      PowerSpinnerView spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      return new LegalAccrualsArchiveBinding((ConstraintLayout) rootView, labelMonth, labelYear,
          send, spinnerMonth, spinnerYear);
    }
    // This line is reached only through a break, with id set to the lookup that failed. The order
    // of lookups decides which ID is named when several are absent; label_month is checked first,
    // so it wins over the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
