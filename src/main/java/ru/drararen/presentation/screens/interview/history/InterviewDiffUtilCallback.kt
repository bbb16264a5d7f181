/*
 * Tells list diffing how to compare Interview rows. Two rows are the same item when their ids
 * match, and unchanged when ten listed fields all match, so only changed rows are rebound.
 */
package ru.drararen.presentation.screens.interview.history

import androidx.recyclerview.widget.DiffUtil
import ru.drararen.domain.model.Interview

class InterviewDiffUtilCallback : DiffUtil.ItemCallback<Interview>() {
    override fun areItemsTheSame(
        oldItem: Interview,
        newItem: Interview
    ): Boolean {
        // Identity is the id alone, so a row whose other fields change but keeps its id counts as
        // updated in place, not removed and re-added.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: Interview,
        newItem: Interview
    ): Boolean {
        // A change to any field outside these ten does not count as a content change and triggers
        // no rebind.
        return oldItem.state == newItem.state &&
                oldItem.createdAt == newItem.createdAt &&
                oldItem.name == newItem.name &&
                oldItem.estimatedCompletionTime == newItem.estimatedCompletionTime &&
                oldItem.topic == newItem.topic &&
                oldItem.availableOnDesktop == newItem.availableOnDesktop &&
                oldItem.availableOnMobile == newItem.availableOnMobile &&
                oldItem.headphonesRequired == newItem.headphonesRequired &&
                oldItem.fullReward == newItem.fullReward &&
                oldItem.screeningReward == newItem.screeningReward
    }
}
