package ru.solberen.briscola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    int Mode = 6;

    public class GraphicsView extends View {

      Bitmap BMStarA, BMStarR, BMStarY, BMStarV, BMOptSpeed, BMOptSound, BMOptBG,
             BMOptGame, BMOptN, BMOptY, BMOptFlagRus, BMOptFlagEng, BMOptFlagDeu,
             BMNext, BMArrowL, BMArrowR, BMR00B, 
             BMSayPl_B, BMSayPl_G, BMSayPl_Y, BMSayPl_R, BMSayPl_V,
             BMDraw, BMHelp,
             BMKoloda1, BMKoloda2, BMAdv1, BMAdv2, BMAdv3, BMAdv4, BMIcon, BMMedal1, BMMedal2, BMMedal3, 
             BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3, BMStat,
             BMSvitok, BMMyAdv, BMRamka, BMHandU, BMHandR,
             BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4, BMCandles5, BMCandles6, BMCandlesA, 
             BMTablo,
             BMTitle, BMKeyL, BMFirma, BMPopupMenu, BMPopupClose, 
             BMR29L , BMR29R , BMR29T , BMN29L , BMN29R , BMN29T , BMV29L , BMV29R , BMV29T , BMA29L , BMA29R , BMA29T  ,
             BMWTMan, BMWTWoman, BMWTEarth, BMClock;
      int Wi; //ширина View
      int Hi; //высота View
      float KKG, KKV, KK;
      byte O_CardSet, O_CardBack;
      int WCard, HCard;
      byte N_G = 88;
      Bitmap[] BMMenu;
      int[] Ta, Tb, Tc, Td;

      public void LoadBitmaps() {
          // The measured size is zero before layout, and createBitmap rejects a zero width or
          // height, so this must be called after measuring.
          Wi = this.getMeasuredWidth(); //ширина View
          Hi = this.getMeasuredHeight(); //высота View
          // ARGB_8888 takes 4 bytes per pixel, so an 800x440 view costs about 1.4 MB.
          BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
        
          //считаем масштаб
          KKG = (float) (Wi / 800F); //масштаб по ширине
          KKV = (float) (Hi / 440F); //масштаб по высоте
          // The smaller of the two scales keeps the 800x440 layout inside both dimensions, e.g.
          // 1600x600 gives KKG=2, KKV≈1.36, so KK≈1.36.
          if (KKG > KKV) KK = KKV; else KK = KKG;
          // Cards are half of 146x198 at scale; at KK=1 this gives 73x99, and int truncation drops
          // fractions.
          WCard = (int) (146 * KK / 2);
          HCard = (int) (198 * KK / 2);
          // This runs after KK is known and before Ta..Td are read for the tablo size below.
          RecountXY();
          BitmapFactory.Options opts = new BitmapFactory.Options();
          opts.inScaled = false;                
          LoadCaption();
          LoadBG();
          // The last flag is true only for card sets numbered 4 and above.
          CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), true, (O_CardSet >= 4) ? true : false); 
          CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this, getPackageName());
          LoadMenu();

          Paint paint = new Paint();
          paint.setAntiAlias(true);            // сглаживание
          paint.setDither(true);               // более корректное смешение
          paint.setFilterBitmap(true);         // отфильтровать
          // The tablo rectangle Tc[1]-Ta[1] by Td[1]-Tb[1] must have positive width and height, or
          // createBitmap throws.
          BMTablo = Bitmap.createBitmap(Tc[1]-Ta[1], Td[1]-Tb[1], Bitmap.Config.ARGB_8888);
          Canvas c = new Canvas(BMTablo);
          Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
          // A null source rect stretches the whole resource to fill the tablo bitmap.
          c.drawBitmap(BM, null, new Rect(0, 0, Tc[1]-Ta[1], Td[1]-Tb[1]), paint);
          
          BMRamka = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafbbg);
          BMHandU = BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
          BMHandR = BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);
          BMPopupClose = BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
          BMPopupMenu = BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);
          BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
          //==== Меню ====
          BMKoloda1 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda1);
          BMKoloda2 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda2);
          BMStarR = BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
          BMStarV = BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
          BMStarA = BitmapFactory.decodeResource(getResources(), R.drawable.star_a);
          BMStarY = BitmapFactory.decodeResource(getResources(), R.drawable.star_y);
          BMOptFlagRus = BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
          BMOptFlagEng = BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
          BMOptFlagDeu = BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
          BMOptSpeed = BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
          BMOptSound = BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);
          BMOptBG = BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
          BMOptGame = BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
          BMOptY = BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
          BMOptN = BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
          BMNext = BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
          BMArrowL = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
          BMArrowR = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);
          BMR00B = BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
          BMR29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
          BMR29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
          BMR29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
          BMN29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
          BMN29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
          BMN29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
          BMV29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
          BMV29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
          BMV29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
          BMA29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
          BMA29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
          BMA29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);
          BMSayPl_B = BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
          BMSayPl_G = BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
          BMSayPl_R = BitmapFactory.decodeResource(getResources(), R.drawable.spred);
          BMSayPl_Y = BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
          BMSayPl_V = BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);
          BMWTMan = BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
          BMWTWoman = BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
          BMWTEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
          BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help); 
          // The mouse image is loaded only when GAMES.Slow is off.
          if (!GAMES.Slow) CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());
          // Screens smaller than 800x440 in either dimension switch Mode from its default 6 to 0.
          if (Wi < 800 | Hi < 440) Mode = 0;
      }
        
      /**
       * Every bitmap here must already be loaded; a null field throws here, and a recycled bitmap
       * can no longer be drawn.
       */
      public void FreeMenu() {
        BMCandlesA.recycle(); BMCandles0.recycle(); BMCandles1.recycle(); BMCandles2.recycle(); BMCandles3.recycle(); BMCandles4.recycle(); BMCandles5.recycle(); BMCandles6.recycle(); 
        BMSvitok.recycle(); BMMedal1.recycle(); BMMedal2.recycle(); BMMedal3.recycle(); 
        BMAdv1.recycle(); BMAdv2.recycle(); BMAdv3.recycle(); BMAdv4.recycle(); BMFirma.recycle(); BMIcon.recycle(); 
        BMMedalBg.recycle(); BMMedalBg1.recycle(); BMMedalBg2.recycle(); BMMedalBg3.recycle(); BMMyAdv.recycle(); 
        BMStat.recycle(); BMKeyL.recycle(); BMTitle.recycle();
        int j = 30;
        if (GAMES.Slow) j = 1;
        // Loop bounds are inclusive, so BMMenu needs at least 31 entries normally and 2 when
        // GAMES.Slow is set.
        for (int i = 0; i <= j; i++) {
          BMMenu[i].recycle();
        }        
      }
   
    }

}
