/*
 * A TabLayout with setViewPager as another name for setupWithViewPager. That call builds one tab
 * per pager page from the adapter's titles and keeps the selected tab and page in step.
 */
package com.live.fox.ui.view.tab

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/** The tab strip over a pager: one tab per page, titled by the pager's adapter. */
class SimpleTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    fun setViewPager(viewPager: ViewPager) = setupWithViewPager(viewPager)
}
