/*
 * Runs AndroidDownloadManager against a loopback com.sun HttpServer on a free port. The server
 * serves a 50000-byte body at /doc.pdf and a 404 at /missing.pdf. Each test goes through
 * download(), which attaches a Recorder, starts the download and pumps the main looper until two
 * events arrive. The assertions then look under Constants.ROOT_FILE_PATH: a byte-for-byte copy on
 * success, and no target or ".part" file after a 404, a cut-off body or a null address.
 */
package com.gartarex.ui.study.down;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gartarex.utils.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Downloads as the document screens start them, from a loopback server, into ROOT_FILE_PATH/fileName. */
@RunWith(RobolectricTestRunner.class)
public class AndroidDownloadManagerTest {
    private HttpServer server;
    private String base;
    /**
     * Refilled in setUp before each test; the same array is served by /doc.pdf and compared with
     * the written file.
     */
    private final byte[] pdf = new byte[50000];

    @Before
    public void setUp() throws Exception {
        // i * 31 cast to byte gives a varying pattern, so a lost or reordered chunk fails the
        // comparison; i = 9 gives 279, stored as 23.
        for (int i = 0; i < pdf.length; i++) {
            pdf[i] = (byte) (i * 31);
        }
        // Port 0 lets the system choose a free port; base is built from the bound port only after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/doc.pdf", exchange -> {
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(pdf);
            }
        });
        server.createContext("/missing.pdf", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Records callback names in order. onMainThread starts true and is ANDed on each outcome, so a
     * single success or failure off the main looper leaves it false; onPrepare is not
     * thread-checked.
     */
    private static class Recorder implements AndroidDownloadManagerListener {
        final List<String> events = new ArrayList<>();
        String path;
        Throwable error;
        boolean onMainThread = true;

        @Override
        public void onPrepare() {
            events.add("prepare");
        }

        @Override
        public void onSuccess(String path) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            events.add("success");
            this.path = path;
        }

        @Override
        public void onFailed(Throwable throwable) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            events.add("failed");
            error = throwable;
        }
    }

    /**
     * Stops once two events have arrived or after 15 s of wall time. Idling the main looper runs
     * callbacks posted to it, and the sleep gives background work time to progress. The assertion
     * then requires exactly prepare plus one outcome.
     */
    private Recorder download(String url, String fileName) throws InterruptedException {
        Recorder recorder = new Recorder();
        new AndroidDownloadManager(RuntimeEnvironment.getApplication(), url, fileName).setListener(recorder).download();
        long end = System.currentTimeMillis() + 15000;
        while (recorder.events.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("prepare, then one outcome", 2, recorder.events.size());
        assertTrue(recorder.onMainThread);
        return recorder;
    }

    @Test
    public void downloadWritesTheWholeFileWhereCallersLookForIt() throws Exception {
        File dir = new File(Constants.ROOT_FILE_PATH);
        File target = new File(dir, "doc.pdf");
        // File.delete only removes an empty directory, so the target is deleted first; the
        // download then has to recreate the directory itself.
        target.delete();
        dir.delete();

        Recorder r = download(base + "/doc.pdf", "doc.pdf");

        assertEquals("success", r.events.get(1));
        assertEquals(target.getPath(), r.path);
        assertArrayEquals(pdf, Files.readAllBytes(target.toPath()));
        // The finished download must not leave a ".part" file beside the target.
        assertFalse(new File(target.getPath() + ".part").exists());
    }

    /** Callers take an existing file as downloaded, so no failure may leave one behind. */
    @Test
    public void failedDownloadsLeaveNoFile() throws Exception {
        File missing = new File(Constants.ROOT_FILE_PATH, "missing.pdf");
        missing.delete();
        Recorder r = download(base + "/missing.pdf", "missing.pdf");
        assertEquals("failed", r.events.get(1));
        // The error's message must mention the 404 status, and it doubles as the assertion text.
        assertTrue(r.error.getMessage(), r.error.getMessage().contains("404"));
        assertFalse(missing.exists());

        // The server promises 1000 bytes, sends 100 and hangs up.
        final ServerSocket cut = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // Reads the request once, sends headers claiming 1000 bytes, writes only 100, then closes
        // the socket through try-with-resources, so the client sees the stream end early.
        // Exceptions are ignored because only the client side is checked.
        Thread t = new Thread(() -> {
            try (Socket s = cut.accept()) {
                s.getInputStream().read(new byte[4096]);
                OutputStream os = s.getOutputStream();
                os.write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                os.write(new byte[100]);
                os.flush();
            } catch (Exception ignored) {
            }
        });
        t.start();
        File cutFile = new File(Constants.ROOT_FILE_PATH, "cut.pdf");
        cutFile.delete();
        r = download("http://127.0.0.1:" + cut.getLocalPort() + "/cut.pdf", "cut.pdf");
        // Closed only after download() returns, since the thread needs the socket to accept the
        // one connection.
        cut.close();
        assertEquals("failed", r.events.get(1));
        assertFalse(cutFile.exists());
        assertFalse(new File(cutFile.getPath() + ".part").exists());

        // A row without a file address.
        r = download(null, "none.pdf");
        // A null address must still produce a failure callback that carries an error, and it must
        // leave no file.
        assertEquals("failed", r.events.get(1));
        assertNotNull(r.error);
        assertFalse(new File(Constants.ROOT_FILE_PATH, "none.pdf").exists());
    }
}
