/*
 * Shows a full-screen notification with a title inside a description string and a formatted
 * amount. show fills the title, the amount and both callbacks before the dialog appears. The close
 * control only dismisses the dialog. The details button runs onWalletClick and then dismisses.
 * Every dismissal reaches onDismiss, so on the details path onDismiss runs after onWalletClick.
 */
package ru.drararen.presentation.dialogs

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentManager
import ru.drararen.R
import ru.drararen.databinding.DialogScreenoutNotificationBinding
import ru.drararen.presentation.base.BaseDialog
import ru.drararen.utils.ext.toAmount

class ScreenoutNotificationDialog : BaseDialog<DialogScreenoutNotificationBinding>() {

    override val gravity: Int = Gravity.BOTTOM

    override val themeResId: Int = R.style.DialogTheme_FullScreen

    /**
     * Defaults to empty, and amount to zero, when the dialog is not opened through show.
     */
    private var title = ""

    private var amount: Float = 0f

    /**
     * Nullable, so an instance without callbacks skips them instead of failing.
     */
    private var onWalletClick: (() -> Unit)? = null

    private var onDismiss: (() -> Unit)? = null

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogScreenoutNotificationBinding =
        DialogScreenoutNotificationBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.run {
            descriptionView.text = getString(R.string.screenout_notification_dialog_info, title)
            amountView.text = getString(
                R.string.screenout_notification_dialog_amount,
                amount.toDouble().toAmount("")
            )
            // Closing here still triggers the onDismiss callback.
            closeView.setOnClickListener { dismiss() }
            detailsButton.setOnClickListener {
                // Runs before dismiss, so the wallet action starts while the dialog is still
                // shown.
                onWalletClick?.invoke()
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the base dismissal work for every way the dialog closes.
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.apply {
                // Stretches the window to full screen with bottom gravity on every start.
                setLayout(MATCH_PARENT, MATCH_PARENT)
                setGravity(gravity)
            }
        }
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            title: String,
            amount: Float,
            onWalletClick: (() -> Unit),
            onDismiss: (() -> Unit)
        ) {
            ScreenoutNotificationDialog().apply {
                // Fields are assigned before show so initView and onDismiss see them.
                this.title = title
                this.amount = amount
                this.onWalletClick = onWalletClick
                this.onDismiss = onDismiss
            }.show(fragmentManager, ScreenoutNotificationDialog::class.java.name)
        }
    }
}
