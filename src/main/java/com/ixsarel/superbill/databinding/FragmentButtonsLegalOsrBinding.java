/*
 * Binds the fragment_buttons_legal_osr layout: inflate builds the tree, and bind fetches three
 * LinearLayouts and one Button by id, then wraps them with the LinearLayout root. If any of the
 * four is missing, or the root has another type, bind throws, so every returned instance has all
 * fields set.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class FragmentButtonsLegalOsrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final Button showTy;

  @NonNull
  public final LinearLayout wrapper;

  private FragmentButtonsLegalOsrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout message, @NonNull Button showTy,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.llButtons = llButtons;
    this.message = message;
    this.showTy = showTy;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtonsLegalOsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentButtonsLegalOsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the inflater returns the layout root that
    // bind expects even when a parent is given; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_buttons_legal_osr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonsLegalOsrBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.show_ty;
      Button showTy = ViewBindings.findChildViewById(rootView, id);
      if (showTy == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new FragmentButtonsLegalOsrBinding((LinearLayout) rootView, llButtons, message, showTy,
          wrapper);
    }
    // id holds the lookup that broke out; if ll_buttons and message exist but show_ty does not,
    // the third check breaks and the message names show_ty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
