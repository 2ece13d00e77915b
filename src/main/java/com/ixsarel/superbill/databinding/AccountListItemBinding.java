/*
 * Binds the account_list_item layout, holding typed references to its three text views and two
 * linear layouts under a ConstraintLayout root. Inflate creates the views and passes the root to
 * bind. Bind looks each child up in order and returns a binding only if all five are found.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class AccountListItemBinding implements ViewBinding {
    public final TextView address;
    public final TextView fio;
    public final LinearLayout item;
    public final LinearLayout llFio;
    public final TextView ls;
    private final ConstraintLayout rootView;

    /**
     * Private so instances come only from bind, which passes a found view for every field.
     */
    private AccountListItemBinding(ConstraintLayout rootView, TextView address, TextView fio, LinearLayout item, LinearLayout llFio, TextView ls) {
        this.rootView = rootView;
        this.address = address;
        this.fio = fio;
        this.item = item;
        this.llFio = llFio;
        this.ls = ls;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AccountListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; attaching is done after inflation via addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.account_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountListItemBinding bind(View rootView) {
        // Holds the id currently being sought, so after a failed lookup it names the first missing
        // view; e.g. if address and fio are found but item is not, the message names item.
        int id = R.id.address;
        TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
        if (address != null) {
            id = R.id.fio;
            TextView fio = ViewBindings.findChildViewById(rootView, R.id.fio);
            if (fio != null) {
                id = R.id.item;
                LinearLayout item = ViewBindings.findChildViewById(rootView, R.id.item);
                if (item != null) {
                    id = R.id.ll_fio;
                    LinearLayout llFio = ViewBindings.findChildViewById(rootView, R.id.ll_fio);
                    if (llFio != null) {
                        id = R.id.ls;
                        TextView ls = ViewBindings.findChildViewById(rootView, R.id.ls);
                        if (ls != null) {
                            // The cast assumes the layout root is a ConstraintLayout; another root
                            // type throws ClassCastException.
                            return new AccountListItemBinding((ConstraintLayout) rootView, address, fio, item, llFio, ls);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
