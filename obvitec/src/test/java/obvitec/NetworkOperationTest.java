package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NetworkOperation against an HTTP server that the test runs on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NetworkOperationTest {
    /**
     * TemporaryFolder gives the download and upload tests a fresh directory, deleted after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String base;
    private final List<String> events = new ArrayList<>();
    private final NetworkOperation net = new NetworkOperation();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello", ex -> reply(ex, 200, ("hello " + ex.getRequestHeaders().getFirst("X-Token")).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/gbk", ex -> reply(ex, 200, "标易".getBytes("GBK")));
        server.createContext("/echo", ex -> reply(ex, 200, read(ex.getRequestBody())));
        server.createContext("/files/", ex -> reply(ex, 200, new byte[20000]));
        server.createContext("/missing", ex -> reply(ex, 404, new byte[0]));
        server.start();
        // The base URL is built from the port actually bound.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The header set is static, so without this the X-Token set in one test would still be
        // sent in the next.
        NetworkOperation.清除请求头();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads 4096-byte chunks until read returns -1 at end of stream. An empty body gives an
        // empty array.
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        // For HttpServer, a length of 0 means a chunked body of unknown size and -1 means no body,
        // so an empty reply must be sent as -1.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the main looper until the listener has reported the event that ends the request. */
    private void await(String prefix) throws InterruptedException {
        // The wait is capped at 10 seconds. On timeout it returns without failing, and the
        // assertions that follow report the problem.
        long end = System.currentTimeMillis() + 10000;
        while (events.stream().noneMatch(e -> e.startsWith(prefix)) && System.currentTimeMillis() < end) {
            // idle runs the listener callbacks already posted to the main looper, and the short
            // sleep gives the request thread time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void getWithHeadersAndCharsetThenFailure() throws Exception {
        // Entries are split at the first '=', so "X-Token=abc==" keeps the value "abc==". The
        // assertion expects "bare", which has no '=', to be dropped.
        NetworkOperation.置请求头("X-Token=abc==,bare,X-Other=1");
        assertTrue(NetworkOperation.取请求头().contains("X-Token=abc==, X-Other=1"));
        net.置取网页源码结束((url, source) -> events.add("got " + source));
        net.置取网页源码失败(url -> events.add("failed " + url));
        net.取网页源码(base + "/hello");
        await("got");
        // This call passes its own header and the charset "GBK". The bytes decode to 标易 only if
        // that charset is applied.
        net.取网页源码(base + "/gbk", "X-Token=x", "GBK");
        // The wait is on the full decoded text, not just "got", so a wrongly decoded reply times
        // out instead of passing early.
        await("got 标易");
        net.取网页源码(base + "/missing");
        // A 404 reaches the failure listener with the URL, not the finished listener.
        await("failed");
        assertEquals(Arrays.asList("got hello abc==", "got 标易", "failed " + base + "/missing"), events);
        // The blocking call still sends the static header set above, so the reply again reads
        // "hello abc==".
        assertEquals("hello abc==", NetworkOperation.取网页源码_同步(base + "/hello"));
    }

    @Test
    public void postSendsTheParameters() throws Exception {
        net.置发送数据结束((url, response) -> events.add("sent " + response));
        net.发送数据(base + "/echo", "a=1&b=2");
        await("sent");
        assertEquals("[sent a=1&b=2]", events.toString());
        // /echo returns what was posted, so getting 标 back shows the parameters are encoded and
        // decoded with the same charset.
        assertEquals("x=标", NetworkOperation.发送数据_同步(base + "/echo", "x=标"));
    }

    @Test
    public void downloadSavesTheFileWithProgress() throws Exception {
        net.置正在下载(percent -> events.add("at " + percent));
        net.置下载结束(path -> events.add("saved " + path));
        // The saved name comes from the last URL path segment, "data.bin", placed in the given
        // directory. The finished listener reports the absolute path.
        net.下载(base + "/files/data.bin", folder.getRoot().getPath());
        await("saved");
        File saved = new File(folder.getRoot(), "data.bin");
        assertEquals("saved " + saved.getAbsolutePath(), events.get(events.size() - 1));
        assertEquals(20000, saved.length());
        // Progress must reach 100 before the download is reported finished.
        assertTrue(events.contains("at 100"));
    }

    @Test
    public void uploadsSendTheFileAndFormFields() throws Exception {
        File file = folder.newFile("photo.txt");
        Files.write(file.toPath(), "PIXELS".getBytes(StandardCharsets.UTF_8));
        net.置正在上传(percent -> events.add("at " + percent));
        net.置上传结束((url, response) -> events.add("uploaded " + response));
        // /echo sends back the multipart request body, so the assertions below read exactly what
        // 上传2 sent: the form field "name" and the file under field "picture".
        net.上传2(base + "/echo", "name=张三", file.getPath(), "picture");
        await("uploaded");
        String body = events.get(events.size() - 1);
        // A text part carries its field name in the part header, then a blank line, then the value
        // and a CRLF.
        assertTrue(body.contains("name=\"name\"\r\n\r\n张三\r\n"));
        assertTrue(body.contains("name=\"picture\"; filename=\"photo.txt\""));
        assertTrue(body.contains("\r\n\r\nPIXELS\r\n"));
        assertTrue(events.contains("at 100"));

        events.clear();
        net.上传(base + "/echo", file.getPath());
        await("uploaded");
        // Without a field name, 上传 is expected to send the file under "file".
        assertTrue(events.get(events.size() - 1).contains("name=\"file\"; filename=\"photo.txt\""));
    }
}
