/*
 * Reads and writes rows of the `match` table through Room. The constructor prepares insert,
 * delete-by-id and update-by-id adapters plus eight shared statements for bulk deletes, renames
 * and label fills. Each write method wraps its work in a transaction on the shared RoomDatabase,
 * which commits only if every statement returns normally. Blocking readers borrow a pooled
 * RoomSQLiteQuery, bind arguments in placeholder order, copy each row's 25 columns into a new
 * Match by column name, then close the cursor and return the query. LiveData readers give a
 * Callable to the invalidation tracker, which re-runs the same bound query after writes to the
 * tables it names.
 */
package com.dalsavia.archeryleague.tournament.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsavia.archeryleague.tournament.model.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchDao_Impl implements MatchDao {
  // The database every method goes through. Writes open and close transactions on it, reads query
  // it directly, and the LiveData readers use its invalidation tracker so they re-run after writes
  // to the tables they watch.
  private final RoomDatabase __db;

  // Compiled on first use and then reused for every Match inserted; it writes all 25 columns in
  // the order of the INSERT column list.
  private final EntityInsertionAdapter<Match> __insertionAdapterOfMatch;

  // Deletes by primary key alone: only getId() of the passed Match is bound, so every other field
  // of that object is ignored.
  private final EntityDeletionOrUpdateAdapter<Match> __deletionAdapterOfMatch;

  // Rewrites all 25 columns of the row whose id equals the entity's id; a Match whose id matches
  // no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Match> __updateAdapterOfMatch;

  // Both bulk deletes filter on a different column: this one on seasonId, the next one on season.
  // They are not interchangeable, even though the Java parameter of deleteSeason is also named
  // seasonId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySeasonId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSeason;

  // Renames side A of every match that points to a team by teamAid; the B statement below does the
  // same for side B, so renaming a team on both sides takes two calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamAName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamBName;

  // Refreshes the stored names of side A from the team table for all matches at once rather than
  // for one id; the B variant covers side B.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamAnames;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamBnames;

  // Writes a team id and name into side A of each row in one phase whose bindA column holds a
  // given label; the B statement below does the same through bindB.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBindA;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBindB;

  // Only builds the adapter and statement objects; the SQL from each createQuery is compiled when
  // that object is first acquired, so the constructor runs no SQL.
  public MatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatch = new EntityInsertionAdapter<Match>(__db) {
      @Override
      protected String createQuery() {
        // The column list and placeholder order must match the bind indexes below one for one.
        // Position 22 is id, wrapped in nullif(?, 0), so a Match with id 0 reaches the table as
        // NULL and an integer primary key then gets the next rowid. A nonzero id such as 42 is
        // stored as given, and under OR ABORT the statement fails if 42 already exists.
        return "INSERT OR ABORT INTO `match` (`tournamentId`,`season`,`seasonId`,`phase`,`phaseId`,`sport`,`round`,`number`,`groupa`,`teamAid`,`teamA`,`teamBid`,`teamB`,`teamAGoals`,`teamBGoals`,`teamAPenalty`,`teamBPenalty`,`bindA`,`bindB`,`bindId`,`periods`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Match value) {
        stmt.bindLong(1, value.getTournamentId());
        stmt.bindLong(2, value.getSeason());
        stmt.bindLong(3, value.getSeasonId());
        stmt.bindLong(4, value.getPhase());
        stmt.bindLong(5, value.getPhaseId());
        stmt.bindLong(6, value.getSport());
        stmt.bindLong(7, value.getRound());
        stmt.bindLong(8, value.getNumber());
        // groupa is the only grouping field here, and it is text, so readers that filter by group
        // must pass the same string that was stored, compared exactly.
        if (value.getGroupa() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupa());
        }
        stmt.bindLong(10, value.getTeamAid());
        if (value.getTeamA() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTeamA());
        }
        stmt.bindLong(12, value.getTeamBid());
        if (value.getTeamB() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTeamB());
        }
        // Goals and penalty values are bound as text, not numbers, so this class does no
        // arithmetic on them and whatever the caller puts in the String is stored unchanged.
        if (value.getTeamAGoals() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTeamAGoals());
        }
        if (value.getTeamBGoals() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTeamBGoals());
        }
        if (value.getTeamAPenalty() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTeamAPenalty());
        }
        if (value.getTeamBPenalty() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTeamBPenalty());
        }
        if (value.getBindA() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBindA());
        }
        if (value.getBindB() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBindB());
        }
        if (value.getBindId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBindId());
        }
        if (value.getPeriods() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPeriods());
        }
        // The raw id is bound here; the nullif in the SQL, not Java, turns 0 into NULL.
        stmt.bindLong(22, value.getId());
        stmt.bindLong(23, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getName());
        }
        stmt.bindLong(25, value.getStatus());
      }
    };
    this.__deletionAdapterOfMatch = new EntityDeletionOrUpdateAdapter<Match>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key is in the WHERE clause, so deleting a Match that was never
        // inserted, or whose id is still 0, removes nothing.
        return "DELETE FROM `match` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Match value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMatch = new EntityDeletionOrUpdateAdapter<Match>(__db) {
      @Override
      protected String createQuery() {
        // Sets all 25 columns, id included, then uses a 26th placeholder for the WHERE key. Both
        // come from getId(), so the id column keeps its value and the statement cannot move a row
        // to a new key.
        return "UPDATE OR ABORT `match` SET `tournamentId` = ?,`season` = ?,`seasonId` = ?,`phase` = ?,`phaseId` = ?,`sport` = ?,`round` = ?,`number` = ?,`groupa` = ?,`teamAid` = ?,`teamA` = ?,`teamBid` = ?,`teamB` = ?,`teamAGoals` = ?,`teamBGoals` = ?,`teamAPenalty` = ?,`teamBPenalty` = ?,`bindA` = ?,`bindB` = ?,`bindId` = ?,`periods` = ?,`id` = ?,`ident` = ?,`name` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Match value) {
        stmt.bindLong(1, value.getTournamentId());
        stmt.bindLong(2, value.getSeason());
        stmt.bindLong(3, value.getSeasonId());
        stmt.bindLong(4, value.getPhase());
        stmt.bindLong(5, value.getPhaseId());
        stmt.bindLong(6, value.getSport());
        stmt.bindLong(7, value.getRound());
        stmt.bindLong(8, value.getNumber());
        if (value.getGroupa() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupa());
        }
        stmt.bindLong(10, value.getTeamAid());
        if (value.getTeamA() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTeamA());
        }
        stmt.bindLong(12, value.getTeamBid());
        if (value.getTeamB() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTeamB());
        }
        if (value.getTeamAGoals() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTeamAGoals());
        }
        if (value.getTeamBGoals() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTeamBGoals());
        }
        if (value.getTeamAPenalty() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTeamAPenalty());
        }
        if (value.getTeamBPenalty() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTeamBPenalty());
        }
        if (value.getBindA() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBindA());
        }
        if (value.getBindB() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBindB());
        }
        if (value.getBindId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBindId());
        }
        if (value.getPeriods() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPeriods());
        }
        stmt.bindLong(22, value.getId());
        stmt.bindLong(23, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getName());
        }
        stmt.bindLong(25, value.getStatus());
        // The 26th bind is the id again, feeding WHERE `id` = ?; without it that placeholder would
        // stay NULL and the update would match no row.
        stmt.bindLong(26, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBySeasonId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every match whose seasonId equals the bound value; rows with any other seasonId
        // stay.
        final String _query = "DELETE FROM `match` WHERE seasonId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSeason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the statement above, but compares the season column, not seasonId.
        final String _query = "DELETE FROM `match` WHERE season = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamAName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only side A is renamed; a team that also plays as side B keeps its old name there until
        // updateTeamBName runs with the same id.
        final String _query = "UPDATE `match` SET teamA = ? WHERE teamAid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamBName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `match` SET teamB = ? WHERE teamBid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamAnames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Correlated subquery: for each row with teamAid above 0 it copies the name of the team
        // row whose id equals that teamAid. For example, teamAid 12 with team 12 named Blue sets
        // teamA to Blue. Rows with teamAid 0 or below keep their teamA, and a teamAid with no team
        // row gets NULL, since a scalar subquery that finds nothing yields NULL.
        final String _query = "UPDATE `match` SET teamA = (SELECT name FROM team WHERE id = `match`.teamAid) WHERE teamAid > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamBnames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Side B form of the refresh above, reading teamBid and writing teamB under the same
        // rules.
        final String _query = "UPDATE `match` SET teamB = (SELECT name FROM team WHERE id = `match`.teamBid) WHERE teamBid > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBindA = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Fills side A by label: within the phase given by the third placeholder, every row whose
        // bindA equals the fourth placeholder gets teamAid and teamA from the first two. One call
        // can therefore fill several rows that share a label.
        final String _query = "UPDATE `match` SET teamAid = ?, teamA = ? WHERE phaseId = ? AND bindA = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBindB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `match` SET teamBid = ?, teamB = ? WHERE phaseId = ? AND bindB = ?";
        return _query;
      }
    };
  }

  // Inserts all passed matches inside one transaction. If the third of five inserts fails, the
  // exception skips setTransactionSuccessful and endTransaction rolls back the first two as well,
  // so the batch is all or nothing.
  @Override
  public void insert(final Match... matches) {
    // Room's check that throws when the caller runs in a coroutine context inherited from a
    // suspending Room transaction but is not inside that transaction on this thread; a blocking
    // call there could not join it.
    __db.assertNotSuspendingTransaction();
    // Room's beginTransaction also rejects the call on the main thread unless the database was
    // built to allow main-thread queries.
    __db.beginTransaction();
    try {
      // Reuses one compiled INSERT for each element in array order. No ids are returned, so a
      // caller that needs the new keys must read them back.
      __insertionAdapterOfMatch.insert(matches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the insert above with the same all-or-nothing transaction; an empty list runs no
  // INSERT and commits an empty transaction.
  @Override
  public void insert(final List<Match> matchList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatch.insert(matchList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each Match by its id inside one transaction. The affected-row total that
  // handleMultiple returns is dropped, so a list whose ids match no rows succeeds silently.
  @Override
  public void update(final List<Match> matchList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One failing row, such as a constraint clash under OR ABORT, throws out of handleMultiple
      // and rolls back the earlier rows of the same list.
      __updateAdapterOfMatch.handleMultiple(matchList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Array form of the list update above, with identical transaction and failure behaviour.
  @Override
  public void update(final Match... matches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMatch.handleMultiple(matches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the single row whose id equals match.getId(). Other fields of the object are not
  // compared, so a stale copy still deletes the current row.
  @Override
  public void delete(final Match match) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, 0 or 1 here, but the value is not passed on, so
      // callers cannot tell whether anything was removed.
      __deletionAdapterOfMatch.handle(match);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every match of one seasonId in a single statement inside its own transaction; the
  // count of deleted rows is not returned.
  @Override
  public void deleteBySeasonId(final long seasonId) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement before the transaction and releases it in finally after
    // endTransaction, so it is returned even when the delete throws. The release comes only after
    // the transaction that used it has closed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySeasonId.acquire();
    int _argIndex = 1;
    // seasonId is a long here and is bound with bindLong at the only placeholder.
    _stmt.bindLong(_argIndex, seasonId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows went, but the result is discarded; a seasonId
      // with no rows deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySeasonId.release(_stmt);
    }
  }

  // The value is matched against the season column (see the statement in the constructor), unlike
  // deleteBySeasonId, which matches seasonId.
  @Override
  public void deleteSeason(final int seasonId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeason.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, seasonId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSeason.release(_stmt);
    }
  }

  // Binds the name first and the id second, matching SET teamA = ? WHERE teamAid = ?. A null name
  // clears teamA to NULL on every matching row, and an id that no row uses changes nothing.
  @Override
  public void updateTeamAName(final int teamId, final String teamName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamAName.acquire();
    int _argIndex = 1;
    // A null name is written as SQL NULL rather than rejected, so this call can also blank out the
    // stored side-A name.
    if (teamName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, teamId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTeamAName.release(_stmt);
    }
  }

  // Side B counterpart of updateTeamAName, with the same bind order and null handling.
  @Override
  public void updateTeamBName(final int teamId, final String teamName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamBName.acquire();
    int _argIndex = 1;
    if (teamName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, teamId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTeamBName.release(_stmt);
    }
  }

  // Runs the correlated refresh for side A with no arguments. The team table is read inside the
  // same transaction, so names already written to team before this call are the ones copied.
  @Override
  public void updateTeamAnames() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamAnames.acquire();
    __db.beginTransaction();
    try {
      // The statement takes no bindings, so the cached compiled statement is executed as acquired.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTeamAnames.release(_stmt);
    }
  }

  // Side B counterpart of updateTeamAnames; each touches one side only, so refreshing both sides
  // takes both calls.
  @Override
  public void updateTeamBnames() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamBnames.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTeamBnames.release(_stmt);
    }
  }

  // The callers pass the team id, the team name, the phase id and the bind to fill.
  @Override
  public void updateBindA(final int reference, final String bindName, final int season, final String bindA) {
    // Bind order follows the SQL: reference goes to teamAid, bindName to teamA, season to phaseId,
    // and bindA to the bindA filter. For example, updateBindA(7, "Blue", 3, "W1") sets teamAid 7
    // and teamA Blue on every phase-3 row whose bindA is W1.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBindA.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reference);
    _argIndex = 2;
    // A null bindName writes NULL into teamA while teamAid still receives reference.
    if (bindName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bindName);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, season);
    _argIndex = 4;
    // A null bindA binds NULL, and bindA = NULL is never true in SQL, so the call then updates no
    // row.
    if (bindA == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bindA);
    }
    // The statement is fully bound before the transaction opens; only the execution sits inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBindA.release(_stmt);
    }
  }

  // The callers pass the team id, the team name, the phase id and the bind to fill.
  @Override
  public void updateBindB(final int reference, final String bindName, final int season, final String bindB) {
    // Side B counterpart: reference goes to teamBid, bindName to teamB, season to phaseId, and
    // bindB to the bindB filter. The null rules match updateBindA.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBindB.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reference);
    _argIndex = 2;
    if (bindName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bindName);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, season);
    _argIndex = 4;
    // As on side A, a null label matches no row, so nothing is filled.
    if (bindB == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bindB);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBindB.release(_stmt);
    }
  }

  // Returns a LiveData that yields the match with this id, or null when no row has it, and
  // recomputes that value after any write to the match table. The query is bound once here and
  // reused by every recomputation.
  @Override
  public LiveData<Match> readById(final long id) {
    final String _sql = "SELECT * FROM `match` WHERE id = ? LIMIT 1";
    // Borrows a pooled query object with one bind slot. It cannot be released in a finally block,
    // because the LiveData may run it many times, so release happens in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watches only the match table and passes false for inTransaction, so each run is a plain
    // read. The Callable runs on Room's query executor while the LiveData has active observers,
    // not on the caller's thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"match"}, false, new Callable<Match>() {
      @Override
      public Match call() throws Exception {
        // maybeCopy false returns the cursor as it is, and the null signal means the query cannot
        // be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks each column up by name, so the order in which SELECT * returns columns does not
          // matter. A missing column name makes getColumnIndexOrThrow throw, which fails the whole
          // read.
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
          final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
          final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
          final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
          final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
          final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
          final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
          final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
          final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
          final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
          final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
          final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Match _result;
          // LIMIT 1 leaves at most one row. moveToFirst returns false on an empty result, which
          // makes the emitted value null rather than an exception.
          if(_cursor.moveToFirst()) {
            _result = new Match();
            // Integer columns are read with getInt without a null check, so a NULL in such a
            // column, round for example, arrives as 0. The string columns below test isNull first
            // and set null explicitly.
            _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _result.setPhase(_cursor.getInt(_cursorIndexOfPhase));
            _result.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
            _result.setSport(_cursor.getInt(_cursorIndexOfSport));
            _result.setRound(_cursor.getInt(_cursorIndexOfRound));
            _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
            // Each nullable text column follows the same pattern of an isNull check, then
            // getString, so the Match receives null exactly where the row holds NULL.
            _result.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
            _result.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
            _result.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
            _result.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
            _result.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
            _result.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
            _result.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
            _result.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
            _result.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
            _result.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
            _result.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
            _result.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
            _result.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            // status is copied as stored; other readers filter on it with comparisons against 5,
            // so a Match read here can have any status value.
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
          } else {
            // No row with this id gives a null emission, which observers must handle; the LiveData
            // keeps watching and emits the row if a later insert creates it.
            _result = null;
          }
          return _result;
        } finally {
          // Each run closes its own cursor even if mapping throws; the query object stays borrowed
          // for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back only when the Callable is garbage-collected, after the
        // LiveData holding it is gone. Releasing it earlier would let the pool reuse the object
        // while later runs still bind from it.
        _statement.release();
      }
    });
  }

  // Returns the matches of one tournament, phase and group, ordered by round and then number; for
  // example, round 1 numbers 1 and 2 come before round 2 number 1. A null group binds NULL, and
  // groupa = NULL matches nothing, giving an empty list.
  @Override
  public List<Match> readByGroup(final int tournamentId, final int phaseId, final String group) {
    final String _sql = "SELECT * FROM `match` WHERE tournamentId = ? AND phaseId = ? AND groupa = ? ORDER BY round, number";
    // Three bind slots, filled below in the same order as the placeholders: tournamentId, phaseId,
    // group.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 3;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // The guard runs after binding and before the query; binding touches only the pooled object,
    // not the database.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread and returns a cursor that must be closed, which the
    // finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized to the row count, which makes the cursor count every matching row before
      // the loop starts.
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once, and an empty
      // result returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Match _item;
        // A new Match per row, so callers may change the returned objects without touching other
        // results or the database until they write them back.
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both happen even when mapping throws. The query
      // is returned to Room's pool and must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all groups of one tournament phase in a single list, sorted by groupa first and then
  // round and number, so the rows of one group are contiguous. For example, group A round 1, group
  // A round 2, then group B round 1.
  @Override
  public List<Match> readByGroups(final int tournamentId, final int phaseId) {
    // No group filter here, so rows whose groupa is NULL are included too; SQLite sorts NULL
    // before any other value, so they come first.
    final String _sql = "SELECT * FROM `match` WHERE tournamentId = ? AND phaseId = ? ORDER BY groupa, round, number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on the season column, not seasonId, and on the literal phase value 4, so only rows
  // whose phase column is 4 are returned, ordered by round and then number. The caller cannot
  // choose the phase number.
  @Override
  public List<Match> readByKnockout(final int tournamentId, final int season) {
    // Two bind slots: tournamentId and season. The phase condition is written into the SQL text
    // and takes no slot.
    final String _sql = "SELECT * FROM `match` WHERE tournamentId = ? AND season = ? AND phase = 4 ORDER BY round, number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, season);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of all matches with this phaseId, ordered by round and then number. Any write to the
  // match table, even one in another phase, re-runs the query and emits a fresh list.
  @Override
  public LiveData<List<Match>> readByPhase(final int phaseId) {
    final String _sql = "SELECT * FROM `match` WHERE phaseId = ? ORDER BY round, number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phaseId);
    // The watched table list has only match, so writes to other tables do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"match"}, false, new Callable<List<Match>>() {
      @Override
      public List<Match> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
          final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
          final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
          final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
          final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
          final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
          final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
          final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
          final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
          final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
          final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
          final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized from the cursor's row count, so each emission allocates exactly one
          // list of that size.
          final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Match _item;
            _item = new Match();
            _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
            _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
            _item.setSport(_cursor.getInt(_cursorIndexOfSport));
            _item.setRound(_cursor.getInt(_cursorIndexOfRound));
            _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
            _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
            _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
            _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
            _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
            _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
            _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
            _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
            _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
            _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
            _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
            _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
            _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
            _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _result.add(_item);
          }
          // Each run builds a new list of new Match objects, so earlier emissions are never
          // mutated by later ones.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the single-slot query taken above when this Callable is collected, as in
        // readById.
        _statement.release();
      }
    });
  }

  // Returns the matches of one tournament and round across every phase, ordered by number only.
  // Rows from different phases with the same round are mixed, and rows with an equal number come
  // back in no fixed order.
  @Override
  public List<Match> readByDate(final int tournamentId, final int round) {
    // The tournament filter is the first slot and round the second; no phase or status filter is
    // applied.
    final String _sql = "SELECT * FROM `match` WHERE tournamentId = ? AND round = ? ORDER BY number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, round);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the SQL at call time, because the IN list needs one placeholder per id. With ids {4, 9}
  // the text becomes id IN (?,?) AND tournamentId = ? AND round = ?, and 4 and 9 are bound to
  // slots 1 and 2, tournamentId to 3 and round to 4.
  @Override
  public List<Match> readByDay(final int[] ids, final int tournamentId, final int round) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `match` WHERE id IN (");
    // ids must not be null, since its length is read at once. That length sets both the number of
    // placeholders and, with the two fixed arguments, the number of bind slots.
    final int _inputSize = ids.length;
    // Writes one ? per id, separated by commas; a zero-length array writes none, leaving an empty
    // IN list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND tournamentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND round = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments follow the ids, so the query needs ids.length + 2 slots; for three ids
    // that is 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id in array order to slots 1, 2, 3 and so on, matching the placeholders written
    // above.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The positions of the two fixed arguments are computed from the id count: with 3 ids,
    // tournamentId goes to slot 4 and round to slot 5.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, tournamentId);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, round);
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them, not in the
    // order of the ids array. A duplicated id still returns its row once, because IN only filters
    // rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matches of one tournament, round and phase, ordered by number. The SQL and bind
  // order are identical to readAllByTournamentAndRound further down.
  @Override
  public List<Match> readByDay(final int tournamentId, final int round, final int phaseId) {
    // Bind order is tournamentId, round, phaseId, which differs from readForPlay, where phaseId
    // comes first.
    final String _sql = "SELECT * FROM `match` WHERE tournamentId = ? AND round = ? AND phaseId = ? ORDER BY number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, round);
    _argIndex = 3;
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live count of rows with this season value and a status under 5. It is re-run on every write to
  // the match table.
  @Override
  public LiveData<Integer> countActiveMatchesForSeason(final int season) {
    final String _sql = "SELECT COUNT(*) FROM `match` WHERE season = ? AND status < 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, season);
    // Only the match table is watched; tournament changes do not matter here, because this count
    // does not join any other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"match"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one non-NULL row, so the value is the count, 0 included. The
          // null branches only guard an empty or NULL result that this query does not produce.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The caller (MainViewModel through DataRepository) passes the season id and the id of my team.
  @Override
  public LiveData<Match> readNextMatchByJoin(final int seasonId, final int teamId) {
    // Among matching rows with a status under 5, the lowest phase wins, then the lowest round,
    // then the lowest number; phase 1 round 3 comes before phase 2 round 1. Null is emitted once
    // none remain.
    final String _sql = "SELECT * FROM `match` WHERE seasonId = ? AND (teamAid = ? OR teamBid = ?) AND status < 5 ORDER BY phase, round, number LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    _argIndex = 2;
    // The same teamId is bound to slots 2 and 3, so the team is found whether it stands in teamAid
    // or teamBid.
    _statement.bindLong(_argIndex, teamId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, teamId);
    // The live value moves on by itself: once a write raises the current match's status to 5 or
    // more, the re-run query returns the next one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"match"}, false, new Callable<Match>() {
      @Override
      public Match call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
          final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
          final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
          final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
          final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
          final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
          final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
          final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
          final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
          final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
          final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
          final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Match _result;
          // LIMIT 1 means at most one row; if the team has no remaining match in that seasonId,
          // the emission is null.
          if(_cursor.moveToFirst()) {
            _result = new Match();
            _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _result.setPhase(_cursor.getInt(_cursorIndexOfPhase));
            _result.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
            _result.setSport(_cursor.getInt(_cursorIndexOfSport));
            _result.setRound(_cursor.getInt(_cursorIndexOfRound));
            _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
            _result.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
            _result.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
            _result.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
            _result.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
            _result.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
            _result.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
            _result.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
            _result.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
            _result.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
            _result.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
            _result.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
            _result.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
            _result.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one id, but also requires tournamentId and seasonId to match. An id that exists under
  // another tournament or seasonId therefore emits null instead of that row.
  @Override
  public LiveData<Match> readNextMatch(final int nextMatchId, final int tournamentId, final int seasonId) {
    final String _sql = "SELECT * FROM `match` WHERE id = ? AND tournamentId = ? AND seasonId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nextMatchId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tournamentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, seasonId);
    // Re-runs after any match-table write, so a change to this row's status or teams shows up as a
    // new emission for the same id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"match"}, false, new Callable<Match>() {
      @Override
      public Match call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
          final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
          final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
          final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
          final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
          final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
          final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
          final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
          final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
          final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
          final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
          final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Match _result;
          if(_cursor.moveToFirst()) {
            _result = new Match();
            _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _result.setPhase(_cursor.getInt(_cursorIndexOfPhase));
            _result.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
            _result.setSport(_cursor.getInt(_cursorIndexOfSport));
            _result.setRound(_cursor.getInt(_cursorIndexOfRound));
            _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
            _result.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
            _result.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
            _result.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
            _result.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
            _result.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
            _result.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
            _result.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
            _result.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
            _result.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
            _result.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
            _result.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
            _result.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
            _result.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts rows with a status under 5 in the given season whose tournament has the given type. The
  // INNER JOIN drops any match whose tournamentId has no tournament row, so such matches are never
  // counted.
  @Override
  public int countAllActiveBySeasonAndType(final int season, final int type) {
    // The season and status columns are qualified with `match` and the type column with
    // tournament, so each condition reads the intended table in the join.
    final String _sql = "SELECT COUNT(*) FROM `match` INNER JOIN tournament ON tournament.id = `match`.tournamentId WHERE `match`.season = ? AND tournament.type = ? AND `match`.status < 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, season);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row even when nothing matches, so the else
      // branch with 0 covers only an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of the table, in no guaranteed order. The whole list is built in memory, so
  // its size grows with the table.
  @Override
  public List<Match> readAll() {
    final String _sql = "SELECT * FROM `match`";
    // Zero bind slots, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like readByGroup but without the tournament filter: phaseId and group alone select the rows,
  // ordered by round and then number. A null group again returns an empty list.
  @Override
  public List<Match> readAllByPhaseAndGroup(final int phaseId, final String groupId) {
    final String _sql = "SELECT * FROM `match` WHERE phaseId = ? AND groupa = ? ORDER BY round, number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 2;
    // groupId is text and is compared exactly with groupa, so differences in case or spacing
    // select no rows.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects by seasonId and group across every tournament and phase of that seasonId, ordered by
  // round and then number. Rows from different phases that share a round and number have no fixed
  // order between them.
  @Override
  public List<Match> readAllBySeasonAndGroup(final int seasonId, final String group) {
    final String _sql = "SELECT * FROM `match` WHERE seasonId = ? AND groupa = ? ORDER BY round, number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL with the same bind order as the three-argument readByDay, so both return the
  // same list for the same arguments.
  @Override
  public List<Match> readAllByTournamentAndRound(final int tournamentId, final int round, final int phaseId) {
    final String _sql = "SELECT * FROM `match` WHERE tournamentId = ? AND round = ? AND phaseId = ? ORDER BY number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, round);
    _argIndex = 3;
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all matches of a phase with no status filter and no ORDER BY, so rows of every status
  // are mixed in the order SQLite returns them.
  @Override
  public List<Match> readForPhase(final int phaseId) {
    final String _sql = "SELECT * FROM `match` WHERE phaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The caller (PlayTask) passes the tournament id and the season number.
  @Override
  public List<Match> readForRanking(final int seasonId, final int phaseId) {
    // Despite the parameter names, the first argument is compared with tournamentId and the second
    // with season. Only rows whose status is exactly 5 are returned, in no fixed order. For
    // example, readForRanking(2, 7) reads the status-5 matches of tournament 2 in season 7.
    final String _sql = "SELECT * FROM `match` WHERE tournamentId = ? AND season = ? AND status = 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // seasonId fills the tournamentId placeholder and, on the next bind, phaseId fills the season
    // placeholder.
    _statement.bindLong(_argIndex, seasonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Match> readForPlay(final int phaseId, final int tournamentId, final int round) {
    // Returns the rows of one phase, tournament and round whose status is under 5, in no fixed
    // order. Once every row of that round reaches 5 or more, the list is empty.
    final String _sql = "SELECT * FROM `match` WHERE phaseId = ? AND tournamentId = ? AND round = ? AND status < 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The slots are filled as phaseId, tournamentId, round, following the SQL, which puts phaseId
    // first.
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tournamentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, round);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of one round of a phase, sorted by groupa and then by number within each group. Rows
  // with a NULL groupa come first, because SQLite sorts NULL before other values, and any
  // match-table write triggers a new list.
  @Override
  public LiveData<List<Match>> readByPhaseAndRound(final int phaseId, final int round) {
    // Sorting by groupa before number keeps each group's matches together, e.g. A1, A2, B1, B2,
    // rather than interleaving groups by number.
    final String _sql = "SELECT * FROM `match` WHERE phaseId = ? AND round = ? ORDER BY groupa, number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, round);
    // As in the other live readers, the Callable keeps the bound query and maps every row again on
    // each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"match"}, false, new Callable<List<Match>>() {
      @Override
      public List<Match> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
          final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
          final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
          final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
          final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
          final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
          final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
          final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
          final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
          final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
          final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
          final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Match _item;
            _item = new Match();
            _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
            _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
            _item.setSport(_cursor.getInt(_cursorIndexOfSport));
            _item.setRound(_cursor.getInt(_cursorIndexOfRound));
            _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
            _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
            _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
            _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
            _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
            _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
            _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
            _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
            _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
            _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
            _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
            _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
            _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
            _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking, one-shot form of readByPhaseAndRound, with the same SQL and ordering but no change
  // tracking.
  @Override
  public List<Match> readAllByPhaseAndRound(final int phaseId, final int round) {
    final String _sql = "SELECT * FROM `match` WHERE phaseId = ? AND round = ? ORDER BY groupa, number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, round);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Match readNextKnockoutMatchForDraw(final int phaseId) {
    // Picks the first row of the phase with a status under 5, in round-then-number order. With
    // round 1 number 2 at status 5 and round 1 number 3 at status 0, it returns the number 3 row;
    // it returns null once every row of the phase is at 5 or above.
    final String _sql = "SELECT * FROM `match` WHERE phaseId = ? AND status < 5 ORDER BY round, number LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Match _result;
      // The cursor holds at most one row; an empty one gives null, which callers must check before
      // using the result.
      if(_cursor.moveToFirst()) {
        _result = new Match();
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _result.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _result.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _result.setSport(_cursor.getInt(_cursorIndexOfSport));
        _result.setRound(_cursor.getInt(_cursorIndexOfRound));
        _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _result.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _result.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _result.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _result.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _result.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _result.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _result.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _result.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _result.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _result.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _result.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _result.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _result.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Match readPrevKnockoutMatchForDraw(final int phaseId) {
    // Mirror of readNextKnockoutMatchForDraw: among rows of the phase with a status of exactly 5,
    // it takes the highest round and, within it, the highest number. Rows with a status above 5
    // are excluded by both methods, so neither returns them.
    final String _sql = "SELECT * FROM `match` WHERE phaseId = ? AND status = 5 ORDER BY round DESC, number DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Match _result;
      // With no status-5 row in the phase, for example before any match has reached 5, the result
      // is null.
      if(_cursor.moveToFirst()) {
        _result = new Match();
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _result.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _result.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _result.setSport(_cursor.getInt(_cursorIndexOfSport));
        _result.setRound(_cursor.getInt(_cursorIndexOfRound));
        _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _result.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _result.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _result.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _result.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _result.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _result.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _result.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _result.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _result.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _result.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _result.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _result.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _result.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of the table, with the caller's string bound into the single placeholder
  // after ORDER BY.
  @Override
  public List<Match> readAllOrderBy(final String orderBy) {
    // The argument is bound with bindString as a value, or as NULL when null, in the one slot of
    // this SQL.
    final String _sql = "SELECT * FROM `match` ORDER BY ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderBy);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Match> readAllWhere(final String field, final String value) {
    // Both arguments are bound as string values to the two placeholders, field first and value
    // second.
    final String _sql = "SELECT * FROM `match` WHERE ? = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (field == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, field);
    }
    _argIndex = 2;
    // A null for either argument binds NULL, and an SQL comparison with NULL is never true, so
    // such a call returns an empty list.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setRound(_cursor.getInt(_cursorIndexOfRound));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _item.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _item.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _item.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _item.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _item.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _item.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _item.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _item.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _item.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _item.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _item.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking form of countActiveMatchesForSeason with identical SQL. It returns a long, and 0 for
  // an empty cursor, instead of a LiveData.
  @Override
  public long countActive(final int season) {
    final String _sql = "SELECT COUNT(*) FROM `match` WHERE season = ? AND status < 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, season);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) returns one row, so this branch reads the count; 0 is a real answer meaning no
      // row of that season has a status under 5.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countActiveForPhase(final int phase) {
    // The parameter named phase is matched against phaseId, not the phase column. The method
    // counts rows of that phase with a status under 5.
    final String _sql = "SELECT COUNT(*) FROM `match` WHERE phaseId = ? AND status < 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phase);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countActiveForPhaseAndRound(final int phase, final int round) {
    // Adds a round filter to countActiveForPhase. A result of 0 means every match of that round
    // has a status of 5 or more, or the round has no rows at all.
    final String _sql = "SELECT COUNT(*) FROM `match` WHERE phaseId = ? AND round = ? AND status < 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phase);
    _argIndex = 2;
    _statement.bindLong(_argIndex, round);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live form of countAllActiveBySeasonAndType with the same join and filters, emitting an
  // Integer.
  @Override
  public LiveData<Integer> countAllActiveForSeasonAndType(final int season, final int type) {
    final String _sql = "SELECT COUNT(*) FROM `match` INNER JOIN tournament ON tournament.id = `match`.tournamentId WHERE `match`.season = ? AND tournament.type = ? AND `match`.status < 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, season);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // Names both match and tournament for invalidation, so changing a tournament's type re-runs
    // the count as well as match writes do.
    return __db.getInvalidationTracker().createLiveData(new String[]{"match","tournament"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countGroupActiveMatches(final int phase, final String group) {
    // Counts rows of one phase and group with a status under 5, returned as an int.
    final String _sql = "SELECT COUNT(*) FROM `match` WHERE phaseId = ? AND groupa = ? AND status < 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phase);
    _argIndex = 2;
    // A null group binds NULL, so the count is 0 whatever the rows hold.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countAllForSeason(final int season) {
    // Counts every row of the season regardless of status. Together with countActive, a caller can
    // derive how many rows are at 5 or above: 40 in total and 12 below 5 leaves 28.
    final String _sql = "SELECT COUNT(*) FROM `match` WHERE season = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, season);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countBindMatches(final int tournamentId, final int phaseId, final String bind) {
    // A row counts when either bindA or bindB equals the label, and a row with both equal counts
    // once. For example, label W1 in bindA of one row and in bindB of another gives 2.
    final String _sql = "SELECT COUNT(*) FROM `match` WHERE tournamentId = ? AND phaseId = ? AND (bindA = ? OR bindB = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 3;
    if (bind == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bind);
    }
    _argIndex = 4;
    // The same label goes into slot 4 for the bindB test; a null label binds NULL in both slots
    // and the count is 0.
    if (bind == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bind);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaxRound(final int phase) {
    // Returns the highest round number in the phase. With no rows MAX yields NULL, which getInt
    // reads as 0, so 0 is returned for an empty phase as well as for an empty cursor.
    final String _sql = "SELECT MAX(round) FROM `match` WHERE phaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phase);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate gives one row even for an empty phase, so this branch runs and its NULL
      // becomes 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getActiveRound(final int phase) {
    // Returns the lowest round that still has a row with a status under 5. With round 1 all at 5
    // and round 2 holding one row at 3, it returns 2. When no such row exists, MIN yields NULL and
    // the method returns 0.
    final String _sql = "SELECT MIN(round) FROM `match` WHERE phaseId = ? AND status < 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phase);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Match readPair(final int phaseId, final String group, final int teamIdA, final int teamIdB) {
    // Matches one ordered pair: teamIdA must be in teamAid and teamIdB in teamBid, so readPair(p,
    // g, 5, 7) does not find a row stored with A=7 and B=5. It returns null when no row matches or
    // when the group is null.
    final String _sql = "SELECT * FROM `match` WHERE phaseId = ? AND groupa = ? AND teamAid = ? AND teamBid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phaseId);
    _argIndex = 2;
    // group is compared with groupa, so a pair stored under another group of the same phase is not
    // returned.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, teamIdA);
    _argIndex = 4;
    _statement.bindLong(_argIndex, teamIdB);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfTeamAid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAid");
      final int _cursorIndexOfTeamA = CursorUtil.getColumnIndexOrThrow(_cursor, "teamA");
      final int _cursorIndexOfTeamBid = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBid");
      final int _cursorIndexOfTeamB = CursorUtil.getColumnIndexOrThrow(_cursor, "teamB");
      final int _cursorIndexOfTeamAGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAGoals");
      final int _cursorIndexOfTeamBGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBGoals");
      final int _cursorIndexOfTeamAPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPenalty");
      final int _cursorIndexOfTeamBPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPenalty");
      final int _cursorIndexOfBindA = CursorUtil.getColumnIndexOrThrow(_cursor, "bindA");
      final int _cursorIndexOfBindB = CursorUtil.getColumnIndexOrThrow(_cursor, "bindB");
      final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindId");
      final int _cursorIndexOfPeriods = CursorUtil.getColumnIndexOrThrow(_cursor, "periods");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Match _result;
      // LIMIT 1 returns one row even if the same ordered pair appears several times in the group;
      // which one comes back is not fixed, since there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new Match();
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _result.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _result.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _result.setSport(_cursor.getInt(_cursorIndexOfSport));
        _result.setRound(_cursor.getInt(_cursorIndexOfRound));
        _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _result.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _result.setTeamAid(_cursor.getInt(_cursorIndexOfTeamAid));
        _result.setTeamA(_cursor.isNull(_cursorIndexOfTeamA) ? null : _cursor.getString(_cursorIndexOfTeamA));
        _result.setTeamBid(_cursor.getInt(_cursorIndexOfTeamBid));
        _result.setTeamB(_cursor.isNull(_cursorIndexOfTeamB) ? null : _cursor.getString(_cursorIndexOfTeamB));
        _result.setTeamAGoals(_cursor.isNull(_cursorIndexOfTeamAGoals) ? null : _cursor.getString(_cursorIndexOfTeamAGoals));
        _result.setTeamBGoals(_cursor.isNull(_cursorIndexOfTeamBGoals) ? null : _cursor.getString(_cursorIndexOfTeamBGoals));
        _result.setTeamAPenalty(_cursor.isNull(_cursorIndexOfTeamAPenalty) ? null : _cursor.getString(_cursorIndexOfTeamAPenalty));
        _result.setTeamBPenalty(_cursor.isNull(_cursorIndexOfTeamBPenalty) ? null : _cursor.getString(_cursorIndexOfTeamBPenalty));
        _result.setBindA(_cursor.isNull(_cursorIndexOfBindA) ? null : _cursor.getString(_cursorIndexOfBindA));
        _result.setBindB(_cursor.isNull(_cursorIndexOfBindB) ? null : _cursor.getString(_cursorIndexOfBindB));
        _result.setBindId(_cursor.isNull(_cursorIndexOfBindId) ? null : _cursor.getString(_cursorIndexOfBindId));
        _result.setPeriods(_cursor.isNull(_cursorIndexOfPeriods) ? null : _cursor.getString(_cursorIndexOfPeriods));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks each DAO for the type converters it needs; this one uses none, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
