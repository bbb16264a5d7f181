/*
 * View model with no members of its own for the deletion-confirmation screen; it only inherits
 * BaseViewModel.
 */
package ru.drararen.presentation.screens.flip.to_sign_in

import ru.drararen.presentation.base.BaseViewModel

class FlipToSignInViewModel : BaseViewModel()
