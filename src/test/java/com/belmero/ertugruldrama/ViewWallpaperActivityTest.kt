/*
 * Checks the wallpaper viewer against a local HTTP server that serves files from stubs/drive, with
 * WallData.DRIVE_PREFIX pointed at it for each test. Most tests open the viewer from the featured
 * page's second item and wait for its bitmap. They then press set, download or share and check the
 * files in the WallpaperPro folder, the broadcasts and the chooser intents. DRIVE_PREFIX is a
 * static field, so it is restored after each test and later tests see the value it had before.
 */
package com.belmero.ertugruldrama

import android.Manifest
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.belmero.ertugruldrama.Activities.ViewWallpaperActivity
import com.facebook.ads.AdView
import com.sun.net.httpserver.HttpServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.io.File
import java.net.InetSocketAddress

class ViewWallpaperActivityTest : AppTest() {

    private lateinit var drive: HttpServer
    /**
     * Captured at construction, before startDrive changes the prefix, so that stopDrive can
     * restore it.
     */
    private val googleDrive = WallData.DRIVE_PREFIX
    /**
     * The folder where the set and download buttons write their files.
     */
    private val folder = File(Environment.getExternalStorageDirectory(), "WallpaperPro")

    /** The Drive stand-in, stubs/drive, served on this machine, and the app pointed at it. */
    @Before
    fun startDrive() {
        // Port 0 lets the system pick a free port, and the real port is read back when the prefix
        // is built.
        drive = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        drive.createContext("/") { exchange ->
            val bytes = File("stubs/drive", exchange.requestURI.path.substring(1)).readBytes()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        drive.start()
        WallData.DRIVE_PREFIX = "http://127.0.0.1:${drive.address.port}/"
    }

    @After
    fun stopDrive() {
        drive.stop(0)
        WallData.DRIVE_PREFIX = googleDrive
    }

    /** The viewer as a tap on the featured page's second wallpaper opens it, with its picture loaded. */
    private fun viewer(): ViewWallpaperActivity {
        click(list(page(1)), 1, R.id.ivWallpaper)
        val viewer = Robolectric.buildActivity(ViewWallpaperActivity::class.java, started(activity)).setup().get()
        // The picture loads on another thread, so the main looper runs until the ImageView holds a
        // BitmapDrawable rather than some other drawable.
        waitUntil { viewer.findViewById<ImageView>(R.id.ivWallpaper).drawable is BitmapDrawable }
        return viewer
    }

    private fun shown(viewer: ViewWallpaperActivity) =
        (viewer.findViewById<ImageView>(R.id.ivWallpaper).drawable as BitmapDrawable).bitmap

    /**
     * The set and share actions wrap their intent in a chooser, and this unwraps the inner intent
     * from EXTRA_INTENT.
     */
    private fun chosen(viewer: ViewWallpaperActivity): Intent {
        val chooser = started(viewer)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /**
     * listFiles returns null while the folder does not exist, which makes this throw, so call it
     * only after something has been saved.
     */
    private fun saved() = folder.listFiles()!!.toList()

    @Test
    fun showsTheLinkedPictureAndAsksForStorage() {
        val viewer = viewer()
        val bitmap = shown(viewer)
        // The bitmap keeps the 90 by 160 size of the picture served for this link.
        assertEquals(90 to 160, bitmap.width to bitmap.height)
        assertTrue(viewer.supportActionBar != null)
        assertTrue(viewer.findViewById<LinearLayout>(R.id.banner_container).getChildAt(0) is AdView)
        // At start the viewer asks for both storage permissions, which the shadow's last
        // permission request shows.
        val asked = shadowOf(viewer).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.containsAll(listOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)))
    }

    @Test
    fun setDownloadAndShareDoNothingWithoutAPicture() {
        // The link missing names no served file, so no picture ever loads.
        val missing = Intent(activity, ViewWallpaperActivity::class.java).putExtra("link", "missing")
        val viewer = Robolectric.buildActivity(ViewWallpaperActivity::class.java, missing).setup().get()
        // The only intent started at setup is the permission request, which clears the way for the
        // checks below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(viewer).action)
        for (id in listOf(R.id.btnSetWallpaper, R.id.btnDownload, R.id.ivShare)) {
            viewer.findViewById<View>(id).performClick()
        }
        // Without a bitmap, none of the three buttons starts an intent or creates a file.
        assertNull(shadowOf(viewer).nextStartedActivity)
        assertTrue(folder.listFiles().isNullOrEmpty())
    }

    @Test
    fun setWallpaperSavesAPngAndOffersUseAs() {
        val viewer = viewer()
        viewer.findViewById<LinearLayout>(R.id.btnSetWallpaper).performClick()
        val file = saved().single()
        // Bytes 1 to 3 of any PNG file spell PNG, as the PNG signature fixes.
        assertTrue(file.readBytes().copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
        // Saving also broadcasts a media scan request for the new file.
        val scan = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.action)
        val useAs = chosen(viewer)
        assertEquals(Intent.ACTION_ATTACH_DATA, useAs.action)
        assertEquals(Uri.fromFile(file), useAs.data)
    }

    @Test
    fun downloadSavesThenOpensLaterDownloads() {
        val viewer = viewer()
        val download = viewer.findViewById<LinearLayout>(R.id.btnDownload)
        download.performClick()
        assertEquals(1, saved().size)
        assertEquals("Saved to Gallery", ShadowToast.getTextOfLatestToast())
        Thread.sleep(2) // a file's name holds the time in ms
        download.performClick()
        assertEquals(2, saved().size)
        // After two downloads the next started intent is ACTION_VIEW on a content URI from the
        // app's FileProvider authority.
        val view = started(viewer)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertEquals("com.belmero.ertugruldrama.provider", view.data!!.authority)
    }

    @Test
    fun shareWritesTheCacheFileAndOffersSend() {
        val viewer = viewer()
        viewer.findViewById<ImageView>(R.id.ivShare).performClick()
        // Share writes WallpaperPro.png into the external cache dir and sends it under the
        // FileProvider authority rather than as a file URI.
        assertTrue(File(viewer.externalCacheDir, "WallpaperPro.png").length() > 0)
        val send = chosen(viewer)
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.belmero.ertugruldrama.provider", stream.authority)
    }

    @Test
    fun setNewWallpaperSetsTheScreenSizedBitmap() {
        val viewer = viewer()
        // setNewWallpaper is called directly with the 90 by 160 bitmap, and the system wallpaper
        // must come out at the display's full width and height.
        viewer.setNewWallpaper(shown(viewer))
        val set = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        val screen = viewer.resources.displayMetrics
        assertEquals(screen.widthPixels to screen.heightPixels, set.width to set.height)
        assertEquals("Wallpaper set!", ShadowToast.getTextOfLatestToast())
    }
}
