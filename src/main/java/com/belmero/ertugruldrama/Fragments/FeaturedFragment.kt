/*
 * Shows a vertical list in a RecyclerView. onCreateView inflates the featured layout, gives the
 * list a linear layout manager and binds a HomeAdapter to the wall4k list of a newly created
 * WallData.
 */
package com.belmero.ertugruldrama.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmero.ertugruldrama.Adapters.HomeAdapter
import com.belmero.ertugruldrama.Model.WallpaperObj
import com.belmero.ertugruldrama.R
import com.belmero.ertugruldrama.WallData

class FeaturedFragment : Fragment() {
    lateinit var recyclerCategories: RecyclerView;
    var wallpaperObjs: ArrayList<WallpaperObj> = ArrayList();
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_featured, container, false);
        initCategories();
        recyclerCategories = view.findViewById(R.id.recyclerCategories);
        // Fixed size lets RecyclerView skip re-measuring itself when item contents change, so the
        // list's own dimensions must not depend on its items.
        recyclerCategories.setHasFixedSize(true);
        recyclerCategories.layoutManager = LinearLayoutManager(context)
        val wallData = WallData()
        // The !! requires the fragment to be attached to a context while its view is created;
        // otherwise it throws.
        recyclerCategories.adapter = HomeAdapter(this.context!!, wallData.wall4k);
        return view;
    }

    private fun initCategories() {
        if (wallpaperObjs.size == 0) {
            for (i in 0 until 10) {
            }
        }
    }

}
