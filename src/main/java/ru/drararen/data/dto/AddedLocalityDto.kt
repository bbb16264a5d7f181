/*
 * Gson-mapped locality record whose fields come from snake_case JSON keys and may each be null.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class AddedLocalityDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("region_code")
    val regionCode: String? = null,
    @SerializedName("region_name")
    val regionName: String? = null
)
