/*
 * Opens the PictureSelector image picker from a FragmentActivity, either as a styled gallery that
 * allows up to a chosen number of images or straight into the camera. It hands the picked files'
 * real paths to a callback the caller supplies. Both methods build a selector chain and end with
 * forResult. The listener in each case reduces the returned LocalMedia list to its non-null
 * realPath strings. The callback runs only when at least one path remains, so null, empty or
 * path-less results and cancelling call nothing.
 */
package com.raldador.xcpp.utils

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.raldador.xcpp.GlideEngine
import com.raldador.xcpp.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import java.lang.ref.WeakReference

class PicturePage {
    //可以选择最大数量的
    fun createSelectMaxNum(context: FragmentActivity, onResult: ((image:ArrayList<String>)->Unit)={},selectMax:Int = 1
    ) {
        // Only images are offered, thumbnails load through the Glide engine, and selectMax
        // defaults to 1, so callers get a single-image picker unless they pass a larger number.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(selectMax)
            .setSelectorUIStyle(PictureSelectorStyle().apply{
                setSelectMainStyle(SelectMainStyle().apply {
                    // 是否显示状态栏黑色画
                    setDarkStatusBarBlack(true)

                    // 已选数量文字颜色
                    selectTextColor = Color.parseColor("#333333")

                    // 未选中文字颜色
                    selectNormalTextColor = Color.parseColor("#333333")
                    // 已选数量圆点背景样式
                    selectBackground = R.drawable.xcpp_custom_style_select_pice
                })
                // The title bar uses a white background with dark #333333 text and custom
                // drawables for the back arrow and the album drop-down arrow.
                setTitleBarStyle(TitleBarStyle().apply {
                    // top背景色
                    titleBackgroundColor = Color.parseColor("#FFFFFF")
                    // top文字颜色
                    titleTextColor = Color.parseColor("#333333")
                    // top取消按钮颜色
                    setTitleCancelTextColor(Color.parseColor("#333333"))
                    setTitleCancelTextSize(15)
                    setTitleLeftBackResource(R.drawable.xcpp_shape_common_arrow_back)
                    setTitleDrawableRightResource(R.drawable.xcpp_shape_arrow_down)
                })
                // The bottom bar is white, and its editor, original, preview and count labels all
                // share the same dark #333333 text colour.
                setBottomBarStyle(BottomNavBarStyle().apply {
                    //底下素有按钮的背景色
                    bottomNarBarBackgroundColor = Color.parseColor("#FFFFFF")
                    // dark style false勾选按钮颜色
                    bottomEditorTextColor = Color.parseColor("#333333")
                    // dark style false取消按钮颜色
                    bottomOriginalTextColor = Color.parseColor("#333333")
                    bottomPreviewNormalTextColor = Color.parseColor("#333333")
                    bottomPreviewSelectTextColor = Color.parseColor("#333333")
                    bottomSelectNumTextColor = Color.parseColor("#333333")
                })
            })
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                private val weakActivity = WeakReference(context)

                // For example, three results where one is null and one has a null realPath give
                // tempPath a single entry, and onResult receives a list of size 1.
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // 处理结果
                    if (result != null) {
                        if(result.isNotEmpty()){
                            val tempPath = arrayListOf<String>()
                            result.forEach {
                                if(it!=null){
                                    it.realPath?.let { realPath->
                                        tempPath.add(realPath)
                                    }
                                }
                            }
                            // This guard keeps the caller from ever receiving an empty list, so a
                            // callback may assume at least one path.
                            if(tempPath.isNotEmpty()){
                                onResult.invoke(tempPath)
                            }
                        }
                    }
                }
                // Cancelling leaves onResult uncalled, so a caller cannot tell a cancel apart from
                // a result that had no usable paths.
                override fun onCancel() {}
            })
    }

    //摄像头拍摄照片时候不会打开相册
    fun createSelectMaxNumOnlyCamera(context: FragmentActivity, onResult: ((image:ArrayList<String>)->Unit)={}) {

        // Opens the camera for an image directly, without the gallery and with no custom style or
        // image engine set on this chain.
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                private val weakActivity = WeakReference(context)

                // Uses the same null and realPath filtering as the gallery listener; keep the two
                // in step if path handling changes.
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // 处理结果
                    if (result != null) {
                        if(result.isNotEmpty()){
                            val tempPath = arrayListOf<String>()
                            result.forEach {
                                if(it!=null){
                                    it.realPath?.let { realPath->
                                        tempPath.add(realPath)
                                    }
                                }
                            }
                            if(tempPath.isNotEmpty()){
                                onResult.invoke(tempPath)
                            }
                        }
                    }
                }
                override fun onCancel() {}
            })
    }

}
