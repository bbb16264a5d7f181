/*
 * Empty view model behind the additional-data prompt screen, inheriting only from BaseViewModel.
 */
package ru.drararen.presentation.screens.flip.to_additional_data

import ru.drararen.presentation.base.BaseViewModel

class FlipToAdditionalDataViewModel : BaseViewModel()
