/*
 * Shows one FAQ question full screen. show stores the question on a new instance, initView puts
 * the question's title in the toolbar and its answer in the body, and onStart stretches the window
 * to full size. A null question leaves the title empty and sets no answer text.
 */
package ru.drararen.presentation.dialogs

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import ru.drararen.R
import ru.drararen.databinding.DialogQuestionBinding
import ru.drararen.domain.model.FaqQuestion
import ru.drararen.presentation.base.BaseDialog
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.dialogs.selection.SelectionDialog

class FaqQuestionDialog : BaseDialog<DialogQuestionBinding>() {

    override val gravity: Int = Gravity.BOTTOM

    override val themeResId: Int = R.style.DialogTheme_FullScreen

    private var question: FaqQuestion? = null

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogQuestionBinding.inflate(inflater, container, false)

    override fun initView() = with(binding) {

        // The toolbar sits inside an included layout; the !! throws if that layout has no view
        // with R.id.toolbar.
        val toolbar = questionToolbar.root.findViewById<Toolbar>(R.id.toolbar)!!
        initToolbar(
            toolbar,
            homeIcon = HomeIcon.CLOSE,
            title = question?.title.orEmpty()
        )
        // The navigation icon, set to CLOSE above, closes the dialog.
        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        answerView.text = question?.answer
    }

    /**
     * Runs after super.onStart, once the dialog's window exists, so the match-parent size and
     * bottom gravity apply to the window actually shown.
     */
    override fun onStart() {
        super.onStart()
        val fullScreen = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(fullScreen, fullScreen)
        dialog?.window?.setGravity(gravity)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            question: FaqQuestion?
        ) = FaqQuestionDialog().apply {
            this.question = question
        }.show(fragmentManager, SelectionDialog::class.java.name)
    }
}
