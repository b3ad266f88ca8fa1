/*
 * Persists the player's `me` record for the Room database and maps it to and from the Me model,
 * with blocking reads, a LiveData view and many single-purpose column updates. The constructor
 * builds one insertion adapter, two adapters for deletion and full-row update, and fifteen shared
 * update statements, all bound to the same RoomDatabase. Each targeted update method acquires its
 * shared statement, binds arguments, runs it in its own transaction and releases the statement in
 * a finally block. The row readers copy the first cursor row into a new Me and return null when
 * nothing matches, while the scalar readers return 0. Some updates act on the row named by an id
 * argument and others always act on the row whose id is 1, so callers that keep more than one row
 * must pick the method that matches.
 */
package com.dalsavia.archeryleague.main.database.dao;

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

import com.dalsavia.archeryleague.main.model.Me;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MeDao over one RoomDatabase; every adapter and statement field is created once in the
 * constructor and reused by every call, so instances are meant to live as long as the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeDao_Impl implements MeDao {
  // Database handle for all queries and for the begin, mark-successful and end transaction calls
  // that wrap each write.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement for a full Me row; used by both insert overloads.
  private final EntityInsertionAdapter<Me> __insertionAdapterOfMe;

  private final EntityDeletionOrUpdateAdapter<Me> __deletionAdapterOfMe;

  private final EntityDeletionOrUpdateAdapter<Me> __updateAdapterOfMe;

  // Each SharedSQLiteStatement holds one compiled UPDATE that is handed out by acquire and
  // returned by release, so every method that acquires one must release it in its finally block or
  // the statement cannot be reused.
  private final SharedSQLiteStatement __preparedStmtOfIncrementCoins;

  private final SharedSQLiteStatement __preparedStmtOfDecrementCoins;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeamId;

  private final SharedSQLiteStatement __preparedStmtOfResetDay;

  private final SharedSQLiteStatement __preparedStmtOfResetRewarded;

  private final SharedSQLiteStatement __preparedStmtOfIncrementDay;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOldValues;

  private final SharedSQLiteStatement __preparedStmtOfIncrementSeason;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupsMatches;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKnockoutMatches;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLeagueMatches;

  private final SharedSQLiteStatement __preparedStmtOfRewardCoins;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTeam;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCoins;

  // Builds every statement holder up front; the SQL text in each createQuery decides which columns
  // and which row each DAO method touches.
  public MeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMe = new EntityInsertionAdapter<Me>(__db) {
      @Override
      protected String createQuery() {
        // Column order here fixes the bind indexes 1 to 18 below; nullif(?, 0) sends an id of 0 as
        // NULL, so a new Me with the default id 0 does not store 0 as its key, and OR ABORT makes
        // a constraint clash throw instead of replacing a row.
        return "INSERT OR ABORT INTO `me` (`id`,`ident`,`name`,`teamId`,`team`,`coins`,`newCoins`,`rewarded`,`coinsRewardedDay`,`seasonNumber`,`day`,`leagueMatches`,`groupsMatches`,`knockoutMatches`,`oldGroupsCount`,`oldKnockoutCount`,`oldLeagueCount`,`oldLeagueTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Me value) {
        // Indexes must follow the column list above exactly; adding a field to Me means adding it
        // to the SQL, to both bind methods and to every cursor read below.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdent());
        // A null name is bound as SQL NULL; the readers turn NULL back into null with isNull
        // checks.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getTeamId());
        if (value.getTeam() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeam());
        }
        stmt.bindLong(6, value.getCoins());
        stmt.bindLong(7, value.getNewCoins());
        stmt.bindLong(8, value.getRewarded());
        stmt.bindLong(9, value.getCoinsRewardedDay());
        stmt.bindLong(10, value.getSeasonNumber());
        stmt.bindLong(11, value.getDay());
        stmt.bindLong(12, value.getLeagueMatches());
        stmt.bindLong(13, value.getGroupsMatches());
        stmt.bindLong(14, value.getKnockoutMatches());
        stmt.bindLong(15, value.getOldGroupsCount());
        stmt.bindLong(16, value.getOldKnockoutCount());
        stmt.bindLong(17, value.getOldLeagueCount());
        stmt.bindLong(18, value.getOldLeagueTime());
      }
    };
    // Deletes by primary key only, so the other fields of the passed Me are ignored; a Me whose id
    // matches no row deletes nothing.
    this.__deletionAdapterOfMe = new EntityDeletionOrUpdateAdapter<Me>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `me` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Me value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMe = new EntityDeletionOrUpdateAdapter<Me>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites all 18 columns of the row found by the WHERE id, including id itself with the
        // same value, so a partially filled Me overwrites stored fields with its defaults.
        return "UPDATE OR ABORT `me` SET `id` = ?,`ident` = ?,`name` = ?,`teamId` = ?,`team` = ?,`coins` = ?,`newCoins` = ?,`rewarded` = ?,`coinsRewardedDay` = ?,`seasonNumber` = ?,`day` = ?,`leagueMatches` = ?,`groupsMatches` = ?,`knockoutMatches` = ?,`oldGroupsCount` = ?,`oldKnockoutCount` = ?,`oldLeagueCount` = ?,`oldLeagueTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Me value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getTeamId());
        if (value.getTeam() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeam());
        }
        stmt.bindLong(6, value.getCoins());
        stmt.bindLong(7, value.getNewCoins());
        stmt.bindLong(8, value.getRewarded());
        stmt.bindLong(9, value.getCoinsRewardedDay());
        stmt.bindLong(10, value.getSeasonNumber());
        stmt.bindLong(11, value.getDay());
        stmt.bindLong(12, value.getLeagueMatches());
        stmt.bindLong(13, value.getGroupsMatches());
        stmt.bindLong(14, value.getKnockoutMatches());
        stmt.bindLong(15, value.getOldGroupsCount());
        stmt.bindLong(16, value.getOldKnockoutCount());
        stmt.bindLong(17, value.getOldLeagueCount());
        stmt.bindLong(18, value.getOldLeagueTime());
        // Parameter 19 is the WHERE key; binding getId() again keeps the row selected by its
        // current id.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfIncrementCoins = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves an amount into coins and takes a separate amount off newCoins in one statement,
        // e.g. coins 100 and newCoins 30 with arguments 30 and 30 give coins 130 and newCoins 0.
        final String _query = "UPDATE me SET coins = coins + ?, newCoins = newCoins - ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementCoins = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Acts only on the row with id 1, whatever other rows exist.
        final String _query = "UPDATE me SET coins = coins - ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is written into the team column of the row with id 1.
        final String _query = "UPDATE me SET team = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE me SET teamId = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfResetDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets day back to 0 for the given id; incrementDay below adds one to the same column.
        final String _query = "UPDATE me SET day = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetRewarded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE me SET rewarded = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE me SET day = day + 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOldValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores four values at once on the row with id 1; there is no id parameter.
        final String _query = "UPDATE me SET oldGroupsCount = ?, oldKnockoutCount = ?, oldLeagueCount = ?, oldLeagueTime = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementSeason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE me SET seasonNumber = seasonNumber + 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupsMatches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE me SET groupsMatches = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKnockoutMatches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE me SET knockoutMatches = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLeagueMatches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE me SET leagueMatches = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRewardCoins = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One statement adds the reward to coins, counts it in rewarded and records
        // coinsRewardedDay, so the three columns cannot drift apart if a later step fails.
        final String _query = "UPDATE me SET coins = coins + ?, rewarded = rewarded + 1, coinsRewardedDay = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Copies teamId and team from the team row whose ident equals this row's ident; if no team
        // row matches, each subquery yields NULL and both columns are set to NULL.
        final String _query = "UPDATE me SET teamId = (SELECT id FROM team WHERE team.ident = me.ident), team = (SELECT name FROM team WHERE team.ident = me.ident) WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCoins = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites coins, rewarded and coinsRewardedDay with absolute values, unlike
        // rewardCoins, which adds to coins and rewarded.
        final String _query = "UPDATE me SET coins = ?, rewarded = ?, coinsRewardedDay = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Me me) {
    // Throws if called inside a coroutine-based suspending transaction, where this blocking call
    // would not share that transaction's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id reported by SQLite for the inserted row.
      long _result = __insertionAdapterOfMe.insertAndReturnId(me);
      // Only after this mark does endTransaction commit; an exception from the insert skips it and
      // the transaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Me... mes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so an aborting insert of any element rolls back the
      // whole batch.
      __insertionAdapterOfMe.insert(mes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Me me) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE bound with the Me's id.
      __deletionAdapterOfMe.handle(me);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Me... mes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each Me in turn within this one transaction; a failure on any of them rolls back
      // all earlier updates in the call.
      __updateAdapterOfMe.handleMultiple(mes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Me readFirst() {
    // Returns the row with the lowest id, or null when the table is empty.
    final String _sql = "SELECT * FROM me ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks it until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query; a missing column throws rather than
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
      final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
      final int _cursorIndexOfNewCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "newCoins");
      final int _cursorIndexOfRewarded = CursorUtil.getColumnIndexOrThrow(_cursor, "rewarded");
      final int _cursorIndexOfCoinsRewardedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "coinsRewardedDay");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfLeagueMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueMatches");
      final int _cursorIndexOfGroupsMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsMatches");
      final int _cursorIndexOfKnockoutMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "knockoutMatches");
      final int _cursorIndexOfOldGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oldGroupsCount");
      final int _cursorIndexOfOldKnockoutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oldKnockoutCount");
      final int _cursorIndexOfOldLeagueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oldLeagueCount");
      final int _cursorIndexOfOldLeagueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "oldLeagueTime");
      final Me _result;
      // moveToFirst fails on an empty result, which leads to the null return below instead of an
      // exception.
      if(_cursor.moveToFirst()) {
        _result = new Me();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
        _result.setTeam(_cursor.isNull(_cursorIndexOfTeam) ? null : _cursor.getString(_cursorIndexOfTeam));
        _result.setCoins(_cursor.getInt(_cursorIndexOfCoins));
        _result.setNewCoins(_cursor.getInt(_cursorIndexOfNewCoins));
        _result.setRewarded(_cursor.getInt(_cursorIndexOfRewarded));
        // coinsRewardedDay and oldLeagueTime are read as long; the other numeric columns are read
        // as int.
        _result.setCoinsRewardedDay(_cursor.getLong(_cursorIndexOfCoinsRewardedDay));
        _result.setSeasonNumber(_cursor.getInt(_cursorIndexOfSeasonNumber));
        _result.setDay(_cursor.getInt(_cursorIndexOfDay));
        _result.setLeagueMatches(_cursor.getInt(_cursorIndexOfLeagueMatches));
        _result.setGroupsMatches(_cursor.getInt(_cursorIndexOfGroupsMatches));
        _result.setKnockoutMatches(_cursor.getInt(_cursorIndexOfKnockoutMatches));
        _result.setOldGroupsCount(_cursor.getInt(_cursorIndexOfOldGroupsCount));
        _result.setOldKnockoutCount(_cursor.getInt(_cursorIndexOfOldKnockoutCount));
        _result.setOldLeagueCount(_cursor.getInt(_cursorIndexOfOldLeagueCount));
        _result.setOldLeagueTime(_cursor.getLong(_cursorIndexOfOldLeagueTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query object are returned even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Me> readMe() {
    final String _sql = "SELECT * FROM me ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the Callable whenever the `me` table is invalidated by a write, so
    // observers see each change to the first row; the false flag runs the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"me"}, false, new Callable<Me>() {
      @Override
      public Me call() throws Exception {
        // The same bound query is reused on every rerun, which is why it is only released when the
        // Callable is finalized.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
          final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
          final int _cursorIndexOfNewCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "newCoins");
          final int _cursorIndexOfRewarded = CursorUtil.getColumnIndexOrThrow(_cursor, "rewarded");
          final int _cursorIndexOfCoinsRewardedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "coinsRewardedDay");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfLeagueMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueMatches");
          final int _cursorIndexOfGroupsMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsMatches");
          final int _cursorIndexOfKnockoutMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "knockoutMatches");
          final int _cursorIndexOfOldGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oldGroupsCount");
          final int _cursorIndexOfOldKnockoutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oldKnockoutCount");
          final int _cursorIndexOfOldLeagueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oldLeagueCount");
          final int _cursorIndexOfOldLeagueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "oldLeagueTime");
          final Me _result;
          if(_cursor.moveToFirst()) {
            _result = new Me();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _result.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
            _result.setTeam(_cursor.isNull(_cursorIndexOfTeam) ? null : _cursor.getString(_cursorIndexOfTeam));
            _result.setCoins(_cursor.getInt(_cursorIndexOfCoins));
            _result.setNewCoins(_cursor.getInt(_cursorIndexOfNewCoins));
            _result.setRewarded(_cursor.getInt(_cursorIndexOfRewarded));
            _result.setCoinsRewardedDay(_cursor.getLong(_cursorIndexOfCoinsRewardedDay));
            _result.setSeasonNumber(_cursor.getInt(_cursorIndexOfSeasonNumber));
            _result.setDay(_cursor.getInt(_cursorIndexOfDay));
            _result.setLeagueMatches(_cursor.getInt(_cursorIndexOfLeagueMatches));
            _result.setGroupsMatches(_cursor.getInt(_cursorIndexOfGroupsMatches));
            _result.setKnockoutMatches(_cursor.getInt(_cursorIndexOfKnockoutMatches));
            _result.setOldGroupsCount(_cursor.getInt(_cursorIndexOfOldGroupsCount));
            _result.setOldKnockoutCount(_cursor.getInt(_cursorIndexOfOldKnockoutCount));
            _result.setOldLeagueCount(_cursor.getInt(_cursorIndexOfOldLeagueCount));
            _result.setOldLeagueTime(_cursor.getLong(_cursorIndexOfOldLeagueTime));
          } else {
            _result = null;
          }
          // Emits null to observers while the table has no row.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to the pool once the Callable is garbage collected, since it
        // may still be needed on the next invalidation until then.
        _statement.release();
      }
    });
  }

  @Override
  public Me readById(final int id) {
    final String _sql = "SELECT * FROM me WHERE id = ?";
    // The second argument is the number of bind parameters, here the one id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to the long the bind API takes.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
      final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
      final int _cursorIndexOfNewCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "newCoins");
      final int _cursorIndexOfRewarded = CursorUtil.getColumnIndexOrThrow(_cursor, "rewarded");
      final int _cursorIndexOfCoinsRewardedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "coinsRewardedDay");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfLeagueMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueMatches");
      final int _cursorIndexOfGroupsMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsMatches");
      final int _cursorIndexOfKnockoutMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "knockoutMatches");
      final int _cursorIndexOfOldGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oldGroupsCount");
      final int _cursorIndexOfOldKnockoutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oldKnockoutCount");
      final int _cursorIndexOfOldLeagueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oldLeagueCount");
      final int _cursorIndexOfOldLeagueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "oldLeagueTime");
      final Me _result;
      if(_cursor.moveToFirst()) {
        _result = new Me();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
        _result.setTeam(_cursor.isNull(_cursorIndexOfTeam) ? null : _cursor.getString(_cursorIndexOfTeam));
        _result.setCoins(_cursor.getInt(_cursorIndexOfCoins));
        _result.setNewCoins(_cursor.getInt(_cursorIndexOfNewCoins));
        _result.setRewarded(_cursor.getInt(_cursorIndexOfRewarded));
        _result.setCoinsRewardedDay(_cursor.getLong(_cursorIndexOfCoinsRewardedDay));
        _result.setSeasonNumber(_cursor.getInt(_cursorIndexOfSeasonNumber));
        _result.setDay(_cursor.getInt(_cursorIndexOfDay));
        _result.setLeagueMatches(_cursor.getInt(_cursorIndexOfLeagueMatches));
        _result.setGroupsMatches(_cursor.getInt(_cursorIndexOfGroupsMatches));
        _result.setKnockoutMatches(_cursor.getInt(_cursorIndexOfKnockoutMatches));
        _result.setOldGroupsCount(_cursor.getInt(_cursorIndexOfOldGroupsCount));
        _result.setOldKnockoutCount(_cursor.getInt(_cursorIndexOfOldKnockoutCount));
        _result.setOldLeagueCount(_cursor.getInt(_cursorIndexOfOldLeagueCount));
        _result.setOldLeagueTime(_cursor.getLong(_cursorIndexOfOldLeagueTime));
      } else {
        // A missing id yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int readTeamId(final int id) {
    // Reads only the teamId column, so the value sits at cursor index 0.
    final String _sql = "SELECT teamId FROM me WHERE id = ?";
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
        // An unknown id returns 0, which callers cannot tell apart from a stored teamId of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void incrementCoins(final int id, final long amount, final int newAmount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementCoins.acquire();
    int _argIndex = 1;
    // amount fills the first placeholder (coins) and newAmount the second (newCoins), matching the
    // SQL order rather than the parameter order of the method.
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, newAmount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    // Binding happens before the transaction opens; only the execute step runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the compiled statement back for reuse after the transaction has ended, whether or
      // not it committed.
      __preparedStmtOfIncrementCoins.release(_stmt);
    }
  }

  @Override
  public void decrementCoins(final int amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementCoins.acquire();
    int _argIndex = 1;
    // The amount is subtracted with no lower bound, so coins can go negative.
    _stmt.bindLong(_argIndex, amount);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDecrementCoins.release(_stmt);
    }
  }

  @Override
  public int count() {
    // COUNT(id) counts rows with a non-null id; with no rows it still returns one row holding 0.
    final String _sql = "SELECT COUNT(id) FROM me";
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
  public void updateTeamName(final int name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamName.acquire();
    int _argIndex = 1;
    // The int argument is bound as the value of the team column.
    _stmt.bindLong(_argIndex, name);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTeamName.release(_stmt);
    }
  }

  @Override
  public void updateTeamId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamId.acquire();
    int _argIndex = 1;
    // The argument is the new teamId value, not a row selector; the row is fixed as id 1 in the
    // SQL.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTeamId.release(_stmt);
    }
  }

  @Override
  public void resetDay(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDay.acquire();
    int _argIndex = 1;
    // Here the argument selects the row whose day is cleared.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetDay.release(_stmt);
    }
  }

  @Override
  public void resetRewarded(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetRewarded.acquire();
    int _argIndex = 1;
    // Clears only the rewarded counter; coins and coinsRewardedDay keep their values.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetRewarded.release(_stmt);
    }
  }

  @Override
  public void incrementDay(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementDay.acquire();
    int _argIndex = 1;
    // Adds one to day on the given row; a missing id updates nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementDay.release(_stmt);
    }
  }

  @Override
  public void updateOldValues(final int groups, final int knockout, final int league, final long leagueTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOldValues.acquire();
    int _argIndex = 1;
    // Values bind in SQL order: groups, knockout, league, then leagueTime, all for the row with id
    // 1.
    _stmt.bindLong(_argIndex, groups);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, knockout);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, league);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, leagueTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOldValues.release(_stmt);
    }
  }

  @Override
  public void incrementSeason(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementSeason.acquire();
    int _argIndex = 1;
    // Adds one to seasonNumber on the given row and touches no match counts.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementSeason.release(_stmt);
    }
  }

  @Override
  public void updateGroupsMatches(final int id, final int amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupsMatches.acquire();
    int _argIndex = 1;
    // amount binds to the first placeholder and id to the second, the reverse of the argument
    // order of the method.
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupsMatches.release(_stmt);
    }
  }

  @Override
  public void updateKnockoutMatches(final int id, final int amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKnockoutMatches.acquire();
    int _argIndex = 1;
    // Same binding order as updateGroupsMatches: the new count first, the row id second.
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKnockoutMatches.release(_stmt);
    }
  }

  @Override
  public void updateLeagueMatches(final int id, final int amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLeagueMatches.acquire();
    int _argIndex = 1;
    // Overwrites leagueMatches with the given amount rather than adding to it.
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLeagueMatches.release(_stmt);
    }
  }

  @Override
  public void rewardCoins(final int id, final long day, final int amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRewardCoins.acquire();
    int _argIndex = 1;
    // The method takes (id, day, amount) but binds amount, day, id to match the SQL, e.g.
    // rewardCoins(1, d, 50) adds 50 to coins of row 1 and stores d as coinsRewardedDay.
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, day);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRewardCoins.release(_stmt);
    }
  }

  @Override
  public void updateTeam(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeam.acquire();
    int _argIndex = 1;
    // The id only selects the row; the new teamId and team values come from the team table.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTeam.release(_stmt);
    }
  }

  @Override
  public void updateCoins(final int id, final int coins, final int rewarded, final long rewardedDay) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoins.acquire();
    int _argIndex = 1;
    // Binds coins, rewarded, rewardedDay and then the row id, in the order of the SQL
    // placeholders.
    _stmt.bindLong(_argIndex, coins);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rewarded);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rewardedDay);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCoins.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every Me field maps to an SQLite integer or text
    // column directly.
    return Collections.emptyList();
  }
}
