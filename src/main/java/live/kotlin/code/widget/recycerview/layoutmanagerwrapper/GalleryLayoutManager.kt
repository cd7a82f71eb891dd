/*
 * Makes a horizontal LinearLayoutManager behave as a centred gallery. After each layout pass it
 * pads the host list, which must first be assigned to recyclerView, by half the free width so the
 * first and last items can reach the centre. On the first pass it also jumps once to
 * initialPosition, and on every pass it reapplies the transformer. innerScrollListener reapplies
 * the transformer on every scroll once it is added to the list, and snapHelper snaps only after
 * the caller attaches it.
 */
package live.kotlin.code.widget.recycerview.layoutmanagerwrapper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A horizontal gallery: the list is padded so that any item can stand in the centre, starts with
 * [initialPosition] there, snaps the nearest item to the centre, and, with [switchEffectEnabled],
 * lets [itemTransformer] dress each item by its distance from the centre.
 */
class GalleryLayoutManager : LinearLayoutManager(null, HORIZONTAL, false) {

    /** Dresses an item; fraction is its distance from the centre in item widths, negative on the left. */
    fun interface ItemTransformer {
        fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float)
    }

    var itemTransformer: ItemTransformer? = null
    var recyclerView: RecyclerView? = null
    var initialPosition = 0
    var switchEffectEnabled = false
    val snapHelper = GallerySnapHelper()
    private var started = false

    val innerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = transformItems()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val rv = recyclerView ?: return
        val first = getChildAt(0) ?: return
        // Centring uses the first child's width, so it holds when items share that width. For
        // example, a 1080 px list with 600 px items gets 240 px on each side.
        val padding = (width - first.width) / 2
        // Padding is changed only when it differs, since setPadding requests another layout;
        // turning clipToPadding off lets items draw into the padding.
        if (rv.paddingLeft != padding) {
            rv.clipToPadding = false
            rv.setPadding(padding, rv.paddingTop, padding, rv.paddingBottom)
        }
        if (!started) {
            started = true
            // With the padding in place, offset 0 puts the item's left edge at the padded start,
            // which centres an item as wide as the first child; started limits this to the first
            // layout.
            scrollToPositionWithOffset(initialPosition, 0)
        }
        transformItems()
    }

    private fun transformItems() {
        // Nothing happens unless the effect is on and a transformer is set.
        val transformer = itemTransformer?.takeIf { switchEffectEnabled } ?: return
        val center = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            // The divisor is the child's own width, raised to at least 1 to avoid dividing by
            // zero. For example, with centre 540 and a 600-wide child spanning 840 to 1440, the
            // fraction is (1140 - 540) / 600 = 1.0.
            transformer.transformItem(this, child, (childCenter - center) / child.width.coerceAtLeast(1))
        }
    }

    class GallerySnapHelper : LinearSnapHelper() {
        fun attach(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
    }
}

/** Shrinks and fades an item as it leaves the centre. */
class GalleryItemTransformer : GalleryLayoutManager.ItemTransformer {
    override fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
        // Scale falls linearly from 1 at the centre to 0.75 at one item width away and stays there
        // beyond that; a fraction of -0.5 gives 0.875.
        val scale = 1f - 0.25f * abs(fraction).coerceAtMost(1f)
        item.scaleX = scale
        item.scaleY = scale
        // Alpha follows scale: 1 at the centre and 0.875 at the 0.75 floor.
        item.alpha = 0.5f + 0.5f * scale
    }
}
