/*
 * Starts the app's main screen by inflating the main layout and giving its ViewPager an adapter
 * built on the support fragment manager, which supplies the swipeable pages.
 */
package com.belmero.ertugruldrama.Activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.belmero.ertugruldrama.Adapters.MyPagerAdapter
import com.belmero.ertugruldrama.R

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<ViewPager>(R.id.viewPager).adapter = MyPagerAdapter(supportFragmentManager)
    }
}
