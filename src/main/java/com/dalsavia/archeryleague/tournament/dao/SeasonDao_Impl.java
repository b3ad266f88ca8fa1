/*
 * Stores and loads Season rows in the season table through Room, turning each row into a Season
 * object and back. The constructor builds an insertion adapter, an update adapter, a deletion
 * adapter and four shared statements once; every write method then borrows one of them inside a
 * transaction on the shared RoomDatabase, marks the transaction successful only after the
 * statement ran, and ends it in a finally block so a thrown error rolls the write back. Read
 * methods either query once on the caller's thread and close everything before returning, or hand
 * Room a Callable that a LiveData re-runs whenever the season table changes. All Season reads map
 * the same nine columns by name, so renaming a column means changing the SQL strings, the binders
 * and the readers together.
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

import com.dalsavia.archeryleague.tournament.model.Season;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The fields below are created once per database in the constructor and reused by every call on
 * this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeasonDao_Impl implements SeasonDao {
  // Database every statement runs against; its transactions wrap each write and its invalidation
  // tracker drives the LiveData reads.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds the fields of each Season passed to insert into it, one row
  // at a time.
  private final EntityInsertionAdapter<Season> __insertionAdapterOfSeason;

  // Deletes by primary key only: its bind step reads just getId(), so the other fields of the
  // passed Season have no effect on which row goes.
  private final EntityDeletionOrUpdateAdapter<Season> __deletionAdapterOfSeason;

  // Rewrites all nine columns of the row whose id equals the Season's id.
  private final EntityDeletionOrUpdateAdapter<Season> __updateAdapterOfSeason;

  // Each shared statement holds one compiled SQL string; a caller acquires it, binds, executes and
  // releases it so the compiled form is reused instead of rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSeasonById;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePhaseId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSeason;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSeason_1;

  public SeasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeason = new EntityInsertionAdapter<Season>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Season with no id yet gets a key
        // chosen by the database instead of storing 0; any other id is stored as given. OR ABORT
        // makes a constraint conflict throw and undo this statement.
        return "INSERT OR ABORT INTO `season` (`tournamentId`,`number`,`phase`,`phaseId`,`rating`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Season value) {
        // Parameter indexes 1 to 9 follow the column list in createQuery; moving a column in one
        // without the other would store values in the wrong columns.
        stmt.bindLong(1, value.getTournamentId());
        stmt.bindLong(2, value.getNumber());
        stmt.bindLong(3, value.getPhase());
        stmt.bindLong(4, value.getPhaseId());
        stmt.bindDouble(5, value.getRating());
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getIdent());
        // A null name is bound as SQL NULL because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getStatus());
      }
    };
    this.__deletionAdapterOfSeason = new EntityDeletionOrUpdateAdapter<Season>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `season` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Season value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSeason = new EntityDeletionOrUpdateAdapter<Season>(__db) {
      @Override
      protected String createQuery() {
        // The SET list includes id itself, and the WHERE clause takes the same id again as
        // parameter 10, so the key never changes here and a Season whose id has no row updates
        // nothing.
        return "UPDATE OR ABORT `season` SET `tournamentId` = ?,`number` = ?,`phase` = ?,`phaseId` = ?,`rating` = ?,`id` = ?,`ident` = ?,`name` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Season value) {
        stmt.bindLong(1, value.getTournamentId());
        stmt.bindLong(2, value.getNumber());
        stmt.bindLong(3, value.getPhase());
        stmt.bindLong(4, value.getPhaseId());
        stmt.bindDouble(5, value.getRating());
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getStatus());
        // Same id bound twice: index 6 writes the id column, index 10 selects the row to rewrite.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSeasonById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as delete(Season) but needs only the key, so no Season object has to be
        // loaded first.
        final String _query = "DELETE FROM season WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhaseId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is phase, phaseId, then id; the method binds in that order, so phase
        // and phaseId change together in one statement and a reader never sees one updated without
        // the other.
        final String _query = "UPDATE season SET phase = ?, phaseId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSeason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes whatever status the caller supplies; the statement below writes a fixed value
        // instead.
        final String _query = "UPDATE season SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSeason_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status is fixed at 5 in the SQL, so this statement takes only the id.
        final String _query = "UPDATE season SET status = 5 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Season... seasons) {
    // Room's guard against making this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction: if any insert aborts, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the rows already inserted in this
      // call.
      __insertionAdapterOfSeason.insert(seasons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Season season) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, which is the generated key when the Season's id was 0.
      long _result = __insertionAdapterOfSeason.insertAndReturnId(season);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Season... seasons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns how many rows changed, but this method drops that count, so a
      // caller cannot tell whether any Season matched a stored id.
      __updateAdapterOfSeason.handleMultiple(seasons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Season season) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Season whose id has no row is not an error here; the DELETE simply matches nothing.
      __deletionAdapterOfSeason.handle(season);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSeasonById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and released in the
    // finally block after it ends, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeasonById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSeasonById.release(_stmt);
    }
  }

  @Override
  public LiveData<Season> readById(final long id) {
    // The query is bound once here and the same bound statement is reused on every LiveData
    // refresh; LIMIT 1 stops after the first matching row.
    final String _sql = "SELECT * FROM season WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room re-runs this Callable on its query executor each time the season table is invalidated,
    // so a write to any season row triggers a fresh query, not only writes to this id; false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"season"}, false, new Callable<Season>() {
      @Override
      public Season call() throws Exception {
        // The cursor is closed after each run, while the statement stays open for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the column order of SELECT * does not matter, and a
          // column missing from the table throws instead of reading the wrong field.
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Season _result;
          // With no row for the id the LiveData emits null, so observers must handle a deleted or
          // not yet inserted Season.
          if(_cursor.moveToFirst()) {
            _result = new Season();
            _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
            _result.setPhase(_cursor.getInt(_cursorIndexOfPhase));
            _result.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
            _result.setRating(_cursor.getFloat(_cursorIndexOfRating));
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            // name is the only column checked with isNull, so a NULL there becomes a null String
            // on the Season.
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

  @Override
  public Season readSeasonById(final long id) {
    final String _sql = "SELECT * FROM season WHERE id = ? LIMIT 1";
    // Blocking counterpart of readById: same query, run once on the caller's thread, returning
    // null when no row matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Season _result;
      if(_cursor.moveToFirst()) {
        _result = new Season();
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _result.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _result.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _result.setRating(_cursor.getFloat(_cursorIndexOfRating));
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
      // Unlike the LiveData reads, the statement is released right after the cursor closes, since
      // it serves only this one call.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Season>> readByTournamentId(final long id) {
    // Highest season number first: with numbers 1, 2 and 3 stored, the list comes back as 3, 2, 1.
    final String _sql = "SELECT * FROM season WHERE tournamentId = ? ORDER BY number DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"season"}, false, new Callable<List<Season>>() {
      @Override
      public List<Season> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Presized from getCount; a tournament with no seasons yields an empty list, never null.
          final List<Season> _result = new ArrayList<Season>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Season _item;
            _item = new Season();
            _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
            _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
            _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
            _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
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

  @Override
  public List<Season> readForTournamentId(final long tournamentId) {
    // Ascending by number, the reverse of readByTournamentId, and read once rather than observed.
    final String _sql = "SELECT * FROM season WHERE tournamentId = ? ORDER BY number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Season> _result = new ArrayList<Season>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Season _item;
        _item = new Season();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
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

  // The callers pass the tournament id first and the season number second.
  @Override
  public Season readSeasonByNumber(final int seasonNumber, final long tournamentId) {
    // Arguments are matched by position, not by name: the first bound value (the seasonNumber
    // parameter) fills the tournamentId placeholder and the second (the tournamentId parameter)
    // fills number, so readSeasonByNumber(7, 3) looks for tournamentId 7 and number 3.
    final String _sql = "SELECT * FROM season WHERE tournamentId = ? AND number = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tournamentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Season _result;
      // Returns null when the tournament has no season with that number.
      if(_cursor.moveToFirst()) {
        _result = new Season();
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _result.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _result.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _result.setRating(_cursor.getFloat(_cursorIndexOfRating));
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
  public List<Season> readAll() {
    final String _sql = "SELECT * FROM season";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Season> _result = new ArrayList<Season>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Season _item;
        _item = new Season();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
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
  public int count() {
    // COUNT(*) with no GROUP BY yields exactly one row, so the 0 fallback below only covers an
    // empty cursor.
    final String _sql = "SELECT COUNT(*) FROM season";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // The caller (PlayTask) passes the season id, the phase type and the phase id.
  @Override
  public void updatePhaseId(final int seasonId, final int phase, final int phaseId) {
    // Int arguments are widened to long by bindLong; an id with no row makes the UPDATE match
    // nothing, without error.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhaseId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, phase);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, phaseId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, seasonId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhaseId.release(_stmt);
    }
  }

  // The caller (TrophyTask) passes the season id and the status.
  @Override
  public void updateSeason(final int id, final int status) {
    // Changes only the status column of the one row with this id; every other column keeps its
    // stored value.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeason.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSeason.release(_stmt);
    }
  }

  @Override
  public void updateSeason(final int id) {
    // Overload that writes the fixed status from its prepared statement; which one runs depends
    // only on whether a status argument is passed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeason_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSeason_1.release(_stmt);
    }
  }

  // Room asks for the type converters this DAO needs; the empty list means every Season column is
  // bound and read as a plain number or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
