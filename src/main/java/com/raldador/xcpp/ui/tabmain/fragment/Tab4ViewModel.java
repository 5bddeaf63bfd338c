/*
 * Backs the settings tab: it keeps the displayed user name and the login/logout button label in
 * observable fields and toggles a persisted "isLogin" flag in MMKV. The toggle happens after the
 * repository's login call emits. Taps on the settings rows post an integer code on
 * uc.softInfoViewClickEvent for the observing view to handle. The constructor reads the same flag,
 * so the UI state survives restarts.
 */
package com.raldador.xcpp.ui.tabmain.fragment;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.raldador.xcpp.data.DemoRepository;
import com.tencent.mmkv.MMKV;

import java.util.Random;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;

public class Tab4ViewModel extends BaseViewModel<DemoRepository> {
	
	//用户信息
	public ObservableField<String> userName = new ObservableField<>();
	//封装一个UC事件
	public UIChangeObservable uc = new UIChangeObservable();
	public ObservableField<String> loginText = new ObservableField<>();
	
	//登录/注销切换
    public BindingCommand loginOnClickCommand = new BindingCommand<>(() -> {
		// The flag is flipped only inside the success callback, so a failed login() call leaves
		// the name, label and stored flag unchanged.
		addSubscribe(model.login()
				.compose(RxUtils.schedulersTransformer()) //线程调度
				.doOnSubscribe(disposable -> showDialog())
				.subscribe(token -> {
					dismissDialog();
					// The default of true treats a missing key as logged in, matching the
					// constructor, so the first tap on a fresh install logs out.
					if (MMKV.defaultMMKV().decodeBool("isLogin", true)) {
						userName.set("未登录");
						loginText.set("登录");
						MMKV.defaultMMKV().encode("isLogin", false);
					} else {
						// nextInt(9999) gives 0..9998; the modulo folds 8999..9998 back to 0..999,
						// so the suffix is 1001..9999. For example, 9000 becomes 1 and then 1002.
						userName.set("梦幻" + (new Random().nextInt(9999) % 8999 + 1001));
						loginText.set("注销账号");
						MMKV.defaultMMKV().encode("isLogin", true);
					}
				}));
	});

	//用户服务协议
	public BindingCommand userPolicyClickCommand = new BindingCommand<>(() -> {
		// Each settings row posts its own code (0 to 4) on the single event, and the observer
		// switches on the value.
		uc.softInfoViewClickEvent.setValue(0);
	});

	//隐私协议点击
	public BindingCommand privacyPolicyClickCommand = new BindingCommand<>(() -> {
		uc.softInfoViewClickEvent.setValue(1);
	});

	//版本号点击
	public BindingCommand versionNameClickCommand = new BindingCommand<>(() -> {
		uc.softInfoViewClickEvent.setValue(2);
	});

	//意见反馈点击
	public BindingCommand feedBackClickCommand = new BindingCommand<>(() -> {
		uc.softInfoViewClickEvent.setValue(3);
	});

	//广告开关点击
	public BindingCommand adSwitchClickCommand = new BindingCommand<>(() -> {
		uc.softInfoViewClickEvent.setValue(4);
	});


	public Tab4ViewModel(Application application, DemoRepository repository) {
		super(application, repository);
		// A new random suffix is drawn on each construction, so the shown name changes between
		// launches even while logged in.
		userName.set(MMKV.defaultMMKV().decodeBool("isLogin", true)? "梦幻" + (new Random().nextInt(9999) % 8999 + 1001) : "未登录");
		loginText.set(MMKV.defaultMMKV().decodeBool("isLogin", true)?"注销账号":"登录");
	}
	
	//封装一个界面发生改变的观察者
	public class UIChangeObservable {
		//设置项的点击事件
		public SingleLiveEvent<Integer> softInfoViewClickEvent = new SingleLiveEvent<>();
		
	}
}
