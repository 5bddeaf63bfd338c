/*
 * Remote-call contract; login delivers its result asynchronously as an RxJava Observable.
 */
package com.raldador.xcpp.data.source;

import io.reactivex.Observable;

public interface HttpDataSource {

    Observable<Object> login();

}
