package com.belmero.ertugruldrama

import android.app.Activity
import android.content.Intent
import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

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

/** Common setup: fresh singletons for each test, and Picasso's provider created as Android would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun freshApp() {
        for ((owner, field) in listOf(WallpaperDatabase::class.java to "instance",
                WallpaperDataSource::class.java to "instance", WallpaperRepository::class.java to "instance",
                Picasso::class.java to "singleton")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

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
