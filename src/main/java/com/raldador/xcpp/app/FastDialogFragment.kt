/*
 * Concrete dialog fragment with empty hooks and click handler, for dialogs configured entirely
 * from outside.
 */
package com.raldador.xcpp.app

import android.view.View
import androidx.viewbinding.ViewBinding

class FastDialogFragment<B : ViewBinding> : AbstractDialogFragment<B>() {

    override fun init() {

    }

    override fun setListeners() {
    }

    override fun onClick(v: View) {
    }
}
