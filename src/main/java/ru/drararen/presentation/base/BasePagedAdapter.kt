package ru.drararen.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

/**    Адаптер для пейджинга.
* @param T - класс данных, для которых работает адаптер
* @param VB - ViewBinding для лэйаута айтема
* @param bindingFactory - lambda для создания viewBinding по [LayoutInflater] и родительской [ViewGroup]
 * ```
 * { inflater, parent -> ItemProductBinding.inflate(inflater, parent, false) }
 * ```
* @param onItemClick - коллбэк при клике на айтем. Возвращает данные и позицию в списке
* @param holderFactory - lambda для создания [BaseViewHolder] по viewBinding
 * ```
 * { binding -> ItemProductViewHolder(binding) }
 * ```
* @param diffUtilCallback - коллбэк для дифанализа
 * ```
 * object : DiffUtil.ItemCallback<Category>() {
 *      override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
 *          return oldItem.id == newItem.id
 *      }
 *
 *      override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
 *          return oldItem == newItem
 *      }
 * }
 * ```
 * */
open class BasePagedAdapter<T : Any, VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater, ViewGroup) -> VB,
    private val holderFactory: (VB) -> BaseViewHolder<T, VB>,
    diffUtilCallback: DiffUtil.ItemCallback<T>,
    private val onItemClick: ((T, Int) -> Unit)? = null,
) : PagedListAdapter<T, BaseViewHolder<T, VB>>(diffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T, VB> {
        val inflater = LayoutInflater.from(parent.context)
        // A new binding is created for every holder. parent is passed so the item gets that
        // container's layout params.
        val binding = bindingFactory(inflater, parent)
        return holderFactory(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T, VB>, position: Int) {
        // getItem returns null for placeholders that are not loaded yet. Such positions bind
        // nothing, and a recycled holder keeps its previous content.
        getItem(position)?.run {
            // With itemCount 5, positions 0–3 get true and position 4 gets false.
            holder.bindView(this, position < itemCount - 1, onItemClick)
        }
    }
}
