// Part of the stand-in for the app's backend (see StubServer.kt): sign-up, sign-in, PIN devices, e-mail confirmation,
// password reset, profile, places (cities, rural localities, address suggestions), push, questionnaire and banner.
package ru.drararen.stub

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

private val PASSWORD = "(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,}".toRegex()
private val EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+".toRegex()
private val BIRTHDATE = DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT)

private fun checkPassword(password: String?, confirmation: String?) {
    if (password == null || !PASSWORD.containsMatchIn(password))
        fail("Пароль должен быть не короче 6 символов и содержать латинские буквы и цифры")
    if (password != confirmation) fail("Пароли не совпадают")
}

internal fun StubServer.userByEmail(email: String?) =
    users.values.firstOrNull { !it.deleted && it.email.equals(email?.trim(), ignoreCase = true) }

private fun StubServer.sendToken(u: User, kind: String) {
    val token = newToken()
    tokens[token] = Token(u.id, kind, Instant.now())
    mail(u.email, "$WEB/$kind/$token")
}

private fun StubServer.useToken(token: String, kind: String): User {
    val t = tokens[token]?.takeIf { it.kind == kind && !it.used && it.created.plus(Duration.ofDays(1)).isAfter(Instant.now()) }
    val u = t?.let { users[it.userId] }?.takeIf { !it.deleted } ?: fail("Ссылка недействительна или устарела")
    t.used = true
    return u
}

private fun parseBirthdate(s: String?): LocalDate {
    val d = runCatching { LocalDate.parse(s, BIRTHDATE) }.getOrNull() ?: fail("Дата рождения должна быть в формате ДД.ММ.ГГГГ")
    if (d.year < 1900 || Period.between(d, LocalDate.now()).years < 14) fail("Регистрация доступна с 14 лет")
    return d
}

private fun StubServer.city(id: Int?) = data.objs("cities").firstOrNull { it.i("id") == id }
internal fun StubServer.regionName(code: String) =
    data.getAsJsonObject("regions").entrySet().firstOrNull { it.key.toInt() == code.toIntOrNull() }?.value?.asString

private fun StubServer.setPlace(u: User, cityId: Int?, ruralId: Int?) {
    if ((cityId == null) == (ruralId == null)) fail("Укажите населённый пункт")
    if (cityId != null && city(cityId) == null) fail("Город не найден")
    if (ruralId != null && localities[ruralId] == null) fail("Населённый пункт не найден")
    u.cityId = cityId
    u.ruralId = ruralId
}

private fun StubServer.profileJson(u: User) = mapOf(
    "user_profile" to mapOf(
        "birthdate" to u.birthdate?.toString(),
        "gender" to u.gender,
        "city" to city(u.cityId)?.let { mapOf("id" to it.i("id").toString(), "name" to it.s("name")) },
        "rural_locality" to u.ruralId?.let { localities[it] }?.let { mapOf("id" to it.id.toString(), "name" to it.name) },
        "user" to userJson(u),
    ),
    "constants" to data["constants"],
)

internal fun StubServer.questionnairePercent(u: User): Int {
    val blocks = data.objs("questionnaire_blocks")
    return if (blocks.isEmpty()) 100 else blocks.sumOf { u.blocks[it.s("slug")] ?: 0 } / blocks.size
}

private fun StubServer.progressJson(u: User) = mapOf(
    "questionnaire_progress" to mapOf(
        "completion_percent" to questionnairePercent(u),
        "was_completed_once" to u.questionnaireDone,
        "questionnaire_blocks" to data.objs("questionnaire_blocks").map {
            mapOf("completion_percent" to (u.blocks[it.s("slug")] ?: 0)) + it.fields()
        },
    ),
)

internal fun StubServer.accountRoutes() {
    api("POST", "users/register", auth = false) { c ->
        val email = c.p("email").orEmpty().trim()
        if (c.p("name").isNullOrBlank() || c.p("surname").isNullOrBlank()) fail("Укажите имя и фамилию")
        if (!EMAIL.matches(email)) fail("Некорректный email", field = "email", detail = "email указан неверно")
        if (userByEmail(email) != null)
            fail("Email уже используется", field = "email", detail = "пользователь с таким email уже зарегистрирован")
        checkPassword(c.p("password"), c.p("password_confirmation"))
        if (c.p("tos_agreement") != "true") fail("Необходимо принять условия пользовательского соглашения")
        val u = User(nextId(), email, c.p("name")!!.trim(), c.p("surname")!!.trim(), hash(c.p("password")!!))
        users[u.id] = u
        data.objs("interviews").forEach { userInterviews += UserInterview(nextId(), u.id, it, Instant.now()) }
        sendToken(u, "email_confirmations")
        mapOf("user" to userJson(u))
    }
    api("POST", "sessions/password_login", auth = false) { c ->
        val u = userByEmail(c.p("email"))?.takeIf { it.password == hash(c.p("password").orEmpty()) }
            ?: fail("Неверный email или пароль")
        openSession(c, u)
    }
    api("POST", "sessions/pin_login", auth = false) { c ->
        val d = devices[c.p("identifier").orEmpty()]?.takeIf { it.pin == hash(c.p("pin").orEmpty()) }
        val u = d?.let { users[it.userId] }?.takeIf { !it.deleted } ?: fail("Неверный PIN-код")
        openSession(c, u)
    }
    api("DELETE", "sessions") { c ->
        sessions.remove(c.session.id)
        mapOf("current_session" to null)
    }
    api("POST", "devices") { c ->
        val id = c.p("identifier").orEmpty()
        if (id.isBlank()) fail("Не указан идентификатор устройства")
        if (!Regex("\\d{4}").matches(c.p("pin").orEmpty())) fail("PIN-код должен состоять из 4 цифр")
        devices[id] = Device(c.user.id, hash(c.p("pin")!!))
        null
    }
    api("DELETE", "devices/([^/]+)") { c ->
        val id = c.groups[0]
        if (devices[id]?.userId != c.user.id) fail("Устройство не найдено", 404)
        devices.remove(id)
        null
    }
    api("POST", "email_confirmations") { c ->
        if (c.user.emailConfirmed) fail("Email уже подтверждён")
        sendToken(c.user, "email_confirmations")
        null
    }
    api("POST", "email_confirmations/([^/]+)/confirm_email", auth = false) { c ->
        val u = useToken(c.groups[0], "email_confirmations")
        u.emailConfirmed = true
        openSession(c, u)
    }
    api("POST", "password_reset_tokens", auth = false) { c ->
        val u = userByEmail(c.p("email"))
            ?: fail("Пользователь не найден", field = "email", detail = "пользователь с таким email не найден")
        sendToken(u, "reset_password")
        null
    }
    api("POST", "users/reset_password", auth = false) { c ->
        checkPassword(c.p("password"), c.p("password_confirmation"))
        useToken(c.p("password_reset_token_id").orEmpty(), "reset_password").password = hash(c.p("password")!!)
        null
    }
    api("POST", "users/update_password") { c ->
        if (c.user.password != hash(c.p("old_password").orEmpty())) fail("Неверный текущий пароль")
        checkPassword(c.p("password"), c.p("password_confirmation"))
        c.user.password = hash(c.p("password")!!)
        null
    }
    api("POST", "users/complete_registration") { c ->
        val j = c.json
        val u = c.user
        val constants = data.getAsJsonObject("constants")
        fun ids(list: String) = constants.objs(list).map { it.s("id") }
        val name = j.strOrNull("name").orEmpty().trim()
        val surname = j.strOrNull("surname").orEmpty().trim()
        if (name.isEmpty() || surname.isEmpty()) fail("Укажите имя и фамилию")
        if (j.strOrNull("gender") !in ids("genders")) fail("Укажите пол")
        val birthdate = parseBirthdate(j.strOrNull("birthdate"))
        if (j.strOrNull("preferred_interview_completion_time") !in ids("interview_completion_times"))
            fail("Укажите удобную длительность опроса")
        val topics = j.getAsJsonArray("preferred_interview_topics")?.map { it.asString }.orEmpty()
        if (!ids("interview_topics").containsAll(topics)) fail("Неизвестная тема опросов")
        setPlace(u, j.intOrNull("city_id"), j.intOrNull("rural_locality_id"))
        u.name = name
        u.surname = surname
        u.gender = j.strOrNull("gender")
        u.birthdate = birthdate
        u.preferredTime = j.strOrNull("preferred_interview_completion_time")
        u.preferredTopics = topics
        u.registrationCompleted = true
        currentSession(u, c.session)
    }
    api("DELETE", "users/delete") { c ->
        c.user.deleted = true
        sessions.values.removeIf { it.userId == c.user.id }
        devices.values.removeIf { it.userId == c.user.id }
        null
    }
    api("POST", "users/switch_push_enabled") { c ->
        c.user.pushEnabled = c.p("push_enabled") == "true"
        currentSession(c.user, c.session)
    }
    api("POST", "users/set_push_token") { c ->
        if (c.p("fcm_token").isNullOrBlank()) fail("Не указан токен")
        c.user.pushToken = c.p("fcm_token")
        c.user.pushSystem = c.p("push_system")
        null
    }
    // Once a session, while the questionnaire is incomplete: "invite" at 0 %, "reminder" above it.
    api("GET", "users/spec_banner") { c ->
        val percent = questionnairePercent(c.user)
        val type = when {
            !c.user.registrationCompleted || c.session.bannerShown || percent >= 100 -> ""
            percent == 0 -> "invite"
            else -> "reminder"
        }
        if (type.isNotEmpty()) c.session.bannerShown = true
        mapOf("banner_type" to type)
    }
    api("GET", "user_profile") { c -> profileJson(c.user) }
    api("PUT", "user_profile") { c ->
        val birthdate = parseBirthdate(c.json.strOrNull("birthdate"))
        setPlace(c.user, c.json.intOrNull("city_id"), c.json.intOrNull("rural_locality_id"))
        c.user.birthdate = birthdate
        profileJson(c.user)
    }
    api("GET", "questionnaire_progress") { c -> progressJson(c.user) }
    // The questionnaire web app's part: it is the only way progress changes.
    route("POST", "/panel/questionnaire_blocks/([^/]+)/progress") { c ->
        val slug = c.groups[0]
        if (data.objs("questionnaire_blocks").none { it.s("slug") == slug }) fail("Блок анкеты не найден", 404)
        val percent = c.int("percent")
        if (percent !in 0..100) fail("Процент заполнения должен быть от 0 до 100")
        c.user.blocks[slug] = percent
        if (questionnairePercent(c.user) == 100) c.user.questionnaireDone = true
        progressJson(c.user)
    }
    api("GET", "settings/dadata") { mapOf("api_token" to data.s("dadata_token")) }
    route("POST", "/suggestions/api/4_1/rs/suggest/address", auth = false) { c ->
        if (c.header("Authorization") != "Token ${data.s("dadata_token")}") fail("Неверный токен", 403)
        val query = c.json.strOrNull("query").orEmpty().trim()
        val places = data.objs("cities") + data.objs("localities")
        mapOf("suggestions" to places.filter { query.isNotEmpty() && it.s("name").contains(query, ignoreCase = true) }
            .take(c.json.intOrNull("count") ?: 10)
            .map {
                val code = it.s("region_code")
                mapOf(
                    "value" to "${regionName(code)}, ${it.s("name")}",
                    "data" to mapOf("settlement" to it.s("name"), "region_kladr_id" to code.padStart(2, '0') + "00000000000"),
                )
            })
    }
    api("POST", "cities/search") { c ->
        val name = c.p("name").orEmpty().trim()
        val found = data.objs("cities").filter { it.s("name").contains(name, ignoreCase = true) }
            .sortedBy { !it.s("name").startsWith(name, ignoreCase = true) }
        paged(c, found, "cities") { mapOf("id" to it.i("id"), "name" to it.s("name")) }
    }
    api("POST", "rural_localities") { c ->
        val code = c.p("region_code").orEmpty().trim()
        val name = c.p("name").orEmpty().trim()
        val region = regionName(code) ?: fail("Регион не найден")
        if (name.isEmpty()) fail("Укажите название населённого пункта")
        val l = localities.values.firstOrNull { it.regionCode.toInt() == code.toInt() && it.name.equals(name, ignoreCase = true) }
            ?: Locality(nextId(), name, code, region).also { localities[it.id] = it }
        mapOf("rural_locality" to mapOf("id" to l.id, "name" to l.name, "region_code" to l.regionCode, "region_name" to l.regionName))
    }
}
