/*
 * Shows the wallpapers of one category in a two-column grid, with a banner ad in the footer.
 * onCreate reads the category index held in CategoriesFragment's shared catId, picks the matching
 * list from a new WallData and hands it to a WallpapersAdapter. The banner is created and loaded
 * in onCreate and released in onDestroy.
 */
package com.belmero.ertugruldrama.Activities

import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.belmero.ertugruldrama.Adapters.WallpapersAdapter
import com.belmero.ertugruldrama.Fragments.CategoriesFragment
import com.belmero.ertugruldrama.R
import com.belmero.ertugruldrama.WallData

class CategoryActivity : AppCompatActivity() {

    lateinit var recyclerCategories: RecyclerView
    lateinit var categoryAdapter: WallpapersAdapter
    lateinit var wallData: WallData
    private var adViewBanner: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        // Must come after setContentView, because initFooterAd looks up banner_container in the
        // inflated layout.
        initFooterAd()
        recyclerCategories = findViewById(R.id.recyclerCategories)
        recyclerCategories.setHasFixedSize(true)
        recyclerCategories.layoutManager = GridLayoutManager(this, 2)

        wallData = WallData()

        // Maps the index to a list; for example, catId 3 selects cityWall. There is no else
        // branch, so an index outside 0 to 13 leaves categoryAdapter unassigned, and reading it
        // when the adapter is set throws.
        when(CategoriesFragment.catId) {
            0 -> categoryAdapter = WallpapersAdapter(this,wallData.animalWall)
            1 -> categoryAdapter = WallpapersAdapter(this,wallData.artWall)
            2 -> categoryAdapter = WallpapersAdapter(this,wallData.carWall)
            3 -> categoryAdapter = WallpapersAdapter(this,wallData.cityWall)
            4 -> categoryAdapter = WallpapersAdapter(this,wallData.flowerWall)
            5 -> categoryAdapter = WallpapersAdapter(this,wallData.foodWall)
            6 -> categoryAdapter = WallpapersAdapter(this,wallData.gameWall)
            7 -> categoryAdapter = WallpapersAdapter(this,wallData.loveWall)
            8 -> categoryAdapter = WallpapersAdapter(this,wallData.motorbikeWall)
            9 -> categoryAdapter = WallpapersAdapter(this,wallData.musicWall)
            10 -> categoryAdapter = WallpapersAdapter(this,wallData.natureWall)
            11 -> categoryAdapter = WallpapersAdapter(this,wallData.spaceWall)
            12 -> categoryAdapter = WallpapersAdapter(this,wallData.sportWall)
            13 -> categoryAdapter = WallpapersAdapter(this,wallData.technologyWall)

        }
        recyclerCategories.adapter = categoryAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        if (adViewBanner != null) {
            // Releases the banner's resources when the activity ends.
            adViewBanner!!.destroy()
        }

    }

    private fun initFooterAd() {
        // Creates a 50 dp tall banner using the placement id from the fb_banner string.
        adViewBanner = AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50)
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)
        adContainer.addView(adViewBanner)
        adViewBanner!!.loadAd()
    }
}
