/*
 * @JvmField makes flMain, layoutOpenLive and llTab plain fields for Java callers. The abstract
 * viewModel property gets its storage and a rebinding setter from MainActivityNewBindingImpl.
 */
package com.live.fox.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import live.kotlin.code.viewmodel.MainViewModel

/** Base binding for main_activity_new: the page frame, the tab bar and the "go live" button. */
abstract class MainActivityNewBinding(
    bindingComponent: Any?, root: View, localFieldCount: Int,
    @JvmField val flMain: FrameLayout,
    @JvmField val layoutOpenLive: TextView,
    @JvmField val llTab: LinearLayout,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {
    abstract var viewModel: MainViewModel?
}
