/*
 * Binds the account_list_button layout, whose root is a ConstraintLayout holding one required
 * button, btn_add; inflate delegates to bind, which throws if that button is missing.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class AccountListButtonBinding implements ViewBinding {
    public final Button btnAdd;
    private final ConstraintLayout rootView;

    private AccountListButtonBinding(ConstraintLayout rootView, Button btnAdd) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AccountListButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountListButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent layout params apply; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.account_list_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountListButtonBinding bind(View rootView) {
        Button btnAdd = ViewBindings.findChildViewById(rootView, R.id.btn_add);
        if (btnAdd != null) {
            return new AccountListButtonBinding((ConstraintLayout) rootView, btnAdd);
        }
        // With only one required view, the missing id is always btn_add, so no tracking variable
        // is needed.
        String missingId = rootView.getResources().getResourceName(R.id.btn_add);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
