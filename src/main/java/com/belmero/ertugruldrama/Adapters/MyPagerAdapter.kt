/*
 * Supplies the pager's three pages, which are categories, featured and favourites, by index,
 * creating a new fragment on each getItem call and giving every page an empty title.
 */
package com.belmero.ertugruldrama.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.belmero.ertugruldrama.Fragments.CategoriesFragment
import com.belmero.ertugruldrama.Fragments.FavouritesFragment
import com.belmero.ertugruldrama.Fragments.FeaturedFragment

class MyPagerAdapter : FragmentStatePagerAdapter {
    constructor(fm: FragmentManager) : super(fm)

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CategoriesFragment()
            1 -> FeaturedFragment()
            2 -> FavouritesFragment()
            else -> CategoriesFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    /**
     * Must match the cases in getItem; a higher count without a new case repeats the categories
     * page.
     */
    override fun getCount(): Int {
        return 3
    }

}
