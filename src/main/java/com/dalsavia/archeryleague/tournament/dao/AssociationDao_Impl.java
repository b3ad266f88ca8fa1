/*
 * Stores Association objects in the association table through Room. The constructor prepares an
 * insertion adapter whose SQL lists eight columns, and insert binds one entity into it inside a
 * transaction and returns the row id. The bind indexes follow the column list order, so a new
 * column means changing the SQL and the bind method together.
 */
package com.dalsavia.archeryleague.tournament.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsavia.archeryleague.tournament.model.Association;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssociationDao_Impl implements AssociationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Association> __insertionAdapterOfAssociation;

  public AssociationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssociation = new EntityInsertionAdapter<Association>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) in the fifth position sends an id of 0 as NULL, so an integer primary key
        // gets a fresh value. OR ABORT makes a nonzero id that already exists throw instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `association` (`color`,`logo`,`sport`,`mode`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Association value) {
        if (value.getColor() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getColor());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogo());
        }
        stmt.bindLong(3, value.getSport());
        if (value.getMode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMode());
        }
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
  }

  @Override
  public long insert(final Association association) {
    // The transaction commits only when insertAndReturnId returns; if it throws, endTransaction in
    // finally rolls back and the exception reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAssociation.insertAndReturnId(association);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
