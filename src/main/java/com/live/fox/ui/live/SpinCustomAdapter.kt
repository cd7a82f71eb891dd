/*
 * Binds each SpinCustomEntity to an editable item_spin_custom row, showing or hiding the add and
 * delete icons according to the item's flags.
 */
package com.live.fox.ui.live

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.SpinCustomEntity

class SpinCustomAdapter : BaseQuickAdapter<SpinCustomEntity, BaseViewHolder>(R.layout.item_spin_custom) {
    override fun convert(holder: BaseViewHolder, item: SpinCustomEntity) {
        val etContent = holder.getView<EditText>(R.id.etContent)
        val ivAdd = holder.getView<ImageView>(R.id.ivAdd)
        val ivDel = holder.getView<ImageView>(R.id.ivDel)
        ivAdd.visibility = if(item.showAdd) View.VISIBLE else View.GONE
        ivDel.visibility = if(item.showDel) View.VISIBLE else View.GONE
        // The field text is replaced from viewContent on every bind, and nothing here copies typed
        // text back into the item.
        etContent.text = Editable.Factory.getInstance().newEditable(item.viewContent)

    }

}
