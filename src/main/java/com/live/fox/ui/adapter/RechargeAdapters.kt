/*
 * Adapters for the recharge screen's lists. Four of them share RechargeTextAdapter, which binds
 * one text per row from the subclass's text() and sets the row view's selected state from
 * isSelected(). The bank-card adapter instead binds a three-line card and reports clicks on its
 * copy button.
 */
package com.live.fox.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.BankHistory
import com.live.fox.data.entity.BankInfo
import com.live.fox.data.entity.RechargeChannel
import com.live.fox.data.entity.SupportBankEntity
import com.live.fox.utils.MoneyUtils

/** The recharge screen's lists of one text per item; a selected item is marked. */
abstract class RechargeTextAdapter<T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_recharge_text, data) {
    /**
     * Layout position of the marked row, -1 for none. Changing it redraws nothing by itself; rows
     * show the new mark only when they are bound again.
     */
    @JvmField
    var selectedPosition = -1

    abstract fun text(item: T): String?

    open fun isSelected(holder: BaseViewHolder, item: T) = holder.layoutPosition == selectedPosition

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tvItemText, text(item))
        // This is set on every bind, so a recycled view never keeps the mark of the row it showed
        // before.
        holder.itemView.isSelected = isSelected(holder, item)
    }
}

/** A channel's amounts. */
class MoneyAdapter(data: MutableList<Long>) : RechargeTextAdapter<Long>(data) {
    /**
     * The Long is converted to Double only for MoneyUtils' whole-number formatting.
     */
    override fun text(item: Long): String = MoneyUtils.formatNumberInteger(item.toDouble())
}

/** The pay channels. */
class RechargeChannelAdapter : RechargeTextAdapter<RechargeChannel>() {
    override fun text(item: RechargeChannel) = item.name
}

/** A channel's supported banks; the checked one is marked. */
class SupportBankAdapter : RechargeTextAdapter<SupportBankEntity>() {
    override fun text(item: SupportBankEntity) = item.bank

    /**
     * Selection comes from each item's own isCheck flag, so selectedPosition plays no part in this
     * list.
     */
    override fun isSelected(holder: BaseViewHolder, item: SupportBankEntity) = item.isCheck
}

/** Transfer accounts to pick from. */
class RechargeTransferAccountHistoryAdapter(data: MutableList<BankHistory>) : RechargeTextAdapter<BankHistory>(data) {
    override fun text(item: BankHistory) = item.cardNo
}

/** The site's receiving accounts, each with its copy button. */
class RechargeBankCardAdapter : BaseQuickAdapter<BankInfo, BaseViewHolder>(R.layout.item_recharge_bank_card) {
    init {
        // Lets the adapter's child-click listener receive taps on the copy button. The copying
        // itself is done by that listener.
        addChildClickViewIds(R.id.tvBankCopy)
    }

    override fun convert(holder: BaseViewHolder, item: BankInfo) {
        // Bank name, account holder name and card number, one per line.
        holder.setText(R.id.tvBankCard, "${item.bankName}\n${item.name}\n${item.cardNo}")
    }
}
