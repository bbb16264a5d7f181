/*
 * Registers PushTokenManager as a factory, so each injection builds a new PushTokenManagerImpl.
 */
package ru.drararen.locator

import org.koin.dsl.module
import ru.drararen.mobile_services.PushTokenManager
import ru.drararen.mobile_services.PushTokenManagerImpl

val mobileServicesModule = module {
    factory<PushTokenManager> {
        PushTokenManagerImpl(
            get(),
            get()
        )
    }
}
