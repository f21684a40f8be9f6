package ru.solberen.briscola;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    //========================================================================================================================================
    //==== PUBLIC CLASS VIEWS ================================================================================================================
    //========================================================================================================================================
    public class GraphicsView extends View {
        // ======== Version =================
        String Version_G="V 5.0S";
        String[] L_Me={"A. Author","А. Автор","A. Autor"};
        String[] L_Date={"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};
        /**
         * Quadruples a, b, c, d are left, top, right and bottom of a Rect. Single a/b pairs are a
         * top-left draw position.
         */
        int Wi,
            aSvechiL=50,    bSvechiL=3,  cSvechiL=150, dSvechiL=253,
            aSvechiR=650,   bSvechiR=3,  cSvechiR=750, dSvechiR=253,
            aBtnAb=25,      bBtnAb=206,  cBtnAb=175, dBtnAb=235,
            aBtnOp=625,     bBtnOp=206,  cBtnOp=775, dBtnOp=235,
            aMenuL=20,      bMenuL=238,  cMenuL=180, dMenuL=438,
            aMenuR=620,     bMenuR=238,  cMenuR=780, dMenuR=438,
            aCaption=200,   bCaption=15,
            bBtnCh1 =100,
            aElite=225,     bElite=205,  cElite=575, dElite=235,

            aBtnPl0=200,      bBtnPl0=250,  cBtnPl0=600,  dBtnPl0=279,
            aBtnPl1=200,      bBtnPl1=295,  cBtnPl1=600,  dBtnPl1=324,
            aBtnPl2=200,      bBtnPl2=325,  cBtnPl2=600,  dBtnPl2=354,
            aBtnPl3=200,      bBtnPl3=355,  cBtnPl3=600,  dBtnPl3=384,

            aBtnExit=325,   bBtnExit=400,  cBtnExit=475, dBtnExit=429,
            aSvitok=250,    bSvitok=20, cSvitok=550,
            aAbCap=302,     bAbCap=80,         cAbCap=502,  dAbCap=115,
            bAbVer=125, bAbDate=150, bAbMe=185, bAbLink1=215,
            aAbFirma=300,   bAbFirma=275,      cAbFirma=364,  dAbFirma=339,
            aAbIcon=440,    bAbIcon=275,       cAbIcon=504,  dAbIcon=339,
            aBtnTh=300,     bBtnTh=240,  cBtnTh=500, dBtnTh=270,
            bOpCap=85, bOpKat=115,
            aOpItm11=335,    bOpItm11=145,  cOpItm11=383, dOpItm11=193,
            aOpItm12=335,    bOpItm12=169,  cOpItm12=359, dOpItm12=193,
            aOpItm13=385,    bOpItm13=145,
            aOpItm14=385,    bOpItm14=170
        ;

        /**
         * Res is also the score printed and sent on the result screen (ModeMenu 5).
         */
        int Res; // For Medal

        Bitmap BMBG,BMTitle,BMArrowL,BMArrowR,BMNext,BMKeyL,BMPopupClose,BMClock,
               BMCandles0,BMCandles1,BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6,BMCandlesA,
               BMStat,BMWTMan,BMWTWoman,BMWTEarth,
               BMIcon,BMFirma,BMSvitok,BMHelp,BMMyAdv,BMCaption,
               BMMedalBg,BMMedalBg1,BMMedalBg2,BMMedalBg3,BMElite,
               BMOptBG,
               BMOptFlagEng,BMOptFlagRus,BMOptFlagDeu,BMOptN,BMOptY,
               BMOptSpeed,BMOptSound,BMOptGame;

        int aHelp;
    
        /**
         * Draws one full menu frame for ModeMenu 1 to 5 and advances the candle, menu and pointer
         * animations. It must therefore be called once per frame, since each call moves them a
         * step. Canvas c stays bound to the bitmap passed in, and the helpers' results are
         * reassigned to BMIn and returned.
         */
        public Bitmap DrawMenu(Bitmap BMIn) {
            String SM1,SM2,SM3,SM4;
            Canvas c=new Canvas(BMIn);
            // This paint is passed only to draws scaled into a Rect, where filtering smooths the
            // resize. Unscaled draws use a null paint.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // The background goes first because everything after it is drawn on top.
            c.drawBitmap(BMBG,0,0,null);
            if (ModeMenu==1) c.drawBitmap(BMCaption,aCaption,bCaption,null);

            // Left candlestick: three candles below scale 1.6, five above
            if (KK<1.6)
            {
                c.drawBitmap(BMCandles0,null,new Rect(aSvechiL, bSvechiL, cSvechiL,dSvechiL),null);
            }
            if (KK>=1.6)
            {
                c.drawBitmap(BMCandlesA,null,new Rect(aSvechiL, bSvechiL, cSvechiL,dSvechiL),null);
            }

            int K = aSvechiL; int L = bSvechiL;
            if (KK<1.6)
            {
                    // The three flame slots sit at x offsets 16, 41 and 66 and alternate y offsets
                    // 15 and 1. Slot i shows frame ((NSvechi+i-1) mod 6)+1, so NSvechi=5 gives
                    // frames 5, 6, 1. Any NSvechi outside 1..6 draws no flames.
                    if (NSvechi==1) c.drawBitmap(BMCandles1,K+16, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles2,K+41, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles3,K+66, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles2,K+16, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles3,K+41, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles4,K+66, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles3,K+16, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles4,K+41, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles5,K+66, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles4,K+16, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles5,K+41, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles6,K+66, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles5,K+16, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles6,K+41, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles1,K+66, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles6,K+16, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles1,K+41, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles2,K+66, L+15,null);
            }

            if (KK>=1.6)
            {
                // The five-candle image needs the anchor shifted by (6, 18). It adds two more
                // slots at x offsets 91 and 116 that keep the same frame rotation.
                K = K+6; L = L+18;
                    if (NSvechi==1) c.drawBitmap(BMCandles1,K+16, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles2,K+41, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles3,K+66, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles4,K+91, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles5,K+116, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles2,K+16, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles3,K+41, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles4,K+66, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles5,K+91, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles6,K+116, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles3,K+16, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles4,K+41, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles5,K+66, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles6,K+91, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles1,K+116, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles4,K+16, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles5,K+41, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles6,K+66, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles1,K+91, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles2,K+116, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles5,K+16, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles6,K+41, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles1,K+66, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles2,K+91, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles3,K+116, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles6,K+16, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles1,K+41, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles2,K+66, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles3,K+91, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles4,K+116, L+15,null);
            }

            // Right candlestick
            if (KK<1.6)
            {
            c.drawBitmap(BMCandles0,null,new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR),null);
            }
            if (KK>=1.6)
            {
                c.drawBitmap(BMCandlesA,null,new Rect(aSvechiR, bSvechiR, cSvechiR,dSvechiR),null);
            }

            K = aSvechiR; L = bSvechiR;
            if (KK<1.6)
            {
                    // The right candlestick runs two frames ahead of the left one. NSvechi=1 gives
                    // frames 3, 4, 5 here against 1, 2, 3 on the left, so the two sides do not
                    // flicker in step.
                    if (NSvechi==1) c.drawBitmap(BMCandles3,K+16, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles4,K+41, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles5,K+66, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles4,K+16, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles5,K+41, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles6,K+66, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles5,K+16, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles6,K+41, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles1,K+66, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles6,K+16, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles1,K+41, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles2,K+66, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles1,K+16, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles2,K+41, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles3,K+66, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles2,K+16, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles3,K+41, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles4,K+66, L+15,null);
            }

            if (KK>=1.6)
            {
                K = K+6; L = L+18;
                    if (NSvechi==1) c.drawBitmap(BMCandles3,K+16, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles4,K+41, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles5,K+66, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles6,K+91, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles1,K+116, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles4,K+16, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles5,K+41, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles6,K+66, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles1,K+91, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles2,K+116, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles5,K+16, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles6,K+41, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles1,K+66, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles2,K+91, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles3,K+116, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles6,K+16, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles1,K+41, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles2,K+66, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles3,K+91, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles4,K+116, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles1,K+16, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles2,K+41, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles3,K+66, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles4,K+91, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles5,K+116, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles2,K+16, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles3,K+41, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles4,K+66, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles5,K+91, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles6,K+116, L+15,null);
            }
            // Advance the candle flame animation frame (1..6)
            NSvechi++; if (NSvechi>=7) NSvechi=1;

            c.drawBitmap(BMHelp,null,new Rect(aHelp, bHelp, cHelp, dHelp),paint);

            c.drawBitmap(BMMyAdv,aMyAdv, bMyAdv,null);

            if (ModeMenu==1) {

                // Strings are looked up by name plus the language suffix W_L. A missing name gives
                // identifier 0, and getString then throws Resources.NotFoundException, so every
                // label needs a variant for each language index.
                BMIn=DrawButton(BMIn,aBtnAb,bBtnAb,cBtnAb,dBtnAb,getString(this.getResources().getIdentifier("L_About_"+ W_L, "string", getPackageName())),"","","red",0,true);
                BMIn=DrawButton(BMIn,aBtnOp,bBtnOp,cBtnOp,dBtnOp,getString(this.getResources().getIdentifier("L_Options_"+ W_L, "string", getPackageName())),"","","red",0,true);

                c.drawBitmap(BMTitle, Wi/2-P(150), bBtnCh1,null);
                c.drawBitmap(BMElite,null,new Rect(aElite, bElite, cElite, dElite),paint);

                SM1=getString(this.getResources().getIdentifier("L_PlayerM_" + W_L, "string", getPackageName()));
                SM2=getString(this.getResources().getIdentifier("L_KonM_" + W_L, "string", getPackageName()));
                SM3=getString(this.getResources().getIdentifier("L_ScoreM_" + W_L, "string", getPackageName()));
                SM4=getString(this.getResources().getIdentifier("L_Exit_" + W_L, "string", getPackageName()));


                BMIn=DrawButton(BMIn,aBtnPl0,bBtnPl0,cBtnPl0,dBtnPl0,SM1,SM2,SM3,"aqua",2,true);
                // Player columns go in the order 1, 3, 2, so column 3 is drawn under the KonM
                // header and column 2 under the ScoreM header. The account row keeps the same
                // order with KonL and Score.
                BMIn=DrawButton(BMIn,aBtnPl1,bBtnPl1,cBtnPl1,dBtnPl1,Players[1][1],Players[1][3],Players[1][2],"navy",2,true);
                BMIn=DrawButton(BMIn,aBtnPl2,bBtnPl2,cBtnPl2,dBtnPl2,Players[2][1],Players[2][3],Players[2][2],"navy",2,true);
                // Exactly one of these two lines draws the third row. It shows the open account
                // (AcOpen==3) in red instead of Players[3].
                if (GAMES.AcOpen!=3) BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,Players[3][1],Players[3][3],Players[3][2],"navy",2,true);
                if (GAMES.AcOpen==3) BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,GAMES.AcUser.Nick,CARDS0.AcGame.KonL+"",CARDS0.AcGame.Score+"","red",2,true);

                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,SM4,"","","red",0,true);
                c.drawBitmap(BMWTEarth,null,new Rect(aEarth,bEarth,cEarth,dEarth),paint);
                c.drawBitmap(BMKeyL,aKeyL,bKeyL,null);

                // If Account opened ==================================================
                BMIn=ShowAcc(BMIn,GAMES.AcOpen);

                c.drawBitmap(BMStat,aStat,bStat,null);
            }

            if (ModeMenu==2) {

                // N_Link==2 selects the second link, and any other value keeps the first.
                String LinkA=CARDS.L_Link12;
                if (GAMES.N_Link==2) LinkA=CARDS.L_Link22;

                String VG = Version_G;
                if (GAMES.Demo)
                {
                    VG=VG+" Demo";
                }
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);

                c.drawBitmap(BMCaption,null,new Rect(aAbCap, bAbCap, cAbCap, dAbCap),paint);

                // Text sizes scale with KK and are truncated to int, so 26*1.5 gives 39.
                BMIn=GAMES.MyWrite3D(BMIn,VG,(int)(26*KK),Color.RED,  aSvitok,cSvitok,bAbVer, (byte)1);
                BMIn=GAMES.MyWrite3D(BMIn,L_Date[W_L],(int)(26*KK),Color.BLUE,  aSvitok,cSvitok,bAbDate, (byte)1);
                BMIn=GAMES.MyWrite3D(BMIn,L_Me[W_L],(int)(26*KK),Color.RED,  aSvitok,cSvitok,bAbMe, (byte)1);
                BMIn=GAMES.MyWriteUL(BMIn,LinkA,(int)(12*KK),Color.BLUE,  aSvitok,cSvitok,bAbLink1, (byte)1);
                BMIn=DrawButton(BMIn,aBtnTh,bBtnTh,cBtnTh,dBtnTh,GetStr("L_Thank_",W_L),"","","red",0,true);

                c.drawBitmap(BMFirma,null,new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma),paint);
                c.drawBitmap(BMIcon,null,new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon),paint);

                // getMemoryClass reports the per-app heap limit in megabytes, and it is shown on
                // the About screen.
                int MC = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
                BMIn=MyWrite(BMIn,String.valueOf(MC)+" Mb",P(12),Color.RED,aSvitok,cSvitok,dAbIcon+ P(10),(byte)1);

                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
            }

            if (ModeMenu==3) {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                BMIn=MyWrite(BMIn,NOpt+"/5",(int)(16*KK),Color.RED,  aSvitok,cSvitok,bOpNiz, (byte)1);
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
                BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Options_"+ W_L, "string", getPackageName())),(int)(24*KK),Color.RED,  aSvitok,cSvitok,bOpCap, (byte)1);

                // Options pages run 1..5, as the "n/5" counter shows. Page 1 has only a right
                // arrow, page 5 only a left arrow, and pages 2 to 4 have both.
                if (NOpt==1) {
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_General_"+ W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE,  aSvitok,cSvitok,bOpKat, (byte)1);

                    if (W_L==0)  c.drawBitmap(BMOptFlagEng,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    if (W_L==1)  c.drawBitmap(BMOptFlagRus,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    if (W_L==2)  c.drawBitmap(BMOptFlagDeu,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint);
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Lang_"+ W_L, "string", getPackageName())),(int)(18*KK),Color.RED,   aOpItm13,0,bOpItm13,(byte)2);
                    if (W_L==0) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Eng_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);
                    if (W_L==1) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Rus_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);
                    if (W_L==2) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Deu_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);

                    c.drawBitmap(BMOptSpeed,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint);
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Speed0_"+ W_L, "string", getPackageName())),(int)(18*KK),Color.RED, aOpItm23,0,bOpItm23,(byte)2);
                    BMIn=MyWrite(BMIn,O_Speed+"",(int)(16*KK),Color.BLUE, aOpItm24,0,bOpItm24,(byte)2);

                    c.drawBitmap(BMOptSound,null,new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31),paint);
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Sound_"+ W_L, "string", getPackageName())),(int)(18*KK),Color.RED,   aOpItm33,0,bOpItm33,(byte)2);
                    if (O_SoundW) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Enabled_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm34,0,bOpItm34,(byte)2);
                    if (O_SoundW) c.drawBitmap(BMOptY,null,new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32),paint);
                    if (!O_SoundW) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Disabled_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm34,0,bOpItm34,(byte)2);
                    if (!O_SoundW) c.drawBitmap(BMOptN,null,new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32),paint);

                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }

                if (NOpt==2) {
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Cards_"+ W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE,  aSvitok,cSvitok,bOpKat, (byte)1);
                    BMIn=CARDS.Card_W(BMIn,"Вч",aOpCard1,bOpCards);
                    BMIn=CARDS.Card_W(BMIn,"Дб",aOpCard2,bOpCards);
                    BMIn=CARDS.Card_W(BMIn,"Кк",aOpCard3,bOpCards);
                    BMIn=CARDS.Card_W(BMIn,"Тп",aOpCard4,bOpCards);
                    BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true);

                    c.drawBitmap(BMNext,null,new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN),paint);
                    
                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }

                if (NOpt==3) {
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Decks_"+ W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE,  aSvitok,cSvitok,bOpKat, (byte)1);
                    BMIn=CARDS.Card_B(BMIn,aOpDeck,bOpCards);
                    BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true);
                    c.drawBitmap(BMNext,null,new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN),paint);
                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }

                if (NOpt==4) {
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_GameX_"+ W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE,  aSvitok,cSvitok,bOpKat, (byte)1);
                    c.drawBitmap(BMOptGame,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint);
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_BlackHand_"+ W_L, "string", getPackageName())),(int)(18*KK),Color.RED,   aOpItm13,0,bOpItm13,(byte)2);
                    if (O_BlackHand) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Yes_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);
                    if (!O_BlackHand) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_No_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);

                    c.drawBitmap(BMOptGame,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint);
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Chan2_"+ W_L, "string", getPackageName())),(int)(18*KK),Color.RED,   aOpItm23,0,bOpItm23,(byte)2);
                    if (O_Chan2) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Yes_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if (!O_Chan2) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_No_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }
                // =========================================================================================================
                if (NOpt==5) {
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_BG2_"+ W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE,  aSvitok,cSvitok,bOpKat, (byte)1);
                    c.drawBitmap(BMOptBG,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint);

                    c.drawBitmap(BMOptBG,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint);

                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint);

                    BMIn=MyWrite(BMIn,GetStr("L_BG2_",W_L),(int)(18*KK),Color.RED,  aOpItm13,0,bOpItm13,(byte)2);
                    // O_BG 1..21: three background sets of seven colours each
                    if  ((O_BG>=1)&(O_BG<=7)) BMIn=MyWrite(BMIn,GetStr("L_BGA_",W_L),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);
                    if  ((O_BG>=8)&(O_BG<=14)) BMIn=MyWrite(BMIn,GetStr("L_BGB_",W_L),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);
                    if  ((O_BG>=15)&(O_BG<=21)) BMIn=MyWrite(BMIn,GetStr("L_BGC_",W_L),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);

                    BMIn=MyWrite(BMIn,GetStr("L_BGColor_",W_L),(int)(18*KK),Color.RED,  aOpItm23,0,bOpItm23,(byte)2);
                    // The colour is (O_BG-1) mod 7, so O_BG=10 is set B with the third colour. An
                    // O_BG outside 1..21 draws neither a set nor a colour label.
                    if  ((O_BG==1)|(O_BG==8)|(O_BG==15))    BMIn=MyWrite(BMIn,GetStr("L_BGRed_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==2)|(O_BG==9)|(O_BG==16))    BMIn=MyWrite(BMIn,GetStr("L_BGGreen_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==3)|(O_BG==10)|(O_BG==17))   BMIn=MyWrite(BMIn,GetStr("L_BGOrang_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==4)|(O_BG==11)|(O_BG==18))   BMIn=MyWrite(BMIn,GetStr("L_BGYellow_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==5)|(O_BG==12)|(O_BG==19))   BMIn=MyWrite(BMIn,GetStr("L_BGBlue1_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==6)|(O_BG==13)|(O_BG==20))   BMIn=MyWrite(BMIn,GetStr("L_BGBlue2_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==7)|(O_BG==14)|(O_BG==21))   BMIn=MyWrite(BMIn,GetStr("L_BGFiolet_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                }
            }

            // A negative NewMesto draws only the plain medal background and the Ok button.
            if (ModeMenu==4)
            {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                c.drawBitmap(BMMedalBg,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint);

                if (NewMesto==1) c.drawBitmap(BMMedalBg1,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint);
                if (NewMesto==2) c.drawBitmap(BMMedalBg2,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint);
                if (NewMesto==3) c.drawBitmap(BMMedalBg3,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint);

                if (NewMesto==1) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Congr_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(80*KK),(byte)1);
                if (NewMesto==1) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_YouBest_"+ W_L, "string", getPackageName())),(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(105*KK), (byte)1);
                if (NewMesto==1) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Resul_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(140*KK), (byte)1);
                if (NewMesto==1) BMIn=MyWrite(BMIn,Res+"",(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(167*KK),(byte)1);

                // Any place of 2 or more gets the same "good" text. The medal overlay itself
                // exists only for places 1 to 3.
                if (NewMesto>=2) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Congr_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(80*KK),(byte)1);
                if (NewMesto>=2)BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_YouGood_"+ W_L, "string", getPackageName())),(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(105*KK), (byte)1);
                if (NewMesto>=2)BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Resul_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(140*KK), (byte)1);
                if (NewMesto>=2) BMIn=MyWrite(BMIn,Res+"",(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(167*KK),(byte)1);

                if (NewMesto==0) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Sorry_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(80*KK), (byte)1);
                if (NewMesto==0) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_YouBad_"+ W_L, "string", getPackageName())),(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(105*KK), (byte)1);
                if (NewMesto==0) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Resul_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(140*KK),(byte)1);
                if (NewMesto==0) BMIn=MyWrite(BMIn,Res+"",(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(167*KK), (byte)1);
                // The close cross is shown only when no place was reached.
                if (NewMesto==0) {
                    c.drawBitmap(BMPopupClose,null,new Rect(aKrest,bKrest,cKrest,dKrest), paint);
                }
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
            }

            if (ModeMenu==5) {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                // The account star is decoded from resources on each frame and recycled right
                // after drawing, so it is not held between frames.
                if (GAMES.WTAccount) {Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
                    c.drawBitmap(BM,null,new Rect(cSvitok-P(40)-P(50), bSvitok+ P(40), cSvitok-P(40), bSvitok+ P(40)+ P(50)),paint);
                    BM.recycle();
                }
                BMIn=MyWrite(BMIn,NewName,  P(20),Color.RED,  aSvitok,cSvitok,bSvitok+ P(50),  (byte)1);
                BMIn=MyWrite(BMIn,NewCountry,  P(20),Color.BLUE,  aSvitok,cSvitok,bSvitok+ P(80),  (byte)1);
                BMIn=MyWrite(BMIn,NewCity,  P(20),Color.RED,  aSvitok,cSvitok,bSvitok+ P(110),  (byte)1);
                // NewSex selects the icon: "M" or "W" draws one, and any other value draws
                // neither.
                if (NewSex.equals("M")) c.drawBitmap(BMWTMan,null,new Rect(Wi/2-P(15),bSvitok+ P(132),Wi/2+P(15),bSvitok+ P(132)+ P(30)), paint);
                if (NewSex.equals("W")) c.drawBitmap(BMWTWoman,null,new Rect(Wi/2-P(15),bSvitok+ P(132),Wi/2+P(15),bSvitok+ P(132)+ P(30)), paint);
                BMIn=MyWrite(BMIn,"$: "+Res,  P(20),Color.BLUE,  aSvitok,cSvitok,bSvitok+ P(170),  (byte)1);
                // WTState: 1 = show clock and send on next frame, 2 = send the result now
                if (GAMES.WTState==2)
                {
                    if (!GAMES.WTAccount) GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,Res,"#","#");
                    if (GAMES.WTAccount)  GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName,NewCountry,NewCity,NewSex,Res,"#","#");
                    // A failed send replaces whatever place was returned with the NOCONNECT0
                    // marker. The Send button checks for that marker to enable a retry.
                    if (!GAMES.WTGood) GAMES.WTPlaceX=NOCONNECT0;

                    // Resetting to 0 makes the send run once per request, not on every frame.
                    GAMES.WTState=0;
                }
                // This check comes after the state-2 block, so a request drawn here as state 1
                // shows the clock for one frame. The send itself runs on the next call, and
                // swapping the two blocks would send before the clock is ever shown.
                if (GAMES.WTState==1)
                {
                    c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15),bSvitok+ P(200),Wi/2+P(15),bSvitok+ P(200)+ P(30)), paint);
                    GAMES.WTState=2;
                }

                // "-1" means no place is known yet. The block is skipped while a send is pending
                // (state 2), so it runs only once the server answer or the no-connect marker is in
                // WTPlaceX.
                if ((!GAMES.WTPlaceX.equals("-1")) & (GAMES.WTState!=2)) {

                    String S = getString(this.getResources().getIdentifier("L_Place_" + W_L, "string", getPackageName()));
                    BMIn=MyWrite(BMIn,S,  P(20),Color.RED,  aSvitok,cSvitok,bSvitok+ P(200),  (byte)1);
                    BMIn=MyWrite(BMIn,GAMES.WTPlaceX,  P(20),Color.BLUE,  aSvitok,cSvitok,bSvitok+ P(230),  (byte)1);

                    int Place=0,GameOverDiDs=0;
                    boolean Good=false;
                    // Place is parsed only after a good server reply; otherwise it stays 0 and no
                    // bonus can apply. Integer.parseInt throws NumberFormatException if a good
                    // reply holds a non-integer place.
                    if (GAMES.WTGood) Place=Integer.parseInt(GAMES.WTPlaceX);

                    boolean bAcount=GAMES.WTAccount;
                    // The bonus needs a place of 1 to 10, a non-demo build and an open account.
                    // Place 1 pays CARDS0.Bonus1 and places 2 to 10 pay CARDS0.Bonus2.
                    if ((Place<=10) & (!GAMES.Demo) & (bAcount) & (Place>=1)) {
                        if (Place==1) GameOverDiDs=CARDS0.Bonus1;
                        if ((Place<=10) & (Place>=2))  GameOverDiDs=CARDS0.Bonus2;

                        GAMES.UsersSaveDiDs(GameOverDiDs);
                        Good=GAMES.WTGood;

                        final Toast toast = Toast.makeText(getApplicationContext(),GetStr("L_AcDiDsWin_",W_L)+" "+GameOverDiDs+" DiDs!!!", Toast.LENGTH_LONG);

                        // The toast and the DiDs reload happen only if the reply was good. R04 is
                        // then parsed from ResultPOST, which throws if that text is not an
                        // integer.
                        if (Good) { toast.show(); GAMES.UsersReadDiDs();	if (GAMES.WTGood) GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);}

                        if ((Place<=10) & (Place>=1))  Zv_Sound(S_FiGood);
                        if ((Place>=11))  Zv_Sound(S_FiBads);
                    }

                    // Clearing WTGood makes Place stay 0 on every later frame, so the DiDs bonus,
                    // toast and sound happen once per result and are not granted again on each
                    // redraw.
                    GAMES.WTGood=false;
                }
                String SVal;
                SVal=getString(this.getResources().getIdentifier("L_Send_"+ W_L, "string", getPackageName()));
                // Send is enabled only while there is no place yet or the last send failed, and
                // never while a send is pending.
                BMIn=DrawButton(BMIn,aBtnSend,bBtnSend,cBtnSend,dBtnSend,SVal,"","","red",0,(GAMES.WTPlaceX.equals(NOCONNECT0) | (GAMES.WTPlaceX.equals("-1")))  &  ((GAMES.WTState!=2)));
                SVal=getString(this.getResources().getIdentifier("L_Passport_"+ W_L, "string", getPackageName()));
                // The Passport button is enabled only when no account is open.
                BMIn=DrawButton(BMIn,aBtnPasp,bBtnPasp,cBtnPasp,dBtnPasp,SVal,"","","red",0,(!GAMES.WTAccount));

                SVal=getString(this.getResources().getIdentifier("L_WTClose_"+ W_L, "string", getPackageName()));
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,SVal,"","","red",0,true);
            }

            c.drawBitmap(BMMenu[0],aMenuL, bMenuL,null);
            c.drawBitmap(BMMenu[0],aMenuR, bMenuR,null);

            if (!GAMES.Slow)
            {

            // The animated frame is inset by a quarter of the width and a fifth of the height. For
            // the left menu that is (180-20)/4=40 and (438-238)/5=40, so it is drawn at (60, 278).
            c.drawBitmap(BMMenu[NMenuL],aMenuL+(cMenuL-aMenuL)/4, bMenuL+(dMenuL-bMenuL)/5,null);
            c.drawBitmap(BMMenu[NMenuR],aMenuR+(cMenuR-aMenuR)/4, bMenuR+(dMenuR-bMenuR)/5,null);

                if (NMenuT==0)
                {
                    // With the limit at 1, NMenuT is back to 0 after every call, so both menu
                    // animations advance one frame per call. NMenuL and NMenuR cycle through
                    // 1..30, and index 0 stays the static frame drawn beneath them.
                    NMenuL++; NMenuR++; if (NMenuL>=31) NMenuL=1; if (NMenuR>=31) NMenuR=1;
                }; NMenuT++; if (NMenuT>=1) NMenuT=0;
            }

            if  (GAMES.Slow)
            {
                // Slow mode draws the fixed frame 1 and never advances NMenuL or NMenuR.
                c.drawBitmap(BMMenu[1],aMenuL+(cMenuL-aMenuL)/4, bMenuL+(dMenuL-bMenuL)/5,null);
                c.drawBitmap(BMMenu[1],aMenuR+(cMenuR-aMenuR)/4, bMenuR+(dMenuR-bMenuR)/5,null);
            }
            // NMouse 0 means idle. Once started, it plays frames 1..30 and wraps back to 0, so the
            // animation plays once and stops. In slow mode it is neither drawn nor advanced.
            if  ((!GAMES.Slow) & (CARDS.NMouse!=0))
            {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse, null);
                CARDS.NMouse++;
                if (CARDS.NMouse>=31) CARDS.NMouse=0;
            }

            return BMIn;
        }
    };
    //========================================================================================================================================
    //========================================================================================================================================
    //========================================================================================================================================

    int ModeMenu=1;
    /**
     * NOCONNECT0 is the marker written into WTPlaceX when a result send fails.
     */
    String NewName="", NewCity="", NewCountry="", NewSex="M",
           NOCONNECT0="No Connect";
    /**
     * W_L is the language index 0, 1 or 2, used for resource suffixes, flags and the L_Date and
     * L_Me arrays. Any other value throws ArrayIndexOutOfBoundsException on the About screen.
     */
    byte W_L=0;
    private int S_FiBads;
    private int S_FiGood;

}
