/*
 * Runs a two-step PIN setup screen: the user types a PIN, then types it again to confirm. The view
 * model tracks which step is active (pinMode) and the state of the PIN cells (pinState). The
 * fragment builds two rows of PinWidget cells, points the keyboard at the row for the current step
 * and passes keyboard events to the view model. Observers turn mode, state and confirmation
 * visibility into which rows, titles, error and info views are shown. routeNext picks the next
 * screen from the arguments and registration status, on success or on Skip.
 */
package ru.drararen.presentation.screens.auth.create_pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.drararen.R
import ru.drararen.common.Const
import ru.drararen.databinding.FragmentCreatePinBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.custom.PinState
import ru.drararen.presentation.custom.PinWidget
import ru.drararen.utils.ext.vibrate
import ru.drararen.utils.ext.visibleOrGone

class CreatePinFragment :
    BaseFragment<CreatePinViewModel, FragmentCreatePinBinding>() {

    override val showBottomNavigation: Boolean
        get() = false

    override val viewModel: CreatePinViewModel by viewModel()
    /**
     * The binder stored under "default_bundle_key" must hold a CreatePinArgs, or the cast throws
     * on first access. NONE mode does no locking, so this must be read from one thread.
     */
    private val args: CreatePinArgs by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as CreatePinArgs
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreatePinBinding {
        return FragmentCreatePinBinding.inflate(inflater, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_skip, menu)
        // If the menu item has no action view, no listener is set and Skip does nothing. Skip
        // calls routeNext directly, without a PIN.
        val skipBtn = menu.findItem(R.id.menu_item_skip).actionView
        skipBtn?.setOnClickListener { routeNext() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            initToolbar(
                toolbar = createPinToolbar.root.findViewById(R.id.toolbar),
                homeIcon = HomeIcon.NONE,
                titleRes = R.string.create_pin_title,
            )

            // Both rows get their cells up front, so the pinState observer can index every child
            // by position. Visibility decides which row is shown.
            repeat(Const.PIN_CODE_LENGTH) {
                binding.pinEnterLayout.addView(PinWidget(requireContext()))
            }

            repeat(Const.PIN_CODE_LENGTH) {
                binding.pinRetryLayout.addView(PinWidget(requireContext()))
            }

            // The keyboard starts out writing into the entry row. The pinMode observer switches it
            // to the retry row for confirmation.
            keyboard.setPins(pinEnterLayout)

            // Sends the keyboard's current value; the view model decides whether this finishes
            // entry or confirmation.
            binding.keyboard.setOnNextListener {
                viewModel.updatePin(binding.keyboard.value)
            }

            binding.keyboard.setOnBackListener {
                // Going back to the entry step only happens in confirmation mode with nothing
                // typed yet. In every other case this listener does nothing.
                if (viewModel.pinMode.value == PinMode.CONFIRMATION && binding.keyboard.value.isEmpty()) {
                    viewModel.backPin()
                    // Clear the last digit of the first entry when going back from confirmation
                    (binding.pinEnterLayout.getChildAt(3) as PinWidget).let {
                        it.state = PinState.EMPTY
                        it.tag = ""
                    }
                }
            }

            binding.keyboard.setOnPinAppendListener {
                // Typing after an error resets the state to EMPTY, which clears every cell and
                // hides the error view.
                if (viewModel.pinState.value == PinState.ERROR) {
                    viewModel.setPinState(PinState.EMPTY)
                }
            }
        }
    }

    private fun routeNext() {
        val email = args.email
        // Example: with email "a@b" it goes to sign-up completion. With a null or empty email it
        // goes to main if registration is complete, otherwise to the additional-data flow.
        val hasEmail = !email.isNullOrEmpty()
        if (hasEmail) {
            navigateSafe(
                actionId = R.id.action_create_pin_to_sign_up_complete,
                args = args.email.getBundle()
            )
        } else {
            if (viewModel.isRegistrationCompleted())
                navigateSafe(
                    actionId = R.id.action_create_pin_to_main,
                    args = args.mainArgs.getBundle()
                )
            else navigateSafe(R.id.action_create_pin_to_flip_to_additional_data)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.pinMode.observe(viewLifecycleOwner) { mode ->
            with(binding) {
                pinEnterTitleView.visibleOrGone(mode == PinMode.REGISTRATION)
                pinEnterLayout.visibleOrGone(mode == PinMode.REGISTRATION)
                pinRetryTitleView.visibleOrGone(mode == PinMode.CONFIRMATION)
                pinRetryLayout.visibleOrGone(mode == PinMode.CONFIRMATION)
                // Moves keyboard input to the row that matches the step now shown.
                keyboard.setPins(if (mode == PinMode.CONFIRMATION) pinRetryLayout else pinEnterLayout)
            }
        }
        viewModel.pinState.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            repeat(Const.PIN_CODE_LENGTH) { i ->
                (binding.pinEnterLayout.getChildAt(i) as PinWidget).state = state
                // Entry cells always take the new state. Retry cells take it only while visible or
                // on EMPTY, so a reset clears both rows.
                if ((binding.pinRetryLayout.isVisible || state == PinState.EMPTY)) {
                    (binding.pinRetryLayout.getChildAt(i) as PinWidget).state = state
                }
            }
            binding.errorView.visibleOrGone(state == PinState.ERROR)
            binding.infoView.visibleOrGone(state != PinState.ERROR)
            if (state == PinState.ERROR) {
                requireContext().vibrate()
            }
        }
        // This also toggles infoView, so its visibility depends on whichever of this and the
        // pinState observer ran last.
        viewModel.pinConfirmationVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.apply {
                pinRetryTitleView.visibleOrGone(isVisible)
                pinRetryLayout.visibleOrGone(isVisible)
                infoView.visibleOrGone(isVisible)
            }
        }
        // A successful create leads to the same routing as Skip.
        viewModel.pinCreateSuccess.observe(viewLifecycleOwner) {
            routeNext()
        }
    }
}
