package ru.drararen.presentation.dialogs

import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.FragmentManager
import ru.drararen.databinding.DialogPopupBannerBinding
import ru.drararen.domain.model.PopupBanner
import ru.drararen.presentation.base.BaseBottomSheetDialog

/**
 * Open it only through show, which sets the lateinit banner and onActionClick first.
 */
class PopupBannerDialog : BaseBottomSheetDialog<DialogPopupBannerBinding>() {

    override val isFullHeight: Boolean = false

    private lateinit var banner: PopupBanner

    private lateinit var onActionClick: () -> Unit

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPopupBannerBinding =
        DialogPopupBannerBinding.inflate(inflater, container, false)

    override fun DialogPopupBannerBinding.initView() {
        // A dialog restored by the fragment manager has none of what show sets, so it closes.
        if (!::banner.isInitialized) return dismiss()
        titleTextView.setText(banner.titleRes)
        messageTextView.setText(banner.messageRes)
        actionButton.setOnClickListener {
            // The dialog closes before the callback runs, so the action starts with the sheet
            // already dismissed.
            dismiss()
            onActionClick()
        }
        root.setCorners()
        infoLayout.setCorners()
    }

    /**
     * Clips the view to an outline with only the top corners rounded, at a radius of 26 px.
     */
    private fun View.setCorners() {
        val radius = 26f
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Clipping to a path outline is supported from API 33 (TIRAMISU). Older versions can
                // only clip rounded rectangles, which is why there is a fallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Rounds only the top corners
                    val path = Path().apply {
                        val r = radius
                        reset()
                        // A 2r square at the top-left swept from 180° through 90° draws the
                        // top-left corner arc. The later arc at 270° does the same for the
                        // top-right.
                        arcTo(0f, 0f, 2 * r, 2 * r, 180f, 90f, false)
                        lineTo(view.width - r, 0f)
                        arcTo(view.width - 2 * r, 0f, view.width.toFloat(), 2 * r, 270f, 90f, false)
                        lineTo(view.width.toFloat(), view.height.toFloat())
                        lineTo(0f, view.height.toFloat())
                        lineTo(0f, r)
                        close()
                    }
                    outline.setPath(path)
                } else {
                    // Bottom corners are pushed below the view so only the top ones stay visible
                    val rect = Rect(0, 0, measuredWidth, (measuredHeight + radius).toInt())
                    // With a height of 100 the rect ends at 126, so the rounded bottom corners
                    // fall 26 px below the visible area.
                    outline.setRoundRect(rect, radius)
                }
            }
        }
        clipToOutline = true
    }

    companion object {

        fun show(fm: FragmentManager, banner: PopupBanner, onActionClick: () -> Unit) {
            PopupBannerDialog().apply {
                this.banner = banner
                this.onActionClick = onActionClick
            }.show(fm, javaClass.name)
        }
    }
}
