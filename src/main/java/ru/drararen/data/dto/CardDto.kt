/*
 * Gson-mapped card record with nullable id, panmask and emitter; as a data class it compares by
 * value.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

data class CardDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("panmask")
    val panmask: String? = null,
    @SerializedName("emitter")
    val emitter: String? = null
)
