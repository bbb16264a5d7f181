/*
 * Screen for sending a question: the user picks a theme from a dialog and types a message, and
 * both go straight into AskQuestionViewModel, which decides whether Send is enabled. Pressing Send
 * asks the ViewModel to submit. On success a custom toast is shown and the screen is popped.
 * Message edits reach the ViewModel only while the fragment is resumed.
 */
package ru.drararen.presentation.screens.faq.ask_question

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.drararen.R
import ru.drararen.databinding.FragmentAskQuestionBinding
import ru.drararen.databinding.ToastLayoutBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.dialogs.selection.SelectionDialog
import ru.drararen.utils.ext.dpToPx
import ru.drararen.utils.ext.enable
import ru.drararen.utils.watchers.SimpleTextWatcher

class AskQuestionFragment : BaseFragment<AskQuestionViewModel, FragmentAskQuestionBinding>() {

    override val viewModel by viewModel<AskQuestionViewModel>()
    override val showBottomNavigation = false
    /**
     * Created in initView and attached or detached in onResume and onPause, so it must exist
     * before the first onResume.
     */
    private lateinit var messageWatcher: SimpleTextWatcher

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAskQuestionBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initToolbar(
            binding.askQuestionToolbar.root.findViewById<Toolbar>(R.id.toolbar),
            homeIcon = HomeIcon.CLOSE,
            titleRes = R.string.ask_question_title,
        )
        // Restores the draft kept in the ViewModel, which outlives the view, for example after
        // returning to this screen.
        binding.messageView.setText(viewModel.message)

        messageWatcher = SimpleTextWatcher {
            viewModel.message = it
        }

        binding.subjectView.setOnClickListener {
            val subjectList = resources.getStringArray(R.array.ask_question_themes)
                .toList()

            // Passing the current subject as selectedItem marks it in the dialog; choosing an item
            // stores it in the ViewModel, which revalidates, and shows it in the field.
            SelectionDialog.show(
                fragmentManager = childFragmentManager,
                titleRes = R.string.ask_question_theme,
                items = subjectList,
                listener = {
                    viewModel.subject = it
                    binding.subjectView.setText(it)
                },
                selectedItem = viewModel.subject,
            )
        }

        // Starts disabled; the isButtonEnabled observer then applies the ViewModel's last result,
        // if there is one.
        binding.sendButton.enable(false)
        binding.sendButton.setOnClickListener { viewModel.sendFeedback() }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.isFeedbackSuccess.observe(viewLifecycleOwner) {
            val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
            toastBinding.messageView.text = getString(R.string.ask_question_success)

            Toast(requireContext()).apply {
                // Centred at the bottom, lifted 24 dp above the screen edge.
                setGravity(Gravity.BOTTOM, 0, requireContext().dpToPx(24))
                duration = Toast.LENGTH_LONG
                view = toastBinding.root
                show()
            }

            // Closes the screen after the toast; as a single event this fires once per successful
            // send, not again when the observer is re-registered.
            findNavController().popBackStack()
        }

        viewModel.isButtonEnabled.observe(viewLifecycleOwner) {
            binding.sendButton.enable(it)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.messageView.addTextChangedListener(messageWatcher)
    }

    override fun onPause() {
        super.onPause()
        binding.messageView.removeTextChangedListener(messageWatcher)
    }
}
