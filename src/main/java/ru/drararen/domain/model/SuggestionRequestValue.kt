package ru.drararen.domain.model

/**
 * Sent as {"value": …}.
 */
class SuggestionRequestValue(val value: String)
