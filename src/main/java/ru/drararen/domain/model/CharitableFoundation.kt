/*
 * Data class bundling a charitable foundation's id, website, texts, requisites and image.
 */
package ru.drararen.domain.model

data class CharitableFoundation(
    val id: Int,
    val website: String,
    val title: String,
    val description: String,
    val requisites: String,
    val image: Image
)
