/*
 * Empty view model for the password-restore confirmation screen, adding nothing to BaseViewModel.
 */
package ru.drararen.presentation.screens.flip.restore_password

import ru.drararen.presentation.base.BaseViewModel

class RestorePasswordFlipViewModel : BaseViewModel()
