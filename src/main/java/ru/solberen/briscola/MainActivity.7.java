package ru.solberen.briscola;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import ru.solberen.units.GAMES;

// Saved-state code for the player, champion and option settings, and the scaling helpers
// used by the game's graphics view.
public class MainActivity extends Activity {

	SharedPreferences sPref;

	String NewName = "";
	String NewCity = ""; String NewCountry = ""; String NewSex = "M";

	String NAME0 = "Newbie";
	String COUNTRY0 = "Russia"; String CITY0 = "Moscow";
	byte W_L = 0;

	public class GraphicsView extends View {

		float KK, KKG, KKV;

		/**
		 * Rows and columns are read from index 1. Cham needs at least [4][3], Players [4][7], and
		 * the int arrays length 4.
		 */
		String[][] Cham;
		int[] Scores;
		String[][] Players;
		int[] Sco; int[] Kon;

		boolean O_SoundW; byte O_Speed;
		byte O_BG, O_CardSet, O_CardBack; boolean O_BlackHand, O_Chan2;
		boolean OWasRun, OWasLike;

		void LoadChampions() {
			sPref=getSharedPreferences("Champions",MODE_PRIVATE);

			Cham[1][1] = sPref.getString("Cham01_Name","");
			Cham[1][2] = sPref.getString("Cham01_Score","");

			Cham[2][1] = sPref.getString("Cham02_Name","");
			Cham[2][2] = sPref.getString("Cham02_Score","");

			Cham[3][1] = sPref.getString("Cham03_Name","");
			Cham[3][2] = sPref.getString("Cham03_Score","");

			Players[1][1] = sPref.getString("Play1_Name","");
			Players[1][2] = sPref.getString("Play1_Score","");
			Players[1][3] = sPref.getString("Play1_Kon","");
			Players[1][4] = sPref.getString("Play1_Country","");
			Players[1][5] = sPref.getString("Play1_City","");
			Players[1][6] = sPref.getString("Play1_Sex","");

			Players[2][1] = sPref.getString("Play2_Name","");
			Players[2][2] = sPref.getString("Play2_Score","");
			Players[2][3] = sPref.getString("Play2_Kon","");
			Players[2][4] = sPref.getString("Play2_Country","");
			Players[2][5] = sPref.getString("Play2_City","");
			Players[2][6] = sPref.getString("Play2_Sex","");

			Players[3][1] = sPref.getString("Play3_Name","");
			Players[3][2] = sPref.getString("Play3_Score","");
			Players[3][3] = sPref.getString("Play3_Kon","");
			Players[3][4] = sPref.getString("Play3_Country","");
			Players[3][5] = sPref.getString("Play3_City","");
			Players[3][6] = sPref.getString("Play3_Sex","");


			// A stored path replaces GAMES.PHPPath only when it is non-empty. Otherwise the
			// current value is kept.
			String Opti = sPref.getString("PHPPath", "");
			if (!(Opti.equals(""))) GAMES.PHPPath = Opti;

			// Each option below changes only for the exact strings listed. A missing key or any
			// other text leaves the field as it was.
			Opti = sPref.getString("Lan", "");
			if (Opti.equals("1")) W_L = 1;
			if (Opti.equals("0")) W_L = 0;
			if (Opti.equals("2")) W_L = 2;

			// O_Speed accepts 1 to 15, O_CardSet 1 to 7, and O_CardBack and O_BG 1 to 21.
			Opti = sPref.getString("Speed", "");
			if (Opti.equals("1")) O_Speed = 1; if (Opti.equals("2")) O_Speed = 2;
			if (Opti.equals("3")) O_Speed = 3; if (Opti.equals("4")) O_Speed = 4;
			if (Opti.equals("5")) O_Speed = 5; if (Opti.equals("6")) O_Speed = 6;
			if (Opti.equals("7")) O_Speed = 7; if (Opti.equals("8")) O_Speed = 8;
			if (Opti.equals("9")) O_Speed = 9; if (Opti.equals("10")) O_Speed = 10;
			if (Opti.equals("11")) O_Speed = 11; if (Opti.equals("12")) O_Speed = 12;
			if (Opti.equals("13")) O_Speed = 13; if (Opti.equals("14")) O_Speed = 14;
			if (Opti.equals("15")) O_Speed = 15;

			Opti = sPref.getString("Sound", "");
			if (Opti.equals("1")) {O_SoundW = true;}
			if (Opti.equals("0")) {O_SoundW = false;}

			Opti = sPref.getString("Cards", "");
			if (Opti.equals("1")) O_CardSet = 1; if (Opti.equals("2")) O_CardSet = 2;
			if (Opti.equals("3")) O_CardSet = 3; if (Opti.equals("4")) O_CardSet = 4;
			if (Opti.equals("5")) O_CardSet = 5; if (Opti.equals("6")) O_CardSet = 6;
			if (Opti.equals("7")) O_CardSet = 7;

			Opti = sPref.getString("Decks", "");
			if (Opti.equals("1")) O_CardBack = 1; if (Opti.equals("2")) O_CardBack = 2;
			if (Opti.equals("3")) O_CardBack = 3; if (Opti.equals("4")) O_CardBack = 4;
			if (Opti.equals("5")) O_CardBack = 5; if (Opti.equals("6")) O_CardBack = 6;
			if (Opti.equals("7")) O_CardBack = 7; if (Opti.equals("8")) O_CardBack = 8;
			if (Opti.equals("9")) O_CardBack = 9; if (Opti.equals("10")) O_CardBack = 10;
			if (Opti.equals("11")) O_CardBack = 11; if (Opti.equals("12")) O_CardBack = 12;
			if (Opti.equals("13")) O_CardBack = 13; if (Opti.equals("14")) O_CardBack = 14;
			if (Opti.equals("15")) O_CardBack = 15; if (Opti.equals("16")) O_CardBack = 16;
			if (Opti.equals("17")) O_CardBack = 17; if (Opti.equals("18")) O_CardBack = 18;
			if (Opti.equals("19")) O_CardBack = 19; if (Opti.equals("20")) O_CardBack = 20;
			if (Opti.equals("21")) O_CardBack = 21;

			Opti = sPref.getString("BG", "");
			if (Opti.equals("1")) O_BG = 1; if (Opti.equals("2")) O_BG = 2;
			if (Opti.equals("3")) O_BG = 3; if (Opti.equals("4")) O_BG = 4;
			if (Opti.equals("5")) O_BG = 5; if (Opti.equals("6")) O_BG = 6;
			if (Opti.equals("7")) O_BG = 7; if (Opti.equals("8")) O_BG = 8;
			if (Opti.equals("9")) O_BG = 9; if (Opti.equals("10")) O_BG = 10;
			if (Opti.equals("11")) O_BG = 11; if (Opti.equals("12")) O_BG = 12;
			if (Opti.equals("13")) O_BG = 13; if (Opti.equals("14")) O_BG = 14;
			if (Opti.equals("15")) O_BG = 15; if (Opti.equals("16")) O_BG = 16;
			if (Opti.equals("17")) O_BG = 17; if (Opti.equals("18")) O_BG = 18;
			if (Opti.equals("19")) O_BG = 19; if (Opti.equals("20")) O_BG = 20;
			if (Opti.equals("21")) O_BG = 21;

			Opti = sPref.getString("Opt1", "");
			if (Opti.equals("0")) {O_BlackHand = false;}
			if (Opti.equals("1")) {O_BlackHand = true;}
			Opti = sPref.getString("Opt2", "");
			if (Opti.equals("0")) {O_Chan2 = false;}
			if (Opti.equals("1")) {O_Chan2 = true;}
			Opti = sPref.getString("OWasRun", "");
			if (Opti.equals("1")) {OWasRun = true; }
			if (Opti.equals("0")) {OWasRun = false; }
			// Unlike the other flags, a missing key here resets the flag to false.
			if (Opti.equals("")) {OWasRun = false;}
			Opti = sPref.getString("OWasLike", "");
			if (Opti.equals("1")) {OWasLike = true; }
			if (Opti.equals("0")) {OWasLike = false; }
			if (Opti.equals("")) {OWasLike = false;}

			GAMES.DiDKey = sPref.getString("DiDKey","");



			NewName = sPref.getString("WTName", "");
			NewCountry = sPref.getString("WTCountry", "");
			NewCity = sPref.getString("WTCity", "");
			NewSex = sPref.getString("WTSex", "");

			if (Cham[1][1] == "") {
				Cham[1][1] = "Unknown";
				Cham[1][2] = "0";
			};
			if (Cham[2][1] == "") {
				Cham[2][1] = "Unknown";
				Cham[2][2] = "0";
			};
			if (Cham[3][1] == "") {
				Cham[3][1] = "Unknown";
				Cham[3][2] = "0";
			};

			// The fallback name comes from the "novichok" string resource, looked up by name at
			// runtime. If that resource is absent, getIdentifier returns 0 and getString throws.
			if (Players[1][1].equals("")) {
				Players[1][1] = getString(getResources().getIdentifier("novichok", "string",getPackageName()));
				Players[1][2] = "0";
				Players[1][3] = "0";
			};
			if (Players[2][1].equals("")) {
				Players[2][1] = getString(getResources().getIdentifier("novichok", "string",getPackageName()));
				Players[2][2] = "0";
				Players[2][3] = "0";
			};
			if (Players[3][1].equals("")) {
				Players[3][1] = getString(getResources().getIdentifier("novichok", "string",getPackageName()));
				Players[3][2] = "0";
				Players[3][3] = "0";
			};

			if (NewName.equals("")) NewName = NAME0;
			if (NewCountry.equals("")) NewCountry = COUNTRY0;
			if (NewCity.equals("")) NewCity = CITY0;
			if (NewSex.equals("")) NewSex = "M";
			// Any sex value other than "M" or "W" is stored back as "M".
			if ((!NewSex.equals("M")) & (!NewSex.equals("W"))) NewSex = "M";






			// Every score and Kon string must hold a decimal integer by now, or parseInt throws
			// NumberFormatException. Defaults of "0" are set only when the name was blank.
			Scores[1] = Integer.parseInt(Cham[1][2]);
			Scores[2] = Integer.parseInt(Cham[2][2]);
			Scores[3] = Integer.parseInt(Cham[3][2]);
			Sco[1] = Integer.parseInt(Players[1][2]);
			Kon[1] = Integer.parseInt(Players[1][3]);
			Sco[2] = Integer.parseInt(Players[2][2]);
			Kon[2] = Integer.parseInt(Players[2][3]);
			Sco[3] = Integer.parseInt(Players[3][2]);
			Kon[3] = Integer.parseInt(Players[3][3]);
		};
		/**
		 * Writes under the same keys LoadChampions reads, so a key renamed in one method must be
		 * renamed in the other.
		 */
		void SaveChampions(){
			sPref=getSharedPreferences("Champions",MODE_PRIVATE);
			SharedPreferences.Editor ed=sPref.edit();

			ed.putString("Cham01_Name",Cham[1][1]);
			ed.putString("Cham01_Score", Cham[1][2]);

			ed.putString("Cham02_Name", Cham[2][1]);
			ed.putString("Cham02_Score",Cham[2][2]);

			ed.putString("Cham03_Name", Cham[3][1]);
			ed.putString("Cham03_Score", Cham[3][2]);

			ed.putString("Play1_Name",Players[1][1]);
			ed.putString("Play1_Score", Players[1][2]);
			ed.putString("Play1_Kon",Players[1][3]);
			ed.putString("Play1_Country",Players[1][4]);
			ed.putString("Play1_City",Players[1][5]);
			ed.putString("Play1_Sex", Players[1][6]);

			ed.putString("Play2_Name",Players[2][1]);
			ed.putString("Play2_Score", Players[2][2]);
			ed.putString("Play2_Kon",Players[2][3]);
			ed.putString("Play2_Country", Players[2][4]);
			ed.putString("Play2_City", Players[2][5]);
			ed.putString("Play2_Sex", Players[2][6]);

			ed.putString("Play3_Name",Players[3][1]);
			ed.putString("Play3_Score", Players[3][2]);
			ed.putString("Play3_Kon",Players[3][3]);
			ed.putString("Play3_Country",Players[3][4]);
			ed.putString("Play3_City",Players[3][5]);
			ed.putString("Play3_Sex", Players[3][6]);


			ed.putString("WTName",NewName);
			ed.putString("WTCity",NewCity);
			ed.putString("WTCountry", NewCountry);
			ed.putString("WTSex",NewSex);
			ed.putString("PHPPath",GAMES.PHPPath);

			// Numbers are saved as plain decimal text, so O_Speed 7 becomes "7", which matches the
			// string checks in LoadChampions.
			String Opti = W_L + "";
			ed.putString("Lan", Opti);
			Opti = O_Speed + "";
			ed.putString("Speed", Opti);
			// Booleans are stored as "1" or "0", the only strings the loader maps back.
			if (O_SoundW) {Opti = "1";} else {Opti = "0";};
			ed.putString("Sound", Opti);
			Opti = O_CardSet + "";
			ed.putString("Cards", Opti);
			Opti = O_CardBack + "";
			ed.putString("Decks", Opti);
			Opti = O_BG + "";
			ed.putString("BG", Opti);

			if (O_BlackHand) {Opti = "1";} else {Opti = "0";};
			ed.putString("Opt1", Opti);
			if (O_Chan2) {Opti = "1";} else {Opti = "0";};
			ed.putString("Opt2", Opti);

			if (OWasRun) {Opti = "1";} else {Opti = "0";};
			ed.putString("OWasRun", Opti);
			if (OWasLike) {Opti = "1";} else {Opti = "0";};
			ed.putString("OWasLike", Opti);

			Opti = GAMES.DiDKey;
			ed.putString("DiDKey", Opti);

			// commit() writes synchronously and returns whether the write succeeded. That result
			// is ignored here.
			ed.commit();
		};



		/**
		 * Returns true only when a non-empty nick is stored. The password is copied along with it
		 * even if blank.
		 */
		public boolean LoadAcc() {
			boolean z=false;
			sPref=getSharedPreferences("Account",MODE_PRIVATE);
			String LNick = sPref.getString("Nick", "");
			String LPw = sPref.getString("Pw", "");
			if (!LNick.equals("")) {
				GAMES.AcUser.Nick = LNick; GAMES.AcUser.Pw = LPw;  z = true;
			}
			return z;
		};

		/**
		 * Places a box scaled by KK inside a slot scaled by KKG and centres it on the spare width.
		 * With KKG=2, KK=1.5, LLeft=100 and LWidth=60, the result is 200 + 60*0.5/2 = 215.
		 */
		public int KKLeft (int LLeft, int LWidth) { return (int)(LLeft*KKG + LWidth*(KKG-KK)/2); };
		/**
		 * The same centring on the vertical axis, using KKV for the slot and KK for the box.
		 */
		public int KKTops (int LTop, int LHeight) { return (int)(LTop*KKV + LHeight*(KKV-KK)/2); };
		/**
		 * Scales a size by KK and rounds to the nearest pixel, so 10 with KK=1.5 gives 15.
		 */
		public int P (int x) { return Math.round(x * KK); };

	}
}
