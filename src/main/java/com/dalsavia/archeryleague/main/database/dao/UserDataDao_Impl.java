/*
 * Room data access for the user_data table. The constructor builds three statement adapters once
 * over the shared RoomDatabase, and each binds a UserData's eight fields to an INSERT, DELETE or
 * UPDATE. Each write method wraps its adapter call in its own transaction and marks it successful
 * only after the adapter returns, so an exception rolls the write back. read() instead returns
 * LiveData that re-queries the lowest-id row whenever the invalidation tracker reports a change to
 * user_data.
 */
package com.dalsavia.archeryleague.main.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsavia.archeryleague.main.model.UserData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDataDao_Impl implements UserDataDao {
  // Shared database handle: every adapter and query here runs against it, and it owns the
  // transactions the write methods open.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;

  private final EntityDeletionOrUpdateAdapter<UserData> __deletionAdapterOfUserData;

  private final EntityDeletionOrUpdateAdapter<UserData> __updateAdapterOfUserData;

  public UserDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 is bound, but nullif turns it into NULL, so a new row can take its key from the
    // table instead of a literal 0; OR ABORT makes a constraint conflict fail the statement with
    // an exception.
    this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `user_data` (`id`,`ident`,`userId`,`name`,`money`,`coins`,`status`,`mode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdent());
        stmt.bindLong(3, value.getUserId());
        // Nullable text columns are bound as SQL NULL rather than passing null to bindString.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindDouble(5, value.getMoney());
        stmt.bindLong(6, value.getCoins());
        stmt.bindLong(7, value.getStatus());
        if (value.getMode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMode());
        }
      }
    };
    // Deletion matches rows by id only, so every other field of the passed object is ignored.
    this.__deletionAdapterOfUserData = new EntityDeletionOrUpdateAdapter<UserData>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `user_data` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Placeholders 1 to 8 set every column, and placeholder 9 repeats the id for the WHERE clause,
    // so the row whose id equals the object's id is overwritten, id included.
    this.__updateAdapterOfUserData = new EntityDeletionOrUpdateAdapter<UserData>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `user_data` SET `id` = ?,`ident` = ?,`userId` = ?,`name` = ?,`money` = ?,`coins` = ?,`status` = ?,`mode` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdent());
        stmt.bindLong(3, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindDouble(5, value.getMoney());
        stmt.bindLong(6, value.getCoins());
        stmt.bindLong(7, value.getStatus());
        if (value.getMode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMode());
        }
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public long insert(final UserData userData) {
    // Rejects calls made while a suspending transaction is open on the database, then runs the
    // insert in a blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; a conflict throws before
      // setTransactionSuccessful, so endTransaction rolls back.
      final long _result = __insertionAdapterOfUserData.insertAndReturnId(userData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserData... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction, so if any insert aborts, none of the rows is kept.
      __insertionAdapterOfUserData.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserData userData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A DELETE that matches no row is not an error in SQL, so an unknown id leaves the table
      // unchanged and the transaction still commits.
      __deletionAdapterOfUserData.handle(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserData... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per element inside the single transaction, so the batch is applied
      // all or nothing.
      __updateAdapterOfUserData.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<UserData> read() {
    // Picks the row with the smallest id; with an empty table the callable yields null.
    final String _sql = "SELECT * FROM user_data ORDER BY id LIMIT 1";
    // The statement is acquired once, with no bind arguments, and reused for every re-query of the
    // LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing user_data makes the LiveData re-run call() after committed writes to that table,
    // including those from the methods above; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_data"}, false, new Callable<UserData>() {
      @Override
      public UserData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name, so the column order of SELECT * does not matter;
          // a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final UserData _result;
          // moveToFirst fails only for an empty result, which maps to null rather than to a
          // default UserData.
          if(_cursor.moveToFirst()) {
            _result = new UserData();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            _result.setMoney(_cursor.getFloat(_cursorIndexOfMoney));
            _result.setCoins(_cursor.getInt(_cursorIndexOfCoins));
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            _result.setMode(_tmpMode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement can only be given back when the callable is finalized, because
        // every LiveData refresh reuses it.
        _statement.release();
      }
    });
  }

  // Reports that this DAO relies on no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
