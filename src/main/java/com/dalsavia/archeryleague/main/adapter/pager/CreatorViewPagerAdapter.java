/*
 * Builds an editing page for each Country: its name, its rating to two decimals, and one row for
 * each of tournament levels 1 to 3 with name, edit and teams controls. Every control reports
 * through the single callback method update(view, item). The receiver must tell the actions apart
 * by the clicked view, since several controls pass the same item. Rows for missing levels are
 * hidden and get no listeners.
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

public class CreatorViewPagerAdapter extends ModViewPagerAdapter {

    public CreatorViewPagerAdapter(Context context, List<?> items, int layout) {
        super(context, items, layout);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, container, false);
        Country country = (Country) items.get(position);

        if(country != null) {
            TextView countryName = rootView.findViewById(R.id.country_name);
            countryName.setText(country.getName());
            TextView countryRating = rootView.findViewById(R.id.country_rating);
            // Formats with the default locale, so a rating of 3.14159 shows as "3.14", or "3,14"
            // where the comma is the decimal mark.
            countryRating.setText(String.format("%.2f", country.getRating()));

            TextView leagueName = rootView.findViewById(R.id.first_level_name);
            TextView divisionName = rootView.findViewById(R.id.second_level_name);
            TextView regionName = rootView.findViewById(R.id.third_level_name);
            Tournament league = country.getTournamentByLevel(1);
            Tournament division = country.getTournamentByLevel(2);
            Tournament region = country.getTournamentByLevel(3);

            // Each branch sets visibility both ways, so the result does not depend on the layout's
            // default visibility.
            if(league != null) {
                leagueName.setText(league.getName());
                rootView.findViewById(R.id.first_level).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.first_level).setVisibility(View.GONE);
            }
            if(division != null) {
                divisionName.setText(division.getName());
                rootView.findViewById(R.id.second_level).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.second_level).setVisibility(View.GONE);
            }
            if(region != null) {
                regionName.setText(region.getName());
                rootView.findViewById(R.id.third_level).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.third_level).setVisibility(View.GONE);
            }

            if(callback != null) {
                // Name, rating, edit and delete all pass the same country; only the view's id
                // separates viewing, editing and deleting.
                countryName.setOnClickListener(view -> callback.update(view, country));
                countryRating.setOnClickListener(view -> callback.update(view, country));
                rootView.findViewById(R.id.country_edit).setOnClickListener(view -> callback.update(view, country));
                rootView.findViewById(R.id.country_delete).setOnClickListener(view -> callback.update(view, country));

                // Listeners capture the tournament looked up above, so a tap reports the
                // tournament that was current when the page was built.
                if (league != null) {
                    rootView.findViewById(R.id.first_level_name).setOnClickListener(v -> callback.update(v, league));
                    rootView.findViewById(R.id.first_level_edit).setOnClickListener(v -> callback.update(v, league));
                    rootView.findViewById(R.id.first_level_teams).setOnClickListener(v -> callback.update(v, league));
                }
                if (division != null) {
                    rootView.findViewById(R.id.second_level_name).setOnClickListener(v -> callback.update(v, division));
                    rootView.findViewById(R.id.second_level_edit).setOnClickListener(v -> callback.update(v, division));
                    rootView.findViewById(R.id.second_level_teams).setOnClickListener(v -> callback.update(v, division));
                }
                // A null level gets no listeners; its row is already GONE, so there is nothing to
                // tap.
                if (region != null) {
                    rootView.findViewById(R.id.third_level_name).setOnClickListener(v -> callback.update(v, region));
                    rootView.findViewById(R.id.third_level_edit).setOnClickListener(v -> callback.update(v, region));
                    rootView.findViewById(R.id.third_level_teams).setOnClickListener(v -> callback.update(v, region));
                }
            }
        }

        container.addView(rootView);

        return rootView;
    }
}
