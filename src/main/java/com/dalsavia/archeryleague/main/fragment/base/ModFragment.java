/*
 * Serves as the common DialogFragment base for the app's pop-up screens. onCreate fetches the
 * shared AppData instance. Subclasses then call the helpers as needed: initDialog styles the
 * dialog window, initHeader fills a title and wires a close button, and startFragment opens a
 * nested dialog with slide animations. The keyboard helpers only act after initInputSoftManager
 * has set imm. Without it, showKeyboard and hideKeyboard do nothing.
 */
package com.dalsavia.archeryleague.main.fragment.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.base.ActivityCallback;
import com.dalsavia.archeryleague.main.app.AppData;

public class ModFragment extends DialogFragment {

    private static final String ACTION_DISMISS = "com.dalsavia.mod.fragment.ModFragment.ACTION_DISMISS";

    /**
     * Set from outside through setCallback and never assigned here, so it stays null until a
     * caller supplies one.
     */
    protected Callback callback;
    protected AppData appData;
    protected ActivityCallback activityCallback;
    /**
     * Fraction of dimming applied behind the dialog window. 0.97 makes the background almost fully
     * dark, and subclasses may change it before initDialog runs.
     */
    protected float dimAmount = 0.97f;
    protected InputMethodManager imm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is passed as-is, so the fragment must be attached when onCreate runs.
        appData = AppData.getInstance(getActivity());
    }

    /**
     * Must run before showKeyboard or hideKeyboard, which both skip their work while imm is null.
     */
    protected void initInputSoftManager() {
        if (getActivity() != null) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    /**
     * Subclasses call this from onCreateView. It only styles the window when a Dialog exists, so
     * the fragment must be shown as a dialog for it to take effect. Any exception is printed and
     * ignored, so a styling failure never stops the view from being built.
     */
    protected void initDialog() {
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Touches outside the window do not close the dialog, so it only closes through
                // code such as cancelDialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("Season");
                // Removes the title bar, so the "Season" title set above is not displayed.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A fully transparent ARGB background, so only the inflated layout's own
                    // shapes show over the dimmed screen.
                    window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                    window.setDimAmount(dimAmount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both header views must exist in the layout. If either is missing, neither the title nor the
     * close listener is set.
     */
    protected void initHeader(View view, String title) {
        View cancel = view.findViewById(R.id.fragment_header_close);
        TextView name = view.findViewById(R.id.fragment_header_title);
        if (name != null && cancel != null) {
            name.setText(title);
            cancel.setOnClickListener(v -> cancelDialog());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * dismiss() is only called while a Dialog exists, so calling this when the fragment is not
     * shown as a dialog does nothing.
     */
    protected void cancelDialog() {
        if (getDialog() != null) dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Uses the child fragment manager, so the new dialog belongs to this fragment. A null fragment
     * or tag makes this return without showing anything.
     */
    public void startFragment(DialogFragment fragment, String tag) {
        if (fragment == null || tag == null) return;
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The two animation resources are the enter and exit animations for this transaction.
        ft.setCustomAnimations(R.anim.slide_down, R.anim.slide_up);
        fragment.show(ft, tag);
    }

    /**
     * SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which is why hideKeyboard
     * is called on dismiss in the subclasses.
     */
    protected void showKeyboard() {
        if (imm != null) {
            try {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null view or a missing imm does nothing. Errors from the input manager are printed, not
     * thrown.
     */
    protected void hideKeyboard(View view) {
        if (imm != null && view != null) {
            try {
               imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets a host hand an Intent to the owner of this fragment. The boolean result is decided by
     * the implementation.
     */
    public interface Callback {
        boolean getAction(Intent intent);
    }
}
