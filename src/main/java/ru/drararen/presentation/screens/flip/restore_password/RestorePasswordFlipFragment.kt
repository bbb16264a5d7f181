/*
 * Shows a confirmation screen after a password restore, filling the shared flip layout with a
 * picture, a success title and a ready button. The close control and the message are hidden, and
 * the button navigates to sign-in.
 */
package ru.drararen.presentation.screens.flip.restore_password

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

class RestorePasswordFlipFragment :
    BaseFragment<RestorePasswordFlipViewModel, FragmentFlipBinding>() {

    override val viewModel: RestorePasswordFlipViewModel by viewModel()
    /**
     * Bottom navigation stays hidden here, as on the additional-data flip screen.
     */
    override val showBottomNavigation = false

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFlipBinding {
        // Passing false leaves the root unattached to container, which only supplies layout
        // parameters.
        return FragmentFlipBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // With close hidden, the action button is the only way off this screen.
            closeView.visibility = View.GONE

            imageView.setImageResource(R.drawable.pic_password)
            titleView.text = getString(R.string.restore_password_changed_successful)

            messageView.visibility = View.GONE

            actionButton.text = getString(R.string.button_ready)
            actionButton.setOnClickListener {
                // The sign-in destination gets a bundle built from a default MainArgs.
                navigateSafe(R.id.action_restore_password_flip_to_sign_in, MainArgs().getBundle())
            }
        }
    }

}
