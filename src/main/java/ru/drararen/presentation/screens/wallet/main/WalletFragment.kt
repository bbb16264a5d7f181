/*
 * Shows the wallet screen with the current balance, paid-out and donated totals, and entry points
 * to phone, card and donation payouts and to payout history. The view model is asked for data on
 * every resume and on swipe-to-refresh. Observed LiveData then drives the refresh spinner, where
 * the card button leads and the balance texts. The card button's destination depends on whether
 * any cards exist, so its click listener is only set once haveCards has emitted.
 */
package ru.drararen.presentation.screens.wallet.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.drararen.R
import ru.drararen.common.Const
import ru.drararen.databinding.FragmentWalletBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toAmount

class WalletFragment : BaseFragment<WalletViewModel, FragmentWalletBinding>() {

    override val viewModel: WalletViewModel by viewModel()
    override val showBottomNavigation: Boolean = true

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletBinding {
        return FragmentWalletBinding.inflate(inflater, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_payout_history, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_payout_history) {
            findNavController().navigate(R.id.action_wallet_to_payout_history)
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {
        initToolbar(walletToolbar.root.findViewById(R.id.toolbarDark), HomeIcon.NONE, "")
        toPhoneView.setOnClickListener {
            findNavController().navigate(R.id.action_wallet_to_phone_payout)
        }
        toDonateView.setOnClickListener {
            findNavController().navigate(R.id.action_wallet_to_donate)
        }
        // Pulling to refresh reloads cards and balance. The spinner is stopped only when the view
        // model posts false after the balance request returns.
        swipeRefreshLayout.setOnRefreshListener { viewModel.getData() }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than only in initView fetches fresh data each time the screen
        // returns to the foreground, such as after coming back from a payout screen.
        viewModel.getData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.refreshingData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
        // Each emission replaces the click listener, so the navigation target always uses the
        // latest card state.
        viewModel.haveCards.observe(viewLifecycleOwner) { haveCards ->
            binding.toCardView.setOnClickListener {
                // With no saved cards the user goes to adding a card first; otherwise straight to
                // the card payout.
                findNavController().navigate(if (haveCards) R.id.action_wallet_to_card_payout else R.id.action_wallet_to_add_card)
            }
        }
        viewModel.balance.observe(viewLifecycleOwner) {
            with(binding) {
                val amount = it.amount.orZero()
                currentBalanceView.text = amount.toAmount()
                // 200 is the minimum balance that can be paid out
                currentBalanceInfoView.text = if (amount < Const.MIN_PAYOUT_AMOUNT) {
                    getString(R.string.wallet_no_money_for_payout, Const.MIN_PAYOUT_AMOUNT.toAmount())
                } else {
                    getString(R.string.wallet_available_to_payout)
                }
                // The same threshold check picks the icon as the text above. For example, with a
                // minimum of 200, a balance of 150 shows the no-money icon, while exactly 200 is
                // not below it and shows the check icon.
                currentBalanceInfoView.setCompoundDrawablesRelativeWithIntrinsicBounds(if (amount < Const.MIN_PAYOUT_AMOUNT) R.drawable.ic_no_money else R.drawable.ic_check_oval, 0, 0, 0)
                paidOutView.text = it.payoutsAmount.toAmount()
                donatedView.text = it.charityAmount.toAmount()
            }
        }
    }
}
