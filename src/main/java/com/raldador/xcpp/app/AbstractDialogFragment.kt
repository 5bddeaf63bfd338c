/*
 * Base DialogFragment whose content comes from a ViewBinding inflater and whose window is
 * configured from mutable fields. Callers set the inflater, layout fields and callbacks before
 * showing, usually through the chaining setters. onCreateDialog builds a BaseDialog with the
 * theme, and onCreateView inflates the binding and runs onBinding. onViewCreated then runs the
 * subclass init and setListeners hooks and pushes gravity, size, dim, animation, cancel rules and
 * callbacks onto the dialog and its window. onStart can then replace the height with a share of
 * the screen height, and every show and dismiss path goes through a state-loss-tolerant variant.
 */
package com.raldador.xcpp.app

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.raldador.xcpp.R

/**
 * 控制dialog功能的基础类，其它类继承此类，目前可以继承的类有：[BaseDialogFragment]、[FastDialogFragment]
 */
abstract class AbstractDialogFragment<B : ViewBinding> : DialogFragment(), View.OnClickListener {
    /** 统一获取InflaterBinding方式  */
    lateinit var bindingInflate: (LayoutInflater) -> B

    /**
     * Called with the fresh binding in onCreateView, before init() and setListeners() run.
     */
    var onBinding: ((B) -> Unit)? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * guard with isBindingInitialized().
     */
    lateinit var binding: B
    /**
     * Called after the framework's own onCancel handling; onDismiss is likewise called after
     * super.onDismiss.
     */
    var onCancel: ((DialogInterface) -> Unit)? = null
    var onDismiss: ((DialogInterface) -> Unit)? = null
    /**
     * Installed as the dialog's key listener, where its result marks the key as consumed; when it
     * is null the listener returns false, so normal key handling such as back-to-cancel continues.
     */
    var onKey: ((DialogInterface, Int, KeyEvent) -> Boolean)? = null
    /**
     * Fired by BaseDialog on a touch-down outside the window, whether or not
     * canceledOnTouchOutside is set.
     */
    var onTouchOutside: (() -> Unit)? = null
    /**
     * 主题
     */
    var themeResId: Int = R.style.BaseDialogStyle
    /**
     * 重心位置，默认居中
     */
    var gravity: Int = Gravity.CENTER
    /**
     * 背景的透明度
     */
    var dimAmount: Float = 0.5f
    /**
     * 默认弹窗动画
     */
    var windowAnimations: Int = R.style.dialog_anim_center_scale
    /**
     * 寬
     */
    var width: Int = WindowManager.LayoutParams.MATCH_PARENT
    /**
     *  高
     */
    var height: Int = WindowManager.LayoutParams.WRAP_CONTENT
    /**
     *  是否可以触摸外部dismiss
     */
    var canceledOnTouchOutside: Boolean = true
    /**
     * 是否可以用击退按钮退出
     */
    var dialogCancelable: Boolean = true


    /**
     * Lets callers check that an inflater was supplied; onCreateView throws if it was not.
     */
    fun isBindingInflaterInitialized(): Boolean {
        return ::bindingInflate.isInitialized
    }

    fun isBindingInitialized(): Boolean {
        return ::binding.isInitialized
    }

    /**
     * Like each setter below, this stores the value and returns this fragment typed as the base
     * class, so a chain loses the subclass type. Values are read only while the dialog and view
     * are built, so later changes do not reapply to a dialog already showing.
     */
    fun onBinding(onBinding: (B) -> Unit): AbstractDialogFragment<B> {
        this.onBinding = onBinding
        return fragment
    }


    /**
     * 主题
     */
    fun setThemeResId(themeResId: Int): AbstractDialogFragment<B> {
        // Read only in onCreateDialog, so it must be set before the dialog is created.
        this.themeResId = themeResId
        return fragment
    }

    /**
     * 重心位置，默认居中
     */
    fun setGravity(gravity: Int): AbstractDialogFragment<B> {
        // Applied to the window attributes in onViewCreated, and again in onStart when ratio
        // height is on.
        this.gravity = gravity
        return fragment
    }

    /**
     * 背景的透明度
     */
    fun setDimAmount(dimAmount: Float): AbstractDialogFragment<B> {
        this.dimAmount = dimAmount
        return fragment
    }

    fun setWindowAnimations(windowAnimations: Int): AbstractDialogFragment<B> {
        this.windowAnimations = windowAnimations
        return fragment
    }

    /**
     * 宽
     */
    fun setWidth(width: Int): AbstractDialogFragment<B> {
        // Replaced by MATCH_PARENT in onStart when isRatioHeight() returns true.
        this.width = width
        return fragment
    }

    /**
     * 高
     */
    fun setHeight(height: Int): AbstractDialogFragment<B> {
        // Replaced in onStart by the ratio height when isRatioHeight() returns true.
        this.height = height
        return fragment
    }

    /**
     * 是否可以触摸外部[canceledOnTouchOutside]
     */
    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): AbstractDialogFragment<B> {
        // Only passed to the dialog; the onTouchOutside callback still fires when this is false.
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return fragment
    }


    fun setOnTouchOutside(onTouchOutside: () -> Unit): AbstractDialogFragment<B> {
        this.onTouchOutside = onTouchOutside
        return fragment
    }

    /**
     * Applied through the dialog's setCancelable in onViewCreated.
     */
    fun setDialogCancelable(cancelable: Boolean): AbstractDialogFragment<B> {
        this.dialogCancelable = cancelable
        return fragment
    }

    fun setOnCancel(onCancel: (DialogInterface) -> Unit): AbstractDialogFragment<B> {
        this.onCancel = onCancel
        return fragment
    }

    fun setOnDismiss(onDismiss: (DialogInterface) -> Unit): AbstractDialogFragment<B> {
        this.onDismiss = onDismiss
        return fragment
    }

    fun setOnKey(onKey: (DialogInterface, Int, KeyEvent) -> Boolean): AbstractDialogFragment<B> {
        this.onKey = onKey
        return fragment
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a BaseDialog so onViewCreated can hook its touch-outside callback.
        return BaseDialog(requireContext(), themeResId)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires bindingInflate to be set before the view is created, either by
        // BaseDialogFragment.onCreate or by the dialog() factory; otherwise this throws.
        binding = bindingInflate(inflater)
        onBinding?.invoke(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subclass hooks run before the window setup below, so settings they change through
        // the setters still take effect.
        init()
        setListeners()
        dialog?.apply {
            //设置dialog是否可以外部触摸
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            //设置dialog触摸外部事件回调用
            if (this is BaseDialog) {
                // Wraps the fragment callback instead of copying it, so a callback set later is
                // still the one invoked.
                this.onTouchOutside = {
                    this@AbstractDialogFragment.onTouchOutside?.invoke()
                }
            }
            //是否可以用击退按钮退出
            setCancelable(dialogCancelable)
            setOnKeyListener { dialog, keyCode, event ->
                onKey?.invoke(dialog, keyCode, event) ?: false
            }
            //窗口布局
            window?.apply {
                // Lets the window lay out behind the status bar, which is then made transparent
                // instead of translucent.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                this.statusBarColor = Color.TRANSPARENT
                // Edits the existing attributes and assigns them back, because the window only
                // applies layout params when they are set again.
                attributes = attributes?.apply {
                    this.gravity = this@AbstractDialogFragment.gravity
                    //窗口动画
                    windowAnimations = this@AbstractDialogFragment.windowAnimations
                    this.width = this@AbstractDialogFragment.width
                    this.height = this@AbstractDialogFragment.height
                    // Display cutout mode needs API 28; short edges lets the window extend into
                    // the cutout area.
                    if (Build.VERSION.SDK_INT >= 28) {
                        layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                    // Dim of the area behind the dialog: 0 leaves it undimmed and 1 makes it fully
                    // dark.
                    dimAmount = this@AbstractDialogFragment.dimAmount
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onViewCreated, so the ratio height overrides the width and
        // height applied there.
        if (isRatioHeight()) {
            dialog?.apply {
                window?.apply {
                    // For example, a 2400-pixel-tall screen with the default 0.75 gives 1800
                    // pixels.
                    val height = (resources.displayMetrics.heightPixels * coefficientProportion()).toInt()
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    setGravity(gravity)
                    // The root view gets the same height so the content and the window match.
                    binding.root.layoutParams.height = height
                    binding.root.requestLayout()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Called from onViewCreated after the binding exists and before the window setup;
     * setListeners() runs right after it.
     */
    protected abstract fun init()

    protected abstract fun setListeners()

    /**
     * 是否按屏幕高度的比例设置高度
     */
    protected open fun isRatioHeight(): Boolean = false

    /**
     * 系数
     */
    protected open fun coefficientProportion(): Float {
        // Fraction of the screen height used when isRatioHeight() returns true.
        return 0.75f
    }

    fun clickOperate() {

    }

    /**
     * Throws IllegalStateException when the fragment is not attached, as requireContext() does.
     */
    val requireContext: Context
        get() {
            return requireContext()
        }

    val requireActivity: FragmentActivity
        get() {
            return requireActivity()
        }

    /**
     * 以允许状态丢失的方式显示Dialog
     */
    open fun show(manager: FragmentManager) {
        // Each show overload funnels into showAllowingStateLoss, passing a null tag when none is
        // given.
        showAllowingStateLoss(manager, null)
    }

    /**
     * 以允许状态丢失的方式同步显示Dialog
     */
    open fun showNow(manager: FragmentManager) {
        showAllowingStateLoss(manager, null, isNow = true)
    }

    /**
     * 以允许状态丢失的方式显示Dialog
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }

    /**
     * 以允许状态丢失的方式同步显示Dialog
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag, isNow = true)
    }

    /**
     * Returns the commit identifier, or 0 when the fragment was already added.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return showAllowingStateLoss(transaction, tag)
    }

    /**
     * 以允许状态丢失的方式同步显示Dialog
     */
    open fun showNow(transaction: FragmentTransaction, tag: String?): Int {
        return showAllowingStateLoss(transaction, tag, isNow = true)
    }

    /**
     * Each dismiss goes through dismissAllowingStateLoss, so it also works after the host has
     * saved its state.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * Framework handling runs first, then the optional callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke(dialog)
    }

    /**
     * False when no dialog exists yet or it is already gone.
     */
    fun isShowing(): Boolean {
        dialog?.let {
            return it.isShowing
        }
        return false
    }


    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?, isNow: Boolean = false) {
        run {

            // Skipped when the fragment is already added, so a repeated show does nothing.
            if (!isAdded) {
                // 通过反射设置DialogFragment内部的显示状态
                var mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissed.isAccessible = true
                mDismissed.set(this, false)

                var mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
                mShownByMe.isAccessible = true
                mShownByMe.set(this, true)

                val ft = manager.beginTransaction()
                ft.add(this, tag)
                // The now variant adds synchronously, while the plain commit is queued.
                if (isNow) {
                    ft.commitNowAllowingStateLoss()
                } else {
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }

    open fun showAllowingStateLoss(transaction: FragmentTransaction, tag: String?, isNow: Boolean = false): Int {
        run {
            // Stays 0 on the synchronous path, because commitNowAllowingStateLoss returns nothing.
            var identifier = 0
            if (!isAdded) {
                // 通过反射设置DialogFragment内部的显示状态
                var mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissed.isAccessible = true
                mDismissed.set(this, false)

                var mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
                mShownByMe.isAccessible = true
                mShownByMe.set(this, true)

                // Unlike the FragmentManager overload, this one also clears mViewDestroyed.
                var mViewDestroyed = DialogFragment::class.java.getDeclaredField("mViewDestroyed")
                mViewDestroyed.isAccessible = true
                mViewDestroyed.set(this, false)

                transaction.add(this, tag)
                if (isNow) {
                    transaction.commitNowAllowingStateLoss()
                } else {
                    identifier = transaction.commitAllowingStateLoss()
                }
                // Stores the commit id in mBackStackId, for example 0 after a synchronous commit;
                // the same value is what show(transaction) returns.
                val mBackStackId = DialogFragment::class.java.getDeclaredField("mBackStackId")
                mBackStackId.isAccessible = true
                mBackStackId.set(this, identifier)
            }
            return identifier
        }
    }

    /**
     * This same instance typed as the base class, returned by the chaining setters.
     */
    val fragment: AbstractDialogFragment<B>
        get() {
            return this
        }
}
