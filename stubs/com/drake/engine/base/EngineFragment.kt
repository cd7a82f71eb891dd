// Stand-in for the Engine library (com.drake.engine.base.EngineFragment): a data-binding fragment
// base that binds its view, then runs initView() and initData().
package com.drake.engine.base

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class EngineFragment<B : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int = 0,
) : Fragment(contentLayoutId), View.OnClickListener {

    lateinit var binding: B

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as? Application)?.let { EngineApp.app = it }
    }

    /** The view comes from the layout id given to the constructor; it is bound to the view's lifecycle. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind<B>(view)
            ?: throw IllegalStateException("The layout of ${javaClass.simpleName} is not a data-binding layout")
        binding.setLifecycleOwner(viewLifecycleOwner)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    override fun onClick(v: View) {
    }

    /** Hook for showing a loading view; the app's bases draw their own. */
    open fun showLoading(message: String) {
    }

    /** Hook for hiding the loading view shown by [showLoading]. */
    open fun dismissLoading() {
    }
}
