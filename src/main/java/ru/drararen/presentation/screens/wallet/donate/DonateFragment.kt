/*
 * Runs the donation screen for a charitable foundation. Typed amounts go to DonateViewModel, and
 * its validation result enables or disables the send button and shows or hides the minimum-amount
 * error. The foundation card is filled when the foundation data arrives. A successful donation
 * navigates to the flip screen with the DONATE_TO_WALLET route. The amount watcher is attached
 * only between onResume and onPause.
 */
package ru.drararen.presentation.screens.wallet.donate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.common.Const
import ru.drararen.databinding.FragmentDonateBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.screens.flip.FlipRoute
import ru.drararen.utils.ext.enable
import ru.drararen.utils.ext.loadImage
import ru.drararen.utils.ext.toAmount
import ru.drararen.utils.ext.tryOpenLink
import ru.drararen.utils.ext.visibleOrGone
import ru.drararen.utils.watchers.SimpleTextWatcher

class DonateFragment : BaseFragment<DonateViewModel, FragmentDonateBinding>() {
    override val viewModel: DonateViewModel by viewModel()
    /**
     * Created in initView and attached in onResume, so initView has to run before the first
     * onResume or accessing this lateinit property throws.
     */
    private lateinit var amountWatcher: SimpleTextWatcher
    override val showBottomNavigation: Boolean = false

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDonateBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            val toolbar: Toolbar = root.findViewById(R.id.toolbar)
            initToolbar(toolbar, HomeIcon.BACK, R.string.donate_title)
            // Every text change replaces viewModel.amount, whose setter revalidates and posts the
            // result to isButtonEnabled.
            amountWatcher = SimpleTextWatcher { viewModel.amount = it }
            // Starts disabled because isButtonEnabled holds no value until the first text change
            // reaches the view model.
            sendButton.enable(false)
            sendButton.setOnClickListener { viewModel.donate() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.isDonateSuccess.observe(viewLifecycleOwner) {
            // Only a true value navigates, and the view model posts nothing but true here.
            if (it) findNavController().navigate(
                R.id.action_donate_to_flip,
                getBundle(FlipRoute.DONATE_TO_WALLET)
            )
        }
        viewModel.charitableFoundation.observe(viewLifecycleOwner) {
            with(binding) {
                // The send button, info block and amount field are made visible only once
                // foundation data has been delivered.
                sendButton.visibleOrGone(true)
                infoView.visibleOrGone(true)
                amountView.visibleOrGone(true)
                imageView.loadImage(it.image.url.orEmpty())
                nameView.text = it.title
                urlView.text = getString(R.string.common_underlined_text, it.website)
                // The click listener uses the foundation from this emission, so a later emission
                // replaces it with a listener for the new website.
                urlView.setOnClickListener { _ -> requireContext().tryOpenLink(it.website) }
                descriptionView.text = it.description
            }
        }
        viewModel.isButtonEnabled.observe(viewLifecycleOwner) {
            binding.sendButton.enable(it)
            // A disabled button means the amount failed validation, so the error is shown;
            // deleting all digits after typing also shows it, because blank text is invalid.
            showAmountError(!it)
        }
    }

    private fun showAmountError(show: Boolean) {
        with(binding) {
            amountView.background = ContextCompat.getDrawable(
                requireContext(),
                if (show) R.drawable.bg_edit_text_error else R.drawable.bg_edit_text
            )
            // The message is set on every call, even when it is hidden, with the minimum formatted
            // by toAmount.
            amountErrorView.text = getString(R.string.donate_min_amount, Const.MIN_DONATE_AMOUNT.toAmount())
            amountErrorView.visibleOrGone(show)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.amountView.addTextChangedListener(amountWatcher)
    }

    override fun onPause() {
        super.onPause()
        // While the fragment is paused, edits to the field are not forwarded to the view model.
        binding.amountView.removeTextChangedListener(amountWatcher)
    }
}
