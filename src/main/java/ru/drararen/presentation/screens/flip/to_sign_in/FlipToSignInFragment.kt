/*
 * Shows that the profile was deleted, on the same flip layout as the warning screen. The close
 * icon is hidden, which leaves the ready button as the on-screen way forward. That button
 * navigates through the sign-in action and passes a MainArgs bundle.
 */
package ru.drararen.presentation.screens.flip.to_sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentFlipBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.screens.main.MainArgs

class FlipToSignInFragment : BaseFragment<FlipToSignInViewModel, FragmentFlipBinding>() {
    override val showBottomNavigation: Boolean = false

    override val viewModel: FlipToSignInViewModel by viewModel()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentFlipBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {
        closeView.visibility = View.GONE

        imageView.setImageResource(R.drawable.pic_done)
        titleView.text = getString(R.string.delete_profile_deleted)
        messageView.text = getString(R.string.delete_profile_thanks_for_time_with_us)
        actionButton.text = getString(R.string.button_ready)
        // Builds MainArgs with its default values and turns it into the navigation bundle with
        // getBundle.
        actionButton.setOnClickListener { navigateSafe(R.id.action_flip_to_sign_in, MainArgs().getBundle()) }
    }
}
