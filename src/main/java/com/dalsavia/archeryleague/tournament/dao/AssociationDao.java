/*
 * Declares a single insert for Association rows that returns a long.
 */
package com.dalsavia.archeryleague.tournament.dao;

import com.dalsavia.archeryleague.tournament.model.Association;

public interface AssociationDao {

    long insert(Association association);
}
