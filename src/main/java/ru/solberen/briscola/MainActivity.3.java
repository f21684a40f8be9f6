package ru.solberen.briscola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    CheckBox CheckBox1;
    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;
    RadioButton Radio1;
    RadioButton Radio2;
    TextView TextViewA;
    TextView TextViewB;

    Button buttonA1;
    Button buttonA2;
    Button buttonA3;
    Button buttonA4;

    byte W_L = 0;

    public void OnMyButtonClickExit(View view) {
        boolean BB;

        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);

        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        TextViewB.setText("");
        // Uses `&`, not `&&`, so both CheckSA calls always run even when the first field fails.
        // Both must return 3 for BB to be true.
        BB = CheckSA(Edit1.getText().toString(), 1) == 3 & CheckSA(Edit2.getText().toString(), 3) == 3;

        // The else further down pairs with this inner AcOpen test, and the final else pairs with
        // the BB test. Logging out therefore also needs both fields to pass CheckSA, and invalid
        // fields show the error whatever AcOpen is.
        if (BB == true) if (GAMES.AcOpen == 1) {
            // Keep a copy of the current account so it can be restored if the login fails
            GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
            // The copy is field by field. A field added to TDiDUser must be added both here and in
            // the restore block, or a failed login leaves it overwritten.
            AcUserTemp.City = GAMES.AcUser.City;
            AcUserTemp.Country1 = GAMES.AcUser.Country1;
            AcUserTemp.Country2 = GAMES.AcUser.Country2;
            AcUserTemp.DateR = GAMES.AcUser.DateR;
            AcUserTemp.EMail = GAMES.AcUser.EMail;
            AcUserTemp.Nick = GAMES.AcUser.Nick;
            AcUserTemp.Pw = GAMES.AcUser.Pw;
            AcUserTemp.Sex = GAMES.AcUser.Sex;
            AcUserTemp.R01 = GAMES.AcUser.R01;
            AcUserTemp.R02 = GAMES.AcUser.R02;
            AcUserTemp.R03 = GAMES.AcUser.R03;
            AcUserTemp.R04 = GAMES.AcUser.R04;
            AcUserTemp.R05 = GAMES.AcUser.R05;
            AcUserTemp.R06 = GAMES.AcUser.R06;

            // Nick and Pw are written into AcUser before the read, so the restore below is what
            // undoes them on failure.
            GAMES.AcUser.Nick = Edit1.getText().toString();
            GAMES.AcUser.Pw = Edit2.getText().toString();

            GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);


            // Only the exact string "0" counts as success. Any other ResultPOST restores the saved
            // account.
            if (GAMES.ResultPOST.equals("0")) {
                GAMES.AcOpen = 2;

                Edit3.setText(GAMES.AcUser.EMail);
                Edit4.setText(GAMES.AcUser.City);
                Edit5.setText(GAMES.AcUser.Country1);
                Edit6.setText(GAMES.AcUser.DateR);
                // Any Sex other than "M", including an empty string, selects Radio2.
                if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true);
                else Radio2.setChecked(true);

                // Logged in: account fields become read-only
                Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                // A null key listener blocks typing. The logout branch has to supply a new
                // listener to make the field editable again.
                Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);

                Edit2.setEnabled(false);
                Edit2.setCursorVisible(false);
                Edit2.setKeyListener(null);
                Edit2.setFocusableInTouchMode(false);

                Edit3.setEnabled(false);
                Edit3.setCursorVisible(false);
                Edit3.setKeyListener(null);
                Edit3.setFocusableInTouchMode(false);

                Edit4.setEnabled(false);
                Edit4.setCursorVisible(false);
                Edit4.setKeyListener(null);
                Edit4.setFocusableInTouchMode(false);

                Edit5.setEnabled(false);
                Edit5.setCursorVisible(false);
                Edit5.setKeyListener(null);
                Edit5.setFocusableInTouchMode(false);

                Radio1.setEnabled(false);
                Radio2.setEnabled(false);

                GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
                // Demo is true only when the online licence check fails and LicStat is at least 2.
                GAMES.Demo = (GAMES.LicOnLine == false) & (GAMES.LicStat >= 2);

                CheckBox1.setEnabled(!GAMES.Demo);

                buttonA1.setEnabled(false);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);

                buttonA2.setText("Log Out");


            } else {

                // The resource name is built from a prefix and W_L. For example, W_L = 0 looks up
                // "L_AcEnterErr_0", so every W_L value in use needs a matching string.
                TextViewB.setText(getResources().getIdentifier("L_AcEnterErr" + "_" + W_L, "string", getPackageName()));

                GAMES.AcUser.City = AcUserTemp.City;
                GAMES.AcUser.Country1 = AcUserTemp.Country1;
                GAMES.AcUser.Country2 = AcUserTemp.Country2;
                GAMES.AcUser.DateR = AcUserTemp.DateR;
                GAMES.AcUser.EMail = AcUserTemp.EMail;
                GAMES.AcUser.Nick = AcUserTemp.Nick;
                GAMES.AcUser.Pw = AcUserTemp.Pw;
                GAMES.AcUser.Sex = AcUserTemp.Sex;
                GAMES.AcUser.R01 = AcUserTemp.R01;
                GAMES.AcUser.R02 = AcUserTemp.R02;
                GAMES.AcUser.R03 = AcUserTemp.R03;
                GAMES.AcUser.R04 = AcUserTemp.R04;
                GAMES.AcUser.R05 = AcUserTemp.R05;
                GAMES.AcUser.R06 = AcUserTemp.R06;
            }


        } else {

            // The AcOpen values used here are 1 for logged out, 2 for logged in, and 3 for logged
            // in with the checkbox ticked. This branch runs for 2 and 3.
            GAMES.AcOpen = 1;

            Edit1.setEnabled(true);
            Edit1.setCursorVisible(true);
            // The original listener was dropped on login, so a default one is taken from a
            // throwaway EditText.
            Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
            Edit1.setFocusableInTouchMode(true);

            Edit2.setEnabled(true);
            Edit2.setCursorVisible(true);
            Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
            Edit2.setFocusableInTouchMode(true);

            Edit3.setEnabled(true);
            Edit3.setCursorVisible(true);
            Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
            Edit3.setFocusableInTouchMode(true);

            Edit4.setEnabled(true);
            Edit4.setCursorVisible(true);
            Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
            Edit4.setFocusableInTouchMode(true);

            Edit5.setEnabled(true);
            Edit5.setCursorVisible(true);
            Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
            Edit5.setFocusableInTouchMode(true);

            Radio1.setEnabled(true);
            Radio2.setEnabled(true);

            // The checkbox is cleared as well as disabled, so AcOpen cannot be left at 3 after
            // logout.
            CheckBox1.setEnabled(false);
            CheckBox1.setChecked(false);

            buttonA1.setEnabled(true);
            buttonA2.setEnabled(true);
            buttonA3.setEnabled(true);
            buttonA4.setEnabled(false);

            buttonA2.setText("Log In");

            GAMES.LicOnLine = false;
            // LicOnLine was just set to false, so this reduces to LicStat >= 2.
            GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);

            GAMES.AcUser.R04 = 0;

        }
        else {
            // Same naming rule as the login error, e.g. "L_AcWr6_0" when W_L is 0.
            TextViewB.setText(getResources().getIdentifier("L_AcWr6" + "_" + W_L, "string", getPackageName()));
        }

    }

    public void OnMyButtonClickSave(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        SaveAcc();
        // The flag is set only after SaveAcc returns. Save and Delete are then swapped so that
        // only one of them is enabled.
        GAMES.AcIsOnDisk=true;

        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    public void OnMyButtonClickDelete(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        DeleteAcc();
        GAMES.AcIsOnDisk=false;


        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    /**
     * This only moves AcOpen between 2 and 3. While AcOpen is 1 the click changes nothing.
     */
    public void CheckBoxClick(View view) {
        boolean B1,B2;

        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        B1 = CheckBox1.isChecked();
        if (GAMES.AcOpen == 2 & B1) {
            GAMES.AcOpen = 3;
        }
        // This is the inverse of isChecked. Together with the next line it takes 3 back to 2 when
        // the box is unticked.
        B1 = CheckBox1.isChecked() ? false : true;
        B2 = GAMES.AcOpen == 3 ? true : false;
        if (B1 & B2) {
            GAMES.AcOpen = 2;
        }

    }


    /**
     * This is a non-static inner class, so getSystemService and TELEPHONY_SERVICE below resolve
     * against the enclosing MainActivity.
     */
    public class GraphicsView extends View {

        private Paint paint;

        Bitmap BMOpt,BMOptMan,BMOptSound,BMOptN,BMOptY,BMOptGame,BMOptSpeed,BMOptFlagRus,BMOptFlagEng,BMOptFlagDeu,BMOptBG;
        Bitmap BMBG,BMR00B,BMRamka,BMCaption,BMHelp,BMStat,BMAdv1,BMAdv2,BMAdv3,BMAdv4,BMNext,BMTitle,BMWellcome;
        Bitmap BMArrowL,BMArrowR,BMPopupMenu,BMPopupClose,BMWTMan,BMWTWoman,BMWTEarth,BMSvitok,BMIcon;
        Bitmap BMHandU,BMHandR,BMKeyL,BMClock,BMEndGood,BMEndBads,BMEndBest,BMMedalBg1,BMMedalBg2,BMMedalBg3,BMMedalBg,BMMedal1,BMMedal2,BMMedal3;
        Bitmap BMStarR,BMStarY,BMStarV,BMStarA,BMElite,BMMyAdv,BMSayPl_G,BMSayPl_Y,BMSayPl_R,BMSayPl_B,BMSayPl_V,BMCandlesA,BMCandles1,BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6,BMCandles0,BMDraw;
        Bitmap BMA29L,BMA29R,BMA29T,BMG29L,BMG29R,BMG29T,BMO29L,BMO29R,BMO29T,BMY29L,BMY29R,BMY29T,BMR29L,BMR29R,BMR29T,BMV29L,BMV29R,BMV29T,BMN29L,BMN29R,BMN29T;
        Bitmap BMTablo,BMFirma,BMKoloda1,BMKoloda2;

        boolean CanToMenu;
        String ChooseI;
        byte ChooseJ;
        byte ChooseK;
        byte Hod;
        String CardFly;
        int x_FlyCard,y_FlyCard,x_FlyFrom,y_FlyFrom,x_FlyTo,y_FlyTo;

        int Res;
        byte FHod;
        boolean Move;
        boolean RedItog;
        byte Num_h;

        byte Och;
        byte Och_Bito;
        byte Pula;
        int LostVz;

        String Koz;
        String Mast_Hod;

        byte Number_Hod;
        byte  Num_Click;
        byte HodWas;

        boolean WasBura;
        boolean WasBulk;

        byte WhoAttack;
        byte XX;
        int Wi , Hi;

        byte YY;

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        byte N_G=88;
        byte V_G=1;
        String VGT="5.0S";
        int L_G=100;

        boolean TestOpenX=false;

        /**
         * This evaluates to 13.
         */
        byte MaxDostE=(byte)(9+4);
        byte MaxCardsHand=4;

        String Version_G="V 5.0S";
        /**
         * All three arrays hold English, Russian and German text in that order. Keep their lengths
         * and order in step.
         */
        String[] L_Me = {"P. Example", "П. Пример","P. Example"};
        String[] L_Date = {"December 4, 2022", "4 Декабря, 2022","4. Dezember 2022" };
        String[] L_Game = {"Briscola", "Брискола","Briscola" };

        String KeyNews="NewsBriscola5.3";
        String LicKeyYYY="LicCardGames5.0SYes";
        String LicKeyNNN="LicCardGames5.0SDemo";
        String ShowAdvKeyL="ShowAdvCards5.0S";

        byte  MaxKons = 50;
        byte  MaxNet =  2;

        int M2=-2000000;
        int M1 = -1000000;

        /**
         * Each a/b/c/d group is x1, y1, x2, y2 of a rectangle, with a < c and b < d throughout.
         * For example, Svechi L spans 100 by 250.
         */
        int aSvechiL=50,bSvechiL=3,cSvechiL=150,dSvechiL=253;
        int aSvechiR=650,bSvechiR=3,cSvechiR=750,dSvechiR=253;
        int aBtnAb=25,bBtnAb=206,cBtnAb=175,dBtnAb=235;

        int aBtnOp=625,bBtnOp=206,cBtnOp=775,dBtnOp=235;
        int aMenuL=20,bMenuL=238,cMenuL=180,dMenuL=438;

        int aMenuR=620,bMenuR=238,cMenuR=780,dMenuR=438;
        int aCaption=200,bCaption=15,cCaption=600,dCaption=85;

        int aBtnCh1=200,bBtnCh1=100,cBtnCh1=600,dBtnCh1=129;
        int aBtnCh2=200,bBtnCh2=130,cBtnCh2=600,dBtnCh2=159;
        int aBtnCh3=200,bBtnCh3=160,cBtnCh3=600,dBtnCh3=189;
        int aElite=225,bElite=205,cElite=575,dElite=235;
        int aBtnPl0=200,bBtnPl0=250,cBtnPl0=600,dBtnPl0=279;
        int aBtnPl1=200,bBtnPl1=295,cBtnPl1=600,dBtnPl1=324;
        int aBtnPl2=200,bBtnPl2=325,cBtnPl2=600,dBtnPl2=354;

        int aBtnPl3=200,bBtnPl3=355,cBtnPl3=600,dBtnPl3=384;
        int aBtnExit=325,bBtnExit=400,cBtnExit=475,dBtnExit=429;
        int aSvitok=250,bSvitok=20,cSvitok=550,dSvitok=400;

        int aAbCap=302,bAbCap=80,cAbCap=502,dAbCap=115;
        int bAbVer=125,bAbDate=150,bAbMe=185,bAbLink1=215;
        int aAbLink3=288,bAbLink3=215,cAbLink3=513,dAbLink3=233;
        int aAbFirma=300,bAbFirma=275,cAbFirma=364,dAbFirma=339;
        int aAbIcon=440,bAbIcon=275,cAbIcon=504,dAbIcon=339;
        int aBtnTh=300,bBtnTh=240,cBtnTh=500,dBtnTh=270;
        int bOpCap=85,bOpKat=115;

        int aOpItm11=335,bOpItm11=145,cOpItm11=383,dOpItm11=193;
        int aOpItm12=335,bOpItm12=169,cOpItm12=359,dOpItm12=193;
        int aOpItm13=385,bOpItm13=145;
        int aOpItm14=385,bOpItm14=170;

        int aOpItm21=335,bOpItm21=200,cOpItm21=383,dOpItm21=248;
        int aOpItm22=335,bOpItm22=224,cOpItm22=359,dOpItm22=248;
        int aOpItm23=385,bOpItm23=200;
        int aOpItm24=385,bOpItm24=225;

        int aOpItm31=335,bOpItm31=255,cOpItm31=383,dOpItm31=303;
        int aOpItm32=335,bOpItm32=279,cOpItm32=359,dOpItm32=303;
        int aOpItm33=385,bOpItm33=255;
        int aOpItm34=385,bOpItm34=280;

        int bOpNiz=315;
        int aOpArL=290,bOpArL=285,cOpArL=338,dOpArL=333;
        int aOpArR=470,bOpArR=285,cOpArR=518,dOpArR=333;

        int aOpCard1=305,bOpCards=145;
        int aOpCard2=344;
        int aOpCard3=383;
        int aOpCard4=422;
        int aOpBtn=342,bOpBtn=255,cOpBtn=462,dOpBtn=284;
        int aOpBtnN=392,bOpBtnN=257,cOpBtnN=416,dOpBtnN=281;

        int aOpDeck=365;

        int aMedalBg=349,bMedalBg=210,cMedalBg=454,dMedalBg=330;

        int aKrest=389,bKrest=247,cKrest=413,dKrest=271;

        // Send and passport buttons are laid out relative to the scroll area
        int aBtnSend=aSvitok+50,bBtnSend=dSvitok-125,cBtnSend=cSvitok-50,dBtnSend=bBtnSend+29;
        /**
         * With Svitok at 250, 20, 550, 400, Send is 300, 275, 500, 304 and Passport is 300, 314,
         * 500, 343. That is 10 pixels below Send and the same 29 in height.
         */
        int aBtnPasp=aBtnSend,bBtnPasp=dBtnSend+10,cBtnPasp=cBtnSend,dBtnPasp=bBtnPasp+29;

        int[] Ta;
        int[] Tb;
        int[] Tc;
        int[] Td;

        int Za,Zb,Zc,Zd;
        int[] Ka;
        int[] Kb;
        int[] Kc;
        int[] Kd;

        int[] Sa;
        int[] Sb;
        int[] Sc;
        int[] Sd;

        int KnopL,KnopH,Knop_i,Knop_j,xBtn7,yBtn7;

    }
}
