/*
 * Shows the bead-pattern home tab: four entry views, plus a horizontal list of saved PindouBean
 * entries stored as JSON in MMKV under "savePindouInfoJson". Two entry views start activities
 * directly. The other two go through checkPermission, which either requests camera or image
 * permissions or opens a picker; the picker then starts PindouActivity with the chosen image path.
 * onResume reloads the list from MMKV each time, and delete writes the shortened list back under
 * the same key. pindouBeanList is the state shared by the two, and the adapter always shows it.
 */
package com.raldador.xcpp.ui.tabmain.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldador.xcpp.BR
import com.raldador.xcpp.EmptyViewModel
import com.raldador.xcpp.R
import com.raldador.xcpp.app.AppViewModelFactory
import com.raldador.xcpp.bean.PindouBean
import com.raldador.xcpp.databinding.XcppFragmentTab2Binding
import com.raldador.xcpp.ui.tabmain.ConfirmDialog
import com.raldador.xcpp.ui.tabmain.PermissionDialog
import com.raldador.xcpp.ui.tabmain.TestActivity
import com.raldador.xcpp.ui.tabmain.activity.PindouActivity
import com.raldador.xcpp.utils.PicturePage
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import me.goldze.mvvmhabit.base.BaseFragment

/**
 * 拼豆
 */
class TabBar2Fragment :
    BaseFragment<XcppFragmentTab2Binding, EmptyViewModel>() {
    /**
     * Created in initViewObservable; the safe calls in onResume and delete do nothing while it is
     * still null.
     */
    private var adapter: TabBar2Adapter? = null
    /**
     * Held weakly so the fragment does not keep a dismissed dialog alive; it is read only to stop
     * a second confirm dialog from opening.
     */
    private var confirmDialog: WeakReference<ConfirmDialog>? = null

    /**
     * Checked and requested when checkPermission gets type 0.
     */
    val permissionsCamera = arrayOf(
        Manifest.permission.CAMERA
    )
    /**
     * Image permissions used below API 33 (TIRAMISU) when type is not 0.
     */
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Replaces the storage pair on API 33 and above, so there only READ_MEDIA_IMAGES is checked.
     */
    internal val permissionsHighLevel = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES
    )

    /**
     * onRequestPermissionsResult maps code 1 back to type 0, and any other code to type 1.
     */
    val CAMERA_PERMISSION_REQUEST_CODE = 1
    val PERMISSION_REQUEST_CODE = 2

    private val gson = Gson()

    /**
     * Replaced on each onResume and changed in place by delete, so both work on the same list
     * instance.
     */
    var pindouBeanList = ArrayList<PindouBean>()

    private var permissionDialog: WeakReference<PermissionDialog>? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.xcpp_fragment_tab2
    }

    override fun initSavedInstanceState(savedInstanceState: Bundle?) {}

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): EmptyViewModel {
        val factory = AppViewModelFactory.getInstance(requireActivity().application)
        return ViewModelProviders.of(this, factory).get(EmptyViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.view1.setOnClickListener {
            startActivity(Intent(requireContext(), PindouActivity::class.java))
        }
        binding.view2.setOnClickListener {
            startActivity(Intent(requireContext(), TestActivity::class.java))
        }

        binding.view3.setOnClickListener {
            checkPermission(0, false)
        }
        binding.view4.setOnClickListener {
            checkPermission(1, false)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )

        // The adapter callback passes the uuid of an entry, which goes through confirmation before
        // deletion.
        adapter = TabBar2Adapter(requireContext()) {
            showConfirmDialog(it)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // isResult=true makes checkPermission open the picker if access was granted, or only show
        // the denial message if not, without starting another request from inside this callback.
        checkPermission(if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) 0 else 1, true)
    }

    /**
     * Any dialog still showing is dismissed first, so at most one permission dialog is on screen;
     * isResult only chooses its message.
     */
    fun showPermissionDialogPick(isResult: Boolean = false) {
        if (permissionDialog?.get()?.isShowing() == true) {
            permissionDialog?.get()?.dismiss()
        }
        val dialog = PermissionDialog()
        val bundle = Bundle()
        bundle.putString("title", "允许访问你的相册")
        bundle.putString("content", getPermissionDesc(isResult))
        dialog.arguments = bundle
        permissionDialog = WeakReference(dialog)
        permissionDialog?.get()?.show(
            requireActivity().supportFragmentManager,
            PermissionDialog::class.java.name
        )
    }

    /**
     * 权限
     */
    fun checkPermission(type: Int, isResult: Boolean = false) {
        // 申请权限
        val isHavePermission =
            (if (type == 0) permissionsCamera else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissionsHighLevel else permissions).fold(
                true
            ) { acc, permission ->
                acc && ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        // The fold starts at true and ANDs each grant, so one missing permission is enough; for
        // example, type 1 on API 33 checks only READ_MEDIA_IMAGES.
        if (!isHavePermission) {
            showPermissionDialogPick(isResult)
            // On the first call the dialog explains the request and the system prompt follows;
            // after a result, only the dialog is shown.
            if (!isResult)
                requestPermissions(
                    if (type == 0) permissionsCamera else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissionsHighLevel else permissions,
                    if (type == 0) CAMERA_PERMISSION_REQUEST_CODE else PERMISSION_REQUEST_CODE
                )
        } else {
            // Type 0 means camera, and any other type means the album.
            if (type == 0) {
                openCamera()
            } else {
                openAlbum()
            }
        }
    }

    private fun openCamera() {
        // Closes the explanation dialog that may still be open from the request step.
        permissionDialog?.get()?.dismiss()
        PicturePage().createSelectMaxNumOnlyCamera(
            requireActivity(),
        ) {
            val intent = Intent(requireContext(), PindouActivity::class.java)
            // Only the first returned path is passed on, as the "imgUrl" extra.
            intent.putExtra("imgUrl", it[0])
            startActivity(intent)
        }

    }

    private fun openAlbum() {
        //关闭弹窗
        permissionDialog?.get()?.dismiss()
        // Same flow as openCamera, except the photo comes from the gallery picker.
        PicturePage().createSelectMaxNum(
            requireActivity(),
            {
                val intent = Intent(requireContext(), PindouActivity::class.java)
                intent.putExtra("imgUrl", it[0])
                startActivity(intent)
            }
        )
    }

    /**
     * Returns the message shown after a refusal when isResult is true, and the purpose message
     * before a request otherwise.
     */
    protected open fun getPermissionDesc(isResult: Boolean = false): String {
        if (isResult) {
            return "需要打开权限才能继续哦~"
        } else {
            return "以便选择图片生成拼豆图纸"
        }

    }


    override fun onResume() {
        super.onResume()
        // A missing key gives null, Gson returns null for null input, and the elvis fallback then
        // yields an empty list.
        val savePindouInfoJson = MMKV.defaultMMKV().decodeString("savePindouInfoJson")
        pindouBeanList = gson.fromJson(savePindouInfoJson, TabBar2PindouBeanListType().type)
            ?: ArrayList()
        adapter?.setData(pindouBeanList)
    }

    private fun showConfirmDialog(uuid: String) {
        // Repeated callbacks while the dialog is open are ignored.
        val isShowing = confirmDialog?.get()?.isShowing() == true
        if (isShowing) return
        val dialog =
            ConfirmDialog(
                "确定删除？",
                "删除后无法找回哦~",
                "确认",
                "取消",
                object : ConfirmDialog.ConfirmListener {
                    // Dismisses first, then removes the entry and saves.
                    override fun onSure() {
                        confirmDialog?.get()?.dismiss()
                        delete(uuid)
                    }

                    // Cancelling leaves the list and storage unchanged.
                    override fun onCancel() {

                    }

                }
            )
        confirmDialog = WeakReference(dialog)
        confirmDialog?.get()?.show(requireActivity().supportFragmentManager)
    }

    private fun delete(uuid: String) {
        var bean: PindouBean? = null
        // The loop keeps the last match, so if two entries share a uuid only the later one is
        // removed.
        for (i in pindouBeanList) {
            if (i?.uuid == uuid) {
                bean = i
            }
        }
        if (bean != null) {
            pindouBeanList.remove(bean)
        }
        // The list is saved even when no entry matched, which rewrites the same content.
        MMKV.defaultMMKV().encode("savePindouInfoJson", gson.toJson(pindouBeanList))
        adapter?.setData(pindouBeanList)
    }
}
