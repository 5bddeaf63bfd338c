/*
 * Contract for storing and reading back a user name and a password.
 */
package com.raldador.xcpp.data.source;

public interface LocalDataSource {

    String getPassword();

    void savePassword(String password);

    String getUserName();

    void saveUserName(String userName);
}
