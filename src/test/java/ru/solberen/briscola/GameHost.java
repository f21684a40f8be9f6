/*
 * Runs the game activity under Robolectric and plays it from text commands. act parses one command
 * into a tap, typed text, a click, a key press or a lifecycle step, and settle then draws frames
 * until the content view stops invalidating itself. System.exit is turned into a ProgramEnd
 * exception, so the host survives the game quitting and records it in ended. report prints toasts,
 * adverts, started links, clipboard changes and the program's end, and it keeps counters so each
 * item prints only once.
 */
package ru.solberen.briscola;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;
import com.unity3d.ads.UnityAds;
import java.io.FileOutputStream;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives MainActivity under Robolectric as a device would: taps, typing, keys, pause and resume,
 * and the frames the game draws after each action. Used by the start command and the tests.
 */
public class GameHost {
    /** Thrown instead of ending the JVM when the game calls System.exit. */
    static final class ProgramEnd extends SecurityException {
        ProgramEnd(int status) {
            super("exit " + status);
        }
    }

    ActivityController<MainActivity> controller;
    MainActivity activity;
    MainActivity.GraphicsView view;
    boolean ended;
    private int toasts;
    /**
     * Starts at the counter's current value, so report prints only adverts shown after this host
     * was made.
     */
    private int adverts = UnityAds.shown;
    private String clip = "";
    /**
     * The bitmap is reused between frames and replaced only when the window size changes.
     */
    private Bitmap frame;

    /** Starts the game at the given screen size ("800x480"), the server setting first if any. */
    GameHost(String size, String server) {
        String[] wh = size.split("x");
        // A size of 800x480 becomes w800dp-h480dp-land-mdpi, and at mdpi one dp is one pixel, so
        // tap coordinates are in pixels.
        RuntimeEnvironment.setQualifiers("w" + wh[0] + "dp-h" + wh[1] + "dp-land-mdpi");
        if (!server.isEmpty()) {
            // commit writes synchronously, so the value is stored before setup runs onCreate.
            RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
                    .edit().putString("PHPPath", server).commit();
        }
        // The trap is installed before the activity starts, so an exit during start-up throws
        // ProgramEnd out of this constructor.
        trapExit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        view = activity.myview2;
        settle();
    }

    @SuppressWarnings("removal")
    static void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Throwing from checkExit stops System.exit before the JVM halts.
                throw new ProgramEnd(status);
            }

            // Every other permission check passes, so the only effect of the installed manager is
            // on exits.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
    }

    /** Plays one action line; after it the game draws until its screen settles. */
    void act(String line) throws Exception {
        // A limit of 3 keeps spaces in typed text, so "set field two words" gives w[2] = "two
        // words".
        String[] w = line.split("\\s+", 3);
        try {
            switch (w[0]) {
                case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "set":
                    View e = usable(w[1], true);
                    if (e == null) return;
                    ((EditText) e).setText(w.length > 2 ? w[2] : "");
                    break;
                case "click":
                    View v = usable(w[1], false);
                    if (v == null) return;
                    v.performClick();
                    break;
                case "back":
                    // A down event followed by an up event makes one complete Back key press.
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "pause": controller.pause(); break;
                case "resume": controller.resume(); break;
                // frames and shot return without the settle that follows other actions, and frames
                // draws up to its given count instead.
                case "frames": settle(Integer.parseInt(w[1])); return;
                case "shot": shot(w[1]); return;
                default: System.out.println("unknown action: " + line); return;
            }
            settle();
        } catch (ProgramEnd e) {
            // An exit during any action ends the session quietly rather than failing the caller.
            ended = true;
        }
    }

    /**
     * The view with that id when a player could use it: shown and enabled, and for typing one that
     * takes input. Otherwise it prints that the view is not available and gives null.
     */
    private View usable(String id, boolean typing) {
        // getIdentifier returns 0 for an unknown id name, which is then reported as not available.
        int n = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View v = n == 0 ? null : activity.findViewById(n);
        if (v != null && v.isShown() && v.isEnabled()
                && (!typing || v instanceof EditText && ((EditText) v).getKeyListener() != null)) {
            return v;
        }
        System.out.println("not available: " + id);
        return null;
    }

    private View content() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // The first child of the content frame is the view passed to setContentView.
        return root.getChildAt(0);
    }

    void tap(float x, float y) {
        View v = content();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // Both events share the down time t, and the up event is stamped 50 ms later. They go
        // straight to the content view, so x and y are in its coordinates.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
    }

    /** Taps the middle of the rectangle left a, top b, right c, bottom d. */
    void tap(int a, int b, int c, int d) throws Exception {
        // The halves use integer division, so left 10 and right 21 tap at x 15. Going through act
        // also settles and catches ProgramEnd.
        act("tap " + (a + c) / 2 + " " + (b + d) / 2);
    }

    /** Draws one frame of the current screen, as the device would on its next vsync. */
    boolean drawFrame() {
        // Running posted work first lets the draw see the latest state.
        ShadowLooper.idleMainLooper();
        View v = activity.getWindow().getDecorView();
        // No frame is drawn until layout has given the window a size.
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return false;
        if (frame == null || frame.getWidth() != v.getWidth() || frame.getHeight() != v.getHeight()) {
            frame = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        }
        View c = content();
        // Clearing the flag first means the result reports only invalidations made during this
        // draw or its posted work, which is a request for another frame.
        shadowOf(c).clearWasInvalidated();
        try {
            v.draw(new Canvas(frame));
        } catch (ProgramEnd e) {
            ended = true;
            return false;
        }
        ShadowLooper.idleMainLooper();
        return shadowOf(c).wasInvalidated();
    }

    void settle() {
        settle(60);
    }

    /**
     * Draws frames while the screen asks for them (it is invalidated), at most max: the menu
     * animates for ever. A screen that asked for nothing is not drawn again.
     */
    void settle(int max) {
        ShadowLooper.idleMainLooper();
        // The loop body is empty and the conditions do the work: it stops at max frames, at the
        // program's end, when the content view is not dirty, or when a frame could not be drawn.
        for (int i = 0; i < max && !ended && content().isDirty() && drawFrame(); i++) {
        }
    }

    private void shot(String file) throws Exception {
        // If no frame has been drawn yet, one is drawn first.
        if (frame == null) drawFrame();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file);
    }

    /** Prints what shows outside the game's view since the last report. */
    void report() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            // The counter moves past each printed toast so none prints twice, and the toast text
            // is read from the shadow's field by reflection.
            System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
        }
        for (; adverts < UnityAds.shown; adverts++) System.out.println("advert shown");
        // getNextStartedActivity removes each intent it returns, so every link prints once.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("link: " + i.getData());
        }
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = cm.hasPrimaryClip() ? String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()) : "";
        // The assignment inside the print stores the new text, so only changes are printed.
        if (!text.equals(clip)) System.out.println("clipboard: " + (clip = text));
        // A finishing activity counts as ended too, and once ended, every later report prints the
        // end again.
        if (ended || activity.isFinishing()) {
            ended = true;
            System.out.println("program ended");
        }
    }
}
