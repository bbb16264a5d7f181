/*
 * Shows the user's payout history as a two-tab pager, with both lists fed to one PayoutListAdapter
 * from the view model's LiveData. The adapter reports each bound position and which list it
 * belongs to. When that is the last loaded item, the fragment asks the view model for the next
 * page without showing progress. Tab selections are passed on to the adapter.
 */
package ru.drararen.presentation.screens.wallet.payout_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.drararen.R
import ru.drararen.databinding.FragmentPayoutHistoryBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.utils.ext.orZero

class PayoutHistoryFragment() : BaseFragment<PayoutHistoryViewModel, FragmentPayoutHistoryBinding>() {
    override val viewModel: PayoutHistoryViewModel by viewModel()

    private lateinit var adapter: PayoutListAdapter

    override val showBottomNavigation = false

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPayoutHistoryBinding =
        FragmentPayoutHistoryBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initToolbar(
            toolbar = binding.root.findViewById(R.id.toolbar),
            homeIcon = HomeIcon.BACK,
            titleRes = R.string.payout_history_title,
        )
        adapter = PayoutListAdapter(
            payouts = viewModel.payouts,
            balanceEntries = viewModel.balanceEntries,
            lifecycleOwner = viewLifecycleOwner,
            // Loads the next page once the last item of the current list is bound
            onScrolled = { position, isPayouts ->
                if (isPayouts && viewModel.payouts.value?.second?.size.orZero() - 1 == position) {
                    // For example, with 10 payouts loaded, binding position 9 matches 10 - 1 and
                    // the next page is requested. Passing false keeps the progress indicator
                    // hidden while the user scrolls.
                    viewModel.getPayouts(showProgress = false)
                }
                else {
                    // This branch also runs for payout positions that are not the last one, and
                    // the !isPayouts check stops those from loading balance entries.
                    if (!isPayouts && viewModel.balanceEntries.value?.second?.size.orZero() - 1 == position) {
                        viewModel.getBalanceEntries(showProgress = false)
                    }
                }
            }
        ).also { binding.payoutsPager.adapter = it }
        // The pager gets its adapter in the also block above, before attach runs, because
        // TabLayoutMediator.attach needs the pager to already have an adapter.
        TabLayoutMediator(binding.payoutsTabs, binding.payoutsPager) { tab, position ->
            tab.text = if (position == 0) {
                // Position 0 is labelled as balance entries and every other position as payouts.
                getString(R.string.payout_history_balance_entries)
            } else {
                getString(R.string.payout_history_payout_money)
            }
        }.attach()
        binding.payoutsTabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The adapter is lateinit and assigned above, so this listener has to be
                // registered after that assignment.
                adapter.tabSelected(position = tab.position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) { }
            override fun onTabReselected(tab: TabLayout.Tab) { }
        })
    }
}
