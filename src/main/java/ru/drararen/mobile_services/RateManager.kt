/*
 * Shows the Play in-app review dialog: review info is requested, and the flow is launched on the
 * activity only if that request succeeds.
 */
package ru.drararen.mobile_services

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Класс для вывода окна оценки приложения
 */
class RateManager(private val activity: Activity) {

    fun show() {
        // Only the synchronous setup is guarded; errors inside the completion listener escape it.
        kotlin.runCatching {
            val manager = ReviewManagerFactory.create(activity.applicationContext)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    manager.launchReviewFlow(activity, reviewInfo)
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
