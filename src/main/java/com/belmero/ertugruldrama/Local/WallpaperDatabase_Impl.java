/*
 * Supplies Room with the open helper, invalidation tracker and DAO for the WallpaperObj table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the schema
 * and forwards lifecycle events to registered callbacks. It then builds the platform helper from
 * the passed configuration. createInvalidationTracker registers the table so that changes reach
 * the reactive DAO queries. wallpaperDAO lazily builds one DAO bound to this database.
 */
package com.belmero.ertugruldrama.Local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperDatabase_Impl extends WallpaperDatabase {
  private volatile WallpaperDAO _wallpaperDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(DATABASE_VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match what validateMigration expects. AUTOINCREMENT keeps SQLite from
        // reusing ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperObj` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageRes` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in a fixed row so RoomOpenHelper can compare it on later
        // opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2e247ef50aad5082c0124a5bf1a0113c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `WallpaperObj`");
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
        // The database reference and invalidation tracker are set before user callbacks run, so
        // those callbacks can already query through Room.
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
        // Runs before any migration step, clearing FTS sync triggers that Room recreates
        // afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected table shape: column names, types, NOT NULL flags, and primary-key
        // position, where id is key position 1. It compares this with the table actually in the
        // file. Any difference, such as a missing column, throws, so a bad migration fails on open
        // rather than at query time.
        final HashMap<String, TableInfo.Column> _columnsWallpaperObj = new HashMap<String, TableInfo.Column>(4);
        _columnsWallpaperObj.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWallpaperObj.put("imageRes", new TableInfo.Column("imageRes", "TEXT", true, 0));
        _columnsWallpaperObj.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsWallpaperObj.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperObj = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperObj = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperObj = new TableInfo("WallpaperObj", _columnsWallpaperObj, _foreignKeysWallpaperObj, _indicesWallpaperObj);
        final TableInfo _existingWallpaperObj = TableInfo.read(_db, "WallpaperObj");
        if (! _infoWallpaperObj.equals(_existingWallpaperObj)) {
          throw new IllegalStateException("Migration didn't properly handle WallpaperObj(com.belmero.ertugruldrama.Model.WallpaperObj).\n"
                  + " Expected:\n" + _infoWallpaperObj + "\n"
                  + " Found:\n" + _existingWallpaperObj);
        }
      }
    }, "2e247ef50aad5082c0124a5bf1a0113c", "3503e6395e939048cf98957b5ab56313");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no FTS shadow tables or views, so only WallpaperObj itself is
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WallpaperObj");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // work below blocks on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WallpaperObj`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint moves the changes into the main file and
      // VACUUM shrinks it. VACUUM is skipped while an outer transaction is still open, because
      // SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WallpaperDAO wallpaperDAO() {
    // Double-checked locking: the volatile field lets later calls skip the lock. The second null
    // check inside the lock stops two racing threads from each building a DAO.
    if (_wallpaperDAO != null) {
      return _wallpaperDAO;
    } else {
      synchronized(this) {
        if(_wallpaperDAO == null) {
          _wallpaperDAO = new WallpaperDAO_Impl(this);
        }
        return _wallpaperDAO;
      }
    }
  }
}
