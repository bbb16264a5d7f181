/*
 * Feeds a RecyclerView from a private list. Each holder is made by passing a binding from
 * bindingFactory to holderFactory, then bound with its item, a flag and the optional click
 * handler. items() swaps the list, animating the changes through diffUtilCallback when one is
 * supplied.
 */
package ru.drararen.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseAdapter<T, VB : ViewBinding>(private val bindingFactory: (LayoutInflater, ViewGroup) -> VB,
                                            private val holderFactory: (VB) -> BaseViewHolder<T, VB>,
                                            private val diffUtilCallback: BaseDiffUtilCallback<T>? = null,
                                            private val onItemClick: ((item: T, position: Int) -> Unit)? = null
) : RecyclerView.Adapter<BaseViewHolder<T, VB>>() {

    private val _items = mutableListOf<T>()

    override fun getItemCount(): Int = _items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T, VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = bindingFactory(inflater, parent)
        return holderFactory(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T, VB>, position: Int) {
        // The flag is true for every row except the last: with 3 items, positions 0 and 1 get true
        // and position 2 gets false.
        holder.bindView(_items[position], position < _items.size - 1, onItemClick)
    }

    fun items(items: List<T>) {
        diffUtilCallback?.let {
            it.setItems(_items, items)
            // The diff runs while _items still holds the old list, and the updates are dispatched
            // only after the new list is in place, so item counts match when notifications arrive.
            val result = DiffUtil.calculateDiff(it)
            _items.clear()
            _items.addAll(items)
            result.dispatchUpdatesTo(this)
        } ?: run { // если не нужен (не нужно обновлять и анимировать)
            _items.clear()
            _items.addAll(items)
            notifyDataSetChanged()
        }
    }

}
