/*
 * Shows a plain text page holding the game tab's label. When a hot game has been chosen, its name
 * goes on a second line.
 */
package live.kotlin.code.ui.homegame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.live.fox.R
import com.live.fox.data.entity.xusdt.HotGameBean
import home.pageView

/** The game tab's page; showHotGame names the game picked elsewhere. showBack: opened over another page. */
class GameFragment(val showBack: Boolean = false) : Fragment() {
    private var hotGame: HotGameBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        pageView(requireContext(), title())

    fun showHotGame(game: HotGameBean?) {
        // Before the view exists only the field changes, and onCreateView shows it later.
        // Afterwards the text changes at once, reading the view as a TextView.
        hotGame = game
        (view as TextView?)?.text = title()
    }

    /**
     * listOfNotNull drops a missing name, so with no game the page shows the label alone.
     */
    private fun title() = listOfNotNull(getString(R.string.tab_game), hotGame?.name).joinToString("\n")
}
