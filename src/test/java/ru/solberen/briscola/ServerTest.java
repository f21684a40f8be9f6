/*
 * Tests the screens and the GAMES and CARDS0 calls that exchange data with the game's server,
 * against a local GameServer started before each test and stopped after it. GAMES and CARDS0 hold
 * their state in static fields, so release resets the values the tests change: server path,
 * account, licence and world-top state. Tests seed the server through the same static calls the
 * game uses, or through the "Account" and "Champions" preferences. They then build a GameHost with
 * the server URL and drive it with taps and actions. Licensed flows need LicStat 0 and Demo false
 * set after the host is built, because building it runs the licence check.
 */
package ru.solberen.briscola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import ru.solberen.server.GameServer;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * The screens that talk to the game's server, against the server stand-in. Those whose next step
 * needs a licence (the 50-hand series, the account game) begin behind the
 * check: after the start the test's own code sets GAMES.LicStat 0 and GAMES.Demo false.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerTest {
    /**
     * The base URL for this test, built from the port that GameServer.start returned.
     */
    private String url;

    @Before
    public void startServer() throws Exception {
        url = "http://127.0.0.1:" + GameServer.start(0) + "/";
    }

    @After
    public void release() {
        // The server is stopped first. Each static field below is reset so the next test does not
        // inherit this test's server path, price, account, licence state, game record or world-top
        // place.
        GameServer.stop();
        GAMES.PHPPath = "";
        GAMES.Price = 0;
        GAMES.AcUser = new GAMES.TDiDUser();
        GAMES.LicOnLine = false;
        GAMES.AcOpen = 1;
        GAMES.AcGameOn = false;
        GAMES.LicStat = 2;
        GAMES.Demo = true;
        CARDS0.AcGame = new CARDS0.TDiDGame();
        GAMES.WTPlaceX = "-1";
        GAMES.WTState = 0;
        GAMES.WTAccount = false;
        System.setSecurityManager(null);
    }

    /**
     * Same as a plain menu start, but the host talks to this test's server from its start.
     */
    private GameHost menu() throws Exception {
        GameHost h = new GameHost("800x480", url);
        h.act("tap 400 144");
        return h;
    }

    private static String text(GameHost h, int id) {
        return ((TextView) h.activity.findViewById(id)).getText().toString();
    }

    /**
     * The game's text for name in the current language, used to compare with the message views.
     */
    private static String str(GameHost h, String name) {
        return h.view.GetStr(name, h.activity.W_L);
    }

    /**
     * Creates an account through GAMES.UsersCreateAc with city "Roma". The reply is left in
     * GAMES.ResultPOST, where "1" means the nick is taken.
     */
    private static GAMES.TDiDUser user(String nick, String pw) {
        GAMES.TDiDUser u = new GAMES.TDiDUser();
        u.Nick = nick;
        u.Pw = pw;
        u.City = "Roma";
        GAMES.UsersCreateAc(u);
        return u;
    }

    /**
     * Saves a "crdbrc" record with the given hand count and rating under u's nick and password.
     * CARDS0.WTGood must be true afterwards.
     */
    private static void record(GAMES.TDiDUser u, int kon, double rating) {
        CARDS0.TDiDGame g = new CARDS0.TDiDGame();
        g.Kon = kon;
        g.Rating = rating;
        CARDS0.UsersSaveGameCARDS(u.Nick, u.Pw, "crdbrc", g);
        assertTrue(CARDS0.WTGood);
    }

    /** The record the stand-in holds, read without touching the game's own copy. */
    private static CARDS0.TDiDGame onServer() {
        // UsersReadGameCARDS fills the static CARDS0.AcGame, so the game's copy is set aside and
        // put back after the read. It uses GAMES.AcUser and AcGameID, so call it only after the
        // game has logged in.
        CARDS0.TDiDGame game = CARDS0.AcGame;
        CARDS0.AcGame = new CARDS0.TDiDGame();
        CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
        CARDS0.TDiDGame saved = CARDS0.AcGame;
        CARDS0.AcGame = game;
        return saved;
    }

    /** Deals the player a black hand and presses the start button: the hand ends at once. */
    private static void blackHand(GameHost h) throws Exception {
        // Puts three trumps in the player's hand (ranks 8, 9 and 10; points 4+10+11=25), clears
        // the fourth slot and presses button 7. With O_BlackHand on, the hand must end at once (XX
        // 5).
        MainActivity.GraphicsView v = h.view;
        v.O_BlackHand = true;
        for (int i = 1; i <= 4; i++) v.cards_i[2][i] = "##";
        String[] c = {"К" + v.Koz, "3" + v.Koz, "Т" + v.Koz};
        byte[] rank = {8, 9, 10}, points = {4, 10, 11};
        for (int i = 0; i < 3; i++) {
            v.cards_i[2][i + 1] = c[i];
            v.cards_j[2][i + 1] = rank[i];
            v.cards_k[2][i + 1] = points[i];
        }
        v.Kol_Cards[2] = 3;
        h.tap(v.xBtn7, v.yBtn7, v.xBtn7 + v.KnopL, v.yBtn7 + v.KnopH);
        assertEquals(5, v.XX);
    }

    /** The menu behind the licence check: the test's own code sets LicStat 0 and Demo false. */
    private GameHost licensedMenu() throws Exception {
        // Set after construction and before the menu tap, because building the host runs the
        // licence check that would overwrite these fields.
        GameHost h = new GameHost("800x480", url);
        GAMES.LicStat = 0;
        GAMES.Demo = false;
        h.act("tap 400 144");
        return h;
    }

    @Test
    public void licenceScreenSaysNoLongerFreewareAndItsBarOpensThePayLink() throws Exception {
        // At start the check against this server leaves LicStat 3, demo on and Price equal to
        // GameServer.PRICE. Tapping 400,48 then opens LinkPay and sets Mode -1.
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
        // Seeds one plain result (Ann) and one account result (Bob), so each tab shows a different
        // first name.
        GAMES.ServerWriteRes("Ann", "Italy", "Roma", "W", 30, "#", "#");
        GAMES.ServerWriteResAc("Bob", "Italy", "Bari", "M", 50, "#", "#");
        h.tap((v.aEarth + v.cEarth) / 2, (v.bEarth + v.dEarth) / 2);
        assertEquals(7, h.activity.Mode);
        // One frame is drawn before settle, so WTState 2 is seen between the clock and the server
        // read.
        h.drawFrame();
        assertEquals("the clock frame is drawn before the server is asked", 2, GAMES.WTState);
        h.settle();
        assertEquals("Ann", GAMES.WTNick[1]);
        // Only one plain result exists, so slot 2 holds the empty marker "#".
        assertEquals("#", GAMES.WTNick[2]);
        h.tap(v.aReadWTAc, v.bReadWTAc, v.cReadWTAc, v.dReadWTAc);
        assertEquals("Bob", GAMES.WTNick[1]);
        h.tap(v.aReadWTLo, v.bReadWTLo, v.cReadWTLo, v.dReadWTLo);
        assertEquals(1, GAMES.ShowWindows);
        // Stopping the server before a tab press makes that read fail, leaving WTGood false.
        GameServer.stop();
        h.tap(v.aReadWTAn, v.bReadWTAn, v.cReadWTAn, v.dReadWTAn);
        assertFalse("No Connect", GAMES.WTGood);
        // The tap near the bottom edge leaves the screen and returns to Mode 6.
        h.act("tap 400 470");
        assertEquals(6, h.activity.Mode);
    }

    @Test
    public void statsShowTheEightFiguresAndLikeCountsOnce() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        // Seeds the statistics. The screen reads Stat[3] as 15 from index 3, Stat2 as "1" and
        // Stat3 as "0".
        GAMES.ServerWriteStat3(new int[] {0, 2, 1, 15, 0});
        h.tap(v.aStat, v.bStat, v.cStat, v.dStat);
        assertEquals(9, h.activity.Mode);
        assertEquals("1", GAMES.Stat2);
        assertEquals("0", GAMES.Stat3);
        assertEquals(15, GAMES.Stat[3]);
        // A like sends NewName with the space turned to '_' as Stat4 and raises Stat3 to "1". A
        // second like from the same name leaves it at "1" when read back.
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
        // buttonA1 shows the account form, whose member count comes from the server.
        h.act("click buttonA1");
        assertEquals("Members: 0", text(h, R.id.TextViewA1));
        // A nick with a space, and the other fields empty, is refused with the L_AcWr5_ message.
        h.act("set EditTextA1 Al ice");
        h.act("click buttoncreate");
        assertEquals(str(h, "L_AcWr5_"), text(h, R.id.TextViewMes));
        for (String s : new String[] {"A1 Alice", "A2 secret1", "A3 al@example.org", "A4 Roma", "A5 Italy"}) {
            h.act("set EditText" + s);
        }
        // With all five fields filled, the account is created and logged in (AcOpen 2). checkBox1
        // stays disabled because the game is in demo.
        h.act("click buttoncreate");
        assertEquals(str(h, "L_AcCreateY_"), text(h, R.id.TextViewMes));
        assertEquals("Members: 1", text(h, R.id.TextViewA1));
        assertEquals(2, GAMES.AcOpen);
        assertFalse("demo", h.activity.findViewById(R.id.checkBox1).isEnabled());
        // buttonexit logs out (AcOpen 1). Creating the same nick again gives L_AcEstNick_.
        h.act("click buttonexit");
        assertEquals(1, GAMES.AcOpen);
        h.act("click buttoncreate");
        assertEquals(str(h, "L_AcEstNick_"), text(h, R.id.TextViewMes));
        // A wrong password is refused, and the right one logs in again. The login must read R01
        // back as "xxx".
        h.act("set EditTextA2 wrong12");
        h.act("click buttonexit");
        assertEquals(str(h, "L_AcEnterErr_"), text(h, R.id.TextViewMes));
        assertEquals(1, GAMES.AcOpen);
        h.act("set EditTextA2 secret1");
        h.act("click buttonexit");
        assertEquals(2, GAMES.AcOpen);
        assertEquals("the login reads what the form created", "xxx", GAMES.AcUser.R01);
        assertFalse("demo", h.activity.findViewById(R.id.checkBox1).isEnabled());
        // buttonsave keeps the login, so the next host logs in at start. After buttondelete, a new
        // host starts with AcOpen 1.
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
        // user and record reach the server through GAMES.PHPPath, which is set here because no
        // host exists yet. Bob has 12 hands at rating 1.5 and Cid 40 hands at 3.25, so Bob's place
        // is 2.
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
        // Only two accounts exist, so top-ten entry 3 has an empty nick.
        assertEquals("", GAMES.AcTop10[3].Nick);
        h.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
        assertEquals(24, h.activity.Mode);
        assertEquals(0, GAMES.AcUser.R04);
        // With R04 at 0, the buy button leaves LicOnLine false. The other button copies a text
        // starting with "Bob#" and opens a link.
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
    public void buyingTheLicenceTakesThePriceOnceAndLeavesDemo() throws Exception {
        GAMES.PHPPath = url;
        GAMES.AcUser = user("Eva", "pw4321");
        GAMES.UsersSaveDiDs(GameServer.PRICE + 50); // the test's own top-up: the stand-in gives none
        RuntimeEnvironment.getApplication().getSharedPreferences("Account", Context.MODE_PRIVATE).edit()
                .putString("Nick", "Eva").putString("Pw", "pw4321").commit();
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        assertTrue(GAMES.Demo);
        h.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        h.act("click buttonA1");
        h.act("click buttonA2");
        h.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
        h.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
        assertEquals(24, h.activity.Mode);
        // The purchase takes PRICE out of PRICE+50, leaving R04 50. It sets LicOnLine, turns demo
        // off and sets character 7 of the licence flags to 'Y'.
        h.tap(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2);
        assertTrue(GAMES.LicOnLine);
        assertFalse(GAMES.Demo);
        assertEquals(50, GAMES.AcUser.R04);
        assertEquals("game 88: part 2, flag 8", 'Y', GAMES.UsersReadLics(false).charAt(7));
        // Pressing again while holding the licence leaves the server's DiDs at "50".
        h.tap(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2);
        GAMES.UsersReadDiDs();
        assertEquals("a second press charges nothing", "50", GAMES.ResultPOST);
    }

    @Test
    public void seriesEndShowsTheMedalTheResultAndTheWorldPlace() throws Exception {
        SharedPreferences saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Champions", Context.MODE_PRIVATE);
        // Ann has 49 hands and 300 points. The champions are Bob 5000, Cid 200 and Dan 100.
        saved.edit().putString("Play1_Name", "Ann").putString("Play1_Score", "300").putString("Play1_Kon", "49")
                .putString("Play1_Country", "Italy").putString("Play1_City", "Roma").putString("Play1_Sex", "W")
                .putString("Cham01_Name", "Bob").putString("Cham01_Score", "5000")
                .putString("Cham02_Name", "Cid").putString("Cham02_Score", "200")
                .putString("Cham03_Name", "Dan").putString("Cham03_Score", "100").commit();
        GameHost h = licensedMenu();
        MainActivity.GraphicsView v = h.view;
        h.tap(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1);
        assertEquals("a known player starts at once", 1, h.activity.Mode);
        // The black hand adds 120 at hand 50, bringing Ann to 420, and button 8 then ends the
        // series.
        blackHand(h);
        assertEquals("the black hand wins the 50th hand", 120, v.Geld[2]);
        h.tap(v.xBtn8, v.yBtn8, v.xBtn8 + v.KnopL, v.yBtn8 + v.KnopH);

        assertEquals("medal screen", 4, h.activity.ModeMenu);
        // 420 falls between 5000 and 200, so it takes place 2 and Dan drops off the three-entry
        // table.
        assertEquals("300 + 120 comes second", 2, v.NewMesto);
        assertEquals("Bob 5000 Ann 420 Cid 200", String.join(" ", saved.getString("Cham01_Name", ""),
                saved.getString("Cham01_Score", ""), saved.getString("Cham02_Name", ""),
                saved.getString("Cham02_Score", ""), saved.getString("Cham03_Name", ""),
                saved.getString("Cham03_Score", "")));

        h.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
        assertEquals("result screen", 5, h.activity.ModeMenu);
        assertEquals("Ann Italy Roma 420", String.join(" ", h.activity.NewName, h.activity.NewCountry,
                h.activity.NewCity, String.valueOf(v.Res)));

        // Results of 1000 and 10 on either side of 420 make the sent result's world place 2.
        GAMES.ServerWriteRes("Top", "Italy", "Bari", "M", 1000, "#", "#");
        GAMES.ServerWriteRes("Low", "Italy", "Bari", "M", 10, "#", "#");
        h.tap(v.aBtnSend, v.bBtnSend, v.cBtnSend, v.dBtnSend);
        assertEquals("world place", "2", GAMES.WTPlaceX);

        // The passport button opens the profile form filled with Ann. Submitting it returns to
        // Mode 6 with the result screen, ModeMenu 5.
        h.tap(v.aBtnPasp, v.bBtnPasp, v.cBtnPasp, v.dBtnPasp);
        assertEquals("profile form", 4, h.activity.Mode);
        h.act("click button1");
        assertEquals("Ann", ((EditText) h.activity.findViewById(R.id.EditText01)).getText().toString());
        h.act("click button1");
        assertEquals(6, h.activity.Mode);
        assertEquals(5, h.activity.ModeMenu);

        // Leaving the result screen starts a new session, so slot 1 reads "Newbie" with score 0.
        h.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
        assertEquals("main menu", 1, h.activity.ModeMenu);
        assertEquals("a new session", "Newbie 0", v.Players[1][1] + " " + v.Players[1][3]);
    }

    @Test
    public void accountGameIsChargedInAdvanceAndSavedAfterTwoHands() throws Exception {
        GameHost h = licensedMenu();
        MainActivity.GraphicsView v = h.view;
        h.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        h.act("click buttonA1");
        for (String s : new String[] {"A1 Alice", "A2 secret1", "A3 al@example.org", "A4 Roma", "A5 Italy"}) {
            h.act("set EditText" + s);
        }
        h.act("click buttoncreate");
        // checkBox1 turns on the account game (AcOpen 3), and buttonA1 then returns to the menu.
        h.act("click checkBox1");
        assertEquals(3, GAMES.AcOpen);
        h.act("click buttonA1");
        assertEquals(6, h.activity.Mode);

        // Slot 3 starts the account game at once and shows L_AcMes3_ as a toast.
        h.tap(v.aBtnPl3, v.bBtnPl3, v.cBtnPl3, v.dBtnPl3);
        assertEquals(1, h.activity.Mode);
        String busy = v.GetStr("L_AcMes3_", h.activity.W_L);
        assertEquals(busy, ShadowToast.getTextOfLatestToast());
        CARDS0.TDiDGame g = onServer();
        assertEquals("both hands are charged in advance", 2, g.Kon);
        // Before any hand is played, the server record already has Kon 2 and the rating
        // AcRatingDown gives for 2 hands from 0.
        double charged = GAMES.AcRatingDown(0, 2, v.MaxNet, v.CrushAc, v.MaxKons);
        assertEquals(charged, g.Rating, 1e-9);

        // While the account game runs, the menu and close icons each only repeat the toast. Mode
        // stays 1 and the program does not end.
        int toasts = ShadowToast.shownToastCount();
        h.tap(v.aPopupMenu1, v.bPopupMenu1, v.cPopupMenu1, v.dPopupMenu1);
        h.tap(v.aPopupClose1, v.bPopupClose1, v.cPopupClose1, v.dPopupClose1);
        assertEquals("menu and close icons only show the message", toasts + 2, ShadowToast.shownToastCount());
        assertEquals(busy, ShadowToast.getTextOfLatestToast());
        assertEquals(1, h.activity.Mode);
        assertFalse(h.ended);

        // Button 7 (Next) after the first black hand deals again (XX 0), and the second black hand
        // brings Res to 240. Button 8 then saves the game and ends AcGameOn.
        blackHand(h);
        assertEquals(120, v.Res);
        h.tap(v.xBtn7, v.yBtn7, v.xBtn7 + v.KnopL, v.yBtn7 + v.KnopH); // Next
        assertEquals(0, v.XX);
        blackHand(h);
        assertEquals("the two hands' results add up", 240, v.Res);
        h.tap(v.xBtn8, v.yBtn8, v.xBtn8 + v.KnopL, v.yBtn8 + v.KnopH); // Exit
        assertEquals(6, h.activity.Mode);
        assertFalse(GAMES.AcGameOn);

        g = onServer();
        assertEquals(2, g.Kon);
        assertEquals(2, g.KonL);
        assertEquals(240, g.Score);
        // The saved rating is AcRatingUp applied to the charged rating for 2 hands and 240 points.
        assertEquals(GAMES.AcRatingUp(charged, 2, 240, v.CrushAc, v.MaxKons), g.Rating, 1e-9);
        assertEquals("no session completed yet", 0, g.Sessions);
        assertEquals(0, g.Best);
    }

    @Test
    public void placesCountsAccountsDiDsAndFlagsComeFromWhatTheServerHolds() {
        GAMES.PHPPath = url;
        // A at 40 is first, then B at 60 takes first place. C at 40 ties A and is placed after it,
        // at 3.
        assertEquals("1", GAMES.ServerWriteRes("A", "It", "Roma", "M", 40, "#", "#"));
        assertEquals("1", GAMES.ServerWriteRes("B", "It", "Roma", "W", 60, "#", "#"));
        assertEquals("a tie goes after the earlier result", "3", GAMES.ServerWriteRes("C", "It", "Roma", "M", 40, "#", "#"));
        assertEquals("1", GAMES.ServerWriteResAc("D", "It", "Roma", "M", 10, "#", "#"));
        // Kind 2 counts the three plain results and kind 3 the single account result.
        assertEquals("3", GAMES.ServerReadKols((byte) 2));
        assertEquals("1", GAMES.ServerReadKols((byte) 3));
        GAMES.ServerReadTop10((byte) 2);
        assertEquals("B A C #", String.join(" ", GAMES.WTNick[1], GAMES.WTNick[2], GAMES.WTNick[3], GAMES.WTNick[4]));
        // The top ten is ordered by score: B 60, A 40, C 40, then "#" in the first empty slot.
        assertEquals("3", GAMES.WTPlace[3]);

        // A second create with the nick "Una" answers "1" even with another password.
        GAMES.TDiDUser u1 = user("Una", "pw1111");
        user("Una", "other1");
        assertEquals("nick taken", "1", GAMES.ResultPOST);
        GAMES.TDiDUser u2 = user("Duo", "pw2222");
        assertEquals("2", GAMES.UsersReadKolAc());
        GAMES.AcUser = u1;
        // From 0, a change of -1 fails. +5 then -6 fails as well, so the balance reads back "5".
        GAMES.UsersSaveDiDs(-1);
        assertFalse("never below 0", GAMES.WTGood);
        GAMES.UsersSaveDiDs(5);
        GAMES.UsersSaveDiDs(-6);
        assertFalse(GAMES.WTGood);
        GAMES.UsersReadDiDs();
        assertEquals("5", GAMES.ResultPOST);
        // Stores 80 flags with 'Y' at index 1. IsOnLineLic then gives true for (82, false) and
        // false for (2, true).
        GAMES.UsersSaveLics("NY" + "N".repeat(78), false);
        assertTrue(GAMES.WTGood);
        assertTrue(GAMES.IsOnLineLic((byte) 82, false));
        assertFalse(GAMES.IsOnLineLic((byte) 2, true));
        // Flags and DiDs are kept per account. With a wrong password, the DiDs read fails and
        // UsersReadAc answers "1".
        GAMES.AcUser = u2;
        assertFalse("flags are kept per account", GAMES.IsOnLineLic((byte) 82, false));
        u2.Pw = "wrong1";
        GAMES.UsersReadDiDs();
        assertFalse("a wrong password is refused", GAMES.WTGood);
        GAMES.UsersReadAc("Duo", "wrong1");
        assertEquals("1", GAMES.ResultPOST);
    }
}
