/*
 * Serves random bytes from a local HTTP server and checks that VideoCacheManager hands out a
 * loopback proxy URL. Reading through the proxy must return the exact bytes, mark the source
 * cached and end with a progress of 100. A reward ad's cache call must then fill the cache for a
 * second URL in the background.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.biz.entity.RewardAdData;
import com.ja.adx.qiming.config.InitConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCacheManagerTest {

    @Test
    public void videoServedFromThisMachineIsCachedThroughTheLocalAddress() throws Exception {
        byte[] video = new byte[100_000];
        // A fixed seed makes the payload the same on every run.
        new Random(7).nextBytes(video);
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body, so ad.mp4 and other.mp4 serve identical bytes.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        server.start();
        try {
            QiMingADXSDK.getInstance().init(RuntimeEnvironment.getApplication(), new InitConfig.Builder().appId("demo-app").build(), null);
            shadowOf(Looper.getMainLooper()).idle();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.mp4";
            List<Integer> percents = new ArrayList<>();
            String proxyUrl = VideoCacheManager.getInstance().getProxyUrl(url, (file, cachedUrl, percentsAvailable) -> percents.add(percentsAvailable));
            assertTrue(proxyUrl.startsWith("http://127.0.0.1:"));
            // Handing out the proxy URL alone must not count as cached; only a full read through
            // the proxy does.
            assertFalse(VideoCacheManager.getInstance().isCached(url));

            try (InputStream in = new URL(proxyUrl).openStream()) {
                assertArrayEquals(video, in.readAllBytes());
            }
            assertTrue(VideoCacheManager.getInstance().isCached(url));
            assertEquals(100, (int) percents.get(percents.size() - 1));

            // a reward ad's cache() reads its video through the proxy before it plays
            String other = url.replace("ad.mp4", "other.mp4");
            new RewardAdData.Builder().setVideoUrl(other).build().cache();
            // Caching runs off the test thread, so this polls up to 100 times at 20 ms, about two
            // seconds, before the final assertion.
            for (int i = 0; i < 100 && !VideoCacheManager.getInstance().isCached(other); i++) {
                Thread.sleep(20);
            }
            assertTrue(VideoCacheManager.getInstance().isCached(other));
        } finally {
            server.stop(0);
        }
    }
}
