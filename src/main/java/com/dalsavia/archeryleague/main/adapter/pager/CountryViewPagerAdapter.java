/*
 * Builds each pager page for a Country, showing the names of its level 1, 2 and 3 tournaments.
 * Rows for levels the country lacks are hidden. Tapping a shown row hands the view and that
 * level's Tournament to the shared callback.
 */
package com.dalsavia.archeryleague.main.adapter.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModViewPagerAdapter;
import com.dalsavia.archeryleague.tournament.model.Country;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.List;

public class CountryViewPagerAdapter extends ModViewPagerAdapter {

    public CountryViewPagerAdapter(Context context, List<?> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context)
                .inflate(layoutId, container, false);
        // Assumes the list holds Country objects; a null entry still produces a page, added with
        // the layout's default contents.
        Country country = (Country) items.get(position);

        if(country != null) {
            TextView leagueName = rootView.findViewById(R.id.first_level_name);
            TextView divisionName = rootView.findViewById(R.id.second_level_name);
            TextView regionName = rootView.findViewById(R.id.third_level_name);
            Tournament league = country.getTournamentByLevel(1);
            Tournament division = country.getTournamentByLevel(2);
            Tournament region = country.getTournamentByLevel(3);

            if(league != null) {
                leagueName.setText(league.getName());
            } else {
                // Hides the whole row container rather than only its text, so a missing level
                // takes up no space.
                rootView.findViewById(R.id.first_level).setVisibility(View.GONE);
            }
            if(division != null) {
                divisionName.setText(division.getName());
            } else {
                rootView.findViewById(R.id.second_level).setVisibility(View.GONE);
            }
            if(region != null) {
                regionName.setText(region.getName());
            } else {
                rootView.findViewById(R.id.third_level).setVisibility(View.GONE);
            }

            // The callback is read only when the page is built, so it must be set before pages are
            // created. Setting it later takes effect only when pages are rebuilt on the next data
            // change.
            if(callback != null) {
                if (league != null)
                    rootView.findViewById(R.id.first_level).setOnClickListener(v -> callback.update(v, league));
                if (division != null)
                    rootView.findViewById(R.id.second_level).setOnClickListener(v -> callback.update(v, division));
                if (region != null)
                    rootView.findViewById(R.id.third_level).setOnClickListener(v -> callback.update(v, region));
            }
        }

        container.addView(rootView);

        return rootView;
    }
}
