/*
 * Binds the fragment_legal_insert layout, whose root is a ConstraintLayout, to twenty-four typed
 * child references. inflate builds the tree and always finishes in bind, which resolves each child
 * by id in a fixed order and passes all of them to the private constructor. The children are
 * TextViews, one EditText, two Buttons and seven LinearLayouts. Nothing here sets text, listeners
 * or visibility; the binding only locates views, and a layout missing any of the ids makes bind
 * throw rather than return.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

/**
 * Fields are final and filled once; because bind rejects every null before constructing, each one
 * is guaranteed to point into the tree returned by getRoot.
 */
public final class FragmentLegalInsertBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings,
   * and exposed through getRoot with that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualMeterReading;

  @NonNull
  public final TextView ads;

  @NonNull
  public final TextView calculatedCoefficient;

  @NonNull
  public final TextView calculatedMeterReading;

  @NonNull
  public final TextView calculatedMeterReadingDate;

  @NonNull
  public final TextView consumption;

  /**
   * The only EditText among the fields, so it is the one view here typed for user entry; the
   * caller reads its value through getText.
   */
  @NonNull
  public final EditText currentMeterReadings;

  @NonNull
  public final TextView date;

  /**
   * The two Buttons come with no listeners from this class; click behaviour must be wired by the
   * code holding the binding.
   */
  @NonNull
  public final Button insertMetersCancelButton;

  @NonNull
  public final Button insertMetersSaveButton;

  @NonNull
  public final TextView labelActualMeterReading;

  @NonNull
  public final TextView labelCalculatedCoefficient;

  @NonNull
  public final TextView labelCalculatedMeterReading;

  @NonNull
  public final TextView labelCalculatedMeterReadingDate;

  @NonNull
  public final TextView labelConsumption;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelMeterReading;

  /**
   * The seven LinearLayouts are bound as fields of their own, so code can act on each as a
   * LinearLayout without a cast.
   */
  @NonNull
  public final LinearLayout llActualDate;

  @NonNull
  public final LinearLayout llActualMeterReading;

  @NonNull
  public final LinearLayout llCalculatedCoefficient;

  @NonNull
  public final LinearLayout llCalculatedMeterReading;

  @NonNull
  public final LinearLayout llCalculatedMeterReadingDate;

  @NonNull
  public final LinearLayout llConsumption;

  @NonNull
  public final LinearLayout llMeterReading;

  /**
   * Private; bind is its only caller, and it assigns all twenty-five arguments without checks.
   */
  private FragmentLegalInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualMeterReading, @NonNull TextView ads,
      @NonNull TextView calculatedCoefficient, @NonNull TextView calculatedMeterReading,
      @NonNull TextView calculatedMeterReadingDate, @NonNull TextView consumption,
      @NonNull EditText currentMeterReadings, @NonNull TextView date,
      @NonNull Button insertMetersCancelButton, @NonNull Button insertMetersSaveButton,
      @NonNull TextView labelActualMeterReading, @NonNull TextView labelCalculatedCoefficient,
      @NonNull TextView labelCalculatedMeterReading,
      @NonNull TextView labelCalculatedMeterReadingDate, @NonNull TextView labelConsumption,
      @NonNull TextView labelDate, @NonNull TextView labelMeterReading,
      @NonNull LinearLayout llActualDate, @NonNull LinearLayout llActualMeterReading,
      @NonNull LinearLayout llCalculatedCoefficient, @NonNull LinearLayout llCalculatedMeterReading,
      @NonNull LinearLayout llCalculatedMeterReadingDate, @NonNull LinearLayout llConsumption,
      @NonNull LinearLayout llMeterReading) {
    this.rootView = rootView;
    this.actualMeterReading = actualMeterReading;
    this.ads = ads;
    this.calculatedCoefficient = calculatedCoefficient;
    this.calculatedMeterReading = calculatedMeterReading;
    this.calculatedMeterReadingDate = calculatedMeterReadingDate;
    this.consumption = consumption;
    this.currentMeterReadings = currentMeterReadings;
    this.date = date;
    this.insertMetersCancelButton = insertMetersCancelButton;
    this.insertMetersSaveButton = insertMetersSaveButton;
    this.labelActualMeterReading = labelActualMeterReading;
    this.labelCalculatedCoefficient = labelCalculatedCoefficient;
    this.labelCalculatedMeterReading = labelCalculatedMeterReading;
    this.labelCalculatedMeterReadingDate = labelCalculatedMeterReadingDate;
    this.labelConsumption = labelConsumption;
    this.labelDate = labelDate;
    this.labelMeterReading = labelMeterReading;
    this.llActualDate = llActualDate;
    this.llActualMeterReading = llActualMeterReading;
    this.llCalculatedCoefficient = llCalculatedCoefficient;
    this.llCalculatedMeterReading = llCalculatedMeterReading;
    this.llCalculatedMeterReadingDate = llCalculatedMeterReadingDate;
    this.llConsumption = llConsumption;
    this.llMeterReading = llMeterReading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's own root, which bind
    // later casts; a supplied parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_legal_insert, parent, false);
    // addView needs a non-null parent; passing true with null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a layout missing any of the twenty-four ids fails immediately at
    // inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentLegalInsertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Order matters for the error: lookups follow the field order, so if both ads and date are
      // missing, ads is checked second and is the one reported, while date is never reached.
      id = R.id.actual_meter_reading;
      TextView actualMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (actualMeterReading == null) {
        break missingId;
      }

      id = R.id.ads;
      TextView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.calculated_coefficient;
      TextView calculatedCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (calculatedCoefficient == null) {
        break missingId;
      }

      id = R.id.calculated_meter_reading;
      TextView calculatedMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (calculatedMeterReading == null) {
        break missingId;
      }

      id = R.id.calculated_meter_reading_date;
      TextView calculatedMeterReadingDate = ViewBindings.findChildViewById(rootView, id);
      if (calculatedMeterReadingDate == null) {
        break missingId;
      }

      id = R.id.consumption;
      TextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.current_meter_readings;
      // The generic lookup casts to EditText on assignment, so a view with this id but another
      // class raises ClassCastException here, before any later lookup runs.
      EditText currentMeterReadings = ViewBindings.findChildViewById(rootView, id);
      if (currentMeterReadings == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.insert_meters_cancel_button;
      Button insertMetersCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (insertMetersCancelButton == null) {
        break missingId;
      }

      id = R.id.insert_meters_save_button;
      Button insertMetersSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (insertMetersSaveButton == null) {
        break missingId;
      }

      id = R.id.label_actual_meter_reading;
      TextView labelActualMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (labelActualMeterReading == null) {
        break missingId;
      }

      id = R.id.label_calculated_coefficient;
      TextView labelCalculatedCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (labelCalculatedCoefficient == null) {
        break missingId;
      }

      id = R.id.label_calculated_meter_reading;
      TextView labelCalculatedMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (labelCalculatedMeterReading == null) {
        break missingId;
      }

      id = R.id.label_calculated_meter_reading_date;
      TextView labelCalculatedMeterReadingDate = ViewBindings.findChildViewById(rootView, id);
      if (labelCalculatedMeterReadingDate == null) {
        break missingId;
      }

      id = R.id.label_consumption;
      TextView labelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (labelConsumption == null) {
        break missingId;
      }

      id = R.id.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.label_meter_reading;
      TextView labelMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (labelMeterReading == null) {
        break missingId;
      }

      id = R.id.ll_actual_date;
      LinearLayout llActualDate = ViewBindings.findChildViewById(rootView, id);
      if (llActualDate == null) {
        break missingId;
      }

      id = R.id.ll_actual_meter_reading;
      LinearLayout llActualMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (llActualMeterReading == null) {
        break missingId;
      }

      id = R.id.ll_calculated_coefficient;
      LinearLayout llCalculatedCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (llCalculatedCoefficient == null) {
        break missingId;
      }

      id = R.id.ll_calculated_meter_reading;
      LinearLayout llCalculatedMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (llCalculatedMeterReading == null) {
        break missingId;
      }

      id = R.id.ll_calculated_meter_reading_date;
      LinearLayout llCalculatedMeterReadingDate = ViewBindings.findChildViewById(rootView, id);
      if (llCalculatedMeterReadingDate == null) {
        break missingId;
      }

      id = R.id.ll_consumption;
      LinearLayout llConsumption = ViewBindings.findChildViewById(rootView, id);
      if (llConsumption == null) {
        break missingId;
      }

      id = R.id.ll_meter_reading;
      LinearLayout llMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (llMeterReading == null) {
        break missingId;
      }

      // The root is cast last, after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentLegalInsertBinding((ConstraintLayout) rootView, actualMeterReading, ads,
          calculatedCoefficient, calculatedMeterReading, calculatedMeterReadingDate, consumption,
          currentMeterReadings, date, insertMetersCancelButton, insertMetersSaveButton,
          labelActualMeterReading, labelCalculatedCoefficient, labelCalculatedMeterReading,
          labelCalculatedMeterReadingDate, labelConsumption, labelDate, labelMeterReading,
          llActualDate, llActualMeterReading, llCalculatedCoefficient, llCalculatedMeterReading,
          llCalculatedMeterReadingDate, llConsumption, llMeterReading);
    }
    // Reached only by a break; getResourceName turns the integer id left from the failed lookup
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so callers can rely on the @NonNull result of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
