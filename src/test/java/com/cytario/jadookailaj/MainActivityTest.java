/*
 * Drives MainActivity under Robolectric through its options, page list and reader screens by
 * clicking views, menu items and the back key, then checks visibility, action bar title, started
 * intents, toasts, saved files and ad state. Each test starts from a fresh activity built in
 * setUp. The list is filled by an AsyncTask, so every way into the list passes through
 * waitForList, which blocks on the task and then runs the main looper. Pages are opened by item
 * clicks on the list and read back as the bitmap the reader shows.
 */
package com.cytario.jadookailaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The share text must contain this page, and the rate dialog's negative button must open it.
	 */
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.cytario.jadookailaj";

	/** The bundled book has three pages. */
	private static final int PAGES = 3;

	/**
	 * Rebuilt for each test, created, started and resumed by setUp.
	 */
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
		// The banner is requested at start; AdView.isLoading turns true once loadAd is called and
		// nothing sets it back.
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
		// The negative button rates: it must open the store page and leave the activity running,
		// so a second back press can show the dialog again.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs whatever the click posted to the main looper before the started intent is read.
		shadowOf(activity.getMainLooper()).idle();
		assertViewed(STORE_PAGE);
		assertFalse(activity.isFinishing());

		pressBack();
		// The positive button exits and must finish the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void readListsEveryPageOfTheBundledBook() throws Exception {
		openList();
		assertEquals(View.VISIBLE, activity.pdfSelectionLayout.getVisibility());
		assertEquals(View.GONE, activity.optionsLayout.getVisibility());
		ListAdapter list = activity.pdfList.getAdapter();
		assertEquals(PAGES, list.getCount());
		assertEquals("Page 1", list.getItem(0));
		assertEquals("Page " + PAGES, list.getItem(PAGES - 1));
	}

	@Test
	public void tappingAPageShowsItRenderedInTheReader() throws Exception {
		openList();
		// Two different pages are opened so the last check can show the rendering depends on the
		// page.
		Bitmap first = openPage(1);
		Bitmap second = openPage(2);
		assertEquals(View.VISIBLE, activity.readLayout.getVisibility());
		assertEquals(View.GONE, activity.pdfSelectionLayout.getVisibility());
		assertEquals("Jadoo Ka ilaaj  ( Page No.2)", activity.getSupportActionBar().getTitle());
		assertTrue(activity.closeOption.isVisible());
		assertEquals(300, second.getWidth());
		assertEquals(400, second.getHeight());
		// A white corner pixel shows the page is drawn over white rather than left transparent or
		// black.
		assertEquals(Color.WHITE, second.getPixel(5, 5));
		assertFalse(second.sameAs(first));
	}

	@Test
	public void buttonsAndSwipesTurnPagesAndWrapAtBothEnds() throws Exception {
		openList();
		// Starting at page 3 makes next wrap to 1 and previous wrap back to 3.
		openPage(PAGES);
		activity.next.performClick();
		assertShown(1);
		activity.previous.performClick();
		assertShown(PAGES);
		activity.previous.performClick();
		assertShown(PAGES - 1);
		// A rightward swipe turns back, here from 2 to 1, and the leftward one below turns
		// forward, from 1 to 2.
		OnSwipeTouchListenerTest.swipe(activity.pdfView, 300, 0);
		assertShown(PAGES - 2);
		OnSwipeTouchListenerTest.swipe(activity.pdfView, -300, 0);
		assertShown(PAGES - 1);
	}

	@Test
	public void downloadSavesTheShownPageAsJpegAndToastsTheResult() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Jinnat or Jadoo Ka ilaj");
		openList();
		// Page 2 is expected to be saved as 1.jpg, one below its number.
		openPage(2);
		activity.download.performClick();
		byte[] saved = Files.readAllBytes(new File(folder, "1.jpg").toPath());
		// 0xFF 0xD8 open every JPEG file, so these two bytes check the format, not just that a
		// file exists.
		assertEquals((byte) 0xFF, saved[0]);
		assertEquals((byte) 0xD8, saved[1]);
		assertEquals("Page Saved!", ShadowToast.getTextOfLatestToast());

		// Cleared so the toast read below is the second click's, not the first's.
		ShadowToast.reset();
		// The folder is emptied, removed and replaced by a plain file of the same name, so the
		// next save cannot write into it and must report failure.
		new File(folder, "1.jpg").delete();
		folder.delete();
		assertTrue(folder.createNewFile());
		activity.download.performClick();
		assertEquals("Page not saved!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closeItemAndBackWalkFromReaderToListToOptions() throws Exception {
		openList();
		openPage(1);
		// The way back to the list goes through the list task again, hence waitForList.
		shadowOf(activity).clickMenuItem(R.id.action_close);
		waitForList();
		assertEquals(View.VISIBLE, activity.pdfSelectionLayout.getVisibility());
		assertEquals(View.GONE, activity.readLayout.getVisibility());
		openPage(1);
		// Back in the reader must act like the close item.
		pressBack();
		waitForList();
		assertEquals(View.VISIBLE, activity.pdfSelectionLayout.getVisibility());
		// Back in the list returns to options, restoring the app name title and hiding the close
		// item.
		pressBack();
		assertEquals(View.VISIBLE, activity.optionsLayout.getVisibility());
		assertEquals(View.GONE, activity.pdfSelectionLayout.getVisibility());
		assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
		assertFalse(activity.closeOption.isVisible());
		// The book's descriptor is read by reflection and kept so its state can be checked after
		// the list opens again.
		ParcelFileDescriptor book = ReflectionHelpers.getField(activity, "mFileDescriptor");
		openList();
		// Opening the list again closes the book opened before, though its page was closed already.
		assertFalse(book.getFileDescriptor().valid());
		// From the list, the close item leads to options as well.
		shadowOf(activity).clickMenuItem(R.id.action_close);
		assertEquals(View.VISIBLE, activity.optionsLayout.getVisibility());
	}

	@Test
	public void interstitialShowsPastSixPressesOrEightSwipesBehindASpinner() throws Exception {
		assertFalse(activity.interstitial.isLoaded());
		openList();
		openPage(1);
		// Six presses leave the ad loaded but unshown; the seventh must bring up the spinner.
		for (int i = 0; i < 6; i++)
			activity.next.performClick();
		assertTrue(activity.interstitial.isLoaded());
		assertFalse(activity.pd.isShowing());
		activity.next.performClick();
		assertTrue(activity.pd.isShowing());
		// After 1.5 seconds of main looper time the spinner is gone; show calls onAdClosed at
		// once, which must request the next ad for isLoaded to be true again.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertFalse(activity.pd.isShowing());
		// Shown and closed, the ad has asked for the next one.
		assertTrue(activity.interstitial.isLoaded());

		// After the ad, eight leftward swipes pass with no spinner and the ninth shows it.
		for (int i = 0; i < 8; i++)
			OnSwipeTouchListenerTest.swipe(activity.pdfView, -300, 0);
		assertFalse(activity.pd.isShowing());
		OnSwipeTouchListenerTest.swipe(activity.pdfView, -300, 0);
		assertTrue(activity.pd.isShowing());
	}

	private void openList() throws Exception {
		activity.findViewById(R.id.read_pdf).performClick();
		waitForList();
	}

	/** The list task's result reaches the list once its background part ends and the main looper runs. */
	private void waitForList() throws Exception {
		((AsyncTask<?, ?, ?>) activity.listTask).get();
		shadowOf(activity.getMainLooper()).idle();
	}

	/** Taps "Page number" in the list and gives the bitmap the reader shows. */
	private Bitmap openPage(int number) {
		// List positions count from 0, so page n sits at position n - 1.
		shadowOf(activity.pdfList).performItemClick(number - 1);
		// The cast fails the test if the reader's drawable is not a BitmapDrawable.
		return ((BitmapDrawable) activity.pdfView.getDrawable()).getBitmap();
	}

	private void assertShown(int number) {
		// The two spaces before the bracket are part of the expected title.
		assertEquals("Jadoo Ka ilaaj  ( Page No." + number + ")", activity.getSupportActionBar().getTitle());
	}

	private void pressBack() {
		// Both down and up are sent, as a real key press does; the idle then runs anything the key
		// posted.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(activity.getMainLooper()).idle();
	}

	private void assertViewed(String url) {
		// Each call takes the next started intent off the queue, so successive calls check
		// successive launches in order.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}
}
