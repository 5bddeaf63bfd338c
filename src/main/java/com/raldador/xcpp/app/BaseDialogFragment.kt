/*
 * Base for subclasses that supply their binding inflater as an abstract property, copied into
 * bindingInflate in onCreate before the view is built.
 */
package com.raldador.xcpp.app

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<B : ViewBinding> : AbstractDialogFragment<B>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingInflate = inflate
    }

    abstract val inflate: (LayoutInflater) -> B
}
