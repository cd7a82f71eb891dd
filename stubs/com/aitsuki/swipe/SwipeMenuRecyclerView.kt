// Stand-in for the swipe-menu library (com.aitsuki.swipe): a RecyclerView of SwipeLayout rows.
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SwipeMenuRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /** Hides the menu of every row shown. */
    fun closeMenu() {
        for (i in 0 until childCount) (getChildAt(i) as? SwipeLayout)?.close()
    }
}
