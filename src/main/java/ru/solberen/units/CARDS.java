/*
 * Loads card faces from drawable resources, scales them to the card size and keeps them in a
 * static map keyed by rank letter plus suit letter, together with the deck backs, the suit signs
 * and the touch marker frames. LoadCards and LoadDeck must run before Card_W, Card_B or Card_BR,
 * which draw those bitmaps into a caller's mutable bitmap and return that same bitmap. LoadCards
 * and LoadDeck recycle what they replace, so a bitmap taken from here before a reload cannot be
 * drawn after it.
 */
package ru.solberen.units;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import java.util.HashMap;

/** Card pictures by name ("7ч", "Тп": rank, then suit ч б к п), backs, and the touch marker. */
public class CARDS {

    /**
     * Ranks and RankF, and Suits and SuitF, are parallel: index i in one names the same rank or
     * suit as index i in the other, and this is how LoadCards turns a card key into a resource
     * name.
     */
    static final String Ranks = "234567ВДКТ", Suits = "чбкп";
    static final String[] RankF = {"02", "03", "04", "05", "06", "07", "2j", "3q", "4k", "5a"}, SuitF = {"ch", "bu", "kr", "pi"};

    static HashMap<String, Bitmap> Cards = new HashMap<>();
    static Bitmap BMBack, BMBackR;
    public static Bitmap BMCards_Ch00, BMCards_Bu00, BMCards_Kr00, BMCards_Pi00;

    // Touch marker frames 1..30; NMouse 0 means no marker.
    public static Bitmap[] BMMouse = new Bitmap[31];
    public static int NMouse = 0, XMouse, YMouse;

    public static String L_Link11 = "https://example.org/briscola/about", L_Link12 = L_Link11;
    public static String L_Link21 = "https://example.org/briscola/rules", L_Link22 = L_Link21;

    /**
     * createScaledBitmap can return its input when the size already matches, so the source is
     * recycled only when a new bitmap was made.
     */
    static Bitmap Load(Context C, String Pkg, String Name, int W, int H) {
        Bitmap B = BitmapFactory.decodeResource(C.getResources(), C.getResources().getIdentifier(Name, "drawable", Pkg));
        Bitmap S = Bitmap.createScaledBitmap(B, W, H, true);
        if (S != B) B.recycle();
        return S;
    }

    static void Free(Bitmap B) {
        if (B != null) B.recycle();
    }

    /** Menu: the four cards the options page shows (Вч Дб Кк Тп); game: all 40 and the suit signs. */
    public static void LoadCards(boolean Menu, byte Set, byte Players, byte N_G, int W, int H, Context C, String Pkg) {
        FreeCards(Players, N_G);
        // Set must be 1..7 to pick a letter. For example, Set 2 with rank index 9 and suit index 3
        // loads cardb_pi5a under the key Тп.
        String F = "card" + "abcdxyz".charAt(Set - 1) + "_";
        for (int i = 0; i < 10; i++) for (int j = 0; j < 4; j++) {
            if (!Menu | i == 6 + j) Cards.put("" + Ranks.charAt(i) + Suits.charAt(j), Load(C, Pkg, F + SuitF[j] + RankF[i], W, H));
        }
        if (!Menu) {
            BMCards_Ch00 = Load(C, Pkg, F + "ch", W / 2, W / 2);
            BMCards_Bu00 = Load(C, Pkg, F + "bu", W / 2, W / 2);
            BMCards_Kr00 = Load(C, Pkg, F + "kr", W / 2, W / 2);
            BMCards_Pi00 = Load(C, Pkg, F + "pi", W / 2, W / 2);
        }
    }

    public static void FreeCards(byte Players, byte N_G) {
        // Bitmaps are recycled before the map is cleared, so a card bitmap a caller kept from
        // before can no longer be drawn.
        for (Bitmap B : Cards.values()) B.recycle();
        Cards.clear();
        Free(BMCards_Ch00); Free(BMCards_Bu00); Free(BMCards_Kr00); Free(BMCards_Pi00);
        BMCards_Ch00 = BMCards_Bu00 = BMCards_Kr00 = BMCards_Pi00 = null;
    }

    /** Back 1..21; U picks the backs for card sets 4..7; Turned also loads the turned back. */
    public static void LoadDeck(byte Back, int W, int H, Context C, String Pkg, boolean Turned, boolean U) {
        // Example: Back 9 with U true gives (9-1)/7 = 1, which picks y, and (9-1)%7 = 1, which
        // picks g, so the name is card_deckyug and the turned back is card_deckyugr.
        String N = "card_deck" + "xyz".charAt((Back - 1) / 7) + (U ? "u" : "_") + "agnorvy".charAt((Back - 1) % 7);
        Free(BMBack);
        BMBack = Load(C, Pkg, N, W, H);
        if (Turned) {
            Free(BMBackR);
            // Width and height are swapped because the turned back lies sideways. When Turned is
            // false, the previous turned back stays loaded.
            BMBackR = Load(C, Pkg, N + "r", H, W);
        }
    }

    public static void LoadMouse(int Size, Context C, String Pkg) {
        // Slot 0 stays empty, matching NMouse 0 for no marker, and the resource names run from
        // mouse01 to mouse30.
        for (int i = 1; i <= 30; i++) BMMouse[i] = Load(C, Pkg, String.format("mouse%02d", i), Size, Size);
    }

    public static Bitmap Card_W(Bitmap BMIn, String Card, int x, int y) {
        // The key must already be in Cards; in menu mode only the four options cards are loaded.
        new Canvas(BMIn).drawBitmap(Cards.get(Card), x, y, null);
        return BMIn;
    }

    public static Bitmap Card_B(Bitmap BMIn, int x, int y) {
        new Canvas(BMIn).drawBitmap(BMBack, x, y, null);
        return BMIn;
    }

    public static Bitmap Card_BR(Bitmap BMIn, int x, int y) {
        new Canvas(BMIn).drawBitmap(BMBackR, x, y, null);
        return BMIn;
    }
}
