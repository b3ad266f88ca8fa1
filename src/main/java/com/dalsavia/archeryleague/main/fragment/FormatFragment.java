/*
 * Dialog-style format screen with two actions, reset and create. Each action opens its activity
 * and then calls cancelDialog. A label shows the base data directory reported by AppFile. No state
 * is kept between calls.
 */
package com.dalsavia.archeryleague.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.CreatorActivity;
import com.dalsavia.archeryleague.main.activity.ResetGameActivity;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.helper.AppFile;

public class FormatFragment extends ModFragment {

    public static final String TAG = "FormatFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initDialog();
        View view = inflater.inflate(R.layout.fragment_format, container, false);
        initHeader(view, "Format");
        view.findViewById(R.id.action_reset).setOnClickListener(v -> resetGame());
        view.findViewById(R.id.action_create).setOnClickListener(v -> startCreator());

        final TextView actionDataPath = view.findViewById(R.id.action_data_path);
        // Concatenating with "" shows "null" instead of throwing if AppFile returns null.
        actionDataPath.setText("" + AppFile.getBaseFileDir(getContext()));
        return view;
    }

    /**
     * startActivity runs before cancelDialog, so the launch is requested while getActivity still
     * returns the host.
     */
    private void resetGame() {
        startActivity(new Intent(getActivity(), ResetGameActivity.class));
        cancelDialog();
    }

    /**
     * Opens CreatorActivity and then calls cancelDialog, in the same order as resetGame.
     */
    private void startCreator() {
        startActivity(new Intent(getActivity(), CreatorActivity.class));
        cancelDialog();
    }

}
