/*
 * Renders one City suggestion as a list row. The row shows the city's display value and hides its
 * separator on the last row. A click passes the city and the row's adapter position to the
 * optional callback.
 */
package ru.drararen.presentation.screens.complete_registration.additional_data

import android.view.View

import ru.drararen.databinding.ItemSuggestionBinding
import ru.drararen.domain.model.City
import ru.drararen.presentation.base.BaseViewHolder

class SuggestionHolder(private val itemBinding: ItemSuggestionBinding) :
    BaseViewHolder<City, ItemSuggestionBinding>(itemBinding) {

    override fun bindView(
        data: City,
        isNotLastItem: Boolean,
        onItemClick: ((City, Int) -> Unit)?
    ) {
        with(itemBinding) {
            suggestionView.text = data.displayValue
            separatorView.visibility =
                if (isNotLastItem) View.VISIBLE else View.GONE
            // The position is read when the click happens, not when the row is bound.
            root.setOnClickListener { onItemClick?.invoke(data, adapterPosition) }
        }
    }
}
