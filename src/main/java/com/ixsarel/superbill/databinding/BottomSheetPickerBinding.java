/*
 * Holds typed references to the bottom_sheet_picker layout: six child views under a
 * ConstraintLayout root. They are two ImageButtons, two RelativeLayouts and two TextViews, one of
 * each named for camera and one for gallery. inflate builds the tree and calls bind. bind looks up
 * the six views in a fixed order (both icons, then both RelativeLayouts, then both texts). It
 * either builds the binding or throws a NullPointerException naming the first ID not found.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class BottomSheetPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton iconCamera;

  @NonNull
  public final ImageButton iconGallery;

  @NonNull
  public final RelativeLayout rlCamera;

  @NonNull
  public final RelativeLayout rlGallery;

  @NonNull
  public final TextView textCamera;

  @NonNull
  public final TextView textGallery;

  /**
   * Private; bind is the only caller, and it passes views already checked against null.
   */
  private BottomSheetPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton iconCamera, @NonNull ImageButton iconGallery,
      @NonNull RelativeLayout rlCamera, @NonNull RelativeLayout rlGallery,
      @NonNull TextView textCamera, @NonNull TextView textGallery) {
    this.rootView = rootView;
    this.iconCamera = iconCamera;
    this.iconGallery = iconGallery;
    this.rlCamera = rlCamera;
    this.rlGallery = rlGallery;
    this.textCamera = textCamera;
    this.textGallery = textGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own ConstraintLayout root because attaching is never left to the
    // inflater. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPickerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup that just ran, so after a break it names the missing view. For
    // example, it names text_camera if both icons and both RelativeLayouts were found.
    int id;
    missingId: {
      id = R.id.icon_camera;
      ImageButton iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.icon_gallery;
      ImageButton iconGallery = ViewBindings.findChildViewById(rootView, id);
      if (iconGallery == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      RelativeLayout rlCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.rl_gallery;
      RelativeLayout rlGallery = ViewBindings.findChildViewById(rootView, id);
      if (rlGallery == null) {
        break missingId;
      }

      id = R.id.text_camera;
      TextView textCamera = ViewBindings.findChildViewById(rootView, id);
      if (textCamera == null) {
        break missingId;
      }

      id = R.id.text_gallery;
      TextView textGallery = ViewBindings.findChildViewById(rootView, id);
      if (textGallery == null) {
        break missingId;
      }

      return new BottomSheetPickerBinding((ConstraintLayout) rootView, iconCamera, iconGallery,
          rlCamera, rlGallery, textCamera, textGallery);
    }
    // getResourceName yields the full resource name, including package and type, used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
