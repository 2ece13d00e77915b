/*
 * Holds typed references to the views of the general_information_legal layout so callers can reach
 * them without their own id lookups. Callers get an instance from one of the inflate overloads,
 * which inflate the layout and hand its root to bind, or by calling bind directly on a root they
 * already have. bind looks up every required child by id in a fixed order and throws on the first
 * one it cannot find. Only when all are found does it pass them to the private constructor. Once
 * built, the binding just keeps these references in final fields and sets no text, adapters or
 * listeners itself.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davidmiguel.multistateswitch.MultiStateSwitch;
import com.ixsarel.superbill.R;

public final class GeneralInformationLegalBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, the same object passed to bind and cast to LinearLayout
   * there; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds one descendant of the root, found by the matching R.id in bind.
   * All are final and assigned once in the constructor. None is ever null in a built instance,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView checkoutDay;

  @NonNull
  public final TextView contractNumber;

  /**
   * Holds only the container view; placing or finding a fragment inside it goes through a
   * FragmentManager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView frag;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView kontokorentnyyRakhunok;

  @NonNull
  public final TextView labelCheckoutDay;

  @NonNull
  public final TextView labelContractNumber;

  @NonNull
  public final TextView labelEmergencyShutdown;

  @NonNull
  public final TextView labelKontokorentnyyRakhunok;

  @NonNull
  public final TextView labelLegalAddress;

  @NonNull
  public final TextView labelLegalCode;

  @NonNull
  public final TextView labelLegalContractDate;

  @NonNull
  public final TextView labelLegalFormOfPayment;

  @NonNull
  public final TextView labelLegalName;

  @NonNull
  public final TextView labelLegalPersonalAccountNumber;

  @NonNull
  public final TextView labelLegalPhysicalAddress;

  @NonNull
  public final TextView labelScheduledShutdown;

  @NonNull
  public final TextView legalAddress;

  @NonNull
  public final TextView legalCode;

  @NonNull
  public final TextView legalContractDate;

  @NonNull
  public final TextView legalFormOfPayment;

  @NonNull
  public final TextView legalName;

  @NonNull
  public final TextView legalPersonalAccountNumber;

  @NonNull
  public final TextView legalPhysicalAddress;

  /**
   * This class gives the list no adapter, so items appear only once the caller supplies one, and a
   * layout manager too unless the layout declares it.
   */
  @NonNull
  public final RecyclerView listEmergencyShutdown;

  @NonNull
  public final RecyclerView listScheduledShutdown;

  @NonNull
  public final LinearLayout llAbbreviationExplain;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView osrAbbreviation;

  @NonNull
  public final TextView osrAbbreviationExplain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rrprog;

  /**
   * Switch widget from an external library; this binding only stores the reference and registers
   * no state-change listener.
   */
  @NonNull
  public final MultiStateSwitch stickySwitch;

  @NonNull
  public final TextView valueEmergencyShutdown;

  @NonNull
  public final TextView valueScheduledShutdown;

  /**
   * Private, so bind is the only way to build an instance, which is what guarantees every field is
   * non-null. Parameters are taken in field declaration order, and bind must pass its arguments in
   * that same order.
   */
  private GeneralInformationLegalBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView checkoutDay, @NonNull TextView contractNumber,
      @NonNull FragmentContainerView frag, @NonNull Guideline guideline,
      @NonNull TextView kontokorentnyyRakhunok, @NonNull TextView labelCheckoutDay,
      @NonNull TextView labelContractNumber, @NonNull TextView labelEmergencyShutdown,
      @NonNull TextView labelKontokorentnyyRakhunok, @NonNull TextView labelLegalAddress,
      @NonNull TextView labelLegalCode, @NonNull TextView labelLegalContractDate,
      @NonNull TextView labelLegalFormOfPayment, @NonNull TextView labelLegalName,
      @NonNull TextView labelLegalPersonalAccountNumber,
      @NonNull TextView labelLegalPhysicalAddress, @NonNull TextView labelScheduledShutdown,
      @NonNull TextView legalAddress, @NonNull TextView legalCode,
      @NonNull TextView legalContractDate, @NonNull TextView legalFormOfPayment,
      @NonNull TextView legalName, @NonNull TextView legalPersonalAccountNumber,
      @NonNull TextView legalPhysicalAddress, @NonNull RecyclerView listEmergencyShutdown,
      @NonNull RecyclerView listScheduledShutdown, @NonNull LinearLayout llAbbreviationExplain,
      @NonNull RelativeLayout load, @NonNull RelativeLayout loading,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView osrAbbreviation,
      @NonNull TextView osrAbbreviationExplain, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rrprog, @NonNull MultiStateSwitch stickySwitch,
      @NonNull TextView valueEmergencyShutdown, @NonNull TextView valueScheduledShutdown) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkoutDay = checkoutDay;
    this.contractNumber = contractNumber;
    this.frag = frag;
    this.guideline = guideline;
    this.kontokorentnyyRakhunok = kontokorentnyyRakhunok;
    this.labelCheckoutDay = labelCheckoutDay;
    this.labelContractNumber = labelContractNumber;
    this.labelEmergencyShutdown = labelEmergencyShutdown;
    this.labelKontokorentnyyRakhunok = labelKontokorentnyyRakhunok;
    this.labelLegalAddress = labelLegalAddress;
    this.labelLegalCode = labelLegalCode;
    this.labelLegalContractDate = labelLegalContractDate;
    this.labelLegalFormOfPayment = labelLegalFormOfPayment;
    this.labelLegalName = labelLegalName;
    this.labelLegalPersonalAccountNumber = labelLegalPersonalAccountNumber;
    this.labelLegalPhysicalAddress = labelLegalPhysicalAddress;
    this.labelScheduledShutdown = labelScheduledShutdown;
    this.legalAddress = legalAddress;
    this.legalCode = legalCode;
    this.legalContractDate = legalContractDate;
    this.legalFormOfPayment = legalFormOfPayment;
    this.legalName = legalName;
    this.legalPersonalAccountNumber = legalPersonalAccountNumber;
    this.legalPhysicalAddress = legalPhysicalAddress;
    this.listEmergencyShutdown = listEmergencyShutdown;
    this.listScheduledShutdown = listScheduledShutdown;
    this.llAbbreviationExplain = llAbbreviationExplain;
    this.load = load;
    this.loading = loading;
    this.nestedScrollView = nestedScrollView;
    this.osrAbbreviation = osrAbbreviation;
    this.osrAbbreviationExplain = osrAbbreviationExplain;
    this.progressBar = progressBar;
    this.rrprog = rrprog;
    this.stickySwitch = stickySwitch;
    this.valueEmergencyShutdown = valueEmergencyShutdown;
    this.valueScheduledShutdown = valueScheduledShutdown;
  }

  /**
   * Returns the same LinearLayout given to bind, typed narrower than the View that ViewBinding
   * declares, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not resolved against any
   * container; use the three-argument overload when the result will be placed in a known parent.
   */
  @NonNull
  public static GeneralInformationLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralInformationLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root view. With true it would return parent
    // instead, and the layout root is what bind needs.
    View root = inflater.inflate(R.layout.general_information_legal, parent, false);
    // Attaching is done here by hand, after inflation, so the root is added to parent once and the
    // returned binding still wraps the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so this overload either returns a complete binding or
    // propagates that exception, with the root already added to parent if attachToParent was true.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout, or any LinearLayout holding a view for each id
   * checked below. The inflate overloads call it, and it can also wrap a view inflated elsewhere.
   */
  @NonNull
  public static GeneralInformationLegalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup that fails breaks out of this labelled block, skipping the return and landing
    // on the throw below; the block can only finish normally through that return.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is named in the exception.
      id = R.id.barrier;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. The generic result is cast to the declared type on assignment, so a view of another
      // class with this id fails with ClassCastException instead.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Example: if the layout has a barrier but no checkout_day view, id is R.id.checkout_day
      // when this check breaks out, so the message ends with the resource name for checkout_day.
      id = R.id.checkout_day;
      TextView checkoutDay = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDay == null) {
        break missingId;
      }

      id = R.id.contract_number;
      TextView contractNumber = ViewBindings.findChildViewById(rootView, id);
      if (contractNumber == null) {
        break missingId;
      }

      id = R.id.frag;
      FragmentContainerView frag = ViewBindings.findChildViewById(rootView, id);
      if (frag == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.kontokorentnyy_rakhunok;
      TextView kontokorentnyyRakhunok = ViewBindings.findChildViewById(rootView, id);
      if (kontokorentnyyRakhunok == null) {
        break missingId;
      }

      id = R.id.label_checkout_day;
      TextView labelCheckoutDay = ViewBindings.findChildViewById(rootView, id);
      if (labelCheckoutDay == null) {
        break missingId;
      }

      id = R.id.label_contract_number;
      TextView labelContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelContractNumber == null) {
        break missingId;
      }

      id = R.id.label_emergency_shutdown;
      TextView labelEmergencyShutdown = ViewBindings.findChildViewById(rootView, id);
      if (labelEmergencyShutdown == null) {
        break missingId;
      }

      id = R.id.label_kontokorentnyy_rakhunok;
      TextView labelKontokorentnyyRakhunok = ViewBindings.findChildViewById(rootView, id);
      if (labelKontokorentnyyRakhunok == null) {
        break missingId;
      }

      id = R.id.label_legal_address;
      TextView labelLegalAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelLegalAddress == null) {
        break missingId;
      }

      id = R.id.label_legal_code;
      TextView labelLegalCode = ViewBindings.findChildViewById(rootView, id);
      if (labelLegalCode == null) {
        break missingId;
      }

      id = R.id.label_legal_contract_date;
      TextView labelLegalContractDate = ViewBindings.findChildViewById(rootView, id);
      if (labelLegalContractDate == null) {
        break missingId;
      }

      id = R.id.label_legal_form_of_payment;
      TextView labelLegalFormOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelLegalFormOfPayment == null) {
        break missingId;
      }

      id = R.id.label_legal_name;
      TextView labelLegalName = ViewBindings.findChildViewById(rootView, id);
      if (labelLegalName == null) {
        break missingId;
      }

      id = R.id.label_legal_personal_account_number;
      TextView labelLegalPersonalAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelLegalPersonalAccountNumber == null) {
        break missingId;
      }

      id = R.id.label_legal_physical_address;
      TextView labelLegalPhysicalAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelLegalPhysicalAddress == null) {
        break missingId;
      }

      id = R.id.label_scheduled_shutdown;
      TextView labelScheduledShutdown = ViewBindings.findChildViewById(rootView, id);
      if (labelScheduledShutdown == null) {
        break missingId;
      }

      id = R.id.legal_address;
      TextView legalAddress = ViewBindings.findChildViewById(rootView, id);
      if (legalAddress == null) {
        break missingId;
      }

      id = R.id.legal_code;
      TextView legalCode = ViewBindings.findChildViewById(rootView, id);
      if (legalCode == null) {
        break missingId;
      }

      id = R.id.legal_contract_date;
      TextView legalContractDate = ViewBindings.findChildViewById(rootView, id);
      if (legalContractDate == null) {
        break missingId;
      }

      id = R.id.legal_form_of_payment;
      TextView legalFormOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (legalFormOfPayment == null) {
        break missingId;
      }

      id = R.id.legal_name;
      TextView legalName = ViewBindings.findChildViewById(rootView, id);
      if (legalName == null) {
        break missingId;
      }

      id = R.id.legal_personal_account_number;
      TextView legalPersonalAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (legalPersonalAccountNumber == null) {
        break missingId;
      }

      id = R.id.legal_physical_address;
      TextView legalPhysicalAddress = ViewBindings.findChildViewById(rootView, id);
      if (legalPhysicalAddress == null) {
        break missingId;
      }

      id = R.id.list_emergency_shutdown;
      RecyclerView listEmergencyShutdown = ViewBindings.findChildViewById(rootView, id);
      if (listEmergencyShutdown == null) {
        break missingId;
      }

      id = R.id.list_scheduled_shutdown;
      RecyclerView listScheduledShutdown = ViewBindings.findChildViewById(rootView, id);
      if (listScheduledShutdown == null) {
        break missingId;
      }

      id = R.id.ll_abbreviation_explain;
      LinearLayout llAbbreviationExplain = ViewBindings.findChildViewById(rootView, id);
      if (llAbbreviationExplain == null) {
        break missingId;
      }

      // load and loading are separate ids and both are required; a layout with only one of them
      // fails at whichever lookup is missing.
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

      id = R.id.osr_abbreviation;
      TextView osrAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (osrAbbreviation == null) {
        break missingId;
      }

      id = R.id.osr_abbreviation_explain;
      TextView osrAbbreviationExplain = ViewBindings.findChildViewById(rootView, id);
      if (osrAbbreviationExplain == null) {
        break missingId;
      }

      // This id is camelCase, unlike most here; the R.id name must match the layout's android:id
      // exactly, whatever its case.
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

      id = R.id.sticky_switch;
      MultiStateSwitch stickySwitch = ViewBindings.findChildViewById(rootView, id);
      if (stickySwitch == null) {
        break missingId;
      }

      id = R.id.value_emergency_shutdown;
      TextView valueEmergencyShutdown = ViewBindings.findChildViewById(rootView, id);
      if (valueEmergencyShutdown == null) {
        break missingId;
      }

      // Last lookup; passing it means all 38 required views were found.
      id = R.id.value_scheduled_shutdown;
      TextView valueScheduledShutdown = ViewBindings.findChildViewById(rootView, id);
      if (valueScheduledShutdown == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      // Arguments follow the constructor's parameter order, and most are TextViews, so swapping
      // two would still compile and silently bind the wrong views.
      return new GeneralInformationLegalBinding((LinearLayout) rootView, barrier, checkoutDay,
          contractNumber, frag, guideline, kontokorentnyyRakhunok, labelCheckoutDay,
          labelContractNumber, labelEmergencyShutdown, labelKontokorentnyyRakhunok,
          labelLegalAddress, labelLegalCode, labelLegalContractDate, labelLegalFormOfPayment,
          labelLegalName, labelLegalPersonalAccountNumber, labelLegalPhysicalAddress,
          labelScheduledShutdown, legalAddress, legalCode, legalContractDate, legalFormOfPayment,
          legalName, legalPersonalAccountNumber, legalPhysicalAddress, listEmergencyShutdown,
          listScheduledShutdown, llAbbreviationExplain, load, loading, nestedScrollView,
          osrAbbreviation, osrAbbreviationExplain, progressBar, rrprog, stickySwitch,
          valueEmergencyShutdown, valueScheduledShutdown);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into the full package:type/entry form, for example ending in id/checkout_day, which names
    // the view in the error.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
