/*
 * Binds one string row. It shows the text and puts a check icon at the row's end when the text
 * equals the selected item. It hides the delimiter on the last row and forwards taps with the
 * row's position.
 */
package ru.drararen.presentation.dialogs.selection

import ru.drararen.R
import ru.drararen.databinding.ItemSelectionBinding
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.visibleOrGone

class SelectionHolder(
    private val itemBinding: ItemSelectionBinding,
    private val selectedItem: String? = null
) : BaseViewHolder<String, ItemSelectionBinding>(itemBinding) {

    override fun bindView(
        data: String,
        isNotLastItem: Boolean,
        onItemClick: ((data: String, position: Int) -> Unit)?
    ) {
        itemBinding.apply {
            nameView.text = data
            nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (data == selectedItem) R.drawable.ic_check else 0,
                0
            )
            delimiterView.visibleOrGone(isNotLastItem)
            root.setOnClickListener { onItemClick?.invoke(data, adapterPosition) }
        }
    }
}
