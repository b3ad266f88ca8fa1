/*
 * Builds and shows a yes/no confirmation dialog on top of ModDialog's shared button texts,
 * listener and dialog field. With an inflater it fills the custom_dialog layout and wires two of
 * its text views as buttons. Without one it falls back to a stock AlertDialog with title, message,
 * icon and buttons. Either way a positive click reports doit("ok") and a negative click notDoit()
 * to the listener, or shows a toast when none is set. The listener constructor shows the dialog at
 * once, so the setters only matter with the context-only constructor, and they must be called
 * before build().
 */
package com.dalsavia.archeryleague.main.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalsavia.archeryleague.R;

public class AlertModDialog extends ModDialog {

    /**
     * These fields have no initializers. setDefaults() runs inside the superclass constructor,
     * before this class's field initializers would run, so an initializer here would overwrite the
     * title and message it sets.
     */
    private String alertTitle;
    private String alertMessage;
    private String alertInfo;
    private int alertIcon;

    /**
     * Builds and shows right away with the default title, message and button texts, because no
     * setter can run before this constructor returns.
     */
    public AlertModDialog(Context context, OnApprovedListener onApprovedListener) {
        super(context, onApprovedListener);
        build();
    }

    /**
     * Leaves the dialog unbuilt: call the setters, then build() to show it.
     */
    public AlertModDialog(Context context) {
        super(context);
    }

    @Override
    protected void setDefaults() {
        super.setDefaults();
        alertTitle = "Alert!!!";
        alertMessage = "Are you sure?";
    }

    /**
     * Creates the dialog, stores it in the shared dialog field and shows it. The click handlers
     * read that field only when clicked, which is after it is assigned below.
     */
    public void build() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (inflater != null) {
            View alert = inflater.inflate(R.layout.custom_dialog, null, false);
            ImageView ivAlertIcon = alert.findViewById(R.id.alert_header_icon);
            TextView tvAlertTitle = alert.findViewById(R.id.alert_header_title);
            tvAlertTitle.setText(alertTitle);

            TextView tvAlertMessage = alert.findViewById(R.id.alert_message);
            tvAlertMessage.setText(alertMessage);

            // The info line keeps the layout's own visibility unless info text was set.
            if (alertInfo != null) {
                TextView textView = alert.findViewById(R.id.alert_info);
                textView.setText(alertInfo);
                textView.setVisibility(View.VISIBLE);
            }

            TextView positive = alert.findViewById(R.id.approve_positive);
            positive.setText(positiveText);
            positive.setOnClickListener(v -> {
                if (onApprovedListener != null) {
                    onApprovedListener.doit("ok");
                } else {
                    Toast.makeText(context, "Alert Error", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            });

            TextView negative = alert.findViewById(R.id.approve_negative);
            negative.setText(negativeText);
            negative.setOnClickListener(v -> {
                if (onApprovedListener != null) {
                    onApprovedListener.notDoit();
                } else {
                    Toast.makeText(context, "Alert Error", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            });

            builder.setView(alert);

        } else {

            builder.setTitle(alertTitle);
            builder.setMessage(alertMessage);
            // An icon id of 0, the value when setAlertIcon() was never called, shows no icon.
            builder.setIcon(alertIcon);
            builder.setNegativeButton(negativeText, (alertDialog, which) -> {
                if (onApprovedListener != null) {
                    onApprovedListener.notDoit();
                } else {
                    Toast.makeText(context, "Alert Error", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            });
            // Stock AlertDialog buttons close the dialog after their listener returns.
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onApprovedListener != null) {
                        onApprovedListener.doit("ok");
                    } else {
                        Toast.makeText(context, "Alert Error", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        dialog = builder.create();

        Window window = dialog.getWindow();
        // Drops the window title bar; this has to happen before show() installs the dialog's
        // content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (window != null) {
            // The transparent background lets the custom layout's own shape show, and a dim amount
            // of 0.97 darkens what is behind the dialog almost fully.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.97f);
        }

        dialog.show();

    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getAlertInfo() {
        return alertInfo;
    }

    public void setAlertInfo(String alertInfo) {
        this.alertInfo = alertInfo;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setAlertIcon(int alertIcon) {
        this.alertIcon = alertIcon;
    }
}
