package ru.solberen.briscola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class MainActivity extends Activity {

	/**
	 * Appended as a decimal number to string resource names in DrawErMan, so 0 selects "L_Err1_0"
	 * and "L_Err2_0".
	 */
	byte W_L = 0;

	/**
	 * Card slots are counted from 1 and index 0 of each array is never read, so arrays need one
	 * element more than the highest slot.
	 */
	public class GraphicsView extends View {

		float KK; // коэффициент масштабирования разрешения, влияет на вывод
					// наглядной информации

		// левые и правые границы областей вывода

		int[] Ka;

		int[] Kc;

		// вертикальные позиции областей вывода

		int[] Kb;

		// состояние игры: 2 и 5 - вывод сообщения об ошибке

		byte GLog;

		// вариант оформления фона, от него зависит цвет надписей

		byte O_BG;

		/**
		 * Slots 1..4 are used, and Nul_Sm_Kon sets them to 0.
		 */
		byte[] Dost_Hod, Dost_HodQ;

		/**
		 * "##" marks an empty slot, as CoHodInt2 also assumes.
		 */
		String[] Karta_Hod;

		/**
		 * Returns a slot 1..3, or 1 if nothing matches. It searches non-LKoz cards with values
		 * 1..8, then LKoz cards with values 1..10, then non-LKoz cards with values 9..10, lowest
		 * value first. Each value is tried on every slot before the next value, so ties go to the
		 * lower slot.
		 */
		public byte CoHodInt1(String[] CardsI, byte[] CardsJ,
				String LKoz, String[] LBito, String Vs, byte LOch, int Sco) {
			byte Result = 1;
			byte i = 1;
			while (i <= 8) {
				byte res1 = 1;
				while (res1 <= 3) {
					// "&" evaluates both sides, so every CardsI entry in slots 1..3 needs at least
					// two characters, "##" included.
					if (CardsJ[res1] == i & !CardsI[res1].substring(1, 2)
							.equals(LKoz)) {
						return res1;
					}
					res1 = (byte) (res1 + 1);
				}
				i = (byte) (i + 1);
			}
			i = 1;
			while (i <= 10) {
				byte res2 = 1;
				while (res2 <= 3) {
					if (CardsJ[res2] == i
							& CardsI[res2].substring(1, 2).equals(LKoz)) {
						return res2;
					}
					res2 = (byte) (res2 + 1);
				}
				i = (byte) (i + 1);
			}
			i = 9;
			while (i <= 10) {
				byte res1 = 1;
				while (res1 <= 3) {
					if (CardsJ[res1] == i
							& !CardsI[res1].substring(1, 2).equals(LKoz)) {
						return res1;
					}
					res1 = (byte) (res1 + 1);
				}
				i = (byte) (i + 1);
			}
			return Result;
		}

		/**
		 * Adds slots 1..4 of both arrays, so 10,0,4,3 and 11,2,0,0 give 30. The sum is kept in a
		 * byte, so totals above 127 wrap to negative values.
		 */
		public byte Stoim(byte[] A1, byte[] A2) {

			byte j = 0, i = 1;

			while (i <= 4) {
				j = (byte) (j + A1[i]);
				i = (byte) (i + 1);
			}
			i = 1;
			while (i <= 4) {
				j = (byte) (j + A2[i]);
				i = (byte) (i + 1);
			}
			return (byte) j;
		}

		/**
		 * Picks the slot to play against the table card StolI/StolJ. Here KK is a local array that
		 * hides the float field KK.
		 */
		public byte CoHodInt2(String[] CardsI, byte[] CardsJ,
				byte[] CardsK, String LKoz, String StolI, byte StolJ,
				byte StolK) {
			byte[] KK = new byte[4];
			byte N, Kol = 0;
			byte N1 = 0;
			byte i, j, j1;
			boolean B1;
			i = 1;
			// Kol counts non-"##" slots, and the loops below read only slots 1..Kol, so filled
			// slots must come first.
			while (i <= 3) {
				KK[i] = 0;
				if (!CardsI[i].equals("##")) {
					Kol = (byte) (Kol + 1);
					KK[i] = Who_Take((byte) 2, LKoz, StolI, CardsI[i], StolJ,
							CardsJ[i]);
				}
				i = (byte) (i + 1);
			}

			// This branch runs only when slot 1 and every other filled slot got 2 from Who_Take.
			// It takes the lowest value in this order: non-LKoz up to 8, LKoz up to 8, non-LKoz
			// from 9, LKoz from 9. N starts at 50 as a ceiling above the values compared.
			B1 = true;
			boolean ok = KK[1] == 2 & (KK[2] == 2 | KK[2] == 0);
			if (ok & (KK[3] == 2 | KK[3] == 0)) {
				if (B1) {
					N = 50;
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = !CardsI[i].substring(1, 2).equals(LKoz)
								& CardsJ[i] < N;
						if (CardsJ[i] <= 8 & res1) {
							N = CardsJ[i];
							j = i;
						}
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					N = 50;
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(1, 2).equals(LKoz)
								& CardsJ[i] < N;
						if (CardsJ[i] <= 8 & res1) {
							N = CardsJ[i];
							j = i;
						}
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					N = 50;
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = !CardsI[i].substring(1, 2).equals(LKoz)
								& CardsJ[i] < N;
						if (CardsJ[i] >= 9 & res1) {
							N = CardsJ[i];
							j = i;
						}
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					N = 50;
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(1, 2).equals(LKoz)
								& CardsJ[i] < N;
						if (CardsJ[i] >= 9 & res1) {
							N = CardsJ[i];
							j = i;
						}
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
			}
			// Each rank search below keeps the last matching slot, because j is overwritten
			// without stopping. Non-LKoz cards whose Who_Take result is 1 are tried rank by rank
			// in the order written.
			if (B1) {
				if (B1) {
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("Т")
								& !CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j = i;
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("3")
								& !CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j = i;
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("К")
								& !CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j = i;
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("Д")
								& !CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j = i;
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("В")
								& !CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j = i;
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("4")
								& !CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j = i;
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("5")
								& !CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j = i;
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("6")
								& !CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j = i;
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				if (B1) {
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("7")
								& !CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j = i;
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				// When StolK is 0, the lowest non-LKoz card with value 5 or less comes next,
				// whatever its Who_Take result.
				if (StolK == 0 & B1) {
					N = 50;
					j = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = !CardsI[i].substring(1, 2).equals(LKoz)
								& CardsJ[i] < N;
						if (CardsJ[i] <= 5 & res1) {
							N = CardsJ[i];
							j = i;
						}
						i = (byte) (i + 1);
					}
					if (j != 0) {
						N1 = j;
						B1 = false;
					}
				}
				// LKoz cards whose Who_Take result is 1 come last, in a rank order different from
				// the non-LKoz searches.
				if (B1) {
					j1 = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("В")
								& CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j1 = i;
						i = (byte) (i + 1);
					}
					if (j1 != 0) {
						N1 = j1;
						B1 = false;
					}
				}
				if (B1) {
					j1 = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("Д")
								& CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j1 = i;
						i = (byte) (i + 1);
					}
					if (j1 != 0) {
						N1 = j1;
						B1 = false;
					}
				}
				if (B1) {
					j1 = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("К")
								& CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j1 = i;
						i = (byte) (i + 1);
					}
					if (j1 != 0) {
						N1 = j1;
						B1 = false;
					}
				}
				if (B1) {
					j1 = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("2")
								& CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j1 = i;
						i = (byte) (i + 1);
					}
					if (j1 != 0) {
						N1 = j1;
						B1 = false;
					}
				}
				if (B1) {
					j1 = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("4")
								& CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j1 = i;
						i = (byte) (i + 1);
					}
					if (j1 != 0) {
						N1 = j1;
						B1 = false;
					}
				}
				if (B1) {
					j1 = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("5")
								& CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j1 = i;
						i = (byte) (i + 1);
					}
					if (j1 != 0) {
						N1 = j1;
						B1 = false;
					}
				}
				if (B1) {
					j1 = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("6")
								& CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j1 = i;
						i = (byte) (i + 1);
					}
					if (j1 != 0) {
						N1 = j1;
						B1 = false;
					}
				}
				if (B1) {
					j1 = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("7")
								& CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j1 = i;
						i = (byte) (i + 1);
					}
					if (j1 != 0) {
						N1 = j1;
						B1 = false;
					}
				}
				if (B1) {
					j1 = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("3")
								& CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j1 = i;
						i = (byte) (i + 1);
					}
					if (j1 != 0) {
						N1 = j1;
						B1 = false;
					}
				}
				if (B1) {
					j1 = 0;
					i = 1;
					while (i <= Kol) {
						boolean res1 = CardsI[i].substring(0, 1).equals("Т")
								& CardsI[i].substring(1, 2).equals(LKoz);
						if (KK[i] == 1 & res1)
							j1 = i;
						i = (byte) (i + 1);
					}
					if (j1 != 0) {
						N1 = j1;
					}
				}
			}

			// "&" binds tighter than "|". Slot 1 is used when nothing was chosen or the choice
			// lies beyond the filled count, so Kol 2 with N1 3 gives 1.
			if ((Kol < 3 & N1 == 3 | (N1 == 0 | Kol < 2 & N1 == 2))) {
				N1 = 1;
			}

			return N1;
		}

		/**
		 * NH 1 chooses without a table card and NH 2 against Stol1I/Stol1J/Stol1K. Any other NH
		 * returns 1.
		 */
		public byte Hod_Alls(String[] CardsI, byte[] CardsJ, byte[] CardsK,
				String LKoz, String Stol1I, byte Stol1J, byte Stol1K,
				String[] LBito, int Sco1, int Sco2, byte NH, String Vs,
				byte LOch) {

			byte Result = 1;

			if (NH == 1) {
				Result = CoHodInt1(CardsI, CardsJ, LKoz, LBito, Vs,
						LOch, Sco1);
			}
			if (NH == 2) {
				Result = CoHodInt2(CardsI, CardsJ, CardsK, LKoz, Stol1I,
						Stol1J, Stol1K);
			}

			return (byte) Result;
		}

		/**
		 * Writes the message twice, first in a dark color and then in a brighter one shifted one
		 * pixel, so the dark copy shows as a shadow. Swapping the two writes would hide the
		 * brighter text.
		 */
		public Bitmap DrawErMan(Bitmap BMIn) {

			Bitmap BMIntermediate = null;

			String S = "";

			// For any GLog other than 2 or 5 the text stays empty, but both writes still run.
			if (GLog == 2) {
				// getIdentifier returns 0 when no resource has this name, and getString then
				// throws Resources.NotFoundException.
				S = getString(getResources().getIdentifier("L_Err1_"+W_L, "string", getPackageName()));
			}
			if (GLog == 5) {
				S = getString(getResources().getIdentifier("L_Err2_"+W_L, "string", getPackageName()));
			}

			int Cvet;

			// An O_BG outside 1..7 leaves both colors red, so the shadow and the text are the same
			// color.
			Cvet = Color.RED;
			if (O_BG == 1) {
				Cvet = Color.argb(255, 70, 0, 0);
			}
			if (O_BG == 2) {
				Cvet = Color.argb(255, 0, 70, 0);
			}
			if (O_BG == 3) {
				Cvet = Color.argb(255, 140, 70, 35);
			}
			if (O_BG == 4) {
				Cvet = Color.argb(255, 70, 70, 0);
			}
			if (O_BG == 5) {
				Cvet = Color.argb(255, 0, 70, 70);
			}
			if (O_BG == 6) {
				Cvet = Color.argb(255, 0, 0, 70);
			}
			if (O_BG == 7) {
				Cvet = Color.argb(255, 70, 0, 70);
			}

			// Size and offset scale with KK, so at KK 1.5 the size is 24 and the line sits 108
			// pixels above Kb[3].
			BMIntermediate = MyWrite(BMIn, S, (int) (16 * KK), Cvet,
					Ka[3], Kc[3], Kb[3] - (int) (72 * KK), (byte) 1);

			Cvet = Color.RED;
			if (O_BG == 1) {
				Cvet = Color.argb(255, 220, 0, 0);
			}
			if (O_BG == 2) {
				Cvet = Color.argb(255, 0, 220, 0);
			}
			if (O_BG == 3) {
				Cvet = Color.argb(255, 255, 128, 64);
			}
			if (O_BG == 4) {
				Cvet = Color.argb(255, 220, 220, 0);
			}
			if (O_BG == 5) {
				Cvet = Color.argb(255, 0, 220, 220);
			}
			if (O_BG == 6) {
				Cvet = Color.argb(255, 0, 150, 220);
			}
			if (O_BG == 7) {
				Cvet = Color.argb(255, 220, 0, 220);
			}

			BMIntermediate = MyWrite(BMIntermediate, S, (int) (16 * KK),
					Cvet, Ka[3] + 1, Kc[3] + 1, Kb[3] - (int) (72 * KK) + 1,
					(byte) 1);

			return BMIntermediate;
		}

		/**
		 * Resets slots 1..4 of the three move arrays and leaves slot 0 as it is.
		 */
		void Nul_Sm_Kon() {
			byte i = 1;
			while (i <= 4) {
				Karta_Hod[i] = "##";
				i = (byte) (i + 1);
			}
			i = 1;
			while (i <= 4) {
				Dost_Hod[i] = 0;
				i = (byte) (i + 1);
			}
			i = 1;
			while (i <= 4) {
				Dost_HodQ[i] = 0;
				i = (byte) (i + 1);
			}
		}

	};
}
