/*
 * Ties the dialog_outage_schedule layout to typed references for a Button, the cherga TextView and
 * a ZoomImageView. The inflate methods create the tree and pass it to bind, which resolves the
 * three views in order and throws, naming the first absent one. The root must be a
 * ConstraintLayout.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;
import com.ixsarel.superbill.ZoomImageView;

public final class DialogOutageScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendReadStatus;

  @NonNull
  public final TextView cherga;

  /**
   * Typed as ZoomImageView, so the view with id outage_schedule_image must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ZoomImageView outageScheduleImage;

  private DialogOutageScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendReadStatus, @NonNull TextView cherga,
      @NonNull ZoomImageView outageScheduleImage) {
    this.rootView = rootView;
    this.btnSendReadStatus = btnSendReadStatus;
    this.cherga = cherga;
    this.outageScheduleImage = outageScheduleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutageScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached, so attaching getRoot() is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutageScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, and a non-null parent supplies layout
    // parameters. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_outage_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutageScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return with id still holding that lookup's id.
    missingId: {
      id = R.id.btn_send_read_status;
      Button btnSendReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReadStatus == null) {
        break missingId;
      }

      id = R.id.cherga;
      TextView cherga = ViewBindings.findChildViewById(rootView, id);
      if (cherga == null) {
        break missingId;
      }

      id = R.id.outage_schedule_image;
      ZoomImageView outageScheduleImage = ViewBindings.findChildViewById(rootView, id);
      if (outageScheduleImage == null) {
        break missingId;
      }

      return new DialogOutageScheduleBinding((ConstraintLayout) rootView, btnSendReadStatus, cherga,
          outageScheduleImage);
    }
    // Resolves the id to its resource name for the exception message; for a missing cherga, the
    // message ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
