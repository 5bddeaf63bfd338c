/*
 * Shows the settings tab. Each of the four clickable rows calls gotoActivity with a number from 0
 * to 3. gotoActivity sends a broadcast with a fixed action string and that number in the "actNum"
 * extra. This fragment starts no screen itself, so what each row opens depends on whichever
 * receiver handles the action.
 */
package com.raldador.xcpp.ui.tabmain.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.raldador.xcpp.BR
import com.raldador.xcpp.R
import com.raldador.xcpp.app.AppViewModelFactory
import com.raldador.xcpp.databinding.XcppFragmentTab4Binding
import me.goldze.mvvmhabit.base.BaseFragment

/**
 * 设置
 */
class TabBar4Fragment :
    BaseFragment<XcppFragmentTab4Binding, Tab4ViewModel>() {


    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.xcpp_fragment_tab4
    }

    override fun initSavedInstanceState(savedInstanceState: Bundle?) {}

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): Tab4ViewModel {
        // activity!! throws if the fragment is not attached when the view model is created.
        val factory = AppViewModelFactory.getInstance(activity!!.getApplication())
        return ViewModelProviders.of(this, factory).get(Tab4ViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Row order maps to actNum: user policy 0, privacy policy 1, version 2, feedback 3.
        binding.userPolicyClickCommand.setOnClickListener {
            gotoActivity(0)
        }
        binding.privacyPolicyClickCommand.setOnClickListener {
            gotoActivity(1)
        }
        binding.versionNameClickCommand.setOnClickListener {
            gotoActivity(2)
        }
        binding.feedBackClickCommand.setOnClickListener {
            gotoActivity(3)
        }
    }

    /**
     * Every branch does the same thing, only the extra value differs, and any number outside 0 to
     * 3 sends nothing.
     */
    fun gotoActivity(actNum: Int) {
        val intent = Intent()
        // No package or component is set, so delivery depends on which receivers are registered
        // for this action.
        intent.action = "com.raldador.youzi.action.StartActivity"
        when (actNum) {
            0 -> {
                intent.putExtra("actNum", actNum)
                // The receiver reads "actNum" to decide what to show.
                requireActivity().sendBroadcast(intent)
            }

            1 -> {
                intent.putExtra("actNum", actNum)
                requireActivity().sendBroadcast(intent)
            }

            2 -> {
                intent.putExtra("actNum", actNum)
                requireActivity().sendBroadcast(intent)
            }

            3 -> {
                intent.putExtra("actNum", actNum)
                requireActivity().sendBroadcast(intent)
            }

        }
    }
}
