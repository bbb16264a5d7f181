/*
 * Shows a warning screen before profile deletion on the shared flip layout, with bottom navigation
 * hidden. The close icon pops back to the previous screen, and the continue button moves forward
 * through the delete-profile navigation action.
 */
package ru.drararen.presentation.screens.flip.to_delete_profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentFlipBinding
import ru.drararen.presentation.base.BaseFragment

class FlipToDeleteProfileFragment : BaseFragment<FlipToDeleteProfileViewModel, FragmentFlipBinding>() {
    override val showBottomNavigation: Boolean = false

    override val viewModel: FlipToDeleteProfileViewModel by viewModel()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentFlipBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {
        closeView.visibility = View.VISIBLE
        // Pops this screen off the back stack, so closing leaves the deletion flow before its next
        // step.
        closeView.setOnClickListener { findNavController().popBackStack() }

        imageView.setImageResource(R.drawable.pic_alert)
        titleView.text = getString(R.string.settings_attention_profile_delete)
        messageView.text = getString(R.string.settings_profile_delete_into)
        // Aligns the message to the start edge; the sign-in screen, which uses the same layout,
        // leaves gravity unchanged.
        messageView.gravity = Gravity.START
        actionButton.text = getString(R.string.button_continue)
        actionButton.setOnClickListener { navigateSafe(R.id.action_flip_to_delete_profile) }
    }
}
