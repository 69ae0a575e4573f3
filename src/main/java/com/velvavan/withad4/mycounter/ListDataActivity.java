/*
 * Shows the saved counters from the list table and lets the user resume or delete one. onCreate
 * reads the display settings passed in, loads every row into the adapter, and each tap then opens
 * a Continue/Delete dialog. Continue looks up the tapped name's row ID, records the name in shared
 * preferences, and starts MainActivity with that ID, the name, the count and the settings. Delete
 * removes every row of that name from both the database and the adapter, and when none remain it
 * returns to MainActivity with the ID captured for that case. The back key also returns to
 * MainActivity with the same settings.
 */
package com.velvavan.withad4.mycounter;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class ListDataActivity extends AppCompatActivity{
    SimpleDateFormat simpleDateFormat;
    Calendar calendar;
    DatabaseHelper databaseHelper;
    DataProvider dataProvider;

    ListView listView;
    ListDataAdapter listDataAdapter;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;
    /**
     * Row ID of the tapped name, -1 until getitemID finds one.
     */
    int itemID;
    String activity_name;
    int value;
    int number_of_rows;
    /**
     * ID of the only remaining row, captured on a tap when the table holds exactly one row, and
     * sent to MainActivity once the list becomes empty.
     */
    int last_row_id_when_delete_all;
    /**
     * These three settings arrive as extras, -1 when absent, and are forwarded unchanged to every
     * MainActivity launch.
     */
    int night_mode_value_list;
    int list_sound_toggle;
    int list_vibration_toggle;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_data_activity);
        getSupportActionBar().setTitle("Saved Counter List");
        listView=findViewById(R.id.list_view);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#212121")));
        listDataAdapter= new ListDataAdapter(getApplicationContext(),R.layout.row_layout);
        listView.setAdapter(listDataAdapter);
        databaseHelper= new DatabaseHelper(getApplicationContext());
        sqLiteDatabase=databaseHelper.getReadableDatabase();
        cursor =databaseHelper.getInformation(sqLiteDatabase);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         Intent intent=getIntent();
         // Incoming keys differ from outgoing ones: night_mode_value_abcd, sound_toggle and
         // vibration_toggle come in, and the *_list names go out.
         night_mode_value_list=intent.getIntExtra("night_mode_value_abcd",-1);
         list_sound_toggle=intent.getIntExtra("sound_toggle",-1);
         list_vibration_toggle=intent.getIntExtra("vibration_toggle",-1);
        Log.e(" oncreat lsit activity ","xyz :  night_mode_value_list "+night_mode_value_list);



        // Columns 1, 2 and 3 of getInformation are name, date and count; the ID in column 0 is not
        // kept, so a row is later found again by its name. An empty table skips the loop and
        // leaves the list blank.
        if (cursor.moveToFirst()){
            do{
                String name=cursor.getString(1);
                Log.e("haaaiiiiiiiiii","gdfgdgdfgd"+name);
                String date=cursor.getString(2);
                String number=cursor.getString(3);
                DataProvider dataProvider= new DataProvider(name,number,date);
                listDataAdapter.add(dataProvider);
            }while (cursor.moveToNext());
        }
        // Closed once copied; the field is reused later for the one-row lookup.
        cursor.close();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                DataProvider dataProvider = listDataAdapter.getItem(position);
                String clicked_counter=dataProvider.getDp_counter_number();
                final String clicked_name=dataProvider.getDp_name();
                Log.e("Current id","list Current id"+id +"current name"+ clicked_name);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ListDataActivity.this);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Continue/Delete?");
                alertDialogBuilder.setMessage(clicked_name);
                alertDialogBuilder.setPositiveButton("Continue",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                Cursor data = databaseHelper.getitemID(clicked_name); //get the id associated with that name
                                // Reset before each lookup, so a name no longer in the table
                                // leaves -1 and shows the toast instead of reusing an earlier ID.
                                // When several rows share the name, the loop keeps the ID of the
                                // last row the cursor returns.
                                itemID = -1;
                                while(data.moveToNext()){
                                    itemID = data.getInt(0);
                                    Log.d("TAG", "onItemClick: The ID is: top " + itemID);
                                }
                                data.close();
                                if(itemID > -1){
                                    Log.d("TAG", "onItemClick: The ID is: " + itemID);
                                    Intent new_intent=new Intent(ListDataActivity.this, MainActivity.class);
                                    new_intent.putExtra("id", itemID);
                                    new_intent.putExtra("name",clicked_name);
                                    new_intent.putExtra("night_mode_value_list",night_mode_value_list);
                                    new_intent.putExtra("list_sound_toggle",list_sound_toggle);
                                    new_intent.putExtra("list_vibration_toggle",list_vibration_toggle);
                                    Log.e("list continue","xyz : "+night_mode_value_list);
                                    new_intent.putExtra("clicked_counter",clicked_counter);
                                      new_intent.putExtra("intent_check",1);
                                    // The count goes out both as the original text and, parsed, as
                                    // an int; a count saved as 12 gives value 12.
                                    value=Integer.parseInt(clicked_counter.toString());
                                    new_intent.putExtra("value",value);
                                    databaseHelper.set_name_for_update(clicked_name,sqLiteDatabase);
                                    // commit writes synchronously, so the name is stored in
                                    // preferences before startActivity runs.
                                    SharedPreferences.Editor editor= getSharedPreferences(getString(R.string.PREF_FILE),MODE_PRIVATE).edit();
                                    editor.putString(getString(R.string.LAST_SAVED_DIKR_NAME),clicked_name);
                                    editor.commit();
                                    startActivity(new_intent);
                                }
                                else{
                                    toastMessage("No ID associated with that name");
                                }



                            }

                        });

                alertDialogBuilder.setNegativeButton("Delete ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sqLiteDatabase=databaseHelper.getReadableDatabase();
                        // All rows with this name leave the table and the adapter list.
                        databaseHelper.delete_selected_row(clicked_name,sqLiteDatabase);
                        // The adapter list is filtered by the same exact name the SQL delete used,
                        // so the shown list and the table stay matched; notifyDataSetChanged then
                        // redraws.
                        listDataAdapter.list.removeIf(item -> item.getDp_name().equals(clicked_name));
                        listDataAdapter.notifyDataSetChanged();
                        // An emptied list sends list_empty 0 plus the captured row ID; this
                        // activity is not finished, so it stays on the back stack.
                        if(listDataAdapter.list.isEmpty()==true){
                            toastMessage("No Records available");
                           Intent intent = new Intent(ListDataActivity.this,MainActivity.class);
                           intent.putExtra("list_empty",0);
                           intent.putExtra("last_row_id_when_delete_all",last_row_id_when_delete_all);
                           intent.putExtra("night_mode_value_list",night_mode_value_list);
                            intent.putExtra("list_sound_toggle",list_sound_toggle);
                            intent.putExtra("list_vibration_toggle",list_vibration_toggle);
                           startActivity(intent);

                        }


                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                // Runs as soon as the dialog is shown, before the user picks a button: when
                // exactly one row is left, its ID is kept so that a following Delete which empties
                // the table can pass it on.
                number_of_rows=databaseHelper.row_counter();
                Log.e("Table record","xyz : number of rows is"+number_of_rows);
                if(number_of_rows==1){
                    cursor = databaseHelper.getInformation(sqLiteDatabase);
                    if (cursor.moveToFirst()) {
                        last_row_id_when_delete_all=cursor.getInt(0);
                        Log.e("last_row_id","xyz : last_row_id_when_delete_all "+last_row_id_when_delete_all);
                    }
                    cursor.close();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back launches MainActivity with the settings and stores List_Activity under
        // LIST_ACTIVITY_NAME; returning false without calling super skips the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            SharedPreferences.Editor editor= getSharedPreferences(getString(R.string.PREF_FILE),MODE_PRIVATE).edit();
            Intent intent = new Intent(ListDataActivity.this, MainActivity.class);
            intent.putExtra("night_mode_value_list",night_mode_value_list);
            intent.putExtra("list_sound_toggle",list_sound_toggle);
            intent.putExtra("list_vibration_toggle",list_vibration_toggle);
            Log.e("back button pressed","xyz : back button pressed "+night_mode_value_list);
            editor.putString(getString(R.string.LIST_ACTIVITY_NAME),"List_Activity");
            editor.commit();
            startActivity(intent);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private  void toastMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
}
