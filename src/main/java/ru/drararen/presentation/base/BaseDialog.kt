/*
 * Dialog fragment base that subclasses configure with a binding, view setup, window gravity and a
 * theme. The frameless style is set in onCreate and the binding is built in onCreateView. In
 * onStart the window is stretched to full width, wrapped to its content height and placed by
 * gravity. initToolbar installs a toolbar as the host activity's action bar, with an up indicator
 * and a title.
 */
package ru.drararen.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    protected lateinit var binding: VB

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    protected abstract val gravity: Int

    protected abstract val themeResId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, themeResId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = initBinding(inflater, container)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(gravity)
            }
        }
    }

    protected fun initToolbar(toolbar: Toolbar, homeIcon: HomeIcon = HomeIcon.NONE, titleRes: Int = 0) {
        // A titleRes of 0 stands for no resource and gives an empty title.
        val title = if (titleRes != 0) getString(titleRes) else ""
        initToolbar(toolbar, homeIcon, title)
    }

    protected fun initToolbar(toolbar: Toolbar, homeIcon: HomeIcon = HomeIcon.NONE, title: String) {
        // Requires the host activity to be an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(homeIcon.iconRes)
        }

        // Makes the fragment take part in the options menu, so that onCreateOptionsMenu below is
        // called.
        setHasOptionsMenu(true)

        toolbar.title = title
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, leaving it empty unless a subclass adds its own
        // items after calling this.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }
}
