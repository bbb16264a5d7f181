/*
 * Shows a list of strings in a dialog anchored to the bottom and reports the one the user taps.
 * The companion show creates the dialog, stores the items, the current selection and the callback
 * in its fields, then shows it. initView later builds an adapter from those fields, with a
 * SelectionHolder per row that marks the selected string. A row tap calls the callback and then
 * closes the dialog.
 */
package ru.drararen.presentation.dialogs.selection

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import ru.drararen.R
import ru.drararen.databinding.DialogBottomSelectionBinding
import ru.drararen.databinding.ItemSelectionBinding
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseDialog

class BottomSelectionDialog : BaseDialog<DialogBottomSelectionBinding>() {

    override val themeResId = R.style.DialogTheme_Bottom
    override val gravity = Gravity.BOTTOM

    /**
     * Assigned only in initView, after the early return for a restored dialog.
     */
    private lateinit var adapter: BaseAdapter<String, ItemSelectionBinding>

    private lateinit var items: List<String>
    /**
     * Compared by equality with each row's text; null leaves every row unmarked.
     */
    private var selectedItem: String? = null
    private lateinit var onSelect: (String) -> Unit

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBottomSelectionBinding {
        return DialogBottomSelectionBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // A dialog restored by the fragment manager has none of what show sets, so it closes.
        if (!::items.isInitialized) return dismiss()
        binding.apply {
            adapter = BaseAdapter(
                bindingFactory = { inflater, parent -> ItemSelectionBinding.inflate(inflater, parent, false) },
                holderFactory = { SelectionHolder(it, selectedItem) },
                onItemClick = { item, _ ->
                    onSelect(item)
                    dismiss()
                }
            )
            adapter.items(items)
            itemsView.adapter = adapter
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            items: List<String>,
            selectedItem: String? = null,
            onSelect: (item: String) -> Unit
        ) {
            // The fields are set on the new instance before show, since initView reads them.
            BottomSelectionDialog().apply {
                this.items = items
                this.selectedItem = selectedItem
                this.onSelect = onSelect
                show(fragmentManager, BottomSelectionDialog::class.java.name)
            }
        }
    }
}
