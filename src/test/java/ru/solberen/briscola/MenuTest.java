/*
 * Drives the menu screens through GameHost taps and actions, then checks several things: the
 * activity's Mode and ModeMenu fields, the view's option fields, pixels of its bitmaps, started
 * intents, the clipboard and the "Champions" preferences. Each test builds its own host with
 * menu(). GAMES keeps static fields such as Demo, DiDKey and LicStat, so a value set in one test
 * can still be there in the next. The options and saved-settings tests rely on the preferences
 * written by one host being read back by a later host in the same test. The pixel checks only
 * prove that a region changed, not what it now shows.
 */
package ru.solberen.briscola;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.EditText;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/** The menu screens: About, Options, Help, adverts, the key form and the caption reset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    /**
     * Runs after every test and sets the JVM security manager back to none, so one installed while
     * the test ran does not stay for the next test.
     */
    @After
    public void release() {
        System.setSecurityManager(null);
    }

    /**
     * Builds an 800x480 host with an empty server address and taps the point 400,144. The tests
     * then work from the screen that tap leads to, which their assertions treat as ModeMenu 1.
     */
    private static GameHost menu() throws Exception {
        GameHost h = new GameHost("800x480", "");
        h.act("tap 400 144");
        return h;
    }

    /**
     * Returns the data URI of the next activity started by the host's activity, or null if none
     * was started. Each call takes one intent off the shadow's queue, so call it once for each
     * expected link.
     */
    private static String link(GameHost h) {
        Intent i = shadowOf(h.activity).getNextStartedActivity();
        return i == null ? null : i.getDataString();
    }

    /**
     * Copies a w by h block whose top-left corner is at x,y into a row-major array with stride w.
     * Two calls on the same region can then be compared with Arrays.equals to see whether it was
     * redrawn.
     */
    private static int[] px(Bitmap b, int x, int y, int w, int h) {
        int[] p = new int[w * h];
        b.getPixels(p, 0, w, x, y, w, h);
        return p;
    }

    /**
     * Returns the private "Champions" preferences. Values written here before a host is built are
     * what the game loads at its start.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE);
    }

    @Test
    public void aboutOpensItsLinksAndOkReturns() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        h.tap(v.aBtnAb, v.bBtnAb, v.cBtnAb, v.dBtnAb);
        assertEquals(2, h.activity.ModeMenu);
        assertTrue(GAMES.Demo);
        h.tap(v.aAbLink3, v.bAbLink3, v.cAbLink3, v.dAbLink3);
        // The expected third link depends on GAMES.N_Link: a value of 2 selects CARDS.L_Link21,
        // and anything else selects CARDS.L_Link11.
        assertEquals(GAMES.N_Link == 2 ? CARDS.L_Link21 : CARDS.L_Link11, link(h));
        h.tap(v.aBtnTh, v.bBtnTh, v.cBtnTh, v.dBtnTh);
        assertEquals(GAMES.LinkYandex, link(h));
        // Exit from About returns to the main menu, ModeMenu 1.
        h.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
        assertEquals(1, h.activity.ModeMenu);
    }

    @Test
    public void optionsChangeWhatTheyNameAndComeBackAfterRestart() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        h.tap(v.aBtnOp, v.bBtnOp, v.cBtnOp, v.dBtnOp);
        assertEquals(3, h.activity.ModeMenu);
        // language: the caption and the texts change in each of the three
        int[][] title = new int[3][];
        int[] caption = new int[3];
        // Each pass captures the language's caption strip and caption pixel before the language
        // item is tapped, so title[l] and caption[l] belong to language l. Three taps take W_L
        // through 0, 1, 2 and back to 0.
        for (int l = 0; l < 3; l++) {
            assertEquals(l, h.activity.W_L);
            title[l] = px(v.BMDraw, v.aSvitok, v.bOpCap, v.cSvitok - v.aSvitok, 30);
            caption[l] = v.BMCaption.getPixel(5, 5);
            h.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);
        }
        assertEquals(0, h.activity.W_L);
        // The three scroll captions must differ pairwise. For BMCaption, only languages 0 and 1
        // are compared.
        assertFalse(Arrays.equals(title[0], title[1]) || Arrays.equals(title[1], title[2])
                || Arrays.equals(title[0], title[2]));
        assertNotEquals(caption[0], caption[1]);
        // One tap on each first-page item: language goes from 0 to 1, speed from its default 10 to
        // 11, and sound from on to off. The defaults are the ones
        // savedSettingsLoadOnlyValuesInRange expects.
        h.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);
        h.tap(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);
        h.tap(v.aOpItm31, v.bOpItm31, v.cOpItm31, v.dOpItm31);
        assertEquals(11, v.O_Speed);
        assertFalse(v.O_SoundW);
        // The right arrow moves from page 1 to page 2, the card-set page. Card 1 to card 4 are
        // captured before the set button is pressed and compared afterwards.
        h.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
        assertEquals(2, v.NOpt);
        // The width runs from card 1's left edge to card 4's right edge. Only the top half of the
        // cards (HCard / 2) is compared.
        int cw = v.aOpCard4 + v.WCard - v.aOpCard1;
        int[] cards = px(v.BMDraw, v.aOpCard1, v.bOpCards, cw, v.HCard / 2);
        h.tap(v.aOpBtn, v.bOpBtn, v.cOpBtn, v.dOpBtn);
        // From the default card set 1, one press gives 2. Likewise, the default back 4 plus one
        // press gives 5 on page 3 below.
        assertEquals(2, v.O_CardSet);
        assertFalse(Arrays.equals(cards, px(v.BMDraw, v.aOpCard1, v.bOpCards, cw, v.HCard / 2)));
        h.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
        int[] back = px(v.BMDraw, v.aOpDeck, v.bOpCards, v.WCard, v.HCard / 2);
        h.tap(v.aOpBtn, v.bOpBtn, v.cOpBtn, v.dOpBtn);
        assertEquals(5, v.O_CardBack);
        assertFalse(Arrays.equals(back, px(v.BMDraw, v.aOpDeck, v.bOpCards, v.WCard, v.HCard / 2)));
        // Page 4: the two items turn the black-hand and two-of-trumps options from their default,
        // on, to off.
        h.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
        h.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);
        h.tap(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);
        assertFalse(v.O_BlackHand);
        assertFalse(v.O_Chan2);
        h.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
        assertEquals(5, v.NOpt);
        // The background page repaints BMBG, so one pixel at the right edge, mid height, is read
        // before and after each item. The group item takes the default 16 to 16+7=23, past 21, so
        // 2. The colour item then gives 3 within the group 1..7.
        int bg = v.BMBG.getPixel(v.Wi - 2, v.Hi / 2);
        h.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);
        int bgGroup = v.BMBG.getPixel(v.Wi - 2, v.Hi / 2);
        h.tap(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);
        assertEquals(3, v.O_BG);
        assertNotEquals(bg, bgGroup);
        assertNotEquals(bgGroup, v.BMBG.getPixel(v.Wi - 2, v.Hi / 2));
        // The left arrow steps back one page, from 5 to 4.
        h.tap(v.aOpArL, v.bOpArL, v.cOpArL, v.dOpArL);
        assertEquals(4, v.NOpt);
        h.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
        assertEquals(1, h.activity.ModeMenu);

        // A second host must load what the first one saved: language 1 and the seven option values
        // set above.
        GameHost again = menu();
        MainActivity.GraphicsView r = again.view;
        assertEquals(1, again.activity.W_L);
        assertArrayEquals(new int[] {11, 0, 2, 5, 0, 0, 3}, new int[] {r.O_Speed, r.O_SoundW ? 1 : 0, r.O_CardSet,
                r.O_CardBack, r.O_BlackHand ? 1 : 0, r.O_Chan2 ? 1 : 0, r.O_BG});
    }

    @Test
    public void optionItemsWrapAround() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        h.tap(v.aBtnOp, v.bBtnOp, v.cBtnOp, v.dBtnOp);
        // Each value is set straight to the top of its range, so one tap shows the wrap: language
        // 2 becomes 0 and speed 15 becomes 1. Taps here hit a single point 5 pixels inside each
        // button's corner.
        h.activity.W_L = 2;
        v.O_Speed = 15;
        h.tap(v.aOpItm11 + 5, v.bOpItm11 + 5);
        h.tap(v.aOpItm21 + 5, v.bOpItm21 + 5);
        assertEquals(0, h.activity.W_L);
        assertEquals(1, v.O_Speed);
        // The card set wraps from 7 to 1, and the card back from 21 to 1.
        v.NOpt = 2;
        v.O_CardSet = 7;
        h.tap(v.aOpBtn + 5, v.bOpBtn + 5);
        assertEquals(1, v.O_CardSet);
        v.NOpt = 3;
        v.O_CardBack = 21;
        h.tap(v.aOpBtn + 5, v.bOpBtn + 5);
        assertEquals(1, v.O_CardBack);
        v.NOpt = 5;
        // group: the same colour in the next group of seven; colour: round within its group
        byte[][] cases = {{1, 8, 2}, {8, 15, 9}, {17, 3, 18}, {21, 7, 15}, {7, 14, 1}, {14, 21, 8}};
        // Example {21, 7, 15}: 21+7=28 is past 21, so the group item gives 7. 21 is the last
        // colour of the group 15..21, so the colour item rounds to 15.
        for (byte[] c : cases) {
            v.O_BG = c[0];
            h.tap(v.aOpItm11 + 5, v.bOpItm11 + 5);
            assertEquals(c[1], v.O_BG);
            // O_BG is put back to c[0] so that both items start from the same value.
            v.O_BG = c[0];
            h.tap(v.aOpItm21 + 5, v.bOpItm21 + 5);
            assertEquals(c[2], v.O_BG);
        }
        // The arrows stop at the ends: there is no page 0 and no page 6.
        v.NOpt = 1;
        h.tap(v.aOpArL + 5, v.bOpArL + 5);
        assertEquals("no page before the first", 1, v.NOpt);
        v.NOpt = 5;
        h.tap(v.aOpArR + 5, v.bOpArR + 5);
        assertEquals("no page after the last", 5, v.NOpt);
    }

    @Test
    public void savedSettingsLoadOnlyValuesInRange() throws Exception {
        // Every value is stored as a string. These are the top of each numeric range (language 2,
        // speed 15, card set 7, back 21, background 21) and 0 for the three on-off settings; all
        // must load unchanged.
        prefs().edit().putString("Lan", "2").putString("Speed", "15").putString("Sound", "0").putString("Cards", "7")
                .putString("Decks", "21").putString("BG", "21").putString("Opt1", "0").putString("Opt2", "0")
                // a blank champion as read back from the file: an empty string, not the literal
                .putString("Cham01_Name", new String("")).putString("Cham01_Score", new String("")).commit();
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        // A champion entry with an empty name and score loads as "Unknown" with score 0.
        assertEquals("Unknown 0", v.Cham[1][1] + " " + v.Scores[1]);
        assertArrayEquals(new int[] {2, 15, 0, 7, 21, 21, 0, 0}, new int[] {h.activity.W_L, v.O_Speed,
                v.O_SoundW ? 1 : 0, v.O_CardSet, v.O_CardBack, v.O_BG, v.O_BlackHand ? 1 : 0, v.O_Chan2 ? 1 : 0});
        // Each value is one step past its range (language 3, speed 16, cards 0, decks and BG 22,
        // Opt2 2) or not a number at all ("x", ""). Every one must leave its default.
        prefs().edit().putString("Lan", "3").putString("Speed", "16").putString("Sound", "x").putString("Cards", "0")
                .putString("Decks", "22").putString("BG", "22").putString("Opt1", "").putString("Opt2", "2").commit();
        h = menu();
        v = h.view;
        // The defaults are: language 0, speed 10, sound on, card set 1, back 4, background 16, and
        // both options on.
        assertArrayEquals("out of range keeps the defaults", new int[] {0, 10, 1, 1, 4, 16, 1, 1}, new int[] {
                h.activity.W_L, v.O_Speed, v.O_SoundW ? 1 : 0, v.O_CardSet, v.O_CardBack, v.O_BG,
                v.O_BlackHand ? 1 : 0, v.O_Chan2 ? 1 : 0});
    }

    @Test
    public void helpOpensOneOfTheRulesPages() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        h.tap(v.aHelp, v.bHelp, v.cHelp, v.dHelp);
        // Either of the two rules pages is accepted, so the test does not depend on which one the
        // game picks.
        assertTrue(Arrays.asList("http://www.cards-rules.example/progr/cards.html#Label_Bura",
                "http://www.cards-rules-mirror.example/progr/cards.php#Label_Bura").contains(link(h)));
    }

    @Test
    public void advertsShowFourPicturesWithTheirLinks() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        h.tap(v.aMyAdv, v.bMyAdv, v.cMyAdv, v.dMyAdv);
        // Mode 8 is the adverts screen; its exit at the end gives Mode 6.
        assertEquals(8, h.activity.Mode);
        int[][] pic = {{v.aAdv1Pic, v.bAdv1Pic}, {v.aAdv2Pic, v.bAdv2Pic}, {v.aAdv3Pic, v.bAdv3Pic},
            {v.aAdv4Pic, v.bAdv4Pic}};
        int[][] but = {{v.aAdv1But, v.bAdv1But, v.cAdv1But, v.dAdv1But}, {v.aAdv2But, v.bAdv2But, v.cAdv2But,
            v.dAdv2But}, {v.aAdv3But, v.bAdv3But, v.cAdv3But, v.dAdv3But}, {v.aAdv4But, v.bAdv4But, v.cAdv4But,
            v.dAdv4But}};
        for (int i = 0; i < 4; i++) {
            // A point 20 pixels inside each picture must differ between the background bitmap and
            // the drawn one, which shows that the picture was drawn over it.
            int x = pic[i][0] + 20, y = pic[i][1] + 20;
            assertNotEquals("picture " + (i + 1), v.BMBG.getPixel(x, y), v.BMDraw.getPixel(x, y));
            h.tap(but[i][0], but[i][1], but[i][2], but[i][3]);
            MainActivity a = h.activity;
            // Button N must open the string resource named L_AdvN_L, looked up by name, for N from
            // 1 to 4.
            assertEquals(a.getString(a.getResources().getIdentifier("L_Adv" + (i + 1) + "_L", "string",
                    a.getPackageName())), link(h));
        }
        h.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
        assertEquals(6, h.activity.Mode);
    }

    @Test
    public void keyFormCopiesTheCodeAndClearsAWrongKey() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        h.tap(v.aKeyL, v.bKeyL, v.cKeyL, v.dKeyL);
        // Mode 11 is the key form. The first button1 click shows its fields.
        assertEquals(11, h.activity.Mode);
        h.act("click button1");
        EditText code = h.activity.findViewById(R.id.EditText01), key = h.activity.findViewById(R.id.EditText02);
        // The code field holds GAMES.IMEIToCode1 of GAMES.imei, is disabled, and starts next to an
        // empty key field.
        String c = GAMES.IMEIToCode1(GAMES.imei);
        assertEquals(c, code.getText().toString());
        assertFalse("read-only", code.isEnabled());
        assertEquals("", key.getText().toString());
        // button2 puts the shown code on the clipboard as the first item of the primary clip.
        h.act("click button2");
        ClipboardManager cm = (ClipboardManager) h.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(c, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Submitting a key the game does not accept leaves the form (Mode 6). It empties DiDKey
        // both in GAMES and in the preferences and keeps demo with LicStat 2.
        h.act("set EditText02 WRONG-KEY-1");
        h.act("click button1");
        assertEquals(6, h.activity.Mode);
        assertEquals("", GAMES.DiDKey);
        assertEquals("", prefs().getString("DiDKey", null));
        assertTrue(GAMES.Demo);
        assertEquals(2, GAMES.LicStat);
    }

    @Test
    public void twentyCaptionPressesInARowResetToDemo() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        // A key is set first, so the reset can be seen when DiDKey becomes empty.
        GAMES.DiDKey = "WRONG-KEY-2";
        // The centre of the caption rectangle. The tap at dCaption + 20 below lands outside it.
        float x = (v.aCaption + v.cCaption) / 2f, y = (v.bCaption + v.dCaption) / 2f;
        // 19 presses, one press outside, then one press inside: the count restarts, so only 1
        // press is counted rather than 20.
        for (int i = 0; i < 19; i++) h.tap(x, y);
        h.tap(x, v.dCaption + 20);
        h.tap(x, y);
        assertEquals("a press elsewhere restarts the count", "WRONG-KEY-2", GAMES.DiDKey);
        // That press plus 19 more make 20 in a row, which triggers the reset. The reset empties
        // the key, sets LicStat 3 and demo, and saves the name "Demo-User".
        for (int i = 0; i < 19; i++) h.tap(x, y);
        assertEquals("", GAMES.DiDKey);
        assertEquals(3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        assertEquals("Demo-User", prefs().getString("WTName", null));
        assertEquals("", prefs().getString("DiDKey", null));
    }

    @Test
    public void checkSAByFieldKind() throws Exception {
        MainActivity a = menu().activity;
        // Each string is paired by index with its field kind in kak and its expected CheckSA
        // result in want.
        String[] s = {"Player1", "Иван", "a", "", "abcdefghijklmnopqrstu", "bad nick", // nick
            "Москва", "Moscow", "abcdefghijklmnopqrstuvwxyz12345", // city
            "abc", "abcd", "пароль", // password
            "a@b", "@ab", "ab@", "ab", "и@b", // mail
            "Россия"}; // country
        int[] kak = {1, 1, 1, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 5};
        // Worked pairs: a 4-letter Latin password gives 3 and a 3-letter one gives 1. "a@b" gives
        // 3, while "@ab", "ab@" and "ab" give 1. A 31-character city gives 1.
        int[] want = {3, 1, 1, 1, 1, 1, 2, 3, 1, 1, 3, 1, 3, 1, 1, 1, 1, 2};
        int[] got = new int[s.length];
        for (int i = 0; i < s.length; i++) got[i] = a.CheckSA(s[i], kak[i]);
        assertArrayEquals(want, got);
    }

    @Test
    public void profileFormCleansNameCountryAndCity() throws Exception {
        GameHost h = menu();
        MainActivity.GraphicsView v = h.view;
        // Slot 1 opens the profile form. The first button1 click shows the fields and the second
        // submits them.
        h.tap(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1);
        h.act("click button1");
        // Both the space and the '#' become '_'. The unknown country "X" becomes COUNTRY0. The
        // hyphenated non-Latin city is kept as typed.
        h.act("set EditText01 Jo hn#");
        h.act("set EditText02 X");
        h.act("set EditText03 Санкт-Петербург");
        h.act("click button1");
        assertEquals("Jo_hn_", h.activity.NewName);
        assertEquals(h.activity.COUNTRY0, h.activity.NewCountry);
        assertEquals("Санкт-Петербург", h.activity.NewCity);
    }
}
