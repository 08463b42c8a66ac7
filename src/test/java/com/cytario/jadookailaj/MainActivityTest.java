package com.cytario.jadookailaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.cytario.jadookailaj";

	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startShowsOptionsWithBannerAndNoCloseItem() {
		assertEquals(View.VISIBLE, activity.optionsLayout.getVisibility());
		assertEquals(View.GONE, activity.readLayout.getVisibility());
		assertEquals(View.GONE, activity.pdfSelectionLayout.getVisibility());
		assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
		assertFalse(activity.closeOption.isVisible());
		assertTrue(activity.mview.isLoading());
	}

	@Test
	public void shareOpensChooserOfStoreLinkText() {
		activity.findViewById(R.id.send_friend).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Kaaly Jadoo Ka Tor", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
	}

	@Test
	public void ourWorkAndAppImagesOpenTheirStorePages() {
		activity.findViewById(R.id.our_work).performClick();
		assertViewed("https://play.google.com/store/search?q=pub:Example+Publisher");
		activity.findViewById(R.id.ivPunjSurah).performClick();
		assertViewed("https://play.google.com/store/apps/details?id=com.cytario.punjsurah");
	}

	@Test
	public void backOnOptionsAsksToRateThenExitsOrOpensStorePage() {
		pressBack();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Us", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertViewed(STORE_PAGE);
		assertFalse(activity.isFinishing());

		pressBack();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(activity.getMainLooper()).idle();
	}

	private void assertViewed(String url) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}
}
