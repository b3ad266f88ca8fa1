/*
 * Provides the shared base for screens that show tournament groups. It reads a numeric id from the
 * fragment arguments and wires a RecyclerView to a GroupAdapter that starts empty. It also builds
 * a map of Group objects keyed by the groupa string, first from matches and then from ranking
 * rows. Subclasses call generateList with their inflated view and fill the adapter from the maps
 * that generateGroups and mergeTables return. generateGroups creates a fresh map and mergeTables
 * adds to one that already exists, so callers run them in that order on the same map.
 */
package com.dalsavia.archeryleague.main.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.GroupAdapter;
import com.dalsavia.archeryleague.main.adapter.base.AdapterCallback;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.tournament.model.Group;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.RankingItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class BaseGroupFragment extends ModFragment implements AdapterCallback {

    public static final String TAG = "Groups";
    /**
     * Stays 0 when the arguments are missing or have no "id" key, and 0 is treated as the failure
     * case in onCreate.
     */
    protected int id;
    protected ArrayList<Group> groups;
    protected View contentProgress;
    protected TextView contentInfo;
    protected RecyclerView contentList;
    protected LinearLayoutManager layoutManager;
    protected GroupAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was created without a Bundle, so the
        // lookup is guarded.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                id = bundle.getInt("id", 0);
            }
        }
        // Shows the message both when no id was supplied and when the supplied id is itself 0,
        // because the two cases cannot be told apart here.
        if (id == 0) Inform.show(getContext(), "Something went wrong... Try refresh...");
    }

    protected void generateList(View view) {
        contentList = view.findViewById(R.id.content_list);
        layoutManager = new LinearLayoutManager(getContext());
        contentList.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and this fragment as its click callback, so the
        // caller must fill it later.
        adapter = new GroupAdapter(getContext(), new ArrayList<>(), this);
        contentList.setAdapter(adapter);
    }

    /**
     * Groups the matches by their groupa key, keeping input order inside each group. The Group is
     * created on the first match seen for a key, so that match's round becomes the group's round.
     * For example, matches in A(round 2), B(round 1), A(round 3) give two groups, A with round 2
     * and two matches, and B with round 1. An empty list gives an empty map.
     */
    protected Map<String, Group> generateGroups(List<Match> matches, int type) {
        Map<String, Group> tables = new HashMap<>();
        for (Match match : matches) {
            if (!tables.containsKey(match.getGroupa())) {
                Group group = new Group(match.getGroupa(), match.getRound());
                group.setType(type);
                tables.put(match.getGroupa(), group);
            }
            // The key was inserted just above if it was absent, so the get cannot return null
            // here.
            Objects.requireNonNull(tables.get(match.getGroupa())).addMatch(match);
        }
        return tables;
    }

    /**
     * Adds each ranking row to the group with the same groupa key in the map passed in, changing
     * that map in place. A group that no match created is added here with round 0. A null list
     * leaves the map unchanged.
     */
    protected void mergeTables(Map<String, Group> groups, List<RankingItem> teams, int type) {
        if (teams == null) return;
        for (RankingItem item : teams) {
            if (!groups.containsKey(item.getGroupa())) {
                Group group = new Group(item.getGroupa(), 0);
                group.setType(type);
                groups.put(item.getGroupa(), group);
            }
            Objects.requireNonNull(groups.get(item.getGroupa())).addTeamItem(item);
        }
    }

    /**
     * Both AdapterCallback clicks do nothing here; subclasses override them to react.
     */
    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public void onLongClick(View view, int position) {

    }
}
