/*
 * Binds the legal_accruals layout, whose root holds a FragmentContainerView and a MultiStateSwitch
 * from the multistateswitch library. inflate creates the tree and hands it to bind, which looks up
 * both children by ID. bind returns a binding holding them and the root, or throws naming the
 * first one missing.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davidmiguel.multistateswitch.MultiStateSwitch;
import com.ixsarel.superbill.R;

public final class LegalAccrualsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the fragment container view only; this binding does not add or manage any fragment
   * inside it.
   */
  @NonNull
  public final FragmentContainerView frag;

  @NonNull
  public final MultiStateSwitch stickySwitch;

  private LegalAccrualsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView frag, @NonNull MultiStateSwitch stickySwitch) {
    this.rootView = rootView;
    this.frag = frag;
    this.stickySwitch = stickySwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalAccrualsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalAccrualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legal_accruals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalAccrualsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.frag;
      FragmentContainerView frag = ViewBindings.findChildViewById(rootView, id);
      if (frag == null) {
        break missingId;
      }

      id = R.id.sticky_switch;
      MultiStateSwitch stickySwitch = ViewBindings.findChildViewById(rootView, id);
      if (stickySwitch == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. If bind is given any other root
      // type, it throws ClassCastException here, after both lookups have already succeeded.
      return new LegalAccrualsBinding((ConstraintLayout) rootView, frag, stickySwitch);
    }
    // If frag is absent, the sticky_switch lookup never runs, so only frag is reported even when
    // both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
