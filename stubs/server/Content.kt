// Part of the stand-in for the app's backend (see StubServer.kt): FAQ, feedback, notifications, screen-out notices,
// welcome pictures and the image files it serves from /stub-images/ on the class path.
package ru.drararen.stub

import java.time.Duration

private fun StubServer.notificationJson(n: com.google.gson.JsonObject) = n.fields("days_ago").apply {
    val at = ts(startedAt.minus(Duration.ofDays(n.i("days_ago").toLong())))
    put("created_at", at)
    put("updated_at", at)
}

internal fun StubServer.contentRoutes() {
    api("GET", "faq") { mapOf("faq_categories" to data["faq_categories"]) }
    api("POST", "feedbacks") { c ->
        if (c.p("subject").isNullOrBlank() || c.p("message").isNullOrBlank()) fail("Укажите тему и текст сообщения")
        feedbacks += Triple(c.user.id, c.p("subject")!!, c.p("message")!!)
        null
    }
    api("GET", "notifications") { c ->
        mapOf("notifications" to data.objs("notifications").filter { it.i("id") !in c.user.readNotifications }.map { notificationJson(it) })
    }
    api("POST", "notifications/(\\d+)/read") { c ->
        val n = data.objs("notifications").firstOrNull { it.i("id") == c.groups[0].toInt() } ?: fail("Уведомление не найдено", 404)
        c.user.readNotifications += n.i("id")
        notificationJson(n)
    }
    api("GET", "screenout_notifications") { c ->
        val n = screenouts.firstOrNull { it.userId == c.user.id && !it.read }
        mapOf("notification" to n?.let { mapOf("id" to it.id, "title" to it.title, "amount" to it.amount) })
    }
    api("POST", "screenout_notifications/(\\d+)/read") { c ->
        val n = screenouts.firstOrNull { it.userId == c.user.id && it.id == c.groups[0].toInt() } ?: fail("Уведомление не найдено", 404)
        n.read = true
        null
    }
    api("GET", "welcome_images") {
        mapOf("welcome_images" to data.objs("welcome_images").map {
            mapOf("time_type" to it.s("time_type"), "updated_at" to ts(startedAt), "image_url" to "$base/images/${it.s("image")}")
        })
    }
    route("GET", "/images/([\\w.-]+)", auth = false) { c ->
        val bytes = StubServer::class.java.getResourceAsStream("/stub-images/${c.groups[0]}")?.use { it.readBytes() }
            ?: fail("Изображение не найдено", 404)
        Page(bytes, "image/png")
    }
}
