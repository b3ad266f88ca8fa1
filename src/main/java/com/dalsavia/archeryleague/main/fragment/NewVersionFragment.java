/*
 * Dialog announcing a new version, reusing the custom_dialog layout with fixed texts. Update opens
 * the app's own store page, found from the context's package name, and Later does nothing more;
 * both paths then close the dialog. Unlike the rate dialog, it records no choice, so nothing here
 * stops it from being shown again.
 */
package com.dalsavia.archeryleague.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.helper.Helper;

public class NewVersionFragment extends ModFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initDialog();
        View view = inflater.inflate(R.layout.custom_dialog, container, false);

        TextView title = view.findViewById(R.id.alert_header_title);
        title.setText("New version");
        TextView message = view.findViewById(R.id.alert_message);
        message.setText("A new version of the game is available on Google Play.");

        TextView positive = view.findViewById(R.id.approve_positive);
        positive.setText("Update");
        positive.setOnClickListener(this);
        TextView negative = view.findViewById(R.id.approve_negative);
        negative.setText("Later");
        negative.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Skips the store page when the fragment has no context, which is the case once it is
        // detached.
        if (view.getId() == R.id.approve_positive && getContext() != null) {
            Helper.playIntent(getContext(), getContext().getPackageName());
        }
        // Runs for either button.
        cancelDialog();
    }
}
