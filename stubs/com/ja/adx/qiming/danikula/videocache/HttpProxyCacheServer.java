// Stand-in for the repackaged AndroidVideoCache: a local HTTP proxy on 127.0.0.1 that serves a video while saving it to a cache file.
package com.ja.adx.qiming.danikula.videocache;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheDir;
    private final long maxCacheSize;
    private final ServerSocket serverSocket;
    private final ExecutorService requests = Executors.newCachedThreadPool();
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        Thread acceptor = new Thread(this::acceptRequests, TAG);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The local address that serves the video (from the cache file once it is complete). */
    public String getProxyUrl(String url) {
        // This stub always gives the proxy address, unlike AndroidVideoCache, whose getProxyUrl
        // gives a file URI for a fully cached video and the original url when its proxy fails a
        // ping.
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener listener, String url) {
        listeners.computeIfAbsent(url, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // The name is just the hex MD5, whereas AndroidVideoCache's default name also keeps
            // the url's extension.
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void acceptRequests() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                requests.submit(() -> serve(socket));
            } catch (IOException e) {
                Log.w(TAG, "proxy stopped", e);
                return;
            }
        }
    }

    /** Answers "GET /<encoded url>": from the cache file, else from the source while it fills the cache file. */
    private void serve(Socket socket) {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            for (String header = reader.readLine(); header != null && !header.isEmpty(); header = reader.readLine()) {
                // headers are not used: the whole video is answered
            }
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            File file = cacheFile(url);
            boolean cached = file.exists();
            // Each uncached request opens its own source connection and temp file, whereas
            // AndroidVideoCache lets all clients of one url share a single download.
            URLConnection source = cached ? null : new URL(url).openConnection();
            int length = cached ? (int) file.length() : source.getContentLength();
            try (InputStream in = cached ? new FileInputStream(file) : source.getInputStream()) {
                OutputStream out = client.getOutputStream();
                String type = URLConnection.guessContentTypeFromName(url);
                // The answer is always 200 with the whole video and no Content-Length, whereas
                // AndroidVideoCache answers a Range request with 206 and only the asked part.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (type == null ? "video/mp4" : type)
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                if (cached) {
                    copy(in, out, null, url, length);
                } else {
                    File part = File.createTempFile(file.getName(), ".download", cacheDir);
                    try (OutputStream cache = new FileOutputStream(part)) {
                        copy(in, out, cache, url, length);
                    }
                    // complete before the client sees the end of the answer
                    if (part.renameTo(file)) {
                        notifyListeners(file, url, 100);
                        trimCache();
                    }
                }
            } finally {
                if (source instanceof HttpURLConnection) {
                    ((HttpURLConnection) source).disconnect();
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "request failed", e);
        }
    }

    /** Copies to the client and, when given, to the cache file; a client that leaves stops only its own copy. */
    private void copy(InputStream in, OutputStream client, OutputStream cache, String url, int length) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            if (cache != null) {
                cache.write(buffer, 0, n);
                done += n;
                if (length > 0 && done < length) {
                    notifyListeners(null, url, (int) (done * 100 / length));
                }
            }
            if (client != null) {
                try {
                    client.write(buffer, 0, n);
                } catch (IOException e) {
                    if (cache == null) {
                        return;
                    }
                    client = null;
                }
            }
        }
    }

    private void notifyListeners(File file, String url, int percents) {
        List<CacheListener> list = listeners.get(url);
        if (list != null) {
            for (CacheListener listener : list) {
                listener.onCacheAvailable(file == null ? cacheFile(url) : file, url, percents);
            }
        }
    }

    /** Deletes the least recently written files while the cache is over its size. */
    private void trimCache() {
        File[] files = cacheDir.listFiles(file -> !file.getName().endsWith(".download"));
        if (files == null) {
            return;
        }
        // Only writes set this order, since reading a cached file leaves it untouched, whereas
        // AndroidVideoCache's LRU usage touches a file each time it is used.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; i < files.length - 1 && total > maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static final class Builder {
        private final File cacheDir;
        private long maxCacheSize = 512 * 1024 * 1024L;

        public Builder(Context context) {
            cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDir, maxCacheSize);
        }
    }
}
