/*
 * Holds the account, licence, world top and statistics state as static fields and talks to the
 * game's server with form POSTs. Every request goes through Post, which blocks until a worker
 * thread gets an answer or fails. Ask records in WTGood whether any answer came and in ResultPOST
 * the answer's first line, and Save also requires that line to be "0". The readers copy answer
 * lines into static fields only after a good answer, so on failure the old values remain. The
 * remaining methods compute device and country codes, update ratings, and draw aligned text onto
 * bitmaps.
 */
package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;
import java.util.zip.CRC32;

/** Account, licence state, world top and statistics, and the calls to the game's server. */
public class GAMES {

    public static class TDiDUser {
        public String Nick = "", Pw = "", City = "", Country1 = "", Country2 = "", DateR = "", EMail = "", Sex = "";
        public String R01 = "", R02 = "", R03 = "";
        // R04 is the DiDs balance.
        public int R04, R05, R06;
    }

    public static class TDiDTop10 {
        public String Nick = "", Country = "", Sex = "", City = "";
        public double Rating;
    }

    public static final int MaxNick = 20, MaxCity = 30, MaxPw = 20, MinPw = 4, MaxMail = 40, MaxCountry = 30;

    // The server's address is the "PHPPath" setting; empty means no server.
    public static String PHPPath = "", Index = "", ResultPOST = "";
    public static boolean WTGood = false;

    public static TDiDUser AcUser = new TDiDUser();
    /**
     * Index 0 is unused. Slots 1..10 stand for places 1..10 and must already hold objects when
     * UsersReadTop10 fills them.
     */
    public static TDiDTop10[] AcTop10 = new TDiDTop10[11];
    public static String AcGameID = "";
    public static byte AcOpen = 1;
    public static boolean AcGameOn = false, AcIsOnDisk = false;

    // LicStat: 0 full (device key), 1 freeware, 2 not licensed, 3 no longer freeware.
    public static byte LicStat = 2;
    public static boolean LicOnLine = false, Demo = true;
    public static String DiDKey = "", imei = "", LicKeyY = "", LicKeyN = "", KeyNews = "", ShowAdvKey = "";
    public static int Price = 0;
    public static boolean ShowAdv = false, Slow = false;
    public static String LinkPay = "https://example.org/briscola/pay", LinkYandex = "https://example.org/briscola/dids";
    public static byte N_Link = 1;

    public static byte N_G, V_G;
    public static int L_G, X_G;
    public static String VGT = "";

    public static byte WTState = 0, ShowWindows = 0;
    public static boolean WTAccount = false;
    public static String WTPlaceX = "-1";
    public static String[] WTPlace = new String[11], WTNick = new String[11], WTCountry = new String[11],
            WTCity = new String[11], WTScore = new String[11], WTR07 = new String[11];

    public static String Stat1 = "", Stat2 = "", Stat3 = "", Stat4 = "";
    /**
     * Stat[0] is unused, because ServerReadStat and ServerWriteStat3 work only with slots 1..4.
     */
    public static int[] Stat = new int[5];

    /**
     * Posts the form fields (name, value, name, value...) to Url and returns the answer's lines,
     * or null when there is no answer. The request runs on its own thread; the caller waits.
     */
    static String[] Post(String Url, String... F) {
        // The one-element array lets the lambda store its result, and join makes that store
        // visible to this thread once the worker has ended.
        final String[] A = new String[1];
        // The request runs on a worker thread because Android forbids network access on the main
        // thread. The caller still blocks until the worker finishes, which can take up to 2 s to
        // connect plus 5 s for each read.
        Thread T = new Thread(() -> {
            try {
                StringBuilder B = new StringBuilder();
                for (int i = 0; i < F.length; i += 2) {
                    // Names are sent as given and only values are URL-encoded, so Post(u, "op",
                    // "kols", "tab", "2") sends op=kols&tab=2. An odd number of fields throws
                    // inside the thread and ends as no answer.
                    B.append(i == 0 ? "" : "&").append(F[i]).append('=').append(URLEncoder.encode(F[i + 1], "UTF-8"));
                }
                HttpURLConnection C = (HttpURLConnection) new URL(Url).openConnection();
                C.setConnectTimeout(2000);
                C.setReadTimeout(5000);
                C.setDoOutput(true);
                C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                C.getOutputStream().write(B.toString().getBytes(StandardCharsets.UTF_8));
                // The \A delimiter makes the whole body a single token, and an empty body gives
                // "", which becomes one empty line. An HTTP error status makes getInputStream
                // throw, so it also counts as no answer.
                Scanner S = new Scanner(C.getInputStream(), "UTF-8").useDelimiter("\\A");
                A[0] = S.hasNext() ? S.next() : "";
                C.disconnect();
            } catch (Exception e) {
                // No answer: A[0] stays null.
            }
        });
        T.start();
        try {
            T.join();
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets the caller see the interrupt. A[0] is then read
            // without waiting for the worker and may still be null, which reports no answer.
            Thread.currentThread().interrupt();
        }
        // Lines are split on LF or CRLF, and split drops trailing empty lines.
        return A[0] == null ? null : A[0].split("\r?\n");
    }

    // WTGood says whether the server answered; ResultPOST holds the answer's first line.
    static String[] Ask(String... F) {
        String[] L = Post(PHPPath + Index, F);
        // WTGood here means only that some answer came, whatever it says.
        WTGood = L != null;
        ResultPOST = WTGood ? L[0] : "";
        return L;
    }

    // A write counts as done only when the server answers "0".
    static void Save(String... F) {
        Ask(F);
        // Example: an answer whose first line is "1" leaves ResultPOST as "1" and sets WTGood to
        // false.
        WTGood = WTGood && ResultPOST.equals("0");
    }

    public static void ReadLinkWT() {
        Save("op", "linkwt");
    }

    public static void ReadLinkStat() {
        Save("op", "linkstat");
    }

    public static void ServerWriteStat1(int Runs, int Installs) {
        Save("op", "stat1", "runs", "" + Runs, "installs", "" + Installs);
    }

    public static void ServerWriteStat2(int Likes, String Name) {
        Save("op", "stat2", "likes", "" + Likes, "name", Name);
    }

    public static void ServerWriteStat3(int[] S) {
        // Only slots 1..4 of S are sent, and S[0] is ignored.
        Save("op", "stat3", "hands", "" + S[1], "sessions", "" + S[2], "won", "" + S[3], "lost", "" + S[4]);
    }

    public static void NullStat() {
        Arrays.fill(Stat, 0);
    }

    public static void ServerReadStat() {
        String[] L = Ask("op", "readstat");
        if (WTGood) {
            Stat1 = L[0]; Stat2 = L[1]; Stat3 = L[2]; Stat4 = L[3];
            for (int i = 1; i <= 4; i++) Stat[i] = Integer.parseInt(L[3 + i]);
        }
    }

    public static String ServerReadKols(byte Tab) {
        Ask("op", "kols", "tab", "" + Tab);
        // Returns "" when there is no answer.
        return ResultPOST;
    }

    public static void ServerReadTop10(byte Tab) {
        String[] L = Ask("op", "top10", "tab", "" + Tab);
        if (WTGood) for (int i = 1; i <= 10; i++) {
            // Line i-1 fills place i. The -1 limit keeps trailing empty fields, so a|b|c||e| still
            // gives six fields, with City and R07 empty.
            String[] R = L[i - 1].split("\\|", -1);
            WTPlace[i] = R[0]; WTNick[i] = R[1]; WTCountry[i] = R[2]; WTCity[i] = R[3]; WTScore[i] = R[4]; WTR07[i] = R[5];
        }
    }

    public static String ServerWriteRes(String Nick, String Country, String City, String Sex, int Res, String R1, String R2) {
        return WriteRes("res", Nick, Country, City, Sex, Res, R1, R2);
    }

    public static String ServerWriteResAc(String Nick, String Country, String City, String Sex, int Res, String R1, String R2) {
        return WriteRes("resac", Nick, Country, City, Sex, Res, R1, R2);
    }

    /**
     * Res is sent as score. The caller gets the answer's first line, or "" when there is no
     * answer.
     */
    static String WriteRes(String Op, String Nick, String Country, String City, String Sex, int Res, String R1, String R2) {
        Ask("op", Op, "nick", Nick, "country", Country, "city", City, "sex", Sex, "score", "" + Res, "r1", R1, "r2", R2);
        return ResultPOST;
    }

    // ResultPOST: "0" created, "1" nick taken, "2" failed (also when there is no answer).
    public static void UsersCreateAc(TDiDUser U) {
        Ask("op", "create", "nick", U.Nick, "pw", U.Pw, "email", U.EMail, "city", U.City, "country1", U.Country1,
                "country2", U.Country2, "sex", U.Sex, "dater", U.DateR, "r01", U.R01, "r02", U.R02, "r03", U.R03,
                "r04", "" + U.R04, "r05", "" + U.R05, "r06", "" + U.R06);
        // No answer is folded into "2", so callers have one failure code to check.
        if (!WTGood) ResultPOST = "2";
    }

    // ResultPOST "0" fills AcUser from the account.
    public static void UsersReadAc(String Nick, String Pw) {
        String[] L = Ask("op", "readac", "nick", Nick, "pw", Pw);
        if (ResultPOST.equals("0")) {
            AcUser.EMail = L[1]; AcUser.City = L[2]; AcUser.Country1 = L[3]; AcUser.Country2 = L[4];
            AcUser.Sex = L[5]; AcUser.DateR = L[6]; AcUser.R01 = L[7]; AcUser.R02 = L[8]; AcUser.R03 = L[9];
            AcUser.R04 = Integer.parseInt(L[10]); AcUser.R05 = Integer.parseInt(L[11]); AcUser.R06 = Integer.parseInt(L[12]);
        }
    }

    public static String UsersReadKolAc() {
        Ask("op", "kolac");
        return ResultPOST;
    }

    public static void UsersReadDiDs() {
        // The answer stays in ResultPOST and is not copied into AcUser.R04.
        Ask("op", "readdids", "nick", AcUser.Nick, "pw", AcUser.Pw);
    }

    public static void UsersSaveDiDs(int Add) {
        // Add is sent as the dids value, and WTGood tells whether the server answered "0".
        Save("op", "savedids", "nick", AcUser.Nick, "pw", AcUser.Pw, "dids", "" + Add);
    }

    // One Y/N flag per game: part 1 for games 1..80, part 2 for 81..160.
    public static String UsersReadLics(boolean Part1) {
        Ask("op", "readlics", "nick", AcUser.Nick, "pw", AcUser.Pw, "part", Part1 ? "1" : "2");
        return ResultPOST;
    }

    public static void UsersSaveLics(String L, boolean Part1) {
        Save("op", "savelics", "nick", AcUser.Nick, "pw", AcUser.Pw, "part", Part1 ? "1" : "2", "lics", L);
    }

    public static boolean IsOnLineLic(byte N, boolean Part1) {
        String L = UsersReadLics(Part1);
        // Part 1 maps game 1 to index 0 and part 2 maps game 81 to index 0, so game 83 reads the
        // third character.
        int i = Part1 ? N - 1 : N - 81;
        // A short or empty string, or no answer, gives false rather than an index error.
        return WTGood && L.length() > i && L.charAt(i) == 'Y';
    }

    public static String UsersReadPlace(double Rating, String Game) {
        Ask("op", "place", "game", Game, "rating", "" + Rating);
        return ResultPOST;
    }

    public static void UsersReadTop10(String Game) {
        String[] L = Ask("op", "actop10", "game", Game);
        if (WTGood) for (int i = 1; i <= 10; i++) {
            String[] R = L[i - 1].split("\\|", -1);
            AcTop10[i].Nick = R[0]; AcTop10[i].Country = R[1]; AcTop10[i].Sex = R[2]; AcTop10[i].City = R[3];
            // Rating is the fifth field of each line, and a field that is not a number throws.
            AcTop10[i].Rating = Double.parseDouble(R[4]);
        }
    }

    public static void ReadPay() {
        Ask("op", "pay", "key", KeyNews);
        // Price changes only when the server answered, and the answer must be a whole number.
        if (WTGood) Price = Integer.parseInt(ResultPOST);
    }

    public static void ReadShowAdv() {
        Ask("op", "showadv", "key", ShowAdvKey);
        // Only an exact "Y" turns adverts on, and no answer turns them off.
        ShowAdv = WTGood && ResultPOST.equals("Y");
    }

    // The freeware check: freeware (1) only when the server answers the key LicKeyY that was sent,
    // not freeware any more (3) on any other answer, 2 when there is no answer.
    public static void ReadDemo() {
        Ask("op", "demo", "yes", LicKeyY, "no", LicKeyN);
        LicStat = (byte) (!WTGood ? 2 : ResultPOST.equals(LicKeyY) ? 1 : 3);
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String IMEIToCode1(String Imei) {
        CRC32 C = new CRC32();
        C.update(Imei.getBytes(StandardCharsets.UTF_8));
        // A CRC32 value is unsigned 32-bit, at most 4294967295, so padding to ten digits always
        // gives a fixed-length code.
        return String.format(Locale.US, "%010d", C.getValue());
    }

    public static String Cod1ToCode2(String Code1) {
        try {
            byte[] D = MessageDigest.getInstance("SHA-256").digest(Code1.getBytes(StandardCharsets.UTF_8));
            // Only the first 8 of the 32 digest bytes are used, read big-endian. %X prints a
            // negative long as its two's-complement bits, so the result is always 16 upper-case
            // hex digits.
            return String.format("%016X", ByteBuffer.wrap(D).getLong());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static String CountryToN(String Country) {
        if (Country.equals("")) return "1-000";
        // Java's % keeps the sign of the hash, which is why abs is taken, and the result is always
        // 000..999. Trimming and upper-casing give " abc" and "ABC" the same code, and a non-empty
        // name can also produce 1-000.
        return String.format(Locale.US, "1-%03d", Math.abs(Country.trim().toUpperCase(Locale.US).hashCode() % 1000));
    }

    /**
     * Rating is a running mean of the points per hand over the last MaxK hands. A game of Net hands
     * is first charged as a loss of Crush points; AcRatingUp refunds that and adds the result.
     */
    public static double AcRatingDown(double Rating, int Kon, int Net, int Crush, int MaxK) {
        // Worked example: Rating 2.0, Kon 50, MaxK 100, Net 3 and Crush 10 give 2 - (6 + 10) / 50
        // = 1.68. Kon must be at least 1.
        return Rating - (Rating * Net + Crush) / Math.min(Kon, MaxK);
    }

    public static double AcRatingUp(double Rating, int Kon, int Res, int Crush, int MaxK) {
        // Continuing the example, Res 12 gives 1.68 + (12 + 10) / 50 = 2.12. The cast stops the
        // sum of two ints from being divided as integers.
        return Rating + (double) (Res + Crush) / Math.min(Kon, MaxK);
    }

    public static String PlusZero2(double D) {
        // Locale.US keeps a decimal point whatever the device locale, so 3 becomes 3.00.
        return String.format(Locale.US, "%.2f", D);
    }

    public static void Gradient(Bitmap BMIn, int R1, int G1, int B1, int R2, int G2, int B2, int x1, int y1, int x2, int y2) {
        Paint P = new Paint();
        // Both ends of the gradient use y1, so the colour changes only between x1 and x2 and every
        // row of the rectangle looks the same. CLAMP holds the end colours beyond those points.
        P.setShader(new LinearGradient(x1, y1, x2, y1, Color.rgb(R1, G1, B1), Color.rgb(R2, G2, B2), Shader.TileMode.CLAMP));
        new Canvas(BMIn).drawRect(x1, y1, x2, y2, P);
    }

    /** MyWrite with a line under the text. */
    public static Bitmap MyWriteUL(Bitmap BMap, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
        Paint P = new Paint();
        P.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        P.setTextSize(Size);
        P.setColor(MyColor);
        Rect R = new Rect();
        P.getTextBounds(S, 0, S.length(), R);
        // Kak 2 and 5 align left, 3 and 6 align right, and the rest centre. For right alignment,
        // x2 200 and a text width of 50 give X = 150.
        int X = Kak % 3 == 2 ? x1 : Kak % 3 == 0 ? x2 - R.width() : (x2 - x1 - R.width()) / 2 + x1;
        // The line sits 2 px below the baseline MyWrite will use, which is y plus the text height
        // for Kak 1..3 and y itself for Kak 4..6.
        int Y = (Kak <= 3 ? R.height() + y : y) + 2;
        // The line is drawn before the text, in the same colour but without anti-aliasing.
        new Canvas(BMap).drawLine(X, Y, X + R.width(), Y, P);
        return MyWrite(BMap, S, Size, MyColor, x1, x2, y, Kak);
    }

        /**
         * Пишет текст S в битмап BMap и возвращает его.
         * size - в пикселях.
         * Kak: 1 - по центру, 2 - слева, 3 - справа (y - верх текста);
         * 4 - по центру, 5 - слева, 6 - справа (y - базовая линия).
         */
        public static Bitmap MyWrite(
            Bitmap BMap,
            String S, 
            /*** size - в пикселях.*/
            int Size,
            int MyColor,
            int x1,
            int x2,
            int y,
            byte Kak
            ){

            // A Canvas can only wrap a mutable bitmap; an immutable one makes the constructor
            // throw IllegalStateException.
            Canvas dummy = new Canvas (BMap);

            // A new paint on every call.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Typeface tf=Typeface.defaultFromStyle(Typeface.BOLD);
            paint.setTypeface(tf);
            paint.setTextSize (Size);
            paint.setColor (MyColor);

            Rect bounds= new Rect(0,0,0,0);
            // Only the width and height of bounds are used. In modes 1–3 the baseline is y + text
            // height, so the top of text without descenders lands near y. Centering example: x1 =
            // 0, x2 = 200, width 50 gives x = 75.
            paint.getTextBounds(S,0,S.length(), bounds);

            // Выравнивание.
            if (Kak == 1) dummy.drawText 
                (
                 S, (x2-x1-bounds.width ())/2+x1,
                 bounds.height () + y, paint);
            // Left alignment ignores x2, so long text can run past it.
            if (Kak == 2) dummy.drawText 
                (
                 S, x1,
                 bounds.height () + y, paint);
            // Right alignment ignores x1, so long text can start left of it.
            if (Kak == 3) dummy.drawText 
                (
                 S, x2-bounds.width (),
                 bounds.height () + y, paint);


            // Modes 4–6 pass y straight through as the baseline.
            if (Kak == 4) dummy.drawText 
                (
                 S, (x2-x1-bounds.width ())/2+x1,
                 y, paint);

            if (Kak == 5) dummy.drawText 
                (
                 S, x1,
                 y, paint);
            if (Kak == 6) dummy.drawText
                (
                 S, x2-bounds.width (),
                 y, paint);

            // A Kak outside 1..6 draws nothing and returns the bitmap unchanged.
            return BMap;
        }

        /**
         * Uses the same Kak modes as MyWrite, and the shadow makes the drawn area 2 px wider and
         * taller.
         */
        public static Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak)
        {

            // darker shade of the text colour, drawn offset as a shadow
            int Col = Color.argb(0xff, 128, 0, 0);
            // Red repeats the default, and only these five exact colour values change the shadow.
            if (MyColor == Color.RED) Col = Color.argb(0xff, 128, 0, 0);
            if (MyColor == Color.GREEN) Col = Color.argb(0xff, 0, 128, 0);
            if (MyColor == Color.YELLOW) Col = Color.argb(0xff, 128, 128, 0);
            if (MyColor == Color.CYAN) Col = Color.argb(0xff, 0, 128, 128);
            if (MyColor == Color.BLUE) Col = Color.argb(0xff, 0, 64, 128);

            // The shadow goes first, offset 2 px, so the main text covers it. Colours not listed
            // keep the dark red shadow.
            BMIn = MyWrite(BMIn, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
            BMIn = MyWrite(BMIn, S, Size, MyColor, x1, x2, y, Kak);

            return(BMIn);
        }
}
