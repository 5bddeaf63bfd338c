/*
 * Factory that builds a FastDialogFragment with its inflater already set, ready for chained
 * setters and show.
 */
@file:JvmName("BaseDialogFragmentKt")

package com.raldador.xcpp.app

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

fun <B : ViewBinding> dialog(inflate: (LayoutInflater) -> B): FastDialogFragment<B> {
    return FastDialogFragment<B>().apply {
        bindingInflate = inflate
    }
}
