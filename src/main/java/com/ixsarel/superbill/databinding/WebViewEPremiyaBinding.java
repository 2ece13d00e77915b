/*
 * Binds the web_view_e_premiya layout: a LinearLayout root holding the load, loading and rrprog
 * RelativeLayouts, a ProgressBar and a WebView, each exposed as a final public field. inflate
 * builds the view tree and delegates to bind, which looks up the five children in field order. It
 * stops at the first one that is missing and throws with that view's resource name. Only a tree
 * that contains all five produces a binding, so callers can use every field without null checks.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class WebViewEPremiyaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rrprog;

  @NonNull
  public final WebView webview;

  private WebViewEPremiyaBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout load,
      @NonNull RelativeLayout loading, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rrprog, @NonNull WebView webview) {
    this.rootView = rootView;
    this.load = load;
    this.loading = loading;
    this.progressBar = progressBar;
    this.rrprog = rrprog;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewEPremiyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewEPremiyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. Attaching happens on the next
    // lines, so the returned root is always the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.web_view_e_premiya, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewEPremiyaBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup record its id and jump straight to the throw. For
    // example, a tree lacking only progressBar passes load and loading, sets id to
    // R.id.progressBar, and never searches for rrprog or webview.
    missingId: {
      RelativeLayout load = ViewBindings.findChildViewById(rootView, R.id.load);
      if (load == null) {
        id = R.id.load;
        break missingId;
      }
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      RelativeLayout rrprog = ViewBindings.findChildViewById(rootView, R.id.rrprog);
      if (rrprog == null) {
        id = R.id.rrprog;
        break missingId;
      }
      WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }
      // The root must be a LinearLayout. Any other type throws ClassCastException even when all
      // five children were found.
      return new WebViewEPremiyaBinding((LinearLayout) rootView, load, loading, progressBar, rrprog,
          webview);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
