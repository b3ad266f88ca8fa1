/*
 * Edits one team of the tournament being created, shown as a dialog: its name, color and logo, and
 * whether it is the user's own team. The team arrives through the activity-scoped
 * CreatorViewModel's team LiveData and is changed in place. Renames and dismissal post refresh
 * codes back into the view model, which the teams list observes. Pressing Done on the keyboard
 * saves the name and hands the view model the next other team still named "Team", so the list can
 * open this editor again for that team. The view model exists only from onActivityCreated on,
 * which is why the switch listener and refreshTeams check it for null.
 */
package com.dalsavia.archeryleague.main.fragment.creator;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.ImageFragment;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.helper.AppFile;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.CreatorViewModel;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.io.File;

public class TournamentTeamFragment extends ModFragment {

    public final static String TAG = "EditorTeamFragment";

    private SwitchCompat myTeamSwitch;
    private ImageView editorImage;
    private ImageView editorColor;
    private EditText editorName;
    /**
     * Ident of the team marked as the user's own, mirrored from the view model; it is compared
     * with the current team's ident to set the switch.
     */
    private int meIdent;
    private Team team;
    /**
     * First other team in the active tournament whose name is exactly "Team". It is passed to the
     * view model as the next team to edit after Done, and may stay null.
     */
    private Team next;

    private CreatorViewModel viewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInputSoftManager();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initDialog();
        View rootView = inflater.inflate(R.layout.fragment_tournament_team_editor, container, false);

        editorColor = rootView.findViewById(R.id.editor_color);
        editorColor.setOnClickListener(v -> showColorPicker());

        editorImage = rootView.findViewById(R.id.editor_image);
        editorImage.setOnClickListener(v -> showLogoFragment());

        editorName = rootView.findViewById(R.id.editor_name);
        // Done saves the name and chains to the next default-named team; returning true consumes
        // the action so the IME does not handle it too.
        editorName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateTeam(true);
                return true;
            }
            return false;
        });

        myTeamSwitch = rootView.findViewById(R.id.my_team_switch);
        // Any change of the switch, on or off, stores this team's ident as the view model's
        // meIdent.
        myTeamSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (viewModel != null && team != null)
                viewModel.setMeIdent(team.getIdent());
        });

        ImageView close = rootView.findViewById(R.id.editor_edit);
        // The edit icon saves without chaining to another team.
        close.setOnClickListener(v -> updateTeam(false));

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        CreatorViewModel.Factory factory = new CreatorViewModel.Factory(requireActivity().getApplication());
        // Scoped to the activity, so this dialog shares the same CreatorViewModel instance and
        // data with TournamentTeamsFragment.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(CreatorViewModel.class);

        subscribeUi();
    }

    private void subscribeUi() {

        viewModel.getMeIdent().observe(getViewLifecycleOwner(), ident -> {
            this.meIdent = ident;
            checkMyTeam();
        });

        // Null teams are ignored, so the last shown team stays in place.
        viewModel.getTeam().observe(getViewLifecycleOwner(), team -> {
            if (team != null) {
                this.team = team;
                updateViews();
                checkMyTeam();
            }
        });

        // remember the next other team that still has the default name
        viewModel.getActiveTournament().observe(getViewLifecycleOwner(), tournament -> {
            // Skipped until a team has arrived, because the current team must be excluded. For
            // example, with teams A("Team"), B("Red") and C("Team") while editing A, next becomes
            // C. If no other team matches, next keeps its earlier value.
            if (tournament != null && tournament.countTeams() > 0 && team != null) {
                for(Team sTeam: tournament.getTeams()) {
                    if (team != null && team.getIdent() == sTeam.getIdent())
                        continue;
                    if (sTeam.getName() != null && sTeam.getName().equals("Team")) {
                        next = sTeam;
                        break;
                    }
                }
            }
        });
    }

    private void checkMyTeam() {
        if (team != null) {
            // Runs on both a team change and an ident change, so either order of arrival ends with
            // the switch in the right state.
            if (team.getIdent() == meIdent) {
                myTeamSwitch.setChecked(true);
            } else {
                myTeamSwitch.setChecked(false);
            }
        }
    }

    private void updateViews() {
        if (team != null) {

            editorName.setText(team.getName());
            // Puts the cursor at the end; selectAll below then selects the whole name, so typing
            // replaces it.
            editorName.setSelection(team.getName().length());

            if (team.getColor() != null)
                updateColorView();
            else
                editorColor.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);

            // Focus and keyboard calls are wrapped so that a failure here does not stop the logo
            // from loading below.
            try {
                editorName.requestFocus();
                editorName.selectAll();
                showKeyboard();
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateImageView();
        }
    }

    private void updateColorView() {
        try {
            // Color.parseColor throws on strings it does not understand; the fallback tints the
            // icon with colorPrimaryDark instead.
            editorColor.setColorFilter(Color.parseColor(team.getColor()), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            e.printStackTrace();
            editorColor.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        }
    }


    private void updateImageView() {
        // A non-null logo is a name handed to LoadImageHelper; without one, a star outline
        // placeholder is shown.
        if (team.getLogo() != null) {
            editorImage.setVisibility(View.VISIBLE);

            new LoadImageHelper(getContext()).showLocalImg(team.getLogo(), editorImage);
        }
        else{
            editorImage.setImageResource(R.drawable.baseline_star_border_black_36dp);
        }
    }

    private void updateTeam(boolean last) {

        // Returns quietly when detached, since Inform needs a context.
        if (getContext() == null)
            return;

        if (team == null) {
            Inform.error(getContext());
            return;
        }

        // The trimmed name must have at least 3 characters. For example, "  Ab " trims to "Ab" (2
        // characters), is rejected with a message and leaves the dialog open.
        String name = editorName.getText().toString().trim();
        if (name.length() > 2) {
            String oldName = team.getName();
            // The Team is renamed in place, and refresh code 900 is posted only when the name
            // differs from a non-null old name.
            if (oldName != null && !oldName.equals(name)) {
                team.setName(name);

                viewModel.setRefresh(900);

            }

            editorName.clearFocus();
            hideKeyboard(editorName);
            cancelDialog();

            // next may be null, in which case the teams list opens no further editor.
            if (last)
                viewModel.setNext(next);
        }
        else {
            Inform.show(getContext(), "Wrong name...");
        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Every dismissal, whether by saving or otherwise, posts refresh code 200, which
        // TournamentTeamsFragment answers by redrawing its list.
        refreshTeams();
        hideKeyboard(editorName);


    }

    private void refreshTeams() {
        if (viewModel != null)
            viewModel.setRefresh(200);
    }


    private void showColorPicker() {
        hideKeyboard(editorName);

        // Dialog id 1005 is checked in the listener, so results carrying another id are ignored.
        ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder()
                .setColor(Color.RED)
                .setDialogId(1005)
                .create();

        colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                if (dialogId == 1005) {
                    // Drops the two alpha digits of the ARGB int. For example, red 0xFFFF0000
                    // gives "FFFF0000", then "FF0000", stored as "#FF0000".
                    String colorHex = Integer.toHexString(color).toUpperCase().substring(2);
                    colorHex = "#" + colorHex;

                    // Only the in-memory team is recolored; nothing is sent to the view model
                    // here.
                    team.setColor(colorHex);

                    updateColorView();
                }
            }

            @Override
            public void onDialogDismissed(int dialogId) {

            }
        });

        colorPickerDialog.show(getChildFragmentManager(), "ColorDialog");
    }


    private void showLogoFragment() {
        ImageFragment imageFragment = new ImageFragment();

        // The logo name is "my-" plus the team ident. For example, ident 7 gives "my-7" and the
        // file teams/my-7.png; the image fragment receives the name, that absolute path and a
        // query prefix.
        String name = "my-" +team.getIdent();
        File file = AppFile.getFileFromFile(getContext(), "teams", name + ".png");

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("path", file.getAbsolutePath());
        bundle.putString("query", "SD-Logo-");

        imageFragment.setArguments(bundle);

        imageFragment.setCallback(data -> {
            // Only a "select" action saves the logo, and the team records the name rather than the
            // file path. Exceptions are caught and shown as a message.
            if (data != null && data.getAction() != null && data.getAction().equals("select")) {
                try {
                    saveLogo(name);
                } catch (Exception e) {
                    e.printStackTrace();
                    Inform.show(getContext(), "Error processing...");
                }
            }
            return false;
        });
        imageFragment.show(getChildFragmentManager(), "ImageFragment");
    }


    /**
     * With no team loaded, it only shows an error message; otherwise it sets the logo name and
     * redraws the image.
     */
    public void saveLogo(String name) {
        if (team != null) {
            team.setLogo(name);
            updateImageView();
        }
        else {
            Inform.show(getContext(), "Something went wrong...");
        }
    }

}
