/*
 * Runs the OkHttp wrapper against an HttpServer on a random local port. The server records each
 * request as one line, built from the method, the URI, the access_token header and the body. It
 * answers with a 500 on /fail, 20000 bytes on /file and a JSON body with code 3000 on every other
 * path. The tests cover GET and POST parsing through GenericsCallback, a failed request going to
 * onError, a download with progress, and a Retrofit client whose host is replaced by the global
 * domain.
 */
package com.prilalix.okhttp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The request builders, the JSON callback, the download and the Retrofit domain switch, against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    private HttpServer server;
    private String base;
    /**
     * Requests arrive on the server's threads while the test reads on its own thread, so every
     * access to the list is synchronized on the list.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and base is then built from the port that was
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (seen) {
                seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " token=" + ex.getRequestHeaders().getFirst("access_token") + " " + body);
            }
            byte[] out;
            int status = 200;
            if (ex.getRequestURI().getPath().equals("/fail")) {
                status = 500;
                out = "oops".getBytes(StandardCharsets.UTF_8);
            } else if (ex.getRequestURI().getPath().equals("/file")) {
                out = new byte[20000];
                // Byte i holds (byte) i, so the last byte of the 20000 must equal (byte) 19999.
                for (int i = 0; i < out.length; i++) out[i] = (byte) i;
            } else {
                out = "{\"code\":3000,\"msg\":\"signed in elsewhere\"}".getBytes(StandardCharsets.UTF_8);
            }
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Waits for the callback that the client posts to the main looper. */
    private static void await(AtomicReference<?> ref) throws InterruptedException {
        // The loop ends as soon as the callback fills the reference, or after 10 seconds. On
        // timeout the caller's next get returns null and its assert fails.
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Callbacks are posted to the main looper, which Robolectric runs only when it is
            // idled. Without this call the reference would never be filled.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getAndPostReachTheServerAndParseIntoTheCallbacksType() throws Exception {
        AtomicReference<BaseBean> got = new AtomicReference<>();
        OkHttpUtils.get().url(base + "/api/v3/app/content/get").addHeader("access_token", "t1")
                .addParams("locale", "en").addParams("q", "a b").build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        got.set(response);
                    }
                });
        await(got);
        // Code 3000 and its message come from the server's default JSON, parsed into BaseBean.
        assertEquals(3000, got.get().getCode());
        assertEquals("signed in elsewhere", got.get().getMsg());

        AtomicReference<String> raw = new AtomicReference<>();
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(base + "/api/v1/users/signin").addHeader("access_token", "t2").content("{\"a\":1}").build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        raw.set(response);
                    }
                });
        await(raw);
        assertTrue(raw.get().contains("\"code\":3000"));
        synchronized (seen) {
            // The GET parameters appear in the query in the order they were added, and the space
            // in "a b" is encoded as %20. A GET sends no body, so the line ends with a space.
            assertEquals("GET /api/v3/app/content/get?locale=en&q=a%20b token=t1 ", seen.get(0));
            assertEquals("POST /api/v1/users/signin token=t2 {\"a\":1}", seen.get(1));
        }
    }

    @Test
    public void httpErrorGoesToOnError() throws Exception {
        AtomicReference<Exception> error = new AtomicReference<>();
        OkHttpUtils.postString().url(base + "/fail").content("{}").build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        error.set(e);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                    }
                });
        await(error);
        assertNotNull(error.get());
        // The 500 status reaches onError as an exception whose message contains "500", and
        // onResponse is not called.
        assertTrue(error.get().getMessage().contains("500"));
    }

    @Test
    public void downloadWritesTheFileAndReportsProgress() throws Exception {
        // The "ad" folder does not exist yet, so the download has to create the parent folder
        // itself.
        File target = new File(Files.createTempDirectory("dl").toFile(), "ad/splash.jpg");
        CountDownLatch done = new CountDownLatch(1);
        List<Integer> progress = new ArrayList<>();
        OkHttpUtils.getInstance().download(base + "/file", target, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                done.countDown();
            }

            @Override
            public void onDownloading(int p) {
                progress.add(p);
            }

            @Override
            public void onDownloadFailed(String error) {
            }
        });
        // The latch is counted down by onDownloadSuccess. This test waits on it directly rather
        // than idling the main looper.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        byte[] data = Files.readAllBytes(target.toPath());
        assertEquals(20000, data.length);
        assertEquals((byte) 19999, data[19999]);
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        // No file ending in ".tmp" may be left next to the target once the download has succeeded.
        assertArrayEquals(new String[0], target.getParentFile().list((d, n) -> n.endsWith(".tmp")));
    }

    @Test
    public void retrofitClientFollowsTheGlobalDomain() throws Exception {
        // The builder is passed through RetrofitUrlManager, so the client it builds can swap the
        // host of each request.
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        RetrofitUrlManager.getInstance().setGlobalDomain(base + "/");
        try (Response response = client.newCall(new Request.Builder()
                .url("https://api.example/api/v3/user/domain_area?nc=CN").build()).execute()) {
            assertEquals(200, response.code());
        }
        synchronized (seen) {
            // No access_token header was sent, so the recorded token is null.
            assertEquals("GET /api/v3/user/domain_area?nc=CN token=null ", seen.get(seen.size() - 1));
        }
    }
}
