/*
 * Dialog that reports a touch-down outside its window to an optional callback, then leaves the
 * event to the normal Dialog handling.
 */
package com.raldador.xcpp.app

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

class BaseDialog : Dialog {
    var onTouchOutside: (() -> Unit)? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (isOutOfBounds(context, event)) {
                onTouchOutside?.invoke()
            }
        }
        // Always passes the event on, so cancel-on-touch-outside still works after the callback.
        return super.onTouchEvent(event)
    }


    /**
     * A point counts as outside only beyond the decor bounds plus the window touch slop. For
     * example, with slop 16 and width 1080, x 1097 is outside and x -10 is inside; the result is
     * false when there is no decor view.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window?.decorView
        return decorView != null && (x < -slop || y < -slop || x > decorView.width + slop ||
            y > decorView.height + slop)
    }
}
