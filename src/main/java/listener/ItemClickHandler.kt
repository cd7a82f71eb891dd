/*
 * Opens the clicked ranking user's detail page, using the fragment's context.
 */
package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.data.entity.Rank
import com.live.fox.ui.mine.activity.UserDetailActivity
import com.live.fox.ui.rank.RankContentFragment

/**
 * A ranking row's click: opens that user's page. The Int is the case number the minifier gave
 * this lambda in its lambda group; there is one case here.
 */
class ItemClickHandler(private val fragment: RankContentFragment, case: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's items must be Rank, or the cast throws. requireContext also throws if the
        // fragment is no longer attached.
        UserDetailActivity.start(fragment.requireContext(), (adapter.getItem(position) as Rank).uid)
    }
}
