package com.live.fox.data.entity.xusdt

/**
 * One tab of the main screen's tab bar: code names the page (home, live, game, my, activity).
 * systemConfigTagList holds the parts of the page the config turns on, each a TabBean of its own
 * (tagNameShow: the label it gives the part, else the page's own).
 */
data class TabBean(
    val code: String,
    val tagName: String,
    val tagNameShow: String? = null,
    val systemConfigTagList: List<TabBean> = emptyList(),
)
