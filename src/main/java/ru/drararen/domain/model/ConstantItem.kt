/*
 * Id and name pair with a mutable isChecked flag that starts false and can be changed in place.
 */
package ru.drararen.domain.model

data class ConstantItem(
    val id: String,
    val name: String,
    var isChecked: Boolean = false
)
