/*
 * Shows one wallpaper image and lets the user share it, save it, or hand it to a wallpaper picker.
 * onCreate reads a "link" extra, loads the image into ivWallpaper with Picasso, and wires three
 * buttons. Each button reads the bitmap currently shown and does nothing until one has loaded.
 * Every action writes a new PNG under a WallpaperPro folder in external storage and asks the media
 * scanner to index it. The isSaved field carries state between taps, so the second and later
 * downloads open the saved file in a viewer instead of showing a toast.
 */
package com.belmero.ertugruldrama.Activities

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.util.DisplayMetrics
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.karan.churi.PermissionManager.PermissionManager
import com.belmero.ertugruldrama.R
import com.belmero.ertugruldrama.WallData
import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ViewWallpaperActivity : AppCompatActivity() {

    lateinit var bitmapDrawable: BitmapDrawable
    lateinit var displayMetrics: DisplayMetrics
    lateinit var ivShare: ImageView
    lateinit var ivWallpaper: ImageView
    lateinit var btnSetWallpaper: LinearLayout
    lateinit var btnDownload: LinearLayout

    lateinit var toolbarWallpaper: Toolbar

    var width = 0
    var isSaved = false
    var height = 0

    /**
     * Nullable because it is created in initFooterAd; onDestroy releases it only if it exists.
     */
    private var adViewBanner: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_wallpaper)
        // This runs after setContentView because it looks up banner_container in the inflated
        // layout.
        initFooterAd()

        toolbarWallpaper = findViewById(R.id.toolbarWallpaper)
        setSupportActionBar(toolbarWallpaper)

        // The storage writes below do not wait for the answer; a failed write ends in the catch
        // blocks' "Not saved" toast.
        val permissionManager = object : PermissionManager() {}
        permissionManager.checkAndRequestPermissions(this)


        ivShare = findViewById(R.id.ivShare)
        ivWallpaper = findViewById(R.id.ivWallpaper)
        btnSetWallpaper = findViewById(R.id.btnSetWallpaper)
        btnDownload = findViewById(R.id.btnDownload)

        // The !! throws if the activity is started without extras, so callers must always supply a
        // "link" extra.
        val downloadlink: String? = intent.extras!!.getString("link")
        Picasso.get().load(WallData.DRIVE_PREFIX + downloadlink).into(ivWallpaper)


        ivShare.setOnClickListener {
            // Until Picasso has loaded the picture there is no bitmap, and the tap does nothing.
            val bmp = (ivWallpaper.drawable as? BitmapDrawable)?.bitmap ?: return@setOnClickListener
            saveToGallery(bmp, true)

        }

        ivWallpaper.setOnClickListener {
        }

        btnSetWallpaper.setOnClickListener {
            val bmp = (ivWallpaper.drawable as? BitmapDrawable)?.bitmap ?: return@setOnClickListener
            startWallpaper(bmp)
        }


        btnDownload.setOnClickListener {
            val bmp = (ivWallpaper.drawable as? BitmapDrawable)?.bitmap ?: return@setOnClickListener
            saveToGallery(bmp, false)

        }

        // A default VM policy lets file:// URIs be handed to other apps
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

    }

    /**
     * Saves a copy first, then offers it through ACTION_ATTACH_DATA, which lets the user choose an
     * app that sets wallpapers.
     */
    private fun startWallpaper(bmp: Bitmap) {
        try {
            val sdCard = Environment.getExternalStorageDirectory().toString()
            val myDir: File = File("$sdCard/WallpaperPro")
            myDir.mkdirs()
            // The millisecond timestamp makes each name unique in practice, e.g.
            // "WallpaperPro_1234.png"; an existing file of that name is replaced.
            val fname = "WallpaperPro_${System.currentTimeMillis()}.png"
            val file = File(myDir, fname)
            if (file.exists()) {
                file.delete()
            }
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.flush()
            out.close()
            // The scan broadcast makes the new file show up in gallery apps without waiting for a
            // rescan.
            refreshGallery(file.path, this)
            val mime = MimeTypeMap.getSingleton()
            // For ".../WallpaperPro_1234.png" this yields "png", so type becomes "image/png".
            val ext = file.path.substring(file.path.lastIndexOf('.') + 1)
            val type: String? = mime.getMimeTypeFromExtension(ext)
            val uri: Uri = Uri.fromFile(file)
            val i = Intent(Intent.ACTION_ATTACH_DATA)
            i.setDataAndType(uri, type)
            i.putExtra("mimeType", type)
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(
                Intent.createChooser(
                    i,
                    getString(R.string.menu_wallpaper)
                )
            )
        } catch (e: Exception) {
            Toast.makeText(this, "Not saved\n" + e.message, Toast.LENGTH_LONG).show()
        }
    }

    private fun refreshGallery(path: String, context: Context) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = Uri.fromFile(File(path))
        context.sendBroadcast(mediaScanIntent)
    }

    /**
     * GetScreenWidthHeight must run first, because width and height start at 0 and
     * createScaledBitmap rejects a size of 0.
     */
    fun setNewWallpaper(bmp: Bitmap) {
        try {
            GetScreenWidthHeight()
            val manager = WallpaperManager.getInstance(applicationContext)
            // The bitmap is stretched to the exact screen size without keeping its aspect ratio.
            // For example, a 1000x1000 image on a 1080x2340 display becomes 1080x2340.
            val newbitmap: Bitmap = Bitmap.createScaledBitmap(bmp, width, height, false)
            manager.setBitmap(newbitmap)
            manager.suggestDesiredDimensions(width, height)
            Toast.makeText(this, "Wallpaper set!", Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * isShare selects the share path, and isSaved selects between the first-save toast and opening
     * the file in a viewer. A new timestamped file is written on every call.
     */
    fun saveToGallery(bmp: Bitmap, isShare: Boolean) {
        val sdCard = Environment.getExternalStorageDirectory().toString()
        val myDir = "$sdCard/WallpaperPro"
        var folder = File(myDir)
        folder.mkdirs()
        val fname = "WallpaperPro_${System.currentTimeMillis()}.png"
        val file: File = File(folder, fname)
        if (file.exists()) {
            file.delete()
        }
        try {
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.flush()
            out.close()
            refreshGallery(file.path, this)

            // For a first download (isSaved false, isShare false), this toasts and sets isSaved.
            // For a share, it always calls sharingImage. For any later download, it goes to the
            // else branch.
            if (!isSaved || isShare) {


                if (isShare) {
                    sharingImage()
                } else {
                    isSaved = true
                    Toast.makeText(this, "Saved to Gallery", Toast.LENGTH_LONG).show()
                }
            } else {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // From API 24 a FileProvider content URI is used. The "$packageName.provider"
                // authority must match a provider declared in the manifest, or getUriForFile
                // throws and the catch shows the toast.
                val photoURI = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                    FileProvider.getUriForFile(this, "$packageName.provider", file)
                } else {
                    Uri.fromFile(file)
                }
                intent.setDataAndType(photoURI, "image/*")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Not saved\n" + e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The hard cast is safe only because its one caller, the share button, has already checked
     * that the drawable is a BitmapDrawable.
     */
    fun sharingImage() {
        val bmp = (ivWallpaper.drawable as BitmapDrawable).bitmap
        val root = applicationContext.externalCacheDir
        // The fixed name in the app's external cache directory means each share overwrites the
        // previous share file.
        val imageFile: File = File(root, "WallpaperPro.png")
        try {
            val out = FileOutputStream(imageFile)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
        }

        val sendIntent: Intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    this@ViewWallpaperActivity,
                    "$packageName.provider",
                    imageFile
                )
            )
        }
        try {
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    "Share photo"
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * This fills the width and height fields from the default display's pixel size, for example
     * 1080 and 2340.
     */
    fun GetScreenWidthHeight() {
        displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner created in initFooterAd. The safe call handles the case where that
        // view was never created.
        adViewBanner?.destroy()
    }

    private fun initFooterAd() {
        adViewBanner = AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50)
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)
        adContainer.addView(adViewBanner)
        adViewBanner!!.loadAd()
    }
}
