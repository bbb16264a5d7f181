/*
 * Profile fields that Gson reads and writes under snake_case JSON names.
 */
package ru.drararen.domain.model

import com.google.gson.annotations.SerializedName

class AdditionalData(
    @field:SerializedName("name")
    var name: String,
    @field:SerializedName("surname")
    var surname: String,
    @field:SerializedName("gender")
    var gender: String,
    @field:SerializedName("birthdate")
    var birthdate: String,
    @field:SerializedName("city_id")
    var cityId: Int? = null,
    @field:SerializedName("rural_locality_id")
    var ruralLocalityId: Int? = null,
    @field:SerializedName("preferred_interview_completion_time")
    var preferredInterviewCompletionTime: String,
    @field:SerializedName("preferred_interview_topics")
    var preferredInterviewTopics: List<String>
)
