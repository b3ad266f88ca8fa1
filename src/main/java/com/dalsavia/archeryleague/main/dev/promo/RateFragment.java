/*
 * Dialog asking the player to rate the app, built on the shared custom_dialog layout with a fixed
 * title and two buttons that both use this fragment as listener. The message comes from the
 * AppActive settings in appData when it is set, otherwise from a fixed text. Rate marks the prompt
 * as handled in AppActive and then opens the store page; either button closes the dialog.
 */
package com.dalsavia.archeryleague.main.dev.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.remote.active.AppActive;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.helper.Helper;

public class RateFragment extends ModFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initDialog();
        View view = inflater.inflate(R.layout.custom_dialog, container, false);

        TextView title = view.findViewById(R.id.alert_header_title);
        title.setText("Rate the game");
        TextView message = view.findViewById(R.id.alert_message);
        String rateMessage = appData.getAppActive().getRateMessage();
        // A null or empty message from AppActive falls back to the default text.
        if (rateMessage != null && !rateMessage.isEmpty()) {
            message.setText(rateMessage);
        } else {
            message.setText("Do you enjoy the game? Please rate it on Google Play.");
        }

        TextView positive = view.findViewById(R.id.approve_positive);
        positive.setText("Rate");
        positive.setOnClickListener(this);
        TextView negative = view.findViewById(R.id.approve_negative);
        negative.setText("Later");
        negative.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // getContext() is null once the fragment is detached, and then the rate step is skipped
        // and only the dialog closes.
        if (view.getId() == R.id.approve_positive && getContext() != null) {
            // rate -1 stops AppActivity.checkRemoteActive from asking again
            AppActive active = appData.getAppActive();
            active.setRate(-1);
            // The changed object is handed back through setAppActive so appData holds the -1.
            appData.setAppActive(active);
            Helper.playIntent(getContext(), getContext().getPackageName());
        }
        // Reached for both Rate and Later, so every click closes the dialog.
        cancelDialog();
    }
}
