/*
 * Shows the screen where a duration is picked from a list and the additional data is saved. The
 * view model is built from an AdditionalData object taken from the fragment arguments. A tapped
 * row is sent to updateDurationList. The view model's durationList fills the adapter,
 * isButtonEnabled toggles the save button, and isSaveSuccess triggers navigation to the main
 * screen.
 */
package ru.drararen.presentation.screens.complete_registration.duration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.drararen.R
import ru.drararen.databinding.FragmentDurationBinding
import ru.drararen.databinding.ItemDurationBinding
import ru.drararen.domain.model.AdditionalData
import ru.drararen.domain.model.ConstantItem
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.utils.ext.enable

class DurationFragment : BaseFragment<DurationViewModel, FragmentDurationBinding>() {

    // The additional data is passed in the arguments as a BinderReference
    override val viewModel: DurationViewModel by viewModel {
        // If the arguments, the binder under this key or its value are missing, or the binder is
        // not a BinderReference, the value is null and the cast to AdditionalData throws.
        parametersOf(
            (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value
                as AdditionalData
        )
    }

    /**
     * This is assigned in initView, and the durationList observer uses it, so initView has to run
     * before that observer delivers a value.
     */
    private lateinit var adapter: BaseAdapter<ConstantItem, ItemDurationBinding>

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDurationBinding {
        return FragmentDurationBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            initToolbar(
                durationToolbar.root.findViewById(R.id.toolbar),
                HomeIcon.BACK,
                R.string.duration_title
            )

            adapter = BaseAdapter(
                bindingFactory = { inflater, parent ->
                    ItemDurationBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                },
                holderFactory = { DurationHolder(it) },
                onItemClick = { data, _ ->
                    viewModel.updateDurationList(data)
                }
            )
            durationListView.adapter = adapter
            // Save stays disabled until isButtonEnabled emits true.
            saveButton.enable(false)

            saveButton.setOnClickListener { viewModel.saveAdditionalData() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.isSaveSuccess.observe(viewLifecycleOwner) {
            // Any emission navigates, whatever its value.
            findNavController().navigate(R.id.action_duration_to_main)
        }

        viewModel.durationList.observe(viewLifecycleOwner) {
            // A null list is shown as an empty list.
            adapter.items(it ?: emptyList())
        }

        viewModel.isButtonEnabled.observe(viewLifecycleOwner) {
            binding.saveButton.enable(it)
        }
    }

    override val showBottomNavigation: Boolean
        get() = false
}
