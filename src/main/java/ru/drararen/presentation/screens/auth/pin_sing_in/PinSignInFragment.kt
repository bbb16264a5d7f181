/*
 * Shows the PIN sign-in screen. A keypad fills a row of Const.PIN_CODE_LENGTH indicator widgets,
 * and its next action sends the typed value to the view model. The view model's success event
 * picks the route. Success with completed registration opens the welcome screen, carrying any
 * MainArgs from the arguments. Success without it opens the additional-data screen. Failure
 * vibrates, shakes the indicator row and rebuilds it empty.
 */
package ru.drararen.presentation.screens.auth.pin_sing_in

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.common.Const
import ru.drararen.databinding.FragmentPinSignInBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.custom.PinWidget
import ru.drararen.presentation.screens.main.MainArgs
import ru.drararen.utils.ext.vibrate

class PinSignInFragment : BaseFragment<PinSignInViewModel, FragmentPinSignInBinding>() {

    override val viewModel: PinSignInViewModel by viewModel()
    override val showBottomNavigation: Boolean
        get() = false

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPinSignInBinding {
        return FragmentPinSignInBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Links the keypad to the indicator layout, then addPins fills that layout with fresh
        // widgets.
        binding.keyboard.setPins(binding.pinEnterLayout)
        addPins(binding.pinEnterLayout)
        binding.keyboard.setOnNextListener {
            viewModel.updatePin(binding.keyboard.value)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.pinSingInSuccess.observe(viewLifecycleOwner) {
            when {
                it && viewModel.isRegistrationCompleted() -> {
                    // If the binder is missing or not a BinderReference, default MainArgs() are
                    // sent instead.
                    val args = (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as MainArgs?
                    navigateSafe(R.id.action_pin_sign_in_to_welcome, getBundle(args ?: MainArgs()))
                }

                it && !viewModel.isRegistrationCompleted() -> {
                    navigateSafe(R.id.action_pin_sign_in_to_flip_to_additional_data)
                }

                else -> {
                    requireContext().vibrate()
                    shock(binding.pinEnterLayout)
                    // Recreating the widgets clears the row for a new attempt.
                    addPins(binding.pinEnterLayout)
                }
            }
        }
    }

    private fun addPins(layout: LinearLayout) {
        // Clearing first means repeated calls always leave exactly Const.PIN_CODE_LENGTH widgets.
        layout.removeAllViews()
        for (i in 0 until Const.PIN_CODE_LENGTH) {
            layout.addView(PinWidget(requireContext()))
        }
    }

    private fun shock(layout: LinearLayout) {
        // Animates the row's start margin between 0 and 16 pixels; REVERSE with repeatCount 5
        // gives six 50 ms passes, about 300 ms, ending back at 0.
        val animator = ValueAnimator.ofInt(0, 16)
        animator.addUpdateListener {
            val newValue = it.animatedValue as Int
            // The cast requires the row's parent to be a LinearLayout; assigning the params back
            // applies the new margin on each frame.
            val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = newValue
            layout.layoutParams = layoutParams
        }
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = 5
        animator.duration = 50
        animator.start()
    }
}
