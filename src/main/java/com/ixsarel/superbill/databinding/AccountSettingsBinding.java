/*
 * Binds the account_settings layout, whose root is a ScrollView containing an email notification
 * checkbox with its label, title texts and a PowerSpinnerView for the invoice type. Inflate
 * produces the root and delegates to bind. Bind resolves six children in a fixed order and throws,
 * naming the first one not found. The root is exposed twice, through getRoot and through the
 * public scroll field.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.ixsarel.superbill.R;

public final class AccountSettingsBinding implements ViewBinding {
    public final CheckBox checkBoxEmailNotification;
    public final TextView invoiceTitle;
    public final PowerSpinnerView invoiceType;
    public final TextView labelCheckboxSendEmailNotificationSettings;
    public final LinearLayout llEmailNotification;
    public final TextView notificationTitle;
    /**
     * Not looked up as a child; bind sets it to the root view itself, so it is the same object
     * getRoot returns.
     */
    public final ScrollView scroll;
    private final ScrollView rootView;

    /**
     * Private; the only caller is bind, after all six lookups succeed.
     */
    private AccountSettingsBinding(ScrollView rootView, CheckBox checkBoxEmailNotification, TextView invoiceTitle, PowerSpinnerView invoiceType, TextView labelCheckboxSendEmailNotificationSettings, LinearLayout llEmailNotification, TextView notificationTitle, ScrollView scroll) {
        this.rootView = rootView;
        this.checkBoxEmailNotification = checkBoxEmailNotification;
        this.invoiceTitle = invoiceTitle;
        this.invoiceType = invoiceType;
        this.labelCheckboxSendEmailNotificationSettings = labelCheckboxSendEmailNotificationSettings;
        this.llEmailNotification = llEmailNotification;
        this.notificationTitle = notificationTitle;
        this.scroll = scroll;
    }

    public ScrollView getRoot() {
        return this.rootView;
    }

    public static AccountSettingsBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the result is not attached anywhere and gets no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    public static AccountSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; with attachToParent true, a null parent would make the
        // addView below throw.
        View root = inflater.inflate(R.layout.account_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountSettingsBinding bind(View rootView) {
        // Each assignment to id comes before its lookup, so if checkBox_email_notification is
        // found but invoice_title is not, id still holds invoice_title when the exception is
        // built.
        int id = R.id.checkBox_email_notification;
        CheckBox checkBoxEmailNotification = ViewBindings.findChildViewById(rootView, R.id.checkBox_email_notification);
        if (checkBoxEmailNotification != null) {
            id = R.id.invoice_title;
            TextView invoiceTitle = ViewBindings.findChildViewById(rootView, R.id.invoice_title);
            if (invoiceTitle != null) {
                id = R.id.invoice_type;
                PowerSpinnerView invoiceType = ViewBindings.findChildViewById(rootView, R.id.invoice_type);
                if (invoiceType != null) {
                    id = R.id.label_checkbox_send_email_notification_settings;
                    TextView labelCheckboxSendEmailNotificationSettings = ViewBindings.findChildViewById(rootView, R.id.label_checkbox_send_email_notification_settings);
                    if (labelCheckboxSendEmailNotificationSettings != null) {
                        id = R.id.ll_email_notification;
                        LinearLayout llEmailNotification = ViewBindings.findChildViewById(rootView, R.id.ll_email_notification);
                        if (llEmailNotification != null) {
                            id = R.id.notification_title;
                            TextView notificationTitle = ViewBindings.findChildViewById(rootView, R.id.notification_title);
                            if (notificationTitle != null) {
                                // The root is used directly instead of a lookup; the cast fails
                                // with ClassCastException if the layout root is not a ScrollView.
                                ScrollView scroll = (ScrollView) rootView;
                                return new AccountSettingsBinding((ScrollView) rootView, checkBoxEmailNotification, invoiceTitle, invoiceType, labelCheckboxSendEmailNotificationSettings, llEmailNotification, notificationTitle, scroll);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
