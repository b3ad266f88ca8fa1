/*
 * Stores and loads Trophy records in the SQLite table trophy through Room, turning each method
 * call into one bound SQL statement and turning result rows back into Trophy objects by column
 * name. Every write reuses a compiled statement held in a field built by the constructor, and runs
 * in its own transaction that commits only when setTransactionSuccessful is reached. Reads query
 * the database directly, except readAllForTeam and readAllForTournament, which return LiveData
 * that re-run their query when the trophy table changes. The name columns can be set for one team
 * or tournament, or refreshed for every row from the team and tournament tables.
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

import com.dalsavia.archeryleague.tournament.model.Trophy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrophyDao_Impl implements TrophyDao {
  // The one database that every statement, query and transaction here runs against; it also
  // provides the invalidation tracker behind the LiveData reads.
  private final RoomDatabase __db;

  // Holds the INSERT and binds all fifteen columns of a Trophy to it; only insert uses it.
  private final EntityInsertionAdapter<Trophy> __insertionAdapterOfTrophy;

  // Matches rows by id alone, so every other field of the Trophy passed to delete is ignored.
  private final EntityDeletionOrUpdateAdapter<Trophy> __deletionAdapterOfTrophy;

  // Rewrites every column of the row whose id equals the Trophy's current getId(); only update
  // uses it.
  private final EntityDeletionOrUpdateAdapter<Trophy> __updateAdapterOfTrophy;

  // Each SharedSQLiteStatement field holds one fixed SQL text; callers take the statement with
  // acquire, bind it, run it and hand it back with release in a finally block so later calls can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForSeason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSeason;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTournamentName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamNames;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTournamentsNames;

  // Builds all adapters and shared statements up front; each createQuery only supplies SQL text,
  // and nothing touches the database until a method runs.
  public TrophyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrophy = new EntityInsertionAdapter<Trophy>(__db) {
      @Override
      protected String createQuery() {
        // The fifteen placeholders follow the column list in order, and the twelfth goes through
        // nullif, so an id of 0 is written as NULL while any other id is written as given. OR
        // ABORT makes a constraint violation fail the statement with an exception.
        return "INSERT OR ABORT INTO `trophy` (`tournamentId`,`season`,`seasonId`,`reference`,`teamId`,`teamIdent`,`tournamentName`,`tournamentColor`,`position`,`award`,`priority`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Trophy value) {
        // Bind positions must match the column list above: tournamentId is ?1, season ?2, and so
        // on up to status at ?15; moving one binding without the column name would put values in
        // the wrong columns.
        stmt.bindLong(1, value.getTournamentId());
        stmt.bindLong(2, value.getSeason());
        stmt.bindLong(3, value.getSeasonId());
        stmt.bindLong(4, value.getReference());
        stmt.bindLong(5, value.getTeamId());
        stmt.bindLong(6, value.getTeamIdent());
        // The four String fields may be null, and a null must be bound with bindNull rather than
        // passed to bindString; the int fields need no such check.
        if (value.getTournamentName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTournamentName());
        }
        if (value.getTournamentColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTournamentColor());
        }
        stmt.bindLong(9, value.getPosition());
        if (value.getAward() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAward());
        }
        stmt.bindLong(11, value.getPriority());
        // This value lands in nullif(?, 0): for example, an id of 0 becomes NULL in the row, while
        // an id of 12 is stored as 12.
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
    this.__deletionAdapterOfTrophy = new EntityDeletionOrUpdateAdapter<Trophy>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound, so a Trophy whose other fields differ from the stored row still
        // deletes it.
        return "DELETE FROM `trophy` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Trophy value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTrophy = new EntityDeletionOrUpdateAdapter<Trophy>(__db) {
      @Override
      protected String createQuery() {
        // The SET list writes id back to itself from ?12 while the WHERE clause uses ?16, so both
        // positions must carry the same getId() for the row to be found and kept under its id.
        return "UPDATE OR ABORT `trophy` SET `tournamentId` = ?,`season` = ?,`seasonId` = ?,`reference` = ?,`teamId` = ?,`teamIdent` = ?,`tournamentName` = ?,`tournamentColor` = ?,`position` = ?,`award` = ?,`priority` = ?,`id` = ?,`ident` = ?,`name` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Trophy value) {
        stmt.bindLong(1, value.getTournamentId());
        stmt.bindLong(2, value.getSeason());
        stmt.bindLong(3, value.getSeasonId());
        stmt.bindLong(4, value.getReference());
        stmt.bindLong(5, value.getTeamId());
        stmt.bindLong(6, value.getTeamIdent());
        if (value.getTournamentName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTournamentName());
        }
        if (value.getTournamentColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTournamentColor());
        }
        stmt.bindLong(9, value.getPosition());
        if (value.getAward() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAward());
        }
        stmt.bindLong(11, value.getPriority());
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        stmt.bindLong(15, value.getStatus());
        // The sixteenth parameter feeds WHERE id = ?; with id 5, both ?12 and ?16 are 5, so row 5
        // is overwritten in place.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteForSeason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on seasonId, the column distinct from season, so only trophies stored under the
        // given seasonId are removed.
        final String _query = "DELETE FROM trophy WHERE seasonId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the table while keeping the table itself.
        final String _query = "DELETE FROM trophy";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSeason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause: every trophy row receives the same season value, whatever seasonId
        // it holds.
        final String _query = "UPDATE trophy SET season = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the given text into the name column of rows with a matching teamId, so name here
        // holds a team's name.
        final String _query = "UPDATE trophy SET name = ? WHERE teamId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTournamentName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE trophy SET tournamentName = ? WHERE tournamentId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A correlated subquery reads the team row whose id equals each trophy's teamId; a trophy
        // whose teamId has no team row gets NULL as its name.
        final String _query = "UPDATE trophy SET name = (SELECT name FROM team WHERE id = trophy.teamId)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTournamentsNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same pattern against the tournament table; when no tournament row has the trophy's
        // tournamentId, tournamentName becomes NULL.
        final String _query = "UPDATE trophy SET tournamentName = (SELECT name FROM tournament WHERE id = trophy.tournamentId)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Trophy... trophy) {
    // Refuses to run from inside a coroutine-bound transaction on another context, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All Trophy objects passed in are inserted in one transaction: if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call.
      // An empty array inserts nothing and commits an empty transaction.
      __insertionAdapterOfTrophy.insert(trophy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Trophy trophy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Trophy whose id matches no row deletes nothing and raises no error; the affected-row
      // count from handle is not returned.
      __deletionAdapterOfTrophy.handle(trophy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Trophy... trophy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Trophy is updated in turn inside the shared transaction, so a failure in any of them
      // undoes the earlier ones too; the count of changed rows is dropped.
      __updateAdapterOfTrophy.handleMultiple(trophy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteForSeason(final int seasonId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForSeason.acquire();
    int _argIndex = 1;
    // Binding happens before the try blocks, on the acquired statement, so the value travels with
    // it into the transaction.
    _stmt.bindLong(_argIndex, seasonId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports how many rows the DELETE changed, and that count is the
        // method's result.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs even when the statement or commit throws; skipping it would keep the shared
      // statement marked in use.
      __preparedStmtOfDeleteForSeason.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateSeason(final int season) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeason.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, season);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSeason.release(_stmt);
    }
  }

  @Override
  public void updateTeamName(final int teamId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamName.acquire();
    int _argIndex = 1;
    // A null name is bound as NULL, which clears the name of every trophy for that team.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // teamId is the second placeholder because the SQL lists SET name = ? before WHERE teamId = ?.
    _stmt.bindLong(_argIndex, teamId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTeamName.release(_stmt);
    }
  }

  @Override
  public void updateTournamentName(final int tournamentId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTournamentName.acquire();
    int _argIndex = 1;
    // A null name clears tournamentName on every trophy of that tournament.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tournamentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTournamentName.release(_stmt);
    }
  }

  @Override
  public void updateTeamNames() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamNames.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTeamNames.release(_stmt);
    }
  }

  @Override
  public void updateTournamentsNames() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTournamentsNames.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTournamentsNames.release(_stmt);
    }
  }

  @Override
  public List<Trophy> readAll() {
    final String _sql = "SELECT * FROM trophy";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong column.
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdent");
      final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
      final int _cursorIndexOfTournamentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentColor");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfAward = CursorUtil.getColumnIndexOrThrow(_cursor, "award");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // getCount gives the row total, so the list is sized once before filling.
      final List<Trophy> _result = new ArrayList<Trophy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Trophy _item;
        _item = new Trophy();
        // Integer columns are read with getInt and no null check, while the four text columns
        // below are tested with isNull so that a NULL stays null in the Trophy.
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setReference(_cursor.getInt(_cursorIndexOfReference));
        _item.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
        _item.setTeamIdent(_cursor.getInt(_cursorIndexOfTeamIdent));
        _item.setTournamentName(_cursor.isNull(_cursorIndexOfTournamentName) ? null : _cursor.getString(_cursorIndexOfTournamentName));
        _item.setTournamentColor(_cursor.isNull(_cursorIndexOfTournamentColor) ? null : _cursor.getString(_cursorIndexOfTournamentColor));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setAward(_cursor.isNull(_cursorIndexOfAward) ? null : _cursor.getString(_cursorIndexOfAward));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, in a finally block so both
      // happen even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Trophy readById(final long id) {
    final String _sql = "SELECT * FROM trophy WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdent");
      final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
      final int _cursorIndexOfTournamentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentColor");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfAward = CursorUtil.getColumnIndexOrThrow(_cursor, "award");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Trophy _result;
      // When no row has the id, moveToFirst fails and the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new Trophy();
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _result.setReference(_cursor.getInt(_cursorIndexOfReference));
        _result.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
        _result.setTeamIdent(_cursor.getInt(_cursorIndexOfTeamIdent));
        _result.setTournamentName(_cursor.isNull(_cursorIndexOfTournamentName) ? null : _cursor.getString(_cursorIndexOfTournamentName));
        _result.setTournamentColor(_cursor.isNull(_cursorIndexOfTournamentColor) ? null : _cursor.getString(_cursorIndexOfTournamentColor));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.setAward(_cursor.isNull(_cursorIndexOfAward) ? null : _cursor.getString(_cursorIndexOfAward));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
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
  public LiveData<List<Trophy>> readAllForTeam(final int teamId) {
    // Rows are grouped by tournament, newest season first: trophies with tournament 1 season 2023,
    // tournament 1 season 2022 and tournament 2 season 2023 come out in that order.
    final String _sql = "SELECT * FROM trophy WHERE teamId = ? ORDER BY tournamentId ASC, season DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teamId);
    // The query object is bound once here and kept by the Callable; false means the reload is not
    // wrapped in a transaction, and the trophy table name is what the tracker watches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trophy"}, false, new Callable<List<Trophy>>() {
      @Override
      public List<Trophy> call() throws Exception {
        // Runs on each load, first when the LiveData becomes active and again after each change to
        // the trophy table, reusing the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdent");
          final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
          final int _cursorIndexOfTournamentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentColor");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAward = CursorUtil.getColumnIndexOrThrow(_cursor, "award");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<Trophy> _result = new ArrayList<Trophy>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Trophy _item;
            _item = new Trophy();
            _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _item.setReference(_cursor.getInt(_cursorIndexOfReference));
            _item.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
            _item.setTeamIdent(_cursor.getInt(_cursorIndexOfTeamIdent));
            _item.setTournamentName(_cursor.isNull(_cursorIndexOfTournamentName) ? null : _cursor.getString(_cursorIndexOfTournamentName));
            _item.setTournamentColor(_cursor.isNull(_cursorIndexOfTournamentColor) ? null : _cursor.getString(_cursorIndexOfTournamentColor));
            _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            _item.setAward(_cursor.isNull(_cursorIndexOfAward) ? null : _cursor.getString(_cursorIndexOfAward));
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each load; the query stays acquired because later
          // reloads need it.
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
  public LiveData<List<Trophy>> readAllForTournament(final int tournamentId) {
    // For tournament 4, rows for team 2 seasons 2023 and 2022 come before team 3 season 2023.
    final String _sql = "SELECT * FROM trophy WHERE tournamentId = ? ORDER BY teamId ASC, season DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"trophy"}, false, new Callable<List<Trophy>>() {
      @Override
      public List<Trophy> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdent");
          final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
          final int _cursorIndexOfTournamentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentColor");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAward = CursorUtil.getColumnIndexOrThrow(_cursor, "award");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<Trophy> _result = new ArrayList<Trophy>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Trophy _item;
            _item = new Trophy();
            _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _item.setReference(_cursor.getInt(_cursorIndexOfReference));
            _item.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
            _item.setTeamIdent(_cursor.getInt(_cursorIndexOfTeamIdent));
            _item.setTournamentName(_cursor.isNull(_cursorIndexOfTournamentName) ? null : _cursor.getString(_cursorIndexOfTournamentName));
            _item.setTournamentColor(_cursor.isNull(_cursorIndexOfTournamentColor) ? null : _cursor.getString(_cursorIndexOfTournamentColor));
            _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            _item.setAward(_cursor.isNull(_cursorIndexOfAward) ? null : _cursor.getString(_cursorIndexOfAward));
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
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
  public int countForSeasonAndPosition(final int seasonId, final int position) {
    final String _sql = "SELECT COUNT(*) FROM trophy WHERE seasonId = ? AND position = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, position);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields exactly one row, so the 0 branch is a fallback only; the
      // count sits in column 0.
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
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM trophy";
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

  // Returns an empty list, so no type converter classes have to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
