/*
 * Holds a user's profile, the localities they picked, and the option lists for topics, completion
 * times and genders.
 */
package ru.drararen.domain.model

import java.util.Date
import ru.drararen.utils.ext.toIntSafety

data class Profile(
    val birthdate: Date?,
    val gender: String,
    val cityLocality: ConstantItem?,
    val ruralLocality: ConstantItem?,
    var user: User,
    val interviewTopics: List<ConstantItem>,
    val interviewCompletionTimes: List<ConstantItem>,
    val genders: List<ConstantItem>
) {

    /**
     * The rural locality wins over the city locality. With neither set, the id comes from
     * toIntSafety on null and both names become empty strings.
     */
    val city: City get() = if (ruralLocality != null) {
        City(ruralLocality.id.toIntSafety(), ruralLocality.name, ruralLocality.name)
    } else {
        City(cityLocality?.id.toIntSafety(), cityLocality?.name.orEmpty(), cityLocality?.name.orEmpty())
    }
}
