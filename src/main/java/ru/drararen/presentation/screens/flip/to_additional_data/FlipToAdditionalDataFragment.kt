/*
 * Prompts the user to fill in additional fields before continuing, reusing the same flip layout as
 * the password-restore confirmation. Unlike that screen, it keeps the message visible and styles
 * part of it. The only control left is a button that navigates onward. The close control is
 * hidden, and the view model adds no logic.
 */
package ru.drararen.presentation.screens.flip.to_additional_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentFlipBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.getBundle
import ru.drararen.utils.ext.getCompatColor
import ru.drararen.utils.ext.toHighlight

class FlipToAdditionalDataFragment : BaseFragment<FlipToAdditionalDataViewModel, FragmentFlipBinding>() {

    override val viewModel: FlipToAdditionalDataViewModel by viewModel()
    override val showBottomNavigation = false

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFlipBinding {
        return FragmentFlipBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            closeView.visibility = View.GONE

            imageView.setImageResource(R.drawable.pic_gift)
            titleView.text = getString(R.string.main_very_little_left)

            // toHighlight receives the bonus string, the colorPrimaryDark color resolved against
            // the current context, and true, and the result is set as the message text.
            messageView.text = getString(R.string.main_please_fill_fields)
                .toHighlight(getString(R.string.main_bonus), requireContext().getCompatColor(R.color.colorPrimaryDark), true)

            actionButton.text = getString(R.string.button_farther)

            actionButton.setOnClickListener {
                // Here the bundle is built from the Boolean false rather than from MainArgs as on
                // the restore screen.
                navigateSafe(R.id.action_flip_to_additional_data, false.getBundle())
            }
        }
    }
}
