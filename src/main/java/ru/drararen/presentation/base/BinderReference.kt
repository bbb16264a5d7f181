package ru.drararen.presentation.base

import android.os.Binder
import android.os.Bundle

/**
 * Wrapping a value in a Binder lets it be put into a Bundle without serializing it.
 */
class BinderReference<out T>(
    val value: T
) : Binder()

/**
 * A Bundle holding BinderReference(binder) under "default_bundle_key", the key every screen reads.
 */
fun Any?.getBundle(binder: Any? = this) = Bundle().apply { putBinder("default_bundle_key", BinderReference(binder)) }

val Any?.bundle: Bundle get() = getBundle()
