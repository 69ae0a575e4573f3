package com.velvavan.withad4.mycounter;

import static com.velvavan.withad4.mycounter.Host.click;
import static com.velvavan.withad4.mycounter.Host.clickDialogButton;
import static com.velvavan.withad4.mycounter.Host.idle;
import static com.velvavan.withad4.mycounter.Host.launch;
import static com.velvavan.withad4.mycounter.Host.rows;
import static com.velvavan.withad4.mycounter.Host.toast;
import static com.velvavan.withad4.mycounter.MainActivityTest.prefs;
import static com.velvavan.withad4.mycounter.MainActivityTest.saveAs;
import static com.velvavan.withad4.mycounter.MainActivityTest.setValue;
import static com.velvavan.withad4.mycounter.MainActivityTest.shown;
import static com.velvavan.withad4.mycounter.MainActivityTest.tap;
import static com.velvavan.withad4.mycounter.MainActivityTest.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * AppCompat's default night mode and its list of live activities are static and outlive a
     * test: both are reset in place, since setting the mode recreates every activity on that list.
     */
    @Before
    @After
    public void resetNightMode() throws Exception {
        Field mode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        mode.setAccessible(true);
        mode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Saves a count of 1 under first and of 2 under second, then opens the list. */
    static ListDataActivity listOfTwo(String first, String second) {
        MainActivity main = launch();
        tap(main, 1);
        saveAs(main, first);
        click(main.findViewById(R.id.reset));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        tap(main, 2);
        saveAs(main, second);
        next(main);
        click(main.findViewById(R.id.list));
        return open(ListDataActivity.class, next(main));
    }

    static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheSavedEntriesAndContinuesOne() {
        ListDataActivity list = listOfTwo("Morning", "Evening");
        ListView view = list.findViewById(R.id.list_view);
        assertEquals(2, view.getAdapter().getCount());
        assertEquals("Morning", row(view, 0, R.id.row_name));
        assertEquals("2", row(view, 1, R.id.row_count));
        assertTrue(row(view, 1, R.id.row_date).matches("\\d\\d-\\d\\d-\\d{4}  \\d\\d:\\d\\d:\\d\\d"));

        shadowOf(view).performItemClick(0);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity main = launch(next(list));
        assertEquals("1", shown(main, R.id.count_text));
        assertEquals("Morning", shown(main, R.id.dikrLabel));
        tap(main, 2);
        click(main.findViewById(R.id.save));
        assertEquals("Updated", toast());
        Cursor rows = rows();
        rows.moveToFirst();
        assertEquals(3, rows.getInt(3));
        rows.moveToNext();
        assertEquals(2, rows.getInt(3));
    }

    @Test
    public void aNewLaunchRestoresASetOrAContinuedCount() {
        MainActivity main = launch();
        setValue(main, "33");
        saveAs(main, "Set");
        MainActivity again = launch();
        assertEquals("Continuing Set", toast());
        assertEquals("33", shown(again, R.id.count_text));
        tap(again, 1);
        assertEquals("34", shown(again, R.id.count_text));

        click(again.findViewById(R.id.list));
        ListDataActivity list = open(ListDataActivity.class, next(again));
        shadowOf((ListView) list.findViewById(R.id.list_view)).performItemClick(0);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        launch(next(list));
        MainActivity restored = launch();
        assertEquals("33", shown(restored, R.id.count_text));
        click(restored.findViewById(R.id.save));
        Cursor rows = rows();
        rows.moveToFirst();
        assertEquals(33, rows.getInt(3));
    }

    @Test
    public void deletingTheLastEntryReturnsToAnEmptyCounter() {
        ListDataActivity list = listOfTwo("Morning", "morning");
        ListView view = list.findViewById(R.id.list_view);
        shadowOf(view).performItemClick(0);
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, view.getAdapter().getCount());
        assertEquals(1, rows().getCount());
        assertNull(next(list));

        shadowOf(view).performItemClick(0);
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        Intent back = next(list);
        assertTrue(back.hasExtra("night_mode_value_list"));
        MainActivity main = launch(back);
        assertEquals("0", shown(main, R.id.count_text));
        assertEquals(0, rows().getCount());
        DatabaseHelper db = new DatabaseHelper(main);
        assertEquals(0, db.get_instant_table_Information(null).getCount());
        assertEquals(0, db.get_dikr_table_id(null).getCount());
    }

    @Test
    public void deletingANameDeletesEveryEntryOfThatName() {
        ListDataActivity list = listOfTwo("Morning", "Morning");
        ListView view = list.findViewById(R.id.list_view);
        shadowOf(view).performItemClick(0);
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(0, view.getAdapter().getCount());
        assertEquals(0, rows().getCount());
        assertEquals(0, next(list).getIntExtra("list_empty", -4));
    }

    @Test
    public void backAndUpReturnToTheCounter() {
        ListDataActivity list = listOfTwo("Morning", "Evening");
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), next(list).getComponent().getClassName());

        // Robolectric plays no navigateUpTo: the Up arrow is handled, towards the parent it names.
        assertTrue(shadowOf(list).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), list.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void nightModeOnInSettingsGivesTheDarkCounter() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.setting_id);
        Settings settings = open(Settings.class, next(main).putExtra("sound_toggle", 1));
        ((Switch) settings.findViewById(R.id.night_mode)).setChecked(true);
        assertEquals(1, prefs().getInt("night_mode_toggle", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(settings.isFinishing());

        Settings reopened = open(Settings.class, next(settings));
        assertTrue(((Switch) reopened.findViewById(R.id.night_mode)).isChecked());
        click(reopened.findViewById(R.id.done));
        Intent done = next(reopened);
        assertEquals(1, done.getIntExtra("setting_sound_toggle", -1));
        MainActivity dark = open(MainActivity.class, done);
        assertEquals(View.VISIBLE, visibility(dark, R.id.button_1));
        assertEquals(View.INVISIBLE, visibility(dark, R.id.button));
        assertEquals(Color.WHITE, ((TextView) dark.findViewById(R.id.qiblatext)).getCurrentTextColor());
    }

    @Test
    public void nightModeOffInSettingsBringsTheLightCounterBack() {
        prefs().edit().putInt("night_mode_toggle", 1).commit();
        MainActivity main = launch();
        assertEquals(View.VISIBLE, visibility(main, R.id.button_1));
        shadowOf(main).clickMenuItem(R.id.setting_id);
        Settings settings = open(Settings.class, next(main));
        Switch night = settings.findViewById(R.id.night_mode);
        assertTrue(night.isChecked());
        night.setChecked(false);
        assertEquals(0, prefs().getInt("night_mode_toggle", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        click(open(Settings.class, next(settings)).findViewById(R.id.done));
        MainActivity light = launch();
        assertEquals(View.VISIBLE, visibility(light, R.id.button));
        assertEquals(Color.BLUE, ((TextView) light.findViewById(R.id.qiblatext)).getCurrentTextColor());
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.about_id);
        Locked_screen about = open(Locked_screen.class, next(main));
        String text = ((TextView) about.findViewById(R.id.about_text)).getText().toString();
        assertTrue(text.contains("My Counter"));
        assertTrue(text.contains("twenty_one"));
    }

    @Test
    public void rateAndRemoveAdsOpenTheStoreAndShareOffersTheText() {
        MainActivity main = launch();
        click(main.findViewById(R.id.rate));
        assertEquals("market://details?id=com.velvavan.withad4.mycounter", next(main).getDataString());
        shadowOf(main).clickMenuItem(R.id.remove_id);
        assertEquals("market://details?id=com.velvavan.adfreezah4.mycounter", next(main).getDataString());

        shadowOf(main).clickMenuItem(R.id.share_id);
        Intent chooser = next(main);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Download Awesome Tally counter", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void withoutAStoreAppRateOpensTheWebPage() {
        MainActivity main = launch();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.velvavan.withad4.mycounter"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);

        shadowOf(main).clickMenuItem(R.id.rate_id);
        assertEquals(web.getDataString(), next(main).getDataString());
    }

    @Test
    public void qiblaShowsTheReadyAdThenThePage() {
        MainActivity main = launch();
        ShadowLog.clear();
        click(main.findViewById(R.id.qiblatext));
        List<String> written = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseDatabase")) {
            written.add(item.msg.replaceAll("^qibla/qibla.*\\d\\d:\\d\\d:\\d\\d = ", ""));
        }
        assertEquals(List.of("Ad loaded", "Ad Opened", "Ad Closed"), written);

        WebView page = open(WebView.class, next(main));
        android.webkit.WebView web = page.findViewById(R.id.webview);
        assertEquals("https://qiblafinder.withgoogle.com/intl/en/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getBuiltInZoomControls());

        click(main.findViewById(R.id.list));
        assertEquals(ListDataActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void withNoAdReadyQiblaOpensThePageAtOnce() {
        MainActivity main = launch();
        main.findViewById(R.id.qiblatext).performClick();
        main.findViewById(R.id.qiblatext).performClick();
        assertEquals(WebView.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aReadyInterstitialShowsOnSaveResetListAndZoom() {
        MainActivity main = launch();
        tap(main, 1);
        main.findViewById(R.id.list).performClick();
        assertNull(next(main));
        idle();
        assertEquals(ListDataActivity.class.getName(), next(main).getComponent().getClassName());

        for (Runnable step : new Runnable[] {
                () -> main.findViewById(R.id.save).performClick(),
                () -> main.findViewById(R.id.reset).performClick(),
                () -> { shadowOf(main).clickMenuItem(R.id.zoom); shadowOf(main).clickMenuItem(R.id.zoom); }}) {
            assertTrue(main.interstitialAd.isLoaded());
            step.run();
            assertFalse(main.interstitialAd.isLoaded());
            idle();
        }
        assertEquals(View.VISIBLE, visibility(main, R.id.invisible_button_2));
        assertNull(next(main));
    }

    @Test
    public void theTokenServiceLogsARefreshedToken() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ResolveInfo service = RuntimeEnvironment.getApplication().getPackageManager().resolveService(
                new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(pkg), 0);
        assertEquals(MyFirebaseInstanceIDService.class.getName(), service.serviceInfo.name);

        ShadowLog.clear();
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("Firebase id");
        assertEquals(1, logged.size());
        assertEquals(Log.ERROR, logged.get(0).type);
        assertTrue(logged.get(0).msg.endsWith(FirebaseInstanceId.getInstance().getToken()));
    }
}
