/*
 * Inflates or wraps the list_appeals_item layout and exposes ten of its views as non-null final
 * fields, so callers use them without repeated lookups. Both inflate overloads end in bind. bind
 * finds each view under the root in a fixed order and builds the object only when all are present;
 * otherwise it throws, naming the first absent id. The fields are set once in the private
 * constructor, so an instance stays tied to one view tree.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class ListAppealsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView labelAnswer;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView labelType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView type;

  private ListAppealsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull CardView cardView3, @NonNull TextView date, @NonNull TextView labelAnswer,
      @NonNull TextView labelStatus, @NonNull TextView labelText, @NonNull TextView labelType,
      @NonNull TextView status, @NonNull TextView text, @NonNull TextView type) {
    this.rootView = rootView;
    this.answer = answer;
    this.cardView3 = cardView3;
    this.date = date;
    this.labelAnswer = labelAnswer;
    this.labelStatus = labelStatus;
    this.labelText = labelText;
    this.labelType = labelType;
    this.status = status;
    this.text = text;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAppealsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so layout
    // attributes on the root are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAppealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated layout rather than the parent.
    // When a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.list_appeals_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAppealsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves the block with id still holding the failed lookup. For example, if answer is
    // found but cardView3 is not, the message names cardView3.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.label_answer;
      TextView labelAnswer = ViewBindings.findChildViewById(rootView, id);
      if (labelAnswer == null) {
        break missingId;
      }

      id = R.id.label_status;
      TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.label_type;
      TextView labelType = ViewBindings.findChildViewById(rootView, id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ListAppealsItemBinding((ConstraintLayout) rootView, answer, cardView3, date,
          labelAnswer, labelStatus, labelText, labelType, status, text, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
