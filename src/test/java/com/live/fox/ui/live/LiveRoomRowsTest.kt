/*
 * Binds single items through several live-room list adapters and reads the resulting row views:
 * text, visibility, and the drawable resource each ImageView was made from. row attaches the
 * adapter to a RecyclerView with a linear layout and sets a one-item list. It then creates and
 * binds a holder by hand, so no layout pass is needed. The assertions fix how hidden profiles,
 * levels, VIP badges, PK flags and spin selections map to strings and resources.
 */
package com.live.fox.ui.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.LianMaiApplyData
import com.live.fox.data.entity.PKNewUser
import com.live.fox.data.entity.SpinCustomEntity
import com.live.fox.data.entity.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveRoomRowsTest {

    /** The row the adapter shows for its only item, bound as a RecyclerView binds it. */
    private fun <T : Any> row(adapter: BaseQuickAdapter<T, BaseViewHolder>, item: T): BaseViewHolder {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        adapter.setList(listOf(item))
        // The view type is taken from position 0, so whatever type the adapter chooses for the
        // item is the one built.
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    private fun BaseViewHolder.text(id: Int) = getView<TextView>(id).text.toString()
    /**
     * createdFromResId reports which drawable resource the image was loaded from, so icons are
     * compared by resource id.
     */
    private fun BaseViewHolder.image(id: Int) = shadowOf(getView<ImageView>(id).drawable).createdFromResId
    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as not shown.
     */
    private fun BaseViewHolder.shown(id: Int) = getView<View>(id).visibility == View.VISIBLE

    @Test
    fun hiddenProfilesShowThePlaceholderAndHighLevelsTheLastIcon() {
        // roomHide 1 hides the profile: the placeholder name and head image appear, while the id
        // and the manager icon still come from the user. Level 40 maps to level_9.
        val invite = row(LianMaiInviteAdapter(), User().apply {
            uid = 7; nickname = "Mia"; roomHide = 1; userLevel = 40; isRoomManger = true
        })
        assertEquals("Mysterious man", invite.text(R.id.tv_nickname))
        assertEquals(R.drawable.ic_shenmi, invite.image(R.id.iv_head))
        assertEquals(R.drawable.level_9, invite.image(R.id.iv_level))
        assertEquals("ID:7", invite.text(R.id.tv_id))
        assertEquals(true, invite.shown(R.id.ivRoomManger))

        // An applicant is shown only for roomHide 0; a VIP with no VIP id shows the sender's id.
        val apply = row(LianMaiApplyAdapter(), LianMaiApplyData().apply {
            sendUid = 42; nickName = "Long"; isVip = true; vipLevel = 2
        })
        assertEquals("Mysterious man", apply.text(R.id.tv_nickname))
        // No level was set on the applicant, and the icon is level_0.
        assertEquals(R.drawable.level_0, apply.image(R.id.iv_level))
        // vipLevel 2 selects vip_small_2.
        assertEquals(R.drawable.vip_small_2, apply.image(R.id.iv_badges))
        assertEquals("ID:42", apply.text(R.id.tv_id))
    }

    @Test
    fun pkInviteIconsFollowVoiceThenPkThenType() {
        // With isVoice 1, pkStatus 2 and type 3 all set, iv_type shows the voice flag and iv_type1
        // the lock icon.
        val voiceInPk = row(PKInvertAdapter(), PKNewUser().apply { isVoice = 1; pkStatus = 2; type = 3 })
        assertEquals(R.drawable.lianmai_room_flag_icon, voiceInPk.image(R.id.iv_type))
        assertEquals(R.drawable.ic_live_room_lock, voiceInPk.image(R.id.iv_type1))

        // A default PKNewUser sets none of these, and both icon views are hidden.
        val plain = row(PKInvertAdapter(), PKNewUser())
        assertEquals(false, plain.shown(R.id.iv_type))
        assertEquals(false, plain.shown(R.id.iv_type1))
    }

    @Test
    fun spinOrderBadgeShowsOnlyForPickedTexts() {
        // selectPos 2 shows the badge with "2" as its text, while a default entity leaves the
        // badge hidden.
        val picked = row(SpinContentLibAdapter(), SpinCustomEntity().apply { viewContent = "Sing"; selectPos = 2 })
        assertEquals(true, picked.shown(R.id.tvSelPos))
        assertEquals("2", picked.text(R.id.tvSelPos))
        assertEquals(false, row(SpinContentLibAdapter(), SpinCustomEntity()).shown(R.id.tvSelPos))
    }
}
