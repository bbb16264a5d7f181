package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Wraps the locality found under the "rural_locality" key, which stays null when that key is
 * absent.
 */
class RuralLocalityDto(
    @SerializedName("rural_locality")
    val addedLocalityDto: AddedLocalityDto? = null
)
