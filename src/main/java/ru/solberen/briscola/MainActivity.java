package ru.solberen.briscola;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.GAMES;
import static ru.solberen.units.GAMES.MyWrite;
import static ru.solberen.units.GAMES.MyWrite3D;
import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import ru.solberen.units.CARDS;
import android.graphics.Typeface;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.app.ActivityManager;
import android.widget.Toast;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

/**
 * Activity that switches between the game view and an account panel. The button handlers below
 * show, hide and fill the panel.
 */
// Saved-state code for the player, champion and option settings, and the scaling helpers
// used by the game's graphics view.
public class MainActivity extends Activity {

    GraphicsView myview2;

    Button button1;
    /**
     * Mode selects the screen this handler serves. The values -1, 0, 1, 4, 6 to 9, 11 and 21 to 24
     * are set or tested here, and 6 is the starting value.
     */
	int Mode=6;
    /**
     * ModeAcc holds the account page, 21 to 24, that the account button reopens.
     */
	byte ModeAcc=21;
	int ModeMenu=1;
	RadioButton Radio1,Radio2;
	RadioGroup Radio;
	CheckBox CheckBox1;
	ImageView ImageView1;

// Languages **************************************
	String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	String WTSymbols2="\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042f\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044f";
	String WTSymbols3="0123456789_-().,?!@";
	// Language index appended to string resource names
    /**
     * W_L is the language index 0, 1 or 2, used for resource suffixes, flags and the L_Date and
     * L_Me arrays. Any other value throws ArrayIndexOutOfBoundsException on the About screen.
     */
	/**
	 * Appended as a decimal number to string resource names in DrawErMan, so 0 selects "L_Err1_0"
	 * and "L_Err2_0".
	 */

    byte W_L=0;

// SOUND ******************************************

	private SoundPool Sounds;

// SPREFERENCES ***********************************

    SharedPreferences sPref;

// **************************************************


	private final UnityAdsListener unityAdsListener = new UnityAdsListener();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// At most 10 sounds play at once. load is asynchronous, so a sample ID may not be playable
		// right after this call.
		Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		S_Ding_1 = Sounds.load(this, R.raw.ding11, 1);
		S_FiBads = Sounds.load(this, R.raw.fibads, 1);
		S_FiBest = Sounds.load(this, R.raw.fibest, 1);
		S_FiGood = Sounds.load(this, R.raw.figood, 1);
		S_HodsDo = Sounds.load(this, R.raw.hodsdo, 1);
		S_KoBads = Sounds.load(this, R.raw.kobads, 1);
		S_KoGood = Sounds.load(this, R.raw.kogood, 1);
		S_OpenFo = Sounds.load(this, R.raw.openfo, 1);
		S_TasoKo = Sounds.load(this, R.raw.tasoko, 1);
		S_Wrongs = Sounds.load(this, R.raw.wrongs, 1);
		S_KoBadX = Sounds.load(this, R.raw.kobadx, 1);
		S_KoGutX = Sounds.load(this, R.raw.kogutx, 1);
		S_KoloNo = Sounds.load(this, R.raw.kolono, 1);
		S_PlMore = Sounds.load(this, R.raw.plmore, 1);
		S_ToMenK = Sounds.load(this, R.raw.tomenk, 1);
		S_DemoLi = Sounds.load(this, R.raw.demoli, 1);

		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);

// GRAPHICS ***************************************

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		GraphicsView myview = new GraphicsView(this);
        setContentView(myview);
	    myview2 = myview;

	    button1 = (Button)findViewById(R.id.button1);
	    Edit1 = (EditText)findViewById(R.id.EditText01); // NewName
	    Edit2 = (EditText)findViewById(R.id.EditText02); // NewCountry
	    Edit3 = (EditText)findViewById(R.id.EditText03); // NewCity

	    Radio = (RadioGroup)findViewById(R.id.radioGroup1);
	    Radio1 = (RadioButton)findViewById(R.id.radio0);
	    Radio2 = (RadioButton)findViewById(R.id.radio1);

	    ImageView1 = (ImageView)findViewById(R.id.imageView1);
	    TextView1 = (TextView)findViewById(R.id.TextView01);
	    TextView2 = (TextView)findViewById(R.id.TextView02);
	    TextView3 = (TextView)findViewById(R.id.TextView03);
	    TextView4 = (TextView)findViewById(R.id.TextView04);
	}

	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onStop(){
		super.onStop();
	}

    @Override
    public void onDestroy() {
     super.onDestroy();
     Sounds.release();
	 }

    @Override
    public void onPause() {
     super.onPause();
	 // MyStop is set to 1 on every pause. onResume changes it only when Mode is 1, and the button
	 // handlers reset it to 0.
	 MyStop=1;
	}

	@Override
    public void onResume() {
     super.onResume();

		if (Mode==1) {
			 MyStop=2; }

	 	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is swallowed
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		    {
		     return true;
		    }

     return super.onKeyDown(keyCode, event);

	}

    /**
     * True only if S is one character from one of the three WTSymbols tables.
     */
    public boolean GoodSymbol(String S)
    {
	  boolean B=false;
	  int j;
	  for (j=1;j<=WTSymbols1.length();j++) if (S.equals(WTSymbols1.substring(j-1,j)))
       {B=true;};
	  for (j=1;j<=WTSymbols2.length();j++) if (S.equals(WTSymbols2.substring(j-1,j)))
       {B=true;};
	  for (j=1;j<=WTSymbols3.length();j++) if (S.equals(WTSymbols3.substring(j-1,j)))
       {B=true;};

	  return B;
	}

    // 0 - not allowed, 1 - Latin letter, 2 - Cyrillic letter, 3 - digit or punctuation
    public byte GoodSymbol2(String S)
    {
	  byte B=0;
	  int j;
	  for (j=1;j<=WTSymbols1.length();j++) if (S.equals(WTSymbols1.substring(j-1,j)))
       {B=1;};
	  for (j=1;j<=WTSymbols2.length();j++) if (S.equals(WTSymbols2.substring(j-1,j)))
       {B=2;};
	  for (j=1;j<=WTSymbols3.length();j++) if (S.equals(WTSymbols3.substring(j-1,j)))
       {B=3;};
	  return B;
	}

    public void OnMyButtonClick(View v) 
	{
	    // Views are looked up again on each click, so the fields refer to whatever layout is
	    // current.
	    Edit1 = (EditText)findViewById(R.id.EditText01); // NewName
	    Edit2 = (EditText)findViewById(R.id.EditText02); // NewCountry
	    Edit3 = (EditText)findViewById(R.id.EditText03); // NewCity

	    Radio = (RadioGroup)findViewById(R.id.radioGroup1);
	    Radio1 = (RadioButton)findViewById(R.id.radio0);
	    Radio2 = (RadioButton)findViewById(R.id.radio1);
	    TextView1 = (TextView)findViewById(R.id.TextView01);
	    TextView2 = (TextView)findViewById(R.id.TextView02);
	    TextView3 = (TextView)findViewById(R.id.TextView03);
	    TextView4 = (TextView)findViewById(R.id.TextView04);

	    // Ok12 1 means the form is hidden and this click shows it; 2 means it is shown and this
	    // click reads and hides it.
	    if (Ok12==1) {

	     TextView1.setVisibility(View.VISIBLE);
	     TextView2.setVisibility(View.VISIBLE);
	     TextView3.setVisibility(View.VISIBLE);
	     TextView4.setVisibility(View.VISIBLE);

	     Edit1.setVisibility(View.VISIBLE);
	     Edit2.setVisibility(View.VISIBLE);
	     Edit3.setVisibility(View.VISIBLE);
	     Radio.setVisibility(View.VISIBLE);

                 Edit1.setText(NewName);
                 Edit2.setText(NewCountry);
                 Edit3.setText(NewCity);
     
                 if (NewSex.equals("M")) {Radio1.setChecked(true);} else {Radio2.setChecked(true);};
    	};
	    if (Ok12==2) {
	     NewName=Edit1.getText().toString();
	     Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
	     NewCountry=Edit2.getText().toString();
	     NewCity=Edit3.getText().toString();
	     if (Radio1.isChecked()) {NewSex="M";} else {NewSex="W";}

		 // The keyboard is hidden before the fields go invisible, using Edit1's window token.
		 InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
	     imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

	     TextView1.setVisibility(View.INVISIBLE);
	     TextView2.setVisibility(View.INVISIBLE);
	     TextView3.setVisibility(View.INVISIBLE);
	     TextView4.setVisibility(View.INVISIBLE);

	     Edit1.setVisibility(View.INVISIBLE);
	     Edit2.setVisibility(View.INVISIBLE);
	     Edit3.setVisibility(View.INVISIBLE);
	     Radio.setVisibility(View.INVISIBLE);

         // Disallowed characters are replaced with '_'
         String T1="";
         // Builds a buffer of spaces of the same length so setCharAt can write every position.
         for (int i1 = 1; i1 <= NewName.length(); i1 ++) 
         T1=T1+" ";
	     StringBuffer S1 = new StringBuffer(T1);

	     // Input of length 0 or 1 falls back to the default. Otherwise each disallowed character
	     // becomes '_' and the length is kept, so "Jo hn" becomes "Jo_hn".
	     if (NewName.length()<=1) {NewName=NAME0;} else {
             for (int i1 = 1; i1 <= NewName.length(); i1++) {
             if (!GoodSymbol(NewName.substring(i1-1,i1))) S1.setCharAt(i1-1,'_'); else S1.setCharAt(i1-1,NewName.charAt(i1-1)); }
         NewName=S1.substring(0, S1.length()); };

         String T2="";
         for (int i1 = 1; i1 <= NewCountry.length(); i1 ++) 
         T2=T2+" ";
	     StringBuffer S2 = new StringBuffer(T2);

	     if (NewCountry.length()<=1) {NewCountry=COUNTRY0;} else {
             for (int i1 = 1; i1 <= NewCountry.length(); i1++) {
             if (!GoodSymbol(NewCountry.substring(i1-1,i1))) S2.setCharAt(i1-1,'_'); else S2.setCharAt(i1-1,NewCountry.charAt(i1-1)); }
         NewCountry=S2.substring(0, S2.length()); };

         String T3="";
         for (int i1 = 1; i1 <= NewCity.length(); i1 ++) 
         T3=T3+" ";
	     StringBuffer S3 = new StringBuffer(T3);

	     if (NewCity.length()<=1) {NewCity=CITY0;} else {
          for (int i1 = 1; i1 <= NewCity.length(); i1++) {
           if (!GoodSymbol(NewCity.substring(i1-1,i1))) S3.setCharAt(i1-1,'_'); else S3.setCharAt(i1-1,NewCity.charAt(i1-1)); }
         NewCity=S3.substring(0, S3.length()); };
	    };

	    // The toggle comes after both branches, so only one of them runs per click.
	    if (Ok12==1) {Ok12=2;} else {Ok12=1;};

		if (Ok12==1)
		 {
		  // Only ModeMenu 1 and 5 change Mode; any other value leaves Mode as it was.
		  if (ModeMenu==1) {Mode=5;};
		  if (ModeMenu==5) {Mode=6;};
		  setContentView(myview2);
		 };

		MyStop=0;
	}


    public void OnMyButtonClickK1(View v) 
	{

		    // This shares Ok12 with OnMyButtonClick, so both forms toggle the same state.
		    Edit1 = (EditText)findViewById(R.id.EditText01); // IMEI code
		    Edit2 = (EditText)findViewById(R.id.EditText02); // DiDKey
		    button2 = (Button)findViewById(R.id.button2);

		    TextView1 = (TextView)findViewById(R.id.TextView01);
		    TextView2 = (TextView)findViewById(R.id.TextView02);
		    TextView3 = (TextView)findViewById(R.id.TextView03);

		if (Ok12==1) 
		 {

	     TextView1.setVisibility(View.VISIBLE);
	     TextView2.setVisibility(View.VISIBLE);
	     TextView3.setVisibility(View.VISIBLE);
	     button2.setVisibility(View.VISIBLE);

	     Edit1.setVisibility(View.VISIBLE);
	     Edit2.setVisibility(View.VISIBLE);

		     Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
		     Edit2.setText(GAMES.DiDKey);

             // The code shown in Edit1 is display-only and cannot be focused or typed into.
             Edit1.setEnabled(false);
			 Edit1.setCursorVisible(false);
			 Edit1.setKeyListener(null);
             Edit1.setFocusableInTouchMode(false);

		 	 // A valid key can no longer be edited
		 	 if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
		 	  {

                 Edit2.setEnabled(false);
    			 Edit2.setCursorVisible(false);
	     		 Edit2.setKeyListener(null);
                 Edit2.setFocusableInTouchMode(false);

		 	     }


		     if (GAMES.LicStat==0) {button2.setVisibility(View.INVISIBLE);}
		     
		     // Each LicStat of 0 or more with either LicOnLine value matches exactly one label. A
		     // negative LicStat leaves TextView3 unchanged.
		     if (GAMES.LicStat==0 & GAMES.LicOnLine)  {TextView3.setText("License: Online+Full");};
		     if (GAMES.LicStat==1 & GAMES.LicOnLine)  {TextView3.setText("License: Online+FreeWare");};
		     if (GAMES.LicStat>=2 & GAMES.LicOnLine)  {TextView3.setText("License: Online");};
		     if (GAMES.LicStat==0 & !GAMES.LicOnLine) {TextView3.setText("License: Full");};
		     if (GAMES.LicStat==1 & !GAMES.LicOnLine) {TextView3.setText("License: FreeWare");};
		     if (GAMES.LicStat>=2 & !GAMES.LicOnLine) {TextView3.setText("Demo-version");};
   

		 };
	    if (Ok12==2) {
	     GAMES.DiDKey=Edit2.getText().toString();

		 InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
	     imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

	     TextView1.setVisibility(View.INVISIBLE);
	     TextView2.setVisibility(View.INVISIBLE);
	     TextView3.setVisibility(View.INVISIBLE);
	     button2.setVisibility(View.INVISIBLE);

	     Edit1.setVisibility(View.INVISIBLE);
	     Edit2.setVisibility(View.INVISIBLE);

	    };

	    if (Ok12==1) {Ok12=2;} else {Ok12=1;};

		if (Ok12==1)
		 {
		  // Closing this form always returns to the game view with Mode 12.
		  Mode=12;  
		  setContentView(myview2);
		 };

		MyStop=0;
	}

	public void OnMyButtonClickK2(View v) {

		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		  clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
	}

	
	// Kak: 1 - nick, 2 - city, 3 - password, 4 - mail, 5 - country
	public byte CheckSA(String S, int Kak)
	 {
         byte Result=1;
         boolean ok;
          ok=true;
          if (S.equals("")) {Result=1; ok=false;};

          if (ok&(Kak==1)&(S.length()>GAMES.MaxNick)) {Result=1; ok=false;};
          if (ok&(Kak==2)&(S.length()>GAMES.MaxCity)) {Result=1; ok=false;};
          if (ok&(Kak==3)&(S.length()>GAMES.MaxPw)) {Result=1; ok=false;};
          if (ok&(Kak==3)&(S.length()<GAMES.MinPw)) {Result=1; ok=false;};
          if (ok&(Kak==4)&(S.length()>GAMES.MaxMail)) {Result=1; ok=false;};
          if (ok&(Kak==5)&(S.length()>GAMES.MaxCountry)) {Result=1; ok=false;};

          // A one-character value is rejected for every Kak of 1 or more, after the per-field
          // length limits.
          if (ok&(Kak>=1)&(S.length()==1)) {Result=1; ok=false;};

		  if (ok) {
		  // Result starts at 3 (only Latin, digits and punctuation); any Cyrillic letter lowers it
		  // to 2, then any disallowed character forces 1, so 1 always wins over 2.
		  Result=3; for (int i2=1; i2<=S.length(); i2++) if (GoodSymbol2(S.substring(i2-1,i2))==2) Result=2;
		  for (int i2=1; i2<=S.length(); i2++) if (GoodSymbol2(S.substring(i2-1,i2))==0) Result=1;
		  // Nick, password and mail must not contain Cyrillic letters; city and country may.
		  if (Kak==1&Result==2)  Result=1;
		  if (Kak<=4&Result==2&Kak>=3)  Result=1;
		  // The first '@' must not be the first character and must have at least one character
		  // after it. For example, "a@b" has length 3 and '@' at index 1, which is within 1..1, so
		  // it passes.
		  if (Kak==4&Result==3)  {if (!((S.indexOf("@")>=1)&(S.indexOf("@")<=(S.length()-2))) ) Result=1;};
		 };

        return Result;
	}

	void SaveAcc() {
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
	    SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick",GAMES.AcUser.Nick);
        ed.putString("Pw",GAMES.AcUser.Pw);
	    // commit writes synchronously before returning.
	    ed.commit();
		}

	void DeleteAcc() {
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
	    SharedPreferences.Editor ed = sPref.edit();
        // The keys are overwritten with empty strings, not removed, so later reads get "" rather
        // than a default value.
        ed.putString("Nick","");
        ed.putString("Pw","");
	    ed.commit();
		}




	/**
	 * Every handler here sets this back to 0 when it finishes.
	 */
	byte MyStop = 0;
	/**
	 * Panel toggle state. 1 means the next A1 click shows the panel, and 2 means it hides the
	 * panel again.
	 */
	byte Ok12 = 1;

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


    public void OnMyButtonClickExit(View view) {
        boolean BB;

        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);

        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        TextViewB.setText("");
        // Uses `&`, not `&&`, so both CheckSA calls always run even when the first field fails.
        // Both must return 3 for BB to be true.
        BB = CheckSA(Edit1.getText().toString(), 1) == 3 & CheckSA(Edit2.getText().toString(), 3) == 3;

        // The else further down pairs with this inner AcOpen test, and the final else pairs with
        // the BB test. Logging out therefore also needs both fields to pass CheckSA, and invalid
        // fields show the error whatever AcOpen is.
        if (BB == true) if (GAMES.AcOpen == 1) {
            // Keep a copy of the current account so it can be restored if the login fails
            GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
            // The copy is field by field. A field added to TDiDUser must be added both here and in
            // the restore block, or a failed login leaves it overwritten.
            AcUserTemp.City = GAMES.AcUser.City;
            AcUserTemp.Country1 = GAMES.AcUser.Country1;
            AcUserTemp.Country2 = GAMES.AcUser.Country2;
            AcUserTemp.DateR = GAMES.AcUser.DateR;
            AcUserTemp.EMail = GAMES.AcUser.EMail;
            AcUserTemp.Nick = GAMES.AcUser.Nick;
            AcUserTemp.Pw = GAMES.AcUser.Pw;
            AcUserTemp.Sex = GAMES.AcUser.Sex;
            AcUserTemp.R01 = GAMES.AcUser.R01;
            AcUserTemp.R02 = GAMES.AcUser.R02;
            AcUserTemp.R03 = GAMES.AcUser.R03;
            AcUserTemp.R04 = GAMES.AcUser.R04;
            AcUserTemp.R05 = GAMES.AcUser.R05;
            AcUserTemp.R06 = GAMES.AcUser.R06;

            // Nick and Pw are written into AcUser before the read, so the restore below is what
            // undoes them on failure.
            GAMES.AcUser.Nick = Edit1.getText().toString();
            GAMES.AcUser.Pw = Edit2.getText().toString();

            GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);


            // Only the exact string "0" counts as success. Any other ResultPOST restores the saved
            // account.
            if (GAMES.ResultPOST.equals("0")) {
                GAMES.AcOpen = 2;

                Edit3.setText(GAMES.AcUser.EMail);
                Edit4.setText(GAMES.AcUser.City);
                Edit5.setText(GAMES.AcUser.Country1);
                Edit6.setText(GAMES.AcUser.DateR);
                // Any Sex other than "M", including an empty string, selects Radio2.
                if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true);
                else Radio2.setChecked(true);

                // Logged in: account fields become read-only
                Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                // A null key listener blocks typing. The logout branch has to supply a new
                // listener to make the field editable again.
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

                GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
                // Demo is true only when the online licence check fails and LicStat is at least 2.
                GAMES.Demo = (GAMES.LicOnLine == false) & (GAMES.LicStat >= 2);

                CheckBox1.setEnabled(!GAMES.Demo);

                buttonA1.setEnabled(false);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);

                buttonA2.setText("Log Out");


            } else {

                // The resource name is built from a prefix and W_L. For example, W_L = 0 looks up
                // "L_AcEnterErr_0", so every W_L value in use needs a matching string.
                TextViewB.setText(getResources().getIdentifier("L_AcEnterErr" + "_" + W_L, "string", getPackageName()));

                GAMES.AcUser.City = AcUserTemp.City;
                GAMES.AcUser.Country1 = AcUserTemp.Country1;
                GAMES.AcUser.Country2 = AcUserTemp.Country2;
                GAMES.AcUser.DateR = AcUserTemp.DateR;
                GAMES.AcUser.EMail = AcUserTemp.EMail;
                GAMES.AcUser.Nick = AcUserTemp.Nick;
                GAMES.AcUser.Pw = AcUserTemp.Pw;
                GAMES.AcUser.Sex = AcUserTemp.Sex;
                GAMES.AcUser.R01 = AcUserTemp.R01;
                GAMES.AcUser.R02 = AcUserTemp.R02;
                GAMES.AcUser.R03 = AcUserTemp.R03;
                GAMES.AcUser.R04 = AcUserTemp.R04;
                GAMES.AcUser.R05 = AcUserTemp.R05;
                GAMES.AcUser.R06 = AcUserTemp.R06;
            }


        } else {

            // The AcOpen values used here are 1 for logged out, 2 for logged in, and 3 for logged
            // in with the checkbox ticked. This branch runs for 2 and 3.
            GAMES.AcOpen = 1;

            Edit1.setEnabled(true);
            Edit1.setCursorVisible(true);
            // The original listener was dropped on login, so a default one is taken from a
            // throwaway EditText.
            Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
            Edit1.setFocusableInTouchMode(true);

            Edit2.setEnabled(true);
            Edit2.setCursorVisible(true);
            Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
            Edit2.setFocusableInTouchMode(true);

            Edit3.setEnabled(true);
            Edit3.setCursorVisible(true);
            Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
            Edit3.setFocusableInTouchMode(true);

            Edit4.setEnabled(true);
            Edit4.setCursorVisible(true);
            Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
            Edit4.setFocusableInTouchMode(true);

            Edit5.setEnabled(true);
            Edit5.setCursorVisible(true);
            Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
            Edit5.setFocusableInTouchMode(true);

            Radio1.setEnabled(true);
            Radio2.setEnabled(true);

            // The checkbox is cleared as well as disabled, so AcOpen cannot be left at 3 after
            // logout.
            CheckBox1.setEnabled(false);
            CheckBox1.setChecked(false);

            buttonA1.setEnabled(true);
            buttonA2.setEnabled(true);
            buttonA3.setEnabled(true);
            buttonA4.setEnabled(false);

            buttonA2.setText("Log In");

            GAMES.LicOnLine = false;
            // LicOnLine was just set to false, so this reduces to LicStat >= 2.
            GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);

            GAMES.AcUser.R04 = 0;

        }
        else {
            // Same naming rule as the login error, e.g. "L_AcWr6_0" when W_L is 0.
            TextViewB.setText(getResources().getIdentifier("L_AcWr6" + "_" + W_L, "string", getPackageName()));
        }

    }

    public void OnMyButtonClickSave(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        SaveAcc();
        // The flag is set only after SaveAcc returns. Save and Delete are then swapped so that
        // only one of them is enabled.
        GAMES.AcIsOnDisk=true;

        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    public void OnMyButtonClickDelete(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        DeleteAcc();
        GAMES.AcIsOnDisk=false;


        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    /**
     * This only moves AcOpen between 2 and 3. While AcOpen is 1 the click changes nothing.
     */
    public void CheckBoxClick(View view) {
        boolean B1,B2;

        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        B1 = CheckBox1.isChecked();
        if (GAMES.AcOpen == 2 & B1) {
            GAMES.AcOpen = 3;
        }
        // This is the inverse of isChecked. Together with the next line it takes 3 back to 2 when
        // the box is unticked.
        B1 = !CheckBox1.isChecked();
        B2 = GAMES.AcOpen == 3;
        if (B1 & B2) {
            GAMES.AcOpen = 2;
        }

    }


    /**
     * This is a non-static inner class, so getSystemService and TELEPHONY_SERVICE below resolve
     * against the enclosing MainActivity.
     */

    /**
     * Inner (non-static) class, so every view keeps a reference to its enclosing MainActivity. The
     * rectangles below are stored as a=left, b=top, c=right, d=bottom. Each pre-rendered image
     * takes width c-a and height d-b, so every right edge must stay greater than its left and
     * every bottom greater than its top.
     */



	String NewName = "";

	String NAME0 = "Newbie";
	String COUNTRY0 = "Russia"; String CITY0 = "Moscow";


    /**
     * This view holds the screen layout as fixed design rectangles. RecountXY converts them to
     * screen coordinates.
     */

    /**
     * Card arrays in this view are 1-based; slot 0 is never read or written.
     */

    /**
     * NOCONNECT0 is the marker written into WTPlaceX when a result send fails.
     */

    /**
     * This text replaces the results whenever WTGood is false.
     */
    String NOCONNECT0 = "No Connect";

    private int S_FiBads;
    private int S_FiGood;
	private int S_HodsDo;
	private int S_KoBadX;
	private int S_KoGutX;
	private int S_KoloNo;
	private int S_PlMore;
	private int S_TasoKo;
	private int S_DemoLi;
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";
    private int S_Ding_1;
    private int S_FiBest;
    private int S_KoBads;
    private int S_KoGood;
    private int S_OpenFo;
    private int S_ToMenK;
    private int S_Wrongs;


    /**
     * All callbacks are empty, so an ad's outcome never changes game state.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishResult) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }

    public class GraphicsView extends View {

        private Paint paint;

        Bitmap BMOpt, BMOptMan;
        Bitmap
        BMWellcome;
        Bitmap
        BMWTMan, BMWTWoman, BMWTEarth, BMIcon;
        Bitmap
        BMEndGood, BMEndBads, BMEndBest;
        Bitmap BMStarR, BMStarY, BMStarV, BMStarA, BMMyAdv, BMCandlesA, BMCandles1;

        boolean CanToMenu;
        String ChooseI;
        byte ChooseJ;
        byte ChooseK;
        byte Hod;
        String CardFly;
        /**
         * Res is also the score printed and sent on the result screen (ModeMenu 5).
         */

        int Res;
        byte FHod;
        boolean Move;
        boolean RedItog;
        byte Num_h;

        byte Och;
		/**
		 * Och_Bito is the next free slot in Bito, which takes the played cards one at a time.
		 */
        byte Och_Bito;
        byte Pula;
        int LostVz;

        String Koz;
        String Mast_Hod;

        byte Number_Hod;
        byte  Num_Click;
        byte HodWas;

        boolean WasBura;
        boolean WasBulk;

        byte WhoAttack;
        byte XX;

        byte YY;

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        /**
         * N_G selects this game's flag in the licence strings. 88 falls in the second string at
         * position 8.
         */

        byte N_G=88;
        byte V_G=1;
        String VGT="5.0S";
        int L_G=100;

        boolean TestOpenX=false;
        /** Верхняя граница перебора достоинств при сортировке руки */

        /**
         * This evaluates to 13.
         */
        byte MaxDostE=(byte)(9+4);
        byte MaxCardsHand=4;

        String Version_G="V 5.0S";
        String[] L_Game = {"Briscola", "Брискола","Briscola" };

        String KeyNews="NewsBriscola5.3";
        String LicKeyYYY="LicCardGames5.0SYes";
        String LicKeyNNN="LicCardGames5.0SDemo";
        String ShowAdvKeyL="ShowAdvCards5.0S";
        /**
         * MaxKons deals make a session. An online game counts MaxNet deals at once.
         */

        byte  MaxKons = 50;
        byte  MaxNet =  2;

        int M2=-2000000;
		/**
		 * M1 is passed to TabPlayers wherever a score cell should stay blank.
		 */
        int M1 = -1000000;

        int aMenuR=620,bMenuR=238,cMenuR=780,dMenuR=438;

        int aBtnCh1=200,bBtnCh1=100,cBtnCh1=600,dBtnCh1=129;
        int aBtnCh2=200,bBtnCh2=130,cBtnCh2=600,dBtnCh2=159;
        int aBtnCh3=200,bBtnCh3=160,cBtnCh3=600,dBtnCh3=189;
        int aElite=225,bElite=205,cElite=575,dElite=235;
        int aBtnPl0=200,bBtnPl0=250,cBtnPl0=600,dBtnPl0=279;

        int aAbCap=302,bAbCap=80,cAbCap=502,dAbCap=115;
        int bAbVer=125,bAbDate=150,bAbMe=185,bAbLink1=215;
        int aAbFirma=300,bAbFirma=275,cAbFirma=364,dAbFirma=339;
        int aAbIcon=440,bAbIcon=275,cAbIcon=504,dAbIcon=339;
        /**
         * This 24 by 24 box sits in the lower left corner of the 48 by 48 box of item 11.
         */
        int aOpItm12=335,bOpItm12=169,cOpItm12=359,dOpItm12=193;
        int aOpItm13=385,bOpItm13=145;
        int aOpItm14=385,bOpItm14=170;
        int aOpItm22=335,bOpItm22=224,cOpItm22=359,dOpItm22=248;
        int aOpItm23=385,bOpItm23=200;
        int aOpItm24=385,bOpItm24=225;
        int aOpItm32=335,bOpItm32=279,cOpItm32=359,dOpItm32=303;
        int aOpItm33=385,bOpItm33=255;
        int aOpItm34=385,bOpItm34=280;

        int bOpNiz=315;
        /**
         * All four cards share one top, bOpCards. Their left edges step by 39: 305, 344, 383, 422.
         */

        int aOpCard1=305,bOpCards=145;
        int aOpCard2=344;
        int aOpCard3=383;
        int aOpCard4=422;
        int aOpBtnN=392,bOpBtnN=257,cOpBtnN=416,dOpBtnN=281;

        int aOpDeck=365;

        int aMedalBg=349,bMedalBg=210,cMedalBg=454,dMedalBg=330;

        int aKrest=389,bKrest=247,cKrest=413,dKrest=271;

 		/**
 		 * Each group of a, b, c, d fields is the left, top, right and bottom of a screen
 		 * rectangle, in the order Rect takes them.
 		 */
 		Bitmap BMCaption, BMElite;
 		
		int[] Ta = {0, 43, 43, 0, 0};
		int[] Tb = {0, 85, 270, 0, 0};
		int[] Tc = {0, 198, 198, 0, 0};
		int[] Td = {0, 180, 365, 0, 0};
		int Za=43, Zb=195, Zc=198, Zd=255;
        /** Границы прорисовки по игрокам: слева, сверху, справа */
					// наглядной информации
		// левые и правые границы областей вывода
		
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
		/**
		 * The Pr and Ne groups are passed to Rect as left, top, right, bottom.
		 */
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
		/**
		 * Rows and columns are read from index 1. Cham needs at least [4][3], Players [4][7], and
		 * the int arrays length 4.
		 */
		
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
		// вариант оформления фона, от него зависит цвет надписей
		byte		O_BG=16;
		byte		O_CardSet=1;
		byte		O_CardBack=4;       // The back card
		boolean 	O_BlackHand = true;
		boolean 	O_Chan2 = true;
		
		boolean OWasRun=false, OWasLike=false;
		
		int CrushAc = 40;

	    int DeleteKey = 0;
        /**
         * LoadMenu fills indexes 0..30. Before that call the array must be allocated with at least
         * 31 slots, or at least 2 when GAMES.Slow is true.
         */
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
        Bitmap
        BMCandles0, BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6,
        BMMedal1, BMMedal2, BMMedal3, BMMedalBg,BMMedalBg1, BMMedalBg2, BMMedalBg3;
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
			BMStat = Bitmap.createBitmap(cStat-aStat, dStat-bStat, Bitmap.Config.ARGB_8888);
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


      Bitmap
             BMNext, BMArrowL, BMArrowR, BMR00B, 
             BMSayPl_B, BMSayPl_G, BMSayPl_Y, BMSayPl_R, BMSayPl_V,
             BMDraw, BMHelp,
             BMTitle, BMKeyL, BMFirma, BMPopupMenu, BMPopupClose; 

      public void LoadBitmaps() {
          // The measured size is zero before layout, and createBitmap rejects a zero width or
          // height, so this must be called after measuring.
          Wi = this.getMeasuredWidth(); //ширина View
          Hi = this.getMeasuredHeight(); //высота View
          // ARGB_8888 takes 4 bytes per pixel, so an 800x440 view costs about 1.4 MB.
          BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
        
          //считаем масштаб
          KKG = (float) (Wi / 800F); //масштаб по ширине
          KKV = (float) (Hi / 440F); //масштаб по высоте
          // The smaller of the two scales keeps the 800x440 layout inside both dimensions, e.g.
          // 1600x600 gives KKG=2, KKV≈1.36, so KK≈1.36.
          if (KKG > KKV) KK = KKV; else KK = KKG;
          // Cards are half of 146x198 at scale; at KK=1 this gives 73x99, and int truncation drops
          // fractions.
          WCard = (int) (146 * KK / 2);
          HCard = (int) (198 * KK / 2);
          // This runs after KK is known and before Ta..Td are read for the tablo size below.
          RecountXY();
          BitmapFactory.Options opts = new BitmapFactory.Options();
          opts.inScaled = false;                
          LoadCaption();
          LoadBG();
          // The last flag is true only for card sets numbered 4 and above.
          CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), true, O_CardSet >= 4); 
          CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this, getPackageName());
          LoadMenu();

          Paint paint = new Paint();
          paint.setAntiAlias(true);            // сглаживание
          paint.setDither(true);               // более корректное смешение
          paint.setFilterBitmap(true);         // отфильтровать
          // The tablo rectangle Tc[1]-Ta[1] by Td[1]-Tb[1] must have positive width and height, or
          // createBitmap throws.
          BMTablo = Bitmap.createBitmap(Tc[1]-Ta[1], Td[1]-Tb[1], Bitmap.Config.ARGB_8888);
          Canvas c = new Canvas(BMTablo);
          Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
          // A null source rect stretches the whole resource to fill the tablo bitmap.
          c.drawBitmap(BM, null, new Rect(0, 0, Tc[1]-Ta[1], Td[1]-Tb[1]), paint);
          
          BMRamka = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafbbg);
          BMHandU = BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
          BMHandR = BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);
          BMPopupClose = BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
          BMPopupMenu = BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);
          BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
          //==== Меню ====
          BMKoloda1 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda1);
          BMKoloda2 = BitmapFactory.decodeResource(getResources(), R.drawable.koloda2);
          BMStarR = BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
          BMStarV = BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
          BMStarA = BitmapFactory.decodeResource(getResources(), R.drawable.star_a);
          BMStarY = BitmapFactory.decodeResource(getResources(), R.drawable.star_y);
          BMOptFlagRus = BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
          BMOptFlagEng = BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
          BMOptFlagDeu = BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
          BMOptSpeed = BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
          BMOptSound = BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);
          BMOptBG = BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
          BMOptGame = BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
          BMOptY = BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
          BMOptN = BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
          BMNext = BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
          BMArrowL = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
          BMArrowR = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);
          BMR00B = BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
          BMR29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
          BMR29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
          BMR29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
          BMN29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
          BMN29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
          BMN29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
          BMV29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
          BMV29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
          BMV29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
          BMA29L = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
          BMA29R = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
          BMA29T = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);
          BMSayPl_B = BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
          BMSayPl_G = BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
          BMSayPl_R = BitmapFactory.decodeResource(getResources(), R.drawable.spred);
          BMSayPl_Y = BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
          BMSayPl_V = BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);
          BMWTMan = BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
          BMWTWoman = BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
          BMWTEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
          BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help); 
          // The mouse image is loaded only when GAMES.Slow is off.
          if (!GAMES.Slow) CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());
          // Screens smaller than 800x440 in either dimension switch Mode from its default 6 to 0.
          if (Wi < 800 | Hi < 440) Mode = 0;
      }
        
      /**
       * Every bitmap here must already be loaded; a null field throws here, and a recycled bitmap
       * can no longer be drawn.
       */
      public void FreeMenu() {
        BMCandlesA.recycle(); BMCandles0.recycle(); BMCandles1.recycle(); BMCandles2.recycle(); BMCandles3.recycle(); BMCandles4.recycle(); BMCandles5.recycle(); BMCandles6.recycle(); 
        BMSvitok.recycle(); BMMedal1.recycle(); BMMedal2.recycle(); BMMedal3.recycle(); 
        BMAdv1.recycle(); BMAdv2.recycle(); BMAdv3.recycle(); BMAdv4.recycle(); BMFirma.recycle(); BMIcon.recycle(); 
        BMMedalBg.recycle(); BMMedalBg1.recycle(); BMMedalBg2.recycle(); BMMedalBg3.recycle(); BMMyAdv.recycle(); 
        BMStat.recycle(); BMKeyL.recycle(); BMTitle.recycle();
        int j = 30;
        if (GAMES.Slow) j = 1;
        // Loop bounds are inclusive, so BMMenu needs at least 31 entries normally and 2 when
        // GAMES.Slow is set.
        for (int i = 0; i <= j; i++) {
          BMMenu[i].recycle();
        }        
      }
   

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

			if (Cham[1][1].equals("")) {
				Cham[1][1] = "Unknown";
				Cham[1][2] = "0";
			};
			if (Cham[2][1].equals("")) {
				Cham[2][1] = "Unknown";
				Cham[2][2] = "0";
			};
			if (Cham[3][1].equals("")) {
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


        int Hi;
        int Wi;
        /**
         * Each a/b/c/d group is x1, y1, x2, y2 of a rectangle, with a < c and b < d throughout.
         * For example, Svechi L spans 100 by 250.
         */

        /**
         * Each a, b, c, d group holds the left, top, right and bottom of one box in design
         * coordinates. RecountXY rewrites these fields in place.
         */
        int aSvechiL = 50;
        int bSvechiL = 3;
        int cSvechiL = 150;
        int dSvechiL = 253;
        int aSvechiR = 650;
        int bSvechiR = 3;
        int cSvechiR = 750;
        int dSvechiR = 253;

        //----------------------- Рисование -------------------------------------------

        // Пересчёт координат элементов под размер экрана
        void RecountXY() {

            // The candle box keeps its design size of 100 by 200 while its centre scales:
            // KKG*(a+50)-50 equals KKG*a+(KKG-1)*50. With KKG=2 and a=50 the left edge becomes
            // 150, so the centre moves from 100 to 200.
            aSvechiL = (int) (KKG*aSvechiL+(KKG-1)*100/2);
            bSvechiL = (int) (KKV*bSvechiL+(KKV-1)*200/2);
            cSvechiL = aSvechiL + 100; dSvechiL = bSvechiL + 200;
            aSvechiR = (int) (KKG*aSvechiR+(KKG-1)*100/2);
            bSvechiR = (int) (KKV*bSvechiR+(KKV-1)*200/2);
            cSvechiR = aSvechiR + 100; dSvechiR = bSvechiR + 200;

            // At KK of 1.6 or more the candles grow to 160 by 320. The shifts of 30 and 60 are
            // half the growth in each direction, (160-100)/2 and (320-200)/2, so the centre stays
            // put.
            if (KK>=1.6) {aSvechiL=aSvechiL-30; bSvechiL=bSvechiL-60; cSvechiL=aSvechiL+160; dSvechiL=bSvechiL+320;}
            if (KK>=1.6) {aSvechiR=aSvechiR-30; bSvechiR=bSvechiR-60; cSvechiR=aSvechiR+160; dSvechiR=bSvechiR+320;}

            int a1,b1,c1,d1;
            // The old edges are copied to a1..d1 first because c1-a1 and d1-b1 must be the design
            // width and height, taken before aBtnAb and bBtnAb are overwritten.
            a1 = aBtnAb; b1=bBtnAb; c1 = cBtnAb; d1=dBtnAb;
            // KKLeft and KKTops place the box from its design edge and size. The far edges then
            // add the design size times KK, cut to int. For this button, width 150 at KK=1.5 gives
            // cBtnAb = aBtnAb + 225.
            aBtnAb = KKLeft(a1,c1-a1); bBtnAb=KKTops(b1, d1-b1); cBtnAb=(int) (aBtnAb+(c1-a1)*KK); dBtnAb=(int) (bBtnAb+(d1-b1)*KK);
            a1 = aBtnOp; b1=bBtnOp; c1 = cBtnOp; d1=dBtnOp;
            aBtnOp = KKLeft(a1,c1-a1); bBtnOp=KKTops(b1, d1-b1); cBtnOp=(int) (aBtnOp+(c1-a1)*KK); dBtnOp=(int) (bBtnOp+(d1-b1)*KK);
            a1 = aMenuL; b1=bMenuL; c1 = cMenuL; d1=dMenuL;
            aMenuL = KKLeft(a1,c1-a1); bMenuL=KKTops(b1, d1-b1); cMenuL=(int) (aMenuL+(c1-a1)*KK); dMenuL=(int) (bMenuL+(d1-b1)*KK);
            a1 = aMenuR; b1=bMenuR; c1 = cMenuR; d1=dMenuR;
            aMenuR = KKLeft(a1,c1-a1); bMenuR=KKTops(b1, d1-b1); cMenuR=(int) (aMenuR+(c1-a1)*KK); dMenuR=(int) (bMenuR+(d1-b1)*KK);
            a1 = aCaption; b1=bCaption; c1 = cCaption; d1=dCaption;
            aCaption = KKLeft(a1,c1-a1); bCaption=KKTops(b1, d1-b1); cCaption=(int) (aCaption+(c1-a1)*KK); dCaption=(int) (bCaption+(d1-b1)*KK);
            a1 = aBtnCh1; b1=bBtnCh1; c1 = cBtnCh1; d1=dBtnCh1;
            aBtnCh1 = KKLeft(a1,c1-a1); bBtnCh1=KKTops(b1, d1-b1); cBtnCh1=(int) (aBtnCh1+(c1-a1)*KK); dBtnCh1=(int) (bBtnCh1+(d1-b1)*KK);
            a1 = aBtnCh2; b1=bBtnCh2; c1 = cBtnCh2; d1=dBtnCh2;
            aBtnCh2 = KKLeft(a1,c1-a1); bBtnCh2=KKTops(b1, d1-b1); cBtnCh2=(int) (aBtnCh2+(c1-a1)*KK); dBtnCh2=(int) (bBtnCh2+(d1-b1)*KK);
            a1 = aBtnCh3; b1=bBtnCh3; c1 = cBtnCh3; d1=dBtnCh3;
            aBtnCh3 = KKLeft(a1,c1-a1); bBtnCh3=KKTops(b1, d1-b1); cBtnCh3=(int) (aBtnCh3+(c1-a1)*KK); dBtnCh3=(int) (bBtnCh3+(d1-b1)*KK);
            a1 = aElite; b1=bElite; c1 = cElite; d1=dElite;
            aElite = KKLeft(a1,c1-a1); bElite=KKTops(b1, d1-b1); cElite=(int) (aElite+(c1-a1)*KK); dElite=(int) (bElite+(d1-b1)*KK);
            a1 = aBtnPl0; b1=bBtnPl0; c1 = cBtnPl0; d1=dBtnPl0;
            aBtnPl0 = KKLeft(a1,c1-a1); bBtnPl0=KKTops(b1, d1-b1); cBtnPl0=(int) (aBtnPl0+(c1-a1)*KK); dBtnPl0=(int) (bBtnPl0+(d1-b1)*KK);
            a1 = aBtnPl1; b1=bBtnPl1; c1 = cBtnPl1; d1=dBtnPl1;
            aBtnPl1 = KKLeft(a1,c1-a1); bBtnPl1=KKTops(b1, d1-b1); cBtnPl1=(int) (aBtnPl1+(c1-a1)*KK); dBtnPl1=(int) (bBtnPl1+(d1-b1)*KK);
            a1 = aBtnPl2; b1=bBtnPl2; c1 = cBtnPl2; d1=dBtnPl2;
            aBtnPl2 = KKLeft(a1,c1-a1); bBtnPl2=KKTops(b1, d1-b1); cBtnPl2=(int) (aBtnPl2+(c1-a1)*KK); dBtnPl2=(int) (bBtnPl2+(d1-b1)*KK);
            a1 = aBtnPl3; b1=bBtnPl3; c1 = cBtnPl3; d1=dBtnPl3;
            aBtnPl3 = KKLeft(a1,c1-a1); bBtnPl3=KKTops(b1, d1-b1); cBtnPl3=(int) (aBtnPl3+(c1-a1)*KK); dBtnPl3=(int) (bBtnPl3+(d1-b1)*KK);
            a1 = aBtnExit; b1=bBtnExit; c1 = cBtnExit; d1=dBtnExit;
            aBtnExit = KKLeft(a1,c1-a1); bBtnExit=KKTops(b1, d1-b1); cBtnExit=(int) (aBtnExit+(c1-a1)*KK); dBtnExit=(int) (bBtnExit+(d1-b1)*KK);

            // These boxes are scaled with the same pattern as the fields above.
            a1 = aAdv1Pic; b1=bAdv1Pic; c1 = cAdv1Pic; d1=dAdv1Pic;
            aAdv1Pic = KKLeft(a1,c1-a1); bAdv1Pic=KKTops(b1, d1-b1); cAdv1Pic=(int) (aAdv1Pic+(c1-a1)*KK); dAdv1Pic=(int) (bAdv1Pic+(d1-b1)*KK);
            a1 = aAdv2Pic; b1=bAdv2Pic; c1 = cAdv2Pic; d1=dAdv2Pic;
            aAdv2Pic = KKLeft(a1,c1-a1); bAdv2Pic=KKTops(b1, d1-b1); cAdv2Pic=(int) (aAdv2Pic+(c1-a1)*KK); dAdv2Pic=(int) (bAdv2Pic+(d1-b1)*KK);
            a1 = aAdv3Pic; b1=bAdv3Pic; c1 = cAdv3Pic; d1=dAdv3Pic;
            aAdv3Pic = KKLeft(a1,c1-a1); bAdv3Pic=KKTops(b1, d1-b1); cAdv3Pic=(int) (aAdv3Pic+(c1-a1)*KK); dAdv3Pic=(int) (bAdv3Pic+(d1-b1)*KK);
            a1 = aAdv4Pic; b1=bAdv4Pic; c1 = cAdv4Pic; d1=dAdv4Pic;
            aAdv4Pic = KKLeft(a1,c1-a1); bAdv4Pic=KKTops(b1, d1-b1); cAdv4Pic=(int) (aAdv4Pic+(c1-a1)*KK); dAdv4Pic=(int) (bAdv4Pic+(d1-b1)*KK);
            a1 = aAdv1But; b1=bAdv1But; c1 = cAdv1But; d1=dAdv1But;
            aAdv1But = KKLeft(a1,c1-a1); bAdv1But=KKTops(b1, d1-b1); cAdv1But=(int) (aAdv1But+(c1-a1)*KK); dAdv1But=(int) (bAdv1But+(d1-b1)*KK);
            a1 = aAdv2But; b1=bAdv2But; c1 = cAdv2But; d1=dAdv2But;
            aAdv2But = KKLeft(a1,c1-a1); bAdv2But=KKTops(b1, d1-b1); cAdv2But=(int) (aAdv2But+(c1-a1)*KK); dAdv2But=(int) (bAdv2But+(d1-b1)*KK);
            a1 = aAdv3But; b1=bAdv3But; c1 = cAdv3But; d1=dAdv3But;
            aAdv3But = KKLeft(a1,c1-a1); bAdv3But=KKTops(b1, d1-b1); cAdv3But=(int) (aAdv3But+(c1-a1)*KK); dAdv3But=(int) (bAdv3But+(d1-b1)*KK);
            a1 = aAdv4But; b1=bAdv4But; c1 = cAdv4But; d1=dAdv4But;
            aAdv4But = KKLeft(a1,c1-a1); bAdv4But=KKTops(b1, d1-b1); cAdv4But=(int) (aAdv4But+(c1-a1)*KK); dAdv4But=(int) (bAdv4But+(d1-b1)*KK);
            a1 = aAcc; b1=bAcc; c1 = cAcc; d1=dAcc;
            aAcc = KKLeft(a1,c1-a1); bAcc=KKTops(b1, d1-b1); cAcc=(int) (aAcc+(c1-a1)*KK); dAcc=(int) (bAcc+(d1-b1)*KK);
            a1 = aKeyL; b1=bKeyL; c1 = cKeyL; d1=dKeyL;
            aKeyL = KKLeft(a1,c1-a1); bKeyL=KKTops(b1, d1-b1); cKeyL=(int) (aKeyL+(c1-a1)*KK); dKeyL=(int) (bKeyL+(d1-b1)*KK);
            a1 = aSvitok; b1=bSvitok; c1 = cSvitok; d1=dSvitok;
            aSvitok = KKLeft(a1,c1-a1); bSvitok=KKTops(b1, d1-b1); cSvitok=(int) (aSvitok+(c1-a1)*KK); dSvitok=(int) (bSvitok+(d1-b1)*KK);
            a1 = aAbCap; b1=bAbCap; c1 = cAbCap; d1=dAbCap;
            aAbCap = KKLeft(a1,c1-a1); bAbCap=KKTops(b1, d1-b1); cAbCap=(int) (aAbCap+(c1-a1)*KK); dAbCap=(int) (bAbCap+(d1-b1)*KK);
            // Only the tops are recomputed here. The heights 30, 40, 40 and 18 are passed just to
            // position them.
            bAbVer=KKTops(bAbVer, 30); bAbDate=KKTops(bAbDate, 40); bAbMe=KKTops(bAbMe, 40); bAbLink1=KKTops(bAbLink1, 18);
            a1 = aAbLink3; b1=bAbLink3; c1 = cAbLink3; d1=dAbLink3;
            aAbLink3 = KKLeft(a1,c1-a1); bAbLink3=KKTops(b1, d1-b1); cAbLink3=(int) (aAbLink3+(c1-a1)*KK); dAbLink3=(int) (bAbLink3+(d1-b1)*KK);
            a1 = aAbFirma; b1=bAbFirma; c1 = cAbFirma; d1=dAbFirma;
            aAbFirma = KKLeft(a1,c1-a1); bAbFirma=KKTops(b1, d1-b1); cAbFirma=(int) (aAbFirma+(c1-a1)*KK); dAbFirma=(int) (bAbFirma+(d1-b1)*KK);
            a1 = aAbIcon; b1=bAbIcon; c1 = cAbIcon; d1=dAbIcon;
            aAbIcon = KKLeft(a1,c1-a1); bAbIcon=KKTops(b1, d1-b1); cAbIcon=(int) (aAbIcon+(c1-a1)*KK); dAbIcon=(int) (bAbIcon+(d1-b1)*KK);
            a1 = aBtnTh; b1=bBtnTh; c1 = cBtnTh; d1=dBtnTh;
            aBtnTh = KKLeft(a1,c1-a1); bBtnTh=KKTops(b1, d1-b1); cBtnTh=(int) (aBtnTh+(c1-a1)*KK); dBtnTh=(int) (bBtnTh+(d1-b1)*KK);

            bOpCap=KKTops(bOpCap, 30); bOpKat=KKTops(bOpKat, 30);
            a1 = aOpItm11; b1=bOpItm11; c1 = cOpItm11; d1=dOpItm11;
            aOpItm11 = KKLeft(a1,c1-a1); bOpItm11=KKTops(b1, d1-b1); cOpItm11=(int) (aOpItm11+(c1-a1)*KK); dOpItm11=(int) (bOpItm11+(d1-b1)*KK);
            a1 = aOpItm12; b1=bOpItm12; c1 = cOpItm12; d1=dOpItm12;
            aOpItm12 = KKLeft(a1,c1-a1); bOpItm12=KKTops(b1, d1-b1); cOpItm12=(int) (aOpItm12+(c1-a1)*KK); dOpItm12=(int) (bOpItm12+(d1-b1)*KK);
            // Items 13 and 14 are not scaled on their own. They are placed 25*KK to the right of
            // item 11's scaled right edge, so they must follow item 11. Item 14 also sits 25*KK
            // lower.
            aOpItm13 = cOpItm11+ (int) (KK*(25*1)); bOpItm13 = bOpItm11;
            aOpItm14 = cOpItm11+ (int) (KK*(25*1)); bOpItm14 = bOpItm11+ (int) (KK*(25*1));
            a1 = aOpItm21; b1=bOpItm21; c1 = cOpItm21; d1=dOpItm21;
            aOpItm21 = KKLeft(a1,c1-a1); bOpItm21=KKTops(b1, d1-b1); cOpItm21=(int) (aOpItm21+(c1-a1)*KK); dOpItm21=(int) (bOpItm21+(d1-b1)*KK);
            a1 = aOpItm22; b1=bOpItm22; c1 = cOpItm22; d1=dOpItm22;
            aOpItm22 = KKLeft(a1,c1-a1); bOpItm22=KKTops(b1, d1-b1); cOpItm22=(int) (aOpItm22+(c1-a1)*KK); dOpItm22=(int) (bOpItm22+(d1-b1)*KK);
            aOpItm23 = cOpItm21+ (int) (KK*(25*1)); bOpItm23 = bOpItm21;
            aOpItm24 = cOpItm21+ (int) (KK*(25*1)); bOpItm24 = bOpItm21+ (int) (KK*(25*1));
            a1 = aOpItm31; b1=bOpItm31; c1 = cOpItm31; d1=dOpItm31;
            aOpItm31 = KKLeft(a1,c1-a1); bOpItm31=KKTops(b1, d1-b1); cOpItm31=(int) (aOpItm31+(c1-a1)*KK); dOpItm31=(int) (bOpItm31+(d1-b1)*KK);
            a1 = aOpItm32; b1=bOpItm32; c1 = cOpItm32; d1=dOpItm32;
            aOpItm32 = KKLeft(a1,c1-a1); bOpItm32=KKTops(b1, d1-b1); cOpItm32=(int) (aOpItm32+(c1-a1)*KK); dOpItm32=(int) (bOpItm32+(d1-b1)*KK);
            aOpItm33 = cOpItm31+ (int) (KK*(25*1)); bOpItm33 = bOpItm31;
            aOpItm34 = cOpItm31+ (int) (KK*(25*1)); bOpItm34 = bOpItm31+ (int) (KK*(25*1));
            bOpNiz = KKTops(bOpNiz, 30);
            a1 = aOpArL; b1=bOpArL; c1 = cOpArL; d1=dOpArL;
            aOpArL = KKLeft(a1,c1-a1); bOpArL=KKTops(b1, d1-b1); cOpArL=(int) (aOpArL+(c1-a1)*KK); dOpArL=(int) (bOpArL+(d1-b1)*KK);
            a1 = aOpArR; b1=bOpArR; c1 = cOpArR; d1=dOpArR;
            aOpArR = KKLeft(a1,c1-a1); bOpArR=KKTops(b1, d1-b1); cOpArR=(int) (aOpArR+(c1-a1)*KK); dOpArR=(int) (bOpArR+(d1-b1)*KK);

            // Card boxes take their size from WCard and HCard, not from stored right and bottom
            // edges. Only left edges are kept for cards 2 to 4 and the deck, so a1+WCard-a1 is
            // just WCard.
            a1 = aOpCard1; b1=bOpCards; c1 = aOpCard1+WCard; d1=bOpCards+HCard;
            aOpCard1 = KKLeft(a1,c1-a1); bOpCards=KKTops(b1, d1-b1);
            a1 = aOpCard2;
            aOpCard2 = KKLeft(a1,a1+WCard-a1);
            a1 = aOpCard3;
            aOpCard3 = KKLeft(a1,a1+WCard-a1);
            a1 = aOpCard4;
            aOpCard4 = KKLeft(a1,a1+WCard-a1);
            a1 = aOpDeck;
            aOpDeck = KKLeft(a1,a1+WCard-a1);
            a1 = aOpBtn; b1=bOpBtn; c1 = cOpBtn; d1=dOpBtn;
            aOpBtn = KKLeft(a1,c1-a1); bOpBtn=KKTops(b1, d1-b1); cOpBtn=(int) (aOpBtn+(c1-a1)*KK); dOpBtn=(int) (bOpBtn+(d1-b1)*KK);
            a1 = aOpBtnN; b1=bOpBtnN; c1 = cOpBtnN; d1=dOpBtnN;
            aOpBtnN = KKLeft(a1,c1-a1); bOpBtnN=KKTops(b1, d1-b1); cOpBtnN=(int) (aOpBtnN+(c1-a1)*KK); dOpBtnN=(int) (bOpBtnN+(d1-b1)*KK);

            a1 = aMedalBg; b1=bMedalBg; c1 = cMedalBg; d1=dMedalBg;
            aMedalBg = KKLeft(a1,c1-a1); bMedalBg=KKTops(b1, d1-b1); cMedalBg=(int) (aMedalBg+(c1-a1)*KK); dMedalBg=(int) (bMedalBg+(d1-b1)*KK);
            a1 = aKrest; b1=bKrest; c1 = cKrest; d1=dKrest;
            aKrest = KKLeft(a1,c1-a1); bKrest=KKTops(b1, d1-b1); cKrest=(int) (aKrest+(c1-a1)*KK); dKrest=(int) (bKrest+(d1-b1)*KK);
            a1 = aEarth; b1=bEarth; c1 = cEarth; d1=dEarth;
            aEarth = KKLeft(a1,c1-a1); bEarth=KKTops(b1, d1-b1); cEarth=(int) (aEarth+(c1-a1)*KK); dEarth=(int) (bEarth+(d1-b1)*KK);
            a1 = aWTSv; b1=bWTSv; c1 = cWTSv; d1=dWTSv;
            aWTSv = KKLeft(a1,c1-a1); bWTSv=KKTops(b1, d1-b1); cWTSv=(int) (aWTSv+(c1-a1)*KK); dWTSv=(int) (bWTSv+(d1-b1)*KK);

            a1 = aBtnSend; b1=bBtnSend; c1 = cBtnSend; d1=dBtnSend;
            aBtnSend = KKLeft(a1,c1-a1); bBtnSend=KKTops(b1, d1-b1); cBtnSend=(int) (aBtnSend+(c1-a1)*KK); dBtnSend=(int) (bBtnSend+(d1-b1)*KK);
            a1 = aBtnPasp; b1=bBtnPasp; c1 = cBtnPasp; d1=dBtnPasp;
            aBtnPasp = KKLeft(a1,c1-a1); bBtnPasp=KKTops(b1, d1-b1); cBtnPasp=(int) (aBtnPasp+(c1-a1)*KK); dBtnPasp=(int) (bBtnPasp+(d1-b1)*KK);
            a1 = aHelp; b1=bHelp; c1 = cHelp; d1=dHelp;
            aHelp = KKLeft(a1,c1-a1); bHelp=KKTops(b1, d1-b1); cHelp=(int) (aHelp+(c1-a1)*KK); dHelp=(int) (bHelp+(d1-b1)*KK);

            a1 = aMyAdv; b1=bMyAdv; c1 = cMyAdv; d1=dMyAdv;
            aMyAdv = KKLeft(a1,c1-a1); bMyAdv=KKTops(b1, d1-b1); cMyAdv=(int) (aMyAdv+(c1-a1)*KK); dMyAdv=(int) (bMyAdv+(d1-b1)*KK);
            a1 = aStat; b1=bStat; c1 = cStat; d1=dStat;
            aStat = KKLeft(a1,c1-a1); bStat=KKTops(b1, d1-b1); cStat=(int) (aStat+(c1-a1)*KK); dStat=(int) (bStat+(d1-b1)*KK);

            a1 = aBtnLike; b1=bBtnLike; c1 = cBtnLike; d1=dBtnLike;
            aBtnLike = KKLeft(a1,c1-a1); bBtnLike=KKTops(b1, d1-b1); cBtnLike=(int) (aBtnLike+(c1-a1)*KK); dBtnLike=(int) (bBtnLike+(d1-b1)*KK);

            // Only indexes 1 to 3 are scaled. Index 0 is left as it was.
            for (int i=1; i<=3; i++) {
            a1 = Ta[i]; b1=Tb[i]; c1 = Tc[i]; d1=Td[i];
            Ta[i] = KKLeft(a1,c1-a1); Tb[i]=KKTops(b1, d1-b1); Tc[i]=(int) (Ta[i]+(c1-a1)*KK); Td[i]=(int) (Tb[i]+(d1-b1)*KK);
            }
            a1 = Za; b1=Zb; c1 = Zc; d1=Zd;
            Za = KKLeft(a1,c1-a1); Zb=KKTops(b1, d1-b1); Zc=(int) (Za+(c1-a1)*KK); Zd=(int) (Zb+(d1-b1)*KK);
            for (int i=1; i<=3; i++) {
            // Here the bottom is the top plus HCard, not the design height times KK.
            a1 = Ka[i]; b1=Kb[i]; c1 = Kc[i]; d1 = Kb[i]+HCard;
            Ka[i] = KKLeft(a1,c1-a1); Kb[i]=KKTops(b1, d1-b1); Kc[i]=(int) (Ka[i]+(c1-a1)*KK); Kd[i]=Kb[i]+HCard;
            }
            for (int i=1; i<=3; i++) {
            a1 = Sa[i]; b1=Sb[i]; c1 = Sc[i]; d1 = Sd[i];
            Sa[i] = KKLeft(a1,c1-a1); Sb[i]=KKTops(b1, d1-b1); Sc[i]=(int) (Sa[i]+(c1-a1)*KK); Sd[i]=(int) (Sb[i]+(d1-b1)*KK);
            }

            // Button 7 stores a position plus the size KnopL by KnopH, which is shared. The size
            // is turned into the scaled width and height by subtracting the new left or top.
            a1 = xBtn7; b1=yBtn7; c1 = xBtn7+KnopL; d1 = yBtn7+KnopH;
            xBtn7 = KKLeft(a1,c1-a1); yBtn7=KKTops(b1, d1-b1); KnopL = ((int) (xBtn7+(c1-a1)*KK))-xBtn7; KnopH=((int) (yBtn7+(d1-b1)*KK))-yBtn7;
            // Button 8 uses the scaled button 7: same left edge, one pixel below its bottom. It
            // has to come after the KnopH update.
            xBtn8 = xBtn7;  yBtn8 = yBtn7+KnopH+1;

            // A zero left edge is left unscaled. The same check guards Ya and Ha below.
            if (Xa != 0) {
            a1 = Xa; b1=Xb; c1 = Xc; d1 = Xd;
            Xa = KKLeft(a1,c1-a1); Xb=KKTops(b1, d1-b1); Xc=(int) (Xa+(c1-a1)*KK); Xd=(int) (Xb+(d1-b1)*KK);
            }
            if (Ya != 0) {
            a1 = Ya; b1=Yb; c1 = Yc; d1 = Yd;
            Ya = KKLeft(a1,c1-a1); Yb=KKTops(b1, d1-b1); Yc=(int) (Ya+(c1-a1)*KK); Yd=(int) (Yb+(d1-b1)*KK);
            }

            // xHod and yHod are derived from the Ya box after it is scaled, so this line must stay
            // after that block.
            xHod[1] = Ya+WCard+P(10); xHod[2] = Ya+P(5); yHod[1] = Yb+P(10); yHod[2] = Yb+HCard-P(10);

            if (Ha != 0) {
            a1 = Ha; b1=Hb; c1 = Hc; d1 = Hd;
            Ha = KKLeft(a1,c1-a1); Hb=KKTops(b1, d1-b1); Hc=(int) (Ha+(c1-a1)*KK); Hd=(int) (Hb+(d1-b1)*KK);
            }

            a1 = aPopupMenu1; b1=bPopupMenu1; c1 = cPopupMenu1; d1=dPopupMenu1;
            aPopupMenu1 = KKLeft(a1,c1-a1); bPopupMenu1=KKTops(b1, d1-b1); cPopupMenu1=(int) (aPopupMenu1+(c1-a1)*KK); dPopupMenu1=(int) (bPopupMenu1+(d1-b1)*KK);
            a1 = aPopupMenu2; b1=bPopupMenu2; c1 = cPopupMenu2; d1=dPopupMenu2;
            aPopupMenu2 = KKLeft(a1,c1-a1); bPopupMenu2=KKTops(b1, d1-b1); cPopupMenu2=(int) (aPopupMenu2+(c1-a1)*KK); dPopupMenu2=(int) (bPopupMenu2+(d1-b1)*KK);
            a1 = aPopupClose1; b1=bPopupClose1; c1 = cPopupClose1; d1=dPopupClose1;
            aPopupClose1 = KKLeft(a1,c1-a1); bPopupClose1=KKTops(b1, d1-b1); cPopupClose1=(int) (aPopupClose1+(c1-a1)*KK); dPopupClose1=(int) (bPopupClose1+(d1-b1)*KK);
            a1 = aPopupClose2; b1=bPopupClose2; c1 = cPopupClose2; d1=dPopupClose2;
            aPopupClose2 = KKLeft(a1,c1-a1); bPopupClose2=KKTops(b1, d1-b1); cPopupClose2=(int) (aPopupClose2+(c1-a1)*KK); dPopupClose2=(int) (bPopupClose2+(d1-b1)*KK);

            for (int i=1; i<=2; i++) {
            }

            // This button is placed from Hi and Wi directly, not from design coordinates, so both
            // must be set before RecountXY runs. It runs across the full width and sits at the
            // bottom.
            aBtnAc = P(10); bBtnAc = Hi-P(10)-P(40); cBtnAc = Wi-P(10); dBtnAc = bBtnAc+P(40);
            a1 = aBtnPr; b1=bBtnPr; c1 = cBtnPr; d1=dBtnPr;
            aBtnPr = KKLeft(a1,c1-a1); bBtnPr=KKTops(b1, d1-b1); cBtnPr=(int) (aBtnPr+(c1-a1)*KK); dBtnPr=(int) (bBtnPr+(d1-b1)*KK);
            // The Ne button mirrors the scaled Pr button across the horizontal middle, so it must
            // follow the Pr block. With Wi=800 and Pr from 20 to 120, Ne runs from 680 to 780.
            aBtnNe = Wi-cBtnPr; bBtnNe=bBtnPr; cBtnNe = Wi-aBtnPr; dBtnNe=dBtnPr;

            // These two boxes are centred on Wi/2, from P(150) left of the middle to P(150) right
            // of it.
            aAcDiDs1 = Wi/2-P(150); bAcDiDs1 = P(250);
                cAcDiDs1 = Wi/2+P(150); dAcDiDs1 = P(290);
            aAcDiDs2 = Wi/2-P(150); bAcDiDs2 = P(300);
                cAcDiDs2 = Wi/2+P(150); dAcDiDs2 = P(340);
        } // Конец рекаунта

        class TCards1{
            /** Карты */
            public String[] CaI;
            /** Достоинства */
            public byte[] CaJ;
            /** Очки */
            public byte[] CaK;
            /** Количество карт */
            public byte KolC;
        };

        /**
         * Fills d, e and q at 1..40 with a shuffled 40-card deck.
         */
        void b1()
            //+ Имитация перетасовки
            {
                final int MMaxD = 81;
                final int SkolkoC = 40;

                int[] a, b;
                a = new int[MMaxD];
                b = new int[MMaxD];
                for (int m=1; m<= SkolkoC; m++)
                    {
                        a[m] = 0;
                    }

                // Берём случайное число, если его не было среди 40 предыдущих
                int n = SkolkoC+1;
                // Rejection sampling keeps a candidate only if it differs from the 40 slots before
                // it. For n = 41..80 that window holds the zero prefix plus every value already
                // accepted. Draws are 1..40, so the zeros never match, and b[41..80] ends up a
                // permutation of 1..40. The last free value takes about 40 draws on average.
                loop0: while (true){
                    // Math.random() lies in [0,1), so the cast yields integers 1..40 inclusive.
                    a[n] = (int) ((Math.random())*SkolkoC+1);
                    // The non-short-circuit | evaluates all 40 comparisons; the outcome is the
                    // same as with ||.
                    if ((a[n] == a[n - 1])
                            | (a[n] == a[n - 2])
                            | (a[n] == a[n - 3])
                            | (a[n] == a[n - 4])
                            | (a[n] == a[n - 5])
                            | (a[n] == a[n - 6])
                            | (a[n] == a[n - 7])
                            | (a[n] == a[n - 8])
                            | (a[n] == a[n - 9])
                            | (a[n] == a[n - 10])
                            | (a[n] == a[n - 11])
                            | (a[n] == a[n - 12])
                            | (a[n] == a[n - 13])
                            | (a[n] == a[n - 14])
                            | (a[n] == a[n - 15])
                            | (a[n] == a[n - 16])
                            | (a[n] == a[n - 17])
                            | (a[n] == a[n - 18])
                            | (a[n] == a[n - 19])
                            | (a[n] == a[n - 20])
                            | (a[n] == a[n - 21])
                            | (a[n] == a[n - 22])
                            | (a[n] == a[n - 23])
                            | (a[n] == a[n - 24])
                            | (a[n] == a[n - 25])
                            | (a[n] == a[n - 26])
                            | (a[n] == a[n - 27])
                            | (a[n] == a[n - 28])
                            | (a[n] == a[n - 29])
                            | (a[n] == a[n - 30])
                            | (a[n] == a[n - 31])
                            | (a[n] == a[n - 32])
                            | (a[n] == a[n - 33])
                            | (a[n] == a[n - 34])
                            | (a[n] == a[n - 35])
                            | (a[n] == a[n - 36])
                            | (a[n] == a[n - 37])
                            | (a[n] == a[n - 38])
                            | (a[n] == a[n - 39])
                            | (a[n] == a[n - 40])
                       ) continue;

                    b[n] = a[n];
                    n++;
                    // Stops once b[80] is set; MMaxD = 81 keeps index 80 inside both arrays.
                    if (n > (MMaxD - 1)) break loop0;
                }


                for (int m=1; m<= SkolkoC; m++)
                    {
                        // Copies the permutation into 1-based a[1..40].
                        a[m] = b[m+SkolkoC];
                    }


                //+ 40 карт
                for (int n1=1; n1<= SkolkoC; n1++)
                    {
                        // Each code gives a two-character name (rank, then the suit letter that
                        // substring(1,2) reads elsewhere), a rank 1..10 in e and points in q.
                        // Points add up to 4 × (2+3+4+10+11) = 120. d, e and q need at least 41
                        // elements; index 0 is never written.
                        if (a[n1] == 1){ d[n1]="2ч"; e[n1]=1; q[n1]=0;}
                        if (a[n1] == 2){ d[n1]="2б"; e[n1]=1; q[n1]=0;}
                        if (a[n1] == 3){ d[n1]="2к"; e[n1]=1; q[n1]=0;}
                        if (a[n1] == 4){ d[n1]="2п"; e[n1]=1; q[n1]=0;}
                        if (a[n1] == 5){ d[n1]="4ч"; e[n1]=2; q[n1]=0;}
                        if (a[n1] == 6){ d[n1]="4б"; e[n1]=2; q[n1]=0;}
                        if (a[n1] == 7){ d[n1]="4к"; e[n1]=2; q[n1]=0;}
                        if (a[n1] == 8){ d[n1]="4п"; e[n1]=2; q[n1]=0;}
                        if (a[n1] == 9){ d[n1]="5ч"; e[n1]=3; q[n1]=0; }
                        if (a[n1] == 10){ d[n1]="5б"; e[n1]=3; q[n1]=0; }
                        if (a[n1] == 11){ d[n1]="5к"; e[n1]=3; q[n1]=0; }
                        if (a[n1] == 12){ d[n1]="5п"; e[n1]=3; q[n1]=0; }
                        if (a[n1] == 13){ d[n1]="6ч"; e[n1]=4; q[n1]=0; }
                        if (a[n1] == 14){ d[n1]="6б"; e[n1]=4; q[n1]=0; }
                        if (a[n1] == 15){ d[n1]="6к"; e[n1]=4; q[n1]=0; }
                        if (a[n1] == 16){ d[n1]="6п"; e[n1]=4; q[n1]=0; }
                        if (a[n1] == 17){ d[n1]="7ч"; e[n1]=5; q[n1]=0; }
                        if (a[n1] == 18){ d[n1]="7б"; e[n1]=5; q[n1]=0; }
                        if (a[n1] == 19){ d[n1]="7к"; e[n1]=5; q[n1]=0; }
                        if (a[n1] == 20){ d[n1]="7п"; e[n1]=5; q[n1]=0; }
                        if (a[n1] == 21){ d[n1]="Вч"; e[n1]=6; q[n1]=2; }
                        if (a[n1] == 22){ d[n1]="Вб"; e[n1]=6; q[n1]=2; }
                        if (a[n1] == 23){ d[n1]="Вк"; e[n1]=6; q[n1]=2; }
                        if (a[n1] == 24){ d[n1]="Вп"; e[n1]=6; q[n1]=2; }
                        if (a[n1] == 25){ d[n1]="Дч"; e[n1]=7; q[n1]=3; }
                        if (a[n1] == 26){ d[n1]="Дб"; e[n1]=7; q[n1]=3; }
                        if (a[n1] == 27){ d[n1]="Дк"; e[n1]=7; q[n1]=3; }
                        if (a[n1] == 28){ d[n1]="Дп"; e[n1]=7; q[n1]=3; }
                        if (a[n1] == 29){ d[n1]="Кч"; e[n1]=8; q[n1]=4; }
                        if (a[n1] == 30){ d[n1]="Кб"; e[n1]=8; q[n1]=4; }
                        if (a[n1] == 31){ d[n1]="Кк"; e[n1]=8; q[n1]=4; }
                        if (a[n1] == 32){ d[n1]="Кп"; e[n1]=8; q[n1]=4; }
                        if (a[n1] == 33){ d[n1]="3ч"; e[n1]=9; q[n1]=10; }
                        if (a[n1] == 34){ d[n1]="3б"; e[n1]=9; q[n1]=10; }
                        if (a[n1] == 35){ d[n1]="3к"; e[n1]=9; q[n1]=10; }
                        if (a[n1] == 36){ d[n1]="3п"; e[n1]=9; q[n1]=10; }
                        if (a[n1] == 37){ d[n1]="Тч"; e[n1]=10; q[n1]=11; }
                        if (a[n1] == 38){ d[n1]="Тб"; e[n1]=10; q[n1]=11; }
                        if (a[n1] == 39){ d[n1]="Тк"; e[n1]=10; q[n1]=11; }
                        if (a[n1] == 40){ d[n1]="Тп"; e[n1]=10; q[n1]=11; }
                    }
            }

        //---------Возвращает отсортированную руку
        /** Отсортированная рука. Принимает карты, их достоинства, очки,
         * способ сортировки и код козырной масти. */
        public TCards1 Porydok
                (/** Карты */
                 String[] CardsPl,
                 /*** @param DostPl Соответствующие им достоинства*/
                 byte[] DostPl,
                 /*** @param DostPlq Соответствующие им очки*/
                 byte[] DostPlq,
                 /*** @param Kak 1 - По мастям, козыри в конце. 2 - По цветам. 3 - Для мест. 4 - Для надиж.*/
                 byte Chi, byte Kak,
                 /*** @param LKoz Код козырной масти*/
                 String LKoz)

        {
            // Result arrays are 1-based with 37 slots, so MaxCardsHand must stay at 36 or below.
            TCards1 Cards1=new TCards1();
            Cards1.CaI = new String[37];
            Cards1.CaJ = new byte[37];
            Cards1.CaK = new byte[37];
            Cards1.KolC=0;

            //* Локальные переменные
            String[] d_hlp = new String[65];
            byte[] e_hlp = new byte[65];
            byte[] q_hlp = new byte[65];

            //- Попытка сортировки МАСТЬ
            if (Kak == 1)
                {
                    int mm1,mm2,mm3; 
                    mm3=1;
                    // Non-trump cards come out by rank ascending; equal ranks keep hand order
                    // regardless of suit. Trumps follow in the next loop. With trump "п", the hand
                    // 5к(3), Тп(10), 2ч(1) becomes 2ч, 5к, Тп.
                    for (mm2=1; mm2<=MaxDostE; mm2++)
                        {
                            // Кроме козыря

                            for (mm1=1; mm1<=MaxCardsHand;mm1++)
                                {
                                    // Every CardsPl[1..MaxCardsHand] must be non-null and at least
                                    // two characters long, or substring throws. Empty slots "##"
                                    // carry rank 99, above MaxDostE, so no rank pass picks them
                                    // up. Any card ranked outside 1..MaxDostE is likewise dropped
                                    // without notice.
                                    if (
                                        (!CardsPl[mm1].substring(1,2).equals (LKoz))
                                        & (DostPl[mm1] == mm2)
                                        )
                                        {
                                            d_hlp[mm3] = CardsPl[mm1];
                                            e_hlp[mm3] = DostPl[mm1];
                                            q_hlp[mm3] = DostPlq[mm1];
                                            mm3++;
                                        }
                                }			
                        }



                    // Козырь

                    for (mm2=1; mm2<=MaxDostE; mm2++)
                        {
                            // Козырь

                            for (mm1=1; mm1<=MaxCardsHand;mm1++)
                                {
                                    if (
                                        (CardsPl[mm1].substring(1,2).equals (LKoz))
                                        & (DostPl[mm1] == mm2)
                                        )
                                        {
                                            d_hlp[mm3] = CardsPl[mm1];
                                            e_hlp[mm3] = DostPl[mm1];
                                            q_hlp[mm3] = DostPlq[mm1];
                                            mm3++;
                                        }
                                }			
                        }



                    // Заполняем пустоты
                    for (mm1=mm3; mm1<=MaxCardsHand;mm1++)
                        {
                            // This padding sets points to 0, while modes 2–4 pad with 99, so CaK
                            // of empty slots differs by mode.
                            d_hlp[mm1] = "##";	
                            e_hlp[mm1] = 99;	
                            q_hlp[mm1] = 0;
                        }

                    // Возвращаем
                    for (mm1=1; mm1<=MaxCardsHand;mm1++)
                        {
                            Cards1.CaI[mm1]  = d_hlp[mm1];
                            Cards1.CaJ[mm1] = e_hlp[mm1];
                            Cards1.CaK[mm1]  = q_hlp[mm1];
                        }

                    //* Количество
                    mm3=0; // флажок
                    // The count is the position of the first "##" minus one, or the full hand when
                    // no padding was written.
                    for (mm1=1; mm1<=MaxCardsHand;mm1++){ if (Cards1.CaI[mm1].equals ("##")){ Cards1.KolC=(byte) (mm1-1); mm3=1; break; }}
                    if (mm3 == 0) Cards1.KolC=MaxCardsHand;
                }




            //- Цвет
            String maa="";
            byte n_n=0;
            if (Kak == 2)
                {
                    // Порядок мастей в зависимости от козыря

                    maa = "чкбп";
                    // The trump suit goes last. "#" and any unlisted value keep "чкбп". Cards
                    // whose suit letter is not in maa are dropped and not counted.
                    if (LKoz.equals ("#")) maa = "чкбп";
                    if (LKoz.equals ("п")) maa = "чкбп";
                    if (LKoz.equals ("к")) maa = "чпбк";
                    if (LKoz.equals ("б")) maa = "кчпб";
                    if (LKoz.equals ("ч")) maa = "кбпч";

                    // Алгоритм

                    n_n=1;
                    for (int mm3=1; mm3<=4; mm3++)                // По мастям
                        {
                            for (int mm2=1; mm2<=MaxDostE; mm2++)    // По достоинствам
                                {
                                    for (int mm1=1; mm1<=MaxCardsHand;mm1++)                // По картам
                                        {
                                            if (
                                                (CardsPl[mm1].substring(1,2).equals (maa.substring (mm3 - 1, mm3)))
                                                & (DostPl[mm1] == mm2)
                                                )
                                                {
                                                    d_hlp[n_n] = CardsPl[mm1];
                                                    e_hlp[n_n] = DostPl[mm1];
                                                    q_hlp[n_n] = DostPlq[mm1];
                                                    // Modes 2–4 overwrite each placed card in the
                                                    // caller's arrays with "##"/99/99. After the call
                                                    // CardsPl, DostPl and DostPlq no longer hold the
                                                    // hand. Mode 1 leaves them untouched.
                                                    CardsPl[mm1]="##"; DostPl[mm1]=99; DostPlq[mm1]=99;
                                                    n_n++;
                                                }
                                        }			
                                }
                        }

                    // KolC counts only the cards actually placed.
                    Cards1.KolC=(byte) (n_n-1);
                    for (int mm3=1; mm3<=(n_n-1);mm3++)                // по всем
                        {
                            Cards1.CaI[mm3]=d_hlp[mm3];
                            Cards1.CaJ[mm3]=e_hlp[mm3];
                            Cards1.CaK[mm3]=q_hlp[mm3];
                        }
                    for (int mm3=n_n; mm3<=MaxCardsHand;mm3++)                // До конца. НЕ ЗАБЫВАЕМ
                        {
                            Cards1.CaI[mm3]="##";
                            Cards1.CaJ[mm3]=99;
                            Cards1.CaK[mm3]=99;
                        }
                }


            //- для мест
            if (Kak == 3)
                {
                    // Suit order here is fixed and ignores LKoz.
                    maa = "кчпб";
                    n_n=1;
                    for (int mm3=1; mm3<=4; mm3++)                // По мастям
                        {
                            for (int mm2=1; mm2<=MaxDostE; mm2++)    // По достоинствам
                                {
                                    for (int mm1=1; mm1<=MaxCardsHand;mm1++)                // По картам
                                        {
                                            if (
                                                (CardsPl[mm1].substring(1,2).equals (maa.substring (mm3 - 1, mm3)))
                                                & (DostPl[mm1] == mm2) & !CardsPl[mm1].equals ("6к")
                                                )
                                                {
                                                    d_hlp[n_n] = CardsPl[mm1];
                                                    e_hlp[n_n] = DostPl[mm1];
                                                    q_hlp[n_n] = DostPlq[mm1];
                                                    CardsPl[mm1]="##"; DostPl[mm1]=99; DostPlq[mm1]=99;
                                                    n_n++;
                                                }
                                        }			
                                }
                        }

                    // Карту 6к в конец

                    for (int m1=1; m1<=MaxCardsHand; m1++)                // По картам
                        {
                            if (CardsPl[m1].equals ("6к"))
                                {
                                    d_hlp[n_n] = CardsPl[m1];
                                    e_hlp[n_n] = DostPl[m1];
                                    q_hlp[n_n] = DostPlq[m1];
                                    CardsPl[m1]="##"; DostPl[m1]=99; DostPlq[m1]=99;
                                    n_n++;
                                }
                        }



                    Cards1.KolC=(byte) (n_n-1);
                    for (int m3=1; m3<=(n_n-1);m3++)                // по всем
                        {
                            Cards1.CaI[m3]=d_hlp[m3];
                            Cards1.CaJ[m3]=e_hlp[m3];
                            Cards1.CaK[m3]=q_hlp[m3];
                        }
                    for (int m3=n_n; m3<=MaxCardsHand;m3++)                // До конца. НЕ ЗАБЫВАЕМ
                        {
                            Cards1.CaI[m3]="##";
                            Cards1.CaJ[m3]=99;
                            Cards1.CaK[m3]=99;
                        }
                }


            //- Для надиж
            if (Kak == 4)
                {
                    // Suit order here is fixed and ignores LKoz.
                    maa = "кбпч";
                    n_n=1;
                    for (int mm3=1; mm3<=4; mm3++)                // По мастям
                        {
                            for (int mm2=1; mm2<=MaxDostE; mm2++)    // По достоинствам
                                {
                                    for (int mm1=1; mm1<=MaxCardsHand;mm1++)                // По картам
                                        {
                                            if (
                                                (CardsPl[mm1].substring(1,2).equals (maa.substring (mm3 - 1, mm3)))
                                                & (DostPl[mm1] == mm2)
                                                )
                                                {
                                                    d_hlp[n_n] = CardsPl[mm1];
                                                    e_hlp[n_n] = DostPl[mm1];
                                                    q_hlp[n_n] = DostPlq[mm1];
                                                    CardsPl[mm1]="##"; DostPl[mm1]=99; DostPlq[mm1]=99;
                                                    n_n++;
                                                }
                                        }			
                                }
                        }

                    Cards1.KolC=(byte) (n_n-1);
                    for (int mm3=1; mm3<=(n_n-1);mm3++)                // по всем
                        {
                            Cards1.CaI[mm3]=d_hlp[mm3];
                            Cards1.CaJ[mm3]=e_hlp[mm3];
                            Cards1.CaK[mm3]=q_hlp[mm3];
                        }
                    for (int mm3=n_n; mm3<=MaxCardsHand;mm3++)                // До конца. НЕ ЗАБЫВАЕМ
                        {
                            Cards1.CaI[mm3]="##";
                            Cards1.CaJ[mm3]=99;
                            Cards1.CaK[mm3]=99;
                        }

                }







            // A Kak outside 1..4 returns KolC = 0 with every slot null.
            return Cards1;
        }


        //-+++++++++++ ... Расчитываем нужные X для отображения.
        /*** Вычисляет X-координаты карт для DrawCards.*/
        public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich){
            // Positions are 1-based; slot 0 and every slot past Kolich stay 0.
            int[] LKoIm=new int[37];
            for (int i=1;i<= 36;i++){
                LKoIm[i]=0;// не известны пока.
            }
            // With no cards, all positions stay 0.
            if (Kolich!=0){
                /// Рисуется полоса с центром в Cen
                int Cen = Left1 + (Left2 - Left1) / 2;
                int Len = Left2 - Left1;
                /// X - шаг между картами
                int X = WCard + 3; // 3 пикселя зазора между картами.
                /// Если они влезают
                if ((Left2 - Left1) / Kolich >= X) {
                    for (int i = 1; i <= Kolich; i++){
                        // X / 2 is truncated before multiplying. In the example above, Cen = 200
                        // and 36 × 4 = 144, giving x = 56, 129, 202, 275.
                        LKoIm[i]= Cen - X / 2 * Kolich + (i-1) * X;
                    }
                } else {
                    /// В противном случае их следует сжать, положив внахлёст.
                    int Khvost = X - Len / Kolich;
                    /// Определяем шаг.
                    double Shag1 = Len / Kolich - Khvost / (Kolich - 1);
                    // Shag1 is computed in int arithmetic, so rounding changes nothing. Example:
                    // Len = 200, Kolich = 4, X = 73. Then Khvost = 73 − 50 = 23 and step = 50 − 23
                    // / 3 = 43. The cards sit at 0, 43, 86, 129, and the last ends at 199 with
                    // WCard = 70.
                    int Shag2 = (int) Math.round(Shag1);
                    for (int I = 1; I <= Kolich; I++){
                        LKoIm[I] = (I - 1) * Shag2 + Left1;
                    }
                }
            }
            return LKoIm;
        }

        //-+++++++++++  Рисуем карты игрока
        /**
         * Рисует карты игрока в BMIn.
         * Wh - номер игрока.
         * Open - Открыто или нет. Test - чтобы проверить.
         * KolC - Количество карт. Возвращает BMIn с нарисованными картами.
         */
        public Bitmap DrawCards(
            Bitmap BMIn,
            String[] CardsI,
            boolean Open, 
            boolean Test,
            /*** Wh - номер игрока. */
            int Wh,
            byte KolC
            ){

            // Сначала определяем координаты по X, куда рисовать.
            int[] LKoIm=DrawCardsHelp(Ka[Wh], Kc[Wh], Kb[Wh], KolC);

            // А теперь просто прорисовываем карты на столе.
            if (Test | Open) {
                // Test forces faces even for a closed hand. Ka and Kc give the horizontal span for
                // player Wh, and Kb gives the y of all their cards.
                for (int i = 1; i <= KolC; i++){
                    // Each call's returned bitmap replaces BMIn before the next card, so callers
                    // must use the value returned. CardsI needs entries 1..KolC.
                    BMIn=CARDS.Card_W(BMIn, CardsI[i],LKoIm[i], Kb[Wh]);
                }
            } else {// Рисуем все обратной стороной.
                for (int i = 1; i <= KolC; i++){
                    BMIn=CARDS.Card_B(BMIn, LKoIm[i], Kb[Wh]);
                }
            }
            return BMIn;
        }

        //----
        Bitmap BMR29L, BMR29R, BMR29T;
        Bitmap BMN29L, BMN29R, BMN29T;
        Bitmap BMV29L, BMV29R, BMV29T;
        Bitmap BMA29L, BMA29R, BMA29T;
        Bitmap BMO29L, BMO29R, BMO29T;
        Bitmap BMG29L, BMG29R, BMG29T;
        Bitmap BMY29L, BMY29R, BMY29T;


        public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled)
        {

            // Any Col not matched below keeps the red pieces.
            Bitmap BMLL = BMR29L,BMRR = BMR29R, BMTT = BMR29T;
            int W = W1 - x; int H = H1 - y;

            Canvas c = new Canvas(BMIn);

            if (Col.equals("red")) {BMLL = BMR29L; BMRR = BMR29R; BMTT = BMR29T;}
            if (Col.equals("navy")){BMLL = BMN29L; BMRR = BMN29R; BMTT = BMN29T;}
            if (Col.equals("violet")){BMLL = BMV29L; BMRR = BMV29R; BMTT = BMV29T;}
            if (Col.equals("aqua")){BMLL = BMA29L; BMRR = BMA29R; BMTT = BMA29T;}
            if (Col.equals("orang")){BMLL = BMO29L; BMRR = BMO29R; BMTT = BMO29T;}
            if (Col.equals("green")){BMLL = BMG29L; BMRR = BMG29R; BMTT = BMG29T;}
            if (Col.equals("yellow")){BMLL = BMY29L; BMRR = BMY29R; BMTT = BMY29T;}

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // Cap width is a third of the button height, bumped up to an even number. For example,
            // H=45 gives 15, then 16; H=48 gives 16 and stays 16.
            int j = (int)((double)H/(double)3);
            if (j%2 == 1) j++;

            // The left and right caps are j wide and the middle piece is stretched between them.
            // If W is under 2*j, the caps overlap.
            c.drawBitmap(BMLL,null,new Rect(x, y, x + j, y + H), paint);
            c.drawBitmap(BMRR,null,new Rect(x + W - j*1, y, x + W, y + H), paint);
            c.drawBitmap(BMTT,null,new Rect(x + j, y, x + W -j, y + H), paint);

            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            float F = KK * 15; paint.setTextSize(F);


            // F becomes 60% of the text size and stands in for glyph height when centring. With
            // KK=1, size 15 gives F=9, and H=40 puts the baseline at y+24.5.
            F = 6 * F / 10;

            if (Enabled) paint.setColor(Color.YELLOW); else paint.setColor(Color.LTGRAY);
            Rect bounds = new Rect(0, 0, 0, 0);

            if (Flag == 0)
            {
                paint.getTextBounds(S1, 0, S1.length(), bounds);
                c.drawText(S1 , x + (W - bounds.width())/2, y + (float)(H - F)/2 + F, paint);
            }

            if (Flag == 1)
            {

                // In this layout the labels are always white, whatever Enabled says.
                paint.setColor(Color.WHITE);
                paint.getTextBounds(S2, 0, S2.length(), bounds);
                c.drawText(S1 , x + P(40), y + (float)(H - F)/2 + F, paint);
                c.drawText(S2 , x + W - P(40) - bounds.width(), y + (float)(H - F)/2 + F, paint);
            }


            if (Flag == 2)
            {

                // Only aqua and navy override the Enabled colour here; other colours keep yellow
                // or light grey.
                if (Col.equals("aqua")) paint.setColor(Color.WHITE);
                if (Col.equals("navy")) paint.setColor(Color.CYAN);

                paint.getTextBounds(S2, 0, S2.length(), bounds);
                c.drawText(S1 , x + 30*KK, y + (float)(H - F)/2 + F, paint);
                c.drawText(S2 , x + W - 100*KK - bounds.width(), y + (float)(H - F)/2 + F, paint);
                paint.getTextBounds(S3, 0, S3.length(), bounds);
                c.drawText(S3 , x + W - 30*KK - bounds.width(), y + (float)(H - F)/2 + F, paint);

            }

            return(BMIn);
        }

        public Bitmap SayPlayers(Bitmap BMIn, String WSay, String WColor, int Wh)
        {

            // An empty WSay draws nothing and returns BMIn unchanged.
            if (!WSay.equals(""))
            {

            Canvas c = new Canvas(BMIn);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // Wh indexes Sa..Sd, so it must be within those arrays. An unlisted WColor draws no
            // bubble, but the text is still drawn.
            if (WColor.equals("b")) c.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
            if (WColor.equals("g")) c.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
            if (WColor.equals("r")) c.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
            if (WColor.equals("y")) c.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
            // "o" maps to the V bitmap.
            if (WColor.equals("o")) c.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);


            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            paint.setTextSize(12*KK); paint.setColor(Color.WHITE);

            // shrink the text step by step until it fits the bubble
            Rect bounds = new Rect(0, 0, 0, 0);
            paint.getTextBounds(WSay , 0, WSay.length(), bounds);
            if (bounds.width() > (float)150*KK) {paint.setTextSize(10*KK); paint.getTextBounds(WSay , 0, WSay.length(), bounds);}
            // Text still wider than 150*KK after the 8*KK step is drawn anyway and may spill past
            // the bubble.
            if (bounds.width() > (float)150*KK) {paint.setTextSize(8*KK); paint.getTextBounds(WSay , 0, WSay.length(), bounds);}

            // The -1 raises the baseline one pixel above the exact vertical centre.
            c.drawText(WSay, Sa[Wh] + (Sc[Wh] - Sa[Wh] - bounds.width())/2, Sb[Wh] + (Sd[Wh] - Sb[Wh] - bounds.height())/2 + bounds.height() - 1, paint);

            }

            return(BMIn);
        }



        public Bitmap Popup(Bitmap BMIn)
        {

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMR00B,null, new Rect(aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1), paint);
            c.drawBitmap(BMR00B,null, new Rect(aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1), paint);

            c.drawBitmap(BMPopupMenu,null, new Rect(aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2), paint);
            c.drawBitmap(BMPopupClose,null, new Rect(aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2), paint);
            return(BMIn);
        }

        public Bitmap DrawMW(Bitmap BMIn,String S,int x1, int y1, int x2, int y2)
        {

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            if (S.equals("M")) c.drawBitmap(BMWTMan,null, new Rect(x1, y1, x2, y2), paint);
            if (S.equals("W")) c.drawBitmap(BMWTWoman,null, new Rect(x1, y1, x2, y2), paint);


            return(BMIn);
        }

        public Bitmap DrawReadWT(Bitmap BMIn, byte State)
        {

            String K = ""; Integer j;

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            c.drawBitmap(BMBG,null, new Rect(0, 0, Wi, Hi), paint);

            Matrix matrix = new Matrix();
            matrix.postRotate(90);

            // Each call builds a 90-degree rotated copy of the scroll, and it is recycled right
            // after drawing.
            Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
            c.drawBitmap(Sv,null, new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);

            Sv.recycle();

            // no valid tab selected: fall back to tab 2
            if (GAMES.ShowWindows == 1 | GAMES.ShowWindows == 2 | GAMES.ShowWindows == 3) {} else { GAMES.ShowWindows = 2;}

            // Three 40-unit icons share one row 50 below the scroll top. Lo ends 175 in from the
            // left edge, An ends 175 in from the right, and Ac ends 125 in from the right, leaving
            // 10 between An and Ac.
            aReadWTLo = aWTSv + P(175) - P(40);
            bReadWTLo = bWTSv + P(50) ;
            cReadWTLo = aWTSv + P(175);
            dReadWTLo = bWTSv + P(50) + P(40);

            aReadWTAn = cWTSv - P(175) - P(40);
            bReadWTAn = bWTSv + P(50) ;
            cReadWTAn = cWTSv - P(175);
            dReadWTAn = bWTSv + P(50) + P(40);

            aReadWTAc = cWTSv - P(125) - P(40);
            bReadWTAc = bWTSv + P(50) ;
            cReadWTAc = cWTSv - P(125);
            dReadWTAc = bWTSv + P(50) + P(40);

            // Icons are decoded on every redraw and recycled once drawn, so none outlive this
            // call.
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
            c.drawBitmap(BM, null, new Rect(aReadWTLo, bReadWTLo, cReadWTLo, dReadWTLo), paint);
            BM.recycle();

            BM = BitmapFactory.decodeResource(getResources(), R.drawable.and128);
            c.drawBitmap(BM, null, new Rect(aReadWTAn, bReadWTAn, cReadWTAn, dReadWTAn), paint);
            BM.recycle();


            BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            c.drawBitmap(BM, null, new Rect(aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc), paint);
            BM.recycle();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(P(2));
            // The selected tab gets a red outline padded 3 units around its icon.
            if (GAMES.ShowWindows == 1) c.drawRoundRect(new RectF(aReadWTLo-P(3), bReadWTLo-P(3), cReadWTLo+P(3), dReadWTLo+P(3)), P(5), P(5), paint);
            if (GAMES.ShowWindows == 2) c.drawRoundRect(new RectF(aReadWTAn-P(3), bReadWTAn-P(3), cReadWTAn+P(3), dReadWTAn+P(3)), P(5), P(5), paint);
            if (GAMES.ShowWindows == 3) c.drawRoundRect(new RectF(aReadWTAc-P(3), bReadWTAc-P(3), cReadWTAc+P(3), dReadWTAc+P(3)), P(5), P(5), paint);



            // Tab 1 skips the server table entirely. State 1 draws only the clock, globe and
            // header, and State 2 draws the full list.
            if (GAMES.ShowWindows == 1) {} else
            {
            if (State == 1)
            {
                // The clock position is fixed on screen and does not follow the scroll rectangle.
                c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15), P(200), Wi/2+P(15), P(200) + P(30)), paint);
                c.drawBitmap(BMWTEarth,null,new Rect(aWTSv + P(20), bWTSv+P(20), aWTSv + P(20)+P(60),bWTSv+P(20)+P(60)), paint);
                BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi,  P(110), (byte) 4);
            }
            if (State == 2)
            {

                K = GAMES.ServerReadKols(GAMES.ShowWindows);
                // The resource name is built from W_L, so a string "L_WTAll_<W_L>" must exist for
                // each W_L used; W_L=0 reads "L_WTAll_0".
                if (GAMES.WTGood)     BMIn = MyWrite(BMIn,getString(getResources().getIdentifier("L_WTAll_" + W_L, "string", getPackageName())) + " " + K, P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);
                if (!GAMES.WTGood)   BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.MAGENTA, 0, Wi,bWTSv + P(320), (byte) 1);

                c.drawBitmap(BMWTEarth,null,new Rect(aWTSv + P(20), bWTSv+P(20), aWTSv + P(20)+P(60),bWTSv+P(20)+P(60)), paint);

                BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi,  bWTSv + P(80), (byte) 4);

                // WTGood is checked again after this call, since the table result decides between
                // rows and the no-connect text.
                GAMES.ServerReadTop10(GAMES.ShowWindows);
                if (GAMES.WTGood)
                {

                    // Rows use indices 1 to 10, and index 0 is never read. Baselines run
                    // bWTSv+P(112) for row 1 to bWTSv+P(310) for row 10, 22 units apart.
                    for (int i = 1; i <=10; i++)
                    {
                        // A nick of "#" marks an empty slot; that row is left blank, not closed
                        // up.
                        if (!GAMES.WTNick[i].equals("#"))
                        {
                            j = i;
                            BMIn = MyWrite(BMIn, GAMES.WTPlace[i] + ".", P(16), Color.RED, aWTSv + P(90), Wi,  bWTSv + P(90 + j*22), (byte) 5);

                            // The gender icon is 18 units square, with its top 15 units above the
                            // row baseline. Values other than "M" or "W" draw no icon.
                            BMIn = DrawMW(BMIn, GAMES.WTR07[i],aWTSv + P(120),bWTSv + P(90 + j*22 - 15),aWTSv + P(120+18),bWTSv + P(90 + j*22 - 15 + 18));
                            BMIn = MyWrite(BMIn, GAMES.WTNick[i] + " ", P(16), Color.RED, aWTSv + P(140), Wi,  bWTSv + P(90 + j*22), (byte) 5);
                            BMIn = MyWrite(BMIn, GAMES.WTCountry[i] + " ", P(16), Color.RED, aWTSv + P(280), Wi,  bWTSv + P(90 + j*22), (byte) 5);
                            BMIn = MyWrite(BMIn, GAMES.WTCity[i] + " ", P(16), Color.RED, aWTSv + P(440), Wi,  bWTSv + P(90 + j*22), (byte) 5);
                            // The score is placed against cWTSv - P(95), unlike the other columns,
                            // which are measured from aWTSv.
                            BMIn = MyWrite(BMIn, GAMES.WTScore[i] + " ", P(16), Color.RED, P(0),  cWTSv - P(95), bWTSv + P(90 + j*22), (byte) 6);

                        }
                    }

                } else BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi,bWTSv + P(170), (byte) 1);

            }
            }

            if (GAMES.ShowWindows == 1)
            {
                BMIn = MyWrite3D(BMIn, "LOCAL TOP 3", P(30), Color.BLUE, 0, Wi,  P(110), (byte) 4);
                // Cham is read at rows 1 to 3 and columns 1 and 2, so it must be at least 4x3. The
                // three rows are 70 units apart.
                BMIn = MyWrite(BMIn, Cham[1][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(160), (byte) 5);
                BMIn = MyWrite(BMIn, Cham[2][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(160+70), (byte) 5);
                BMIn = MyWrite(BMIn, Cham[3][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(160+140), (byte) 5);
                BMIn = MyWrite(BMIn, Cham[1][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(160), (byte) 6);
                BMIn = MyWrite(BMIn, Cham[2][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(160+70), (byte) 6);
                BMIn = MyWrite(BMIn, Cham[3][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(160+140), (byte) 6);
            }

            return(BMIn);

        }



		Bitmap BMSvitok;
		Bitmap BMStat;
		Bitmap BMClock;
		Bitmap BMBG;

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
        /**
         * All three arrays hold English, Russian and German text in that order. Keep their lengths
         * and order in step.
         */
        String[] L_Me={"A. Author","А. Автор","A. Autor"};
        String[] L_Date={"December 4, 2022","4 Декабря, 2022","4. Dezember 2022"};
        /**
         * Quadruples a, b, c, d are left, top, right and bottom of a Rect. Single a/b pairs are a
         * top-left draw position.
         */


        int
            bOpCap=85, bOpKat=115;

        Bitmap
               BMOptBG,
               BMOptFlagEng,BMOptFlagRus,BMOptFlagDeu,BMOptN,BMOptY,
               BMOptSpeed,BMOptSound,BMOptGame;
    
        /**
         * Draws one full menu frame for ModeMenu 1 to 5 and advances the candle, menu and pointer
         * animations. It must therefore be called once per frame, since each call moves them a
         * step. Canvas c stays bound to the bitmap passed in, and the helpers' results are
         * reassigned to BMIn and returned.
         */
        public Bitmap DrawMenu(Bitmap BMIn) {
            String SM1,SM2,SM3,SM4;
            Canvas c=new Canvas(BMIn);
            // This paint is passed only to draws scaled into a Rect, where filtering smooths the
            // resize. Unscaled draws use a null paint.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // The background goes first because everything after it is drawn on top.
            c.drawBitmap(BMBG,0,0,null);
            if (ModeMenu==1) c.drawBitmap(BMCaption,aCaption,bCaption,null);

            // Left candlestick: three candles below scale 1.6, five above
            if (KK<1.6)
            {
                c.drawBitmap(BMCandles0,null,new Rect(aSvechiL, bSvechiL, cSvechiL,dSvechiL),null);
            }
            if (KK>=1.6)
            {
                c.drawBitmap(BMCandlesA,null,new Rect(aSvechiL, bSvechiL, cSvechiL,dSvechiL),null);
            }

            int K = aSvechiL; int L = bSvechiL;
            if (KK<1.6)
            {
                    // The three flame slots sit at x offsets 16, 41 and 66 and alternate y offsets
                    // 15 and 1. Slot i shows frame ((NSvechi+i-1) mod 6)+1, so NSvechi=5 gives
                    // frames 5, 6, 1. Any NSvechi outside 1..6 draws no flames.
                    if (NSvechi==1) c.drawBitmap(BMCandles1,K+16, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles2,K+41, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles3,K+66, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles2,K+16, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles3,K+41, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles4,K+66, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles3,K+16, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles4,K+41, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles5,K+66, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles4,K+16, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles5,K+41, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles6,K+66, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles5,K+16, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles6,K+41, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles1,K+66, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles6,K+16, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles1,K+41, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles2,K+66, L+15,null);
            }

            if (KK>=1.6)
            {
                // The five-candle image needs the anchor shifted by (6, 18). It adds two more
                // slots at x offsets 91 and 116 that keep the same frame rotation.
                K = K+6; L = L+18;
                    if (NSvechi==1) c.drawBitmap(BMCandles1,K+16, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles2,K+41, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles3,K+66, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles4,K+91, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles5,K+116, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles2,K+16, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles3,K+41, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles4,K+66, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles5,K+91, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles6,K+116, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles3,K+16, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles4,K+41, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles5,K+66, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles6,K+91, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles1,K+116, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles4,K+16, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles5,K+41, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles6,K+66, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles1,K+91, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles2,K+116, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles5,K+16, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles6,K+41, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles1,K+66, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles2,K+91, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles3,K+116, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles6,K+16, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles1,K+41, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles2,K+66, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles3,K+91, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles4,K+116, L+15,null);
            }

            // Right candlestick
            if (KK<1.6)
            {
            c.drawBitmap(BMCandles0,null,new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR),null);
            }
            if (KK>=1.6)
            {
                c.drawBitmap(BMCandlesA,null,new Rect(aSvechiR, bSvechiR, cSvechiR,dSvechiR),null);
            }

            K = aSvechiR; L = bSvechiR;
            if (KK<1.6)
            {
                    // The right candlestick runs two frames ahead of the left one. NSvechi=1 gives
                    // frames 3, 4, 5 here against 1, 2, 3 on the left, so the two sides do not
                    // flicker in step.
                    if (NSvechi==1) c.drawBitmap(BMCandles3,K+16, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles4,K+41, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles5,K+66, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles4,K+16, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles5,K+41, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles6,K+66, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles5,K+16, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles6,K+41, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles1,K+66, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles6,K+16, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles1,K+41, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles2,K+66, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles1,K+16, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles2,K+41, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles3,K+66, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles2,K+16, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles3,K+41, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles4,K+66, L+15,null);
            }

            if (KK>=1.6)
            {
                K = K+6; L = L+18;
                    if (NSvechi==1) c.drawBitmap(BMCandles3,K+16, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles4,K+41, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles5,K+66, L+15,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles6,K+91, L+1,null);
                    if (NSvechi==1) c.drawBitmap(BMCandles1,K+116, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles4,K+16, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles5,K+41, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles6,K+66, L+15,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles1,K+91, L+1,null);
                    if (NSvechi==2) c.drawBitmap(BMCandles2,K+116, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles5,K+16, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles6,K+41, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles1,K+66, L+15,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles2,K+91, L+1,null);
                    if (NSvechi==3) c.drawBitmap(BMCandles3,K+116, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles6,K+16, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles1,K+41, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles2,K+66, L+15,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles3,K+91, L+1,null);
                    if (NSvechi==4) c.drawBitmap(BMCandles4,K+116, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles1,K+16, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles2,K+41, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles3,K+66, L+15,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles4,K+91, L+1,null);
                    if (NSvechi==5) c.drawBitmap(BMCandles5,K+116, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles2,K+16, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles3,K+41, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles4,K+66, L+15,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles5,K+91, L+1,null);
                    if (NSvechi==6) c.drawBitmap(BMCandles6,K+116, L+15,null);
            }
            // Advance the candle flame animation frame (1..6)
            NSvechi++; if (NSvechi>=7) NSvechi=1;

            c.drawBitmap(BMHelp,null,new Rect(aHelp, bHelp, cHelp, dHelp),paint);

            c.drawBitmap(BMMyAdv,aMyAdv, bMyAdv,null);

            if (ModeMenu==1) {

                // Strings are looked up by name plus the language suffix W_L. A missing name gives
                // identifier 0, and getString then throws Resources.NotFoundException, so every
                // label needs a variant for each language index.
                BMIn=DrawButton(BMIn,aBtnAb,bBtnAb,cBtnAb,dBtnAb,getString(this.getResources().getIdentifier("L_About_"+ W_L, "string", getPackageName())),"","","red",0,true);
                BMIn=DrawButton(BMIn,aBtnOp,bBtnOp,cBtnOp,dBtnOp,getString(this.getResources().getIdentifier("L_Options_"+ W_L, "string", getPackageName())),"","","red",0,true);

                c.drawBitmap(BMTitle, Wi/2-P(150), bBtnCh1,null);
                c.drawBitmap(BMElite,null,new Rect(aElite, bElite, cElite, dElite),paint);

                SM1=getString(this.getResources().getIdentifier("L_PlayerM_" + W_L, "string", getPackageName()));
                SM2=getString(this.getResources().getIdentifier("L_KonM_" + W_L, "string", getPackageName()));
                SM3=getString(this.getResources().getIdentifier("L_ScoreM_" + W_L, "string", getPackageName()));
                SM4=getString(this.getResources().getIdentifier("L_Exit_" + W_L, "string", getPackageName()));


                BMIn=DrawButton(BMIn,aBtnPl0,bBtnPl0,cBtnPl0,dBtnPl0,SM1,SM2,SM3,"aqua",2,true);
                // Player columns go in the order 1, 3, 2, so column 3 is drawn under the KonM
                // header and column 2 under the ScoreM header. The account row keeps the same
                // order with KonL and Score.
                BMIn=DrawButton(BMIn,aBtnPl1,bBtnPl1,cBtnPl1,dBtnPl1,Players[1][1],Players[1][3],Players[1][2],"navy",2,true);
                BMIn=DrawButton(BMIn,aBtnPl2,bBtnPl2,cBtnPl2,dBtnPl2,Players[2][1],Players[2][3],Players[2][2],"navy",2,true);
                // Exactly one of these two lines draws the third row. It shows the open account
                // (AcOpen==3) in red instead of Players[3].
                if (GAMES.AcOpen!=3) BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,Players[3][1],Players[3][3],Players[3][2],"navy",2,true);
                if (GAMES.AcOpen==3) BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,GAMES.AcUser.Nick,CARDS0.AcGame.KonL+"",CARDS0.AcGame.Score+"","red",2,true);

                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,SM4,"","","red",0,true);
                c.drawBitmap(BMWTEarth,null,new Rect(aEarth,bEarth,cEarth,dEarth),paint);
                c.drawBitmap(BMKeyL,aKeyL,bKeyL,null);

                // If Account opened ==================================================
                BMIn=ShowAcc(BMIn,GAMES.AcOpen);

                c.drawBitmap(BMStat,aStat,bStat,null);
            }

            if (ModeMenu==2) {

                // N_Link==2 selects the second link, and any other value keeps the first.
                String LinkA=CARDS.L_Link12;
                if (GAMES.N_Link==2) LinkA=CARDS.L_Link22;

                String VG = Version_G;
                if (GAMES.Demo)
                {
                    VG=VG+" Demo";
                }
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);

                c.drawBitmap(BMCaption,null,new Rect(aAbCap, bAbCap, cAbCap, dAbCap),paint);

                // Text sizes scale with KK and are truncated to int, so 26*1.5 gives 39.
                BMIn=GAMES.MyWrite3D(BMIn,VG,(int)(26*KK),Color.RED,  aSvitok,cSvitok,bAbVer, (byte)1);
                BMIn=GAMES.MyWrite3D(BMIn,L_Date[W_L],(int)(26*KK),Color.BLUE,  aSvitok,cSvitok,bAbDate, (byte)1);
                BMIn=GAMES.MyWrite3D(BMIn,L_Me[W_L],(int)(26*KK),Color.RED,  aSvitok,cSvitok,bAbMe, (byte)1);
                BMIn=GAMES.MyWriteUL(BMIn,LinkA,(int)(12*KK),Color.BLUE,  aSvitok,cSvitok,bAbLink1, (byte)1);
                BMIn=DrawButton(BMIn,aBtnTh,bBtnTh,cBtnTh,dBtnTh,GetStr("L_Thank_",W_L),"","","red",0,true);

                c.drawBitmap(BMFirma,null,new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma),paint);
                c.drawBitmap(BMIcon,null,new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon),paint);

                // getMemoryClass reports the per-app heap limit in megabytes, and it is shown on
                // the About screen.
                int MC = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
                BMIn=MyWrite(BMIn,String.valueOf(MC)+" Mb",P(12),Color.RED,aSvitok,cSvitok,dAbIcon+ P(10),(byte)1);

                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
            }

            if (ModeMenu==3) {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                BMIn=MyWrite(BMIn,NOpt+"/5",(int)(16*KK),Color.RED,  aSvitok,cSvitok,bOpNiz, (byte)1);
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
                BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Options_"+ W_L, "string", getPackageName())),(int)(24*KK),Color.RED,  aSvitok,cSvitok,bOpCap, (byte)1);

                // Options pages run 1..5, as the "n/5" counter shows. Page 1 has only a right
                // arrow, page 5 only a left arrow, and pages 2 to 4 have both.
                if (NOpt==1) {
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_General_"+ W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE,  aSvitok,cSvitok,bOpKat, (byte)1);

                    if (W_L==0)  c.drawBitmap(BMOptFlagEng,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    if (W_L==1)  c.drawBitmap(BMOptFlagRus,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    if (W_L==2)  c.drawBitmap(BMOptFlagDeu,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint);
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Lang_"+ W_L, "string", getPackageName())),(int)(18*KK),Color.RED,   aOpItm13,0,bOpItm13,(byte)2);
                    if (W_L==0) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Eng_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);
                    if (W_L==1) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Rus_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);
                    if (W_L==2) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Deu_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);

                    c.drawBitmap(BMOptSpeed,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint);
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Speed0_"+ W_L, "string", getPackageName())),(int)(18*KK),Color.RED, aOpItm23,0,bOpItm23,(byte)2);
                    BMIn=MyWrite(BMIn,O_Speed+"",(int)(16*KK),Color.BLUE, aOpItm24,0,bOpItm24,(byte)2);

                    c.drawBitmap(BMOptSound,null,new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31),paint);
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Sound_"+ W_L, "string", getPackageName())),(int)(18*KK),Color.RED,   aOpItm33,0,bOpItm33,(byte)2);
                    if (O_SoundW) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Enabled_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm34,0,bOpItm34,(byte)2);
                    if (O_SoundW) c.drawBitmap(BMOptY,null,new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32),paint);
                    if (!O_SoundW) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Disabled_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE, aOpItm34,0,bOpItm34,(byte)2);
                    if (!O_SoundW) c.drawBitmap(BMOptN,null,new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32),paint);

                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }

                if (NOpt==2) {
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Cards_"+ W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE,  aSvitok,cSvitok,bOpKat, (byte)1);
                    BMIn=CARDS.Card_W(BMIn,"Вч",aOpCard1,bOpCards);
                    BMIn=CARDS.Card_W(BMIn,"Дб",aOpCard2,bOpCards);
                    BMIn=CARDS.Card_W(BMIn,"Кк",aOpCard3,bOpCards);
                    BMIn=CARDS.Card_W(BMIn,"Тп",aOpCard4,bOpCards);
                    BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true);

                    c.drawBitmap(BMNext,null,new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN),paint);
                    
                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }

                if (NOpt==3) {
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Decks_"+ W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE,  aSvitok,cSvitok,bOpKat, (byte)1);
                    BMIn=CARDS.Card_B(BMIn,aOpDeck,bOpCards);
                    BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true);
                    c.drawBitmap(BMNext,null,new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN),paint);
                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }

                if (NOpt==4) {
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_GameX_"+ W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE,  aSvitok,cSvitok,bOpKat, (byte)1);
                    c.drawBitmap(BMOptGame,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint);
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_BlackHand_"+ W_L, "string", getPackageName())),(int)(18*KK),Color.RED,   aOpItm13,0,bOpItm13,(byte)2);
                    if (O_BlackHand) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Yes_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);
                    if (!O_BlackHand) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_No_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);

                    c.drawBitmap(BMOptGame,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint);
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Chan2_"+ W_L, "string", getPackageName())),(int)(18*KK),Color.RED,   aOpItm23,0,bOpItm23,(byte)2);
                    if (O_Chan2) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Yes_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if (!O_Chan2) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_No_"+ W_L, "string", getPackageName())),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                    c.drawBitmap(BMArrowR,null,new Rect(aOpArR, bOpArR, cOpArR, dOpArR),paint);
                }
                // =========================================================================================================
                if (NOpt==5) {
                    BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_BG2_"+ W_L, "string", getPackageName())),(int)(20*KK),Color.BLUE,  aSvitok,cSvitok,bOpKat, (byte)1);
                    c.drawBitmap(BMOptBG,null,new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11),paint);
                    c.drawBitmap(BMNext,null,new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12),paint);

                    c.drawBitmap(BMOptBG,null,new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21),paint);

                    c.drawBitmap(BMNext,null,new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22),paint);

                    BMIn=MyWrite(BMIn,GetStr("L_BG2_",W_L),(int)(18*KK),Color.RED,  aOpItm13,0,bOpItm13,(byte)2);
                    // O_BG 1..21: three background sets of seven colours each
                    if  ((O_BG>=1)&(O_BG<=7)) BMIn=MyWrite(BMIn,GetStr("L_BGA_",W_L),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);
                    if  ((O_BG>=8)&(O_BG<=14)) BMIn=MyWrite(BMIn,GetStr("L_BGB_",W_L),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);
                    if  ((O_BG>=15)&(O_BG<=21)) BMIn=MyWrite(BMIn,GetStr("L_BGC_",W_L),(int)(16*KK),Color.BLUE,  aOpItm14,0,bOpItm14,(byte)2);

                    BMIn=MyWrite(BMIn,GetStr("L_BGColor_",W_L),(int)(18*KK),Color.RED,  aOpItm23,0,bOpItm23,(byte)2);
                    // The colour is (O_BG-1) mod 7, so O_BG=10 is set B with the third colour. An
                    // O_BG outside 1..21 draws neither a set nor a colour label.
                    if  ((O_BG==1)|(O_BG==8)|(O_BG==15))    BMIn=MyWrite(BMIn,GetStr("L_BGRed_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==2)|(O_BG==9)|(O_BG==16))    BMIn=MyWrite(BMIn,GetStr("L_BGGreen_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==3)|(O_BG==10)|(O_BG==17))   BMIn=MyWrite(BMIn,GetStr("L_BGOrang_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==4)|(O_BG==11)|(O_BG==18))   BMIn=MyWrite(BMIn,GetStr("L_BGYellow_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==5)|(O_BG==12)|(O_BG==19))   BMIn=MyWrite(BMIn,GetStr("L_BGBlue1_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==6)|(O_BG==13)|(O_BG==20))   BMIn=MyWrite(BMIn,GetStr("L_BGBlue2_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);
                    if  ((O_BG==7)|(O_BG==14)|(O_BG==21))   BMIn=MyWrite(BMIn,GetStr("L_BGFiolet_",W_L),(int)(16*KK),Color.BLUE,  aOpItm24,0,bOpItm24,(byte)2);

                    c.drawBitmap(BMArrowL,null,new Rect(aOpArL, bOpArL, cOpArL, dOpArL),paint);
                }
            }

            // A negative NewMesto draws only the plain medal background and the Ok button.
            if (ModeMenu==4)
            {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                c.drawBitmap(BMMedalBg,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint);

                if (NewMesto==1) c.drawBitmap(BMMedalBg1,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint);
                if (NewMesto==2) c.drawBitmap(BMMedalBg2,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint);
                if (NewMesto==3) c.drawBitmap(BMMedalBg3,null,new Rect(aMedalBg, bMedalBg, cMedalBg, dMedalBg),paint);

                if (NewMesto==1) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Congr_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(80*KK),(byte)1);
                if (NewMesto==1) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_YouBest_"+ W_L, "string", getPackageName())),(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(105*KK), (byte)1);
                if (NewMesto==1) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Resul_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(140*KK), (byte)1);
                if (NewMesto==1) BMIn=MyWrite(BMIn,Res+"",(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(167*KK),(byte)1);

                // Any place of 2 or more gets the same "good" text. The medal overlay itself
                // exists only for places 1 to 3.
                if (NewMesto>=2) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Congr_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(80*KK),(byte)1);
                if (NewMesto>=2)BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_YouGood_"+ W_L, "string", getPackageName())),(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(105*KK), (byte)1);
                if (NewMesto>=2)BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Resul_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(140*KK), (byte)1);
                if (NewMesto>=2) BMIn=MyWrite(BMIn,Res+"",(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(167*KK),(byte)1);

                if (NewMesto==0) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Sorry_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(80*KK), (byte)1);
                if (NewMesto==0) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_YouBad_"+ W_L, "string", getPackageName())),(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(105*KK), (byte)1);
                if (NewMesto==0) BMIn=MyWrite(BMIn,getString(this.getResources().getIdentifier("L_Resul_"+ W_L, "string", getPackageName())),(int)(20*KK), Color.RED, aSvitok,cSvitok,bSvitok+(int)(140*KK),(byte)1);
                if (NewMesto==0) BMIn=MyWrite(BMIn,Res+"",(int)(16*KK), Color.BLUE, aSvitok,cSvitok,bSvitok+(int)(167*KK), (byte)1);
                // The close cross is shown only when no place was reached.
                if (NewMesto==0) {
                    c.drawBitmap(BMPopupClose,null,new Rect(aKrest,bKrest,cKrest,dKrest), paint);
                }
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
            }

            if (ModeMenu==5) {
                c.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
                // The account star is decoded from resources on each frame and recycled right
                // after drawing, so it is not held between frames.
                if (GAMES.WTAccount) {Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
                    c.drawBitmap(BM,null,new Rect(cSvitok-P(40)-P(50), bSvitok+ P(40), cSvitok-P(40), bSvitok+ P(40)+ P(50)),paint);
                    BM.recycle();
                }
                BMIn=MyWrite(BMIn,NewName,  P(20),Color.RED,  aSvitok,cSvitok,bSvitok+ P(50),  (byte)1);
                BMIn=MyWrite(BMIn,NewCountry,  P(20),Color.BLUE,  aSvitok,cSvitok,bSvitok+ P(80),  (byte)1);
                BMIn=MyWrite(BMIn,NewCity,  P(20),Color.RED,  aSvitok,cSvitok,bSvitok+ P(110),  (byte)1);
                // NewSex selects the icon: "M" or "W" draws one, and any other value draws
                // neither.
                if (NewSex.equals("M")) c.drawBitmap(BMWTMan,null,new Rect(Wi/2-P(15),bSvitok+ P(132),Wi/2+P(15),bSvitok+ P(132)+ P(30)), paint);
                if (NewSex.equals("W")) c.drawBitmap(BMWTWoman,null,new Rect(Wi/2-P(15),bSvitok+ P(132),Wi/2+P(15),bSvitok+ P(132)+ P(30)), paint);
                BMIn=MyWrite(BMIn,"$: "+Res,  P(20),Color.BLUE,  aSvitok,cSvitok,bSvitok+ P(170),  (byte)1);
                // WTState: 1 = show clock and send on next frame, 2 = send the result now
                if (GAMES.WTState==2)
                {
                    if (!GAMES.WTAccount) GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,Res,"#","#");
                    if (GAMES.WTAccount)  GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName,NewCountry,NewCity,NewSex,Res,"#","#");
                    // A failed send replaces whatever place was returned with the NOCONNECT0
                    // marker. The Send button checks for that marker to enable a retry.
                    if (!GAMES.WTGood) GAMES.WTPlaceX=NOCONNECT0;

                    // Resetting to 0 makes the send run once per request, not on every frame.
                    GAMES.WTState=0;
                }
                // This check comes after the state-2 block, so a request drawn here as state 1
                // shows the clock for one frame. The send itself runs on the next call, and
                // swapping the two blocks would send before the clock is ever shown.
                if (GAMES.WTState==1)
                {
                    c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15),bSvitok+ P(200),Wi/2+P(15),bSvitok+ P(200)+ P(30)), paint);
                    GAMES.WTState=2;
                }

                // "-1" means no place is known yet. The block is skipped while a send is pending
                // (state 2), so it runs only once the server answer or the no-connect marker is in
                // WTPlaceX.
                if ((!GAMES.WTPlaceX.equals("-1")) & (GAMES.WTState!=2)) {

                    String S = getString(this.getResources().getIdentifier("L_Place_" + W_L, "string", getPackageName()));
                    BMIn=MyWrite(BMIn,S,  P(20),Color.RED,  aSvitok,cSvitok,bSvitok+ P(200),  (byte)1);
                    BMIn=MyWrite(BMIn,GAMES.WTPlaceX,  P(20),Color.BLUE,  aSvitok,cSvitok,bSvitok+ P(230),  (byte)1);

                    int Place=0,GameOverDiDs=0;
                    boolean Good=false;
                    // Place is parsed only after a good server reply; otherwise it stays 0 and no
                    // bonus can apply. Integer.parseInt throws NumberFormatException if a good
                    // reply holds a non-integer place.
                    if (GAMES.WTGood) Place=Integer.parseInt(GAMES.WTPlaceX);

                    boolean bAcount=GAMES.WTAccount;
                    // The bonus needs a place of 1 to 10, a non-demo build and an open account.
                    // Place 1 pays CARDS0.Bonus1 and places 2 to 10 pay CARDS0.Bonus2.
                    if ((Place<=10) & (!GAMES.Demo) & (bAcount) & (Place>=1)) {
                        if (Place==1) GameOverDiDs=CARDS0.Bonus1;
                        if ((Place<=10) & (Place>=2))  GameOverDiDs=CARDS0.Bonus2;

                        GAMES.UsersSaveDiDs(GameOverDiDs);
                        Good=GAMES.WTGood;

                        final Toast toast = Toast.makeText(getApplicationContext(),GetStr("L_AcDiDsWin_",W_L)+" "+GameOverDiDs+" DiDs!!!", Toast.LENGTH_LONG);

                        // The toast and the DiDs reload happen only if the reply was good. R04 is
                        // then parsed from ResultPOST, which throws if that text is not an
                        // integer.
                        if (Good) { toast.show(); GAMES.UsersReadDiDs();	if (GAMES.WTGood) GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);}

                    }
                    if ((Place<=10) & (Place>=1))  Zv_Sound(S_FiGood);
                    if ((Place>=11))  Zv_Sound(S_FiBads);

                    // Clearing WTGood makes Place stay 0 on every later frame, so the DiDs bonus,
                    // toast and sound happen once per result and are not granted again on each
                    // redraw.
                    GAMES.WTGood=false;
                }
                String SVal;
                SVal=getString(this.getResources().getIdentifier("L_Send_"+ W_L, "string", getPackageName()));
                // Send is enabled only while there is no place yet or the last send failed, and
                // never while a send is pending.
                BMIn=DrawButton(BMIn,aBtnSend,bBtnSend,cBtnSend,dBtnSend,SVal,"","","red",0,(GAMES.WTPlaceX.equals(NOCONNECT0) | (GAMES.WTPlaceX.equals("-1")))  &  ((GAMES.WTState!=2)));
                SVal=getString(this.getResources().getIdentifier("L_Passport_"+ W_L, "string", getPackageName()));
                // The Passport button is enabled only when no account is open.
                BMIn=DrawButton(BMIn,aBtnPasp,bBtnPasp,cBtnPasp,dBtnPasp,SVal,"","","red",0,(!GAMES.WTAccount));

                SVal=getString(this.getResources().getIdentifier("L_WTClose_"+ W_L, "string", getPackageName()));
                BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,SVal,"","","red",0,true);
            }

            c.drawBitmap(BMMenu[0],aMenuL, bMenuL,null);
            c.drawBitmap(BMMenu[0],aMenuR, bMenuR,null);

            if (!GAMES.Slow)
            {

            // The animated frame is inset by a quarter of the width and a fifth of the height. For
            // the left menu that is (180-20)/4=40 and (438-238)/5=40, so it is drawn at (60, 278).
            c.drawBitmap(BMMenu[NMenuL],aMenuL+(cMenuL-aMenuL)/4, bMenuL+(dMenuL-bMenuL)/5,null);
            c.drawBitmap(BMMenu[NMenuR],aMenuR+(cMenuR-aMenuR)/4, bMenuR+(dMenuR-bMenuR)/5,null);

                if (NMenuT==0)
                {
                    // With the limit at 1, NMenuT is back to 0 after every call, so both menu
                    // animations advance one frame per call. NMenuL and NMenuR cycle through
                    // 1..30, and index 0 stays the static frame drawn beneath them.
                    NMenuL++; NMenuR++; if (NMenuL>=31) NMenuL=1; if (NMenuR>=31) NMenuR=1;
                }; NMenuT++; if (NMenuT>=1) NMenuT=0;
            }

            if  (GAMES.Slow)
            {
                // Slow mode draws the fixed frame 1 and never advances NMenuL or NMenuR.
                c.drawBitmap(BMMenu[1],aMenuL+(cMenuL-aMenuL)/4, bMenuL+(dMenuL-bMenuL)/5,null);
                c.drawBitmap(BMMenu[1],aMenuR+(cMenuR-aMenuR)/4, bMenuR+(dMenuR-bMenuR)/5,null);
            }
            // NMouse 0 means idle. Once started, it plays frames 1..30 and wraps back to 0, so the
            // animation plays once and stops. In slow mode it is neither drawn nor advanced.
            if  ((!GAMES.Slow) & (CARDS.NMouse!=0))
            {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse, null);
                CARDS.NMouse++;
                if (CARDS.NMouse>=31) CARDS.NMouse=0;
            }

            return BMIn;
        }

		Bitmap BMAdv1;
		Bitmap BMAdv2;
		Bitmap BMAdv3;
		Bitmap BMAdv4;
		Bitmap BMHandR;
		Bitmap BMHandU;
		Bitmap BMKoloda1;
		Bitmap BMKoloda2;
		Bitmap BMRamka;
		Bitmap BMTablo;

		// координаты кнопки выхода
		int aBtnExit = 325;
		int bBtnExit = 400;
		int cBtnExit = 475;
		int dBtnExit = 429;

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

		int x_FlyCard;
		int x_FlyFrom;
		int x_FlyTo;
		int y_FlyCard;
		int y_FlyFrom;
		int y_FlyTo;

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

				for (i = 1; i <= 40; i++) {Bito[i] = "##";}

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

					// Values appear only with AcOpen at least 2, successful game and place reads and a
					// non-empty nick.
					if ((GAMES.AcOpen >= 2) & (InfoGGood2 == true) & !(GAMES.AcUser.Nick.equals("")))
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
						Mode = 6;
						LoadBitmaps();
						First = false;
						FirstInMenu = true;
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
        /**
         * Rectangles use a, b, c, d for left, top, right, bottom, and a press must fall strictly
         * inside. The player buttons at 295-324, 325-354 and 355-384 leave a one-pixel gap between
         * them.
         */
        int aBtnAb = 25;
        int bBtnAb = 206;
        int cBtnAb = 175;
        int dBtnAb = 235;
        int aBtnOp = 625;
        int bBtnOp = 206;
        int cBtnOp = 775;
        int dBtnOp = 235;
        int aCaption = 200;
        int bCaption = 15;
        int cCaption = 600;
        int dCaption = 85;
        int aBtnPl1 = 200;
        int bBtnPl1 = 295;
        int cBtnPl1 = 600;
        int dBtnPl1 = 324;
        int aBtnPl2 = 200;
        int bBtnPl2 = 325;
        int cBtnPl2 = 600;
        int dBtnPl2 = 354;
        int aBtnPl3 = 200;
        int bBtnPl3 = 355;
        int cBtnPl3 = 600;
        int dBtnPl3 = 384;
        int aAbLink3 = 288;
        int bAbLink3 = 215;
        int cAbLink3 = 513;
        int dAbLink3 = 233;
        int aBtnTh = 300;
        int bBtnTh = 240;
        int cBtnTh = 500;
        int dBtnTh = 270;
        /**
         * Option items are 48-by-48 squares in rows 55 apart.
         */
        int aOpItm11 = 335;
        int bOpItm11 = 145;
        int cOpItm11 = 383;
        int dOpItm11 = 193;
        int aOpItm21 = 335;
        int bOpItm21 = 200;
        int cOpItm21 = 383;
        int dOpItm21 = 248;
        int aOpItm31 = 335;
        int bOpItm31 = 255;
        int cOpItm31 = 383;
        int dOpItm31 = 303;
        int aOpArL = 290;
        int bOpArL = 285;
        int cOpArL = 338;
        int dOpArL = 333;
        int aOpArR = 470;
        int bOpArR = 285;
        int cOpArR = 518;
        int dOpArR = 333;
        int aOpBtn = 342;
        int bOpBtn = 255;
        int cOpBtn = 462;
        int dOpBtn = 284;
        // Send and passport buttons are laid out relative to the scroll area
        /**
         * The send and Pasp buttons are placed from the Svitok rectangle: 50 in from each side,
         * send starting 125 above its bottom, each 29 high with 10 between them. Example with
         * dSvitok 500: send spans 375 to 404 and Pasp 414 to 443.
         */
        int aBtnSend = aSvitok + 50;
        int bBtnSend = dSvitok - 125;
        int cBtnSend = cSvitok - 50;
        int dBtnSend = bBtnSend + 29;
        /**
         * With Svitok at 250, 20, 550, 400, Send is 300, 275, 500, 304 and Passport is 300, 314,
         * 500, 343. That is 10 pixels below Send and the same 29 in height.
         */
        int aBtnPasp = aBtnSend;
        int bBtnPasp = dBtnSend + 10;
        int cBtnPasp = cBtnSend;
        int dBtnPasp = bBtnPasp + 29;

        // Each block tests one screen region for the current mode; once a block has acted,
        // DoIt is cleared so that the later blocks leave the press alone.
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Action 0 is MotionEvent.ACTION_DOWN. Moves and releases change nothing, yet true is
            // returned for every event so the view keeps receiving the gesture.
            if (event.getAction() == 0) {
                touchX = event.getX();
                touchY = event.getY();
                boolean DoIt = true;
                MainActivity.this.MyStop = 0;
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();
                // Mode -1 splits the screen height into fifths. With H 1000, the middle half of
                // the width between y 200 and 400 clears Slow, and between 600 and 800 sets it.
                // Both go to Mode 6.
                boolean inTopChoice = DoIt & MainActivity.this.Mode == -1 & touchX > W / 4 & touchX < W * 3 / 4
                        & touchY > H * 1 / 5;
                if (touchY < H * 2 / 5 & inTopChoice) {
                    DoIt = false;
                    GAMES.Slow = false;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inBottomChoice = DoIt & MainActivity.this.Mode == -1 & touchX > W / 4 & touchX < W * 3 / 4
                        & touchY > H * 3 / 5;
                if (touchY < H * 4 / 5 & inBottomChoice) {
                    DoIt = false;
                    GAMES.Slow = true;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                // The pay bar is the band from H/20 to 3H/20 (50 to 150 for H 1000), 10 pixels in
                // from each side. It works only while LicStat is 2 or more and LicOnLine is false.
                boolean inPayBar = DoIt & MainActivity.this.Mode == -1 & touchX > 10.0F & touchX < W - 10
                        & touchY > H * 1 / 20 & touchY < H * 3 / 20 & GAMES.LicStat >= 2;
                if (!GAMES.LicOnLine & inPayBar) {
                    DoIt = false;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    String url = GAMES.LinkPay;
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                // The account button reopens the page last shown, which ModeAcc keeps. Only page
                // 21 needs the macc layout set again.
                boolean inAcc = DoIt & MainActivity.this.Mode == 6 & touchX > aAcc & touchX < cAcc & touchY > bAcc;
                if (touchY < dAcc & inAcc) {
                    DoIt = false;
                    MainActivity.this.Mode = MainActivity.this.ModeAcc;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    if (MainActivity.this.Mode == 21) {
                        MainActivity.this.Ok12 = 1;
                        MainActivity.this.setContentView(R.layout.macc);
                    }
                }
                boolean inEarth = DoIt & MainActivity.this.Mode == 6 & touchX > aEarth & touchX < cEarth
                        & touchY > bEarth & touchY < dEarth;
                if (MainActivity.this.ModeMenu == 1 & inEarth) {
                    DoIt = false;
                    MainActivity.this.Mode = 7;
                    GAMES.WTState = 1;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inReadLo = DoIt & MainActivity.this.Mode == 7 & touchX > aReadWTLo & touchX < cReadWTLo
                        & touchY > bReadWTLo & touchY < dReadWTLo;
                // A tab that is already showing ignores presses. Because DoIt then stays set, such
                // a press reaches the close block below and leaves Mode 7.
                if (GAMES.ShowWindows != 1 & inReadLo) {
                    DoIt = false;
                    GAMES.ShowWindows = 1;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inReadAn = DoIt & MainActivity.this.Mode == 7 & touchX > aReadWTAn & touchX < cReadWTAn
                        & touchY > bReadWTAn & touchY < dReadWTAn;
                if (GAMES.ShowWindows != 2 & inReadAn) {
                    DoIt = false;
                    GAMES.ShowWindows = 2;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inReadAc = DoIt & MainActivity.this.Mode == 7 & touchX > aReadWTAc & touchX < cReadWTAc
                        & touchY > bReadWTAc & touchY < dReadWTAc;
                if (GAMES.ShowWindows != 3 & inReadAc) {
                    DoIt = false;
                    GAMES.ShowWindows = 3;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                // In Mode 7, any press that missed the three tabs closes the view. This must stay
                // after the tab blocks, because they clear DoIt.
                if (MainActivity.this.Mode == 7 & DoIt) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inStat = DoIt & MainActivity.this.Mode == 6 & touchX > aStat & touchX < cStat & touchY > bStat
                        & touchY < dStat;
                if (MainActivity.this.ModeMenu == 1 & inStat) {
                    DoIt = false;
                    MainActivity.this.Mode = 9;
                    GAMES.WTState = 1;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inLike = DoIt & MainActivity.this.Mode == 9 & touchX > aBtnLike & touchX < cBtnLike
                        & touchY > bBtnLike & touchY < dBtnLike;
                if (!OWasLike & inLike) {
                    DoIt = false;
                    String T1 = "";
                    boolean B1 = true;
                    int i;
                    // T1 gets one space per character of NewName, so every setCharAt below stays
                    // in range.
                    for (i = 1; i <= MainActivity.this.NewName.length(); i++) {
                        T1 = new StringBuilder(String.valueOf(T1)).append(" ").toString();
                    }
                    // Symbols that are not allowed in a name are replaced by '_'
                    StringBuffer S1 = new StringBuffer(T1);
                    // The assignment after the loop overwrites this. A name of at most one
                    // character still ends as NAME0, because B1 stays true when the loop does not
                    // run.
                    if (MainActivity.this.NewName.length() <= 1) {
                        MainActivity.this.NewName = MainActivity.this.NAME0;
                    } else {
                        // A character for which GoodSymbol2 gives 0 or 2 becomes '_'. B1 stays
                        // true until at least one character is kept.
                        for (i = 1; i <= MainActivity.this.NewName.length(); i++) {
                            if (((MainActivity.this.GoodSymbol2(MainActivity.this.NewName.substring(i - 1, i)) == 0 ? 1
                                    : 0) | (MainActivity.this.GoodSymbol2(MainActivity.this.NewName.substring(i - 1, i))
                                    == 2 ? 1 : 0)) != 0) {
                                S1.setCharAt(i - 1, '_');
                            } else {
                                S1.setCharAt(i - 1, MainActivity.this.NewName.charAt(i - 1));
                                B1 = false;
                            }
                        }
                    }
                    MainActivity.this.NewName = S1.substring(0, S1.length());
                    // A name whose characters were all replaced also falls back to NAME0.
                    if (B1) {
                        MainActivity.this.NewName = MainActivity.this.NAME0;
                    }
                    // OWasLike is set only after a successful write, so a failed attempt can be
                    // repeated.
                    GAMES.ServerWriteStat2(1, MainActivity.this.NewName);
                    if (GAMES.WTGood) {
                        OWasLike = true;
                        SaveChampions();
                        Zv_Sound(MainActivity.this.S_ToMenK);
                        invalidate();
                    } else {
                        Zv_Sound(MainActivity.this.S_Wrongs);
                    }
                }
                // In Mode 9, any press off the like button closes the view. A press on the button
                // after a like was counted does nothing.
                boolean statOpen = DoIt & MainActivity.this.Mode == 9;
                int afterLikeLeft = touchX > aBtnLike ? 1 : 0;
                int likeHit = (touchX < cBtnLike ? 1 : 0) & afterLikeLeft & (touchY > bBtnLike ? 1 : 0);
                if (((touchY < dBtnLike ? 1 : 0) & likeHit) == 0 & statOpen) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inKeyL = DoIt & MainActivity.this.Mode == 6 & touchX > aKeyL & touchX < cKeyL & touchY > bKeyL
                        & touchY < dKeyL;
                if (MainActivity.this.ModeMenu == 1 & inKeyL) {
                    DoIt = false;
                    MainActivity.this.Mode = 11;
                    MainActivity.this.Ok12 = 1;
                    MainActivity.this.setContentView(R.layout.mkey);
                    MainActivity.this.Mode = 11;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                // Twenty taps on the caption reset the licence to demo mode
                boolean inCaption = DoIt & MainActivity.this.Mode == 6 & touchX > aCaption & touchX < cCaption
                        & touchY > bCaption & touchY < dCaption;
                if (MainActivity.this.ModeMenu == 1 & inCaption) {
                    DoIt = false;
                    DeleteKey++;
                    if (DeleteKey == 20) {
                        GAMES.LicStat = 3;
                        GAMES.Demo = true;
                        DeleteKey = 0;
                        Zv_Sound(MainActivity.this.S_DemoLi);
                        GAMES.DiDKey = "";
                        MainActivity.this.NewName = "Demo-User";
                        SaveChampions();
                    }
                }
                boolean menuOpen = DoIt & MainActivity.this.Mode == 6;
                int afterCaptionLeft = touchX > aCaption ? 1 : 0;
                int captionHit = (touchX < cCaption ? 1 : 0) & afterCaptionLeft & (touchY > bCaption ? 1 : 0);
                // Any press in Mode 6 that no earlier block handled and that missed the caption
                // resets the count, so the 20 taps must come in a row. Caption taps outside
                // ModeMenu 1 neither count nor reset.
                if (((touchY < dCaption ? 1 : 0) & captionHit) == 0 & menuOpen) {
                    DeleteKey = 0;
                }
                boolean inExit = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnExit & touchX < cBtnExit
                        & touchY > bBtnExit & touchY < dBtnExit;
                // In ModeMenu 1 this exits the process with Res as status. In any other menu, the
                // same rectangle is the Back button handled below.
                if (MainActivity.this.ModeMenu == 1 & inExit) {
                    DoIt = false;
                    System.exit(Res);
                }
                boolean inSend = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnSend & touchX < cBtnSend
                        & touchY > bBtnSend & touchY < dBtnSend & MainActivity.this.ModeMenu == 5;
                // WTPlaceX is read on every press in any mode, because & does not short-circuit,
                // so it must never be null.
                boolean noPlace = GAMES.WTPlaceX.equals("-1");
                boolean noPlaceOrConnect = GAMES.WTPlaceX.equals(MainActivity.this.NOCONNECT0) | noPlace;
                // Sending is possible only while the place is still "-1" or NOCONNECT0 and WTState
                // is not 2. This block only sets WTState to 1.
                if (GAMES.WTState != 2 & noPlaceOrConnect & inSend) {
                    DoIt = false;
                    GAMES.WTState = 1;
                }
                boolean inPasp = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnPasp & touchX < cBtnPasp
                        & touchY > bBtnPasp & touchY < dBtnPasp & MainActivity.this.ModeMenu == 5;
                if (!GAMES.WTAccount & inPasp) {
                    DoIt = false;
                    MainActivity.this.setContentView(R.layout.main);
                    MainActivity.this.Mode = 4;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inSubExit = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnExit & touchX < cBtnExit
                        & touchY > bBtnExit & touchY < dBtnExit;
                // Leaving ModeMenu 4 outside demo play leads to ModeMenu 5 with WTPlaceX reset to
                // "-1" and WTState 0. Every other menu returns to 1.
                if (MainActivity.this.ModeMenu >= 2 & inSubExit) {
                    DoIt = false;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    if (MainActivity.this.ModeMenu == 5) {
                        boolean ready = UnityAds.isReady();
                        // Ads are shown only when Unity Ads reports ready, ShowAdv is on, LicStat
                        // is at least 1 and LicOnLine is false. The same test guards every ad
                        // below.
                        boolean adsAllowed = GAMES.ShowAdv & ready & GAMES.LicStat >= 1;
                        if (!GAMES.LicOnLine & adsAllowed) {
                            UnityAds.show(MainActivity.this);
                        }
                    }
                    if (((MainActivity.this.ModeMenu == 4 ? 1 : 0) & (GAMES.Demo ? 0 : 1)) != 0) {
                        MainActivity.this.ModeMenu = 5;
                        GAMES.WTPlaceX = "-1";
                        GAMES.WTState = 0;
                    } else {
                        MainActivity.this.ModeMenu = 1;
                    }
                }
                boolean inLink3 = DoIt & MainActivity.this.Mode == 6 & touchX > aAbLink3 & touchX < cAbLink3
                        & touchY > bAbLink3 & touchY < dAbLink3;
                if (MainActivity.this.ModeMenu == 2 & inLink3) {
                    DoIt = false;
                    String url = CARDS.L_Link11;
                    if (GAMES.N_Link == 2) {
                        url = CARDS.L_Link21;
                    }
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inThanks = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnTh & touchX < cBtnTh
                        & touchY > bBtnTh & touchY < dBtnTh;
                if (MainActivity.this.ModeMenu == 2 & inThanks) {
                    DoIt = false;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    String url = GAMES.LinkYandex;
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inAbout = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnAb & touchX < cBtnAb
                        & touchY > bBtnAb & touchY < dBtnAb;
                if (MainActivity.this.ModeMenu == 1 & inAbout) {
                    DoIt = false;
                    MainActivity.this.ModeMenu = 2;
                    // Math.random() is in [0, 1), so this yields 1 or 2 with equal chance. The
                    // link block reads it.
                    GAMES.N_Link = (byte) (int) (Math.random() * 2.0 + 1.0);
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inOptions = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnOp & touchX < cBtnOp
                        & touchY > bBtnOp & touchY < dBtnOp;
                if (MainActivity.this.ModeMenu == 1 & inOptions) {
                    DoIt = false;
                    MainActivity.this.ModeMenu = 3;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inLangItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm11 & touchX < cOpItm11
                        & touchY > bOpItm11 & touchY < dOpItm11 & MainActivity.this.ModeMenu == 3;
                // Option items on different pages share rectangles, and NOpt decides which setting
                // a press changes.
                if (NOpt == 1 & inLangItem) {
                    DoIt = false;
                    // W_L cycles 0, 1, 2 and is the language index passed to GetStr.
                    MainActivity.this.W_L = (byte) (MainActivity.this.W_L + 1);
                    if (MainActivity.this.W_L >= 3) {
                        MainActivity.this.W_L = 0;
                    }
                    LoadCaption();
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        // The touch marker is placed P(25) left of and above the finger, and only
                        // when Slow is off. Every option and game button repeats this.
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inSpeedItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
                        & touchY > bOpItm21 & touchY < dOpItm21 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 1 & inSpeedItem) {
                    DoIt = false;
                    // O_Speed cycles from 1 to 15.
                    O_Speed++;
                    if (O_Speed >= 16) {
                        O_Speed = 1;
                    }
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inSoundItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm31 & touchX < cOpItm31
                        & touchY > bOpItm31 & touchY < dOpItm31 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 1 & inSoundItem) {
                    DoIt = false;
                    if (O_SoundW) {
                        O_SoundW = false;
                    } else {
                        O_SoundW = true;
                    }
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inCardSetBtn = DoIt & MainActivity.this.Mode == 6 & touchX > aOpBtn & touchX < cOpBtn
                        & touchY > bOpBtn & touchY < dOpBtn & MainActivity.this.ModeMenu == 3;
                if (NOpt == 2 & inCardSetBtn) {
                    DoIt = false;
                    // O_CardSet cycles from 1 to 7. A change reloads both faces and backs, and
                    // sets 4 to 7 pass true as the last LoadDeck argument.
                    O_CardSet++;
                    if (O_CardSet >= 8) {
                        O_CardSet = 1;
                    }
                    CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                    CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(),
                            true, O_CardSet >= 4);
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inCardBackBtn = DoIt & MainActivity.this.Mode == 6 & touchX > aOpBtn & touchX < cOpBtn
                        & touchY > bOpBtn & touchY < dOpBtn & MainActivity.this.ModeMenu == 3;
                if (NOpt == 3 & inCardBackBtn) {
                    DoIt = false;
                    // O_CardBack cycles from 1 to 21.
                    O_CardBack++;
                    if (O_CardBack >= 22) {
                        O_CardBack = 1;
                    }
                    CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(),
                            true, O_CardSet >= 4);
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inBlackHandItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm11 & touchX < cOpItm11
                        & touchY > bOpItm11 & touchY < dOpItm11 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 4 & inBlackHandItem) {
                    DoIt = false;
                    if (O_BlackHand) {
                        O_BlackHand = false;
                    } else {
                        O_BlackHand = true;
                    }
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inChan2Item = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
                        & touchY > bOpItm21 & touchY < dOpItm21 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 4 & inChan2Item) {
                    DoIt = false;
                    if (O_Chan2) {
                        O_Chan2 = false;
                    } else {
                        O_Chan2 = true;
                    }
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inBgGroupItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm11 & touchX < cOpItm11
                        & touchY > bOpItm11 & touchY < dOpItm11 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 5 & inBgGroupItem) {
                    DoIt = false;
                    // The 21 backgrounds form three groups of seven (1-7, 8-14, 15-21). This jumps
                    // to the same position in the next group and wraps after the last: 17 + 7 =
                    // 24, minus 21 gives 3.
                    O_BG += 7;
                    if (O_BG >= 22) {
                        O_BG -= 21;
                    }
                    LoadBG();
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inBgItem = DoIt & MainActivity.this.Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
                        & touchY > bOpItm21 & touchY < dOpItm21 & MainActivity.this.ModeMenu == 3;
                if (NOpt == 5 & inBgItem) {
                    DoIt = false;
                    // This steps within the current group and wraps to its start: 7 to 1, 14 to 8,
                    // 21 to 15. Any value of 23 or more restarts at 1.
                    O_BG++;
                    if (O_BG == 8) {
                        O_BG = 1;
                    }
                    if (O_BG == 15) {
                        O_BG = 8;
                    }
                    if (O_BG == 22) {
                        O_BG = 15;
                    }
                    if (O_BG >= 23) {
                        O_BG = 1;
                    }
                    LoadBG();
                    SaveChampions();
                    Zv_Sound(MainActivity.this.S_Ding_1);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inArrowLeft = DoIt & MainActivity.this.Mode == 6 & touchX > aOpArL & touchX < cOpArL
                        & touchY > bOpArL & touchY < dOpArL & MainActivity.this.ModeMenu == 3 & NOpt >= 2;
                // Left works on pages 2 to 5 and right on pages 1 to 4, so NOpt stays within 1 to
                // 5.
                if (NOpt <= 5 & inArrowLeft) {
                    DoIt = false;
                    NOpt--;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inArrowRight = DoIt & MainActivity.this.Mode == 6 & touchX > aOpArR & touchX < cOpArR
                        & touchY > bOpArR & touchY < dOpArR & MainActivity.this.ModeMenu == 3 & NOpt >= 1;
                if (NOpt <= 4 & inArrowRight) {
                    DoIt = false;
                    NOpt++;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inPlayer1 = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnPl1 & touchX < cBtnPl1
                        & touchY > bBtnPl1 & touchY < dBtnPl1;
                if (MainActivity.this.ModeMenu == 1 & inPlayer1) {
                    DoIt = false;
                    NPlayer = 1;
                    // A slot still holding the default name, or any demo play, goes first to Mode
                    // 4 with the main layout. Any other slot starts the game at once in Mode 1.
                    if (Players[NPlayer][1]
                            .equals(MainActivity.this.getString(getResources()
                            .getIdentifier("novichok", "string", MainActivity.this.getPackageName()))) | GAMES.Demo) {
                        MainActivity.this.setContentView(R.layout.main);
                        MainActivity.this.Mode = 4;
                        Zv_Sound(MainActivity.this.S_OpenFo);
                    } else {
                        MainActivity.this.Mode = 1;
                    }
                    if (!GAMES.Demo) {
                        Kon[NPlayer] = Kon[NPlayer] + 1;
                        Players[NPlayer][3] = new StringBuilder(String.valueOf(Kon[NPlayer])).toString();
                        // SaveChampions runs while the slot is blanked to the default name with
                        // zero score and deal count, and then the live values are put back. Until
                        // the session ends, its progress is held only in memory.
                        String Save1 = Players[NPlayer][1];
                        String Save2 = Players[NPlayer][2];
                        String Save3 = Players[NPlayer][3];
                        Players[NPlayer][1] = MainActivity.this.getString(getResources()
                                .getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
                        Players[NPlayer][2] = "0";
                        Players[NPlayer][3] = "0";
                        SaveChampions();
                        Players[NPlayer][1] = Save1;
                        Players[NPlayer][2] = Save2;
                        Players[NPlayer][3] = Save3;
                    }
                    XX = 0;
                    YY = 1;
                    FreeMenu();
                    CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                }
                boolean inPlayer2 = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnPl2 & touchX < cBtnPl2
                        & touchY > bBtnPl2 & touchY < dBtnPl2;
                if (MainActivity.this.ModeMenu == 1 & inPlayer2) {
                    DoIt = false;
                    NPlayer = 2;
                    if (Players[NPlayer][1]
                            .equals(MainActivity.this.getString(getResources()
                            .getIdentifier("novichok", "string", MainActivity.this.getPackageName()))) | GAMES.Demo) {
                        MainActivity.this.setContentView(R.layout.main);
                        MainActivity.this.Mode = 4;
                        Zv_Sound(MainActivity.this.S_OpenFo);
                    } else {
                        MainActivity.this.Mode = 1;
                    }
                    if (!GAMES.Demo) {
                        Kon[NPlayer] = Kon[NPlayer] + 1;
                        Players[NPlayer][3] = new StringBuilder(String.valueOf(Kon[NPlayer])).toString();
                        // Same blank, save and restore step as for the first slot.
                        String Save1 = Players[NPlayer][1];
                        String Save2 = Players[NPlayer][2];
                        String Save3 = Players[NPlayer][3];
                        Players[NPlayer][1] = MainActivity.this.getString(getResources()
                                .getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
                        Players[NPlayer][2] = "0";
                        Players[NPlayer][3] = "0";
                        SaveChampions();
                        Players[NPlayer][1] = Save1;
                        Players[NPlayer][2] = Save2;
                        Players[NPlayer][3] = Save3;
                    }
                    XX = 0;
                    YY = 1;
                    FreeMenu();
                    CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                }
                boolean inPlayer3 = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnPl3 & touchX < cBtnPl3
                        & touchY > bBtnPl3 & touchY < dBtnPl3 & MainActivity.this.ModeMenu == 1;
                // Slot 3 starts a local game only while AcOpen is 2 or less. At 3, the same button
                // starts an account game below.
                if (GAMES.AcOpen <= 2 & inPlayer3) {
                    DoIt = false;
                    NPlayer = 3;
                    if (Players[NPlayer][1]
                            .equals(MainActivity.this.getString(getResources()
                            .getIdentifier("novichok", "string", MainActivity.this.getPackageName()))) | GAMES.Demo) {
                        MainActivity.this.setContentView(R.layout.main);
                        MainActivity.this.Mode = 4;
                        Zv_Sound(MainActivity.this.S_OpenFo);
                    } else {
                        MainActivity.this.Mode = 1;
                    }
                    if (!GAMES.Demo) {
                        Kon[NPlayer] = Kon[NPlayer] + 1;
                        Players[NPlayer][3] = new StringBuilder(String.valueOf(Kon[NPlayer])).toString();
                        // Same blank, save and restore step as for the first slot.
                        String Save1 = Players[NPlayer][1];
                        String Save2 = Players[NPlayer][2];
                        String Save3 = Players[NPlayer][3];
                        Players[NPlayer][1] = MainActivity.this.getString(getResources()
                                .getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
                        Players[NPlayer][2] = "0";
                        Players[NPlayer][3] = "0";
                        SaveChampions();
                        Players[NPlayer][1] = Save1;
                        Players[NPlayer][2] = Save2;
                        Players[NPlayer][3] = Save3;
                    }
                    XX = 0;
                    YY = 1;
                    FreeMenu();
                    CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                }
                boolean inPlayer3Account = DoIt & MainActivity.this.Mode == 6 & touchX > aBtnPl3 & touchX < cBtnPl3
                        & touchY > bBtnPl3 & touchY < dBtnPl3 & MainActivity.this.ModeMenu == 1;
                if (GAMES.AcOpen == 3 & inPlayer3Account) {
                    DoIt = false;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    // The account record is read fresh before the game. Nothing is charged unless
                    // that read succeeds.
                    CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                    Boolean InfoGGood1 = false;
                    if (CARDS0.WTGood) {
                        InfoGGood1 = true;
                    }
                    boolean Bo = false;
                    if (InfoGGood1) {
                        // The deals are counted as lost in advance; the real result is saved when the session ends
                        int SaveK = CARDS0.AcGame.Kon;
                        double SaveR = CARDS0.AcGame.Rating;
                        // Example with MaxNet 2: Kon 30 becomes 32, and Rating is lowered for both
                        // deals before any is played. If the save fails, both go back to their old
                        // values.
                        CARDS0.AcGame.Kon = CARDS0.AcGame.Kon + MaxNet;
                        CARDS0.AcGame.Rating = GAMES.AcRatingDown(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, MaxNet,
                                CrushAc, MaxKons);
                        // KonL and Score are zeroed only for the saved copy and are restored below
                        // whatever the save result. Memory therefore keeps the running session
                        // totals while the server holds zeros.
                        int SaveKonL = CARDS0.AcGame.KonL;
                        int SaveScore = CARDS0.AcGame.Score;
                        CARDS0.AcGame.KonL = 0;
                        CARDS0.AcGame.Score = 0;
                        CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
                        Bo = CARDS0.WTGood;
                        if (!Bo) {
                            CARDS0.AcGame.Kon = SaveK;
                            CARDS0.AcGame.Rating = SaveR;
                        }
                        CARDS0.AcGame.KonL = SaveKonL;
                        CARDS0.AcGame.Score = SaveScore;
                    }
                    // An online game starts only when that save succeeded. A failed read or save
                    // leaves AcGameOn false, starts no game and shows No Connect.
                    GAMES.AcGameOn = Bo;
                    if (Bo) {
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(MainActivity.this.getApplicationContext(),
                                GetStr("L_AcMes3_", MainActivity.this.W_L), 1).show();
                        NPlayer = 3;
                        MainActivity.this.Mode = 1;
                        XX = 0;
                        YY = 1;
                        FreeMenu();
                        CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                                MainActivity.this.getPackageName());
                    }
                    if (!Bo) {
                        Toast.makeText(MainActivity.this.getApplicationContext(), "No Connect!", 1).show();
                    }
                }
                boolean inHelp = DoIt & MainActivity.this.Mode == 6 & touchX > aHelp & touchX < cHelp & touchY > bHelp;
                if (touchY < dHelp & inHelp) {
                    DoIt = false;
                    int ii = (int) (Math.random() * 2.0 + 1.0);
                    String url = "";
                    if (ii == 1) {
                        url = "http://www.cards-rules.example/progr/cards.html#Label_Bura";
                    }
                    if (ii == 2) {
                        url = "http://www.cards-rules-mirror.example/progr/cards.php#Label_Bura";
                    }
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inMyAdv = DoIt & MainActivity.this.Mode == 6 & touchX > aMyAdv & touchX < cMyAdv
                        & touchY > bMyAdv;
                if (touchY < dMyAdv & inMyAdv) {
                    DoIt = false;
                    MainActivity.this.Mode = 8;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inAdvExit = DoIt & MainActivity.this.Mode == 8 & touchX > aBtnExit & touchX < cBtnExit
                        & touchY > bBtnExit;
                if (touchY < dBtnExit & inAdvExit) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inAdv1 = DoIt & MainActivity.this.Mode == 8 & touchX > aAdv1But & touchX < cAdv1But
                        & touchY > bAdv1But;
                if (touchY < dAdv1But & inAdv1) {
                    DoIt = false;
                    String url = MainActivity.this.getString(getResources()
                            .getIdentifier("L_Adv1_L", "string", MainActivity.this.getPackageName()));
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inAdv2 = DoIt & MainActivity.this.Mode == 8 & touchX > aAdv2But & touchX < cAdv2But
                        & touchY > bAdv2But;
                if (touchY < dAdv2But & inAdv2) {
                    DoIt = false;
                    String url = MainActivity.this.getString(getResources()
                            .getIdentifier("L_Adv2_L", "string", MainActivity.this.getPackageName()));
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inAdv3 = DoIt & MainActivity.this.Mode == 8 & touchX > aAdv3But & touchX < cAdv3But
                        & touchY > bAdv3But;
                if (touchY < dAdv3But & inAdv3) {
                    DoIt = false;
                    String url = MainActivity.this.getString(getResources()
                            .getIdentifier("L_Adv3_L", "string", MainActivity.this.getPackageName()));
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inAdv4 = DoIt & MainActivity.this.Mode == 8 & touchX > aAdv4But & touchX < cAdv4But
                        & touchY > bAdv4But;
                if (touchY < dAdv4But & inAdv4) {
                    DoIt = false;
                    String url = MainActivity.this.getString(getResources()
                            .getIdentifier("L_Adv4_L", "string", MainActivity.this.getPackageName()));
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                // With XX 0, this button sets XX from FHod and YY to 0.
                boolean inBtn7Start = DoIt & MainActivity.this.Mode == 1 & touchX > xBtn7 & touchX < xBtn7 + KnopL
                        & touchY > yBtn7 & touchY < yBtn7 + KnopH;
                if (XX == 0 & inBtn7Start) {
                    DoIt = false;
                    XX = FHod;
                    YY = 0;
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                // These conditions use & rather than &&, so every operand is evaluated on every
                // press. Ka, Kb, Kc and Kd must already hold at least three entries even when Mode
                // is not 1.
                boolean inHand = DoIt & MainActivity.this.Mode == 1 & touchX > Ka[2] & touchX < Kc[2] & touchY > Kb[2]
                        & touchY < Kd[2] & XX == 2;
                if (YY == 0 & inHand) {
                    // Find which card of the player's hand lies under the finger
                    int[] LKoIm = DrawCardsHelp(Ka[2], Kc[2], Kb[2], Kol_Cards[2]);
                    Num_Click = 0;
                    // A card's strip runs from its left edge to one pixel before the next card's
                    // left edge. Slots holding "##" are skipped, and a later match overwrites an
                    // earlier one. LKoIm must have at least Kol_Cards[2] + 2 entries.
                    for (int n = 1; n <= Kol_Cards[2]; n++) {
                        int afterLeft = touchX >= LKoIm[n] ? 1 : 0;
                        int onCard = (touchX <= LKoIm[n + 1] - 1 ? 1 : 0) & afterLeft;
                        if (((cards_i[2][n].equals("##") ? 0 : 1) & onCard) != 0) {
                            Num_Click = (byte) n;
                        }
                    }
                    // The last card is tested across its full width WCard rather than up to the
                    // next edge, and this result takes precedence over any match above.
                    int afterLastLeft = touchX >= LKoIm[Kol_Cards[2]] ? 1 : 0;
                    int onLastCard = (touchX <= LKoIm[Kol_Cards[2]] + WCard - 1 ? 1 : 0) & afterLastLeft;
                    if (((cards_i[2][Kol_Cards[2]].equals("##") ? 0 : 1) & onLastCard) != 0) {
                        Num_Click = Kol_Cards[2];
                    }
                    if (Num_Click != 0) {
                        // Log is always 0 here, so every hit on a card sets YY to 1 and clears
                        // GLog.
                        byte Log = 0;
                        if (Log != 0) {
                            Zv_Sound(MainActivity.this.S_Wrongs);
                            GLog = Log;
                            DoIt = false;
                        }
                        if (Log == 0) {
                            YY = 1;
                            GLog = 0;
                            DoIt = false;
                        }
                        if (((Log == 0 ? 1 : 0) & (GAMES.Slow ? 0 : 1)) != 0) {
                            CARDS.XMouse = (int) (touchX - P(25));
                            CARDS.YMouse = (int) (touchY - P(25));
                            CARDS.NMouse = 1;
                        }
                    }
                }
                boolean inBtn8 = DoIt & MainActivity.this.Mode == 1 & touchX > xBtn8 & touchX < xBtn8 + KnopL
                        & touchY > yBtn8 & touchY < yBtn8 + KnopH;
                if (XX == 2 & inBtn8) {
                    // The swap is offered only when one of the first three hand slots equals "2" +
                    // Koz, O_Chan2 is on, WhoAttack is 2 and Och is at most 39.
                    boolean hasTrumpTwo = cards_i[2][1].equals("2" + Koz) | cards_i[2][2].equals("2" + Koz)
                            | cards_i[2][3].equals("2" + Koz);
                    boolean canChange = O_Chan2 & hasTrumpTwo & Och <= 39;
                    if (WhoAttack == 2 & canChange) {
                        YY = 5;
                        DoIt = false;
                    }
                    // When the swap is not allowed, DoIt stays set, so the press falls through to
                    // later blocks and no touch marker is placed.
                    if (!DoIt && !GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inBtn7Confirm = DoIt & MainActivity.this.Mode == 1 & touchX > xBtn7 & touchX < xBtn7 + KnopL
                        & touchY > yBtn7 & touchY < yBtn7 + KnopH & XX == 3;
                // Confirm needs XX 3 and YY 10, and sets YY back to 1.
                if (YY == 10 & inBtn7Confirm) {
                    DoIt = false;
                    YY = 1;
                    if (!GAMES.Slow) {
                        CARDS.XMouse = (int) (touchX - P(25));
                        CARDS.YMouse = (int) (touchY - P(25));
                        CARDS.NMouse = 1;
                    }
                }
                boolean inBtn7Next = DoIt & MainActivity.this.Mode == 1 & touchX > xBtn7 & touchX < xBtn7 + KnopL
                        & touchY > yBtn7 & touchY < yBtn7 + KnopH & XX == 5 & YY == 1;
                boolean offline = !GAMES.AcGameOn;
                boolean moreLocalDeals = Kon[NPlayer] != MaxKons & offline;
                boolean online = GAMES.AcGameOn;
                // & binds tighter than |, so this reads: (online and Pula not equal to MaxNet) or
                // (offline and Kon not yet MaxKons). Online with MaxNet 2, the next deal is
                // offered after the first deal and the finish button after the second.
                if ((Pula != MaxNet & online | moreLocalDeals) & inBtn7Next) {
                    DoIt = false;
                    XX = 0;
                    YY = 2;
                }
                boolean inPopupMenu = DoIt & MainActivity.this.Mode == 1 & touchX > aPopupMenu1 & touchX < cPopupMenu1
                        & touchY > bPopupMenu1 & touchY < dPopupMenu1;
                if (!GAMES.AcGameOn & inPopupMenu) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    FirstInMenu = true;
                    // Leaving an offline game by the menu discards the slot's session (default
                    // name, zero score, zero deals), except in demo play.
                    if (!GAMES.Demo) {
                        Players[NPlayer][1] = MainActivity.this.getString(getResources()
                                .getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
                        Players[NPlayer][2] = "0";
                        Players[NPlayer][3] = "0";
                        Sco[NPlayer] = 0;
                        Kon[NPlayer] = 0;
                    }
                    boolean ready = UnityAds.isReady();
                    boolean adsAllowed = GAMES.ShowAdv & ready & GAMES.LicStat >= 1;
                    if (!GAMES.LicOnLine & adsAllowed) {
                        UnityAds.show(MainActivity.this);
                    }
                    CARDS.FreeCards((byte) 2, N_G);
                    CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                    LoadMenu();
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    CARDS.NMouse = 0;
                }
                boolean inPopupMenuOnline = DoIt & MainActivity.this.Mode == 1 & touchX > aPopupMenu1
                        & touchX < cPopupMenu1 & touchY > bPopupMenu1;
                // During an online game, the menu and close buttons only show a message. DoIt
                // stays set for them, so no redraw is requested.
                if (touchY < dPopupMenu1 & inPopupMenuOnline & GAMES.AcGameOn) {
                    Toast.makeText(MainActivity.this.getApplicationContext(),
                            GetStr("L_AcMes3_", MainActivity.this.W_L), 1).show();
                }
                boolean inPopupClose = DoIt & MainActivity.this.Mode == 1 & touchX > aPopupClose1
                        & touchX < cPopupClose1 & touchY > bPopupClose1 & touchY < dPopupClose1;
                if (!GAMES.AcGameOn & inPopupClose) {
                    DoIt = false;
                    System.exit(Res);
                }
                boolean inPopupCloseOnline = DoIt & MainActivity.this.Mode == 1 & touchX > aPopupClose1
                        & touchX < cPopupClose1 & touchY > bPopupClose1;
                if (touchY < dPopupClose1 & inPopupCloseOnline & GAMES.AcGameOn) {
                    Toast.makeText(MainActivity.this.getApplicationContext(),
                            GetStr("L_AcMes3_", MainActivity.this.W_L), 1).show();
                }
                boolean inBtn8Finish = DoIt & MainActivity.this.Mode == 1 & touchX > xBtn8 & touchX < xBtn8 + KnopL
                        & touchY > yBtn8 & touchY < yBtn8 + KnopH & XX == 5;
                boolean offlineEnd = !GAMES.AcGameOn;
                boolean onlineEnd = GAMES.AcGameOn;
                // Offline, the finish button works after any deal. Online, it works only once Pula
                // equals MaxNet.
                if ((offlineEnd | Pula == MaxNet & onlineEnd) & inBtn8Finish) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    FirstInMenu = true;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    CARDS.NMouse = 0;
                    // Res can be replaced by running totals further down, so the deal's own result
                    // is kept to choose the sound.
                    int SaveRes = Res;
                    GAMES.NullStat();
                    // Stat[2] marks a completed session. Stat[3] holds a positive result and
                    // Stat[4] the size of a negative one, so a zero result sets neither.
                    GAMES.Stat[1] = Pula;
                    boolean offlineStat = !GAMES.AcGameOn;
                    boolean localSessionDone = Kon[NPlayer] >= MaxKons & offlineStat & !GAMES.Demo;
                    boolean onlineStat = GAMES.AcGameOn;
                    // CARDS0.AcGame.KonL is read here even after an offline game, because & does
                    // not short-circuit. Online, the session completes when the saved KonL plus
                    // this game's MaxNet deals reaches MaxKons, e.g. 48 + 2 >= 50.
                    if (CARDS0.AcGame.KonL + MaxNet >= MaxKons & onlineStat | localSessionDone) {
                        GAMES.Stat[2] = 1;
                    }
                    if (Res > 0) {
                        GAMES.Stat[3] = Res;
                    }
                    if (Res < 0) {
                        GAMES.Stat[4] = -Res;
                    }
                    GAMES.ServerWriteStat3(GAMES.Stat);
                    boolean ACCOUNT = GAMES.AcOpen == 3 & GAMES.AcGameOn;
                    if (ACCOUNT) {
                        // NewRes and NewKonL come from the in-memory game, which still holds the
                        // running totals. The server copy was saved with KonL and Score at zero
                        // when the session started. Example: Score 120, Res 15, KonL 46 and MaxNet
                        // 2 give NewRes 135 and NewKonL 48.
                        int NewRes = Res + CARDS0.AcGame.Score;
                        int NewKonL = CARDS0.AcGame.KonL + MaxNet;
                        CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                        Boolean InfoGGood1 = false;
                        if (CARDS0.WTGood) {
                            InfoGGood1 = true;
                        }
                        boolean Bo = false;
                        if (InfoGGood1) {
                            // Every field is copied so that a failed save can put the whole record
                            // back, R1 and R2 included.
                            CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame();
                            SaveAll.Best = CARDS0.AcGame.Best;
                            SaveAll.Kon = CARDS0.AcGame.Kon;
                            SaveAll.KonL = CARDS0.AcGame.KonL;
                            SaveAll.R1 = CARDS0.AcGame.R1;
                            SaveAll.R2 = CARDS0.AcGame.R2;
                            SaveAll.Rating = CARDS0.AcGame.Rating;
                            SaveAll.Score = CARDS0.AcGame.Score;
                            SaveAll.Sessions = CARDS0.AcGame.Sessions;
                            CARDS0.AcGame.Rating = GAMES.AcRatingUp(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, Res,
                                    CrushAc, MaxKons);
                            // Best can only rise on the game that completes a session, and only
                            // when the session total beats it.
                            if (((NewKonL >= MaxKons ? 1 : 0) & (NewRes > CARDS0.AcGame.Best ? 1 : 0)) != 0) {
                                CARDS0.AcGame.Best = NewRes;
                            }
                            if (NewKonL >= MaxKons) {
                                CARDS0.AcGame.Sessions = CARDS0.AcGame.Sessions + 1;
                            }
                            // A completed session starts the next one from zero deals and zero
                            // score.
                            if (NewKonL < MaxKons) {
                                CARDS0.AcGame.KonL = NewKonL;
                                CARDS0.AcGame.Score = NewRes;
                            } else {
                                CARDS0.AcGame.KonL = 0;
                                CARDS0.AcGame.Score = 0;
                            }
                            CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
                            Bo = CARDS0.WTGood;
                            if (!Bo) {
                                CARDS0.AcGame.Best = SaveAll.Best;
                                CARDS0.AcGame.Kon = SaveAll.Kon;
                                CARDS0.AcGame.KonL = SaveAll.KonL;
                                CARDS0.AcGame.R1 = SaveAll.R1;
                                CARDS0.AcGame.R2 = SaveAll.R2;
                                CARDS0.AcGame.Rating = SaveAll.Rating;
                                CARDS0.AcGame.Score = SaveAll.Score;
                                CARDS0.AcGame.Sessions = SaveAll.Sessions;
                            }
                        }
                        if (!Bo) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    GetStr("L_AcMes1_", MainActivity.this.W_L), 1).show();
                            // After a failed save, AcOpen drops to 1, so slot 3 acts as a local
                            // slot again.
                            GAMES.AcOpen = 1;
                        }
                        // AcGameOn is cleared whether or not the save succeeded.
                        GAMES.AcGameOn = false;
                        // A completed online session fills the New* fields from the account and
                        // switches to ModeMenu 5 with WTState 1 and WTAccount set.
                        if (NewKonL >= MaxKons) {
                            MainActivity.this.NewName = GAMES.AcUser.Nick;
                            MainActivity.this.NewCountry = GAMES.AcUser.Country1;
                            MainActivity.this.NewCity = GAMES.AcUser.City;
                            MainActivity.this.NewSex = GAMES.AcUser.Sex;
                            MainActivity.this.ModeMenu = 5;
                            GAMES.WTAccount = true;
                            GAMES.WTState = 1;
                            Res = NewRes;
                        } else {
                            MainActivity.this.ModeMenu = 1;
                            if (SaveRes >= 0) {
                                Zv_Sound(MainActivity.this.S_KoGood);
                            } else {
                                Zv_Sound(MainActivity.this.S_KoBads);
                            }
                        }
                    }
                    if (!ACCOUNT) {
                        int total = 0;
                        if (!GAMES.Demo) {
                            // Offline, Sco accumulates deal results and Res becomes the running
                            // total. In demo play nothing accumulates and total stays 0.
                            Sco[NPlayer] = Sco[NPlayer] + Res;
                            Res = Sco[NPlayer];
                            Players[NPlayer][2] = new StringBuilder(String.valueOf(Sco[NPlayer])).toString();
                            total = Sco[NPlayer];
                        }
                        if (((Kon[NPlayer] >= MaxKons ? 1 : 0) & (GAMES.Demo ? 0 : 1)) != 0) {
                            // Session finished: place the result in the local table of champions
                            NewMesto = 0;
                            // The ranking assumes Scores[1] >= Scores[2] >= Scores[3], and a tie
                            // takes the higher place. Example: with 300, 200 and 100, a total of
                            // 200 takes place 2, the old second moves to third and the old third
                            // drops out.
                            if (((total >= Scores[1] ? 1 : 0) & (NewMesto == 0 ? 1 : 0)) != 0) {
                                NewMesto = 1;
                            }
                            int reachesSecond = total >= Scores[2] ? 1 : 0;
                            int isSecond = (total < Scores[1] ? 1 : 0) & reachesSecond;
                            if (((NewMesto == 0 ? 1 : 0) & isSecond) != 0) {
                                NewMesto = 2;
                            }
                            int reachesThird = total >= Scores[3] ? 1 : 0;
                            int isThird = (total < Scores[2] ? 1 : 0) & reachesThird;
                            if (((NewMesto == 0 ? 1 : 0) & isThird) != 0) {
                                NewMesto = 3;
                            }
                            if (NewMesto == 1) {
                                Cham[3][1] = Cham[2][1];
                                Cham[3][2] = Cham[2][2];
                                Scores[3] = Scores[2];
                                Cham[2][1] = Cham[1][1];
                                Cham[2][2] = Cham[1][2];
                                Scores[2] = Scores[1];
                                Cham[1][1] = Players[NPlayer][1];
                                Cham[1][2] = new StringBuilder(String.valueOf(total)).toString();
                                Scores[1] = total;
                            }
                            if (NewMesto == 2) {
                                Cham[3][1] = Cham[2][1];
                                Cham[3][2] = Cham[2][2];
                                Scores[3] = Scores[2];
                                Cham[2][1] = Players[NPlayer][1];
                                Cham[2][2] = new StringBuilder(String.valueOf(total)).toString();
                                Scores[2] = total;
                            }
                            if (NewMesto == 3) {
                                Cham[3][1] = Players[NPlayer][1];
                                Cham[3][2] = new StringBuilder(String.valueOf(total)).toString();
                                Scores[3] = total;
                            }
                            MainActivity.this.NewName = Players[NPlayer][1];
                            MainActivity.this.NewCountry = Players[NPlayer][4];
                            MainActivity.this.NewCity = Players[NPlayer][5];
                            MainActivity.this.NewSex = Players[NPlayer][6];
                            // The slot is reset for a new session but keeps its country, city and
                            // sex fields.
                            Players[NPlayer][1] = MainActivity.this.getString(getResources()
                                    .getIdentifier("novichok", "string", MainActivity.this.getPackageName()));
                            Players[NPlayer][2] = "0";
                            Players[NPlayer][3] = "0";
                            Players[NPlayer][4] = MainActivity.this.NewCountry;
                            Players[NPlayer][5] = MainActivity.this.NewCity;
                            Players[NPlayer][6] = MainActivity.this.NewSex;
                            Sco[NPlayer] = 0;
                            Kon[NPlayer] = 0;
                            SaveChampions();
                            // With ModeMenu 4, the next Exit press outside demo play goes to
                            // ModeMenu 5 with a fresh WTPlaceX and WTState.
                            MainActivity.this.ModeMenu = 4;
                            GAMES.WTAccount = false;
                            if (NewMesto == 1) {
                                Zv_Sound(MainActivity.this.S_FiBest);
                            }
                            if (NewMesto >= 2) {
                                Zv_Sound(MainActivity.this.S_FiGood);
                            }
                            if (NewMesto == 0) {
                                Zv_Sound(MainActivity.this.S_FiBads);
                            }
                        } else {
                            SaveChampions();
                            MainActivity.this.ModeMenu = 1;
                            boolean ready = UnityAds.isReady();
                            boolean adsAllowed = GAMES.ShowAdv & ready & GAMES.LicStat >= 1;
                            if (!GAMES.LicOnLine & adsAllowed) {
                                UnityAds.show(MainActivity.this);
                            }
                        }
                    }
                    // Both end paths free the cards, reload them with the first flag true, and
                    // rebuild the menu.
                    CARDS.FreeCards((byte) 2, N_G);
                    CARDS.LoadCards(true, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this,
                            MainActivity.this.getPackageName());
                    LoadMenu();
                }
                boolean inPrev22 = DoIt & MainActivity.this.Mode == 22 & touchX > aBtnPr & touchX < cBtnPr
                        & touchY > bBtnPr;
                // Pages 22 to 24 step back and forth by one and record the page in ModeAcc. Going
                // back to 21 sets the macc layout again.
                if (touchY < dBtnPr & inPrev22) {
                    DoIt = false;
                    MainActivity.this.Mode = 21;
                    MainActivity.this.ModeAcc = 21;
                    MainActivity.this.Ok12 = 1;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    MainActivity.this.setContentView(R.layout.macc);
                }
                boolean inPrev23 = DoIt & MainActivity.this.Mode == 23 & touchX > aBtnPr & touchX < cBtnPr
                        & touchY > bBtnPr;
                if (touchY < dBtnPr & inPrev23) {
                    DoIt = false;
                    MainActivity.this.Mode = 22;
                    MainActivity.this.ModeAcc = 22;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inPrev24 = DoIt & MainActivity.this.Mode == 24 & touchX > aBtnPr & touchX < cBtnPr
                        & touchY > bBtnPr;
                if (touchY < dBtnPr & inPrev24) {
                    DoIt = false;
                    MainActivity.this.Mode = 23;
                    MainActivity.this.ModeAcc = 23;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inNext22 = DoIt & MainActivity.this.Mode == 22 & touchX > aBtnNe & touchX < cBtnNe
                        & touchY > bBtnNe;
                if (touchY < dBtnNe & inNext22) {
                    DoIt = false;
                    MainActivity.this.Mode = 23;
                    MainActivity.this.ModeAcc = 23;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inNext23 = DoIt & MainActivity.this.Mode == 23 & touchX > aBtnNe & touchX < cBtnNe
                        & touchY > bBtnNe;
                if (touchY < dBtnNe & inNext23) {
                    DoIt = false;
                    MainActivity.this.Mode = 24;
                    MainActivity.this.ModeAcc = 24;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inDiDs1 = DoIt & MainActivity.this.Mode == 24 & touchX > aAcDiDs1 & touchX < cAcDiDs1
                        & touchY > bAcDiDs1 & touchY < dAcDiDs1;
                if (GAMES.AcOpen >= 2 & inDiDs1) {
                    DoIt = false;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                    Toast.makeText(MainActivity.this.getApplicationContext(),
                            GetStr("L_AcClip_", MainActivity.this.W_L), 1).show();
                    // The clipboard receives Nick, "#" and a localized suffix before the link
                    // opens.
                    ClipboardManager clipboard = (ClipboardManager) MainActivity.this.getSystemService("clipboard");
                    clipboard.setText(new StringBuilder(String.valueOf(GAMES.AcUser.Nick)).append("#")
                            .append(GetStr("L_AcDiDsAdd_", MainActivity.this.W_L)).toString());
                    String url = GAMES.LinkYandex;
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(url));
                    MainActivity.this.startActivity(intent1);
                }
                boolean inDiDs2 = DoIt & MainActivity.this.Mode == 24 & touchX > aAcDiDs2 & touchX < cAcDiDs2
                        & touchY > bAcDiDs2;
                if (touchY < dAcDiDs2 & inDiDs2) {
                    // A purchase needs a non-zero Price, a balance R04 of at least Price, AcOpen
                    // of 2 or more, and LicOnLine false. Otherwise DoIt stays set.
                    boolean enoughDiDs = GAMES.AcUser.R04 >= GAMES.Price;
                    boolean canBuy = GAMES.Price != 0 & enoughDiDs & GAMES.AcOpen >= 2;
                    if (Boolean.valueOf(!GAMES.LicOnLine & canBuy)) {
                        DoIt = false;
                        Zv_Sound(MainActivity.this.S_OpenFo);
                        GAMES.UsersReadDiDs();
                        boolean Good1 = GAMES.WTGood;
                        int R0 = 0;
                        if (Good1) {
                            // ResultPOST must hold a decimal integer, or Integer.parseInt throws
                            // NumberFormatException.
                            R0 = Integer.parseInt(GAMES.ResultPOST);
                        }
                        // One "Y"/"N" flag per game; games above 80 are kept in a second string
                        String L = GAMES.UsersReadLics(N_G <= 80);
                        boolean Good2 = GAMES.WTGood;
                        boolean Good3 = false;
                        boolean firstListRead = Good2 & L.length() >= 80;
                        // Both lists must hold at least 80 flags before one is read. Example with
                        // N_G 88: the flag is character 8 of the second string, substring(7, 8).
                        if (N_G <= 80 & firstListRead) {
                            Good3 = L.substring(N_G - 1, N_G).equals("Y");
                        }
                        boolean secondListRead = Good2 & L.length() >= 80;
                        if (N_G >= 81 & secondListRead) {
                            Good3 = L.substring(N_G - 1 - 80, N_G - 80).equals("Y");
                        }
                        if (Good1) {
                            GAMES.AcUser.R04 = R0;
                        }
                        boolean mayPay = Good1 & Good2 & !Good3;
                        // The balance is checked again after the fresh read. Nothing is paid when
                        // this game's flag is already Y.
                        if (GAMES.AcUser.R04 >= GAMES.Price & mayPay) {
                            GAMES.UsersSaveDiDs(-GAMES.Price);
                            boolean Good4 = GAMES.WTGood;
                            // The branches below put "Y" at index N_G - 1 of the first string, or
                            // at N_G - 81 of the second, and keep the rest. Example with N_G 88:
                            // L.substring(0, 7) + "Y" + L.substring(8).
                            if (N_G == 1) {
                                L = "Y" + L.substring(1, L.length());
                            }
                            if (((N_G == 80 ? 1 : 0) & (L.length() == 80 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, 79))).append("Y").toString();
                            }
                            if (((N_G == 80 ? 1 : 0) & (L.length() > 80 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, 79))).append("Y")
                                        .append(L.substring(80, L.length())).toString();
                            }
                            if (((N_G > 1 ? 1 : 0) & (N_G < 80 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, N_G - 1))).append("Y")
                                        .append(L.substring(N_G, L.length())).toString();
                            }
                            if (N_G == 81) {
                                L = "Y" + L.substring(1, L.length());
                            }
                            if (((N_G == 160 ? 1 : 0) & (L.length() == 80 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, 79))).append("Y").toString();
                            }
                            if (((N_G == 160 ? 1 : 0) & (L.length() > 80 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, 79))).append("Y")
                                        .append(L.substring(80, L.length())).toString();
                            }
                            if (((N_G > 81 ? 1 : 0) & (N_G < 160 ? 1 : 0)) != 0) {
                                L = new StringBuilder(String.valueOf(L.substring(0, N_G - 1 - 80))).append("Y")
                                        .append(L.substring(N_G - 80, L.length())).toString();
                            }
                            GAMES.UsersSaveLics(L, N_G <= 80);
                            boolean Good5 = GAMES.WTGood;
                            // LicOnLine is set only when both the payment and the flag save
                            // succeeded.
                            if (Good4 & Good5) {
                                GAMES.LicOnLine = true;
                            }
                            boolean Good6 = false;
                            // The balance is re-read only after a successful payment, and R04 is
                            // updated only from a successful read.
                            if (Good4) {
                                GAMES.UsersReadDiDs();
                                if (GAMES.WTGood) {
                                    R0 = Integer.parseInt(GAMES.ResultPOST);
                                    Good6 = GAMES.WTGood;
                                }
                            }
                            if (Good6) {
                                GAMES.AcUser.R04 = R0;
                            }
                        }
                        // No Connect appears when either the balance or the list could not be
                        // read. A failed payment or a failed flag save shows nothing.
                        if (((Good2 ? 0 : 1) | (Good1 ? 0 : 1)) != 0) {
                            Toast.makeText(MainActivity.this.getApplicationContext(), "No Connect!", 1).show();
                        }
                        if (GAMES.LicOnLine) {
                            GAMES.Demo = false;
                        }
                    }
                }
                // Any of pages 22 to 24 returns to Mode 6 here, and ModeAcc keeps the page for the
                // next visit.
                boolean inAccBack = DoIt & MainActivity.this.Mode >= 22 & MainActivity.this.Mode <= 24
                        & touchX > aBtnAc & touchX < cBtnAc & touchY > bBtnAc;
                if (touchY < dBtnAc & inAccBack) {
                    DoIt = false;
                    MainActivity.this.Mode = 6;
                    Zv_Sound(MainActivity.this.S_OpenFo);
                }
                boolean inErrorExit = DoIt & MainActivity.this.Mode == 0 & touchX > xBtnEr & touchX < xBtnEr + 190
                        & touchY > yBtnEr;
                // The error button spans 190 by 29 from xBtnEr, yBtnEr.
                if (touchY < yBtnEr + 29 & inErrorExit) {
                    DoIt = false;
                    System.exit(Res);
                }
                // Only a handled press requests a redraw.
                if (!DoIt) {
                    invalidate();
                }
            }
            return true;
        }

        class TCards2 {
            public boolean Bo;
            public String Str;
        }

        class TN4 {
            public byte N1;
            public byte N2;
            public byte N3;
            public byte N4;
        }
    } // GraphicsView

}
