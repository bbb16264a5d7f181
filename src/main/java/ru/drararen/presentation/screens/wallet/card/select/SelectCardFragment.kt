/*
 * Lets the user pick a card from a list, with the current card checked, or go to the add-card
 * screen. `initView` reads the current card from the arguments and builds the adapter.
 * `observeViewModel` then pushes the view model's card list into that adapter. Picking a card
 * hands it to the view model and pops back to the previous screen.
 */
package ru.drararen.presentation.screens.wallet.card.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import kotlin.collections.emptyList
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentSelectCardBinding
import ru.drararen.databinding.ItemCardBinding
import ru.drararen.domain.model.Card
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.HomeIcon

class SelectCardFragment : BaseFragment<SelectCardViewModel, FragmentSelectCardBinding>() {

    /**
     * Assigned only in `initView`. The cards observer uses it, so it must be set before the first
     * list arrives or the access throws.
     */
    private lateinit var adapter: BaseAdapter<Card, ItemCardBinding>

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelectCardBinding {
        return FragmentSelectCardBinding.inflate(inflater, container, false)
    }

    /**
     * Keeps the bottom navigation hidden while this screen is shown.
     */
    override val showBottomNavigation: Boolean
        get() = false

    override val viewModel: SelectCardViewModel by viewModel()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            initToolbar(root.findViewById(R.id.toolbar), HomeIcon.BACK, R.string.select_card_title)

            addCardView.setOnClickListener {
                findNavController().navigate(R.id.action_select_card_to_add_card)
            }

            // Currently selected card, passed in through the fragment arguments
            val defaultValue = arguments?.getBinder("default_bundle_key")?.let {
                // Any binder that is not a `BinderReference` is ignored, and a missing argument
                // also gives null. Either way no row is checked.
                if (it is BinderReference<*>) {
                    it.value as Card?
                } else {
                    null
                }
            }

            // Each holder captures `defaultValue` when it is created. The check mark therefore
            // shows the card passed in and does not follow later picks.
            adapter = BaseAdapter(
                bindingFactory = { inflater, parent ->
                    ItemCardBinding.inflate(inflater, parent, false)
                },
                holderFactory = { CardHolder(it, defaultValue) },
                onItemClick = { data, _ ->
                    viewModel.selectCard(data)
                    findNavController().popBackStack()
                }
            )

            cardsView.adapter = adapter
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.cards.observe(viewLifecycleOwner) {
            // A null list is shown as an empty list rather than leaving the old rows.
            adapter.items(it ?: emptyList())
        }
    }
}
