/*
 * Ties the dialog_error layout to typed references for its message text and ok button, with the
 * ScrollView root also exposed as scrollReg. The inflate methods build the tree, and bind checks
 * the two children and fails with the name of the missing one.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  /**
   * Not a child lookup: bind assigns the root itself here, so scrollReg and getRoot() return one
   * object.
   */
  @NonNull
  public final ScrollView scrollReg;

  private DialogErrorBinding(@NonNull ScrollView rootView, @NonNull TextView message,
      @NonNull Button ok, @NonNull ScrollView scrollReg) {
    this.rootView = rootView;
    this.message = message;
    this.ok = ok;
    this.scrollReg = scrollReg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. parent only
    // shapes layout parameters unless attachToParent adds the root to it, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If message is missing, the block is left with id still on R.id.message, so ok is never
    // looked up.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Casts the root, throwing ClassCastException if the layout root is not a ScrollView.
      ScrollView scrollReg = (ScrollView) rootView;

      return new DialogErrorBinding((ScrollView) rootView, message, ok, scrollReg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
