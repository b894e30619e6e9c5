/*
 * Opens the app's SQLite database through Room: it creates and checks the two quote tables, tracks
 * changes to them, and hands out one DAO per database instance. createOpenHelper wires a
 * RoomOpenHelper delegate whose hooks build the schema on first open, compare the live schema with
 * the expected one, and on open store the database and start the invalidation tracker before user
 * callbacks run. clearAllTables empties both tables in one transaction, and qwotableDao lazily
 * creates the DAO bound to this database.
 */
package com.ralrarex.quotesAltDesign.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QwotableDatabase_Impl extends QwotableDatabase {
  // Set once under the lock in qwotableDao; volatile so a thread reading it without the lock sees
  // a fully built DAO.
  private volatile QwotableDao _qwotableDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 is the schema version; an existing file at a lower version goes through migration,
    // while one already at this version is only validated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The unique index created next lets each quote text appear only once in this table; how a
        // duplicate insert ends depends on the DAO's conflict strategy. isFavorite becomes 0 when
        // an insert omits it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DBQwotable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `source` TEXT NOT NULL, `language` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DBQwotable_quote` ON `DBQwotable` (`quote`)");
        // Same shape without the language column, with its own unique index, so one quote text may
        // exist once in each of the two tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OwnQwotable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quote` TEXT NOT NULL, `author` TEXT NOT NULL, `source` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OwnQwotable_quote` ON `OwnQwotable` (`quote`)");
        // INSERT OR REPLACE on a fixed key keeps a single row; its hash is the same string passed
        // to RoomOpenHelper below, against which later opens check the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3699777dcf3a17c5833f3bbde2f1776a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the entity tables are dropped and room_master_table stays; registered callbacks are
        // told afterward that their data is gone.
        db.execSQL("DROP TABLE IF EXISTS `DBQwotable`");
        db.execSQL("DROP TABLE IF EXISTS `OwnQwotable`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the tracker initialised before user callbacks run, so queries
        // or observers set up inside a callback's onOpen find a working tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column gives name, type, not-null flag, primary-key position (1 for id, 0 for the
        // rest) and default value, mirroring the CREATE statement above; a change to one must be
        // made in the other or every open fails validation. The 6 is only the map's initial
        // capacity.
        final HashMap<String, TableInfo.Column> _columnsDBQwotable = new HashMap<String, TableInfo.Column>(6);
        _columnsDBQwotable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBQwotable.put("quote", new TableInfo.Column("quote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBQwotable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBQwotable.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBQwotable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBQwotable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBQwotable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBQwotable = new HashSet<TableInfo.Index>(1);
        _indicesDBQwotable.add(new TableInfo.Index("index_DBQwotable_quote", true, Arrays.asList("quote"), Arrays.asList("ASC")));
        final TableInfo _infoDBQwotable = new TableInfo("DBQwotable", _columnsDBQwotable, _foreignKeysDBQwotable, _indicesDBQwotable);
        // read inspects the live table and equals compares its columns, foreign keys and indices
        // with the expected ones; on a mismatch the failed result carries both forms and the open
        // fails with that message.
        final TableInfo _existingDBQwotable = TableInfo.read(db, "DBQwotable");
        if (!_infoDBQwotable.equals(_existingDBQwotable)) {
          return new RoomOpenHelper.ValidationResult(false, "DBQwotable(com.ralrarex.quotesAltDesign.data.local.model.DBQwotable).\n"
                  + " Expected:\n" + _infoDBQwotable + "\n"
                  + " Found:\n" + _existingDBQwotable);
        }
        // Checked only after DBQwotable matched, since the method returns at the first mismatch,
        // so a broken OwnQwotable is reported only once DBQwotable is right.
        final HashMap<String, TableInfo.Column> _columnsOwnQwotable = new HashMap<String, TableInfo.Column>(5);
        _columnsOwnQwotable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnQwotable.put("quote", new TableInfo.Column("quote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnQwotable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnQwotable.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnQwotable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOwnQwotable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOwnQwotable = new HashSet<TableInfo.Index>(1);
        _indicesOwnQwotable.add(new TableInfo.Index("index_OwnQwotable_quote", true, Arrays.asList("quote"), Arrays.asList("ASC")));
        final TableInfo _infoOwnQwotable = new TableInfo("OwnQwotable", _columnsOwnQwotable, _foreignKeysOwnQwotable, _indicesOwnQwotable);
        final TableInfo _existingOwnQwotable = TableInfo.read(db, "OwnQwotable");
        if (!_infoOwnQwotable.equals(_existingOwnQwotable)) {
          return new RoomOpenHelper.ValidationResult(false, "OwnQwotable(com.ralrarex.quotesAltDesign.data.local.model.OwnQwotable).\n"
                  + " Expected:\n" + _infoOwnQwotable + "\n"
                  + " Found:\n" + _existingOwnQwotable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3699777dcf3a17c5833f3bbde2f1776a", "a79ee5f0d97abbf7df4d7b7ed064845c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker watches just the two named tables and notifies
    // observers of whichever one a write touches.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DBQwotable","OwnQwotable");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or neither does; AUTOINCREMENT counters are not reset, so new
      // ids continue after the old maximum.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DBQwotable`");
      _db.execSQL("DELETE FROM `OwnQwotable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a delete threw; the full checkpoint moves write-ahead log pages into the main
      // file, and VACUUM is skipped while a caller's outer transaction is still open because
      // SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QwotableDao.class, QwotableDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public QwotableDao qwotableDao() {
    // The fast path reads the volatile field without locking; the second null check inside the
    // lock stops two threads that both saw null from each building a DAO.
    if (_qwotableDao != null) {
      return _qwotableDao;
    } else {
      synchronized(this) {
        if(_qwotableDao == null) {
          _qwotableDao = new QwotableDao_Impl(this);
        }
        return _qwotableDao;
      }
    }
  }
}
