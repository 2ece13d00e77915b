/*
 * Exposes the view_poster_overlay layout's ConstraintLayout root and its posterOverlayRotateButton
 * ImageView as typed fields. Both inflate overloads inflate the layout without attaching it, add
 * it to the parent only when asked, and hand the root to bind. bind searches for the button and
 * throws a NullPointerException naming the missing id if it is absent, so any returned instance
 * holds a non-null root and button.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class ViewPosterOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView posterOverlayRotateButton;

  private ViewPosterOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView posterOverlayRotateButton) {
    this.rootView = rootView;
    this.posterOverlayRotateButton = posterOverlayRotateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_poster_overlay, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the layout's own
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterOverlayBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    missingId: {
      ImageView posterOverlayRotateButton = ViewBindings.findChildViewById(rootView, R.id.posterOverlayRotateButton);
      if (posterOverlayRotateButton == null) {
        id = R.id.posterOverlayRotateButton;
        break missingId;
      }

      // Reaching this line means the lookup succeeded. The cast requires the root to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new ViewPosterOverlayBinding((ConstraintLayout) rootView, posterOverlayRotateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
