/*
 * Gives typed access to the single PdfRendererView in the test_pdf_session layout, inside a
 * ConstraintLayout root. inflate builds the tree and bind finds the viewer by the pdfView id. If
 * the viewer is absent, bind throws a NullPointerException naming that id and returns nothing.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rajat.pdfviewer.PdfRendererView;
import com.ixsarel.superbill.R;

public final class TestPdfSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's PdfRendererView, so a view of another class under this id makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final PdfRendererView pdfView;

  private TestPdfSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdfRendererView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestPdfSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestPdfSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.test_pdf_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestPdfSessionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it below.
    int id;
    // With one required view, id is always R.id.pdfView when the throw below runs.
    missingId: {
      id = R.id.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once the viewer has been found.
      return new TestPdfSessionBinding((ConstraintLayout) rootView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
