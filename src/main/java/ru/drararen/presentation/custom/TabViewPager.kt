/*
 * Wraps a pager inflated from LayoutTabViewPagerBinding in a vertical LinearLayout and puts a
 * typed adapter API over it. setAdapter must run before setItems, because setItems forwards to the
 * stored adapter and does nothing while none is set. decoratePager adds a page transformer and a
 * right-margin item decoration once, tracked by isDecorated.
 */
package ru.drararen.presentation.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.drararen.databinding.LayoutTabViewPagerBinding
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.utils.ext.orZero

class TabViewPager<T, VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : LinearLayout(context, attrs, defStyleAttr) {

    private var _adapter: BaseAdapter<T, VB>? = null
    /**
     * Inflated with this view as parent, so the layout's views become children of this layout.
     */
    private val binding: LayoutTabViewPagerBinding = LayoutTabViewPagerBinding.inflate(LayoutInflater.from(context), this)

    private var isDecorated: Boolean = false

    init{
        this.orientation = VERTICAL
    }

    fun setAdapter(adapter: BaseAdapter<T, VB>) {
        binding.apply {
            _adapter = adapter
            itemsView.adapter = adapter
        }
    }

    fun setItems(items: List<T>) = _adapter?.items(items)

    // Lets the next page peek in by a fraction of the screen width; applied only once.
    fun decoratePager(nextItemOffset: Double){
        binding.apply {
            if (!isDecorated) {
                itemsView.offscreenPageLimit = 1
                // Example: a 1080 px wide screen and 0.1 give itemOffset 108.0.
                val itemOffset = itemsView.context?.resources?.displayMetrics?.widthPixels.orZero() * nextItemOffset
                itemsView.setPageTransformer { page, position ->
                    val marginEnd = (page.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0
                    // Each page shifts left by itemOffset plus its end margin per unit of
                    // position, e.g. -108 px at position 1.
                    page.translationX = -(itemOffset + marginEnd).toFloat() * position
                }
                // The gap is truncated to whole pixels.
                itemsView.addItemDecoration(HorizontalMarginItemDecoration(itemOffset.toInt()))
                isDecorated = true
            }
        }
    }

    class  HorizontalMarginItemDecoration(private val rightMargin: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            outRect.apply {
                right = rightMargin
            }
        }
    }
}
