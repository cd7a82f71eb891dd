/*
 * Grid layout manager for RecyclerView with a given span count, which logs an
 * IndexOutOfBoundsException during a layout pass instead of letting it crash the app.
 */
package live.streaming.code.help

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentLinearLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("CustomGridLayoutManager", "Exception: ${e.message}")
        }
    }
}
