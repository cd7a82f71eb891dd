/*
 * Binds chat messages to rows, choosing a received or sent layout from each UserLetterInfo's item
 * type. Every row gets its time, text and avatar; received rows take the avatar from the message,
 * sent rows from UserManager.
 */
package com.live.fox.ui.honelive;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.TimeFormatUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

import live.kotlin.code.entity.UserLetterInfo;

public class ChatDetailAdapter extends BaseMultiItemQuickAdapter<UserLetterInfo,BaseViewHolder> {

    public ChatDetailAdapter(ArrayList<UserLetterInfo> data) {
        super(data);
        // Type 0 maps to the receive layout and type 1 to the send layout.
        addItemType(0, R.layout.item_chat_detail_receive);
        addItemType(1, R.layout.item_chat_detail_send);
    }

    @Override
    public final void convert(BaseViewHolder helper, UserLetterInfo item) {
        // The send time must be non-null because it is unboxed before formatting.
        helper.setText(R.id.chat_time, TimeFormatUtils.formatTime(item.getSendTime().longValue()));
        helper.setText(R.id.tv_text, item.getContent());

        // Both layouts need a head_view ImageView, since either branch loads into it.
        if (item.getItemType() == 0){
            ImageLoader.load(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.head_view));
        } else {
            // Sent messages show the current user's own avatar
            Context context = getContext();
            ImageLoader.load(context, UserManager.getUserInfo().getAvatar(), (ImageView) helper.getView(R.id.head_view));
        }
    }

}
