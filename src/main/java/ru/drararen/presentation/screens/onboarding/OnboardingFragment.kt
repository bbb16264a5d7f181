/*
 * Shows the onboarding screen without bottom navigation. Tapping start marks onboarding as viewed,
 * then navigates to PIN sign-in or to regular sign-in depending on the view model's PIN setting.
 */
package ru.drararen.presentation.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentOnboardingBinding
import ru.drararen.presentation.base.BaseFragment

class OnboardingFragment : BaseFragment<OnboardingViewModel, FragmentOnboardingBinding>() {
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardingBinding =
        FragmentOnboardingBinding.inflate(inflater, container, false)
    override val showBottomNavigation: Boolean = false

    override val viewModel: OnboardingViewModel by viewModel()

    override fun initView(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        startButton.setOnClickListener {
            viewModel.onboardingViewed()
            findNavController().navigate(
                if (viewModel.isPinEnabled)
                    R.id.action_onboarding_to_pin_sign_in
                else R.id.action_onboarding_to_sign_in,
            )
        }
    }
}
