/*
 * Runs the favourites repository against its Room database, using AppTest's io and stored helpers
 * so every write and read happens off the main thread. It covers a full insert, lookup and delete
 * cycle, an insert that fails on a duplicate id, and a by-id stream that waits for its row.
 */
package com.belmero.ertugruldrama.Local

import android.database.sqlite.SQLiteConstraintException

import com.belmero.ertugruldrama.AppTest
import com.belmero.ertugruldrama.Model.WallpaperObj

import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import java.util.concurrent.TimeUnit

class WallpaperRepositoryTest : AppTest() {

    /**
     * Both rows inserted with id 0 in the first test are kept with distinct ids, while the fixed
     * ids 5, 6 and 7 let the other tests collide with or look up a known row.
     */
    private fun wallpaper(id: Int, url: String) = WallpaperObj("", "4K", url).also { it.id = id }

    @Test
    fun insertReadAndDelete() {
        io { repository.insertWallpaper(wallpaper(0, "a"), wallpaper(0, "b")) }
        val all = stored()
        assertEquals(listOf("a", "b"), all.map { it.imageUrl })
        val second = repository.getWallpaperById(all[1].id).subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals("b", second.imageUrl)
        io { repository.deleteWallpaper(all[0]) }
        assertEquals(listOf("b"), stored().map { it.imageUrl })
        io { repository.deleteAllWallpapers() }
        assertTrue(stored().isEmpty())
    }

    @Test
    fun insertOfAnExistingIdAbortsTheWholeInsert() {
        io { repository.insertWallpaper(wallpaper(5, "a")) }
        try {
            // Id 6 is new but id 5 is already taken, so the constraint error fails the whole call
            // and row b must not be left behind.
            io { repository.insertWallpaper(wallpaper(6, "b"), wallpaper(5, "c")) }
            throw AssertionError("insert did not abort")
        } catch (expected: SQLiteConstraintException) {
        }
        assertEquals(listOf("a"), stored().map { it.imageUrl })
    }

    @Test
    fun byIdEmitsNothingForAMissingIdUntilItIsStored() {
        // Subscribing before any row exists shows that a missing id neither emits nor errors for
        // 300 ms, and that the stream then emits once id 7 is stored.
        val byId = repository.getWallpaperById(7).subscribeOn(Schedulers.io()).test()
        byId.await(300, TimeUnit.MILLISECONDS)
        byId.assertNoValues().assertNoErrors()
        io { repository.insertWallpaper(wallpaper(7, "a")) }
        byId.awaitCount(1)
        assertEquals("a", byId.values()[0].imageUrl)
    }
}
