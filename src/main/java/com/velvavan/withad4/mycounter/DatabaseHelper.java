/*
 * Keeps the counter's data in one SQLite database of three tables: saved counters with name, date
 * and count, instant counts, and stored list IDs. The helper creates the tables on first open and
 * drops and recreates all three when the schema version rises. Save methods insert one row and
 * report success by whether the insert returned a row ID, update methods rewrite fields of a row
 * chosen by ID, and query methods hand back an open Cursor that the caller must close. Most
 * methods open the database themselves rather than using the SQLiteDatabase argument that some of
 * them take.
 */
package com.velvavan.withad4.mycounter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG="DatabaseHelper";
    /**
     * Passed to SQLiteOpenHelper; a value higher than the installed one makes onUpgrade run.
     */
    private static final int DATABASE_VERSION=1;
    private static final String TALLY_COUNTER_DB="tally__counter_db";
    private static final String INSTANT_TEXT_COL1="ID";
    private static final String INSTANT_TEXT_COL2="current_count";
    private  static final String DIKER_TABLE_ID="dikr_table_id";
    private static final  String ID_COL1="ID";
    private static final String LIST_COL1="ID";
    private static final String LIST_COL2= "saving_text";
    private static final String LIST_COL3="saving_date_time";
    private static final  String  LIST_COL4="saving_count";
    private   static final String TABLE_DIKR_TO_LIST="table_save_dikr_to_list";
    private   static final String TABLE_SAVE_INSANT_DIKR="save_instant_dikr";
    private   static final String TABLE_FOR_SAVING_ID="table_for_list_table_id";
    /**
     * The CREATE statements are built from the column constants, so renaming a constant changes
     * the schema; ID is an autoincrementing key in each of the three tables.
     */
    private static final String CREATE_LIST_TABLE="CREATE TABLE "+TABLE_DIKR_TO_LIST +" ("+LIST_COL1+ " INTEGER PRIMARY KEY AUTOINCREMENT, "+  LIST_COL2 +" TEXT,"+LIST_COL3+" DATETIME,"+LIST_COL4+" INTEGER)";
    private static final String CREATE_INSTANT_COUNT_TABLE="CREATE TABLE " + TABLE_SAVE_INSANT_DIKR
            + " (" + INSTANT_TEXT_COL1 + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + INSTANT_TEXT_COL2 + " INTEGER)";
    private static final String CREATE_TABLE_ID="CREATE TABLE "+TABLE_FOR_SAVING_ID +" ("+ID_COL1+ " INTEGER PRIMARY KEY AUTOINCREMENT, "+  DIKER_TABLE_ID +" INTEGER)";

    /**
     * Set by set_name_for_update; nothing in this class reads it back.
     */
    String name_for_update;
    public DatabaseHelper(Context context) {
        super(context, TALLY_COUNTER_DB, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_LIST_TABLE);
        db.execSQL(CREATE_INSTANT_COUNT_TABLE);
        db.execSQL(CREATE_TABLE_ID);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All three tables are dropped before onCreate rebuilds them, so an upgrade keeps no rows.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DIKR_TO_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVE_INSANT_DIKR);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FOR_SAVING_ID);
        onCreate(db);
    }
    /**
     * Inserts one list row with the date stored as whatever string the caller passes; returns
     * false only when insert reports -1.
     */
    public boolean save_to_list(String item_name,String date,Integer counter){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(LIST_COL2,item_name);
        contentValues.put(LIST_COL3,date);
        contentValues.put(LIST_COL4,counter);
        Log.d(TAG, "addData: Adding ");
        long result = sqLiteDatabase.insert(TABLE_DIKR_TO_LIST, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns every list row with columns ID, name, date and count in that index order, which
     * callers read as 0 to 3; the argument is not used.
     */
    public Cursor getInformation(SQLiteDatabase sqLiteDatabase){
        Cursor data;
        SQLiteDatabase db=this.getWritableDatabase();
        data=db.query(TABLE_DIKR_TO_LIST, new String[]{ID_COL1, LIST_COL2,LIST_COL3,LIST_COL4},
                null, null, null, null, null);
        return  data;
    }

    /**
     * Runs two separate UPDATEs on the row with this ID: the count is spliced into the SQL as a
     * quoted literal, and the date is bound as a parameter. For new_counter 5 and row_id 3 the
     * first becomes SET saving_count = '5' WHERE ID = '3', and SQLite's integer affinity turns '5'
     * back into a number. If no row has that ID, neither statement changes anything.
     */
    public void list_update(Integer new_counter,Integer row_id ,String new_date){
        SQLiteDatabase db=this.getWritableDatabase();
        String query = "UPDATE " + TABLE_DIKR_TO_LIST +
                " SET " + LIST_COL4 + " = '" + new_counter + "'" +
                " WHERE " + ID_COL1 + " = '" + row_id + "'";
        Log.d(TAG, "xyz :updateName: query: " + query);
        db.execSQL(query);

        query = "UPDATE " + TABLE_DIKR_TO_LIST +
                " SET " + LIST_COL3 + " = ?" +
                " WHERE " + ID_COL1 + " = '" + row_id + "'";
        Log.d(TAG, "xyz : updateName: query: " + query);
        db.execSQL(query, new Object[]{String.valueOf(new_date)});

    }

    /**
     * Matches on the exact name, so every row with that name is removed, not just one.
     */
    public void delete_selected_row(String name,SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.delete(TABLE_DIKR_TO_LIST,LIST_COL2+ " = ?",new String[]{name});
    }

    /**
     * Adds a new instant-count row on every call rather than replacing one, so repeated calls grow
     * the table; instant_count_updte overwrites an existing row.
     */
    public boolean save_instant_count(Integer current_counter)
    {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(INSTANT_TEXT_COL2, current_counter);
        Log.d(TAG, "instant counter saving ");
        long result = sqLiteDatabase.insert(TABLE_SAVE_INSANT_DIKR, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Overwrites the count of the instant row with this ID, with both values written into the SQL
     * as quoted literals.
     */
    public void instant_count_updte(Integer current_counter,Integer row_id ){
        SQLiteDatabase db=this.getWritableDatabase();
        String query = "UPDATE " + TABLE_SAVE_INSANT_DIKR+
                " SET " + INSTANT_TEXT_COL2 + " = '" + current_counter + "'" +
                " WHERE " + INSTANT_TEXT_COL1 + " = '" + row_id + "'";
        Log.d(TAG, "updateName: query: " + query);
        db.execSQL(query);
    }
    /**
     * Returns all instant rows as ID then count; the argument is not used.
     */
    public  Cursor get_instant_table_Information(SQLiteDatabase sqLiteDatabase){
        Cursor data;
        SQLiteDatabase db=this.getWritableDatabase();
        data=db.query(TABLE_SAVE_INSANT_DIKR, new String[]{INSTANT_TEXT_COL1,INSTANT_TEXT_COL2},
                null, null, null, null, null);
        return  data;
    }

    public Cursor get_dikr_table_id(SQLiteDatabase sqLiteDatabase){
        Cursor data_id;
        SQLiteDatabase db=this.getWritableDatabase();
        data_id=db.query(TABLE_FOR_SAVING_ID, new String[]{ID_COL1,DIKER_TABLE_ID},
                null, null, null, null, null);
        return  data_id;
    }

    /**
     * Empties all three tables but keeps them; AUTOINCREMENT still keeps old IDs from being handed
     * out again.
     */
    public  void deleteallfromtable(SQLiteDatabase sqLiteDatabase){
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete(TABLE_FOR_SAVING_ID,null,null);
        db.delete(TABLE_DIKR_TO_LIST,null,null);
        db.delete(TABLE_SAVE_INSANT_DIKR,null,null);
    }
   public void set_name_for_update(String oldname,SQLiteDatabase sqLiteDatabase){
        this.name_for_update=oldname;

   }

    /**
     * Finds IDs of list rows whose name matches the given text exactly; duplicate names yield
     * several rows, and no match yields an empty cursor.
     */
    public Cursor getitemID(String name){
        SQLiteDatabase db=this.getWritableDatabase();
        String query="SELECT "+ID_COL1+" FROM "+TABLE_DIKR_TO_LIST+" "+"WHERE "+LIST_COL2+ " = ?";
        Cursor data=db.rawQuery(query,new String[]{String.valueOf(name)});
        return  data;
    }
    /**
     * Looks names up by saved count rather than by ID, so every row sharing that count comes back.
     */
    public Cursor getItemName(Integer count) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " + LIST_COL2 + " FROM " + TABLE_DIKR_TO_LIST +
                " WHERE " + LIST_COL4 + " = '" + count + "'";
        Cursor data = db.rawQuery(query,null);
        return data;
    }

    public boolean save_last_id(Integer id){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(DIKER_TABLE_ID,id);
        Log.d(TAG, "addData to it table:  " +id);
        long result= sqLiteDatabase.insert(TABLE_FOR_SAVING_ID,null,contentValues);
        if (result==-1){
            return false;
        }else{
            return true;
        }

    }
   /**
    * Counts list rows by fetching them all and reading the cursor's count, closing the cursor
    * before returning.
    */
   public int row_counter(){
        SQLiteDatabase sqLiteDatabase= this.getReadableDatabase();
       Cursor countCursor= sqLiteDatabase.rawQuery("SELECT * FROM "+TABLE_DIKR_TO_LIST,null);
       int rowcounter= countCursor.getCount();
       countCursor.close();
       return rowcounter;
    }


    public void DeleteAllData(){
        
    }


}
