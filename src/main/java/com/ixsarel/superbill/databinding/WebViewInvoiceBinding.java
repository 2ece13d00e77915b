/*
 * Binds the web_view_invoice layout, whose LinearLayout root contains the RelativeLayouts load,
 * loading and rrprog, a ProgressBar and a WebView. Callers either inflate the layout, which ends
 * in bind, or call bind on an existing tree. bind resolves the five children one at a time and
 * creates the binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent view, so the public fields are never null.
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

public final class WebViewInvoiceBinding implements ViewBinding {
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

  private WebViewInvoiceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout load,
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
  public static WebViewInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here. Adding the view to the parent is left to the
    // explicit addView below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.web_view_invoice, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but this call needs it non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewInvoiceBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    // Lookups run in a fixed order: load, loading, progressBar, rrprog, webview. If both loading
    // and webview are missing, id ends up as R.id.loading, because the block exits at the first
    // failure.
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
      // This point is reached only after all five lookups return views. The cast then requires a
      // LinearLayout root.
      return new WebViewInvoiceBinding((LinearLayout) rootView, load, loading, progressBar, rrprog,
          webview);
    }
    // Runs only after a break from the block above, so id is always assigned before it is read
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
