/*
 * An activity that only logs a message when created and sets no layout.
 */
package com.velvavan.withad4.mycounter;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class Row_Layout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Intent from continue","xyz : in row layout");
    }
}
