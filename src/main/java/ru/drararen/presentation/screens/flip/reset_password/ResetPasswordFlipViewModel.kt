/*
 * Holds no state of its own beyond what BaseViewModel provides.
 */
package ru.drararen.presentation.screens.flip.reset_password

import ru.drararen.presentation.base.BaseViewModel

class ResetPasswordFlipViewModel() : BaseViewModel()
