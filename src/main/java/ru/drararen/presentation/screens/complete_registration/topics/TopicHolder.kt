/*
 * Binds a ConstantItem to a checkable root view that shows its name and checked state. A click
 * flips both the view and the item's isChecked, then passes the item and its adapter position to
 * onItemClick.
 */
package ru.drararen.presentation.screens.complete_registration.topics

import ru.drararen.databinding.ItemTopicBinding
import ru.drararen.domain.model.ConstantItem
import ru.drararen.presentation.base.BaseViewHolder

class TopicHolder(private val itemBinding: ItemTopicBinding) :
    BaseViewHolder<ConstantItem, ItemTopicBinding>(itemBinding) {

    override fun bindView(
        data: ConstantItem,
        isNotLastItem: Boolean,
        onItemClick: ((ConstantItem, Int) -> Unit)?,
    ) {
        itemBinding.root.text = data.name
        itemBinding.root.isChecked = data.isChecked
        itemBinding.root.setOnClickListener {
            // Reads the flag before flipping it, so the view and the item end up with the same
            // value.
            itemBinding.root.isChecked = !data.isChecked
            data.isChecked = !data.isChecked
            onItemClick?.invoke(data, adapterPosition)
        }
    }
}
