/*
 * Lists the active tournament's teams in a dialog and opens TournamentTeamFragment for a tapped
 * team after placing that team in the shared CreatorViewModel. It also answers two signals the
 * team editor posts into the view model: refresh code 200 redraws the list, and a non-null next
 * team opens the editor again for that team after half a second. The view model is
 * activity-scoped, so both fragments read and write the same LiveData.
 */
package com.dalsavia.archeryleague.main.fragment.creator;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.TeamAdapter;
import com.dalsavia.archeryleague.main.adapter.base.AdapterCallback;
import com.dalsavia.archeryleague.main.fragment.base.ModListFragment;
import com.dalsavia.archeryleague.main.viewmodel.CreatorViewModel;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.ArrayList;

public class TournamentTeamsFragment extends ModListFragment {

    public final static String TAG = "TournamentTeamsFragment";

    private Handler handler;
    private Tournament tournament;

    private CreatorViewModel viewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-argument Handler binds to the current thread's looper, here the main thread, and
        // is used to delay opening the next editor.
        handler = new Handler();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_tournament_teams, container, false);
        initDialog();
        initContentViews(v);

        View close = v.findViewById(R.id.action_close);
        close.setOnClickListener(view -> cancelDialog());

        contentList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts empty; swapData fills it once the active tournament arrives.
        adapter = new TeamAdapter(getContext(), new ArrayList<>(), 0, true, true);
        adapter.setCallback(new AdapterCallback() {
            @Override
            public void onClick(View view, int position) {
                // The team must be set before the editor starts, because the editor reads it from
                // the view model's team LiveData.
                Team team = (Team) adapter.getItem(position);
                if (team != null) {
                    viewModel.setTeam(team);
                    startFragment(new TournamentTeamFragment(), TournamentTeamFragment.TAG);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });

        contentList.setAdapter(adapter);

        return v;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        CreatorViewModel.Factory factory = new CreatorViewModel.Factory(requireActivity().getApplication());
        viewModel = new ViewModelProvider(requireActivity(), factory).get(CreatorViewModel.class);

        subscribeUi();
    }


    private void subscribeUi() {
        viewModel.getActiveTournament().observe(getViewLifecycleOwner(), tournament -> {
            if (tournament != null) {
                this.tournament = tournament;

                // Each new tournament value replaces the list contents, then the content view is
                // shown.
                adapter.swapData(this.tournament.getTeams());
                showContentView(true);
            }
        });

        viewModel.getRefresh().observe(getViewLifecycleOwner(), ref -> {
            // Only code 200 is handled here. Resetting to 0 consumes the signal, so it is not
            // acted on again when LiveData redelivers its last value to a re-attached observer.
            if (ref == 200) {
                adapter.notifyDataSetChanged();
                viewModel.setRefresh(0);
            }
        });

        viewModel.getNext().observe(getViewLifecycleOwner(), team -> {
            if (team != null)
                delayNext(team);
        });
    }


    /**
     * After 500 ms it sets the next team as current and clears next, so the same value is not
     * delivered again. A new editor is opened only if this fragment is still added, while the view
     * model updates happen either way.
     */
    private void delayNext(@NonNull final Team resource) {
        if (handler == null)
            return;

        handler.postDelayed(() -> {
                viewModel.setTeam(resource);
                viewModel.setNext(null);
                if (isAdded())
                    startFragment(new TournamentTeamFragment(), TournamentTeamFragment.TAG);
                }
        , 500);
    }
}
