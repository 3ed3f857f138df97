package com.belmero.ertugruldrama

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.belmero.ertugruldrama.Activities.MainActivity
import com.belmero.ertugruldrama.Fragments.CategoriesFragment
import com.belmero.ertugruldrama.Fragments.FavouritesFragment
import com.belmero.ertugruldrama.Fragments.FeaturedFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : AppTest() {

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.page(position: Int): androidx.fragment.app.Fragment {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = position
        waitUntil { true }
        return pager.adapter!!.instantiateItem(pager, position) as androidx.fragment.app.Fragment
    }

    @Test
    fun startShowsThreeSwipeablePages() {
        val activity = start()
        val categories = activity.page(0)
        assertTrue(categories is CategoriesFragment)
        val list = categories.view!!.findViewById<RecyclerView>(R.id.recyclerCategories)
        assertEquals(14, list.adapter!!.itemCount)
        assertTrue(activity.page(1) is FeaturedFragment)
        val favourites = activity.page(2)
        assertTrue(favourites is FavouritesFragment)
        assertTrue(favourites.view!!.isShown)
    }
}
