/*
 * Builds the app's ViewModels, giving each the Application and one DemoRepository. getInstance
 * lazily creates a single factory under double-checked locking and fetches the repository from
 * Injection. create picks the ViewModel by class, and destroyInstance drops the singleton so the
 * next getInstance builds a new one.
 */
package com.raldador.xcpp.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.raldador.xcpp.EmptyViewModel;
import com.raldador.xcpp.data.DemoRepository;
import com.raldador.xcpp.ui.tabmain.fragment.Tab4ViewModel;

/**
 * ================================================
 * 管理ViewModel，简单的实现了 ViewModelProvider.Factory
 *
 */

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Holds only an Application, which lives as long as the process, so the static field keeps no
     * shorter-lived Context alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final DemoRepository mRepository;

    public static AppViewModelFactory getInstance(Application application) {

        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private AppViewModelFactory(Application application, DemoRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Supertypes match too: asking for ViewModel.class yields an EmptyViewModel, because this
        // check runs first.
        if (modelClass.isAssignableFrom(EmptyViewModel.class)) {
            return (T) new EmptyViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(Tab4ViewModel.class)){
            return (T) new Tab4ViewModel(mApplication, mRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
