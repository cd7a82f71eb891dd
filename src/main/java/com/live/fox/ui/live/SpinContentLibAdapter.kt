/*
 * Binds each SpinCustomEntity to an item_spin_lib row, showing its text and a selection number.
 */
package com.live.fox.ui.live

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.SpinCustomEntity

class SpinContentLibAdapter : BaseQuickAdapter<SpinCustomEntity, BaseViewHolder>(R.layout.item_spin_lib) {
    override fun convert(holder: BaseViewHolder, item: SpinCustomEntity) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvSelPos = holder.getView<TextView>(R.id.tvSelPos)
        tvContent.text = item.viewContent
        // The badge shows only for a positive selectPos: 3 shows "3", while 0 hides the badge even
        // though its text is still set.
        tvSelPos.visibility = if(item.selectPos > 0) View.VISIBLE else View.GONE
        tvSelPos.text = "${item.selectPos}"

    }

}
