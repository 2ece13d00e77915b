/*
 * Binds the fragment_buttons_legal_pos layout in two steps: inflate creates the view tree, then
 * bind resolves two Buttons and three LinearLayouts by id and wraps them with the LinearLayout
 * root. Lookups run in a fixed order and the first miss aborts with an exception naming it, so a
 * returned binding never holds a null field.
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

public final class FragmentButtonsLegalPosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both Button fields are references only; no listener is set here, so click handling must be
   * attached by whoever holds the binding.
   */
  @NonNull
  public final Button btnAccrualsHistory;

  @NonNull
  public final Button btnDisconnectionsForDebs;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final LinearLayout wrapper;

  private FragmentButtonsLegalPosBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccrualsHistory, @NonNull Button btnDisconnectionsForDebs,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout message,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.btnAccrualsHistory = btnAccrualsHistory;
    this.btnDisconnectionsForDebs = btnDisconnectionsForDebs;
    this.llButtons = llButtons;
    this.message = message;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtonsLegalPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentButtonsLegalPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach disabled the inflater returns the layout's root, which is the view bind must
    // receive; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_buttons_legal_pos, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonsLegalPosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_accruals_history;
      Button btnAccrualsHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnAccrualsHistory == null) {
        break missingId;
      }

      id = R.id.btn_disconnections_for_debs;
      Button btnDisconnectionsForDebs = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnectionsForDebs == null) {
        break missingId;
      }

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

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast is deferred until every lookup has passed; a non-LinearLayout root throws
      // ClassCastException at this point.
      return new FragmentButtonsLegalPosBinding((LinearLayout) rootView, btnAccrualsHistory,
          btnDisconnectionsForDebs, llButtons, message, wrapper);
    }
    // For example, if btn_accruals_history is found but btn_disconnections_for_debs is not, the
    // second check breaks with id set to that second id, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
