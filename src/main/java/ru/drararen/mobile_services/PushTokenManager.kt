/*
 * Contract for fetching the current push token and deleting it.
 */
package ru.drararen.mobile_services

interface PushTokenManager {

    suspend fun get(): String?

    suspend fun delete(): Boolean
}
