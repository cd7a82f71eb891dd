/*
 * Builds a fresh ClassicsHeader each time a refresh layout asks, from the context passed with that
 * request, so every layout gets its own header view.
 */
package appconfig

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

/**
 * Gives every refresh layout the classic pull-to-refresh header. The Int is the case number the
 * minifier gave this lambda in its lambda group; there is one case here.
 */
class RefreshHeaderCreator(context: Context, case: Int) : DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader =
        ClassicsHeader(context)
}
