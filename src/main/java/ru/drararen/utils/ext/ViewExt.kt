/*
 * Helpers for View, TextView and ImageView. They show and hide the soft keyboard, set visibility
 * and enabled state with a null receiver tolerated, and swap text links for callback spans. They
 * also load images through Glide and toggle password visibility with an eye icon. The icon keeps
 * its state in the view tag, as a drawable resource id.
 */
package ru.drararen.utils.ext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import ru.drararen.R

fun View?.showKeyBoard() {
    if (this != null) {
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
        val imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Скрыть клавиатуру
 */
fun View?.hideKeyboard() {
    if (this != null) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding works through the window token, so any view in the focused window can be the
        // receiver.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * [View.setVisibility] [View.VISIBLE][View.GONE]
 */
fun View?.visibleOrGone(visible: Boolean) {
    // GONE also frees the view's layout space.
    this?.visibility = if (visible) VISIBLE else GONE
}

/**
 * [View.setVisibility] [View.VISIBLE][View.INVISIBLE]
 */
fun View?.visibleOrInvisible(visible: Boolean) {
    // INVISIBLE hides the view but keeps its layout space.
    this?.visibility = if (visible) VISIBLE else INVISIBLE
}

/**
 * Включить/выключить доступность клика с изменением [View.setAlpha]
 */
inline fun View?.enable(enable: Boolean, alpha: Float = 0.5f) {
    this?.isEnabled = enable
    // For example, enable(false) gives alpha 0.5, and enable(true) always restores 1 whatever
    // alpha is passed.
    this?.alpha = if (enable) 1f else alpha
}

/**
 * Установка событий на текст с возможностью нажатия
 */
fun TextView.handleUrlClick(
    underlined: Boolean = true,
    onClicked: ((url: String) -> Unit)? = null,
) {
    // A transparent highlight removes the tint drawn behind a pressed link.
    highlightColor = Color.TRANSPARENT
    val span = SpannableStringBuilder.valueOf(text)

    // URLSpanExtended is itself a URLSpan, so calling this again replaces earlier replacements
    // too. Removing the old span leaves only the new onClick to fire.
    for (urlSpan in span.getSpans(0, span.length, URLSpan::class.java)) {
        val url = urlSpan.url ?: ""

        val clickableSpan = URLSpanExtended(underlined, onClicked, url)
        span.setSpan(clickableSpan, span.getSpanStart(urlSpan), span.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.removeSpan(urlSpan)
    }
    text = span
    // Without LinkMovementMethod, taps are not delivered to the spans.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Загрузка изображения по [imageUrl] в [ImageView]
 */
fun ImageView.loadImage(
    imageUrl: String?,
    @DrawableRes holderRes: Int? = null,
    isCircled: Boolean = false,
) {
    Glide.with(context)
        .load(imageUrl)
        .apply(RequestOptions.placeholderOf(holderRes.orZero()))
        .apply {
            // The circular crop is added only when isCircled is set.
            if (isCircled) {
                circleCrop()
            }
        }
        .into(this)
}

/**
 * Позволяет отобразить/спрятать пароль для [TextInputEditText]
 */
@SuppressLint("CheckResult")
fun ImageView.setPasswordVisibilityHandler(
    passwordEditText: TextInputEditText
) {
    this.setImageResource(R.drawable.ic_eye_show)
    // The tag holds the current icon id and starts at the eye-show state.
    this.tag = R.drawable.ic_eye_show

    this.setOnClickListener {
        // Changing the transformation method moves the cursor, so the selection is saved here and
        // restored at the end.
        val selectionStart = passwordEditText.selectionStart
        passwordEditText.transformationMethod = if (this.tag == R.drawable.ic_eye_show) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        this.setImageResource(
            if (this.tag ==
                R.drawable.ic_eye_show
            ) R.drawable.ic_eye_hide
            else R.drawable.ic_eye_show
        )
        // The tag is updated last because the two lines above read its old value.
        this.tag = if (this.tag == R.drawable.ic_eye_show) R.drawable.ic_eye_hide
            else R.drawable.ic_eye_show
        passwordEditText.setSelection(selectionStart)
    }
}
