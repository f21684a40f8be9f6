/*
 * Reads and saves one game's record for an account on the server address that GAMES uses, with its
 * own Index suffix and its own WTGood flag. UsersReadGameCARDS fills the shared AcGame only when
 * the first line of the answer is "0", and UsersSaveGameCARDS sends the fields of a given record.
 */
package ru.solberen.units;

/** The account's game record, read and saved on the game's server. */
public class CARDS0 {

    public static class TDiDGame {
        public int Best, Kon, KonL, Place, R1, R2, Score, Sessions;
        public double Rating;
    }

    public static TDiDGame AcGame = new TDiDGame();
    // DiDs for world place 1 and for places 2..10.
    public static final int Bonus1 = 20, Bonus2 = 5;
    public static String Index = "";
    // Whether the server answered "0".
    public static boolean WTGood = false;

    public static void UsersReadGameCARDS(String Nick, String Pw, String Game) {
        String[] L = GAMES.Post(GAMES.PHPPath + Index, "op", "readgame", "nick", Nick, "pw", Pw, "game", Game);
        WTGood = L != null && L[0].equals("0");
        if (WTGood) {
            AcGame.Kon = Integer.parseInt(L[1]); AcGame.KonL = Integer.parseInt(L[2]); AcGame.Score = Integer.parseInt(L[3]);
            AcGame.Best = Integer.parseInt(L[4]); AcGame.Sessions = Integer.parseInt(L[5]);
            AcGame.Rating = Double.parseDouble(L[6]); AcGame.R1 = Integer.parseInt(L[7]); AcGame.R2 = Integer.parseInt(L[8]);
        }
    }

    public static void UsersSaveGameCARDS(String Nick, String Pw, String Game, TDiDGame G) {
        String[] L = GAMES.Post(GAMES.PHPPath + Index, "op", "savegame", "nick", Nick, "pw", Pw, "game", Game,
                "kon", "" + G.Kon, "konl", "" + G.KonL, "score", "" + G.Score, "best", "" + G.Best,
                "sessions", "" + G.Sessions, "rating", "" + G.Rating, "r1", "" + G.R1, "r2", "" + G.R2);
        WTGood = L != null && L[0].equals("0");
    }
}
