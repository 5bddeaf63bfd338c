/*
 * Stores the user name and password as strings in MMKV's default instance, under the keys
 * "userName" and "password". Every call reads or writes there directly, so this object holds no
 * state of its own.
 */
package com.raldador.xcpp.data.source.local;

import com.raldador.xcpp.data.source.LocalDataSource;
import com.tencent.mmkv.MMKV;

public class LocalDataSourceImpl implements LocalDataSource {
    private static volatile LocalDataSourceImpl INSTANCE;

    private LocalDataSourceImpl() {
    }

    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public String getPassword() {
        // decodeString returns null when the key has never been saved.
        return MMKV.defaultMMKV().decodeString("password");
    }

    @Override
    public void savePassword(String password) {
        MMKV.defaultMMKV().encode("password", password);
    }

    @Override
    public String getUserName() {
        return MMKV.defaultMMKV().decodeString("userName");
    }

    @Override
    public void saveUserName(String userName) {
        MMKV.defaultMMKV().encode("userName", userName);
    }
}
