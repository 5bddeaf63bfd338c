/*
 * Hosts the app's main screen: a bottom bar of three tappable layouts and a frame that shows one
 * of three fragments at a time. initData sets up the window, toast style, logging, crash capture,
 * the first-run time and the stored pattern JSON, then builds the fragments and the tab bar. index
 * is the selected tab. A tap on another tab repaints the bar through changeSelect and swaps
 * fragments through commitAllowingStateLoss. That method hides every tagged fragment, then shows
 * or adds the one tagged with the tab's position. initViewModel also stores this instance in the
 * static activity field.
 */
package com.raldador.xcpp.ui.tabmain.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.raldador.xcpp.BR;
import com.raldador.xcpp.EmptyViewModel;
import com.raldador.xcpp.R;
import com.raldador.xcpp.app.AppViewModelFactory;
import com.raldador.xcpp.dao.DatabaseManager;
import com.raldador.xcpp.databinding.XcppActivityTabBarBinding;
import com.raldador.xcpp.ui.tabmain.fragment.TabBar2Fragment;
import com.raldador.xcpp.ui.tabmain.fragment.TabBar3Fragment;
import com.raldador.xcpp.ui.tabmain.fragment.TabBar4Fragment;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.FileUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class TabBarActivity extends BaseActivity<XcppActivityTabBarBinding, EmptyViewModel> {

    /**
     * Selected tab, 0 to 2. Tab clicks compare against it so the tab already selected is not
     * reselected.
     */
    private int index = 0;

    /**
     * Assigned in initViewModel; nothing in this class clears it.
     */
    public static TabBarActivity activity;

    public static String FirstSplashAd = "FirstSplashAdklxz";
    public static String SplashAd = "SplashAdKlxz";
    public static String NativeAdXcppChooseXingzuoList= "NativeAdXcppChooseXingzuoList";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xcpp_activity_tab_bar;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        DatabaseManager.initGreenDao(getApplicationContext());

        //改变statusbar字体颜色
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag gives dark status icons over the transparent bar, and the
            // layout flags let content draw behind it. The light flag exists only from API 23 (M),
            // hence the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        getWindow().setNavigationBarColor(Color.WHITE);

        ToastUtils.setBackgroundColor(Color.parseColor("#000000"));// 背景颜色
        ToastUtils.setMessageColor(Color.parseColor("#ffffff"));// 文字颜色
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);

        //设置KLog是否显示
        KLog.init(false);
        //初始化错误收集管理类
        initCrash();
        //首次运行时间
        MMKV.defaultMMKV().encode("firstRunTime", System.currentTimeMillis());

        initRecommendedPatterns();

        initFragment();

        initBottomTab();


    }

    private void initRecommendedPatterns() {
        String jsonInfo = MMKV.defaultMMKV().decodeString("prePindouInfoJson");
        // The bundled pindou.json is copied into MMKV under prePindouInfoJson only when that key
        // is missing or empty, so a value already stored is kept across launches.
        if(TextUtils.isEmpty(jsonInfo)) {
            jsonInfo = FileUtils.getJsonFromAssets(getApplication(), "pindou.json");
            MMKV.defaultMMKV().encode("prePindouInfoJson", jsonInfo);
        }
    }

    /**
     * 初始化错误收集管理类
     */
    private void initCrash() {
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT) //背景模式
                .enabled(true) //是否启动全局异常捕获
                .showErrorDetails(true) //是否显示错误详细信息
                .showRestartButton(true) //是否显示重启按钮
                .trackActivities(true) //是否跟踪Activity
                .minTimeBetweenCrashesMs(2000) //崩溃的间隔时间(毫秒)
                .restartActivity(TabBarActivity.class) //重启的activity
                .apply();
    }

    /**
     * 初始化底部Tab
     */
    private void initBottomTab() {
        // Each tab handler ignores taps on the tab already selected, so no fragment transaction
        // runs for it.
        binding.bottomLayout1.setOnClickListener(v -> {
            if(index != 0) {
                changeSelect(0);
                commitAllowingStateLoss(0);
            }
        });
        binding.bottomLayout2.setOnClickListener(v -> {
            if(index != 1) {
                changeSelect(1);
                commitAllowingStateLoss(1);
            }
        });
        binding.bottomLayout3.setOnClickListener(v -> {
            if(index != 2) {
                changeSelect(2);
                commitAllowingStateLoss(2);
            }
        });
        // Only repaints the bar. initFragment, called earlier in initData, has already put up the
        // first fragment.
        changeSelect(0);
    }

    /**
     * Sets index and repaints all four icons and labels. The chosen tab gets its selected icon and
     * black text; the others get unselected icons and #CCCCCC text. Icon 4 and text 4 always keep
     * their default look, and only tab 2 shows mineBg. Any i other than 0 to 2 still sets index
     * but leaves the views unchanged.
     */
    private void changeSelect(int i) {
        index = i;
        if(i == 0) {
            binding.img1.setImageResource(R.drawable.xcpp_ic_tab_s1);
            binding.img2.setImageResource(R.drawable.xcpp_ic_tab_u2);
            binding.img3.setImageResource(R.drawable.xcpp_ic_tab_u3);
            binding.img4.setImageResource(R.drawable.xcpp_ic_tab_default4);
            binding.text1.setTextColor(Color.parseColor("#000000"));
            binding.text2.setTextColor(Color.parseColor("#CCCCCC"));
            binding.text3.setTextColor(Color.parseColor("#CCCCCC"));
            binding.text4.setTextColor(Color.parseColor("#CCCCCC"));
            binding.layout_2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.mineBg.setVisibility(View.GONE);
        } else if(i == 1) {
            binding.img1.setImageResource(R.drawable.xcpp_ic_tab_u1);
            binding.img2.setImageResource(R.drawable.xcpp_ic_tab_s2);
            binding.img3.setImageResource(R.drawable.xcpp_ic_tab_u3);
            binding.img4.setImageResource(R.drawable.xcpp_ic_tab_default4);
            binding.text1.setTextColor(Color.parseColor("#CCCCCC"));
            binding.text2.setTextColor(Color.parseColor("#000000"));
            binding.text3.setTextColor(Color.parseColor("#CCCCCC"));
            binding.text4.setTextColor(Color.parseColor("#CCCCCC"));
            binding.layout_2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.mineBg.setVisibility(View.GONE);
        } else if(i == 2) {
            binding.img1.setImageResource(R.drawable.xcpp_ic_tab_u1);
            binding.img2.setImageResource(R.drawable.xcpp_ic_tab_u2);
            binding.img3.setImageResource(R.drawable.xcpp_ic_tab_s3);
            binding.img4.setImageResource(R.drawable.xcpp_ic_tab_default4);
            binding.text1.setTextColor(Color.parseColor("#CCCCCC"));
            binding.text2.setTextColor(Color.parseColor("#CCCCCC"));
            binding.text3.setTextColor(Color.parseColor("#000000"));
            binding.text4.setTextColor(Color.parseColor("#CCCCCC"));
            binding.layout_2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.mineBg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fragments by tab position. The list index, as a string, doubles as the fragment tag used by
     * commitAllowingStateLoss and hideAllFragment.
     */
    private List<Fragment> mFragments;

    private void initFragment() {

        mFragments = new ArrayList<>();
        mFragments.add(new TabBar2Fragment());
        mFragments.add(new TabBar3Fragment());
        mFragments.add(new TabBar4Fragment());

        commitAllowingStateLoss(0);

    }

    /**
     * Runs as two transactions: hideAllFragment commits its hides first, then this one shows the
     * target. The tag lookup means each position is added once. The first visit to tab 1 finds no
     * fragment tagged "1" and adds mFragments.get(1) into frameLayout under that tag; later visits
     * find it and only show it.
     */
    private void commitAllowingStateLoss(int position) {
        hideAllFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(position + "");
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            fragment = mFragments.get(position);
            transaction.add(R.id.frameLayout, fragment, position + "");
        }
        // Allowing state loss avoids the exception a plain commit throws once the activity's state
        // has been saved, at the cost of this change possibly not being restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides each fragment already added under the tags "0" to "2". Positions never visited have no
     * fragment yet and are skipped.
     */
    private void hideAllFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = fm.findFragmentByTag(i + "");
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public EmptyViewModel initViewModel() {
        // The static field is assigned here, when the view model is created, not in initData.
        activity = this;
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(EmptyViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
