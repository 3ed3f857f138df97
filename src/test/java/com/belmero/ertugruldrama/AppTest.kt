package com.belmero.ertugruldrama

import android.os.Looper

import com.belmero.ertugruldrama.Local.WallpaperDataSource
import com.belmero.ertugruldrama.Local.WallpaperDatabase
import com.belmero.ertugruldrama.Local.WallpaperRepository
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider

import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
