/*
 * Converts a list of Points.Sort values to a JSON string and back with Gson, passing null through
 * unchanged in both directions.
 */
package com.dalsavia.archeryleague.tournament.data.converters;

import com.dalsavia.archeryleague.tournament.model.Points;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RankingConverters {
    public String fromRanking(List<Points.Sort> ranking) {
        if (ranking == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(ranking);
    }

    public List<Points.Sort> toRanking(String ranking) {
        if (ranking == null) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic element type that erasure would drop, so Gson
        // builds Points.Sort elements.
        Type type = new TypeToken<List<Points.Sort>>() {}.getType();
        return gson.fromJson(ranking, type);
    }
}
