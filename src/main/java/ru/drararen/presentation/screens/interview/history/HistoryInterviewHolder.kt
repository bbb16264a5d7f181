/*
 * Binds one completed-interview row with its date, name, year header and separator. The holder
 * keeps the PagedList it was created with and finds the previous row by looking up the item's
 * index in that list, so the header depends on the list still holding the item.
 */
package ru.drararen.presentation.screens.interview.history

import androidx.paging.PagedList
import java.util.Calendar
import ru.drararen.R
import ru.drararen.databinding.ItemHistoryInterviewBinding
import ru.drararen.domain.model.Interview
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.orToday
import ru.drararen.utils.ext.toText
import ru.drararen.utils.ext.visibleOrGone

class HistoryInterviewHolder(
    private val itemBinding: ItemHistoryInterviewBinding,
    private val items: PagedList<Interview>
) : BaseViewHolder<Interview, ItemHistoryInterviewBinding>(itemBinding) {

    override fun bindView(
        data: Interview, isNotLastItem: Boolean, onItemClick: ((Interview, Int) -> Unit)?
    ) = with(itemBinding) {
        // Year header is shown when this item's year differs from the preceding item's
        val previousIndex = items.indexOf(data) - 1
        // The first item, or one missing from the list, gets no year header.
        yearView.visibleOrGone(false)
        if (previousIndex >= 0) {
            val date = Calendar.getInstance().apply {
                time = data.completedAt.orToday()
            }
            val previousDate = Calendar.getInstance().apply {
                time = items[previousIndex]?.completedAt.orToday()
            }

            // The header shows only when this year is lower than the previous row's, for example
            // 2023 after 2024. An equal or later year keeps it hidden, while the text is set
            // either way.
            yearView.visibleOrGone(date.get(Calendar.YEAR) < previousDate.get(Calendar.YEAR))
            yearView.text = "${date.get(Calendar.YEAR)}"
        }

        dateView.text = data.completedAt.toText(DateFormats.SIMPLE)
        nameView.text = data.name
        // The separator is hidden only on the row whose name equals the main_welcome_interview
        // string.
        separatorView.visibleOrGone(data.name != root.context.getString(R.string.main_welcome_interview))
    }
}
