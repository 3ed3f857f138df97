/*
 * Shows category tiles in a RecyclerView, each with a background drawable and a title, and opens
 * CategoryActivity when a tile is tapped. Taps on some positions go through a Facebook
 * interstitial first. The holder's click listener calls showInterstitialFb, which either shows a
 * loaded ad and leaves opening the category to the ad listener, or opens it at once. One
 * interstitial is created and loaded in init and shared by all taps, so every later call depends
 * on that init having run.
 */
package com.belmero.ertugruldrama.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.belmero.ertugruldrama.Activities.CategoryActivity
import com.belmero.ertugruldrama.Fragments.CategoriesFragment
import com.belmero.ertugruldrama.Model.CategoryObj
import com.belmero.ertugruldrama.R

class CategoryAdapter(internal var context: Context, internal var categoryObjs: ArrayList<CategoryObj>) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Nullable only in its type. init assigns it during construction, before any other member can
     * run, and the !! uses below depend on that.
     */
    private var interstitialAd: InterstitialAd? = null

    init {
        interstitialAd = InterstitialAd(context, context.getString(R.string.fb_interstitial))
        loadAdFb()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        val view = LayoutInflater.from(context).inflate(R.layout.cat_lay, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val obj = categoryObjs[position]
        // imageRes is used as a drawable resource id, and title is shown as plain text.
        holder.layCatBg.setBackgroundResource(obj.imageRes)
        holder.tvCategory.text = obj.title
    }

    override fun getItemCount(): Int {
        return categoryObjs.size
    }

    fun loadAdFb() {
        interstitialAd!!.loadAd()
    }

    private fun initAndLoadInterstitialAdsFb(position: Int) {
        // Replaces any listener from an earlier tap, so ad callbacks open only the most recent
        // tap's position. Each call also gets a fresh opened flag.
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
        // Example: a tap on position 3 with an ad ready shows the ad, and item 3 opens when the ad
        // is dismissed. With no ad ready, item 3 opens now and a new load begins.
        if (interstitialAd!!.isAdLoaded) {
            interstitialAd!!.show()
            initAndLoadInterstitialAdsFb(position)
        } else {
            showAfterAdFb(position)
            loadAdFb()
        }
    }

    private fun showAfterAdFb(position: Int) {
        // Writes the shared static catId before starting the activity, the same steps the
        // direct-tap branch takes.
        CategoriesFragment.catId = position
        val intent = Intent(context, CategoryActivity::class.java)
        intent.putExtra("category", categoryObjs[position])
        context.startActivity(intent)
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        internal var layCatBg: RelativeLayout
        internal var tvCategory: TextView

        init {

            layCatBg = itemView.findViewById(R.id.layCatBg)
            tvCategory = itemView.findViewById(R.id.tvCategory)

            // every third position goes through an interstitial first
            layCatBg.setOnClickListener {
                // adapterPosition is read when the tap happens, so a recycled holder opens
                // whichever item it shows now. Example: positions 0, 3 and 6 take the ad path,
                // while 1, 2, 4 and 5 open directly.
                if (adapterPosition % 3 == 0) {
                    showInterstitialFb(adapterPosition)
                } else {
                    CategoriesFragment.catId = adapterPosition
                    val intent = Intent(context, CategoryActivity::class.java)
                    intent.putExtra("category", categoryObjs[adapterPosition])
                    context.startActivity(intent)
                }

            }
        }
    }
}
