/*
 * Holds typed references to the views of the account_list layout, looked up once so callers avoid
 * repeated id lookups. Either inflate overload creates the layout and hands the new root to bind.
 * Bind resolves six required children by id and fails fast if any is absent. The root itself is
 * kept as a LinearLayout and returned by getRoot.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsarel.superbill.R;

public final class AccountListBinding implements ViewBinding {
    public final RecyclerView accountList;
    public final RelativeLayout load;
    public final RelativeLayout loading;
    public final ProgressBar progressBar;
    public final RelativeLayout rrprog;
    /**
     * Root of the inflated layout; bind casts the passed view to LinearLayout, so binding a root
     * of another type throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private AccountListBinding(LinearLayout rootView, RecyclerView accountList, RelativeLayout load, RelativeLayout loading, ProgressBar progressBar, RelativeLayout rrprog, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.accountList = accountList;
        this.load = load;
        this.loading = loading;
        this.progressBar = progressBar;
        this.rrprog = rrprog;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AccountListBinding inflate(LayoutInflater inflater) {
        // Creates a detached layout with no parent, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    public static AccountListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; the root gets the parent's layout params, and
        // attaching is done explicitly below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.account_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountListBinding bind(View rootView) {
        // id is advanced before each lookup so that, on failure, it holds the first view not
        // found; e.g. if account_list and load resolve but loading does not, the exception names
        // loading.
        int id = R.id.account_list;
        RecyclerView accountList = ViewBindings.findChildViewById(rootView, R.id.account_list);
        if (accountList != null) {
            id = R.id.load;
            RelativeLayout load = ViewBindings.findChildViewById(rootView, R.id.load);
            if (load != null) {
                id = R.id.loading;
                RelativeLayout rLayout = ViewBindings.findChildViewById(rootView, R.id.loading);
                if (rLayout != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.rrprog;
                        RelativeLayout rRtop = ViewBindings.findChildViewById(rootView, R.id.rrprog);
                        if (rRtop != null) {
                            id = R.id.swipeRefreshLayout;
                            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                            if (swipeRefreshLayout != null) {
                                return new AccountListBinding((LinearLayout) rootView, accountList, load, rLayout, progressBar, rRtop, swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
