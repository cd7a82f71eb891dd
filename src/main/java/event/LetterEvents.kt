package event

import live.kotlin.code.entity.UserLetterInfo

/** A letter came or went in the open chat: the conversation's row shows it as its latest. */
data class NewLetterEvent(val content: String?, val timestamp: Long?)

/** A conversation was erased from its chat: its row leaves the private-letter list. */
data class UserLetterUpdateEvent(val info: UserLetterInfo)
