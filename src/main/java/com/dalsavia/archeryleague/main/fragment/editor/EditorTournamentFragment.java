/*
 * Edits the active tournament's name in a dialog and shows its stored color on the icon. The
 * tournament arrives as a resource from the activity-scoped TeamViewModel. Saving asks the view
 * model to rename the tournament and closes the dialog, while the color icon only shows a
 * not-available message.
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
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.TeamViewModel;
import com.dalsavia.archeryleague.tournament.model.Tournament;

public class EditorTournamentFragment extends ModFragment {

    public final static String TAG = "EditorTournamentFragment";

    private ImageView editorColor;
    private EditText editorName;
    /**
     * Tournament from the latest resource; it is null until loaded, and saving does nothing while
     * it is null.
     */
    private Tournament tournament;

    private TeamViewModel viewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initDialog();
        View rootView = inflater.inflate(R.layout.fragment_tournament_editor, container, false);

        editorColor = rootView.findViewById(R.id.editor_color);
        editorColor.setOnClickListener(v -> showColorPicker());

        editorName = rootView.findViewById(R.id.editor_name);
        editorName.requestFocus();

        ImageView select = rootView.findViewById(R.id.editor_edit);
        select.setOnClickListener(v -> updateTournamentName());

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
        viewModel.getTournament().observe(getViewLifecycleOwner(), resource -> {
            // A null resource reports a load error; a non-null resource with null data leaves the
            // fields as they are.
            if (resource != null) {

                tournament = resource.getData();
                if (tournament != null) {
                    editorName.setText(tournament.getName());
                    editorName.setSelection(tournament.getName().length());

                    // An unparseable color is only logged, so the icon keeps its current tint
                    // instead of falling back to colorPrimaryDark as the team editors do.
                    if (tournament.getColor() != null) {
                        try {
                            editorColor.setColorFilter(Color.parseColor(tournament.getColor()), PorterDuff.Mode.SRC_IN);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            else {
                Inform.show(getContext(), "Error loading data");
            }

        });
    }


    private void updateTournamentName() {
        if (tournament == null) return;
        String name = editorName.getText().toString().trim();
        // Needs at least 3 characters after trimming. For example, "Cup" passes, while " Go "
        // trims to "Go", shows "Wrong name..." and keeps the dialog open.
        if (name.length() > 2) {
            String oldName = tournament.getName();
            if (oldName != null && !oldName.equals(name)) {
                viewModel.updateTournamentName(name);
            }
            cancelDialog();
        }
        else {
            Inform.show(getContext(), "Wrong name...");
        }
    }


    private void showColorPicker() {
        // The color action only informs the user; no picker is shown.
        Inform.show(getContext(), "Not available yet...");
    }

}
