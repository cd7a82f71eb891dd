/*
 * Shows the user's level and draws a progress bar whose fill and marker follow the level percent
 * held in MyGradeViewModel. initView creates the view model, requests the level with a loading
 * dialog, and reruns updateProgress whenever bindUserInfo changes. initData runs it once more
 * after layout, because it measures view widths. updateProgress picks one of three layouts by
 * setting three LiveData flags, then resizes the fill bar and moves the marker through
 * ConstraintLayout params.
 */
package live.kotlin.code.activity

import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R
import com.live.fox.databinding.ActivityMyGradeBinding
import com.live.fox.utils.ScreenUtils
import com.live.fox.utils.StatusBarUtils
import com.live.fox.utils.dp2px
import app.AppContextHolder
import live.kotlin.code.base.BaseActivity
import live.kotlin.code.viewmodel.MyGradeViewModel

class MyGradeActivity : BaseActivity<ActivityMyGradeBinding>(R.layout.activity_my_grade) {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    lateinit var mViewModel: MyGradeViewModel

    override fun initData() {
        // Posting waits until ivProgressBg has been measured; called directly, its width could
        // still be zero.
        binding.ivProgressBg.post { updateProgress() }
    }

    override fun initView() {
        StatusBarUtils.setup(this)

        ScreenUtils.setStatusBarMode(this, true)
        ScreenUtils.setNavigationBarMode(this, true)
        mViewModel = ofScopeActivity(MyGradeViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        mViewModel.myLevel(isShowDialog = true)
        mViewModel.bindUserInfo.observe(this) {
            updateProgress()
        }
        val title = intent.getStringExtra("title")
        // A title from the intent wins; otherwise the string resource is used, or an empty string
        // when no app context is held.
        binding.tvTitle.text = title ?: AppContextHolder.getContext()?.getString(com.live.bw.R.string.my_grade).orEmpty()
        binding.btnTest.setOnClickListener { updateProgress() }
    }

    fun updateProgress() {
        val allW = binding.ivProgressBg.width.toDouble()
        val myLevel = mViewModel.bindUserInfo.value
        // A missing level or percent counts as 0; percent is on a 0–100 scale.
        val percentActual = if (myLevel?.percent != null) myLevel.percent else 0.0
        // At max level the bar is full whatever percent says.
        val percent = if (myLevel != null && myLevel.isMaxLevel) 100.0 else percentActual
        val percentFloat = (percent / 100)
        val smallW = binding.ivSamllPro.width
        val bigProW = binding.ivBigPro.width
        val actW = percentFloat * allW
        when {
            // Example: allW 600 and percent 5 give actW 30; with an 80 px small marker, 30 <= 40,
            // so only the small marker shows and the fill is hidden.
            actW <= (smallW / 2) -> {
                mViewModel.bindForProgessShow.setValue(false)
                mViewModel.bindSmallProShow.setValue(true)
                mViewModel.bindBigProShow.setValue(false)
            }
            // Past half the small marker but within half the big one, the small marker rides the
            // fill's end.
            actW <= (bigProW / 2) -> {
                mViewModel.bindForProgessShow.setValue(true)
                mViewModel.bindSmallProShow.setValue(true)
                mViewModel.bindBigProShow.setValue(false)
                val params = binding.progressBefore.layoutParams as ConstraintLayout.LayoutParams
                // The fill ends at the marker's left edge plus 5 dp so it tucks under it: actW 60
                // and smallW 80 give 20 px plus 5 dp.
                params.width = ((actW - smallW / 2) + 5.dp2px()).toInt()
                binding.progressBefore.layoutParams = params

                val params2 = binding.ivSamllPro.layoutParams as ConstraintLayout.LayoutParams
                // This centres the marker on the fill's end: 60 − 40 = 20 px from the start.
                params2.marginStart = ((allW * percentFloat) - smallW / 2).toInt()
                binding.ivSamllPro.layoutParams = params2
            }
            else -> {
                mViewModel.bindForProgessShow.setValue(true)
                mViewModel.bindSmallProShow.setValue(false)
                mViewModel.bindBigProShow.setValue(true)
                val params = binding.progressBefore.layoutParams as ConstraintLayout.LayoutParams
                params.width = ((actW - bigProW / 2) + 5.dp2px()).toInt()
                binding.progressBefore.layoutParams = params

                val params2 = binding.ivBigPro.layoutParams as ConstraintLayout.LayoutParams
                params2.marginStart = ((allW * percentFloat) - bigProW / 2).toInt()
                binding.ivBigPro.layoutParams = params2
            }
        }
    }
}
