/*
 * Implements the wallpaper DAO against a Room database. The constructor builds three statement
 * helpers once, and the write methods reuse them. Each write runs inside a begin, set-successful
 * and end transaction, so a failure rolls back the whole call. The two reads bind their arguments
 * into a pooled query and hand a Callable to RxRoom, which reruns it and emits a fresh result each
 * time the WallpaperObj table is invalidated. Each cursor row is mapped by column name into a new
 * WallpaperObj.
 */
package com.belmero.ertugruldrama.Local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmero.ertugruldrama.Model.WallpaperObj;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperDAO_Impl implements WallpaperDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWallpaperObj;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWallpaperObj;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWallpapers;

  public WallpaperDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The id is bound through nullif(?, 0), so an object whose id is 0 inserts a NULL key and
    // SQLite assigns the next autoincrement id. For example, id 0 becomes a new row, while id 7 is
    // written as 7 and makes the statement abort if row 7 already exists.
    this.__insertionAdapterOfWallpaperObj = new EntityInsertionAdapter<WallpaperObj>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `WallpaperObj`(`id`,`imageRes`,`title`,`imageUrl`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperObj value) {
        stmt.bindLong(1, value.getId());
        // Null fields are bound with bindNull rather than passed to bindString.
        if (value.imageRes == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imageRes);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageUrl);
        }
      }
    };
    // Deletes match on id alone, so only each object's primary key matters; an object whose id has
    // no row deletes nothing.
    this.__deletionAdapterOfWallpaperObj = new EntityDeletionOrUpdateAdapter<WallpaperObj>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WallpaperObj` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperObj value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllWallpapers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WallpaperObj";
        return _query;
      }
    };
  }

  @Override
  public void insertWallpaper(WallpaperObj... wallpaper) {
    // One transaction covers all passed objects: if any insert throws, endTransaction runs without
    // setTransactionSuccessful and the rows already written in this call are rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWallpaperObj.insert(wallpaper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWallpaper(WallpaperObj... wallpaper) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete statement once per passed object.
      __deletionAdapterOfWallpaperObj.handleMultiple(wallpaper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWallpapers() {
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to the helper for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWallpapers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWallpapers.release(_stmt);
    }
  }

  @Override
  public Flowable<WallpaperObj> getWallpaperById(int id) {
    final String _sql = "Select * from WallpaperObj where id=?";
    // Pooled query with one argument slot; index 1 is the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table-name array tells RxRoom which table's invalidation triggers a requery.
    return RxRoom.createFlowable(__db, new String[]{"WallpaperObj"}, new Callable<WallpaperObj>() {
      @Override
      public WallpaperObj call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfImageRes = _cursor.getColumnIndexOrThrow("imageRes");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final WallpaperObj _result;
          // Only the first row is read. With no matching id the callable returns null, which
          // RxRoom does not emit, so subscribers get nothing until such a row exists.
          if(_cursor.moveToFirst()) {
            _result = new WallpaperObj();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            _result.imageRes = _cursor.getString(_cursorIndexOfImageRes);
            _result.title = _cursor.getString(_cursorIndexOfTitle);
            _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage collected, because RxRoom
      // may run the callable many times and it cannot release after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<WallpaperObj>> getAllWallpapers() {
    final String _sql = "Select * from WallpaperObj";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"WallpaperObj"}, new Callable<List<WallpaperObj>>() {
      @Override
      public List<WallpaperObj> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfImageRes = _cursor.getColumnIndexOrThrow("imageRes");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          // The list is presized to the row count; on an empty table the loop never runs and an
          // empty list is emitted.
          final List<WallpaperObj> _result = new ArrayList<WallpaperObj>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WallpaperObj _item;
            _item = new WallpaperObj();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _item.imageRes = _cursor.getString(_cursorIndexOfImageRes);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
