/*
 * Runs the main tally-counter screen. Taps, the volume keys and the headset button raise an
 * Integer count, and each step is written to an instant table through DatabaseHelper. The count
 * can be saved as a new named entry or used to update the last saved one. onCreate picks the
 * theme, restores the sound and vibration choices from SharedPreferences, and takes the starting
 * count and entry id from intent extras or from the last database rows. The toggle field joins
 * these paths: 1 makes the next save ask for a name and insert, and 0 makes it update the row
 * whose id is in new_id. Banner and interstitial ads decide which button variants show and delay
 * opening the list and the Qibla page, while Firebase records the Qibla ad events.
 */
package com.velvavan.withad4.mycounter;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity {

    DatabaseHelper databaseHelper;
    TextView count_text,Quibla;
    TextView invisible_text,DikrLabel;
    Button day, large_touch_button,set_ok,cancel;
    ImageButton image_button, image_button_1;
    Button spinner_save,sound_on,sound_off,vibration_on_icon,vibration_off_icon,click_here,top_button,large_touch_button_2;
    Button invisible_button,invisible_button_2;
    private ImageView BottomZoom ;
    AdView mAdview ;
    InterstitialAd interstitialAd;
    /**
     * Kept so that RedirectToGoogleQuibla can put this listener back on interstitialAd once its
     * one-off Qibla listener has handled a close.
     */
    AdListener interstitial_listener;
    EditText set_text ,input ,alert_editText;
    /**
     * Set to 1 once the banner has loaded and not reset in this class; zoom then picks the _2
     * button variants instead of the plain ones.
     */
    int ad_running = 0 ;
    SimpleDateFormat simpledateformat;
    Calendar calander;

    Cursor cursor,cursor_for_name,cursor__instant_table,cursor_id;

    Vibrator vibrator;
    MediaPlayer mediaPlayer;

    //buffer only use for spinner
    int buffer;


    //declare id of entry
    int new_id;
    /**
     * Current count, boxed as Integer, which is why reset can call counter.toString() directly.
     */
    Integer counter;


    //intended entry for change value of counter from list
    int intented_id;


    String input_text ,new_selectedName, clicked_name ;
    int toggle_when_list_empty;
    int id_when_delete_all_record;
    /**
     * 1 means the current count has no saved entry yet, so save_to_list opens the naming dialog
     * and inserts; 0 means save_to_list updates the row whose id is in new_id. It is set to 1 on
     * reset, on an empty list and on a launch with no rows, and to 0 after a named save or when
     * rows exist.
     */
    int toggle;
    int save_tap = 0;
    int new_count_int;
    int tap_tap;
    int toggle_if_cursor_move_last,toggle_with_value_from_list;
    int last_db_count_value;
    /**
     * show_list_clicked is set by show_list and read by the shared interstitial listener, which
     * opens ListDataActivity after the ad closes and then clears the flag.
     */
    int last_id,list_empty,show_list_clicked;

    Button tap_button;

    boolean doubleBackToExitPressedOnce = false;


    /**
     * sound_toggle uses 1 for on and 0 for off, the same values stored under SOUND_TOGGLE.
     */
    int sound_toggle,sh_night_mode_toggle,mode_switch,night_mode_key;
    int volume_key,volume_key_up = 1,head_set_key;
    /**
     * intent_check is -3 when the launching intent had no intent_check extra; any other value
     * takes the continue branch in onCreate, and a value of exactly 1 also makes the first
     * counting event reload counter from intent_value.
     */
    int intent_toggle,intent_check ;
    int intent_value,intent_value_night_mode_list ;

    /**
     * Starts at 1, but onCreate sets it from the stored VIBRATION_TOGGLE value on all three of its
     * branches, falling back to 0 when nothing is stored.
     */
    int vibration_toggle = 1;
    int last_row_id_when_delete_all;
    String LIST_ACTIVITY_NAME ,Actvity_Name ;

    //for Zoom tapping large touch button
    int large_touch_key,main_screen,locked_screen,zoom_int ;

    String sh_last_saved_dikr,activity_name;

    SQLiteDatabase  sqLiteDatabase;

    String dateandtime;

    int on_stop_cursor_value,on_stop_cursor_id;

    int current_id;


    /**
     * Reads the theme, sound, vibration and last entry name before super.onCreate, because
     * setTheme has to run before the layout is inflated. It then picks one of three starting
     * states. If intent_check is present, it continues an entry at intent_value. If list_empty is
     * present, every row was deleted, so it starts at 0 with a fresh save. If neither is present,
     * it takes the last id and the last instant count from the database. Last, it sets up the
     * banner and the interstitial, whose shared close listener opens the list when
     * show_list_clicked is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //for shared preference
        SharedPreferences pre = getSharedPreferences(getString(R.string.PREF_FILE),MODE_PRIVATE);
        // Missing keys read as -1 for sound and vibration, which fall into the off branches below;
        // night mode defaults to 8, which matches neither 1 nor 0.
        int sh_sound_toggle = pre.getInt(getString(R.string.SOUND_TOGGLE),-1) ;
        int sh_vibration_toggle = pre.getInt(getString(R.string.VIBRATION_TOGGLE), -1);
        sh_night_mode_toggle = pre.getInt(getString(R.string.NIGHT_MODE_TOGGLE), 8);
        sh_last_saved_dikr = pre.getString(getString(R.string.LAST_SAVED_DIKR_NAME) ,"");
        activity_name = pre.getString(getString(R.string.ACTIVITY_NAME),"Main_Activity");


        Log.e("This is Oncreat", "xyz : sh_night_mode_toggle top " + sh_night_mode_toggle );
        Log.e("This is Oncreat", "xyz : sh_sound_toggle top " + sh_sound_toggle );


        // Only a stored 1 gives the dark theme; mode_switch records the choice as 1 or 0.
        if(sh_night_mode_toggle == 1){
            mode_switch = 1 ;
            setTheme(R.style.darktheme);
        }
        else{
            setTheme(R.style.AppTheme);
            mode_switch = 0 ;
        }
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_main);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);


        Log.e("This is Oncreat", "xyz : sh_night_mode_toggle " + sh_night_mode_toggle );

        Quibla = findViewById(R.id.qiblatext) ;
        Quibla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectToGoogleQuibla();
            }
        });

        // Stores the class name of the top activity in the current task.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
         Actvity_Name = taskInfo.get(0).topActivity.getClassName();


        databaseHelper = new DatabaseHelper(this);
        BottomZoom = findViewById(R.id.bottom_zoom);
        count_text = findViewById(R.id.count_text);
        set_text = findViewById(R.id.set_text);
        set_ok = findViewById(R.id.set_ok);
        cancel = findViewById(R.id.cancel);

        // Both cursors are read further down: cursor_id gives the last entry id and
        // cursor__instant_table gives the last counted value.
        cursor__instant_table = databaseHelper.get_instant_table_Information(sqLiteDatabase);
        cursor_id = databaseHelper.get_dikr_table_id(sqLiteDatabase);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        vibration_on_icon=findViewById(R.id.vibrate);
        vibration_off_icon=findViewById(R.id.vibrate_2);
        sound_on = findViewById(R.id.sound_on);
        sound_off = findViewById(R.id.sound_off);

        invisible_button = findViewById(R.id.invisible_button);
        top_button = findViewById(R.id.top_button);
        large_touch_button_2 = findViewById(R.id.small_large_button);
        invisible_button_2 = findViewById(R.id.invisible_button_2);


        // The font from assets is applied only to the two full-screen buttons.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/mycustomfont.ttf");
        DikrLabel = findViewById(R.id.dikrLabel);
        invisible_button.setTypeface(typeface);
        invisible_button_2.setTypeface(typeface);


        // Shows the name stored by the last dialog save; it is empty when none was stored.
        DikrLabel.setText(sh_last_saved_dikr);


        BottomZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoom();
            }
        });

        //  sound toggle visibility
        if(sh_sound_toggle==1){
            // A stored 1 turns sound on and shows sound_on; a stored 0 and a missing value (-1)
            // both leave it off with sound_off visible.
            sound_toggle = 1 ;

                sound_on.setVisibility(View.VISIBLE) ;
                sound_off.setVisibility(View.INVISIBLE) ;

        }
        else if(sh_sound_toggle==0){
            sound_toggle = 0 ;
                sound_on.setVisibility(View.INVISIBLE) ;
                sound_off.setVisibility(View.VISIBLE) ;
        }

        else {
            sound_toggle = 0 ;
                sound_on.setVisibility(View.INVISIBLE) ;
                sound_off.setVisibility(View.VISIBLE) ;
        }
        // vibration toggle visibility
        if(sh_vibration_toggle==1){
            // Same three-way choice as for sound: only a stored 1 enables vibration and shows the
            // on icon.
            vibration_toggle = 1 ;
            vibration_on_icon.setVisibility(View.VISIBLE);
            vibration_off_icon.setVisibility(View.INVISIBLE);
        }
        else if(sh_vibration_toggle==0){
            vibration_toggle = 0 ;
            vibration_on_icon.setVisibility(View.INVISIBLE);
            vibration_off_icon.setVisibility(View.VISIBLE);
        }
        else {
            vibration_toggle = 0 ;
            vibration_on_icon.setVisibility(View.INVISIBLE);
            vibration_off_icon.setVisibility(View.VISIBLE);
        }

        day = findViewById(R.id.day);
        // A player is prepared here so that sound_on and sound_off find one to stop or release;
        // counting events replace it on each click.
        mediaPlayer = MediaPlayer.create(this, R.raw.sound);


        large_touch_button = findViewById(R.id.large_touch);
        image_button = findViewById(R.id.button);
        image_button_1 = findViewById(R.id.button_1);

        //row ID
        Intent intent = getIntent();
        // The negative defaults mark a missing extra: -5 for id, -2 for intent_toggle and value,
        // -3 for intent_check and the list night-mode, sound and vibration values, -4 for
        // list_empty and -6 for last_row_id_when_delete_all.
        intented_id = intent.getIntExtra("id", -5);

        //row name send thru intent
        new_selectedName = intent.getStringExtra("name");

        //row counter value send thru intent
        String new_clicked_counter = intent.getStringExtra("clicked_counter");



        //toggle value to disable count value from list in main active from list activy when no record present
        intent_toggle = intent.getIntExtra("intent_toggle", -2);
        intent_check = intent.getIntExtra("intent_check", -3);
        intent_value = intent.getIntExtra("value", -2);
        intent_value_night_mode_list = intent.getIntExtra("night_mode_value_list",-3);
        int list_sound_toggle=intent.getIntExtra("list_sound_toggle",-3);
        int list_vibration_toggle=intent.getIntExtra("list_vibration_toggle",-3);

        Log.e("This is Oncreat", "xyz : intent_value_night_mode_list"  + intent_value_night_mode_list);

        // Shows the clicked_counter string as sent; the empty-list and normal-launch branches
        // below overwrite it, while the continue branch keeps it as the visible value.
        count_text.setText(new_clicked_counter);

        Log.e("This is Oncreat", "qeqeqeqe default");
        Log.e("This is Oncreat", "qeqeqeqe default intent" + new_clicked_counter);

        //check database for row when Activity is first launch
        //if null disabled from saving the count value


        list_empty = intent.getIntExtra("list_empty",-4);
        last_row_id_when_delete_all = intent.getIntExtra("last_row_id_when_delete_all" , -6);
        LIST_ACTIVITY_NAME = pre.getString(getString(R.string.LIST_ACTIVITY_NAME),"");

        Log.e("This is Oncreat", "xyz :  last_row_id_when_delete_all is " + last_row_id_when_delete_all);


            // Continue case: the count and the row id come from the intent and are written through
            // save_instant_count and save_last_id at once. toggle keeps its default 0 here, so
            // Save updates the row with this id instead of inserting a new one.
            if (intent_check != -3) {

                Log.e("Intent from continue" ,"xyz : list not empty" );
                Log.e("intent from continue" ,"xyz : id when intent " + intented_id);
                Log.e("intent from continue" ,"xyz : value when intent " + intent_value);

                counter = intent_value;
                databaseHelper.save_instant_count(counter);
                new_id = intented_id;
                databaseHelper.save_last_id(new_id);

            }

            //check if intent is from list when all record is deleted
            //set counter to zero
            else if (list_empty != -4) {
                // Empty-list case: starting at 0 with toggle 1 makes the next save insert a new
                // named entry, and deleteallfromtable is called on the helper as well.
                counter = 0;
                count_text.setText(Integer.toString(counter));
                toggle = 1;
                Log.e("Intent from delete" ,"xyz : list empty, id when delet all " + id_when_delete_all_record);
                databaseHelper.deleteallfromtable(sqLiteDatabase);
                Log.e("This is Oncreat intent", "xyz :  last_row_id_when_delete_all is " + last_row_id_when_delete_all);
                Log.e("Intent from delete", "xyz : list empty");
            }


            else {
                // Normal launch: column 1 of the last row from get_dikr_table_id becomes new_id.
                // With no row, toggle is set to 1 so the first save asks for a name.
                if (cursor_id.moveToLast()) {
                    new_id = cursor_id.getInt(1);
                    counter = 0;
                    count_text.setText(Integer.toString(counter));
                    Log.e("OnCreat:id moved last", "xyz : id is " + new_id);
                    Toast.makeText(this, "Continuing " + sh_last_saved_dikr, Toast.LENGTH_SHORT).show();

                } else {
                    Log.e("no record", "xyz : id is " + new_id);
                    counter = 0;
                    count_text.setText(Integer.toString(counter));
                    toggle = 1;

                }

                // A last instant-table row overrides the 0 set above, so the count survives a
                // restart: a stored 57 shows 57 and the next tap writes 58.
                if (cursor__instant_table.moveToLast()) {
                    last_db_count_value = cursor__instant_table.getInt(1);
                    Log.e("instant tbl moved last", "xyz : count is " + last_db_count_value);
                    counter = last_db_count_value;
                    count_text.setText(Integer.toString(counter));
                    toggle = 0;

                }

                // This check has the final say on toggle: any row from getInformation means saves
                // update new_id, and no row means they insert, whatever the two checks above set.
                cursor = databaseHelper.getInformation(sqLiteDatabase);
                //check if cursor moved to last
                if (cursor.moveToLast()) {

                    toggle = 0;

                } else {

                    toggle = 1;                            //enabledd from saving the count value

                }

            }

        //KEY EVENTS
        volume_key = intent.getIntExtra("volume_key" , -1);
        head_set_key = intent.getIntExtra("head_set_key" , -1);
        night_mode_key = intent.getIntExtra("night_mode_xyz",-1);
        large_touch_key = intent.getIntExtra("large_touch_key" , -1);

        int settings_sound_on_off = intent.getIntExtra("setting_sound_toggle" , -1);
        int settings_vibration_on_off = intent.getIntExtra("setting_vibration_toggle" , -1);

        // Night mode 1 shows image_button_1 with white Qibla text, 0 shows image_button with blue
        // text, and any other stored value shows image_button and keeps the theme's text color.
        if(sh_night_mode_toggle == 1) {
            Quibla.setTextColor(Color.WHITE);
            image_button.setVisibility(View.INVISIBLE);
            image_button_1.setVisibility(View.VISIBLE);


        }else if(sh_night_mode_toggle == 0){
            image_button.setVisibility(View.VISIBLE);
            image_button_1.setVisibility(View.INVISIBLE);
            Quibla.setTextColor(Color.BLUE);


        }

        else {

            image_button.setVisibility(View.VISIBLE);
            image_button_1.setVisibility(View.INVISIBLE);
        }


        MobileAds.initialize(this,
                "\n" +
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdview = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);

        // When the banner loads, ad_running becomes 1 and the zoom button that is showing is
        // swapped for its _2 variant: zoom_int 1 swaps the large touch button, while zoom_int 2 or
        // a visible invisible_button swaps the full-screen one.
        mAdview.setAdListener(new AdListener()


        {

            @Override
            public void onAdLoaded() {

                Log.e("onAdLoaded","xyz : zoom int " + zoom_int );
                ad_running = 1;
                if(zoom_int==1){
                    large_touch_button_2.setVisibility(View.VISIBLE);
                    large_touch_button.setVisibility(View.INVISIBLE);


                }else if(zoom_int==2){

                    invisible_button_2.setVisibility(View.VISIBLE);
                    invisible_button.setVisibility(View.INVISIBLE);
                }
                super.onAdLoaded();
                if(invisible_button.getVisibility()==View.VISIBLE){
                        invisible_button_2.setVisibility(View.VISIBLE);
                        invisible_button.setVisibility(View.INVISIBLE);
                }

            }
        });

        // One interstitial serves save, reset, list, zoom and the Qibla link; it is loaded here,
        // and a fresh one starts loading after every close handled by this listener.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(interstitial_listener = new AdListener() {

            @Override
            public void onAdClosed() {

                // Opens the list only when show_list asked for it, and clears the flag so that a
                // later close of an ad shown by save, reset or zoom does not open the list.
                if(show_list_clicked==1){
                    show_list_clicked = 0;
                    Intent intent = new Intent(MainActivity.this , ListDataActivity.class);
                    startActivity(intent);
                }

                interstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });

    }


    /**
     * Writes one value under the qibla node. The child key joins the node key, Build.MANUFACTURER
     * and the formatted time, so two events from the same manufacturer in the same second share a
     * key, and the later setValue replaces the earlier value.
     */
    private void AddToFirebase(String key) {
        String modelName = Build.MANUFACTURER;
        DatabaseReference db = FirebaseDatabase.getInstance().getReference().child("qibla") ;
        String databaseKey = db.getKey() + modelName + get_date_and_time();
        DatabaseReference childRef = db.child(databaseKey);
        childRef.setValue(key);
    }

    /**
     * With an interstitial ready, shows it and records the event, leaving the Qibla page to the
     * close callback. Otherwise it opens the page in the WebView activity at once and returns,
     * leaving the shared listener in place.
     */
    private void RedirectToGoogleQuibla() {

        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            AddToFirebase("Ad loaded");

        }else{

            Intent i = new Intent(this,WebView.class);
            i.putExtra("WebsiteLink","https://qiblafinder.withgoogle.com/intl/en/");
            startActivity(i);
            return;
        }

        // This stands in for the listener set in onCreate while the Qibla ad is shown; closing it
        // opens the Qibla page, puts that listener back and reloads the ad. The listener is
        // attached after show(), but the close callback arrives later, so it still fires.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                AddToFirebase("Ad Closed");
                Intent i = new Intent(MainActivity.this,WebView.class);
                i.putExtra("WebsiteLink","https://qiblafinder.withgoogle.com/intl/en/");
                startActivity(i);
                interstitialAd.setAdListener(interstitial_listener);
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }

            @Override
            public void onAdClicked() {
               AddToFirebase("Ad Clicked");

            }

            @Override
            public void onAdOpened() {

                AddToFirebase("Ad Opened");
            }


        });
    }


    /**
     * Handles a tap on either counter image button. It applies a pending intent_value once, adds
     * one below the cap and stores the result as the instant count, then vibrates for 100 ms and
     * plays the click if each is enabled. It does not change the full-screen button labels; zoom
     * copies count_text into them when it shows them.
     */
    public void tap(View view) {

        // Switching off the system click sound leaves only the raw sound below, which plays only
        // when sound_toggle is 1.
        image_button.setSoundEffectsEnabled(false);
        image_button_1.setSoundEffectsEnabled(false);

        // Clearing intent_check to 0 makes this reload happen on the first counting event only,
        // whichever handler receives it.
        if(intent_check==1){
            counter = intent_value;
            intent_check = 0;
        }

        Log.e("This is tap tap", "xyz : counter value"+ counter);

        // Counting stops at Integer.MAX_VALUE-1, or at a set value above it, so counter + 1 can
        // never overflow. The same cap is repeated in every tap and key handler.
        if (counter >= Integer.MAX_VALUE-1) {
            Toast.makeText(this, "Sorry,Maximum count value reached!!", Toast.LENGTH_SHORT).show();
        }

        else {
            counter = counter + 1;
            count_text.setText(Integer.toString(counter));
            // Storing every step keeps the instant table current, and onCreate reads it back as
            // the starting count.
            databaseHelper.save_instant_count(counter);
        }
        tap_tap =1 ;

        if(save_tap==1){
            tap_tap = 0 ;
            Log.e("This is tap tap", "toggle_taped after save" + tap_tap);
        }
        else {
            tap_tap = 0 ;
        }


        if (vibration_toggle == 1) {
            vibrator.vibrate(100);
        }

        if (sound_toggle == 1) {

            // Releasing and recreating the player on each tap restarts the click from its start
            // during quick taps and keeps only one player alive.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.sound);
            mediaPlayer.start();
        }

    }



    /**
     * Volume up and down are consumed on both ACTION_DOWN and ACTION_UP by returning true, so the
     * system volume does not change. Counting happens only on ACTION_UP, so holding a key still
     * counts once. Every other key goes to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {


        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_UP) {

                    Log.e("Vol up action up", "xyz :");

                    if (sound_toggle == 1) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }

                        mediaPlayer = MediaPlayer.create(this, R.raw.sound);
                        mediaPlayer.start();
                    }


                    if(intent_check==1){
                        counter = intent_value;
                        intent_check = 0;
                    }

                    Log.e("This is tap tap", "xyz : counter value"+ counter);
                    if (counter >= Integer.MAX_VALUE-1) {
                        Toast.makeText(this, "Sorry,Maximum count value reached!!", Toast.LENGTH_SHORT).show();

                    }

                    else {
                        counter = counter + 1;
                        count_text.setText(Integer.toString(counter));
                        databaseHelper.save_instant_count(counter);
                        //set text for invisible button as well as for large touch button
                        invisible_button_2.setText(count_text.getText().toString());
                        invisible_button.setText(count_text.getText().toString());

                    }

                    tap_tap =1 ;

                    if(save_tap==1){
                        tap_tap = 0 ;
                        Log.e("This is tap tap", "toggle_taped after save" + tap_tap);
                    }
                    else {
                        tap_tap = 0 ;
                    }

                    if (vibration_toggle == 1) {
                        vibrator.vibrate(100);
                    }


                }
                return true;
            // Volume down runs the same steps as volume up, so it also adds one rather than
            // subtracting.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_UP) {

                    Log.e("Vol Down action up", "xyz :");

                    if (sound_toggle == 1) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }

                        mediaPlayer = MediaPlayer.create(this, R.raw.sound);
                        mediaPlayer.start();
                    }

                    if(intent_check==1){
                        counter = intent_value;
                        intent_check = 0;
                    }

                    Log.e("This is tap tap", "xyz : counter value"+ counter);
                    if (counter >= Integer.MAX_VALUE-1) {
                        Toast.makeText(this, "Sorry,Maximum count value reached!!", Toast.LENGTH_SHORT).show();

                    }

                    else {
                        counter = counter + 1;
                        count_text.setText(Integer.toString(counter));
                        databaseHelper.save_instant_count(counter);
                        invisible_button.setText(count_text.getText().toString());
                        invisible_button_2.setText(count_text.getText().toString());




                    }

                    tap_tap =1 ;

                    if(save_tap==1){
                        tap_tap = 0 ;
                        Log.e("This is tap tap", "toggle_taped after save" + tap_tap);
                    }
                    else {
                        tap_tap = 0 ;
                    }

                    if (vibration_toggle == 1) {
                        vibrator.vibrate(100);
                    }

                }


                return true;
            default:
                break;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Shows the interstitial if one is loaded. With toggle 1 it opens the naming dialog when
     * counter is above 0, and a count of 0 only shows a toast. With toggle 0 it updates the
     * existing row through list_update without asking for a name.
     */
    public void save_to_list(View view) {

        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }

        Log.e("inside save to ","xyz :inside save ID " + new_id);
        Log.e("inside save to list ","xyz : inside save count  " +  counter);

        save_tap = 1 ;
        Log.e("This is save tap", "toggle_with_value_from_list" + toggle_with_value_from_list);
        Log.e("This is save tap", "toggle_when_list_empty" + toggle_when_list_empty);
        Log.e("This is save tap", "toggle_if_cursor_move_last" + toggle_if_cursor_move_last);

        //handle with duplicate entry while first time tap twice and even for the different entry
        toggle_if_cursor_move_last = 0;

        if (tap_tap == 1) {
            Log.e("This is save tap", "toggle_saved  after tap" + save_tap);

            save_tap = 0 ;
        }
        else {
            save_tap = 0 ;
        }

        //if record is present in databse
        if(toggle==1){

            //if counter value is greater than 0  and no new recorde in the list.
            if(counter>0){
                // The dialog layout holds a spinner of default names and an edit field. Picking a
                // spinner item copies it into the field, and the field's text is what gets saved,
                // so a typed name works too.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("Save");
                input = new EditText(this);

                LayoutInflater inflater=getLayoutInflater();
                View dialoglayout=inflater.inflate(R.layout.spinner,null);
                final Spinner spinner=dialoglayout.findViewById(R.id.spinner);
                alert_editText=dialoglayout.findViewById(R.id.spinner_edit_text);


                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.default_dikr));
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(arrayAdapter);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        String item = parent.getItemAtPosition(pos).toString();
                        alert_editText.setText(item);

                        // The prompt entry of the array is cleared instead of being kept as a
                        // name, so choosing it leaves the field empty and Save then asks for a
                        // name.
                        if(alert_editText.getText().toString().equals("Select a Dikhr/Tasbeeh")==true){
                            alert_editText.setText("");
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }

                });
                // An empty name shows a toast while the dialog still closes, and toggle stays at 1
                // so the next save asks again. A non-empty name sets toggle to 0 and stores the
                // name as LAST_SAVED_DIKR_NAME, which onCreate shows in DikrLabel after a restart,
                // before the insert runs.
                alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //get value from editText and store in input_text
                        input_text = alert_editText.getText().toString();
                        buffer = counter;

                        //check if name is empty or not
                        if(input_text.isEmpty()){
                            Toast.makeText(MainActivity.this, "Enter name"  , Toast.LENGTH_SHORT).show();
                        }
                        else {
                            toggle = 0 ;

                            SharedPreferences.Editor edit =  getSharedPreferences(getString(R.string.PREF_FILE),MODE_PRIVATE).edit();
                            edit.putString(getString(R.string.LAST_SAVED_DIKR_NAME) , input_text);
                            edit.commit();
                            save_to_list();
                        }


                    }


                });

                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.setView(dialoglayout);
                alert.create().show();
            }else{
                Toast.makeText(this, "Start Counting to save", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            list_update();
        }

    }

    /**
     * Rewrites the row whose id is new_id with the current count and a fresh time stamp; it relies
     * on new_id holding a row id, which onCreate or the last insert supplies.
     */
    private void list_update(){


        //update condition
        databaseHelper.list_update(counter, new_id ,get_date_and_time());
        Log.e("inside list_update ","xyz :inside list_update ID " + new_id);
        Log.e("inside list_update ","xyz : inside list_update counter  " +  counter);
        Toast.makeText(this, "Updated", Toast.LENGTH_SHORT).show();
    }

    //Inner function of save to list
    public void save_to_list () {


        // Inserts input_text, the current time and counter; both callers return early with a toast
        // when input_text is empty.
        boolean insert_data = databaseHelper.save_to_list(input_text,get_date_and_time(), counter);

        if (insert_data == true) {
            DikrLabel.setText(input_text);
            Toast.makeText(this, "Added to List", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

        // Queries again after the insert and takes column 0 of the last row as the new entry's id,
        // relying on the new row coming last. The id is stored with save_last_id and kept in
        // new_id, so later saves with toggle 0 update this row.
        cursor = databaseHelper.getInformation(sqLiteDatabase);
        //save last id and update in at saved_id in database
        if(cursor.moveToLast()){
            databaseHelper.save_last_id(cursor.getInt(0));
            new_id= cursor.getInt(0);
        }

    }

    /**
     * Any loaded interstitial is shown before the confirm dialog. Yes sets the count to 0, stores
     * it as the instant count, sets toggle to 1 and clears DikrLabel, so the next save starts a
     * new named entry instead of overwriting the current one. No changes nothing.
     */
    public void reset(View view) {

        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Counter");
        alert.setMessage("Are you Sure want to Reset ?");

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                counter = 0;
                count_text.setText(counter.toString());
                databaseHelper.save_instant_count(counter);
                toggle = 1;

                DikrLabel.setText("");

            }
        });

        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.create().show();

    }


    /**
     * Writes the current sound and vibration choices and the To_List_Activity marker with commit,
     * so they are stored before the screen changes. With an interstitial loaded, the list opens
     * from the close callback through show_list_clicked; otherwise it opens at once.
     */
    public void show_list(View view) {

        show_list_clicked =1;

        SharedPreferences.Editor edit = getSharedPreferences(getString(R.string.PREF_FILE),
                MODE_PRIVATE).edit();
        edit.putInt(getString(R.string.SOUND_TOGGLE), sound_toggle);
        edit.putInt(getString(R.string.VIBRATION_TOGGLE), vibration_toggle);
        edit.putString(getString(R.string.LIST_ACTIVITY_NAME), "To_List_Activity");
        edit.commit();

        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }

        else{
            startActivity(new Intent (this ,ListDataActivity.class));

        }
    }



    @Override
    protected void onStop() {

        super.onStop();

        Log.e("dgdfgdgds" , "xyz : onstop");




    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e("on destroy", "xyz : ondestroy");


    }

    @Override
    protected void onPause() {
        super.onPause();


        Log.e("on pause", "xyz : onpause");



    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("on resume", "xyz : onresume");

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Log.e("on restart", "xyz : onrestart");

    }

    /**
     * Moves cursor_id to its last row and logs column 1, the value onCreate uses as new_id.
     */
    public void test(View view) {


        cursor_id.moveToLast();
        Log.e("testing", "xyz : last_id " + cursor_id.getInt(1));
    }


    /**
     * Swaps count_text for the set_text field with its OK and cancel buttons and forces the soft
     * keyboard up; set_save or cancel swaps them back.
     */
    public void set_value(View view) {

        count_text.setVisibility(View.INVISIBLE);
        set_text.setVisibility(View.VISIBLE);
        set_ok.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);

        InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);

        set_text.setCursorVisible(true);
        set_text.setHintTextColor(Color.parseColor("#bdbdbd"));
        set_text.setPressed(true);


    }




    /**
     * Hides the entry field and its buttons and leaves counter unchanged.
     */
    public void cancel(View view) {
        count_text.setVisibility(View.VISIBLE);
        set_text.setVisibility(View.INVISIBLE);
        set_ok.setVisibility(View.INVISIBLE);
        cancel.setVisibility(View.INVISIBLE);
    }

    /**
     * A number above 2147483647, or an empty field, shows a toast and leaves the count unchanged.
     */
    public void set_save(View v){

        // Length 0 is the only emptiness check. Text such as 007 parses to 7 while count_text
        // shows 007 as typed, and a leading minus sign parses to a negative count that later taps
        // count up from.
        if(set_text.length()!=0){
            try {
                new_count_int = Integer.parseInt(set_text.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Sorry,Maximum count value reached!!", Toast.LENGTH_SHORT).show();
                return;
            }
            count_text.setText(set_text.getText().toString());
            counter =  new_count_int ;
            // Storing the set value as the instant count makes it the starting count on the next
            // normal launch, the same as a tap.
            databaseHelper.save_instant_count(counter);

            set_text.setVisibility(View.INVISIBLE);
            set_ok.setVisibility(View.INVISIBLE);
            cancel.setVisibility(View.INVISIBLE);
            count_text.setVisibility(View.VISIBLE);


            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }else{
            Toast.makeText(this, "Set Value cannot be zero", Toast.LENGTH_SHORT).show();
        }


    }



    /**
     * Formats the current moment as day-month-year, two spaces, then 24-hour time with seconds, in
     * the device's default locale; the result stamps saved and updated entries and forms part of
     * each Firebase key.
     */
    private String get_date_and_time(){

        calander = Calendar.getInstance();
        simpledateformat = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return simpledateformat.format(date);

    }

    /**
     * Click handler of the icon shown while vibration is on: it turns vibration off, stores 0
     * under VIBRATION_TOGGLE and shows the off icon.
     */
    public void vibration(View v) {

        vibration_toggle = 0;

        SharedPreferences.Editor edit = getSharedPreferences(getString(R.string.PREF_FILE),
                MODE_PRIVATE).edit();
        edit.putInt(getString(R.string.VIBRATION_TOGGLE), vibration_toggle);
        edit.commit();

        vibration_on_icon.setVisibility(View.INVISIBLE);
        vibration_off_icon.setVisibility(View.VISIBLE);


        Log.e("DSFSDF", "xyz : vibration toggle" + vibration_toggle);
    }


    /**
     * Click handler of the off icon: it vibrates for 100 ms as feedback, turns vibration on,
     * stores 1 and shows the on icon.
     */
    public void vibration_off(View v) {

        vibrator.vibrate(100);
        vibration_toggle = 1;
        SharedPreferences.Editor edit = getSharedPreferences(getString(R.string.PREF_FILE),
                MODE_PRIVATE).edit();
        edit.putInt(getString(R.string.VIBRATION_TOGGLE), vibration_toggle);
        edit.commit();
        vibration_on_icon.setVisibility(View.VISIBLE);
        vibration_off_icon.setVisibility(View.INVISIBLE);

        Log.e("DSFSDF", "xyz : vibration toggle" + vibration_toggle);
    }

    /**
     * Click handler of the sound-off icon: it stores 1, releases the current player, creates a new
     * one and plays it once as feedback, then shows the on icon.
     */
    public void sound_off(View view) {



        sound_toggle = 1;

        SharedPreferences.Editor edit = getSharedPreferences(getString(R.string.PREF_FILE),
                MODE_PRIVATE).edit();
        edit.putInt(getString(R.string.SOUND_TOGGLE), sound_toggle);
        edit.commit();

        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, R.raw.sound);
        mediaPlayer.start();
        sound_off.setVisibility(View.INVISIBLE);
        sound_on.setVisibility(View.VISIBLE);

        Log.e("inside sound off", "xyz : sound toggle" + sound_toggle);

    }

    /**
     * Click handler of the sound-on icon: it stores 0, stops and releases the current player, and
     * prepares a new one that stays idle so later release calls still have a player.
     */
    public void sound_on(View view) {
        sound_toggle = 0;


        SharedPreferences.Editor edit = getSharedPreferences(getString(R.string.PREF_FILE),
                MODE_PRIVATE).edit();
        edit.putInt(getString(R.string.SOUND_TOGGLE), sound_toggle);
        edit.commit();

        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, R.raw.sound);
        sound_off.setVisibility(View.VISIBLE);
        sound_on.setVisibility(View.INVISIBLE);


        Log.e("inside sound on", "xyz : sound toggle" + sound_toggle);
    }

    public void exit(View view) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Are you Sure?");
        alert.setPositiveButton("YEs", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity.
                finishAffinity();
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.create().show();


    }



    //invisible_button
    public void invisible_button(View view) {

        // Counting handler of the full-screen buttons shown at zoom step 2. It runs the same steps
        // as tap and also writes the new count into both full-screen labels, so whichever one is
        // showing stays current.
        invisible_button.setSoundEffectsEnabled(false);
        invisible_button_2.setSoundEffectsEnabled(false);

        if(intent_check==1){
            counter = intent_value;
            intent_check = 0;
        }

        Log.e("This is tap tap", "xyz : counter value"+ counter);

        if (counter >= Integer.MAX_VALUE-1) {
            Toast.makeText(this, "Sorry,Maximum count value reached!!", Toast.LENGTH_SHORT).show();

        }

        else {
            counter = counter + 1;
            count_text.setText(Integer.toString(counter));
            invisible_button.setText(count_text.getText().toString());
            invisible_button_2.setText(count_text.getText().toString());

            databaseHelper.save_instant_count(counter);
        }
        tap_tap =1 ;

        if(save_tap==1){
            tap_tap = 0 ;
            Log.e("This is tap tap", "toggle_taped after save" + tap_tap);
        }
        else {
            tap_tap = 0 ;
        }


        if (vibration_toggle == 1) {
            vibrator.vibrate(100);
        }

        if (sound_toggle == 1) {

            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.sound);
            mediaPlayer.start();
        }



    }

    ///menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main_activity,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each item starts another screen or an outside intent. Rate and remove try the market:
        // scheme first and fall back to the web store page when no app handles it.
        switch (item.getItemId()){

            case R.id.about_id:

                Intent intent = new Intent(this , Locked_screen.class);
                startActivity(intent);
                break;

            case R.id.rate_id:
                try{

                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent1);
                }
                catch (ActivityNotFoundException e){

                    Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent1);
                }

                break;

            case R.id.remove_id:

                try{

                    // Opens the store page of a package id different from this app's.
                    Uri uri = Uri.parse("market://details?id=" + "com.velvavan.adfreezah4.mycounter");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent1);
                }
                catch (ActivityNotFoundException e){

                    Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + "com.velvavan.adfreezah4.mycounter");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent1);
                }


                break;

            case R.id.setting_id:
                Intent intent2 = new Intent(MainActivity.this, Settings.class);
                startActivity(intent2);
                break;

            case R.id.share_id:

                try{
                    // Share sends a plain-text message through the system chooser; if no activity
                    // can take it, a toast is shown instead.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                            "Download Awesome Tally counter");
                    sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Download Awesome Tally counter "
                                    + "       http://play.google.com/store/apps/details?id="
                                    + "com.velvavan.withad4.mycounter");
                    startActivity(Intent.createChooser(sendIntent, ""));
                }
                catch (ActivityNotFoundException e){
                    Toast.makeText(this, "Program not found", Toast.LENGTH_SHORT).show();
                }



                break;




            case R.id.zoom:
                zoom();
                break;
        }
        return super.onOptionsItemSelected(item);

    }


    // Each zoom, from the menu item or bottom_zoom, advances zoom_int. Step 1 shows the large
    // touch button. Step 2 shows the full-screen invisible button, hides the action bar, shows
    // top_button as the way back, and returns zoom_int to 0.
    private void zoom() {
        SharedPreferences pre = getSharedPreferences(getString(R.string.PREF_FILE),MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        // activity_name is read again from ACTIVITY_NAME, falling back to Zoom when the key is
        // missing.
        activity_name = pre.getString(getString(R.string.ACTIVITY_NAME),"Zoom");

        zoom_int = zoom_int+1 ;
        if(zoom_int==1){
            // ad_running 1 means the banner has loaded, so the _2 variant is chosen: a first zoom
            // with the banner up shows large_touch_button_2 and leaves zoom_int at 1.
            if(ad_running==1){
                large_touch_button_2.setVisibility(View.VISIBLE);
            }
            else {large_touch_button.setVisibility(View.VISIBLE);}
        }

        if(zoom_int==2){

            if(ad_running==1){

                invisible_button_2.setText(count_text.getText().toString());
                invisible_button_2.setVisibility(View.VISIBLE);
                large_touch_button.setVisibility(View.INVISIBLE);
                large_touch_button_2.setVisibility(View.INVISIBLE);
            }
            else {
                invisible_button.setVisibility(View.VISIBLE);
                large_touch_button.setVisibility(View.INVISIBLE);
                invisible_button.setText(count_text.getText().toString());



            }

            //enable exit button


            getSupportActionBar().hide();
            top_button.setVisibility(View.VISIBLE);

            // Reaching the full-screen view also shows a loaded interstitial, after refreshing
            // invisible_button_2's label.
            if(interstitialAd.isLoaded()){
                invisible_button_2.setText(count_text.getText().toString());
                interstitialAd.show();
            }

            // Resetting here makes a third zoom call start again at step 1.
            zoom_int = 0;

        }
    }


    /**
     * Starts a new MainActivity with no extras, which takes the normal-launch branch in onCreate.
     */
    private void restartapp() {
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(intent);
    }

    /**
     * The headset hook counts the same way as a volume key. Back leaves the zoom view and shows
     * the action bar again, and a second back within about one second calls finishAffinity. Two
     * presses 0.5 s apart exit; two presses 1.5 s apart only leave the zoom view twice.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {


            switch (keyCode) {

                case KeyEvent.KEYCODE_HEADSETHOOK:


                    Log.e("Vol Down action up", "xyz :");

                    if (sound_toggle == 1) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }

                        mediaPlayer = MediaPlayer.create(this, R.raw.sound);
                        mediaPlayer.start();
                    }

                    if(intent_check==1){
                        counter = intent_value;
                        intent_check = 0;
                    }

                    Log.e("This is tap tap", "xyz : counter value"+ counter);
                    if (counter >= Integer.MAX_VALUE-1) {
                        Toast.makeText(this, "Sorry,Maximum count value reached!!", Toast.LENGTH_SHORT).show();

                    }

                    else {
                        counter = counter + 1;
                        count_text.setText(Integer.toString(counter));
                        databaseHelper.save_instant_count(counter);
                        invisible_button.setText(count_text.getText().toString());
                        invisible_button_2.setText(count_text.getText().toString());




                    }

                    tap_tap =1 ;

                    if(save_tap==1){
                        tap_tap = 0 ;
                        Log.e("This is tap tap", "toggle_taped after save" + tap_tap);
                    }
                    else {
                        tap_tap = 0 ;
                    }

                    if (vibration_toggle == 1) {
                        vibrator.vibrate(100);
                    }

                    break;
                case KeyEvent.KEYCODE_BACK:
                    //do something on back press


                    top_button.setVisibility(View.GONE);
                    invisible_button.setVisibility(View.INVISIBLE);
                    invisible_button_2.setVisibility(View.INVISIBLE);
                    large_touch_button_2.setVisibility(View.INVISIBLE);

                    getSupportActionBar().show();

                    // exitInt is 1 only during the second after an earlier back press, so this
                    // press is the second of a quick pair.
                    if (exitInt == 1) {
                        finishAffinity();
                    }
                    exitInt = 1;
                    check_Second_click();


                    break;

            }

        return super.onKeyDown(keyCode, event);
    }



    /**
     * 1 while a back press waits for its second press; check_Second_click sets it back to 0.
     */
    int exitInt = 0;
    /**
     * Both posts run the same reset one second from now, one by absolute uptime and one by delay,
     * so exitInt returns to 0 about a second after the first back press.
     */
    private void check_Second_click() {
        Handler mHandler = new Handler();

        Runnable mRunnable = new Runnable() {

            @Override
            public void run() {
                exitInt = 0;
            }
        };
        mHandler.postAtTime(mRunnable, SystemClock.uptimeMillis() + 1000);
        mHandler.postDelayed(mRunnable, 1000);
    }



    /**
     * Counting handler of the large touch buttons shown at zoom step 1; it runs the same steps as
     * tap and leaves the full-screen labels unchanged.
     */
    public void large_button(View view) {

        large_touch_button.setSoundEffectsEnabled(false);
        large_touch_button_2.setSoundEffectsEnabled(false);


        if(intent_check==1){
            counter = intent_value;
            intent_check = 0;
        }

        Log.e("This is tap tap", "xyz : counter value"+ counter);

        if (counter >= Integer.MAX_VALUE-1) {
            Toast.makeText(this, "Sorry,Maximum count value reached!!", Toast.LENGTH_SHORT).show();

        }

        else {
            counter = counter + 1;
            count_text.setText(Integer.toString(counter));
            databaseHelper.save_instant_count(counter);
        }
        tap_tap =1 ;

        if(save_tap==1){
            tap_tap = 0 ;
            Log.e("This is tap tap", "toggle_taped after save" + tap_tap);
        }
        else {
            tap_tap = 0 ;
        }


        if (vibration_toggle == 1) {
            vibrator.vibrate(100);
        }

        if (sound_toggle == 1) {

            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.sound);
            mediaPlayer.start();
        }


    }


    public void spinner_save(View view) {

        // alert_editText is assigned only when save_to_list builds its dialog. With a non-empty
        // name this path inserts the entry and starts a new MainActivity with no extras, which
        // restores the last id and instant count from the database. Unlike the dialog path, it
        // does not store LAST_SAVED_DIKR_NAME.
        input_text = alert_editText.getText().toString();
        buffer = counter;

        if(input_text.isEmpty()){
            Toast.makeText(this, "Enter name"  , Toast.LENGTH_SHORT).show();
        }
        else{
            toggle = 0 ;
            save_to_list();
            Intent i = new Intent(getApplicationContext(),MainActivity.class);
            startActivity (i);
        }

    }

    /**
     * Leaves the zoom view by hiding the exit button and the full-screen and large _2 buttons and
     * showing the action bar again. zoom_int is already 0 after step 2, so the next zoom starts at
     * step 1.
     */
    public void top_button(View view) {
        top_button.setVisibility(View.GONE);
        invisible_button.setVisibility(View.INVISIBLE);
        invisible_button_2.setVisibility(View.INVISIBLE);
        large_touch_button_2.setVisibility(View.INVISIBLE);

        getSupportActionBar().show();
    }



    /**
     * Opens the same store link as the rate menu item: the market: scheme first, then the web page
     * when no app handles it.
     */
    public void rate(View view) {
        try{

            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent1);
        }
        catch (ActivityNotFoundException e){

            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent1);
        }
    }
}
