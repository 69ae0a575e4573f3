/*
 * Lets the user switch night mode and passes the counter settings it was given back to
 * MainActivity. onCreate reads the incoming extras and the saved night-mode preference, applies
 * the matching theme, and sets the switch to the current mode. Toggling the switch saves the
 * choice, sets the app-wide night mode and restarts this screen so the theme applies. The done
 * button starts MainActivity with the stored settings and the current night-mode state.
 */
package com.velvavan.withad4.mycounter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class Settings extends AppCompatActivity {
    Switch  night_mode_switch;
    Switch   volume_key_switch;
    Switch head_set_switch;
    Switch larg_touch;
    RadioButton main_rb;
    RadioButton full_rb;
    Button done;
    int night_mode_key;
    int setting_sound_toggle;
   int setting_vibration_toggle;

    int volume_key;
    int large_touch_key;
    int head_set_key;
    int ma_sa_vol_key;
    int ma_sa_headset_key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent new_intent=getIntent();
        // Both the ma_sa_* keys and the setting_* toggles are read from the same two extras,
        // sound_toggle and vibration_toggle, with -1 when absent.
        ma_sa_vol_key=new_intent.getIntExtra("sound_toggle",-1);
        ma_sa_headset_key=new_intent.getIntExtra("vibration_toggle",-1);
        large_touch_key=new_intent.getIntExtra("large_touch_key",-1);
        setting_sound_toggle=new_intent.getIntExtra("sound_toggle",-1);
        setting_vibration_toggle=new_intent.getIntExtra("vibration_toggle",-1);
        Log.e("DSFSDF","xyz : ma_sa_vol_key "+ma_sa_vol_key);
        Log.e("DSFSDF","xyz : ma_sa_headset_key "+ma_sa_headset_key);
        Log.e("DSFSDF","xyz : volume_key oncreat "+volume_key);
        SharedPreferences prefs = getSharedPreferences(getString(R.string.PREF_FILE), MODE_PRIVATE);
        // The default 8 means any value other than 1, including none saved, selects the light
        // theme; setTheme comes before super.onCreate so the theme is in place before views are
        // built.
        int   night_mode_pref = prefs.getInt(getString(R.string.NIGHT_MODE_TOGGLE), 8);
        if(night_mode_pref==1){
            setTheme(R.style.darktheme);
        }else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getSupportActionBar().setTitle("Settings");
        night_mode_switch=findViewById(R.id.night_mode);
        // The switch is checked if either the app-wide mode or the saved preference says night.
        if(AppCompatDelegate.getDefaultNightMode()==AppCompatDelegate.MODE_NIGHT_YES){
            night_mode_switch.setChecked(true);
        }else if(night_mode_pref==1){

            night_mode_switch.setChecked(true);
        }
        done=findViewById(R.id.done);
        // The listener is attached after the initial setChecked, so restoring the state does not
        // save, change mode or restart.
        night_mode_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked stores 1 and sets MODE_NIGHT_YES, unchecked stores 0 and MODE_NIGHT_NO;
                // both commit before restartapp, so the new Settings reads the saved value in its
                // onCreate.
                if(isChecked){
                    night_mode_key=1;
                    SharedPreferences.Editor editor= getSharedPreferences(getString(R.string.PREF_FILE),MODE_PRIVATE).edit();
                    editor.putInt(getString(R.string.NIGHT_MODE_TOGGLE),night_mode_key);
                    editor.commit();
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    Log.e("DSFSDF","xyz : night mode checked"+night_mode_key);
                    restartapp();
                }
               else{
                    night_mode_key=0;
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    Log.e("DSFSDF","xyz : night mode unchecked"+night_mode_key);
                    SharedPreferences.Editor editor= getSharedPreferences(getString(R.string.PREF_FILE),MODE_PRIVATE).edit();
                    editor.putInt(getString(R.string.NIGHT_MODE_TOGGLE),night_mode_key);
                    editor.commit();
                    restartapp();
                }

            }
        });

        // Seeds night_mode_key from the current app-wide mode for when the switch is never
        // touched.
        if(AppCompatDelegate.getDefaultNightMode()==AppCompatDelegate.MODE_NIGHT_YES){
            night_mode_key=1;
            Log.e("DSFSDF","xyz : night mode =1 "+night_mode_key);

        }
        else {
            night_mode_key=0;
            Log.e("DSFSDF","xyz : night mode =0 "+night_mode_key);

        }


}

    /**
     * The night_mode_xyz extra is 1 or 0 according to the app-wide mode at the moment of the tap,
     * not the saved preference.
     */
    public void done(View view) {
        Intent intent=new Intent(Settings.this,MainActivity.class);
        intent.putExtra("volume_key",volume_key);
        intent.putExtra("head_set_key",head_set_key);
        intent.putExtra("setting_sound_toggle",setting_sound_toggle);
        intent.putExtra("setting_vibration_toggle",setting_vibration_toggle);
        intent.putExtra("large_touch_key",large_touch_key);
        if(AppCompatDelegate.getDefaultNightMode()==AppCompatDelegate.MODE_NIGHT_YES){
            night_mode_key=1;
            Log.e("DSFSDF","xyz : night mode =1 "+night_mode_key);
            intent.putExtra("night_mode_xyz", night_mode_key);


        }
        else {
            night_mode_key=0;
            intent.putExtra("night_mode_xyz", 0);
            Log.e("DSFSDF","xyz : night mode =0 "+night_mode_key);

        }
        startActivity(intent);
    }

    public void seclect_screen(View view) {
    }
    /**
     * Starts a new Settings with the same extras and finishes this one, so the new theme and night
     * mode apply from onCreate.
     */
    private void  restartapp(){
       Intent intent = new Intent(getApplicationContext(),Settings.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();

   }
}
