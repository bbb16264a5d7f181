/*
 * Fills one history row with a date, a text line and an amount, from either a Payout or a
 * BalanceEntry, and reports row clicks to the caller.
 */
package ru.drararen.presentation.screens.wallet.payout_history

import ru.drararen.databinding.ItemPayoutBinding
import ru.drararen.domain.model.BalanceEntry
import ru.drararen.domain.model.Payout
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.toAmount
import ru.drararen.utils.ext.toText

class PayoutHolder(private val itemBinding: ItemPayoutBinding) : BaseViewHolder<Any, ItemPayoutBinding>(itemBinding) {

    override fun bindView(data: Any, isNotLastItem: Boolean, onItemClick: ((Any, Int) -> Unit)?) {
        // Data of any other type leaves the three views as they were.
        when(data) {
            is Payout -> {
                with(itemBinding) {
                    dateView.text = data.createdAt.toText(DateFormats.SIMPLE)
                    // For a payout the middle view shows payoutTarget, while for a balance entry
                    // it shows description.
                    phoneView.text = data.payoutTarget
                    amountView.text = data.amount.toAmount()
                }
            }
            is BalanceEntry -> {
                with(itemBinding) {
                    dateView.text = data.createdAt.toText(DateFormats.SIMPLE)
                    phoneView.text = data.description
                    amountView.text = data.amount.toAmount()
                }
            }
        }
        // adapterPosition is read when the click happens, not at bind time, so the reported index
        // follows later moves of the row.
        itemBinding.root.setOnClickListener {
            onItemClick?.invoke(data, adapterPosition)
        }
    }
}
