/*
 * Shows a bottom sheet with the bundled avatar drawables in a scrolling gallery, plus entries that
 * open the camera or the gallery through PictureSelector. initView wires GalleryLayoutManager and
 * PhotoAvatarAdapter over avatarIds, and onStart makes the window full width at the bottom of the
 * screen. Picked images reach the caller through resultCallback as a Uri and sourceType: the
 * camera answers through an OnResultCallbackListener, the gallery through resultLauncher and
 * onActivityResultCall, and onActivityResult reads the same kind of result. Each successful pick
 * invokes resultCallback, if set, and then dismisses the dialog.
 */
package live.kotlin.code.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import base.BaseBindingDialogFragment

import com.live.fox.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.databinding.DailogSelectPhotoBinding
import com.live.fox.utils.ImageCompressEngine
import com.live.fox.utils.ImageCropEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

import engine.PictureImageEngine
import config.BaseInfoHolder

import java.util.ArrayList

import kotlin.math.max

import live.kotlin.code.widget.recycerview.layoutmanagerwrapper.GalleryItemTransformer
import live.kotlin.code.widget.recycerview.layoutmanagerwrapper.GalleryLayoutManager

class SelectPhotoDialogFragment : BaseBindingDialogFragment<DailogSelectPhotoBinding>(R.layout.dailog_select_photo) {

    /**
     * Created in initView; reading it before then throws because it is lateinit.
     */
    private lateinit var adapter: PhotoAvatarAdapter
    /**
     * Sent as the second argument of resultCallback: 3 when the from_register argument is true,
     * otherwise -1.
     */
    private var sourceType = -1
    /**
     * Registered when the fragment is constructed, as the Activity Result API requires; the
     * gallery picker is launched through it and its result goes to onActivityResultCall.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResultCall(result)
        }

    override fun initData() {}

    override fun initView() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog)
        binding.v = this
        // A missing arguments bundle or an absent flag leaves -1.
        sourceType =
            if (arguments?.getBoolean("from_register", false) == true) 3 else -1

        val manager = GalleryLayoutManager()
        manager.itemTransformer = GalleryItemTransformer()
        val baseInfo: BaseInfo? = BaseInfoHolder.baseInfo
        // attach the gallery to the avatar list, starting at position 4
        val rvHead = binding.rvHead
        if (rvHead == null) {
            throw IllegalArgumentException("The attach RecycleView must not null!!")
        }
        manager.recyclerView = rvHead
        manager.initialPosition = max(0, 4)
        rvHead.layoutManager = manager
        manager.snapHelper.attach(rvHead)
        rvHead.addOnScrollListener(manager.innerScrollListener)
        binding.rvHead.layoutManager = manager
        // The adapter is built over the companion's avatarIds, eight drawable ids.
        adapter = PhotoAvatarAdapter(avatarIds)
        binding.rvHead.adapter = adapter
        // Tapping an avatar only scrolls the gallery to it; the tap sends nothing to
        // resultCallback.
        adapter.setOnItemClickListener { _, _, position ->
            binding.rvHead.smoothScrollToPosition(position)
        }
        manager.switchEffectEnabled = true
        // scroll the gallery once the avatars have been laid out
        Thread {
            // The delay grows with the item count: eight avatars give (8 + 1) * 100 = 900 ms
            // before the scroll to position 0 is posted; with no activity by then, nothing is
            // posted.
            Thread.sleep(((adapter.data.size + 1) * 100).toLong())
            activity?.runOnUiThread { binding.rvHead.smoothScrollToPosition(0) }
        }.start()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true) //外部点击取消
        // 设置宽度为屏宽, 靠近屏幕底部。
        val window = dialog?.window
        val lp = window?.attributes
        // The size changes take effect only when lp is assigned back to the window in the last
        // step.
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM) //可设置dialog的位置
        window?.setBackgroundDrawableResource(R.color.transparent) //消除边角
        window?.setWindowAnimations(R.style.ActionSheetDialogAnimation) //添加动画
        window?.attributes = lp
    }

    override fun onClick(v: View) {
        // tvPhotoAlbum opens the camera and tvPhotograph opens the gallery; only the gallery path
        // adds an image engine and a crop engine and returns through resultLauncher.
        if (v == binding.tvPhotoAlbum) {
            PictureSelector.create(this@SelectPhotoDialogFragment)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageCompressEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    // Only the first item is used, taking its compressed path when non-empty and
                    // otherwise its real path; an empty list leaves the dialog open.
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        result.getOrNull(0)?.also {
                            val path =
                                it.compressPath.takeIf { l -> l.isNullOrEmpty().not() } ?: it.realPath
                            // Parsing a plain file path gives a Uri with no scheme, and that is
                            // what the callback receives.
                            val uri = Uri.parse(path)
                            resultCallback?.invoke(uri, sourceType)
                            dismiss()
                        }
                    }

                    // Cancelling the camera calls nothing and leaves the dialog open.
                    override fun onCancel() {
                    }
                })
        } else if (v == binding.tvPhotograph) {
            // The crop engine reads styleProvider, so the lazy style is built on the first gallery
            // open and needs an attached context at that moment.
            PictureSelector.create(this@SelectPhotoDialogFragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureImageEngine.Holder.instance)
                .setCompressEngine(ImageCompressEngine())
                .setCropEngine(ImageCropEngine(styleProvider))
                .forResult(resultLauncher)
        } else if (v == binding.tvCancel) {
            dismiss()
        }
    }

    /**
     * A picker started with a request code answers here. A non-OK result does nothing and keeps
     * the dialog open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            selectList.getOrNull(0)?.also {
                // Order is cropped path, then compressed path, then real path; a cropped and
                // compressed image yields its cut path.
                val path = when {
                    it.cutPath.isNotEmpty() -> it.cutPath
                    it.compressPath.isNotEmpty() -> it.compressPath
                    else -> it.realPath
                }
                val uri = Uri.parse(path)
                resultCallback?.invoke(uri, sourceType)
                dismiss()
            }
        }
    }

    //region 打开相册/相机 监听
    private fun onActivityResultCall(result: ActivityResult?) {
        // A null result or any other code, such as RESULT_CANCELED after a back press, does
        // nothing; otherwise the first item's cut, compressed or real path goes to the callback
        // before the dialog is dismissed.
        if (result?.resultCode == Activity.RESULT_OK) {
            val selectList: ArrayList<LocalMedia?> = PictureSelector.obtainSelectorList(result.data)
            selectList.getOrNull(0)?.also {
                val path = when {
                    it.cutPath.isNotEmpty() -> it.cutPath
                    it.compressPath.isNotEmpty() -> it.compressPath
                    else -> it.realPath
                }
                val uri = Uri.parse(path)
                resultCallback?.invoke(uri, sourceType)
                dismiss()
            }
        }
    }

    /**
     * Built once, on first use, from the fragment's current context; the context!! calls throw if
     * the fragment is detached at that time.
     */
    private val styleProvider: PictureSelectorStyle by lazy {
        val context = this@SelectPhotoDialogFragment.context
        // 头部TitleBar 风格
        val titleBarStyle = TitleBarStyle().apply {
            titleBackgroundColor = ContextCompat.getColor(context!!, R.color.ps_color_white)
            setTitleLeftBackResource(R.drawable.ps_ic_black_back) // 左边按钮图标
            titleTextColor = ContextCompat.getColor(context, R.color.ps_color_black)
            titleCancelTextColor = ContextCompat.getColor(context, R.color.ps_color_53575e)
            isDisplayTitleBarLine = true // 是否开启左右两边分割线
        }

        // 底部NavBar 风格
        val bottomNavBarStyle = BottomNavBarStyle()
        with(bottomNavBarStyle) {
            bottomNarBarBackgroundColor = Color.parseColor("#EEEEEE") // 底部背景色
            bottomPreviewSelectTextColor =
                ContextCompat.getColor(context!!, R.color.ps_color_53575e)
            bottomPreviewNormalTextColor =
                ContextCompat.getColor(context, R.color.ps_color_9b) // 预览字体颜色
            bottomPreviewSelectTextColor =
                ContextCompat.getColor(context, R.color.colorPrimary)
            isCompleteCountTips = false // 是否显示数字圆点提示
            bottomEditorTextColor =
                ContextCompat.getColor(context, R.color.ps_color_53575e) // 底部编辑字体颜色
            bottomOriginalTextColor =
                ContextCompat.getColor(context, R.color.ps_color_53575e) // 底部原图字体颜色
        }

        // 设置选择风格
        val selectMainStyle = SelectMainStyle().apply {
            statusBarColor = ContextCompat.getColor(context!!, R.color.ps_color_white) // 状态栏颜色
            isDarkStatusBarBlack = true // 状态栏字体颜色 黑色或者白色
            selectNormalTextColor =
                ContextCompat.getColor(context, R.color.ps_color_9b) // 选择文字状态颜色
            selectTextColor = ContextCompat.getColor(context, R.color.colorPrimary) // 选择文字颜色
            setSelectText(R.string.ps_done_front_num) // 结束按钮状态
            mainListBackgroundColor =
                ContextCompat.getColor(context, R.color.ps_color_white) // 图片列表背景色
        }
        val animationStyle = PictureWindowAnimationStyle().apply {
            activityEnterAnimation = R.anim.ps_anim_up_in // 进入方式
            activityExitAnimation = R.anim.ps_anim_down_out // 退出方式
        }
        // As the last expression of the lazy block, this combined style is the value styleProvider
        // holds.
        PictureSelectorStyle().apply {
            this.titleBarStyle = titleBarStyle
            bottomBarStyle = bottomNavBarStyle
            this.selectMainStyle = selectMainStyle
            windowAnimationStyle = animationStyle

        }
    }

    /**
     * Must be set before a pick completes; when it is null the Uri is dropped, yet the dialog
     * still dismisses.
     */
    var resultCallback: ((Uri, Int) -> Unit)? = null

    companion object {

        /**
         * Shared by every instance, and this order is the gallery order, so position 0 is avatar4.
         */
        val avatarIds = arrayListOf(
            R.drawable.avatar4,
            R.drawable.avatar1,
            R.drawable.avatar7,
            R.drawable.avatar5,
            R.drawable.avatar3,
            R.drawable.avatar6,
            R.drawable.avatar8,
            R.drawable.avatar2,
        )
    }
}
