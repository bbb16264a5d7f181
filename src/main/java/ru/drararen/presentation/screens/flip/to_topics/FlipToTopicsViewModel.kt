/*
 * Adds nothing to BaseViewModel and only gives the screen its view model type.
 */
package ru.drararen.presentation.screens.flip.to_topics

import ru.drararen.presentation.base.BaseViewModel

class FlipToTopicsViewModel(
) : BaseViewModel()
