/*
 * Shows a full-screen result page after an interview, payout, donation or quiz, with its image,
 * texts, close button and next step all taken from a FlipRoute read from the fragment arguments.
 * initView reads the route, fills the views and, for the quiz-success route, loops a
 * shake-and-confetti animation. It shows an earned or paid amount when the route's args are an
 * Interview or a Payout. It then sets up the action button, which checks view-model flags to open
 * the active quiz, go to main, or follow the route's own navigation action.
 */
package ru.drararen.presentation.screens.flip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentFlipBinding
import ru.drararen.domain.model.Interview
import ru.drararen.domain.model.InterviewState
import ru.drararen.domain.model.Payout
import ru.drararen.mobile_services.RateManager
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.getBundle
import ru.drararen.utils.ext.getCompatColor
import ru.drararen.utils.ext.toAmount
import ru.drararen.utils.ext.toHighlight
import ru.drararen.utils.ext.visibleOrGone

class FlipFragment : BaseFragment<FlipViewModel, FragmentFlipBinding>() {
    override val viewModel: FlipViewModel by viewModel()
    override val showBottomNavigation = false
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFlipBinding {
        return FragmentFlipBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        // The route is passed as a binder reference in the fragment arguments
        val dest: FlipRoute = (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as FlipRoute?
            ?: findNavController().popBackStack().run { return }

        if (dest == FlipRoute.PASSING_QUIZ_SUCCESS_TO_MAIN) {
            confettiView.visibleOrGone(true)
            // The loop never ends by itself and stops only when lifecycleScope is cancelled with
            // the fragment's lifecycle. Each cycle shakes the image, waits 140 ms, plays the
            // confetti, then waits 3000 ms, so one cycle lasts about 3.14 s.
            lifecycleScope.launch {
                while (true) {
                    imageView.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.anim_shake))
                    delay(140)
                    confettiView.playAnimation()
                    delay(3000)
                }
            }
        }

        imageView.setImageResource(dest.imageRes)
        titleView.text = getString(dest.titleRes)

        // True only when the route supplies both a message and a part to highlight. In that case
        // the message is shown with that part colored colorPrimaryDark. Otherwise the plain
        // message, if any, is set just below.
        val isMessageHighlighted = dest.messageHighlightedPartRes?.let { highlightedPart ->
            dest.messageRes?.let { message ->
                messageView.text = getString(message).toHighlight(
                    getString(highlightedPart),
                    requireContext().getCompatColor(R.color.colorPrimaryDark),
                    true
                )
                true
            }
        } ?: false

        if(!isMessageHighlighted) dest.messageRes?.let { message -> messageView.text = getString(message) }
        messageView.gravity = dest.messageGravity

        closeView.visibleOrGone(dest.needCloseButton)
        closeView.setOnClickListener { findNavController().popBackStack() }

        when (val args = dest.args) {
            is Interview -> {
                messageAdditionalView.visibleOrGone(true)

                // A screened-out interview counts only the screening reward, and any other state
                // counts the full reward.
                val earned = if(args.state == InterviewState.SCREENOUT) args.screeningReward.toAmount() else args.fullReward.toAmount()
                messageAdditionalView.text = getString(R.string.passing_earned, earned)
            }
            is Payout -> {
                messageAdditionalView.visibleOrGone(true)
                messageAdditionalView.text = args.amountWithoutFee.toAmount()
            }
        }

        actionButton.setText(dest.actionButtonTextRes)
        actionButton.setOnClickListener {
            // With this flag set, the four wallet-bound routes listed below open the active quiz
            // instead of the wallet, and every other route goes to main rather than to its own
            // actionNavRes.
            if (viewModel.isToActiveQuizNavigate) {
                when (dest) {
                    FlipRoute.INTERVIEW_PASSING_TO_WALLET, FlipRoute.INTERVIEW_SCREENOUT_PASSING_TO_WALLET,
                    FlipRoute.PAYOUT_SUCCESS_TO_WALLET, FlipRoute.DONATE_TO_WALLET -> {
                        showToActiveQuizDialog()
                    }
                    else -> {
                        findNavController().navigate(
                            R.id.action_flip_to_main,
                            getBundle(dest.args)
                        )
                    }
                }
            } else {
                // The rating prompt appears only after a successful payout or donation when the
                // view model reports a first payout, and setPayoutOrder is called before leaving
                // the screen.
                if ((dest == FlipRoute.PAYOUT_SUCCESS_TO_WALLET || dest == FlipRoute.DONATE_TO_WALLET) && viewModel.isFirstPayout) {
                    activity?.let { RateManager(it).show() }
                    viewModel.setPayoutOrder()
                }

                findNavController().navigate(
                    dest.actionNavRes,
                    getBundle(dest.args)
                )
            }
        }
    }

    /**
     * Passes a Pair of false and the active quiz, whose answers are first cleared on that same
     * object. If there is no active quiz, the Pair's second value is null.
     */
    private fun showToActiveQuizDialog() {
        findNavController().navigate(
            R.id.action_flip_to_passing_quiz,
            getBundle(false to viewModel.activeQuiz?.apply {
                clearAnswers()
            })
        )
    }
}
