// Part of the stand-in for the app's backend (see StubServer.kt): balance from credited entries less payouts, fees,
// cards (added by the card page's success callback), payout phones, the charitable foundation and payouts that settle
// within the app's polling.
package ru.drararen.stub

import java.time.Duration
import java.time.Instant

private fun StubServer.rules() = data.getAsJsonObject("payouts")

/** in_process until the configured number of status polls or seconds has passed; the configured targets are rejected. */
private fun StubServer.settle(p: Payout): Payout {
    val r = rules()
    if (p.state == "in_process" &&
        (p.polls >= r.i("settle_after_polls") || Duration.between(p.created, Instant.now()).seconds >= r.i("settle_after_seconds"))
    ) p.state = if (r.getAsJsonArray("reject_targets").any { it.asString == p.target }) "rejected" else "completed"
    return p
}

private fun StubServer.payoutsOf(u: User) = payouts.filter { it.userId == u.id }.map { settle(it) }
private fun StubServer.entriesOf(u: User) = entries.filter { it.userId == u.id }

/** Rejected payouts return their money. */
private fun StubServer.balance(u: User) =
    entriesOf(u).sumOf { it.amount } - payoutsOf(u).filter { it.state != "rejected" }.sumOf { it.amount }

private fun round2(x: Double) = Math.round(x * 100) / 100.0

private fun StubServer.fee(method: String, amount: Int): Double {
    val f = rules().getAsJsonObject("fees").getAsJsonObject(method)
    return if (amount <= 0) 0.0 else round2(maxOf(f.d("min"), amount * f.d("percent") / 100))
}

private fun feeJson(amount: Int, fee: Double) =
    mapOf("amount" to amount.toDouble(), "fee" to fee, "amount_without_fee" to maxOf(0.0, round2(amount - fee)))

private fun payoutJson(p: Payout) = mapOf(
    "id" to p.id, "amount" to p.amount, "fee" to p.fee, "amount_without_fee" to maxOf(0.0, round2(p.amount - p.fee)),
    "type" to p.type, "state" to p.state, "created_at" to ts(p.created), "payout_target" to p.target,
)

// The payout screens match these texts with the app's strings card_payout_server_min/max_amount_error_flag.
private fun StubServer.checkAmount(u: User, amount: Int, min: Int) {
    if (amount < min) fail("Сумма меньше минимальной: $min руб.", field = "amount")
    if (amount > balance(u)) fail("Сумма больше доступной для вывода", field = "amount")
}

private fun StubServer.pay(c: Call, type: String, amount: Int, target: String): Map<String, Any?> {
    val p = Payout(nextId(), c.user.id, type, amount.toDouble(), if (type == "charity") 0.0 else fee(type, amount), target, Instant.now())
    if (type == "charity") p.state = "completed"
    payouts += p
    return mapOf("payout" to payoutJson(p))
}

internal fun StubServer.walletRoutes() {
    api("GET", "user_balance_entries/balance") { c ->
        val paid = payoutsOf(c.user).filter { it.state != "rejected" }
        mapOf("balance" to mapOf(
            "amount" to balance(c.user),
            "charity_amount" to paid.filter { it.type == "charity" }.sumOf { it.amount },
            "payouts_amount" to paid.filter { it.type != "charity" }.sumOf { it.amount },
        ))
    }
    api("POST", "user_balance_entries/search") { c ->
        val list = entriesOf(c.user).sortedByDescending { it.id }
        paged(c, list, "user_balance_entries") {
            mapOf("id" to it.id, "amount" to it.amount, "description" to it.description, "created_at" to ts(it.created))
        }.apply { put("total_amount", list.sumOf { it.amount }) }
    }
    api("POST", "payouts/search") { c ->
        val list = payoutsOf(c.user).sortedByDescending { it.id }
        paged(c, list, "payouts", ::payoutJson).apply { put("total_amount", list.filter { it.state != "rejected" }.sumOf { it.amount }) }
    }
    api("GET", "payouts/(\\d+)") { c ->
        val p = payouts.firstOrNull { it.id == c.groups[0].toInt() && it.userId == c.user.id } ?: fail("Выплата не найдена", 404)
        p.polls++
        mapOf("payout" to payoutJson(settle(p)))
    }
    api("GET", "cards") { c ->
        mapOf("cards" to cards.filter { it.userId == c.user.id }.map { mapOf("id" to it.id, "panmask" to it.panmask, "emitter" to it.emitter) })
    }
    api("GET", "payout_phones") { c ->
        mapOf("payout_phones" to phones.filter { it.userId == c.user.id }.map { mapOf("id" to it.id, "number" to it.number) })
    }
    api("GET", "charitable_foundation") {
        val f = data.getAsJsonObject("charitable_foundation")
        mapOf("charitable_foundation" to f.fields("image").apply { put("image", mapOf("id" to f.i("id"), "url" to "$base/images/${f.s("image")}")) })
    }
    api("POST", "payouts/phone/fee") { c -> c.int("amount").let { feeJson(it, fee("phone", it)) } }
    api("POST", "payouts/card/fee") { c -> c.int("amount").let { feeJson(it, fee("card", it)) } }
    api("POST", "payouts/charity") { c ->
        val amount = c.int("amount")
        checkAmount(c.user, amount, 1)
        pay(c, "charity", amount, data.getAsJsonObject("charitable_foundation").s("title"))
    }
    api("POST", "payouts/card") { c ->
        val card = cards.firstOrNull { it.id == c.p("card_id")?.toIntOrNull() && it.userId == c.user.id } ?: fail("Карта не найдена")
        val amount = c.int("amount")
        checkAmount(c.user, amount, rules().i("min_amount"))
        pay(c, "card", amount, card.panmask)
    }
    api("POST", "payouts/phone") { c ->
        val phone = c.p("phone").orEmpty()
        if (!Regex("\\+7\\d{10}").matches(phone)) fail("Неверный номер телефона")
        val amount = c.int("amount")
        checkAmount(c.user, amount, rules().i("min_amount"))
        if (phones.none { it.userId == c.user.id && it.number == phone }) phones += Phone(nextId(), c.user.id, phone)
        pay(c, "phone", amount, phone)
    }
    // The card page's success callback (url_success of the card form): no cookie, only user_id.
    route("GET", "/external/v1/yookassa/add_card", auth = false) { c ->
        val u = c.p("user_id")?.toIntOrNull()?.let { users[it] }?.takeIf { !it.deleted } ?: fail("Пользователь не найден", 404)
        if (c.p("identificationStatus") != "success") return@route html("<h1>Карта не привязана</h1>")
        val templates = data.objs("cards")
        val t = templates[cards.count { it.userId == u.id } % templates.size]
        cards += Card(nextId(), u.id, t.s("panmask"), t.s("emitter"))
        html("<h1>Карта привязана</h1>")
    }
}
