/*
 * Binds PK contribution rank rows (PkNewRank) to item_user_rank. Each row gets a rank number from
 * its position, the avatar and name or a hidden-user placeholder, a clamped level icon and the
 * score. Unlike the other adapters, it never sets iv_level's visibility.
 */
package com.live.fox.ui.live

import android.content.res.TypedArray
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.live.fox.R
import com.live.fox.data.entity.PkNewRank
import app.AppContextHolder
import com.live.fox.utils.ImageLoader

class PKUserRankAdapter :
    BaseQuickAdapter<PkNewRank, BaseViewHolder>(R.layout.item_user_rank) {

    override fun convert(holder: BaseViewHolder, item: PkNewRank) {
        // The rank is the layout position plus 1, so position 0 shows "1".
        holder.getView<TextView>(R.id.tv_rank_num).text =
            (holder.layoutPosition + 1).toString()

        val ivHead = holder.getView<ShapeableImageView>(R.id.iv_user_head)
        val tvNickName = holder.getView<TextView>(R.id.tv_user_name)
        // roomHide equal to 1 hides the user. Any other value shows real data.
        if (item.roomHide == 1) {
            ivHead.setImageResource(R.drawable.ic_shenmi)
            tvNickName.text = context.getString(R.string.mysteriousMan)
        } else {
            ImageLoader.load(context, item.userAvatar, ivHead)
            tvNickName.text = item.userNickName
        }
        val ivLevel = holder.getView<ImageView>(R.id.iv_level)
        val level = item.userLevel
        val levelIcons: TypedArray = AppContextHolder.getInstance().resources.obtainTypedArray(R.array.level)
        // Levels beyond the icon list use the last icon
        val levelRes = if (levelIcons.length() <= level) {
            levelIcons.getResourceId(levelIcons.length() - 1, 1)
        } else {
            levelIcons.getResourceId(level, 1)
        }
        ivLevel.setImageResource(levelRes)
        // The score is shown as its plain toString, with no formatting.
        holder.getView<TextView>(R.id.tv_gift_value).text = item.userScore.toString()
    }
}
