package ru.solberen.briscola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	
	byte W_L = 0;
	
	public class GraphicsView extends View {
		int Hi;
		int Wi;

		/**
		 * Indexed by W_L, so W_L must stay in 0..2.
		 */
		String[] L_Game = {"Briscola", "\u0411\u0440\u0438\u0441\u043a\u043e\u043b\u0430", "Briscola"};
		/**
		 * The Pr and Ne groups are passed to Rect as left, top, right, bottom.
		 */
		int aBtnAc, bBtnAc, cBtnAc, dBtnAc, aBtnPr, bBtnPr, cBtnPr, dBtnPr, aBtnNe, bBtnNe, cBtnNe, dBtnNe;
		int aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2;

		int[] Kon;
		

		/**
		 * Renders one account page onto BMIn and returns it: N 22 is the game info table, 23 the
		 * top-10 table, 24 the DiDs page. Any other N draws only the background, title, arrow and
		 * Ok button.
		 */
		public Bitmap DrawAccount(Bitmap BMIn, int N)
		{
			int H1, T, F, O;

			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();

			paint.setAntiAlias(true);
		    paint.setDither(true);
		    paint.setFilterBitmap(true);

		    int[] W = new int [10];
		    
		    P(90); P(55);
		    P(38); P(55);

			Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
			Bitmap BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
	    	// The background fills the whole area first so every later gradient, line and text
	    	// lands on top of it.
	    	c.drawBitmap(BG0, null, new Rect (0, 0, Wi, Hi), paint);
		    
			BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_", W_L), P(30), Color.YELLOW, 0, Wi, P(30), (byte) 4);
			
			// Pages 22 and above get the accl arrow; pages 23 and below get the accr arrow. So 22
			// and 23 show both, and 24 shows only accl.
			if (N >= 22)
			{
				Bitmap.createBitmap(cBtnPr - aBtnPr, dBtnPr - bBtnPr, Bitmap.Config.ARGB_8888);
				Bitmap ArL = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
		        c.drawBitmap(ArL, null, new Rect (aBtnPr, bBtnPr, cBtnPr, dBtnPr), paint);
			}
			
			if (N <= 23)
			{
				Bitmap.createBitmap(cBtnNe - aBtnNe, dBtnNe - bBtnNe, Bitmap.Config.ARGB_8888);
				Bitmap ArL = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
		        c.drawBitmap(ArL, null, new Rect (aBtnNe, bBtnNe, cBtnNe, dBtnNe), paint);
			}
			
			if (N == 22)
			{
				W[0] = P(10); W[1] = Wi / 2; W[2] = Wi - P(10);
				H1 = P(33); T = P(70); F = P(23); O = P(30);

				CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
				
				Boolean InfoGGood1 = false, InfoGGood2 = false;
				
				if (CARDS0.WTGood == true) InfoGGood1 = true;

				String Place = "-";
				
				if (InfoGGood1 == true)
				{
					// The place is only requested after the game read succeeded, because it is
					// looked up by that game's rating.
					Place = GAMES.UsersReadPlace(CARDS0.AcGame.Rating, GAMES.AcGameID);

					if (GAMES.WTGood == true)
					{
						// parseInt throws NumberFormatException if Place is not a decimal integer.
						// InfoGGood2 is set only when both reads succeeded.
						CARDS0.AcGame.Place = Integer.parseInt(Place); InfoGGood2 = true;
					}
				}
				
				BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcInfoG_", W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);
				
				// Nine rows, 0..8. Row i spans T + H1*i to T + H1*(i+1); for example, row 3 runs
				// from T+3*H1 to T+4*H1, and its text is placed at the row top plus F.
				for (int i = 0; i <= 8; i++)
				{
					if (i % 2 == 1)
					{
						GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255, W[0], T + H1 * i, W[2], T + (i + 1) * H1);
					}

					if (i % 2 == 0)
					{
						GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255, W[0], T + H1 * i, W[2], T + (i + 1) * H1);
					}

					paint.setColor(Color.argb(255, 128, 0, 0));
					paint.setStyle(Paint.Style.STROKE);
					
					for (int j = 0; j <= 1; j++)
					{
						// The +1 on right and bottom makes the outline cover the boundary pixel
						// shared with the next cell. j 0..1 draws the label and value cells
						// between W[0], W[1] and W[2].
						c.drawRect(W[j], H1 * i + T, W[j + 1] + 1, (i + 1) * H1 + T + 1, paint);
					}

					paint.setStyle(Paint.Style.FILL);
					
					if (i == 0)
					{
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcGame_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H1 * i + T + F, (byte) 5);
					}
					
					if (i == 0)
					{
						BMIn = GAMES.MyWrite3D(BMIn, L_Game[W_L], P(24), Color.RED, W[1], W[2] - O, H1 * i + T + F, (byte) 6);
					}

					if (i == 1)
					{
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlayer_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H1 * i + T + F, (byte) 5);
					}
					
					if (i == 2)
					{
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcRating_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H1 * i + T + F, (byte) 5);
					}
					
					if (i == 3)
					{
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlace_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H1 * i + T + F, (byte) 5);
					}
					
					if (i == 4)
					{
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcKons_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H1 * i + T + F, (byte) 5);
					}
					
					if (i == 5)
					{
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcBest_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H1 * i + T + F, (byte) 5);
					}
					
					if (i == 6)
					{
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcZikls_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H1 * i + T + F, (byte) 5);
					}
					
					if (i == 7)
					{
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcCurrKon_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H1 * i + T + F, (byte) 5);
					}
					
					if (i == 8)
					{
						BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcCurrSco_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H1 * i + T + F, (byte) 5);
					}

					// Values appear only with AcOpen at least 2, a successful game read and a
					// non-empty nick.
					if ((GAMES.AcOpen >= 2) & (InfoGGood1 == true) & !(GAMES.AcUser.Nick.equals("")))
					{
						if (i == 1)
						{
							BMIn = GAMES.MyWrite3D(BMIn, GAMES.AcUser.Nick, P(24), Color.RED, W[1], W[2] - O, H1 * i + T + F, (byte) 6);
						}

						if (i == 2)
						{
							BMIn = GAMES.MyWrite3D(BMIn, GAMES.PlusZero2(CARDS0.AcGame.Rating), P(24), Color.RED, W[1], W[2] - O, H1 * i + T + F, (byte) 6);
						}

						if (i == 3)
						{
							BMIn = GAMES.MyWrite3D(BMIn, Place, P(24), Color.RED, W[1], W[2] - O, H1 * i + T + F, (byte) 6);
						}

						if (i == 4)
						{
							BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Kon), P(24), Color.RED, W[1], W[2] - O, H1 * i + T + F, (byte) 6);
						}

						if (i == 5)
						{
							BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Best), P(24), Color.RED, W[1], W[2] - O, H1 * i + T + F, (byte) 6);
						}

						if (i == 6)
						{
							BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Sessions), P(24), Color.RED, W[1], W[2] - O, H1 * i + T + F, (byte) 6);
						}

						if (i == 7)
						{
							BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.KonL), P(24), Color.RED, W[1], W[2] - O, H1 * i + T + F, (byte) 6);
						}

						if (i == 8)
						{
							BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(CARDS0.AcGame.Score), P(24), Color.RED, W[1], W[2] - O, H1 * i + T + F, (byte) 6);
						}
					}

					// Row 0 is the header, so "No Connect" goes only into value cells 1..8 when
					// either read failed.
					if ((i > 0) &  (InfoGGood2 == false))
					{
						BMIn = GAMES.MyWrite3D(BMIn, "No Connect", P(24), Color.RED, W[1], W[2] - O, H1 * i + T + F, (byte) 6);
					}
				}
			}
			
			if (N == 23)
			{
				W[0] = P(10); W[1] = P(50); W[2] = P(220); W[3] = P(400); W[4] = P(440); W[5] = P(620); W[6] = Wi - P(10);
				H1 = P(28); T = P(70); F = P(20); O = P(8);

				GAMES.UsersReadTop10(GAMES.AcGameID);
				
				Boolean InfoGGood1 = false;
				
				if (GAMES.WTGood == true)
				{
					InfoGGood1 = true;
				}

				BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcTop10R_", W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);
				
				// Row 0 is the column header and rows 1..10 are ranks, so AcTop10 must have at
				// least 11 entries.
				for (int i = 0; i <= 10; i++)
				{
					if (i == 0)
					{
						GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255, W[0], T + H1 * i, W[6], T + (i + 1) * H1);
					}

					if ((i > 0) & (i % 2 == 1))
					{
						GAMES.Gradient(BMIn, 100, 255, 100, 255, 255, 255, W[0], T + H1 * i, W[6], T + (i + 1) * H1);
					}

					if ((i > 0) & (i % 2 == 0))
					{
						GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255, W[0], T + H1 * i, W[6], T + (i + 1) * H1);
					}

					paint.setColor(Color.argb(255, 128, 0, 0));
					paint.setStyle(Paint.Style.STROKE);
					
					// Six cells per row, between W[0] and W[6].
					for (int j = 0; j <= 5; j++)
					{
						c.drawRect(W[j], H1 * i + T, W[j + 1] + 1, (i + 1) * H1 + T + 1, paint);
					}

					paint.setStyle(Paint.Style.FILL);

					if (i == 0)
					{
						BMIn = GAMES.MyWrite(BMIn, "№", P(20), Color.argb(255, 128, 0, 0), W[0], W[1], H1 * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1Nick_", W_L), P(20), Color.argb(255, 128, 0, 0), W[1], W[2], H1 * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, "C", P(20), Color.argb(255, 128, 0, 0), W[2], W[3], H1 * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1Sex_", W_L), P(20), Color.argb(255, 128, 0, 0), W[3], W[4], H1 * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1City_", W_L), P(20), Color.argb(255, 128, 0, 0), W[4], W[5], H1 * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcRating_", W_L), P(20), Color.argb(255, 128, 0, 0), W[5], W[6], H1 * i + T + F, (byte) 4);
					}

					// && stops evaluation when i is 0, so AcTop10[0] is never read. Entries with
					// an empty nick leave their row blank.
					if ((i >= 1) && (!GAMES.AcTop10[i].Nick.equals("")) & (InfoGGood1 == true))
					{
						BMIn = GAMES.MyWrite(BMIn, String.valueOf(i) + ".", P(20), Color.RED, W[0], W[1], H1 * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Nick, P(20), Color.RED, W[1] + O, W[2], H1 * i + T + F, (byte) 5);
						BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Country, P(20), Color.RED, W[2] + O, W[3], H1 * i + T + F, (byte) 5);
						BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Sex, P(20), Color.RED, W[3], W[4], H1 * i + T + F, (byte) 4);
						BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].City, P(20), Color.RED, W[4] + O, W[5], H1 * i + T + F, (byte) 5);
						BMIn = GAMES.MyWrite(BMIn, GAMES.PlusZero2(GAMES.AcTop10[i].Rating), P(20), Color.RED, W[5], W[6] - P(10), H1 * i + T + F, (byte) 6);
					}

					if ((i >= 1) & (InfoGGood1 == false))
					{
						BMIn = GAMES.MyWrite(BMIn, "No Connect", P(20), Color.RED, W[1], W[2], H1 * i + T + F, (byte) 6);
					}
				}
			}
			
			if (N == 24)
			{
				BMIn = GAMES.MyWrite3D(BMIn, "DiDs", P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);
	
				Bitmap.createBitmap(P(64), P(64), Bitmap.Config.ARGB_8888);
				Bitmap DiDs1 = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
		        c.drawBitmap(DiDs1, null, new Rect (P(30), P(85), P(30) + P(64), P(85) + P(64)), paint);
				
				Bitmap.createBitmap(P(160), P(160), Bitmap.Config.ARGB_8888);
				Bitmap DiDs2 = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
		        c.drawBitmap(DiDs2, null, new Rect (Wi / 2 - P(80), P(85), Wi / 2 + P(80), P(85) + P(160)), paint);

				BMIn = GAMES.MyWrite3D(BMIn, String.valueOf(GAMES.AcUser.R04), P(44), Color.YELLOW, 0, Wi, P(170), (byte) 4);

				Boolean BuyLic2 = false;
				// Buying needs a nonzero price, a balance R04 of at least that price and AcOpen at
				// least 2. The button is enabled only when no licence is online yet.
				if ((GAMES.Price != 0) & (GAMES.AcUser.R04 >= GAMES.Price) & (GAMES.AcOpen >= 2)) BuyLic2 = true;
				
				Boolean BuyLic = false;
				if (!GAMES.LicOnLine & BuyLic2) BuyLic = true;
				
				Boolean AcOpen2 = false;
				if (GAMES.AcOpen >= 2) AcOpen2 = true;

				BMIn = DrawButton(BMIn, aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1, GetStr("L_AcPopol_", W_L), "", "", "red", 0, AcOpen2);
				
				BMIn = DrawButton(BMIn, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2, GetStr("L_AcBuyLic_", W_L), "", "", "red", 0, BuyLic);

				if (GAMES.LicOnLine == true)
				{
					BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsBuyLic2_", W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);
				}

				// With no online licence and a negative Price, neither message is drawn.
				if ((!GAMES.LicOnLine) & (GAMES.Price > 0))
				{
					BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicSt_", W_L) + " " + GAMES.Price + " DiDs", P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);
				}

				if ((!GAMES.LicOnLine) & (GAMES.Price == 0))
				{
					BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicRd_", W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);
				}
			}
			
	    	// The Ok button is drawn last on every page and is always enabled.
	    	BMIn = DrawButton(BMIn, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "", "", "red", 0, true);
	    	
			return BMIn;
		}
	}

}
