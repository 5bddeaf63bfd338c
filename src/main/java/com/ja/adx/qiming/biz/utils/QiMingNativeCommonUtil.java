/*
 * Returns a string from a native library through a lazily created singleton. It falls back to an
 * empty string when the static initializer failed to load the library or the native call throws.
 */
package com.ja.adx.qiming.biz.utils;

public class QiMingNativeCommonUtil {

    private static boolean nativeLoaded = true;
    // implemented in the native-qiming-common library
    private native String A();
    
    private QiMingNativeCommonUtil() {
    	
    }
	private static abstract class SingletonHolder {
		private static QiMingNativeCommonUtil instance = new QiMingNativeCommonUtil();
	}
	
	public static QiMingNativeCommonUtil getInstance() {
		return SingletonHolder.instance;
	}
	
	public String getCommonString() {
		if(!nativeLoaded) {
			return "";
		}
		try{
			return A();
		} catch(Throwable e) {
		}
		return "";
	}
	
    static {
        try {
            // A failed load clears nativeLoaded, so getCommonString skips the native call.
            System.loadLibrary("native-qiming-common");
        } catch(Throwable e) {
        	nativeLoaded = false;
        }
    }
}
