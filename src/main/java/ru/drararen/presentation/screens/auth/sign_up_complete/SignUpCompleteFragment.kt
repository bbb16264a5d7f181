/*
 * Shows the confirmation screen after sign-up. It reads the email from the screen's default
 * argument bundle and shows it highlighted inside the confirmation message. It offers two ways
 * out: back to sign-up to correct the email, or forward to the additional-data screen.
 */
package ru.drararen.presentation.screens.auth.sign_up_complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentSignUpCompleteBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.getBundle
import ru.drararen.utils.ext.getCompatColor
import ru.drararen.utils.ext.toHighlight

class SignUpCompleteFragment : BaseFragment<SignUpCompleteViewModel, FragmentSignUpCompleteBinding>() {

    override val viewModel: SignUpCompleteViewModel by viewModel()

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSignUpCompleteBinding {
        // Passing false leaves attaching the inflated view to the fragment machinery.
        return FragmentSignUpCompleteBinding.inflate(inflater, container, false)
    }

    /**
     * Set in initView. It is null when the argument is absent or is not a BinderReference, and the
     * highlight then uses an empty string.
     */
    private var mail: String? = null

    override val showBottomNavigation = false

    override fun initView(view: View, savedInstanceState: Bundle?) {

        initToolbar(binding.signUpCompleteToolbar.root.findViewById<Toolbar>(R.id.toolbar),
            HomeIcon.BACK, R.string.sign_up_title)

        // The e-mail is passed as the default argument of the screen
        mail = (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as String?

        binding.mailView.text = getString(R.string.sign_up_complete_mail_send, mail)
            .toHighlight(
                mail ?: "",
                requireContext().getCompatColor(R.color.colorPrimaryDark),
                true
            )

        // Returns to the sign-up destination so the email can be entered again.
        binding.wrongMailView.setOnClickListener {
            findNavController().navigate(R.id.nav_sign_up)
        }

        binding.signInButton.setOnClickListener {
            // Moves forward with the bundle built by getBundle(false) as the destination's
            // arguments.
            findNavController().navigate(
                R.id.action_sign_up_complete_to_additional_data,
                getBundle(false)
            )
        }
    }
}
