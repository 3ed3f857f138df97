/*
 * Shows the stored favourite wallpapers in a two-column grid. onCreateView gets the database
 * singleton, wraps its DAO in data source and repository singletons, and subscribes to
 * allWallpapers. It then builds FavoritesAdapter over wallpaperObjs. Each emission replaces the
 * contents of that same list and notifies the adapter, so the adapter and the fragment must keep
 * sharing one list object. Subscriptions go into a CompositeDisposable, which is disposed in
 * onDestroyView.
 */
package com.belmero.ertugruldrama.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmero.ertugruldrama.Adapters.FavoritesAdapter
import com.belmero.ertugruldrama.Local.WallpaperDataSource
import com.belmero.ertugruldrama.Local.WallpaperDatabase
import com.belmero.ertugruldrama.Local.WallpaperRepository
import com.belmero.ertugruldrama.Model.WallpaperObj
import com.belmero.ertugruldrama.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class FavouritesFragment : Fragment() {
    lateinit var recyclerCategories:RecyclerView
    var wallpaperObjs = ArrayList<WallpaperObj>()
    lateinit var wallpaperRepository: WallpaperRepository
    lateinit var compositeDisposable:CompositeDisposable
    lateinit var adapter: FavoritesAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_favourites,container,false)
        // data access
        var wallpaperDatabase = WallpaperDatabase.getInstance(activity as Context)
        // A new container is made on each onCreateView because a disposed CompositeDisposable
        // immediately disposes anything added later.
        compositeDisposable = CompositeDisposable()
        wallpaperRepository = WallpaperRepository.getInstance(
            WallpaperDataSource.getInstance(wallpaperDatabase.wallpaperDAO()))
        // load data
        loadData()
        recyclerCategories = view.findViewById(R.id.recyclerCategories)
        recyclerCategories.setHasFixedSize(true)
        recyclerCategories.layoutManager= GridLayoutManager(context,2)

        adapter = FavoritesAdapter(context!!,wallpaperObjs)
        recyclerCategories.adapter = adapter
        return view
    }
    private fun loadData()
    {
        // subscribeOn runs the query on the io scheduler wherever it appears in the chain, while
        // observeOn delivers each list on the main thread.
        var disposable = wallpaperRepository.allWallpapers
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer<List<WallpaperObj>>{
                wallpapers->onGetAllWallpapersSuccess(wallpapers)
            },Consumer<Throwable>{
            })
        // Kept in compositeDisposable so the subscription is disposed with the fragment's view.
        compositeDisposable.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.dispose()
    }

    private fun onGetAllWallpapersSuccess(wallpapers: List<WallpaperObj>) {
        // Clearing and refilling keeps the list instance the adapter holds. Assigning a new list
        // would leave the adapter showing stale data.
        wallpaperObjs.clear()
        wallpaperObjs.addAll(wallpapers)
        adapter.notifyDataSetChanged()
    }

    private fun initCategories()
    {
        if(wallpaperObjs.size==0)
        {
            for(i in 0..9) {
            }
        }
    }

}
