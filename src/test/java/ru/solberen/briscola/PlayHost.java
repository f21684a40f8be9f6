/*
 * Runs the game as an interactive session inside a JUnit test. Lines are read from the -Dactions
 * file or from standard input; blank lines and lines starting with "#" are skipped. Every other
 * line is echoed after "> ", passed to GameHost.act, and followed by host.report. The kept
 * settings directory is copied into the app's shared_prefs before GameHost is built, so the game
 * reads them at start. The directory is copied back in a finally block, so settings survive to the
 * next run even if an action throws.
 */
package ru.solberen.briscola;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs MainActivity under Robolectric with real graphics and plays the actions
 * of a file (-Dactions=FILE, or standard input when none is given), one a line. It prints what
 * shows outside the game's view: toasts, opened links, clipboard text, adverts, the program's end.
 * Options: -Dsize=WxH (800x480), -Dserver=URL (written to the "PHPPath" setting before the start),
 * -Ddata=DIR (where the game's settings are kept between runs, as a device keeps them:
 * target/device-data; delete it to start as a new install).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayHost {
    @Test
    public void play() throws Exception {
        String actions = System.getProperty("actions", "");
        BufferedReader in = new BufferedReader(actions.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(actions));
        File kept = new File(System.getProperty("data", "target/device-data"));
        File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
        copy(kept, prefs);
        GameHost host = new GameHost(System.getProperty("size", "800x480"), System.getProperty("server", ""));
        try {
            // Stops at the end of input or as soon as host.ended is set, whichever comes first.
            // Lines after the program's end are not read.
            for (String line; !host.ended && (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                host.act(line);
                host.report();
            }
        } finally {
            System.setSecurityManager(null);
            // Copying back in finally keeps every setting changed before a failing action.
            copy(prefs, kept);
        }
    }

    /**
     * Copies only the files directly inside from, replacing files of the same name in to. Files in
     * to that from lacks are left alone. A missing from directory (listFiles gives null) copies
     * nothing and creates no directory.
     */
    private static void copy(File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files == null) return;
        to.mkdirs();
        for (File f : files) {
            Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
