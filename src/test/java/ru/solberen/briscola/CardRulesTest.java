/*
 * Checks the game view's card rules through a MainActivity started under Robolectric. The tests
 * cover who takes a trick, hand sorting, card spacing, the InBito and Find_Card lookups, the
 * IsBura bonus, the computer's lead and answer, and the shuffled deck. Hands and rank arrays have
 * five slots with slot 0 unused, and two helpers pad them so each test lists only the cards it
 * needs.
 */
package ru.solberen.briscola;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The card rules the game rests on, through the real GraphicsView of a started MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {
    private MainActivity.GraphicsView view;

    @Before
    public void start() {
        // setup runs onCreate, onStart and onResume, so the view is in the state a running game
        // would have.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = activity.myview2;
        assertNotNull("onCreate sets up the game view", view);
    }

    private static String[] hand(String... cards) {
        String[] h = new String[5];
        h[0] = "##";
        // Missing cards become "##", the empty slot marker, so hand("2ч") gives ## 2ч ## ## ##.
        for (int i = 1; i <= 4; i++) h[i] = i <= cards.length ? cards[i - 1] : "##";
        return h;
    }

    private static byte[] ranks(int... r) {
        byte[] b = new byte[5];
        // Unfilled slots get 99, well above every real rank used in these tests.
        for (int i = 1; i <= 4; i++) b[i] = (byte) (i <= r.length ? r[i - 1] : 99);
        return b;
    }

    @Test
    public void whoTakesTheTrick() {
        // same suit: the higher card wins, whoever led
        assertEquals(1, view.Who_Take((byte) 1, "п", "Тч", "7ч", (byte) 10, (byte) 5));
        // The led card is given first, so when player 2 leads, Тч is player 2's card and 2 is
        // expected.
        assertEquals(2, view.Who_Take((byte) 2, "п", "Тч", "7ч", (byte) 10, (byte) 5));
        assertEquals(2, view.Who_Take((byte) 1, "п", "7ч", "Тч", (byte) 5, (byte) 10));
        // a trump beats another suit
        assertEquals(2, view.Who_Take((byte) 1, "п", "Тч", "2п", (byte) 10, (byte) 1));
        assertEquals(1, view.Who_Take((byte) 2, "п", "Тч", "2п", (byte) 10, (byte) 1));
        assertEquals(1, view.Who_Take((byte) 1, "п", "2п", "Тч", (byte) 1, (byte) 10));
        // different suits, neither trump: the card led wins
        assertEquals(1, view.Who_Take((byte) 1, "п", "2ч", "Тб", (byte) 1, (byte) 10));
        assertEquals(2, view.Who_Take((byte) 2, "п", "2ч", "Тб", (byte) 1, (byte) 10));
    }

    @Test
    public void porydokSortsByRankWithTrumpsLastAndPads() {
        // Ranks 3, 10 and 1 sort to 2ч and 5к, with the trump Тп last even though its rank is
        // highest. Its second-array value of 11 moves with it to slot 3.
        MainActivity.GraphicsView.TCards1 c = view.Porydok(hand("5к", "Тп", "2ч"), ranks(3, 10, 1),
                ranks(0, 11, 0), (byte) 0, (byte) 1, "п");
        assertEquals("2ч", c.CaI[1]);
        assertEquals("5к", c.CaI[2]);
        assertEquals("Тп", c.CaI[3]);
        assertEquals("##", c.CaI[4]);
        assertEquals(11, c.CaK[3]);
        assertEquals(0, c.CaK[4]);
        assertEquals(3, c.KolC);
    }

    @Test
    public void drawCardsHelpSpacesFitsOverlapsOrLeavesEmpty() {
        view.WCard = 70;
        int[] fit = view.DrawCardsHelp(100, 300, 0, (byte) 2);
        // These values match 70-wide cards centred 3 px apart: 70 + 3 + 70 = 143 in a 200 px span
        // leaves 28 on each side, so the cards sit at 100 + 28 = 128 and 128 + 73 = 201.
        assertEquals(128, fit[1]);
        assertEquals(201, fit[2]);
        int[] tight = view.DrawCardsHelp(0, 200, 0, (byte) 4);
        // Four cards cannot fit in 200 px, so they overlap: steps of 43 put the last card at 129,
        // ending at 199.
        assertArrayEquals(new int[] {0, 43, 86, 129}, new int[] {tight[1], tight[2], tight[3], tight[4]});
        // Slots past the card count stay 0.
        assertEquals(0, tight[5]);
        int[] none = view.DrawCardsHelp(0, 200, 0, (byte) 0);
        assertEquals(0, none[1]);
    }

    @Test
    public void inBitoAndFindCard() {
        String[] bito = new String[41];
        for (int i = 0; i <= 40; i++) bito[i] = "##";
        bito[7] = "3б";
        assertTrue(view.InBito("3б", bito, "Тп", (byte) 40));
        // With a last argument of 37 the open trump Тп is not counted, and with 36 it is.
        assertFalse(view.InBito("Тп", bito, "Тп", (byte) 37));
        assertTrue("the open trump counts once the deck is drawn down", view.InBito("Тп", bito, "Тп", (byte) 36));
        assertEquals(3, view.Find_Card(hand("2ч", "5к", "Тп"), "Тп"));
        // Slot numbers are 1-based, and 0 means the card is absent.
        assertEquals(0, view.Find_Card(hand("2ч", "5к", "Тп"), "Тб"));
    }

    @Test
    public void blackHandNeedsTheOptionAndKingThreeAceOfTrumps() {
        view.Koz = "б";
        view.cards_i[1] = hand("Кб", "3б", "Тб");
        view.cards_i[2] = hand("2ч", "5к", "Тп");
        view.O_BlackHand = false;
        assertEquals(0, view.IsBura());
        view.O_BlackHand = true;
        // Player 1 holding Кб, 3б and Тб with б as trumps gives 11, and the same cards in player
        // 2's hand give 12.
        assertEquals(11, view.IsBura());
        view.cards_i[1] = hand("2ч", "5к", "Тп");
        view.cards_i[2] = hand("Кб", "3б", "Тб");
        assertEquals(12, view.IsBura());
    }

    @Test
    public void computerLeadsItsLowestPlainCardThenItsLowestTrump() {
        String[] bito = new String[41];
        for (int i = 0; i <= 40; i++) bito[i] = "##";
        assertEquals(2, view.CoHodInt1(hand("Тп", "5ч", "2п"), ranks(10, 3, 1), "п", bito, "Кп", (byte) 20, 0));
        // Here the plain cards Тч and 3б have ranks 10 and 9, so the low trump 2п in slot 2 is
        // expected instead.
        assertEquals(2, view.CoHodInt1(hand("Тч", "2п", "3б"), ranks(10, 1, 9), "п", bito, "Кп", (byte) 20, 0));
    }

    @Test
    public void computerAnswersWithAWinningAceOrThrowsItsLowestCard() {
        assertEquals(1, view.CoHodInt2(hand("Тч", "2б", "3п"), ranks(10, 1, 9), ranks(11, 0, 10),
                "к", "7ч", (byte) 5, (byte) 0));
        // 2б in slot 2 is thrown rather than the trump Тп, even though Тп would have taken the 7ч.
        assertEquals(2, view.CoHodInt2(hand("4ч", "2б", "Тп"), ranks(2, 1, 10), ranks(0, 0, 11),
                "к", "7ч", (byte) 5, (byte) 0));
    }

    @Test
    public void shuffledDeckHoldsFortyCardsWorth120Points() {
        view.b1();
        Set<String> cards = new HashSet<>();
        int points = 0;
        for (int i = 1; i <= 40; i++) {
            cards.add(view.d[i]);
            points += view.q[i];
        }
        assertEquals(40, cards.size());
        // The deck must hold forty distinct cards whose values add up to 120.
        assertEquals(120, points);
    }
}
