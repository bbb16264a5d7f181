/*
 * Lists strings under a toolbar in a full-screen dialog and returns the tapped string to a
 * callback, like the bottom selection dialog. The companion show fills the title, items, selection
 * and callback fields before showing the dialog. initView wires the toolbar and the adapter from
 * those fields. onStart then stretches the window to fill the screen.
 */
package ru.drararen.presentation.dialogs.selection

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import ru.drararen.R
import ru.drararen.databinding.DialogSelectionBinding
import ru.drararen.databinding.ItemSelectionBinding
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseDialog
import ru.drararen.presentation.base.HomeIcon

class SelectionDialog : BaseDialog<DialogSelectionBinding>() {

    override val themeResId = R.style.DialogTheme_FullScreen
    override val gravity = Gravity.BOTTOM

    private lateinit var adapter: BaseAdapter<String, ItemSelectionBinding>

    /**
     * show always overwrites this default with its titleRes argument.
     */
    private var titleRes: Int = R.string.ask_question_theme
    private lateinit var items: List<String>
    private var selectedItem: String? = null
    private lateinit var onSelect: (String) -> Unit

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectionBinding {
        return DialogSelectionBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // A dialog restored by the fragment manager has none of what show sets, so it closes.
        if (!::items.isInitialized) return dismiss()
        binding.apply {
            // The toolbar sits inside the included toolbar layout, so it is looked up by id from
            // that layout's root and passed to initToolbar with a back icon and the title.
            selectionToolbar.root.findViewById<Toolbar>(R.id.toolbar).apply {
                initToolbar(this, HomeIcon.BACK, titleRes)
                // Back navigation only closes the dialog and never calls onSelect.
                setNavigationOnClickListener { dismiss() }
            }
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

    override fun onStart() {
        super.onStart()
        // The layout is set in onStart, when the dialog window can be reached, so the window fills
        // both dimensions. Here gravity is the class's Gravity.BOTTOM, not a window property.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(gravity)
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            @StringRes titleRes: Int,
            items: List<String>,
            listener: (item: String) -> Unit,
            selectedItem: String? = null
        ) {
            SelectionDialog().apply {
                this.titleRes = titleRes
                this.items = items
                this.selectedItem = selectedItem
                this.onSelect = listener
                show(fragmentManager, SelectionDialog::class.java.name)
            }
        }
    }
}
