package ru.drararen.presentation.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**    Базовый класс для [RecyclerView.ViewHolder] с использованием [ViewBinding]
 * @param T - класс данных, для которых работает адаптер
 * ```
 * class ItemProductViewHolder(private val binding: ItemFlatBinding) : BaseViewHolder<Flat, ItemFlatBinding>(binding) {
 *
 *      override fun bindView(data: Flat, isNotLastItem: Boolean, onItemClick: ((Flat, Int) -> Unit)?) {
 *          binding.apply {
 *              tvTitle.text = data.title
 *              ...
 *          }
 *      }
 * }
 * ```
 * */
abstract class BaseViewHolder<T, VB : ViewBinding>(
    itemBinding: VB,
) : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Called for recycled holders too, so every view must be set each time. onItemClick may be
     * null.
     */
    abstract fun bindView(data: T, isNotLastItem: Boolean, onItemClick: ((T, Int) -> Unit)?)
}
