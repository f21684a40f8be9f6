package ru.solberen.briscola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	public class GraphicsView extends View {
		Bitmap BMSvitok;
		Bitmap BMStat;
		Bitmap BMClock;
		Bitmap BMBG;
		int aWTSv;
		int cWTSv;
		int bWTSv;
		int dWTSv;
		int Hi, Wi;

		int aBtnLike, bBtnLike, cBtnLike, dBtnLike;
		boolean OWasLike;

		/**
		 * Draws onto BMIn in place and returns the result of the text helpers. State 1 adds the
		 * clock and State 2 the server stats; any other value draws only the background, scroll,
		 * icon and title.
		 */
		public Bitmap DrawStat(Bitmap BMIn, byte State) {
			// State 0=без лайков и времени, 1=часики, 2=лайки
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);
			Matrix matrix = new Matrix();
			// ** повернём его на 90 градусов
			matrix.postRotate(90);
			Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0,
					BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv,
					dWTSv), paint);
			Sv.recycle();
			c.drawBitmap(BMStat, null, new Rect(aWTSv + P(30),
					bWTSv + P(30), aWTSv + P(30)
							+ P(40), bWTSv + P(30) + P(40)),
					paint);
			Bitmap BM2 = MyWrite3D(BMIn,
					"WORLD STATS"
					, P(30), Color.RED, 0, Wi, P(110), (byte) 4);
			if (State == 1) {
				c.drawBitmap(BMClock, null, new Rect(Wi / 2
						- P(15), P(200), Wi / 2 + P(15),
						P(200) + P(30)), paint);
			}
			if (State == 2) {
				// Stats are requested on every redraw with State 2, and WTGood is read only after
				// this call.
				GAMES.ServerReadStat();
				if (GAMES.WTGood) {
					// Eight rows, P(22) apart, starting at bWTSv + P(112). Each label here has a
					// value below at the same offset, drawn in mode 6 with cWTSv - P(115) as the
					// right bound, so change both together.
					BM2 = MyWrite(BM2, GetStr("L_Stat1_", W_L),
							P(16), Color.RED, aWTSv + P(100),
							Wi, bWTSv + P(112), (byte) 5);
					BM2 = MyWrite(BM2, GetStr("L_Stat2_", W_L),
							P(16), Color.RED, aWTSv + P(100),
							Wi, bWTSv + P(134), (byte) 5);
					BM2 = MyWrite(BM2, GetStr("L_Stat3_", W_L),
							P(16), Color.argb(255, 0, 128, 0),
							aWTSv + P(100), Wi,
							bWTSv + P(156), (byte) 5);
					BM2 = MyWrite(BM2, GetStr("L_Stat4_", W_L),
							P(16), Color.argb(255, 0, 128, 0),
							aWTSv + P(100), Wi,
							bWTSv + P(178), (byte) 5);
					BM2 = MyWrite(BM2, GetStr("L_Stat5_", W_L),
							P(16), Color.BLUE, aWTSv + P(100),
							Wi, bWTSv + P(200), (byte) 5);
					BM2 = MyWrite(BM2, GetStr("L_Stat6_", W_L),
							P(16), Color.BLUE, aWTSv + P(100),
							Wi, bWTSv + P(222), (byte) 5);
					BM2 = MyWrite(BM2, GetStr("L_Stat7_", W_L),
							P(16), Color.BLUE, aWTSv + P(100),
							Wi, bWTSv + P(244), (byte) 5);
					BM2 = MyWrite(BM2, GetStr("L_Stat8_", W_L),
							P(16), Color.BLUE, aWTSv + P(100),
							Wi, bWTSv + P(266), (byte) 5);

					BM2 = MyWrite(BM2, GAMES.Stat1 + "", P(16),
							Color.RED, 0, cWTSv - P(115), bWTSv
									+ P(112), (byte) 6);
					BM2 = MyWrite(BM2, GAMES.Stat2 + "", P(16),
							Color.RED, 0, cWTSv - P(115), bWTSv
									+ P(134), (byte) 6);
					BM2 = MyWrite(BM2, GAMES.Stat3 + "", P(16),
							Color.argb(255, 0, 128, 0), 0, cWTSv
									- P(115), bWTSv + P(156),
							(byte) 6);
					BM2 = MyWrite(BM2, GAMES.Stat4, P(16),
							Color.argb(255, 0, 128, 0), 0, cWTSv
									- P(115), bWTSv + P(178),
							(byte) 6);
					BM2 = MyWrite(BM2, GAMES.Stat[1] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(200), (byte) 6);
					BM2 = MyWrite(BM2, GAMES.Stat[2] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(222), (byte) 6);
					BM2 = MyWrite(BM2, GAMES.Stat[3] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(244), (byte) 6);
					BM2 = MyWrite(BM2, GAMES.Stat[4] + "", P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(266), (byte) 6);

					// The last argument flips once OWasLike is set.
					BM2 = DrawButton(BM2, aBtnLike, bBtnLike, cBtnLike,
							dBtnLike,
							GetStr("L_Like_", W_L), "", "", "red", 0,  !OWasLike
							);
				} else {
					BM2 = MyWrite(BM2, NOCONNECT0, P(20), Color.RED, 0, Wi,
							bWTSv + P(170), (byte) 1);
				}
			}
			return BM2;
		}

		int xBtnEr, yBtnEr;

		public Bitmap DrawError(Bitmap BMIn) {
			// Raw pixels, not P(). The 190-wide button is centred, e.g. Wi = 480 gives xBtnEr =
			// 145.
			xBtnEr = (Wi - 190) / 2;
			yBtnEr = 120;
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);
			// getIdentifier returns 0 for a missing name, and getString then throws.
			Bitmap BM2 = MyWrite(
					BMIn,
					getString(getResources().getIdentifier("error1", "string",
							getPackageName())), 14, Color.YELLOW, 0, Wi,
					30, (byte) 1);
			BM2 = MyWrite(
					BM2,
					getString(getResources().getIdentifier("error2", "string",
							getPackageName())), 14, Color.YELLOW, 0, Wi,
					55, (byte) 1);
			BM2 = MyWrite(
					BM2,
					getString(getResources().getIdentifier("error3", "string",
							getPackageName())), 14, Color.YELLOW, 0, Wi,
					80, (byte) 1);
			BM2 = DrawButton(BM2, xBtnEr, yBtnEr, xBtnEr + 190, yBtnEr + 29,
					"Ok", "", "", "red", 0,  true);
			return BM2;
		}
	}

	String NOCONNECT0 = "No Connect";

	byte W_L = 0;
}
