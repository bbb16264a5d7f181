// Part of the stand-in for the app's backend (see StubServer.kt): each user's interviews, reservation, the welcome
// interview, the external interview pages with their two finish addresses, and the quiz of the day with statistics.
package ru.drararen.stub

import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val AVAILABLE = listOf("new", "in_progress", "reserved")
private val SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").withZone(ZoneOffset.UTC)

private fun deadline(ui: UserInterview) = ui.iv.intOrNull("reservation_hours")
    ?.takeIf { ui.iv.get("can_be_reserved").asBoolean }?.let { ui.created.plus(Duration.ofHours(it.toLong())) }

private fun uiJson(ui: UserInterview) = ui.iv.fields("id", "reservation_hours").apply {
    val deadline = deadline(ui)
    put("id", ui.id)
    put("interview_id", ui.iv.i("id"))
    put("state", ui.state)
    put("created_at", ts(ui.created))
    put("completed_at", ts(ui.completedAt))
    put("can_be_reserved", deadline != null && ui.state in listOf("new", "reserved") && deadline.isAfter(Instant.now()))
    put("reservation_reminder_deadline", ts(deadline))
    put("send_reservation_reminder_at", ts(ui.remindAt))
}

private fun StubServer.interviewConstants() = data.getAsJsonObject("constants").let {
    mapOf("interview_topics" to it["interview_topics"], "interview_completion_times" to it["interview_completion_times"])
}

private fun StubServer.ownInterview(c: Call) =
    userInterviews.firstOrNull { it.id == c.groups[0].toInt() && it.userId == c.user.id } ?: fail("Опрос не найден", 404)

private fun StubServer.detailJson(ui: UserInterview) = mapOf("user_interview" to uiJson(ui), "constants" to interviewConstants())

private fun StubServer.welcomeJson(u: User) = mapOf(
    "reward" to data.getAsJsonObject("welcome_interview").d("reward"),
    "external_url" to "$base/external/welcome/${u.id}",
    "state" to if (u.welcomeCompletedAt != null) "completed" else "new",
    "completed_at" to ts(u.welcomeCompletedAt),
    "created_at" to ts(u.created),
)

private fun StubServer.interviewList(c: Call, states: List<String>?, welcome: Boolean) =
    paged(c, userInterviews.filter { it.userId == c.user.id && (states == null || it.state in states) }, "user_interviews", ::uiJson).apply {
        put("constants", interviewConstants())
        put("welcome_interview", if (welcome) welcomeJson(c.user) else null)
    }

private fun finishPage(finish: String, screenout: String?) = html(
    "<h1>Опрос</h1><p><a id=\"complete\" href=\"$finish\">Завершить опрос</a></p>" +
        (screenout?.let { "<p><a id=\"screenout\" href=\"$it\">Не подхожу под условия</a></p>" } ?: "")
)

private fun StubServer.quizzes() = data.objs("quizzes")
private fun StubServer.activeQuiz() = quizzes().firstOrNull { it.s("state") != "completed" }
private fun quizJson(q: JsonObject) =
    q.fields("days_ago").apply { put("start_date", LocalDate.now().minusDays(q.i("days_ago").toLong()).toString()) }
private fun StubServer.myAnswers(u: User, q: JsonObject) =
    q.objs("quiz_topics").mapNotNull { quizAnswers[Triple(u.id, q.i("id"), it.i("id"))] }
private fun StubServer.activeQuizJson(u: User) = activeQuiz().let { q ->
    mapOf("quiz" to q?.let(::quizJson), "answers" to (q?.let { myAnswers(u, it) } ?: emptyList()))
}

/** The respondent's group for a statistics type; education and salary have no data in this stub. */
private fun StubServer.group(type: String, u: User): String = when (type) {
    "flat" -> "Все"
    "gender" -> data.getAsJsonObject("constants").objs("genders").firstOrNull { it.s("id") == u.gender }?.s("name")
    "age" -> u.birthdate?.let { b -> Period.between(b, LocalDate.now()).years }
        ?.let { age -> data.objs("age_groups").firstOrNull { age <= it.i("max") }?.s("name") }
    "region" -> data.objs("cities").firstOrNull { it.i("id") == u.cityId }?.let { regionName(it.s("region_code")) }
        ?: u.ruralId?.let { localities[it]?.regionName }
    else -> null
} ?: "Нет данных"

internal fun StubServer.interviewRoutes() {
    api("GET", "user_interviews/available") { c ->
        interviewList(c, AVAILABLE, welcome = c.user.welcomeCompletedAt == null)
    }
    api("GET", "user_interviews") { c -> interviewList(c, null, welcome = true) }
    api("GET", "user_interviews/(\\d+)") { c -> detailJson(ownInterview(c)) }
    api("POST", "user_interviews/(\\d+)/start") { c ->
        val ui = ownInterview(c)
        if (ui.state !in AVAILABLE) fail("Опрос уже завершён")
        ui.state = "in_progress"
        mapOf("external_interview_url" to "$base/external/interviews/${ui.id}?user_id=${c.user.id}")
    }
    api("POST", "user_interviews/(\\d+)/reserve") { c ->
        val ui = ownInterview(c)
        val deadline = deadline(ui)
        if (deadline == null || ui.state !in listOf("new", "reserved")) fail("Этот опрос нельзя забронировать")
        val at = parseTs(c.p("send_reservation_reminder_at"))
        if (at == null || !at.isAfter(Instant.now()) || at.isAfter(deadline)) fail(
            "Не удалось забронировать опрос", field = "send_reservation_reminder_at",
            detail = "время напоминания должно быть позже текущего и не позже ${SHOWN.format(deadline)} UTC",
        )
        ui.state = "reserved"
        ui.remindAt = at
        detailJson(ui)
    }
    api("GET", "welcome_interview") { c -> welcomeJson(c.user) }

    // The external interview page: two finish addresses, both containing "interview_completed".
    route("GET", "/external/interviews/(\\d+)", auth = false) { c ->
        val id = c.groups[0]
        finishPage("$base/external/interviews/$id/interview_completed", "$base/external/interviews/$id/interview_completed?screenout=1")
    }
    route("GET", "/external/interviews/(\\d+)/interview_completed", auth = false) { c ->
        val ui = userInterviews.firstOrNull { it.id == c.groups[0].toInt() } ?: fail("Опрос не найден", 404)
        if (ui.state != "in_progress") fail("Опрос не начат или уже завершён", 409)
        val screenout = c.p("screenout") == "1"
        val name = ui.iv.s("name")
        val reward = ui.iv.d(if (screenout) "screening_reward" else "full_reward")
        ui.state = if (screenout) "screenout" else "completed"
        ui.completedAt = Instant.now()
        entries += Entry(nextId(), ui.userId, reward,
            if (screenout) "Вознаграждение за участие в опросе «$name»" else "Вознаграждение за опрос «$name»", Instant.now())
        if (screenout) screenouts += Screenout(nextId(), ui.userId, name, reward)
        html("<h1>Спасибо! Опрос завершён</h1>")
    }
    route("GET", "/external/welcome/(\\d+)", auth = false) { c ->
        finishPage("$base/external/welcome/${c.groups[0]}/interview_completed", null)
    }
    route("GET", "/external/welcome/(\\d+)/interview_completed", auth = false) { c ->
        val u = users[c.groups[0].toInt()]?.takeIf { !it.deleted } ?: fail("Пользователь не найден", 404)
        if (u.welcomeCompletedAt != null) fail("Welcome-опрос уже пройден", 409)
        u.welcomeCompletedAt = Instant.now()
        entries += Entry(nextId(), u.id, data.getAsJsonObject("welcome_interview").d("reward"), "Вознаграждение за Welcome-опрос", Instant.now())
        html("<h1>Спасибо! Опрос завершён</h1>")
    }

    api("GET", "quizzes/active") { c -> activeQuizJson(c.user) }
    api("POST", "quizzes") { c ->
        val q = activeQuiz()?.takeIf { it.s("state") == "in_process" } ?: fail("Опрос дня уже закрыт")
        val topics = q.objs("quiz_topics")
        // Option 0 means nothing was chosen: that topic stays unanswered.
        val chosen = c.json.getAsJsonArray("answers")?.map { it.asJsonObject }.orEmpty()
            .filter { (it.intOrNull("answer_option_id") ?: 0) != 0 }.map { a ->
                val t = topics.firstOrNull { it.i("id") == a.intOrNull("id") } ?: fail("Вопрос не найден")
                val option = a.i("answer_option_id")
                if (t.objs("answer_options").none { it.i("id") == option }) fail("Вариант ответа не найден")
                t.i("id") to option
            }
        chosen.forEach { (topic, option) -> quizAnswers[Triple(c.user.id, q.i("id"), topic)] = option }
        activeQuizJson(c.user)
    }
    api("GET", "quizzes") { c -> paged(c, quizzes(), "quizzes", ::quizJson) }
    // Computed from the stored answers: per option, one entry per respondents' group, percent within the group.
    api("GET", "quizzes/(\\d+)/statistics") { c ->
        val q = quizzes().firstOrNull { it.i("id") == c.groups[0].toInt() } ?: fail("Опрос не найден", 404)
        val type = c.p("type") ?: "flat"
        if (type !in listOf("flat", "region", "gender", "age", "education", "salary")) fail("Неизвестный тип статистики")
        val colors = data.getAsJsonArray("colors").map { it.asString }
        mapOf("topics" to q.objs("quiz_topics").map { t ->
            val votes = quizAnswers.filterKeys { it.second == q.i("id") && it.third == t.i("id") }
                .map { (k, option) -> group(type, users.getValue(k.first)) to option }
            val groups = if (type == "flat") listOf(group(type, c.user)) else votes.map { it.first }.distinct().sorted()
            mapOf("title" to t.s("title"), "question" to t.s("question"), "answers" to t.objs("answer_options").map { o ->
                mapOf("id" to o.i("id"), "value" to o.s("value"), "statistics" to groups.mapIndexed { i, g ->
                    val inGroup = votes.filter { it.first == g }
                    val count = inGroup.count { it.second == o.i("id") }
                    mapOf(
                        "name" to g, "count" to count, "color" to colors[i % colors.size],
                        "percent" to if (inGroup.isEmpty()) 0.0 else Math.round(count * 1000.0 / inGroup.size) / 10.0,
                    )
                })
            })
        }, "answers" to myAnswers(c.user, q))
    }
}
