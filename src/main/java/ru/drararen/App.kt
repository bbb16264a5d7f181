/*
 * Starts Koin once, when Android creates the application, so definitions from the data, mobile
 * services, view model and use case modules can be resolved anywhere afterwards.
 */
package ru.drararen

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import ru.drararen.locator.dataModule
import ru.drararen.locator.mobileServicesModule
import ru.drararen.locator.useCaseModule
import ru.drararen.locator.viewModelModule

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidLogger()
            androidContext(this@App)
            modules(dataModule, mobileServicesModule, viewModelModule, useCaseModule)
        }
    }

}
