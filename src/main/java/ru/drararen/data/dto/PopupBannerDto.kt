/*
 * Maps the banner_type JSON string to a PopupBanner via getByValue, passing an empty string when
 * null.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.PopupBanner

data class PopupBannerDto(
    @SerializedName("banner_type")
    val type: String?
)

fun PopupBannerDto?.toPopupBanner(): PopupBanner {
    return PopupBanner.getByValue(this?.type.orEmpty())
}
