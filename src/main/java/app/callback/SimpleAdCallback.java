/*
 * Provides empty onSuccess and onError, which subclasses of this AdCallback can override
 * individually.
 */
package app.callback;

import e1.AdCallback;

public abstract class SimpleAdCallback implements AdCallback {

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

}
