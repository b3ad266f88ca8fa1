/*
 * Lists tournament phases and lets the user pick one. onCreateView builds the shared list layout
 * with an empty PhaseAdapter and a touch listener. onActivityCreated then gets the activity-scoped
 * TournamentViewModel, observes its phases and asks it to load them. Loaded data replaces the
 * adapter contents and reveals the list. A tap on a row with a valid id calls loadPhase on that
 * same view model and then cancelDialog.
 */
package com.dalsavia.archeryleague.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.PhaseAdapter;
import com.dalsavia.archeryleague.main.adapter.base.RecyclerTouchListener;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.TournamentViewModel;
import com.dalsavia.archeryleague.tournament.model.Phase;

import java.util.ArrayList;

public class PhaseFragment extends ModFragment {

    public static final String TAG = "SeasonFragment";

    /**
     * contentInfo, contentList and contentProgress are the three states of the screen; each call
     * to showContentView or showContentInfo that runs to the end leaves exactly one of them
     * visible.
     */
    private TextView contentInfo;
    private RecyclerView contentList;
    private View contentProgress;
    private PhaseAdapter adapter;
    /**
     * Assigned in onActivityCreated, which runs after onCreateView, so the click handler built
     * there reads this field when a row is tapped rather than when the handler is created.
     */
    private TournamentViewModel viewModel;


    public PhaseFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        initDialog();

        View rootView = inflater.inflate(R.layout.content_list_fragment, container, false);
        initHeader(rootView, "Phases");

        contentProgress = rootView.findViewById(R.id.content_progress_holder);
        contentInfo = rootView.findViewById(R.id.content_info);

        contentList = rootView.findViewById(R.id.content_list);
        contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows appear only when the observer in subscribeUi swaps in loaded data.
        adapter = new PhaseAdapter(getContext(), new ArrayList<>());
        contentList.setAdapter(adapter);
        contentList.addOnItemTouchListener(new RecyclerTouchListener(getContext(), contentList, new RecyclerTouchListener.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The adapter's getItem result is cast, so the row's object must be a Phase.
                Phase phase = (Phase) adapter.getItem(position);
                // A null item and an item whose id is 0 are handled alike, so only a row with a
                // nonzero id reaches loadPhase.
                if (phase == null || phase.getId() == 0) {
                    Inform.show(getContext(), "Something went wrong with creating tournament...");
                } else {
                    viewModel.loadPhase(phase.getId());
                    cancelDialog();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TournamentViewModel.Factory factory = new TournamentViewModel.Factory(getActivity().getApplication());
        // ViewModelProvider keyed on the activity hands back the same TournamentViewModel to every
        // fragment of that activity asking for this class, so the selected phase goes to the
        // shared instance.
        viewModel = new ViewModelProvider(getActivity(), factory).get(TournamentViewModel.class);

        subscribeUi();

        // Runs after subscribeUi so the observer is already registered when loadPhases produces
        // its result.
        viewModel.loadPhases();


    }

    private void subscribeUi() {

        // Update the list when the data changes
        viewModel.getPhases().observe(getViewLifecycleOwner(), phases -> {

            // A null value means the load failed; otherwise the wrapper's getData list replaces
            // the adapter contents.
            if (phases != null) {
                adapter.swapData(phases.getData());
                showContentView(true);
            } else {
                // hide the progress bar and show empty message
                Inform.show(getContext(), "Error loading data");
                showContentInfo("No phases...");
            }
        });
    }


    /**
     * true hides the progress holder and shows the list, false does the reverse; info text is
     * hidden either way, and nothing changes once the fragment is detached.
     */
    private void showContentView(boolean list) {

        // fragment is no longer attached
        if (getContext() == null)
            return;

        contentInfo.setVisibility(View.GONE);

        if (list) {
            contentProgress.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
        } else {
            contentProgress.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike showContentView there is no attachment check here, so the three views must still
     * exist when this runs.
     */
    private void showContentInfo(String message) {
        contentInfo.setText(message);

        contentInfo.setVisibility(View.VISIBLE);
        contentProgress.setVisibility(View.GONE);
        contentList.setVisibility(View.GONE);
    }

}
