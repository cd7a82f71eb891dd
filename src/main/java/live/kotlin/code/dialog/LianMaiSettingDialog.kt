/*
 * Presents the voice-type choice as a bottom sheet. The view model, made with this fragment as
 * owner, does the picking, and the fragment only closes when the model's dismiss flag turns true.
 */
package live.kotlin.code.dialog

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.live.fox.R
import com.live.fox.databinding.BottomLayoutLianmaiVoiceTypesBinding
import live.kotlin.code.base.ViewModelFactory
import live.kotlin.code.viewmodel.LianMaiSettingViewModel

/** The co-host voice-type sheet: its view model picks the type, and cancel or confirm closes it. */
class LianMaiSettingDialog :
    BaseBindingDialogFragment<BottomLayoutLianmaiVoiceTypesBinding>(R.layout.bottom_layout_lianmai_voice_types) {

    /**
     * Returning a BottomSheetDialog in the fragment's theme makes the dialog slide up from the
     * bottom.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = BottomSheetDialog(requireContext(), theme)

    override fun initView() {
        val vm = ViewModelProvider(this, ViewModelFactory(this)).get(LianMaiSettingViewModel::class.java)
        binding.viewModel = vm
        // Watched with the view's lifecycle, so the observer stops with the view; false leaves the
        // sheet open.
        vm.bindDialogDismiss.observe(viewLifecycleOwner) { if (it) dismiss() }
    }

    override fun initData() = binding.viewModel!!.initData()
}
