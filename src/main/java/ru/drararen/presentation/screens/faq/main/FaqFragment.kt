/*
 * Shows the FAQ screen: a list of expandable categories, a button to the ask-question screen, and
 * pull-to-refresh. initView builds the adapter and wires the listeners. observeViewModel then
 * feeds the view model's category list into that adapter and mirrors its refreshing flag on the
 * swipe layout. Tapping a question opens a dialog with that question, found by the index the
 * holder reports.
 */
package ru.drararen.presentation.screens.faq.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentFaqBinding
import ru.drararen.databinding.ItemFaqCategoryBinding
import ru.drararen.domain.model.FaqCategory
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.dialogs.FaqQuestionDialog
import ru.drararen.utils.ext.visibleOrGone

class FaqFragment : BaseFragment<FaqViewModel, FragmentFaqBinding>() {

    override val viewModel: FaqViewModel by viewModel()
    override val showBottomNavigation: Boolean = true

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFaqBinding =
        FragmentFaqBinding.inflate(inflater, container, false)

    private var categoriesAdapter: BaseAdapter<FaqCategory, ItemFaqCategoryBinding>? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.askQuestionButton.setOnClickListener {
            findNavController().navigate(R.id.action_sign_up_complete_to_ask_question)
        }

        categoriesAdapter = BaseAdapter(
            bindingFactory = { inflater: LayoutInflater, parent: ViewGroup? ->
                ItemFaqCategoryBinding.inflate(inflater, parent, false)
            },
            holderFactory = { itemBinding ->
                FaqCategoryHolder(itemBinding, layoutInflater)
            },
            onItemClick = { category, questionIndex ->
                FaqQuestionDialog.show(childFragmentManager, category.faqQuestions[questionIndex])
            }
        )
        binding.faqCategoriesView.adapter = categoriesAdapter
        binding.faqCategoriesView.isNestedScrollingEnabled = false
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner stays on until the view model posts false after getData completes.
            viewModel.getData()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.refreshingData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
        viewModel.faqCategories.observe(viewLifecycleOwner) {
            // An empty list hides the category view, but the adapter still receives the empty
            // list.
            binding.faqCategoriesView.visibleOrGone(it.isNotEmpty())
            categoriesAdapter?.items(it)
        }
    }

}
