/*
 * Runs a card payout screen where the user picks a card, types an amount and submits a payout
 * through CardPayoutViewModel. The fragment pushes input into the view model: the amount comes
 * from a text watcher, the card from setCard, and two error flags from string resources. It then
 * reacts to the view model's LiveData by updating the fee and button label, showing validation and
 * server errors, toggling the button, and navigating to a flip screen chosen by PayoutState. The
 * amount watcher is attached only between onResume and onPause.
 */
package ru.drararen.presentation.screens.wallet.card.payout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.drararen.R
import ru.drararen.common.Const
import ru.drararen.databinding.FragmentCardPayoutBinding
import ru.drararen.domain.model.Card
import ru.drararen.domain.model.PayoutState
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.dialogs.FullScreenMessageDialog
import ru.drararen.presentation.dialogs.PayoutInfoDialog
import ru.drararen.presentation.screens.flip.FlipRoute
import ru.drararen.utils.ext.enable
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toAmount
import ru.drararen.utils.ext.visibleOrGone
import ru.drararen.utils.ext.visibleOrInvisible
import ru.drararen.utils.watchers.SimpleTextWatcher

class CardPayoutFragment : BaseFragment<CardPayoutViewModel, FragmentCardPayoutBinding>() {

    override val showBottomNavigation: Boolean = false
    override val viewModel: CardPayoutViewModel by viewModel()
    /**
     * Assigned in initView and read by onResume and onPause, so reaching those before initView
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var amountWatcher: SimpleTextWatcher

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCardPayoutBinding.inflate(inflater, container, false)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info_green, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_info_green -> {
                PayoutInfoDialog.show(childFragmentManager)
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        initToolbar(toolbar, HomeIcon.BACK, R.string.card_payout_title)

        // Hands the view model both flag strings before the payout button below is wired to
        // cardPayout.
        viewModel.setServerAmountErrorFlags(
            listOf(
                getString(R.string.card_payout_server_min_amount_error_flag),
                getString(R.string.card_payout_server_max_amount_error_flag)
            )
        )

        amountWatcher = SimpleTextWatcher { s -> viewModel.amount = s }

        with(binding) {
            infoView.text = getString(R.string.card_payout_info, Const.MIN_PAYOUT_AMOUNT.toAmount())

            // Starts disabled with an empty amount in its label; the isButtonEnabled and fee
            // observers update both later.
            payoutButton.enable(false, 1.0f)
            payoutButton.text = getString(R.string.button_payout, "")
            payoutButton.setOnClickListener { viewModel.cardPayout() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            selectedCard.observe(viewLifecycleOwner) { card ->
                card?.let { this@CardPayoutFragment.setCard(it) }
            }
            // The when is used as an expression, so it must cover every PayoutState and a new
            // state would not compile until mapped. Only COMPLETED attaches the payout itself to
            // its route via addArgs.
            payout.observe(viewLifecycleOwner) {
                findNavController().navigate(
                    R.id.action_card_payout_to_flip, getBundle(
                        when (it.state) {
                            PayoutState.COMPLETED -> FlipRoute.PAYOUT_SUCCESS_TO_WALLET.addArgs(it)
                            PayoutState.REJECTED -> FlipRoute.TO_WALLET
                            PayoutState.IN_PROGRESS -> FlipRoute.PAYOUT_IN_PROGRESS_TO_WALLET
                        }
                    )
                )
            }
            isButtonEnabled.observe(viewLifecycleOwner) { binding.payoutButton.enable(it, 1.0f) }

            // Preselection goes through setCard, so viewModel.card is set even before the user
            // opens the selection screen.
            cards.observe(viewLifecycleOwner) { cardsList ->
                // Preselect the first card when none has been chosen yet
                if (selectedCard.value == null) {
                    cardsList.firstOrNull()?.let { card -> this@CardPayoutFragment.setCard(card) }
                }
                // Reassigned on every cards emission; it reads selectedCard.value at click time,
                // so the selection screen receives the current card, or null if none is set.
                binding.selectCardView.setOnClickListener {
                    findNavController().navigate(
                        R.id.action_card_payout_to_select_card,
                        getBundle(selectedCard.value)
                    )
                }
            }

            fee.observe(viewLifecycleOwner) {
                with(binding) {
                    // orZero turns a null fee into 0.0, so a fee of null or 0.0 hides the view
                    // while its text is still set.
                    feeView.visibleOrGone(it.fee.orZero() > 0.0)
                    feeView.text = getString(R.string.card_payout_fee, it.fee.toAmount())
                    // The button shows the amount left after the fee, not the typed amount.
                    payoutButton.text = getString(R.string.button_payout, it.amountWithoutFee.toAmount())
                }
            }

            // Runs on every emission, including false. It hides the fee and clears the button
            // amount, and the next fee emission puts them back.
            amountError.observe(viewLifecycleOwner) {
                with(binding) {
                    amountView.background = ContextCompat.getDrawable(
                        requireContext(),
                        if (it) R.drawable.bg_edit_text_error else R.drawable.bg_edit_text
                    )
                    amountErrorView.text = getString(R.string.donate_min_amount, Const.MIN_PAYOUT_AMOUNT.toAmount())
                    amountErrorView.visibleOrGone(it)
                    feeView.visibleOrInvisible(false)
                    payoutButton.text = getString(R.string.button_payout, "")
                }
            }

            // Only true opens the dialog; false emissions are ignored.
            amountServerError.observe(viewLifecycleOwner) {
                if (it) FullScreenMessageDialog.show(
                    childFragmentManager,
                    R.drawable.pic_sad,
                    R.string.card_payout_error,
                    R.string.card_payout_not_enough_money
                )
            }
        }
    }

    /**
     * Called from both the selectedCard observer and the first-card preselection, keeping
     * viewModel.card and the row's mask and emitter icon in step.
     */
    private fun setCard(card: Card) {
        viewModel.card = card
        with(binding) {
            selectCardView.text = card.panmask
            selectCardView.setCompoundDrawablesRelativeWithIntrinsicBounds(card.emitter.drawableRes, 0, R.drawable.ic_arrow_right, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairing add here with remove in onPause keeps a single watcher registered across
        // repeated resumes. Text set while paused, such as restored state, never reaches
        // viewModel.amount.
        binding.amountView.addTextChangedListener(amountWatcher)
    }

    override fun onPause() {
        super.onPause()
        binding.amountView.removeTextChangedListener(amountWatcher)
    }
}
