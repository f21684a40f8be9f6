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

	private int S_DemoLi;
	private int S_FiGood;

	int Mode = 6;

	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";

	byte MyStop = 0;


	public class GraphicsView extends View {

		private Paint paint;
		boolean PleaseWait;
		byte N_G = 88;
		byte V_G = 1;
		String VGT = "5.0S";
		int L_G = 100;
		String KeyNews = "NewsBriscola5.3";
		String LicKeyYYY = "LicCardGames5.0SYes";
		String LicKeyNNN = "LicCardGames5.0SDemo";
		String ShowAdvKeyL = "ShowAdvCards5.0S";
		String[][] Players;
		int NPlayer;
	    boolean Move;
		byte XX;

		Bitmap BMDraw;
		Bitmap BMClock;
		boolean First;
		boolean FirstInMenu;
		boolean OWasRun;

		byte[] q;

		@Override
		protected void onDraw(Canvas canvas) {

			String S0;
			Paint p;
			Rect br;


			int W = getMeasuredWidth();
			int H = getMeasuredHeight();

			if (PleaseWait) {
							Mode = -1;

							S0 = "Please Wait...";
							Paint paint = new Paint();
							paint.setAntiAlias(true);
							paint.setDither(true);
							paint.setFilterBitmap(true);
							paint.setColor(Color.argb(255, 200, 255, 200));
							canvas.drawRect(0, 0, W, H, paint);
							paint.setColor(Color.RED);
							paint.setTextSize(30);
							br = new Rect(0, 0, 0, 0);
							paint.getTextBounds(S0, 0, S0.length(), br);
							BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
							canvas.drawBitmap(BMClock, W / 2 - 24, H / 2 - 50, null);
							canvas.drawText(S0, W / 2 - br.width() / 2, H / 2 - br.height() / 2 + 50, paint);
							// The flag is cleared and a redraw requested, so this "Please Wait"
							// frame shows exactly once before the next frame runs the Mode -1
							// setup (Mode was set to -1 above), which does the slow account and
							// license calls.
							PleaseWait = false;
							invalidate();
			} else {

				if (Mode == -1) {

					p = new Paint();
					p.setAntiAlias(true);
					p.setDither(true);
					p.setFilterBitmap(true);
					p.setColor(Color.argb(255, 200, 255, 200));
					canvas.drawRect(0, 0, W, H, p);

					p.setColor(Color.argb(255, 255, 100, 100));
					canvas.drawRect(W/4,H*1/5,W*3/4,H*2/5,p);
					canvas.drawRect(W/4,H*3/5,W*3/4,H*4/5,p);

					S0 = "Full Version";
					String S1 = "Slow Version";
					p.setColor(Color.WHITE);
					// Text scales with width: W = 900 gives size 30.
					p.setTextSize(W*30/900);
					br = new Rect(0, 0, 0, 0);
					p.getTextBounds(S0, 0, S0.length(), br);
					canvas.drawText(S0, W / 2 - br.width() / 2, H*3/10 + br.height() / 2, p);
					// Both labels are centred using the width of S0.
					canvas.drawText(S1, W / 2 - br.width() / 2, H*7/10 + br.height() / 2, p);

					GAMES.imei = GAMES.getDeviceName();
					GAMES.LicKeyY = LicKeyYYY;
					GAMES.LicKeyN = LicKeyNNN;

					if (First) {
						GAMES.N_G = N_G;
						GAMES.V_G = V_G;
						GAMES.L_G = L_G;
						GAMES.VGT = VGT;
						GAMES.X_G = 808;
					}

					if (First) {
						LoadChampions();
						GAMES.ReadLinkWT();
						GAMES.ReadLinkStat();
					}

					if(First && !NewName.equals("Tester-QA")) {
						if (OWasRun) {
							GAMES.ServerWriteStat1(1, 0);
						} else {
							GAMES.ServerWriteStat1(1, 1);
						}
					}
					// Set after the stat write, so only the first write in this run sends 1 as the
					// second argument.
					OWasRun = true;

					SaveChampions();

					if (First) {
						GAMES.AcOpen = 1;
						GAMES.AcIsOnDisk = false;
						GAMES.AcGameID = "crdbrc";
						GAMES.Index = "indexcrd12.php";
						CARDS0.Index = GAMES.Index;

						GAMES.AcGameOn = false;
						GAMES.ShowAdvKey = ShowAdvKeyL;
						GAMES.ReadShowAdv();
						if (LoadAcc()) {
							GAMES.AcIsOnDisk = true;
							GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
							if (GAMES.ResultPOST.equals("0")) {
								GAMES.AcOpen = 2;
							}
							if (GAMES.ResultPOST.equals("0")) {
								String L = GAMES.UsersReadLics((N_G <= 80));
								boolean z = (GAMES.WTGood) & (L.length() >= 80);
								// One license character is picked by game number: index N_G-1 for
								// games 1..80, and N_G-81 for 81 and up. With N_G = 88 this reads
								// the character at index 7. Both paths need at least 80 characters
								// in L.
								if ((N_G <= 80) & z) {
									GAMES.LicOnLine = L.substring(N_G-1, N_G).equals("Y");
								}
								z = (GAMES.WTGood) & (L.length() >= 80);
								if ((N_G >= 81) & z) {
									GAMES.LicOnLine = L.substring(N_G - 80 - 1, N_G - 80).equals("Y");
								}
							}
						}
						// Entries 1..10 are filled, and index 0 is left as it was.
						for (int q = 1; q <= 10; q++) {
							GAMES.AcTop10[q] = new GAMES.TDiDTop10();
						}
						GAMES.KeyNews = KeyNews;
						GAMES.ReadPay();
					}
					// Demo is set again on every pass and cleared only by LicStat 0 or 1 or by an
					// online license. ReadDemo runs only when the device key did not match.
					GAMES.Demo = true;
					if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
						GAMES.LicStat = 0;
					}
					if (GAMES.LicStat != 0) {
						GAMES.ReadDemo();
					}
					if (GAMES.LicStat == 0) {
						GAMES.Demo = false;
					}
					if (GAMES.LicStat == 1) {
						GAMES.Demo = false;
					}
					if (GAMES.LicOnLine) {
						GAMES.Demo = false;
					}

					// This banner and the warning below are exclusive. LicStat >= 2 while online
					// still shows "License: Online", and the warning needs LicStat >= 2 offline.
					if ((GAMES.LicStat <= 1) | GAMES.LicOnLine) {
						S0 = "";
						if (GAMES.AcOpen == 2) {
							GAMES.AcOpen = 3;
							CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
						}
						if ((GAMES.LicStat == 0) & GAMES.LicOnLine) {
							S0 = "License: Online+Full";
						}
						if ((GAMES.LicStat == 1) & GAMES.LicOnLine) {
							S0 = "License: Online+FreeWare";
						}
						if ((GAMES.LicStat >= 2) & GAMES.LicOnLine) {
							S0 = "License: Online";
						}
						if ((GAMES.LicStat == 0) & !GAMES.LicOnLine) {
							S0 = "License: Full";
						}
						if ((GAMES.LicStat == 1) & !GAMES.LicOnLine) {
							S0 = "License: FreeWare";
						}
						p.setColor(Color.RED);
						p.setTextSize(W*25/900);
						p.getTextBounds(S0, 0, S0.length(), br);
						canvas.drawText(S0, W / 2 - br.width() / 2, H*9/100 + br.height() / 2, p);
					}
					if (((GAMES.LicStat >= 2)) & !GAMES.LicOnLine) {
						Zv_Sound(S_DemoLi);
						S0 = "";
						if (GAMES.LicStat == 2) {
							S0 = "I can not license the game! No Internet? Click me!";
						}
						if (GAMES.LicStat == 3) {
							S0 = "The game is no longer freeware! Click me!";
						}
						p.setColor(Color.argb(255, 255, 100, 100));
						canvas.drawRect(10, H*1/20, W-10, H*3/20, p);
						p.setColor(Color.WHITE);
						p.setTextSize(W*25/900);
						p.getTextBounds(S0, 0, S0.length(), br);
						canvas.drawText(S0, W / 2 - br.width() / 2, H*9/100 + br.height() / 2, p);
					}
				} else {

					// First is cleared only here. While Mode stays -1, every redraw repeats the
					// First-guarded setup in the branch above.
					if (First) {
						LoadBitmaps();
						First = false;
						FirstInMenu = true;
						Mode = 6;
					}

					// On a mismatch the entered key is cleared. The success sound plays only when
					// the status actually changes to full.
					if (Mode == 12) {    //Device key check
						if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
							if (GAMES.LicStat != 0) {
								Zv_Sound(S_FiGood);
							}
							GAMES.LicStat = 0;
							GAMES.Demo = false;
						} else {
							GAMES.DiDKey = "";
							if (((GAMES.LicStat >= 2)) & !GAMES.LicOnLine) {
								Zv_Sound(S_DemoLi);
							}
						}
						SaveChampions();
						Mode = 6;
					}

					if ((Mode >= 22) & (Mode <= 26)) {  //Данные учетки
						BMDraw = DrawAccount(BMDraw, Mode);
						canvas.drawBitmap(BMDraw, 0, 0, null);
					}

					// A 10 ms sleep followed by invalidate keeps the menu redrawing continuously.
					if (Mode == 6) {  //Главная
						BMDraw = DrawMenu(BMDraw);
						canvas.drawBitmap(BMDraw, 0, 0, null);

						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
						}
						invalidate();
						if (FirstInMenu) {
							FirstInMenu = false;
						}

					}

					if (Mode == 7) {
						BMDraw = DrawReadWT(BMDraw, GAMES.WTState);
						canvas.drawBitmap(BMDraw, 0, 0, null);
						// State 1 moves to 2 and triggers one more frame, so the drawer sees state
						// 2 next time.
						if (GAMES.WTState == 1) {
							GAMES.WTState = 2;
							invalidate();
						}
					}
					if (Mode == 8) { //Advert
						BMDraw = DrawAdvR(BMDraw);
						canvas.drawBitmap(BMDraw, 0, 0, null);
					}
					if (Mode == 9) { //Stat
						BMDraw = DrawStat(BMDraw, GAMES.WTState);
						canvas.drawBitmap(BMDraw, 0, 0, null);
						if (GAMES.WTState == 1) {
							GAMES.WTState = 2;
							invalidate();
						}
					}

					// Mode becomes 1 here, and the game check further down draws in this same
					// frame. That check must stay after this block.
					if (Mode == 5) {  //From Profile
						Mode = 1;
						if (NewName.equals("")) {
							NewName = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						}
						if (NPlayer == 1) {
							Players[1][1] = NewName;
						}
						if (NPlayer == 2) {
							Players[2][1] = NewName;
						}
						if (NPlayer == 3) {
							Players[3][1] = NewName;
						}
						// Country, city and sex are written for any NPlayer, while the name is
						// only written for rows 1..3.
						Players[NPlayer][4] = NewCountry;
						Players[NPlayer][5] = NewCity;
						Players[NPlayer][6] = NewSex;
					}

					if ((Mode == 1) & (MyStop == 0)) {  //GAME
						BMDraw = DrawGame(BMDraw);
						canvas.drawBitmap(BMDraw, 0, 0, null);
					}

					// With MyStop 1 or 2 the last game bitmap is shown again without redrawing.
					// Play resumes once XX is 1 or Move is set.
					if ((Mode == 1) & (MyStop == 1)) {
						canvas.drawBitmap(BMDraw, 0, 0, null);
					}
					if ((Mode == 1) & (MyStop == 2)) {
						canvas.drawBitmap(BMDraw, 0, 0, null);
					}

					if ((Mode == 1) & (MyStop >= 1)) {
						if (XX == 1 | Move) {
							MyStop = 0;
							invalidate();
						}
					}

					if (Mode == 0) {  //Error
						BMDraw = DrawError(BMDraw);
						canvas.drawBitmap(BMDraw, 0, 0, null);
					}

				}
			}
		}
	}


}
