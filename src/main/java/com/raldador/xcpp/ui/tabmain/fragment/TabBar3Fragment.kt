/*
 * Shows a two-column grid of PindouBean entries read once, in initViewObservable, from the MMKV
 * key "prePindouInfoJson". The list is not reloaded on resume and has no actions attached, so it
 * only changes when the view is set up again.
 */
package com.raldador.xcpp.ui.tabmain.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.raldador.xcpp.BR
import com.raldador.xcpp.EmptyViewModel
import com.raldador.xcpp.R
import com.raldador.xcpp.app.AppViewModelFactory
import com.raldador.xcpp.bean.PindouBean
import com.raldador.xcpp.databinding.XcppFragmentTab3Binding
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import me.goldze.mvvmhabit.base.BaseFragment

/**
 * 拼豆
 */
class TabBar3Fragment :
    BaseFragment<XcppFragmentTab3Binding, EmptyViewModel>() {
    private var adapter: TabBar3Adapter? = null
    private val gson = Gson()

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.xcpp_fragment_tab3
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
        // A span count of 2 places two items in each row.
        binding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            2
        )
        adapter = TabBar3Adapter(requireContext())
        binding.recyclerView.adapter = adapter
        // If the key is absent, decodeString gives null, Gson returns null, and the elvis fallback
        // shows an empty grid.
        val pindouBeanListJson = MMKV.defaultMMKV().decodeString("prePindouInfoJson")
        val pindouBeanList =
            gson.fromJson<ArrayList<PindouBean>>(pindouBeanListJson, TabBar3PindouBeanListType().type) ?: ArrayList()
        adapter?.setData(pindouBeanList)
    }
}
