/*
 * Collects a deletion reason and an optional comment, mirrors both into DeleteProfileViewModel,
 * and asks for confirmation before calling deleteProfile. Picking a radio button writes its label
 * into reason, and that setter wipes comment. So the listener restores the comment only for the
 * other option, which is also the only case where the comment field is shown. The comment watcher
 * feeds the view model only between onResume and onPause.
 */
package ru.drararen.presentation.screens.profile.delete_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentDeleteProfileBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.utils.ext.alert
import ru.drararen.utils.ext.enable
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toAmount
import ru.drararen.utils.ext.visibleOrGone
import ru.drararen.utils.watchers.SimpleTextWatcher

class DeleteProfileFragment : BaseFragment<DeleteProfileViewModel, FragmentDeleteProfileBinding>() {

    override val viewModel: DeleteProfileViewModel by viewModel()
    override val showBottomNavigation = false

    /**
     * Assigned in initView and attached in onResume, so initView must have run before the fragment
     * resumes.
     */
    private lateinit var commentWatcher: SimpleTextWatcher

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDeleteProfileBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initToolbar(
            binding.deleteProfileToolbar.root.findViewById<Toolbar>(R.id.toolbar),
            HomeIcon.CLOSE,
            titleRes = R.string.delete_profile_title
        )

        // The other label must be set before any reason is assigned, because validation compares
        // reason against it.
        viewModel.apply {
            setOtherFlag(getString(R.string.delete_profile_reason_other))
        }.also {
            // Restores the view model's comment; the watcher is not attached yet, so this setText
            // does not write back.
            binding.commentView.setText(it.comment)
            commentWatcher = SimpleTextWatcher(onTextChanged = {
                viewModel.comment = it
            })
            // The default reason is the security option's label; assigning it also clears comment
            // in the view model and re-runs validation.
            viewModel.reason = binding.securityReasonButton.text.toString()
        }

        binding.reasonGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.root.findViewById<RadioButton?>(checkedId)?.let { reasonButton ->
                viewModel.reason = reasonButton.text.toString()
            }
            // The reason cleared the comment; the "other" option takes back the text still shown.
            if (checkedId == R.id.otherReasonButton) viewModel.comment = binding.commentView.text.toString()
            binding.commentView.visibleOrGone(checkedId == R.id.otherReasonButton)
        }

        binding.deleteButton.setOnClickListener {
            // Compared after orZero: an amount equal to 0.0 shows the plain warning, and any other
            // amount shows the transfer prompt with the formatted balance.
            val isEmptyBalance = viewModel.balance.value?.amount.orZero() == 0.0
            requireContext().alert(
                title = getString(if (isEmptyBalance) R.string.title_warning else R.string.settings_money_on_account),
                message = if (isEmptyBalance)
                    getString(R.string.delete_profile_sure)
                else
                    getString(R.string.settings_donate, viewModel.balance.value?.amount.toAmount()),
                positive = {
                    viewModel.deleteProfile()
                },
                positiveButtonResId = if (isEmptyBalance) R.string.button_yes else R.string.button_transfer,
                negative = {},
            )
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Observed only to keep the balance value current for the delete dialog
            balance.observe(viewLifecycleOwner) {

            }
            // Enables or disables the delete button from the view model's validation result.
            isButtonEnabled.observe(viewLifecycleOwner) {
                binding.deleteButton.enable(it, 1f)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.commentView.addTextChangedListener(commentWatcher)
    }

    override fun onPause() {
        super.onPause()
        binding.commentView.removeTextChangedListener(commentWatcher)
    }

}
