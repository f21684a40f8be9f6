package ru.solberen.briscola;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

public class MainActivity extends Activity {	
	private SoundPool Sounds;
	
	byte W_L = 0; //language: 0 - English, 1 - Russian

	/**********************************************************************************************************************************************************
	  Inner class
	***********************************************************************************************************************************************************/
	
 	public class GraphicsView extends View {
 		/**
 		 * Each group of a, b, c, d fields is the left, top, right and bottom of a screen
 		 * rectangle, in the order Rect takes them.
 		 */
 		Bitmap BMCaption, BMElite;
 		int aCaption = 200, bCaption = 15, cCaption = 600, dCaption = 85;
 		int aElite = 225, bElite=205, cElite=575, dElite=235;
 		
		int[] Ta = {0, 43, 43, 0, 0};
		int[] Tb = {0, 85, 270, 0, 0};
		int[] Tc = {0, 198, 198, 0, 0};
		int[] Td = {0, 180, 365, 0, 0};
		int Za=43, Zb=195, Zc=198, Zd=255;
		
		int[] Ka = {0, 150, 150, 0, 0};
		int[] Kb = {0, 2, 341, 0, 0};
		int[] Kc = {0, 650, 650, 0, 0};
		int[] Kd = {0, 98, 437, 0, 0};

		int[] Sa = {0, 320, 320, 0, 0};
		int[] Sb = {0, 102, 320, 0, 0};
		int[] Sc = {0, 480, 480, 0, 0};
		int[] Sd = {0, 122, 340, 0, 0};
		
		int KnopL=186, KnopH=29, Knop_i=590, Knop_j=305;
		/**
		 * Button 8 sits right below button 7, moved down by one button height (29, the same as
		 * KnopH).
		 */
		int xBtn7=Knop_i, yBtn7=Knop_j, xBtn8=Knop_i, yBtn8=Knop_j+29;
		int Xa=633, Xb=114, Xc=733, Xd=298;
		int Ya=320, Yb=125, Yc=480, Yd=300;
		int Ha=0, Hb=0, Hc=0, Hd=0;
		
		/**
		 * Popup boxes are 50x44. The 24x24 icon inside each one is inset by 13 across and 10 down.
		 */
		int aPopupMenu1 = 94, bPopupMenu1 = 30, cPopupMenu1=aPopupMenu1+50, dPopupMenu1=bPopupMenu1+44;
		int aPopupMenu2 = aPopupMenu1+13, bPopupMenu2= bPopupMenu1+10, cPopupMenu2=aPopupMenu2+24, dPopupMenu2=bPopupMenu2+24;
		int aPopupClose1 = 656, bPopupClose1 = bPopupMenu1, cPopupClose1=aPopupClose1+50, dPopupClose1=bPopupMenu1+44;
		int aPopupClose2 = aPopupClose1+13, bPopupClose2= bPopupClose1+10, cPopupClose2=aPopupClose2+24, dPopupClose2=bPopupMenu2+24;
		
		int aAdv1Pic = 168, bAdv1Pic = 110, cAdv1Pic = aAdv1Pic+64, dAdv1Pic = bAdv1Pic+64; //Advertisement
		int aAdv2Pic = 168, bAdv2Pic = 260, cAdv2Pic = aAdv2Pic+64, dAdv2Pic = bAdv2Pic+64;
		int aAdv3Pic = 568, bAdv3Pic = 110, cAdv3Pic = aAdv3Pic+64, dAdv3Pic = bAdv3Pic+64;
 		int aAdv4Pic = 568, bAdv4Pic = 260, cAdv4Pic = aAdv4Pic+64, dAdv4Pic = bAdv4Pic+64;
 		int aAdv1But = 20, bAdv1But = 190, cAdv1But = 380, dAdv1But = 220;
 		int aAdv2But = 20, bAdv2But = 340, cAdv2But = 380, dAdv2But = 370;
 		int aAdv3But = 420, bAdv3But = 190, cAdv3But = 780, dAdv3But = 220;
 		int aAdv4But = 420, bAdv4But = 340, cAdv4But = 780, dAdv4But = 370;
  
 		/**
 		 * The side icons are 40x40 and are spaced 50 apart down the screen, at 10, 60 and 110.
 		 */
 		int aHelp = 10, bHelp = 10, cHelp=aHelp+40, dHelp=bHelp+40;
		int aStat = 10, bStat = 60, cStat=aStat+40, dStat=bStat+40;
		int aKeyL = 10, bKeyL = 110, cKeyL=aKeyL+40, dKeyL=bKeyL+40;
		int aMyAdv=750, bMyAdv=10, cMyAdv=aMyAdv+40, dMyAdv=bMyAdv+40;
		int aEarth=750, bEarth=60, cEarth=aEarth+40, dEarth=bEarth+40;
 		int aAcc=750, bAcc=110, cAcc=aAcc+40, dAcc=bAcc+40;
		int aWTSv=30, bWTSv=30, cWTSv=770, dWTSv=410;
		
		int aBtnLike=250, bBtnLike=320, cBtnLike=550, dBtnLike=360;
		int aBtnAc=0, bBtnAc=0, cBtnAc=0, dBtnAc=0;
		int aBtnPr=20, bBtnPr=15, cBtnPr=aBtnPr+65, dBtnPr=bBtnPr+35;
		int aBtnNe=0, bBtnNe=0, cBtnNe=0, dBtnNe=0;
		int aAcDiDs1=0, bAcDiDs1=0, cAcDiDs1=0, dAcDiDs1=0;
		int aAcDiDs2=0, bAcDiDs2=0, cAcDiDs2=0, dAcDiDs2=0;
 		int aReadWTAn=0, bReadWTAn=0, cReadWTAn=0, dReadWTAn=0;
 		int aReadWTAc=0, bReadWTAc=0, cReadWTAc=0, dReadWTAc=0;
 		int aReadWTLo=0, bReadWTLo=0, cReadWTLo=0, dReadWTLo=0;
 		
		float touchX=0, touchY=0;
		boolean PleaseWait=true;
		float KK=1, KKG=1, KKV=1;
 
		/** Base width of the card */
		int WCard = 71;
		/** Basic height of the card */
		int HCard = 96;
		
		String[][] Cham = new String[4][3];
		int[] Scores = new int[4]; //Очки
		String[][] Players = new String[4][7];	
		int[] Sco = new int[4];
		int [] Kon = new int[4];
		
		int NPlayer=0, xBtnEr=0, yBtnEr=0, xLink=0, yLink=0, xBtnAb=0, yBtnAb=0, xBtnOp=0, yBtnOp=0;
		int xBtnP1=0, yBtnP1=0, xBtnP2=0, yBtnP2=0, xBtnP3=0, yBtnP3=0, xBtnEx=0,yBtnEx=0;
		int NSvechi=1;
		byte NMenuL=1, NMenuT=0, NMenuR=1;
		
		boolean First = true, FirstInMenu = true, FlagBeginGame=false;
		int NewMesto = 0;
		String Names[] = new String [5];
		
		byte NOpt = 1;
		int Geld[] = new int[3];
		int Mn[] = new int[3];
		
		String d[] = new String[65];
	    byte e[] = new byte[65];
	    byte q[] = new byte[65];
	    String cards_i[][] = new String[5][9];
	    byte cards_j[][] = new byte[5][9];
	    byte cards_k[][] = new byte[5][9];
	    byte Kol_Cards[] = new byte[5];
	    String Bito[] = new String[41];
	    String Karta_Hod[] = new String[5];
	    byte Dost_Hod[] = new byte[5];
	    byte Dost_HodQ[] = new byte[5];
	    byte GLog = 0, Win = 0;
	    int xHod[] = new int[3];
	    int yHod[] = new int[3];
	    
	    int Test1[] = new int[31];
	    long[] Test2 = new long[11];
	    String[] Test3 = new String[11];
	    String Test = "";
	    
	    //Настройки игры по дефолту
		boolean 	O_SoundW=true;
		byte		O_Speed=10;
		byte		O_BG=16;
		byte		O_CardSet=1;
		byte		O_CardBack=4;       // The back card
		boolean 	O_BlackHand = true;
		boolean 	O_Chan2 = true;
		
		boolean OWasRun=false, OWasLike=false;
		
		int CrushAc = 40;

	    int DeleteKey = 0;
	    Bitmap BMMenu[]= new Bitmap[31];
	    
	    public GraphicsView(Context context) {
	    	super(context);
	    }
	    
		/**
		 * SoundIn must be an id returned by SoundPool.load. The sound plays once at full volume on
		 * both channels, with priority 1 and normal speed.
		 */
		public void Zv_Sound(int SoundIn) {
			if (O_SoundW==true) {
				Sounds.play(SoundIn,1.0f,1.0f,1,0,1.0f);				
			}
		}
		
		/**
		 * Draws onto BMIn in place and returns that same bitmap, so BMIn must be mutable or the
		 * Canvas constructor throws. The star fills the whole button and a lamp covers its
		 * top-right quarter.
		 */
		public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {
        	Canvas canvas = new Canvas(BMIn);
        	Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            
            Bitmap BM = BitmapFactory.decodeResource(this.getResources(),R.drawable.starac128); //Image
			Rect DestR =new Rect(aAcc,bAcc,cAcc,dAcc); //Rectangle
			canvas.drawBitmap(BM, null, DestR, paint);
			
			// Only the values 1 to 3 pick a lamp. For any other value BM is still the star, and it
			// is drawn again in the corner.
			if (LAcOpen==1) BM = BitmapFactory.decodeResource(this.getResources(),R.drawable.lampr); //Image
			if (LAcOpen==2) BM = BitmapFactory.decodeResource(getResources(),R.drawable.lampy); //Image
			if (LAcOpen==3) BM = BitmapFactory.decodeResource(getResources(),R.drawable.lampg); //Image
			// With aAcc=750, bAcc=110, cAcc=790 and dAcc=150, the lamp goes at 770,110 to 790,130,
			// which is 20x20.
			DestR =new Rect(aAcc+(cAcc-aAcc)/2,bAcc,cAcc,bAcc+(dAcc-bAcc)/2); //Rectangle
			canvas.drawBitmap(BM, null, DestR, paint);
        	
			return BMIn;
        }
		
		/**
		 * Looks up a string resource named SRes with the language digit appended, so "title" with
		 * WL 1 reads "title1". If no such resource exists, getIdentifier gives 0 and getString
		 * throws Resources.NotFoundException.
		 */
		public String GetStr(String SRes, byte WL) {
			int ResourceId = getResources().getIdentifier(SRes+WL, "string", getPackageName());
			return getString(ResourceId);
		}
		
		public void LoadCaption() {		
	        BitmapFactory.Options ops = new BitmapFactory.Options();
	        ops.inScaled = false;
	        Paint paint = new Paint();
	        Bitmap BM1 = null, BM2 = null;
	        
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);
	        
	        // The bitmap sizes come from the screen rectangles, so the caption is 400x70 and the
	        // elite banner is 350x30. The images are stretched to fit these.
	        BMCaption = Bitmap.createBitmap(cCaption-aCaption,dCaption-bCaption, Bitmap.Config.ARGB_8888);
	        BMElite = Bitmap.createBitmap(cElite-aElite,dElite-bElite, Bitmap.Config.ARGB_8888);
        	// Value 2 uses the English images, the same as 0.
        	if (W_L==0) {
		        BM1 = BitmapFactory.decodeResource(this.getResources(),R.drawable.caption_eng); //Image
        	}; 
        	if (W_L==1) BM1 = BitmapFactory.decodeResource(this.getResources(),R.drawable.caption_rus); //Image	    
        	if (W_L==2) BM1 = BitmapFactory.decodeResource(this.getResources(),R.drawable.caption_eng); //Image
        	
        	if (W_L==0) BM2 = BitmapFactory.decodeResource(this.getResources(),R.drawable.elite_eng); //Image
        	if (W_L==1) BM2 = BitmapFactory.decodeResource(this.getResources(),R.drawable.elite_rus); //Image
        	if (W_L==2) BM2 = BitmapFactory.decodeResource(this.getResources(),R.drawable.elite_eng); //Image
        	
	        Canvas canvasCaption = new Canvas(BMCaption);
	        Rect DestR =new Rect(0,0,cCaption-aCaption, dCaption-bCaption); //Rectangle
			canvasCaption.drawBitmap(BM1, null, DestR, paint);
			
			Canvas canvasElite = new Canvas(BMElite);
	        DestR =new Rect(0,0,cElite-aElite, dElite-bElite); //Rectangle
			canvasElite.drawBitmap(BM2, null, DestR, paint);
		}
	}	
}
