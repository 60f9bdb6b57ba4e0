/*
 * Shows a fixed set of bundled drawables in a horizontal Gallery strip above a large preview
 * ImageView. It offers three actions on the picture: share it through a chooser, set it as the
 * system wallpaper, or save the preview as a PNG on external storage. onCreate wires everything
 * up: it checks connectivity, adds an ad banner, attaches ImageAdapter to the Gallery and installs
 * two click listeners. The Gallery listener writes the tapped index into the pos field and updates
 * the preview. The preview listener opens a menu whose handler reads pos back to pick the Share or
 * Wallpaper resource, while Save reads the preview's drawing cache and ignores pos.
 */
package com.priretra.asiangirl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.priretra.utility.ControlloConnessione;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * As an Activity, its setup runs in onCreate, and every listener installed there is an anonymous
 * inner class that reaches the fields below through the enclosing instance.
 */
public class Galleria extends Activity {
 /**
  * Bitmap taken from the preview's drawing cache during Save. It is reassigned on each Save and
  * shown back in the preview before being compressed to the file.
  */
 Bitmap bmp;
/**
 * Root path of external storage, filled in during Save just before the output File is built; no
 * other step reads it.
 */
String extStorageDirectory;
	/**
	 * Index of the last Gallery item tapped, written by the Gallery click listener and read by the
	 * Share and Wallpaper chains. It starts at 0, so opening the menu before any Gallery tap acts
	 * on the first picture.
	 */
	private int pos;
	/**
	 * Large preview view, looked up in onCreate before either listener is installed. The Gallery
	 * click listener and the Save step both read it and change its content.
	 */
	private ImageView image;
	
	/**
	 * Array order defines the gallery positions. getCount returns this length, so clicks deliver
	 * indices 0 to 28. The Share and Wallpaper chains below do not read this array. Each branch
	 * hard-codes its own URI or drawable for a given pos, so any reorder, insert or removal here
	 * needs matching edits in both chains.
	 */
	private Integer[] mImageIds = { 
			R.drawable.asian1,
			R.drawable.asian2,
			R.drawable.asian3,
			R.drawable.asian4,
			R.drawable.asian5,
			R.drawable.asian6,
			R.drawable.asian7,
			R.drawable.asian8,
			R.drawable.asian9,
			R.drawable.asian10,
			R.drawable.asian11,
			R.drawable.asian12,
			R.drawable.asian14,
			R.drawable.asian15,
			R.drawable.asian16,
			R.drawable.asian17,
			R.drawable.asian18,
			R.drawable.asian19,
			R.drawable.asian20,
			R.drawable.asian21,
			R.drawable.asian22,
			R.drawable.asian23,
			R.drawable.asian24,
			R.drawable.asian25,
			R.drawable.asian26,
			R.drawable.asian27,
			R.drawable.asian28,
			R.drawable.asian29,
			R.drawable.asian30,
	};
	//AdMob
		private String ID= "YOUR_ADMOB_PUBLISHER_ID";
	/**
	 * Runs setup in a fixed order: layout, connectivity notice, ad banner, Gallery adapter,
	 * preview lookup, then the two click listeners.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call comes first, as Activity requires, before any view work.
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this call having run. The layout must hold views
		// with the ids linear, Galleria and ImageView01, and the casts assume each has the
		// matching type.
		setContentView(R.layout.gallery);
		// When controllaConnessione returns false, lanciaNotifica is called with this activity.
		// Setup then goes on unchanged whichever way the check ends.
		if (!ControlloConnessione.controllaConnessione(this)) {
			ControlloConnessione.lanciaNotifica(this);
		}
		//AdMob
				AdView adView = new AdView(Galleria.this, AdSize.BANNER, ID);
				// The banner is appended as the last child of the LinearLayout with id linear, so
				// it appears after whatever that layout already holds.
				LinearLayout layout = (LinearLayout) findViewById(R.id.linear);
				layout.addView(adView);
				// Requests an ad with a plain AdRequest that carries no extra options.
				adView.loadAd(new AdRequest()); 
       // The thumbnail strip; its item count and images come from ImageAdapter, which reads
       // mImageIds.
       Gallery ga = (Gallery) findViewById(R.id.Galleria);
		// The adapter is given the activity as context so it can build ImageViews and read the
		// theme's gallery item background.
		ga.setAdapter(new ImageAdapter(this));
		
		 // Stored in the image field so the listeners below and the Save step can reach it after
		 // onCreate returns.
		 image = (ImageView) findViewById(R.id.ImageView01);
		
	
				// posizione is the adapter position, from 0 to getCount() minus one, so indexing
				// mImageIds with it stays in range.
				ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v,
							int posizione, long id) {
						// The only place pos changes; the menu handler reads this value later.
						pos=posizione;
						// Shows the same drawable the thumbnail uses. For example, a tap on
						// position 12 shows asian14, because asian13 is not in the array.
						image.setImageResource(mImageIds[posizione]);
					
					}
				});
				//AlertDialog menu
		image.setOnClickListener(new View.OnClickListener() {
			// Each tap on the preview builds and shows a new menu dialog. The chosen action
			// applies either to pos or to the preview's current content.
			@Override
			public void onClick(View v) {
				// The labels double as action keys: the handler matches the tapped label by its
				// text. Changing a label here therefore needs the same change in the matching
				// equals check below.
				final CharSequence[] items = { "Save as Background on SD/Card","Set as Wallpaper","Share" };

				 // The builder is tied to the activity, not the application context, because a
				 // dialog needs an activity window to show in.
				 AlertDialog.Builder builder = new AlertDialog.Builder(Galleria.this);
				    builder.setTitle("Menu: ");
				    // setItems turns the labels into a clickable list. The listener gets the index
				    // of the tapped row in items, and a list dialog closes itself after the tap.
				    builder.setItems(items, new DialogInterface.OnClickListener() {
				        // Three separate if checks follow, one per label. Because the labels
				        // differ, one tap runs exactly one of them, and their order here (Share,
				        // Wallpaper, Save) has no effect on which one runs.
				        public void onClick(DialogInterface dialog, int item) {
				        	//Gestisco il menù
				        	if (items[item].equals("Share")) {
		   
				        		//condividi
				        		if(pos==0){
				        		// Each Share branch sends a fixed android.resource URI as
				        		// EXTRA_STREAM with a generic image MIME type. The receiving app
				        		// resolves the URI itself. The drawable at the end of each URI is
				        		// named by hand, not taken from mImageIds.
				        		Intent ii = new Intent(Intent.ACTION_SEND);
				        		ii.setType("image/*");
				        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
				        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian1));
				        		// createChooser wraps the send intent so the system shows an app
				        		// picker titled Share. startActivity then hands the intent to
				        		// whichever app the user picks.
				        		startActivity(Intent.createChooser(ii, "Share"));
				        		}else if(pos==1){
					        		// Every later Share branch repeats the same steps; only the
					        		// drawable at the end of the URI changes.
					        		Intent ii = new Intent(Intent.ACTION_SEND);
					        		ii.setType("image/*");
					        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
					        		// Position 1 sends asian2, the same drawable mImageIds[1]
					        		// shows, so the preview and the shared picture agree.
					        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian2));
					        		startActivity(Intent.createChooser(ii, "Share"));
					        		}else if(pos==2){
						        		Intent ii = new Intent(Intent.ACTION_SEND);
						        		ii.setType("image/*");
						        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
						        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian3));
						        		startActivity(Intent.createChooser(ii, "Share"));
						        		}else if(pos==3){
							        		Intent ii = new Intent(Intent.ACTION_SEND);
							        		ii.setType("image/*");
							        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
							        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian4));
							        		startActivity(Intent.createChooser(ii, "Share"));
							        		}else if(pos==4){
								        		Intent ii = new Intent(Intent.ACTION_SEND);
								        		ii.setType("image/*");
								        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
								        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian5));
								        		startActivity(Intent.createChooser(ii, "Share"));
								        		}else if(pos==5){
									        		Intent ii = new Intent(Intent.ACTION_SEND);
									        		ii.setType("image/*");
									        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
									        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian6));
									        		startActivity(Intent.createChooser(ii, "Share"));
									        		}else if(pos==6){
										        		Intent ii = new Intent(Intent.ACTION_SEND);
										        		ii.setType("image/*");
										        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
										        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian7));
										        		startActivity(Intent.createChooser(ii, "Share"));
										        		}else if(pos==7){
											        		Intent ii = new Intent(Intent.ACTION_SEND);
											        		ii.setType("image/*");
											        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
											        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian8));
											        		startActivity(Intent.createChooser(ii, "Share"));
											        		}else if(pos==8){
												        		Intent ii = new Intent(Intent.ACTION_SEND);
												        		ii.setType("image/*");
												        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
												        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian9));
												        		startActivity(Intent.createChooser(ii, "Share"));
												        		}else if(pos==9){
													        		Intent ii = new Intent(Intent.ACTION_SEND);
													        		ii.setType("image/*");
													        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
													        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian10));
													        		startActivity(Intent.createChooser(ii, "Share"));
													        		}else if(pos==10){
														        		Intent ii = new Intent(Intent.ACTION_SEND);
														        		ii.setType("image/*");
														        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
														        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian11));
														        		startActivity(Intent.createChooser(ii, "Share"));
														        		}else if(pos==11){
															        		Intent ii = new Intent(Intent.ACTION_SEND);
															        		ii.setType("image/*");
															        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
															        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian12));
															        		startActivity(Intent.createChooser(ii, "Share"));
															        		}else if(pos==12){
																        		Intent ii = new Intent(Intent.ACTION_SEND);
																        		ii.setType("image/*");
																        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																        		// Position 12 jumps to asian14, matching the gap in
																        		// mImageIds where asian13 is absent. From here on,
																        		// the drawable number in each URI is pos plus 2,
																        		// where before it was pos plus 1.
																        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian14));
																        		startActivity(Intent.createChooser(ii, "Share"));
																        		}else if(pos==13){
																	        		Intent ii = new Intent(Intent.ACTION_SEND);
																	        		ii.setType("image/*");
																	        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																	        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian15));
																	        		startActivity(Intent.createChooser(ii, "Share"));
																	        		}else if(pos==14){
																		        		Intent ii = new Intent(Intent.ACTION_SEND);
																		        		ii.setType("image/*");
																		        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																		        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian16));
																		        		startActivity(Intent.createChooser(ii, "Share"));
																		        		}else if(pos==15){
																			        		Intent ii = new Intent(Intent.ACTION_SEND);
																			        		ii.setType("image/*");
																			        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																			        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian17));
																			        		startActivity(Intent.createChooser(ii, "Share"));
																			        		}else if(pos==16){
																				        		Intent ii = new Intent(Intent.ACTION_SEND);
																				        		ii.setType("image/*");
																				        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																				        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian18));
																				        		startActivity(Intent.createChooser(ii, "Share"));
																				        		}else if(pos==17){
																					        		Intent ii = new Intent(Intent.ACTION_SEND);
																					        		ii.setType("image/*");
																					        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																					        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian19));
																					        		startActivity(Intent.createChooser(ii, "Share"));
																					        		}else if(pos==18){
																						        		Intent ii = new Intent(Intent.ACTION_SEND);
																						        		ii.setType("image/*");
																						        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																						        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian20));
																						        		startActivity(Intent.createChooser(ii, "Share"));
																						        		}else if(pos==19){
																							        		Intent ii = new Intent(Intent.ACTION_SEND);
																							        		ii.setType("image/*");
																							        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																							        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian21));
																							        		startActivity(Intent.createChooser(ii, "Share"));
																							        		}else if(pos==20){
																								        		Intent ii = new Intent(Intent.ACTION_SEND);
																								        		ii.setType("image/*");
																								        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																								        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian22));
																								        		startActivity(Intent.createChooser(ii, "Share"));
																								        		}else if(pos==21){
																									        		Intent ii = new Intent(Intent.ACTION_SEND);
																									        		ii.setType("image/*");
																									        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																									        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian23));
																									        		startActivity(Intent.createChooser(ii, "Share"));
																									        		}else if(pos==22){
																										        		Intent ii = new Intent(Intent.ACTION_SEND);
																										        		ii.setType("image/*");
																										        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																										        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian24));
																										        		startActivity(Intent.createChooser(ii, "Share"));
																										        		}else if(pos==23){
																											        		Intent ii = new Intent(Intent.ACTION_SEND);
																											        		ii.setType("image/*");
																											        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																											        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian25));
																											        		startActivity(Intent.createChooser(ii, "Share"));
																											        		}else if(pos==24){
																												        		Intent ii = new Intent(Intent.ACTION_SEND);
																												        		ii.setType("image/*");
																												        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																												        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian26));
																												        		startActivity(Intent.createChooser(ii, "Share"));
																												        		}else if(pos==25){
																													        		Intent ii = new Intent(Intent.ACTION_SEND);
																													        		ii.setType("image/*");
																													        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																													        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian27));
																													        		startActivity(Intent.createChooser(ii, "Share"));
																													        		}else if(pos==26){
																														        		Intent ii = new Intent(Intent.ACTION_SEND);
																														        		ii.setType("image/*");
																														        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																														        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian28));
																														        		startActivity(Intent.createChooser(ii, "Share"));
																														        		}else if(pos==27){
																															        		Intent ii = new Intent(Intent.ACTION_SEND);
																															        		ii.setType("image/*");
																															        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																															        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian29));
																															        		startActivity(Intent.createChooser(ii, "Share"));
																															        		}else if(pos==28){
																																        		Intent ii = new Intent(Intent.ACTION_SEND);
																																        		ii.setType("image/*");
																																        		ii.putExtra(Intent.EXTRA_SUBJECT, "");
																																        		// Position 28 is the last index the adapter
																																        		// produces, and it sends asian30, the final entry of
																																        		// mImageIds.
																																        		ii.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.priretra.asiangirl/" + R.drawable.asian30));
																																        		startActivity(Intent.createChooser(ii, "Share"));
																																        		}
		   
				        		
				        	}//Fine Share
				        	
				        	// Each wallpaper branch decodes the full drawable file, not the
				        	// thumbnail or the preview, and hands it to the system wallpaper
				        	// through the application context.
				        	if (items[item].equals("Set as Wallpaper")) {
	   		
				        		//Setwallpaper
				        		if(pos==0){
				        			// openRawResource yields the bytes of the drawable's resource
				        			// file, and decodeStream turns them into a Bitmap. The branch
				        			// picks the drawable for each pos the same way the Share chain
				        			// does.
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian1));

				        			try {

				        			// Replaces the system wallpaper with the decoded bitmap. It
				        			// can throw IOException, which the catch below turns into a
				        			// warning toast.
				        			getApplicationContext().setWallpaper(bitmap);
				           		 // Reached only if setWallpaper returned without throwing.
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 // The failure goes to the log as well as to the user; the menu
				           		 // dialog has already closed either way.
				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==1){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian2));

				        			try {

				        			getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==2){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian3));

				        			try {

				        			getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==3){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian4));

				        			try {

				        			getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==4){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian5));

				        			try {

				        			getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==5){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian6));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==6){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian7));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==7){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian8));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==8){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian9));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==9){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian10));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==10){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian11));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==11){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian12));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==12){
				        			// Same offset as in Share: position 12 decodes asian14.
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian14));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==13){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian15));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==14){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian16));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==15){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian17));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==16){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian18));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==17){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian19));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==18){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian20));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==19){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian21));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==20){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian22));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==21){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian23));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==22){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian24));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==23){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian25));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==24){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian26));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==25){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian27));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==26){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian28));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==27){
				        		
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian29));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==28){
				        			// Position 28 decodes asian30, the last entry of mImageIds.
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian30));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}else if(pos==29){
				        			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.asian30));

				        			try {

				        				getApplicationContext().setWallpaper(bitmap);
				           		 Toast toast = Toast.makeText(Galleria.this, "Image set as background", Toast.LENGTH_SHORT);
								toast.show();
				        			} catch (IOException e) {

				           		 e.printStackTrace();
									 Toast toast = Toast.makeText(Galleria.this, "Warning...Image not set as background", Toast.LENGTH_SHORT);
								toast.show();

				        			}
				        		}
	   		
				       				        	}//Fine SetWallpaper
				        	// Saves whatever the preview currently shows, read back from its
				        	// drawing cache. The result therefore does not depend on pos, and it
				        	// reflects the view's own size and scaling rather than the drawable's.
				        	if (items[item].equals("Save as Background on SD/Card")) {
				        		
                                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                                bmOptions.inSampleSize = 1;
               				    // buildDrawingCache renders the view into an off-screen bitmap,
               				    // which getDrawingCache on the next line returns.
               				    image.buildDrawingCache();
               				// The bitmap has the preview's laid-out size. For example, a preview
               				// measured at 300 by 400 pixels gives a 300 by 400 PNG, whatever the
               				// drawable's own size.
               				bmp = image.getDrawingCache();
                  					// Puts the captured bitmap back into the preview, which now
                  					// holds a Bitmap instead of the drawable resource set by the
                  					// Gallery listener.
                  					image.setImageBitmap(bmp);
                  					extStorageDirectory = Environment.getExternalStorageState();
                  					// The file goes in the root directory of external storage, and
                  					// File joins this path with the name built below.
                  					extStorageDirectory =  Environment.getExternalStorageDirectory().toString();
                  					// The file name is the ImageView's class name and hash, not
                  					// pos or the drawable, so nothing in the name identifies
                  					// which picture was saved.
                  					File file = new File(extStorageDirectory,image.getClass().getName()+"@"+Integer.toHexString(image.hashCode())+".png");	
                  					// Open, compress, flush and close run in that order so the PNG
                  					// bytes reach the file before the success toast. Any failure
                  					// jumps to a catch, and no success message is shown.
                  					try {
                  						outStream = new FileOutputStream(file);
                  					    // PNG is lossless, so Bitmap.compress ignores the quality
                  					    // value 98 for this format and writes the whole bitmap.
                  					    bmp.compress(Bitmap.CompressFormat.PNG, 98, outStream);
                  					    outStream.flush();
                  					    outStream.close();
                  					  // Shown only after close returns, so this toast appears only
                  					  // once the stream has been written and closed.
                  					  Toast.makeText(Galleria.this, "Image Saved...", Toast.LENGTH_SHORT).show();
                  					} catch (FileNotFoundException e) {
                  						// FileNotFoundException is caught before IOException
                  						// because it is a subclass; in the other order this clause
                  						// would be unreachable and would not compile. It covers a
                  						// file that cannot be opened for writing.
                  						e.printStackTrace();
                  						 Toast.makeText(Galleria.this, "Image unsaved....", Toast.LENGTH_SHORT).show();
                  					} catch (IOException e) {
                  						e.printStackTrace();
                  						// Any other failure in writing, flushing or closing lands
                  						// here.
                  						Toast.makeText(Galleria.this, "Errore....SD Card Not Present on Smartphone!!!", Toast.LENGTH_SHORT).show();
                  					} finally {
                  						try {
                  							// Runs on every path. outStream is a field that keeps
                  							// its previous value between saves, so the null test
                  							// only matters until a stream has been opened once.
                  							if (outStream != null) outStream.close();
                  						} catch (IOException e) {
                  							e.printStackTrace();
                  						}
                  					}
                    						        	}//	FINE SaveonSDcard
				        	 
				        }
				        
				    });
				    // create and show run after setItems, so the list and its listener are in
				    // place when the dialog appears.
				    AlertDialog alert = builder.create();
				    alert.show();
			}
			
		});
		
	}
	//Fine OnClickedImage
	OutputStream outStream = null;
	
	

	/**
	 * A non-static inner class: it reads the activity's mImageIds and calls the activity's
	 * obtainStyledAttributes, so it can only be built from a Galleria instance.
	 */
	public class ImageAdapter extends BaseAdapter {
		/**
		 * Context used to construct each thumbnail view.
		 */
		private Context ctx;
		/**
		 * Resource id of the themed gallery item background, read once in the constructor and
		 * applied to every thumbnail.
		 */
		int imageBackground;

		public ImageAdapter(Context c) {
			ctx = c;
			// This is the activity's obtainStyledAttributes, so the values come from the
			// activity's current theme for the Gallery1 attribute set.
			TypedArray ta = obtainStyledAttributes(R.styleable.Gallery1);
			// The index is galleryItemBackground's place in the Gallery1 styleable, so the order
			// of that declaration matters here.
			imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
			// Returns the TypedArray once the id has been copied into imageBackground; the array
			// must not be read after this call.
			ta.recycle();
		}

		@Override
		public int getCount() {
			// The Gallery requests positions 0 through this count minus one, which keeps every
			// getView index inside mImageIds.
			return mImageIds.length;
		}

		@Override
		public Object getItem(int position) {
			// The item is just the position boxed as an Integer; callers get no drawable id from
			// it.
			return position;
		}

		@Override
		public long getItemId(int position) {
			// The id equals the position, and this is the id value the click listener receives
			// alongside posizione.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is built on every call and convertView is not read, so each request
			// returns a distinct view.
			ImageView iv = new ImageView(ctx);
			// Thumbnail and preview use the same mImageIds entry, which keeps the strip and the
			// preview in step.
			iv.setImageResource(mImageIds[position]);
			// FIT_XY stretches the drawable to fill the cell exactly, ignoring its aspect ratio.
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each cell is 150 by 120 raw pixels, so its physical size varies with screen density.
			iv.setLayoutParams(new Gallery.LayoutParams(150, 120));
			// Applies the themed frame read in the constructor behind each thumbnail.
			iv.setBackgroundResource(imageBackground);

			return iv;
		}
	}
}
