/*
 * Shows an in-app web page where the user authorizes a new card, then reacts to where that page
 * redirects. Tapping the add button hides the content layout, shows the WebView and loads a URL
 * whose success redirect carries the current user id. The WebViewClient checks each URL the page
 * navigates to. A fail status opens the flip screen, and a success status asks the view model to
 * reload the cards. The view model's cardAdded event then leads to either the payout screen or the
 * flip screen.
 */
package ru.drararen.presentation.screens.wallet.card.add_card

import android.os.Bundle
import android.util.Log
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
import ru.drararen.R
import ru.drararen.databinding.FragmentAddCardBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.screens.flip.FlipRoute
import ru.drararen.utils.ext.handleUrlClick
import ru.drararen.utils.ext.tryOpenLink
import ru.drararen.utils.ext.visibleOrGone

class AddCardFragment : BaseFragment<AddCardViewModel, FragmentAddCardBinding>() {

    override val viewModel: AddCardViewModel by viewModel()

    companion object {
        // Prefix that both redirect checks look for; a URL counts as a result only if it holds
        // this prefix plus a status parameter.
        private const val ERROR_PART = "https://app.example"
        // Success redirect base; url() appends the user id right after user_id=.
        private const val SUCCESS_PART = "https://app.example/external/v1/yookassa/add_card?user_id="
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddCardBinding {
        return FragmentAddCardBinding.inflate(inflater, container, false)
    }

    override val showBottomNavigation = false

    /**
     * Set by the userId observer; url() reads it when the button is tapped, so the link carries
     * the last id delivered before the tap.
     */
    private var userId: String = ""

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            initToolbar(root.findViewById<Toolbar>(R.id.toolbar), HomeIcon.BACK, R.string.add_card_title)
            webView.settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
            // Both overloads feed the same check, so older and newer WebView callback paths behave
            // alike.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return overrideUrlLoading(request!!.url.toString())
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // A null URL becomes empty, matches neither branch, and loading simply
                    // continues.
                    return overrideUrlLoading(url.orEmpty())
                }

                private fun overrideUrlLoading(url: String): Boolean {
                    Log.d("WALLET-APP", "add card: $url")
                    // Failure is checked first: a URL with the prefix and
                    // identificationStatus=fail goes to the flip screen with the TO_WALLET route.
                    if (url.contains(ERROR_PART) && url.contains("identificationStatus=fail")) {
                        findNavController().navigate(R.id.action_add_card_to_flip, getBundle(FlipRoute.TO_WALLET))
                    } else if (
                        url.contains(ERROR_PART) &&
                        url.contains("add_card") &&
                        url.contains("identificationStatus=success")
                    ) {
                        // Success does not navigate here; getCards compares card counts and
                        // delivers the outcome through cardAdded.
                        viewModel.getCards()
                    }
                    // Returning false in every case lets the WebView load the URL itself, so
                    // redirects still display.
                    return false
                }
            }
            infoView.handleUrlClick { requireContext().tryOpenLink(it) }
            addButton.setOnClickListener {
                // Swaps the info layout for the WebView before loading, so the page is visible
                // while it opens.
                webView.visibleOrGone(true)
                contentLayout.visibleOrGone(false)
                webView.loadUrl(url())
            }
        }
    }

    private fun url() =
        "https://yookassa.ru/cardauth?identify=true&url_error=${ERROR_PART}&url_success=$SUCCESS_PART$userId"

    override fun observeViewModel() {
        super.observeViewModel()

        // The Int id is turned into text for the query string in url().
        viewModel.userId.observe(viewLifecycleOwner) { userId = it.toString() }
        // One-shot result from getCards: true only when the card list grew, otherwise the same
        // flip route as a failed redirect.
        viewModel.cardAdded.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(R.id.action_add_card_to_card_payout)
            } else {
                findNavController().navigate(R.id.action_add_card_to_flip, getBundle(FlipRoute.TO_WALLET))
            }
        }
    }
}
