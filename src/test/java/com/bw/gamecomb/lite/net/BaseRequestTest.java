/*
 * Runs BaseRequest against a local HTTP server: the handler decrypts the body with
 * BaseRequest.decrypt, records path, Accept-Language, Content-Type and JSON, and answers with an
 * encrypted JSON reply. startServer sets the app id and key before anything is encoded and points
 * backupBaseUrl at the server; stopServer restores the old URL and stops the server.
 */
package com.bw.gamecomb.lite.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bw.gamecomb.lite.SdkConfig;
import com.bw.gamecomb.lite.model.CommnReq;
import com.bw.gamecomb.lite.model.CommnResp;
import com.bw.gamecomb.lite.util.JsonUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {
    /**
     * HelloReq has a single field, so its JSON is {"name":"ann"}.
     */
    static class HelloReq extends CommnReq { String name; }
    static class HelloResp extends CommnResp { String greeting; }

    static class HelloRequest extends BaseRequest {
        HelloResp hello(String name) {
            HelloReq req = new HelloReq();
            req.name = name;
            // The path is appended to the base URL: "/center" plus "/hello" gives "/center/hello",
            // which the first test expects.
            return (HelloResp) post("/hello", req, HelloResp.class);
        }
    }

    /**
     * The handler runs on the server's thread, so the list tolerates concurrent writes and
     * replyStatus is volatile.
     */
    private final List<String> seen = new CopyOnWriteArrayList<String>();
    private volatile int replyStatus = 200;
    private HttpServer server;
    private String oldUrl;

    @Before
    public void startServer() throws IOException {
        SdkConfig.getInstance().init2(RuntimeEnvironment.getApplication(), "1001", "secret", true);
        // Port 0 lets the system choose a free port, which is read back through getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    // Any failure to read, decrypt or parse falls to the catch, which answers 400
                    // with no body (length -1).
                    String json = new String(BaseRequest.decrypt(ex.getRequestBody().readAllBytes()), "UTF-8");
                    seen.add(ex.getRequestURI().getPath() + " " + ex.getRequestHeaders().getFirst("Accept-Language")
                            + " " + ex.getRequestHeaders().getFirst("Content-Type") + " " + json);
                    String name = JsonUtil.fromJson(json, HelloReq.class).name;
                    // The reply carries code 7, msg "ok" and greeting "hi " followed by the name
                    // that was sent.
                    byte[] reply = BaseRequest.encrypt(("{\"code\":7,\"msg\":\"ok\",\"greeting\":\"hi " + name + "\"}").getBytes("UTF-8"));
                    // The second test sets 500 here while still sending an encrypted body, so only
                    // the status differs.
                    ex.sendResponseHeaders(replyStatus, reply.length);
                    ex.getResponseBody().write(reply);
                } catch (Exception e) {
                    ex.sendResponseHeaders(400, -1);
                }
                ex.close();
            }
        });
        server.start();
        // Saved so that later tests see the original URL again after stopServer.
        oldUrl = BaseRequest.backupBaseUrl;
        BaseRequest.backupBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/center";
    }

    @After
    public void stopServer() {
        BaseRequest.backupBaseUrl = oldUrl;
        server.stop(0);
    }

    @Test
    public void requestGoesOutEncodedWithHeadersAndTheReplyIsRead() {
        HelloRequest request = new HelloRequest();
        HelloResp resp = request.hello("ann");
        assertEquals("hi ann", resp.greeting);
        assertEquals(7, request.getCode());
        assertEquals("ok", request.getMsg());
        Locale l = Locale.getDefault();
        // Accept-Language is the default locale's language and country joined by a dash, such as
        // "en-US".
        assertEquals("/center/hello " + l.getLanguage() + "-" + l.getCountry()
                + " application/octet-stream {\"name\":\"ann\"}", seen.get(0));
    }

    @Test
    public void nonOkReplyGivesNullAndCodeMinusOne() {
        replyStatus = 500;
        HelloRequest request = new HelloRequest();
        assertNull(request.hello("ann"));
        // A non-OK status yields null and code -1; one recorded request shows the call was made
        // once.
        assertEquals(-1, request.getCode());
        assertEquals(1, seen.size());
    }
}
