/*
 * Interface given to RetrofitClient.create in Injection; it declares no methods.
 */
package com.raldador.xcpp.data.source.http.service;

public interface DemoApiService {

}
