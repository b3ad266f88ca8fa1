/*
 * Writes Country objects to the country table through Room. The constructor builds an insertion
 * adapter for ten columns, and insert binds one Country and runs it in its own transaction,
 * returning the row id the row ends up with. The association id and name are copied from the
 * entity into plain columns, with no check here against any association row.
 */
package com.dalsavia.archeryleague.tournament.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsavia.archeryleague.tournament.model.Country;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      protected String createQuery() {
        // The seventh placeholder, id, is wrapped in nullif(?, 0), so a Country with id 0 is
        // inserted with a NULL key. OR ABORT turns a clash with an existing id into an exception.
        return "INSERT OR ABORT INTO `country` (`color`,`flag`,`logo`,`rating`,`associationId`,`associationName`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Country value) {
        if (value.getColor() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getColor());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFlag());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogo());
        }
        // rating is bound as a double, the only floating-point column here; the other fields are
        // bound as long, or as text with NULL for a missing string.
        stmt.bindDouble(4, value.getRating());
        stmt.bindLong(5, value.getAssociationId());
        if (value.getAssociationName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssociationName());
        }
        stmt.bindLong(7, value.getId());
        stmt.bindLong(8, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        stmt.bindLong(10, value.getStatus());
      }
    };
  }

  @Override
  public long insert(final Country country) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCountry.insertAndReturnId(country);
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
