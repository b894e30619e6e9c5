/*
 * Runs QwotableDao's queries against a RoomDatabase. Each write runs inside a transaction that is
 * marked successful only after the statement completes, so an exception rolls it back. Inserts and
 * entity updates go through Room adapters that bind entity fields to SQL, while the favourite
 * toggles reuse shared prepared statements. Every read goes through one of two helpers that map
 * cursor rows to DBQwotable or OwnQwotable and then close the cursor and release the query, even
 * on failure.
 */
package com.ralrarex.quotesAltDesign.data.local;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ralrarex.quotesAltDesign.data.local.model.DBQwotable;
import com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable;
import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of QwotableDao, kept as source (no annotation processor runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QwotableDao_Impl implements QwotableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBQwotable> __insertionAdapterOfDBQwotable;

  private final EntityInsertionAdapter<OwnQwotable> __insertionAdapterOfOwnQwotable;

  private final EntityDeletionOrUpdateAdapter<OwnQwotable> __deletionAdapterOfOwnQwotable;

  private final EntityDeletionOrUpdateAdapter<OwnQwotable> __updateAdapterOfOwnQwotable;

  // A shared statement holds one compiled statement that Room hands out through acquire and takes
  // back through release, so repeated favourite toggles avoid recompiling the SQL.
  private final SharedSQLiteStatement __preparedStmtOfSetDBQwotableFavorite;

  private final SharedSQLiteStatement __preparedStmtOfSetOwnQwotableFavorite;

  public QwotableDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBQwotable = new EntityInsertionAdapter<DBQwotable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged. OR IGNORE skips a
        // conflicting row without failing the rest of the batch.
        return "INSERT OR IGNORE INTO `DBQwotable` (`id`,`quote`,`author`,`source`,`language`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBQwotable entity) {
        // Bind positions follow the column order in createQuery, and the boolean is stored as 1 or
        // 0.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getQuote());
        statement.bindString(3, entity.getAuthor());
        statement.bindString(4, entity.getSource());
        statement.bindString(5, entity.getLanguage());
        statement.bindLong(6, entity.isFavorite() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfOwnQwotable = new EntityInsertionAdapter<OwnQwotable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a conflicting row throw, and insertOwnQwotable lets that exception
        // propagate after rolling back.
        return "INSERT OR ABORT INTO `OwnQwotable` (`id`,`quote`,`author`,`source`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OwnQwotable entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getQuote());
        statement.bindString(3, entity.getAuthor());
        statement.bindString(4, entity.getSource());
        statement.bindLong(5, entity.isFavorite() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfOwnQwotable = new EntityDeletionOrUpdateAdapter<OwnQwotable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound, so the entity's other fields play no part in which row is deleted.
        return "DELETE FROM `OwnQwotable` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OwnQwotable entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfOwnQwotable = new EntityDeletionOrUpdateAdapter<OwnQwotable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound twice, as the new value at position 1 and in the WHERE clause at
        // position 6, so the row keeps its key; for id 7, both positions get 7.
        return "UPDATE OR ABORT `OwnQwotable` SET `id` = ?,`quote` = ?,`author` = ?,`source` = ?,`isFavorite` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OwnQwotable entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getQuote());
        statement.bindString(3, entity.getAuthor());
        statement.bindString(4, entity.getSource());
        statement.bindLong(5, entity.isFavorite() ? 1 : 0);
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfSetDBQwotableFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE DBQwotable SET isFavorite = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfSetOwnQwotableFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OwnQwotable SET isFavorite = ? WHERE id = ?";
      }
    };
  }

  @Override
  public void insertDBQwotables(final List<DBQwotable> qwotables) {
    // Room's guard against calling this blocking method from a suspending-transaction context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. OR IGNORE skips a duplicate, but any other exception
      // leaves the transaction unmarked, and every row of the batch is rolled back.
      __insertionAdapterOfDBQwotable.insert(qwotables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOwnQwotable(final OwnQwotable qwotable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. A conflict throws here, so setTransactionSuccessful is skipped and
      // nothing is kept.
      final long _result = __insertionAdapterOfOwnQwotable.insertAndReturnId(qwotable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteOwnQwotable(final OwnQwotable qwotable) {
    return handle(__deletionAdapterOfOwnQwotable, qwotable);
  }

  @Override
  public int updateOwnQwotable(final OwnQwotable qwotable) {
    return handle(__updateAdapterOfOwnQwotable, qwotable);
  }

  // Shared by delete and update. It returns the number of rows the adapter touched, which is 0
  // when no row has the entity's id.
  private int handle(final EntityDeletionOrUpdateAdapter<OwnQwotable> adapter,
      final OwnQwotable qwotable) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += adapter.handle(qwotable);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int setDBQwotableFavorite(final int id, final boolean isFavorite) {
    return setFavorite(__preparedStmtOfSetDBQwotableFavorite, id, isFavorite);
  }

  @Override
  public int setOwnQwotableFavorite(final int id, final boolean isFavorite) {
    return setFavorite(__preparedStmtOfSetOwnQwotableFavorite, id, isFavorite);
  }

  // The statement is acquired and bound before the transaction and released in the outer finally,
  // so it returns to the shared slot even if the update throws. Example: id 5 with true binds 1
  // and 5, and the call returns 1 if row 5 exists, else 0.
  private int setFavorite(final SharedSQLiteStatement prepared, final int id,
      final boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = prepared.acquire();
    _stmt.bindLong(1, isFavorite ? 1 : 0);
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      prepared.release(_stmt);
    }
  }

  @Override
  public List<DBQwotable> getDBQwotablesByLanguage(final String language) {
    // The second argument is the number of placeholders; queryDBQwotables releases the pooled
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DBQwotable WHERE language = ?", 1);
    _statement.bindString(1, language);
    return queryDBQwotables(_statement);
  }

  @Override
  public List<DBQwotable> getFavoriteDBQwotables() {
    return queryDBQwotables(RoomSQLiteQuery.acquire("SELECT * FROM DBQwotable WHERE isFavorite = 1", 0));
  }

  @Override
  public DBQwotable getRandomDBQwotable() {
    // LIMIT 1 yields zero or one rows, so an empty table gives null.
    final List<DBQwotable> _list = queryDBQwotables(RoomSQLiteQuery.acquire("SELECT * FROM DBQwotable ORDER BY RANDOM() LIMIT 1", 0));
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<OwnQwotable> getOwnQwotables() {
    return queryOwnQwotables(RoomSQLiteQuery.acquire("SELECT * FROM OwnQwotable", 0));
  }

  @Override
  public List<OwnQwotable> getFavoriteOwnQwotables() {
    return queryOwnQwotables(RoomSQLiteQuery.acquire("SELECT * FROM OwnQwotable WHERE isFavorite = 1", 0));
  }

  @Override
  public OwnQwotable getRandomOwnQwotable() {
    final List<OwnQwotable> _list = queryOwnQwotables(RoomSQLiteQuery.acquire("SELECT * FROM OwnQwotable ORDER BY RANDOM() LIMIT 1", 0));
    return _list.isEmpty() ? null : _list.get(0);
  }

  private List<DBQwotable> queryDBQwotables(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "quote");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      // The list is pre-sized to the row count; an empty result gives an empty list, never null.
      final List<DBQwotable> _result = new ArrayList<DBQwotable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // SQLite has no boolean type, so isFavorite is read as an int and any non-zero value means
        // true.
        _result.add(new DBQwotable(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfQuote),
            _cursor.getString(_cursorIndexOfAuthor), _cursor.getString(_cursorIndexOfSource),
            _cursor.getString(_cursorIndexOfLanguage), _cursor.getInt(_cursorIndexOfIsFavorite) != 0));
      }
      return _result;
    } finally {
      // Runs on success and on exception alike, so the cursor is closed and the pooled query
      // returned to Room in both cases; the statement must not be used after this call.
      _cursor.close();
      _statement.release();
    }
  }

  // Applies the same mapping as queryDBQwotables to the OwnQwotable columns, which have no
  // language.
  private List<OwnQwotable> queryOwnQwotables(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "quote");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final List<OwnQwotable> _result = new ArrayList<OwnQwotable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new OwnQwotable(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfQuote),
            _cursor.getString(_cursorIndexOfAuthor), _cursor.getString(_cursorIndexOfSource),
            _cursor.getInt(_cursorIndexOfIsFavorite) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because none of these queries needs a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
