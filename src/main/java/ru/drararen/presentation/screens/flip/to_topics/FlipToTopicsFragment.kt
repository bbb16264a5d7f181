/*
 * Shows a fixed prompt screen in the flip flow, with a timer picture, a title, a message, a
 * forward button and a visible close button that pops the back stack. The AdditionalData passed
 * into this screen is read only when the button is tapped, and it is repackaged with getBundle for
 * the topics destination.
 */
package ru.drararen.presentation.screens.flip.to_topics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentFlipBinding
import ru.drararen.domain.model.AdditionalData
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.getBundle

class FlipToTopicsFragment : BaseFragment<FlipToTopicsViewModel, FragmentFlipBinding>() {
    override val viewModel: FlipToTopicsViewModel by viewModel()
    /**
     * Set to false so this screen opens without the bottom navigation.
     */
    override val showBottomNavigation = false

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFlipBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {
        closeView.visibility = View.VISIBLE

        // Closing returns to the previous back-stack entry and passes nothing back.
        closeView.setOnClickListener { findNavController().popBackStack() }
        imageView.setImageResource(R.drawable.pic_timer)
        titleView.text = getString(R.string.additional_data_almost_ready)
        messageView.text = getString(R.string.additional_data_ask_question)
        actionButton.text = getString(R.string.button_farther)

        actionButton.setOnClickListener {
            // The screen's data arrives as a BinderReference under the default bundle key
            val additionalData =
                (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as AdditionalData
            // The same AdditionalData object is handed on unchanged, so the next screen receives
            // what this one was given.
            navigateSafe(
                R.id.action_flip_to_topics,
                getBundle(additionalData)
            )
        }
    }
}
