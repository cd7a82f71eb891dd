// Stand-in for the XPopup library (com.lxj.xpopup): the states of a popup.
package com.lxj.xpopup.enums

/**
 * XPopup also has Showing and Dismissing.
 */
enum class PopupStatus { Show, Dismiss }
