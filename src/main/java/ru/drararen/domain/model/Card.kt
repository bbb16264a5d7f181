/*
 * A saved payment card, holding its masked number and brand.
 */
package ru.drararen.domain.model

data class Card(val id: Int, val panmask: String, val emitter: CardEmitter)
