/*
 * Lets the user spend one coin to raise or lower a team's rate by 1.0, once per team.
 * onActivityCreated gets the activity-scoped TeamViewModel and observes the player and the team,
 * and the team observer fills the views. Increment or decrement stores a direction in mode and
 * swaps the button row for a confirm alert. Confirming runs updateTeam, which clamps the new rate
 * to 0.5–9.9, marks the team with status 9, saves it and takes one coin. The views are assigned in
 * onCreateView, so they exist before the observers fire.
 */
package com.dalsavia.archeryleague.main.fragment.editor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;
import com.dalsavia.archeryleague.main.helper.ViewHelper;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.TeamViewModel;
import com.dalsavia.archeryleague.tournament.model.Team;

public class IncrementTeamRateFragment extends ModFragment {

    public static final String TAG = "EditorTeamFragment";

    private TextView editorName;
    private TextView rateView;
    private TextView rateInfoView;
    private TextView ratePrevView;
    private TextView rateNextView;
    private TextView iconView;
    private ImageView imageView;
    private View incrementHolder;
    private View decrementedHolder;
    private View incrementedHolder;
    private View alertHolder;

    private TeamViewModel viewModel;

    /**
     * Filled by the team observer, then changed in place by updateTeam before being saved.
     */
    private Team team;
    /**
     * Latest player data, set only on a SUCCESS result; while it is null, updateTeam applies the
     * change without checking coins.
     */
    private Me me;

    /**
     * Pending direction: 1 for increment, -1 for decrement, 0 for none; showAlert sets it and
     * updateTeam reads it.
     */
    private int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initDialog();

        final View view = inflater.inflate(R.layout.fragment_team_increment_rate, container, false);

        editorName = view.findViewById(R.id.editor_name);
        rateView = view.findViewById(R.id.team_rate);
        rateInfoView = view.findViewById(R.id.team_rate_info);
        ratePrevView = view.findViewById(R.id.team_rate_prev);
        rateNextView = view.findViewById(R.id.team_rate_next);
        imageView = view.findViewById(R.id.team_image);
        iconView = view.findViewById(R.id.team_icon);

        decrementedHolder = view.findViewById(R.id.decremented_holder);
        incrementedHolder = view.findViewById(R.id.incremented_holder);
        incrementHolder = view.findViewById(R.id.increment_holder);
        alertHolder = view.findViewById(R.id.alert_holder);

        final View positiveView = view.findViewById(R.id.alert_positive_view);
        positiveView.setOnClickListener(v -> setAlert());

        final View negativeView = view.findViewById(R.id.alert_negative_view);
        // Cancelling also resets mode to 0, so a later confirm without a new choice makes
        // updateTeam return at its default case.
        negativeView.setOnClickListener(v -> showAlert(false, 0));

        final View editorEdit = view.findViewById(R.id.editor_edit);
        editorEdit.setOnClickListener(v -> cancelDialog());

        final View incrementRate = view.findViewById(R.id.increment_rate);
        incrementRate.setOnClickListener(v -> showAlert(true, 1));

        final View decrementRate = view.findViewById(R.id.decrement_rate);
        decrementRate.setOnClickListener(v -> showAlert(true, -1));

        return view;
    }

    /**
     * The null check covers calls made before onCreateView has assigned the views.
     */
    private void showAlert(boolean show, int mode) {
        this.mode = mode;
        if (alertHolder != null) {
            if (show) {
                incrementHolder.setVisibility(View.GONE);
                alertHolder.setVisibility(View.VISIBLE);
            } else {
                alertHolder.setVisibility(View.GONE);
                incrementHolder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * showAlert(false, 0) makes the increment row visible again, so the following lines hide it
     * once more with both preview holders. They also hide the controls when updateTeam returned
     * early because of no coins or no pending mode.
     */
    private void setAlert() {
        updateTeam();
        showAlert(false, 0);
        incrementHolder.setVisibility(View.GONE);
        incrementedHolder.setVisibility(View.GONE);
        decrementedHolder.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TeamViewModel.Factory factory = new TeamViewModel.Factory(requireActivity().getApplication());
        // Scoping the provider to the activity shares one TeamViewModel instance with the
        // activity's other fragments.
        viewModel = new ViewModelProvider(getActivity(), factory).get(TeamViewModel.class);
        subscribeUi();
    }

    private void subscribeUi() {
        // Only SUCCESS results are handled; other statuses leave the player unchanged.
        viewModel.getMeLiveData().observe(getViewLifecycleOwner(), meResource -> {
            if (meResource != null) {
                switch (meResource.getStatus()) {
                    case SUCCESS:
                        this.me = meResource.getData();
                        if (this.me != null) {
                            // Zero coins or action -2 shows the out-of-coins message, and action
                            // -1 shows the remaining count. Resetting action to 0 afterwards keeps
                            // a re-delivery of the same object from repeating the message.
                            if (this.me.getCoins() == 0 || this.me.getAction() == -2) {
                                Inform.show(getContext(), "No more coins");
                            } else if (this.me.getAction() == -1) {
                                Inform.show(getContext(), getCoinsInfoText(this.me.getCoins()));
                            }
                            this.me.setAction(0);
                        }
                        break;
                }
            }
        });

        // A null resource restores the placeholder texts; a resource with null data sets team to
        // null, and updateViews then changes nothing.
        viewModel.getTeam().observe(getViewLifecycleOwner(), teamResource -> {
            if (teamResource != null) {
                this.team = teamResource.getData();
                updateViews();
            } else {
                resetViews();
            }
        });
    }

    private String getCoinsInfoText(int coins) {
        // For example, 1 gives "You spent 1 coin\nYou have 1 coin more" and 3 gives "...You have 3
        // coins more".
        return "You spent 1 coin" + "\nYou have " + coins + (coins == 1 ? " coin" : " coins") + " more";
    }

    /**
     * Only the texts and the increment row are reset; the preview holders, image and icon keep
     * their state.
     */
    private void resetViews() {
        editorName.setText("Team");
        rateView.setText("0.00");
        updateTeamRateInfo("current team rate", Color.WHITE);
        rateNextView.setText("0.00");
        ratePrevView.setText("0.00");
        incrementHolder.setVisibility(View.GONE);
    }

    private void updateViews() {
        if (team != null) {
            editorName.setText(team.getName());
            // String.format uses the default locale, so the decimal separator can be a comma.
            rateView.setText(String.format("%.2f", team.getRate()));
            // status 9: the rate has already been changed once
            if (team.getStatus() == 9) {
                incrementHolder.setVisibility(View.GONE);
                incrementedHolder.setVisibility(View.GONE);
                decrementedHolder.setVisibility(View.GONE);
                rateView.setTextColor(Color.YELLOW);
                updateTeamRateInfo("team rate is already changed", Color.RED);
            } else {
                // The previews apply the same clamping as updateTeam: rate 9.2 shows next 9.90 and
                // prev 8.20, and rate 1.3 shows next 2.30 and prev 0.50. At 9.9 or above the whole
                // row is hidden, so decreasing from the maximum is not offered either.
                if (team.getRate() < 9.9F) {
                    float nextTeamRate = (team.getRate() + 1.0F >= 9.9F) ?
                            9.9F : team.getRate() + 1.0F;
                    float prevTeamRate = (team.getRate() - 1.0F <= 0.5F) ?
                            0.5F : team.getRate() - 1.0F;
                    rateNextView.setText(String.format("%.2f", nextTeamRate));
                    ratePrevView.setText(String.format("%.2f", prevTeamRate));
                    decrementedHolder.setVisibility(View.VISIBLE);
                    incrementedHolder.setVisibility(View.VISIBLE);
                    incrementHolder.setVisibility(View.VISIBLE);
                } else {
                    incrementHolder.setVisibility(View.GONE);
                    updateTeamRateInfo("team has max rate", Color.RED);
                }
            }
            // Both are hidden first, and then the logo is shown when present, with the letter icon
            // used when there is no logo or showLocalImg returns false.
            iconView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            if (team != null) {
                if (team.getLogo() != null) {
                    imageView.setVisibility(View.VISIBLE);
                    boolean res = new LoadImageHelper(getContext()).showLocalImg(team.getLogo(), imageView);
                    if (!res) {
                        showDefaultImg(team, iconView);
                    }
                } else {
                    showDefaultImg(team, iconView);
                }
            }
        }
    }

    private void updateTeamRateInfo(String text, int color) {
        rateInfoView.setText(text);
        rateInfoView.setTextColor(color);
    }

    private void showDefaultImg(Team team, TextView iconView) {
        iconView.setVisibility(View.VISIBLE);
        ViewHelper.setIcon(iconView, team);
    }

    /**
     * Zero coins shows a message and changes nothing. Otherwise rate 5.0 with mode 1 gives 6.0 and
     * mode -1 gives 4.0. The team is saved with status 9 and one coin is taken, so the final
     * updateViews hides the controls.
     */
    private void updateTeam() {
        if (me != null && me.getCoins() == 0) {
            Inform.show(getContext(), "No more coins...");
        } else {
            float r = 0;
            switch (mode) {
                case 1:
                    r = team.getRate() + 1.0F;
                    if (r >= 9.9F) {
                        r = 9.9F;
                    }
                    break;
                case -1:
                    r = team.getRate() - 1.0F;
                    if (r <= 0.5F) {
                        r = 0.5F;
                    }
                    break;
                default:
                    return;
            }
            // Clearing mode before saving makes a repeated confirm a no-op until a new direction
            // is chosen.
            mode = 0;
            team.setRate(r);
            team.setStatus(9);
            viewModel.updateTeam(team);
            viewModel.appendCoin(-1);
            updateViews();
        }
    }
}
