package ru.solberen.briscola;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    private int S_DemoLi;
    private int S_Ding_1;
    private int S_FiBads;
    private int S_FiBest;
    private int S_FiGood;
    private int S_KoBads;
    private int S_KoGood;
    private int S_OpenFo;
    private int S_ToMenK;
    private int S_Wrongs;
    /**
     * Mode selects the screen this handler serves. The values -1, 0, 1, 4, 6 to 9, 11 and 21 to 24
     * are set or tested here, and 6 is the starting value.
     */
    int Mode = 6;
    /**
     * ModeAcc holds the account page, 21 to 24, that the account button reopens.
     */
    byte ModeAcc = 21;
    int ModeMenu = 1;
    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";
    byte MyStop = 0;
    byte Ok12 = 1;
    String NAME0 = "Newbie";
    String NOCONNECT0 = "No Connect";
    /**
     * W_L is the language index, 0 to 2.
     */
    byte W_L = 0;

    public class GraphicsView extends View {
        byte FHod;
        String Koz;
        byte Num_Click;
        byte Och;
        byte Pula;
        int Res;
        byte WhoAttack;
        byte XX;
        byte YY;
        /**
         * N_G selects this game's flag in the licence strings. 88 falls in the second string at
         * position 8.
         */
        byte N_G = 88;
        /**
         * MaxKons deals make a session. An online game counts MaxNet deals at once.
         */
        byte MaxKons = 50;
        byte MaxNet = 2;
        /**
         * Rectangles use a, b, c, d for left, top, right, bottom, and a press must fall strictly
         * inside. The player buttons at 295-324, 325-354 and 355-384 leave a one-pixel gap between
         * them.
         */
        int aBtnAb = 25;
        int bBtnAb = 206;
        int cBtnAb = 175;
        int dBtnAb = 235;
        int aBtnOp = 625;
        int bBtnOp = 206;
        int cBtnOp = 775;
        int dBtnOp = 235;
        int aCaption = 200;
        int bCaption = 15;
        int cCaption = 600;
        int dCaption = 85;
        int aBtnPl1 = 200;
        int bBtnPl1 = 295;
        int cBtnPl1 = 600;
        int dBtnPl1 = 324;
        int aBtnPl2 = 200;
        int bBtnPl2 = 325;
        int cBtnPl2 = 600;
        int dBtnPl2 = 354;
        int aBtnPl3 = 200;
        int bBtnPl3 = 355;
        int cBtnPl3 = 600;
        int dBtnPl3 = 384;
        int aBtnExit = 325;
        int bBtnExit = 400;
        int cBtnExit = 475;
        int dBtnExit = 429;
        int aAbLink3 = 288;
        int bAbLink3 = 215;
        int cAbLink3 = 513;
        int dAbLink3 = 233;
        int aBtnTh = 300;
        int bBtnTh = 240;
        int cBtnTh = 500;
        int dBtnTh = 270;
        /**
         * Option items are 48-by-48 squares in rows 55 apart.
         */
        int aOpItm11 = 335;
        int bOpItm11 = 145;
        int cOpItm11 = 383;
        int dOpItm11 = 193;
        int aOpItm21 = 335;
        int bOpItm21 = 200;
        int cOpItm21 = 383;
        int dOpItm21 = 248;
        int aOpItm31 = 335;
        int bOpItm31 = 255;
        int cOpItm31 = 383;
        int dOpItm31 = 303;
        int aOpArL = 290;
        int bOpArL = 285;
        int cOpArL = 338;
        int dOpArL = 333;
        int aOpArR = 470;
        int bOpArR = 285;
        int cOpArR = 518;
        int dOpArR = 333;
        int aOpBtn = 342;
        int bOpBtn = 255;
        int cOpBtn = 462;
        int dOpBtn = 284;
        /**
         * The send and Pasp buttons are placed from the Svitok rectangle: 50 in from each side,
         * send starting 125 above its bottom, each 29 high with 10 between them. Example with
         * dSvitok 500: send spans 375 to 404 and Pasp 414 to 443.
         */
        int aBtnSend = aSvitok + 50;
        int bBtnSend = dSvitok - 125;
        int cBtnSend = cSvitok - 50;
        int dBtnSend = bBtnSend + 29;
        int aBtnPasp = aBtnSend;
        int bBtnPasp = dBtnSend + 10;
        int cBtnPasp = cBtnSend;
        int dBtnPasp = bBtnPasp + 29;
        int[] Ka;
        int[] Kb;
        int[] Kc;
        int[] Kd;
        int KnopL;
        int KnopH;
        int xBtn7;
        int yBtn7;
        int xBtn8;
        int yBtn8;
        int aPopupMenu1;
        int bPopupMenu1;
        int cPopupMenu1;
        int dPopupMenu1;
        int aPopupClose1;
        int bPopupClose1;
        int cPopupClose1;
        int dPopupClose1;
        int aAdv1But;
        int bAdv1But;
        int cAdv1But;
        int dAdv1But;
        int aAdv2But;
        int bAdv2But;
        int cAdv2But;
        int dAdv2But;
        int aAdv3But;
        int bAdv3But;
        int cAdv3But;
        int dAdv3But;
        int aAdv4But;
        int bAdv4But;
        int cAdv4But;
        int dAdv4But;
        int aHelp;
        int bHelp;
        int cHelp;
        int dHelp;
        int aStat;
        int bStat;
        int cStat;
        int dStat;
        int aKeyL;
        int bKeyL;
        int cKeyL;
        int dKeyL;
        int aMyAdv;
        int bMyAdv;
        int cMyAdv;
        int dMyAdv;
        int aEarth;
        int bEarth;
        int cEarth;
        int dEarth;
        int aAcc;
        int bAcc;
        int cAcc;
        int dAcc;
        int aBtnLike;
        int bBtnLike;
        int cBtnLike;
        int dBtnLike;
        int aBtnAc;
        int bBtnAc;
        int cBtnAc;
        int dBtnAc;
        int aBtnPr;
        int bBtnPr;
        int cBtnPr;
        int dBtnPr;

        // Each block tests one screen region for the current mode; once a block has acted,
        // DoIt is cleared so that the later blocks leave the press alone.
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Action 0 is MotionEvent.ACTION_DOWN. Moves and releases change nothing, yet true is
            // returned for every event so the view keeps receiving the gesture.
            if (event.getAction() == 0) {
                touchX = event.getX();
                touchY = event.getY();
                boolean DoIt = true;
                MainActivity.this.MyStop = 0;
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();
                // Mode -1 splits the screen height into fifths. With H 1000, the middle half of
                // the width between y 200 and 400 clears Slow, and between 600 and 800 sets it.
                // Both go to Mode 6.
                boolean inTopChoice = DoIt & MainActivity.this.Mode == -1 & touchX > W / 4 & touchX < W * 3 / 4
                        & touchY > H * 1 / 5;
                if (touchY < H * 2 / 5 & inTopChoice) {
                    DoIt = false;
                    GAMES.Slow = false;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inBottomChoice = DoIt & MainActivity.this.Mode == -1 & touchX > W / 4 & touchX < W * 3 / 4
                        & touchY > H * 3 / 5;
                if (touchY < H * 4 / 5 & inBottomChoice) {
                    DoIt = false;
                    GAMES.Slow = true;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                // The pay bar is the band from H/20 to 3H/20 (50 to 150 for H 1000), 10 pixels in
                // from each side. It works only while LicStat is 2 or more and LicOnLine is false.
                boolean inPayBar = DoIt & MainActivity.this.Mode == -1 & touchX > 10.0F & touchX < W - 10
                        & touchY > H * 1 / 20 & touchY < H * 3 / 20 & GAMES.LicStat >= 2;
                if (!GAMES.LicOnLine & inPayBar) {
                    DoIt = false;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    String url = GAMES.LinkPay;
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                // The account button reopens the page last shown, which ModeAcc keeps. Only page
                // 21 needs the macc layout set again.
                boolean inAcc = DoIt & MainActivity.this.Mode == 6 & touchX > aAcc & touchX < cAcc & touchY > bAcc;
                if (touchY < dAcc & inAcc) {
                    DoIt = false;
                    MainActivity.this.Mode = MainActivity.this.ModeAcc;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    if (MainActivity.this.Mode == 21) {
                        MainActivity.this.Ok12 = 1;
                        MainActivity.this.setContentView(R.layout.macc);
                    }
                }
                boolean inEarth = DoIt & MainActivity.this.Mode == 6 & touchX > aEarth & touchX < cEarth
                        & touchY > bEarth & touchY < dEarth;
                if (MainActivity.this.ModeMenu == 1 & inEarth) {
                    DoIt = false;
                    MainActivity.this.Mode = 7;
                    GAMES.WTState = 1;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inReadLo = DoIt & MainActivity.this.Mode == 7 & touchX > aReadWTLo & touchX < cReadWTLo
                        & touchY > bReadWTLo & touchY < dReadWTLo;
                // A tab that is already showing ignores presses. Because DoIt then stays set, such
                // a press reaches the close block below and leaves Mode 7.
                if (GAMES.ShowWindows != 1 & inReadLo) {
                    DoIt = false;
                    GAMES.ShowWindows = 1;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inReadAn = DoIt & MainActivity.this.Mode == 7 & touchX > aReadWTAn & touchX < cReadWTAn
                        & touchY > bReadWTAn & touchY < dReadWTAn;
                if (GAMES.ShowWindows != 2 & inReadAn) {
                    DoIt = false;
                    GAMES.ShowWindows = 2;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inReadAc = DoIt & MainActivity.this.Mode == 7 & touchX > aReadWTAc & touchX < cReadWTAc
                        & touchY > bReadWTAc & touchY < dReadWTAc;
                if (GAMES.ShowWindows != 3 & inReadAc) {
                    DoIt = false;
                    GAMES.ShowWindows = 3;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                // In Mode 7, any press that missed the three tabs closes the view. This must stay
                // after the tab blocks, because they clear DoIt.
                if (MainActivity.this.Mode == 7 & DoIt) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inStat = DoIt & MainActivity.this.Mode == 6 & touchX > aStat & touchX < cStat & touchY > bStat
                        & touchY < dStat;
                if (MainActivity.this.ModeMenu == 1 & inStat) {
                    DoIt = false;
                    MainActivity.this.Mode = 9;
                    GAMES.WTState = 1;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inLike = DoIt & MainActivity.this.Mode == 9 & touchX > aBtnLike & touchX < cBtnLike
                        & touchY > bBtnLike & touchY < dBtnLike;
                if (!OWasLike & inLike) {
                    DoIt = false;
                    String T1 = "";
                    boolean B1 = true;
                    int i;
                    // T1 gets one space per character of NewName, so every setCharAt below stays
                    // in range.
                    for (i = 1; i <= MainActivity.this.NewName.length(); i++) {
                        T1 = new StringBuilder(String.valueOf(T1)).append(" ").toString();
                    }
                    // Symbols that are not allowed in a name are replaced by '_'
                    StringBuffer S1 = new StringBuffer(T1);
                    // The assignment after the loop overwrites this. A name of at most one
                    // character still ends as NAME0, because B1 stays true when the loop does not
                    // run.
                    if (MainActivity.this.NewName.length() <= 1) {
                        MainActivity.this.NewName = MainActivity.this.NAME0;
                    } else {
                        // A character for which GoodSymbol2 gives 0 or 2 becomes '_'. B1 stays
                        // true until at least one character is kept.
                        for (i = 1; i <= MainActivity.this.NewName.length(); i++) {
                            if (((MainActivity.this.GoodSymbol2(MainActivity.this.NewName.substring(i - 1, i)) == 0 ? 1
                                    : 0) | (MainActivity.this.GoodSymbol2(MainActivity.this.NewName.substring(i - 1, i))
                                    == 2 ? 1 : 0)) != 0) {
                                S1.setCharAt(i - 1, '_');
                            } else {
                                S1.setCharAt(i - 1, MainActivity.this.NewName.charAt(i - 1));
                                B1 = false;
                            }
                        }
                    }
                    MainActivity.this.NewName = S1.substring(0, S1.length());
                    // A name whose characters were all replaced also falls back to NAME0.
                    if (B1) {
                        MainActivity.this.NewName = MainActivity.this.NAME0;
                    }
                    // OWasLike is set only after a successful write, so a failed attempt can be
                    // repeated.
                    GAMES.ServerWriteStat2(1, MainActivity.this.NewName);
                    if (GAMES.WTGood) {
                        OWasLike = true;
                        SaveChampions();
                        Zv_Sound(MainActivity.this.S_ToMenK);
                        invalidate();
                    } else {
                        Zv_Sound(MainActivity.this.S_Wrongs);
                    }
                }
                // In Mode 9, any press off the like button closes the view. A press on the button
                // after a like was counted does nothing.
                boolean statOpen = DoIt & MainActivity.this.Mode == 9;
                int afterLikeLeft = touchX > aBtnLike ? 1 : 0;
                int likeHit = (touchX < cBtnLike ? 1 : 0) & afterLikeLeft & (touchY > bBtnLike ? 1 : 0);
                if (((touchY < dBtnLike ? 1 : 0) & likeHit) == 0 & statOpen) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inKeyL = DoIt & MainActivity.this.Mode == 6 & touchX > aKeyL & touchX < cKeyL & touchY > bKeyL
                        & touchY < dKeyL;
                if (MainActivity.this.ModeMenu == 1 & inKeyL) {
                    DoIt = false;
                    MainActivity.this.Mode = 11;
                    MainActivity.this.Ok12 = 1;
                    MainActivity.this.setContentView(R.layout.mkey);
                    MainActivity.this.Mode = 11;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                // Twenty taps on the caption reset the licence to demo mode
                boolean inCaption = DoIt & MainActivity.this.Mode == 6 & touchX > aCaption & touchX < cCaption
                        & touchY > bCaption & touchY < dCaption;
                if (MainActivity.this.ModeMenu == 1 & inCaption) {
                    DoIt = false;
                    DeleteKey++;
                    if (DeleteKey == 20) {
                        GAMES.LicStat = 3;
                        GAMES.Demo = true;
                        DeleteKey = 0;
                        Zv_Sound(MainActivity.this.S_DemoLi);
                        GAMES.DiDKey = "";
                        MainActivity.this.NewName = "Demo-User";
                        SaveChampions();
                    }
                }
                boolean menuOpen = DoIt & MainActivity.this.Mode == 6;
                int afterCaptionLeft = touchX > aCaption ? 1 : 0;
                int captionHit = (touchX < cCaption ? 1 : 0) & afterCaptionLeft & (touchY > bCaption ? 1 : 0);
                // Any press in Mode 6 that no earlier block handled and that missed the caption
                // resets the count, so the 20 taps must come in a row. Caption taps outside
                // ModeMenu 1 neither count nor reset.
                if (((touchY < dCaption ? 1 : 0) & captionHit) == 0 & menuOpen) {
                    DeleteKey = 0;
                }
                boolean inExit = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnExit & touchX < cBtnExit
                        & touchY > bBtnExit & touchY < dBtnExit;
                // In ModeMenu 1 this exits the process with Res as status. In any other menu, the
                // same rectangle is the Back button handled below.
                if (MainActivity.this.ModeMenu == 1 & inExit) {
                    DoIt = false;
                    System.exit(Res);
                }
                boolean inSend = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnSend & touchX < cBtnSend
                        & touchY > bBtnSend & touchY < dBtnSend & MainActivity.this.ModeMenu == 5;
                // WTPlaceX is read on every press in any mode, because & does not short-circuit,
                // so it must never be null.
                boolean noPlace = GAMES.WTPlaceX.equals("-1");
                boolean noPlaceOrConnect = GAMES.WTPlaceX.equals(MainActivity.this.NOCONNECT0) | noPlace;
                // Sending is possible only while the place is still "-1" or NOCONNECT0 and WTState
                // is not 2. This block only sets WTState to 1.
                if (GAMES.WTState != 2 & noPlaceOrConnect & inSend) {
                    DoIt = false;
                    GAMES.WTState = 1;
                }
                boolean inPasp = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnPasp & touchX < cBtnPasp
                        & touchY > bBtnPasp & touchY < dBtnPasp & MainActivity.this.ModeMenu == 5;
                if (!GAMES.WTAccount & inPasp) {
                    DoIt = false;
                    MainActivity.this.setContentView(R.layout.main);
                    MainActivity.this.Mode = 4;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inSubExit = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnExit & touchX < cBtnExit
                        & touchY > bBtnExit & touchY < dBtnExit;
                // Leaving ModeMenu 4 outside demo play leads to ModeMenu 5 with WTPlaceX reset to
                // "-1" and WTState 0. Every other menu returns to 1.
                if (MainActivity.this.ModeMenu >= 2 & inSubExit) {
                    DoIt = false;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    if (MainActivity.this.ModeMenu == 5) {
                        boolean ready = UnityAds.isReady();
                        // Ads are shown only when Unity Ads reports ready, ShowAdv is on, LicStat
                        // is at least 1 and LicOnLine is false. The same test guards every ad
                        // below.
                        boolean adsAllowed = GAMES.ShowAdv & ready & GAMES.LicStat >= 1;
                        if (!GAMES.LicOnLine & adsAllowed) {
                            UnityAds.show(MainActivity.this);
                        }
                    }
                    if (((MainActivity.this.ModeMenu == 4 ? 1 : 0) & (GAMES.Demo ? 0 : 1)) != 0) {
                        MainActivity.this.ModeMenu = 5;
                        GAMES.WTPlaceX = "-1";
                        GAMES.WTState = 0;
                    } else {
                        MainActivity.this.ModeMenu = 1;
                    }
                }
                boolean inLink3 = DoIt & MainActivity.this.Mode == 6 & touchX > aAbLink3 & touchX < cAbLink3
                        & touchY > bAbLink3 & touchY < dAbLink3;
                if (MainActivity.this.ModeMenu == 2 & inLink3) {
                    DoIt = false;
                    String url = CARDS.L_Link11;
                    if (GAMES.N_Link == 2) {
                        url = CARDS.L_Link21;
                    }
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inThanks = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnTh & touchX < cBtnTh
                        & touchY > bBtnTh & touchY < dBtnTh;
                if (MainActivity.this.ModeMenu == 2 & inThanks) {
                    DoIt = false;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    String url = GAMES.LinkYandex;
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inAbout = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnAb & touchX < cBtnAb
                        & touchY > bBtnAb & touchY < dBtnAb;
                if (MainActivity.this.ModeMenu == 1 & inAbout) {
                    DoIt = false;
                    MainActivity.this.ModeMenu = 2;
                    // Math.random() is in [0, 1), so this yields 1 or 2 with equal chance. The
                    // link block reads it.
                    GAMES.N_Link = (byte) (int) (Math.random() * 2.0 + 1.0);
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inOptions = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnOp & touchX < cBtnOp
                        & touchY > bBtnOp & touchY < dBtnOp;
                if (MainActivity.this.ModeMenu == 1 & inOptions) {
                    DoIt = false;
                    MainActivity.this.ModeMenu = 3;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inLangItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm11 & touchX < cOpItm11
                        & touchY > bOpItm11 & touchY < dOpItm11 & MainActivity.this.ModeMenu == 3;
                // Option items on different pages share rectangles, and NOpt decides which setting
                // a press changes.
                if (NOpt == 1 & inLangItem) {
                    DoIt = false;
                    // W_L cycles 0, 1, 2 and is the language index passed to GetStr.
                    MainActivity.this.W_L = (byte) (MainActivity.this.W_L + 1);
                    if (MainActivity.this.W_L >= 3) {
                        MainActivity.this.W_L = 0;
                    }
                    LoadCaption();
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        // The touch marker is placed P(25) left of and above the finger, and only
                        // when Slow is off. Every option and game button repeats this.
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inSpeedItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
                        & touchY > bOpItm21 & touchY < dOpItm21 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 1 & inSpeedItem) {
                    DoIt = false;
                    // O_Speed cycles from 1 to 15.
                    O_Speed++;
                    if (O_Speed >= 16) {
                        O_Speed = 1;
                    }
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inSoundItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm31 & touchX < cOpItm31
                        & touchY > bOpItm31 & touchY < dOpItm31 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 1 & inSoundItem) {
                    DoIt = false;
                    if (O_SoundW) {
                        O_SoundW = false;
                    } else {
                        O_SoundW = true;
                    }
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inCardSetBtn = DoIt & MainActivity.this.Mode == 6 & touchX > aOpBtn & touchX < cOpBtn
                        & touchY > bOpBtn & touchY < dOpBtn & MainActivity.this.ModeMenu == 3;
                if (NOpt == 2 & inCardSetBtn) {
                    DoIt = false;
                    // O_CardSet cycles from 1 to 7. A change reloads both faces and backs, and
                    // sets 4 to 7 pass true as the last LoadDeck argument.
                    O_CardSet++;
                    if (O_CardSet >= 8) {
                        O_CardSet = 1;
                    }
                    CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                    CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(),
                            true, O_CardSet >= 4);
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inCardBackBtn = DoIt & MainActivity.this.Mode == 6 & touchX > aOpBtn & touchX < cOpBtn
                        & touchY > bOpBtn & touchY < dOpBtn & MainActivity.this.ModeMenu == 3;
                if (NOpt == 3 & inCardBackBtn) {
                    DoIt = false;
                    // O_CardBack cycles from 1 to 21.
                    O_CardBack++;
                    if (O_CardBack >= 22) {
                        O_CardBack = 1;
                    }
                    CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(),
                            true, O_CardSet >= 4);
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inBlackHandItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm11 & touchX < cOpItm11
                        & touchY > bOpItm11 & touchY < dOpItm11 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 4 & inBlackHandItem) {
                    DoIt = false;
                    if (O_BlackHand) {
                        O_BlackHand = false;
                    } else {
                        O_BlackHand = true;
                    }
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inChan2Item = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
                        & touchY > bOpItm21 & touchY < dOpItm21 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 4 & inChan2Item) {
                    DoIt = false;
                    if (O_Chan2) {
                        O_Chan2 = false;
                    } else {
                        O_Chan2 = true;
                    }
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inBgGroupItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm11 & touchX < cOpItm11
                        & touchY > bOpItm11 & touchY < dOpItm11 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 5 & inBgGroupItem) {
                    DoIt = false;
                    // The 21 backgrounds form three groups of seven (1-7, 8-14, 15-21). This jumps
                    // to the same position in the next group and wraps after the last: 17 + 7 =
                    // 24, minus 21 gives 3.
                    O_BG += 7;
                    if (O_BG >= 22) {
                        O_BG -= 21;
                    }
                    LoadBG();
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inBgItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
                        & touchY > bOpItm21 & touchY < dOpItm21 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 5 & inBgItem) {
                    DoIt = false;
                    // This steps within the current group and wraps to its start: 7 to 1, 14 to 8,
                    // 21 to 15. Any value of 23 or more restarts at 1.
                    O_BG++;
                    if (O_BG == 8) {
                        O_BG = 1;
                    }
                    if (O_BG == 15) {
                        O_BG = 8;
                    }
                    if (O_BG == 22) {
                        O_BG = 15;
                    }
                    if (O_BG >= 23) {
                        O_BG = 1;
                    }
                    LoadBG();
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inArrowLeft = DoIt & MainActivity.this.Mode == 6 & touchX > aOpArL & touchX < cOpArL
                        & touchY > bOpArL & touchY < dOpArL & MainActivity.this.ModeMenu == 3 & NOpt >= 2;
                // Left works on pages 2 to 5 and right on pages 1 to 4, so NOpt stays within 1 to
                // 5.
                if (NOpt <= 5 & inArrowLeft) {
                    DoIt = false;
                    NOpt--;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inArrowRight = DoIt & MainActivity.this.Mode == 6 & touchX > aOpArR & touchX < cOpArR
                        & touchY > bOpArR & touchY < dOpArR & MainActivity.this.ModeMenu == 3 & NOpt >= 1;
                if (NOpt <= 4 & inArrowRight) {
                    DoIt = false;
                    NOpt++;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inPlayer1 = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnPl1 & touchX < cBtnPl1
                        & touchY > bBtnPl1 & touchY < dBtnPl1;
                if (MainActivity.this.ModeMenu == 1 & inPlayer1) {
                    DoIt = false;
                    NPlayer = 1;
                    // A slot still holding the default name, or any demo play, goes first to Mode
                    // 4 with the main layout. Any other slot starts the game at once in Mode 1.
                    if (Players[NPlayer][1]
                            .equals(MainActivity.this.getString(getResources()
                            .getIdentifier("novichok", "string", MainActivity.this.getPackageName()))) | GAMES.Demo) {
                        MainActivity.this.setContentView(R.layout.main);
                        MainActivity.this.Mode = 4;
                        Zv_Sound(MainActivity.this.S_OpenFo);
                    } else {
                        MainActivity.this.Mode = 1;
                    }
                    if (!GAMES.Demo) {
                        Kon[NPlayer] = Kon[NPlayer] + 1;
                        Players[NPlayer][3] = new StringBuilder(String.valueOf(Kon[NPlayer])).toString();
                        // SaveChampions runs while the slot is blanked to the default name with
                        // zero score and deal count, and then the live values are put back. Until
                        // the session ends, its progress is held only in memory.
                        String Save1 = Players[NPlayer][1];
                        String Save2 = Players[NPlayer][2];
                        String Save3 = Players[NPlayer][3];
                        Players[NPlayer][1] = MainActivity.this.getString(getResources()
                                .getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
                        Players[NPlayer][2] = "0";
                        Players[NPlayer][3] = "0";
                        SaveChampions();
                        Players[NPlayer][1] = Save1;
                        Players[NPlayer][2] = Save2;
                        Players[NPlayer][3] = Save3;
                    }
                    XX = 0;
                    YY = 1;
                    FreeMenu();
                    CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                }
                boolean inPlayer2 = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnPl2 & touchX < cBtnPl2
                        & touchY > bBtnPl2 & touchY < dBtnPl2;
                if (MainActivity.this.ModeMenu == 1 & inPlayer2) {
                    DoIt = false;
                    NPlayer = 2;
                    if (Players[NPlayer][1]
                            .equals(MainActivity.this.getString(getResources()
                            .getIdentifier("novichok", "string", MainActivity.this.getPackageName()))) | GAMES.Demo) {
                        MainActivity.this.setContentView(R.layout.main);
                        MainActivity.this.Mode = 4;
                        Zv_Sound(MainActivity.this.S_OpenFo);
                    } else {
                        MainActivity.this.Mode = 1;
                    }
                    if (!GAMES.Demo) {
                        Kon[NPlayer] = Kon[NPlayer] + 1;
                        Players[NPlayer][3] = new StringBuilder(String.valueOf(Kon[NPlayer])).toString();
                        // Same blank, save and restore step as for the first slot.
                        String Save1 = Players[NPlayer][1];
                        String Save2 = Players[NPlayer][2];
                        String Save3 = Players[NPlayer][3];
                        Players[NPlayer][1] = MainActivity.this.getString(getResources()
                                .getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
                        Players[NPlayer][2] = "0";
                        Players[NPlayer][3] = "0";
                        SaveChampions();
                        Players[NPlayer][1] = Save1;
                        Players[NPlayer][2] = Save2;
                        Players[NPlayer][3] = Save3;
                    }
                    XX = 0;
                    YY = 1;
                    FreeMenu();
                    CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                }
                boolean inPlayer3 = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnPl3 & touchX < cBtnPl3
                        & touchY > bBtnPl3 & touchY < dBtnPl3 & MainActivity.this.ModeMenu == 1;
                // Slot 3 starts a local game only while AcOpen is 2 or less. At 3, the same button
                // starts an account game below.
                if (GAMES.AcOpen <= 2 & inPlayer3) {
                    DoIt = false;
                    NPlayer = 3;
                    if (Players[NPlayer][1]
                            .equals(MainActivity.this.getString(getResources()
                            .getIdentifier("novichok", "string", MainActivity.this.getPackageName()))) | GAMES.Demo) {
                        MainActivity.this.setContentView(R.layout.main);
                        MainActivity.this.Mode = 4;
                        Zv_Sound(MainActivity.this.S_OpenFo);
                    } else {
                        MainActivity.this.Mode = 1;
                    }
                    if (!GAMES.Demo) {
                        Kon[NPlayer] = Kon[NPlayer] + 1;
                        Players[NPlayer][3] = new StringBuilder(String.valueOf(Kon[NPlayer])).toString();
                        // Same blank, save and restore step as for the first slot.
                        String Save1 = Players[NPlayer][1];
                        String Save2 = Players[NPlayer][2];
                        String Save3 = Players[NPlayer][3];
                        Players[NPlayer][1] = MainActivity.this.getString(getResources()
                                .getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
                        Players[NPlayer][2] = "0";
                        Players[NPlayer][3] = "0";
                        SaveChampions();
                        Players[NPlayer][1] = Save1;
                        Players[NPlayer][2] = Save2;
                        Players[NPlayer][3] = Save3;
                    }
                    XX = 0;
                    YY = 1;
                    FreeMenu();
                    CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                }
                boolean inPlayer3Account = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnPl3 & touchX < cBtnPl3
                        & touchY > bBtnPl3 & touchY < dBtnPl3 & MainActivity.this.ModeMenu == 1;
                if (GAMES.AcOpen == 3 & inPlayer3Account) {
                    DoIt = false;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    // The account record is read fresh before the game. Nothing is charged unless
                    // that read succeeds.
                    CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                    Boolean InfoGGood1 = false;
                    if (CARDS0.WTGood) {
                        InfoGGood1 = true;
                    }
                    boolean Bo = false;
                    if (InfoGGood1) {
                        // The deals are counted as lost in advance; the real result is saved when the session ends
                        int SaveK = CARDS0.AcGame.Kon;
                        double SaveR = CARDS0.AcGame.Rating;
                        // Example with MaxNet 2: Kon 30 becomes 32, and Rating is lowered for both
                        // deals before any is played. If the save fails, both go back to their old
                        // values.
                        CARDS0.AcGame.Kon = CARDS0.AcGame.Kon + MaxNet;
                        CARDS0.AcGame.Rating = GAMES.AcRatingDown(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, MaxNet,
                                CrushAc, MaxKons);
                        // KonL and Score are zeroed only for the saved copy and are restored below
                        // whatever the save result. Memory therefore keeps the running session
                        // totals while the server holds zeros.
                        int SaveKonL = CARDS0.AcGame.KonL;
                        int SaveScore = CARDS0.AcGame.Score;
                        CARDS0.AcGame.KonL = 0;
                        CARDS0.AcGame.Score = 0;
                        CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
                        Bo = CARDS0.WTGood;
                        if (!Bo) {
                            CARDS0.AcGame.Kon = SaveK;
                            CARDS0.AcGame.Rating = SaveR;
                        }
                        CARDS0.AcGame.KonL = SaveKonL;
                        CARDS0.AcGame.Score = SaveScore;
                    }
                    // An online game starts only when that save succeeded. A failed read or save
                    // leaves AcGameOn false, starts no game and shows No Connect.
                    GAMES.AcGameOn = Bo;
                    if (Bo) {
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(MainActivity.this.getApplicationContext(),
                                GetStr("L_AcMes3_", MainActivity.this.W_L), 1).show();
                        NPlayer = 3;
                        MainActivity.this.Mode = 1;
                        XX = 0;
                        YY = 1;
                        FreeMenu();
                        CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                                MainActivity.this.getPackageName());
                    }
                    if (!Bo) {
                        Toast.makeText(MainActivity.this.getApplicationContext(), "No Connect!", 1).show();
                    }
                }
                boolean inHelp = DoIt & MainActivity.this.Mode == 6 & touchX > aHelp & touchX < cHelp & touchY > bHelp;
                if (touchY < dHelp & inHelp) {
                    DoIt = false;
                    int ii = (int) (Math.random() * 2.0 + 1.0);
                    String url = "";
                    if (ii == 1) {
                        url = "http://www.cards-rules.example/progr/cards.html#Label_Bura";
                    }
                    if (ii == 2) {
                        url = "http://www.cards-rules-mirror.example/progr/cards.php#Label_Bura";
                    }
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inMyAdv = DoIt & MainActivity.this.Mode == 6 & touchX > aMyAdv & touchX < cMyAdv
                        & touchY > bMyAdv;
                if (touchY < dMyAdv & inMyAdv) {
                    DoIt = false;
                    MainActivity.this.Mode = 8;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inAdvExit = DoIt & MainActivity.this.Mode == 8 & touchX > aBtnExit & touchX < cBtnExit
                        & touchY > bBtnExit;
                if (touchY < dBtnExit & inAdvExit) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inAdv1 = DoIt & MainActivity.this.Mode == 8 & touchX > aAdv1But & touchX < cAdv1But
                        & touchY > bAdv1But;
                if (touchY < dAdv1But & inAdv1) {
                    DoIt = false;
                    String url = MainActivity.this.getString(getResources()
                            .getIdentifier("L_Adv1_L", "string", MainActivity.this.getPackageName()));
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inAdv2 = DoIt & MainActivity.this.Mode == 8 & touchX > aAdv2But & touchX < cAdv2But
                        & touchY > bAdv2But;
                if (touchY < dAdv2But & inAdv2) {
                    DoIt = false;
                    String url = MainActivity.this.getString(getResources()
                            .getIdentifier("L_Adv2_L", "string", MainActivity.this.getPackageName()));
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inAdv3 = DoIt & MainActivity.this.Mode == 8 & touchX > aAdv3But & touchX < cAdv3But
                        & touchY > bAdv3But;
                if (touchY < dAdv3But & inAdv3) {
                    DoIt = false;
                    String url = MainActivity.this.getString(getResources()
                            .getIdentifier("L_Adv3_L", "string", MainActivity.this.getPackageName()));
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inAdv4 = DoIt & MainActivity.this.Mode == 8 & touchX > aAdv4But & touchX < cAdv4But
                        & touchY > bAdv4But;
                if (touchY < dAdv4But & inAdv4) {
                    DoIt = false;
                    String url = MainActivity.this.getString(getResources()
                            .getIdentifier("L_Adv4_L", "string", MainActivity.this.getPackageName()));
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                // With XX 0, this button sets XX from FHod and YY to 0.
                boolean inBtn7Start = DoIt & MainActivity.this.Mode == 1 & touchX > xBtn7 & touchX < xBtn7 + KnopL
                        & touchY > yBtn7 & touchY < yBtn7 + KnopH;
                if (XX == 0 & inBtn7Start) {
                    DoIt = false;
                    XX = FHod;
                    YY = 0;
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                // These conditions use & rather than &&, so every operand is evaluated on every
                // press. Ka, Kb, Kc and Kd must already hold at least three entries even when Mode
                // is not 1.
                boolean inHand = DoIt & MainActivity.this.Mode == 1 & touchX > Ka[2] & touchX < Kc[2] & touchY > Kb[2]
                        & touchY < Kd[2] & XX == 2;
                if (YY == 0 & inHand) {
                    // Find which card of the player's hand lies under the finger
                    int[] LKoIm = DrawCardsHelp(Ka[2], Kc[2], Kb[2], Kol_Cards[2]);
                    Num_Click = 0;
                    // A card's strip runs from its left edge to one pixel before the next card's
                    // left edge. Slots holding "##" are skipped, and a later match overwrites an
                    // earlier one. LKoIm must have at least Kol_Cards[2] + 2 entries.
                    for (int n = 1; n <= Kol_Cards[2]; n++) {
                        int afterLeft = touchX >= LKoIm[n] ? 1 : 0;
                        int onCard = (touchX <= LKoIm[n + 1] - 1 ? 1 : 0) & afterLeft;
                        if (((cards_i[2][n].equals("##") ? 0 : 1) & onCard) != 0) {
                            Num_Click = (byte) n;
                        }
                    }
                    // The last card is tested across its full width WCard rather than up to the
                    // next edge, and this result takes precedence over any match above.
                    int afterLastLeft = touchX >= LKoIm[Kol_Cards[2]] ? 1 : 0;
                    int onLastCard = (touchX <= LKoIm[Kol_Cards[2]] + WCard - 1 ? 1 : 0) & afterLastLeft;
                    if (((cards_i[2][Kol_Cards[2]].equals("##") ? 0 : 1) & onLastCard) != 0) {
                        Num_Click = Kol_Cards[2];
                    }
                    if (Num_Click != 0) {
                        // Log is always 0 here, so every hit on a card sets YY to 1 and clears
                        // GLog.
                        byte Log = 0;
                        if (Log != 0) {
                            Zv_Sound(MainActivity.this.S_Wrongs);
                            GLog = Log;
                            DoIt = false;
                        }
                        if (Log == 0) {
                            YY = 1;
                            GLog = 0;
                            DoIt = false;
                        }
                        if (((Log == 0 ? 1 : 0) & (GAMES.Slow ? 0 : 1)) != 0) {
                            CARDS.XMouse = (int) (touchX - P(25));
                            CARDS.YMouse = (int) (touchY - P(25));
                            CARDS.NMouse = 1;
                        }
                    }
                }
                boolean inBtn8 = DoIt & MainActivity.this.Mode == 1 & touchX > xBtn8 & touchX < xBtn8 + KnopL
                        & touchY > yBtn8 & touchY < yBtn8 + KnopH;
                if (XX == 2 & inBtn8) {
                    // The swap is offered only when one of the first three hand slots equals "2" +
                    // Koz, O_Chan2 is on, WhoAttack is 2 and Och is at most 39.
                    boolean hasTrumpTwo = cards_i[2][1].equals("2" + Koz) | cards_i[2][2].equals("2" + Koz)
                            | cards_i[2][3].equals("2" + Koz);
                    boolean canChange = O_Chan2 & hasTrumpTwo & Och <= 39;
                    if (WhoAttack == 2 & canChange) {
                        YY = 5;
                        DoIt = false;
                    }
                    // When the swap is not allowed, DoIt stays set, so the press falls through to
                    // later blocks and no touch marker is placed.
                    if (!DoIt && !GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inBtn7Confirm = DoIt & MainActivity.this.Mode == 1 & touchX > xBtn7 & touchX < xBtn7 + KnopL
                        & touchY > yBtn7 & touchY < yBtn7 + KnopH & XX == 3;
                // Confirm needs XX 3 and YY 10, and sets YY back to 1.
                if (YY == 10 & inBtn7Confirm) {
                    DoIt = false;
                    YY = 1;
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inBtn7Next = DoIt & MainActivity.this.Mode == 1 & touchX > xBtn7 & touchX < xBtn7 + KnopL
                        & touchY > yBtn7 & touchY < yBtn7 + KnopH & XX == 5 & YY == 1;
                boolean offline = !GAMES.AcGameOn;
                boolean moreLocalDeals = Kon[NPlayer] != MaxKons & offline;
                boolean online = GAMES.AcGameOn;
                // & binds tighter than |, so this reads: (online and Pula not equal to MaxNet) or
                // (offline and Kon not yet MaxKons). Online with MaxNet 2, the next deal is
                // offered after the first deal and the finish button after the second.
                if ((Pula != MaxNet & online | moreLocalDeals) & inBtn7Next) {
                    DoIt = false;
                    XX = 0;
                    YY = 2;
                }
                boolean inPopupMenu = DoIt & MainActivity.this.Mode == 1 & touchX > aPopupMenu1 & touchX < cPopupMenu1
                        & touchY > bPopupMenu1 & touchY < dPopupMenu1;
                if (!GAMES.AcGameOn & inPopupMenu) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    FirstInMenu = true;
                    // Leaving an offline game by the menu discards the slot's session (default
                    // name, zero score, zero deals), except in demo play.
                    if (!GAMES.Demo) {
                        Players[NPlayer][1] = MainActivity.this.getString(getResources()
                                .getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
                        Players[NPlayer][2] = "0";
                        Players[NPlayer][3] = "0";
                        Sco[NPlayer] = 0;
                        Kon[NPlayer] = 0;
                    }
                    boolean ready = UnityAds.isReady();
                    boolean adsAllowed = GAMES.ShowAdv & ready & GAMES.LicStat >= 1;
                    if (!GAMES.LicOnLine & adsAllowed) {
                        UnityAds.show(MainActivity.this);
                    }
                    CARDS.FreeCards((byte) 2, N_G);
                    CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                    LoadMenu();
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    CARDS.NMouse = 0;
                }
                boolean inPopupMenuOnline = DoIt & MainActivity.this.Mode == 1 & touchX > aPopupMenu1
                        & touchX < cPopupMenu1 & touchY > bPopupMenu1;
                // During an online game, the menu and close buttons only show a message. DoIt
                // stays set for them, so no redraw is requested.
                if (touchY < dPopupMenu1 & inPopupMenuOnline & GAMES.AcGameOn) {
                    Toast.makeText(MainActivity.this.getApplicationContext(),
                            GetStr("L_AcMes3_", MainActivity.this.W_L), 1).show();
                }
                boolean inPopupClose = DoIt & MainActivity.this.Mode == 1 & touchX > aPopupClose1
                        & touchX < cPopupClose1 & touchY > bPopupClose1 & touchY < dPopupClose1;
                if (!GAMES.AcGameOn & inPopupClose) {
                    DoIt = false;
                    System.exit(Res);
                }
                boolean inPopupCloseOnline = DoIt & MainActivity.this.Mode == 1 & touchX > aPopupClose1
                        & touchX < cPopupClose1 & touchY > bPopupClose1;
                if (touchY < dPopupClose1 & inPopupCloseOnline & GAMES.AcGameOn) {
                    Toast.makeText(MainActivity.this.getApplicationContext(),
                            GetStr("L_AcMes3_", MainActivity.this.W_L), 1).show();
                }
                boolean inBtn8Finish = DoIt & MainActivity.this.Mode == 1 & touchX > xBtn8 & touchX < xBtn8 + KnopL
                        & touchY > yBtn8 & touchY < yBtn8 + KnopH & XX == 5;
                boolean offlineEnd = !GAMES.AcGameOn;
                boolean onlineEnd = GAMES.AcGameOn;
                // Offline, the finish button works after any deal. Online, it works only once Pula
                // equals MaxNet.
                if ((offlineEnd | Pula == MaxNet & onlineEnd) & inBtn8Finish) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    FirstInMenu = true;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    CARDS.NMouse = 0;
                    // Res can be replaced by running totals further down, so the deal's own result
                    // is kept to choose the sound.
                    int SaveRes = Res;
                    GAMES.NullStat();
                    // Stat[2] marks a completed session. Stat[3] holds a positive result and
                    // Stat[4] the size of a negative one, so a zero result sets neither.
                    GAMES.Stat[1] = Pula;
                    boolean offlineStat = !GAMES.AcGameOn;
                    boolean localSessionDone = Kon[NPlayer] >= MaxKons & offlineStat & !GAMES.Demo;
                    boolean onlineStat = GAMES.AcGameOn;
                    // CARDS0.AcGame.KonL is read here even after an offline game, because & does
                    // not short-circuit. Online, the session completes when the saved KonL plus
                    // this game's MaxNet deals reaches MaxKons, e.g. 48 + 2 >= 50.
                    if (CARDS0.AcGame.KonL + MaxNet >= MaxKons & onlineStat | localSessionDone) {
                        GAMES.Stat[2] = 1;
                    }
                    if (Res > 0) {
                        GAMES.Stat[3] = Res;
                    }
                    if (Res < 0) {
                        GAMES.Stat[4] = -Res;
                    }
                    GAMES.ServerWriteStat3(GAMES.Stat);
                    boolean ACCOUNT = GAMES.AcOpen == 3 & GAMES.AcGameOn;
                    if (ACCOUNT) {
                        // NewRes and NewKonL come from the in-memory game, which still holds the
                        // running totals. The server copy was saved with KonL and Score at zero
                        // when the session started. Example: Score 120, Res 15, KonL 46 and MaxNet
                        // 2 give NewRes 135 and NewKonL 48.
                        int NewRes = Res + CARDS0.AcGame.Score;
                        int NewKonL = CARDS0.AcGame.KonL + MaxNet;
                        CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                        Boolean InfoGGood1 = false;
                        if (CARDS0.WTGood) {
                            InfoGGood1 = true;
                        }
                        boolean Bo = false;
                        if (InfoGGood1) {
                            // Every field is copied so that a failed save can put the whole record
                            // back, R1 and R2 included.
                            CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame();
                            SaveAll.Best = CARDS0.AcGame.Best;
                            SaveAll.Kon = CARDS0.AcGame.Kon;
                            SaveAll.KonL = CARDS0.AcGame.KonL;
                            SaveAll.R1 = CARDS0.AcGame.R1;
                            SaveAll.R2 = CARDS0.AcGame.R2;
                            SaveAll.Rating = CARDS0.AcGame.Rating;
                            SaveAll.Score = CARDS0.AcGame.Score;
                            SaveAll.Sessions = CARDS0.AcGame.Sessions;
                            CARDS0.AcGame.Rating = GAMES.AcRatingUp(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, Res,
                                    CrushAc, MaxKons);
                            // Best can only rise on the game that completes a session, and only
                            // when the session total beats it.
                            if (((NewKonL >= MaxKons ? 1 : 0) & (NewRes > CARDS0.AcGame.Best ? 1 : 0)) != 0) {
                                CARDS0.AcGame.Best = NewRes;
                            }
                            if (NewKonL >= MaxKons) {
                                CARDS0.AcGame.Sessions = CARDS0.AcGame.Sessions + 1;
                            }
                            // A completed session starts the next one from zero deals and zero
                            // score.
                            if (NewKonL < MaxKons) {
                                CARDS0.AcGame.KonL = NewKonL;
                                CARDS0.AcGame.Score = NewRes;
                            } else {
                                CARDS0.AcGame.KonL = 0;
                                CARDS0.AcGame.Score = 0;
                            }
                            CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
                            Bo = CARDS0.WTGood;
                            if (!Bo) {
                                CARDS0.AcGame.Best = SaveAll.Best;
                                CARDS0.AcGame.Kon = SaveAll.Kon;
                                CARDS0.AcGame.KonL = SaveAll.KonL;
                                CARDS0.AcGame.R1 = SaveAll.R1;
                                CARDS0.AcGame.R2 = SaveAll.R2;
                                CARDS0.AcGame.Rating = SaveAll.Rating;
                                CARDS0.AcGame.Score = SaveAll.Score;
                                CARDS0.AcGame.Sessions = SaveAll.Sessions;
                            }
                        }
                        if (!Bo) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    GetStr("L_AcMes1_", MainActivity.this.W_L), 1).show();
                            // After a failed save, AcOpen drops to 1, so slot 3 acts as a local
                            // slot again.
                            GAMES.AcOpen = 1;
                        }
                        // AcGameOn is cleared whether or not the save succeeded.
                        GAMES.AcGameOn = false;
                        // A completed online session fills the New* fields from the account and
                        // switches to ModeMenu 5 with WTState 1 and WTAccount set.
                        if (NewKonL >= MaxKons) {
                            MainActivity.this.NewName = GAMES.AcUser.Nick;
                            MainActivity.this.NewCountry = GAMES.AcUser.Country1;
                            MainActivity.this.NewCity = GAMES.AcUser.City;
                            MainActivity.this.NewSex = GAMES.AcUser.Sex;
                            MainActivity.this.ModeMenu = 5;
                            GAMES.WTAccount = true;
                            GAMES.WTState = 1;
                            Res = NewRes;
                        } else {
                            MainActivity.this.ModeMenu = 1;
                            if (SaveRes >= 0) {
                                Zv_Sound(MainActivity.this.S_KoGood);
                            } else {
                                Zv_Sound(MainActivity.this.S_KoBads);
                            }
                        }
                    }
                    if (!ACCOUNT) {
                        int total = 0;
                        if (!GAMES.Demo) {
                            // Offline, Sco accumulates deal results and Res becomes the running
                            // total. In demo play nothing accumulates and total stays 0.
                            Sco[NPlayer] = Sco[NPlayer] + Res;
                            Res = Sco[NPlayer];
                            Players[NPlayer][2] = new StringBuilder(String.valueOf(Sco[NPlayer])).toString();
                            total = Sco[NPlayer];
                        }
                        if (((Kon[NPlayer] >= MaxKons ? 1 : 0) & (GAMES.Demo ? 0 : 1)) != 0) {
                            // Session finished: place the result in the local table of champions
                            NewMesto = 0;
                            // The ranking assumes Scores[1] >= Scores[2] >= Scores[3], and a tie
                            // takes the higher place. Example: with 300, 200 and 100, a total of
                            // 200 takes place 2, the old second moves to third and the old third
                            // drops out.
                            if (((total >= Scores[1] ? 1 : 0) & (NewMesto == 0 ? 1 : 0)) != 0) {
                                NewMesto = 1;
                            }
                            int reachesSecond = total >= Scores[2] ? 1 : 0;
                            int isSecond = (total < Scores[1] ? 1 : 0) & reachesSecond;
                            if (((NewMesto == 0 ? 1 : 0) & isSecond) != 0) {
                                NewMesto = 2;
                            }
                            int reachesThird = total >= Scores[3] ? 1 : 0;
                            int isThird = (total < Scores[2] ? 1 : 0) & reachesThird;
                            if (((NewMesto == 0 ? 1 : 0) & isThird) != 0) {
                                NewMesto = 3;
                            }
                            if (NewMesto == 1) {
                                Cham[3][1] = Cham[2][1];
                                Cham[3][2] = Cham[2][2];
                                Scores[3] = Scores[2];
                                Cham[2][1] = Cham[1][1];
                                Cham[2][2] = Cham[1][2];
                                Scores[2] = Scores[1];
                                Cham[1][1] = Players[NPlayer][1];
                                Cham[1][2] = new StringBuilder(String.valueOf(total)).toString();
                                Scores[1] = total;
                            }
                            if (NewMesto == 2) {
                                Cham[3][1] = Cham[2][1];
                                Cham[3][2] = Cham[2][2];
                                Scores[3] = Scores[2];
                                Cham[2][1] = Players[NPlayer][1];
                                Cham[2][2] = new StringBuilder(String.valueOf(total)).toString();
                                Scores[2] = total;
                            }
                            if (NewMesto == 3) {
                                Cham[3][1] = Players[NPlayer][1];
                                Cham[3][2] = new StringBuilder(String.valueOf(total)).toString();
                                Scores[3] = total;
                            }
                            MainActivity.this.NewName = Players[NPlayer][1];
                            MainActivity.this.NewCountry = Players[NPlayer][4];
                            MainActivity.this.NewCity = Players[NPlayer][5];
                            MainActivity.this.NewSex = Players[NPlayer][6];
                            // The slot is reset for a new session but keeps its country, city and
                            // sex fields.
                            Players[NPlayer][1] = MainActivity.this.getString(getResources()
                                    .getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
                            Players[NPlayer][2] = "0";
                            Players[NPlayer][3] = "0";
                            Players[NPlayer][4] = MainActivity.this.NewCountry;
                            Players[NPlayer][5] = MainActivity.this.NewCity;
                            Players[NPlayer][6] = MainActivity.this.NewSex;
                            Sco[NPlayer] = 0;
                            Kon[NPlayer] = 0;
                            SaveChampions();
                            // With ModeMenu 4, the next Exit press outside demo play goes to
                            // ModeMenu 5 with a fresh WTPlaceX and WTState.
                            MainActivity.this.ModeMenu = 4;
                            GAMES.WTAccount = false;
                            if (NewMesto == 1) {
                                Zv_Sound(MainActivity.this.S_FiBest);
                            }
                            if (NewMesto >= 2) {
                                Zv_Sound(MainActivity.this.S_FiGood);
                            }
                            if (NewMesto == 0) {
                                Zv_Sound(MainActivity.this.S_FiBads);
                            }
                        } else {
                            SaveChampions();
                            MainActivity.this.ModeMenu = 1;
                            boolean ready = UnityAds.isReady();
                            boolean adsAllowed = GAMES.ShowAdv & ready & GAMES.LicStat >= 1;
                            if (!GAMES.LicOnLine & adsAllowed) {
                                UnityAds.show(MainActivity.this);
                            }
                        }
                    }
                    // Both end paths free the cards, reload them with the first flag true, and
                    // rebuild the menu.
                    CARDS.FreeCards((byte) 2, N_G);
                    CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                    LoadMenu();
                }
                boolean inPrev22 = DoIt & MainActivity.this.Mode == 22 & touchX > aBtnPr & touchX < cBtnPr
                        & touchY > bBtnPr;
                // Pages 22 to 24 step back and forth by one and record the page in ModeAcc. Going
                // back to 21 sets the macc layout again.
                if (touchY < dBtnPr & inPrev22) {
                    DoIt = false;
                    MainActivity.this.Mode = 21;
                    MainActivity.this.ModeAcc = 21;
                    MainActivity.this.Ok12 = 1;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    MainActivity.this.setContentView(R.layout.macc);
                }
                boolean inPrev23 = DoIt & MainActivity.this.Mode == 23 & touchX > aBtnPr & touchX < cBtnPr
                        & touchY > bBtnPr;
                if (touchY < dBtnPr & inPrev23) {
                    DoIt = false;
                    MainActivity.this.Mode = 22;
                    MainActivity.this.ModeAcc = 22;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inPrev24 = DoIt & MainActivity.this.Mode == 24 & touchX > aBtnPr & touchX < cBtnPr
                        & touchY > bBtnPr;
                if (touchY < dBtnPr & inPrev24) {
                    DoIt = false;
                    MainActivity.this.Mode = 23;
                    MainActivity.this.ModeAcc = 23;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inNext22 = DoIt & MainActivity.this.Mode == 22 & touchX > aBtnNe & touchX < cBtnNe
                        & touchY > bBtnNe;
                if (touchY < dBtnNe & inNext22) {
                    DoIt = false;
                    MainActivity.this.Mode = 23;
                    MainActivity.this.ModeAcc = 23;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inNext23 = DoIt & MainActivity.this.Mode == 23 & touchX > aBtnNe & touchX < cBtnNe
                        & touchY > bBtnNe;
                if (touchY < dBtnNe & inNext23) {
                    DoIt = false;
                    MainActivity.this.Mode = 24;
                    MainActivity.this.ModeAcc = 24;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inDiDs1 = DoIt & MainActivity.this.Mode == 24 & touchX > aAcDiDs1 & touchX < cAcDiDs1
                        & touchY > bAcDiDs1 & touchY < dAcDiDs1;
                if (GAMES.AcOpen >= 2 & inDiDs1) {
                    DoIt = false;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    Toast.makeText(MainActivity.this.getApplicationContext(),
                            GetStr("L_AcClip_", MainActivity.this.W_L), 1).show();
                    // The clipboard receives Nick, "#" and a localized suffix before the link
                    // opens.
                    ClipboardManager clipboard = (ClipboardManager) MainActivity.this.getSystemService("clipboard");
                    clipboard.setText(new StringBuilder(String.valueOf(GAMES.AcUser.Nick)).append("#")
                            .append(GetStr("L_AcDiDsAdd_", MainActivity.this.W_L)).toString());
                    String url = GAMES.LinkYandex;
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inDiDs2 = DoIt & MainActivity.this.Mode == 24 & touchX > aAcDiDs2 & touchX < cAcDiDs2
                        & touchY > bAcDiDs2;
                if (touchY < dAcDiDs2 & inDiDs2) {
                    // A purchase needs a non-zero Price, a balance R04 of at least Price, AcOpen
                    // of 2 or more, and LicOnLine false. Otherwise DoIt stays set.
                    boolean enoughDiDs = GAMES.AcUser.R04 >= GAMES.Price;
                    boolean canBuy = GAMES.Price != 0 & enoughDiDs & GAMES.AcOpen >= 2;
                    if (Boolean.valueOf(!GAMES.LicOnLine & canBuy)) {
                        DoIt = false;
                        Zv_Sound(MainActivity.this.S_OpenFo);
                        GAMES.UsersReadDiDs();
                        boolean Good1 = GAMES.WTGood;
                        int R0 = 0;
                        if (Good1) {
                            // ResultPOST must hold a decimal integer, or Integer.parseInt throws
                            // NumberFormatException.
                            R0 = Integer.parseInt(GAMES.ResultPOST);
                        }
                        // One "Y"/"N" flag per game; games above 80 are kept in a second string
                        String L = GAMES.UsersReadLics(N_G <= 80);
                        boolean Good2 = GAMES.WTGood;
                        boolean Good3 = false;
                        boolean firstListRead = Good2 & L.length() >= 80;
                        // Both lists must hold at least 80 flags before one is read. Example with
                        // N_G 88: the flag is character 8 of the second string, substring(7, 8).
                        if (N_G <= 80 & firstListRead) {
                            Good3 = L.substring(N_G - 1, N_G).equals("Y");
                        }
                        boolean secondListRead = Good2 & L.length() >= 80;
                        if (N_G >= 81 & secondListRead) {
                            Good3 = L.substring(N_G - 1 - 80, N_G - 80).equals("Y");
                        }
                        if (Good1) {
                            GAMES.AcUser.R04 = R0;
                        }
                        boolean mayPay = Good1 & Good2 & !Good3;
                        // The balance is checked again after the fresh read. Nothing is paid when
                        // this game's flag is already Y.
                        if (GAMES.AcUser.R04 >= GAMES.Price & mayPay) {
                            GAMES.UsersSaveDiDs(-GAMES.Price);
                            boolean Good4 = GAMES.WTGood;
                            // The branches below put "Y" at index N_G - 1 of the first string, or
                            // at N_G - 81 of the second, and keep the rest. Example with N_G 88:
                            // L.substring(0, 7) + "Y" + L.substring(8).
                            if (N_G == 1) {
                                L = "Y" + L.substring(1, L.length());
                            }
                            if (((N_G == 80 ? 1 : 0) & (L.length() == 80 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, 79))).append("Y").toString();
                            }
                            if (((N_G == 80 ? 1 : 0) & (L.length() > 80 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, 79))).append("Y")
                                        .append(L.substring(80, L.length())).toString();
                            }
                            if (((N_G > 1 ? 1 : 0) & (N_G < 80 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, N_G - 1))).append("Y")
                                        .append(L.substring(N_G, L.length())).toString();
                            }
                            if (N_G == 81) {
                                L = "Y" + L.substring(1, L.length());
                            }
                            if (((N_G == 160 ? 1 : 0) & (L.length() == 80 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, 79))).append("Y").toString();
                            }
                            if (((N_G == 160 ? 1 : 0) & (L.length() > 80 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, 79))).append("Y")
                                        .append(L.substring(80, L.length())).toString();
                            }
                            if (((N_G > 81 ? 1 : 0) & (N_G < 160 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, N_G - 1 - 80))).append("Y")
                                        .append(L.substring(N_G - 80, L.length())).toString();
                            }
                            GAMES.UsersSaveLics(L, N_G <= 80);
                            boolean Good5 = GAMES.WTGood;
                            // LicOnLine is set only when both the payment and the flag save
                            // succeeded.
                            if (Good4 & Good5) {
                                GAMES.LicOnLine = true;
                            }
                            boolean Good6 = false;
                            // The balance is re-read only after a successful payment, and R04 is
                            // updated only from a successful read.
                            if (Good4) {
                                GAMES.UsersReadDiDs();
                                if (GAMES.WTGood) {
                                    R0 = Integer.parseInt(GAMES.ResultPOST);
                                    Good6 = GAMES.WTGood;
                                }
                            }
                            if (Good6) {
                                GAMES.AcUser.R04 = R0;
                            }
                        }
                        // No Connect appears when either the balance or the list could not be
                        // read. A failed payment or a failed flag save shows nothing.
                        if (((Good2 ? 0 : 1) | (Good1 ? 0 : 1)) != 0) {
                            Toast.makeText(MainActivity.this.getApplicationContext(), "No Connect!", 1).show();
                        }
                        if (GAMES.LicOnLine) {
                            GAMES.Demo = false;
                        }
                    }
                }
                // Any of pages 22 to 24 returns to Mode 6 here, and ModeAcc keeps the page for the
                // next visit.
                boolean inAccBack = DoIt & MainActivity.this.Mode >= 22 & MainActivity.this.Mode <= 24
                        & touchX > aBtnAc & touchX < cBtnAc & touchY > bBtnAc;
                if (touchY < dBtnAc & inAccBack) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inErrorExit = DoIt & MainActivity.this.Mode == 0 & touchX > xBtnEr & touchX < xBtnEr + 190
                        & touchY > yBtnEr;
                // The error button spans 190 by 29 from xBtnEr, yBtnEr.
                if (touchY < yBtnEr + 29 & inErrorExit) {
                    DoIt = false;
                    System.exit(Res);
                }
                // Only a handled press requests a redraw.
                if (!DoIt) {
                    invalidate();
                }
            }
            return true;
        }

        class TCards1 {
            public String[] CaI;
            public byte[] CaJ;
            public byte[] CaK;
            public byte KolC;
        }

        class TCards2 {
            public boolean Bo;
            public String Str;
        }

        class TN4 {
            public byte N1;
            public byte N2;
            public byte N3;
            public byte N4;
        }
    }

    /**
     * All callbacks are empty, so an ad's outcome never changes game state.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishResult) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }
}
