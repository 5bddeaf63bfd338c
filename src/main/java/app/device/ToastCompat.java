package app.device;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Toast for Android 7.1, where showing a toast after its window token expired throws
 * BadTokenException from the window manager: that exception is dropped here.
 */
public abstract class ToastCompat {

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(new SafeContext(context.getApplicationContext()), msg, duration).show();
    }

    private static final class SafeContext extends ContextWrapper {

        SafeContext(Context base) {
            super(base);
        }

        @Override
        public Context getApplicationContext() {
            return this;
        }

        @Override
        public Object getSystemService(String name) {
            Object service = super.getSystemService(name);
            if (LAYOUT_INFLATER_SERVICE.equals(name)) {
                // the toast's view must carry this context, or its window manager is the real one
                return ((LayoutInflater) service).cloneInContext(this);
            }
            if (!WINDOW_SERVICE.equals(name)) {
                return service;
            }
            return Proxy.newProxyInstance(WindowManager.class.getClassLoader(), new Class<?>[]{WindowManager.class},
                    (proxy, method, args) -> {
                        try {
                            return method.invoke(service, args);
                        } catch (InvocationTargetException e) {
                            if (e.getCause() instanceof WindowManager.BadTokenException) {
                                return null;
                            }
                            throw e.getCause();
                        }
                    });
        }
    }
}
