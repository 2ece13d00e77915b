/*
 * Holds typed references to the choice layout, a ScrollView root with one ImageView and four
 * TextViews. inflate builds the tree and calls bind. bind finds the five views by ID in order and
 * builds the binding, or throws a NullPointerException naming the first missing ID.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class ChoiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelElectricalEnergy;

  @NonNull
  public final TextView labelRegionLogo;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView signUp;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private ChoiceBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
      @NonNull TextView labelElectricalEnergy, @NonNull TextView labelRegionLogo,
      @NonNull TextView signIn, @NonNull TextView signUp) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelElectricalEnergy = labelElectricalEnergy;
    this.labelRegionLogo = labelRegionLogo;
    this.signIn = signIn;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the result's root is detached.
   */
  @NonNull
  public static ChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, so root stays the ScrollView that
    // bind expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that failed. If only sign_up is
    // missing, the other four are found first and the error names sign_up.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_electrical_energy;
      TextView labelElectricalEnergy = ViewBindings.findChildViewById(rootView, id);
      if (labelElectricalEnergy == null) {
        break missingId;
      }

      id = R.id.label_region_logo;
      TextView labelRegionLogo = ViewBindings.findChildViewById(rootView, id);
      if (labelRegionLogo == null) {
        break missingId;
      }

      id = R.id.sign_in;
      TextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; otherwise it throws
      // ClassCastException.
      return new ChoiceBinding((ScrollView) rootView, imageView, labelElectricalEnergy,
          labelRegionLogo, signIn, signUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
