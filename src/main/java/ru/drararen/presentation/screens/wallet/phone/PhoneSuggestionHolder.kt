/*
 * Binds one phone suggestion row: shows the number, hides the separator on the last row, and
 * passes the number with the holder's adapter position to the optional click callback.
 */
package ru.drararen.presentation.screens.wallet.phone

import ru.drararen.databinding.ItemSuggestionBinding
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.visibleOrGone

class PhoneSuggestionHolder(private val itemBinding: ItemSuggestionBinding) :
    BaseViewHolder<String, ItemSuggestionBinding>(itemBinding) {
    override fun bindView(
        data: String,
        isNotLastItem: Boolean,
        onItemClick: ((String, Int) -> Unit)?,
    ) {
        itemBinding.apply {
            suggestionView.text = data
            separatorView.visibleOrGone(isNotLastItem)
            root.setOnClickListener {
                onItemClick?.invoke(data, adapterPosition)
            }
        }
    }
}
