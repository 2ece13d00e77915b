/*
 * Holds typed references to the archive_accruals_and_payments layout, whose root is a ScrollView.
 * It exposes an address text, year labels, a PowerSpinnerView and three TableLayouts. inflate
 * builds the tree and passes its root to bind. bind fetches the eight required child views in
 * order and throws for the first one absent.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.ixsarel.superbill.R;

public final class ArchiveAccrualsAndPaymentsBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the passed root to that type, so getRoot returns a
   * ScrollView, not a LinearLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelSelectYear;

  @NonNull
  public final TextView labelYear;

  @NonNull
  public final PowerSpinnerView spinner;

  @NonNull
  public final TableLayout tableAccruals;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableLayout tablePayments;

  private ArchiveAccrualsAndPaymentsBinding(@NonNull ScrollView rootView, @NonNull TextView address,
      @NonNull TextView labelAddress, @NonNull TextView labelSelectYear,
      @NonNull TextView labelYear, @NonNull PowerSpinnerView spinner,
      @NonNull TableLayout tableAccruals, @NonNull TableLayout tableLayout,
      @NonNull TableLayout tablePayments) {
    this.rootView = rootView;
    this.address = address;
    this.labelAddress = labelAddress;
    this.labelSelectYear = labelSelectYear;
    this.labelYear = labelYear;
    this.spinner = spinner;
    this.tableAccruals = tableAccruals;
    this.tableLayout = tableLayout;
    this.tablePayments = tablePayments;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveAccrualsAndPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveAccrualsAndPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching, when asked, happens separately below.
    View root = inflater.inflate(R.layout.archive_accruals_and_payments, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root goes after any existing
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups stop at the first missing id. If, say, spinner and table_payments are both
   * absent, id ends as R.id.spinner and only that name appears in the message. A root that is not
   * a ScrollView throws ClassCastException in the return even when all views are found.
   */
  @NonNull
  public static ArchiveAccrualsAndPaymentsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_select_year;
      TextView labelSelectYear = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectYear == null) {
        break missingId;
      }

      id = R.id.label_year;
      TextView labelYear = ViewBindings.findChildViewById(rootView, id);
      if (labelYear == null) {
        break missingId;
      }

      id = R.id.spinner;
      PowerSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.table_accruals;
      TableLayout tableAccruals = ViewBindings.findChildViewById(rootView, id);
      if (tableAccruals == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.table_payments;
      TableLayout tablePayments = ViewBindings.findChildViewById(rootView, id);
      if (tablePayments == null) {
        break missingId;
      }

      // Every lookup succeeded, so all table and label references passed on are non-null.
      return new ArchiveAccrualsAndPaymentsBinding((ScrollView) rootView, address, labelAddress,
          labelSelectYear, labelYear, spinner, tableAccruals, tableLayout, tablePayments);
    }
    // getResourceName expands the id of the first missing view into its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
