/*
 * Holds typed references to the views of the archive_uploads_photos_item layout: a date TextView,
 * a HorizontalScrollView and three ImageViews under a ConstraintLayout root. inflate builds the
 * view tree from the layout and calls bind. bind finds each child by ID in a fixed order. It
 * either builds the binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class ArchiveUploadsPhotosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final HorizontalScrollView scrollingHorizontalScrollView;

  @NonNull
  public final ImageView zone1;

  @NonNull
  public final ImageView zone2;

  @NonNull
  public final ImageView zone3;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private ArchiveUploadsPhotosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull HorizontalScrollView scrollingHorizontalScrollView,
      @NonNull ImageView zone1, @NonNull ImageView zone2, @NonNull ImageView zone3) {
    this.rootView = rootView;
    this.date = date;
    this.scrollingHorizontalScrollView = scrollingHorizontalScrollView;
    this.zone1 = zone1;
    this.zone2 = zone2;
    this.zone3 = zone3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ArchiveUploadsPhotosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveUploadsPhotosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so root is the layout's own root view.
    // With attachToParent true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.archive_uploads_photos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveUploadsPhotosItemBinding bind(@NonNull View rootView) {
    // Each break leaves id at the value of the failed lookup. If zone2 is absent, for example,
    // date, the scroll view and zone1 were already found, and the error names zone2.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.scrollingHorizontalScrollView;
      HorizontalScrollView scrollingHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.zone1;
      ImageView zone1 = ViewBindings.findChildViewById(rootView, id);
      if (zone1 == null) {
        break missingId;
      }

      id = R.id.zone2;
      ImageView zone2 = ViewBindings.findChildViewById(rootView, id);
      if (zone2 == null) {
        break missingId;
      }

      id = R.id.zone3;
      ImageView zone3 = ViewBindings.findChildViewById(rootView, id);
      if (zone3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ArchiveUploadsPhotosItemBinding((ConstraintLayout) rootView, date,
          scrollingHorizontalScrollView, zone1, zone2, zone3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
