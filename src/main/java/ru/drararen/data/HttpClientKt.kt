@file:JvmName("HttpClientKt")

package ru.drararen.data

// базовый адрес сервера
internal val BASE_URL get() = System.getProperty("ru.drararen.api_url", "https://service.example/account/v1/")
// таймаут ожидания соединения
internal const val MAX_CONNECTION_TIMEOUT = 60L
// таймаут ожидания чтения ответа
internal const val MAX_READ_TIMEOUT = 60L
// таймаут ожидания записи запроса
internal const val MAX_WRITE_TIMEOUT = 60L
