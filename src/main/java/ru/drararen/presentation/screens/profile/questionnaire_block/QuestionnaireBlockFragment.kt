/*
 * Shows one questionnaire block as an embedded web page and keeps the toolbar and navigation in
 * step with what the page loads. The block comes from the fragment arguments and gives the first
 * toolbar title and the slug in the start URL. The view model gives the session cookie and the
 * cached questionnaire progress. Requests made by the page pass through the web client, which
 * retitles the toolbar when another block opens and goes to the main screen once the
 * available-interviews URL is requested.
 */
package ru.drararen.presentation.screens.profile.questionnaire_block

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentQuestionnaireBlockBinding
import ru.drararen.domain.model.QuestionnaireBlock
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.HomeIcon

class QuestionnaireBlockFragment :
    BaseFragment<QuestionnaireBlockViewModel, FragmentQuestionnaireBlockBinding>() {
    override val showBottomNavigation: Boolean = false

    lateinit var toolbar: Toolbar

    override val viewModel: QuestionnaireBlockViewModel by viewModel()

    // The block is passed in the arguments wrapped in a BinderReference
    private val questionnaireBlock: QuestionnaireBlock? by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.getBinder(KEY_QUESTIONNAIRE_BLOCK) as? BinderReference<*>)?.value as QuestionnaireBlock?
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) =
        FragmentQuestionnaireBlockBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        toolbar = binding.questionnaireBlockToolbar.root.findViewById(R.id.toolbar)
        initToolbar(
            toolbar = toolbar,
            homeIcon = HomeIcon.BACK,
            title = questionnaireBlock?.title.orEmpty()
        )

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Overview mode together with the wide viewport fits the page's width to the screen.
            loadWithOverviewMode = true
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                val url = request?.url.toString()
                // For a request ending in questionnaire_blocks/diet/page, the split segments end
                // with diet and page, so the slug is diet; with a trailing slash the last real
                // segment becomes the slug instead.
                if (url.contains("questionnaire_blocks")) {
                    // The block slug is the second-to-last path segment
                    val slug = url.split("/").getOrNull(url.split("/").size - 2)
                    // Uses the progress cached when the view model was created; a missing progress
                    // or no matching slug gives an empty title.
                    val blockTitle =
                        viewModel.questionnaireProgress?.questionnaireBlocks?.firstOrNull { block -> block.slug == slug }?.title.orEmpty()
                    // WebView calls shouldInterceptRequest off the main thread, so toolbar and
                    // navigation changes are posted to the main dispatcher.
                    lifecycleScope.launch(Dispatchers.Main) {
                        toolbar.title = blockTitle
                    }
                }
                // This check is independent of the one above, so a URL that matches both updates
                // the title and also navigates away.
                if (url.contains("user_interviews/available")) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        findNavController().navigate(R.id.nav_main)
                    }
                }
                // Returning the default response lets WebView load every request itself; the
                // client only watches URLs.
                return super.shouldInterceptRequest(view, request)
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("TAG_APP", "WebView: ${consoleMessage.message()}")
                // Returning false leaves the message to WebView's default console handling as
                // well.
                return false
            }
        }

        val url = "https://panel.example/embedded_view?redirect=/questionnaire/${questionnaireBlock?.slug.orEmpty()}"

        val cookieManager = CookieManager.getInstance()
        // The cookie is stored before loadUrl so that the first page request already carries it.
        cookieManager.setCookie(url, viewModel.cookies?.firstOrNull().toString())

        binding.webView.loadUrl(url)
    }

    companion object {
        private const val KEY_QUESTIONNAIRE_BLOCK = "default_bundle_key"
    }
}
