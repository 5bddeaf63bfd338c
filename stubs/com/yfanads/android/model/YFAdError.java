// Stand-in for the YFan ad SDK's error.
package com.yfanads.android.model;

public final class YFAdError {
    public String code;
    public String msg;

    public YFAdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "YFAdError{code=" + code + ", msg=" + msg + "}";
    }
}
