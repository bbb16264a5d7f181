/*
 * One id and name pair with a string id, used by ConstantsDto lists.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class ConstantItemDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
