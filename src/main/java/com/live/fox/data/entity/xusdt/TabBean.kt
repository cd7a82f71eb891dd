package com.live.fox.data.entity.xusdt

/** One tab of the main screen's tab bar: code names the page (home, live, game, my, activity). */
data class TabBean(val code: String, val tagName: String)
