/*
 * Shows one card row with its masked number and the emitter's icon at the start, plus a check mark
 * at the end when the row's card equals the selected card given to the holder. Tapping the row
 * reports the card and its position.
 */
package ru.drararen.presentation.screens.wallet.card.select

import ru.drararen.R
import ru.drararen.databinding.ItemCardBinding
import ru.drararen.domain.model.Card
import ru.drararen.presentation.base.BaseViewHolder

class CardHolder(
    private val itemBinding: ItemCardBinding, private val selectedItem: Card? = null
) : BaseViewHolder<Card, ItemCardBinding>(itemBinding) {

    override fun bindView(
        data: Card, isNotLastItem: Boolean, onItemClick: ((Card, Int) -> Unit)?
    ) {
        with(itemBinding) {
            nameView.setText(data.panmask)
            // The drawable slots are start, top, end and bottom, and 0 leaves a slot empty. The
            // check appears only when `data == selectedItem` (via `equals`), so a null
            // `selectedItem` never marks a row.
            nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                data.emitter.drawableRes,
                0,
                if (data == selectedItem) R.drawable.ic_check else 0,
                0
            )

            root.setOnClickListener {
                // The position is read at click time, not at bind time, so it matches the row's
                // current place in the adapter.
                onItemClick?.invoke(data, adapterPosition)
            }
        }
    }
}
