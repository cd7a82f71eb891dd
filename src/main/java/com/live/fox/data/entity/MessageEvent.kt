package com.live.fox.data.entity

/** A message posted on EventBus: its type (90 a private letter) and its text. */
data class MessageEvent(val type: Int, val message: String = "")
