package ru.solberen.briscola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity
{

    /**
     * This text replaces the results whenever WTGood is false.
     */
    String NOCONNECT0 = "No Connect";
    byte W_L = 0;

    public class GraphicsView extends View
    {
        private Paint paint;
        int Wi, Hi;

        Bitmap BMBG,BMSvitok,BMPopupMenu,BMPopupClose;
        Bitmap BMClock, BMWTEarth;
        Bitmap BMSayPl_R,BMSayPl_Y,BMSayPl_G,BMSayPl_B,BMSayPl_V, BMR00B, BMWTMan, BMWTWoman;
        Bitmap BMR29L, BMR29R, BMR29T;
        Bitmap BMN29L, BMN29R, BMN29T;
        Bitmap BMV29L, BMV29R, BMV29T;
        Bitmap BMA29L, BMA29R, BMA29T;
        Bitmap BMO29L, BMO29R, BMO29T;
        Bitmap BMG29L, BMG29R, BMG29T;
        Bitmap BMY29L, BMY29R, BMY29T;

        float KK;

        String[][] Cham;

        int aReadWTLo,bReadWTLo,cReadWTLo,dReadWTLo;
        int aReadWTAn,bReadWTAn,cReadWTAn,dReadWTAn;
        int aReadWTAc,bReadWTAc,cReadWTAc,dReadWTAc;

        public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak)
        {

            // darker shade of the text colour, drawn offset as a shadow
            int Col = Color.argb(0xff, 128, 0, 0);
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

        public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled)
        {

            // Any Col not matched below keeps the red pieces.
            Bitmap BMLL = BMR29L,BMRR = BMR29R, BMTT = BMR29T;
            int W = W1 - x; int H = H1 - y;

            Canvas c = new Canvas(BMIn);

            if (Col.equals("red")) {BMLL = BMR29L; BMRR = BMR29R; BMTT = BMR29T;}
            if (Col.equals("navy")){BMLL = BMN29L; BMRR = BMN29R; BMTT = BMN29T;}
            if (Col.equals("violet")){BMLL = BMV29L; BMRR = BMV29R; BMTT = BMV29T;}
            if (Col.equals("aqua")){BMLL = BMA29L; BMRR = BMA29R; BMTT = BMA29T;}
            if (Col.equals("orang")){BMLL = BMO29L; BMRR = BMO29R; BMTT = BMO29T;}
            if (Col.equals("green")){BMLL = BMG29L; BMRR = BMG29R; BMTT = BMG29T;}
            if (Col.equals("yellow")){BMLL = BMY29L; BMRR = BMY29R; BMTT = BMY29T;}

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // Cap width is a third of the button height, bumped up to an even number. For example,
            // H=45 gives 15, then 16; H=48 gives 16 and stays 16.
            int j = (int)((double)H/(double)3);
            if (j%2 == 1) j++;

            // The left and right caps are j wide and the middle piece is stretched between them.
            // If W is under 2*j, the caps overlap.
            c.drawBitmap(BMLL,null,new Rect(x, y, x + j, y + H), paint);
            c.drawBitmap(BMRR,null,new Rect(x + W - j*1, y, x + W, y + H), paint);
            c.drawBitmap(BMTT,null,new Rect(x + j, y, x + W -j, y + H), paint);

            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            float F = KK * 15; paint.setTextSize(F);


            // F becomes 60% of the text size and stands in for glyph height when centring. With
            // KK=1, size 15 gives F=9, and H=40 puts the baseline at y+24.5.
            F = 6 * F / 10;

            if (Enabled) paint.setColor(Color.YELLOW); else paint.setColor(Color.LTGRAY);
            Rect bounds = new Rect(0, 0, 0, 0);

            if (Flag == 0)
            {
                paint.getTextBounds(S1, 0, S1.length(), bounds);
                c.drawText(S1 , x + (W - bounds.width())/2, y + (float)(H - F)/2 + F, paint);
            }

            if (Flag == 1)
            {

                // In this layout the labels are always white, whatever Enabled says.
                paint.setColor(Color.WHITE);
                paint.getTextBounds(S2, 0, S2.length(), bounds);
                c.drawText(S1 , x + P(40), y + (float)(H - F)/2 + F, paint);
                c.drawText(S2 , x + W - P(40) - bounds.width(), y + (float)(H - F)/2 + F, paint);
            }


            if (Flag == 2)
            {

                // Only aqua and navy override the Enabled colour here; other colours keep yellow
                // or light grey.
                if (Col.equals("aqua")) paint.setColor(Color.WHITE);
                if (Col.equals("navy")) paint.setColor(Color.CYAN);

                paint.getTextBounds(S2, 0, S2.length(), bounds);
                c.drawText(S1 , x + 30*KK, y + (float)(H - F)/2 + F, paint);
                c.drawText(S2 , x + W - 100*KK - bounds.width(), y + (float)(H - F)/2 + F, paint);
                paint.getTextBounds(S3, 0, S3.length(), bounds);
                c.drawText(S3 , x + W - 30*KK - bounds.width(), y + (float)(H - F)/2 + F, paint);

            }

            return(BMIn);
        }

        int[] Sa;
        int[] Sb;
        int[] Sc;
        int[] Sd;

        public Bitmap SayPlayers(Bitmap BMIn, String WSay, String WColor, int Wh)
        {

            // An empty WSay draws nothing and returns BMIn unchanged.
            if (!WSay.equals(""))
            {

            Canvas c = new Canvas(BMIn);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // Wh indexes Sa..Sd, so it must be within those arrays. An unlisted WColor draws no
            // bubble, but the text is still drawn.
            if (WColor.equals("b")) c.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
            if (WColor.equals("g")) c.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
            if (WColor.equals("r")) c.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
            if (WColor.equals("y")) c.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
            // "o" maps to the V bitmap.
            if (WColor.equals("o")) c.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);


            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            paint.setTextSize(12*KK); paint.setColor(Color.WHITE);

            // shrink the text step by step until it fits the bubble
            Rect bounds = new Rect(0, 0, 0, 0);
            paint.getTextBounds(WSay , 0, WSay.length(), bounds);
            if (bounds.width() > (float)150*KK) {paint.setTextSize(10*KK); paint.getTextBounds(WSay , 0, WSay.length(), bounds);}
            // Text still wider than 150*KK after the 8*KK step is drawn anyway and may spill past
            // the bubble.
            if (bounds.width() > (float)150*KK) {paint.setTextSize(8*KK); paint.getTextBounds(WSay , 0, WSay.length(), bounds);}

            // The -1 raises the baseline one pixel above the exact vertical centre.
            c.drawText(WSay, Sa[Wh] + (Sc[Wh] - Sa[Wh] - bounds.width())/2, Sb[Wh] + (Sd[Wh] - Sb[Wh] - bounds.height())/2 + bounds.height() - 1, paint);

            }

            return(BMIn);
        }

        int aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1;
        int aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2;
        int aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1;
        int aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2;



        public Bitmap Popup(Bitmap BMIn)
        {

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMR00B,null, new Rect(aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1), paint);
            c.drawBitmap(BMR00B,null, new Rect(aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1), paint);

            c.drawBitmap(BMPopupMenu,null, new Rect(aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2), paint);
            c.drawBitmap(BMPopupClose,null, new Rect(aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2), paint);
            return(BMIn);
        }

        int aWTSv,bWTSv, cWTSv,dWTSv;

        public Bitmap DrawMW(Bitmap BMIn,String S,int x1, int y1, int x2, int y2)
        {

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            if (S.equals("M")) c.drawBitmap(BMWTMan,null, new Rect(x1, y1, x2, y2), paint);
            if (S.equals("W")) c.drawBitmap(BMWTWoman,null, new Rect(x1, y1, x2, y2), paint);


            return(BMIn);
        }

        public Bitmap DrawReadWT(Bitmap BMIn, byte State)
        {

            String K = ""; Integer j;

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            c.drawBitmap(BMBG,null, new Rect(0, 0, Wi, Hi), paint);

            Matrix matrix = new Matrix();
            matrix.postRotate(90);

            // Each call builds a 90-degree rotated copy of the scroll, and it is recycled right
            // after drawing.
            Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
            c.drawBitmap(Sv,null, new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);

            Sv.recycle();

            // no valid tab selected: fall back to tab 2
            if (GAMES.ShowWindows == 1 | GAMES.ShowWindows == 2 | GAMES.ShowWindows == 3) {} else { GAMES.ShowWindows = 2;}

            // Three 40-unit icons share one row 50 below the scroll top. Lo ends 175 in from the
            // left edge, An ends 175 in from the right, and Ac ends 125 in from the right, leaving
            // 10 between An and Ac.
            aReadWTLo = aWTSv + P(175) - P(40);
            bReadWTLo = bWTSv + P(50) ;
            cReadWTLo = aWTSv + P(175);
            dReadWTLo = bWTSv + P(50) + P(40);

            aReadWTAn = cWTSv - P(175) - P(40);
            bReadWTAn = bWTSv + P(50) ;
            cReadWTAn = cWTSv - P(175);
            dReadWTAn = bWTSv + P(50) + P(40);

            aReadWTAc = cWTSv - P(125) - P(40);
            bReadWTAc = bWTSv + P(50) ;
            cReadWTAc = cWTSv - P(125);
            dReadWTAc = bWTSv + P(50) + P(40);

            // Icons are decoded on every redraw and recycled once drawn, so none outlive this
            // call.
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
            c.drawBitmap(BM, null, new Rect(aReadWTLo, bReadWTLo, cReadWTLo, dReadWTLo), paint);
            BM.recycle();

            BM = BitmapFactory.decodeResource(getResources(), R.drawable.and128);
            c.drawBitmap(BM, null, new Rect(aReadWTAn, bReadWTAn, cReadWTAn, dReadWTAn), paint);
            BM.recycle();


            BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            c.drawBitmap(BM, null, new Rect(aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc), paint);
            BM.recycle();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(P(2));
            // The selected tab gets a red outline padded 3 units around its icon.
            if (GAMES.ShowWindows == 1) c.drawRoundRect(new RectF(aReadWTLo-P(3), bReadWTLo-P(3), cReadWTLo+P(3), dReadWTLo+P(3)), P(5), P(5), paint);
            if (GAMES.ShowWindows == 2) c.drawRoundRect(new RectF(aReadWTAn-P(3), bReadWTAn-P(3), cReadWTAn+P(3), dReadWTAn+P(3)), P(5), P(5), paint);
            if (GAMES.ShowWindows == 3) c.drawRoundRect(new RectF(aReadWTAc-P(3), bReadWTAc-P(3), cReadWTAc+P(3), dReadWTAc+P(3)), P(5), P(5), paint);



            // Tab 1 skips the server table entirely. State 1 draws only the clock, globe and
            // header, and State 2 draws the full list.
            if (GAMES.ShowWindows == 1) {} else
            {
            if (State == 1)
            {
                // The clock position is fixed on screen and does not follow the scroll rectangle.
                c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15), P(200), Wi/2+P(15), P(200) + P(30)), paint);
                c.drawBitmap(BMWTEarth,null,new Rect(aWTSv + P(20), bWTSv+P(20), aWTSv + P(20)+P(60),bWTSv+P(20)+P(60)), paint);
                BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi,  P(110), (byte) 4);
            }
            if (State == 2)
            {

                K = GAMES.ServerReadKols(GAMES.ShowWindows);
                // The resource name is built from W_L, so a string "L_WTAll_<W_L>" must exist for
                // each W_L used; W_L=0 reads "L_WTAll_0".
                if (GAMES.WTGood)     BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_WTAll_" + W_L, "string", getPackageName())) + " " + K, P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);
                if (!GAMES.WTGood)   BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.MAGENTA, 0, Wi,bWTSv + P(320), (byte) 1);

                c.drawBitmap(BMWTEarth,null,new Rect(aWTSv + P(20), bWTSv+P(20), aWTSv + P(20)+P(60),bWTSv+P(20)+P(60)), paint);

                BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi,  bWTSv + P(80), (byte) 4);

                // WTGood is checked again after this call, since the table result decides between
                // rows and the no-connect text.
                GAMES.ServerReadTop10(GAMES.ShowWindows);
                if (GAMES.WTGood)
                {

                    // Rows use indices 1 to 10, and index 0 is never read. Baselines run
                    // bWTSv+P(112) for row 1 to bWTSv+P(310) for row 10, 22 units apart.
                    for (int i = 1; i <=10; i++)
                    {
                        // A nick of "#" marks an empty slot; that row is left blank, not closed
                        // up.
                        if (!GAMES.WTNick[i].equals("#"))
                        {
                            j = i;
                            BMIn = MyWrite(BMIn, GAMES.WTPlace[i] + ".", P(16), Color.RED, aWTSv + P(90), Wi,  bWTSv + P(90 + j*22), (byte) 5);

                            // The gender icon is 18 units square, with its top 15 units above the
                            // row baseline. Values other than "M" or "W" draw no icon.
                            BMIn = DrawMW(BMIn, GAMES.WTR07[i],aWTSv + P(120),bWTSv + P(90 + j*22 - 15),aWTSv + P(120+18),bWTSv + P(90 + j*22 - 15 + 18));
                            BMIn = MyWrite(BMIn, GAMES.WTNick[i] + " ", P(16), Color.RED, aWTSv + P(140), Wi,  bWTSv + P(90 + j*22), (byte) 5);
                            BMIn = MyWrite(BMIn, GAMES.WTCountry[i] + " ", P(16), Color.RED, aWTSv + P(280), Wi,  bWTSv + P(90 + j*22), (byte) 5);
                            BMIn = MyWrite(BMIn, GAMES.WTCity[i] + " ", P(16), Color.RED, aWTSv + P(440), Wi,  bWTSv + P(90 + j*22), (byte) 5);
                            // The score is placed against cWTSv - P(95), unlike the other columns,
                            // which are measured from aWTSv.
                            BMIn = MyWrite(BMIn, GAMES.WTScore[i] + " ", P(16), Color.RED, P(0),  cWTSv - P(95), bWTSv + P(90 + j*22), (byte) 6);

                        }
                    }

                } else BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi,bWTSv + P(170), (byte) 1);

            }
            }

            if (GAMES.ShowWindows == 1)
            {
                BMIn = MyWrite3D(BMIn, "LOCAL TOP 3", P(30), Color.BLUE, 0, Wi,  P(110), (byte) 4);
                // Cham is read at rows 1 to 3 and columns 1 and 2, so it must be at least 4x3. The
                // three rows are 70 units apart.
                BMIn = MyWrite(BMIn, Cham[1][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(160), (byte) 5);
                BMIn = MyWrite(BMIn, Cham[2][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(160+70), (byte) 5);
                BMIn = MyWrite(BMIn, Cham[3][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(160+140), (byte) 5);
                BMIn = MyWrite(BMIn, Cham[1][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(160), (byte) 6);
                BMIn = MyWrite(BMIn, Cham[2][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(160+70), (byte) 6);
                BMIn = MyWrite(BMIn, Cham[3][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(160+140), (byte) 6);
            }

            return(BMIn);

        }



    }



}
