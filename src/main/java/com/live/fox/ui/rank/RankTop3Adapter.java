/*
 * Binds the three podium entries of a ranking. Each slot's crown artwork comes from its layout
 * position, and the logged-in user's entry gets a highlighted background. Every visual state is
 * set again on each bind, because recycled holders still carry the state of an earlier entry.
 */
package com.live.fox.ui.rank;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.ImageLoader;

public class RankTop3Adapter extends BaseQuickAdapter<Rank, BaseViewHolder> {


    public RankTop3Adapter() {
        super(R.layout.item_rank_top_3);
    }

    @Override
    public final void convert(BaseViewHolder holder, Rank rank) {
        View bg = holder.getView(R.id.item_rank_top_bg);
        ImageView avatar = holder.getView(R.id.item_rank_top_avatar);
        ImageView decoration = holder.getView(R.id.item_rank_top_avatar_decoration);
        holder.setText(R.id.item_rank_top_name, rank.getNickname());
        TextView gender = holder.getView(R.id.item_rank_top_gender);
        ImageView level = holder.getView(R.id.item_rank_top_level);
        holder.setText(R.id.item_coin_number, String.valueOf(rank.getRankValue()));
        View bottom = holder.getView(R.id.item_rank_top_3_bottom);

        // The slot index becomes the decoration's image level, so it must stay in the same 0 to 2
        // range that the switch below accepts.
        decoration.setImageLevel(holder.getLayoutPosition());
        ImageLoader.loadAvatar(getContext(), rank.getAvatar(), avatar);
        int position = holder.getLayoutPosition();
        // The champion sits in the middle slot of the podium
        int backgroundId;
        // The view is hidden first and shown again only at position 1, so a recycled champion
        // holder does not leave its bottom view visible in another slot.
        bottom.setVisibility(View.GONE);
        switch (position) {
            case 0:
                backgroundId = R.drawable.ic_runner_up;
                break;
            case 1:
                backgroundId = R.drawable.ic_champion;
                bottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                backgroundId = R.drawable.ic_third_runner_up;
                break;
            // Any position above 2 throws, so this adapter must never be given more than three
            // ranks.
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }
        decoration.setBackgroundResource(backgroundId);
        // Highlight the entry of the logged-in user
        if (rank.getUid() == UserManager.getUserInfo().getUid()) {
            bg.setBackgroundResource(R.drawable.shape_white_radius_10_stock_orange_3);
        } else {
            // Resource 0 clears any highlight that a recycled holder still carries from the user's
            // own entry.
            bg.setBackgroundResource(0);
        }
        Drawable genderDrawable;
        // A sex value of 1 picks the female icon, and every other value falls back to the male
        // icon. The same view's text shows the user level, not a gender label.
        if (rank.getSex() == 1) {
            genderDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_female);
        } else {
            genderDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_male);
        }
        gender.setText(String.valueOf(rank.getUserLevel()));
        gender.setCompoundDrawablesRelativeWithIntrinsicBounds(genderDrawable, null, null, null);
        level.setImageLevel(rank.getAnchorLevel());
    }
}
