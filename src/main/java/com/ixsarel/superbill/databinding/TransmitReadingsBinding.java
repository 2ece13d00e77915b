/*
 * Holds typed references to every view of the transmit_readings layout used to enter and show
 * meter readings per zone, alongside buttons, progress containers and a scroll view. inflate
 * builds R.layout.transmit_readings and forwards the root to bind, which looks up each id in a
 * fixed order and stops at the first one that is absent. Only when every lookup succeeds does bind
 * call the private constructor, so a constructed binding never holds a null field. A missing id
 * ends in a NullPointerException whose message carries that id's resource name, and a view of the
 * wrong class ends in a ClassCastException.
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

import com.ixsarel.superbill.R;
import com.ixsarel.superbill.view.SizeAwareTextView;

/**
 * All fields are final and set once in the constructor, so a binding always points at the views of
 * the one tree it was bound to.
 */
public final class TransmitReadingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button archive;

  @NonNull
  public final Button archiveUploadsPhotos;

  /**
   * The three coefficient fields use the custom SizeAwareTextView type, so the layout must declare
   * that class for these ids or bind fails at the assignment.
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

  /**
   * The four currentZone fields are the only EditText fields here, so they are the only views in
   * this binding typed for text entry.
   */
  @NonNull
  public final EditText currentZone1;

  @NonNull
  public final EditText currentZone2;

  @NonNull
  public final EditText currentZone3;

  @NonNull
  public final EditText currentZoneZagal;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelConsumptionReadings;

  @NonNull
  public final TextView labelCurrentReadings;

  @NonNull
  public final TextView labelLastReadings;

  @NonNull
  public final TextView labelTransmittedReadingsInstruction;

  @NonNull
  public final TextView labelZone1;

  @NonNull
  public final TextView labelZone2;

  @NonNull
  public final TextView labelZone3;

  @NonNull
  public final TextView labelZoneZagal;

  @NonNull
  public final TextView lastZone1;

  @NonNull
  public final TextView lastZone2;

  @NonNull
  public final TextView lastZone3;

  /**
   * Plain container fields: the numbered linearLayout ones and the ll-prefixed zone rows are bound
   * like any other view, so removing one from the layout makes bind throw even if no caller reads
   * it.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayoutLabels;

  @NonNull
  public final LinearLayout llConsumptionZone2;

  @NonNull
  public final LinearLayout llConsumptionZone3;

  @NonNull
  public final LinearLayout llCurrentZone2;

  @NonNull
  public final LinearLayout llCurrentZone3;

  @NonNull
  public final LinearLayout llLabelZone2;

  @NonNull
  public final LinearLayout llLabelZone3;

  @NonNull
  public final LinearLayout llLabelZoneZagal;

  @NonNull
  public final LinearLayout llLastZone2;

  @NonNull
  public final LinearLayout llLastZone3;

  /**
   * load, loading and rrprog are RelativeLayout fields, and progressBar is a separate ProgressBar
   * field; bind resolves each of them independently.
   */
  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rrprog;

  /**
   * The scroll view is bound by its own id; the root, not this view, is the outer container
   * returned by getRoot.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Button send;

  @NonNull
  public final Button uploadsPhotos;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * the body only stores them.
   */
  private TransmitReadingsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull Button archive, @NonNull Button archiveUploadsPhotos,
      @NonNull SizeAwareTextView coefficientZone1, @NonNull SizeAwareTextView coefficientZone2,
      @NonNull SizeAwareTextView coefficientZone3, @NonNull TextView consumptionZone1,
      @NonNull TextView consumptionZone2, @NonNull TextView consumptionZone3,
      @NonNull EditText currentZone1, @NonNull EditText currentZone2, @NonNull EditText currentZone3,
      @NonNull EditText currentZoneZagal, @NonNull TextView label, @NonNull TextView labelAddress,
      @NonNull TextView labelConsumptionReadings, @NonNull TextView labelCurrentReadings,
      @NonNull TextView labelLastReadings,
      @NonNull TextView labelTransmittedReadingsInstruction, @NonNull TextView labelZone1,
      @NonNull TextView labelZone2, @NonNull TextView labelZone3, @NonNull TextView labelZoneZagal,
      @NonNull TextView lastZone1, @NonNull TextView lastZone2, @NonNull TextView lastZone3,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayoutLabels,
      @NonNull LinearLayout llConsumptionZone2, @NonNull LinearLayout llConsumptionZone3,
      @NonNull LinearLayout llCurrentZone2, @NonNull LinearLayout llCurrentZone3,
      @NonNull LinearLayout llLabelZone2, @NonNull LinearLayout llLabelZone3,
      @NonNull LinearLayout llLabelZoneZagal, @NonNull LinearLayout llLastZone2,
      @NonNull LinearLayout llLastZone3, @NonNull RelativeLayout load,
      @NonNull RelativeLayout loading, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rrprog, @NonNull ScrollView scrollview, @NonNull Button send,
      @NonNull Button uploadsPhotos) {
    this.rootView = rootView;
    this.address = address;
    this.archive = archive;
    this.archiveUploadsPhotos = archiveUploadsPhotos;
    this.coefficientZone1 = coefficientZone1;
    this.coefficientZone2 = coefficientZone2;
    this.coefficientZone3 = coefficientZone3;
    this.consumptionZone1 = consumptionZone1;
    this.consumptionZone2 = consumptionZone2;
    this.consumptionZone3 = consumptionZone3;
    this.currentZone1 = currentZone1;
    this.currentZone2 = currentZone2;
    this.currentZone3 = currentZone3;
    this.currentZoneZagal = currentZoneZagal;
    this.label = label;
    this.labelAddress = labelAddress;
    this.labelConsumptionReadings = labelConsumptionReadings;
    this.labelCurrentReadings = labelCurrentReadings;
    this.labelLastReadings = labelLastReadings;
    this.labelTransmittedReadingsInstruction = labelTransmittedReadingsInstruction;
    this.labelZone1 = labelZone1;
    this.labelZone2 = labelZone2;
    this.labelZone3 = labelZone3;
    this.labelZoneZagal = labelZoneZagal;
    this.lastZone1 = lastZone1;
    this.lastZone2 = lastZone2;
    this.lastZone3 = lastZone3;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayoutLabels = linearLayoutLabels;
    this.llConsumptionZone2 = llConsumptionZone2;
    this.llConsumptionZone3 = llConsumptionZone3;
    this.llCurrentZone2 = llCurrentZone2;
    this.llCurrentZone3 = llCurrentZone3;
    this.llLabelZone2 = llLabelZone2;
    this.llLabelZone3 = llLabelZone3;
    this.llLabelZoneZagal = llLabelZoneZagal;
    this.llLastZone2 = llLastZone2;
    this.llLastZone3 = llLastZone3;
    this.load = load;
    this.loading = loading;
    this.progressBar = progressBar;
    this.rrprog = rrprog;
    this.scrollview = scrollview;
    this.send = send;
    this.uploadsPhotos = uploadsPhotos;
  }

  /**
   * Returns the outer LinearLayout that bind was given, which callers pass to setContentView or
   * add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout parameters from a parent and is not
   * attached.
   */
  @NonNull
  public static TransmitReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransmitReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand below keeps inflation and attachment as
    // separate steps, so bind always runs on an already placed root when attachToParent is true.
    View root = inflater.inflate(R.layout.transmit_readings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransmitReadingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and lands on the throw after it; falling
    // through to the end is impossible because the block ends in a return.
    missingId: {
      // Lookups run in this listed order, and id is overwritten before each one, so it always
      // holds the id of the lookup that just failed.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.archive;
      Button archive = ViewBindings.findChildViewById(rootView, id);
      if (archive == null) {
        break missingId;
      }

      id = R.id.archive_uploads_photos;
      Button archiveUploadsPhotos = ViewBindings.findChildViewById(rootView, id);
      if (archiveUploadsPhotos == null) {
        break missingId;
      }

      id = R.id.coefficient_zone1;
      // findChildViewById returns a generic type inferred from this assignment, so a view with
      // this id that is not a SizeAwareTextView raises ClassCastException here instead of taking
      // the missing-id path.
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

      id = R.id.current_zone1;
      // Same pattern for the editable fields: a view with this id must be an EditText, or the
      // assignment throws before the null check.
      EditText currentZone1 = ViewBindings.findChildViewById(rootView, id);
      if (currentZone1 == null) {
        break missingId;
      }

      id = R.id.current_zone2;
      EditText currentZone2 = ViewBindings.findChildViewById(rootView, id);
      if (currentZone2 == null) {
        break missingId;
      }

      id = R.id.current_zone3;
      EditText currentZone3 = ViewBindings.findChildViewById(rootView, id);
      if (currentZone3 == null) {
        break missingId;
      }

      // The zagal entry field is checked after the three numbered zones; if both current_zone3 and
      // this id were absent, only current_zone3 would be reported.
      id = R.id.current_zone_zagal;
      EditText currentZoneZagal = ViewBindings.findChildViewById(rootView, id);
      if (currentZoneZagal == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_consumption_readings;
      TextView labelConsumptionReadings = ViewBindings.findChildViewById(rootView, id);
      if (labelConsumptionReadings == null) {
        break missingId;
      }

      id = R.id.label_current_readings;
      TextView labelCurrentReadings = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentReadings == null) {
        break missingId;
      }

      id = R.id.label_last_readings;
      TextView labelLastReadings = ViewBindings.findChildViewById(rootView, id);
      if (labelLastReadings == null) {
        break missingId;
      }

      id = R.id.label_transmitted_readings_instruction;
      TextView labelTransmittedReadingsInstruction = ViewBindings.findChildViewById(rootView, id);
      if (labelTransmittedReadingsInstruction == null) {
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

      id = R.id.label_zone_zagal;
      TextView labelZoneZagal = ViewBindings.findChildViewById(rootView, id);
      if (labelZoneZagal == null) {
        break missingId;
      }

      id = R.id.last_zone1;
      TextView lastZone1 = ViewBindings.findChildViewById(rootView, id);
      if (lastZone1 == null) {
        break missingId;
      }

      id = R.id.last_zone2;
      TextView lastZone2 = ViewBindings.findChildViewById(rootView, id);
      if (lastZone2 == null) {
        break missingId;
      }

      id = R.id.last_zone3;
      TextView lastZone3 = ViewBindings.findChildViewById(rootView, id);
      if (lastZone3 == null) {
        break missingId;
      }

      // Layout containers are required just as strictly as the interactive views; a missing
      // container here aborts the whole bind.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutLabels;
      LinearLayout linearLayoutLabels = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLabels == null) {
        break missingId;
      }

      id = R.id.ll_consumption_zone2;
      LinearLayout llConsumptionZone2 = ViewBindings.findChildViewById(rootView, id);
      if (llConsumptionZone2 == null) {
        break missingId;
      }

      id = R.id.ll_consumption_zone3;
      LinearLayout llConsumptionZone3 = ViewBindings.findChildViewById(rootView, id);
      if (llConsumptionZone3 == null) {
        break missingId;
      }

      id = R.id.ll_current_zone2;
      LinearLayout llCurrentZone2 = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentZone2 == null) {
        break missingId;
      }

      id = R.id.ll_current_zone3;
      LinearLayout llCurrentZone3 = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentZone3 == null) {
        break missingId;
      }

      id = R.id.ll_label_zone2;
      LinearLayout llLabelZone2 = ViewBindings.findChildViewById(rootView, id);
      if (llLabelZone2 == null) {
        break missingId;
      }

      id = R.id.ll_label_zone3;
      LinearLayout llLabelZone3 = ViewBindings.findChildViewById(rootView, id);
      if (llLabelZone3 == null) {
        break missingId;
      }

      id = R.id.ll_label_zone_zagal;
      LinearLayout llLabelZoneZagal = ViewBindings.findChildViewById(rootView, id);
      if (llLabelZoneZagal == null) {
        break missingId;
      }

      id = R.id.ll_last_zone2;
      LinearLayout llLastZone2 = ViewBindings.findChildViewById(rootView, id);
      if (llLastZone2 == null) {
        break missingId;
      }

      id = R.id.ll_last_zone3;
      LinearLayout llLastZone3 = ViewBindings.findChildViewById(rootView, id);
      if (llLastZone3 == null) {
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

      // The progress bar lookup sits between the loading containers and rrprog; the order decides
      // only which absent id is reported first.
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

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Last lookup: if uploads_photos is the only absent id, every lookup above succeeds and the
      // message names uploads_photos alone.
      id = R.id.uploads_photos;
      Button uploadsPhotos = ViewBindings.findChildViewById(rootView, id);
      if (uploadsPhotos == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind requires the layout's top element to be a
      // LinearLayout or it throws ClassCastException after all lookups have passed.
      return new TransmitReadingsBinding((LinearLayout) rootView, address, archive,
          archiveUploadsPhotos, coefficientZone1, coefficientZone2, coefficientZone3,
          consumptionZone1, consumptionZone2, consumptionZone3, currentZone1, currentZone2,
          currentZone3, currentZoneZagal, label, labelAddress, labelConsumptionReadings,
          labelCurrentReadings, labelLastReadings, labelTransmittedReadingsInstruction, labelZone1,
          labelZone2, labelZone3, labelZoneZagal, lastZone1, lastZone2, lastZone3, linearLayout3,
          linearLayout4, linearLayout5, linearLayoutLabels, llConsumptionZone2, llConsumptionZone3,
          llCurrentZone2, llCurrentZone3, llLabelZone2, llLabelZone3, llLabelZoneZagal,
          llLastZone2, llLastZone3, load, loading, progressBar, rrprog, scrollview, send,
          uploadsPhotos);
    }
    // For example, if address and archive are found but archive_uploads_photos is not, id still
    // holds R.id.archive_uploads_photos here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
