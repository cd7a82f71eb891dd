/*
 * Handles the rank list reply for a RankContentFragment. It keeps the full list on the fragment
 * and gives the first three to the parent's podium adapter in the order second, first, third. The
 * rest go to the fragment's own list adapter.
 */
package com.live.fox.ui.rank

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.Rank
import com.live.fox.utils.ToastUtils

/**
 * The rank list reply (highest value first): the first three go on the page's podium in its
 * order (runner-up, champion, third), the others in the list.
 */
class RankListCallback(private val fragment: RankContentFragment) : JsonCallback<List<Rank>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<Rank>?) {
        if (code != 0) {
            ToastUtils.show(msg)
            return
        }
        // A null list counts as empty. With fewer than three entries, listOfNotNull leaves out the
        // missing places, so two ranks show as second then first.
        val ranks = data.orEmpty()
        fragment.ranks = ranks
        (fragment.parentFragment as? RankTypeFragment)?.top3Adapter
            ?.setList(listOfNotNull(ranks.getOrNull(1), ranks.getOrNull(0), ranks.getOrNull(2)))
        // drop(3) gives an empty list when there are three or fewer ranks.
        fragment.rankAdapter.setList(ranks.drop(3))
    }
}
