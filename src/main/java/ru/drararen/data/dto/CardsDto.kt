/*
 * Holds the cards list read from JSON and maps it to domain Card models, with null inputs becoming
 * empty lists, zeros or empty strings.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.Card
import ru.drararen.domain.model.CardEmitter
import ru.drararen.utils.ext.orZero

data class CardsDto(
    @SerializedName("cards")
    val cards: List<CardDto>? = null
)

fun List<CardDto>?.toCardList(): List<Card> {
    /**
     * A null list yields an empty list.
     */
    return this?.map { toCard(it) } ?: emptyList()
}

private fun toCard(dto: CardDto?): Card {
    return Card(
        id = dto?.id.orZero(),
        panmask = dto?.panmask.orEmpty(),
        emitter = CardEmitter.byValue(dto?.emitter.orEmpty())
    )
}
