/*
 * Registers the quiz-continuation use case, built with the InterviewsRepository singleton.
 */
package ru.drararen.locator

import org.koin.dsl.module
import ru.drararen.domain.use_case.ContinueActiveQuizUseCase

val useCaseModule = module {
    factory { ContinueActiveQuizUseCase(get()) }
}
