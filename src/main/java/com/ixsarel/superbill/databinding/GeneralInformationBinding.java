/*
 * Gives callers typed, final references to the views of the general_information layout, so they
 * need no lookups of their own. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up each required id under that root in a fixed order and passes the views to the
 * private constructor only if every one was found. The first id with no matching view stops the
 * lookups and is reported by resource name in a NullPointerException. A returned instance
 * therefore holds a non-null reference in every field, and the layout root must be a LinearLayout
 * because bind casts it to one.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsarel.superbill.R;
import com.ixsarel.superbill.view.SizeAwareTextView;

/**
 * Instances never change: each field is assigned once in the constructor. Holding a binding keeps
 * every bound view reachable for as long as the binding itself is kept.
 */
public final class GeneralInformationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same View that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * These buttons are typed as plain Button, except btnOutageSchedule. The declared type decides
   * the class that bind expects at each id.
   */
  @NonNull
  public final Button btnDisconnectionsForDebs;

  @NonNull
  public final Button btnEbonusPayment;

  @NonNull
  public final Button btnEbonusRegistration;

  @NonNull
  public final Button btnGetInvoice;

  /**
   * Declared as MaterialButton, so its own setters, such as those for icon or stroke, can be
   * called without a cast. The view at btn_outage_schedule must be a MaterialButton or a subclass
   * of it.
   */
  @NonNull
  public final MaterialButton btnOutageSchedule;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnTransmitReadings;

  /**
   * The zone fields come in numbered sets 1 to 3 for calculated indicators, coefficients,
   * consumption and labels. Each zone has its own view, so code that updates all zones must write
   * to all three fields.
   */
  @NonNull
  public final TextView calculatedIndicatorZone1;

  @NonNull
  public final TextView calculatedIndicatorZone2;

  @NonNull
  public final TextView calculatedIndicatorZone3;

  /**
   * Typed as SizeAwareTextView rather than TextView, so callers can use that class's own members.
   * bind requires the view at this id to be that class or a subclass.
   */
  @NonNull
  public final SizeAwareTextView coefficientZone1;

  @NonNull
  public final SizeAwareTextView coefficientZone2;

  @NonNull
  public final SizeAwareTextView coefficientZone3;

  @NonNull
  public final TextView consumptionZone1;

  @NonNull
  public final TextView consumptionZone2;

  @NonNull
  public final TextView consumptionZone3;

  @NonNull
  public final TextView ebonus;

  @NonNull
  public final TextView eic;

  @NonNull
  public final LinearLayout gav;

  /**
   * A ConstraintLayout Group is a helper view. Setting its visibility applies to the views it
   * references in the layout, not to children, because it has none.
   */
  @NonNull
  public final Group groupEbonusPayment;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelCalculatedIndicators;

  @NonNull
  public final TextView labelConsumption;

  @NonNull
  public final TextView labelEbonus;

  @NonNull
  public final TextView labelEbonusGrn;

  @NonNull
  public final TextView labelEic;

  @NonNull
  public final TextView labelEmergencyShutdown;

  @NonNull
  public final TextView labelGrn;

  @NonNull
  public final TextView labelLs;

  @NonNull
  public final TextView labelOnConsumption;

  @NonNull
  public final TextView labelOnDateConsumption;

  @NonNull
  public final TextView labelPayment;

  @NonNull
  public final TextView labelPib;

  @NonNull
  public final TextView labelScheduledShutdown;

  @NonNull
  public final TextView labelZone1;

  @NonNull
  public final TextView labelZone2;

  @NonNull
  public final TextView labelZone3;

  /**
   * These ids keep the camelCase form of the layout, unlike the snake_case ids elsewhere, so bind
   * looks them up as R.id.linearLayout and R.id.linearLayout3.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Each RecyclerView shows nothing until the caller gives it a layout manager and an adapter.
   * Nothing here sets either.
   */
  @NonNull
  public final RecyclerView listEmergencyShutdown;

  @NonNull
  public final RecyclerView listScheduledShutdown;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Zone-level LinearLayouts are bound only for zones 2 and 3. There is no single zone-1 container
   * field to act on.
   */
  @NonNull
  public final LinearLayout llCalculatedIndicatorZone2;

  @NonNull
  public final LinearLayout llCalculatedIndicatorZone3;

  @NonNull
  public final LinearLayout llZone2;

  @NonNull
  public final LinearLayout llZone3;

  /**
   * load and loading are distinct ids and distinct views, not two names for one view. bind fails
   * if either is absent.
   */
  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView ls;

  /**
   * A NestedScrollView holds at most one direct child, so any other views under it sit inside that
   * child.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView pib;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rrprog;

  /**
   * The emergency and scheduled shutdown sections each have a label, a value TextView and a
   * RecyclerView list, all bound as separate fields.
   */
  @NonNull
  public final TextView valueEmergencyShutdown;

  @NonNull
  public final TextView valueScheduledShutdown;

  /**
   * Private so that bind is the only way to get an instance. bind calls it only after every lookup
   * has succeeded, which keeps the non-null guarantee. Parameters follow the field order. Adding a
   * view means adding it in matching positions to the fields, this list, the assignments and the
   * call in bind.
   */
  private GeneralInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull Button btnDisconnectionsForDebs, @NonNull Button btnEbonusPayment,
      @NonNull Button btnEbonusRegistration, @NonNull Button btnGetInvoice,
      @NonNull MaterialButton btnOutageSchedule, @NonNull Button btnPayment,
      @NonNull Button btnTransmitReadings, @NonNull TextView calculatedIndicatorZone1,
      @NonNull TextView calculatedIndicatorZone2, @NonNull TextView calculatedIndicatorZone3,
      @NonNull SizeAwareTextView coefficientZone1, @NonNull SizeAwareTextView coefficientZone2,
      @NonNull SizeAwareTextView coefficientZone3, @NonNull TextView consumptionZone1,
      @NonNull TextView consumptionZone2, @NonNull TextView consumptionZone3,
      @NonNull TextView ebonus, @NonNull TextView eic, @NonNull LinearLayout gav,
      @NonNull Group groupEbonusPayment, @NonNull TextView labelAddress,
      @NonNull TextView labelCalculatedIndicators, @NonNull TextView labelConsumption,
      @NonNull TextView labelEbonus, @NonNull TextView labelEbonusGrn, @NonNull TextView labelEic,
      @NonNull TextView labelEmergencyShutdown, @NonNull TextView labelGrn,
      @NonNull TextView labelLs, @NonNull TextView labelOnConsumption,
      @NonNull TextView labelOnDateConsumption, @NonNull TextView labelPayment,
      @NonNull TextView labelPib, @NonNull TextView labelScheduledShutdown,
      @NonNull TextView labelZone1, @NonNull TextView labelZone2, @NonNull TextView labelZone3,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull RecyclerView listEmergencyShutdown, @NonNull RecyclerView listScheduledShutdown,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llCalculatedIndicatorZone2,
      @NonNull LinearLayout llCalculatedIndicatorZone3, @NonNull LinearLayout llZone2,
      @NonNull LinearLayout llZone3, @NonNull RelativeLayout load, @NonNull RelativeLayout loading,
      @NonNull TextView ls, @NonNull NestedScrollView nestedScrollView, @NonNull TextView payment,
      @NonNull TextView pib, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rrprog,
      @NonNull TextView valueEmergencyShutdown, @NonNull TextView valueScheduledShutdown) {
    // Plain reference copies: no view is checked or changed here, because bind has already
    // rejected every null.
    this.rootView = rootView;
    this.address = address;
    this.btnDisconnectionsForDebs = btnDisconnectionsForDebs;
    this.btnEbonusPayment = btnEbonusPayment;
    this.btnEbonusRegistration = btnEbonusRegistration;
    this.btnGetInvoice = btnGetInvoice;
    this.btnOutageSchedule = btnOutageSchedule;
    this.btnPayment = btnPayment;
    this.btnTransmitReadings = btnTransmitReadings;
    this.calculatedIndicatorZone1 = calculatedIndicatorZone1;
    this.calculatedIndicatorZone2 = calculatedIndicatorZone2;
    this.calculatedIndicatorZone3 = calculatedIndicatorZone3;
    this.coefficientZone1 = coefficientZone1;
    this.coefficientZone2 = coefficientZone2;
    this.coefficientZone3 = coefficientZone3;
    this.consumptionZone1 = consumptionZone1;
    this.consumptionZone2 = consumptionZone2;
    this.consumptionZone3 = consumptionZone3;
    this.ebonus = ebonus;
    this.eic = eic;
    this.gav = gav;
    this.groupEbonusPayment = groupEbonusPayment;
    this.labelAddress = labelAddress;
    this.labelCalculatedIndicators = labelCalculatedIndicators;
    this.labelConsumption = labelConsumption;
    this.labelEbonus = labelEbonus;
    this.labelEbonusGrn = labelEbonusGrn;
    this.labelEic = labelEic;
    this.labelEmergencyShutdown = labelEmergencyShutdown;
    this.labelGrn = labelGrn;
    this.labelLs = labelLs;
    this.labelOnConsumption = labelOnConsumption;
    this.labelOnDateConsumption = labelOnDateConsumption;
    this.labelPayment = labelPayment;
    this.labelPib = labelPib;
    this.labelScheduledShutdown = labelScheduledShutdown;
    this.labelZone1 = labelZone1;
    this.labelZone2 = labelZone2;
    this.labelZone3 = labelZone3;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.listEmergencyShutdown = listEmergencyShutdown;
    this.listScheduledShutdown = listScheduledShutdown;
    this.llButtons = llButtons;
    this.llCalculatedIndicatorZone2 = llCalculatedIndicatorZone2;
    this.llCalculatedIndicatorZone3 = llCalculatedIndicatorZone3;
    this.llZone2 = llZone2;
    this.llZone3 = llZone3;
    this.load = load;
    this.loading = loading;
    this.ls = ls;
    this.nestedScrollView = nestedScrollView;
    this.payment = payment;
    this.pib = pib;
    this.progressBar = progressBar;
    this.rrprog = rrprog;
    this.valueEmergencyShutdown = valueEmergencyShutdown;
    this.valueScheduledShutdown = valueScheduledShutdown;
  }

  /**
   * Returns the LinearLayout that was passed to bind, not any parent it was attached to. This
   * method is what the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. With no parent, LayoutInflater ignores the root
   * element's layout_ attributes, so a caller that attaches the view later supplies its own layout
   * params.
   */
  @NonNull
  public static GeneralInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static GeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false, even when the caller asked to attach, makes inflate return the layout
    // root itself rather than parent. Passing parent still lets the root's LayoutParams be built
    // from its layout_ attributes.
    View root = inflater.inflate(R.layout.general_information, parent, false);
    // Attaching by hand keeps root as the view handed to bind. If attachToParent is true and
    // parent is null, addView throws a NullPointerException, so callers that ask to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the fresh tree. If an id is missing, the exception is raised here after the
    // view may already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is this layout's root: a LinearLayout
   * with every required id among its descendants. findChildViewById searches only the descendants
   * of rootView, never rootView itself.
   */
  @NonNull
  public static GeneralInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block replaces a chain of nested ifs. Each break skips the remaining lookups and
    // the return and lands on the throw after the block. The block can only end through a break or
    // the return.
    missingId: {
      // Example: if address is found but btn_disconnections_for_debs is not, id holds
      // R.id.btn_disconnections_for_debs at the break. The message names that id and never one
      // that would have been checked later.
      id = R.id.address;
      // The return type of findChildViewById is inferred from the variable. A view of another
      // class at this id therefore fails with a ClassCastException on assignment, not with the
      // missing-view error.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_disconnections_for_debs;
      Button btnDisconnectionsForDebs = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnectionsForDebs == null) {
        break missingId;
      }

      id = R.id.btn_ebonus_payment;
      Button btnEbonusPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnEbonusPayment == null) {
        break missingId;
      }

      id = R.id.btn_ebonus_registration;
      Button btnEbonusRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnEbonusRegistration == null) {
        break missingId;
      }

      id = R.id.btn_get_invoice;
      Button btnGetInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnGetInvoice == null) {
        break missingId;
      }

      id = R.id.btn_outage_schedule;
      // Only this lookup asks for a MaterialButton. A plain Button at btn_outage_schedule would be
      // found, but the assignment would throw a ClassCastException instead of the missing-view
      // message.
      MaterialButton btnOutageSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnOutageSchedule == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btn_transmit_readings;
      Button btnTransmitReadings = ViewBindings.findChildViewById(rootView, id);
      if (btnTransmitReadings == null) {
        break missingId;
      }

      id = R.id.calculated_indicator_zone1;
      TextView calculatedIndicatorZone1 = ViewBindings.findChildViewById(rootView, id);
      if (calculatedIndicatorZone1 == null) {
        break missingId;
      }

      id = R.id.calculated_indicator_zone2;
      TextView calculatedIndicatorZone2 = ViewBindings.findChildViewById(rootView, id);
      if (calculatedIndicatorZone2 == null) {
        break missingId;
      }

      id = R.id.calculated_indicator_zone3;
      TextView calculatedIndicatorZone3 = ViewBindings.findChildViewById(rootView, id);
      if (calculatedIndicatorZone3 == null) {
        break missingId;
      }

      id = R.id.coefficient_zone1;
      SizeAwareTextView coefficientZone1 = ViewBindings.findChildViewById(rootView, id);
      if (coefficientZone1 == null) {
        break missingId;
      }

      id = R.id.coefficient_zone2;
      SizeAwareTextView coefficientZone2 = ViewBindings.findChildViewById(rootView, id);
      if (coefficientZone2 == null) {
        break missingId;
      }

      id = R.id.coefficient_zone3;
      SizeAwareTextView coefficientZone3 = ViewBindings.findChildViewById(rootView, id);
      if (coefficientZone3 == null) {
        break missingId;
      }

      id = R.id.consumption_zone1;
      TextView consumptionZone1 = ViewBindings.findChildViewById(rootView, id);
      if (consumptionZone1 == null) {
        break missingId;
      }

      id = R.id.consumption_zone2;
      TextView consumptionZone2 = ViewBindings.findChildViewById(rootView, id);
      if (consumptionZone2 == null) {
        break missingId;
      }

      id = R.id.consumption_zone3;
      TextView consumptionZone3 = ViewBindings.findChildViewById(rootView, id);
      if (consumptionZone3 == null) {
        break missingId;
      }

      id = R.id.ebonus;
      TextView ebonus = ViewBindings.findChildViewById(rootView, id);
      if (ebonus == null) {
        break missingId;
      }

      id = R.id.eic;
      TextView eic = ViewBindings.findChildViewById(rootView, id);
      if (eic == null) {
        break missingId;
      }

      id = R.id.gav;
      LinearLayout gav = ViewBindings.findChildViewById(rootView, id);
      if (gav == null) {
        break missingId;
      }

      id = R.id.group_ebonus_payment;
      // A Group is a View, so it is found like any other descendant. It is still required even
      // though it draws nothing itself.
      Group groupEbonusPayment = ViewBindings.findChildViewById(rootView, id);
      if (groupEbonusPayment == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_calculated_indicators;
      TextView labelCalculatedIndicators = ViewBindings.findChildViewById(rootView, id);
      if (labelCalculatedIndicators == null) {
        break missingId;
      }

      id = R.id.label_consumption;
      TextView labelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (labelConsumption == null) {
        break missingId;
      }

      id = R.id.label_ebonus;
      TextView labelEbonus = ViewBindings.findChildViewById(rootView, id);
      if (labelEbonus == null) {
        break missingId;
      }

      id = R.id.label_ebonus_grn;
      TextView labelEbonusGrn = ViewBindings.findChildViewById(rootView, id);
      if (labelEbonusGrn == null) {
        break missingId;
      }

      id = R.id.label_eic;
      TextView labelEic = ViewBindings.findChildViewById(rootView, id);
      if (labelEic == null) {
        break missingId;
      }

      id = R.id.label_emergency_shutdown;
      TextView labelEmergencyShutdown = ViewBindings.findChildViewById(rootView, id);
      if (labelEmergencyShutdown == null) {
        break missingId;
      }

      id = R.id.label_grn;
      TextView labelGrn = ViewBindings.findChildViewById(rootView, id);
      if (labelGrn == null) {
        break missingId;
      }

      id = R.id.label_ls;
      TextView labelLs = ViewBindings.findChildViewById(rootView, id);
      if (labelLs == null) {
        break missingId;
      }

      id = R.id.label_on_consumption;
      TextView labelOnConsumption = ViewBindings.findChildViewById(rootView, id);
      if (labelOnConsumption == null) {
        break missingId;
      }

      id = R.id.label_on_date_consumption;
      TextView labelOnDateConsumption = ViewBindings.findChildViewById(rootView, id);
      if (labelOnDateConsumption == null) {
        break missingId;
      }

      id = R.id.label_payment;
      TextView labelPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelPayment == null) {
        break missingId;
      }

      id = R.id.label_pib;
      TextView labelPib = ViewBindings.findChildViewById(rootView, id);
      if (labelPib == null) {
        break missingId;
      }

      id = R.id.label_scheduled_shutdown;
      TextView labelScheduledShutdown = ViewBindings.findChildViewById(rootView, id);
      if (labelScheduledShutdown == null) {
        break missingId;
      }

      id = R.id.label_zone1;
      TextView labelZone1 = ViewBindings.findChildViewById(rootView, id);
      if (labelZone1 == null) {
        break missingId;
      }

      id = R.id.label_zone2;
      TextView labelZone2 = ViewBindings.findChildViewById(rootView, id);
      if (labelZone2 == null) {
        break missingId;
      }

      id = R.id.label_zone3;
      TextView labelZone3 = ViewBindings.findChildViewById(rootView, id);
      if (labelZone3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // Looked up under its camelCase id, matching the field name exactly.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.list_emergency_shutdown;
      // Both shutdown lists are required. A layout that drops either one makes every bind fail,
      // not just the list code.
      RecyclerView listEmergencyShutdown = ViewBindings.findChildViewById(rootView, id);
      if (listEmergencyShutdown == null) {
        break missingId;
      }

      id = R.id.list_scheduled_shutdown;
      RecyclerView listScheduledShutdown = ViewBindings.findChildViewById(rootView, id);
      if (listScheduledShutdown == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_calculated_indicator_zone2;
      LinearLayout llCalculatedIndicatorZone2 = ViewBindings.findChildViewById(rootView, id);
      if (llCalculatedIndicatorZone2 == null) {
        break missingId;
      }

      id = R.id.ll_calculated_indicator_zone3;
      LinearLayout llCalculatedIndicatorZone3 = ViewBindings.findChildViewById(rootView, id);
      if (llCalculatedIndicatorZone3 == null) {
        break missingId;
      }

      id = R.id.ll_zone2;
      LinearLayout llZone2 = ViewBindings.findChildViewById(rootView, id);
      if (llZone2 == null) {
        break missingId;
      }

      id = R.id.ll_zone3;
      LinearLayout llZone3 = ViewBindings.findChildViewById(rootView, id);
      if (llZone3 == null) {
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

      id = R.id.ls;
      TextView ls = ViewBindings.findChildViewById(rootView, id);
      if (ls == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // Views nested inside the scroll view are still found by the other lookups, because
      // findViewById on each child searches that child's whole subtree.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.pib;
      TextView pib = ViewBindings.findChildViewById(rootView, id);
      if (pib == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Another camelCase id; a snake_case rename in the layout would need this reference changed
      // to match.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rrprog;
      RelativeLayout rrprog = ViewBindings.findChildViewById(rootView, id);
      if (rrprog == null) {
        break missingId;
      }

      id = R.id.value_emergency_shutdown;
      TextView valueEmergencyShutdown = ViewBindings.findChildViewById(rootView, id);
      if (valueEmergencyShutdown == null) {
        break missingId;
      }

      id = R.id.value_scheduled_shutdown;
      // Last lookup. Passing this check means every required id resolved to a non-null view of the
      // declared type.
      TextView valueScheduledShutdown = ViewBindings.findChildViewById(rootView, id);
      if (valueScheduledShutdown == null) {
        break missingId;
      }

      // None of the lookups checks the root's own class, so a root of another class passes every
      // lookup and then fails on this cast with a ClassCastException. Arguments are positional:
      // swapping two TextViews would still compile and silently bind the wrong views to the
      // fields.
      return new GeneralInformationBinding((LinearLayout) rootView, address,
          btnDisconnectionsForDebs, btnEbonusPayment, btnEbonusRegistration, btnGetInvoice,
          btnOutageSchedule, btnPayment, btnTransmitReadings, calculatedIndicatorZone1,
          calculatedIndicatorZone2, calculatedIndicatorZone3, coefficientZone1, coefficientZone2,
          coefficientZone3, consumptionZone1, consumptionZone2, consumptionZone3, ebonus, eic, gav,
          groupEbonusPayment, labelAddress, labelCalculatedIndicators, labelConsumption,
          labelEbonus, labelEbonusGrn, labelEic, labelEmergencyShutdown, labelGrn, labelLs,
          labelOnConsumption, labelOnDateConsumption, labelPayment, labelPib, labelScheduledShutdown,
          labelZone1, labelZone2, labelZone3, linearLayout, linearLayout3, listEmergencyShutdown,
          listScheduledShutdown, llButtons, llCalculatedIndicatorZone2, llCalculatedIndicatorZone3,
          llZone2, llZone3, load, loading, ls, nestedScrollView, payment, pib, progressBar, rrprog,
          valueEmergencyShutdown, valueScheduledShutdown);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:type/entry, for example com.ixsarel.superbill:id/ebonus when ebonus is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so this exception is its only failure signal. Any caller that binds
    // an unsure view must expect it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
