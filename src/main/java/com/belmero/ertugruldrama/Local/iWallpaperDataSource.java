/*
 * Defines the wallpaper storage contract that both the repository and the Room-backed source
 * implement, so the repository can wrap any source.
 */
package com.belmero.ertugruldrama.Local;

import com.belmero.ertugruldrama.Model.WallpaperObj;

import io.reactivex.Flowable;

import java.util.List;

public interface iWallpaperDataSource {

    Flowable<WallpaperObj> getWallpaperById(int id);
    Flowable<List<WallpaperObj>> getAllWallpapers();

    void insertWallpaper(WallpaperObj... wallpaper);

    void deleteWallpaper(WallpaperObj... wallpaper);

    void deleteAllWallpapers();


}
