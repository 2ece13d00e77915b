/*
 * Gives typed access to the web_view_legal_invoice layout: a LinearLayout root with three
 * RelativeLayouts (load, loading, rrprog), a ProgressBar and a WebView. The inflate overloads
 * create the tree without attaching it, add it to a parent on request, and pass the root to bind.
 * bind searches for each child by id in a set order and fails fast at the first one absent, naming
 * it in the exception. A returned binding is therefore complete, with every field referring to a
 * view inside the same root.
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

public final class WebViewLegalInvoiceBinding implements ViewBinding {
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

  private WebViewLegalInvoiceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout load,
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
  public static WebViewLegalInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no container
    // layout parameters until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewLegalInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout's root. Attaching
    // through the inflater would return the parent instead, and bind would then search from the
    // parent.
    View root = inflater.inflate(R.layout.web_view_legal_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewLegalInvoiceBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required view that is missing.
    int id;
    // Each null check stores the missing id and breaks out of the block, skipping the remaining
    // lookups. For example, if only rrprog is missing, three lookups succeed and the fourth sets
    // id to R.id.rrprog.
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
      // Requires the root to be a LinearLayout. Another root type throws ClassCastException after
      // the lookups have all succeeded.
      return new WebViewLegalInvoiceBinding((LinearLayout) rootView, load, loading, progressBar,
          rrprog, webview);
    }
    // The thrown message is the fixed prefix followed by the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
