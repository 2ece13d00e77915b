/*
 * Binds the web_view_pdf_notification layout: a LinearLayout root containing a Button named
 * notified and a WebView. Both inflate forms inflate the layout without attaching it, add the root
 * to the parent only when asked, and call bind. bind searches for notified first and webview
 * second, throwing with the resource name of the first view it cannot find. A returned binding
 * therefore always holds both children, taken from the same root.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class WebViewPdfNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button notified;

  @NonNull
  public final WebView webview;

  private WebViewPdfNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button notified,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.notified = notified;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewPdfNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewPdfNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the LinearLayout root that bind
    // expects. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.web_view_pdf_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewPdfNotificationBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    // If both children are missing, the message names only notified, because the search stops at
    // the first failure.
    missingId: {
      Button notified = ViewBindings.findChildViewById(rootView, R.id.notified);
      if (notified == null) {
        id = R.id.notified;
        break missingId;
      }
      WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }
      // The cast requires a LinearLayout root, and any other root type throws ClassCastException
      // after both lookups succeed.
      return new WebViewPdfNotificationBinding((LinearLayout) rootView, notified, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
