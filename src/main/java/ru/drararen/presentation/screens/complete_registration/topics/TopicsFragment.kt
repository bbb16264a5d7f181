/*
 * Shows the topic choice step of registration, with the view model built by Koin from the
 * AdditionalData carried in the arguments. Topics from the view model fill a BaseAdapter of
 * TopicHolder rows. Each row click asks the view model to validate again, and its isButtonEnabled
 * result enables the next button. That button navigates to the duration step with the view model's
 * AdditionalData packed by getBundle.
 */
package ru.drararen.presentation.screens.complete_registration.topics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drararen.R
import ru.drararen.databinding.FragmentTopicsBinding
import ru.drararen.databinding.ItemTopicBinding
import ru.drararen.domain.model.AdditionalData
import ru.drararen.domain.model.ConstantItem
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.getBundle
import ru.drararen.utils.ext.enable

class TopicsFragment : BaseFragment<TopicsViewModel, FragmentTopicsBinding>() {

    override val showBottomNavigation: Boolean = false
    /**
     * Without a BinderReference holding AdditionalData under this key, the cast throws.
     */
    override val viewModel: TopicsViewModel by viewModel {
        // AdditionalData is passed in the arguments as a BinderReference
        parametersOf(
            (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as AdditionalData
        )
    }

    /**
     * lateinit: initView must assign it before the topics observer in observeViewModel delivers
     * items, or the access throws.
     */
    private lateinit var adapter: BaseAdapter<ConstantItem, ItemTopicBinding>

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentTopicsBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.topicsToolbar.root.findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar, HomeIcon.BACK, R.string.topics_title)

        adapter = BaseAdapter(
            bindingFactory = { inflater, parent -> ItemTopicBinding.inflate(inflater, parent, false) },
            holderFactory = { TopicHolder(it) },
            onItemClick = { _, _ -> viewModel.validate() },
        )

        binding.topicsView.adapter = adapter

        // Starts disabled until isButtonEnabled emits.
        binding.fartherButton.enable(false)
        binding.fartherButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_topics_to_duration,
                viewModel.getAdditionalData().getBundle()
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.topics.observe(viewLifecycleOwner) {
            // A null list is shown as empty.
            adapter.items(it.orEmpty())
        }

        viewModel.isButtonEnabled.observe(viewLifecycleOwner) {
            binding.fartherButton.enable(it)
        }
    }
}
