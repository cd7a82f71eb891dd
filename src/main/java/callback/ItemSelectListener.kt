/*
 * Writes the checked button's position among the group's children into bankTabIndex. For example,
 * checking the third child sets it to 2.
 */
package callback

import android.widget.RadioGroup
import com.live.fox.ui.mine.activity.RechargeActivity

/** The scratch card's kind: the index of the button checked in the group. */
class ItemSelectListener(private val activity: RechargeActivity, private val id: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.bankTabIndex = group.indexOfChild(group.findViewById(checkedId))
    }
}
