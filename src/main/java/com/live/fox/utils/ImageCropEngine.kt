/*
 * Crops without showing a crop screen. It decodes the picked image whole, cuts the largest centred
 * square out of it and writes that as a JPEG to the destination the picker chose. It then reports
 * success straight to the picker fragment, as a returning crop activity would. All of this runs
 * synchronously on the calling thread.
 */
package com.live.fox.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.style.PictureSelectorStyle
import kotlin.math.min

/**
 * The picture picker's crop: the centre square of the picked image, written as a JPEG to the
 * destination and handed back to the picker as its crop result. (The picker's crop screen,
 * which [style] would dress, is not served; the square is what a profile photo needs.)
 */
class ImageCropEngine(style: PictureSelectorStyle) : com.luck.picture.lib.engine.CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        val resolver = fragment.requireContext().contentResolver
        val source = resolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }
        // The square's side is the shorter edge. For a 4000×3000 image the side is 3000 and the
        // offsets are (4000−3000)/2 = 500 and 0, so 500 pixels are dropped on the left and on the
        // right.
        val side = min(source.width, source.height)
        val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
        // JPEG quality 90; use closes the stream once the bitmap is written.
        resolver.openOutputStream(destinationUri)!!.use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val result = Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side).putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
        // The result goes back through onActivityResult with the picker's own request code. It
        // carries the output uri and the square's width and height.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result)
    }
}
