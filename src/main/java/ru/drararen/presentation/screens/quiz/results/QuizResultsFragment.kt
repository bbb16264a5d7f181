/*
 * Shows quiz results as one ViewPager page per topic, with dot tabs, and lets the user pick which
 * statistic type is shown through a selection dialog. The ViewModel is created with screen
 * arguments taken from the fragment's Bundle. initView sets up the toolbar, the type picker and
 * the pager adapter. The observer fills the adapter each time quizStatistic emits. Picking a type
 * saves the visible page so the observer can scroll back to it after the list is refilled.
 */
package ru.drararen.presentation.screens.quiz.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayoutMediator

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.drararen.R
import ru.drararen.databinding.FragmentQuizResultsBinding
import ru.drararen.databinding.ItemQuizStatisticTopicBinding
import ru.drararen.domain.model.QuizStatisticTopic
import ru.drararen.domain.model.QuizStatisticsType
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.dialogs.BottomMessageDialog
import ru.drararen.presentation.dialogs.selection.SelectionDialog

class QuizResultsFragment : BaseFragment<QuizResultsViewModel, FragmentQuizResultsBinding>() {

    override val showBottomNavigation: Boolean = false

    private lateinit var adapter: BaseAdapter<QuizStatisticTopic, ItemQuizStatisticTopicBinding>

    /**
     * Page saved when a type is picked and restored by the observer after new items arrive. It
     * stays 0 until a type is picked, so the first load opens page 0.
     */
    private var currentPage = 0

    override val viewModel: QuizResultsViewModel by viewModel {
        // Screen arguments are passed as a BinderReference under the default bundle key
        val args by lazy(LazyThreadSafetyMode.NONE) {
            (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as QuizResultsArgs
        }
        // Koin passes the args to the ViewModel definition. The lazy block reads the arguments
        // only when the ViewModel is first created.
        parametersOf(args)
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuizResultsBinding =
        FragmentQuizResultsBinding.inflate(
            inflater,
            container,
            false
        )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info_white, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The info item opens a bottom dialog with the results explanation. Any other item is
        // handled by the base class.
        if (item.itemId == R.id.menu_item_info_white) {
            BottomMessageDialog.showMessage(
                requireActivity().supportFragmentManager,
                null,
                R.string.quiz_results_info
            )
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initToolbar(binding.quizResultsToolbar.root.findViewById(R.id.toolbarDark), HomeIcon.BACK_WHITE, R.string.quiz_results_title)

        binding.quizResultsTypeView.text = getString(viewModel.selectedStatisticType.nameRes)
        binding.quizResultsTypeView.setOnClickListener {
            // The dialog works with localized names, so the picked string is mapped back to an
            // enum by comparing getString of each nameRes. A string that matches no type leaves
            // the selection unchanged.
            SelectionDialog.show(
                requireActivity().supportFragmentManager,
                titleRes = R.string.quiz_results_selection,
                items = QuizStatisticsType.values().map { getString(it.nameRes) },
                listener = { newValue ->
                    currentPage = binding.questionResultsViewPager.currentItem
                    QuizStatisticsType.values().find { getString(it.nameRes) == newValue }?.let { viewModel.selectedStatisticType = it }
                    binding.quizResultsTypeView.text = getString(viewModel.selectedStatisticType.nameRes)
                },
                selectedItem = getString(viewModel.selectedStatisticType.nameRes)
            )
        }

        adapter = BaseAdapter(
            { layoutInflater, parent -> ItemQuizStatisticTopicBinding.inflate(layoutInflater, parent, false)},
            ::QuizStatisticTopicHolder
        )
        binding.questionResultsViewPager.adapter = adapter
        // The mediator adds one dot tab per adapter item and keeps it in sync with the pager. The
        // tab callback only selects the tab.
        TabLayoutMediator(binding.dotsResultsTabLayout, binding.questionResultsViewPager) { tab, _ ->
            tab.select()
        }.attach()
    }

    /**
     * Writes the type into every topic, each of its answers and each answer's statistics, changing
     * the objects in place rather than copying them. For example, 2 topics with 3 answers each get
     * 2 topic writes and 6 answer writes, plus their statistics. Null topics yield an empty list.
     */
    private fun updateByType(topics: List<QuizStatisticTopic>?, type: QuizStatisticsType): List<QuizStatisticTopic> {
        topics?.forEach { topic ->
            topic.statisticsType = type
            topic.answers.forEach { answer ->
                answer.statisticsType = type
                answer.statistics.forEach { statistic ->
                    statistic.statisticsType = type
                }

            }
        }
        return topics ?: emptyList()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.quizStatistic.observe(viewLifecycleOwner) {
            adapter.items(updateByType(it?.topics, viewModel.selectedStatisticType))

            // The page change is posted with a 5 ms delay so it runs after the adapter has handled
            // the new items, then smooth-scrolls to the saved page.
            binding.questionResultsViewPager.postDelayed({
                binding.questionResultsViewPager.setCurrentItem(currentPage, true)
            }, 5)
        }
    }
}
