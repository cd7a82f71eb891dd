/*
 * Binds a list of drawable resource ids to item_select_photo rows, where each id is both the item
 * and the image set on that row's ivAvatar view.
 */
package live.kotlin.code.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.live.fox.R

import java.util.ArrayList

class PhotoAvatarAdapter(
    data: ArrayList<Int>,
) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_select_photo, data) {

    override fun convert(helper: BaseViewHolder, item: Int) {
        helper.getView<ShapeableImageView>(R.id.ivAvatar).setImageResource(item)
    }
}
