/*
 * Glide's app module for this app; registerComponents adds nothing, so Glide's default components
 * stay as they are.
 */
package live.streaming.code.help

import android.content.Context

import com.bumptech.glide.module.AppGlideModule

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule

@GlideModule
class LiveGlideModule: AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

    }
}
