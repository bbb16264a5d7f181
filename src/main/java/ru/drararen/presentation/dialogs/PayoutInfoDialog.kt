/*
 * Shows payout information in a full-screen dialog with a back toolbar that closes it. The
 * card-specific parts, a standard info text and three card images, appear only when isCardPayout
 * is true. show sets that flag before the dialog is shown, and initView applies it once. Links
 * tapped in either info text open through tryOpenLink with the fragment's context.
 */
package ru.drararen.presentation.dialogs

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import ru.drararen.R
import ru.drararen.databinding.DialogPayoutInfoBinding
import ru.drararen.presentation.base.BaseDialog
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.utils.ext.handleUrlClick
import ru.drararen.utils.ext.tryOpenLink
import ru.drararen.utils.ext.visibleOrGone

class PayoutInfoDialog : BaseDialog<DialogPayoutInfoBinding>() {

    override val gravity: Int = Gravity.BOTTOM

    override val themeResId: Int = R.style.DialogTheme_FullScreen

    /**
     * Set only by show. A fresh instance, such as one the fragment manager recreates, falls back
     * to true.
     */
    private var isCardPayout: Boolean = true

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPayoutInfoBinding =
        DialogPayoutInfoBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.run {
            payoutInfoToolbar.root.findViewById<Toolbar>(R.id.toolbar).apply {
                initToolbar(this, HomeIcon.BACK, R.string.payout_info_title)
                setNavigationOnClickListener { dismiss() }
            }

            // requireContext needs the fragment to be attached at click time.
            agreementInfoView.handleUrlClick { requireContext().tryOpenLink(it) }
            standardInfoView.handleUrlClick { requireContext().tryOpenLink(it) }
            // This and the three image views follow the same flag, so they always show or hide
            // together.
            standardInfoView.visibleOrGone(isCardPayout)
            visaImageView.visibleOrGone(isCardPayout)
            mirImageView.visibleOrGone(isCardPayout)
            mastercardImageView.visibleOrGone(isCardPayout)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.apply {
                // Stretches the window to full screen each time the dialog starts.
                setLayout(MATCH_PARENT, MATCH_PARENT)
                setGravity(gravity)
            }
        }
    }

    companion object {

        fun show(fragmentManager: FragmentManager, isCardPayout: Boolean = true) {
            PayoutInfoDialog().apply {
                // Assigned before show so that initView reads the chosen value.
                this.isCardPayout = isCardPayout
                show(fragmentManager, PayoutInfoDialog::class.java.name)
            }
        }
    }
}
