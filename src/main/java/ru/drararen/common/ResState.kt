package ru.drararen.common

// Статусы ответа
sealed class ResState {

    // Успешный вызов
    object Success : ResState()

    // Серверная ошибка или сетевая ошибка
    class Error(val message: String) : ResState()

    // Пользователь выкинут из ЛК
    object Unauthorized : ResState()

}
