/*
 * Tests the path from a local HTTP server through BaseRequestBusiness.toSubscribe to a listener.
 * setUp starts a JDK HttpServer on a free loopback port that answers each path with a canned
 * status and JSON envelope. Each test sends a Retrofit GET wrapped in CustomSubscriber or
 * ProgressSubscriber, then await pumps the main looper until a callback records its result. The
 * cases cover data, null data, envelope codes, HTTP errors, unparsable envelopes, refused
 * connections, the progress dialog and where a lost login goes.
 */
package com.cg.baseproject.request;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.cg.baseproject.base.BaseView;
import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.exception.ExceptionHandle;
import com.cg.baseproject.request.retrofit.BaseRequestBusiness;
import com.cg.baseproject.request.retrofit.ErrorCode;
import com.cg.baseproject.request.retrofit.RetrofitRequestManager;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.Observer;
import retrofit2.http.GET;
import retrofit2.http.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 请求经本地 HTTP 服务返回后，BaseRequestBusiness 与 CustomSubscriber / ProgressSubscriber 把结果交给回调的路径
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestSubscriberTest {

    public interface Api {
        /**
         * The relative path fills the template, so get("ok") requests /ok, the key looked up in
         * replies.
         */
        @GET("{path}")
        Observable<BaseResponse<ResponseEnvelopeTest.Item>> get(@Path("path") String path);
    }

    /**
     * Either callback sets done, which await polls; code stays 0 and error stays null after a
     * success.
     */
    static class Listener extends SubscriberOnNextListener<ResponseEnvelopeTest.Item> {
        boolean done;
        ResponseEnvelopeTest.Item data;
        int code;
        Throwable error;

        @Override
        public void onNext(ResponseEnvelopeTest.Item item) {
            data = item;
            done = true;
        }

        @Override
        public void onError(int code, Throwable e) {
            this.code = code;
            error = e;
            done = true;
        }
    }

    /**
     * Host screen for ProgressSubscriber; only dealNetError records anything, and a netErrorCode
     * of 0 means it has not been called.
     */
    public static class ScreenActivity extends Activity implements BaseView {
        int netErrorCode;

        @Override
        public void dealNetError(int code, Throwable e) {
            netErrorCode = code;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void dismissLoading() {
        }

        @Override
        public void showEmpty(String... str) {
        }

        @Override
        public void showError(String... str) {
        }

        @Override
        public void showMsg(String msg) {
        }
    }

    /**
     * Maps a path to {status, body}; it is concurrent because the server's handler thread reads
     * it.
     */
    private final Map<String, String[]> replies = new ConcurrentHashMap<>();
    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        SharedPreferencesUtils.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String[] reply = replies.get(exchange.getRequestURI().getPath());
            byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            // The length is the UTF-8 byte count, not the character count: the six Chinese
            // characters in the busy message take 18 bytes.
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        replies.put("/ok", new String[]{"200", "{\"code\":1001,\"msg\":\"\",\"data\":{\"name\":\"张三\",\"n\":7}}"});
        replies.put("/null", new String[]{"200", "{\"code\":1001,\"msg\":\"\",\"data\":null}"});
        replies.put("/lost", new String[]{"200", "{\"code\":1202,\"msg\":\"登录失效\",\"data\":null}"});
        replies.put("/busy", new String[]{"200", "{\"code\":1301,\"msg\":\"工单已被接单\"}"});
        replies.put("/http500", new String[]{"500", "{\"code\":1001}"});
        replies.put("/nocode", new String[]{"200", "{\"msg\":\"ok\",\"data\":{}}"});
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls for up to 15 seconds, then fails with a message. Each pass runs pending main-looper
     * tasks on the test thread and sleeps 10 ms so the network thread can progress.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("no result in time", System.currentTimeMillis() < end);
            // Tasks posted to the main looper run only here, so without this any callback queued
            // there would never arrive.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void request(String baseUrl, String path, Observer<ResponseEnvelopeTest.Item> observer) {
        // Taking a base URL per call lets one test also aim at a port where nothing listens.
        Api api = RetrofitRequestManager.getInstance().getRetrofit(baseUrl).create(Api.class);
        new BaseRequestBusiness().toSubscribe(api.get(path), observer);
    }

    private Listener custom(String baseUrl, String path) throws InterruptedException {
        Listener listener = new Listener();
        request(baseUrl, path, new CustomSubscriber<ResponseEnvelopeTest.Item>(listener));
        await(() -> listener.done);
        return listener;
    }

    @Test
    public void customSubscriberGivesDataOnSuccessAndNullForNullData() throws Exception {
        Listener ok = custom(url, "ok");
        assertNull(ok.error);
        assertEquals("张三", ok.data.name);
        assertEquals(7, ok.data.n);

        // data 为 null：RxJava 的 NullPointerException 以 onNext(null) 回调
        Listener empty = custom(url, "null");
        // So onNext can receive null as a success.
        assertNull(empty.error);
        assertNull(empty.data);
    }

    @Test
    public void customSubscriberMapsEachFailureToItsCode() throws Exception {
        Listener busy = custom(url, "busy");
        assertEquals(1301, busy.code);
        // The envelope code passes straight through as the listener code, with the envelope msg as
        // the error message.
        assertTrue(busy.error instanceof ExceptionHandle.ServerException);
        assertEquals("工单已被接单", busy.error.getMessage());

        // Through CustomSubscriber, a lost login reaches the listener, unlike ProgressSubscriber
        // below.
        assertEquals(ErrorCode.LOGIN_OUT, custom(url, "lost").code);
        // A 500 status maps to HTTP_ERROR even though its body carries code 1001.
        assertEquals(ExceptionHandle.ERROR.HTTP_ERROR, custom(url, "http500").code);
        assertEquals(ExceptionHandle.ERROR.PARSE_ERROR, custom(url, "nocode").code);

        int closedPort;
        // Binding port 0 and closing the socket at once gives a port with no listener, so the
        // connection is refused and maps to NETWORK_ERROR.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(ExceptionHandle.ERROR.NETWORK_ERROR, custom("http://127.0.0.1:" + closedPort + "/", "ok").code);
    }

    @Test
    public void progressSubscriberShowsDialogAndDeliversData() throws Exception {
        // setup() drives the activity through create, start and resume so it can show a dialog.
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        Listener listener = new Listener();
        request(url, "ok", new ProgressSubscriber<ResponseEnvelopeTest.Item>(listener, activity));
        // Checked before await, so the dialog must already be showing when the request call
        // returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        await(() -> listener.done);
        assertEquals("张三", listener.data.name);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressSubscriberSendsLostLoginToTheScreenAndOtherCodesToTheListener() throws Exception {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        Listener lost = new Listener();
        request(url, "lost", new ProgressSubscriber<ResponseEnvelopeTest.Item>(lost, activity));
        // Waits on the screen, not the listener, since a lost login never reaches the listener
        // here.
        await(() -> activity.netErrorCode != 0);
        assertEquals(ErrorCode.LOGIN_OUT, activity.netErrorCode);
        assertFalse(lost.done);

        Listener busy = new Listener();
        request(url, "busy", new ProgressSubscriber<ResponseEnvelopeTest.Item>(busy, activity));
        await(() -> busy.done);
        assertEquals(1301, busy.code);
        // The latest dialog belongs to the busy request and is dismissed after its error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
