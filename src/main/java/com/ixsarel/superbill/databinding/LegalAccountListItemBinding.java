/*
 * Binds the legal_account_list_item layout to typed fields. Either inflate overload builds the
 * view tree from that layout and hands its root to bind. bind resolves six required children by ID
 * and passes them with the root to the private constructor. Every field is final and set once, and
 * the binding keeps no other state. Callers get either all the views or a NullPointerException
 * naming the first absent ID.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class LegalAccountListItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the root
   * to ConstraintLayout, so a layout with another root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView checkoutDayLabel;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout llLs;

  @NonNull
  public final TextView ls;

  @NonNull
  public final TextView name;

  private LegalAccountListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView checkoutDayLabel, @NonNull LinearLayout item,
      @NonNull LinearLayout llLs, @NonNull TextView ls, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.checkoutDayLabel = checkoutDayLabel;
    this.item = item;
    this.llLs = llLs;
    this.ls = ls;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, and nothing is
    // attached; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. Adding is done separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.legal_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalAccountListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.checkout_day_label;
      TextView checkoutDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDayLabel == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.ll_ls;
      LinearLayout llLs = ViewBindings.findChildViewById(rootView, id);
      if (llLs == null) {
        break missingId;
      }

      id = R.id.ls;
      TextView ls = ViewBindings.findChildViewById(rootView, id);
      if (ls == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new LegalAccountListItemBinding((ConstraintLayout) rootView, address,
          checkoutDayLabel, item, llLs, ls, name);
    }
    // id still holds the lookup that failed, so a missing address child yields a message ending in
    // com.ixsarel.superbill:id/address. Views found before the failure are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
