/*
 * Adapts the Room DAO to the iWallpaperDataSource interface by forwarding each call unchanged to
 * the DAO it holds. getInstance keeps one shared instance in a static field, built from the DAO
 * passed on the first call; the DAO passed on any later call is not used.
 */
package com.belmero.ertugruldrama.Local;

import com.belmero.ertugruldrama.Model.WallpaperObj;

import io.reactivex.Flowable;

import java.util.List;

public class WallpaperDataSource implements iWallpaperDataSource{

    WallpaperDAO wallpaperDAO;
    static WallpaperDataSource instance;

    public WallpaperDataSource(WallpaperDAO wallpaperDAO) {
        this.wallpaperDAO = wallpaperDAO;
    }
    public static WallpaperDataSource getInstance(WallpaperDAO wallpaperDAO){
        if(instance==null)
            instance=new WallpaperDataSource(wallpaperDAO);
        return instance;
    }
    @Override
    public Flowable<WallpaperObj> getWallpaperById(int id) {
        return wallpaperDAO.getWallpaperById(id);
    }

    @Override
    public Flowable<List<WallpaperObj>> getAllWallpapers() {
        return wallpaperDAO.getAllWallpapers();
    }

    @Override
    public void insertWallpaper(WallpaperObj... wallpaper) {
        wallpaperDAO.insertWallpaper(wallpaper);
    }

    @Override
    public void deleteWallpaper(WallpaperObj... wallpaper) {
        wallpaperDAO.deleteWallpaper(wallpaper);
    }

    @Override
    public void deleteAllWallpapers() {
        wallpaperDAO.deleteAllWallpapers();
    }
}
