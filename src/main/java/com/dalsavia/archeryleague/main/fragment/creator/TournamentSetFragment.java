/*
 * Edits the settings of the active tournament in a dialog: its name, number of teams, the two
 * promotion counts, and deletion. It works on the Tournament, Country and team counter held by the
 * activity-scoped CreatorViewModel, and its changes go straight into the shared Tournament object.
 * Group-type tournaments hide the team and promotion controls. The promote-next control appears
 * only for level 1. The delete button shows only when the country's last level equals this
 * tournament's level. Promotion edits are reported once, on dismiss, with refresh code 700, while
 * a rename reports 300 or 100 at once.
 */
package com.dalsavia.archeryleague.main.fragment.creator;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.view.dialog.AlertModDialog;
import com.dalsavia.archeryleague.main.view.dialog.ModDialog;
import com.dalsavia.archeryleague.main.viewmodel.CreatorViewModel;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;

public class TournamentSetFragment extends ModFragment {

    public static final String TAG = "TournamentSetFragment";
    private CreatorViewModel viewModel;
    private Tournament tournament;

    private View numberOfTeamsHolder;
    private View promotionsHolder;
    private View promoteNextHolder;
    private TextView teamsNumView;
    private TextView promoteNumView;
    private TextView promoteNextNumView;
    private EditText editorName;
    private View actionDelete;

    /**
     * The country's last level from the observer. 0 means not yet known, and checkLevel leaves the
     * delete button untouched while it is 0.
     */
    private int level;
    /**
     * A counter for new team ids, loaded from the view model and written back after each added
     * team. New ids keep increasing even after the dialog is reopened.
     */
    private int identificator;
    /**
     * Set by any press on a promotion button, even one that hits a limit and changes nothing, so a
     * refresh is still requested on dismiss.
     */
    private boolean promChanged;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the keyboard helpers, which do nothing while imm is null.
        initInputSoftManager();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initDialog();
        View view = inflater.inflate(R.layout.fragment_tournament_set, container, false);
        numberOfTeamsHolder = view.findViewById(R.id.set_number_of_teams);
        promotionsHolder = view.findViewById(R.id.set_promotions);
        promoteNextHolder = view.findViewById(R.id.set_promotions_first);

        teamsNumView = view.findViewById(R.id.teams_num);
        View plus = view.findViewById(R.id.teams_plus);
        // The plus and minus buttons change the team list at once, with no undo.
        plus.setOnClickListener(v->addTeam());
        View minus = view.findViewById(R.id.teams_minus);
        minus.setOnClickListener(v->removeTeam());

        promoteNumView = view.findViewById(R.id.promotions_num);
        View promPlu = view.findViewById(R.id.promotion_plus);
        promPlu.setOnClickListener(v->setPromote(1));
        View promMin = view.findViewById(R.id.promotion_minus);
        promMin.setOnClickListener(v->setPromote(-1));

        promoteNextNumView = view.findViewById(R.id.promotions_num_first);
        View promPluFirst = view.findViewById(R.id.promotion_plus_first);
        promPluFirst.setOnClickListener(v->setPromoteNext(1));
        View promMinFirst = view.findViewById(R.id.promotion_minus_first);
        promMinFirst.setOnClickListener(v->setPromoteNext(-1));

        editorName = view.findViewById(R.id.editor_name);
        View actionSave = view.findViewById(R.id.action_save);
        actionSave.setOnClickListener(v->saveName());
        actionDelete = view.findViewById(R.id.action_delete);
        actionDelete.setOnClickListener(v->alertDeleteTournament());
        return view;
    }

    /**
     * Asks for confirmation first. Deletion and closing only happen in doit, while notDoit leaves
     * everything as it was.
     */
    private void alertDeleteTournament() {
        if (getActivity() == null) return;
        AlertModDialog dialog = new AlertModDialog(getActivity());
        dialog.setAlertTitle(getResources().getString(R.string.delete_tournament));
        dialog.setAlertMessage(getResources().getString(R.string.delete_tournament_alert));
        dialog.setPositiveText(getResources().getString(R.string.yes_delete_it));
        dialog.setNegativeText(getResources().getString(R.string.no_cancel));
        dialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String text) {
                // Calls the view model with the current tournament and then closes this editor.
                viewModel.deleteTournament(tournament);
                hideKeyboard(editorName);
                cancelDialog();
            }

            @Override
            public void notDoit() {
            }
        });
        dialog.build();
    }

    /**
     * An empty name shows a message and keeps the dialog open. Any other text, untrimmed, is
     * saved.
     */
    private void saveName() {
        String name = editorName.getText().toString();
        if (!name.isEmpty()) {
            tournament.setName(name);
            // Group-type tournaments send refresh code 300, and the rest send 100.
            if (tournament.isGroupsType())
                viewModel.setRefresh(300);
            else
                viewModel.setRefresh(100);
            editorName.clearFocus();
            hideKeyboard(editorName);
            cancelDialog();
        } else {
            Inform.show(getContext(), "Something wrong with name...");
        }
    }

    /**
     * Caps the list at 24 teams. With 23 teams a press adds one, making 24, and further presses do
     * nothing.
     */
    private void addTeam() {
        if (tournament.countTeams() < 24) {
            // Increments before use, so each new team gets the next id after the last one stored.
            identificator++;
            tournament.addTeam(new Team("Team", identificator));
            teamsNumView.setText(String.valueOf(tournament.countTeams()));
            // Stores the counter in the shared view model, so the next add starts from this value.
            viewModel.setIdentificator(identificator);
        }
    }
    /**
     * Keeps at least 5 teams. With 6 a press removes one, and at 5 presses do nothing.
     */
    private void removeTeam() {
        if (tournament.countTeams() > 5) {
            tournament.removeTeam();
            teamsNumView.setText(String.valueOf(tournament.countTeams()));
        }
    }

    /**
     * Adds the step, then clamps the result to 0..8. For example, 8 plus 1 becomes 9 and is set
     * back to 8, and 0 minus 1 becomes -1 and is set back to 0.
     */
    private void setPromote(int add) {
        promChanged = true;
        tournament.addPromote(add);
        // The clamp is applied after addPromote, so the tournament briefly holds the out-of-range
        // value.
        if (tournament.getPromote() > 8) tournament.setPromote(8);
        if (tournament.getPromote() < 0) tournament.setPromote(0);
        promoteNumView.setText(String.valueOf(tournament.getPromote()));
    }

    /**
     * Same 0..8 clamp as setPromote, applied to the count shown only for level 1 tournaments.
     */
    private void setPromoteNext(int add) {
        promChanged = true;
        tournament.addPromoteNext(add);
        if (tournament.getPromoteNext() > 8) tournament.setPromoteNext(8);
        if (tournament.getPromoteNext() < 0) tournament.setPromoteNext(0);
        promoteNextNumView.setText(String.valueOf(tournament.getPromoteNext()));
    }

    /**
     * Runs however the dialog closes, including after a rename or a delete.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // A single refresh covers all promotion presses made while the dialog was open.
        if (promChanged) viewModel.setRefresh(700);

        hideKeyboard(editorName);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CreatorViewModel.Factory factory =
                new CreatorViewModel.Factory(requireActivity().getApplication());
        viewModel = new ViewModelProvider(requireActivity(), factory).get(CreatorViewModel.class);
        subscribeUi();
    }

    /**
     * Starts three observers on the shared view model. Country and tournament may arrive in either
     * order, so both call checkLevel, and it acts only once both are known.
     */
    private void subscribeUi() {
        viewModel.getActiveCountry().observe(getViewLifecycleOwner(), country -> {
            if (country != null) {
                // Delete is only offered for the tournament whose level matches this value.
                level = country.getLastLevel();
                checkLevel();
            }
        });
        // Keeps the local counter in step with the view model, including the value that addTeam
        // writes back.
        viewModel.getIdentificator().observe(getViewLifecycleOwner(), integer -> identificator = integer);
        viewModel.getActiveTournament().observe(this, tournament -> {
            if (tournament != null) {
                this.tournament = tournament;
                // A missing name is replaced in the model with "Name", so the selection call below
                // always gets a length.
                if (this.tournament.getName() == null) this.tournament.setName("Name");
                editorName.setText(this.tournament.getName());
                editorName.setSelection(this.tournament.getName().length());
                teamsNumView.setText(String.valueOf(this.tournament.countTeams()));
                promoteNumView.setText(String.valueOf(this.tournament.getPromote()));
                // Group-type tournaments hide all three count editors. Otherwise the team and
                // promotion editors are shown, and promote-next depends on the level.
                if (this.tournament.isGroupsType()) {
                    numberOfTeamsHolder.setVisibility(View.GONE);
                    promotionsHolder.setVisibility(View.GONE);
                    promoteNextHolder.setVisibility(View.GONE);
                } else {
                    numberOfTeamsHolder.setVisibility(View.VISIBLE);
                    promotionsHolder.setVisibility(View.VISIBLE);
                    // Only level 1 shows and uses the promote-next count. Other levels show "0"
                    // and hide the control.
                    if (this.tournament.getLevel() == 1) {
                        promoteNextNumView.setText(String.valueOf(this.tournament.getPromoteNext()));
                        promoteNextHolder.setVisibility(View.VISIBLE);
                    } else {
                        promoteNextNumView.setText("0");
                        promoteNextHolder.setVisibility(View.GONE);
                    }
                }
                try {
                    editorName.requestFocus();
                    editorName.selectAll();
                    showKeyboard();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Re-evaluated here because the country observer may have run before any
                // tournament was known.
                checkLevel();
            }
        });
    }

    /**
     * Makes no change until both the tournament and a nonzero level are known. For example, with
     * level 3 the button shows for a level 3 tournament and hides for a level 2 one.
     */
    private void checkLevel() {
        if (tournament != null && level != 0) {
            // The level > 0 test also hides the button when the level is negative.
            if (level > 0 && level == tournament.getLevel()) {
                actionDelete.setVisibility(View.VISIBLE);
            } else {
                actionDelete.setVisibility(View.GONE);
            }
        }
    }
}
