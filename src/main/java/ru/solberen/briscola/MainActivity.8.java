package ru.solberen.briscola;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    /**
     * This view holds the screen layout as fixed design rectangles. RecountXY converts them to
     * screen coordinates.
     */
    public class GraphicsView extends View {

        int Hi;
        int Wi;

        /**
         * Each a, b, c, d group holds the left, top, right and bottom of one box in design
         * coordinates. RecountXY rewrites these fields in place.
         */
        int aSvechiL = 50;
        int bSvechiL = 3;
        int cSvechiL = 150;
        int dSvechiL = 253;
        int aSvechiR = 650;
        int bSvechiR = 3;
        int cSvechiR = 750;
        int dSvechiR = 253;

        int aBtnAb = 25, bBtnAb = 206, cBtnAb = 175, dBtnAb = 235;
        int aBtnOp = 625, bBtnOp = 206, cBtnOp = 775, dBtnOp = 235;
        int aMenuL = 20, bMenuL = 238, cMenuL = 180, dMenuL = 438;
        int aMenuR = 620, bMenuR = 238, cMenuR = 780, dMenuR = 438;
        int aCaption = 200, bCaption = 15, cCaption = 600, dCaption = 85;
        int aBtnCh1 = 200, bBtnCh1 = 100, cBtnCh1 = 600, dBtnCh1 = 129;
        int aBtnCh2 = 200, bBtnCh2 = 130, cBtnCh2 = 600, dBtnCh2 = 159;
        int aBtnCh3 = 200, bBtnCh3 = 160, cBtnCh3 = 600, dBtnCh3 = 189;
        int aElite = 225, bElite = 205, cElite = 575, dElite = 235;
        int aBtnPl0 = 200, bBtnPl0 = 250, cBtnPl0 = 600, dBtnPl0 = 279;
        int aBtnPl1 = 200, bBtnPl1 = 295, cBtnPl1 = 600, dBtnPl1 = 324;
        int aBtnPl2 = 200, bBtnPl2 = 325, cBtnPl2 = 600, dBtnPl2 = 354;
        int aBtnPl3 = 200, bBtnPl3 = 355, cBtnPl3 = 600, dBtnPl3 = 384;
        int aBtnExit = 325, bBtnExit = 400, cBtnExit = 475, dBtnExit = 429;
        int aSvitok = 250, bSvitok = 20, cSvitok = 550, dSvitok = 400;

        int aAbCap = 302, bAbCap = 80, cAbCap = 502, dAbCap = 115;
        int bAbVer = 125, bAbDate = 150, bAbMe = 185, bAbLink1 = 215;
        int aAbLink3 = 288, bAbLink3 = 215, cAbLink3 = 513, dAbLink3 = 233;
        int aAbFirma = 300, bAbFirma = 275, cAbFirma = 364, dAbFirma = 339;
        int aAbIcon = 440, bAbIcon = 275, cAbIcon = 504, dAbIcon = 339;
        int aBtnTh = 300, bBtnTh = 240, cBtnTh = 500, dBtnTh = 270;

        int bOpCap = 85, bOpKat = 115;
        int aOpItm11 = 335, bOpItm11 = 145, cOpItm11 = 383, dOpItm11 = 193;
        /**
         * This 24 by 24 box sits in the lower left corner of the 48 by 48 box of item 11.
         */
        int aOpItm12 = 335, bOpItm12 = 169, cOpItm12 = 359, dOpItm12 = 193;
        int aOpItm13 = 385, bOpItm13 = 145;
        int aOpItm14 = 385, bOpItm14 = 170;
        int aOpItm21 = 335, bOpItm21 = 200, cOpItm21 = 383, dOpItm21 = 248;
        int aOpItm22 = 335, bOpItm22 = 224, cOpItm22 = 359, dOpItm22 = 248;
        int aOpItm23 = 385, bOpItm23 = 200;
        int aOpItm24 = 385, bOpItm24 = 225;
        int aOpItm31 = 335, bOpItm31 = 255, cOpItm31 = 383, dOpItm31 = 303;
        int aOpItm32 = 335, bOpItm32 = 279, cOpItm32 = 359, dOpItm32 = 303;
        int aOpItm33 = 385, bOpItm33 = 255;
        int aOpItm34 = 385, bOpItm34 = 280;
        int bOpNiz = 315;
        int aOpArL = 290, bOpArL = 285, cOpArL = 338, dOpArL = 333;
        int aOpArR = 470, bOpArR = 285, cOpArR = 518, dOpArR = 333;
        /**
         * All four cards share one top, bOpCards. Their left edges step by 39: 305, 344, 383, 422.
         */
        int aOpCard1 = 305, bOpCards = 145;
        int aOpCard2 = 344;
        int aOpCard3 = 383;
        int aOpCard4 = 422;
        int aOpBtn = 342, bOpBtn = 255, cOpBtn = 462, dOpBtn = 284;

        //----------------------- Рисование -------------------------------------------

        // Пересчёт координат элементов под размер экрана
        void RecountXY() {

            // The candle box keeps its design size of 100 by 200 while its centre scales:
            // KKG*(a+50)-50 equals KKG*a+(KKG-1)*50. With KKG=2 and a=50 the left edge becomes
            // 150, so the centre moves from 100 to 200.
            aSvechiL = (int) (KKG*aSvechiL+(KKG-1)*100/2);
            bSvechiL = (int) (KKV*bSvechiL+(KKV-1)*200/2);
            cSvechiL = aSvechiL + 100; dSvechiL = bSvechiL + 200;
            aSvechiR = (int) (KKG*aSvechiR+(KKG-1)*100/2);
            bSvechiR = (int) (KKV*bSvechiR+(KKV-1)*200/2);
            cSvechiR = aSvechiR + 100; dSvechiR = bSvechiR + 200;

            // At KK of 1.6 or more the candles grow to 160 by 320. The shifts of 30 and 60 are
            // half the growth in each direction, (160-100)/2 and (320-200)/2, so the centre stays
            // put.
            if (KK>=1.6) {aSvechiL=aSvechiL-30; bSvechiL=bSvechiL-60; cSvechiL=aSvechiL+160; dSvechiL=bSvechiL+320;}
            if (KK>=1.6) {aSvechiR=aSvechiR-30; bSvechiR=bSvechiR-60; cSvechiR=aSvechiR+160; dSvechiR=bSvechiR+320;}

            int a1,b1,c1,d1;
            // The old edges are copied to a1..d1 first because c1-a1 and d1-b1 must be the design
            // width and height, taken before aBtnAb and bBtnAb are overwritten.
            a1 = aBtnAb; b1=bBtnAb; c1 = cBtnAb; d1=dBtnAb;
            // KKLeft and KKTops place the box from its design edge and size. The far edges then
            // add the design size times KK, cut to int. For this button, width 150 at KK=1.5 gives
            // cBtnAb = aBtnAb + 225.
            aBtnAb = KKLeft(a1,c1-a1); bBtnAb=KKTops(b1, d1-b1); cBtnAb=(int) (aBtnAb+(c1-a1)*KK); dBtnAb=(int) (bBtnAb+(d1-b1)*KK);
            a1 = aBtnOp; b1=bBtnOp; c1 = cBtnOp; d1=dBtnOp;
            aBtnOp = KKLeft(a1,c1-a1); bBtnOp=KKTops(b1, d1-b1); cBtnOp=(int) (aBtnOp+(c1-a1)*KK); dBtnOp=(int) (bBtnOp+(d1-b1)*KK);
            a1 = aMenuL; b1=bMenuL; c1 = cMenuL; d1=dMenuL;
            aMenuL = KKLeft(a1,c1-a1); bMenuL=KKTops(b1, d1-b1); cMenuL=(int) (aMenuL+(c1-a1)*KK); dMenuL=(int) (bMenuL+(d1-b1)*KK);
            a1 = aMenuR; b1=bMenuR; c1 = cMenuR; d1=dMenuR;
            aMenuR = KKLeft(a1,c1-a1); bMenuR=KKTops(b1, d1-b1); cMenuR=(int) (aMenuR+(c1-a1)*KK); dMenuR=(int) (bMenuR+(d1-b1)*KK);
            a1 = aCaption; b1=bCaption; c1 = cCaption; d1=dCaption;
            aCaption = KKLeft(a1,c1-a1); bCaption=KKTops(b1, d1-b1); cCaption=(int) (aCaption+(c1-a1)*KK); dCaption=(int) (bCaption+(d1-b1)*KK);
            a1 = aBtnCh1; b1=bBtnCh1; c1 = cBtnCh1; d1=dBtnCh1;
            aBtnCh1 = KKLeft(a1,c1-a1); bBtnCh1=KKTops(b1, d1-b1); cBtnCh1=(int) (aBtnCh1+(c1-a1)*KK); dBtnCh1=(int) (bBtnCh1+(d1-b1)*KK);
            a1 = aBtnCh2; b1=bBtnCh2; c1 = cBtnCh2; d1=dBtnCh2;
            aBtnCh2 = KKLeft(a1,c1-a1); bBtnCh2=KKTops(b1, d1-b1); cBtnCh2=(int) (aBtnCh2+(c1-a1)*KK); dBtnCh2=(int) (bBtnCh2+(d1-b1)*KK);
            a1 = aBtnCh3; b1=bBtnCh3; c1 = cBtnCh3; d1=dBtnCh3;
            aBtnCh3 = KKLeft(a1,c1-a1); bBtnCh3=KKTops(b1, d1-b1); cBtnCh3=(int) (aBtnCh3+(c1-a1)*KK); dBtnCh3=(int) (bBtnCh3+(d1-b1)*KK);
            a1 = aElite; b1=bElite; c1 = cElite; d1=dElite;
            aElite = KKLeft(a1,c1-a1); bElite=KKTops(b1, d1-b1); cElite=(int) (aElite+(c1-a1)*KK); dElite=(int) (bElite+(d1-b1)*KK);
            a1 = aBtnPl0; b1=bBtnPl0; c1 = cBtnPl0; d1=dBtnPl0;
            aBtnPl0 = KKLeft(a1,c1-a1); bBtnPl0=KKTops(b1, d1-b1); cBtnPl0=(int) (aBtnPl0+(c1-a1)*KK); dBtnPl0=(int) (bBtnPl0+(d1-b1)*KK);
            a1 = aBtnPl1; b1=bBtnPl1; c1 = cBtnPl1; d1=dBtnPl1;
            aBtnPl1 = KKLeft(a1,c1-a1); bBtnPl1=KKTops(b1, d1-b1); cBtnPl1=(int) (aBtnPl1+(c1-a1)*KK); dBtnPl1=(int) (bBtnPl1+(d1-b1)*KK);
            a1 = aBtnPl2; b1=bBtnPl2; c1 = cBtnPl2; d1=dBtnPl2;
            aBtnPl2 = KKLeft(a1,c1-a1); bBtnPl2=KKTops(b1, d1-b1); cBtnPl2=(int) (aBtnPl2+(c1-a1)*KK); dBtnPl2=(int) (bBtnPl2+(d1-b1)*KK);
            a1 = aBtnPl3; b1=bBtnPl3; c1 = cBtnPl3; d1=dBtnPl3;
            aBtnPl3 = KKLeft(a1,c1-a1); bBtnPl3=KKTops(b1, d1-b1); cBtnPl3=(int) (aBtnPl3+(c1-a1)*KK); dBtnPl3=(int) (bBtnPl3+(d1-b1)*KK);
            a1 = aBtnExit; b1=bBtnExit; c1 = cBtnExit; d1=dBtnExit;
            aBtnExit = KKLeft(a1,c1-a1); bBtnExit=KKTops(b1, d1-b1); cBtnExit=(int) (aBtnExit+(c1-a1)*KK); dBtnExit=(int) (bBtnExit+(d1-b1)*KK);

            // These boxes are scaled with the same pattern as the fields above.
            a1 = aAdv1Pic; b1=bAdv1Pic; c1 = cAdv1Pic; d1=dAdv1Pic;
            aAdv1Pic = KKLeft(a1,c1-a1); bAdv1Pic=KKTops(b1, d1-b1); cAdv1Pic=(int) (aAdv1Pic+(c1-a1)*KK); dAdv1Pic=(int) (bAdv1Pic+(d1-b1)*KK);
            a1 = aAdv2Pic; b1=bAdv2Pic; c1 = cAdv2Pic; d1=dAdv2Pic;
            aAdv2Pic = KKLeft(a1,c1-a1); bAdv2Pic=KKTops(b1, d1-b1); cAdv2Pic=(int) (aAdv2Pic+(c1-a1)*KK); dAdv2Pic=(int) (bAdv2Pic+(d1-b1)*KK);
            a1 = aAdv3Pic; b1=bAdv3Pic; c1 = cAdv3Pic; d1=dAdv3Pic;
            aAdv3Pic = KKLeft(a1,c1-a1); bAdv3Pic=KKTops(b1, d1-b1); cAdv3Pic=(int) (aAdv3Pic+(c1-a1)*KK); dAdv3Pic=(int) (bAdv3Pic+(d1-b1)*KK);
            a1 = aAdv4Pic; b1=bAdv4Pic; c1 = cAdv4Pic; d1=dAdv4Pic;
            aAdv4Pic = KKLeft(a1,c1-a1); bAdv4Pic=KKTops(b1, d1-b1); cAdv4Pic=(int) (aAdv4Pic+(c1-a1)*KK); dAdv4Pic=(int) (bAdv4Pic+(d1-b1)*KK);
            a1 = aAdv1But; b1=bAdv1But; c1 = cAdv1But; d1=dAdv1But;
            aAdv1But = KKLeft(a1,c1-a1); bAdv1But=KKTops(b1, d1-b1); cAdv1But=(int) (aAdv1But+(c1-a1)*KK); dAdv1But=(int) (bAdv1But+(d1-b1)*KK);
            a1 = aAdv2But; b1=bAdv2But; c1 = cAdv2But; d1=dAdv2But;
            aAdv2But = KKLeft(a1,c1-a1); bAdv2But=KKTops(b1, d1-b1); cAdv2But=(int) (aAdv2But+(c1-a1)*KK); dAdv2But=(int) (bAdv2But+(d1-b1)*KK);
            a1 = aAdv3But; b1=bAdv3But; c1 = cAdv3But; d1=dAdv3But;
            aAdv3But = KKLeft(a1,c1-a1); bAdv3But=KKTops(b1, d1-b1); cAdv3But=(int) (aAdv3But+(c1-a1)*KK); dAdv3But=(int) (bAdv3But+(d1-b1)*KK);
            a1 = aAdv4But; b1=bAdv4But; c1 = cAdv4But; d1=dAdv4But;
            aAdv4But = KKLeft(a1,c1-a1); bAdv4But=KKTops(b1, d1-b1); cAdv4But=(int) (aAdv4But+(c1-a1)*KK); dAdv4But=(int) (bAdv4But+(d1-b1)*KK);
            a1 = aAcc; b1=bAcc; c1 = cAcc; d1=dAcc;
            aAcc = KKLeft(a1,c1-a1); bAcc=KKTops(b1, d1-b1); cAcc=(int) (aAcc+(c1-a1)*KK); dAcc=(int) (bAcc+(d1-b1)*KK);
            a1 = aKeyL; b1=bKeyL; c1 = cKeyL; d1=dKeyL;
            aKeyL = KKLeft(a1,c1-a1); bKeyL=KKTops(b1, d1-b1); cKeyL=(int) (aKeyL+(c1-a1)*KK); dKeyL=(int) (bKeyL+(d1-b1)*KK);
            a1 = aSvitok; b1=bSvitok; c1 = cSvitok; d1=dSvitok;
            aSvitok = KKLeft(a1,c1-a1); bSvitok=KKTops(b1, d1-b1); cSvitok=(int) (aSvitok+(c1-a1)*KK); dSvitok=(int) (bSvitok+(d1-b1)*KK);
            a1 = aAbCap; b1=bAbCap; c1 = cAbCap; d1=dAbCap;
            aAbCap = KKLeft(a1,c1-a1); bAbCap=KKTops(b1, d1-b1); cAbCap=(int) (aAbCap+(c1-a1)*KK); dAbCap=(int) (bAbCap+(d1-b1)*KK);
            // Only the tops are recomputed here. The heights 30, 40, 40 and 18 are passed just to
            // position them.
            bAbVer=KKTops(bAbVer, 30); bAbDate=KKTops(bAbDate, 40); bAbMe=KKTops(bAbMe, 40); bAbLink1=KKTops(bAbLink1, 18);
            a1 = aAbLink3; b1=bAbLink3; c1 = cAbLink3; d1=dAbLink3;
            aAbLink3 = KKLeft(a1,c1-a1); bAbLink3=KKTops(b1, d1-b1); cAbLink3=(int) (aAbLink3+(c1-a1)*KK); dAbLink3=(int) (bAbLink3+(d1-b1)*KK);
            a1 = aAbFirma; b1=bAbFirma; c1 = cAbFirma; d1=dAbFirma;
            aAbFirma = KKLeft(a1,c1-a1); bAbFirma=KKTops(b1, d1-b1); cAbFirma=(int) (aAbFirma+(c1-a1)*KK); dAbFirma=(int) (bAbFirma+(d1-b1)*KK);
            a1 = aAbIcon; b1=bAbIcon; c1 = cAbIcon; d1=dAbIcon;
            aAbIcon = KKLeft(a1,c1-a1); bAbIcon=KKTops(b1, d1-b1); cAbIcon=(int) (aAbIcon+(c1-a1)*KK); dAbIcon=(int) (bAbIcon+(d1-b1)*KK);
            a1 = aBtnTh; b1=bBtnTh; c1 = cBtnTh; d1=dBtnTh;
            aBtnTh = KKLeft(a1,c1-a1); bBtnTh=KKTops(b1, d1-b1); cBtnTh=(int) (aBtnTh+(c1-a1)*KK); dBtnTh=(int) (bBtnTh+(d1-b1)*KK);

            bOpCap=KKTops(bOpCap, 30); bOpKat=KKTops(bOpKat, 30);
            a1 = aOpItm11; b1=bOpItm11; c1 = cOpItm11; d1=dOpItm11;
            aOpItm11 = KKLeft(a1,c1-a1); bOpItm11=KKTops(b1, d1-b1); cOpItm11=(int) (aOpItm11+(c1-a1)*KK); dOpItm11=(int) (bOpItm11+(d1-b1)*KK);
            a1 = aOpItm12; b1=bOpItm12; c1 = cOpItm12; d1=dOpItm12;
            aOpItm12 = KKLeft(a1,c1-a1); bOpItm12=KKTops(b1, d1-b1); cOpItm12=(int) (aOpItm12+(c1-a1)*KK); dOpItm12=(int) (bOpItm12+(d1-b1)*KK);
            // Items 13 and 14 are not scaled on their own. They are placed 25*KK to the right of
            // item 11's scaled right edge, so they must follow item 11. Item 14 also sits 25*KK
            // lower.
            aOpItm13 = cOpItm11+ (int) (KK*(25*1)); bOpItm13 = bOpItm11;
            aOpItm14 = cOpItm11+ (int) (KK*(25*1)); bOpItm14 = bOpItm11+ (int) (KK*(25*1));
            a1 = aOpItm21; b1=bOpItm21; c1 = cOpItm21; d1=dOpItm21;
            aOpItm21 = KKLeft(a1,c1-a1); bOpItm21=KKTops(b1, d1-b1); cOpItm21=(int) (aOpItm21+(c1-a1)*KK); dOpItm21=(int) (bOpItm21+(d1-b1)*KK);
            a1 = aOpItm22; b1=bOpItm22; c1 = cOpItm22; d1=dOpItm22;
            aOpItm22 = KKLeft(a1,c1-a1); bOpItm22=KKTops(b1, d1-b1); cOpItm22=(int) (aOpItm22+(c1-a1)*KK); dOpItm22=(int) (bOpItm22+(d1-b1)*KK);
            aOpItm23 = cOpItm21+ (int) (KK*(25*1)); bOpItm23 = bOpItm21;
            aOpItm24 = cOpItm21+ (int) (KK*(25*1)); bOpItm24 = bOpItm21+ (int) (KK*(25*1));
            a1 = aOpItm31; b1=bOpItm31; c1 = cOpItm31; d1=dOpItm31;
            aOpItm31 = KKLeft(a1,c1-a1); bOpItm31=KKTops(b1, d1-b1); cOpItm31=(int) (aOpItm31+(c1-a1)*KK); dOpItm31=(int) (bOpItm31+(d1-b1)*KK);
            a1 = aOpItm32; b1=bOpItm32; c1 = cOpItm32; d1=dOpItm32;
            aOpItm32 = KKLeft(a1,c1-a1); bOpItm32=KKTops(b1, d1-b1); cOpItm32=(int) (aOpItm32+(c1-a1)*KK); dOpItm32=(int) (bOpItm32+(d1-b1)*KK);
            aOpItm33 = cOpItm31+ (int) (KK*(25*1)); bOpItm33 = bOpItm31;
            aOpItm34 = cOpItm31+ (int) (KK*(25*1)); bOpItm34 = bOpItm31+ (int) (KK*(25*1));
            bOpNiz = KKTops(bOpNiz, 30);
            a1 = aOpArL; b1=bOpArL; c1 = cOpArL; d1=dOpArL;
            aOpArL = KKLeft(a1,c1-a1); bOpArL=KKTops(b1, d1-b1); cOpArL=(int) (aOpArL+(c1-a1)*KK); dOpArL=(int) (bOpArL+(d1-b1)*KK);
            a1 = aOpArR; b1=bOpArR; c1 = cOpArR; d1=dOpArR;
            aOpArR = KKLeft(a1,c1-a1); bOpArR=KKTops(b1, d1-b1); cOpArR=(int) (aOpArR+(c1-a1)*KK); dOpArR=(int) (bOpArR+(d1-b1)*KK);

            // Card boxes take their size from WCard and HCard, not from stored right and bottom
            // edges. Only left edges are kept for cards 2 to 4 and the deck, so a1+WCard-a1 is
            // just WCard.
            a1 = aOpCard1; b1=bOpCards; c1 = aOpCard1+WCard; d1=bOpCards+HCard;
            aOpCard1 = KKLeft(a1,c1-a1); bOpCards=KKTops(b1, d1-b1);
            a1 = aOpCard2;
            aOpCard2 = KKLeft(a1,a1+WCard-a1);
            a1 = aOpCard3;
            aOpCard3 = KKLeft(a1,a1+WCard-a1);
            a1 = aOpCard4;
            aOpCard4 = KKLeft(a1,a1+WCard-a1);
            a1 = aOpDeck;
            aOpDeck = KKLeft(a1,a1+WCard-a1);
            a1 = aOpBtn; b1=bOpBtn; c1 = cOpBtn; d1=dOpBtn;
            aOpBtn = KKLeft(a1,c1-a1); bOpBtn=KKTops(b1, d1-b1); cOpBtn=(int) (aOpBtn+(c1-a1)*KK); dOpBtn=(int) (bOpBtn+(d1-b1)*KK);
            a1 = aOpBtnN; b1=bOpBtnN; c1 = cOpBtnN; d1=dOpBtnN;
            aOpBtnN = KKLeft(a1,c1-a1); bOpBtnN=KKTops(b1, d1-b1); cOpBtnN=(int) (aOpBtnN+(c1-a1)*KK); dOpBtnN=(int) (bOpBtnN+(d1-b1)*KK);

            a1 = aMedalBg; b1=bMedalBg; c1 = cMedalBg; d1=dMedalBg;
            aMedalBg = KKLeft(a1,c1-a1); bMedalBg=KKTops(b1, d1-b1); cMedalBg=(int) (aMedalBg+(c1-a1)*KK); dMedalBg=(int) (bMedalBg+(d1-b1)*KK);
            a1 = aKrest; b1=bKrest; c1 = cKrest; d1=dKrest;
            aKrest = KKLeft(a1,c1-a1); bKrest=KKTops(b1, d1-b1); cKrest=(int) (aKrest+(c1-a1)*KK); dKrest=(int) (bKrest+(d1-b1)*KK);
            a1 = aEarth; b1=bEarth; c1 = cEarth; d1=dEarth;
            aEarth = KKLeft(a1,c1-a1); bEarth=KKTops(b1, d1-b1); cEarth=(int) (aEarth+(c1-a1)*KK); dEarth=(int) (bEarth+(d1-b1)*KK);
            a1 = aWTSv; b1=bWTSv; c1 = cWTSv; d1=dWTSv;
            aWTSv = KKLeft(a1,c1-a1); bWTSv=KKTops(b1, d1-b1); cWTSv=(int) (aWTSv+(c1-a1)*KK); dWTSv=(int) (bWTSv+(d1-b1)*KK);

            a1 = aBtnSend; b1=bBtnSend; c1 = cBtnSend; d1=dBtnSend;
            aBtnSend = KKLeft(a1,c1-a1); bBtnSend=KKTops(b1, d1-b1); cBtnSend=(int) (aBtnSend+(c1-a1)*KK); dBtnSend=(int) (bBtnSend+(d1-b1)*KK);
            a1 = aBtnPasp; b1=bBtnPasp; c1 = cBtnPasp; d1=dBtnPasp;
            aBtnPasp = KKLeft(a1,c1-a1); bBtnPasp=KKTops(b1, d1-b1); cBtnPasp=(int) (aBtnPasp+(c1-a1)*KK); dBtnPasp=(int) (bBtnPasp+(d1-b1)*KK);
            a1 = aHelp; b1=bHelp; c1 = cHelp; d1=dHelp;
            aHelp = KKLeft(a1,c1-a1); bHelp=KKTops(b1, d1-b1); cHelp=(int) (aHelp+(c1-a1)*KK); dHelp=(int) (bHelp+(d1-b1)*KK);

            a1 = aMyAdv; b1=bMyAdv; c1 = cMyAdv; d1=dMyAdv;
            aMyAdv = KKLeft(a1,c1-a1); bMyAdv=KKTops(b1, d1-b1); cMyAdv=(int) (aMyAdv+(c1-a1)*KK); dMyAdv=(int) (bMyAdv+(d1-b1)*KK);
            a1 = aStat; b1=bStat; c1 = cStat; d1=dStat;
            aStat = KKLeft(a1,c1-a1); bStat=KKTops(b1, d1-b1); cStat=(int) (aStat+(c1-a1)*KK); dStat=(int) (bStat+(d1-b1)*KK);

            a1 = aBtnLike; b1=bBtnLike; c1 = cBtnLike; d1=dBtnLike;
            aBtnLike = KKLeft(a1,c1-a1); bBtnLike=KKTops(b1, d1-b1); cBtnLike=(int) (aBtnLike+(c1-a1)*KK); dBtnLike=(int) (bBtnLike+(d1-b1)*KK);

            // Only indexes 1 to 3 are scaled. Index 0 is left as it was.
            for (int i=1; i<=3; i++) {
            a1 = Ta[i]; b1=Tb[i]; c1 = Tc[i]; d1=Td[i];
            Ta[i] = KKLeft(a1,c1-a1); Tb[i]=KKTops(b1, d1-b1); Tc[i]=(int) (Ta[i]+(c1-a1)*KK); Td[i]=(int) (Tb[i]+(d1-b1)*KK);
            }
            a1 = Za; b1=Zb; c1 = Zc; d1=Zd;
            Za = KKLeft(a1,c1-a1); Zb=KKTops(b1, d1-b1); Zc=(int) (Za+(c1-a1)*KK); Zd=(int) (Zb+(d1-b1)*KK);
            for (int i=1; i<=3; i++) {
            // Here the bottom is the top plus HCard, not the design height times KK.
            a1 = Ka[i]; b1=Kb[i]; c1 = Kc[i]; d1 = Kb[i]+HCard;
            Ka[i] = KKLeft(a1,c1-a1); Kb[i]=KKTops(b1, d1-b1); Kc[i]=(int) (Ka[i]+(c1-a1)*KK); Kd[i]=Kb[i]+HCard;
            }
            for (int i=1; i<=3; i++) {
            a1 = Sa[i]; b1=Sb[i]; c1 = Sc[i]; d1 = Sd[i];
            Sa[i] = KKLeft(a1,c1-a1); Sb[i]=KKTops(b1, d1-b1); Sc[i]=(int) (Sa[i]+(c1-a1)*KK); Sd[i]=(int) (Sb[i]+(d1-b1)*KK);
            }

            // Button 7 stores a position plus the size KnopL by KnopH, which is shared. The size
            // is turned into the scaled width and height by subtracting the new left or top.
            a1 = xBtn7; b1=yBtn7; c1 = xBtn7+KnopL; d1 = yBtn7+KnopH;
            xBtn7 = KKLeft(a1,c1-a1); yBtn7=KKTops(b1, d1-b1); KnopL = ((int) (xBtn7+(c1-a1)*KK))-xBtn7; KnopH=((int) (yBtn7+(d1-b1)*KK))-yBtn7;
            // Button 8 uses the scaled button 7: same left edge, one pixel below its bottom. It
            // has to come after the KnopH update.
            xBtn8 = xBtn7;  yBtn8 = yBtn7+KnopH+1;

            // A zero left edge is left unscaled. The same check guards Ya and Ha below.
            if (Xa != 0) {
            a1 = Xa; b1=Xb; c1 = Xc; d1 = Xd;
            Xa = KKLeft(a1,c1-a1); Xb=KKTops(b1, d1-b1); Xc=(int) (Xa+(c1-a1)*KK); Xd=(int) (Xb+(d1-b1)*KK);
            }
            if (Ya != 0) {
            a1 = Ya; b1=Yb; c1 = Yc; d1 = Yd;
            Ya = KKLeft(a1,c1-a1); Yb=KKTops(b1, d1-b1); Yc=(int) (Ya+(c1-a1)*KK); Yd=(int) (Yb+(d1-b1)*KK);
            }

            // xHod and yHod are derived from the Ya box after it is scaled, so this line must stay
            // after that block.
            xHod[1] = Ya+WCard+P(10); xHod[2] = Ya+P(5); yHod[1] = Yb+P(10); yHod[2] = Yb+HCard-P(10);

            if (Ha != 0) {
            a1 = Ha; b1=Hb; c1 = Hc; d1 = Hd;
            Ha = KKLeft(a1,c1-a1); Hb=KKTops(b1, d1-b1); Hc=(int) (Ha+(c1-a1)*KK); Hd=(int) (Hb+(d1-b1)*KK);
            }

            a1 = aPopupMenu1; b1=bPopupMenu1; c1 = cPopupMenu1; d1=dPopupMenu1;
            aPopupMenu1 = KKLeft(a1,c1-a1); bPopupMenu1=KKTops(b1, d1-b1); cPopupMenu1=(int) (aPopupMenu1+(c1-a1)*KK); dPopupMenu1=(int) (bPopupMenu1+(d1-b1)*KK);
            a1 = aPopupMenu2; b1=bPopupMenu2; c1 = cPopupMenu2; d1=dPopupMenu2;
            aPopupMenu2 = KKLeft(a1,c1-a1); bPopupMenu2=KKTops(b1, d1-b1); cPopupMenu2=(int) (aPopupMenu2+(c1-a1)*KK); dPopupMenu2=(int) (bPopupMenu2+(d1-b1)*KK);
            a1 = aPopupClose1; b1=bPopupClose1; c1 = cPopupClose1; d1=dPopupClose1;
            aPopupClose1 = KKLeft(a1,c1-a1); bPopupClose1=KKTops(b1, d1-b1); cPopupClose1=(int) (aPopupClose1+(c1-a1)*KK); dPopupClose1=(int) (bPopupClose1+(d1-b1)*KK);
            a1 = aPopupClose2; b1=bPopupClose2; c1 = cPopupClose2; d1=dPopupClose2;
            aPopupClose2 = KKLeft(a1,c1-a1); bPopupClose2=KKTops(b1, d1-b1); cPopupClose2=(int) (aPopupClose2+(c1-a1)*KK); dPopupClose2=(int) (bPopupClose2+(d1-b1)*KK);

            for (int i=1; i<=2; i++) {
            }

            // This button is placed from Hi and Wi directly, not from design coordinates, so both
            // must be set before RecountXY runs. It runs across the full width and sits at the
            // bottom.
            aBtnAc = P(10); bBtnAc = Hi-P(10)-P(40); cBtnAc = Wi-P(10); dBtnAc = bBtnAc+P(40);
            a1 = aBtnPr; b1=bBtnPr; c1 = cBtnPr; d1=dBtnPr;
            aBtnPr = KKLeft(a1,c1-a1); bBtnPr=KKTops(b1, d1-b1); cBtnPr=(int) (aBtnPr+(c1-a1)*KK); dBtnPr=(int) (bBtnPr+(d1-b1)*KK);
            // The Ne button mirrors the scaled Pr button across the horizontal middle, so it must
            // follow the Pr block. With Wi=800 and Pr from 20 to 120, Ne runs from 680 to 780.
            aBtnNe = Wi-cBtnPr; bBtnNe=bBtnPr; cBtnNe = Wi-aBtnPr; dBtnNe=dBtnPr;

            // These two boxes are centred on Wi/2, from P(150) left of the middle to P(150) right
            // of it.
            aAcDiDs1 = Wi/2-P(150); bAcDiDs1 = P(250);
                cAcDiDs1 = Wi/2+P(150); dAcDiDs1 = P(290);
            aAcDiDs2 = Wi/2-P(150); bAcDiDs2 = P(300);
                cAcDiDs2 = Wi/2+P(150); dAcDiDs2 = P(340);
        } // Конец рекаунта
    }
}
