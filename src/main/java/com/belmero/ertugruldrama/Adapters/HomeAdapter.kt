/*
 * Shows a list of wallpaper objects as rows: each row loads its image with Picasso from a prefix
 * plus the object's imageUrl, and a tap opens ViewWallpaperActivity with that url. Taps on some
 * positions go through showInterstitialFb instead. If the shared interstitial is loaded, it is
 * shown and a listener opens the item once the ad is dismissed or fails; if not, the item opens at
 * once and a new ad is requested. Heart taps insert the row's object through the repository. Only
 * the two-argument constructor sets the lateinit fields and the ad, so binding or tapping needs
 * it.
 */
package com.belmero.ertugruldrama.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.belmero.ertugruldrama.Activities.ViewWallpaperActivity
import com.belmero.ertugruldrama.Local.WallpaperDataSource
import com.belmero.ertugruldrama.Local.WallpaperDatabase
import com.belmero.ertugruldrama.Local.WallpaperRepository
import com.belmero.ertugruldrama.Model.WallpaperObj
import com.belmero.ertugruldrama.R
import com.belmero.ertugruldrama.WallData
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class HomeAdapter : RecyclerView.Adapter<HomeAdapter.CategoryViewHolder> {

    /**
     * Every use dereferences this with !!, so it must have been created by the two-argument
     * constructor first.
     */
    private var interstitialAd: InterstitialAd? = null

    lateinit var context: Context
    lateinit var wallpaperObjs: ArrayList<WallpaperObj>
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var wallpaperRepository: WallpaperRepository

    constructor() : super()

    constructor(context: Context, wallpaperObjs: ArrayList<WallpaperObj>) : super() {
        this.context = context
        this.wallpaperObjs = wallpaperObjs
        compositeDisposable = CompositeDisposable()
        val wallpaperDao = WallpaperDatabase.getInstance(context).wallpaperDAO()
        wallpaperRepository = WallpaperRepository.getInstance(WallpaperDataSource.getInstance(wallpaperDao))

        interstitialAd = InterstitialAd(context, context.getString(R.string.fb_interstitial))

        // Starts loading at construction, so an ad may already be ready for the first tap on
        // position 0.
        loadAdFb()
    }

    inner class CategoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        internal var ivWallpaper: ImageView = itemView.findViewById(R.id.ivWallpaper)
        internal var ivFav: ImageView = itemView.findViewById(R.id.ivFav)

        init {
            ivWallpaper.setOnClickListener {
                // every third item goes through an interstitial before opening
                if (adapterPosition % 3 == 0) {
                    // Example: taps on positions 0, 3 and 6 come here, while taps on 1, 2 and 4
                    // open the wallpaper directly.
                    showInterstitialFb(adapterPosition)
                }
                else {
                    val intent = Intent(context, ViewWallpaperActivity::class.java)
                    // adapterPosition is read at click time, so it gives the row's current place
                    // in the list, not the position it was bound at.
                    intent.putExtra("link", wallpaperObjs[adapterPosition].imageUrl)
                    context.startActivity(intent)
                }
            }

            ivFav.setOnClickListener {
                // The red heart is set before the insert has run; onBindViewHolder puts the plain
                // heart back on rebind, so it is not read from the database.
                ivFav.setImageResource(R.drawable.red_heart_img)

                // subscribeOn puts the insert on an io thread, and observeOn delivers the error
                // toast on the main thread; nothing is emitted, so the first consumer never runs.
                Observable.create<Any> { emitter->
                    wallpaperRepository.insertWallpaper(wallpaperObjs[adapterPosition])
                    emitter.onComplete()
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Consumer<Any> {
                        override fun accept(t: Any) {
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(t: Throwable) {
                            Toast.makeText(context, "excp\n" + t.message, Toast.LENGTH_LONG).show()
                        }
                    }, object : Action {
                        override fun run() {

                        }

                    })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.home_lay, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val obj: WallpaperObj = wallpaperObjs[position]
        // A reused row starts with the plain heart again.
        holder.ivFav.setImageResource(R.drawable.heart_img)
        // The stored imageUrl is only the part after WallData.DRIVE_PREFIX, while the viewer
        // intent gets it without the prefix.
        Picasso.get().load(WallData.DRIVE_PREFIX + obj.imageUrl).into(holder.ivWallpaper)
    }

    override fun getItemCount(): Int {
        return wallpaperObjs.size
    }

    fun loadAdFb() {
        interstitialAd!!.loadAd()
    }

    private fun initAndLoadInterstitialAdsFb(position: Int) {
        // Each call replaces the previous listener, so a dismissal opens the most recently tapped
        // position; it is set just after show().
        interstitialAd!!.setAdListener(object : InterstitialAdListener {
            // Set once this tap's item has opened, so that a later load's error opens nothing.
            private var opened = false

            override fun onInterstitialDismissed(ad: Ad) {
                // Marks the item as opened before the reload below, so an error from that reload
                // does not open it a second time.
                opened = true
                showAfterAdFb(position)
                loadAdFb()
            }

            override fun onError(ad: Ad, adError: AdError) {
                if (opened) return
                opened = true
                showAfterAdFb(position)
                loadAdFb()
            }

            override fun onAdLoaded(ad: Ad) {
                loadAdFb()
            }

            override fun onAdClicked(ad: Ad) {
            }

            override fun onInterstitialDisplayed(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {

            }

        })
    }

    internal fun showInterstitialFb(position: Int) {
        // With no ad ready, the item opens without waiting and a fresh load is requested for the
        // next qualifying tap.
        if (interstitialAd!!.isAdLoaded) {
            interstitialAd!!.show()
            initAndLoadInterstitialAdsFb(position)
        } else {
            showAfterAdFb(position)
            loadAdFb()
        }

    }

    private fun showAfterAdFb(position: Int) {
        val intent = Intent(context, ViewWallpaperActivity::class.java)
        // position must still index wallpaperObjs when the ad closes, since the list is read only
        // then.
        intent.putExtra("link", wallpaperObjs[position].imageUrl)
        context.startActivity(intent)
    }
}
