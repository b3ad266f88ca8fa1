/*
 * Declares a single insert for Country rows that returns a long.
 */
package com.dalsavia.archeryleague.tournament.dao;

import com.dalsavia.archeryleague.tournament.model.Country;

public interface CountryDao {

    long insert(Country country);
}
