/*
 * Holds typed references to the views of the archive_uploads_photos layout, whose root is a
 * ConstraintLayout. Both inflate overloads turn the layout resource into a view tree and hand it
 * to bind. Code that already has an inflated tree can call bind directly. bind looks up seven
 * child views by ID and passes them, with the root, to the private constructor. If a lookup finds
 * nothing, binding stops with a NullPointerException that names the missing ID, so a returned
 * binding has every field set.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class ArchiveUploadsPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView listArchiveUploadsPhotos;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rrprog;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ArchiveUploadsPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView listArchiveUploadsPhotos,
      @NonNull RelativeLayout load, @NonNull RelativeLayout loading,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rrprog,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.listArchiveUploadsPhotos = listArchiveUploadsPhotos;
    this.load = load;
    this.loading = loading;
    this.progressBar = progressBar;
    this.rrprog = rrprog;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ArchiveUploadsPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveUploadsPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is never left to the inflater, so root is the layout's own root and not the
    // parent. When attachToParent is true, parent must not be null, or addView below throws.
    View root = inflater.inflate(R.layout.archive_uploads_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveUploadsPhotosBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check fails and the block is left, id still holds
    // the ID that was not found. For example, a layout without R.id.load stops at the third check
    // and the message names that ID.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_archive_uploads_photos;
      RecyclerView listArchiveUploadsPhotos = ViewBindings.findChildViewById(rootView, id);
      if (listArchiveUploadsPhotos == null) {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ArchiveUploadsPhotosBinding((ConstraintLayout) rootView, linearLayout,
          listArchiveUploadsPhotos, load, loading, progressBar, rrprog, swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
