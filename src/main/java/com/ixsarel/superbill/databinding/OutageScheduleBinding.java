/*
 * Turns the views of the outage_schedule layout into typed, non-null fields so callers can reach
 * them without searching by id. Either inflate() overload builds the layout tree and hands its
 * root to bind(). bind() looks up twelve child views by id and only then calls the private
 * constructor, which stores each one. The result is either a complete binding or an exception that
 * names the first view the layout lacked. getRoot() returns the root LinearLayout, which callers
 * attach or show themselves when they did not ask inflate() to attach it.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davidmiguel.multistateswitch.MultiStateSwitch;
import com.github.mikephil.charting.charts.PieChart;
import com.ixsarel.superbill.R;
import com.ixsarel.superbill.ZoomImageView;

public final class OutageScheduleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendReadStatus;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView cherga;

  @NonNull
  public final MultiStateSwitch dateSwitch;

  @NonNull
  public final TextView labelUpdateDate;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ZoomImageView outageScheduleImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rrprog;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView updateDate;

  /**
   * Private, so instances come only from bind(), after every argument has already been checked for
   * null.
   */
  private OutageScheduleBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendReadStatus,
      @NonNull PieChart chart, @NonNull TextView cherga, @NonNull MultiStateSwitch dateSwitch,
      @NonNull TextView labelUpdateDate, @NonNull RelativeLayout load,
      @NonNull RelativeLayout loading, @NonNull ZoomImageView outageScheduleImage,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rrprog,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView updateDate) {
    this.rootView = rootView;
    this.btnSendReadStatus = btnSendReadStatus;
    this.chart = chart;
    this.cherga = cherga;
    this.dateSwitch = dateSwitch;
    this.labelUpdateDate = labelUpdateDate;
    this.load = load;
    this.loading = loading;
    this.outageScheduleImage = outageScheduleImage;
    this.progressBar = progressBar;
    this.rrprog = rrprog;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.updateDate = updateDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutageScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutageScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives parent so the root can take
    // layout parameters from it; attaching is done separately just below.
    View root = inflater.inflate(R.layout.outage_schedule, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutageScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first one that returns null breaks out of this block with id
    // still holding that view's id, so later views are not checked and only one missing id is
    // reported.
    missingId: {
      id = R.id.btn_send_read_status;
      Button btnSendReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReadStatus == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cherga;
      TextView cherga = ViewBindings.findChildViewById(rootView, id);
      if (cherga == null) {
        break missingId;
      }

      id = R.id.date_switch;
      MultiStateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.label_update_date;
      TextView labelUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdateDate == null) {
        break missingId;
      }

      id = R.id.load;
      RelativeLayout load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.outage_schedule_image;
      ZoomImageView outageScheduleImage = ViewBindings.findChildViewById(rootView, id);
      if (outageScheduleImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rrprog;
      RelativeLayout rrprog = ViewBindings.findChildViewById(rootView, id);
      if (rrprog == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.update_date;
      TextView updateDate = ViewBindings.findChildViewById(rootView, id);
      if (updateDate == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException, after every lookup has already succeeded.
      return new OutageScheduleBinding((LinearLayout) rootView, btnSendReadStatus, chart, cherga,
          dateSwitch, labelUpdateDate, load, loading, outageScheduleImage, progressBar, rrprog,
          swipeRefreshLayout, updateDate);
    }
    // Example: if the layout has no chart view, id is R.id.chart when the block is left.
    // getResourceName returns a name in package:type/entry form, so the message ends in id/chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
