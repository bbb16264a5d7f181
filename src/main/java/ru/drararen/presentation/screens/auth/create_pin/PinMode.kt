/*
 * Names the two stages of PIN creation: the first entry and the repeated entry.
 */
package ru.drararen.presentation.screens.auth.create_pin

enum class PinMode {
    REGISTRATION, CONFIRMATION
}
