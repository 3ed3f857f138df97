/*
 * Declares the Room database that holds the WallpaperObj table at schema version 1 and exposes its
 * DAO. getInstance builds the database file named by DATABASE_NAME on first use and returns that
 * same instance afterwards.
 */
package com.belmero.ertugruldrama.Local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belmero.ertugruldrama.Model.WallpaperObj;

@Database(entities = {WallpaperObj.class},version = WallpaperDatabase.DATABASE_VERSION)
public abstract class WallpaperDatabase extends RoomDatabase {

    public abstract WallpaperDAO wallpaperDAO();
    static WallpaperDatabase instance;

    public static final int DATABASE_VERSION=1 ;
    public static final String DATABASE_NAME = "Wallpaper-Database";

    public static WallpaperDatabase getInstance(Context context) {
        if(instance==null)
            instance = Room.databaseBuilder(context,WallpaperDatabase.class,DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        return instance;
    }
}
