/*
 * Immutable user record holding identity, names, and flags for registration, email confirmation,
 * welcome interview and push notifications.
 */
package ru.drararen.domain.model

data class User(
	val id: Int,
	val email: String,
	val name: String,
	val surname: String,
	val registrationCompleted: Boolean,
	val emailConfirmed: Boolean,
	val welcomeInterviewCompleted: Boolean,
	val pushEnabled: Boolean
)
