/*
 * The start (stubs/start.sh runs it): stands in for the device that hosts the app. It starts the two replacement
 * servers (stubs/servers), points the app's base URL setting at the backend replacement, then starts the app the
 * way a device does: the manifest's launcher activity (SplashActivity) under Robolectric, following each activity
 * the app starts (and handing results back to the activity that asked for them). It prints what each screen shows
 * (visible texts, buttons and fields with their ids, list rows, toasts) once the screen settles, and takes typed
 * gestures on stdin, one a line:
 *   tap <id> | type <id> <text> | item <id> <position> | back | shot <file.png> | screen | quit
 * Piped input runs in order, each line once the screen has settled; end of input quits. It offers no way past
 * the subscription gate. Run as a JUnit4 class so that stdin reaches it:
 *   java -cp <test class path> org.junit.runner.JUnitCore start.StartApp
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import servers.BackendServer;
import servers.Servers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static final String EOF = "\u0000";
    static final String SERIAL = "5f3a9c0d12e4b7a8";

    /** One activity of the task, with where it is in its lifecycle. */
    static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        boolean resumed = true;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }

        Activity activity() {
            return controller.get();
        }
    }

    final Deque<Screen> task = new ArrayDeque<>();
    final BlockingQueue<String> input = new LinkedBlockingQueue<>();
    Application app;
    int toasts;
    long lastAction;
    long lastTick;
    String printed = "";
    long printedAt;

    @Test
    public void start() throws Exception {
        Servers servers = Servers.start();
        try {
            app = RuntimeEnvironment.getApplication();
            // The device: its ANDROID_ID, which the app sends as serial and mac.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, SERIAL);
            pointAppAtBackend(servers.backend.url());
            System.out.println("backend replacement " + servers.backend.url() + ", IPTV panel replacement " + servers.panel.url()
                    + " (player_api.php, user demo / demo)");
            Thread reader = new Thread(this::readInput, "stdin");
            reader.setDaemon(true);
            reader.start();
            // The manifest's launcher activity, as a device's home screen starts it.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
            launch(launcher);
            run();
            BackendServer.Device device = servers.backend.device(SERIAL);
            System.out.println(device == null ? "(the backend replacement holds no device for this one)"
                    : "(the backend replacement holds this device as id " + device.deviceId + ", pin " + device.devicePin + ")");
        } finally {
            servers.stop();
        }
    }

    /** The app's base URL setting, pointed at the backend replacement on this machine. */
    static void pointAppAtBackend(String url) {
        System.setProperty("api.base.url", url);
    }

    void readInput() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
            for (String line; (line = in.readLine()) != null; ) {
                input.put(line.trim());
            }
        } catch (Exception e) {
            // end of input either way
        }
        input.add(EOF);
    }

    void run() throws InterruptedException {
        String seen = null;
        long changed = now();
        while (true) {
            tick();
            if (task.isEmpty()) {
                System.out.println("(the app has closed)");
                return;
            }
            String screen = describe();
            if (!screen.equals(seen)) {
                seen = screen;
                changed = now();
            }
            long stable = now() - changed;
            boolean settled = (stable >= 1500 && (quiet() || stable >= 3000)) || now() - lastAction >= 8000;
            if (settled && !screen.equals(printed) && (printedAt < lastAction || now() - printedAt >= 5000)) {
                System.out.print(screen);
                printed = screen;
                printedAt = now();
            } else if (settled && printedAt < lastAction) {
                System.out.println("(the screen is unchanged)");
                printedAt = now();
            }
            System.out.flush();
            String command = settled ? input.poll(50, TimeUnit.MILLISECONDS) : null;
            if (!settled) {
                Thread.sleep(50);
            } else if (EOF.equals(command) || "quit".equals(command)) {
                return;
            } else if (command != null && !command.isEmpty()) {
                System.out.println("> " + command);
                try {
                    if (gesture(command.split("\\s+", 3))) {
                        lastAction = now();
                    }
                } catch (RuntimeException e) {
                    report("the gesture failed", e);
                }
            }
        }
    }

    static long now() {
        return System.nanoTime() / 1_000_000;
    }

    /** Nothing due on the main looper within the next 1.5 s. */
    static boolean quiet() {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return next.isZero() || next.toMillis() - SystemClock.uptimeMillis() > 1500;
    }

    /** Runs the main looper for the real time that passed, then follows started and finished activities. */
    void tick() {
        long elapsed = Math.min(500, Math.max(1, now() - lastTick));
        lastTick = now();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsed));
        } catch (RuntimeException e) {
            report("exception on the main thread", e);
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        if (toasts < shown.size()) {
            toasts = shown.size();
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            launch(next);
        }
        Screen top = task.peek();
        for (Screen s : new ArrayList<>(task)) {
            if (s.activity().isFinishing() || s.activity().isDestroyed()) {
                task.remove(s);
                if (s == top && !task.isEmpty()) {
                    try {
                        shadowOf(task.peek().activity()).receiveResult(s.intent, shadowOf(s.activity()).getResultCode(), shadowOf(s.activity()).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // the activity was not started for a result
                    }
                }
                close(s);
            }
        }
        Screen front = task.peek();
        if (front != null && !front.resumed) {
            safely(() -> {
                if (front.stopped) {
                    front.controller.restart();
                }
                front.controller.resume().topActivityResumed(true);
            });
            front.resumed = true;
            front.stopped = false;
            lastAction = now();
        }
    }

    void launch(Intent intent) {
        if (intent == null || intent.getComponent() == null) {
            System.out.println("(the app asks for an outside activity: " + intent + ")");
            return;
        }
        lastAction = now();
        Screen below = task.peek();
        if (below != null && below.resumed) {
            safely(() -> below.controller.pause());
            below.resumed = false;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!task.isEmpty()) {
                close(task.pop());
            }
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            task.push(new Screen(Robolectric.buildActivity(type, intent).setup(), intent));
            printed = describe();
            printedAt = now();
            System.out.print(printed);
        } catch (Throwable e) {
            report("could not start " + intent.getComponent().getShortClassName(), e);
        }
        if (below != null && task.contains(below) && task.peek() != below) {
            safely(() -> below.controller.stop());
            below.stopped = true;
        }
    }

    void close(Screen s) {
        safely(() -> {
            if (s.resumed) {
                s.controller.pause();
            }
            if (!s.stopped) {
                s.controller.stop();
            }
            s.controller.destroy();
        });
        s.resumed = false;
        s.stopped = true;
    }

    void safely(Runnable step) {
        try {
            step.run();
        } catch (Throwable e) {
            report("lifecycle step failed", e);
        }
    }

    static void report(String what, Throwable e) {
        System.out.println("(" + what + ": " + e + ")");
        StackTraceElement[] trace = e.getStackTrace();
        for (int i = 0; i < Math.min(8, trace.length); i++) {
            System.out.println("    at " + trace[i]);
        }
    }

    Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    String describe() {
        Activity activity = task.peek().activity();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        walk(activity.getWindow().getDecorView(), out, "  ");
        Dialog d = dialog();
        if (d != null) {
            out.append("  -- dialog --\n");
            walk(d.getWindow().getDecorView(), out, "    ");
        }
        return out.toString();
    }

    static String id(View v) {
        try {
            return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    static boolean isList(View v) {
        return v instanceof AdapterView || v.getClass().getName().contains("RecyclerView");
    }

    static void walk(View v, StringBuilder out, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = id(v);
        if (isList(v)) {
            ViewGroup list = (ViewGroup) v;
            out.append(indent).append("[list ").append(id).append("] ").append(list.getChildCount()).append(" rows shown\n");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getChildAt(i), row);
                out.append(indent).append("  ").append(position(list, i)).append(':').append(row).append('\n');
            }
        } else if (v instanceof EditText) {
            TextView t = (TextView) v;
            out.append(indent).append("[field ").append(id).append("] ").append(t.getText().length() > 0 ? t.getText() : "(" + t.getHint() + ")").append('\n');
        } else if (v instanceof CompoundButton) {
            CompoundButton b = (CompoundButton) v;
            out.append(indent).append("[").append(b.isChecked() ? "on" : "off").append(' ').append(id).append("] ").append(b.getText()).append('\n');
        } else if (v instanceof Button) {
            out.append(indent).append("[button ").append(id).append("] ").append(((Button) v).getText()).append('\n');
        } else if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() > 0 || v.isClickable()) {
                out.append(indent).append(text).append(v.isClickable() || v.isFocusable() ? "  <" + id + ">" : "").append('\n');
            }
        } else if (v instanceof ImageView && (v.isClickable() || v.isFocusable()) && !id.isEmpty()) {
            out.append(indent).append("[image ").append(id).append("]\n");
        } else if (v instanceof ViewGroup) {
            if ((v.isClickable() || v.isFocusable()) && !id.isEmpty()) {
                out.append(indent).append("[").append(id).append("]\n");
            }
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), out, indent);
            }
        }
    }

    static void texts(View v, StringBuilder row) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            row.append(' ').append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), row);
            }
        }
    }

    /** The adapter position of a list's i-th child. */
    static int position(ViewGroup list, int i) {
        if (list instanceof AdapterView) {
            return ((AdapterView<?>) list).getFirstVisiblePosition() + i;
        }
        try {
            return (Integer) list.getClass().getMethod("getChildAdapterPosition", View.class).invoke(list, list.getChildAt(i));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return i;
        }
    }

    /** The shown view whose id has this name, in the dialog first, then in the activity. */
    View find(String name) {
        Dialog d = dialog();
        View v = d == null ? null : find(d.getWindow().getDecorView(), name);
        v = v != null ? v : find(task.peek().activity().getWindow().getDecorView(), name);
        if (v == null) {
            throw new IllegalArgumentException("no view with id " + name + " on this screen");
        }
        return v;
    }

    static View find(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (id(v).equals(name)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs one typed gesture; true when it acted on the app. */
    boolean gesture(String[] g) {
        switch (g[0]) {
            case "tap" -> find(g[1]).performClick();
            case "type" -> ((TextView) find(g[1])).setText(g.length > 2 ? g[2] : "");
            case "item" -> item(find(g[1]), Integer.parseInt(g[2]));
            case "back" -> {
                Dialog d = dialog();
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (d != null) {
                        d.dispatchKeyEvent(key);
                    } else {
                        task.peek().activity().dispatchKeyEvent(key);
                    }
                }
            }
            case "shot" -> {
                shot(new File(g[1]));
                return false;
            }
            case "screen" -> {
                System.out.print(describe());
                return false;
            }
            default -> {
                System.out.println("(gestures: tap <id> | type <id> <text> | item <id> <position> | back | shot <file.png> | screen | quit)");
                return false;
            }
        }
        return true;
    }

    /** Clicks a list row: a RecyclerView row takes the click itself, other lists hand it to their item listener. */
    static void item(View v, int position) {
        if (!isList(v)) {
            throw new IllegalArgumentException(id(v) + " is not a list");
        }
        ViewGroup list = (ViewGroup) v;
        View row = null;
        for (int pass = 0; pass < 2 && row == null; pass++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (position(list, i) == position) {
                    row = list.getChildAt(i);
                }
            }
            if (row == null && list instanceof AdapterView) {
                ((AdapterView<?>) list).setSelection(position);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        if (row == null) {
            throw new IllegalArgumentException("row " + position + " of " + id(v) + " is not shown");
        }
        if (list instanceof AdapterView && !list.getClass().getName().contains("RecyclerView")) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
    }

    void shot(File file) {
        View decor = task.peek().activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View top = d.getWindow().getDecorView();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, bitmap.getWidth(), bitmap.getHeight(), pixels, 0, bitmap.getWidth());
        try {
            ImageIO.write(image, "png", file);
            System.out.println("(saved " + file.getAbsolutePath() + ", " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } catch (java.io.IOException e) {
            report("could not save the screenshot", e);
        }
    }
}
