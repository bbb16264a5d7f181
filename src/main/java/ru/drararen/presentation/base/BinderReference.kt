package ru.drararen.presentation.base

import android.os.Binder

/**
 * Wrapping a value in a Binder lets it be put into a Bundle without serializing it.
 */
class BinderReference<out T>(
    val value: T
) : Binder()
