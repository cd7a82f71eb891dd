/*
 * Shows SelectPhotoDialogFragment on a bare activity and follows each way of picking a photo to
 * its resultCallback, whose uri and type arguments are collected in picked. The sheet starts other
 * activities for a result; the test takes each one from the activity's shadow and answers it with
 * receiveResult. On the album path, the real picture-selector activity is built from the sheet's
 * request and driven to its complete button, so its cropping and compression really run. The
 * @Before hook clears the picker's static last-click time, which would otherwise carry over from
 * one test to the next.
 */
package live.kotlin.code.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.live.fox.R
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class SelectPhotoDialogFragmentTest {
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val picked = mutableListOf<Pair<Uri, Int>>()

    /** The picker ignores a click within 600 ms of its last one, which a former test may have made. */
    @Before
    fun forgetLastPickerClick() = DoubleUtils::class.java.getDeclaredField("lastClickTime").run {
        // The field is private, so reflection has to open it first.
        isAccessible = true
        // Writing with a null receiver sets the static field.
        setLong(null, 0L)
    }

    private fun show(fromRegister: Boolean = false) = SelectPhotoDialogFragment().apply {
        // from_register is read from the arguments; the camera test sets it to true.
        arguments = Bundle().apply { putBoolean("from_register", fromRegister) }
        resultCallback = { uri, type -> picked += uri to type }
        show(screen.supportFragmentManager, "photo")
        // Two seconds on the looper let the sheet and its avatar list lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Buttons are TextViews, so their labels are collected too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun sheetShowsTheAvatarsAndTheActionsAtTheBottom() {
        val dialog = show()
        val window = dialog.dialog!!.window!!
        assertEquals(Gravity.BOTTOM, window.attributes.gravity)
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.attributes.width)
        val avatars = (dialog.binding.rvHead.adapter as PhotoAvatarAdapter).data
        // The avatars come in this fixed order, not in drawable-number order.
        assertEquals(listOf(R.drawable.avatar4, R.drawable.avatar1, R.drawable.avatar7, R.drawable.avatar5,
            R.drawable.avatar3, R.drawable.avatar6, R.drawable.avatar8, R.drawable.avatar2), avatars)
        assertTrue(dialog.binding.rvHead.childCount > 0)
        assertEquals(listOf("Choose from album", "Take a photo", "Cancel"), texts(dialog.binding.root))
    }

    @Test
    fun albumPickReachesTheCallbackAndAnEmptyOneKeepsTheSheet() {
        val dialog = show()
        // tvPhotograph starts the album picker for a result.
        dialog.binding.tvPhotograph.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        // The picker answers with nothing chosen: the sheet stays.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent())
        assertTrue(picked.isEmpty() && dialog.isAdded)
        // Waits past the 600 ms guard on repeated clicks before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.tvPhotograph.performClick()
        // In the picker's album a 1200x800 photo (over the 100 KB that Luban leaves as it is, red at
        // its sides) is ticked and Completed tapped: the picker crops and compresses it with the app's engines.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val album = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, request).setup().get()
        val photo = File(screen.cacheDir, "photo.jpg").apply {
            // Columns 200 to 999 get random colours, made opaque by or-ing in BLACK's alpha, which
            // compress poorly and keep the JPEG large; the 200-pixel strips on each side are plain
            // red.
            outputStream().use { Bitmap.createBitmap(IntArray(1200 * 800) { if (it % 1200 in 200 until 1000) Random.nextInt() or Color.BLACK else Color.RED }, 1200, 800,
                Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        // confirmSelect adds the photo to the picker's selection, as ticking it in the grid would.
        album.supportFragmentManager.fragments.filterIsInstance<PictureSelectorFragment>().single()
            .confirmSelect(LocalMedia.generateLocalMedia(album, photo.path), false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        album.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        waitFor { album.isFinishing }
        // The album's result code and intent are handed back to the screen as the answer to the
        // sheet's request.
        shadowOf(screen).receiveResult(request, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // The crop's centre square, without the red sides, reaches the callback; Luban wrote its compressed copy.
        val (uri, type) = picked.single()
        // An album pick arrives with type -1; the camera test below gets 3.
        assertEquals(-1, type)
        val square = BitmapFactory.decodeFile(uri.path)
        // The centre square of 1200x800 is 800x800, cutting (1200 - 800) / 2 = 200 pixels from
        // each side, exactly the width of the red strips.
        assertEquals(800 to 800, square.width to square.height)
        // Fewer than 100 of the left column's 800 pixels may be strongly red, which allows for
        // JPEG blending at the edge.
        assertTrue((0 until 800).count { Color.red(square.getPixel(0, it)) > 200 && Color.green(square.getPixel(0, it)) < 50 } < 100)
        val compressed = File(album.externalCacheDir, "luban_disk_cache").listFiles()!!.single()
        // Exactly one compressed copy exists, it is not empty, and it is smaller than the cropped
        // file handed to the callback.
        assertTrue(compressed.length() in 1 until File(uri.path!!).length())
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun cameraShotReachesTheCallbackAsFromRegister() {
        // A camera app is installed, and the app may use it.
        shadowOf(screen.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } })
        // With the permission already granted, no permission prompt comes between the tap and the
        // camera intent.
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA)
        val dialog = show(fromRegister = true)
        // tvPhotoAlbum starts the camera.
        dialog.binding.tvPhotoAlbum.performClick()
        // Idling lets the work behind the tap run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera writes its shot where it was asked to.
        val shot = ByteArrayOutputStream().also {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 100, it)
        }.toByteArray()
        // The shot is written wherever EXTRA_OUTPUT points: straight to the file for a file URI,
        // otherwise supplied through the content resolver.
        val out = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        if (out.scheme == "file") File(out.path!!).apply { parentFile!!.mkdirs() }.writeBytes(shot)
        else shadowOf(screen.contentResolver).registerInputStreamSupplier(out) { ByteArrayInputStream(shot) }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, Intent())
        waitFor { picked.isNotEmpty() }
        val (uri, type) = picked.single()
        // A camera shot arrives with type 3.
        assertEquals(3, type)
        // Luban leaves a shot under 100 KB as it is, so the shot's own file is handed on.
        assertTrue(uri.toString(), uri.path!!.contains("/DCIM/Camera/IMG_") && uri.path!!.endsWith(".jpg"))
        assertTrue(!dialog.isAdded)
    }
}
