package ru.solberen.briscola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    /**
     * Inner (non-static) class, so every view keeps a reference to its enclosing MainActivity. The
     * rectangles below are stored as a=left, b=top, c=right, d=bottom. Each pre-rendered image
     * takes width c-a and height d-b, so every right edge must stay greater than its left and
     * every bottom greater than its top.
     */
    public class GraphicsView extends View{
//////////////////////////////////////////////////////////////////////////
    int aMenuL=20; // начало рисования меню LT
    int bMenuL=238; // высота начала рисования меню LT
    int cMenuL=180; // конец рисования меню LT
    int dMenuL=438; // высота конца рисования меню LT
/////////////////////////
    int aSvitok=250; // начало рисования свитка LT
    int bSvitok=20;
    int cSvitok=550; // конец рисования свитка RB
    int dSvitok=400;
////////////////////////
    int aStat; // начало рисования статистики
    int bStat;
    int cStat; // конец 
    int dStat;
   //////////////////////////
    int aKeyL; // начало рисования ключа 
    int bKeyL;
    int cKeyL; // конец  
    int dKeyL;
    //////////////////////////
    int aMyAdv; // LT
    int bMyAdv; 
    int cMyAdv;
    int dMyAdv;
//////////////////////////
       byte O_BG;
//////////////////////////    
        int Wi, //ширина
        Hi; // высота
        Bitmap BMBG, BMCandles1, BMAdv1, BMAdv2, BMAdv3, BMAdv4, BMFirma,
        BMCandles0, BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6,
        BMCandlesA, BMStat,BMSvitok, BMKeyL, BMMyAdv, BMTitle, BMIcon,
        BMMedal1, BMMedal2, BMMedal3, BMMedalBg,BMMedalBg1, BMMedalBg2, BMMedalBg3;
        /**
         * LoadMenu fills indexes 0..30. Before that call the array must be allocated with at least
         * 31 slots, or at least 2 when GAMES.Slow is true.
         */
        Bitmap[] BMMenu;
////////////////////////////////////////////////////////////////////////// 
        public void LoadBG(){ // фон выбирается по O_BG
        	BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
        	Bitmap BM;
        	// Values 1..21 pick a background. Zero, negative bytes and anything above 21 fall
        	// through to the default.
        	switch (O_BG){
        	case 1:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);
        	break;
        	case 2:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
        	break;
        	case 3:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);
        	break;
        	case 4:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);
        	break;
        	case 5:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);
        	break;
			case 6:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);
        	break;
			case 7:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);
        	break;
			case 8:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);
        	break;
			case 9:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);
        	break;
			case 10:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);
        	break;
			case 11:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);
        	break;
			case 12:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);
        	break;
			case 13:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);
        	break;
			case 14:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);
        	break;
			case 15:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);
        	break;
			case 16:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);
        	break;
			case 17:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);
        	break;
			case 18:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);
        	break;
			case 19:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);
        	break;
			case 20:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);
        	break;
			case 21:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);
        	break;

        	// Same image as case 2, so an unset O_BG of 0 shows that background.
        	default:
        	BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
        	}
			// ARGB_8888 keeps the alpha channel of the source.
			BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
			Canvas c =new Canvas(BMBG);
			Paint paint=new Paint(); // включить сглаживание
			paint.setAntiAlias(true); // сглаживание
			paint.setDither(true); 	
			// Bitmap filtering smooths the stretch. Because the stretch happens only once here,
			// each later draw of BMBG copies pixels without scaling.
			paint.setFilterBitmap(true); 
			// A null source rect stretches the whole image to the screen rectangle, so its aspect
			// ratio follows Wi:Hi rather than the original.
			c.drawBitmap(BM,null,new Rect(0,0,Wi,Hi),paint); // одноразовое растягивание унифицированного фона на весь экран			
        }
       /**
        * Decodes the menu images and pre-renders the stretchable ones at their on-screen size. The
        * Stat, KeyL and MyAdv rectangles must be set first: their fields start at 0, and a zero
        * width makes createBitmap throw. BMMenu must also be allocated. Each call replaces all
        * these bitmaps.
        */
       public	void LoadMenu(){
			BitmapFactory.Options ops = new BitmapFactory.Options();
		         ops.inScaled = false;
			// включить сглаживание
			Paint paint=new Paint();
			paint.setAntiAlias(true); // сглаживание
			paint.setDither(true); 	
			paint.setFilterBitmap(true); 
			
			// These images are decoded as they are, with no stretching to the layout. Their pixel
			// size depends only on the resource and the screen density.
			BMCandlesA = BitmapFactory.decodeResource(getResources(),
						R.drawable.candlesa);
			BMCandles0 = BitmapFactory.decodeResource(getResources(),
					R.drawable.candles0);
			BMCandles1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.candles1);
			BMCandles2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.candles2);
			BMCandles3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.candles3);
			BMCandles4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.candles4);
			BMCandles5 = BitmapFactory.decodeResource(getResources(),
					R.drawable.candles5);
			BMCandles6 = BitmapFactory.decodeResource(getResources(),
					R.drawable.candles6);
			// With the defaults the scroll is 550-250 = 300 wide and 400-20 = 380 high.
			BMSvitok = Bitmap.createBitmap(cSvitok-aSvitok, dSvitok-bSvitok, Bitmap.Config.ARGB_8888); // унифицированный свиток
			Canvas c =new Canvas(BMSvitok);
			Bitmap BM = BitmapFactory.decodeResource(getResources(),R.drawable.svitok);
			c.drawBitmap(BM,null,new Rect(0,0,cSvitok-aSvitok,dSvitok-bSvitok),paint); // одноразовое растягивание унифицированного изображения
			BMMedal1 = BitmapFactory.decodeResource(getResources(),R.drawable.medal1);
			BMMedal2 = BitmapFactory.decodeResource(getResources(),R.drawable.medal2);
			BMMedal3 = BitmapFactory.decodeResource(getResources(),R.drawable.medal3);
			BMAdv1 = BitmapFactory.decodeResource(
					getResources(),	R.drawable.adv1);
			BMAdv2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.adv2);
			BMAdv3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.adv3); 
			BMAdv4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.adv4); 
			BMFirma = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_firma);
			BMIcon = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_icon);
			BMMedalBg = BitmapFactory.decodeResource(getResources(),
					R.drawable.medalbg);
			BMMedalBg1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.medalp1);
			BMMedalBg2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.medalp2);
			BMMedalBg3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.medalp3);
			// The drawn rect repeats P(300) by P(80), so the title image fills its bitmap exactly.
			BMTitle = Bitmap.createBitmap(P(300), P(80), Bitmap.Config.ARGB_8888);
			c =new Canvas(BMTitle);
			BM = BitmapFactory.decodeResource(getResources(),R.drawable.title);
			c.drawBitmap(BM,null,new Rect(0,0,P(300),P(80)),paint); // одноразовое растягивание унифицированного изображения
			// растягивание унифицированного изображения для ключа
			BMKeyL = Bitmap.createBitmap(cKeyL-aKeyL, dKeyL-bKeyL, Bitmap.Config.ARGB_8888);
			// Each target needs its own new Canvas before the draw. Drawing through the old c
			// would paint onto the previous bitmap.
			c =new Canvas(BMKeyL);
			BM = BitmapFactory.decodeResource(getResources(),R.drawable.keylic);
			c.drawBitmap(BM,null,new Rect(0,0,cKeyL-aKeyL,dKeyL-bKeyL),paint); // одноразовое растягивание унифицированного изображения
			
			BMMyAdv = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
			c =new Canvas(BMMyAdv);
			BM = BitmapFactory.decodeResource(getResources(),R.drawable.adv0);
			c.drawBitmap(BM,null,new Rect(0,0,cMyAdv-aMyAdv,dMyAdv-bMyAdv),paint); // одноразовое растягивание унифицированного изображения

			//растягивание унифицированного изображения для статистики
			BMStat = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
			c =new Canvas(BMStat);
			BM = BitmapFactory.decodeResource(getResources(),R.drawable.stats);
			c.drawBitmap(BM,null,new Rect(0,0,cStat-aStat,dStat-bStat),paint); // одноразовое растягивание унифицированного изображения

//////////////////////////////////////////////////////////////////////////			
			BMMenu[0] = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888); // создаю битмап куда все рисую и масштабирую
			c =new Canvas(BMMenu[0]);
			BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_l);
			c.drawBitmap(BM,null,new Rect(0,0,cMenuL-aMenuL, dMenuL-bMenuL),paint); // одноразовое растягивание унифицированного изображения
			
			// Small menu frames are 5/11 of the large menu on each axis. Multiplying before
			// dividing truncates only once: 160*5/11 = 72 and 200*5/11 = 90, whereas 160/11*5
			// would give 70.
			int Wx=((cMenuL-aMenuL)*5)/11;
			int Wy=((dMenuL-bMenuL)*5)/11;
			// Every frame from 1 to 30 gets the same Wx by Wy size.
			BMMenu[1] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
			c =new Canvas(BMMenu[1]);
			BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s01);
			c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

			// When GAMES.Slow is true only frame 1 is built. Slots 2..30 keep whatever they held
			// before, which is null in a freshly allocated array, so drawing them without checking
			// would fail.
			if(!GAMES.Slow){
				BMMenu[2] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[2]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s02);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
				
				BMMenu[3] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[3]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s03);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[4] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[4]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s04);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
				
				BMMenu[5] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[5]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s05);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
				
				BMMenu[6] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[6]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s06);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[7] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[7]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s07);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
				
				BMMenu[8] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[8]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s08);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
				
				BMMenu[9] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[9]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s09);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[10] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[10]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s10);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[11] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[11]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s11);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[12] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[12]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s12);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[13] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[13]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s13);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[14] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[14]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s14);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[15] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[15]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s15);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[16] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[16]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s16);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[17] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[17]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s17);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[18] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[18]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s18);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения

				BMMenu[19] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[19]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s19);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
			
				BMMenu[20] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[20]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s20);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
			
				BMMenu[21] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[21]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s21);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
				
				BMMenu[22] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[22]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s22);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
				
				BMMenu[23] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[23]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s23);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
			
				BMMenu[24] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[24]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s24);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
			
				BMMenu[25] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[25]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s25);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
			
				BMMenu[26] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[26]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s26);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
			
				BMMenu[27] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[27]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s27);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
				
				BMMenu[28] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[28]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s28);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
				
				BMMenu[29] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[29]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s29);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
				
				BMMenu[30] = Bitmap.createBitmap(Wx, Wy, Bitmap.Config.ARGB_8888);
				c =new Canvas(BMMenu[30]);
				BM = BitmapFactory.decodeResource(getResources(),R.drawable.menu_s30);
				c.drawBitmap(BM,null,new Rect(0,0,Wx,Wy),paint); // одноразовое растягивание унифицированного изображения
			}
			
		}

    }
}
