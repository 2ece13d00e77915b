/*
 * Holds typed references to the sixteen required child views of the add_appeals layout: address
 * and date texts, an appeal-type spinner, a masked mobile input, a free-text input, labels,
 * loading containers and the scroll view. The inflate overloads build the tree and delegate to
 * bind. bind finds each id in turn and either passes all of them to the private constructor or
 * throws, naming the first absent id.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.ixsarel.superbill.R;

public final class AddAppealsBinding implements ViewBinding {
  /**
   * Root kept as a LinearLayout because bind casts the incoming view to that type before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final PowerSpinnerView appealsType;

  @NonNull
  public final Button btnAddAppeal;

  @NonNull
  public final TextView date;

  /**
   * Typed as MaskedEditText from its own library, so the view with id input_mobile must be that
   * class or a subclass for bind's lookup to succeed.
   */
  @NonNull
  public final MaskedEditText inputMobile;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelMobile;

  @NonNull
  public final TextView labelRegion;

  @NonNull
  public final TextView labelText;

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

  /**
   * Plain field assignment; non-null arguments are guaranteed by bind, the only caller.
   */
  private AddAppealsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull PowerSpinnerView appealsType, @NonNull Button btnAddAppeal, @NonNull TextView date,
      @NonNull MaskedEditText inputMobile, @NonNull EditText inputText,
      @NonNull TextView labelAddress, @NonNull TextView labelDate, @NonNull TextView labelMobile,
      @NonNull TextView labelRegion, @NonNull TextView labelText, @NonNull RelativeLayout load,
      @NonNull RelativeLayout loading, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rrprog, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.address = address;
    this.appealsType = appealsType;
    this.btnAddAppeal = btnAddAppeal;
    this.date = date;
    this.inputMobile = inputMobile;
    this.inputText = inputText;
    this.labelAddress = labelAddress;
    this.labelDate = labelDate;
    this.labelMobile = labelMobile;
    this.labelRegion = labelRegion;
    this.labelText = labelText;
    this.load = load;
    this.loading = loading;
    this.progressBar = progressBar;
    this.rrprog = rrprog;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAppealsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAppealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. If it
    // returned the parent instead, bind would look up ids under the parent and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.add_appeals, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first null leaves the block with id set to that view's
   * id. rootView that is not a LinearLayout passes all lookups but fails at the cast in the
   * return.
   */
  @NonNull
  public static AddAppealsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appeals_type;
      PowerSpinnerView appealsType = ViewBindings.findChildViewById(rootView, id);
      if (appealsType == null) {
        break missingId;
      }

      id = R.id.btn_add_appeal;
      Button btnAddAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAppeal == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      // The generic lookup casts to whatever type the left side declares, so a view of another
      // class with this id raises ClassCastException rather than reaching the missing-view path.
      MaskedEditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.label_mobile;
      TextView labelMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelMobile == null) {
        break missingId;
      }

      id = R.id.label_region;
      TextView labelRegion = ViewBindings.findChildViewById(rootView, id);
      if (labelRegion == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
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

      // Only reached after all sixteen lookups returned non-null views.
      return new AddAppealsBinding((LinearLayout) rootView, address, appealsType, btnAddAppeal,
          date, inputMobile, inputText, labelAddress, labelDate, labelMobile, labelRegion,
          labelText, load, loading, progressBar, rrprog, scroll);
    }
    // id is the failing resource id, converted to its full package:type/entry name so the message
    // points at the exact entry, such as one ending in id/input_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
