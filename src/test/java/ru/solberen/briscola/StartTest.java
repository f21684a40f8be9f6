/*
 * Starts the game through GameHost at a given screen size, scripts taps, then checks the
 * activity's mode, view fields, the static GAMES and CARDS values and SoundPool plays. Each test
 * builds its own host. The sound test reads the activity's private Sounds pool by reflection, and
 * Robolectric's SoundPool shadow records which raw resources were played.
 */
package ru.solberen.briscola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/**
 * From the start to the main menu, the small-screen error and the sounds, as the start command
 * plays them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @After
    public void release() {
        // Removes any SecurityManager a test left in place, so later tests in the same JVM run
        // without it.
        System.setSecurityManager(null);
    }

    @Test
    public void pleaseWaitThenLicenceScreenThenFullVersionMenu() throws Exception {
        GameHost host = new GameHost("800x480", "");
        assertFalse("the Please Wait frame was shown", host.view.PleaseWait);
        assertEquals(-1, host.activity.Mode);
        assertEquals(2, GAMES.LicStat);
        host.act("tap 400 144");
        assertEquals(6, host.activity.Mode);
        assertEquals(1, host.activity.ModeMenu);
        assertFalse(GAMES.Slow);
        assertEquals("Newbie", host.view.Players[1][1]);
        host.act("tap 400 451");
        assertTrue("Exit ends the program", host.ended);
    }

    @Test
    public void slowVersionKeepsTheMenuStillWithoutTouchMarker() throws Exception {
        GameHost host = new GameHost("800x480", "");
        host.act("tap 400 336");
        assertEquals(6, host.activity.Mode);
        assertTrue(GAMES.Slow);
        host.act("tap 300 300");
        assertEquals("no touch marker", 0, CARDS.NMouse);
    }

    @Test
    public void smallScreenShowsTheErrorWhoseOkEnds() throws Exception {
        GameHost host = new GameHost("700x400", "");
        host.act("tap 400 144");
        assertEquals(0, host.activity.Mode);
        // Taps at an offset of (20, 10) from the view's xBtnEr, yBtnEr point, so the tap follows
        // wherever the view put that button.
        host.act("tap " + (host.view.xBtnEr + 20) + " " + (host.view.yBtnEr + 10));
        assertTrue(host.ended);
    }

    /**
     * Checks every int constant of R.raw against the shadow's record, so any sound counts without
     * naming each one.
     */
    private static boolean anyPlayed(SoundPool pool) throws Exception {
        for (Field raw : R.raw.class.getFields()) {
            if (shadowOf(pool).wasResourcePlayed(raw.getInt(null))) return true;
        }
        return false;
    }

    @Test
    public void soundsPlayOnlyWhileSoundIsOn() throws Exception {
        GameHost host = new GameHost("800x480", "");
        Field f = MainActivity.class.getDeclaredField("Sounds");
        f.setAccessible(true);
        SoundPool pool = (SoundPool) f.get(host.activity);
        host.view.O_SoundW = false;
        // Forgets earlier plays, so only sounds caused by the tap below count.
        shadowOf(pool).clearPlayed();
        host.act("tap 400 144");
        assertFalse(anyPlayed(pool));
        // A second host has its own activity, and the pool is read again from it, so plays from
        // the muted run cannot pass this check.
        GameHost on = new GameHost("800x480", "");
        pool = (SoundPool) f.get(on.activity);
        on.view.O_SoundW = true;
        on.act("tap 400 144");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.openfo));
    }
}
