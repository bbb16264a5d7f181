/*
 * Bundles an optional email, null by default, with a nullable MainArgs.
 */
package ru.drararen.presentation.screens.auth.create_pin

import ru.drararen.presentation.screens.main.MainArgs

data class CreatePinArgs(
    val email: String? = null,
    val mainArgs: MainArgs?
)
