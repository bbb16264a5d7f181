/*
 * View model with no members of its own for the deletion warning screen; it only inherits
 * BaseViewModel.
 */
package ru.drararen.presentation.screens.flip.to_delete_profile

import ru.drararen.presentation.base.BaseViewModel

class FlipToDeleteProfileViewModel : BaseViewModel()
