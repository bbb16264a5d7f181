/*
 * Shows the user's questionnaire completion: a clamped, colour-coded progress bar, a percentage
 * label, a hint text and a list of blocks. initView builds the list adapter and wires
 * swipe-to-refresh. observeViewModel renders each questionnaireProgress value and toggles the
 * refresh spinner. Both onResume and a swipe call viewModel.getQuestionnaireProgress(), so
 * returning to the screen reloads the data.
 */
package ru.drararen.presentation.screens.profile.main

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentProfileBinding
import ru.drararen.databinding.ItemQuestionnaireBlockBinding
import ru.drararen.domain.model.QuestionnaireBlock
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.getBundle
import ru.drararen.utils.ext.getCompatColor
import ru.drararen.utils.ext.orZero

class ProfileFragment : BaseFragment<ProfileViewModel, FragmentProfileBinding>() {

    /**
     * Assigned in initView, and the questionnaireProgress observer uses it; if a value arrives
     * before that assignment, the lateinit access throws.
     */
    private lateinit var questionnaireBlocksAdapter:
            BaseAdapter<QuestionnaireBlock, ItemQuestionnaireBlockBinding>
    override val viewModel: ProfileViewModel by viewModel()

    override val showBottomNavigation: Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_settings, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_settings -> {
                findNavController().navigate(R.id.action_profile_to_settings)
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {
        initToolbar(binding.profileToolbar.root.findViewById(R.id.toolbarDark), HomeIcon.NONE)
        // A tap on a real block opens that block's screen with the block bundled. A tap on the
        // locally added block (LOCAL_BLOCK_SLUG) opens the additional-data screen with a true flag
        // bundled.
        questionnaireBlocksAdapter = BaseAdapter(
            { inflater, parent -> ItemQuestionnaireBlockBinding.inflate(inflater, parent, false) },
            ::QuestionnaireBlockHolder,
            onItemClick = { block, _ ->
                if (block.slug != LOCAL_BLOCK_SLUG) {
                    findNavController().navigate(
                        R.id.action_profile_to_questionnaire_block,
                        block.getBundle()
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_profile_to_additional_data,
                        true.getBundle()
                    )
                }
            }
        )
        questionnaireBlocksView.isNestedScrollingEnabled = false
        questionnaireBlocksView.adapter = questionnaireBlocksAdapter
        // Only starts the reload; the spinner is turned off when refreshingData emits false.
        swipeRefreshLayout.setOnRefreshListener { viewModel.getQuestionnaireProgress() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.refreshingData.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        viewModel.questionnaireProgress.observe(viewLifecycleOwner) { data ->
            val progress = data.completionPercent.orZero().let {
                // A missing percent becomes 0 via orZero and is then raised to 10, so the bar is
                // never empty. Example: null → 0 → 10, shown red as "10 %"; 55 stays 55 and is
                // shown orange.
                if (it < MINIMUM_PROGRESS_VALUE) MINIMUM_PROGRESS_VALUE else it
            }
            binding.fillingProgressBar.progress = progress
            binding.fillingProgressBar.progressTintList = ColorStateList.valueOf(
                getProgressColor(
                    progress
                )
            )
            binding.percentageView.text = "$progress %"
            // The full-filling text appears only at exactly 100; any other value, including one
            // above 100, gets the other text.
            binding.infoView.setText(
                if (progress == 100) {
                    R.string.profile_full_filling_cond
                } else {
                    R.string.profile_less_full_filling_cond
                }
            )
            // Copies the block list so the extra entry can be prepended without changing the
            // emitted data. The local block is always placed at index 0.
            val blocks = data.questionnaireBlocks.toMutableList()
            val additionalDataBlock = QuestionnaireBlock(100, LOCAL_BLOCK_SLUG, getString(R.string.additional_data_personal_data), "")
            blocks.add(0, additionalDataBlock)
            questionnaireBlocksAdapter.items(blocks)
        }
    }

    /**
     * Ranges are half-open. Example: 39 → red, 40 → orange, 99 → yellow. 100 and anything above it
     * fall to green.
     */
    private fun getProgressColor(progress: Int) = requireContext().getCompatColor(
        when (progress) {
            in 0 until 40 -> R.color.red_F4586C
            in 40 until 60 -> R.color.orange_FF7A00
            in 60 until 100 -> R.color.yellow_FFCE00
            else -> R.color.green_269A77
        }
    )

    override fun onResume() {
        super.onResume()
        viewModel.getQuestionnaireProgress()
    }

    companion object {
        /**
         * Floor applied to the displayed progress, both the bar and the text.
         */
        private const val MINIMUM_PROGRESS_VALUE = 10
        const val LOCAL_BLOCK_SLUG = "personal_data_local"
    }
}
