/*
 * Shows one page: a total line above an inner list of PayoutHolder rows. Each bindView builds a
 * new inner adapter and publishes it through the lateinit adapter field, which PayoutListAdapter
 * then fills from LiveData, so bindView must run before that field is read. Changes in scroll
 * state report the last visible inner row and the page kind to onScrolled. setTotalAmount and
 * scrollToTop are called from outside after binding.
 */
package ru.drararen.presentation.screens.wallet.payout_history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drararen.R
import ru.drararen.databinding.ItemPayoutBinding
import ru.drararen.databinding.ItemPayoutListBinding
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.toAmount

class PayoutListHolder(
        private val itemBinding: ItemPayoutListBinding,
        private val onScrolled: (lastVisibleItem: Int, isPayoutListHolder: Boolean) -> Unit
) : BaseViewHolder<Pair<Double, List<Any>>, ItemPayoutListBinding>(itemBinding) {

    /**
     * Reading this before the first bindView throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseAdapter<Any, ItemPayoutBinding>

    override fun bindView(data: Pair<Double, List<Any>>, isNotLastItem: Boolean, onItemClick: ((Pair<Double, List<Any>>, Int) -> Unit)?) {
        // The items in data are not put into this adapter; the caller fills it through items().
        adapter = BaseAdapter(
                bindingFactory = { layoutInflater, viewGroup -> ItemPayoutBinding.inflate(layoutInflater, viewGroup, false) },
                holderFactory = { PayoutHolder(it) },
                diffUtilCallback = null,
                onItemClick = { item, index -> onItemClick?.invoke(Pair(0.0, listOf(item)), index) }
        )
        itemBinding.payoutList.adapter = adapter
        // A rebound holder drops the listener of its earlier bind.
        itemBinding.payoutList.clearOnScrollListeners()
        itemBinding.payoutList.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // Fires only when the scroll state changes, not on every scrolled pixel.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The cast requires a LinearLayoutManager on the inner list, and the
                        // position is -1 when no row is visible.
                        val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        // The page kind comes from the holder's position: 0 is balance entries,
                        // any other position payouts.
                        onScrolled(lastVisibleItem, adapterPosition != 0)
                    }
                }
        )
    }

    fun setTotalAmount(amount: Double, isPayouts: Boolean) {
        // The label string is chosen by isPayouts, and the amount text is formatted by toAmount.
        itemBinding.totalAmountLabelView.setText(
                if(isPayouts) R.string.payout_history_payout_total else R.string.payout_history_balance_entries_total
        )
        itemBinding.totalAmountView.text = amount.toAmount()
    }

    fun scrollToTop() {
        // Scrolls the enclosing scroll view, not the inner list.
        itemBinding.scrollView.smoothScrollTo(0, 0)
    }
}
