/*
 * Binds invite-candidate rows (User) to item_lianmai_inviet. Each row gets an avatar and name, or
 * a hidden-user placeholder, plus a clamped level icon, a VIP badge with ID, and room and super
 * manager flags. The room manager icon depends on two separate flags.
 */
package com.live.fox.ui.live

import android.content.res.TypedArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.User
import app.AppContextHolder
import com.live.fox.utils.ImageLoader
import vip.VipUtils

class LianMaiInviteAdapter :
    BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_lianmai_inviet) {
    override fun convert(holder: BaseViewHolder, item: User) {

        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        val tvNickName = holder.getView<TextView>(R.id.tv_nickname)
        val tvId = holder.getView<TextView>(R.id.tv_id)
        // Here only roomHide equal to 1 hides the user, and every other value shows real data.
        // This is the reverse of the test in LianMaiApplyAdapter.
        if (item.roomHide == 1) {
            ivHead.setImageResource(R.drawable.ic_shenmi)
            tvNickName.text = context.getString(R.string.mysteriousMan)
        } else {
            ImageLoader.load(context, item.avatar, ivHead)
            tvNickName.text = item.nickname
        }
        val ivLevel = holder.getView<ImageView>(R.id.iv_level)
        ivLevel.visibility = View.VISIBLE
        // userLevel is used directly, with no null default.
        val level = item.userLevel
        val levelIcons: TypedArray = AppContextHolder.getInstance().resources.obtainTypedArray(R.array.level)
        // Levels beyond the icon list use the last icon
        val levelRes = if (levelIcons.length() <= level) {
            levelIcons.getResourceId(levelIcons.length() - 1, 1)
        } else {
            levelIcons.getResourceId(level, 1)
        }
        ivLevel.setImageResource(levelRes)
        if (item.isVip) {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.VISIBLE
            VipUtils.getVipItem(item.vipLevel)
                ?.let { holder.getView<ImageView>(R.id.iv_badges).setImageResource(it.getResSmall()) }
            // The VIP uid is preferred, with uid used when it is null.
            tvId.text = "ID:" + (item.vipUid ?: item.uid)
        } else {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.GONE
            tvId.text = "ID:${item.uid}"
        }
        // The room manager icon is visible if either isRoomManager or isRoomManger is true. It is
        // hidden only when both are false.
        val ivRoomManger = holder.getView<ImageView>(R.id.ivRoomManger)
        if (item.isRoomManager) {
            ivRoomManger.visibility = View.VISIBLE
        } else {
            ivRoomManger.visibility =
                if (item.isRoomManger) View.VISIBLE else View.GONE
        }
        holder.getView<ImageView>(R.id.ivSuperManger).visibility =
            if (item.isSuperManger) View.VISIBLE else View.GONE
    }
}
