/*
 * Stores, loads and bulk-edits Team rows in the team table through Room, mapping each of its
 * twenty columns to and from a Team object. The constructor prepares insert, update and delete
 * adapters plus three shared UPDATE statements; each write method borrows one inside a transaction
 * on the shared RoomDatabase, commits only after it ran, and ends the transaction in finally so a
 * thrown error rolls the write back. Reads come in two forms: blocking ones that query once and
 * release their statement, and LiveData ones whose Callable Room re-runs whenever a watched table
 * changes. Some reads join team with team_bind or ranking, and one bulk update copies country
 * values from the tournament table.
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

import com.dalsavia.archeryleague.tournament.model.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapters and statements below are built once per database in the constructor and reused by
 * every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamDao_Impl implements TeamDao {
  // Database every statement runs against; its transactions wrap each write and its invalidation
  // tracker refreshes the LiveData reads after team or team_bind changes.
  private final RoomDatabase __db;

  // Compiles the twenty-column INSERT once and binds each Team's fields into it per row.
  private final EntityInsertionAdapter<Team> __insertionAdapterOfTeam;

  // Deletes by primary key only: its bind step reads just getId(), so the other fields of the
  // passed Team do not matter.
  private final EntityDeletionOrUpdateAdapter<Team> __deletionAdapterOfTeam;

  // Rewrites every column of the row whose id equals the Team's id.
  private final EntityDeletionOrUpdateAdapter<Team> __updateAdapterOfTeam;

  // Each of the three shared statements below touches every row that matches its WHERE clause, not
  // a single Team.
  private final SharedSQLiteStatement __preparedStmtOfResetStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCountryNames;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCountryName;

  public TeamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeam = new EntityInsertionAdapter<Team>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) on the id placeholder turns an id of 0 into NULL, so a new Team gets a key
        // chosen by the database; OR ABORT makes a constraint conflict throw and undo the
        // statement.
        return "INSERT OR ABORT INTO `team` (`type`,`defaultRate`,`rate`,`form`,`shirt`,`logo`,`groupa`,`color`,`colorM`,`association`,`country`,`sport`,`tournamentId`,`reference`,`season`,`bind`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Team value) {
        // Indexes 1 to 20 follow the column list in createQuery; the three float fields go through
        // bindDouble and the integer fields through bindLong.
        stmt.bindLong(1, value.getType());
        stmt.bindDouble(2, value.getDefaultRate());
        stmt.bindDouble(3, value.getRate());
        stmt.bindDouble(4, value.getForm());
        // Each String column is checked for null first because bindString takes no null; shirt,
        // logo, groupa, color, colorM, association, country and name can each be stored as NULL
        // this way.
        if (value.getShirt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShirt());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getGroupa() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupa());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getColorM() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColorM());
        }
        if (value.getAssociation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssociation());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        stmt.bindLong(12, value.getSport());
        stmt.bindLong(13, value.getTournamentId());
        stmt.bindLong(14, value.getReference());
        stmt.bindLong(15, value.getSeason());
        stmt.bindLong(16, value.getBind());
        // Index 17 is the nullif placeholder, so an id of 0 here means the row gets a generated
        // key.
        stmt.bindLong(17, value.getId());
        stmt.bindLong(18, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        stmt.bindLong(20, value.getStatus());
      }
    };
    this.__deletionAdapterOfTeam = new EntityDeletionOrUpdateAdapter<Team>(__db) {
      @Override
      protected String createQuery() {
        // Only the id decides which row is deleted; a Team with an id that has no row deletes
        // nothing and raises no error.
        return "DELETE FROM `team` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Team value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTeam = new EntityDeletionOrUpdateAdapter<Team>(__db) {
      @Override
      protected String createQuery() {
        // The SET list includes id itself and the WHERE clause needs it once more as parameter 21,
        // so a Team's key is never changed by this adapter.
        return "UPDATE OR ABORT `team` SET `type` = ?,`defaultRate` = ?,`rate` = ?,`form` = ?,`shirt` = ?,`logo` = ?,`groupa` = ?,`color` = ?,`colorM` = ?,`association` = ?,`country` = ?,`sport` = ?,`tournamentId` = ?,`reference` = ?,`season` = ?,`bind` = ?,`id` = ?,`ident` = ?,`name` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Team value) {
        // Binding order must match the SET list exactly; the twenty indexes here mirror the
        // insertion adapter, with one extra for the WHERE clause.
        stmt.bindLong(1, value.getType());
        stmt.bindDouble(2, value.getDefaultRate());
        stmt.bindDouble(3, value.getRate());
        stmt.bindDouble(4, value.getForm());
        if (value.getShirt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShirt());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getGroupa() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupa());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getColorM() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColorM());
        }
        if (value.getAssociation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssociation());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        stmt.bindLong(12, value.getSport());
        stmt.bindLong(13, value.getTournamentId());
        stmt.bindLong(14, value.getReference());
        stmt.bindLong(15, value.getSeason());
        stmt.bindLong(16, value.getBind());
        stmt.bindLong(17, value.getId());
        stmt.bindLong(18, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        stmt.bindLong(20, value.getStatus());
        // Same id as index 17: one writes the column, this one selects the row.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfResetStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets status 1 on every team whose status equals the argument; for example resetStatus(3)
        // turns all status-3 teams into status 1, while resetStatus(1) rewrites rows to the value
        // they already hold.
        final String _query = "UPDATE team SET status = 1 WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCountryNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Correlated subquery: each team takes the country of the tournament row whose id equals
        // its own tournamentId, and a team whose tournamentId matches no tournament row gets NULL.
        // With no WHERE clause, every team row is rewritten.
        final String _query = "UPDATE team SET country = (SELECT country FROM tournament WHERE id = team.tournamentId)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCountryName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renames one country value across all teams by exact string equality; rows whose country
        // differs in any character are left alone.
        final String _query = "UPDATE team SET country = ? WHERE country = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Team team) {
    // Room's guard against making this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, which is the generated key when the Team's id was 0.
      long _result = __insertionAdapterOfTeam.insertAndReturnId(team);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final Team... teams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned array holds one row id per Team in argument order; a conflict on any Team
      // throws, skips setTransactionSuccessful and rolls back all the others inserted in this
      // call.
      long[] _result = __insertionAdapterOfTeam.insertAndReturnIdsArray(teams);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Team... teams) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows each UPDATE changed; since each statement targets one primary
      // key, a total below teams.length means at least one Team had no stored row.
      _total +=__updateAdapterOfTeam.handleMultiple(teams);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Team team) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with this Team's id; the Team object itself is left as it was.
      __deletionAdapterOfTeam.handle(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetStatus(final int status) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and returned to the shared slot in
    // finally, whether or not the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      // One statement covers every matching row, so the whole reset commits or rolls back as a
      // unit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetStatus.release(_stmt);
    }
  }

  @Override
  public void updateCountryNames() {
    __db.assertNotSuspendingTransaction();
    // Nothing to bind: the correlated subquery takes its values from each team row itself.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountryNames.acquire();
    __db.beginTransaction();
    try {
      // When the transaction ends, Room's invalidation tracker marks team as changed and the
      // LiveData reads on that table run again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCountryNames.release(_stmt);
    }
  }

  // The caller (DataRepository) passes the new name first and the current one second.
  @Override
  public void updateCountryName(final String newName, final String oldName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountryName.acquire();
    int _argIndex = 1;
    // A null newName writes NULL into country; a null oldName binds NULL to the WHERE test, and
    // since country = NULL is never true in SQL no row changes.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    if (oldName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared slot is free for the next rename even after a failure.
      __preparedStmtOfUpdateCountryName.release(_stmt);
    }
  }

  @Override
  public int exists(final int id) {
    // Returns a row count rather than a boolean: 0 when no team has the id, 1 when one does, since
    // id is the key the delete and update adapters use.
    final String _sql = "SELECT COUNT(*) FROM team WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, so the 0 branch only covers an empty
      // cursor.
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
  public List<Team> readAll() {
    // Full-table read with no ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM team";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter, and a
      // column missing from the table throws instead of reading the wrong field.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Presized from getCount; an empty table gives an empty list, never null.
      final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Team _item;
        _item = new Team();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
        _item.setRate(_cursor.getFloat(_cursorIndexOfRate));
        _item.setForm(_cursor.getFloat(_cursorIndexOfForm));
        // String columns are checked with isNull and set to null explicitly; numeric columns are
        // read directly with getInt or getFloat.
        _item.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
        _item.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _item.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
        _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setReference(_cursor.getInt(_cursorIndexOfReference));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setBind(_cursor.getInt(_cursorIndexOfBind));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, since a blocking read uses its statement only
      // once.
      _statement.release();
    }
  }

  @Override
  public LiveData<Team> readById(final long id) {
    // The query is bound once here and the same bound statement is reused on every LiveData
    // refresh; LIMIT 1 stops after the first match.
    final String _sql = "SELECT * FROM team WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Only the team table is watched: a write to any team row re-runs this query, even when the
    // row with this id was untouched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"team"}, false, new Callable<Team>() {
      @Override
      public Team call() throws Exception {
        // The cursor is closed after each run, while the statement stays open for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
          final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Team _result;
          // Emits null when no team has this id, for example after delete(Team) removed it.
          if(_cursor.moveToFirst()) {
            _result = new Team();
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
            _result.setRate(_cursor.getFloat(_cursorIndexOfRate));
            _result.setForm(_cursor.getFloat(_cursorIndexOfForm));
            _result.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
            _result.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
            _result.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
            _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            _result.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
            _result.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
            _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
            _result.setSport(_cursor.getInt(_cursorIndexOfSport));
            _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _result.setReference(_cursor.getInt(_cursorIndexOfReference));
            _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _result.setBind(_cursor.getInt(_cursorIndexOfBind));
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

  @Override
  public Team readTeamById(final long id) {
    // Blocking counterpart of readById: same query, run once on the caller's thread, returning
    // null when no row matches.
    final String _sql = "SELECT * FROM team WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Team _result;
      if(_cursor.moveToFirst()) {
        _result = new Team();
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
        _result.setRate(_cursor.getFloat(_cursorIndexOfRate));
        _result.setForm(_cursor.getFloat(_cursorIndexOfForm));
        _result.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
        _result.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
        _result.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _result.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
        _result.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _result.setSport(_cursor.getInt(_cursorIndexOfSport));
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setReference(_cursor.getInt(_cursorIndexOfReference));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setBind(_cursor.getInt(_cursorIndexOfBind));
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
      // Released after the single use, unlike the LiveData variants that keep their statement for
      // refreshes.
      _statement.release();
    }
  }

  // The callers pass the ids of the two teams of a match.
  @Override
  public LiveData<List<Team>> readTeamsForMatch(final int teamAid, final int teamBid) {
    // No ORDER BY, so the two teams come back in the order SQLite finds them, not necessarily A
    // then B; if both ids are equal, or one id has no row, the list holds fewer than two teams.
    final String _sql = "SELECT * FROM team WHERE id = ? OR id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teamAid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, teamBid);
    // Watches team only, so edits to either team, or to any other team row, re-emit the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"team"}, false, new Callable<List<Team>>() {
      @Override
      public List<Team> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
          final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // An empty list, not null, is emitted when neither id has a row.
          final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Team _item;
            _item = new Team();
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
            _item.setRate(_cursor.getFloat(_cursorIndexOfRate));
            _item.setForm(_cursor.getFloat(_cursorIndexOfForm));
            _item.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
            _item.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
            _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            _item.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
            _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
            _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
            _item.setSport(_cursor.getInt(_cursorIndexOfSport));
            _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _item.setReference(_cursor.getInt(_cursorIndexOfReference));
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setBind(_cursor.getInt(_cursorIndexOfBind));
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

      // Released only when the Callable is garbage-collected, because every refresh reuses the
      // bound ids.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Team> readByIdent(final long id) {
    // Matches the ident column rather than the primary key; LIMIT 1 keeps just the first match if
    // several teams share an ident.
    final String _sql = "SELECT * FROM team WHERE ident = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Re-runs on any change to the team table, emitting null while no team carries this ident.
    return __db.getInvalidationTracker().createLiveData(new String[]{"team"}, false, new Callable<Team>() {
      @Override
      public Team call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
          final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Team _result;
          if(_cursor.moveToFirst()) {
            _result = new Team();
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
            _result.setRate(_cursor.getFloat(_cursorIndexOfRate));
            _result.setForm(_cursor.getFloat(_cursorIndexOfForm));
            _result.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
            _result.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
            _result.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
            _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            _result.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
            _result.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
            _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
            _result.setSport(_cursor.getInt(_cursorIndexOfSport));
            _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _result.setReference(_cursor.getInt(_cursorIndexOfReference));
            _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _result.setBind(_cursor.getInt(_cursorIndexOfBind));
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

      // Same release rule as the other LiveData reads: the bound statement lives as long as the
      // Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Team readTeamByIdent(final long id) {
    // Blocking counterpart of readByIdent: one query on the caller's thread, null when no team has
    // this ident.
    final String _sql = "SELECT * FROM team WHERE ident = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Team _result;
      // moveToFirst fails on an empty cursor, which is how an unknown ident turns into a null
      // result.
      if(_cursor.moveToFirst()) {
        _result = new Team();
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
        _result.setRate(_cursor.getFloat(_cursorIndexOfRate));
        _result.setForm(_cursor.getFloat(_cursorIndexOfForm));
        _result.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
        _result.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
        _result.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _result.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
        _result.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _result.setSport(_cursor.getInt(_cursorIndexOfSport));
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _result.setReference(_cursor.getInt(_cursorIndexOfReference));
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setBind(_cursor.getInt(_cursorIndexOfBind));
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
  public LiveData<List<Team>> readByCountry(final String code) {
    // Sorted by name; a null code binds NULL and, because country = NULL is never true, yields an
    // empty list rather than the teams whose country is NULL.
    final String _sql = "SELECT * FROM team WHERE country = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // Watches team, so renames through updateCountryName or updateCountryNames move teams in or
    // out of this list on the next refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"team"}, false, new Callable<List<Team>>() {
      @Override
      public List<Team> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
          final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Team _item;
            _item = new Team();
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
            _item.setRate(_cursor.getFloat(_cursorIndexOfRate));
            _item.setForm(_cursor.getFloat(_cursorIndexOfForm));
            _item.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
            _item.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
            _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            _item.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
            _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
            _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
            _item.setSport(_cursor.getInt(_cursorIndexOfSport));
            _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _item.setReference(_cursor.getInt(_cursorIndexOfReference));
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setBind(_cursor.getInt(_cursorIndexOfBind));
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

      // The bound country string is kept for all refreshes and freed only with the Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The callers pass the id of the tournament's season: its teams are those bound to it.
  @Override
  public LiveData<List<Team>> readByTournament(final int tournamentId) {
    // Only teams with a team_bind row for the bound seasonId come back; through the inner join, a
    // team bound twice to the same seasonId appears twice.
    final String _sql = "SELECT team.* FROM team INNER JOIN team_bind ON team.id = team_bind.teamId WHERE team_bind.seasonId = ? ORDER BY team.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    // Both team and team_bind are watched, so binding or unbinding a team refreshes the list as
    // well as editing a team row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"team","team_bind"}, false, new Callable<List<Team>>() {
      @Override
      public List<Team> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // team.* keeps the team table's column names, so the by-name lookups below work despite
          // the join.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
          final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // A seasonId with no bound teams yields an empty list, never null.
          final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Team _item;
            _item = new Team();
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
            _item.setRate(_cursor.getFloat(_cursorIndexOfRate));
            _item.setForm(_cursor.getFloat(_cursorIndexOfForm));
            _item.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
            _item.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
            _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            _item.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
            _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
            _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
            _item.setSport(_cursor.getInt(_cursorIndexOfSport));
            _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            _item.setReference(_cursor.getInt(_cursorIndexOfReference));
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setBind(_cursor.getInt(_cursorIndexOfBind));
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

      // Released only when the Callable is garbage-collected, because each refresh reruns the join
      // with the same seasonId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The callers pass the id of the tournament's season: its teams are those bound to it.
  @Override
  public List<Team> readForTournament(final int tournamentId) {
    // Blocking counterpart of readByTournament: same join and order, run once on the caller's
    // thread.
    final String _sql = "SELECT team.* FROM team INNER JOIN team_bind ON team.id = team_bind.teamId WHERE team_bind.seasonId = ? ORDER BY team.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tournamentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Team _item;
        _item = new Team();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
        _item.setRate(_cursor.getFloat(_cursorIndexOfRate));
        _item.setForm(_cursor.getFloat(_cursorIndexOfForm));
        _item.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
        _item.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _item.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
        _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setReference(_cursor.getInt(_cursorIndexOfReference));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setBind(_cursor.getInt(_cursorIndexOfBind));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after this single run; nothing keeps the bound seasonId afterwards.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<String>> readCountries() {
    // DISTINCT gives one entry per country value; if any team has a NULL country it appears as a
    // null element, and SQLite sorts NULL before every string, so it would come first.
    final String _sql = "SELECT DISTINCT country FROM team ORDER BY country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"team"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The query returns one column, so values are read by position 0 rather than by name.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Keeps NULL as a null element instead of skipping it, so the list size equals the
            // number of distinct values including NULL.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement has no arguments but is still held for every refresh and released with the
        // Callable.
        _statement.release();
      }
    });
  }

  @Override
  public List<Team> readForGroups() {
    // bind > 0 selects teams with a positive bind value; rows with bind 0 or below are left out,
    // and there is no ORDER BY.
    final String _sql = "SELECT * FROM team WHERE bind > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // An empty list comes back when no team has a positive bind value.
      final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Team _item;
        _item = new Team();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
        _item.setRate(_cursor.getFloat(_cursorIndexOfRate));
        _item.setForm(_cursor.getFloat(_cursorIndexOfForm));
        _item.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
        _item.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _item.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
        _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setReference(_cursor.getInt(_cursorIndexOfReference));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setBind(_cursor.getInt(_cursorIndexOfBind));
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
  public List<Team> readForLeague(final long id) {
    // Matches the team's own tournamentId column, unlike readForTournament which goes through
    // team_bind; there is no ORDER BY.
    final String _sql = "SELECT * FROM team WHERE tournamentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // A tournament id with no teams yields an empty list.
      final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Team _item;
        _item = new Team();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
        _item.setRate(_cursor.getFloat(_cursorIndexOfRate));
        _item.setForm(_cursor.getFloat(_cursorIndexOfForm));
        _item.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
        _item.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _item.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
        _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setReference(_cursor.getInt(_cursorIndexOfReference));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setBind(_cursor.getInt(_cursorIndexOfBind));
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
    // COUNT(*) always yields one row, so the result is the number of team rows and 0 for an empty
    // table.
    final String _sql = "SELECT COUNT(*) FROM team";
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

  @Override
  public List<Team> readAllOrderBy(final String sql) {
    // The argument fills the single placeholder after ORDER BY and is bound as a value, like any
    // other parameter; null binds SQL NULL.
    final String _sql = "SELECT * FROM team ORDER BY ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sql == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sql);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The whole team table is returned, in whatever order the ORDER BY term produces.
      final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Team _item;
        _item = new Team();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
        _item.setRate(_cursor.getFloat(_cursorIndexOfRate));
        _item.setForm(_cursor.getFloat(_cursorIndexOfForm));
        _item.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
        _item.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _item.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
        _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setReference(_cursor.getInt(_cursorIndexOfReference));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setBind(_cursor.getInt(_cursorIndexOfBind));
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
  public List<Team> readAllChanged() {
    // status > 0 selects every team with a positive status, including the ones resetStatus set to
    // 1.
    final String _sql = "SELECT * FROM team WHERE status > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // An empty list, never null, when no team has a positive status.
      final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Team _item;
        _item = new Team();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
        _item.setRate(_cursor.getFloat(_cursorIndexOfRate));
        _item.setForm(_cursor.getFloat(_cursorIndexOfForm));
        _item.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
        _item.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _item.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
        _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setReference(_cursor.getInt(_cursorIndexOfReference));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setBind(_cursor.getInt(_cursorIndexOfBind));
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
  public int countTeamWithName(final String name) {
    // Exact match on name; a null name counts 0 because name = NULL is never true in SQL.
    final String _sql = "SELECT COUNT(*) FROM team WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) gives one row, so the result is how many teams share this exact name, 0 when none
      // do.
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

  // The caller (SeasonStartTask) passes a season id and gives the teams falling rates in this order.
  @Override
  public List<Team> readForRating(final int seasonId) {
    // Inner join with ranking: teams that have no ranking row for the bound seasonId are left out,
    // and the list follows ranking.position ascending; team.* keeps the team column names for the
    // lookups below.
    final String _sql = "SELECT team.* FROM team INNER JOIN ranking ON team.id = ranking.teamId WHERE ranking.seasonId = ? ORDER BY ranking.position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultRate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultRate");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final int _cursorIndexOfShirt = CursorUtil.getColumnIndexOrThrow(_cursor, "shirt");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfColorM = CursorUtil.getColumnIndexOrThrow(_cursor, "colorM");
      final int _cursorIndexOfAssociation = CursorUtil.getColumnIndexOrThrow(_cursor, "association");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // A seasonId with no ranking rows yields an empty list, never null.
      final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Team _item;
        _item = new Team();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setDefaultRate(_cursor.getFloat(_cursorIndexOfDefaultRate));
        _item.setRate(_cursor.getFloat(_cursorIndexOfRate));
        _item.setForm(_cursor.getFloat(_cursorIndexOfForm));
        _item.setShirt(_cursor.isNull(_cursorIndexOfShirt) ? null : _cursor.getString(_cursorIndexOfShirt));
        _item.setLogo(_cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo));
        _item.setGroupa(_cursor.isNull(_cursorIndexOfGroupa) ? null : _cursor.getString(_cursorIndexOfGroupa));
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        _item.setColorM(_cursor.isNull(_cursorIndexOfColorM) ? null : _cursor.getString(_cursorIndexOfColorM));
        _item.setAssociation(_cursor.isNull(_cursorIndexOfAssociation) ? null : _cursor.getString(_cursorIndexOfAssociation));
        _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        _item.setReference(_cursor.getInt(_cursorIndexOfReference));
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setBind(_cursor.getInt(_cursorIndexOfBind));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the single run, as in the other blocking reads.
      _statement.release();
    }
  }

  // Room asks for the type converters this DAO needs; the empty list means every Team column is
  // bound and read as a plain number or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
