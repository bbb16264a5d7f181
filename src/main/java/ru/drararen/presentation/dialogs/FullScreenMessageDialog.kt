/*
 * Shows a full-screen message with an optional image, title and text, plus a close button. show
 * stores the resource ids on a new instance, and initView reads them when the view is built. Each
 * of the three views is filled and made visible only if its id is non-null; otherwise its
 * visibility stays as inflated. onStart then sizes the window to match its parent.
 */
package ru.drararen.presentation.dialogs

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ru.drararen.R
import ru.drararen.databinding.DialogFullScreenMessageBinding
import ru.drararen.presentation.base.BaseDialog
import ru.drararen.utils.ext.visibleOrGone

class FullScreenMessageDialog : BaseDialog<DialogFullScreenMessageBinding>() {

    override val gravity: Int = Gravity.BOTTOM

    override val themeResId: Int = R.style.DialogTheme_FullScreen

    private var imageRes: Int? = null

    private var titleRes: Int? = null

    private var messageRes: Int? = null

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogFullScreenMessageBinding.inflate(inflater, container, false)

    override fun initView() = with(binding) {
        imageRes?.let { imageRes ->
            imageView.setImageResource(imageRes)
            imageView.visibleOrGone(true)
        }
        titleRes?.let { titleRes ->
            titleView.text = getString(titleRes)
            titleView.visibleOrGone(true)
        }
        messageRes?.let { messageRes ->
            messageView.text = getString(messageRes)
            messageView.visibleOrGone(true)
        }

        // The close button closes the dialog without reporting anything to the caller.
        closeButton.setOnClickListener {
            dismiss()
        }

    }

    /**
     * The size and gravity are set after super.onStart so that they apply to the window of the
     * shown dialog.
     */
    override fun onStart() {
        super.onStart()
        val fullScreen = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(fullScreen, fullScreen)
        dialog?.window?.setGravity(gravity)
    }

    companion object {
        /**
         * Image and title are required here, so only the message can be absent; with messageRes
         * null, the message view is left as inflated.
         */
        fun show(
            fragmentManager: FragmentManager,
            imageRes: Int,
            titleRes: Int,
            messageRes: Int? = null
        ) {
            FullScreenMessageDialog().apply {
                this.imageRes = imageRes
                this.titleRes = titleRes
                this.messageRes = messageRes
            }.show(fragmentManager, FullScreenMessageDialog::class.java.name)
        }
    }
}
