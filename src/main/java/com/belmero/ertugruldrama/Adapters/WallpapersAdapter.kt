/*
 * Shows wallpaper thumbnails loaded with Picasso from WallData.DRIVE_PREFIX plus each item's
 * imageUrl, and opens ViewWallpaperActivity with that imageUrl as the "link" extra when one is
 * tapped. A single interstitial ad is created and starts loading when the adapter is built, and
 * all rows share it. Taps on positions divisible by three go through showInterstitialFb first. If
 * an ad is ready, it is shown and a listener opens the wallpaper after the ad is dismissed or
 * fails. Otherwise the wallpaper opens at once, and each path asks for another ad load.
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
import com.belmero.ertugruldrama.Model.CategoryObj
import com.belmero.ertugruldrama.R
import com.belmero.ertugruldrama.WallData
import com.squareup.picasso.Picasso

import java.util.ArrayList

class WallpapersAdapter(internal var context:Context,
                        internal var categoryObjs:ArrayList<CategoryObj>)
    :RecyclerView.Adapter<WallpapersAdapter.CategoryViewHolder>()
{
    // init AD
    private var interstitialAd: InterstitialAd? = null

    init {
        //init ad fb
        interstitialAd = InterstitialAd(context,context.getString(R.string.fb_interstitial))
        loadAdFb()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.wallpaper_lay, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        val obj = categoryObjs[position]
        Picasso.get().load(WallData.DRIVE_PREFIX+obj.imageUrl).into(holder.ivWallpaper)
    }

    override fun getItemCount(): Int {
        return categoryObjs.size
    }

    inner class CategoryViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
    {
        internal var ivWallpaper:ImageView = itemView.findViewById(R.id.ivWallpaper)
        init {
            ivWallpaper.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                // every third position goes through an interstitial ad first
                if(adapterPosition%3==0)
                    // Positions 0, 3 and 6 take the ad path, while positions 1, 2 and 4 open the
                    // viewer directly.
                    showInterstitialFb(adapterPosition)
                else
                {
                    var intent = Intent(context, ViewWallpaperActivity::class.java)
                    // The extra carries the bare imageUrl, without the DRIVE_PREFIX used for the
                    // thumbnail.
                    intent.putExtra("link",categoryObjs[adapterPosition].imageUrl)
                    context.startActivity(intent)
                }
            }
        })
        }
    }
    // load ad Fb
    fun loadAdFb(){
        interstitialAd!!.loadAd()
    }
    private fun  initAndLoadInterstitialAdsFb(index:Int) {
        // The listener is attached after show() and captures the tapped index, so the wallpaper
        // that opens after the ad is the one that was tapped. Each call replaces the previous
        // listener on the shared ad.
        interstitialAd!!.setAdListener(object : InterstitialAdListener {
            override fun onInterstitialDismissed(ad: Ad) {
                showAfterAdFb(index)
                loadAdFb()
            }
            override fun onError(ad: Ad, adError: AdError) {
                showAfterAdFb(index)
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
    private fun showInterstitialFb(index:Int) {
        // When no ad is ready, the user is not held up: the wallpaper opens immediately and a new
        // load is requested for a later tap.
        if(interstitialAd!!.isAdLoaded)
        {
            interstitialAd!!.show()
            initAndLoadInterstitialAdsFb(index)
        }
        else
        {
            showAfterAdFb(index)
            loadAdFb()

        }
    }

    /**
     * This opens the same screen as the direct-tap path in CategoryViewHolder, using the index
     * captured when the tap happened.
     */
    private fun showAfterAdFb(index:Int)
    {
        var intent = Intent(context, ViewWallpaperActivity::class.java)
        intent.putExtra("link",categoryObjs[index].imageUrl)
        context.startActivity(intent)
    }
}
