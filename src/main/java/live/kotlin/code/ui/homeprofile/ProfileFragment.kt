/*
 * Shows a plain page titled with the profile tab's label; it keeps no state and has no other
 * behaviour.
 */
package live.kotlin.code.ui.homeprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.live.fox.R
import home.pageView

/** The profile ("my") tab's page. */
class ProfileFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        pageView(requireContext(), getString(R.string.tab_my))
}
