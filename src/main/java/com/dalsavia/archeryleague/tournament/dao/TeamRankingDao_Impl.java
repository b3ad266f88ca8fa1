/*
 * Implements TeamRankingDao against the teamRanking table through one RoomDatabase that every
 * member shares. The constructor builds three reusable statements: an insert adapter, an update
 * adapter keyed on id, and a shared DELETE. Each write method runs one of them inside its own
 * transaction, which commits only if setTransactionSuccessful is reached before endTransaction.
 * The three read methods run a pooled query and resolve each column index by name. They turn every
 * cursor row into a TeamRanking through its three-argument constructor plus setters, then close
 * the cursor and release the query in finally. Each of the six DAO methods runs its SQL
 * synchronously on the calling thread.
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

import com.dalsavia.archeryleague.tournament.model.TeamRanking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamRankingDao_Impl implements TeamRankingDao {
  // The database that all adapters and queries are compiled against; it also supplies the
  // transaction calls that wrap every write.
  private final RoomDatabase __db;

  // Holds the compiled INSERT, reused for every element of a list passed to insert.
  private final EntityInsertionAdapter<TeamRanking> __insertionAdapterOfTeamRanking;

  // Update adapter whose WHERE id = ? makes the row's id the only key matched; every other column
  // is overwritten from the object.
  private final EntityDeletionOrUpdateAdapter<TeamRanking> __updateAdapterOfTeamRanking;

  // Shared DELETE statement, acquired and released on each deleteAll call so its compiled form is
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all three statements once per DAO instance; they stay tied to the passed database for
  // the DAO's lifetime.
  public TeamRankingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a constraint conflict throw and abort the statement. Because insert
    // wraps the whole list in one transaction, that exception skips setTransactionSuccessful, and
    // the earlier rows of the batch are rolled back too.
    this.__insertionAdapterOfTeamRanking = new EntityInsertionAdapter<TeamRanking>(__db) {
      @Override
      protected String createQuery() {
        // Column 5, id, goes through nullif(?, 0), so a TeamRanking whose id is still 0 is written
        // with a NULL id instead of the key 0. For example, id 0 binds NULL and id 7 binds 7.
        return "INSERT OR ABORT INTO `teamRanking` (`teamId`,`teamName`,`seasonNumber`,`points`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamRanking value) {
        // Bind indexes must follow the column list in createQuery one to one, and the update
        // adapter repeats the same order. A new field has to be added at matching positions in all
        // of these places.
        stmt.bindLong(1, value.getTeamId());
        // Only the two String columns can be NULL; a null teamName or name goes through bindNull
        // rather than being passed to bindString.
        if (value.getTeamName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeamName());
        }
        stmt.bindLong(3, value.getSeasonNumber());
        // points is bound as a double; the read methods take it back with getFloat.
        stmt.bindDouble(4, value.getPoints());
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        stmt.bindLong(8, value.getStatus());
      }
    };
    this.__updateAdapterOfTeamRanking = new EntityDeletionOrUpdateAdapter<TeamRanking>(__db) {
      @Override
      protected String createQuery() {
        // The SET list rewrites all eight columns, id included. The ninth placeholder, bound to
        // the same getId value, selects the row, so the id itself ends up unchanged.
        return "UPDATE OR ABORT `teamRanking` SET `teamId` = ?,`teamName` = ?,`seasonNumber` = ?,`points` = ?,`id` = ?,`ident` = ?,`name` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamRanking value) {
        stmt.bindLong(1, value.getTeamId());
        if (value.getTeamName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeamName());
        }
        stmt.bindLong(3, value.getSeasonNumber());
        stmt.bindDouble(4, value.getPoints());
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        stmt.bindLong(8, value.getStatus());
        // Placeholder 9 is the WHERE key; an object whose id matches no row changes nothing and
        // raises no error.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table, for all seasons, in one statement.
        final String _query = "DELETE FROM teamRanking";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<TeamRanking> teamRankings) {
    // Room's check against blocking calls made inside a suspending transaction; it runs before any
    // statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list element is bound and executed in turn on the same statement. An empty list
      // executes nothing and commits an empty transaction.
      __insertionAdapterOfTeamRanking.insert(teamRankings);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; if an exception left
      // the try, it rolls back instead.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<TeamRanking> teamRankings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed, but this method discards it, so callers
      // cannot tell whether any id matched.
      __updateAdapterOfTeamRanking.handleMultiple(teamRankings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; on an empty table nothing is deleted and the
      // transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TeamRanking> readAll(final int seasonNumber) {
    // Exact match on seasonNumber with no ORDER BY, so rows come back in whatever order SQLite
    // yields.
    final String _sql = "SELECT * FROM teamRanking WHERE seasonNumber = ?";
    // Acquires a pooled query with one argument slot, matching the single ? in _sql; release in
    // finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonNumber);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once per call, not once per row; a missing column
      // throws here before any row is read.
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Initial capacity comes from the row count; no matching rows yields an empty list, never
      // null.
      final List<TeamRanking> _result = new ArrayList<TeamRanking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeamRanking _item;
        // The constructor takes seasonNumber first and teamId second, the reverse of the table's
        // column order, then teamName; a NULL teamName becomes null.
        _item = new TeamRanking(_cursor.getInt(_cursorIndexOfSeasonNumber), _cursor.getInt(_cursorIndexOfTeamId), _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName));
        // points returns through getFloat, so a value written with bindDouble comes back at float
        // precision.
        _item.setPoints(_cursor.getFloat(_cursorIndexOfPoints));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and statement release run in finally, so both happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TeamRanking> readForLastSeasons(final int seasonNumber) {
    // Strictly greater: passing 3 returns rows with seasonNumber 4, 5 and so on, never season 3
    // itself.
    final String _sql = "SELECT * FROM teamRanking WHERE seasonNumber > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonNumber);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<TeamRanking> _result = new ArrayList<TeamRanking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeamRanking _item;
        // Same row mapping as readAll(int): the constructor for season, team id and team name,
        // then setters for points, id, ident, name and status.
        _item = new TeamRanking(_cursor.getInt(_cursorIndexOfSeasonNumber), _cursor.getInt(_cursorIndexOfTeamId), _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName));
        _item.setPoints(_cursor.getFloat(_cursorIndexOfPoints));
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
  public List<TeamRanking> readAll() {
    final String _sql = "SELECT * FROM teamRanking";
    // Zero argument slots, since this query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<TeamRanking> _result = new ArrayList<TeamRanking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeamRanking _item;
        // Every row of every season is mapped the same way as in the filtered reads.
        _item = new TeamRanking(_cursor.getInt(_cursorIndexOfSeasonNumber), _cursor.getInt(_cursorIndexOfTeamId), _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName));
        _item.setPoints(_cursor.getFloat(_cursorIndexOfPoints));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      // Returns the whole table as one list; with no rows it is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to a number or a String.
    return Collections.emptyList();
  }
}
