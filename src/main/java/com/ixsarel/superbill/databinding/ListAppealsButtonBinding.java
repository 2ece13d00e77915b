/*
 * Turns the list_appeals_button layout into an object holding its ConstraintLayout root and its
 * one Button. inflate builds the tree and passes it to bind, which creates the binding only when
 * the btn_add_appeal view is found and otherwise throws naming that id.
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

public final class ListAppealsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddAppeal;

  private ListAppealsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddAppeal) {
    this.rootView = rootView;
    this.btnAddAppeal = btnAddAppeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAppealsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAppealsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root itself. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_appeals_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAppealsButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so any failure in bind always names btn_add_appeal.
      id = R.id.btn_add_appeal;
      Button btnAddAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAppeal == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ListAppealsButtonBinding((ConstraintLayout) rootView, btnAddAppeal);
    }
    // Turns the id into its resource name so the exception names the missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
