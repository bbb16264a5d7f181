/*
 * Bottom sheet base whose subclasses supply a view binding, its setup and whether the sheet should
 * be tall. onCreateDialog makes the window background transparent and closes the dialog on the
 * back key. Once the sheet is shown, it optionally sets the sheet's height and then expands it.
 * onCreateView builds the binding and runs initView on it before returning the root, so binding is
 * usable only from then on.
 */
package ru.drararen.presentation.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.drararen.R

abstract class BaseBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    protected abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun VB.initView()

    protected abstract val isFullHeight: Boolean

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setOnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetEl = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            // If the design_bottom_sheet view is not found, neither the height nor the state is
            // changed.
            bottomSheetEl?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)

                if (isFullHeight) {
                    setupFullHeight(bottomSheet)
                }

                // Set on every show, whatever isFullHeight is.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = initBinding(inflater, container)
        binding.initView()
        return binding.root
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer arithmetic: a window 2000 pixels high gives 2000 * 90 / 100 = 1800 pixels.
        return getWindowHeight() * 90 / 100
    }

    private fun getWindowHeight(): Int {
        // Reads the display height in pixels through the host Activity's window manager, so the
        // fragment's context must be an Activity.
        val displayMetrics = DisplayMetrics()
        (requireContext() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        return displayMetrics.heightPixels
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        // The params are assigned back so the view picks up the new height.
        bottomSheet.layoutParams = layoutParams
    }
}
