/*
 * Edits an existing team's name and logo through the activity-scoped TeamViewModel, whose team
 * LiveData delivers a resource wrapping the Team. Names are saved by asking the view model to
 * rename the team. A chosen logo is written onto the Team, and the whole team is passed to
 * viewModel.updateTeam. The color icon shows the stored color and opens a color picker, but this
 * class does not handle the chosen color.
 */
package com.dalsavia.archeryleague.main.fragment.editor;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.ImageFragment;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.helper.AppFile;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.TeamViewModel;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import java.io.File;

public class EditorTeamFragment extends ModFragment {

    public final static String TAG = "EditorTeamFragment";

    private ImageView editorImage;
    private ImageView editorColor;
    private EditText editorName;
    /**
     * Team unwrapped from the latest resource; it may be null when the resource carries no data.
     */
    private Team team;

    private TeamViewModel viewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initDialog();
        View rootView = inflater.inflate(R.layout.fragment_team_editor, container, false);

        editorColor = rootView.findViewById(R.id.editor_color);
        editorColor.setOnClickListener(v -> showColorPicker());

        editorImage = rootView.findViewById(R.id.editor_image);
        editorImage.setOnClickListener(v -> showLogoFragment());

        editorName = rootView.findViewById(R.id.editor_name);
        editorName.requestFocus();

        ImageView select = rootView.findViewById(R.id.editor_edit);
        select.setOnClickListener(v -> updateTeam());

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TeamViewModel.Factory factory = new TeamViewModel.Factory(requireActivity().getApplication());
        viewModel = new ViewModelProvider(requireActivity(), factory).get(TeamViewModel.class);

        subscribeUi();
    }


    private void subscribeUi() {
        viewModel.getTeam().observe(getViewLifecycleOwner(), resource -> {
            // A null resource is ignored here without a message, unlike in the country and
            // tournament editors.
            if (resource != null) {

                team = resource.getData();
                updateViews();
            }
        });
    }


    private void updateViews() {
        if (team != null) {

            editorName.setText(team.getName());
            // Places the cursor after the loaded name.
            editorName.setSelection(team.getName().length());

            // Both a stored color that Color.parseColor rejects and a missing color tint the icon
            // with colorPrimaryDark.
            if (team.getColor() != null) {
                try {
                    editorColor.setColorFilter(Color.parseColor(team.getColor()), PorterDuff.Mode.SRC_IN);
                } catch (Exception e) {
                    e.printStackTrace();
                    editorColor.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                }
            }
            else {
                editorColor.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
            }

            updateImageView();
        }
    }


    private void updateImageView() {
        // A non-null logo name is loaded through LoadImageHelper; otherwise a star outline
        // placeholder is shown.
        if (team.getLogo() != null) {
            editorImage.setVisibility(View.VISIBLE);

            new LoadImageHelper(getContext()).showLocalImg(team.getLogo(), editorImage);
        }
        else{
            editorImage.setImageResource(R.drawable.baseline_star_border_black_36dp);
        }
    }

    private void updateTeam() {
        String name = editorName.getText().toString().trim();
        // The trimmed name needs at least 3 characters. A rename is requested only when the name
        // differs from a non-null stored one, and the dialog then closes either way.
        if (name.length() > 2) {
            String oldName = team.getName();
            if (oldName != null && !oldName.equals(name)) {
                viewModel.updateTeamName(name);
            }
            cancelDialog();
        }
        else {
            Inform.show(getContext(), "Wrong name...");
        }
    }


    private void showColorPicker() {
        // Shows the library picker on the activity with id 1, starting at red; no listener is set
        // here.
        ColorPickerDialog.Builder colorDialog = ColorPickerDialog.newBuilder()
                .setColor(Color.RED)
                .setDialogId(1);
        colorDialog.show(requireActivity());
    }


    private void showLogoFragment() {
        ImageFragment imageFragment = new ImageFragment();

        // For example, ident 12 gives the name "my-12" and the file teams/my-12.png.
        String name = "my-" +team.getIdent();
        File file = AppFile.getFileFromFile(getContext(), "teams", name + ".png");

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("path", file.getAbsolutePath());
        bundle.putString("query", "SD-Logo-");

        imageFragment.setArguments(bundle);

        imageFragment.setCallback(data -> {
            // Only a "select" action saves; any exception from saving is caught and reported as a
            // message.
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
     * Stores the logo name on the team, persists the team through the view model, then redraws the
     * image; the null branch shows a message and changes nothing.
     */
    public void saveLogo(String imgName) {
        if (imgName != null) {
            team.setLogo(imgName);
            viewModel.updateTeam(team);
            updateImageView();
        }
        else {
            Inform.show(getContext(), "Something wrong with logo image, try again...");
        }
    }
}
