/*
 * Feeds a ViewPager from two lists set from outside. With the resume-only-current behavior, only
 * the page on screen reaches onResume.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** A pager's pages for a tab strip: page i is fragments[i], its tab titles[i]. */
class TabFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    @JvmField
    var fragments: List<Fragment> = emptyList()

    @JvmField
    var titles: List<String> = emptyList()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * titles must be at least as long as fragments, or the page without a title throws on its
     * index.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
