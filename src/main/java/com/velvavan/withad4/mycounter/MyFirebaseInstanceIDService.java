/*
 * Logs the device's new Firebase registration token each time a refresh is reported; the token is
 * not stored or sent anywhere in this code.
 */
package com.velvavan.withad4.mycounter;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("Firebase id","xyz :"+ refreshedToken);

    }
}
