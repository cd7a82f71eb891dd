/*
 * Binds join-request rows (LianMaiApplyData) to item_lianmai_apply. Each row shows the avatar and
 * name, or a hidden-user placeholder, along with a level icon, an optional VIP badge with ID, and
 * manager flags. Every view's state is set on each bind, so recycled rows carry nothing over.
 */
package com.live.fox.ui.live

import android.content.res.TypedArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.LianMaiApplyData
import app.AppContextHolder
import com.live.fox.utils.ImageLoader
import vip.VipUtils

class LianMaiApplyAdapter :
    BaseQuickAdapter<LianMaiApplyData, BaseViewHolder>(R.layout.item_lianmai_apply) {
    override fun convert(holder: BaseViewHolder, item: LianMaiApplyData) {
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        val tvNickName = holder.getView<TextView>(R.id.tv_nickname)
        val tvId = holder.getView<TextView>(R.id.tv_id)
        // Only roomHide equal to 0 shows the real avatar and name. Any other value shows the
        // placeholder.
        if (item.roomHide == 0) {
            ImageLoader.load(context, item.avatar, ivHead)
            tvNickName.text = item.nickName
        } else {
            ivHead.setImageResource(R.drawable.ic_shenmi)
            tvNickName.text = context.getString(R.string.mysteriousMan)
        }
        val ivLevel = holder.getView<ImageView>(R.id.iv_level)
        ivLevel.visibility = View.VISIBLE
        // A null level counts as 0, which selects the first icon.
        val level = item.userLevel ?: 0
        val levelIcons: TypedArray = AppContextHolder.getInstance().resources.obtainTypedArray(R.array.level)
        // Levels beyond the icon list use the last icon
        val levelRes = if (levelIcons.length() <= level) {
            // The second argument, 1, is what getResourceId returns when the slot holds no
            // resource.
            levelIcons.getResourceId(levelIcons.length() - 1, 1)
        } else {
            levelIcons.getResourceId(level, 1)
        }
        ivLevel.setImageResource(levelRes)
        if (item.isVip) {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.VISIBLE
            VipUtils.getVipItem(item.vipLevel)
                ?.let { holder.getView<ImageView>(R.id.iv_badges).setImageResource(it.getResSmall()) }
            // The VIP uid is shown when present. Otherwise it falls back to sendUid.
            tvId.text = "ID:" + (item.vipUid ?: item.sendUid)
        } else {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.GONE
            tvId.text = "ID:${item.sendUid}"
        }
        // Both manager icons are set on every bind, so a recycled row never keeps another user's
        // flags.
        holder.getView<ImageView>(R.id.ivRoomManger).visibility =
            if (item.isRoomManger) View.VISIBLE else View.GONE
        holder.getView<ImageView>(R.id.ivSuperManger).visibility =
            if (item.isSuperManger) View.VISIBLE else View.GONE
    }
}
