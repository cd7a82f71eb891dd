/*
 * Inflates the layout through DataBindingUtil without attaching it, keeps the binding, and calls
 * the subclass hooks once the view exists.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A data-binding dialog: its view is the binding of [layoutId], bound to the view's lifecycle,
 * then initView() and initData() run. The dialog is the click listener its layout hands clicks to.
 */
abstract class BaseBindingDialogFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
) : DialogFragment(), View.OnClickListener {

    /**
     * lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The view's lifecycle, not the fragment's, stops LiveData updates once the view is
        // destroyed, even while the dialog object lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can rely on views that are already set
        // up.
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    /**
     * Clicks do nothing unless a subclass overrides this.
     */
    override fun onClick(v: View) {
    }
}
