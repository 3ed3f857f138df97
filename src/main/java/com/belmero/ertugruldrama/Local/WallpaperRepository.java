/*
 * Gives the app one entry point for wallpaper storage by delegating each call to an
 * iWallpaperDataSource, such as the Room-backed WallpaperDataSource. getInstance keeps the first
 * built repository in a static field, so a source passed on later calls has no effect. The public
 * constructor still allows separate instances with other sources.
 */
package com.belmero.ertugruldrama.Local;

import com.belmero.ertugruldrama.Model.WallpaperObj;

import io.reactivex.Flowable;

import java.util.List;

public class WallpaperRepository implements iWallpaperDataSource {

    iWallpaperDataSource localDataSource;
    static WallpaperRepository instance;

    public WallpaperRepository(iWallpaperDataSource localDataSource) {
        this.localDataSource = localDataSource;
    }

    public static WallpaperRepository getInstance(iWallpaperDataSource localDataSource) {
        if (instance == null) {
            instance = new WallpaperRepository(localDataSource);
        }
        return instance;
    }

    @Override
    public Flowable<WallpaperObj> getWallpaperById(int id) {
        return localDataSource.getWallpaperById(id);
    }

    @Override
    public Flowable<List<WallpaperObj>> getAllWallpapers() {
        return localDataSource.getAllWallpapers();
    }

    @Override
    public void insertWallpaper(WallpaperObj... wallpaper) {
        localDataSource.insertWallpaper(wallpaper);
    }

    @Override
    public void deleteWallpaper(WallpaperObj... wallpaper) {
        localDataSource.deleteWallpaper(wallpaper);
    }

    @Override
    public void deleteAllWallpapers() {
        localDataSource.deleteAllWallpapers();
    }
}
