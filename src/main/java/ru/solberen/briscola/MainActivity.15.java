package ru.solberen.briscola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	private int S_HodsDo;
	private int S_KoBadX;
	private int S_KoGutX;
	private int S_KoloNo;
	private int S_PlMore;
	private int S_TasoKo;
	byte W_L = 0;                               // индекс языка для строковых ресурсов

	public class GraphicsView extends View {
		// переменные для картинок
		Bitmap BMBG;                            // игровое поле

		boolean CanToMenu;
		String CardFly;
		String ChooseI;
		byte ChooseJ;
		byte ChooseK;
		byte FHod;
		int Hi;
		byte Hod;
		byte HodWas;
		String Koz;
		int LostVz;
		boolean Move;
		byte Num_Click;
		byte Num_h;
		byte Number_Hod;
		byte Och;
		/**
		 * Och_Bito is the next free slot in Bito, which takes the played cards one at a time.
		 */
		byte Och_Bito;
		byte Pula;
		boolean RedItog;
		int Res;
		boolean WasBulk;
		boolean WasBura;
		byte WhoAttack;
		byte XX;
		byte YY;
		int x_FlyCard;
		int x_FlyFrom;
		int x_FlyTo;
		int y_FlyCard;
		int y_FlyFrom;
		int y_FlyTo;
		byte N_G = 88;                          // код игры
		boolean TestOpenX = false;
		byte MaxKons = 50;                      // максимальное количество конов
		byte MaxNet = 2;                        // максимальное количество пул для сетевой игры
		/**
		 * M1 is passed to TabPlayers wherever a score cell should stay blank.
		 */
		int M1 = -1000000;                      // нет значения
		int[] Ka;
		int[] Kb;
		int[] Kc;
		int KnopL;
		int KnopH;
		int xBtn7;
		int yBtn7;
		int xBtn8;
		int yBtn8;
		int Xa;
		int Xb;
		int Xc;
		int Xd;
		int WCard;
		int HCard;
		String[][] Players;
		int[] Kon;
		int NPlayer;
		String[] Names;
		int[] Geld;
		int[] Mn;
		String[] d;
		byte[] e;
		byte[] q;
		String[][] cards_i;
		byte[][] cards_j;
		byte[][] cards_k;
		byte[] Kol_Cards;
		String[] Bito;
		String[] Karta_Hod;
		byte[] Dost_Hod;
		byte[] Dost_HodQ;
		byte GLog;
		byte Win;
		int[] xHod;
		int[] yHod;
		byte O_Speed;                           // скорость движения карт
		boolean O_Chan2;                        // обмен двойки козырей на открытый козырь

		/**
		 * TCards1 holds the result of Porydok. Its arrays have 5 entries so that slots 1..4 can be
		 * used 1-based.
		 */
		class TCards1 {
			public String[] CaI;
			public byte[] CaJ;
			public byte[] CaK;
			public byte KolC;
		}

		public Bitmap DrawGame(Bitmap BMIn)
		{
			Canvas c = new Canvas(BMIn);
			Paint M_paint = new Paint();
			M_paint.setAntiAlias(true);
			M_paint.setDither(true);
			M_paint.setFilterBitmap(true);

			c.drawBitmap(BMBG, 0, 0, null);

			TCards1 Cards1 = new TCards1();
			Cards1.CaI = new String[5];
			Cards1.CaJ = new byte[5];
			Cards1.CaK = new byte[5];

			String SS7 = MainActivity.this.getString(getResources()
					.getIdentifier("L_Begin_Kon_" + (int) MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SSX = MainActivity.this.getString(getResources()
					.getIdentifier("L_Chan2But8_" + (int) MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SS8 = MainActivity.this.getString(getResources()
					.getIdentifier("L_Exit_To_Menu_" + (int) MainActivity.this.W_L, "string",
					MainActivity.this.getPackageName()));
			String SS1;
			int[] LKoIm;
			byte i, j;

			if (XX == 0)
			{
				// обновить счёт конов
				if (YY == 1) {for (i = 1; i <= 2; i++) {Geld[i] = 0;} Pula = 1;}
				// YY chosen at the end of the previous hand decides what happens here. With 1 the
				// totals are reset and Pula restarts at 1. With 2, Pula grows and, unless in demo,
				// the saved hand count grows.
				if (YY == 2) {Pula++; if (!GAMES.AcGameOn) {if (!GAMES.Demo) {Kon[NPlayer]++;} Players[NPlayer][3] = String.valueOf(Kon[NPlayer]);}}

				Names[1] = "PC"; if (!GAMES.AcGameOn) {Names[2] = Players[NPlayer][1];} else {Names[2] = GAMES.AcUser.Nick;}

				b1();

				// Hands are 1-based with four slots. Slot 4 holds a freshly drawn card until
				// Porydok sorts the hand. "##" and 99 mark an empty slot.
				for (j = 1; j <= 2; j++) {for (i = 1; i <= 4; i++) {cards_i[j][i] = "##"; cards_j[j][i] = 99; cards_k[j][i] = 99;}}

				for (i = 1; i <= 36; i++) {Bito[i] = "##";}

				// по три карты каждому игроку
				for (i = 1; i <= 3; i++)
					{cards_i[1][i] = d[i]; cards_j[1][i] = this.e[i]; cards_k[1][i] = q[i];}
				for (i = 4; i <= 6; i++)
					{cards_i[2][i - 3] = d[i]; cards_j[2][i - 3] = this.e[i]; cards_k[2][i - 3] = q[i];}

				for (i = 1; i <= 2; i++) {Kol_Cards[i] = 3;}
				YY = 1;
				for (i = 1; i <= 2; i++) {Mn[i] = 0;}

				// масть козыря по последней карте колоды
				Koz = d[40].substring(1, 2);

				// Slots 1 to 6 of the deck were dealt, so drawing starts at 7. Och 41 or more
				// means the deck, including d[40], is used up.
				Och = 7; Och_Bito = 1;
				Num_h = 1; Move = false; Number_Hod = 1;

				Win = 0; WasBura = false;

				// кто ходит первым
				if (!GAMES.AcGameOn) {FHod = (byte) (Kon[NPlayer] % 2 + 1);}
				// In a network game the first player comes from KonL plus the number of the
				// current pula.
				if (GAMES.AcGameOn) {FHod = (byte) ((CARDS0.AcGame.KonL + Pula) % 2 + 1);}
				Hod = FHod; HodWas = Hod;

				RedItog = false; CanToMenu = false; XX = 0;
				WhoAttack = FHod; WasBulk = false;

				Nul_Sm_Kon();

				BMIn = Popup(BMIn);

				for (j = 1; j <= 2; j++)
				{Cards1 = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte) 0, (byte) 1, Koz);
				for (i = 1; i <= 4; i++) {cards_i[j][i] = Cards1.CaI[i]; cards_j[j][i] = Cards1.CaJ[i]; cards_k[j][i] = Cards1.CaK[i]; Kol_Cards[j] = Cards1.KolC;}
				BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);}

				Zv_Sound(S_TasoKo);

				try {Thread.sleep(200);} catch (InterruptedException e) {}
				for (i = 1; i <= 2; i++) {BMIn = SayPlayers(BMIn, Names[i], "y", i);}

				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS7, "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);

				BMIn = TablizaN1(BMIn);
				for (i = 1; i <= 2; i++)
					{BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], Mn[i], M1, M1);}
				BMIn = Go_koloda(BMIn, d[40], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				return BMIn;
			}

			// XX is the game phase and YY its sub-step. XX 1 is the computer's turn, 2 the
			// player's turn, 3 a played trick, 4 drawing from the deck and 5 the end of the hand.
			// YY 0 waits for a click, 1 starts the next card flight, 5 and 6 are the two-of-trumps
			// swap, and 10 waits for Ok after a trick.
			boolean BWCheckN = (XX == 2 | XX == 1) & !Move & YY == 0;

			if (Number_Hod == 1 & BWCheckN & Karta_Hod[1].equals("##"))
			{
				// колода закончилась
				if ((Och >= 41) & (!WasBulk))
					{Zv_Sound(S_KoloNo); WasBulk = true;}

				// The bura check runs only at the start of a trick. IsBura returns 11 or 12, and
				// subtracting 10 gives the index of the winning player.
				byte TBura = IsBura();
				if ((TBura == 12) | (TBura == 11))
				{
					SS1 = MainActivity.this.getString(getResources()
							.getIdentifier("L_BlackHand_" + (int) MainActivity.this.W_L, "string",
							MainActivity.this.getPackageName()));
					BMIn = SayPlayers(BMIn, SS1 + "!", "b", TBura - 10);
					Win = (byte) (TBura - 10);
					WasBura = true;
					XX = 5;
				}

				// On the computer's turn YY is set to 1 so that its move starts without a click.
				if (XX == 1) YY = 1;
			}

			boolean BWCheckY = (XX == 3) & (YY == 10);
			if (BWCheckY)
			{
				BMIn = Popup(BMIn);
				for (j = 1; j <= 2; j++) {BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);}

				if (WhoAttack == 1) {for (i = 1; i <= 2; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[i], yHod[i]);}}
				if (WhoAttack == 2) {for (i = 1; i <= 1; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[2], yHod[2]);}}
				if (WhoAttack == 2) {for (i = 2; i <= 2; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[1], yHod[1]);}}

				BMIn = SayPlayers(BMIn, Names[1], "y", 1);
				BMIn = SayPlayers(BMIn, Names[2], "y", 2);

				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0,
						true);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0,
						false);

				BMIn = TablizaN1(BMIn);
				if (GLog != 0) {BMIn = DrawErMan(BMIn);}
				for (i = 1; i <= 2; i++) {BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], Mn[i], M1, M1);}
				BMIn = Go_koloda(BMIn, d[40], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);

				// NMouse cycles from 1 to 30, and 0 means the cursor animation is off. Redrawing
				// continues only while a frame remains to show.
				if (!GAMES.Slow & (CARDS.NMouse != 0))
					{c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
					CARDS.NMouse++; if (CARDS.NMouse >= 31) {CARDS.NMouse = 0;}
					if (CARDS.NMouse != 0) {invalidate();}}
				return BMIn;
			}

			// ответный ход игрока
			BWCheckN = (XX == 2) & (YY == 0);
			if (BWCheckN)
			{
				BMIn = Popup(BMIn);
				for (j = 1; j <= 2; j++) {BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);}

				if (WhoAttack == 1) {for (i = 1; i <= 2; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[i], yHod[i]);}}
				if (WhoAttack == 2) {for (i = 1; i <= 1; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[2], yHod[2]);}}
				if (WhoAttack == 2) {for (i = 2; i <= 2; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[1], yHod[1]);}}

				BMIn = SayPlayers(BMIn, Names[1], "y", 1);
				BMIn = SayPlayers(BMIn, Names[2], "y", 2);

				boolean B = true;
				if (Karta_Hod[2].equals("##")) {B = false;}
				SS1 = SS8;
				boolean Bo2 = false;

				boolean Boo = (cards_i[2][1].equals("2" + Koz)) | (cards_i[2][2].equals("2" + Koz)) | (cards_i[2][3].equals("2" + Koz));
				// The swap needs Och <= 39, so at least one closed card stays before the open
				// trump at d[40]. At Och 40 the next draw would be the open trump itself.
				boolean CanChange = O_Chan2 & Boo & (Och <= 39);
				if ((WhoAttack == 2) & CanChange) {SS1 = SSX; Bo2 = true;}

				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, B);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS1, "", "", "red", 0, Bo2);

				BMIn = TablizaN1(BMIn);
				if (GLog != 0) {BMIn = DrawErMan(BMIn);}
				for (i = 1; i <= 2; i++)
					{BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], Mn[i], M1, M1);}
				BMIn = Go_koloda(BMIn, d[40], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				if (!GAMES.Slow & (CARDS.NMouse != 0))
					{c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
					CARDS.NMouse++; if (CARDS.NMouse >= 31) {CARDS.NMouse = 0;}
					if (CARDS.NMouse != 0) {invalidate();}}
				return BMIn;
			}

			// компьютер меняет двойку козырей на открытый козырь
			BWCheckN = (XX == 1) & (!Move) & (YY == 1);
			if ((WhoAttack == 1) & (Karta_Hod[1].equals("##")) & (BWCheckN))
			{boolean Boo = (cards_i[1][1].equals("2" + Koz)) | (cards_i[1][2].equals("2" + Koz)) | (cards_i[1][3].equals("2" + Koz));
			boolean CanChange = O_Chan2 & Boo;
			if ((Och <= 39) & CanChange) {YY = 5;}
			}

			// двойка козырей летит к колоде
			BWCheckN = (XX == 1) & (!Move) & (YY == 5);
			if (BWCheckN | (XX == 2) & (!Move) & (YY == 5))
			{
				j = 0;
				for (i = 1; i <= 3; i++) {if (cards_i[XX][i].equals("2" + Koz)) {j = i;}}
				ChooseI = cards_i[XX][j]; ChooseJ = cards_j[XX][j]; ChooseK = cards_k[XX][j];

				LKoIm = DrawCardsHelp(Ka[XX], Kc[XX], Kb[XX], Kol_Cards[XX]);

				CardFly = ChooseI;
				x_FlyCard = LKoIm[j];
				y_FlyCard = Kb[XX];

				x_FlyFrom = x_FlyCard;
				y_FlyFrom = y_FlyCard;

				x_FlyTo = Xa + P(12);
				y_FlyTo = Xb + P(85);

				cards_i[XX][j] = "##"; cards_j[XX][j] = 99; cards_k[XX][j] = 99;
				Cards1 = Porydok(cards_i[XX], cards_j[XX], cards_k[XX], (byte) 0, (byte) 1, Koz);
				for (i = 1; i <= 4; i++) {
				cards_i[XX][i] = Cards1.CaI[i]; cards_j[XX][i] = Cards1.CaJ[i]; cards_k[XX][i] = Cards1.CaK[i]; Kol_Cards[XX] = Cards1.KolC;}

				for (j = 1; j <= 2; j++) {BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);}
				Move = true;
				BMIn = SayPlayers(BMIn, Names[1], "y", 1);
				BMIn = SayPlayers(BMIn, Names[2], "y", 2);
				SS1 = "Ok";
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS1, "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);

				BMIn = TablizaN1(BMIn);

				for (i = 1; i <= 2; i++) {BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], Mn[i], M1, M1);}
			}

			// карта летит на стол
			boolean B = (XX == 1) & (!Move) & (YY == 1);
			if (B | (XX == 2) & (!Move) & (YY == 1))
			{
				byte N = 1;
				boolean PcMoves = (WhoAttack == 2) & Karta_Hod[2].equals("##") | (WhoAttack == 1) & Karta_Hod[1].equals("##");
				if ((XX == 1) & PcMoves)
				{byte N1 = Hod_Alls(cards_i[1], cards_j[1], cards_k[1], Koz, Karta_Hod[1], Dost_Hod[1], Dost_HodQ[1],
						Bito, Mn[1], Mn[2], Number_Hod, d[40], Och);
				// Hod_Alls returns 0 when it picks no card, and ChooseI then becomes "##".
				if (N1 != 0)
					{ChooseI = cards_i[1][N1]; ChooseJ = cards_j[1][N1]; ChooseK = cards_k[1][N1];}
				else
					{ChooseI = "##";}
				}

				if (XX == 2)
				{ChooseI = cards_i[2][Num_Click]; ChooseJ = cards_j[2][Num_Click]; ChooseK = cards_k[2][Num_Click];}

				// определяем положение карты в руке
				if (XX == 1) {N = Find_Card(cards_i[1], ChooseI);}
				if (XX == 2) {N = Num_Click;}

				LKoIm = DrawCardsHelp(Ka[XX], Kc[XX], Kb[XX], Kol_Cards[XX]);

				if (XX == 1) {CardFly = ChooseI;}
				if (XX == 2) {CardFly = cards_i[2][N];}

				x_FlyCard = LKoIm[N]; y_FlyCard = Kb[XX];
				x_FlyFrom = x_FlyCard; y_FlyFrom = y_FlyCard;

				x_FlyTo = xHod[XX]; y_FlyTo = yHod[XX];

				// убираем карту из руки
				cards_i[XX][N] = "##"; cards_j[XX][N] = 99; cards_k[XX][N] = 99;

				// Porydok is expected to close the "##" gap and report the new hand size in KolC.
				Cards1 = Porydok(cards_i[XX], cards_j[XX], cards_k[XX], (byte) 0, (byte) 1, Koz);
				for (i = 1; i <= 4; i++)
				{cards_i[XX][i] = Cards1.CaI[i]; cards_j[XX][i] = Cards1.CaJ[i]; cards_k[XX][i] = Cards1.CaK[i]; Kol_Cards[XX] = Cards1.KolC;}

				for (j = 1; j <= 2; j++) {BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);}
				Move = true;
				BMIn = SayPlayers(BMIn, Names[1], "y", 1);
				BMIn = SayPlayers(BMIn, Names[2], "y", 2);
				SS1 = "Ok";
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS1, "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);

				BMIn = TablizaN1(BMIn);

				for (i = 1; i <= 2; i++) {BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], Mn[i], M1, M1);}
			}

			// взятка уходит к взявшему
			BWCheckN = (XX == 3) & (!Move) & (YY == 1);
			if (BWCheckN)
			{
				// Only one card of the trick flies per pass because of the break. The next pass
				// picks up the second card, and the phase ends once both slots are "##".
				for (i = 1; i <= 2; i++)
					{if (!Karta_Hod[i].equals("##"))
					{CardFly = Karta_Hod[i];
					 if (HodWas == 1) {x_FlyCard = xHod[i]; y_FlyCard = yHod[i];}
					 if ((i == 1) & (HodWas == 2)) {x_FlyCard = xHod[2]; y_FlyCard = yHod[2];}
					 if ((i == 2) & (HodWas == 2)) {x_FlyCard = xHod[1]; y_FlyCard = yHod[1];}
					 x_FlyFrom = x_FlyCard; y_FlyFrom = y_FlyCard;
					 Karta_Hod[i] = "##"; Bito[Och_Bito] = CardFly; Och_Bito++;

					 // The computer's tricks fly off the top edge (y = -HCard) and the player's
					 // tricks fly off the bottom (y = Hi).
					 if (Hod == 1) {x_FlyTo = Ka[1] + (Kc[1] - Ka[1]) / 2 - WCard / 2; y_FlyTo = -HCard;}
					 if (Hod == 2) {x_FlyTo = Ka[2] + (Kc[2] - Ka[2]) / 2 - WCard / 2; y_FlyTo = Hi;}
					 break;
					}}

				Move = true;
			}

			// добор карты из колоды
			BWCheckN = (XX == 4) & (!Move) & (YY == 1);
			if (BWCheckN)
			{
				byte jk = 1;
				// The player holding fewer cards draws. On equal counts the trick winner (Hod)
				// draws first. This rule must match the one at the landing step below, or the card
				// would land in a different hand than it flew to.
				if (Kol_Cards[1] == Kol_Cards[2]) {jk = Hod;}
				if (Kol_Cards[1] > Kol_Cards[2]) {jk = 2;}
				if (Kol_Cards[1] < Kol_Cards[2]) {jk = 1;}

				ChooseI = d[Och];
				ChooseJ = this.e[Och];
				ChooseK = q[Och]; Och++;

				// "00" makes the card fly face down when it goes to the computer's hand.
				CardFly = ChooseI; if (jk == 1) {CardFly = "00";}
				x_FlyCard = Xa + P(12); y_FlyCard = Xb + P(85);

				x_FlyFrom = x_FlyCard; y_FlyFrom = y_FlyCard;

				if (jk == 1) {x_FlyTo = Ka[1] + (Kc[1] - Ka[1]) / 2 - WCard / 2; y_FlyTo = Kb[1];}
				if (jk == 2) {x_FlyTo = Ka[2] + (Kc[2] - Ka[2]) / 2 - WCard / 2; y_FlyTo = Kb[2];}

				Move = true;
			}

			if ((XX >= 1) & (XX <= 4) & Move)
			{
				BMIn = Popup(BMIn);
				for (j = 1; j <= 2; j++) {BMIn = DrawCards(BMIn, cards_i[j], j == 2, TestOpenX, j, Kol_Cards[j]);}

				BMIn = SayPlayers(BMIn, Names[1], "y", 1);
				BMIn = SayPlayers(BMIn, Names[2], "y", 2);

				if ((XX >= 1) & (XX <= 3))
				{
					// Karta_Hod[1] always holds the leading card and Karta_Hod[2] the reply. When
					// WhoAttack is 2 the screen positions are swapped so that each card appears on
					// its owner's side.
					if (WhoAttack == 1) {for (i = 1; i <= 2; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[i], yHod[i]);}}
					if (WhoAttack == 2) {for (i = 1; i <= 1; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[2], yHod[2]);}}
					if (WhoAttack == 2) {for (i = 2; i <= 2; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[1], yHod[1]);}}
				}

				SS1 = "Ok";
				BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS1, "", "", "red", 0, false);
				BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);

				BMIn = TablizaN1(BMIn);

				for (i = 1; i <= 2; i++)
					{BMIn = TabPlayers(BMIn, i, Hod == i, Geld[i], Mn[i], M1, M1);}

				BMIn = Go_koloda(BMIn, d[40], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				// отрисовываем перемещение
				for (i = 1; i <= (O_Speed - 1) * 10 + 1; i++)
				{
					if ((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom)) & (x_FlyTo >= x_FlyFrom)) {x_FlyCard++; y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
						}
					if ((Math.abs(x_FlyTo - x_FlyFrom) >= Math.abs(y_FlyTo - y_FlyFrom)) & (x_FlyTo < x_FlyFrom)) {x_FlyCard--; y_FlyCard = y_FlyFrom + (y_FlyTo - y_FlyFrom) * (x_FlyCard - x_FlyFrom) / (x_FlyTo - x_FlyFrom);
						}
					if ((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom)) & (y_FlyTo >= y_FlyFrom)) {y_FlyCard++; x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
						}
					if ((Math.abs(x_FlyTo - x_FlyFrom) < Math.abs(y_FlyTo - y_FlyFrom)) & (y_FlyTo < y_FlyFrom)) {y_FlyCard--; x_FlyCard = x_FlyFrom + (x_FlyTo - x_FlyFrom) * (y_FlyCard - y_FlyFrom) / (y_FlyTo - y_FlyFrom);
					}

					if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo)) {break;}
				}

				if (CardFly.equals("00")) {BMIn = CARDS.Card_B(BMIn, x_FlyCard, y_FlyCard);}
				else {BMIn = CARDS.Card_W(BMIn, CardFly, x_FlyCard, y_FlyCard);}
				if (!GAMES.Slow & (CARDS.NMouse != 0))
					{c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
					CARDS.NMouse++; if (CARDS.NMouse >= 31) {CARDS.NMouse = 0;}}

				// карта ещё в полёте
				if (!((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo)))
				{
					try {Thread.sleep(3);} catch (InterruptedException e) {}
					invalidate();
					return BMIn;
				}

				if ((x_FlyCard == x_FlyTo) & (y_FlyCard == y_FlyTo))
				{
					Move = false;
					// B is reused as a handled flag. Each branch below changes XX, so without B a
					// later branch would also run for the same landing.
					B = false;
					if ((XX == 1) & (WhoAttack == 1) & (!B) & (YY != 5) & (YY != 6))
					{
						Zv_Sound(S_HodsDo);
						Karta_Hod[1] = ChooseI; Dost_Hod[1] = ChooseJ; Dost_HodQ[1] = ChooseK;
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[1], xHod[1], yHod[1]);
						XX = 2;
						if (XX == 2) {Number_Hod = 2; YY = 0;}
						B = true;
					}

					if ((XX == 1) & (WhoAttack == 2) & (!B) & (YY != 5) & (YY != 6))
					{
						Zv_Sound(S_HodsDo);
						Karta_Hod[2] = ChooseI; Dost_Hod[2] = ChooseJ; Dost_HodQ[2] = ChooseK;
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[2], xHod[1], yHod[1]);
						XX = 3;

						if (XX == 3)
						{
							YY = 10;  // подтверждение хода
							BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, true);
							// The trick's value is the sum of both cards' Dost_HodQ, and it is
							// credited to the trick winner in Mn.
							LostVz = Dost_HodQ[1] + Dost_HodQ[2];
							Hod = Who_Take(WhoAttack, Koz, Karta_Hod[1], Karta_Hod[2], Dost_Hod[1], Dost_Hod[2]);
							Mn[Hod] = Mn[Hod] + LostVz;
							BMIn = TabPlayers(BMIn, Hod, true, Geld[Hod], Mn[Hod], M1, LostVz);
							if (Hod == 1) {i = 2;} else {i = 1;}
							BMIn = TabPlayers(BMIn, i, false, Geld[i], Mn[i], M1, M1);
						}
						B = true;
					}

					if ((XX == 2) & (WhoAttack == 2) & (!B) & (YY != 5) & (YY != 6))
					{
						Zv_Sound(S_HodsDo);
						Karta_Hod[1] = ChooseI; Dost_Hod[1] = ChooseJ; Dost_HodQ[1] = ChooseK;
						BMIn = CARDS.Card_W(BMIn, Karta_Hod[1], xHod[2], yHod[2]);
						XX = 1; YY = 1;

						Number_Hod = 2;
						B = true;
					}

					if ((XX == 2) & (WhoAttack == 1) & (!B) & (YY != 5) & (YY != 6))
					{
						Zv_Sound(S_HodsDo);
						Karta_Hod[2] = ChooseI; Dost_Hod[2] = ChooseJ; Dost_HodQ[2] = ChooseK;

						BMIn = CARDS.Card_W(BMIn, Karta_Hod[2], xHod[2], yHod[2]);
						XX = 3; YY = 0;

						if (XX == 3)
						{
							YY = 10;  // подтверждение хода
							BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, "Ok", "", "", "red", 0, true);
							LostVz = Dost_HodQ[1] + Dost_HodQ[2];
							Hod = Who_Take(WhoAttack, Koz, Karta_Hod[1], Karta_Hod[2], Dost_Hod[1], Dost_Hod[2]);

							Mn[Hod] = Mn[Hod] + LostVz;
							BMIn = TabPlayers(BMIn, Hod, true, Geld[Hod], Mn[Hod], M1, LostVz);
							if (Hod == 1) {i = 2;} else {i = 1;}
							BMIn = TabPlayers(BMIn, i, false, Geld[i], Mn[i], M1, M1);

							// This redraws the previous cursor frame, because the loop above has
							// already advanced NMouse.
							if (!GAMES.Slow & (CARDS.NMouse >= 2))
								{c.drawBitmap(CARDS.BMMouse[CARDS.NMouse - 1], CARDS.XMouse, CARDS.YMouse, null);}
						}
						B = true;
					}

					if ((XX == 3) & (B))
					{
						// все карты сыграны
						Win = 0;
						// A winner is decided only once both hands are empty. Win 3 means equal
						// points.
						boolean Boo = (Kol_Cards[1] == 0) & (Kol_Cards[2] == 0);
						if ((Mn[1] > Mn[2]) & (Boo)) {Win = 1;}
						if ((Mn[2] > Mn[1]) & (Boo)) {Win = 2;}
						if ((Mn[2] == Mn[1]) & (Boo)) {Win = 3;}
						if (Win != 0) {XX = 5; invalidate(); return BMIn;}
					}

					if ((!B) & (XX == 3))
					{
						if ((Karta_Hod[1].equals("##")) & (Karta_Hod[2].equals("##"))) {XX = 4;}
						else {YY = 1;}

						// When the deck is already empty, the draw phase is skipped and the trick
						// winner leads straight away.
						if ((XX == 4) & (Och >= 41))
							{XX = Hod; WhoAttack = Hod; Nul_Sm_Kon(); YY = 0; Number_Hod = 1; HodWas = Hod;}

						invalidate();
						return BMIn;
					}

					if ((!B) & (XX == 4))
					{
						// This repeats the choice of receiving hand made when the draw started.
						// Both places must stay identical.
						if (Kol_Cards[1] == Kol_Cards[2]) {j = Hod;}
						if (Kol_Cards[1] > Kol_Cards[2]) {j = 2;}
						if (Kol_Cards[1] < Kol_Cards[2]) {j = 1;}

						byte kN = (byte) (Kol_Cards[j] + 1);

						cards_i[j][kN] = ChooseI; cards_j[j][kN] = ChooseJ; cards_k[j][kN] = ChooseK;
						// The new card goes in right after the last occupied slot. This relies on
						// Porydok packing the cards into slots 1..KolC.
						Kol_Cards[j] = (byte) (Kol_Cards[j] + 1);

						Cards1 = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte) 0, (byte) 1, Koz);
						for (i = 1; i <= 4; i++)
						{cards_i[j][i] = Cards1.CaI[i]; cards_j[j][i] = Cards1.CaJ[i]; cards_k[j][i] = Cards1.CaK[i]; Kol_Cards[j] = Cards1.KolC;}

						Zv_Sound(S_HodsDo);
						Number_Hod = 1;
						// Drawing stops once both hands are back to 3 cards or the deck is
						// exhausted. After that the trick winner leads.
						if ((Och >= 41) | ((Kol_Cards[1] == 3) & (Kol_Cards[2] == 3)))
							{XX = Hod; WhoAttack = Hod; Nul_Sm_Kon(); YY = 0; HodWas = Hod;}

						invalidate();
						return BMIn;
					}

					BWCheckN = (!B) & (YY == 5) & (XX <= 2);
					if (BWCheckN)
					{
						Zv_Sound(S_HodsDo);

						// поменять местами двойку козырей и открытый козырь
						String CS = ChooseI; byte CJ = ChooseJ; byte CK = ChooseK;
						// The two of trumps takes the open trump's place as the last deck card
						// d[40]. The old open trump is what flies back to the hand.
						ChooseI = d[40]; ChooseJ = this.e[40]; ChooseK = q[40];
						d[40] = CS; this.e[40] = CJ; q[40] = CK;
						YY = 6;

						CardFly = ChooseI;
						x_FlyCard = Xa + P(12); y_FlyCard = Xb + P(85);

						x_FlyFrom = x_FlyCard; y_FlyFrom = y_FlyCard;

						if (XX == 1) {x_FlyTo = Ka[1] + (Kc[1] - Ka[1]) / 2 - WCard / 2; y_FlyTo = Kb[1];}
						if (XX == 2) {x_FlyTo = Ka[2] + (Kc[2] - Ka[2]) / 2 - WCard / 2; y_FlyTo = Kb[2];}
						B = true;
						Move = true;
					}

					BWCheckN = (!B) & (YY == 6) & (XX <= 2);
					if (BWCheckN)
					{
						Zv_Sound(S_HodsDo);

						// Slot 3 is free here because the two of trumps has already left the hand
						// and the hand was re-sorted.
						cards_i[XX][3] = ChooseI; cards_j[XX][3] = ChooseJ; cards_k[XX][3] = ChooseK;

						Kol_Cards[XX] = (byte) (Kol_Cards[XX] + 1);
						Cards1 = Porydok(cards_i[XX], cards_j[XX], cards_k[XX], (byte) 0, (byte) 1, Koz);
						for (i = 1; i <= 4; i++)
						{cards_i[XX][i] = Cards1.CaI[i]; cards_j[XX][i] = Cards1.CaJ[i]; cards_k[XX][i] = Cards1.CaK[i]; Kol_Cards[XX] = Cards1.KolC;}

						YY = 1; if (XX == 2) {YY = 0;}
					}

					try {Thread.sleep(3);} catch (InterruptedException e) {}
					invalidate();
					return BMIn;
				}
			}

			// кон доигран
			BWCheckN = (XX == 5);
			if (BWCheckN)
			{
				BMIn = Popup(BMIn);
				// At the end of a hand both hands are shown face up.
				for (j = 1; j <= 2; j++) {BMIn = DrawCards(BMIn, cards_i[j], true, TestOpenX, j, Kol_Cards[j]);}
				// A bura winner's name label is not redrawn, so the announcement stays visible.
				for (i = 1; i <= 2; i++) {if (!((Win == i) & (WasBura))) {BMIn = SayPlayers(BMIn, Names[i], "y", i);}}
				if (WhoAttack == 1) {for (i = 1; i <= 2; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[i], yHod[i]);}}
				if (WhoAttack == 2) {for (i = 1; i <= 1; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[2], yHod[2]);}}
				if (WhoAttack == 2) {for (i = 2; i <= 2; i++) {if (!Karta_Hod[i].equals("##")) BMIn = CARDS.Card_W(BMIn, Karta_Hod[i], xHod[1], yHod[1]);}}
				BMIn = TablizaN1(BMIn);
				if ((!WasBura) & (Win == 1)) {Zv_Sound(S_KoBadX);}
				if ((!WasBura) & (Win == 2)) {Zv_Sound(S_KoGutX);}
				if (WasBura) {Zv_Sound(S_PlMore);}

				if ((WasBura) & (Win == 1)) {Zv_Sound(S_KoBadX);}
				if ((WasBura) & (Win == 2)) {Zv_Sound(S_KoGutX);}

				// обновляем счёт
				if ((WasBura) & (Win == 1)) {Geld[1] = Geld[1] + 120;}
				if ((WasBura) & (Win == 2)) {Geld[2] = Geld[2] + 120;}

				if (!WasBura) {Geld[1] = Geld[1] + (Mn[1] - Mn[2]); Geld[2] = Geld[2] + (Mn[2] - Mn[1]);}

				// при буре взятку не показывать
				Res = Geld[2]; if (WasBura) {LostVz = M1;}

				if (Hod == 1)
					{BMIn = TabPlayers(BMIn, (byte) 1, true, Geld[1], Mn[1], M1, LostVz);
					BMIn = TabPlayers(BMIn, (byte) 2, false, Geld[2], Mn[2], M1, M1);}
				if (Hod == 2)
					{BMIn = TabPlayers(BMIn, (byte) 1, false, Geld[1], Mn[1], M1, M1);
					BMIn = TabPlayers(BMIn, (byte) 2, true, Geld[2], Mn[2], M1, LostVz);}

				SS1 = MainActivity.this.getString(getResources()
						.getIdentifier("L_Next_Kon_" + (int) MainActivity.this.W_L, "string",
						MainActivity.this.getPackageName()));
				if (!GAMES.AcGameOn)
				{
					// A series lasts MaxKons hands. When the count is a multiple of it, Next is
					// disabled and YY 2 is stored.
					if (Kon[NPlayer] % MaxKons != 0) {BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS1, "", "", "red", 0, true);
					YY = 1;}
					if (Kon[NPlayer] % MaxKons == 0) {BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS1, "", "", "red", 0, false);
					YY = 2;}
					BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, true);
				}
				if (GAMES.AcGameOn)
				{
					// In a network game, Exit is enabled only after MaxNet pulas have been played.
					if (Pula != MaxNet) {BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS1, "", "", "red", 0, true);
					YY = 1;}
					if (Pula == MaxNet) {BMIn = DrawButton(BMIn, xBtn7, yBtn7, xBtn7 + KnopL, yBtn7 + KnopH, SS1, "", "", "red", 0, false);
					YY = 2;}
					if (Pula != MaxNet) {BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, false);}
					if (Pula == MaxNet) {BMIn = DrawButton(BMIn, xBtn8, yBtn8, xBtn8 + KnopL, yBtn8 + KnopH, SS8, "", "", "red", 0, true);}
				}

				BMIn = Go_koloda(BMIn, d[40], "##", "##", Xa, Xb, Xc, Xd, Och, Koz, N_G);
				return BMIn;
			}
			return BMIn;
		}
	}
}
