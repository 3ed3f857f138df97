/*
 * Lists fourteen hard-coded categories in a vertical RecyclerView through CategoryAdapter. Each
 * entry pairs a display name with a drawable resource and an empty third value. The list belongs
 * to the fragment instance, not to its view. initCategories fills it only while it is empty, so
 * rebuilding the view for the same fragment does not add the entries twice. catId lives in the
 * companion object, so one value is shared by every instance.
 */
package com.belmero.ertugruldrama.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmero.ertugruldrama.Adapters.CategoryAdapter
import com.belmero.ertugruldrama.Model.CategoryObj
import com.belmero.ertugruldrama.R

import java.util.ArrayList

class CategoriesFragment : Fragment() {

    lateinit var recyclerCategories:RecyclerView
    var categoryObjs = ArrayList<CategoryObj>()

    companion object{
        var catId=0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_categories,container,false)
        // The list is filled before the adapter is created, so the adapter sees all fourteen
        // entries on its first layout.
        initCategories()
        recyclerCategories = view.findViewById(R.id.recyclerCategories)
        recyclerCategories.setHasFixedSize(true)
        recyclerCategories.layoutManager=LinearLayoutManager(context)
        // context!! throws if the fragment is not attached to a host when the view is created.
        var adapter = CategoryAdapter(context!!,categoryObjs)
        recyclerCategories.adapter = adapter
        return view
    }

    private fun initCategories()
    {
        // On a second onCreateView for the same instance the size is already 14, so nothing is
        // appended.
        if(categoryObjs.size==0) {

            categoryObjs.add(CategoryObj("Animal", R.drawable.animal_img,""))
            categoryObjs.add(CategoryObj("Art", R.drawable.art_img,""))
            categoryObjs.add(CategoryObj("Car", R.drawable.car_img,""))
            categoryObjs.add(CategoryObj("City", R.drawable.city_img,""))
            categoryObjs.add(CategoryObj("Flower", R.drawable.flower_img,""))
            categoryObjs.add(CategoryObj("Food", R.drawable.food_img,""))
            categoryObjs.add(CategoryObj("Game", R.drawable.game_img,""))
            categoryObjs.add(CategoryObj("Love", R.drawable.love_img,""))
            categoryObjs.add(CategoryObj("Motorbike", R.drawable.motorbike_img,""))
            categoryObjs.add(CategoryObj("Music", R.drawable.music_img,""))
            categoryObjs.add(CategoryObj("Nature", R.drawable.nature_img,""))
            categoryObjs.add(CategoryObj("Space", R.drawable.space_img,""))
            categoryObjs.add(CategoryObj("Sport", R.drawable.sport_img,""))
            categoryObjs.add(CategoryObj("Technology", R.drawable.technology_img,""))
        }
    }
}
