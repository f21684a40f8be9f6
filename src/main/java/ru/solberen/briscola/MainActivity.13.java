package ru.solberen.briscola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	// номер языка: суффикс имён строковых ресурсов
	byte W_L = 0;

	public class GraphicsView extends View {

		Bitmap BMAdv1;
		Bitmap BMAdv2;
		Bitmap BMAdv3;
		Bitmap BMAdv4;
		Bitmap BMBG;
		Bitmap BMHandR;
		Bitmap BMHandU;
		Bitmap BMKoloda1;
		Bitmap BMKoloda2;
		Bitmap BMRamka;
		Bitmap BMTablo;

		int Hi;
		String Koz;
		byte Pula;
		int Wi;
		private Paint paint;

		// код игры
		byte N_G = 88;

		// максимальное количество конов
		byte MaxKons = 50;

		// признак того, что число выводить не надо
		int M1 = -1000000;

		// координаты кнопки выхода
		int aBtnExit = 325;
		int bBtnExit = 400;
		int cBtnExit = 475;
		int dBtnExit = 429;

		// координаты табло игроков
		int[] Ta;
		int[] Tb;
		int[] Tc;

		// координаты рамки
		int Za;
		int Zb;
		int Zc;
		int Zd;

		int aAdv1Pic;
		int bAdv1Pic;
		int cAdv1Pic;
		int dAdv1Pic;
		int aAdv2Pic;
		int bAdv2Pic;
		int cAdv2Pic;
		int dAdv2Pic;
		int aAdv3Pic;
		int bAdv3Pic;
		int cAdv3Pic;
		int dAdv3Pic;
		int aAdv4Pic;
		int bAdv4Pic;
		int cAdv4Pic;
		int dAdv4Pic;

		int aAdv1But;
		int bAdv1But;
		int cAdv1But;
		int dAdv1But;
		int aAdv2But;
		int bAdv2But;
		int cAdv2But;
		int dAdv2But;
		int aAdv3But;
		int bAdv3But;
		int cAdv3But;
		int dAdv3But;
		int aAdv4But;
		int bAdv4But;
		int cAdv4But;
		int dAdv4But;

		// масштаб
		float KK;
		int[] Kon;
		int NPlayer;
		String[][] cards_i;
		boolean O_BlackHand;

		/** рисует экран с четырьмя картинками, кнопками под ними и кнопкой "Ok"
		 *
		 * @param BMIn
		 * @return
		 */
		public Bitmap DrawAdvR(Bitmap BMIn) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);

			// заголовок
			Bitmap result = MyWrite3D(BMIn,
					MainActivity.this.getString(getResources().getIdentifier("L_AdvR_" + (int) MainActivity.this.W_L,
							"string", MainActivity.this.getPackageName())), (int) (30.0F * KK), Color.YELLOW, 0, Wi,
					P(20), (byte) 1);

			// The pictures go onto BMIn through c, while the text and buttons go onto the bitmap
			// chained through result.
			c.drawBitmap(BMAdv1, null, new Rect(aAdv1Pic, bAdv1Pic, cAdv1Pic, dAdv1Pic), paint);
			result = DrawButton(result, aAdv1But, bAdv1But, cAdv1But, dAdv1But,
					MainActivity.this.getString(getResources().getIdentifier("L_Adv1_" + (int) MainActivity.this.W_L,
							"string", MainActivity.this.getPackageName())), "", "", "red", 0, true);

			c.drawBitmap(BMAdv2, null, new Rect(aAdv2Pic, bAdv2Pic, cAdv2Pic, dAdv2Pic), paint);
			result = DrawButton(result, aAdv2But, bAdv2But, cAdv2But, dAdv2But,
					MainActivity.this.getString(getResources().getIdentifier("L_Adv2_" + (int) MainActivity.this.W_L,
							"string", MainActivity.this.getPackageName())), "", "", "red", 0, true);

			c.drawBitmap(BMAdv3, null, new Rect(aAdv3Pic, bAdv3Pic, cAdv3Pic, dAdv3Pic), paint);
			result = DrawButton(result, aAdv3But, bAdv3But, cAdv3But, dAdv3But,
					MainActivity.this.getString(getResources().getIdentifier("L_Adv3_" + (int) MainActivity.this.W_L,
							"string", MainActivity.this.getPackageName())), "", "", "red", 0, true);

			c.drawBitmap(BMAdv4, null, new Rect(aAdv4Pic, bAdv4Pic, cAdv4Pic, dAdv4Pic), paint);
			result = DrawButton(result, aAdv4But, bAdv4But, cAdv4But, dAdv4But,
					MainActivity.this.getString(getResources().getIdentifier("L_Adv4_" + (int) MainActivity.this.W_L,
							"string", MainActivity.this.getPackageName())), "", "", "red", 0, true);

			return DrawButton(result, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
		}

		/** рисует рамку со счётчиком конов
		 *
		 * @param BMIn
		 * @return
		 */
		public Bitmap TablizaN1(Bitmap BMIn) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMRamka, null, new Rect(Za, Zb, Zc, Zd), paint);
			// During AcGame the count is KonL + Pula instead of Kon[NPlayer]. The text reads
			// "label: S/MaxKons", e.g. ": 12/50".
			String S = String.valueOf(Kon[NPlayer]);
			if (GAMES.AcGameOn) {
				S = String.valueOf(CARDS0.AcGame.KonL + Pula);
			}
			// getIdentifier returns 0 for a missing "L_KonM_" + W_L resource, and getString(0)
			// then throws Resources.NotFoundException. This applies to every localized label here.
			S = MainActivity.this.getString(getResources().getIdentifier("L_KonM_" + (int) MainActivity.this.W_L,
					"string", MainActivity.this.getPackageName())) + ": " + S + "/" + MaxKons;
			return MyWrite(BMIn, S, (int) (16.0F * KK), Color.RED, Za, Zc, Zb + P(35), (byte) 4);
		}

		/** рисует табло игрока wh: руку и числа (значение M1 - не выводить)
		 *
		 * @param BMIn
		 * @param wh
		 * @param Ruka
		 * @param Verh1
		 * @param Niz1
		 * @param Niz2
		 * @param Niz3
		 * @return
		 */
		public Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka, int Verh1, int Niz1, int Niz2, int Niz3) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// Ta, Tb and Tc are indexed by wh, which runs 1..4, so they need at least five slots.
			c.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);
			Color.argb(255, 0, 0, 128);
			// Players 1 and 2 get an upright 20x30 hand. Players 3 and 4 get a 30x20 one. All
			// sizes scale by KK.
			if (wh == 1 & Ruka) {
				c.drawBitmap(BMHandU, null,
						new Rect(Ta[wh] + (int) (67.0F * KK), Tb[wh] + (int) (50.0F * KK),
								Ta[wh] + (int) (67.0F * KK) + (int) (20.0F * KK),
								Tb[wh] + (int) (50.0F * KK) + (int) (30.0F * KK)), paint);
			}
			if (wh == 2 & Ruka) {
				c.drawBitmap(BMHandU, null,
						new Rect(Ta[wh] + (int) (67.0F * KK), Tb[wh] + (int) (50.0F * KK),
								Ta[wh] + (int) (67.0F * KK) + (int) (20.0F * KK),
								Tb[wh] + (int) (50.0F * KK) + (int) (30.0F * KK)), paint);
			}
			if (wh == 3 & Ruka) {
				c.drawBitmap(BMHandR, null,
						new Rect(Ta[wh] + (int) (62.0F * KK), Tb[wh] + (int) (55.0F * KK),
								Ta[wh] + (int) (62.0F * KK) + (int) (30.0F * KK),
								Tb[wh] + (int) (55.0F * KK) + (int) (20.0F * KK)), paint);
			}
			if (wh == 4 & Ruka) {
				c.drawBitmap(BMHandR, null,
						new Rect(Ta[wh] + (int) (62.0F * KK), Tb[wh] + (int) (55.0F * KK),
								Ta[wh] + (int) (62.0F * KK) + (int) (30.0F * KK),
								Tb[wh] + (int) (55.0F * KK) + (int) (20.0F * KK)), paint);
			}
			// M1 is the "don't draw" marker, so a real value of -1000000 can never be shown.
			if (Verh1 != M1) {
				String T;
				// Only positive values get an explicit "+", so zero prints as "0".
				if (Verh1 > 0) {
					T = "+" + Verh1;
				} else {
					T = String.valueOf(Verh1);
				}
				BMIn = MyWrite(BMIn, T, (int) (20.0F * KK), Color.argb(255, 255, 0, 0), Ta[wh], Tc[wh],
						Tb[wh] + (int) (22.0F * KK), (byte) 1);
			}
			if (Niz1 != M1) {
				BMIn = MyWrite(BMIn, String.valueOf(Niz1), (int) (18.0F * KK), Color.argb(255, 0, 0, 255),
						Ta[wh] + (int) (10.0F * KK), Ta[wh] + (int) (55.0F * KK), Tb[wh] + (int) (58.0F * KK), (byte) 1);
			}
			if (Niz2 != M1) {
				BMIn = MyWrite(BMIn, String.valueOf(Niz2), (int) (18.0F * KK), Color.argb(255, 255, 0, 255), Ta[wh],
						Tc[wh], Tb[wh] + (int) (58.0F * KK), (byte) 1);
			}
			int Col = Color.argb(255, 0, 128, 0);
			return Niz3 != M1
					? MyWrite(BMIn, String.valueOf(Niz3), (int) (18.0F * KK), Col, Ta[wh] + (int) (105.0F * KK),
							Ta[wh] + (int) (140.0F * KK), Tb[wh] + (int) (58.0F * KK), (byte) 1)
					: BMIn;
		}

		/** рисует колоду: рубашки по числу оставшихся карт или знак козыря, когда колода пуста
		 *
		 * @param BMIn
		 * @param Op
		 * @param Op2Kh
		 * @param Op3Kh
		 * @param LoXa
		 * @param LoXb
		 * @param LoXc
		 * @param LoXd
		 * @param LoOch
		 * @param LoKoz
		 * @param LN_G
		 * @return
		 */
		public Bitmap Go_koloda(Bitmap BMIn // холст
				, String Op
				, String Op2Kh
				, String Op3Kh
				, int LoXa // координаты
				, int LoXb, int LoXc, int LoXd, byte LoOch
				, String LoKoz, byte LN_G) {

			// LoOch 100 skips all drawing and returns BMIn unchanged.
			int jko = 45;
			int[] Niz = new int[7];
			int[] Ver = new int[7];
			byte kk = 0;

			if (LoOch != 100) {
				// Niz/Ver are the kk bands for the stacked backs: 2..6 draws one back and 27..34
				// draws six. They are filled only for game 88; for other games every band is 0..0.
				if (LN_G == 88) {
					Niz[1] = 2;
					Ver[1] = 6;
					Niz[2] = 7;
					Ver[2] = 11;
					Niz[3] = 12;
					Ver[3] = 16;
					Niz[4] = 17;
					Ver[4] = 21;
					Niz[5] = 22;
					Ver[5] = 26;
					Niz[6] = 27;
					Ver[6] = 34;
				}

				Canvas canvas = new Canvas(BMIn);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);

				// kk - число карт, оставшихся в колоде
				if ((LN_G == 36 |
						LN_G == 4 |
						LN_G == 10 |
						LN_G == 15 |
						LN_G == 16 |
						LN_G == 30 |
						LN_G == 33 |
						LN_G == 34)) {
						// kk = deck size - LoOch + 1. For game 88 with LoOch 21: 40 - 21 + 1 = 20,
						// which falls in band 4 and draws four backs. A game code not listed here
						// leaves kk at 0, so the trump sign is drawn.
						kk = (byte) (36 - LoOch + 1); 
				}

				if (LN_G == 8) {
					kk = (byte) (24 - LoOch + 1);
				}

				if (LN_G == 37 |
					LN_G == 32 ) {
					kk = (byte) (32 - LoOch + 1);
				}

				if (LN_G == 38) {
					kk = (byte) (64 - LoOch + 1);
				}

				if (LN_G == 39) {  
					kk = (byte) (48 - LoOch + 1);
				}

				if (LN_G == 88) { 
					kk = (byte) (40 - LoOch + 1);
				}

				// In game 36, Op "##" counts one card fewer.
				if ((LN_G == 36 & Op.equals("##"))) {
					kk = (byte) (kk - 1);
				}

				if (kk >= 1) { 
					canvas.drawBitmap(BMKoloda1, null, new Rect(P(20) + LoXa, P(1) + LoXb,
							(int) (P(20) + LoXa + P(58)), (int) (P(1) + LoXb + P(25))), paint);

					// This tests the view's N_G field, not the LN_G argument.
					if ((N_G != 4)
							& (N_G != 32 
							& (N_G != 36
							& (N_G != 37
							& (N_G != 38
							& (N_G != 39)))))
					) {
						BMIn = CARDS.Card_W(BMIn, Op, P(12) + LoXa,
								P(84) + LoXb);
					}

				}

				// The bands are checked from six backs down to one. Each block restarts at P(jko),
				// so at most one block draws for game 88.
				if ((kk >= Niz[6]) & (kk <= Ver[6])) {
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(jko) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(42) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(39) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(36) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(33) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(30) + LoXb));
				}
				if ((kk >= Niz[5]) & (kk <= Ver[5])) {
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(jko) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(42) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(39) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(36) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(33) + LoXb));
					
				}

				if ((kk >= Niz[4]) & (kk <= Ver[4])) {
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(jko) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(42) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(39) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(36) + LoXb));
				}

				if ((kk >= Niz[3]) & (kk <= Ver[3])) {
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(jko) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(42) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(39) + LoXb));
				}
				if ((kk >= Niz[2]) & (kk <= Ver[2])) {
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(jko) + LoXb));
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(42) + LoXb));
				}
				if ((kk >= Niz[1]) & (kk <= Ver[1])) {
					BMIn = CARDS.Card_BR(BMIn, LoXa, (int) (P(jko) + LoXb));
				}

				if (kk <= 0) {

					// колода пуста: показываем масть козыря
					canvas.drawBitmap(BMKoloda2, null, new Rect(P(20) + LoXa, P(54) + LoXb, P(20) + LoXa
							+ P(60), P(54) + LoXb + P(60)), paint);

					// Only these four suit codes draw a sign. Any other LoKoz leaves just
					// BMKoloda2.
					if (LoKoz.equals("\u0447")) {
						canvas.drawBitmap(CARDS.BMCards_Ch00, null, new Rect(P(38) + LoXa, P(72) + LoXb, P(38) + LoXa
								+ P(24), P(72) + LoXb + P(24)), paint);

					}

					if (LoKoz.equals("\u0431")) {
						canvas.drawBitmap(CARDS.BMCards_Bu00, null, new Rect(P(38) + LoXa, P(72) + LoXb, P(38) + LoXa
								+ P(24), P(72) + LoXb + P(24)), paint);
					}

					if (LoKoz.equals("\u043a")) {
						canvas.drawBitmap(CARDS.BMCards_Kr00, null, new Rect(P(38) + LoXa, P(72) + LoXb, P(38) + LoXa
								+ P(24), P(72) + LoXb + P(24)), paint);
					}

					if (LoKoz.equals("\u043f")) {
						canvas.drawBitmap(CARDS.BMCards_Pi00, null, new Rect(P(38) + LoXa, P(72) + LoXb, P(38) + LoXa
								+ P(24), P(72) + LoXb + P(24)), paint);
					}

				} else {
					// пишем число карт в колоде
					paint.setAntiAlias(true);
					paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					paint.setTextSize(12.0F * KK);
					paint.setColor(Color.BLUE);

					Rect textBounds = new Rect(0, 0, 0, 0);
					String S = kk + "";
					paint.getTextBounds(S, 0, S.length(), textBounds);

					// Centres the count in the same rectangle as BMKoloda1. The baseline is top +
					// (height - text height)/2 + text height.
					canvas.drawText(S, P(20) + LoXa + (P(58) - textBounds.width()) / 2, P(1) + LoXb
							+ (P(25) - textBounds.height()) / 2 + textBounds.height(), paint);

				}

			}

			return (BMIn);
		}

		
		/**
		 * определяет, кто забирает взятку (1 или 2)
		 *
		 * @return
		 */
		public byte Who_Take(byte LWho_Attack, String LKoz, String Cardx, String Cardy, byte Doy, byte LDooo) {
			
			// Strong names the winning card: 1 for Cardx, 2 for Cardy. If both cards share a suit
			// and Doy equals LDooo, Strong stays 0 and Result stays 1, whoever attacked. The suit
			// is the second character, so both card strings need at least two characters.
			byte Result, Strong;

			Strong = 0;
			Result = 1;

			// одна масть - сильнее старшая карта
			if ((Doy > LDooo) & (Cardx.substring(1,2).equals(Cardy.substring(1,2)))) {
				Strong = 1;
			}
			if ((Doy < LDooo) & (Cardx.substring(1,2).equals(Cardy.substring(1,2)))) {
				Strong = 2;
			}

			// разные масти - сильнее козырь, иначе первая карта
			if (!Cardx.substring(1, 2).equals(Cardy.substring(1, 2)) & Cardx.substring(1, 2).equals(LKoz)) {
				// The four suit tests must run in this order. When the suits differ, the last one
				// sets 1 whenever Cardy is not trump, and the one before sets 2 only when Cardy is
				// trump, so they never overwrite each other wrongly.
				Strong = 1;
			}
			if (!Cardx.substring(1, 2).equals(Cardy.substring(1, 2)) & Cardy.substring(1, 2).equals(LKoz)) {
				Strong = 2;
			}
			if (!Cardx.substring(1, 2).equals(Cardy.substring(1, 2)) & !Cardy.substring(1, 2).equals(LKoz)) {
				Strong = 1;
			}

			// Turns the winning card into a player. Strong 1 gives LWho_Attack and Strong 2 gives
			// the other player. For example, attacker 2 with Cardy stronger gives 1. Attacker
			// values other than 1 and 2 leave Result at 1.
			if (Strong == 1 & LWho_Attack == 1) {
				Result = 1;
			}

			if (Strong == 2 & LWho_Attack == 1) {
				Result = 2;
			}
			if (Strong == 1 & LWho_Attack == 2) {
				Result = 2;
			}

			if (LWho_Attack == 2 & Strong == 2) {
				Result = 1;
			}

			return Result;

		} // Who_Take

		/**
		 * Reads LBito[1..40], so the array needs at least 41 slots; slot 0 is ignored. The card
		 * also counts as out when LOch <= 36 and it equals Vs.
		 */
		public boolean InBito(String lCard, String[] LBito, String Vs, byte LOch) {
			// вышла ли карта
			int i;
			boolean Result;
			Result = false;
			for (i = 1; i <= 40; i++) {
				if (LBito[i].equals(lCard)) {
					Result = true;
				}
			} // next
			if ((LOch <= 36) & lCard.equals(Vs)) {
				Result = true;
			}
			return Result;
		} // InBito

		/**
		 * Returns 11 for hand 1 and 12 for hand 2, or 0. If both hands match, 12 wins. Slots 1..3
		 * must hold the cards in exactly this order.
		 */
		public byte IsBura() {
			// проверка руки на три козырные карты К, 3, Т

			byte Result = 0;
			if (!O_BlackHand) {
				return Result;
			}

			if (cards_i[1][1].equals("\u041a" + Koz) & cards_i[1][2].equals("3" + Koz) & cards_i[1][3].equals("\u0422" + Koz)) {
				Result = 11;
			}

			if (cards_i[2][1].equals("\u041a" + Koz) & cards_i[2][2].equals("3" + Koz) & cards_i[2][3].equals("\u0422" + Koz)) {
				Result = 12;
			}

			return Result;

		} // IsBura


		/** возвращает номер карты в руке (1..4) или 0, если её нет
		 * @param CardsI
		 * @param Card
		 * @return
		 */
		public byte Find_Card(String[] CardsI, String Card) {
			byte Result = 0;
			// Slot 0 is ignored and CardsI needs at least five slots. If the card appears twice,
			// the last slot wins.
			for (byte i = 1; i <= 4; i++) {
				if (CardsI[i].equals(Card)) {
					Result = i;
				}
			} // next
			return Result;
		} // Find_Card

	} // GraphicsView

}
