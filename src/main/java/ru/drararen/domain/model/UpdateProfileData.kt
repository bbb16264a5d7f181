/*
 * Holds profile fields that Gson names birthdate, city_id and rural_locality_id; both ids start as
 * null.
 */
package ru.drararen.domain.model

import com.google.gson.annotations.SerializedName

class UpdateProfileData(
    @SerializedName("birthdate")
    var birthdate: String,
    @SerializedName("city_id")
    var cityId: Int? = null,
    @SerializedName("rural_locality_id")
    var ruralLocalityId: Int? = null
)
