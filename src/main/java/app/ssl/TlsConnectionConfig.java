package app.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * Holds connection settings: values given to the constructor, plus a socket factory and hostname
 * verifier that are set only through their setters.
 */
public class TlsConnectionConfig {

    /**
     * The constructor does not set this, so getSocketFactory returns null until setSocketFactory
     * is called.
     */
    private SSLSocketFactory socketFactory;
    /**
     * Like socketFactory, this stays null until setHostnameVerifier is called.
     */
    private HostnameVerifier hostnameVerifier;
    private String host;
    /**
     * Username, password and followRedirects have no setters, so they keep their constructor
     * values for the object's lifetime.
     */
    private String username;
    private String password;
    /**
     * Both timeouts are stored as given; nothing here rejects zero or negative values.
     */
    private long timeoutMillis;
    private long readTimeoutMillis;
    private boolean followRedirects;

    public TlsConnectionConfig(String host, String username, String password,
                               long timeoutMillis, long readTimeoutMillis, boolean followRedirects) {
        this.host = host;
        this.username = username;
        this.password = password;
        this.timeoutMillis = timeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.followRedirects = followRedirects;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public String getHost() {
        return host;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public long getReadTimeoutMillis() {
        return readTimeoutMillis;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    /**
     * Host and both timeouts can change after construction, so a getter returns whichever value
     * was set last.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public void setReadTimeoutMillis(long readTimeoutMillis) {
        this.readTimeoutMillis = readTimeoutMillis;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    public void setSocketFactory(SSLSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }
}
