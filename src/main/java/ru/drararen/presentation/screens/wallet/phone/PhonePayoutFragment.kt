/*
 * Runs the screen for paying out wallet money to a phone number. Phone and amount input are pushed
 * into the view model through text watchers. The fragment then redraws from the view model's
 * LiveData: suggestions, fee, button state, amount errors and server errors. A payout result sends
 * the user to the flip screen. The amount watcher is only attached between onResume and onPause.
 */
package ru.drararen.presentation.screens.wallet.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.common.Const
import ru.drararen.databinding.FragmentPhonePayoutBinding
import ru.drararen.databinding.ItemSuggestionBinding
import ru.drararen.domain.model.PayoutState
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.dialogs.FullScreenMessageDialog
import ru.drararen.presentation.dialogs.PayoutInfoDialog
import ru.drararen.presentation.screens.flip.FlipRoute
import ru.drararen.utils.ext.dpToPx
import ru.drararen.utils.ext.enable
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toAmount
import ru.drararen.utils.ext.visibleOrGone
import ru.drararen.utils.ext.visibleOrInvisible
import ru.drararen.utils.watchers.FormatTextWatcher
import ru.drararen.utils.watchers.SimpleTextWatcher
import ru.drararen.utils.watchers.createMaskFormatWatcher
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class PhonePayoutFragment : BaseFragment<PhonePayoutViewModel, FragmentPhonePayoutBinding>() {

    /**
     * Created in initView. The suggestions observer calls items on it, so it must exist before the
     * first suggestions arrive, or the lateinit access throws.
     */
    private lateinit var suggestionAdapter: BaseAdapter<String, ItemSuggestionBinding>

    private lateinit var phoneWatcher: MaskFormatWatcher
    /**
     * Built in initView. It is added in onResume and removed in onPause, so amount edits reach the
     * view model only while the screen is resumed.
     */
    private lateinit var amountWatcher: SimpleTextWatcher

    override val showBottomNavigation = false

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPhonePayoutBinding.inflate(inflater, container, false)

    override val viewModel: PhonePayoutViewModel by viewModel()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info_green, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The info item opens the payout info dialog and returns false, which reports the event as
        // not consumed. Any other item goes to the default handling.
        return if (item.itemId == R.id.menu_item_info_green) {
            PayoutInfoDialog.show(childFragmentManager, false)
            false
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.run {
            initToolbar(
                toolbar = root.findViewById<Toolbar>(R.id.toolbar),
                homeIcon = HomeIcon.BACK,
                titleRes = R.string.phone_payout_title
            )

            // Gives the view model the localized flag strings for the server's minimum and maximum
            // amount errors. How they are matched is left to the view model.
            viewModel.setServerAmountErrorFlags(
                listOf(
                    getString(R.string.card_payout_server_min_amount_error_flag),
                    getString(R.string.card_payout_server_max_amount_error_flag)
                )
            )

            infoView.text = getString(R.string.phone_payout_info, Const.MIN_PAYOUT_AMOUNT.toAmount())

            // Formats input with the Russian phone slots and starts from viewModel.phone, so a
            // value the view model already holds is shown again. Every formatted change is written
            // back to viewModel.phone.
            phoneWatcher = createMaskFormatWatcher(
                slots = PredefinedSlots.RUS_PHONE_NUMBER,
                editor = phoneView,
                initialText = viewModel.phone
            ).apply {
                setCallback(FormatTextWatcher { viewModel.phone = it })
            }

            // Tapping a suggestion puts it into phoneView. That text passes through the mask
            // watcher, which updates viewModel.phone.
            suggestionAdapter =
                BaseAdapter({ inflater, parent -> ItemSuggestionBinding.inflate(inflater, parent, false) },
                    { PhoneSuggestionHolder(it) }, onItemClick = { item, _ ->
                    phoneView.setText(item)
                })
            suggestionsView.adapter = suggestionAdapter

            amountWatcher = SimpleTextWatcher { viewModel.amount = it }

            // The button starts disabled with an empty amount in its label. It changes only when
            // isButtonEnabled and fee emit.
            payoutButton.enable(false, 1f)
            payoutButton.text = getString(R.string.button_payout, "")
            payoutButton.setOnClickListener { viewModel.phonePayout() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            suggestions.observe(viewLifecycleOwner) { suggestions ->
                if (suggestions.isNullOrEmpty()) {
                    binding.suggestionsView.visibleOrGone(false)
                } else {
                    binding.suggestionsView.visibleOrGone(true)
                    val params = binding.suggestionsView.layoutParams as ConstraintLayout.LayoutParams
                    // Show at most four rows of 52dp each
                    params.height = binding.suggestionsView.context
                        .dpToPx(if (suggestions.size > 4) 208 else suggestions.size * 52)
                    binding.suggestionsView.layoutParams = params
                    suggestionAdapter.items(suggestions)
                }
            }

            // Each payout result picks a flip route from its state. Only COMPLETED passes the
            // payout data on as arguments. The when is used as an expression, so a new PayoutState
            // value will not compile until it gets a branch here.
            payout.observe(viewLifecycleOwner) { phonePayoutData->
                findNavController().navigate(
                    R.id.action_phone_payout_to_flip,
                    when(phonePayoutData.state) {
                        PayoutState.COMPLETED -> FlipRoute.PAYOUT_SUCCESS_TO_WALLET.addArgs(phonePayoutData)
                        PayoutState.REJECTED -> FlipRoute.TO_WALLET
                        PayoutState.IN_PROGRESS-> FlipRoute.PAYOUT_IN_PROGRESS_TO_WALLET
                    }.getBundle()

                )
            }

            isButtonEnabled.observe(viewLifecycleOwner) {
                binding.payoutButton.enable(it, 1f)
            }

            fee.observe(viewLifecycleOwner) {
                // A null fee counts as zero, so the fee line is shown only for a positive fee. The
                // button label shows the amount without the fee.
                binding.feeView.visibleOrGone(it.fee.orZero() > 0.0)
                binding.feeView.text = getString(R.string.phone_payout_fee, it.fee.toAmount())
                binding.payoutButton
                    .text = getString(R.string.button_payout, it.amountWithoutFee.toAmount())
            }

            // This runs on every emission, including false. It hides the fee line and clears the
            // button amount even when the error goes away, and they come back only on the next fee
            // emission.
            amountError.observe(viewLifecycleOwner) { isError ->
                binding.amountView.background = ContextCompat.getDrawable(
                    requireContext(),
                    if (isError) R.drawable.bg_edit_text_error else R.drawable.bg_edit_text
                )
                binding.amountErrorView.text =
                    getString(R.string.donate_min_amount, Const.MIN_PAYOUT_AMOUNT.toAmount())
                binding.amountErrorView.visibleOrGone(isError)
                binding.feeView.visibleOrInvisible(false)
                binding.payoutButton.text = getString(R.string.button_payout, "")
            }

            // Whatever value arrives, the same full-screen "not enough money" dialog is shown.
            amountServerError.observe(viewLifecycleOwner) {
                FullScreenMessageDialog.show(
                    childFragmentManager,
                    R.drawable.pic_sad,
                    R.string.card_payout_error,
                    R.string.card_payout_not_enough_money,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Adding here and removing in onPause keeps the watcher from being registered twice across
        // pause and resume cycles.
        binding.amountView.addTextChangedListener(amountWatcher)
    }

    override fun onPause() {
        super.onPause()
        binding.amountView.removeTextChangedListener(amountWatcher)
    }
}
