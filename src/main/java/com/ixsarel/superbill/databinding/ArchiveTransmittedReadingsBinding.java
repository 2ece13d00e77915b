/*
 * Holds typed references to the archive_transmitted_readings layout: a ScrollView root with an
 * address text, year labels, a PowerSpinnerView and one TableLayout. The inflate overloads feed
 * the inflated root to bind. bind resolves six required ids in order, then either builds the
 * binding or throws with the name of the first missing one.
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

public final class ArchiveTransmittedReadingsBinding implements ViewBinding {
  /**
   * bind casts its argument to ScrollView, so the root is stored and returned with that type.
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
  public final TableLayout table;

  private ArchiveTransmittedReadingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView address, @NonNull TextView labelAddress,
      @NonNull TextView labelSelectYear, @NonNull TextView labelYear,
      @NonNull PowerSpinnerView spinner, @NonNull TableLayout table) {
    this.rootView = rootView;
    this.address = address;
    this.labelAddress = labelAddress;
    this.labelSelectYear = labelSelectYear;
    this.labelYear = labelYear;
    this.spinner = spinner;
    this.table = table;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveTransmittedReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveTransmittedReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.archive_transmitted_readings, parent, false);
    // Attaching happens only on request and needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups, checked in this order. The first null sets the reported id; later ids are not
   * checked after a break.
   */
  @NonNull
  public static ArchiveTransmittedReadingsBinding bind(@NonNull View rootView) {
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

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind was given a root of another type.
      return new ArchiveTransmittedReadingsBinding((ScrollView) rootView, address, labelAddress,
          labelSelectYear, labelYear, spinner, table);
    }
    // Builds the message from the resource name of the failing id, ending for example in id/table
    // when the table is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
