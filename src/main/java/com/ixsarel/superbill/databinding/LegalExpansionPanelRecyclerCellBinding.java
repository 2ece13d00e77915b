/*
 * Turns the legal_expansion_panel_recycler_cell layout into an object with final fields for its
 * twenty-two id-bearing children. The root is a LinearLayout. Its children include an
 * ExpansionLayout, an image indicator, paired label and value TextViews, and plain View and
 * LinearLayout children. inflate builds the tree and passes it to bind. bind finds every child by
 * id in a fixed order and constructs the binding only if none is missing. Otherwise it throws and
 * names the first id it could not find.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.ixsarel.superbill.R;

/**
 * Instances hold only view references set once in the constructor, so one binding belongs to
 * exactly one inflated cell tree.
 */
public final class LegalExpansionPanelRecyclerCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final AppCompatImageView headerIndicator;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelE;

  @NonNull
  public final TextView labelEic;

  @NonNull
  public final TextView labelFE;

  @NonNull
  public final TextView labelR;

  /**
   * Declared as plain View, so any view class with this id is accepted and the lookup cannot fail
   * on type.
   */
  @NonNull
  public final View lineAddress;

  @NonNull
  public final View lineEic;

  @NonNull
  public final View lineFE;

  /**
   * Typed as LinearLayout, so a view with this id of a different class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llEic;

  @NonNull
  public final LinearLayout llFE;

  @NonNull
  public final TextView scheduledTimeShutdown;

  /**
   * Although the name reads like a text field, this is a LinearLayout and has no setText of its
   * own.
   */
  @NonNull
  public final LinearLayout shutdownReason;

  @NonNull
  public final TextView valueAddress;

  @NonNull
  public final TextView valueB;

  @NonNull
  public final TextView valueE;

  @NonNull
  public final TextView valueEic;

  @NonNull
  public final TextView valueFE;

  @NonNull
  public final TextView valueR;

  /**
   * Private so that only bind, after all twenty-two null checks, can create an instance.
   */
  private LegalExpansionPanelRecyclerCellBinding(@NonNull LinearLayout rootView,
      @NonNull ExpansionLayout expansionLayout, @NonNull AppCompatImageView headerIndicator,
      @NonNull TextView labelAddress, @NonNull TextView labelB, @NonNull TextView labelE,
      @NonNull TextView labelEic, @NonNull TextView labelFE, @NonNull TextView labelR,
      @NonNull View lineAddress, @NonNull View lineEic, @NonNull View lineFE,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llEic, @NonNull LinearLayout llFE,
      @NonNull TextView scheduledTimeShutdown, @NonNull LinearLayout shutdownReason,
      @NonNull TextView valueAddress, @NonNull TextView valueB, @NonNull TextView valueE,
      @NonNull TextView valueEic, @NonNull TextView valueFE, @NonNull TextView valueR) {
    this.rootView = rootView;
    this.expansionLayout = expansionLayout;
    this.headerIndicator = headerIndicator;
    this.labelAddress = labelAddress;
    this.labelB = labelB;
    this.labelE = labelE;
    this.labelEic = labelEic;
    this.labelFE = labelFE;
    this.labelR = labelR;
    this.lineAddress = lineAddress;
    this.lineEic = lineEic;
    this.lineFE = lineFE;
    this.llAddress = llAddress;
    this.llEic = llEic;
    this.llFE = llFE;
    this.scheduledTimeShutdown = scheduledTimeShutdown;
    this.shutdownReason = shutdownReason;
    this.valueAddress = valueAddress;
    this.valueB = valueB;
    this.valueE = valueE;
    this.valueEic = valueEic;
    this.valueFE = valueFE;
    this.valueR = valueR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalExpansionPanelRecyclerCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalExpansionPanelRecyclerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only shapes the root's layout
    // params, so the View returned is the cell root itself.
    View root = inflater.inflate(R.layout.legal_expansion_panel_recycler_cell, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalExpansionPanelRecyclerCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order below. For example, if expansionLayout, headerIndicator and
    // label_address are found but label_b is not, id holds R.id.label_b at the break, and the
    // exception names that resource.
    missingId: {
      id = R.id.expansionLayout;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast to ExpansionLayout on assignment, so a wrong class throws before
      // the null check.
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      AppCompatImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_b;
      TextView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.label_e;
      TextView labelE = ViewBindings.findChildViewById(rootView, id);
      if (labelE == null) {
        break missingId;
      }

      id = R.id.label_eic;
      TextView labelEic = ViewBindings.findChildViewById(rootView, id);
      if (labelEic == null) {
        break missingId;
      }

      id = R.id.label_f_e;
      TextView labelFE = ViewBindings.findChildViewById(rootView, id);
      if (labelFE == null) {
        break missingId;
      }

      id = R.id.label_r;
      TextView labelR = ViewBindings.findChildViewById(rootView, id);
      if (labelR == null) {
        break missingId;
      }

      id = R.id.line_address;
      View lineAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineAddress == null) {
        break missingId;
      }

      id = R.id.line_eic;
      View lineEic = ViewBindings.findChildViewById(rootView, id);
      if (lineEic == null) {
        break missingId;
      }

      id = R.id.line_f_e;
      View lineFE = ViewBindings.findChildViewById(rootView, id);
      if (lineFE == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_eic;
      LinearLayout llEic = ViewBindings.findChildViewById(rootView, id);
      if (llEic == null) {
        break missingId;
      }

      id = R.id.ll_f_e;
      LinearLayout llFE = ViewBindings.findChildViewById(rootView, id);
      if (llFE == null) {
        break missingId;
      }

      id = R.id.scheduled_time_shutdown;
      TextView scheduledTimeShutdown = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTimeShutdown == null) {
        break missingId;
      }

      id = R.id.shutdown_reason;
      LinearLayout shutdownReason = ViewBindings.findChildViewById(rootView, id);
      if (shutdownReason == null) {
        break missingId;
      }

      id = R.id.value_address;
      TextView valueAddress = ViewBindings.findChildViewById(rootView, id);
      if (valueAddress == null) {
        break missingId;
      }

      id = R.id.value_b;
      TextView valueB = ViewBindings.findChildViewById(rootView, id);
      if (valueB == null) {
        break missingId;
      }

      id = R.id.value_e;
      TextView valueE = ViewBindings.findChildViewById(rootView, id);
      if (valueE == null) {
        break missingId;
      }

      id = R.id.value_eic;
      TextView valueEic = ViewBindings.findChildViewById(rootView, id);
      if (valueEic == null) {
        break missingId;
      }

      id = R.id.value_f_e;
      TextView valueFE = ViewBindings.findChildViewById(rootView, id);
      if (valueFE == null) {
        break missingId;
      }

      id = R.id.value_r;
      TextView valueR = ViewBindings.findChildViewById(rootView, id);
      if (valueR == null) {
        break missingId;
      }

      // Reached only when all twenty-two views exist. The cast requires the bound root to be a
      // LinearLayout, or it throws ClassCastException.
      return new LegalExpansionPanelRecyclerCellBinding((LinearLayout) rootView, expansionLayout,
          headerIndicator, labelAddress, labelB, labelE, labelEic, labelFE, labelR, lineAddress,
          lineEic, lineFE, llAddress, llEic, llFE, scheduledTimeShutdown, shutdownReason,
          valueAddress, valueB, valueE, valueEic, valueFE, valueR);
    }
    // Resolves the id from the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a cell tree missing a view never produces a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
