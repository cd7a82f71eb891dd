/*
 * Backs a ViewPager with fragments and titles kept in two parallel lists, where a page's position
 * indexes both; only the page on screen has its fragment resumed.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of fragments, each with the title its tab shows, in the order they are added. */
class TitledFragmentPagerAdapter<T : Fragment>(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<T>()
    private val titles = ArrayList<String>()

    /**
     * Adds to both lists together so a fragment and its title keep the same index.
     */
    fun addFragment(fragment: T, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
