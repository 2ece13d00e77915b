/*
 * Gives typed access to one table row built from the t layout, whose root is a TableRow. bind
 * looks up the month, source and three zone text views under the root in that order. The root
 * serves both as getRoot and as the row field. A missing text view ends bind with a
 * NullPointerException naming its id.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class TBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView month;

  /**
   * The same object as the private root, because bind assigns the cast root here rather than
   * looking it up.
   */
  @NonNull
  public final TableRow row;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView zone1;

  @NonNull
  public final TextView zone2;

  @NonNull
  public final TextView zone3;

  private TBinding(@NonNull TableRow rootView, @NonNull TextView month, @NonNull TableRow row,
      @NonNull TextView source, @NonNull TextView zone1, @NonNull TextView zone2,
      @NonNull TextView zone3) {
    this.rootView = rootView;
    this.month = month;
    this.row = row;
    this.source = source;
    this.zone1 = zone1;
    this.zone2 = zone2;
    this.zone3 = zone3;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens below, and
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // No lookup and no break: the root itself carries this id, so it is cast directly. id keeps
      // the month value, and the next assignment replaces it before it could be reported.
      TableRow row = (TableRow) rootView;

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.zone1;
      TextView zone1 = ViewBindings.findChildViewById(rootView, id);
      if (zone1 == null) {
        break missingId;
      }

      id = R.id.zone2;
      TextView zone2 = ViewBindings.findChildViewById(rootView, id);
      if (zone2 == null) {
        break missingId;
      }

      id = R.id.zone3;
      // Example: if only zone3 is missing, the month, source, zone1 and zone2 lookups succeed,
      // this one returns null, and the message names zone3.
      TextView zone3 = ViewBindings.findChildViewById(rootView, id);
      if (zone3 == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and row always refer to one
      // view.
      return new TBinding((TableRow) rootView, month, row, source, zone1, zone2, zone3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
