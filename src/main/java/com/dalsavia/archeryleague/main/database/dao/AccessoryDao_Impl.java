/*
 * Implements AccessoryDao on top of Room. Three statement adapters, built once in the constructor,
 * bind an Accessory's thirteen columns, or just its id, to prepared SQL. Each write method runs
 * its adapter inside a transaction that is ended in finally, so a failure rolls the work back.
 * Inserts and updates use OR ABORT, so a constraint conflict stops the statement with an
 * exception. read returns LiveData backed by the invalidation tracker, so the query reruns when
 * the accessory table changes and yields the lowest-id row, or null for an empty table.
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

import com.dalsavia.archeryleague.main.model.Accessory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessoryDao_Impl implements AccessoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Accessory> __insertionAdapterOfAccessory;

  private final EntityDeletionOrUpdateAdapter<Accessory> __deletionAdapterOfAccessory;

  private final EntityDeletionOrUpdateAdapter<Accessory> __updateAdapterOfAccessory;

  public AccessoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessory = new EntityInsertionAdapter<Accessory>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new rowid. For example,
        // an Accessory with id 0 inserted after ids 1 and 2 gets 3, while a nonzero id is kept and
        // aborts if that id is already taken.
        return "INSERT OR ABORT INTO `accessory` (`id`,`ident`,`referenceId`,`name`,`type`,`model`,`modelName`,`mode`,`count`,`max`,`state`,`repair`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Accessory value) {
        // Bind positions follow the column list: 1 is id and 13 is status.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdent());
        stmt.bindLong(3, value.getReferenceId());
        // Strings need bindNull when absent; name, modelName and mode are the only columns given a
        // null check.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getModel());
        if (value.getModelName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelName());
        }
        if (value.getMode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMode());
        }
        stmt.bindLong(9, value.getCount());
        stmt.bindLong(10, value.getMax());
        stmt.bindLong(11, value.getState());
        // repair is bound as a double, but read maps it back with getFloat.
        stmt.bindDouble(12, value.getRepair());
        stmt.bindLong(13, value.getStatus());
      }
    };
    this.__deletionAdapterOfAccessory = new EntityDeletionOrUpdateAdapter<Accessory>(__db) {
      @Override
      protected String createQuery() {
        // Matches on the primary key alone, so the other fields of the passed Accessory do not
        // affect which row is deleted.
        return "DELETE FROM `accessory` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Accessory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAccessory = new EntityDeletionOrUpdateAdapter<Accessory>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column, including id, and finds the row through parameter 14.
        return "UPDATE OR ABORT `accessory` SET `id` = ?,`ident` = ?,`referenceId` = ?,`name` = ?,`type` = ?,`model` = ?,`modelName` = ?,`mode` = ?,`count` = ?,`max` = ?,`state` = ?,`repair` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Accessory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdent());
        stmt.bindLong(3, value.getReferenceId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getModel());
        if (value.getModelName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelName());
        }
        if (value.getMode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMode());
        }
        stmt.bindLong(9, value.getCount());
        stmt.bindLong(10, value.getMax());
        stmt.bindLong(11, value.getState());
        stmt.bindDouble(12, value.getRepair());
        stmt.bindLong(13, value.getStatus());
        // The WHERE id comes from the same getter as the new id, so the id never changes through
        // this update. If no row has that id, nothing is updated and no error is raised.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public long insert(final Accessory accessory) {
    // Throws if called from within a suspending transaction, which these blocking methods cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, which is the generated id when the accessory's id was 0.
      long _result = __insertionAdapterOfAccessory.insertAndReturnId(accessory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Accessory... accessories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch runs in one transaction, so a single conflict aborts and rolls back every
      // insert in it.
      __insertionAdapterOfAccessory.insert(accessories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Accessory accessory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccessory.handle(accessory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Accessory... accessories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch update is all-or-nothing in the same way.
      __updateAdapterOfAccessory.handleMultiple(accessories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Accessory> read() {
    final String _sql = "SELECT * FROM accessory ORDER BY id LIMIT 1";
    // Has no bind arguments. The statement is reused on each rerun and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction, and the table name list tells the tracker which
    // changes trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accessory"}, false, new Callable<Accessory>() {
      @Override
      public Accessory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the table's column order does not
          // matter, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "repair");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Accessory _result;
          // LIMIT 1 leaves at most one row; with none, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = new Accessory();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setIdent(_cursor.getInt(_cursorIndexOfIdent));
            _result.setReferenceId(_cursor.getInt(_cursorIndexOfReferenceId));
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.setName(null);
            } else {
              _result.setName(_cursor.getString(_cursorIndexOfName));
            }
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setModel(_cursor.getInt(_cursorIndexOfModel));
            if (_cursor.isNull(_cursorIndexOfModelName)) {
              _result.setModelName(null);
            } else {
              _result.setModelName(_cursor.getString(_cursorIndexOfModelName));
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _result.setMode(null);
            } else {
              _result.setMode(_cursor.getString(_cursorIndexOfMode));
            }
            _result.setCount(_cursor.getInt(_cursorIndexOfCount));
            _result.setMax(_cursor.getInt(_cursorIndexOfMax));
            _result.setState(_cursor.getInt(_cursorIndexOfState));
            _result.setRepair(_cursor.getFloat(_cursorIndexOfRepair));
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally even if a getter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Needs no type converters because every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
