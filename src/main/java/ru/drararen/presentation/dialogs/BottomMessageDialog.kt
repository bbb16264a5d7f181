/*
 * Shows a bottom-anchored dialog in one of four modes. A companion factory creates the instance
 * and stores the mode, plus any resources or callback, in plain fields. It then shows the dialog
 * under the class-name tag. initView later reads those fields to choose which views are visible
 * and what they say. The fields live only on the instance the factory built, so initView checks
 * the mode first and closes the dialog when it is missing.
 */
package ru.drararen.presentation.dialogs

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ru.drararen.R
import ru.drararen.databinding.DialogBottomMessageBinding
import ru.drararen.presentation.base.BaseDialog
import ru.drararen.utils.ext.visibleOrGone

class BottomMessageDialog : BaseDialog<DialogBottomMessageBinding>() {

    override val gravity: Int = Gravity.BOTTOM

    override val themeResId: Int = R.style.DialogTheme_Bottom

    /**
     * Set only by showMessage and may stay null, in which case the MESSAGE branch hides the title
     * view.
     */
    private var titleRes: Int? = null

    private var messageRes: Int? = null

    /**
     * Assigned only by showCountrySelection, so reading it in another mode would throw; only the
     * COUNTRY_SELECTION branch invokes it.
     */
    private lateinit var onOtherCountriesClick: () -> Unit

    private lateinit var type: DialogMessageType

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogBottomMessageBinding.inflate(inflater, container, false)

    override fun initView(): Unit = with(binding) {
        // A dialog restored by the fragment manager has none of what the factories set, so it closes.
        if (!::type.isInitialized) return@with dismiss()
        // MESSAGE and PASSWORD_CONDITION share this message view; COUNTRY_SELECTION hides it and
        // shows selectCountryLayout instead, and AVAILABLE_IN_RUSSIA shows only
        // availableInRussiaView.
        messageView.visibleOrGone(
            type == DialogMessageType.PASSWORD_CONDITION || type == DialogMessageType.MESSAGE
        )
        selectCountryLayout.visibleOrGone(type == DialogMessageType.COUNTRY_SELECTION)
        availableInRussiaView.visibleOrGone(type == DialogMessageType.AVAILABLE_IN_RUSSIA)

        when (type) {
            DialogMessageType.MESSAGE -> {
                // With showMessage(fm, null, res) the title is hidden and only the message text is
                // shown.
                titleView.visibleOrGone(titleRes != null)

                titleRes?.let { titleText ->
                    titleView.setText(titleText)
                }

                messageRes?.let { messageText ->
                    messageView.setText(messageText)
                }
            }

            // This branch sets texts from fixed resources and leaves the title view's visibility
            // as the layout gives it.
            DialogMessageType.PASSWORD_CONDITION -> {
                titleView.setText(R.string.bottom_message_dialog_care_about_security)
                messageView.setText(R.string.bottom_message_dialog_password_condition)
            }

            DialogMessageType.COUNTRY_SELECTION -> {
                titleView.setText(R.string.bottom_message_dialog_select_country)
                // Choosing Russia only closes the dialog and runs no callback.
                russiaView.setOnClickListener {
                    dismiss()
                }
                otherView.setOnClickListener {
                    // The callback runs before dismiss, while the dialog is still attached.
                    onOtherCountriesClick.invoke()
                    dismiss()
                }
            }

            DialogMessageType.AVAILABLE_IN_RUSSIA -> {
                titleView.setText(R.string.bottom_message_dialog_available_in_russia)
            }
        }
    }

    private enum class DialogMessageType {
        MESSAGE,
        PASSWORD_CONDITION,
        COUNTRY_SELECTION,
        AVAILABLE_IN_RUSSIA
    }

    companion object {
        fun showMessage(
            fragmentManager: FragmentManager,
            titleRes: Int?,
            messageRes: Int
        ) {
            // The fields are assigned inside apply before show, so they are already in place when
            // initView runs.
            BottomMessageDialog().apply {
                this.titleRes = titleRes
                this.messageRes = messageRes
                this.type = DialogMessageType.MESSAGE
            }.show(fragmentManager, BottomMessageDialog::class.java.name)
        }

        fun showPasswordCondition(
            fragmentManager: FragmentManager
        ) = BottomMessageDialog().apply {
            this.type = DialogMessageType.PASSWORD_CONDITION
        }.show(fragmentManager, BottomMessageDialog::class.java.name)

        fun showCountrySelection(
            fragmentManager: FragmentManager,
            onOtherCountriesClick: () -> Unit
        ) = BottomMessageDialog().apply {
            this.type = DialogMessageType.COUNTRY_SELECTION
            this.onOtherCountriesClick = onOtherCountriesClick
        }.show(fragmentManager, BottomMessageDialog::class.java.name)

        fun showAvailableInRussia(
            fragmentManager: FragmentManager
        ) = BottomMessageDialog().apply {
            this.type = DialogMessageType.AVAILABLE_IN_RUSSIA
        }.show(fragmentManager, BottomMessageDialog::class.java.name)
    }
}
