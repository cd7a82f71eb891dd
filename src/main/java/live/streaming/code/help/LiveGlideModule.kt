package live.streaming.code.help

import android.content.Context

import b2.a_2

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule

/**
 * This annotation lets Glide's annotation processor find this module at build time.
 */
@GlideModule
class LiveGlideModule: a_2() {
    override fun b(context: Context, glide: Glide, registry: Registry) {

    }
}
