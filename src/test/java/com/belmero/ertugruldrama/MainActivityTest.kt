/*
 * Drives the main screen under Robolectric: the three pager pages, the category, featured and
 * favourites lists, and the activities that their taps start. Taps go through AppTest's click, and
 * started intents are popped from the activity's shadow, so each check reads the next intent right
 * after its tap. An anonymous InterstitialAd subclass that reports itself loaded is put into the
 * adapters by reflection, and it captures their listener so that dismissal and error callbacks can
 * be fired by hand. Favourites are written through the repository on io threads, and the lists are
 * polled until they catch up.
 */
package com.belmero.ertugruldrama

import android.content.ComponentName
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmero.ertugruldrama.Activities.CategoryActivity
import com.belmero.ertugruldrama.Activities.ViewWallpaperActivity
import com.belmero.ertugruldrama.Adapters.HomeAdapter
import com.belmero.ertugruldrama.Fragments.CategoriesFragment
import com.belmero.ertugruldrama.Fragments.FavouritesFragment
import com.belmero.ertugruldrama.Fragments.FeaturedFragment
import com.belmero.ertugruldrama.Model.WallpaperObj
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainActivityTest : AppTest() {

    /**
     * Checks that the intent targets CategoryActivity and that the static CategoriesFragment.catId
     * now holds the tapped position, then builds the started activity from that same intent so the
     * test can continue inside it.
     */
    private fun opensCategory(position: Int): CategoryActivity {
        click(list(page(0)), position)
        val intent = started(activity)
        assertEquals(ComponentName(activity, CategoryActivity::class.java), intent.component)
        assertEquals(position, CategoriesFragment.catId)
        return Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
    }

    /** Taps the first item of [list] (on [id]) with an interstitial loaded; returns it and the listener the tap set. */
    private fun tapThroughShownAd(list: RecyclerView, id: Int): Pair<Ad, InterstitialAdListener> {
        // Overriding isAdLoaded and show puts the adapter on its ad route, and intercepting
        // setAdListener lets the test, not the ad network, decide when dismissal or an error
        // arrives.
        var listener: InterstitialAdListener? = null
        val ad = object : InterstitialAd(activity, "loaded") {
            override fun isAdLoaded() = true
            override fun show() = true
            override fun setAdListener(adListener: InterstitialAdListener?) { listener = adListener }
        }
        // The adapter's private interstitialAd field is replaced by reflection, so every adapter
        // passed here must declare a field with exactly that name.
        list.adapter!!.javaClass.getDeclaredField("interstitialAd").apply { isAccessible = true }.set(list.adapter, ad)
        click(list, 0, id)
        // Nothing may start while the ad is showing, because the wanted activity only follows a
        // listener callback.
        assertNull(shadowOf(activity).nextStartedActivity)
        return ad to listener!!
    }

    @Test
    fun startShowsThreeSwipeablePages() {
        val categories = page(0)
        assertTrue(categories is CategoriesFragment)
        assertEquals(14, list(categories).adapter!!.itemCount)
        assertTrue(page(1) is FeaturedFragment)
        val favourites = page(2)
        assertTrue(favourites is FavouritesFragment)
        // Only the favourites page is checked as shown, because page(2) has just made it the
        // current item.
        assertTrue(favourites.view!!.isShown)
    }

    @Test
    fun categoryTapOpensItsCategoryWithOrWithoutTheAdRoute() {
        // Positions 3 and 1 are tapped in turn on the same activity, and each tap must still start
        // CategoryActivity with its own catId, whichever route the adapter takes.
        opensCategory(3)
        opensCategory(1)
    }

    @Test
    fun categoryScreenShowsItsWallpapersInTwoColumns() {
        val category = opensCategory(2)
        val grid = category.findViewById<RecyclerView>(R.id.recyclerCategories)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // Category 2 must list exactly WallData().carWall in two columns, and tapping its second
        // item passes the link car_2 to the viewer.
        assertEquals(WallData().carWall.size, grid.adapter!!.itemCount)
        click(grid, 1)
        val viewer = started(category)
        assertEquals(ComponentName(activity, ViewWallpaperActivity::class.java), viewer.component)
        assertEquals("car_2", viewer.getStringExtra("link"))
    }

    @Test
    fun bannerIsShownAndAnAdRouteTapNeverWaits() {
        val category = opensCategory(4)
        val banner = category.findViewById<android.widget.LinearLayout>(R.id.banner_container)
        assertTrue(banner.getChildAt(0) is AdView)
        click(category.findViewById(R.id.recyclerCategories), 0)
        // Tapping the first flower wallpaper must start the viewer at once, carrying its link,
        // without any ad callback.
        assertEquals(WallData().flowerWall[0].imageUrl, started(category).getStringExtra("link"))
    }

    @Test
    fun aShownAdOpensItsTapOnceAndALaterLoadErrorOpensNothing() {
        io { repository.insertWallpaper(WallpaperObj("", "4K", "4k_1")) }
        val favourites = list(page(2))
        // The insert reaches the adapter asynchronously, so the main looper runs until the row
        // shows.
        waitUntil { favourites.adapter!!.itemCount == 1 }
        // Each triple holds a list, the view to tap in its first item (0 for the item itself) and
        // the activity that the tap should open.
        for ((list, id, opens) in listOf(Triple(list(page(0)), 0, CategoryActivity::class.java),
                Triple(list(page(1)), R.id.ivWallpaper, ViewWallpaperActivity::class.java),
                Triple(favourites, 0, ViewWallpaperActivity::class.java))) {
            val (ad, listener) = tapThroughShownAd(list, id)
            // Dismissal opens the tapped item once; the error that follows on the same ad must
            // start nothing more, as the null nextStartedActivity confirms.
            listener.onInterstitialDismissed(ad)
            assertEquals(ComponentName(activity, opens), started(activity).component)
            listener.onError(ad, AdError.NETWORK_ERROR)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun featuredPageListsWall4kAndOpensTheViewer() {
        val featured = list(page(1))
        // The featured page lists three wallpapers, and the link of its second item is 4k_2.
        assertEquals(3, featured.adapter!!.itemCount)
        click(featured, 1, R.id.ivWallpaper)
        val viewer = started(activity)
        assertEquals(ComponentName(activity, ViewWallpaperActivity::class.java), viewer.component)
        assertEquals("4k_2", viewer.getStringExtra("link"))
    }

    @Test
    fun heartTurnsRedAndStoresTheWallpaper() {
        val featured = list(page(1))
        click(featured, 0, R.id.ivFav)
        val heart = featured.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.ivFav)
        // createdFromResId names the resource the heart drawable came from, so the heart is
        // checked by resource rather than by pixels.
        assertEquals(R.drawable.red_heart_img, shadowOf(heart.drawable).createdFromResId)
        // The store write runs off the main thread, so the test polls until a row with link 4k_1
        // appears.
        waitUntil { stored().any { it.imageUrl == "4k_1" } }
        // The row, reused for another wallpaper, shows its plain heart.
        (featured.adapter as HomeAdapter).bindViewHolder(featured.findViewHolderForAdapterPosition(0) as HomeAdapter.CategoryViewHolder, 2)
        // Rebinding the holder to position 2 must reset the drawable, or a recycled row would keep
        // the previous item's red heart.
        assertEquals(R.drawable.heart_img, shadowOf(heart.drawable).createdFromResId)
    }

    @Test
    fun favouritesPageShowsStoredAndNewFavouritesAndOpensTheViewer() {
        io { repository.insertWallpaper(WallpaperObj("", "4K", "4k_1")) }
        val favourites = list(page(2))
        waitUntil { favourites.adapter!!.itemCount == 1 }
        io { repository.insertWallpaper(WallpaperObj("", "4K", "4k_3")) }
        // The page picks up both a row stored before it opened and one stored after, so its list
        // follows the store live until it is dropped.
        waitUntil { favourites.adapter!!.itemCount == 2 }
        click(favourites, 1)
        val viewer = started(activity)
        assertEquals(ComponentName(activity, ViewWallpaperActivity::class.java), viewer.component)
        assertEquals("4k_3", viewer.getStringExtra("link"))
        // Once the pager drops the page, its old list follows the store no more.
        var changes = 0
        // Counts notifyDataSetChanged calls on the old favourites adapter from this point on.
        favourites.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })
        page(0)
        var seen = 0
        // A separate subscription proves that the new insert reaches subscribers, with seen going
        // from 2 to 3, so a zero change count means the old adapter had stopped listening rather
        // than that nothing was emitted.
        val later = repository.allWallpapers.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { seen = it.size }
        waitUntil { seen == 2 }
        io { repository.insertWallpaper(WallpaperObj("", "4K", "4k_2")) }
        waitUntil { seen == 3 }
        // The subscription is disposed before the assertion so that it does not outlive the test.
        later.dispose()
        assertEquals(0, changes)
    }
}
