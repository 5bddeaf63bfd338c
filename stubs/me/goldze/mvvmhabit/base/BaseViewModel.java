// Stand-in for MVVMHabit's BaseViewModel: an AndroidViewModel over a model that owns the Rx subscriptions it is given.
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** true while the view model asks for a loading dialog. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    protected void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showDialog() {
        loading.setValue(true);
    }

    public void dismissDialog() {
        loading.setValue(false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
