/*
 * Koin module that registers one lazily created, shared instance each of the preferences, the
 * network Api, the repositories and the welcome-images interactor. Koin resolves each get() by the
 * expected type from the loaded modules when the instance is first requested.
 */
package ru.drararen.locator

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.drararen.data.Api
import ru.drararen.data.HttpClient
import ru.drararen.data.WelcomeImagesInteractorImpl
import ru.drararen.data.repository_impl.InterviewsRepositoryImpl
import ru.drararen.data.repository_impl.MainRepositoryImpl
import ru.drararen.data.repository_impl.PayoutsRepositoryImpl
import ru.drararen.data.repository_impl.WelcomeImageRepositoryImpl
import ru.drararen.domain.Prefs
import ru.drararen.domain.interactor.WelcomeImagesInteractor
import ru.drararen.domain.repository.InterviewsRepository
import ru.drararen.domain.repository.MainRepository
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.domain.repository.WelcomeImagesRepository

val dataModule = module {
    // Prefs
    single<Prefs> { Prefs(get()) }

    // Network
    single<Api> { HttpClient(get()).createService(Api::class.java) }

    // Repositories
    single<MainRepository> { MainRepositoryImpl(get(), get(), get()) }
    single<InterviewsRepository> { InterviewsRepositoryImpl(get(), get()) }
    single<PayoutsRepository> { PayoutsRepositoryImpl(get(), get()) }
    // androidApplication() requires Koin to be started with an Android context; without it this
    // definition cannot be resolved.
    single<WelcomeImagesRepository> { WelcomeImageRepositoryImpl(androidApplication(), get(), get()) }

    // Created on first injection, like the other singletons here, and then reused.
    single<WelcomeImagesInteractor> { WelcomeImagesInteractorImpl(get()) }
}
