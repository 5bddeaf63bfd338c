/*
 * Assembles the DemoRepository that AppViewModelFactory passes to each ViewModel it creates. A
 * DemoApiService from RetrofitClient feeds the HTTP data source, which is paired with the local
 * data source; each comes from its own getInstance accessor.
 */
package com.raldador.xcpp.app;

import com.raldador.xcpp.data.DemoRepository;
import com.raldador.xcpp.data.source.http.HttpDataSourceImpl;
import com.raldador.xcpp.data.source.http.service.DemoApiService;
import com.raldador.xcpp.data.source.local.LocalDataSourceImpl;
import com.raldador.xcpp.utils.RetrofitClient;

/**
 * ================================================
 * 提供 {@link androidx.lifecycle.ViewModel} 的创建所需要的依赖关系
 *
 */

public class Injection {
    public static DemoRepository provideDemoRepository() {
        return DemoRepository.getInstance(HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(DemoApiService.class)),
                LocalDataSourceImpl.getInstance()
        );
    }
}
