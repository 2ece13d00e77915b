/*
 * Holds typed references to the views of the auto_payment layout, whose root is a RelativeLayout.
 * Among them are a PowerSpinnerView from the powerspinner library, two NestedScrollViews and a
 * Button. The inflate overloads build the view tree and call bind. bind checks thirteen child IDs
 * in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing one. autoPaymentRoot is not searched for: it is
 * the root view itself, so it and getRoot refer to the same object.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.ixsarel.superbill.R;

public final class AutoPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout autoPaymentRoot;

  @NonNull
  public final Button btnCreateAutoPayment;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView hintSelectDate;

  @NonNull
  public final TextView labelDaySelect;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rrprog;

  @NonNull
  public final NestedScrollView scrollTerms;

  @NonNull
  public final PowerSpinnerView spinnerDays;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView titleDescription;

  /**
   * Fourteen views plus the root; bind passes the same object as the first two arguments.
   */
  private AutoPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout autoPaymentRoot, @NonNull Button btnCreateAutoPayment,
      @NonNull TextView description, @NonNull ImageView hintSelectDate,
      @NonNull TextView labelDaySelect, @NonNull RelativeLayout load,
      @NonNull RelativeLayout loading, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rrprog,
      @NonNull NestedScrollView scrollTerms, @NonNull PowerSpinnerView spinnerDays,
      @NonNull TextView terms, @NonNull TextView titleDescription) {
    this.rootView = rootView;
    this.autoPaymentRoot = autoPaymentRoot;
    this.btnCreateAutoPayment = btnCreateAutoPayment;
    this.description = description;
    this.hintSelectDate = hintSelectDate;
    this.labelDaySelect = labelDaySelect;
    this.load = load;
    this.loading = loading;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rrprog = rrprog;
    this.scrollTerms = scrollTerms;
    this.spinnerDays = spinnerDays;
    this.terms = terms;
    this.titleDescription = titleDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static AutoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's root, so that bind can cast it. A requested attach
    // is done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoPaymentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error after the block names the exact missing view.
    int id;
    // The cast that produces autoPaymentRoot runs before any lookup. A root that is not a
    // RelativeLayout therefore fails with a ClassCastException rather than the missing-ID error.
    missingId: {
      // The root view itself serves as autoPaymentRoot
      RelativeLayout autoPaymentRoot = (RelativeLayout) rootView;

      id = R.id.btn_create_auto_payment;
      Button btnCreateAutoPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAutoPayment == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hint_select_date;
      ImageView hintSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (hintSelectDate == null) {
        break missingId;
      }

      id = R.id.label_day_select;
      TextView labelDaySelect = ViewBindings.findChildViewById(rootView, id);
      if (labelDaySelect == null) {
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

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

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

      id = R.id.scroll_terms;
      NestedScrollView scrollTerms = ViewBindings.findChildViewById(rootView, id);
      if (scrollTerms == null) {
        break missingId;
      }

      id = R.id.spinner_days;
      // findChildViewById is generic, so the PowerSpinnerView type comes from the assignment. A
      // view with this ID of another type would fail with a ClassCastException rather than be
      // reported as missing.
      PowerSpinnerView spinnerDays = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDays == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title_description;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; both casts apply to the same object.
      return new AutoPaymentBinding((RelativeLayout) rootView, autoPaymentRoot, btnCreateAutoPayment,
          description, hintSelectDate, labelDaySelect, load, loading, nestedScrollView,
          progressBar, rrprog, scrollTerms, spinnerDays, terms, titleDescription);
    }
    // Reached only through a break, with id holding the first ID in the order above that was not
    // found. For example, it holds R.id.terms when every earlier view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
