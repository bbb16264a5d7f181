/*
 * Shows one notification's title and text in a full-height bottom sheet, with a details button
 * that appears only when the notification has a non-empty URL. The companion show method creates
 * the dialog, stores the notification and click callback in its fields, then shows it. initView
 * later reads those fields to fill the views and wire the buttons.
 */
package ru.drararen.presentation.screens.main.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import ru.drararen.databinding.DialogNotificationDetailsBinding
import ru.drararen.domain.model.Notification
import ru.drararen.presentation.base.BaseBottomSheetDialog

class NotificationDetailsDialog : BaseBottomSheetDialog<DialogNotificationDetailsBinding>() {

    override val isFullHeight = true

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            notification: Notification,
            onButtonClick: (url: String) -> Unit
        ) {
            NotificationDetailsDialog().apply {
                dialogNotification = notification
                onDetailsButtonClick = onButtonClick
            }.show(fragmentManager, NotificationDetailsDialog::class.java.name)
        }
    }

    /**
     * Set only by show before the dialog is shown; if it stays null, initView leaves the title and
     * text empty and hides the button.
     */
    private var dialogNotification: Notification? = null
    private var onDetailsButtonClick: ((url: String) -> Unit)? = null

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogNotificationDetailsBinding.inflate(inflater, container, false)

    override fun DialogNotificationDetailsBinding.initView() {
        descriptionView.text = dialogNotification?.text
        titleView.text = dialogNotification?.title
        detailsButton.isVisible = !dialogNotification?.url.isNullOrEmpty()

        closeView.setOnClickListener {
            dismiss()
        }

        detailsButton.setOnClickListener {
            // Tapping does not dismiss the dialog; a null URL would become an empty string, but
            // the button is hidden in that case.
            onDetailsButtonClick?.invoke(dialogNotification?.url ?: "")
        }
    }
}
