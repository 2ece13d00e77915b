/*
 * Wraps the web_view_pay layout, whose root is itself a WebView, so the binding holds the same
 * object twice, as rootView and as webview. inflate creates the view and passes it to bind, which
 * performs no child lookup and only checks for null before casting.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsarel.superbill.R;

public final class WebViewPayBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webview;

  private WebViewPayBinding(@NonNull WebView rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewPayBinding bind(@NonNull View rootView) {
    // Only null input is rejected here. A non-null root that is not a WebView fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The WebView is the root, so no search is needed, and getRoot() and webview return the same
    // instance.
    WebView webview = (WebView) rootView;

    return new WebViewPayBinding((WebView) rootView, webview);
  }
}
