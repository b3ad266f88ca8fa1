/*
 * Lists tournament seasons and lets the user pick one, following the same flow as the phase list.
 * The view is built with an empty SeasonAdapter. The activity-scoped TournamentViewModel is
 * fetched once the activity exists, and its seasons LiveData is observed before loadSeasons is
 * requested. A tap on a row with a nonzero id calls loadSeason and then cancelDialog.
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
import com.dalsavia.archeryleague.main.adapter.SeasonAdapter;
import com.dalsavia.archeryleague.main.adapter.base.RecyclerTouchListener;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.TournamentViewModel;
import com.dalsavia.archeryleague.tournament.model.Season;

import java.util.ArrayList;

public class SeasonFragment extends ModFragment {
    public static final String TAG = "SeasonFragment";

    /**
     * Only one of contentInfo, contentList and contentProgress is left visible after
     * showContentView or showContentInfo completes.
     */
    private TextView contentInfo;
    private RecyclerView contentList;
    private View contentProgress;
    private SeasonAdapter adapter;
    /**
     * Null until onActivityCreated; the row click handler reads it only when a tap happens, after
     * that point.
     */
    private TournamentViewModel viewModel;


    public SeasonFragment() {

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
        initHeader(rootView, "Seasons");

        contentProgress = rootView.findViewById(R.id.content_progress_holder);
        contentInfo = rootView.findViewById(R.id.content_info);

        contentList = rootView.findViewById(R.id.content_list);
        contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with an empty list; swapData fills it once the seasons observer fires.
        adapter = new SeasonAdapter(getContext(), new ArrayList<>());
        contentList.setAdapter(adapter);
        contentList.addOnItemTouchListener(new RecyclerTouchListener(getContext(), contentList, new RecyclerTouchListener.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rows are read back from the adapter and cast, so each row's object must be a
                // Season.
                Season season = (Season) adapter.getItem(position);
                // Id 0 is rejected together with a null item; only a nonzero id is passed to
                // loadSeason.
                if (season == null || season.getId() == 0) {
                    Inform.show(getContext(), "Something went wrong with creating tournament...");
                } else {
                    viewModel.loadSeason(season.getId());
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

        // requireActivity throws IllegalStateException if the fragment is not attached, rather
        // than returning null.
        TournamentViewModel.Factory factory = new TournamentViewModel.Factory(requireActivity().getApplication());
        // Scoping to the activity gives the same view model instance every other fragment of that
        // activity receives for this class.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(TournamentViewModel.class);

        subscribeUi();

        // Requested after subscribeUi has registered the observer that turns the result into list
        // rows.
        viewModel.loadSeasons();


    }

    private void subscribeUi() {

        // Update the list when the data changes
        viewModel.getSeasons().observe(getViewLifecycleOwner(), seasons -> {

            // Null is the failure case: an error message and the info text replace the list;
            // non-null data is shown via getData.
            if (seasons != null) {
                adapter.swapData(seasons.getData());
                showContentView(true);
            } else {
                // hide the progress bar and show empty message
                Inform.show(getContext(), "Error loading data");
                showContentInfo("No seasons...");
            }
        });
    }


    /**
     * Called with true from the observer; false would show the progress holder instead of the
     * list; it returns early if no context is attached.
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
     * Shows only the info text with the given message; it does not check attachment first.
     */
    private void showContentInfo(String message) {
        contentInfo.setText(message);

        contentInfo.setVisibility(View.VISIBLE);
        contentProgress.setVisibility(View.GONE);
        contentList.setVisibility(View.GONE);
    }
}
