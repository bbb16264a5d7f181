/*
 * Shows an interview's external page in a WebView and moves to the next screen once that page
 * reports it is finished. The interview is read from the fragment arguments, given to the view
 * model when it is created, and supplies the toolbar title and the URL. Each link the page follows
 * is checked for a completion marker that triggers the view model's finish call. The two finish
 * streams the view model exposes then choose between the flip transition and popping back.
 */
package ru.drararen.presentation.screens.interview.passing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drararen.R
import ru.drararen.common.Const
import ru.drararen.databinding.FragmentPassingInterviewBinding
import ru.drararen.domain.model.Interview
import ru.drararen.domain.model.InterviewState
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.screens.flip.FlipRoute

class PassingInterviewFragment :
    BaseFragment<PassingInterviewViewModel, FragmentPassingInterviewBinding>() {

    // Interview passed through the fragment arguments as a BinderReference
    private val argumentInterview: Interview
        get() = (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as Interview

    override val showBottomNavigation: Boolean = false

    /**
     * The view model is created lazily with the argument interview as its parameter, so the
     * arguments must already be set when viewModel is first used.
     */
    override val viewModel: PassingInterviewViewModel by viewModel {
        parametersOf(argumentInterview)
    }

    var interview: Interview? = null

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPassingInterviewBinding {
        return FragmentPassingInterviewBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        interview = argumentInterview

        initToolbar(
            binding.passingInterviewToolbar.root.findViewById<Toolbar>(R.id.toolbar),
            HomeIcon.BACK,
            interview?.name ?: ""
        )

        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        // Overview mode with a wide viewport scales the page down to the screen width.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // The request-based overload and the string-based overload both route to the same
            // check, so a link is handled whichever one the WebView calls.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                return overrideUrlLoading(request.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return overrideUrlLoading(url)
            }

            private fun overrideUrlLoading(url: String): Boolean {
                // This is a substring match, so a URL carrying the marker anywhere, even in its
                // query, ends the interview. Returning false still lets the WebView load that URL.
                if (url.contains("interview_completed")) {
                    viewModel.finishInterview()
                }
                return false
            }
        }
        binding.webView.loadUrl(interview?.externalInterviewUrl ?: "")
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            // A success with no interview posts null, which returns to the previous screen.
            finishInterview.observe(viewLifecycleOwner) { interview ->
                val route = if (interview?.state == InterviewState.SCREENOUT) {
                    FlipRoute.INTERVIEW_SCREENOUT_PASSING_TO_WALLET
                } else {
                    FlipRoute.INTERVIEW_PASSING_TO_WALLET
                }
                // Only SCREENOUT and COMPLETED results go to the flip screen with the interview
                // attached, and every other state goes back.
                if (interview?.state == InterviewState.SCREENOUT || interview?.state == InterviewState.COMPLETED) {
                    findNavController().navigate(
                        R.id.action_passing_interview_to_flip,
                        getBundle(route.addArgs(interview))
                    )
                } else {
                    findNavController().popBackStack()
                }
            }
            finishWelcomeInterview.observe(viewLifecycleOwner) { interview ->
                if (interview.state == "completed") {
                    val route = FlipRoute.INTERVIEW_PASSING_TO_WALLET.addArgs(
                        interview.toInterview(Const.WELCOME_INTERVIEW_NAME)
                    )
                    findNavController().navigate(
                        R.id.action_passing_interview_to_flip,
                        getBundle(route)
                    )
                } else {
                    // Any welcome state other than "completed" returns to the previous screen.
                    findNavController().popBackStack()
                }
            }
        }
    }
}
