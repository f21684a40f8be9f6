/*
 * Plays local games through GameHost and reads fields of MainActivity.GraphicsView to check the
 * rules. It covers the profile form, the deal, a hand played out, the black hand, drawing order,
 * the two-of-trumps swap, pause and the back key, and adverts. The helpers give and deck overwrite
 * hands and deck positions after the deal and before the start button, so each test plays exactly
 * the cards it needs. Progress is tracked through v.XX: 0 right after the deal, 2 on the player's
 * turn, and 5 at the hand's end. The fields h and v are rebuilt by dealt() for each test.
 */
package ru.solberen.briscola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.unity3d.ads.UnityAds;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import ru.solberen.server.GameServer;
import ru.solberen.units.GAMES;

/** A local game from the menu to its end: the profile form, the hand, icons, pause and adverts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
    @After
    public void release() {
        System.setSecurityManager(null);
    }

    private GameHost h;
    private MainActivity.GraphicsView v;

    /**
     * Taps the whole rectangle of button 7. The tests use it to start a hand, to go on after a
     * trick, and as Next.
     */
    private void start() throws Exception {
        h.tap(v.xBtn7, v.yBtn7, v.xBtn7 + v.KnopL, v.yBtn7 + v.KnopH);
    }

    /**
     * Button 8 exits after a hand and swaps the two of trumps when the player leads.
     */
    private void button8() throws Exception {
        h.tap(v.xBtn8, v.yBtn8, v.xBtn8 + v.KnopL, v.yBtn8 + v.KnopH);
    }

    private void menuIcon() throws Exception {
        h.tap(v.aPopupMenu1, v.bPopupMenu1, v.cPopupMenu1, v.dPopupMenu1);
    }

    /**
     * The array from DrawCardsHelp is indexed from 1 and used as each card's left x in the
     * player's row. The tap lands 5 pixels right of that x and 20 pixels below the row's top,
     * Kb[2].
     */
    private void playCard(int n) throws Exception {
        int[] x = v.DrawCardsHelp(v.Ka[2], v.Kc[2], v.Kb[2], v.Kol_Cards[2]);
        h.act("tap " + (x[n] + 5) + " " + (v.Kb[2] + 20));
    }

    /** From the menu: player slot 1, the profile form shown and closed, the deal on screen. */
    private void newDeal() throws Exception {
        h.tap(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1);
        h.act("click button1");
        h.act("set EditText01 Tester");
        h.act("click button1");
        // XX is 0 after the deal, before any start press.
        assertEquals(0, v.XX);
    }

    private void dealt() throws Exception {
        h = new GameHost("800x480", "");
        v = h.view;
        h.act("tap 400 144");
        newDeal();
    }

    /**
     * A card's rank is its index in RANKS plus 1, and its points are POINTS at that index. The
     * last character is rank 10 worth 11, and the ninth is rank 9 worth 10. Ten ranks give 30
     * points per suit, so four suits give the 120 checked in a played-out hand.
     */
    private static final String RANKS = "24567ВДК3Т";
    private static final byte[] POINTS = {0, 0, 0, 0, 0, 2, 3, 4, 10, 11};

    /** Puts these cards (sorted as the game sorts them) into hand 1 (computer) or 2 (player). */
    private void give(int who, String... cards) {
        // Fills slots 1 to 4 and sets the count to cards.length. Unused slots get "##" with rank
        // and points 99. Nothing here sorts, so cards must be passed in the game's own order.
        for (int i = 1; i <= 4; i++) {
            String c = i <= cards.length ? cards[i - 1] : "##";
            int r = RANKS.indexOf(c.charAt(0));
            v.cards_i[who][i] = c;
            v.cards_j[who][i] = (byte) (r < 0 ? 99 : r + 1);
            v.cards_k[who][i] = r < 0 ? 99 : POINTS[r];
        }
        v.Kol_Cards[who] = (byte) cards.length;
    }

    /**
     * Overwrites deck position k. The first character must be in RANKS, since an index of -1 makes
     * POINTS[-1] throw. Position 40 is the open trump card.
     */
    private void deck(int k, String c) {
        int r = RANKS.indexOf(c.charAt(0));
        v.d[k] = c;
        v.e[k] = (byte) (r + 1);
        v.q[k] = POINTS[r];
    }

    /**
     * For the computer, also appends Karta_Hod[1], so contains checks that value as well as its
     * four slots.
     */
    private String hand(int who) {
        return Arrays.toString(v.cards_i[who]) + (who == 1 ? v.Karta_Hod[1] : "");
    }

    /** Two plain suits, the trump suit left out. */
    private String plain() {
        // Removes the trump suit from the four suit characters. Callers use only characters 0 and
        // 1 of the result.
        return "чбкп".replace(v.Koz, "");
    }

    @Test
    public void slotOneOpensTheProfileFormWhichCleansTheEntries() throws Exception {
        h = new GameHost("800x480", "");
        v = h.view;
        h.act("tap 400 144");
        h.tap(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1);
        // Mode 4 is the profile form. Its fields stay invisible until the first button1 click.
        assertEquals(4, h.activity.Mode);
        View name = h.activity.findViewById(R.id.EditText01);
        assertNotNull("layout main", name);
        assertEquals(View.INVISIBLE, name.getVisibility());
        h.act("click button1");
        assertEquals(View.VISIBLE, name.getVisibility());
        h.act("set EditText01 Jo hn");
        h.act("set EditText02 X");
        h.act("set EditText03 Ka*zan");
        h.act("click radio1");
        h.act("click button1");
        assertEquals(1, h.activity.Mode);
        // Space and '*' become '_'. Country "X" is stored as "Russia", and radio1 sets "W". After
        // submission each side holds 3 cards, Koz is the suit of d[40], and Och is 7 after six
        // cards were dealt.
        assertEquals("Jo_hn", v.Players[1][1]);
        assertEquals("Russia", v.Players[1][4]);
        assertEquals("Ka_zan", v.Players[1][5]);
        assertEquals("W", v.Players[1][6]);
        assertEquals(3, v.Kol_Cards[1]);
        assertEquals(3, v.Kol_Cards[2]);
        assertEquals(v.d[40].substring(1), v.Koz);
        assertEquals(7, v.Och);
        assertEquals(0, v.XX);
    }

    @Test
    public void aHandPlaysToItsEndAndDemoKeepsNextDisabled() throws Exception {
        dealt();
        v.O_BlackHand = false;
        start();
        // The 200-step bound stops a stuck game from hanging the test. On XX 2 with YY 0 card 1 is
        // played; on XX 3 with YY 10 button 7 is pressed; otherwise 20 frames pass.
        for (int i = 0; i < 200 && v.XX != 5; i++) {
            if (v.XX == 2 & v.YY == 0) playCard(1);
            else if (v.XX == 3 & v.YY == 10) start();
            else h.act("frames 20");
        }
        assertEquals(5, v.XX);
        assertEquals(0, v.Kol_Cards[1] + v.Kol_Cards[2]);
        assertEquals("every card's points are won", 120, v.Mn[1] + v.Mn[2]);
        // Geld[2] is the player's point difference, Geld[1] is its negation, and Res takes the
        // player's value.
        assertEquals(v.Mn[2] - v.Mn[1], v.Geld[2]);
        assertEquals(-v.Geld[2], v.Geld[1]);
        assertEquals(v.Geld[2], v.Res);
        // In demo YY stays 2 after the hand, and a further start press neither begins a new hand
        // nor raises Kon[1].
        assertEquals("demo: Next disabled", 2, v.YY);
        start();
        assertEquals(5, v.XX);
        assertEquals(0, v.Kon[1]);
        button8();
        assertEquals(6, h.activity.Mode);
        assertEquals(1, h.activity.ModeMenu);
        // After button 8 the player's score in slot 1 reads "0".
        assertEquals("0", v.Players[1][3]);
        newDeal();
        // A new deal must begin with all 40 Bito entries set to "##".
        for (int i = 1; i <= 40; i++) assertEquals("no card of the last hand counts as played", "##", v.Bito[i]);
    }

    @Test
    public void blackHandEndsTheHandWith120OnlyWhenOn() throws Exception {
        dealt();
        v.O_BlackHand = false;
        // The player gets three trumps worth 4+10+11. With the option off the hand goes on and the
        // player answers the computer's lead. With it on, start ends the hand at once with 120 to
        // the player.
        give(2, "К" + v.Koz, "3" + v.Koz, "Т" + v.Koz);
        start();
        assertFalse(v.WasBura);
        assertEquals("the computer led, the player answers", 2, v.XX);
        menuIcon();
        newDeal();
        v.O_BlackHand = true;
        give(2, "К" + v.Koz, "3" + v.Koz, "Т" + v.Koz);
        start();
        assertEquals(5, v.XX);
        assertTrue(v.WasBura);
        assertEquals(2, v.Win);
        assertEquals(120, v.Geld[2]);
        assertEquals(0, v.Geld[1]);
        assertEquals(120, v.Res);
        // Compares one pixel 10 pixels into card 1 of each hand near its bottom. That pixel
        // matches only if the computer's card is drawn face up like the player's.
        int[] pc = v.DrawCardsHelp(v.Ka[1], v.Kc[1], v.Kb[1], v.Kol_Cards[1]);
        int[] me = v.DrawCardsHelp(v.Ka[2], v.Kc[2], v.Kb[2], v.Kol_Cards[2]);
        int low = v.HCard - 10; // below the rank and suit in the corner
        assertEquals("the computer's hand is shown face up", v.BMDraw.getPixel(me[1] + 10, v.Kb[2] + low),
                v.BMDraw.getPixel(pc[1] + 10, v.Kb[1] + low));
    }

    @Test
    public void theTrickWinnerDrawsFirst() throws Exception {
        dealt();
        // s and t are two plain suits. The computer leads low cards of s, the player answers with
        // a trump, and deck positions 7 and 8 are the next to draw.
        String k = v.Koz, s = plain().substring(0, 1), t = plain().substring(1, 2);
        give(1, "2" + s, "4" + s, "5" + s);
        give(2, "4" + k, "5" + k, "6" + k);
        deck(7, "7" + t);
        deck(8, "В" + t);
        start();
        playCard(1);
        // Hod is the trick winner, with 2 meaning the player.
        assertEquals("a trump takes a plain card", 2, v.Hod);
        start();
        // The winner draws d[7] and the loser d[8].
        assertTrue(hand(2).contains("7" + t));
        assertTrue(hand(1).contains("В" + t));
        assertEquals("the winner leads", 2, v.WhoAttack);
        // Both hands are replaced for a second trick. The player leads a plain card against the
        // computer's trumps; Hod becomes 1, so the computer draws d[9] and the player d[10].
        give(2, "6" + s, "7" + s, "В" + s);
        give(1, "7" + k, "В" + k, "Д" + k);
        deck(9, "Д" + t);
        deck(10, "К" + t);
        playCard(1);
        assertEquals(1, v.Hod);
        start();
        assertTrue(hand(1).contains("Д" + t));
        assertTrue(hand(2).contains("К" + t));
    }

    @Test
    public void twoOfTrumpsSwapNeedsTheOptionTheLeadAndCardsInTheDeck() throws Exception {
        dealt();
        v.O_Chan2 = false;
        // A high trump is made the open card so that a swap is visible in d[40].
        deck(40, "Д" + v.Koz);
        String open = v.d[40];
        give(1, "4" + plain().charAt(0), "5" + plain().charAt(0), "2" + v.Koz);
        // The computer leads the first deal holding the two of trumps; with O_Chan2 off, d[40]
        // stays the same.
        start();
        assertEquals("option off: the computer keeps its two", open, v.d[40]);
        v.O_Chan2 = true;
        give(2, "4" + plain().charAt(1), "5" + plain().charAt(1), "2" + v.Koz);
        // The player holds the two, but the computer led, so button 8 leaves d[40] unchanged.
        button8();
        assertEquals("the player may swap only when leading", open, v.d[40]);

        menuIcon();
        newDeal();
        deck(40, "Д" + v.Koz);
        open = v.d[40];
        give(1, "4" + plain().charAt(0), "5" + plain().charAt(0), "2" + v.Koz);
        // With the option on and the computer leading, its two replaces d[40] and the open card
        // joins its hand.
        start();
        assertEquals("2" + v.Koz, v.d[40]);
        assertTrue(hand(1).contains(open));

        menuIcon();
        v.Kon[1] = 1; // an odd hand count gives the player the first lead
        newDeal();
        deck(40, "Д" + v.Koz);
        open = v.d[40];
        give(2, "4" + plain().charAt(0), "5" + plain().charAt(0), "2" + v.Koz);
        start();
        assertEquals("the player leads", 2, v.WhoAttack);
        // With Och 40 the open card is the next to draw and the swap is refused. At 7 the swap
        // happens, the player keeps three cards and still leads.
        v.Och = 40;
        button8();
        assertEquals("no swap for the last card of the deck", open, v.d[40]);
        v.Och = 7;
        button8();
        assertEquals("2" + v.Koz, v.d[40]);
        assertTrue(hand(2).contains(open));
        assertEquals(3, v.Kol_Cards[2]);
        assertEquals("the player still leads", 0, v.YY);
    }

    @Test
    public void iconsPauseResumeAndBackKey() throws Exception {
        dealt();
        // The hands and the open card are joined into one string to show that pause and resume
        // keep the same deal.
        String before = hand(1) + hand(2) + v.d[40];
        h.act("pause");
        h.act("resume");
        assertEquals("the same deal", before, hand(1) + hand(2) + v.d[40]);
        start();
        h.act("back");
        assertEquals(1, h.activity.Mode);
        assertFalse(h.activity.isFinishing());
        assertEquals(2, v.XX);
        playCard(1);
        assertEquals("the game goes on", 3, v.XX);
        menuIcon();
        assertEquals(6, h.activity.Mode);
        // In demo, leaving the game keeps "Tester" in slot 1.
        assertEquals("demo keeps the slot", "Tester", v.Players[1][1]);
        newDeal();
        // The close icon ends the program, which GameHost reports through ended.
        h.tap(v.aPopupClose1, v.bPopupClose1, v.cPopupClose1, v.dPopupClose1);
        assertTrue(h.ended);
    }

    @Test
    public void advertAfterAGameOnlyWhenTheServerAllowsIt() throws Exception {
        dealt();
        // UnityAds.shown counts the adverts shown, so one advert shows as an increase of 1.
        int shown = UnityAds.shown;
        give(2, "К" + v.Koz, "3" + v.Koz, "Т" + v.Koz);
        start();
        button8();
        assertEquals(6, h.activity.Mode);
        assertEquals("no server, no advert", shown, UnityAds.shown);
        try {
            // GameServer.start(0) returns the port used in the URL. The new host reads showadv
            // from it at start, and one advert follows the game's exit.
            h = new GameHost("800x480", "http://127.0.0.1:" + GameServer.start(0) + "/");
            v = h.view;
            assertTrue("the server's showadv answer", GAMES.ShowAdv);
            h.act("tap 400 144");
            newDeal();
            give(2, "К" + v.Koz, "3" + v.Koz, "Т" + v.Koz);
            start();
            button8();
            assertEquals(shown + 1, UnityAds.shown);
        } finally {
            GameServer.stop();
            GAMES.PHPPath = "";
            GAMES.ShowAdv = false;
        }
    }
}
