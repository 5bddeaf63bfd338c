/*
 * Shows a centred dialog with a title, a message and two buttons, and reports the user's choice
 * through ConfirmListener. Texts come from the constructor values, or from the fragment arguments
 * for title and content, and the layout binding comes from the inflate property.
 */
package com.raldador.xcpp.ui.tabmain

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.raldador.xcpp.R
import com.raldador.xcpp.app.BaseDialogFragment
import com.raldador.xcpp.databinding.XcppLayoutConfirmBinding

class ConfirmDialog(
    var title: String = "确认要删除吗？",
    var content:String = "确认要删除吗？",
    var confirm:String = "确认",
    var cancel:String = "取消",
    var listener: ConfirmListener? = null): BaseDialogFragment<XcppLayoutConfirmBinding>(){

    interface ConfirmListener{
        fun onSure()
        fun onCancel()
    }

    override fun init() {
        // When arguments exist, a missing "content" or "title" key replaces the constructor value
        // with the fixed fallback text instead of keeping it; confirm and cancel texts only ever
        // come from the constructor.
        arguments?.apply {
            content= getString("content")?:"用于拍照、设置头像、上传图片备注、保存图片等场景"
            title= getString("title")?:"读写外部存储及相机权限使用说明"
        }
        setGravity(Gravity.CENTER)
        setWindowAnimations(R.style.dialog_anim_center_scale)

        binding.title.text= title
        binding.content.text= content
        binding.confirm.text= confirm
        binding.cancel.text= cancel

        // Cancel closes the dialog first and then notifies the listener.
        binding.cancel.setOnClickListener {
            this.dismiss()
            listener?.onCancel()
        }
        // Confirm does not dismiss, so the listener's onSure decides whether the dialog closes.
        binding.confirm.setOnClickListener {
            listener?.onSure()
        }
    }

    override fun onClick(v: View?) {
    }

    override fun setListeners() {
    }

    override val inflate: (LayoutInflater) -> XcppLayoutConfirmBinding
        get() = XcppLayoutConfirmBinding::inflate
}
