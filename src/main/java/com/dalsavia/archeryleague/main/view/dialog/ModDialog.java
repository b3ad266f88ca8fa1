/*
 * Base for confirmation dialogs: holds the context, an inflater taken from the system service, the
 * two button texts and the listener that receives the answer, all of which subclasses use when
 * they build their dialog.
 */
package com.dalsavia.archeryleague.main.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

public abstract class ModDialog {

    /**
     * doit receives an approval together with a text (the alert passes "ok"), and notDoit receives
     * a refusal.
     */
    public interface OnApprovedListener {

        void doit(String text);

        void notDoit();
    }

    protected final Context context;
    protected final LayoutInflater inflater;
    protected String negativeText;
    protected String positiveText;
    protected OnApprovedListener onApprovedListener;
    protected AlertDialog dialog;

    /**
     * Calls the overridable setDefaults() last, so a subclass override runs before the subclass
     * constructor body and must not rely on that subclass's field initializers.
     */
    public ModDialog(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setDefaults();
    }

    public ModDialog(Context context, OnApprovedListener onApprovedListener) {
        this(context);
        this.onApprovedListener = onApprovedListener;

    }


    protected void setDefaults() {
        negativeText = "No";
        positiveText = "Yes";
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setOnApprovedListener(OnApprovedListener onApprovedListener) {
        this.onApprovedListener = onApprovedListener;
    }

}
