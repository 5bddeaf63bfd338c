/*
 * Shows a dialog anchored to the top of the screen with a slide-down animation, displaying a title
 * and a message read from the fragment arguments. It has no buttons and no listener.
 */
package com.raldador.xcpp.ui.tabmain

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.raldador.xcpp.R
import com.raldador.xcpp.app.BaseDialogFragment
import com.raldador.xcpp.databinding.XcppLayoutPermissionBinding

class PermissionDialog : BaseDialogFragment<XcppLayoutPermissionBinding>(){

    private var title:String = "确认要删除吗？"
    private var content:String = "确认要删除吗？"

    override fun init() {
        // Without arguments the field defaults stay; with arguments, each missing key gets the
        // fallback text instead of the field default.
        arguments?.apply {
            content= getString("content")?:"用于拍照、设置头像、上传图片备注、保存图片等场景"
            title= getString("title")?:"读写外部存储及相机权限使用说明"
        }
        setGravity(Gravity.TOP)
        setWindowAnimations(R.style.dialog_anim_top_down)
        binding.title.text= title
        binding.content.text= content

    }

    override fun onClick(v: View?) {
    }

    override fun setListeners() {
    }

    override val inflate: (LayoutInflater) -> XcppLayoutPermissionBinding
        get() = XcppLayoutPermissionBinding::inflate
}
