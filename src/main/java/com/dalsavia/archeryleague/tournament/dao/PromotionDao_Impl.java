/*
 * Stores and reads Promotion rows in the `promotion` table of a Room database, and rewrites some
 * of their columns from the `tournament` table. The constructor prepares an insert adapter, delete
 * and update adapters keyed on `id`, and a set of shared SQL statements that the write methods
 * acquire, bind, run inside a transaction and release. Read methods bind arguments into a pooled
 * RoomSQLiteQuery, copy each cursor row column by column into a new Promotion, and close the
 * cursor and release the query in `finally`. Call order matters for the tournament lookups:
 * `updateReferenceIds` turns `referenceId` from a tournament `ident` into a tournament `id`, and
 * only after that can the name refreshes that match on `tournament.id` find the right rows.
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

import com.dalsavia.archeryleague.tournament.model.Promotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every public write wraps its SQL in beginTransaction/setTransactionSuccessful/endTransaction. An
 * exception thrown before setTransactionSuccessful makes endTransaction roll the whole call back,
 * so a batch insert or update either fully lands or leaves the table as it was.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionDao_Impl implements PromotionDao {
  // The database every adapter, shared statement and query below runs against; it also supplies
  // the invalidation tracker that drives `readBySeason`.
  private final RoomDatabase __db;

  // Writes all 17 columns of a Promotion in one INSERT. `insert(...)` reuses it for each element
  // of a batch.
  private final EntityInsertionAdapter<Promotion> __insertionAdapterOfPromotion;

  // Deletes by primary key only, so a Promotion passed to `delete` needs nothing but a correct
  // `id`.
  private final EntityDeletionOrUpdateAdapter<Promotion> __deletionAdapterOfPromotion;

  // Rewrites every column of the row whose `id` matches the object's `id`.
  private final EntityDeletionOrUpdateAdapter<Promotion> __updateAdapterOfPromotion;

  // Each SharedSQLiteStatement compiles its SQL lazily and lends it out through acquire(). The
  // method that acquires it must call release() afterwards, which every caller here does in an
  // outer `finally`, so the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySeasonId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSeason;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReferenceIds;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReferenceNames;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTournamentName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReferenceName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTournamentsNames;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReferenceTournamentsNames;

  public PromotionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotion = new EntityInsertionAdapter<Promotion>(__db) {
      @Override
      protected String createQuery() {
        // The order of the column list fixes the bind positions 1 to 17 used in `bind` below.
        // `nullif(?, 0)` turns an id of 0 into NULL: a Promotion with id 5 is stored with id 5,
        // but one whose id is still 0 gets NULL in `id`. OR ABORT makes a constraint conflict
        // throw, and the surrounding transaction in `insert` then rolls back the whole batch.
        return "INSERT OR ABORT INTO `promotion` (`type`,`tournamentId`,`tournamentName`,`season`,`seasonId`,`phase`,`phaseId`,`color`,`reference`,`referenceId`,`referenceName`,`position`,`groupa`,`id`,`ident`,`name`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Promotion value) {
        // Integer fields are bound directly. Each nullable String field is tested first because
        // bindString does not accept null; a null value is written as SQL NULL instead.
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getTournamentId());
        if (value.getTournamentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTournamentName());
        }
        stmt.bindLong(4, value.getSeason());
        stmt.bindLong(5, value.getSeasonId());
        stmt.bindLong(6, value.getPhase());
        stmt.bindLong(7, value.getPhaseId());
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getReference() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReference());
        }
        stmt.bindLong(10, value.getReferenceId());
        if (value.getReferenceName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReferenceName());
        }
        stmt.bindLong(12, value.getPosition());
        if (value.getGroupa() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGroupa());
        }
        // This is the value that `nullif(?, 0)` in the query inspects, so binding 0 here results
        // in NULL, not 0.
        stmt.bindLong(14, value.getId());
        stmt.bindLong(15, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getName());
        }
        stmt.bindLong(17, value.getStatus());
      }
    };
    this.__deletionAdapterOfPromotion = new EntityDeletionOrUpdateAdapter<Promotion>(__db) {
      @Override
      protected String createQuery() {
        // Only `id` decides which row goes; if no row has that id, nothing is deleted and no error
        // is raised.
        return "DELETE FROM `promotion` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Promotion value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPromotion = new EntityDeletionOrUpdateAdapter<Promotion>(__db) {
      @Override
      protected String createQuery() {
        // The SET list repeats the insert column order, so positions 1 to 17 bind exactly as in
        // the insert adapter, and position 18 is the WHERE key. Unlike the insert, `id` is bound
        // as is, with no nullif.
        return "UPDATE OR ABORT `promotion` SET `type` = ?,`tournamentId` = ?,`tournamentName` = ?,`season` = ?,`seasonId` = ?,`phase` = ?,`phaseId` = ?,`color` = ?,`reference` = ?,`referenceId` = ?,`referenceName` = ?,`position` = ?,`groupa` = ?,`id` = ?,`ident` = ?,`name` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Promotion value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getTournamentId());
        if (value.getTournamentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTournamentName());
        }
        stmt.bindLong(4, value.getSeason());
        stmt.bindLong(5, value.getSeasonId());
        stmt.bindLong(6, value.getPhase());
        stmt.bindLong(7, value.getPhaseId());
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getReference() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReference());
        }
        stmt.bindLong(10, value.getReferenceId());
        if (value.getReferenceName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReferenceName());
        }
        stmt.bindLong(12, value.getPosition());
        if (value.getGroupa() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGroupa());
        }
        stmt.bindLong(14, value.getId());
        stmt.bindLong(15, value.getIdent());
        if (value.getName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getName());
        }
        stmt.bindLong(17, value.getStatus());
        // Both position 14 and the WHERE key come from getId(), so the row keeps its id. A
        // Promotion whose id matches no row updates nothing and raises no error.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBySeasonId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every promotion of one season in a single statement; `deleteBySeasonId` binds
        // the season id at position 1.
        final String _query = "DELETE FROM promotion WHERE seasonId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSeason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement has no WHERE clause, so the single bound value is written into `season`
        // on every row of the table.
        final String _query = "UPDATE promotion SET season = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReferenceIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A correlated subquery, run once per row: it finds the tournament whose `ident` equals
        // the row's current `referenceId` and stores that tournament's `id`. For example, a row
        // with referenceId 12 and a tournament with ident 12 and id 3 ends with referenceId 3. A
        // row with no matching tournament gets the subquery's NULL result.
        final String _query = "UPDATE promotion SET referenceId = (SELECT id FROM tournament WHERE tournament.ident = promotion.referenceId)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReferenceNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Copies each row's referenced tournament name by matching `tournament.id` to
        // `referenceId`; it only gives the intended names once `referenceId` holds tournament ids,
        // that is, after `updateReferenceIds`. The SQL matches the statement used by
        // `updateReferenceTournamentsNames`.
        final String _query = "UPDATE promotion SET referenceName = (SELECT name FROM tournament WHERE tournament.id = promotion.referenceId)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTournamentName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 is the new name and position 2 the tournament id; every row with that
        // `tournamentId` gets the name.
        final String _query = "UPDATE promotion SET tournamentName = ? WHERE tournamentId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReferenceName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on `referenceId`, so the id passed in is compared with the referenced
        // tournament, not with the row's own `tournamentId`.
        final String _query = "UPDATE promotion SET referenceName = ? WHERE referenceId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTournamentsNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Refreshes `tournamentName` on every row from the tournament whose `id` equals the row's
        // `tournamentId`. Rows with no such tournament get the subquery's NULL.
        final String _query = "UPDATE promotion SET tournamentName = (SELECT name FROM tournament WHERE id = promotion.tournamentId)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReferenceTournamentsNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE promotion SET referenceName = (SELECT name FROM tournament WHERE id = promotion.referenceId)";
        // Uses the same lookup as the `updateReferenceNames` statement: `referenceName` is taken
        // from the tournament whose `id` equals `referenceId`.
        return _query;
      }
    };
  }

  // The whole array is inserted in one transaction. If any element fails, for example through an
  // OR ABORT conflict, none of the elements stay in the table.
  @Override
  public void insert(final Promotion... promotions) {
    // Room's check that this blocking call is not made while a suspending transaction is active on
    // the database. The same guard opens every blocking method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotion.insert(promotions);
      // Marks the transaction for commit. It is reached only if every insert returned normally;
      // otherwise endTransaction in `finally` rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the varargs form, but it takes a List; the adapter walks it in iteration order within
  // one transaction.
  @Override
  public void insert(final List<Promotion> promotions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotion.insert(promotions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the id-keyed DELETE inside its own transaction; the row count returned by handle() is
  // discarded.
  @Override
  public void delete(final Promotion promotion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromotion.handle(promotion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the id-keyed UPDATE to each element in one transaction. Elements whose id matches no
  // row are skipped without error.
  @Override
  public void update(final Promotion... promotions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromotion.handleMultiple(promotions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every promotion whose `seasonId` equals the argument. Calling it with an id that has
  // no rows does nothing.
  @Override
  public void deleteBySeasonId(final long seasonId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound to the shared statement before the transaction starts. The outer
    // `finally` returns the statement to its pool even if the inner transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySeasonId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, seasonId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of affected rows; this method does not use it.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBySeasonId.release(_stmt);
    }
  }

  // The int is widened to long for binding. Because the SQL has no WHERE clause, every promotion
  // row receives this season number.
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

  // Converts each `referenceId` from a tournament `ident` to a tournament `id`. Run it before
  // `updateReferenceNames` or `updateReferenceTournamentsNames`, since both match on
  // `tournament.id`. Running it twice would look up the ids a second time as if they were idents.
  @Override
  public void updateReferenceIds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReferenceIds.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateReferenceIds.release(_stmt);
    }
  }

  // Refreshes `referenceName` on all rows from the tournament table, keyed on `referenceId` as a
  // tournament id.
  @Override
  public void updateReferenceNames() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReferenceNames.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateReferenceNames.release(_stmt);
    }
  }

  // For example, updateTournamentName(7, "Spring Open") sets tournamentName to "Spring Open" on
  // each row with tournamentId 7. A null name clears that column for those rows instead of being
  // rejected.
  @Override
  public void updateTournamentName(final int tournamentId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTournamentName.acquire();
    int _argIndex = 1;
    // A null name must go through bindNull, because bindString does not accept null.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // The index is set to 2 explicitly to match the second `?` in `tournamentId =?`.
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

  // Despite the parameter name, the value is compared with `referenceId`, so this renames the
  // referenced tournament on rows that point to it. Null clears the column.
  @Override
  public void updateReferenceName(final int tournamentId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReferenceName.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfUpdateReferenceName.release(_stmt);
    }
  }

  // Recomputes `tournamentName` for every row in one statement, using the current `tournament`
  // table; it takes no arguments and binds nothing.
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

  // Recomputes `referenceName` for every row from `tournament.id = referenceId`. It only yields
  // the intended names once `updateReferenceIds` has already converted the ids.
  @Override
  public void updateReferenceTournamentsNames() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReferenceTournamentsNames.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateReferenceTournamentsNames.release(_stmt);
    }
  }

  // Returns every promotion in the table in the order SQLite yields them, with no ORDER BY. An
  // empty table gives an empty list, never null.
  @Override
  public List<Promotion> readAll() {
    final String _sql = "SELECT * FROM promotion";
    // Takes a pooled query object with zero arguments; it must be released after use, which the
    // `finally` below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the result does not depend
      // on how the table orders its columns. A missing column throws before any row is read.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
      final int _cursorIndexOfReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceName");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized to the row count up front, so adding rows does not make it grow.
      final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Promotion _item;
        _item = new Promotion();
        // Numeric columns are read with getInt, so every numeric Promotion field is filled as an
        // int.
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        final String _tmpTournamentName;
        // Each text column is checked with isNull first so that SQL NULL becomes a Java null
        // rather than whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfTournamentName)) {
          _tmpTournamentName = null;
        } else {
          _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
        }
        _item.setTournamentName(_tmpTournamentName);
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.setReference(_tmpReference);
        _item.setReferenceId(_cursor.getInt(_cursorIndexOfReferenceId));
        final String _tmpReferenceName;
        if (_cursor.isNull(_cursorIndexOfReferenceName)) {
          _tmpReferenceName = null;
        } else {
          _tmpReferenceName = _cursor.getString(_cursorIndexOfReferenceName);
        }
        _item.setReferenceName(_tmpReferenceName);
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        final String _tmpGroupa;
        if (_cursor.isNull(_cursorIndexOfGroupa)) {
          _tmpGroupa = null;
        } else {
          _tmpGroupa = _cursor.getString(_cursorIndexOfGroupa);
        }
        _item.setGroupa(_tmpGroupa);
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
      // The cursor is closed before the query goes back to the pool. Both steps run even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the promotion with this id, or null when none exists. For example, readById(42) on a
  // table without id 42 returns null.
  @Override
  public Promotion readById(final long id) {
    // LIMIT 1 stops SQLite after the first match. Because `id` is the key the delete and update
    // adapters use, at most one row is expected anyway.
    final String _sql = "SELECT * FROM promotion WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
      final int _cursorIndexOfReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceName");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Promotion _result;
      // moveToFirst is false only when no row matched, which is the only path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new Promotion();
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        final String _tmpTournamentName;
        if (_cursor.isNull(_cursorIndexOfTournamentName)) {
          _tmpTournamentName = null;
        } else {
          _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
        }
        _result.setTournamentName(_tmpTournamentName);
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _result.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _result.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _result.setReference(_tmpReference);
        _result.setReferenceId(_cursor.getInt(_cursorIndexOfReferenceId));
        final String _tmpReferenceName;
        if (_cursor.isNull(_cursorIndexOfReferenceName)) {
          _tmpReferenceName = null;
        } else {
          _tmpReferenceName = _cursor.getString(_cursorIndexOfReferenceName);
        }
        _result.setReferenceName(_tmpReferenceName);
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        final String _tmpGroupa;
        if (_cursor.isNull(_cursorIndexOfGroupa)) {
          _tmpGroupa = null;
        } else {
          _tmpGroupa = _cursor.getString(_cursorIndexOfGroupa);
        }
        _result.setGroupa(_tmpGroupa);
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

  // Returns LiveData that re-runs the query whenever the `promotion` table is invalidated, for
  // example after any insert, delete or update method of this class commits.
  @Override
  public LiveData<List<Promotion>> readBySeason(final long seasonId) {
    final String _sql = "SELECT * FROM promotion WHERE seasonId = ?";
    // The query is bound once here and reused by every re-run of the callable below, so it cannot
    // be released when the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    // Only `promotion` is observed: a change that touches just the `tournament` table does not
    // refresh the list, but the bulk name updates write `promotion` and so do. The `false` flag
    // runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"promotion"}, false, new Callable<List<Promotion>>() {
      @Override
      public List<Promotion> call() throws Exception {
        // Each re-run opens a new cursor and closes it in `finally`. The bound query itself stays
        // alive across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceName");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Rows are copied exactly as in `readAll`; an empty season yields an empty list, not
          // null.
          final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Promotion _item;
            _item = new Promotion();
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
            final String _tmpTournamentName;
            if (_cursor.isNull(_cursorIndexOfTournamentName)) {
              _tmpTournamentName = null;
            } else {
              _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
            }
            _item.setTournamentName(_tmpTournamentName);
            _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
            _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
            _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
            _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            _item.setColor(_tmpColor);
            final String _tmpReference;
            if (_cursor.isNull(_cursorIndexOfReference)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            _item.setReference(_tmpReference);
            _item.setReferenceId(_cursor.getInt(_cursorIndexOfReferenceId));
            final String _tmpReferenceName;
            if (_cursor.isNull(_cursorIndexOfReferenceName)) {
              _tmpReferenceName = null;
            } else {
              _tmpReferenceName = _cursor.getString(_cursorIndexOfReferenceName);
            }
            _item.setReferenceName(_tmpReferenceName);
            _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            final String _tmpGroupa;
            if (_cursor.isNull(_cursorIndexOfGroupa)) {
              _tmpGroupa = null;
            } else {
              _tmpGroupa = _cursor.getString(_cursorIndexOfGroupa);
            }
            _item.setGroupa(_tmpGroupa);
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
        }
      }

      // Releases the shared query only when the callable object is finalized, that is, once the
      // LiveData no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The same season filter as `readBySeason`, but as a one-shot blocking read on the calling
  // thread; it returns a plain list and does not track later changes.
  @Override
  public List<Promotion> readForSeason(final long seasonId) {
    final String _sql = "SELECT * FROM promotion WHERE seasonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at position 1. A season with no promotions returns an empty list.
    _statement.bindLong(_argIndex, seasonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
      final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfPhaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
      final int _cursorIndexOfReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceName");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfGroupa = CursorUtil.getColumnIndexOrThrow(_cursor, "groupa");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Promotion _item;
        _item = new Promotion();
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setTournamentId(_cursor.getInt(_cursorIndexOfTournamentId));
        final String _tmpTournamentName;
        if (_cursor.isNull(_cursorIndexOfTournamentName)) {
          _tmpTournamentName = null;
        } else {
          _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
        }
        _item.setTournamentName(_tmpTournamentName);
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setSeasonId(_cursor.getInt(_cursorIndexOfSeasonId));
        _item.setPhase(_cursor.getInt(_cursorIndexOfPhase));
        _item.setPhaseId(_cursor.getInt(_cursorIndexOfPhaseId));
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.setReference(_tmpReference);
        _item.setReferenceId(_cursor.getInt(_cursorIndexOfReferenceId));
        final String _tmpReferenceName;
        if (_cursor.isNull(_cursorIndexOfReferenceName)) {
          _tmpReferenceName = null;
        } else {
          _tmpReferenceName = _cursor.getString(_cursorIndexOfReferenceName);
        }
        _item.setReferenceName(_tmpReferenceName);
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        final String _tmpGroupa;
        if (_cursor.isNull(_cursorIndexOfGroupa)) {
          _tmpGroupa = null;
        } else {
          _tmpGroupa = _cursor.getString(_cursorIndexOfGroupa);
        }
        _item.setGroupa(_tmpGroupa);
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

  // Returns the total number of promotion rows.
  @Override
  public int count() {
    // COUNT(*) always produces exactly one row, so the zero fallback below is reached only if the
    // cursor has no row at all.
    final String _sql = "SELECT COUNT(*) FROM promotion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count sits in column 0 of that single row and is read as an int.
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

  // Reports an empty list of type converters; every Promotion column here is bound and read as a
  // plain integer or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
