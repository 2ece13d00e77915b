/*
 * Holds typed references to the choice_type_account layout, a ConstraintLayout root with two
 * Buttons. inflate builds the tree and passes it to bind. bind finds btn_household and then
 * btn_legal, and throws a NullPointerException naming the first one that is missing.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class ChoiceTypeAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHousehold;

  @NonNull
  public final Button btnLegal;

  private ChoiceTypeAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHousehold, @NonNull Button btnLegal) {
    this.rootView = rootView;
    this.btnHousehold = btnHousehold;
    this.btnLegal = btnLegal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceTypeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceTypeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the ConstraintLayout that bind casts. Attaching is
    // done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.choice_type_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceTypeAccountBinding bind(@NonNull View rootView) {
    // If btn_household is missing, the block is left at once and btn_legal is never looked up, so
    // only the first missing ID appears in the error.
    int id;
    missingId: {
      id = R.id.btn_household;
      Button btnHousehold = ViewBindings.findChildViewById(rootView, id);
      if (btnHousehold == null) {
        break missingId;
      }

      id = R.id.btn_legal;
      Button btnLegal = ViewBindings.findChildViewById(rootView, id);
      if (btnLegal == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ChoiceTypeAccountBinding((ConstraintLayout) rootView, btnHousehold, btnLegal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
