/*
 * Receives connectivity broadcasts while the home screen is in front, turns MainActivity's four
 * static buttons on or off to match, and then toasts the status.
 */
package com.lanvarex.trailapp;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class checkConnection extends BroadcastReceiver {
    Dialog dialog;
    @Override
    public void onReceive(Context context, Intent intent) {

        String status = NetworkUtil.getConnectivityStatusString(context);
        // A status that is empty or equals one of the two no-internet texts counts as offline, and
        // the offline branch replaces it with one fixed message for the toast.
        if (!status.isEmpty() && !status.equals("No internet is available") && !status.equals("No internet connection")) {
            MainActivity.startInstructions.setEnabled(true);
            MainActivity.twoPlayer.setEnabled(true);
            MainActivity.online.setEnabled(true);
            MainActivity.onePlayer.setEnabled(true);
        } else {
            status = "No internet connection";

            MainActivity.startInstructions.setEnabled(false);
            MainActivity.twoPlayer.setEnabled(false);
            MainActivity.online.setEnabled(false);
            MainActivity.onePlayer.setEnabled(false);

        }

        Toast.makeText(context, status, Toast.LENGTH_SHORT).show();
    }
}
