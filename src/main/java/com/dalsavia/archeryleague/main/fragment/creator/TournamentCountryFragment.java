/*
 * Edits the name and rating of the country that the shared CreatorViewModel marks as active. The
 * view model is taken from the activity scope, so the edits land on the same Country object that
 * other creator screens observe. After each change the screen calls setRefresh on that view model.
 * The seek bar maps a progress of 0 to 100 onto a rating of 0 to 9.9. The name is saved only
 * through the save button, while the rating is written back as the slider moves and again on
 * dismiss.
 */
package com.dalsavia.archeryleague.main.fragment.creator;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.CreatorViewModel;
import com.dalsavia.archeryleague.tournament.model.Country;

public class TournamentCountryFragment extends ModFragment {

    public static final String TAG = "TournamentCountryFragment";
    private EditText editorName;
    private SeekBar seekBar;
    private TextView rateView;
    /**
     * Current rating shown in the view. Starts at 3.0 and is replaced by the country's rating once
     * the observer fires.
     */
    private float rate = 3.0F;

    private CreatorViewModel viewModel;
    private Country country;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any showKeyboard or hideKeyboard call; without it both do nothing.
        initInputSoftManager();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs before inflation so the window style is applied before the content appears.
        initDialog();
        View view = inflater.inflate(R.layout.fragment_country_editor, container, false);
        editorName = view.findViewById(R.id.editor_name);
        // Focus is requested again in the observer once the name text arrives.
        editorName.requestFocus();
        ImageView actionSave = view.findViewById(R.id.editor_edit);
        actionSave.setOnClickListener(v->updateCountryName());

        rateView = view.findViewById(R.id.team_rate);
        seekBar = view.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores changes made by code, such as setProgress in subscribeUi, so loading a
                // country does not overwrite its rating.
                if (!fromUser) return;
                // Scales progress linearly to 0..9.9. For example, progress 50 gives 50/100*9.9 =
                // 4.95, and progress 100 gives 9.9.
                rate = (float) ((((float)progress / 100f) * 9.9f) - 0.5 + 0.5);
                rateView.setText(String.format("%.2f", rate));
                // The rating updates live on the shared Country, before any save or dismiss.
                if (country != null) country.setRating(rate);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // viewModel is null if the dialog closes before onActivityCreated. In that case nothing is
        // written back and the keyboard is not hidden here.
        if (viewModel != null) {
            if (country != null) country.setRating(rate);
            viewModel.setRefresh(100);
            hideKeyboard(editorName);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Using requireActivity() as the owner shares one CreatorViewModel with the activity and
        // the other creator fragments.
        CreatorViewModel.Factory factory =
                new CreatorViewModel.Factory(requireActivity().getApplication());
        viewModel = new ViewModelProvider(requireActivity(), factory).get(CreatorViewModel.class);
        subscribeUi();
    }

    /**
     * The observer is tied to the view lifecycle, so it stops when the view is destroyed. Null
     * values are ignored and the previous country is kept.
     */
    private void subscribeUi() {
        viewModel.getActiveCountry().observe(getViewLifecycleOwner(), country -> {
            if (country != null) {
                this.country = country;
                editorName.setText(country.getName());
                // Puts the cursor at the end of the name. It assumes getName() is not null, as
                // does the setText call above.
                editorName.setSelection(this.country.getName().length());
                rate = this.country.getRating();
                rateView.setText(String.format("%.2f", rate));
                // Inverse of the slider mapping. For example, a rating of 4.95 gives
                // (4.95/9.9)*100 = 50.
                seekBar.setProgress((int)((this.country.getRating() / 9.9f) * 100f));
                try {
                    editorName.requestFocus();
                    editorName.selectAll();
                    // Failures while focusing or opening the keyboard are printed and ignored, so
                    // the fields stay filled.
                    showKeyboard();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing until a country has been observed.
     */
    private void updateCountryName() {
        if (country == null) return;
        String name = editorName.getText().toString().trim();
        // The trimmed name must be at least 3 characters. Shorter input keeps the dialog open and
        // shows a message.
        if (name.length() > 2) {
            String lastName = country.getName();
            // Only a real change updates the model and triggers a refresh. An unchanged name, or a
            // country whose current name is null, still closes the dialog without an update.
            if (lastName != null && !lastName.equals(name)) {
                country.setName(name);
                country.setNameForTournaments(name);
                viewModel.setRefresh(100);
            }
            editorName.clearFocus();
            hideKeyboard(editorName);
            // Closing the dialog triggers onDismiss, which writes the rating back and requests
            // another refresh.
            cancelDialog();
        } else {
            Inform.show(getContext(), "Wrong name...");
        }
    }
}
