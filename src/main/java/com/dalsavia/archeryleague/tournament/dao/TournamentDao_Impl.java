/*
 * Implements TournamentDao on the tournament table through one RoomDatabase shared by all members,
 * with a join to team_bind and a subquery on team. The constructor prepares an insert adapter, an
 * update adapter keyed on id, and three shared UPDATE statements. Each write binds its arguments,
 * runs inside its own transaction, and releases any shared statement in finally. Four reads return
 * LiveData: their query is bound once when the method is called, then run by Room's invalidation
 * tracker while observed and re-run whenever a watched table changes. The statement behind each of
 * these is released only in the callable's finalize. The other reads run at once on the calling
 * thread, and every Tournament is built with the no-argument constructor and filled by eighteen
 * setters.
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

import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TournamentDao_Impl implements TournamentDao {
  // The database every statement here is compiled against; it also provides the transaction calls
  // and the invalidation tracker behind the LiveData reads.
  private final RoomDatabase __db;

  // Compiled INSERT for one Tournament, used by insert to obtain the new row id.
  private final EntityInsertionAdapter<Tournament> __insertionAdapterOfTournament;

  // Compiled UPDATE matching on id; handleMultiple runs it once for each object passed to update.
  private final EntityDeletionOrUpdateAdapter<Tournament> __updateAdapterOfTournament;

  // Shared statement behind updateCountryName; acquire and release bracket each use so its
  // compiled form is reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCountryName;

  // Shared statement that sets priority to 0 on every row, used by resetPriorities.
  private final SharedSQLiteStatement __preparedStmtOfResetPriorities;

  // Shared statement that sets priority to 1 on one tournament found through the team table, used
  // by setMyTournament.
  private final SharedSQLiteStatement __preparedStmtOfSetMyTournament;

  // Creates the two adapters and three shared statements once; each later method call reuses them
  // against the same database.
  public TournamentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT: a constraint conflict aborts the statement with an exception, which also
    // keeps insert from committing its transaction.
    this.__insertionAdapterOfTournament = new EntityInsertionAdapter<Tournament>(__db) {
      @Override
      protected String createQuery() {
        // The id value passes through nullif(?, 0), so a Tournament with id 0 is written with a
        // NULL id while any other id is written as given. For example, id 0 binds NULL and id 12
        // binds 12.
        return "INSERT OR ABORT INTO `tournament` (`type`,`level`,`country`,`countryId`,`association`,`sport`,`season`,`seasonId`,`action`,`promote`,`promoteNext`,`rating`,`color`,`priority`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tournament value) {
        // The eighteen bind indexes follow the column list above in order, and the update adapter
        // repeats the same order. A new column must be added at matching positions in the query
        // and in both bind methods.
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getLevel());
        // country, association, color and name are the only bindings that can be NULL; a null
        // String goes through bindNull, and every other field is numeric.
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        stmt.bindLong(4, value.getCountryId());
        if (value.getAssociation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssociation());
        }
        stmt.bindLong(6, value.getSport());
        stmt.bindLong(7, value.getSeason());
        stmt.bindLong(8, value.getSeasonId());
        stmt.bindLong(9, value.getAction());
        stmt.bindLong(10, value.getPromote());
        stmt.bindLong(11, value.getPromoteNext());
        // rating is bound as a double; every read returns it through getFloat.
        stmt.bindDouble(12, value.getRating());
        if (value.getColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getColor());
        }
        stmt.bindLong(14, value.getPriority());
        stmt.bindLong(15, value.getId());
        stmt.bindLong(16, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        stmt.bindLong(18, value.getStatus());
      }
    };
    this.__updateAdapterOfTournament = new EntityDeletionOrUpdateAdapter<Tournament>(__db) {
      @Override
      protected String createQuery() {
        // Every column, id included, is rewritten from the object. The row is chosen by the
        // nineteenth placeholder, which takes getId again, so the id stays the same.
        return "UPDATE OR ABORT `tournament` SET `type` = ?,`level` = ?,`country` = ?,`countryId` = ?,`association` = ?,`sport` = ?,`season` = ?,`seasonId` = ?,`action` = ?,`promote` = ?,`promoteNext` = ?,`rating` = ?,`color` = ?,`priority` = ?,`id` = ?,`ident` = ?,`name` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tournament value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getLevel());
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        stmt.bindLong(4, value.getCountryId());
        if (value.getAssociation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssociation());
        }
        stmt.bindLong(6, value.getSport());
        stmt.bindLong(7, value.getSeason());
        stmt.bindLong(8, value.getSeasonId());
        stmt.bindLong(9, value.getAction());
        stmt.bindLong(10, value.getPromote());
        stmt.bindLong(11, value.getPromoteNext());
        stmt.bindDouble(12, value.getRating());
        if (value.getColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getColor());
        }
        stmt.bindLong(14, value.getPriority());
        stmt.bindLong(15, value.getId());
        stmt.bindLong(16, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        stmt.bindLong(18, value.getStatus());
        // WHERE key: a Tournament whose id matches no row is skipped silently and adds 0 to the
        // count that update returns.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfUpdateCountryName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renames in bulk: every tournament whose country equals the old value gets the new one,
        // in a single statement.
        final String _query = "UPDATE tournament SET country = ? WHERE country = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetPriorities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every tournament's priority becomes 0.
        final String _query = "UPDATE tournament SET priority = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetMyTournament = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The team id is resolved to that team's tournamentId by subquery. If no team has that id,
        // the subquery yields NULL, id = NULL matches nothing, and no row changes. The priority of
        // other rows is left as it is.
        final String _query = "UPDATE tournament SET priority = 1 WHERE id = (SELECT tournamentId FROM team WHERE id = ?)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Tournament tournament) {
    // Room's check against blocking calls made inside a suspending transaction, done before the
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id SQLite reports for the newly inserted row.
      long _result = __insertionAdapterOfTournament.insertAndReturnId(tournament);
      __db.setTransactionSuccessful();
      // The id is captured before finally runs endTransaction, which performs the commit on the
      // way out.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Tournament... tournaments) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0, so an empty varargs call returns 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple executes the update once per array element and returns the summed rows
      // changed. For example, three tournaments of which one has an unknown id return 2.
      _total +=__updateAdapterOfTournament.handleMultiple(tournaments);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCountryName(final String newName, final String oldName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and then bound on every call, so arguments from an earlier
    // call never carry over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountryName.acquire();
    int _argIndex = 1;
    // A null newName writes NULL into country for the matched rows.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    // A null oldName binds NULL, and country = NULL is never true in SQL, so no row is renamed.
    if (oldName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldName);
    }
    __db.beginTransaction();
    try {
      // The number of renamed rows is not returned; renaming a country that no tournament uses
      // still commits normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCountryName.release(_stmt);
    }
  }

  @Override
  public void resetPriorities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetPriorities.acquire();
    __db.beginTransaction();
    try {
      // After all rows are zeroed here, calling setMyTournament with a team that resolves to an
      // existing tournament leaves exactly one priority-1 row. readAll then lists that row first.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetPriorities.release(_stmt);
    }
  }

  @Override
  public void setMyTournament(final int teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMyTournament.acquire();
    int _argIndex = 1;
    // teamId is a team row id, not a tournament id; the lookup of the tournament happens inside
    // the SQL.
    _stmt.bindLong(_argIndex, teamId);
    __db.beginTransaction();
    try {
      // This only raises one row to 1 and never clears others, so several rows keep priority 1
      // unless resetPriorities ran first.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetMyTournament.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Tournament>> readAll() {
    // Sorted by priority from high to low, then by id ascending. For example, ids 5, 2 and 9 with
    // priorities 0, 0 and 1 come out as 9, 2, 5.
    final String _sql = "SELECT * FROM tournament ORDER BY priority DESC, id";
    // The pooled query is acquired here, outside the callable, so every re-run of call() reuses
    // this one statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the tournament table, and false means the callable is not wrapped in a
    // transaction. No SQL runs on this thread: the query executes in call() when the LiveData is
    // observed, and again after each change to tournament.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tournament"}, false, new Callable<List<Tournament>>() {
      @Override
      public List<Tournament> call() throws Exception {
        // Each run opens a new cursor and closes it in finally; the statement is not released here
        // because later runs still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run; if the schema lacks any of these
          // eighteen columns, call() throws.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "promote");
          final int _cursorIndexOfPromoteNext = CursorUtil.getColumnIndexOrThrow(_cursor, "promoteNext");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // An empty table yields an empty list, which the LiveData emits rather than null.
          final List<Tournament> _result = new ArrayList<Tournament>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tournament _item;
            _item = new Tournament();
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
            _item.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
            _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
            _item.setSport(_cursor.getInt(_cursorIndexOfSport));
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _item.setAction(_cursor.getInt(_cursorIndexOfAction));
            _item.setPromote(_cursor.getInt(_cursorIndexOfPromote));
            _item.setPromoteNext(_cursor.getInt(_cursorIndexOfPromoteNext));
            // rating comes back as a float even though it was written as a double.
            _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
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
        // The statement goes back to Room's pool only when this callable is finalized by the
        // garbage collector, once the LiveData and callable are unreachable.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Tournament>> readAllByCountry(final String country) {
    // Rows for one country, ordered by level ascending; rows with equal level have no defined
    // order.
    final String _sql = "SELECT * FROM tournament WHERE country = ? ORDER BY level";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null country binds NULL. Since country = NULL is never true, the LiveData then emits an
    // empty list, even if some tournaments have a NULL country.
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // The country is bound once here; observing a different country needs a new LiveData from a
    // new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tournament"}, false, new Callable<List<Tournament>>() {
      @Override
      public List<Tournament> call() throws Exception {
        // Invalidation is per table, so a write to any tournament, including one in another
        // country, re-runs this query and may emit an equal list again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "promote");
          final int _cursorIndexOfPromoteNext = CursorUtil.getColumnIndexOrThrow(_cursor, "promoteNext");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list has as many entries as the country has tournaments and is empty for an
          // unknown country.
          final List<Tournament> _result = new ArrayList<Tournament>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tournament _item;
            _item = new Tournament();
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
            _item.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
            _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
            _item.setSport(_cursor.getInt(_cursorIndexOfSport));
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _item.setAction(_cursor.getInt(_cursorIndexOfAction));
            _item.setPromote(_cursor.getInt(_cursorIndexOfPromote));
            _item.setPromoteNext(_cursor.getInt(_cursorIndexOfPromoteNext));
            _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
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
        // Released at finalization as in readAll, so each call holds one pooled statement until
        // its callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Tournament> readById(final long id) {
    // id is matched exactly, and LIMIT 1 stops at the first row.
    final String _sql = "SELECT * FROM tournament WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The LiveData carries a single Tournament; a missing id produces a null value rather than an
    // error.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tournament"}, false, new Callable<Tournament>() {
      @Override
      public Tournament call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "promote");
          final int _cursorIndexOfPromoteNext = CursorUtil.getColumnIndexOrThrow(_cursor, "promoteNext");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Tournament _result;
          // moveToFirst is false when no row matched, which selects the null branch below.
          if(_cursor.moveToFirst()) {
            _result = new Tournament();
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
            _result.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
            _result.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
            _result.setSport(_cursor.getInt(_cursorIndexOfSport));
            _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _result.setAction(_cursor.getInt(_cursorIndexOfAction));
            _result.setPromote(_cursor.getInt(_cursorIndexOfPromote));
            _result.setPromoteNext(_cursor.getInt(_cursorIndexOfPromoteNext));
            _result.setRating(_cursor.getFloat(_cursorIndexOfRating));
            _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
          } else {
            // null is emitted again if the tournament is later deleted, since any change to
            // tournament re-runs the query.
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
  public LiveData<Tournament> readTournamentByTeamBind(final int teamId, final int type) {
    // Joins team_bind to tournament on both tournament id and seasonId, so a bind counts only when
    // its seasonId equals the tournament row's seasonId. The result is then limited to the given
    // team and tournament type. LIMIT 1 without ORDER BY picks an unspecified row when several
    // match.
    final String _sql = "SELECT tournament.* FROM tournament INNER JOIN team_bind ON team_bind.tournamentId = tournament.id AND team_bind.seasonId = tournament.seasonId WHERE team_bind.teamId = ? AND tournament.type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teamId);
    _argIndex = 2;
    // Placeholder 2 is the type, compared only with tournament.type.
    _statement.bindLong(_argIndex, type);
    // Both tables are watched, so a change to either team_bind or tournament re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tournament","team_bind"}, false, new Callable<Tournament>() {
      @Override
      public Tournament call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Selecting tournament.* returns only tournament columns, so these names resolve without
          // team_bind columns of the same name interfering.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "promote");
          final int _cursorIndexOfPromoteNext = CursorUtil.getColumnIndexOrThrow(_cursor, "promoteNext");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Tournament _result;
          if(_cursor.moveToFirst()) {
            _result = new Tournament();
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
            _result.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
            _result.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
            _result.setSport(_cursor.getInt(_cursorIndexOfSport));
            _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _result.setAction(_cursor.getInt(_cursorIndexOfAction));
            _result.setPromote(_cursor.getInt(_cursorIndexOfPromote));
            _result.setPromoteNext(_cursor.getInt(_cursorIndexOfPromoteNext));
            _result.setRating(_cursor.getFloat(_cursorIndexOfRating));
            _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
          } else {
            // No matching bind, or only binds for another season, yields null.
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
  public Tournament readTournamentById(final long id) {
    // Same query as readById, but it runs once and its result is returned directly instead of
    // being observed.
    final String _sql = "SELECT * FROM tournament WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Runs on the calling thread, unlike readById, whose query runs inside its LiveData callable.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "promote");
      final int _cursorIndexOfPromoteNext = CursorUtil.getColumnIndexOrThrow(_cursor, "promoteNext");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Tournament _result;
      if(_cursor.moveToFirst()) {
        _result = new Tournament();
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _result.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
        _result.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _result.setSport(_cursor.getInt(_cursorIndexOfSport));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _result.setAction(_cursor.getInt(_cursorIndexOfAction));
        _result.setPromote(_cursor.getInt(_cursorIndexOfPromote));
        _result.setPromoteNext(_cursor.getInt(_cursorIndexOfPromoteNext));
        _result.setRating(_cursor.getFloat(_cursorIndexOfRating));
        _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
      } else {
        // An unknown id returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement is released right after use, since no callable keeps it alive.
      _statement.release();
    }
  }

  @Override
  public List<Tournament> readTournamentByType(final int type) {
    // Exact match on type with no ORDER BY; unlike readTournamentByTeamBind, it returns every
    // matching row.
    final String _sql = "SELECT * FROM tournament WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "promote");
      final int _cursorIndexOfPromoteNext = CursorUtil.getColumnIndexOrThrow(_cursor, "promoteNext");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // An empty list is returned when no tournament has this type.
      final List<Tournament> _result = new ArrayList<Tournament>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tournament _item;
        _item = new Tournament();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _item.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
        _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setAction(_cursor.getInt(_cursorIndexOfAction));
        _item.setPromote(_cursor.getInt(_cursorIndexOfPromote));
        _item.setPromoteNext(_cursor.getInt(_cursorIndexOfPromoteNext));
        _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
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
      _statement.release();
    }
  }

  @Override
  public List<Tournament> readAllTournaments() {
    // A plain snapshot of the whole table in storage order, unlike the LiveData readAll, which
    // sorts by priority and id and keeps updating.
    final String _sql = "SELECT * FROM tournament";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "promote");
      final int _cursorIndexOfPromoteNext = CursorUtil.getColumnIndexOrThrow(_cursor, "promoteNext");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list size equals the number of rows in the table; it is empty, not null, for an empty
      // table.
      final List<Tournament> _result = new ArrayList<Tournament>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tournament _item;
        _item = new Tournament();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _item.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
        _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setAction(_cursor.getInt(_cursorIndexOfAction));
        _item.setPromote(_cursor.getInt(_cursorIndexOfPromote));
        _item.setPromoteNext(_cursor.getInt(_cursorIndexOfPromoteNext));
        _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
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
      _statement.release();
    }
  }

  @Override
  public List<Tournament> readAllChanged() {
    // Filters on status strictly above zero, so rows with status 0 or below are left out. For
    // example, statuses 0, 1 and 2 return the last two rows.
    final String _sql = "SELECT * FROM tournament WHERE status > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "promote");
      final int _cursorIndexOfPromoteNext = CursorUtil.getColumnIndexOrThrow(_cursor, "promoteNext");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // As in the other list reads, an empty result is an empty list.
      final List<Tournament> _result = new ArrayList<Tournament>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tournament _item;
        _item = new Tournament();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _item.setCountryId(_cursor.getInt(_cursorIndexOfCountryId));
        _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setAction(_cursor.getInt(_cursorIndexOfAction));
        _item.setPromote(_cursor.getInt(_cursorIndexOfPromote));
        _item.setPromoteNext(_cursor.getInt(_cursorIndexOfPromoteNext));
        _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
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
      _statement.release();
    }
  }

  @Override
  public int countTournamentWithName(final String name) {
    // Counts rows whose name equals the argument; a result of 0 means no tournament has that name.
    final String _sql = "SELECT COUNT(*) FROM tournament WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL matches nothing, so the count is 0 even if some
    // tournaments have no name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces one row, so the else branch with 0 only covers a cursor with no
      // rows.
      if(_cursor.moveToFirst()) {
        // Column 0 is the single column of the result, the count.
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
  public String getCurrentCountry(final long id) {
    // Reads only the country column; there is no LIMIT, but only the first row is used.
    final String _sql = "SELECT country FROM tournament WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null results from two cases, no tournament with this id or a tournament whose country is
      // NULL, and the caller cannot tell them apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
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
