/*
 * Shows a fixed two-page pager where page 0 holds balance entries and page 1 holds payouts. Each
 * page is a PayoutListHolder whose inner list follows a LiveData of (total, items). Binding a page
 * first passes the current value to bindView, which creates the holder's inner adapter. It then
 * subscribes again, so each later emission refills that adapter and the total. Every created
 * holder is kept so tabSelected can scroll a page back to its top, and onScrolled is handed
 * unchanged to each holder.
 */
package ru.drararen.presentation.screens.wallet.payout_history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ru.drararen.databinding.ItemPayoutListBinding
import ru.drararen.domain.model.BalanceEntry
import ru.drararen.domain.model.Payout
import ru.drararen.utils.ext.orZero

class PayoutListAdapter(
    private val payouts: LiveData<Pair<Double, List<Payout>>>,
    private val balanceEntries: LiveData<Pair<Double, List<BalanceEntry>>>,
    private val lifecycleOwner: LifecycleOwner,
    private val onScrolled: (lastVisibleItem: Int, isPayoutListHolder: Boolean) -> Unit
) : RecyclerView.Adapter<PayoutListHolder>() {

    /**
     * Holders are kept in order of creation and never removed, and tabSelected uses the index as
     * the page position.
     */
    private val holders: MutableList<PayoutListHolder> = mutableListOf()

    /**
     * The count is fixed at two pages, whatever the data holds.
     */
    override fun getItemCount(): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayoutListHolder =
            PayoutListHolder(ItemPayoutListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            ), onScrolled = onScrolled)
                    .also { holders.add(it) }

    override fun onBindViewHolder(holder: PayoutListHolder, position: Int) {
        when(position) {
            0 -> {
                holder.bindView(
                        data = balanceEntries.value ?: Pair(0.0, listOf()),
                        isNotLastItem = position < (balanceEntries.value?.second?.size.orZero() - 1),
                        onItemClick = null
                )
                // Each emission replaces the inner list's items and the total. This relies on
                // bindView having just created holder.adapter. An earlier bind's observer goes
                // first, and the view's lifecycle removes the last one with the view.
                balanceEntries.removeObservers(lifecycleOwner)
                balanceEntries.observe(lifecycleOwner) {
                    holder.adapter.items(it.second)
                    holder.setTotalAmount(it.first, isPayouts = false)
                }
            }
            else -> {
                holder.bindView(
                        data = payouts.value ?: Pair(0.0, listOf()),
                        isNotLastItem = position < (payouts.value?.second?.size.orZero() - 1),
                        onItemClick = null
                )
                // Same rebinding rule as page 0. With a single payout, page 1 gives 1 < 0, which
                // is false.
                payouts.removeObservers(lifecycleOwner)
                payouts.observe(lifecycleOwner) {
                    holder.adapter.items(it.second)
                    holder.setTotalAmount(it.first, isPayouts = true)
                }
            }
        }
    }

    fun tabSelected(position: Int) {
        // A position with no created holder yet is ignored.
        if(holders.size > position) {
            holders[position].scrollToTop()
        }
    }
}
