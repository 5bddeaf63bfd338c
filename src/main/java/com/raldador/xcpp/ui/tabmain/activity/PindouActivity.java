package com.raldador.xcpp.ui.tabmain.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.raldador.xcpp.EmptyViewModel;
import com.raldador.xcpp.R;
import com.raldador.xcpp.app.AppViewModelFactory;
import com.raldador.xcpp.databinding.XcppActivityPindouBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * The bead-pattern editor.
 */
public class PindouActivity extends BaseActivity<XcppActivityPindouBinding, EmptyViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xcpp_activity_pindou;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(EmptyViewModel.class);
    }
}
