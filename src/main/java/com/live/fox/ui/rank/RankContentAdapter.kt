/*
 * Binds one ranking row: the place number, nickname, value, avatar, and a level icon chosen
 * through the image's drawable level. The signed-in user's row also gets an outlined background.
 */
package com.live.fox.ui.rank

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.Rank
import com.live.fox.manager.UserManager
import com.live.fox.utils.ImageLoader

/** The rows of a ranking after its podium (fourth place on); rank type 1, the anchors', shows anchor levels. */
class RankContentAdapter(private val rankType: Int) : BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.item_rank_content) {
    override fun convert(holder: BaseViewHolder, item: Rank) {
        // The list starts after the podium, so layout position 0 shows place 4.
        holder.setText(R.id.item_rank_number, (holder.layoutPosition + 4).toString())
        holder.setText(R.id.item_rank_name, item.nickname)
        holder.setText(R.id.item_rank_value, item.rankValue.toString())
        ImageLoader.loadAvatar(context, item.avatar, holder.getView(R.id.item_rank_avatar))
        // The level number selects a level of the item_rank_level drawable. Rank type 1 uses
        // anchorLevel; any other type uses userLevel.
        holder.getView<ImageView>(R.id.item_rank_level).setImageLevel(if (rankType == 1) item.anchorLevel else item.userLevel)
        // The signed-in user's row is marked.
        val mine = item.uid == UserManager.getUserInfo()?.uid
        // Background 0 removes the outline, so a recycled row doesn't keep it from the user's row.
        holder.itemView.setBackgroundResource(if (mine) R.drawable.shape_white_radius_10_stock_orange_3 else 0)
    }
}
