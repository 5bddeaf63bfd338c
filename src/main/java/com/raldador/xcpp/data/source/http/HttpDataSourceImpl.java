/*
 * Serves the network side of the repository. It keeps the API service it was first given. Its one
 * call, login, emits a single value at once and then completes.
 */
package com.raldador.xcpp.data.source.http;

import com.raldador.xcpp.data.source.HttpDataSource;
import com.raldador.xcpp.data.source.http.service.DemoApiService;

import io.reactivex.Observable;

public class HttpDataSourceImpl implements HttpDataSource {
    private static volatile HttpDataSourceImpl INSTANCE;
    private final DemoApiService apiService;

    private HttpDataSourceImpl(DemoApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Created once by double-checked locking on the volatile field; any service passed on a later
     * call is ignored.
     */
    public static HttpDataSourceImpl getInstance(DemoApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /** The app has no account server (DemoApiService declares no call): the login is local and succeeds. */
    @Override
    public Observable<Object> login() {
        return Observable.just(new Object());
    }
}
