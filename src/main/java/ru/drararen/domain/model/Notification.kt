/*
 * Holds one notification's title, text, URL and nullable timestamps; read is its only mutable
 * field and defaults to false.
 */
package ru.drararen.domain.model

import java.util.Date

data class Notification(
    val id: Int,
    val displayType: DisplayType?,
    val title: String,
    val text: String,
    val url: String,
    val disabled: Boolean,
    val createdAt: Date?,
    val updatedAt: Date?,
    var read: Boolean = false
)
