/*
 * Drives the gallery activity under Robolectric with native graphics the way a user would: it
 * starts it through the package's launch intent, clicks gallery items, taps the large picture to
 * open its menu and picks menu entries by their label. The helpers build on each other, so choose
 * opens the menu through openMenu and clicks the entry whose text matches. Assertions then read
 * the shadows' recorded state: the latest dialog or toast, the next started intent, the system
 * wallpaper bitmap, or files in a temporary storage folder. Offline tests change connectivity
 * before start, because the notice appears during startup.
 */
package com.priretra.asiangirl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleriaTest {

	/**
	 * A new folder for each test, removed afterwards; the save test uses it as the external
	 * storage root.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	/** Starts the app as the launcher does, through the manifest's launcher entry. */
	private Galleria start() {
		// The assertion fails the test if the manifest's launcher entry names any other activity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Galleria.class.getName(), intent.getComponent().getClassName());
		// setup() runs the whole lifecycle up to a visible window, so views are laid out and have
		// sizes when the tests read them.
		return Robolectric.buildActivity(Galleria.class, intent).setup().get();
	}

	private void pick(Galleria activity, int position) {
		Gallery ga = (Gallery) activity.findViewById(R.id.Galleria);
		// getView with a null convertView makes a fresh item view, and the position also serves as
		// its id; the position must be within 0..28.
		ga.performItemClick(ga.getAdapter().getView(position, null, ga), position, position);
	}

	private AlertDialog openMenu(Galleria activity) {
		activity.findViewById(R.id.ImageView01).performClick();
		// This returns the most recently created dialog, so if the tap built none, a test would
		// get an earlier dialog or null.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void choose(Galleria activity, String entry) {
		AlertDialog menu = openMenu(activity);
		// indexOf gives -1 when no item has that exact label.
		shadowOf(menu).clickOnItem(Arrays.asList(shadowOf(menu).getItems()).indexOf(entry));
	}

	private int colour(Bitmap bitmap) {
		// Integer halves pick the centre: for a 480x800 bitmap that is pixel (240, 400), returned
		// as packed ARGB.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private int colour(int drawable) {
		return colour(BitmapFactory.decodeResource(context.getResources(), drawable));
	}

	@Test
	public void startOpensTheGalleryLayout() {
		Galleria activity = start();
		assertTrue(activity.findViewById(R.id.linear) instanceof LinearLayout);
		// 29 items, so valid positions are 0 to 28.
		assertEquals(29, ((Gallery) activity.findViewById(R.id.Galleria)).getAdapter().getCount());
		assertTrue(activity.findViewById(R.id.ImageView01) instanceof ImageView);
		// With Robolectric's default network there is no connection notice, so no dialog exists
		// yet.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void adBannerIsAddedToLinear() {
		LinearLayout linear = (LinearLayout) start().findViewById(R.id.linear);
		assertEquals(1, linear.getChildCount());
		assertTrue(linear.getChildAt(0) instanceof AdView);
	}

	@Test
	public void offlineStartShowsTheNotice() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network at all counts as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		start();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Settings", shadowOf(notice).getTitle());
		assertEquals("Connection unavailable - Open the network settings? ", shadowOf(notice).getMessage());
		notice.dismiss();

		// A network that exists but is DISCONNECTED must show the notice too, and the second start
		// creates a new dialog.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		start();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void noticeYesOpensSettingsAndNoFinishes() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Galleria activity = start();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		// Because the dialog is not cancelable, the user can leave it only through its buttons.
		assertFalse(shadowOf(notice).isCancelable());
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button handlers are posted, so the main looper must run before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(activity.isFinishing());

		activity = start();
		notice = ShadowAlertDialog.getLatestAlertDialog();
		notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(notice.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pickShowsThatPicture() {
		Galleria activity = start();
		ImageView image = (ImageView) activity.findViewById(R.id.ImageView01);
		pick(activity, 1);
		// Position 1 shows asian2 but position 12 shows asian14, so the resources don't follow one
		// fixed offset; checking both catches a wrong mapping.
		assertEquals(R.drawable.asian2, shadowOf(image.getDrawable()).getCreatedFromResId());
		pick(activity, 12);
		assertEquals(R.drawable.asian14, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tapOpensThePictureMenu() {
		AlertDialog menu = openMenu(start());
		assertEquals("Menu: ", shadowOf(menu).getTitle());
		assertArrayEquals(new CharSequence[] { "Save as Background on SD/Card", "Set as Wallpaper", "Share" },
				shadowOf(menu).getItems());
	}

	@Test
	public void shareSendsThePictureShown() {
		Galleria activity = start();
		ImageView image = (ImageView) activity.findViewById(R.id.ImageView01);
		// 28 is the last index, which covers the end of the list.
		for (int position : new int[] { 2, 25, 28 }) {
			pick(activity, position);
			choose(activity, "Share");
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("image/*", send.getType());
			Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
			// The expected URI is built from whatever drawable is displayed, so the share must
			// follow the current pick and not a fixed picture.
			assertEquals("android.resource://com.priretra.asiangirl/" + shadowOf(image.getDrawable()).getCreatedFromResId(),
					stream.toString());
		}
	}

	@Test
	public void setAsWallpaperSetsThePictureShown() {
		Galleria activity = start();
		ImageView image = (ImageView) activity.findViewById(R.id.ImageView01);
		WallpaperManager wallpaper = WallpaperManager.getInstance(context);
		for (int position : new int[] { 1, 12, 27 }) {
			pick(activity, position);
			choose(activity, "Set as Wallpaper");
			// The resource and the FLAG_SYSTEM wallpaper are compared only by their centre pixel.
			assertEquals(colour(shadowOf(image.getDrawable()).getCreatedFromResId()),
					colour(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM)));
			assertEquals("Image set as background", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void saveWritesTheLargeViewToExternalStorage() throws Exception {
		File root = folder.newFolder("sdcard");
		// Storage is redirected before start, so each save lands in the temporary folder.
		ShadowEnvironment.setExternalStorageDirectory(root.toPath());
		Galleria activity = start();
		ImageView image = (ImageView) activity.findViewById(R.id.ImageView01);
		pick(activity, 4);
		choose(activity, "Save as Background on SD/Card");
		assertEquals("Image Saved...", ShadowToast.getTextOfLatestToast());
		File[] saved = root.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));
		byte[] bytes = Files.readAllBytes(saved[0].toPath());
		Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		// The PNG takes the ImageView's laid-out size, not the drawable's own size.
		assertEquals(image.getWidth(), png.getWidth());
		assertEquals(image.getHeight(), png.getHeight());

		File missing = new File(root, "missing");
		// A directory that doesn't exist makes the save fail, and the test also checks that the
		// save doesn't create it.
		ShadowEnvironment.setExternalStorageDirectory(missing.toPath());
		choose(activity, "Save as Background on SD/Card");
		assertEquals("Image unsaved....", ShadowToast.getTextOfLatestToast());
		assertFalse(missing.exists());
	}
}
