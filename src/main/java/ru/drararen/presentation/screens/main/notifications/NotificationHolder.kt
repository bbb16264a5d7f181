/*
 * Binds one notification into a list row: its title, its text, a click handler that reports the
 * item and its position, and an optional label. When the notification has a display type, the
 * label takes its icon, background tint, text colour and text from that type's resource ids.
 */
package ru.drararen.presentation.screens.main.notifications

import ru.drararen.databinding.ItemNotificationBinding
import ru.drararen.domain.model.Notification
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.visibleOrGone

class NotificationHolder(private val itemBinding: ItemNotificationBinding) :
    BaseViewHolder<Notification, ItemNotificationBinding>(itemBinding) {
    override fun bindView(
        data: Notification,
        isNotLastItem: Boolean,
        onItemClick: ((item: Notification, position: Int) -> Unit)?
    ): Unit = with(itemBinding) {
        titleView.text = data.title
        contentView.text = data.text

        root.setOnClickListener {
            // The position is read when the click happens rather than at bind time, so it is the
            // row's current position.
            onItemClick?.invoke(data, adapterPosition)
        }
        
        // A notification with no type shows no label, whatever the holder showed before.
        labelView.visibleOrGone(data.displayType != null)
        data.displayType?.let { type ->
            labelView.apply {
                setCompoundDrawablesWithIntrinsicBounds(type.drawableRes, 0, 0, 0)
                background.setTint(
                    itemBinding.root.context.getColor(type.backgroundColorRes)
                )
                setTextColor(
                    itemBinding.root.context.getColor(type.textColorRes)
                )
                text = itemBinding.root.resources.getString(type.textRes)
            }
        }
    }
}
