package ru.solberen.briscola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.server.GameServer;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/** Jobs 2, 9, 10, 18, 19 and the server parts of 1, 15 and 20, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerJobsTest {
    private String url;

    @Before
    public void startServer() throws Exception {
        url = "http://127.0.0.1:" + GameServer.start(0) + "/";
    }

    @After
    public void release() {
        GameServer.stop();
        GAMES.PHPPath = "";
        GAMES.Price = 0;
        GAMES.AcUser = new GAMES.TDiDUser();
        System.setSecurityManager(null);
    }

    private GameHost menu() throws Exception {
        GameHost h = new GameHost("800x480", url);
        h.act("tap 400 144");
        return h;
    }

    private static String text(GameHost h, int id) {
        return ((TextView) h.activity.findViewById(id)).getText().toString();
    }

    private static String str(GameHost h, String name) {
        return h.view.GetStr(name, h.activity.W_L);
    }

    private static GAMES.TDiDUser user(String nick, String pw) {
        GAMES.TDiDUser u = new GAMES.TDiDUser();
        u.Nick = nick;
        u.Pw = pw;
        u.City = "Roma";
        GAMES.UsersCreateAc(u);
        return u;
    }

    private static void record(GAMES.TDiDUser u, int kon, double rating) {
        CARDS0.TDiDGame g = new CARDS0.TDiDGame();
        g.Kon = kon;
        g.Rating = rating;
        CARDS0.UsersSaveGameCARDS(u.Nick, u.Pw, "crdbrc", g);
        assertTrue(CARDS0.WTGood);
    }

    @Test
    public void licenceScreenSaysNoLongerFreewareAndItsBarOpensThePayLink() throws Exception {
        GameHost h = new GameHost("800x480", url);
        assertEquals("the freeware check refused", 3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        assertEquals(GameServer.PRICE, GAMES.Price);
        h.act("tap 400 48");
        assertEquals(GAMES.LinkPay, shadowOf(h.activity).getNextStartedActivity().getDataString());
        assertEquals(-1, h.activity.Mode);
    }

    @Test
    public void worldTopShowsTheClockThenItsTabsThenNoConnect() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        GAMES.ServerWriteRes("Ann", "Italy", "Roma", "W", 30, "#", "#");
        GAMES.ServerWriteResAc("Bob", "Italy", "Bari", "M", 50, "#", "#");
        h.tap((v.aEarth + v.cEarth) / 2, (v.bEarth + v.dEarth) / 2);
        assertEquals(7, h.activity.Mode);
        h.drawFrame();
        assertEquals("the clock frame is drawn before the server is asked", 2, GAMES.WTState);
        h.settle();
        assertEquals("Ann", GAMES.WTNick[1]);
        assertEquals("#", GAMES.WTNick[2]);
        h.tap(v.aReadWTAc, v.bReadWTAc, v.cReadWTAc, v.dReadWTAc);
        assertEquals("Bob", GAMES.WTNick[1]);
        h.tap(v.aReadWTLo, v.bReadWTLo, v.cReadWTLo, v.dReadWTLo);
        assertEquals(1, GAMES.ShowWindows);
        GameServer.stop();
        h.tap(v.aReadWTAn, v.bReadWTAn, v.cReadWTAn, v.dReadWTAn);
        assertFalse("No Connect", GAMES.WTGood);
        h.act("tap 400 470");
        assertEquals(6, h.activity.Mode);
    }

    @Test
    public void statsShowTheEightFiguresAndLikeCountsOnce() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        GAMES.ServerWriteStat3(new int[] {0, 2, 1, 15, 0});
        h.tap(v.aStat, v.bStat, v.cStat, v.dStat);
        assertEquals(9, h.activity.Mode);
        assertEquals("1", GAMES.Stat2);
        assertEquals("0", GAMES.Stat3);
        assertEquals(15, GAMES.Stat[3]);
        h.activity.NewName = "Ann Lee";
        h.tap(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
        assertEquals("1", GAMES.Stat3);
        assertEquals("Ann_Lee", GAMES.Stat4);
        h.tap(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
        GAMES.ServerReadStat();
        assertEquals("a like counts once", "1", GAMES.Stat3);
        h.act("tap 400 470");
        assertEquals(6, h.activity.Mode);
    }

    @Test
    public void accountFormCreatesLogsOutAndInAndKeepsASavedLogin() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        h.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        assertEquals(21, h.activity.Mode);
        h.act("click buttonA1");
        assertEquals("Members: 0", text(h, R.id.TextViewA1));
        h.act("set EditTextA1 Al ice");
        h.act("click buttoncreate");
        assertEquals(str(h, "L_AcWr5_"), text(h, R.id.TextViewMes));
        for (String s : new String[] {"A1 Alice", "A2 secret1", "A3 al@example.org", "A4 Roma", "A5 Italy"}) {
            h.act("set EditText" + s);
        }
        h.act("click buttoncreate");
        assertEquals(str(h, "L_AcCreateY_"), text(h, R.id.TextViewMes));
        assertEquals("Members: 1", text(h, R.id.TextViewA1));
        assertEquals(2, GAMES.AcOpen);
        assertFalse("demo", h.activity.findViewById(R.id.checkBox1).isEnabled());
        h.act("click buttonexit");
        assertEquals(1, GAMES.AcOpen);
        h.act("click buttoncreate");
        assertEquals(str(h, "L_AcEstNick_"), text(h, R.id.TextViewMes));
        h.act("set EditTextA2 wrong12");
        h.act("click buttonexit");
        assertEquals(str(h, "L_AcEnterErr_"), text(h, R.id.TextViewMes));
        assertEquals(1, GAMES.AcOpen);
        h.act("set EditTextA2 secret1");
        h.act("click buttonexit");
        assertEquals(2, GAMES.AcOpen);
        assertEquals("the login reads what the form created", "xxx", GAMES.AcUser.R01);
        assertFalse("demo", h.activity.findViewById(R.id.checkBox1).isEnabled());
        h.act("click buttonsave");
        h = menu();
        assertEquals("a saved account logs in at the start", 2, GAMES.AcOpen);
        h.tap(h.view.aAcc, h.view.bAcc, h.view.cAcc, h.view.dAcc);
        h.act("click buttonA1");
        h.act("click buttondelete");
        new GameHost("800x480", url);
        assertEquals(1, GAMES.AcOpen);
    }

    @Test
    public void accountPagesShowTheRecordTheTopTenAndTheDiDs() throws Exception {
        GAMES.PHPPath = url;
        GAMES.TDiDUser bob = user("Bob", "pw1234");
        record(bob, 12, 1.5);
        record(user("Cid", "pw5678"), 40, 3.25);
        RuntimeEnvironment.getApplication().getSharedPreferences("Account", Context.MODE_PRIVATE).edit()
                .putString("Nick", "Bob").putString("Pw", "pw1234").commit();
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        h.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        h.act("click buttonA1");
        h.act("click buttonA2");
        assertEquals(22, h.activity.Mode);
        assertEquals(12, CARDS0.AcGame.Kon);
        assertEquals(2, CARDS0.AcGame.Place);
        h.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
        assertEquals(23, h.activity.Mode);
        assertEquals("Cid", GAMES.AcTop10[1].Nick);
        assertEquals(1.5, GAMES.AcTop10[2].Rating, 0);
        assertEquals("", GAMES.AcTop10[3].Nick);
        h.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
        assertEquals(24, h.activity.Mode);
        assertEquals(0, GAMES.AcUser.R04);
        h.tap(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2);
        assertFalse("buying is disabled", GAMES.LicOnLine);
        h.tap(v.aAcDiDs1, v.bAcDiDs1, v.cAcDiDs1, v.dAcDiDs1);
        ClipboardManager cm = (ClipboardManager) h.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Bob#"));
        assertEquals(GAMES.LinkYandex, shadowOf(h.activity).getNextStartedActivity().getDataString());
        h.tap(v.aBtnAc, v.bBtnAc, v.cBtnAc, v.dBtnAc);
        assertEquals(6, h.activity.Mode);
    }

    @Test
    public void placesCountsAccountsDiDsAndFlagsComeFromWhatTheServerHolds() {
        GAMES.PHPPath = url;
        assertEquals("1", GAMES.ServerWriteRes("A", "It", "Roma", "M", 40, "#", "#"));
        assertEquals("1", GAMES.ServerWriteRes("B", "It", "Roma", "W", 60, "#", "#"));
        assertEquals("a tie goes after the earlier result", "3", GAMES.ServerWriteRes("C", "It", "Roma", "M", 40, "#", "#"));
        assertEquals("1", GAMES.ServerWriteResAc("D", "It", "Roma", "M", 10, "#", "#"));
        assertEquals("3", GAMES.ServerReadKols((byte) 2));
        assertEquals("1", GAMES.ServerReadKols((byte) 3));
        GAMES.ServerReadTop10((byte) 2);
        assertEquals("B A C #", String.join(" ", GAMES.WTNick[1], GAMES.WTNick[2], GAMES.WTNick[3], GAMES.WTNick[4]));
        assertEquals("3", GAMES.WTPlace[3]);

        GAMES.TDiDUser u1 = user("Una", "pw1111");
        user("Una", "other1");
        assertEquals("nick taken", "1", GAMES.ResultPOST);
        GAMES.TDiDUser u2 = user("Duo", "pw2222");
        assertEquals("2", GAMES.UsersReadKolAc());
        GAMES.AcUser = u1;
        GAMES.UsersSaveDiDs(-1);
        assertFalse("never below 0", GAMES.WTGood);
        GAMES.UsersSaveDiDs(5);
        GAMES.UsersSaveDiDs(-6);
        assertFalse(GAMES.WTGood);
        GAMES.UsersReadDiDs();
        assertEquals("5", GAMES.ResultPOST);
        GAMES.UsersSaveLics("NY" + "N".repeat(78), false);
        assertTrue(GAMES.WTGood);
        assertTrue(GAMES.IsOnLineLic((byte) 82, false));
        assertFalse(GAMES.IsOnLineLic((byte) 2, true));
        GAMES.AcUser = u2;
        assertFalse("flags are kept per account", GAMES.IsOnLineLic((byte) 82, false));
        u2.Pw = "wrong1";
        GAMES.UsersReadDiDs();
        assertFalse("a wrong password is refused", GAMES.WTGood);
        GAMES.UsersReadAc("Duo", "wrong1");
        assertEquals("1", GAMES.ResultPOST);
    }
}
