/*
 * The events tab's view is a centred title from the shared pageView, made anew on each
 * onCreateView.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.live.fox.R

/** The activity (events) tab's page. */
class ActivityFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        pageView(requireContext(), getString(R.string.tab_activity))
}
