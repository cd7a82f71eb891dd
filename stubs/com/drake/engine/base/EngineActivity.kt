// Stand-in for the Engine library (com.drake.engine.base.EngineActivity): a data-binding activity
// base that inflates its layout, binds it, then runs initView() and initData().
package com.drake.engine.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class EngineActivity<B : ViewDataBinding>(
    @LayoutRes private val contentLayoutId: Int = 0,
) : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: B

    /** The inflated layout (the binding's root). */
    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EngineApp.app = application
        if (contentLayoutId != 0) {
            setContentView(contentLayoutId)
        }
    }

    /** Inflates the layout, binds it to this activity's lifecycle, then initialises the page. */
    override fun setContentView(@LayoutRes layoutResID: Int) {
        rootView = layoutInflater.inflate(layoutResID, null, false)
        setContentView(rootView)
        binding = DataBindingUtil.bind<B>(rootView)
            ?: throw IllegalStateException("Layout ${resources.getResourceEntryName(layoutResID)} is not a data-binding layout")
        binding.setLifecycleOwner(this)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    override fun onClick(v: View) {
    }

    fun requireActivity(): AppCompatActivity = this

    /** Hook for showing a loading view; the app's bases draw their own. */
    open fun showLoading(message: String) {
    }

    /** Hook for hiding the loading view shown by [showLoading]. */
    open fun dismissLoading() {
    }
}
