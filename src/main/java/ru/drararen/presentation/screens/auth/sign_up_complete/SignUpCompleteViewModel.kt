/*
 * Declares a view model with no members beyond BaseViewModel.
 */
package ru.drararen.presentation.screens.auth.sign_up_complete

import ru.drararen.presentation.base.BaseViewModel

class SignUpCompleteViewModel : BaseViewModel()
