package ru.solberen.briscola;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/**
 * Activity that switches between the game view and an account panel. The button handlers below
 * show, hide and fill the panel.
 */
public class MainActivity extends Activity {

	GraphicsView myview2;

	int Mode = 6;

	byte ModeAcc = 21;

	/**
	 * Every handler here sets this back to 0 when it finishes.
	 */
	byte MyStop = 0;
	/**
	 * Panel toggle state. 1 means the next A1 click shows the panel, and 2 means it hides the
	 * panel again.
	 */
	byte Ok12 = 1;

	// Language index appended to string resource names
	byte W_L = 0;

	EditText Edit1;
	EditText Edit2;
	EditText Edit3;
	EditText Edit4;
	EditText Edit5;
	EditText Edit6;

	Button button2;

	Button buttonA1;
	Button buttonA2;
	Button buttonA3;
	Button buttonA4;

	TextView TextView1;
	TextView TextView2;
	TextView TextView3;
	TextView TextView4;
	TextView TextView5;
	TextView TextView6;

	TextView TextViewA;
	TextView TextViewB;

	RadioGroup Radio;
	RadioButton Radio1;
	RadioButton Radio2;
	CheckBox CheckBox1;

	/**
	 * Toggles the account panel. Both Ok12 checks run before the flip at the end, so exactly one
	 * branch acts per click.
	 */
	public void OnMyButtonClickA1(View view) {
		Edit1 = (EditText) findViewById(R.id.EditTextA1);
		Edit2 = (EditText) findViewById(R.id.EditTextA2);
		Edit3 = (EditText) findViewById(R.id.EditTextA3);
		Edit4 = (EditText) findViewById(R.id.EditTextA4);
		Edit5 = (EditText) findViewById(R.id.EditTextA5);
		Edit6 = (EditText) findViewById(R.id.EditTextA6);
		button2 = (Button) findViewById(R.id.buttonA2);
		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4 = (Button) findViewById(R.id.buttondelete);
		TextView1 = (TextView) findViewById(R.id.TextViewA01);
		TextView2 = (TextView) findViewById(R.id.TextViewA02);
		TextView3 = (TextView) findViewById(R.id.TextViewA03);
		TextView4 = (TextView) findViewById(R.id.TextViewA04);
		TextView5 = (TextView) findViewById(R.id.TextViewA05);
		TextView6 = (TextView) findViewById(R.id.TextViewA06);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);
		TextViewB = (TextView) findViewById(R.id.TextViewMes);
		Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
		Radio1 = (RadioButton) findViewById(R.id.radioA0);
		Radio2 = (RadioButton) findViewById(R.id.radioA1);
		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

		if (Ok12 == 1) {
			TextView1.setVisibility(View.VISIBLE);
			TextView2.setVisibility(View.VISIBLE);
			TextView3.setVisibility(View.VISIBLE);
			TextView4.setVisibility(View.VISIBLE);
			TextView5.setVisibility(View.VISIBLE);
			TextView6.setVisibility(View.VISIBLE);
			TextViewA.setVisibility(View.VISIBLE);
			TextViewB.setVisibility(View.VISIBLE);
			button2.setVisibility(View.VISIBLE);
			buttonA1.setVisibility(View.VISIBLE);
			buttonA2.setVisibility(View.VISIBLE);
			buttonA3.setVisibility(View.VISIBLE);
			buttonA4.setVisibility(View.VISIBLE);
			Edit1.setVisibility(View.VISIBLE);
			Edit2.setVisibility(View.VISIBLE);
			Edit3.setVisibility(View.VISIBLE);
			Edit4.setVisibility(View.VISIBLE);
			Edit5.setVisibility(View.VISIBLE);
			Edit6.setVisibility(View.VISIBLE);
			CheckBox1.setVisibility(View.VISIBLE);
			Radio.setVisibility(View.VISIBLE);

			// When AcOpen is 1, the profile fields are reset to defaults before they are copied
			// into the edit boxes.
			if (GAMES.AcOpen == 1) {
				GAMES.AcUser.City = "";
				GAMES.AcUser.Country2 = "1-000";
				GAMES.AcUser.Country1 = "";
				GAMES.AcUser.Sex = "M";
				GAMES.AcUser.EMail = "";
				GAMES.AcUser.DateR = "00.00.0000";
			}

			Edit1.setText(GAMES.AcUser.Nick);
			Edit2.setText(GAMES.AcUser.Pw);
			Edit3.setText(GAMES.AcUser.EMail);
			Edit4.setText(GAMES.AcUser.City);
			Edit5.setText(GAMES.AcUser.Country1);
			Edit6.setText(GAMES.AcUser.DateR);

			// Any Sex value other than "M" checks the second radio button.
			if (GAMES.AcUser.Sex.equals("M")) {
				Radio1.setChecked(true);
			} else {
				Radio2.setChecked(true);
			}

			// The checkbox can only be changed when AcOpen is at least 2 and LicStat is at most 1
			// or LicOnLine is set. It shows as checked only when AcOpen is 3.
			CheckBox1.setEnabled(GAMES.AcOpen >= 2
					& (GAMES.LicStat <= 1 | GAMES.LicOnLine));
			CheckBox1.setChecked(GAMES.AcOpen == 3);

			String M = GAMES.UsersReadKolAc();
			// If WTGood is false the count is not shown, and "?" appears instead.
			if (!GAMES.WTGood) {
				M = "?";
			}
			TextViewA.setText("Members: " + M);

			buttonA1.setEnabled((GAMES.AcOpen == 1));
			buttonA2.setEnabled(true);
			buttonA3.setEnabled(!GAMES.AcIsOnDisk & GAMES.AcOpen >= 2);
			buttonA4.setEnabled(GAMES.AcIsOnDisk);

			if (GAMES.AcOpen == 1) {
				buttonA2.setText("Log In");
			} else {
				buttonA2.setText("Log Out");
			}

			// Clearing the key listener and touch focus along with setEnabled(false) keeps the
			// fields from being edited again until the views are looked up afresh.
			if (GAMES.AcOpen >= 2) {
				Edit1.setEnabled(false);
				Edit1.setCursorVisible(false);
				Edit1.setKeyListener(null);
				Edit1.setFocusableInTouchMode(false);
				Edit2.setEnabled(false);
				Edit2.setCursorVisible(false);
				Edit2.setKeyListener(null);
				Edit2.setFocusableInTouchMode(false);
				Edit3.setEnabled(false);
				Edit3.setCursorVisible(false);
				Edit3.setKeyListener(null);
				Edit3.setFocusableInTouchMode(false);
				Edit4.setEnabled(false);
				Edit4.setCursorVisible(false);
				Edit4.setKeyListener(null);
				Edit4.setFocusableInTouchMode(false);
				Edit5.setEnabled(false);
				Edit5.setCursorVisible(false);
				Edit5.setKeyListener(null);
				Edit5.setFocusableInTouchMode(false);
				Edit6.setEnabled(false);
				Edit6.setCursorVisible(false);
				Edit6.setKeyListener(null);
				Edit6.setFocusableInTouchMode(false);
				Radio1.setEnabled(false);
				Radio2.setEnabled(false);
			}

			// The date field is read-only in every AcOpen state.
			Edit6.setEnabled(false);
			Edit6.setCursorVisible(false);
			Edit6.setKeyListener(null);
			Edit6.setFocusableInTouchMode(false);
		}

		if (Ok12 == 2) {

			// The soft keyboard is closed before the fields are hidden, so it does not stay open
			// over the game view.
			InputMethodManager imm = (InputMethodManager) getApplicationContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

			TextView1.setVisibility(View.INVISIBLE);
			TextView2.setVisibility(View.INVISIBLE);
			TextView3.setVisibility(View.INVISIBLE);
			TextView4.setVisibility(View.INVISIBLE);
			TextView5.setVisibility(View.INVISIBLE);
			TextView6.setVisibility(View.INVISIBLE);
			TextViewA.setVisibility(View.INVISIBLE);
			TextViewA.setVisibility(View.INVISIBLE);
			button2.setVisibility(View.INVISIBLE);
			buttonA1.setVisibility(View.INVISIBLE);
			buttonA2.setVisibility(View.INVISIBLE);
			buttonA3.setVisibility(View.INVISIBLE);
			buttonA4.setVisibility(View.INVISIBLE);
			Edit1.setVisibility(View.INVISIBLE);
			Edit2.setVisibility(View.INVISIBLE);
			Edit3.setVisibility(View.INVISIBLE);
			Edit4.setVisibility(View.INVISIBLE);
			Edit5.setVisibility(View.INVISIBLE);
			Edit6.setVisibility(View.INVISIBLE);
			CheckBox1.setVisibility(View.INVISIBLE);
			Radio.setVisibility(View.INVISIBLE);
		}

		// This flip must follow both branches above. Flipping it earlier would make the hide
		// branch run on the same click.
		if (Ok12 == 1) {
			Ok12 = 2;
		} else {
			Ok12 = 1;
		}

		// Ok12 being 1 here means the panel was just hidden, so control returns to the game view.
		if (Ok12 == 1) {

			Mode = 6;
			if (GAMES.AcOpen == 3) {
				CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw,
						GAMES.AcGameID);
			}
			setContentView(myview2);
		}

		MyStop = 0;
	}

	/**
	 * Hides the panel and returns to the game view with Mode and ModeAcc at 22. Ok12 is reset so
	 * the next A1 click opens the panel again.
	 */
	public void OnMyButtonClickA2(View view) {

		Edit1 = (EditText) findViewById(R.id.EditTextA1);
		Edit2 = (EditText) findViewById(R.id.EditTextA2);
		Edit3 = (EditText) findViewById(R.id.EditTextA3);
		Edit4 = (EditText) findViewById(R.id.EditTextA4);
		Edit5 = (EditText) findViewById(R.id.EditTextA5);
		Edit6 = (EditText) findViewById(R.id.EditTextA6);
		button2 = (Button) findViewById(R.id.buttonA2);
		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4 = (Button) findViewById(R.id.buttondelete);
		TextView1 = (TextView) findViewById(R.id.TextViewA01);
		TextView2 = (TextView) findViewById(R.id.TextViewA02);
		TextView3 = (TextView) findViewById(R.id.TextViewA03);
		TextView4 = (TextView) findViewById(R.id.TextViewA04);
		TextView5 = (TextView) findViewById(R.id.TextViewA05);
		TextView6 = (TextView) findViewById(R.id.TextViewA06);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);
		TextViewB = (TextView) findViewById(R.id.TextViewMes);
		Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
		Radio1 = (RadioButton) findViewById(R.id.radioA0);
		Radio2 = (RadioButton) findViewById(R.id.radioA1);
		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

		TextView1.setVisibility(View.INVISIBLE);
		TextView2.setVisibility(View.INVISIBLE);
		TextView3.setVisibility(View.INVISIBLE);
		TextView4.setVisibility(View.INVISIBLE);
		TextView5.setVisibility(View.INVISIBLE);
		TextView6.setVisibility(View.INVISIBLE);
		TextViewA.setVisibility(View.INVISIBLE);
		TextViewB.setVisibility(View.INVISIBLE);
		button2.setVisibility(View.INVISIBLE);
		buttonA1.setVisibility(View.INVISIBLE);
		buttonA2.setVisibility(View.INVISIBLE);
		buttonA3.setVisibility(View.INVISIBLE);
		buttonA4.setVisibility(View.INVISIBLE);
		Edit1.setVisibility(View.INVISIBLE);
		Edit2.setVisibility(View.INVISIBLE);
		Edit3.setVisibility(View.INVISIBLE);
		Edit4.setVisibility(View.INVISIBLE);
		Edit5.setVisibility(View.INVISIBLE);
		Edit6.setVisibility(View.INVISIBLE);
		CheckBox1.setVisibility(View.INVISIBLE);
		Radio.setVisibility(View.INVISIBLE);

		Ok12 = 1;
		Mode = 22;
		ModeAcc = 22;
		setContentView(myview2);
		MyStop = 0;
	}

	/**
	 * Validates the form, creates the account and reports the outcome in TextViewB.
	 */
	public void OnMyButtonClickCreate(View view) {

		Edit1 = (EditText) findViewById(R.id.EditTextA1);
		Edit2 = (EditText) findViewById(R.id.EditTextA2);
		Edit3 = (EditText) findViewById(R.id.EditTextA3);
		Edit4 = (EditText) findViewById(R.id.EditTextA4);
		Radio1 = (RadioButton) findViewById(R.id.radioA0);
		Radio2 = (RadioButton) findViewById(R.id.radioA1);
		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);
		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4 = (Button) findViewById(R.id.buttondelete);

		// The checks are mapped as follows: B1 is the nick, B2 the city, B3 the password, B4 the
		// e-mail and B5 the country. Each call passes the field's own kind code.
		byte B1 = CheckSA(Edit1.getText().toString(), 1);
		byte B2 = CheckSA(Edit4.getText().toString(), 2);
		byte B3 = CheckSA(Edit2.getText().toString(), 3);
		byte B4 = CheckSA(Edit3.getText().toString(), 4);
		byte B5 = CheckSA(Edit5.getText().toString(), 5);

		boolean Bo = true;

		// Nick, password and e-mail must score 3. City and country pass with 2 or more.
		if (B1 != 3)
			Bo = false;
		if (B2 < 2)
			Bo = false;
		if (B3 != 3)
			Bo = false;
		if (B4 != 3)
			Bo = false;
		if (B5 < 2)
			Bo = false;

		TextViewB.setText("");

		if (Bo) {
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			String Date1 = sdf.format(new Date());
			GAMES.AcUser.DateR = Date1;

			GAMES.AcUser.R01 = "xxx";
			GAMES.AcUser.R02 = "xxx";
			GAMES.AcUser.R03 = "xxx";
			GAMES.AcUser.R04 = 0;
			GAMES.AcUser.R05 = 0;
			GAMES.AcUser.R06 = 0;

			GAMES.AcUser.Nick = Edit1.getText().toString();
			GAMES.AcUser.Pw = Edit2.getText().toString();
			GAMES.AcUser.EMail = Edit3.getText().toString();
			GAMES.AcUser.City = Edit4.getText().toString();
			GAMES.AcUser.Country1 = Edit5.getText().toString();
			// Country2 is always derived from Country1, never typed by the user.
			GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
			GAMES.AcUser.Sex = "M";
			if (Radio1.isChecked()) {
				GAMES.AcUser.Sex = "M";
			} else {
				GAMES.AcUser.Sex = "W";
			}

			// The branches below read GAMES.ResultPOST as the outcome of this call. Any code other
			// than "0", "1" or "2" leaves AcOpen unchanged and shows no message.
			GAMES.UsersCreateAc(GAMES.AcUser);

			if (GAMES.ResultPOST.equals("0")) {
				// Every message needs a string resource for each W_L suffix. If a name is missing,
				// getIdentifier returns 0 and getString then throws.
				int idx = getResources().getIdentifier(
						"L_AcCreateY_" + W_L, "string", getPackageName());
				TextViewB.setText(getString(idx));
			}
			if (GAMES.ResultPOST.equals("1")) {
				int idx = getResources().getIdentifier(
						"L_AcEstNick_" + W_L, "string", getPackageName());
				TextViewB.setText(getString(idx));
			}
			if (GAMES.ResultPOST.equals("2")) {
				int idx = getResources().getIdentifier("L_AcCreateN_" + W_L, "string", getPackageName());
				TextViewB.setText(getString(idx));
			}

			// On success, AcOpen becomes 3 if the checkbox is ticked and 2 if it is not.
			if (GAMES.ResultPOST.equals("0") & CheckBox1.isChecked()) {
				GAMES.AcOpen = 3;
			}

			if (GAMES.ResultPOST.equals("0") & !CheckBox1.isChecked()) {
				GAMES.AcOpen = 2;
			}

			if (GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2")) {
				GAMES.AcOpen = 1;
			}

			// On codes "1" and "2", the registration date set above is reset to the placeholder.
			if (GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2")) {
				GAMES.AcUser.DateR = "00.00.0000";

			}

			if (GAMES.ResultPOST.equals("0")) {
				buttonA2.setText("Log Out");
			}

			if (GAMES.ResultPOST.equals("0")) {
				Edit1.setEnabled(false);
				Edit1.setCursorVisible(false);
				Edit1.setKeyListener(null);
				Edit1.setFocusableInTouchMode(false);
				Edit2.setEnabled(false);
				Edit2.setCursorVisible(false);
				Edit2.setKeyListener(null);
				Edit2.setFocusableInTouchMode(false);
				Edit3.setEnabled(false);
				Edit3.setCursorVisible(false);
				Edit3.setKeyListener(null);
				Edit3.setFocusableInTouchMode(false);
				Edit4.setEnabled(false);
				Edit4.setCursorVisible(false);
				Edit4.setKeyListener(null);
				Edit4.setFocusableInTouchMode(false);
				Edit5.setEnabled(false);
				Edit5.setCursorVisible(false);
				Edit5.setKeyListener(null);
				Edit5.setFocusableInTouchMode(false);
				Radio1.setEnabled(false);
				Radio2.setEnabled(false);
				CheckBox1.setEnabled(!GAMES.Demo);

				buttonA1.setEnabled(false);
				buttonA2.setEnabled(true);
				buttonA3.setEnabled(true);
				buttonA4.setEnabled(false);
			}

			if (GAMES.ResultPOST.equals("0")) {
				String M = GAMES.UsersReadKolAc();
				if (!GAMES.WTGood) {
					M = "?";
				}
				TextViewA.setText("Members: " + M);
			}

		}

		if (!Bo) {
			
			// Each failing check overwrites the message before it, so the last one wins. The shown
			// priority is nick, then password, then e-mail, then city, then country.
			if (B5 == 1) {
				int idx = getResources().getIdentifier(
						"L_AcWr1_" + W_L, "string", getPackageName());
				TextViewB.setText(getString(idx));
			}
			if (B2 == 1) {
				int idx = getResources().getIdentifier(
						"L_AcWr2_" + W_L, "string", getPackageName());
				TextViewB.setText(getString(idx));
			}
			// Unlike the city and country checks, which fire only on 1, this covers every score
			// from 0 to 2.
			if (B4 <= 2) {
				int idx = getResources().getIdentifier(
						"L_AcWr3_" + W_L, "string", getPackageName());
				TextViewB.setText(getString(idx));
			}
			if (B3 <= 2) {
				int idx = getResources().getIdentifier(
						"L_AcWr4_" + W_L, "string", getPackageName());
				TextViewB.setText(getString(idx));
			}
			if (B1 <= 2) {				
				int idx = getResources().getIdentifier(
						"L_AcWr5_" + W_L, "string", getPackageName());
				TextViewB.setText(getString(idx));
			}

		}

	}

}
