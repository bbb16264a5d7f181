/*
 * Lists completed interviews as a paged list under a toolbar with a close icon. The view model's
 * LiveData of PagedList feeds the adapter through submitList. Each view holder is also given the
 * view model's current list, so it can compare an item with the one before it when deciding
 * whether to show a year header. The adapter field is lateinit and is set in initView, so it must
 * be assigned before the observer's first submitList.
 */
package ru.drararen.presentation.screens.interview.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.paging.PagedList
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentHistoryBinding
import ru.drararen.databinding.ItemHistoryInterviewBinding
import ru.drararen.domain.model.Interview
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BasePagedAdapter
import ru.drararen.presentation.base.HomeIcon

class HistoryFragment : BaseFragment<HistoryViewModel, FragmentHistoryBinding>() {
    override val viewModel: HistoryViewModel by viewModel()
    override val showBottomNavigation = true

    private lateinit var interviewsAdapter: BasePagedAdapter<Interview, ItemHistoryInterviewBinding>

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHistoryBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {
        initToolbar(historyToolbar.root.findViewById<Toolbar>(R.id.toolbar), HomeIcon.CLOSE, R.string.history_title)

        interviewsAdapter = BasePagedAdapter(
            { inflater, parent ->
                ItemHistoryInterviewBinding.inflate(inflater, parent, false)
            },
            { binding ->
                HistoryInterviewHolder(
                    binding,
                    (viewModel.interviews.value ?: emptyList()) as PagedList<Interview>
                )
            },
            InterviewDiffUtilCallback()
        )

        interviewsView.isNestedScrollingEnabled = false
        interviewsView.adapter = interviewsAdapter
    }

    override fun observeViewModel() = with(viewModel) {
        super.observeViewModel()

        // Each new PagedList is diffed against the previous one with InterviewDiffUtilCallback.
        interviews.observe(viewLifecycleOwner) { interviewsAdapter.submitList(it) }
    }
}
