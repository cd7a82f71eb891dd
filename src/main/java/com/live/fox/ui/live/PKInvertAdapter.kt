/*
 * Binds PK invite candidates (PKNewUser) to item_pk_inviet. Each row shows the avatar, name,
 * clamped level icon, VIP badge and ID. It then sets two status icons: iv_type for a voice room or
 * an ongoing PK, and iv_type1 for the room type. The first when decides iv_type and the second
 * decides iv_type1 independently. No hidden-user check is made here.
 */
package com.live.fox.ui.live

import android.content.res.TypedArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.PKNewUser
import app.AppContextHolder
import com.live.fox.utils.ImageLoader
import vip.VipUtils

class PKInvertAdapter :
    BaseQuickAdapter<PKNewUser, BaseViewHolder>(R.layout.item_pk_inviet) {
    override fun convert(holder: BaseViewHolder, item: PKNewUser) {
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        val tvNickName = holder.getView<TextView>(R.id.tv_nickname)
        val ivType = holder.getView<ImageView>(R.id.iv_type)
        val ivType1 = holder.getView<ImageView>(R.id.iv_type1)
        ImageLoader.load(context, item.avatar, ivHead)
        tvNickName.text = item.nickname
        val tvId = holder.getView<TextView>(R.id.tv_id)
        val ivLevel = holder.getView<ImageView>(R.id.iv_level)
        ivLevel.visibility = View.VISIBLE
        val level = item.userLevel ?: 0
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
            // The VIP uid is shown if set, and uid otherwise.
            tvId.text = "ID:" + (item.vipUid ?: item.uid)
        } else {
            holder.getView<ImageView>(R.id.iv_badges).visibility = View.GONE
            tvId.text = "ID:${item.uid}"
        }
        when {
            // When all three fields are 0 both icons are hidden. The type when below then hides
            // iv_type1 again through its else branch.
            item.isVoice == 0 && item.pkStatus == 0 && item.type == 0 -> {
                ivType.visibility = View.GONE
                ivType1.visibility = View.GONE
            }
            // The voice flag takes precedence. For example, isVoice 1 with pkStatus 2 shows the
            // voice flag, not the PK icon.
            item.isVoice == 1 -> {
                ivType.visibility = View.VISIBLE
                ivType.setImageResource(R.drawable.lianmai_room_flag_icon)
            }
            item.pkStatus != 0 -> {
                ivType.visibility = View.VISIBLE
                ivType.setImageResource(R.drawable.ic_pk)
            }
            else -> {
                // Reached by cases such as isVoice 0, pkStatus 0 and type 1, which hide iv_type
                // while the type icon is still set below.
                ivType.visibility = View.GONE
            }
        }
        // Types 1, 2 and 3 each have their own icon. Any other value hides iv_type1.
        when (item.type) {
            1 -> {
                ivType1.visibility = View.VISIBLE
                ivType1.setImageResource(R.drawable.ic_times)
            }
            2 -> {
                ivType1.visibility = View.VISIBLE
                ivType1.setImageResource(R.drawable.ic_frequency)
            }
            3 -> {
                ivType1.visibility = View.VISIBLE
                ivType1.setImageResource(R.drawable.ic_live_room_lock)

            }
            else -> {
                ivType1.visibility = View.GONE
            }
        }

        holder.getView<ImageView>(R.id.ivRoomManger).visibility =
            if (item.isRoomManger) View.VISIBLE else View.GONE
        holder.getView<ImageView>(R.id.ivSuperManger).visibility =
            if (item.isSuperManger) View.VISIBLE else View.GONE
    }
}
