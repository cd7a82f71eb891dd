/*
 * The home tab and the shared pageView, which makes the centred title view that the tab fragments
 * return from onCreateView.
 */
package home

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.live.fox.R

/** The home tab's page. */
class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        pageView(requireContext(), getString(R.string.tab_home))
}

/** A tab page's view: its title, centred. */
fun pageView(context: Context, title: String): TextView = TextView(context).apply {
    text = title
    // 20 in scaled pixels (sp), so it follows the user's font-size setting.
    textSize = 20f
    gravity = Gravity.CENTER
}
