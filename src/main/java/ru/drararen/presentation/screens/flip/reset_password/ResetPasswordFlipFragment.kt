/*
 * Reuses the shared flip layout as a confirmation that a reset-password email was sent: the close
 * control is hidden, image and texts are filled from resources, and the single action button
 * returns to sign-in.
 */
package ru.drararen.presentation.screens.flip.reset_password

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

class ResetPasswordFlipFragment : BaseFragment<ResetPasswordFlipViewModel, FragmentFlipBinding>() {

    override val viewModel: ResetPasswordFlipViewModel by viewModel()
    /**
     * Keeps the bottom navigation hidden while this screen shows.
     */
    override val showBottomNavigation = false

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFlipBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.closeView.visibility = View.GONE
        binding.imageView.setImageResource(R.drawable.pic_mail)
        binding.titleView.text = getString(R.string.reset_password_email_send)
        binding.messageView.text = getString(R.string.reset_password_email_with_instructions)
        binding.actionButton.text = getString(R.string.button_ready)
        binding.actionButton.setOnClickListener {
            // Passes a MainArgs built with no arguments as the bundle, so sign-in receives only
            // its default values.
            navigateSafe(R.id.action_reset_password_flip_to_sign_in, MainArgs().getBundle())
        }
    }
}
