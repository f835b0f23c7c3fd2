package team.smiko.babysleepmusic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would under Robolectric: the stub server of stubs/ on 127.0.0.1 with the
 * app's base-URL settings pointing at it, the main looper run while the app waits for it, and the
 * screens' visible texts.
 */
public final class TestApp {
    private static StubServer server;
    private static HttpServer held;
    private static int port;
    private static String serving;

    private TestApp() {
    }

    /**
     * Serves the data of stubs/server/data, with the given redirects file.
     */
    public static void serve(String redirectsFile) throws IOException {
        restart(Paths.get("stubs/server/data"), redirectsFile);
    }

    /**
     * Serves an empty data folder: every answer is a server error.
     */
    public static void serveNothing() throws IOException {
        restart(Files.createTempDirectory("no-data"), "redirects.properties");
    }

    private static synchronized void restart(Path data, String redirectsFile) throws IOException {
        String wanted = data + " " + redirectsFile;
        if (wanted.equals(serving)) {
            return;
        }
        stop();
        server = StubServer.start(data, port, redirectsFile);
        port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        serving = wanted;
        System.setProperty("babysleepmusic.api.url", server.url());
        System.setProperty("autopromo.api.url", server.url());
        System.setProperty("appsredirects.api.url", server.url());
    }

    /**
     * In the stub server's place, answers every request with the JSON, but only once the returned
     * latch is counted down: the app's screens can be left while they wait. The stub server runs
     * first, so that its port and the app's base-URL settings are set.
     */
    public static synchronized CountDownLatch serveHeld(String json) throws IOException {
        serve("redirects.properties");
        stop();
        CountDownLatch reply = new CountDownLatch(1);
        held = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        held.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            try {
                reply.await(15, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        held.start();
        return reply;
    }

    /**
     * Lets the held server answer and runs the app's handling of the answer on the main looper.
     */
    public static void answer(CountDownLatch reply) throws InterruptedException {
        reply.countDown();
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static synchronized void stop() {
        if (held != null) {
            held.stop(0);
            held = null;
        }
        if (server != null) {
            server.stop();
            server = null;
            serving = null;
        }
    }

    public static String url() {
        return server.url();
    }

    /**
     * Runs the main looper, the clock moving on, until the condition holds; the app's background
     * work and the server answer meanwhile.
     */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Taps the view and lets the app act on it.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void runFor(Duration duration) {
        for (long step = 0; step < duration.toMillis(); step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Waits for the activity to start another one and starts that one.
     */
    public static Activity next(Activity from) {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The texts a user sees under the view.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The list under the root once it shows the number of rows.
     */
    public static RecyclerView rows(View root, int id, int count) {
        RecyclerView rows = root.findViewById(id);
        runUntil(() -> rows.getChildCount() == count);
        return rows;
    }

    public static RecyclerView rows(Activity activity, int id, int count) {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    /**
     * The drawable resource the view shows.
     */
    public static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * The first view under the root, in layout order, of the type, showing the text unless that is
     * null.
     */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
