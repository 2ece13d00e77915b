/*
 * Wraps the auto_payment_history layout, a ScrollView root holding one TableLayout, and exposes
 * that table. The inflate overloads build the tree and pass it to bind. bind requires the table's
 * ID to be present and otherwise throws a NullPointerException naming it.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class AutoPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TableLayout tableAutoPaymentHistory;

  private AutoPaymentHistoryBinding(@NonNull ScrollView rootView,
      @NonNull TableLayout tableAutoPaymentHistory) {
    this.rootView = rootView;
    this.tableAutoPaymentHistory = tableAutoPaymentHistory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps root as the ScrollView that bind casts.
    // Attaching, if asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, this is the only ID the error can name.
      id = R.id.table_auto_payment_history;
      TableLayout tableAutoPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tableAutoPaymentHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new AutoPaymentHistoryBinding((ScrollView) rootView, tableAutoPaymentHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
