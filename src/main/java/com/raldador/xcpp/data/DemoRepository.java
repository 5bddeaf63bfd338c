/*
 * Gives view models one object for both data sources by forwarding each call unchanged. Login goes
 * to the HTTP source, and user-name and password reads and writes go to the local one. The two
 * sources are fixed by the first getInstance call and shared from then on.
 */
package com.raldador.xcpp.data;

import com.raldador.xcpp.data.source.HttpDataSource;
import com.raldador.xcpp.data.source.LocalDataSource;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseModel;

/**
 * The one repository of the app: network calls go to the HTTP source, stored values to the local
 * one.
 */
public class DemoRepository extends BaseModel implements HttpDataSource, LocalDataSource {
    /**
     * The field is volatile so that a thread reading it outside the lock sees a fully built
     * repository.
     */
    private static volatile DemoRepository INSTANCE;
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    private DemoRepository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Double-checked locking creates the instance once. Later calls return that instance and
     * ignore the sources they pass in.
     */
    public static DemoRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (DemoRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DemoRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<Object> login() {
        return mHttpDataSource.login();
    }

    @Override
    public String getPassword() {
        return mLocalDataSource.getPassword();
    }

    @Override
    public void savePassword(String password) {
        mLocalDataSource.savePassword(password);
    }

    @Override
    public String getUserName() {
        return mLocalDataSource.getUserName();
    }

    @Override
    public void saveUserName(String userName) {
        mLocalDataSource.saveUserName(userName);
    }
}
