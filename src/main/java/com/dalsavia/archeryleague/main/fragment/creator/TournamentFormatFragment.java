/*
 * Lets the user rename the active tournament or pick one of three formats, 8, 16 or 32. It reads
 * the tournament from the activity-scoped CreatorViewModel. Each action changes that shared
 * Tournament object, calls setRefresh with a code and closes the dialog. tournament is set only by
 * the observer started in onActivityCreated, and both click handlers assume it is already set.
 */
package com.dalsavia.archeryleague.main.fragment.creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.CreatorViewModel;
import com.dalsavia.archeryleague.tournament.model.Tournament;

public class TournamentFormatFragment extends ModFragment {

    public static final String TAG = "TournamentFormatFragment";
    private CreatorViewModel viewModel;
    private Tournament tournament;
    private TextView nameView;
    private int ident;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ident = (int) (System.currentTimeMillis() / 1000L);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Styles the dialog window before the layout is inflated.
        initDialog();
        View view = inflater.inflate(R.layout.fragment_tournament_format, container, false);
        nameView = view.findViewById(R.id.editor_name);
        View actionSave = view.findViewById(R.id.action_save);
        actionSave.setOnClickListener(v->saveName());
        // Each button passes its fixed number straight to setFormat.
        view.findViewById(R.id.format_8).setOnClickListener(v->setFormat(8));
        view.findViewById(R.id.format_16).setOnClickListener(v->setFormat(16));
        view.findViewById(R.id.format_32).setOnClickListener(v->setFormat(32));
        return view;
    }

    /**
     * Stores the format through setAction, then sends refresh code 300 instead of the 100 used for
     * a rename.
     */
    private void setFormat(int format) {
        tournament.setAction(format);
        viewModel.setRefresh(300);
        cancelDialog();
    }

    /**
     * Unlike the country editor, the name is not trimmed, so any non-empty string, even one made
     * only of spaces, is accepted.
     */
    private void saveName() {
        String name = nameView.getText().toString();
        if (!name.isEmpty()) {
            tournament.setName(name);
            viewModel.setRefresh(100);
            cancelDialog();
        } else {
            Inform.show(getContext(), "Something wrong with name...");
        }
    }

    /**
     * The view model is shared with the activity, so this dialog edits the same Tournament that
     * the creating screen holds.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CreatorViewModel.Factory factory =
                new CreatorViewModel.Factory(requireActivity().getApplication());
        viewModel = new ViewModelProvider(requireActivity(), factory).get(CreatorViewModel.class);
        subscribeUi();
    }

    /**
     * The fragment itself is the lifecycle owner, so the observer stays active as long as the
     * fragment exists, not just its view.
     */
    private void subscribeUi() {
        viewModel.getActiveTournament().observe(this, tournament -> {
            if (tournament != null) {
                this.tournament = tournament;
                if (tournament != null) {
                    nameView.setText(tournament.getName());
                }
            }
        });
    }
}
