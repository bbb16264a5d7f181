package ru.drararen.common

/**
 * data defaults to null, so even a Success result may carry no data.
 */
class Res<out T>(
    // Статус ответа на запрос
    val state: ResState,
    // Результат ответа на запрос
    val data: T? = null,
)
