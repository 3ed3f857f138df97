package com.belmero.ertugruldrama

import android.app.Activity
import android.content.Intent
import android.os.Looper

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.belmero.ertugruldrama.Activities.MainActivity
import com.belmero.ertugruldrama.Local.WallpaperDataSource
import com.belmero.ertugruldrama.Local.WallpaperDatabase
import com.belmero.ertugruldrama.Local.WallpaperRepository
import com.belmero.ertugruldrama.Model.WallpaperObj
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.time.Duration

/** Common setup: fresh singletons and caches for each test, and Picasso's provider created as Android would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun freshApp() {
        for ((owner, field) in listOf(WallpaperDatabase::class.java to "instance",
                WallpaperDataSource::class.java to "instance", WallpaperRepository::class.java to "instance",
                Picasso::class.java to "singleton")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // FileProvider keeps the roots of the first test's storage folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** The app as its launcher starts it. */
    val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    fun page(position: Int): Fragment {
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = position
        return pager.adapter!!.instantiateItem(pager, position) as Fragment
    }

    fun list(fragment: Fragment) = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerCategories)

    /** The favourites store, built as the fragments and adapters build it. */
    val repository: WallpaperRepository by lazy {
        WallpaperRepository.getInstance(WallpaperDataSource.getInstance(
            WallpaperDatabase.getInstance(RuntimeEnvironment.getApplication()).wallpaperDAO()))
    }

    /** Runs [write] on an io thread, as Room wants, and waits for it. */
    fun io(write: () -> Unit) = Completable.fromAction(write).subscribeOn(Schedulers.io()).blockingAwait()

    /** Every stored favourite, read on an io thread. */
    fun stored(): List<WallpaperObj> = repository.allWallpapers.subscribeOn(Schedulers.io()).blockingFirst()

    /** Clicks the item at [position] of [list] (on [id] within it, or on the item itself). */
    fun click(list: RecyclerView, position: Int, id: Int = 0) {
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) item else item.findViewById(id)).performClick()
    }

    /** The next activity that [activity] started. */
    fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** Runs the main looper in small steps until [done] holds, while other threads work. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
