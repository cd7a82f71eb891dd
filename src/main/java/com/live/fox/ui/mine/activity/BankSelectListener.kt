/*
 * Puts the picked bank's name into the recharge screen's bank name field. The bank is looked up by
 * position in the list given at construction, and a position outside that list throws.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.data.entity.BankInfoList
import dialog.BankPickerDialog

/** The bank picked in the picker fills the transfer's bank name. */
class BankSelectListener(private val activity: RechargeActivity, private val banks: List<BankInfoList>) :
    BankPickerDialog.EventListener {
    override fun onPicked(position: Int) = activity.bankNameInput.setText(banks[position].bankName)
}
