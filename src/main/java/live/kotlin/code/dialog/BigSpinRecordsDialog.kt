/*
 * Hosts the big-spin records in a dialog fragment. The view model is made through ViewModelFactory
 * with this fragment as owner and bound to the layout, and initData then tells it to load.
 */
package live.kotlin.code.dialog

import androidx.lifecycle.ViewModelProvider
import base.BaseBindingDialogFragment
import com.live.fox.R
import com.live.fox.databinding.DialogBigSpinRecordsBinding
import live.kotlin.code.base.ViewModelFactory
import live.kotlin.code.viewmodel.BigSpinRecordsViewModel

/** The big-spin records: free-spin and coin-spin tabs, each a paged list that its view model loads. */
class BigSpinRecordsDialog :
    BaseBindingDialogFragment<DialogBigSpinRecordsBinding>(R.layout.dialog_big_spin_records) {

    override fun initView() {
        binding.viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(BigSpinRecordsViewModel::class.java)
    }

    /**
     * Depends on initView having set the view model first; otherwise !! throws.
     */
    override fun initData() = binding.viewModel!!.initdata()
}
