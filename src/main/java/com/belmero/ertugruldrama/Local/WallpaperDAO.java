/*
 * Declares the Room data-access operations for the WallpaperObj table: varargs insert and delete,
 * a delete of every row, and two reactive reads that emit again whenever the table changes.
 */
package com.belmero.ertugruldrama.Local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.belmero.ertugruldrama.Model.WallpaperObj;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface WallpaperDAO {

    @Insert
    void insertWallpaper(WallpaperObj...wallpaper);
    @Delete
    void deleteWallpaper(WallpaperObj...wallpaper);
    @Query("Delete from WallpaperObj") // Delete all
    void deleteAllWallpapers();

    @Query("Select * from WallpaperObj where id=:id")
    Flowable<WallpaperObj> getWallpaperById(int id);
    @Query("Select * from WallpaperObj")
    Flowable<List<WallpaperObj>> getAllWallpapers();

}
