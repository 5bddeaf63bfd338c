package com.raldador.xcpp;

import android.app.Application;

import androidx.annotation.NonNull;

import com.raldador.xcpp.data.DemoRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The view model of screens that keep their state in their views.
 */
public class EmptyViewModel extends BaseViewModel<DemoRepository> {
    public EmptyViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }
}
