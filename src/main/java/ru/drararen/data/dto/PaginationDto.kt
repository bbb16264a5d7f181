/*
 * Holds the page metadata of a paged JSON response, read by Gson through its snake_case keys, and
 * turns it into the domain Pagination model.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.Pagination
import ru.drararen.utils.ext.orZero

class PaginationDto(
    @SerializedName("current_page")
    val currentPage: Int? = null,

    @SerializedName("next_page")
    val nextPage: Int? = null,

    @SerializedName("prev_page")
    val prevPage: Int? = null,

    @SerializedName("total_pages")
    val totalPages: Int? = null,

    @SerializedName("limit")
    val limit: Int? = null
)

/**
 * Callable on a null receiver, in which case every field goes through orZero on null; a present
 * object with missing keys gets the same fallback per field.
 */
fun PaginationDto?.toPagination(): Pagination {
    return Pagination(
        currentPage = this?.currentPage.orZero(),
        nextPage = this?.nextPage.orZero(),
        prevPage = this?.prevPage.orZero(),
        totalPages = this?.totalPages.orZero(),
        limit = this?.limit.orZero()
    )
}
