// Stand-in for MVVMHabit's SingleLiveEvent: a LiveData that view models post one-off UI events to.
package me.goldze.mvvmhabit.bus.event;

import androidx.lifecycle.MutableLiveData;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
}
