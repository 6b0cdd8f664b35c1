/*
 * Builds the on-disk database behind AppDatabase, version 1 with one table, mock_location.
 * createOpenHelper creates the table on first open, checks on each migration that the stored
 * schema still matches the expected columns, and wires the open callback to the invalidation
 * tracker watching mock_location. clearAllTables empties the table off the main thread, and
 * mockLocationDao lazily makes one shared DAO per database object.
 */
package com.belrofen.anylocation.data.source;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belrofen.anylocation.data.dao.MockLocationDao;
import com.belrofen.anylocation.data.dao.MockLocationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room 2.3.0 implementation of {@link AppDatabase}, in the form room-compiler generates; it hands
 * out the existing {@link MockLocationDaoImpl}.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the lock-free first check in mockLocationDao sees a fully built DAO once
   * another thread has published it.
   */
  private volatile MockLocationDao _mockLocationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version; the first string after the delegate
    // equals the one written into room_master_table below, so Room can tell the stored schema is
    // the one this code expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list must stay in step with onValidateSchema: every column is NOT NULL, and
        // id is the autoincrement primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mock_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `checked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the fixed row in which Room keeps this schema's identity string.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9347667665eaee3431e996b2f1ba3945')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // A destructive migration drops only mock_location and then lets every registered callback
        // react.
        _db.execSQL("DROP TABLE IF EXISTS `mock_location`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is set up and callbacks run, so they can
        // already use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected schema of mock_location, with id as primary-key position 1 and all
      // other columns at 0, and no foreign keys or indices, then compares it with what SQLite
      // reports.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMockLocation = new HashMap<String, TableInfo.Column>(7);
        _columnsMockLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMockLocation.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMockLocation.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMockLocation.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMockLocation.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMockLocation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMockLocation.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMockLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMockLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMockLocation = new TableInfo("mock_location", _columnsMockLocation, _foreignKeysMockLocation, _indicesMockLocation);
        final TableInfo _existingMockLocation = TableInfo.read(_db, "mock_location");
        // Any difference, such as a column missing or of another type, returns a failure whose
        // text holds both schemas, which Room reports when the open fails.
        if (! _infoMockLocation.equals(_existingMockLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "mock_location(com.belrofen.anylocation.data.entity.MockLocation).\n"
                  + " Expected:\n" + _infoMockLocation + "\n"
                  + " Found:\n" + _existingMockLocation);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9347667665eaee3431e996b2f1ba3945", "e6c5b8c3d5e7f2b3a1c4d6e8f0a2b4c6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers registered on mock_location are told of writes to it; there are no shadow or view
    // tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mock_location");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mock_location`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even when the delete fails; VACUUM is skipped while an
      // outer transaction is still open, because SQLite refuses to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MockLocationDao.class, MockLocationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MockLocationDao mockLocationDao() {
    if (_mockLocationDao != null) {
      return _mockLocationDao;
    } else {
      // Double-checked locking: the second null test inside the lock stops two threads from each
      // building a DAO.
      synchronized(this) {
        if(_mockLocationDao == null) {
          _mockLocationDao = new MockLocationDaoImpl(this);
        }
        return _mockLocationDao;
      }
    }
  }
}
