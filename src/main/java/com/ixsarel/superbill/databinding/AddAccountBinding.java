/*
 * Holds typed references to the views of the add_account layout, so callers can reach its button,
 * checkboxes, text inputs, labels, loading containers and three PowerSpinnerView pickers without
 * doing their own id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves every required id in a fixed order and hands the results to the private
 * constructor. A binding exists only when all twenty-three child views were found; otherwise bind
 * throws before any object is made.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.ixsarel.superbill.R;

/**
 * Instances come only from bind, because the constructor is private, and every reference is final
 * for the life of the binding.
 */
public final class AddAccountBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as a LinearLayout because bind casts it to that type;
   * getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final CheckBox checkBoxEmail;

  @NonNull
  public final CheckBox checkBoxTelegram;

  @NonNull
  public final CheckBox checkBoxViber;

  @NonNull
  public final EditText inputEic;

  @NonNull
  public final EditText inputLs;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelCheckboxSendEmail;

  @NonNull
  public final TextView labelCheckboxSendTelegram;

  @NonNull
  public final TextView labelCheckboxSendViber;

  @NonNull
  public final TextView labelEic;

  @NonNull
  public final TextView labelLs;

  @NonNull
  public final TextView labelOsr;

  @NonNull
  public final AppCompatTextView labelProvider;

  @NonNull
  public final TextView labelRegion;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rrprog;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final PowerSpinnerView spinner;

  @NonNull
  public final PowerSpinnerView spinnerOsr;

  @NonNull
  public final PowerSpinnerView spinnerProvider;

  /**
   * Stores the references exactly as bind found them and does no checks of its own. It relies on
   * bind throwing before this call whenever any lookup fails.
   */
  private AddAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull CheckBox checkBoxEmail, @NonNull CheckBox checkBoxTelegram,
      @NonNull CheckBox checkBoxViber, @NonNull EditText inputEic, @NonNull EditText inputLs,
      @NonNull TextView label, @NonNull TextView labelCheckboxSendEmail,
      @NonNull TextView labelCheckboxSendTelegram, @NonNull TextView labelCheckboxSendViber,
      @NonNull TextView labelEic, @NonNull TextView labelLs, @NonNull TextView labelOsr,
      @NonNull AppCompatTextView labelProvider, @NonNull TextView labelRegion,
      @NonNull RelativeLayout load, @NonNull RelativeLayout loading,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rrprog, @NonNull ScrollView scroll,
      @NonNull PowerSpinnerView spinner, @NonNull PowerSpinnerView spinnerOsr,
      @NonNull PowerSpinnerView spinnerProvider) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.checkBoxEmail = checkBoxEmail;
    this.checkBoxTelegram = checkBoxTelegram;
    this.checkBoxViber = checkBoxViber;
    this.inputEic = inputEic;
    this.inputLs = inputLs;
    this.label = label;
    this.labelCheckboxSendEmail = labelCheckboxSendEmail;
    this.labelCheckboxSendTelegram = labelCheckboxSendTelegram;
    this.labelCheckboxSendViber = labelCheckboxSendViber;
    this.labelEic = labelEic;
    this.labelLs = labelLs;
    this.labelOsr = labelOsr;
    this.labelProvider = labelProvider;
    this.labelRegion = labelRegion;
    this.load = load;
    this.loading = loading;
    this.progressBar = progressBar;
    this.rrprog = rrprog;
    this.scroll = scroll;
    this.spinner = spinner;
    this.spinnerOsr = spinnerOsr;
    this.spinnerProvider = spinnerProvider;
  }

  /**
   * Returns the same root object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there is nothing to supply layout parameters to the root, and the view is
   * left unattached for the caller to place.
   */
  @NonNull
  public static AddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout parameters for that root, and the view is
    // added by hand below.
    View root = inflater.inflate(R.layout.add_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException. The root is appended after the parent's existing children.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a failed lookup throws while the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Checks the ids in field order and builds the binding only if all are present. For example, if
   * input_eic and spinner are both missing, id still holds R.id.input_eic when the block is left,
   * so only that one is reported. rootView must be a LinearLayout, or the cast at the end throws
   * ClassCastException even after every lookup succeeded.
   */
  @NonNull
  public static AddAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.checkBox_email;
      CheckBox checkBoxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEmail == null) {
        break missingId;
      }

      id = R.id.checkBox_telegram;
      CheckBox checkBoxTelegram = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTelegram == null) {
        break missingId;
      }

      id = R.id.checkBox_viber;
      CheckBox checkBoxViber = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxViber == null) {
        break missingId;
      }

      id = R.id.input_eic;
      EditText inputEic = ViewBindings.findChildViewById(rootView, id);
      if (inputEic == null) {
        break missingId;
      }

      id = R.id.input_ls;
      EditText inputLs = ViewBindings.findChildViewById(rootView, id);
      if (inputLs == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_checkbox_send_email;
      TextView labelCheckboxSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelCheckboxSendEmail == null) {
        break missingId;
      }

      id = R.id.label_checkbox_send_telegram;
      TextView labelCheckboxSendTelegram = ViewBindings.findChildViewById(rootView, id);
      if (labelCheckboxSendTelegram == null) {
        break missingId;
      }

      id = R.id.label_checkbox_send_viber;
      TextView labelCheckboxSendViber = ViewBindings.findChildViewById(rootView, id);
      if (labelCheckboxSendViber == null) {
        break missingId;
      }

      id = R.id.label_eic;
      TextView labelEic = ViewBindings.findChildViewById(rootView, id);
      if (labelEic == null) {
        break missingId;
      }

      id = R.id.label_ls;
      TextView labelLs = ViewBindings.findChildViewById(rootView, id);
      if (labelLs == null) {
        break missingId;
      }

      id = R.id.label_osr;
      TextView labelOsr = ViewBindings.findChildViewById(rootView, id);
      if (labelOsr == null) {
        break missingId;
      }

      id = R.id.label_provider;
      // findChildViewById is generic, so the declared type here decides the cast. A view with this
      // id that is not an AppCompatTextView would fail with ClassCastException at this assignment.
      AppCompatTextView labelProvider = ViewBindings.findChildViewById(rootView, id);
      if (labelProvider == null) {
        break missingId;
      }

      id = R.id.label_region;
      TextView labelRegion = ViewBindings.findChildViewById(rootView, id);
      if (labelRegion == null) {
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

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner;
      PowerSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_osr;
      PowerSpinnerView spinnerOsr = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOsr == null) {
        break missingId;
      }

      id = R.id.spinner_provider;
      PowerSpinnerView spinnerProvider = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvider == null) {
        break missingId;
      }

      return new AddAccountBinding((LinearLayout) rootView, btnEnter, checkBoxEmail, checkBoxTelegram,
          checkBoxViber, inputEic, inputLs, label, labelCheckboxSendEmail, labelCheckboxSendTelegram,
          labelCheckboxSendViber, labelEic, labelLs, labelOsr, labelProvider, labelRegion, load,
          loading, progressBar, rrprog, scroll, spinner, spinnerOsr, spinnerProvider);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns that id into its package:type/entry form, ending for instance in
    // id/spinner_osr, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
