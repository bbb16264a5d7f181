/*
 * Converts the parsed user-profile response, with its profile fields and constant lists, into the
 * domain Profile. The extensions accept null receivers, so absent JSON parts become empty strings,
 * empty lists or null locality items.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.ConstantItem
import ru.drararen.domain.model.Profile
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.toDate

class UserProfileDto(
    @SerializedName("user_profile") val profile: ProfileDto? = null,
    val constants: ConstantsDto? = null
)

/**
 * Also works on a null DTO; city and rural locality stay null when they are missing.
 */
fun UserProfileDto?.toProfile() = Profile(
    birthdate = this?.profile?.birthdate.toDate(DateFormats.BIRTHDATE),
    gender = this?.profile?.gender.orEmpty(),
    cityLocality = this?.profile?.city?.toConstantItem(),
    ruralLocality = this?.profile?.ruralLocality?.toConstantItem(),
    user = this?.profile?.user.toUser(),
    interviewTopics = this?.constants?.interviewTopics.toConstantItemList(),
    interviewCompletionTimes = this?.constants?.interviewCompletionTimes.toConstantItemList(),
    genders = this?.constants?.genders.toConstantItemList()
)

fun List<ConstantItemDto>?.toConstantItemList() = this?.map {
    it.toConstantItem()
}.orEmpty()

/**
 * A null id or name becomes an empty string.
 */
fun ConstantItemDto.toConstantItem() = ConstantItem(
    id = this.id.orEmpty(),
    name = this.name.orEmpty()
)
