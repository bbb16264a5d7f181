/*
 * Holds snapshots of the old and new lists for a DiffUtil comparison and reports their sizes;
 * subclasses compare the items.
 */
package ru.drararen.presentation.base

import androidx.recyclerview.widget.DiffUtil

abstract class BaseDiffUtilCallback<T> : DiffUtil.Callback() {

    protected val oldItems = mutableListOf<T>()
    protected val newItems = mutableListOf<T>()

    /**
     * Copies both lists, so clearing the caller's list afterwards does not change them.
     */
    fun setItems(oldItems: List<T>, newItems: List<T>) {
        this.oldItems.clear()
        this.oldItems.addAll(oldItems)
        this.newItems.clear()
        this.newItems.addAll(newItems)
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

}
