/*
 * Shows the trophies of the current user's team, grouped into one room per tournament. A
 * successful Me load requests the team by its id, which fills the header name and logo. Trophy
 * emissions are grouped and handed to the list adapter, while the status stream only toggles
 * progress and reports errors. Tapping the team icon asks for confirmation and then requests
 * trophy generation, at most once per activity instance. The trophy-room banner is shown once, and
 * only after at least three trophies load.
 */
package com.dalsavia.archeryleague.main.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.base.AmdActivity;
import com.dalsavia.archeryleague.main.adapter.TrophyRoomAdapter;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;
import com.dalsavia.archeryleague.main.helper.ViewHelper;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.view.dialog.AlertModDialog;
import com.dalsavia.archeryleague.main.view.dialog.ModDialog;
import com.dalsavia.archeryleague.main.viewmodel.TrophyViewModel;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Trophy;
import com.dalsavia.archeryleague.tournament.model.TrophyRoom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TrophyActivity extends AmdActivity {
    public static final String TAG = "TrophyActivity";

    private TextView contentInfo;
    private RecyclerView contentList;
    private View contentProgress;
    private TrophyViewModel viewModel;
    private TrophyRoomAdapter trophyRoomAdapter;
    /**
     * Becomes true once the banner has been shown, so later trophy emissions do not show it again.
     */
    private boolean withMont;
    /**
     * Becomes true after the first confirmed refresh, so further confirmations do not call
     * generateTrophies again.
     */
    private boolean forced;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trophy);

        contentProgress = findViewById(R.id.content_progress_holder);
        contentInfo = findViewById(R.id.content_info);
        // The team icon is also the trigger for the "Refresh Trophies" confirmation.
        findViewById(R.id.team_icon).setOnClickListener(v ->{
            alertCompleteTournaments(true);
        });

        contentList = findViewById(R.id.content_list);
        contentList.setLayoutManager(new LinearLayoutManager(this));
        trophyRoomAdapter = new TrophyRoomAdapter(this,new ArrayList<>(), 0,true,true);
        contentList.setAdapter(trophyRoomAdapter);

        TrophyViewModel.Factory factory = new TrophyViewModel.Factory(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(TrophyViewModel.class);
        subscribeUi();

        // Only the container is prepared here; the banner appears later through prepareAds,
        // depending on the trophy count.
        initBannerContainer();
    }

    private void subscribeUi() {
        viewModel.getMeLiveData().observe(this, meResource -> {
            if (meResource != null) {
                switch (meResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+meResource.getMessage());
                        break;
                    case SUCCESS:
                        // The team is looked up from the team id carried by the Me data.
                        viewModel.loadTeam(meResource.getData().getTeamId());
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
            }
        });
        viewModel.getTeam().observe(this, teamResource -> {
            if (teamResource != null) {
                switch (teamResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+teamResource.getMessage());
                        break;
                    case LOADING:
                        showContentView(false);
                        break;
                    case SUCCESS:
                        setTeam(teamResource.getData());
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
            }
        });
        viewModel.getTrophy().observe(this, trophiesResource -> {
            if (trophiesResource != null) {
                switch (trophiesResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+trophiesResource.getMessage());
                        // An error brings the list back and hides the progress view, so the screen
                        // does not stay on the spinner.
                        showContentView(true);
                        break;
                    case LOADING:
                        showContentView(false);
                        break;
                    case SUCCESS:
                        setTrophies(trophiesResource.getData());
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
            }
        });
        // Only the error and loading states of this stream affect the screen; loading hides the
        // list behind the progress view.
        viewModel.getStatus().observe(this, statusResource -> {
            if (statusResource != null) {
                switch (statusResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+statusResource.getMessage());
                        break;
                    case LOADING:
                        showContentView(false);
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
            }
        });
    }

    /**
     * The logo and the icon are both hidden first, then exactly one is shown. The logo is kept
     * only if showLocalImg returns true; otherwise, or with no logo, the icon is drawn for the
     * team.
     */
    private void setTeam(Team team) {
        if (team != null){
            ((TextView)findViewById(R.id.trophy_team_name)).setText(team.getName());

            TextView teamIcon = findViewById(R.id.team_icon);
            ImageView teamImage = findViewById(R.id.team_image);
            teamIcon.setVisibility(View.GONE);
            teamImage.setVisibility(View.GONE);

            if (team.getLogo() != null){
                teamImage.setVisibility(View.VISIBLE);
                if (!new LoadImageHelper(this).showLocalImg(team.getLogo(),teamImage)){
                    teamImage.setVisibility(View.GONE);
                    showDefaultImg(team,teamIcon);
                }
            }else {
                showDefaultImg(team,teamIcon);
            }
        }
    }

    private void showDefaultImg(Team team, TextView teamIcon) {
        teamIcon.setVisibility(View.VISIBLE);
        ViewHelper.setIcon(teamIcon,team);
    }

    /**
     * A LinkedHashMap groups trophies by tournament id in first-seen order, and each room takes
     * its name and color from the first trophy of that tournament. Example: trophies for
     * tournaments 5, 7, 5 give two rooms, 5 with two trophies and 7 with one.
     */
    private void setTrophies(List<Trophy> trophies) {
        if (trophies != null && trophies.size() > 0){
            Map<Integer,TrophyRoom> trophyRooms = new LinkedHashMap<>();

            for (Trophy trophy : trophies) {
                if (!trophyRooms.containsKey(trophy.getTournamentId())){
                    trophyRooms.put(trophy.getTournamentId(),new TrophyRoom(trophy.getTournamentName(),trophy.getTournamentColor()));
                }
                // The entry is inserted just above when missing, so this lookup always finds a
                // room.
                Objects.requireNonNull(trophyRooms.get(trophy.getTournamentId())).addTrophy(trophy);
            }

            trophyRoomAdapter.swapData(new ArrayList<>(trophyRooms.values()));
            showContentView(true);

            // A null or empty list takes the else branch, so it never reaches the banner check.
            if (!withMont){
                prepareAds(trophies.size());
            }
        } else {
            showContentInfo("No trophies...");
        }
    }

    /**
     * Example: 2 trophies show no banner and leave withMont false, so a later emission with 3 can
     * still show it.
     */
    private void prepareAds(int size) {
        if (size >= 3){
            withMont = true;
            showBanner(AdBoard.PLACE_TROPHY_ROOM);
        }
    }

    private void alertCompleteTournaments(boolean completeTours) {
        AlertModDialog alertModDialog = new AlertModDialog(this);
        alertModDialog.setAlertTitle("Refresh Trophies");
        alertModDialog.setAlertMessage("Are you sure??");
        alertModDialog.setPositiveText("Yes");
        alertModDialog.setNegativeText("No");
        alertModDialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String input) {
                // Because the flag is set after the first approval, a second "Yes" in the same
                // activity instance does nothing.
                if (!forced){
                    viewModel.generateTrophies(completeTours);
                    forced = true;
                }
            }

            @Override
            public void notDoit() {}
        });
        alertModDialog.build();
    }

    /**
     * true shows the list and false shows the progress view; the info text is hidden in both
     * cases.
     */
    private void showContentView(boolean show){
        contentInfo.setVisibility(View.GONE);
        if (show){
            contentProgress.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
        }else {
            contentProgress.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        }
    }

    /**
     * The info text replaces both the list and the progress view.
     */
    private void showContentInfo(String info){
        contentInfo.setText(info);
        contentInfo.setVisibility(View.VISIBLE);
        contentProgress.setVisibility(View.GONE);
        contentList.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }
}
