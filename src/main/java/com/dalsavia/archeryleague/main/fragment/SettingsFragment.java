/*
 * Shows a settings screen whose links each start an activity, open a child fragment through
 * startFragment, or ask for confirmation in an AlertModDialog. The game-sets count is read from
 * appData in onCreate and shown on a label. It is changed through a GameSetsFragment callback that
 * limits it to 2, 3 or 5 and then writes it to both the activity-scoped MainViewModel and appData.
 * The view model is fetched in onActivityCreated, so any handler using it depends on that having
 * run.
 */
package com.dalsavia.archeryleague.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.ResetGameActivity;
import com.dalsavia.archeryleague.main.activity.TeamRankingActivity;
import com.dalsavia.archeryleague.main.activity.backup.BackupActivity;
import com.dalsavia.archeryleague.main.activity.backup.ExportImportActivity;
import com.dalsavia.archeryleague.main.dev.Improvement;
import com.dalsavia.archeryleague.main.dev.promo.RateFragment;
import com.dalsavia.archeryleague.main.dev.promo.ShareFragment;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.fragment.editor.GameSetsFragment;
import com.dalsavia.archeryleague.main.view.dialog.AlertModDialog;
import com.dalsavia.archeryleague.main.view.dialog.ModDialog;
import com.dalsavia.archeryleague.main.viewmodel.MainViewModel;

public class SettingsFragment extends ModFragment {

    public static final String TAG = "SettingsFragment";

    private MainViewModel viewModel;
    private TextView geamSetsView;
    /**
     * After a GameSetsFragment callback this is always 2, 3 or 5; the value read from appData in
     * onCreate is shown unchanged.
     */
    private int gameSets;

    public SettingsFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the value is ready before onCreateView writes it into the label.
        gameSets = appData.getGameSets();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        initDialog();

        View rootView = inflater.inflate(R.layout.settings_fragment, container, false);
        initHeader(rootView, "Settings");

        rootView.findViewById(R.id.link_reset_game).setOnClickListener(v -> resetGame());
        rootView.findViewById(R.id.link_export_import).setOnClickListener(v -> startExportImport());

        // Passes true as the all flag, which the confirm handler forwards unchanged to
        // generateTrophies.
        rootView.findViewById(R.id.link_refresh_trophies).setOnClickListener(v -> alertCompleteTournaments(true));
        rootView.findViewById(R.id.link_share).setOnClickListener(v -> shareApp());
        rootView.findViewById(R.id.link_rate).setOnClickListener(v -> rateApp());
        rootView.findViewById(R.id.link_privacy).setOnClickListener(v -> Improvement.openPrivacy(requireActivity()));
        rootView.findViewById(R.id.link_problem).setOnClickListener(v -> Improvement.contactUs(requireActivity()));
        rootView.findViewById(R.id.link_rank).setOnClickListener(v -> startActivity(new Intent(getActivity(), TeamRankingActivity.class)));

        geamSetsView = rootView.findViewById(R.id.action_sets);
        geamSetsView.setText("Game Sets : " + gameSets);
        geamSetsView.setOnClickListener(v -> setGameSets());

        // A long press on the reset link opens BackupActivity, while a short press on the same
        // link opens ResetGameActivity; returning true consumes the long press.
        rootView.findViewById(R.id.link_reset_game).setOnLongClickListener(v -> {
            Intent intent = new Intent(getActivity(), BackupActivity.class);
            startActivity(intent);
            return true;
        });

        return rootView;
    }

    private void setGameSets(){
        GameSetsFragment fragment = new GameSetsFragment();
        // The callback receives an Intent whose "value" extra carries the chosen count, defaulting
        // to 0 when absent.
        fragment.setCallback(intent -> {
            gameSets = intent.getIntExtra("value", 0);
            // Any value outside 2, 3 and 5 becomes 5: a missing extra gives 0 and then 5, 4 gives
            // 5, and 3 stays 3.
            if (gameSets != 2 && gameSets != 3 && gameSets != 5)
                gameSets = 5;
            geamSetsView.setText("Game Sets : " + gameSets);

            // Both the shared view model and appData get the clamped value, so the two stay in
            // step with the label.
            viewModel.setGameSets(gameSets);
            appData.setGameSets(gameSets);
            return true;
        });
        startFragment(fragment, "GameSetFragment");
    }

    private void startExportImport() {
        Intent intent = new Intent(getActivity(), ExportImportActivity.class);
        startActivity(intent);
        cancelDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no activity the method returns before the view model is created, leaving viewModel
        // null.
        if (getActivity() == null) {
            return;
        }

        MainViewModel.Factory factory = new MainViewModel.Factory(requireActivity().getApplication());
        // Activity scope means this is the same MainViewModel the host activity's other fragments
        // obtain.
        viewModel = new ViewModelProvider(getActivity(), factory).get(MainViewModel.class);

        subscribeUi();

    }

    private void subscribeUi() {
    }


    private void shareApp() {
        ShareFragment fragment = new ShareFragment();
        startFragment(fragment, "ShareFragment");
    }

    private void rateApp() {
        RateFragment fragment = new RateFragment();
        startFragment(fragment, "RateFragment");
    }

    private void resetGame() {
        Intent intent = new Intent(getActivity(), ResetGameActivity.class);
        startActivity(intent);
        cancelDialog();
    }

    /**
     * Only the positive answer acts, calling generateTrophies with the given flag and then
     * cancelDialog; the negative answer does nothing.
     */
    private void alertCompleteTournaments(boolean all) {

        AlertModDialog alertDialog = new AlertModDialog(getActivity());
        alertDialog.setAlertTitle("Refresh Trophies");
        alertDialog.setAlertMessage("Are you sure??");

        alertDialog.setPositiveText("Yes");
        alertDialog.setNegativeText("No");
        alertDialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String msg) {
                viewModel.generateTrophies(all);
                cancelDialog();
            }

            @Override
            public void notDoit() {
            }
        });
        // Called last, after the title, button texts and listener are set.
        alertDialog.build();
    }



}
