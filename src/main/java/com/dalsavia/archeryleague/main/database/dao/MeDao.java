/*
 * Room DAO for the me table, which holds the player's own state: coins, team, day counters, season
 * and match counts. Besides generic insert, update and delete, most methods are targeted UPDATE
 * statements that do their arithmetic in SQL, so each change is a single statement rather than a
 * read followed by a write. Some methods take the row id, while decrementCoins, updateTeamName,
 * updateTeamId and updateOldValues act on id 1.
 */
package com.dalsavia.archeryleague.main.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalsavia.archeryleague.main.model.Me;

@Dao
public interface MeDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(Me me);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Me... mes);

    @Delete
    void delete(Me me);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(Me... mes);

    /**
     * Blocking read of the lowest-id row, or null if the table is empty; readMe runs the same
     * query as observable LiveData.
     */
    @Query(value = "SELECT * FROM me ORDER BY id LIMIT 1")
    Me readFirst();

    @Query(value = "SELECT * FROM me ORDER BY id LIMIT 1")
    LiveData<Me> readMe();

    @Query(value = "SELECT * FROM me WHERE id = :id")
    Me readById(int id);

    /**
     * Returns a primitive int, so Room gives 0 when no row has this id.
     */
    @Query(value = "SELECT teamId FROM me WHERE id = :id")
    int readTeamId(int id);

    /**
     * Adds amount to coins and subtracts newAmount from newCoins in one statement; e.g. coins 100
     * and newCoins 5, with amount 20 and newAmount 5, become 120 and 0.
     */
    @Query(value = "UPDATE me SET coins = coins + :amount, newCoins = newCoins - :newAmount WHERE id = :id")
    void incrementCoins(int id, long amount, int newAmount);

    /**
     * Acts only on row 1, unlike incrementCoins, which takes an id.
     */
    @Query(value = "UPDATE me SET coins = coins - :amount WHERE id = 1")
    void decrementCoins(int amount);

    @Query(value = "SELECT COUNT(id) FROM me")
    int count();

    @Query(value = "UPDATE me SET team = :name WHERE id = 1")
    void updateTeamName(int name);

    @Query(value = "UPDATE me SET teamId = :id WHERE id = 1")
    void updateTeamId(int id);

    @Query(value = "UPDATE me SET day = 0 WHERE id = :id")
    void resetDay(int id);

    @Query(value = "UPDATE me SET rewarded = 0 WHERE id = :id")
    void resetRewarded(int id);

    @Query(value = "UPDATE me SET day = day + 1 WHERE id = :id")
    void incrementDay(int id);

    @Query(value = "UPDATE me SET oldGroupsCount = :groups, oldKnockoutCount = :knockout, oldLeagueCount = :league, oldLeagueTime = :leagueTime WHERE id = 1")
    void updateOldValues(int groups, int knockout, int league, long leagueTime);

    @Query(value = "UPDATE me SET seasonNumber = seasonNumber + 1 WHERE id = :id")
    void incrementSeason(int id);

    @Query(value = "UPDATE me SET groupsMatches = :amount WHERE id = :id")
    void updateGroupsMatches(int id, int amount);

    @Query(value = "UPDATE me SET knockoutMatches = :amount WHERE id = :id")
    void updateKnockoutMatches(int id, int amount);

    @Query(value = "UPDATE me SET leagueMatches = :amount WHERE id = :id")
    void updateLeagueMatches(int id, int amount);

    /**
     * Adds the reward, counts one more reward and records its day; e.g. coins 50 and rewarded 2,
     * with amount 10, become 60 and 3.
     */
    @Query(value = "UPDATE me SET coins = coins + :amount, rewarded = rewarded + 1, coinsRewardedDay = :day WHERE id = :id")
    void rewardCoins(int id, long day, int amount);

    /**
     * Copies the id and name of the team whose ident equals this row's ident. If no team matches,
     * both subqueries yield NULL.
     */
    @Query(value = "UPDATE me SET teamId = (SELECT id FROM team WHERE team.ident = me.ident), team = (SELECT name FROM team WHERE team.ident = me.ident) WHERE id = :id")
    void updateTeam(int id);

    /**
     * Sets absolute values, unlike the incremental updates above.
     */
    @Query(value = "UPDATE me SET coins = :coins, rewarded = :rewarded, coinsRewardedDay = :rewardedDay WHERE id = :id")
    void updateCoins(int id, int coins, int rewarded, long rewardedDay);
}
