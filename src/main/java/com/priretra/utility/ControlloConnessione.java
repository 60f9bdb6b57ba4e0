/*
 * Checks whether the device has a usable network connection and, when it has none, shows a dialog
 * that either opens the wireless settings or finishes the given activity. The two static methods
 * share no state and each works on the activity passed in.
 */
package com.priretra.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.Log;

public class ControlloConnessione {

	public static boolean controllaConnessione(final Activity activity) {
		ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

		// ricordo: active network information cio' che stiamo usando)
		if (conMgr.getActiveNetworkInfo() == null || !conMgr.getActiveNetworkInfo().isAvailable() || !conMgr.getActiveNetworkInfo().isConnected()) {
			// False when there is no active network, or it is present but not available or not
			// connected; only all three checks passing gives true.
			return false;
		} else {
			return true;
		}
	}

	/*
	 ** Lancia notifica di impossibilita' di connessione
	 */
	public static void lanciaNotifica(final Activity activity) {
		Log.e("NetworkInfo", "Connessione non disponibile. Lancio l'avviso...");
		DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				switch (which) {

				case DialogInterface.BUTTON_POSITIVE:
					// Yes leaves the activity running behind the system wireless settings screen.
					Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					activity.startActivity(intent);
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					dialog.dismiss();
					// Close the activity
					activity.finish();
					break;
				}
			}
		};

		// AlertDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("Connection unavailable - Open the network settings? ");
		builder.setPositiveButton("Yes", dialogListener);
		builder.setNegativeButton("No", dialogListener);
		builder.setTitle("Settings");
		// Back and outside taps cannot dismiss it, so the user must choose Yes or No.
		builder.setCancelable(false);
		builder.show();

	}
}
