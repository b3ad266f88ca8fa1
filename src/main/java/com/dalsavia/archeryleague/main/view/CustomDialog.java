/*
 * Shows a two-button confirmation dialog and reports the choice through OnApprovedListener. The
 * positive button calls doit("ok") and the negative button calls notDoit; when no listener is set,
 * a short "Alert Error" toast appears instead. Default texts come from setDefaults, and build()
 * reads the current fields, then creates the dialog and shows it at once. The two-argument
 * constructor calls build() itself, so setters used after it only take effect on a later build().
 * With the one-argument constructor, set the fields and the listener first, then call build().
 */
package com.dalsavia.archeryleague.main.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsavia.archeryleague.R;

public class CustomDialog {


    /**
     * Receives the user's choice; doit is always given the literal "ok".
     */
    public interface OnApprovedListener {
        void doit(String yes);

        void notDoit();
    }

    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * Assigned in build(). The click handlers dismiss through it, which works because no click can
     * arrive before create() has run.
     */
    protected AlertDialog dialog;
    /**
     * alertInfo stays null by default, which keeps the extra info line hidden in the custom
     * layout.
     */
    protected String alertTitle, alertMessage, alertInfo, positiveText, negativeText;
    /**
     * Read only on the fallback builder path; it is 0 unless set.
     */
    protected int alertIcon;
    protected OnApprovedListener onApprovedListener;

    public CustomDialog(Context context) {
        this.context = context;
        // When this lookup yields null, build() falls back to the builder's standard title,
        // message and buttons.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setDefaults();
    }

    public CustomDialog(Context context, OnApprovedListener onApprovedListener) {
        this(context);
        this.onApprovedListener = onApprovedListener;
        build();
    }

    /**
     * Subclasses can override this; it runs from the constructor, before any build().
     */
    protected void setDefaults() {

        alertMessage = "Are you sure?";
        negativeText = "No";
        positiveText = "Yes";
        alertTitle = "Alert!!!";
    }

    public void build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (inflater != null) {

            View v = inflater.inflate(R.layout.custom_dialog, null, false);

            ImageView alert_header_icon = v.findViewById(R.id.alert_header_icon);

            TextView title = v.findViewById(R.id.alert_header_title);
            title.setText(alertTitle);


            TextView message = v.findViewById(R.id.alert_message);
            message.setText(alertMessage);


            // The info line is made visible only when text was supplied.
            if (alertInfo != null) {
                TextView info = v.findViewById(R.id.alert_info);
                info.setText(alertInfo);
                info.setVisibility(View.VISIBLE);
            }


            TextView positive = v.findViewById(R.id.approve_positive);
            positive.setText(positiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onApprovedListener != null) {
                        onApprovedListener.doit("ok");
                    } else {
                        Toast.makeText(context, "Alert Error", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });

            TextView negative = v.findViewById(R.id.approve_negative);
            negative.setText(negativeText);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onApprovedListener != null) {
                        onApprovedListener.notDoit();
                    } else {

                        Toast.makeText(context, "Alert Error", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });


            builder.setView(v);


        } else {

            builder.setTitle(alertTitle);
            builder.setMessage(alertMessage);
            builder.setIcon(alertIcon);
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (onApprovedListener != null) {
                        onApprovedListener.notDoit();
                    } else {
                        Toast.makeText(context, "Alert Error", Toast.LENGTH_SHORT).show();
                    }
                    CustomDialog.this.dialog.dismiss();
                }
            });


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
        // Removes the platform title bar; it is called before show(), because window features must
        // be requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (window != null) {
            {
                // A transparent window background lets the inflated layout's own shape show
                // through, and a dim amount of 0.97 darkens the screen behind it almost
                // completely.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(.97f);
            }
        }

        // Each build() call creates and shows a new dialog and replaces the stored reference.
        dialog.show();

    }

    /**
     * Setters only change fields; call build() afterwards for the change to appear.
     */
    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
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

    public void setOnApprovedListener(OnApprovedListener onApprovedListener) {
        this.onApprovedListener = onApprovedListener;
    }
}
