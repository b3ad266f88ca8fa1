/*
 * Offers three choices for the number of game sets (2, 3 or 5), highlights the chosen one and
 * reports each tap through the inherited callback. onCreate reads the starting value from appData
 * before any view exists, and onCreateView wires the buttons and paints that value. Each tap
 * repaints the highlight and sends the count in an Intent under the key "value".
 */
package com.dalsavia.archeryleague.main.fragment.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;

public class GameSetsFragment extends ModFragment {

    public static final String TAG = "GameSetFragment";

    private TextView actionMin;
    private TextView actionMid;
    private TextView actionMax;

    /**
     * Read once in onCreate and used only for the first highlight; taps do not update it.
     */
    private int gameSets;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameSets = appData.getGameSets();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initDialog();

        final View view = inflater.inflate(R.layout.fragment_game_set, container, false);
        initHeader(view, "Game Sets");

        actionMin = view.findViewById(R.id.action_min);
        actionMid = view.findViewById(R.id.action_mid);
        actionMax = view.findViewById(R.id.action_max);
        // The counts here must match the cases in updateViews, or no button lights up after a tap.
        actionMin.setOnClickListener(v -> setGameSet(2));
        actionMid.setOnClickListener(v -> setGameSet(3));
        actionMax.setOnClickListener(v -> setGameSet(5));

        updateViews(gameSets);

        return view;
    }

    /**
     * Without a callback nothing happens, so the highlight moves only when the choice can be
     * delivered; tapping the mid button paints it blue and sends value 3.
     */
    private void setGameSet(int gameSet) {
        if (callback != null) {
            updateViews(gameSet);
            Intent data = new Intent();
            data.putExtra("value", gameSet);
            callback.getAction(data);
        }
    }

    /**
     * Exactly one button turns blue for 2, 3 or 5; any other value, such as a stored 0 or 4,
     * leaves all three dark.
     */
    private void updateViews(int gameSet) {
        if (gameSet == 2) {
            actionMin.setBackgroundResource(R.drawable.round_blue);
            actionMid.setBackgroundResource(R.drawable.round_dark);
            actionMax.setBackgroundResource(R.drawable.round_dark);
        } else if (gameSet == 3) {
            actionMin.setBackgroundResource(R.drawable.round_dark);
            actionMid.setBackgroundResource(R.drawable.round_blue);
            actionMax.setBackgroundResource(R.drawable.round_dark);
        } else if (gameSet == 5) {
            actionMin.setBackgroundResource(R.drawable.round_dark);
            actionMid.setBackgroundResource(R.drawable.round_dark);
            actionMax.setBackgroundResource(R.drawable.round_blue);
        } else {
            actionMin.setBackgroundResource(R.drawable.round_dark);
            actionMid.setBackgroundResource(R.drawable.round_dark);
            actionMax.setBackgroundResource(R.drawable.round_dark);
        }
    }
}
