/*
 * Stores Phase objects in the phase table of a Room database. It also keeps a phase's activeRound
 * and rounds columns in step with the round numbers found in the match table. The constructor
 * prepares three entity adapters (insert, delete and update) and five reusable SQL statements, all
 * tied to the same RoomDatabase held in __db. Every write runs in its own transaction, which
 * commits only after its statement returns. Reads either return results directly on the calling
 * thread or return LiveData that re-runs its query whenever the phase table changes; the readers
 * that return phases copy each row into a fresh Phase column by column.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsavia.archeryleague.tournament.model.Phase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapters and statements are created once in the constructor and reused by every call on this
 * instance, so repeated reads and writes do not rebuild their SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhaseDao_Impl implements PhaseDao {
  // Every adapter, statement and query below runs against this database, which also provides the
  // transaction calls and the invalidation tracker behind the LiveData readers.
  private final RoomDatabase __db;

  // Writes all fifteen Phase columns; createQuery shows how an id of 0 is handled.
  private final EntityInsertionAdapter<Phase> __insertionAdapterOfPhase;

  // Deletes by id alone, so the other fields of the passed Phase play no part.
  private final EntityDeletionOrUpdateAdapter<Phase> __deletionAdapterOfPhase;

  // Rewrites every column of the row whose id matches the passed Phase.
  private final EntityDeletionOrUpdateAdapter<Phase> __updateAdapterOfPhase;

  // Each SharedSQLiteStatement field below holds one fixed UPDATE or DELETE. acquire hands out a
  // compiled statement and release gives it back, so each method binds fresh arguments on every
  // call and releases the statement in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveRound;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveRoundFromMatches;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMaxRounds;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMaxRoundsFromMatches;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySeasonId;

  // Only sets up SQL text and binding code; the statements are compiled when a method first needs
  // them, not here.
  public PhaseDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfPhase = new EntityInsertionAdapter<Phase>(db) {
      // The column order here fixes the bind indexes in bind below: tournamentId is 1, id is 12
      // and status is 15. nullif(?, 0) writes NULL when the Phase's id is 0, which lets an
      // auto-assigned integer key choose the value. OR ABORT makes a clash, such as reusing an
      // existing id, throw and undo this statement.
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `phase` (`tournamentId`,`season`,`seasonId`,`activeRound`,`type`,`format`,`teamsNum`,`groupsNum`,`roundsNum`,`rounds`,`ranking`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      // The nullable text fields format, ranking and name are bound as SQL NULL rather than passed
      // to bindString, which rejects null. Every numeric field goes through bindLong.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Phase value) {
        stmt.bindLong(1, value.getTournamentId());
        stmt.bindLong(2, value.getSeason());
        stmt.bindLong(3, value.getSeasonId());
        stmt.bindLong(4, value.getActiveRound());
        stmt.bindLong(5, value.getType());
        if (value.getFormat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFormat());
        }
        stmt.bindLong(7, value.getTeamsNum());
        stmt.bindLong(8, value.getGroupsNum());
        stmt.bindLong(9, value.getRoundsNum());
        stmt.bindLong(10, value.getRounds());
        if (value.getRanking() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRanking());
        }
        // The raw id is bound here; it is the nullif in the SQL, not this line, that turns 0 into
        // NULL.
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        stmt.bindLong(15, value.getStatus());
      }
    };
    this.__deletionAdapterOfPhase = new EntityDeletionOrUpdateAdapter<Phase>(db) {
      // Removes rows whose id equals the Phase's id. A Phase whose id is not in the table deletes
      // nothing and raises no error.
      @Override
      protected String createQuery() {
        return "DELETE FROM `phase` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Phase value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPhase = new EntityDeletionOrUpdateAdapter<Phase>(db) {
      // OR ABORT turns a constraint clash into an exception. A Phase whose id matches no row
      // changes nothing and raises no error.
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `phase` SET `tournamentId` = ?,`season` = ?,`seasonId` = ?,`activeRound` = ?,`type` = ?,`format` = ?,`teamsNum` = ?,`groupsNum` = ?,`roundsNum` = ?,`rounds` = ?,`ranking` = ?,`id` = ?,`ident` = ?,`name` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Phase value) {
        stmt.bindLong(1, value.getTournamentId());
        stmt.bindLong(2, value.getSeason());
        stmt.bindLong(3, value.getSeasonId());
        stmt.bindLong(4, value.getActiveRound());
        stmt.bindLong(5, value.getType());
        if (value.getFormat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFormat());
        }
        stmt.bindLong(7, value.getTeamsNum());
        stmt.bindLong(8, value.getGroupsNum());
        stmt.bindLong(9, value.getRoundsNum());
        stmt.bindLong(10, value.getRounds());
        if (value.getRanking() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRanking());
        }
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        stmt.bindLong(15, value.getStatus());
        // Index 16 feeds the WHERE clause and carries the same id as index 12, so a Phase with id
        // 5 updates row 5 and leaves its key at 5.
        stmt.bindLong(16, value.getId());
      }
    };
    // Used by updateActiveRound(phaseId, round): the first placeholder is the new round and the
    // second is the phase id.
    this.__preparedStmtOfUpdateActiveRound = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE phase SET activeRound = ? WHERE id = ?";
        return _query;
      }
    };
    // Sets activeRound to the lowest round among this phase's matches whose status is 1. If such
    // matches sit in rounds 3, 2 and 4, the phase gets 2; if there are none, MIN gives NULL and
    // that NULL is what the UPDATE tries to write. Both placeholders take the phase id, one for
    // the subquery and one for the outer WHERE.
    this.__preparedStmtOfUpdateActiveRoundFromMatches = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE phase SET activeRound = (SELECT MIN(round) FROM `match` WHERE phaseId = ? AND status = 1) WHERE id = ?";
        return _query;
      }
    };
    // Used by updateMaxRounds(phaseId, rounds): the first placeholder is the new rounds value and
    // the second is the phase id.
    this.__preparedStmtOfUpdateMaxRounds = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE phase SET rounds = ? WHERE id = ?";
        return _query;
      }
    };
    // Sets rounds to the highest round of any match of this phase, whatever its status. Matches in
    // rounds 1 to 4 give 4, and a phase with no matches gets NULL.
    this.__preparedStmtOfUpdateMaxRoundsFromMatches = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE phase SET rounds = (SELECT MAX(round) FROM `match` WHERE phaseId = ?) WHERE id = ?";
        return _query;
      }
    };
    // Deletes every phase that shares a seasonId. Unlike delete it needs no Phase objects and may
    // remove zero or many rows.
    this.__preparedStmtOfDeleteBySeasonId = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM phase WHERE seasonId = ?";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the new row, which is the key SQLite chose when the Phase's id
  // was 0. The passed Phase is not changed, so a caller that needs the new id must take it from
  // the return value.
  @Override
  public long insert(final Phase phase) {
    // Room's check against blocking calls made from within a suspending transaction; every
    // blocking method in this class runs it before touching the database.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long _result = this.__insertionAdapterOfPhase.insertAndReturnId(phase);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // this step is skipped, endTransaction rolls back, and the exception reaches the caller.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // All phases go in one transaction, so if the third of five clashes, the first two are rolled
  // back as well. An empty array commits an empty transaction, and no row ids are returned.
  @Override
  public void insert(final Phase... phases) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfPhase.insert(phases);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // Keyed only on phase.getId(). The row count from handle is dropped, so the caller cannot tell
  // whether anything was removed.
  @Override
  public void delete(final Phase phase) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfPhase.handle(phase);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // Updates each Phase by id within one transaction, so one failing row undoes the rest. The
  // changed-row count from handleMultiple is not returned.
  @Override
  public void update(final Phase... phases) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfPhase.handleMultiple(phases);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // A phaseId with no row changes nothing and raises no error.
  @Override
  public void updateActiveRound(final long phaseId, final int round) {
    this.__db.assertNotSuspendingTransaction();
    // The same compiled statement may be handed out again on the next call; both arguments are
    // rebound each time, so values from an earlier call do not carry over.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateActiveRound.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, round);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, phaseId);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        // Ending the transaction commits the update and lets Room's invalidation tracker see that
        // phase changed, so observers of readById and readBySeasonId re-query.
        this.__db.endTransaction();
      }
    } finally {
      // The outer finally releases the statement after the transaction has ended, even when the
      // update throws, so the next call can reuse it.
      this.__preparedStmtOfUpdateActiveRound.release(_stmt);
    }
  }

  // Takes no round value and instead reads the match table. The result depends on the match rows
  // present when it runs, so later match changes show up only after another call. phaseId is bound
  // twice because the subquery and the outer WHERE each have their own placeholder; an unbound
  // placeholder would be NULL and match no row.
  @Override
  public void updateActiveRound(final long phaseId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateActiveRoundFromMatches.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, phaseId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, phaseId);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateActiveRoundFromMatches.release(_stmt);
    }
  }

  // Same flow as updateActiveRound(phaseId, round), but it writes the rounds column; a phaseId
  // with no row changes nothing.
  @Override
  public void updateMaxRounds(final long phaseId, final int rounds) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateMaxRounds.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rounds);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, phaseId);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateMaxRounds.release(_stmt);
    }
  }

  // Recomputes rounds from match without a status filter. For example, matches for the phase in
  // rounds 1, 2 and 3 set rounds to 3 even if none of them has status 1. phaseId fills both
  // placeholders, as in updateActiveRound(phaseId).
  @Override
  public void updateMaxRounds(final long phaseId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateMaxRoundsFromMatches.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, phaseId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, phaseId);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateMaxRoundsFromMatches.release(_stmt);
    }
  }

  // Removes every phase whose seasonId equals the argument, in a single statement. This method
  // issues nothing against match or season.
  @Override
  public void deleteBySeasonId(final long seasonId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteBySeasonId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, seasonId);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteBySeasonId.release(_stmt);
    }
  }

  // Blocking read on the caller's thread, which Room rejects on the main thread unless the
  // database allows main-thread queries. With no ORDER BY, rows come back in whatever order SQLite
  // yields. An empty table gives an empty list, not null.
  @Override
  public List<Phase> readAll() {
    final String _sql = "SELECT * FROM phase";
    // Takes a pooled query object with no arguments; the finally block releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied, so it stays open against the
    // database until the finally block closes it.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the loop does not depend on the table's
      // column order. A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfActiveRound = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRound");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfTeamsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsNum");
      final int _cursorIndexOfGroupsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsNum");
      final int _cursorIndexOfRoundsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roundsNum");
      final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is presized from the cursor's row count, and each row becomes a new Phase.
      final List<Phase> _result = new ArrayList<Phase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Phase _item;
        _item = new Phase();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setActiveRound(_cursor.getInt(_cursorIndexOfActiveRound));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpFormat;
        // Text columns are checked with isNull first, so a SQL NULL becomes a null field instead
        // of going through getString.
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        _item.setFormat(_tmpFormat);
        _item.setTeamsNum(_cursor.getInt(_cursorIndexOfTeamsNum));
        _item.setGroupsNum(_cursor.getInt(_cursorIndexOfGroupsNum));
        _item.setRoundsNum(_cursor.getInt(_cursorIndexOfRoundsNum));
        _item.setRounds(_cursor.getInt(_cursorIndexOfRounds));
        final String _tmpRanking;
        if (_cursor.isNull(_cursorIndexOfRanking)) {
          _tmpRanking = null;
        } else {
          _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
        }
        _item.setRanking(_tmpRanking);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as readAll, filtered by seasonId. It returns an empty list when the season has no
  // phases; order is unspecified, unlike readBySeasonId, which sorts.
  @Override
  public List<Phase> readPhasesForSeason(final int seasonId) {
    final String _sql = "SELECT * FROM phase WHERE seasonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfActiveRound = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRound");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfTeamsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsNum");
      final int _cursorIndexOfGroupsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsNum");
      final int _cursorIndexOfRoundsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roundsNum");
      final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Phase> _result = new ArrayList<Phase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Phase _item;
        _item = new Phase();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setActiveRound(_cursor.getInt(_cursorIndexOfActiveRound));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        _item.setFormat(_tmpFormat);
        _item.setTeamsNum(_cursor.getInt(_cursorIndexOfTeamsNum));
        _item.setGroupsNum(_cursor.getInt(_cursorIndexOfGroupsNum));
        _item.setRoundsNum(_cursor.getInt(_cursorIndexOfRoundsNum));
        _item.setRounds(_cursor.getInt(_cursorIndexOfRounds));
        final String _tmpRanking;
        if (_cursor.isNull(_cursorIndexOfRanking)) {
          _tmpRanking = null;
        } else {
          _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
        }
        _item.setRanking(_tmpRanking);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the query once and returns LiveData. Room runs call on its query executor while the
  // LiveData is observed, and again after each committed change to the phase table, emitting the
  // matching Phase or null. Only phase is listed, so changes to match or season alone do not
  // trigger a re-run.
  @Override
  public LiveData<Phase> readById(final long phaseId) {
    final String _sql = "SELECT * FROM phase WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phaseId);
    // false tells the tracker to run each query outside a transaction.
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"phase"}, false, new Callable<Phase>() {
      @Override
      public Phase call() throws Exception {
        // The same bound statement is reused on every re-run, so its argument stays phaseId for
        // the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfActiveRound = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRound");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfTeamsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsNum");
          final int _cursorIndexOfGroupsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsNum");
          final int _cursorIndexOfRoundsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roundsNum");
          final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Phase _result;
          // With LIMIT 1 and moveToFirst, a missing id produces null, and that null is what
          // observers receive.
          if(_cursor.moveToFirst()) {
            _result = new Phase();
            _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _result.setActiveRound(_cursor.getInt(_cursorIndexOfActiveRound));
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            _result.setFormat(_tmpFormat);
            _result.setTeamsNum(_cursor.getInt(_cursorIndexOfTeamsNum));
            _result.setGroupsNum(_cursor.getInt(_cursorIndexOfGroupsNum));
            _result.setRoundsNum(_cursor.getInt(_cursorIndexOfRoundsNum));
            _result.setRounds(_cursor.getInt(_cursorIndexOfRounds));
            final String _tmpRanking;
            if (_cursor.isNull(_cursorIndexOfRanking)) {
              _tmpRanking = null;
            } else {
              _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
            }
            _result.setRanking(_tmpRanking);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Each run closes its own cursor but keeps the statement, because the next invalidation
          // needs it again.
          _cursor.close();
        }
      }

      // The statement must outlive every re-run, so it is released only when the Callable itself
      // is collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of a season's phases, highest season value first: rows with season 1, 3 and 2 are
  // emitted as 3, 2, 1, and rows with equal season values come in no set order. A season with no
  // phases emits an empty list, and each change to phase emits a freshly built list.
  @Override
  public LiveData<List<Phase>> readBySeasonId(final long seasonId) {
    final String _sql = "SELECT * FROM phase WHERE seasonId = ? ORDER BY season DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"phase"}, false, new Callable<List<Phase>>() {
      @Override
      public List<Phase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfActiveRound = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRound");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfTeamsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsNum");
          final int _cursorIndexOfGroupsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsNum");
          final int _cursorIndexOfRoundsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roundsNum");
          final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<Phase> _result = new ArrayList<Phase>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Phase _item;
            _item = new Phase();
            _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _item.setActiveRound(_cursor.getInt(_cursorIndexOfActiveRound));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            _item.setFormat(_tmpFormat);
            _item.setTeamsNum(_cursor.getInt(_cursorIndexOfTeamsNum));
            _item.setGroupsNum(_cursor.getInt(_cursorIndexOfGroupsNum));
            _item.setRoundsNum(_cursor.getInt(_cursorIndexOfRoundsNum));
            _item.setRounds(_cursor.getInt(_cursorIndexOfRounds));
            final String _tmpRanking;
            if (_cursor.isNull(_cursorIndexOfRanking)) {
              _tmpRanking = null;
            } else {
              _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
            }
            _item.setRanking(_tmpRanking);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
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

  // Blocking counterpart of readById: it returns the single Phase with this id, or null when none
  // exists, and does not track later changes.
  @Override
  public Phase readPhaseById(final long phaseId) {
    final String _sql = "SELECT * FROM phase WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phaseId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfActiveRound = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRound");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfTeamsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsNum");
      final int _cursorIndexOfGroupsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsNum");
      final int _cursorIndexOfRoundsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roundsNum");
      final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Phase _result;
      if(_cursor.moveToFirst()) {
        _result = new Phase();
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _result.setActiveRound(_cursor.getInt(_cursorIndexOfActiveRound));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        _result.setFormat(_tmpFormat);
        _result.setTeamsNum(_cursor.getInt(_cursorIndexOfTeamsNum));
        _result.setGroupsNum(_cursor.getInt(_cursorIndexOfGroupsNum));
        _result.setRoundsNum(_cursor.getInt(_cursorIndexOfRoundsNum));
        _result.setRounds(_cursor.getInt(_cursorIndexOfRounds));
        final String _tmpRanking;
        if (_cursor.isNull(_cursorIndexOfRanking)) {
          _tmpRanking = null;
        } else {
          _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
        }
        _result.setRanking(_tmpRanking);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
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

  // Returns one phase of the given type in the season, or null. If several rows match, LIMIT 1
  // without ORDER BY leaves open which one is returned.
  @Override
  public Phase readPhaseBySeasonAndType(final int seasonId, final int type) {
    final String _sql = "SELECT * FROM phase WHERE seasonId = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfActiveRound = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRound");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfTeamsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsNum");
      final int _cursorIndexOfGroupsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsNum");
      final int _cursorIndexOfRoundsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roundsNum");
      final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Phase _result;
      if(_cursor.moveToFirst()) {
        _result = new Phase();
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _result.setActiveRound(_cursor.getInt(_cursorIndexOfActiveRound));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        _result.setFormat(_tmpFormat);
        _result.setTeamsNum(_cursor.getInt(_cursorIndexOfTeamsNum));
        _result.setGroupsNum(_cursor.getInt(_cursorIndexOfGroupsNum));
        _result.setRoundsNum(_cursor.getInt(_cursorIndexOfRoundsNum));
        _result.setRounds(_cursor.getInt(_cursorIndexOfRounds));
        final String _tmpRanking;
        if (_cursor.isNull(_cursorIndexOfRanking)) {
          _tmpRanking = null;
        } else {
          _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
        }
        _result.setRanking(_tmpRanking);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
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

  // Follows the season row with this id to the phase named in its phaseId column; for example,
  // season 5 with phaseId 12 yields phase 12. The argument is compared with season.id, not
  // phase.seasonId. Returns null when the season is missing, its phaseId is NULL, or it names no
  // existing phase.
  @Override
  public Phase readActivePhase(final int seasonId) {
    // The WHERE on season.id discards phases with no matching season, so this LEFT JOIN acts as an
    // inner join. Selecting only phase.* keeps season's columns out of the cursor, so the name
    // lookups below find phase's own id and name.
    final String _sql = "SELECT phase.* FROM phase LEFT JOIN season ON phase.id = season.phaseId WHERE season.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfActiveRound = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRound");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfTeamsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsNum");
      final int _cursorIndexOfGroupsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsNum");
      final int _cursorIndexOfRoundsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roundsNum");
      final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Phase _result;
      if(_cursor.moveToFirst()) {
        _result = new Phase();
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _result.setActiveRound(_cursor.getInt(_cursorIndexOfActiveRound));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        _result.setFormat(_tmpFormat);
        _result.setTeamsNum(_cursor.getInt(_cursorIndexOfTeamsNum));
        _result.setGroupsNum(_cursor.getInt(_cursorIndexOfGroupsNum));
        _result.setRoundsNum(_cursor.getInt(_cursorIndexOfRoundsNum));
        _result.setRounds(_cursor.getInt(_cursorIndexOfRounds));
        final String _tmpRanking;
        if (_cursor.isNull(_cursorIndexOfRanking)) {
          _tmpRanking = null;
        } else {
          _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
        }
        _result.setRanking(_tmpRanking);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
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

  // COUNT(*) always yields exactly one row, so an empty table still returns 0 through the first
  // branch; the fallback 0 applies only to an empty cursor.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM phase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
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

  // Returns an empty list because every Phase column is read and written directly as a long, int
  // or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
