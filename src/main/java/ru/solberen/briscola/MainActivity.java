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

public class MainActivity extends Activity {

	/**
	 * All ad callbacks are ignored.
	 */
	private class UnityAdsListener implements IUnityAdsListener {

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError e, String s) {	}

		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {}

		@Override
		public void onUnityAdsReady(String zoneId) {}

		@Override
		public void onUnityAdsStart(String zoneId) { }
		
	}

    GraphicsView myview2;

    Button button1, button2;
    Button buttonA1, buttonA2, buttonA3, buttonA4;
	int Mode=6;
	byte ModeAcc=21;
	int ModeMenu=1;

	EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
	TextView TextView1, TextView2, TextView3, TextView4, TextView5, TextView6, TextViewA, TextViewB;
	RadioButton Radio1,Radio2;
	RadioGroup Radio;
	CheckBox CheckBox1;
	ImageView ImageView1;
    String NewName="",NewCity="", NewCountry="", NewSex="M";


    byte MyStop=0, Ok12=1;

// Languages **************************************
	String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	String WTSymbols2="\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042f\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044f";
	String WTSymbols3="0123456789_-().,?!@";
    String NAME0="Newbie", CITY0="Moscow", COUNTRY0="Russia", NOCONNECT0="No Connect";

    byte W_L=0;

// SOUND ******************************************

	private SoundPool Sounds;
	private int S_Ding_1, S_FiBads, S_FiBest, S_FiGood, S_HodsDo, S_KoBads, S_KoGood, S_OpenFo, S_TasoKo, S_Wrongs, S_KoBadX, S_KoGutX, S_KoloNo, S_PlMore, S_ToMenK, S_DemoLi;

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



}
