/*
 * Wraps the list_ty_item layout and exposes seventeen of its views as non-null typed fields beside
 * the ConstraintLayout root. Among them are a CardView, a Button, an ImageView, eight TextViews
 * and six LinearLayouts. Both inflate overloads end in bind. bind checks every id in a fixed
 * order, passes the found views to the private constructor, and otherwise throws naming the first
 * missing id. Nothing here sets text or listeners; the instance only keeps references to one
 * inflated tree, so callers that reuse it must reuse the same views.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class ListTyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView eicCode;

  @NonNull
  public final Button insertMeters;

  @NonNull
  public final ImageView insertStatus;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView labelEicCode;

  @NonNull
  public final TextView labelMeteringDeviceNumber;

  @NonNull
  public final TextView labelObjectName;

  @NonNull
  public final TextView labelTypesOfEnergy;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llEicCode;

  @NonNull
  public final LinearLayout llMeteringDeviceNumber;

  @NonNull
  public final LinearLayout llObjectName;

  @NonNull
  public final LinearLayout llTypesOfEnergy;

  @NonNull
  public final TextView meteringDeviceNumber;

  @NonNull
  public final TextView objectName;

  @NonNull
  public final TextView typesOfEnergy;

  /**
   * Arguments must come in the order bind passes them. Eight parameters are TextView and six are
   * LinearLayout, so swapping two of the same type would still compile but point a field at the
   * wrong view.
   */
  private ListTyItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView3,
      @NonNull TextView eicCode, @NonNull Button insertMeters, @NonNull ImageView insertStatus,
      @NonNull LinearLayout item, @NonNull TextView labelEicCode,
      @NonNull TextView labelMeteringDeviceNumber, @NonNull TextView labelObjectName,
      @NonNull TextView labelTypesOfEnergy, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llEicCode, @NonNull LinearLayout llMeteringDeviceNumber,
      @NonNull LinearLayout llObjectName, @NonNull LinearLayout llTypesOfEnergy,
      @NonNull TextView meteringDeviceNumber, @NonNull TextView objectName,
      @NonNull TextView typesOfEnergy) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.eicCode = eicCode;
    this.insertMeters = insertMeters;
    this.insertStatus = insertStatus;
    this.item = item;
    this.labelEicCode = labelEicCode;
    this.labelMeteringDeviceNumber = labelMeteringDeviceNumber;
    this.labelObjectName = labelObjectName;
    this.labelTypesOfEnergy = labelTypesOfEnergy;
    this.llButtons = llButtons;
    this.llEicCode = llEicCode;
    this.llMeteringDeviceNumber = llMeteringDeviceNumber;
    this.llObjectName = llObjectName;
    this.llTypesOfEnergy = llTypesOfEnergy;
    this.meteringDeviceNumber = meteringDeviceNumber;
    this.objectName = objectName;
    this.typesOfEnergy = typesOfEnergy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Layout attributes on the root are therefore
    // not resolved against a parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects. Passing true
    // would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.list_ty_item, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break at any step skips the remaining lookups and jumps to the exception with id
    // unchanged. For example, a layout lacking both eic_code and item reports eic_code, since it
    // is checked first.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.eic_code;
      TextView eicCode = ViewBindings.findChildViewById(rootView, id);
      if (eicCode == null) {
        break missingId;
      }

      id = R.id.insert_meters;
      Button insertMeters = ViewBindings.findChildViewById(rootView, id);
      if (insertMeters == null) {
        break missingId;
      }

      // The typed lookup casts whatever view carries this id. If that view is not an ImageView,
      // this assignment throws ClassCastException rather than producing the missing-view error.
      id = R.id.insertStatus;
      ImageView insertStatus = ViewBindings.findChildViewById(rootView, id);
      if (insertStatus == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.label_eic_code;
      TextView labelEicCode = ViewBindings.findChildViewById(rootView, id);
      if (labelEicCode == null) {
        break missingId;
      }

      id = R.id.label_metering_device_number;
      TextView labelMeteringDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelMeteringDeviceNumber == null) {
        break missingId;
      }

      id = R.id.label_object_name;
      TextView labelObjectName = ViewBindings.findChildViewById(rootView, id);
      if (labelObjectName == null) {
        break missingId;
      }

      id = R.id.label_types_of_energy;
      TextView labelTypesOfEnergy = ViewBindings.findChildViewById(rootView, id);
      if (labelTypesOfEnergy == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_eic_code;
      LinearLayout llEicCode = ViewBindings.findChildViewById(rootView, id);
      if (llEicCode == null) {
        break missingId;
      }

      id = R.id.ll_metering_device_number;
      LinearLayout llMeteringDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMeteringDeviceNumber == null) {
        break missingId;
      }

      id = R.id.ll_object_name;
      LinearLayout llObjectName = ViewBindings.findChildViewById(rootView, id);
      if (llObjectName == null) {
        break missingId;
      }

      id = R.id.ll_types_of_energy;
      LinearLayout llTypesOfEnergy = ViewBindings.findChildViewById(rootView, id);
      if (llTypesOfEnergy == null) {
        break missingId;
      }

      id = R.id.metering_device_number;
      TextView meteringDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (meteringDeviceNumber == null) {
        break missingId;
      }

      id = R.id.object_name;
      TextView objectName = ViewBindings.findChildViewById(rootView, id);
      if (objectName == null) {
        break missingId;
      }

      id = R.id.types_of_energy;
      TextView typesOfEnergy = ViewBindings.findChildViewById(rootView, id);
      if (typesOfEnergy == null) {
        break missingId;
      }

      // All seventeen lookups returned non-null here. The root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ListTyItemBinding((ConstraintLayout) rootView, cardView3, eicCode, insertMeters,
          insertStatus, item, labelEicCode, labelMeteringDeviceNumber, labelObjectName,
          labelTypesOfEnergy, llButtons, llEicCode, llMeteringDeviceNumber, llObjectName,
          llTypesOfEnergy, meteringDeviceNumber, objectName, typesOfEnergy);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
