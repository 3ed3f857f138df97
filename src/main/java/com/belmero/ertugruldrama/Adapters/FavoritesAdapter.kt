/*
 * Shows favorite wallpapers as images loaded with Picasso and opens ViewWallpaperActivity when one
 * is tapped, passing its image URL under "link". It uses the same interstitial flow as the
 * category list. One ad is created and loaded in init and shown on some taps, and the ad listener
 * opens the wallpaper after the ad is dismissed or errors. If no ad is loaded, the wallpaper opens
 * directly. Nothing static is written here.
 */
package com.belmero.ertugruldrama.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.belmero.ertugruldrama.Activities.ViewWallpaperActivity
import com.belmero.ertugruldrama.Model.WallpaperObj
import com.belmero.ertugruldrama.R
import com.belmero.ertugruldrama.WallData
import com.squareup.picasso.Picasso

class FavoritesAdapter(internal var context: Context, internal var wallpaperObjs: ArrayList<WallpaperObj>) : RecyclerView.Adapter<FavoritesAdapter.CategoryViewHolder>() {

    /**
     * Assigned in init before any other member runs, which the !! calls rely on.
     */
    private var interstitialAd: InterstitialAd? = null

    init {
        interstitialAd = InterstitialAd(context, context.getString(R.string.fb_interstitial))
        loadAdFb()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        val view = LayoutInflater.from(context).inflate(R.layout.featured_lay, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val obj = wallpaperObjs[position]
        // Picasso fetches WallData.DRIVE_PREFIX joined to imageUrl. The stored imageUrl in the
        // list is left unchanged.
        Picasso.get().load(WallData.DRIVE_PREFIX + obj.imageUrl).into(holder.ivWallpaper)
    }

    override fun getItemCount(): Int {
        return wallpaperObjs.size
    }

    fun loadAdFb() {
        interstitialAd!!.loadAd()
    }

    private fun initAndLoadInterstitialAdsFb(position: Int) {
        // Each call swaps in a new listener holding this tap's position, so only the latest tapped
        // wallpaper opens from ad callbacks.
        interstitialAd!!.setAdListener(object : InterstitialAdListener {
            // Set once this tap's item has opened, so that a later load's error opens nothing.
            private var opened = false

            override fun onInterstitialDismissed(ad: Ad) {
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
                // Ad clicked callback
            }

            override fun onInterstitialDisplayed(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
            }
        })
    }

    internal fun showInterstitialFb(position: Int) {
        // If no ad has finished loading, the wallpaper opens immediately and a new load starts for
        // a later tap.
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
        // Passes the raw imageUrl without DRIVE_PREFIX, unlike the thumbnail load in
        // onBindViewHolder.
        intent.putExtra("link",wallpaperObjs[position].imageUrl)
        context.startActivity(intent)
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        internal var ivWallpaper: ImageView

        /**
         * The view lookup and click listener are set up once per holder. adapterPosition is read
         * at tap time, so a rebound holder opens its current wallpaper.
         */
        init {

            ivWallpaper = itemView.findViewById(R.id.ivWallpaper)

            // every third position goes through an interstitial first
            ivWallpaper.setOnClickListener {
                // Example: taps at positions 0 and 6 go through showInterstitialFb, while taps at
                // 1 or 5 open directly with the same intent that showAfterAdFb builds.
                if (adapterPosition % 3 == 0) {
                    showInterstitialFb(adapterPosition)
                } else {
                    val intent = Intent(context, ViewWallpaperActivity::class.java)
                    intent.putExtra("link",wallpaperObjs[adapterPosition].imageUrl)
                    context.startActivity(intent)
                }

            }
        }
    }
}
