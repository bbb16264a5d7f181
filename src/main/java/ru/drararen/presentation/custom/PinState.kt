/*
 * Lists the four display states a PIN entry can take.
 */
package ru.drararen.presentation.custom

enum class PinState {
    EMPTY, FILLED, ERROR, VALID
}
