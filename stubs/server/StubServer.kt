// A stand-in for the app's backend, which can't be had here: a small in-memory HTTP server (JDK HttpServer + Gson)
// that answers every call of data/Api.kt, the address suggestions and the web pages the app opens, each answer
// computed from its state and rules. Catalogue data comes from /stub-data.json on the class path.
// This file: start/stop, routing, request parsing, sessions, errors, the shared state and JSON helpers.
package ru.drararen.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executors

/** A mail the backend would send: a confirmation or password-reset link ending in its token. */
data class Mail(val to: String, val link: String)

class StubServer private constructor() {

    companion object {
        /** Binds 127.0.0.1 on a free port and points the app's settings at it. */
        fun start(): StubServer = StubServer().also {
            // Started from a daemon thread, so the server's dispatcher thread is a daemon too and never keeps the JVM up.
            Thread { it.http.start() }.apply { isDaemon = true; start(); join() }
            System.setProperty("ru.drararen.api_url", it.apiUrl)
            System.setProperty("ru.drararen.suggestion_url", it.suggestionUrl)
        }
    }

    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
        executor = this@StubServer.executor
        createContext("/") { handle(it) }
    }

    val port: Int get() = http.address.port
    val base: String get() = "http://127.0.0.1:$port"
    val apiUrl: String get() = "$base/account/v1/"
    val suggestionUrl: String get() = "$base/suggestions/api/4_1/rs/suggest/address"

    private val mailList = mutableListOf<Mail>()
    val mails: List<Mail> get() = synchronized(this) { mailList.toList() }
    fun lastLink(email: String): String? = mails.lastOrNull { it.to.equals(email, ignoreCase = true) }?.link

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    // ---- state ----
    internal val data: JsonObject = JsonParser.parseString(
        StubServer::class.java.getResource("/stub-data.json")!!.readText()
    ).asJsonObject
    internal val startedAt: Instant = Instant.now()
    private var lastId = 0
    internal fun nextId() = ++lastId
    internal val users = mutableMapOf<Int, User>()
    internal val sessions = mutableMapOf<String, Session>()
    internal val devices = mutableMapOf<String, Device>()
    internal val tokens = mutableMapOf<String, Token>()
    internal val localities = mutableMapOf<Int, Locality>()
    internal val userInterviews = mutableListOf<UserInterview>()
    internal val quizAnswers = mutableMapOf<Triple<Int, Int, Int>, Int>()
    internal val entries = mutableListOf<Entry>()
    internal val screenouts = mutableListOf<Screenout>()
    internal val cards = mutableListOf<Card>()
    internal val phones = mutableListOf<Phone>()
    internal val payouts = mutableListOf<Payout>()
    internal val feedbacks = mutableListOf<Triple<Int, String, String>>()

    internal fun mail(to: String, link: String) { mailList += Mail(to, link) }

    // ---- routing ----
    private class Route(val method: String, val path: Regex, val auth: Boolean, val handle: (Call) -> Any?)
    private val routes = mutableListOf<Route>()
    internal fun route(method: String, path: String, auth: Boolean = true, handle: (Call) -> Any?) {
        routes += Route(method, Regex(path), auth, handle)
    }
    internal fun api(method: String, path: String, auth: Boolean = true, handle: (Call) -> Any?) =
        route(method, "/account/v1/$path", auth, handle)

    init {
        accountRoutes()
        contentRoutes()
        interviewRoutes()
        walletRoutes()
    }

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    private fun handle(ex: HttpExchange) {
        val c = Call(ex)
        var code = 200
        var type: String? = "application/json; charset=utf-8"
        var body: ByteArray? = null
        try {
            val path = ex.requestURI.rawPath
            val matching = routes.filter { it.path.matches(path) }
            val r = matching.firstOrNull { it.method == ex.requestMethod }
                ?: fail("Не найдено", if (matching.isEmpty()) 404 else 405)
            c.groups = r.path.matchEntire(path)!!.groupValues.drop(1)
            val result = synchronized(this) {
                if (r.auth) authorize(c)
                r.handle(c)
            }
            when (result) {
                null -> { code = 204; type = null }
                is Page -> { body = result.bytes; type = result.type }
                else -> body = gson.toJson(result).toByteArray()
            }
        } catch (e: ApiError) {
            code = e.code
            body = gson.toJson(mapOf("error" to mapOf("message" to e.message, "type" to errorType(e.code), "details" to e.details))).toByteArray()
        } catch (e: Exception) {
            code = 500
            body = gson.toJson(mapOf("error" to mapOf("message" to "Внутренняя ошибка: $e", "type" to "server_error", "details" to emptyMap<String, Any>()))).toByteArray()
        }
        c.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        type?.let { ex.responseHeaders.set("Content-Type", it) }
        // One exchange a connection: on kept-alive connections the app's client at times waited for ever on a body.
        ex.responseHeaders.set("Connection", "close")
        val bytes = body
        if (bytes == null) ex.sendResponseHeaders(code, -1) else {
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
        ex.close()
    }

    private fun errorType(code: Int) = when (code) {
        401 -> "unauthorized"; 403 -> "forbidden"; 404 -> "not_found"; 422 -> "validation_error"; else -> "bad_request"
    }

    // ---- sessions: cookie value -> user; set only by password_login, pin_login and confirm_email ----
    private fun authorize(c: Call) {
        val s = c.cookie?.let { sessions[it] }?.takeIf { it.expires.isAfter(Instant.now()) }
        val u = s?.let { users[it.userId] }?.takeIf { !it.deleted } ?: fail("Требуется вход в аккаунт", 401)
        c.session = s
        c.user = u
    }

    internal fun openSession(c: Call, u: User): Any {
        val s = Session(UUID.randomUUID().toString().replace("-", ""), u.id, Instant.now().plus(Duration.ofDays(30)))
        sessions[s.id] = s
        c.headers += "Set-Cookie" to "$COOKIE=${s.id}; Path=/; HttpOnly"
        return currentSession(u, s)
    }

    internal fun currentSession(u: User, s: Session) =
        mapOf("current_session" to mapOf("user" to userJson(u), "expires_at" to ts(s.expires)))

    internal fun userJson(u: User) = mapOf(
        "id" to u.id, "email" to u.email, "name" to u.name, "surname" to u.surname,
        "registration_completed" to u.registrationCompleted, "email_confirmed" to u.emailConfirmed,
        "welcome_interview_completed" to (u.welcomeCompletedAt != null), "push_enabled" to u.pushEnabled,
    )

    /** One page of a list: 1-based, total_pages 0 when empty, [] past the end, current_page as requested. */
    internal fun <T> paged(c: Call, items: List<T>, key: String, map: (T) -> Any?): MutableMap<String, Any?> {
        val page = c.p("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val limit = c.p("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val total = (items.size + limit - 1) / limit
        return linkedMapOf(
            key to items.drop((page - 1) * limit).take(limit).map(map),
            "pagination" to mapOf(
                "current_page" to page, "next_page" to (page + 1).takeIf { it <= total },
                "prev_page" to (page - 1).takeIf { it in 1..total }, "total_pages" to total, "limit" to limit,
            ),
        )
    }
}

internal const val COOKIE = "_stub_session"
internal const val WEB = "https://survey-app.example"

internal class User(val id: Int, var email: String, var name: String, var surname: String, var password: String) {
    var registrationCompleted = false
    var emailConfirmed = false
    var pushEnabled = true
    var pushToken: String? = null
    var pushSystem: String? = null
    var deleted = false
    var birthdate: java.time.LocalDate? = null
    var gender: String? = null
    var cityId: Int? = null
    var ruralId: Int? = null
    var preferredTime: String? = null
    var preferredTopics: List<String> = emptyList()
    val created: Instant = Instant.now()
    var welcomeCompletedAt: Instant? = null
    val blocks = mutableMapOf<String, Int>()
    var questionnaireDone = false
    val readNotifications = mutableSetOf<Int>()
}

internal class Session(val id: String, val userId: Int, val expires: Instant) { var bannerShown = false }
internal class Device(val userId: Int, val pin: String)
internal class Token(val userId: Int, val kind: String, val created: Instant) { var used = false }
internal class Locality(val id: Int, val name: String, val regionCode: String, val regionName: String)
internal class UserInterview(val id: Int, val userId: Int, val iv: JsonObject, val created: Instant) {
    var state = "new"
    var completedAt: Instant? = null
    var remindAt: Instant? = null
}
internal class Entry(val id: Int, val userId: Int, val amount: Double, val description: String, val created: Instant)
internal class Screenout(val id: Int, val userId: Int, val title: String, val amount: Double) { var read = false }
internal class Card(val id: Int, val userId: Int, val panmask: String, val emitter: String)
internal class Phone(val id: Int, val userId: Int, val number: String)
internal class Payout(
    val id: Int, val userId: Int, val type: String, val amount: Double, val fee: Double, val target: String, val created: Instant,
) {
    var state = "in_process"
    var polls = 0
}

/** A non-JSON answer: an HTML page or an image. */
internal class Page(val bytes: ByteArray, val type: String)
internal fun html(body: String) =
    Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>$body</body></html>".toByteArray(), "text/html; charset=utf-8")

internal class ApiError(val code: Int, message: String, val details: Map<String, List<String>>) : RuntimeException(message)

/** Error in the shape the app parses: {"error":{"message","type","details":{field:[detail]}}}. */
internal fun fail(message: String, code: Int = 422, field: String? = null, detail: String = message): Nothing =
    throw ApiError(code, message, if (field == null) emptyMap() else mapOf(field to listOf(detail)))

internal class Call(val ex: HttpExchange) {
    var groups: List<String> = emptyList()
    lateinit var session: Session
    lateinit var user: User
    val headers = mutableListOf<Pair<String, String>>()
    private val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
    private val isJson = ex.requestHeaders.getFirst("Content-Type").orEmpty().contains("json")
    private val params = parseForm(ex.requestURI.rawQuery) + (if (isJson) emptyMap() else parseForm(body))
    val json: JsonObject by lazy { runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() } }
    val cookie: String? = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }.map { it.trim() }
        .firstOrNull { it.startsWith("$COOKIE=") }?.substringAfter("=")

    fun p(name: String): String? = params[name]
    fun int(name: String): Int = p(name)?.trim()?.toIntOrNull() ?: fail("Некорректное значение поля $name")
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)

    private fun parseForm(s: String?) = s.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        decode(it.substringBefore("=")) to decode(it.substringAfter("=", ""))
    }
    private fun decode(s: String) = runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)
}

private val TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
internal fun ts(i: Instant?): String? = i?.let { TS.format(it.atOffset(ZoneOffset.UTC)) }
internal fun parseTs(s: String?): Instant? = runCatching { LocalDateTime.parse(s, TS).toInstant(ZoneOffset.UTC) }.getOrNull()
internal fun hash(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
internal fun newToken() = UUID.randomUUID().toString().replace("-", "")

internal fun JsonObject.s(n: String): String = get(n).asString
internal fun JsonObject.i(n: String): Int = get(n).asInt
internal fun JsonObject.d(n: String): Double = get(n).asDouble
internal fun JsonObject.objs(n: String): List<JsonObject> = getAsJsonArray(n).map { it.asJsonObject }
internal fun JsonObject.intOrNull(n: String): Int? = get(n)?.takeUnless { it.isJsonNull }?.asInt
internal fun JsonObject.strOrNull(n: String): String? = get(n)?.takeUnless { it.isJsonNull }?.asString
/** The catalogue entry's own fields, passed through as the app reads them, minus the stub's own keys. */
internal fun JsonObject.fields(vararg skip: String): MutableMap<String, Any?> =
    entrySet().filter { it.key !in skip }.associateTo(LinkedHashMap()) { it.key to it.value }
