package ru.solberen.briscola;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs MainActivity under Robolectric with real graphics and plays the actions
 * of a file (-Dactions=FILE, or standard input when none is given), one a line. It prints what
 * shows outside the game's view: toasts, opened links, clipboard text, the program's end.
 * Options: -Dsize=WxH (800x480), -Dserver=URL (written to the "PHPPath" setting before the start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayHost {
    @Test
    public void play() throws Exception {
        String actions = System.getProperty("actions", "");
        BufferedReader in = new BufferedReader(actions.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(actions));
        GameHost host = new GameHost(System.getProperty("size", "800x480"), System.getProperty("server", ""));
        try {
            for (String line; !host.ended && (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                host.act(line);
                host.report();
            }
        } finally {
            System.setSecurityManager(null);
        }
    }
}
