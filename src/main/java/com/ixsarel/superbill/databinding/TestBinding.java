/*
 * Gives typed access to the views of the test layout: a button, an input field and two text views
 * with ids decrypt and encrypt. inflate builds the tree from that layout and passes it to bind.
 * bind looks up the four views in the order btn, decrypt, encrypt, input and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. The first one absent stops bind with
 * a NullPointerException naming its id.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

/**
 * Only bind creates instances, and the fields are fixed once it returns.
 */
public final class TestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView decrypt;

  @NonNull
  public final TextView encrypt;

  @NonNull
  public final EditText input;

  private TestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull TextView decrypt, @NonNull TextView encrypt, @NonNull EditText input) {
    this.rootView = rootView;
    this.btn = btn;
    this.decrypt = decrypt;
    this.encrypt = encrypt;
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used by the inflater for layout params only; addView below attaches the root
    // when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // Example: if the tree has btn and decrypt but no encrypt, the third lookup returns null and
    // id is R.id.encrypt; input is never searched for.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.decrypt;
      TextView decrypt = ViewBindings.findChildViewById(rootView, id);
      if (decrypt == null) {
        break missingId;
      }

      id = R.id.encrypt;
      TextView encrypt = ViewBindings.findChildViewById(rootView, id);
      if (encrypt == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four views are found.
      return new TestBinding((ConstraintLayout) rootView, btn, decrypt, encrypt, input);
    }
    // The message carries the full resource name of the one id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
