/*
 * Renders one ConstantItem as a duration row. The row shows the item's name, tints its background
 * by isChecked, and passes the item and its current adapter position to the optional click
 * callback.
 */
package ru.drararen.presentation.screens.complete_registration.duration

import ru.drararen.R
import ru.drararen.databinding.ItemDurationBinding
import ru.drararen.domain.model.ConstantItem
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.getCompatColor

class DurationHolder(private val itemBinding: ItemDurationBinding) :
    BaseViewHolder<ConstantItem, ItemDurationBinding>(itemBinding) {

    override fun bindView(
        data: ConstantItem,
        isNotLastItem: Boolean,
        onItemClick: ((ConstantItem, Int) -> Unit)?
    ) {
        with(itemBinding) {
            durationView.text = data.name
            // The tint is set on every bind, to the accent colour or to gray, so a recycled row
            // never keeps the tint of its previous item.
            durationView.background.setTint(
                root.context.getCompatColor(
                    if (data.isChecked) R.color.colorAccent else R.color.gray_EFF1F6
                )
            )
            root.setOnClickListener { onItemClick?.invoke(data, adapterPosition) }
        }
    }
}
