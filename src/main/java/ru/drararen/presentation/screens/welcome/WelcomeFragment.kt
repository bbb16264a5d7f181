/*
 * Shows a greeting screen that fills the background with a bitmap from the view model, greets the
 * user by time of day and then goes to the main screen. Once the bitmap is shown, a three-second
 * zoom-out from 1.1x to normal size plays, and navigation happens only when that animation ends. A
 * null bitmap skips the greeting and navigates at once. Navigation passes on the MainArgs from
 * this fragment's arguments, or a default MainArgs when none are found.
 */
package ru.drararen.presentation.screens.welcome

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import ru.drararen.R
import ru.drararen.databinding.FragmentWelcomeBinding
import ru.drararen.domain.model.TimeType
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.screens.main.MainArgs
import ru.drararen.utils.ext.getTimeType

class WelcomeFragment : BaseFragment<WelcomeViewModel, FragmentWelcomeBinding>() {

    override val showBottomNavigation = false

    override val viewModel: WelcomeViewModel by viewModel()

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWelcomeBinding {
        return FragmentWelcomeBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission picks one path, and both paths end in navigateToMain: right away for null,
        // or after the zoom-out for a bitmap.
        viewModel.welcomeImage.observe(viewLifecycleOwner) { bitmap ->
            if (bitmap != null) {
                setBackground(bitmap)
                // A missing session, user or name yields an empty string, which is still formatted
                // into the title.
                setTitle(viewModel.user?.name ?: "")
            } else {
                navigateToMain()
            }
        }
    }

    private fun setBackground(bitmap: Bitmap) {
        val welcomeBinding = binding
        welcomeBinding.apply {
            bottomInfoLayout.visibility = View.VISIBLE
            titleTextView.visibility = View.VISIBLE
            backgroundImageView.apply {
                // The start scale equals the animator's first value (1.1), so the image does not
                // jump when the animation begins.
                scaleX = 1.1f
                scaleY = 1.1f
                setImageBitmap(bitmap)
            }
        }
        // Zoom the background out to its normal size, then move on to the main screen
        val anim = ValueAnimator.ofFloat(1.1f, 1f).apply {
            duration = 3000L
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                welcomeBinding.backgroundImageView.apply {
                    scaleX = it.animatedValue as Float
                    scaleY = it.animatedValue as Float
                }
            }
            // Only onAnimationEnd acts. It triggers the move to the main screen once the
            // three-second zoom finishes.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    navigateToMain()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        anim.start()
    }

    private fun setTitle(username: String) {
        // The when has no else branch, so these three cases cover every TimeType the extension can
        // return.
        val title = when (Calendar.getInstance().getTimeType()) {
            TimeType.MORNING -> R.string.welcome_fragment_title_morning
            TimeType.DAY -> R.string.welcome_fragment_title_day
            TimeType.NIGHT -> R.string.welcome_fragment_title_night
        }
        // The chosen resource is a format string, and the username fills its argument.
        binding.titleTextView.text = getString(title, username)
    }

    private fun navigateToMain() {
        // The arguments may hold a BinderReference under "default_bundle_key". A missing argument,
        // a binder of another type or a null value gives null here, and MainArgs() is used
        // instead.
        val args = (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as MainArgs?
        navigateSafe(
            actionId = R.id.action_welcome_to_main,
            args = getBundle(
                binder = args ?: MainArgs()
            )
        )
    }
}
