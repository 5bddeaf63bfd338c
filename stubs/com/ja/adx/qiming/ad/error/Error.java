// Stand-in for the QiMing SDK's error value: a code and a message.
package com.ja.adx.qiming.ad.error;

public class Error {

    private final int code;
    private final String error;

    public Error(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", error='" + error + "'}";
    }
}
