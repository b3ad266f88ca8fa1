/*
 * Carries out TeamBindDao against the team_bind table through a RoomDatabase. Each write runs in
 * its own transaction: entity writes go through insertion or deletion/update adapters, and bulk
 * writes through SharedSQLiteStatement objects that are acquired, bound, executed and released.
 * Each read acquires a RoomSQLiteQuery, binds its arguments and copies the cursor rows one column
 * at a time into new TeamBind objects. The adapters and shared statements are built once in the
 * constructor and reused by every call on this instance.
 */
package com.dalsavia.archeryleague.tournament.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsavia.archeryleague.tournament.model.TeamBind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamBindDao_Impl implements TeamBindDao {
  // Database handle shared by all the adapters and statements; each public method checks it before
  // touching the database.
  private final RoomDatabase __db;

  // Binds a TeamBind to the INSERT statement; reused by every insert call.
  private final EntityInsertionAdapter<TeamBind> __insertionAdapterOfTeamBind;

  private final EntityDeletionOrUpdateAdapter<TeamBind> __deletionAdapterOfTeamBind;

  // Rewrites every column of a row found by its current id.
  private final EntityDeletionOrUpdateAdapter<TeamBind> __updateAdapterOfTeamBind;

  // Cached statements for the bulk writes; each is acquired per call and must be released so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySeasonId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamNames;

  public TeamBindDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamBind = new EntityInsertionAdapter<TeamBind>(__db) {
      @Override
      protected String createQuery() {
        // The id passes through nullif(?, 0), so an id of 0 is stored as NULL; on an INTEGER
        // PRIMARY KEY column that makes SQLite pick a fresh id. OR ABORT makes a constraint
        // conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `team_bind` (`tournamentId`,`season`,`seasonId`,`reference`,`teamId`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamBind value) {
        // Bind indices 1 to 9 must follow the column order in the INSERT text; a shift would write
        // values into the wrong columns.
        stmt.bindLong(1, value.getTournamentId());
        stmt.bindLong(2, value.getSeason());
        stmt.bindLong(3, value.getSeasonId());
        stmt.bindLong(4, value.getReference());
        stmt.bindLong(5, value.getTeamId());
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getIdent());
        // SQLite's bindString rejects null, so a missing name has to be bound as NULL explicitly.
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getStatus());
      }
    };
    this.__deletionAdapterOfTeamBind = new EntityDeletionOrUpdateAdapter<TeamBind>(__db) {
      @Override
      protected String createQuery() {
        // Only the id identifies the row to delete; every other field of the passed bind is
        // ignored.
        return "DELETE FROM `team_bind` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamBind value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTeamBind = new EntityDeletionOrUpdateAdapter<TeamBind>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder 10 is the WHERE id, bound to the same getId() as column 6, so the row keeps
        // its id while every other column is overwritten.
        return "UPDATE OR ABORT `team_bind` SET `tournamentId` = ?,`season` = ?,`seasonId` = ?,`reference` = ?,`teamId` = ?,`id` = ?,`ident` = ?,`name` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamBind value) {
        stmt.bindLong(1, value.getTournamentId());
        stmt.bindLong(2, value.getSeason());
        stmt.bindLong(3, value.getSeasonId());
        stmt.bindLong(4, value.getReference());
        stmt.bindLong(5, value.getTeamId());
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getStatus());
        // A bind whose id matches no row changes nothing and raises no error.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBySeasonId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on seasonId, not on the season number that readForSeason uses.
        final String _query = "DELETE FROM team_bind WHERE seasonId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on teamId alone, so the new name reaches every bind of that team across all
        // tournaments and seasons.
        final String _query = "UPDATE team_bind SET name = ? WHERE teamId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Correlated subquery run for each row. A bind whose teamId has no row in team gets name
        // NULL; for example, teamId 7 with no team 7 ends up unnamed.
        final String _query = "UPDATE team_bind SET name = (SELECT name FROM team WHERE id = team_bind.teamId)";
        return _query;
      }
    };
  }

  // Inserts every bind in one transaction. If one insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the binds already written, so none are kept. For
  // example, if the second of three binds conflicts, the first is undone too. The returned array
  // lists the new row ids in the same order as the arguments.
  @Override
  public long[] insert(final TeamBind... teamBinds) {
    // Guards this blocking call against use inside one of Room's suspending transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTeamBind.insertAndReturnIdsArray(teamBinds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the bind and discards the affected-row count.
  @Override
  public void delete(final TeamBind teamBind) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTeamBind.handle(teamBind);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates all the binds in a single transaction, so a conflict on any one of them rolls back the
  // whole batch.
  @Override
  public void update(final TeamBind... teamBinds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTeamBind.handleMultiple(teamBinds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every bind that carries this seasonId. The outer finally releases the statement even
  // when the delete throws, so the cached statement stays usable.
  @Override
  public void deleteBySeasonId(final long seasonId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySeasonId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, seasonId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBySeasonId.release(_stmt);
    }
  }

  // Renames a team in every bind row that references it; a null name stores NULL.
  @Override
  public void updateTeamName(final int teamId, final String teamName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamName.acquire();
    int _argIndex = 1;
    if (teamName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamName);
    }
    // Index 2 is the teamId placeholder, which follows the name placeholder in the query text.
    _argIndex = 2;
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

  // Copies each team's current name from the team table into every bind row, in one transaction.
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

  // Returns all rows as new TeamBind objects. An empty table gives an empty list, not null.
  @Override
  public List<TeamBind> readAll() {
    final String _sql = "SELECT * FROM team_bind";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, so the column order of SELECT
      // * does not matter. A missing column throws at this point.
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized up front from the cursor's row count.
      final List<TeamBind> _result = new ArrayList<TeamBind>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeamBind _item;
        _item = new TeamBind();
        // Every numeric column, including id, is read back as an int.
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setReference(_cursor.getInt(_cursorIndexOfReference));
        _item.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        final String _tmpName;
        // The NULL check keeps an unset name as null on the object.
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
      // Closing the cursor and releasing the query run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps only the first row; with no row for this id it returns null, so callers must check for
  // null.
  @Override
  public TeamBind readById(final long id) {
    final String _sql = "SELECT * FROM team_bind WHERE id = ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final TeamBind _result;
      if(_cursor.moveToFirst()) {
        _result = new TeamBind();
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _result.setReference(_cursor.getInt(_cursorIndexOfReference));
        _result.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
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

  // Filters on the season number together with the tournament id. It does not use seasonId, the
  // key that deleteBySeasonId filters on.
  @Override
  public List<TeamBind> readForSeason(final int tournament, final int season) {
    final String _sql = "SELECT * FROM team_bind WHERE tournamentId = ? AND season = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournament);
    _argIndex = 2;
    _statement.bindLong(_argIndex, season);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<TeamBind> _result = new ArrayList<TeamBind>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeamBind _item;
        _item = new TeamBind();
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setReference(_cursor.getInt(_cursorIndexOfReference));
        _item.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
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

  // COUNT(*) always returns one row, so the fallback to 0 only covers an empty cursor. The result
  // is the number of rows with this id.
  @Override
  public int exists(final int id) {
    final String _sql = "SELECT COUNT(*) FROM team_bind WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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

  // Counts every row in team_bind; an empty table gives 0.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM team_bind";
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

  // Empty because every mapped column is a primitive int or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
