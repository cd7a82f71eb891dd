// Stand-in for the XPopup library (com.lxj.xpopup): a popup is a view laid over the activity's
// content while it shows.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupStatus

open class BasePopupView(context: Context) : FrameLayout(context) {

    var popupStatus: PopupStatus = PopupStatus.Dismiss
        private set

    open fun show(): BasePopupView {
        val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return this
        if (parent == null) content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Goes straight to Show; XPopup passes through Showing while its show animation runs.
        popupStatus = PopupStatus.Show
        return this
    }

    open fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        popupStatus = PopupStatus.Dismiss
    }
}
