/*
 * Shows a tournament's groups as one list, with each group's rows and standings table, for the
 * round the user picks. It observes the TournamentViewModel shared with the activity. The phase
 * sets the round bounds and the active round, the tournament sets the id, the type and the banner
 * color, and the match and ranking results are kept in fields. Whenever matches or ranking arrive,
 * a background thread merges them into groups sorted by name and posts one flat list back to the
 * UI thread for the adapter. The round arrows reload matches, and a toggle switches the table
 * between two display modes saved in appData.
 */
package com.dalsavia.archeryleague.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.GameActivity;
import com.dalsavia.archeryleague.main.activity.TrophyTournamentActivity;
import com.dalsavia.archeryleague.main.adapter.GroupAdapter;
import com.dalsavia.archeryleague.main.fragment.base.BaseGroupFragment;
import com.dalsavia.archeryleague.main.livedata.Resource;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.TournamentViewModel;
import com.dalsavia.archeryleague.tournament.model.Group;
import com.dalsavia.archeryleague.tournament.model.Header;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupFragment extends BaseGroupFragment {

    public static final String TAG = "Groups";

    private TournamentViewModel viewModel;
    private TextView roundView;
    /**
     * Latest ranking and match lists from the view model. Either can still be null, or belong to
     * an earlier round, when a rebuild starts, because the two arrive independently.
     */
    private List<RankingItem> rankingData;
    private List<Match> matchData;
    private View actionHolder;
    private TextView tableSizeView;
    /**
     * Round shown now, counting from 1. It is set from the phase's active round, moved by
     * updateDay, and stepped back by one when a round comes back empty.
     */
    private int day;
    /**
     * Round count from the phase. While it is 0, updateDay has no upper bound to enforce.
     */
    private int rounds;
    private int tournamentId;
    /**
     * Tournament type, passed to generateGroups and mergeTables when building groups.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_fragment, container, false);
        contentProgress = view.findViewById(R.id.content_progress_holder);
        contentInfo = view.findViewById(R.id.content_info);
        roundView = view.findViewById(R.id.round_current);
        view.findViewById(R.id.trophy_room).setOnClickListener(v -> startTrophyActivity());
        view.findViewById(R.id.round_prev).setOnClickListener(v -> updateDay(-1));
        view.findViewById(R.id.round_next).setOnClickListener(v -> updateDay(1));
        // Opens PhaseFragment under the tag "SeasonFragment".
        view.findViewById(R.id.phase_view).setOnClickListener(v -> startFragment(new PhaseFragment(), "SeasonFragment"));
        actionHolder = view.findViewById(R.id.action_holder);
        tableSizeView = view.findViewById(R.id.table_size);
        tableSizeView.setOnClickListener(v -> switchSize());

        generateList(view);
        // Stored mode 2 switches the adapter before any data arrives, so the first list already
        // uses it. Any other mode keeps the adapter's default type and the label from the layout.
        if (appData.getTableSizeMode() == 2) {
            setAdapterType(2);
            tableSizeView.setText(getResources().getString(R.string.short_name));
        }

        return view;
    }

    /**
     * Passes tournamentId under "id". Until the tournament has loaded, the field still holds 0.
     */
    private void startTrophyActivity() {
        Intent intent = new Intent(getActivity(), TrophyTournamentActivity.class);
        intent.putExtra("id", tournamentId);
        startActivity(intent);
    }

    @Override
    public void onClick(View view, int position) {
        Object data = adapter.getItem(position);

        if(view.getId() == R.id.match_item_play && data instanceof Match) {
            Match match = (Match) data;

            Intent intent = new Intent(getContext(), GameActivity.class);
            intent.putExtra("id", match.getId());

            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TournamentViewModel.Factory factory = new TournamentViewModel.Factory(requireActivity().getApplication());

        viewModel = new ViewModelProvider(requireActivity(), factory).get(TournamentViewModel.class);

        subscribeUi();
    }

    /**
     * Moves the round by value (-1 or +1) and asks for its matches, which come back through the
     * getMatches observer. A move past rounds is refused when rounds is known, and so is a move
     * that lands on 0. For example, with rounds 10 and day 10, +1 is ignored; with day 1, -1 is
     * ignored.
     */
    private void updateDay(int value) {
        if (rounds > 0 && day + value > rounds) {
            return;
        }
        if (day + value == 0) {
            return;
        }

        day = day + value;

        viewModel.loadMatches(day);
        updateRoundView();
    }

    private void updateRoundView() {
        // Writes the label only once a round above 0 is known, so the layout's text stays until
        // the phase arrives.
        if (roundView != null && day > 0) {
            roundView.setText(String.valueOf(day));
        }
    }

    private void subscribeUi() {
        viewModel.getMe().observe(getViewLifecycleOwner(), me -> {
            if (adapter != null) {
                // Hands the current user's team id to the adapter as its ident.
                adapter.setMeIdent(me.getData().getTeamId());
            }
        });

        viewModel.getTournament().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        updateActionHolder(resource.getData());
                        break;
                    case ERROR:
                        Inform.show(getContext(), "Error: " + resource.getMessage());
                }
            } else {
                Inform.show(getContext(), "Error loading data");
            }
        });

        viewModel.getPhase().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                if (resource.getStatus() == Resource.DataStatus.SUCCESS) {
                    Phase phase = resource.getData();

                    // The phase supplies the bounds that updateDay checks and the round to show.
                    // Receiving it updates the label but does not request matches.
                    rounds = phase.getRounds();
                    day = phase.getActiveRound();

                    updateRoundView();
                }
            } else {
                Inform.show(getContext(), "Error loading data");
            }
        });

        viewModel.getPromotions().observe(getViewLifecycleOwner(), resource -> {

        });

        viewModel.getMatches().observe(getViewLifecycleOwner(), matches -> {
            if (matches != null) {
                switch (matches.getStatus()) {
                    case SUCCESS:
                        // An empty round keeps the previous matchData and steps the label back
                        // one, so moving forward past the last round with matches undoes itself.
                        // For example, day 5 with no matches becomes 4, while day 1 stays.
                        if (matches.getData().size() > 0) {
                            matchData = matches.getData();

                            startPreparing();
                        } else {
                            Inform.show(getContext(), "No matches...");

                            if (day > 1) {
                                day = day-1;

                                roundView.setText(String.valueOf(day));
                            }
                        }
                        break;

                    case ERROR:
                        Inform.show(getContext(), "Error: " + matches.getMessage());
                        break;
                }
            } else {
                Inform.show(getContext(), "Error loading data");
            }
        });

        // Both this observer and the match observer call startPreparing, so the list is rebuilt
        // from whichever data has arrived so far.
        viewModel.getRanking().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case LOADING:
                        Inform.show(getContext(), "Loading ranking");
                        break;

                    case SUCCESS:
                        this.rankingData = resource.getData();

                        startPreparing();
                        break;

                    case ERROR:
                        Inform.show(getContext(), "Error: " + resource.getMessage());
                        break;
                }
            } else {
                Inform.show(getContext(), "Error loading data");
            }
        });
    }

    /**
     * Stores the id and type for the trophy screen and for grouping, then colors the action bar.
     * Group-type tournaments get blue; otherwise the level color string goes through
     * Color.parseColor, and the primary color is used if parsing throws.
     */
    private void updateActionHolder(Tournament tournament) {
        if (tournament != null) {
            tournamentId = tournament.getId();
            type = tournament.getType();

            if (actionHolder != null) {
                if (tournament.isGroupsType()) {
                    actionHolder.setBackgroundColor(getResources().getColor(R.color.blue));
                } else {
                    try {
                        actionHolder.setBackgroundColor(Color.parseColor(tournament.getColorByLevel()));
                    } catch (Exception e) {
                        e.printStackTrace();

                        actionHolder.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                }
            }
        }
    }

    /**
     * Each call starts a new thread. Because prepareGroups is synchronized, overlapping rebuilds
     * run one after another, and the last one to finish sets the list.
     */
    private void startPreparing() {
        new Thread(this::prepareGroups, "PREPARATION THREAD").start();
    }

    private synchronized void prepareGroups() {
        try {
            // With no matches yet, grouping starts from an empty map, and mergeTables fills it
            // from the ranking alone.
            Map<String, Group> groupMap = matchData != null ? generateGroups(matchData, type) : new HashMap<String, Group>();

            mergeTables(groupMap, rankingData, type);

            ArrayList<Group> groups = new ArrayList<>(groupMap.values());
            // The field holds the same list object that is sorted next, so it ends up sorted too.
            this.groups = groups;

            // Orders groups by name ignoring case, so "a" and "A" sort together.
            Collections.sort(groups, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));

            for (Group group : groups) {
                // Groups without a table keep their place but get no table sort.
                if (group.getTable() == null) { continue; }

                group.sortTable();
            }

            // If the fragment is no longer attached to an activity, the built groups are not
            // shown.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    List<Object> dataList = new ArrayList<>();
                    for (Group group : groups) {
                        dataList.addAll(group.getAll());
                    }

                    // Appended after the last group's rows as the list's final item.
                    dataList.add(new Header("", 3));

                    // Reads the adapter from contentList and skips the swap if none is set. The
                    // spinner is hidden either way.
                    GroupAdapter adapter = (GroupAdapter)contentList.getAdapter();
                    if (adapter != null) {
                        adapter.swapData(dataList);
                    }

                    showContentView(true);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> showContentInfo("Something went wrong"));
            }
        }
    }

    /**
     * Cycles the table mode: 0 and 1 both go to 2 with the short label, and 2 or any other value
     * goes to 1 with the full label. The mode is saved in appData, so onCreateView restores it
     * next time.
     */
    private void switchSize() {
        if (appData != null) {
            switch (appData.getTableSizeMode()) {
                case 0:
                    appData.setTableSizeMode(2);
                    setAdapterType(2);
                    tableSizeView.setText(getResources().getString(R.string.short_name));
                    break;

                case 1:
                    appData.setTableSizeMode(2);
                    setAdapterType(2);
                    tableSizeView.setText(getResources().getString(R.string.short_name));
                    break;

                default:
                    appData.setTableSizeMode(1);
                    setAdapterType(1);
                    tableSizeView.setText(getResources().getString(R.string.full));
                    break;
            }
        } else {
            Inform.show(getContext(), "Something went wrong");
        }
    }

    private void setAdapterType(int type) {
        // Changes the row type, then rebinds every row so the rows already shown pick it up.
        adapter.setType(type);
        adapter.notifyDataSetChanged();
    }

    private void showContentView(boolean show) {
        // Always hides the info text. True shows the list instead of the progress view; false does
        // the reverse.
        contentInfo.setVisibility(View.GONE);
        if (show) {
            contentProgress.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
        } else {
            contentProgress.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        }
    }

    private void showContentInfo(String message) {
        // Leaves only the message visible, hiding both the list and the progress view.
        contentInfo.setText(message);
        contentInfo.setVisibility(View.VISIBLE);
        contentProgress.setVisibility(View.GONE);
        contentList.setVisibility(View.GONE);
    }
}
