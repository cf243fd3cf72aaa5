/*
 * Checks Main's home screen through its views and saved settings. It covers the defaults and
 * promotion dialog at launch, the crack and sound pickers, the vibration and sound toggles, and
 * the how-to, share, rate, more and back actions. Dialogs are found through the shadows' latest
 * dialog, and outgoing intents through the queue of started activities.
 */
package com.lorrolor.prank.brokenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class MainTest extends AppTest {
	/**
	 * The store path that share must include and that rate and more must put after a scheme.
	 */
	private static final String STORE = "details?id=com.lorrolor.prank.brokenscreen";

	private static String title(Dialog promotion) {
		// R.id.ti is the view whose text is compared with a promoted app's mDis.
		return ((TextView) promotion.findViewById(R.id.ti)).getText().toString();
	}

	@Test
	public void firstLaunchSavesDefaultsAndPromotesAnApp() {
		Main main = launchMain();
		// The fallback of 0 differs from the expected 1, so these pass only if Main wrote the
		// values, not if the keys were missing.
		assertEquals(1, sp.getInt("VIB_STATE", 0));
		assertEquals(1, sp.getInt("SOD_STATE", 0));
		assertEquals(1, sp.getInt("LOGIN_TIME", 0));
		// A first launch promotes the first MoreappData entry.
		assertEquals(MoreappData.mores[0].mDis, title(ShadowDialog.getLatestDialog()));
		// The banner serves no ad here, so the fallback banner view is shown.
		assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());

		// Clears the latest dialog so the null check sees only what the second launch shows.
		ShadowDialog.reset();
		launchMain();
		// This second launch starts with LOGIN_TIME at 1 and shows no promotion; after LOGIN_TIME
		// is set to 5, the next launch shows one again.
		assertNull(ShadowDialog.getLatestDialog());
		put("LOGIN_TIME", 5);
		launchMain();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void pickingACrackSavesItsPosition() {
		Main main = launchMain();
		click(main, R.id.img1);
		Dialog picker = ShadowDialog.getLatestDialog();
		GridView grid = picker.findViewById(R.id.list_broken_grid);
		// Sixteen crack choices; a click at position 7 with id 7 must save 7, set img1 to bicon7,
		// and close the picker.
		assertEquals(16, grid.getAdapter().getCount());
		grid.performItemClick(null, 7, 7);
		assertEquals(7, sp.getInt("IMAGE_POSITION", 0));
		assertEquals(R.drawable.bicon7, background(main.findViewById(R.id.img1)));
		assertFalse(picker.isShowing());
	}

	@Test
	public void pickingASoundSavesItAndPreviewsItOnlyWithSoundOn() {
		// With 3 saved, only row 3 may show check_on and the other nine check_off.
		put("SOUND_POSITION", 3);
		Main main = launchMain();
		click(main, R.id.img2);
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_sound_grid);
		assertEquals(10, list.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			// Each row is a Map whose "ItemImage" entry holds the check drawable id.
			Object check = ((Map<?, ?>) list.getAdapter().getItem(i)).get("ItemImage");
			assertEquals(i == 3 ? R.drawable.check_on : R.drawable.check_off, check);
		}
		list.performItemClick(null, 5, 5);
		assertEquals(5, sp.getInt("SOUND_POSITION", 0));
		// Sound is on by default, so picking a sound plays a preview.
		assertTrue(lastPlayer().isPlaying());

		// Tapping the toggle turns sound off, so the next pick saves position 2 but the newest
		// player is not playing.
		click(main, R.id.sound);
		click(main, R.id.img2);
		list = ShadowDialog.getLatestDialog().findViewById(R.id.list_sound_grid);
		list.performItemClick(null, 2, 2);
		assertEquals(2, sp.getInt("SOUND_POSITION", 0));
		assertFalse(lastPlayer().isPlaying());
	}

	/** Taps a toggle off, then on, checking what is saved and shown each time. */
	private void assertFlips(View toggle, String key, int offImage, int onImage) {
		// Each getInt fallback is the opposite of the expected value, so a key that was never
		// written fails the assertion.
		toggle.performClick();
		assertEquals(0, sp.getInt(key, 1));
		assertEquals(offImage, background(toggle));
		toggle.performClick();
		assertEquals(1, sp.getInt(key, 0));
		assertEquals(onImage, background(toggle));
	}

	@Test
	public void vibrationToggleFlipsAndSaves() {
		assertFlips(launchMain().findViewById(R.id.vib), "VIB_STATE", R.drawable.vib_off, R.drawable.vib_on);
	}

	@Test
	public void soundToggleFlipsSavesAndHoldsOnTheNextLaunch() {
		View sound = launchMain().findViewById(R.id.sound);
		assertFlips(sound, "SOD_STATE", R.drawable.sound_off, R.drawable.sound_on);
		// A third tap leaves sound off, and a fresh launch must read that back and show sound_off.
		sound.performClick();
		assertEquals(R.drawable.sound_off, background(launchMain().findViewById(R.id.sound)));
	}

	@Test
	public void howToShowsTheInstructions() {
		click(launchMain(), R.id.howto);
		AlertDialog howto = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(howto.isShowing());
		assertEquals(app.getString(R.string.howto), shadowOf(howto).getMessage().toString());
	}

	@Test
	public void shareSendsTheAppNameAndItsStoreLink() {
		click(launchMain(), R.id.share);
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		String text = sent.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(app.getString(R.string.app_name)));
		assertTrue(text.contains(STORE));
	}

	@Test
	public void rateOpensTheStoreAppOrElseTheWebPage() {
		Main main = launchMain();
		click(main, R.id.rate);
		// A first tap sends the store scheme. After checkActivities(true), starting an intent that
		// nothing resolves throws, so rate must fall back to the web page; a browser is registered
		// for that page so the fallback can start.
		assertEquals("market://" + STORE, shadowOf(app).getNextStartedActivity().getDataString());

		shadowOf(app).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
		click(main, R.id.rate);
		assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());
	}

	@Test
	public void moreOffersTheFirstAppNotInstalled() {
		// As the first test shows, a launch with LOGIN_TIME at 1 shows no promotion, so the dialog
		// read after tapping more is the one more opened.
		put("LOGIN_TIME", 1);
		Main main = launchMain();
		PackageInfo installed = new PackageInfo();
		// With mores[0] installed, more must skip it and offer mores[1].
		installed.packageName = MoreappData.mores[0].mUri;
		shadowOf(app.getPackageManager()).installPackage(installed);
		click(main, R.id.more);
		Dialog promotion = ShadowDialog.getLatestDialog();
		assertEquals(MoreappData.mores[1].mDis, title(promotion));
		promotion.findViewById(R.id.OK).performClick();
		assertEquals("market://details?id=" + MoreappData.mores[1].mUri,
				shadowOf(app).getNextStartedActivity().getDataString());
		assertFalse(promotion.isShowing());
	}

	@Test
	public void backAsksBeforeExiting() {
		Main main = launchMain();
		main.dispatchKeyEvent(BACK);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.exitinfo), shadowOf(exit).getMessage().toString());
		assertFalse(main.isFinishing());
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's handling is posted to the main looper, so the looper is idled before
		// isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
