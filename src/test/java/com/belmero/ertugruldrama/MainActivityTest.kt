package com.belmero.ertugruldrama

import android.content.ComponentName
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmero.ertugruldrama.Activities.CategoryActivity
import com.belmero.ertugruldrama.Activities.ViewWallpaperActivity
import com.belmero.ertugruldrama.Fragments.CategoriesFragment
import com.belmero.ertugruldrama.Fragments.FavouritesFragment
import com.belmero.ertugruldrama.Fragments.FeaturedFragment
import com.belmero.ertugruldrama.Model.WallpaperObj
import com.facebook.ads.AdView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainActivityTest : AppTest() {

    private fun opensCategory(position: Int): CategoryActivity {
        click(list(page(0)), position)
        val intent = started(activity)
        assertEquals(ComponentName(activity, CategoryActivity::class.java), intent.component)
        assertEquals(position, CategoriesFragment.catId)
        return Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun startShowsThreeSwipeablePages() {
        val categories = page(0)
        assertTrue(categories is CategoriesFragment)
        assertEquals(14, list(categories).adapter!!.itemCount)
        assertTrue(page(1) is FeaturedFragment)
        val favourites = page(2)
        assertTrue(favourites is FavouritesFragment)
        assertTrue(favourites.view!!.isShown)
    }

    @Test
    fun categoryTapOpensItsCategoryWithOrWithoutTheAdRoute() {
        opensCategory(3)
        opensCategory(1)
    }

    @Test
    fun categoryScreenShowsItsWallpapersInTwoColumns() {
        val category = opensCategory(2)
        val grid = category.findViewById<RecyclerView>(R.id.recyclerCategories)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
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
        assertEquals(WallData().flowerWall[0].imageUrl, started(category).getStringExtra("link"))
    }

    @Test
    fun featuredPageListsWall4kAndOpensTheViewer() {
        val featured = list(page(1))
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
        assertEquals(R.drawable.red_heart_img, shadowOf(heart.drawable).createdFromResId)
        waitUntil { stored().any { it.imageUrl == "4k_1" } }
    }

    @Test
    fun favouritesPageShowsStoredAndNewFavouritesAndOpensTheViewer() {
        io { repository.insertWallpaper(WallpaperObj("", "4K", "4k_1")) }
        val favourites = list(page(2))
        waitUntil { favourites.adapter!!.itemCount == 1 }
        io { repository.insertWallpaper(WallpaperObj("", "4K", "4k_3")) }
        waitUntil { favourites.adapter!!.itemCount == 2 }
        click(favourites, 1)
        val viewer = started(activity)
        assertEquals(ComponentName(activity, ViewWallpaperActivity::class.java), viewer.component)
        assertEquals("4k_3", viewer.getStringExtra("link"))
    }
}
