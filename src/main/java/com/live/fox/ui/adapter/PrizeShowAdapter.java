/*
 * Binds each value of a game's last draw to one text cell. For the game named "sd" every value
 * becomes a dot coloured by that value. For any other game the value's own text is shown.
 */
package com.live.fox.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

import java.util.List;

/** The last draw of a game: an sd code's coins (1 red, 0 white), any other game's numbers. */
public class PrizeShowAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private final String gameName;

    public PrizeShowAdapter(List<Object> data, String gameName) {
        super(R.layout.item_prize_show, data);
        this.gameName = gameName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        // Only the exact name "sd" takes the dot path; a null game name shows the raw values.
        if (!"sd".equals(gameName)) {
            holder.setText(R.id.tvPrize, String.valueOf(item));
            return;
        }
        holder.setText(R.id.tvPrize, "●");
        // Only the string "1" is red. Any other item, including an Integer 1 or null, is white.
        holder.setTextColor(R.id.tvPrize, ContextCompat.getColor(getContext(), "1".equals(item) ? R.color.sd_red : R.color.sd_white));
    }
}
