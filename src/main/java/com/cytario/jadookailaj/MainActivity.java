/*
 * Shows one bundled PDF as page images: the main screen opens a list of page labels, choosing one
 * renders that page with PdfRenderer into a zoomable image, and buttons or swipes step through the
 * pages. The current page can be saved to external storage as a JPEG. The active screen and page
 * live in the static currentView and currentPage, and updateView, onBackPressed and the close menu
 * item move between the options, page-list and reading layouts. The PDF asset is copied to the
 * cache directory and opened each time the page list is built, and closed whenever the list screen
 * is entered through updateView. Navigation actions raise adCount, and once it passes a threshold
 * while an interstitial ad is loaded, showAds displays the ad after a short spinner.
 */
package com.cytario.jadookailaj;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Serves as the single click listener for the buttons and images wired in onCreate, and onClick
 * dispatches on the view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

	LinearLayout optionsLayout;
	LinearLayout readLayout;
	HorizontalScrollView horizontal;
	Button previous, next;
	Button download;
	Button generatePdf;
	/**
	 * Number of pages in the opened PDF, set when the page list is built; it is 0 when the
	 * renderer could not be opened.
	 */
	int pageCount;
	TouchImageView pdfView;
	LinearLayout pdfSelectionLayout;
	ListView pdfList;
	/**
	 * The page-list task most recently started, kept so that a new request can cancel it before
	 * starting another.
	 */
	PdfListLoadTask listTask;
	/**
	 * Holds the "Page N" labels, and the item click handler parses the page number back out of
	 * these labels.
	 */
	ArrayAdapter<String> adapter;
	EditText pdfContentView;
	float initialX,initialY;
	String openedPdfFileName;
	ProgressDialog pd;
	File[] filelist;

	/**
	 * File descriptor of the PDF.
	 */
	private ParcelFileDescriptor mFileDescriptor;

	/**
	 * {@link PdfRenderer} to render the PDF.
	 */
	private PdfRenderer mPdfRenderer;

	/**
	 * Page that is currently shown on the screen.
	 */
	private PdfRenderer.Page mCurrentPage;

	Button our_work, send_friend;
	ImageView ivSeventeen,ivJadoo,ivEarn,ivJob,ivDesiTot,ivGhaibi,ivTweelUmer,ivPunjSurah,ivComputer;
	AdView mview;
	private String TAG = MainActivity.class.getSimpleName();
	AdRequest request;
	/**
	 * Static, so the active screen is shared by all instances of this activity and survives a
	 * recreated activity in the same process; the back and close handlers read it to pick the next
	 * screen.
	 */
	private static int currentView;
	Uri pathURI;
	/**
	 * Screen identifiers that are compared against currentView and passed to updateView.
	 */
	interface CurrentView {
		int OPTIONS_LAYOUT = 1;
		int READ_LAYOUT = 2;
		int WRITE_LAYOUT = 3;
		int PDF_SELECTION_LAYOUT = 4;
	}

	String regid;

	/**
	 * Last rendered page image; saveImage compresses this, so it always holds whatever showPage
	 * drew most recently.
	 */
	Bitmap bitmap;

	String PROJECT_NUMBER = "YOUR_PROJECT_NUMBER";
	/**
	 * Zero-based index of the page on screen; showPage rewrites it when it wraps past either end.
	 */
	private static int currentPage;
	/**
	 * Close action from the menu, assigned in onCreateOptionsMenu; updateView shows it on every
	 * screen except the options screen.
	 */
	MenuItem closeOption;
	InterstitialAd interstitial;
	/**
	 * Navigation actions counted since the last interstitial was shown; showAds resets it to 0.
	 */
	int adCount=0;
	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// A single spinner dialog reused by showAds, which cannot be dismissed by touching outside
		// it.
		pd=new ProgressDialog(MainActivity.this);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("Loading. Please wait...");
		pd.setIndeterminate(true);
		pd.setCanceledOnTouchOutside(false);

		mview = findViewById(R.id.adView);
		request = new AdRequest.Builder().build();
		mview.loadAd(request);

		interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		// Requests a fresh interstitial as soon as one is dismissed, so that a loaded ad is ready
		// when the next threshold is crossed.
		interstitial.setAdListener(new AdListener(){
			@Override
			public void onAdClosed() {
				interstitial.loadAd(request);

			}

		});
		optionsLayout = findViewById(R.id.options_layout);
		readLayout = findViewById(R.id.read_layout);
		horizontal =findViewById(R.id.horizontal);
		pdfSelectionLayout = findViewById(R.id.pdf_selection_layout);

		findViewById(R.id.read_pdf).setOnClickListener(this);
		next=findViewById(R.id.next);
		next.setOnClickListener(this);

		previous=findViewById(R.id.previous);
		previous.setOnClickListener(this);

		download=findViewById(R.id.download);
		download.setOnClickListener(this);

		pdfList = findViewById(R.id.pdfList);
		pdfList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				currentView = CurrentView.READ_LAYOUT;
				// Labels have the form "Page N", so dropping the first five characters leaves N;
				// "Page 3" gives 3, and currentPage becomes 2.
				String s = adapter.getItem(position).toString().substring(5);
				currentPage = Integer.valueOf(s)-1;

				showPage(currentPage);
				closeOption.setVisible(true);
				optionsLayout.setVisibility(View.GONE);
				readLayout.setVisibility(View.VISIBLE);
				pdfSelectionLayout.setVisibility(View.GONE);
			}
		});
		pdfView = findViewById(R.id.pdfView);

		// A right swipe goes back one page and a left swipe goes forward; up and down swipes do
		// nothing.
		pdfView.setOnTouchListener(new OnSwipeTouchListener(MainActivity.this) {
			@Override
			public void onSwipeUp() {
			}
			@Override
			public void onSwipeRight() {
				adCount=adCount+1;
				// Swipes use a threshold of 8, higher than the 6 used by buttons and menu items,
				// so with an ad loaded the ninth counted swipe shows it.
				if (interstitial.isLoaded()&&adCount>8)
				{
					currentPage = currentPage-1;
					showPage(currentPage);
					showAds();
				}
				else {
					// When no ad is shown, a new request is built and loaded on every swipe before
					// the page changes.
					request = new AdRequest.Builder().build();
					interstitial.loadAd(request);
					currentPage = currentPage-1;
					showPage(currentPage);
				}
			}
			@Override
			public void onSwipeLeft() {
				adCount=adCount+1;
				if (interstitial.isLoaded()&&adCount>8)
				{
					currentPage = currentPage+1;
					showPage(currentPage);
					showAds();
				}
				else {
					request = new AdRequest.Builder().build();
					interstitial.loadAd(request);
					currentPage = currentPage+1;
					showPage(currentPage);
				}
			}
			@Override
			public void onSwipeDown() {
			}

		});
		// The app starts on the options screen.
		currentView = CurrentView.OPTIONS_LAYOUT;

		ivSeventeen=findViewById(R.id.ivSeventeen);
		ivSeventeen.setOnClickListener(this);

		ivJadoo=findViewById(R.id.ivJadoo);
		ivJadoo.setOnClickListener(this);

		ivEarn=findViewById(R.id.ivEarn);
		ivEarn.setOnClickListener(this);

		ivJob=findViewById(R.id.ivJob);
		ivJob.setOnClickListener(this);

		ivDesiTot=findViewById(R.id.ivDesiTot);
		ivDesiTot.setOnClickListener(this);

		ivGhaibi=findViewById(R.id.ivGhaibi);
		ivGhaibi.setOnClickListener(this);

		ivTweelUmer=findViewById(R.id.ivTweelUmer);
		ivTweelUmer.setOnClickListener(this);

		ivPunjSurah=findViewById(R.id.ivPunjSurah);
		ivPunjSurah.setOnClickListener(this);

		ivComputer=findViewById(R.id.ivComputer);
		ivComputer.setOnClickListener(this);

		send_friend = findViewById(R.id.send_friend);
		send_friend.setOnClickListener(this);

		our_work=findViewById(R.id.our_work);
		our_work.setOnClickListener(this);

	}
	/*
	 * Creating menu items
	 */

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// updateView and the list click handler call setVisible on this item, so they depend on
		// the menu having been created first.
		closeOption = menu.findItem(R.id.action_close);
		return true;
	}
	public void showAds()
	{
		// Shows the spinner at once and resets the counter; 1500 ms later the handler on the
		// calling thread shows the interstitial and dismisses the spinner.
		pd.show();
		adCount=0;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run()
			{
				interstitial.show();
				pd.dismiss();
			}
		}, 1500);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// AdMob Interstitial Ads Code
		adCount=adCount+1;
		if (interstitial.isLoaded()&&adCount>6) {

			showAds();
		}
		else {
			request = new AdRequest.Builder().build();
			interstitial.loadAd(request);
		}

		if (id == R.id.action_close) {
			if (currentView == CurrentView.READ_LAYOUT) {
				if (this.listTask != null)
					this.listTask.cancel(true);
				this.listTask = new PdfListLoadTask();
				this.listTask.execute();
				// updateView cancels the task started just above and starts its own. A cancelled
				// AsyncTask does not reach onPostExecute, so the list is built once, by that
				// second task, after the renderer has been closed.
				updateView(CurrentView.PDF_SELECTION_LAYOUT);
			} else if (currentView == CurrentView.PDF_SELECTION_LAYOUT) {
				updateView(CurrentView.OPTIONS_LAYOUT);
				// Resets the title to the app name, because currentView is now the options screen.
				updateActionBarText();
			}

			else if (currentView == CurrentView.WRITE_LAYOUT) {
				hideInputMethodIfShown();
				updateView(CurrentView.OPTIONS_LAYOUT);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);

	}

	@Override
	public void onBackPressed() {
		// AdMob Interstitial Ads Code
		adCount=adCount+1;
		if (interstitial.isLoaded()&&adCount>6) {
			showAds();
		}
		else {
			request = new AdRequest.Builder().build();
			interstitial.loadAd(request);
		}

		// Back moves up one screen: from reading to the page list, and from the page list or the
		// write screen to options. On the options screen it shows the exit dialog instead.
		if (currentView == CurrentView.READ_LAYOUT) {
			if (this.listTask != null)
				this.listTask.cancel(true);
			this.listTask = new PdfListLoadTask();
			this.listTask.execute();
			updateView(CurrentView.PDF_SELECTION_LAYOUT);
		} else if (currentView == CurrentView.PDF_SELECTION_LAYOUT) {
			updateView(CurrentView.OPTIONS_LAYOUT);
			updateActionBarText();
		} else if (currentView == CurrentView.WRITE_LAYOUT) {
			hideInputMethodIfShown();
			updateView(CurrentView.OPTIONS_LAYOUT);
		} else
		{
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("Rate Us");
			String message="If you like using our app please rate for us on Play Store. Thanks. \n";

			alertDialog.setMessage(message);
			alertDialog.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// API 16 to 20 use finishAffinity, and API 21 and up use finishAndRemoveTask,
					// which also drops the task from the recents list; below API 16 the button
					// only dismisses the dialog.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
							finishAffinity();
						} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							finishAndRemoveTask();
						}
					}
				}
			});
			// The negative button opens the app's store listing in whatever app handles the view
			// intent.
			alertDialog.setNegativeButton("Rate US", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.cytario.jadookailaj");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			});
			AlertDialog alert1 = alertDialog.create();

			alert1.show();
		}
	}



	/**
	 * Uses the window token of pdfContentView to close the soft keyboard when leaving the write
	 * screen.
	 */
	private void hideInputMethodIfShown() {
		// hide keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(pdfContentView.getWindowToken(), 0, null);
	}

	private void updateActionBarText() {
		// Update the ActionBar text

		if (currentView == CurrentView.READ_LAYOUT) {
			// Reads the number from the open page rather than from currentPage and shows it
			// one-based, so index 0 appears as "Page No.1".
			int index = mCurrentPage.getIndex();
			getSupportActionBar().setTitle("Jadoo Ka ilaaj  ( Page No." + (index + 1) + ")");
		} else
			getSupportActionBar().setTitle(R.string.app_name);
	}

	/**
	 * Sets currentView and the layout visibilities. The options, reading and list cases hide the
	 * other layouts with GONE, while the write case uses INVISIBLE, so those layouts still take up
	 * space.
	 */
	private void updateView(int whichView) {
		// Updates layout visibilities

		switch (whichView) {

			case CurrentView.OPTIONS_LAYOUT:
				currentView = CurrentView.OPTIONS_LAYOUT;
				closeOption.setVisible(false);
				optionsLayout.setVisibility(View.VISIBLE);
				readLayout.setVisibility(View.GONE);
				horizontal.setVisibility(View.GONE);
				pdfSelectionLayout.setVisibility(View.GONE);
				break;

			case CurrentView.READ_LAYOUT:
				currentView = CurrentView.READ_LAYOUT;
				showPage(currentPage);
				closeOption.setVisible(true);
				optionsLayout.setVisibility(View.GONE);
				readLayout.setVisibility(View.VISIBLE);
				horizontal.setVisibility(View.GONE);
				pdfSelectionLayout.setVisibility(View.GONE);
				break;

			case CurrentView.WRITE_LAYOUT:
				currentView = CurrentView.WRITE_LAYOUT;
				horizontal.setVisibility(View.GONE);
				closeOption.setVisible(true);
				optionsLayout.setVisibility(View.INVISIBLE);
				readLayout.setVisibility(View.INVISIBLE);
				pdfSelectionLayout.setVisibility(View.INVISIBLE);
				break;

			case CurrentView.PDF_SELECTION_LAYOUT:
				currentView = CurrentView.PDF_SELECTION_LAYOUT;
				// Entering the list closes the open page, the renderer and the file descriptor;
				// the list task reopens the PDF when it finishes.
				closeRenderer();
				if (listTask != null)
					listTask.cancel(true);
				listTask = new PdfListLoadTask();
				listTask.execute();
				optionsLayout.setVisibility(View.GONE);
				readLayout.setVisibility(View.GONE);
				horizontal.setVisibility(View.GONE);
				pdfSelectionLayout.setVisibility(View.VISIBLE);
				break;
		}
	}

	@SuppressLint("Override")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.send_friend:
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent
						.setType("text/plain");
				sendIntent
						.putExtra(
								Intent.EXTRA_SUBJECT,
								"Kaaly Jadoo Ka Tor");
				sendIntent
						.putExtra( Intent.EXTRA_TEXT,
								"Special wazaif's for Kaly Jadoo ka ilaaj. Download this amazing app from here: \nhttps://play.google.com/store/apps/details?id=com.cytario.jadookailaj\nGet it FREE now." );
				startActivity(Intent.createChooser(sendIntent, "Share via"));
				break;

			case R.id.our_work:
				Uri workUri = Uri.parse("https://play.google.com/store/search?q=pub:Example+Publisher");
				Intent workIntent = new Intent(Intent.ACTION_VIEW,  workUri);
				startActivity(workIntent);
				break;

			case R.id.download:
				// The file is named after the zero-based index, so the page titled "Page No.5" is
				// saved as 4.jpg, and saving it again overwrites that file.
				String fileName=String.valueOf(currentPage);
				saveImage(fileName);

				// Saving counts toward the ad threshold only after the file has been written.
				adCount=adCount+1;
				if (interstitial.isLoaded()&&adCount>6)
				{
					showAds();
				}
				else {
					request = new AdRequest.Builder().build();
					interstitial.loadAd(request);
				}
				break;
			case R.id.ivJadoo:
				Uri jadooUri = Uri.parse("https://play.google.com/store/apps/details?id=com.cytario.ubqarimagazine");
				Intent jadooIntent = new Intent(Intent.ACTION_VIEW, jadooUri);
				startActivity(jadooIntent);
				break;

			case R.id.ivEarn:
				Uri earnUri = Uri.parse("https://play.google.com/store/apps/details?id=com.cytario.easywaystoearnmoney");
				Intent earnIntent = new Intent(Intent.ACTION_VIEW, earnUri);
				startActivity(earnIntent);
				break;
			case R.id.ivJob:
				Uri jobUri = Uri.parse("https://play.google.com/store/apps/details?id=com.cytario.pakistanjobsalert");
				Intent jobIntent = new Intent(Intent.ACTION_VIEW, jobUri);
				startActivity(jobIntent);
				break;
			case R.id.ivDesiTot:
				Uri desiTotUri = Uri.parse("https://play.google.com/store/apps/details?id=com.cytario.desitotkay.ubqari.magazine");
				Intent desiTotIntent = new Intent(Intent.ACTION_VIEW, desiTotUri);
				startActivity(desiTotIntent);
				break;
			case R.id.ivGhaibi:
				Uri ghaibiUri = Uri.parse("https://play.google.com/store/apps/details?id=com.cytario.quran.wazaif.ubqari.magazine");
				Intent ghaibiIntent = new Intent(Intent.ACTION_VIEW, ghaibiUri);
				startActivity(ghaibiIntent);
				break;
			case R.id.ivTweelUmer:
				Uri tweelUmerUri = Uri.parse("https://play.google.com/store/apps/details?id=com.cytario.fitness.health.tips.exercise");
				Intent tweelUmerIntent = new Intent(Intent.ACTION_VIEW, tweelUmerUri);
				startActivity(tweelUmerIntent);
				break;
			case R.id.ivPunjSurah:
				Uri punjSurahUri = Uri.parse("https://play.google.com/store/apps/details?id=com.cytario.punjsurah");
				Intent punjSurahIntent = new Intent(Intent.ACTION_VIEW, punjSurahUri);
				startActivity(punjSurahIntent);
				break;
			case R.id.ivComputer:
				Uri computerUri = Uri.parse("https://play.google.com/store/apps/details?id=com.cytario.learn.computer.software.hardware.course");
				Intent computerIntent = new Intent(Intent.ACTION_VIEW, computerUri);
				startActivity(computerIntent);
				break;
			case R.id.ivSeventeen:
				Uri seventeenUri = Uri.parse("https://play.google.com/store/apps/details?id=com.cytario.ubqariwazaif");
				Intent seventeenIntent = new Intent(Intent.ACTION_VIEW, seventeenUri);
				startActivity(seventeenIntent);
				break;
			case R.id.read_pdf:
				updateView(CurrentView.PDF_SELECTION_LAYOUT);
				break;

			case R.id.next:

				adCount=adCount+1;
				if (interstitial.isLoaded()&&adCount>6)
				{
					// Pre-increment moves currentPage before rendering, and on the last page
					// showPage wraps it back to 0.
					showPage(++currentPage);
					showAds();
				}
				else {
					request = new AdRequest.Builder().build();
					interstitial.loadAd(request);


					showPage(++currentPage);

				}
				break;
			case R.id.previous:
				adCount=adCount+1;
				if (interstitial.isLoaded()&&adCount>6)
				{
					// Pre-decrement from page 0 gives -1, which showPage turns into the last page.
					showPage(--currentPage);
					showAds();
				}
				else {
					request = new AdRequest.Builder().build();
					interstitial.loadAd(request);
					showPage(--currentPage);
				}
				break;




		}

	}
	public void saveImage(String fileName)
	{
		// Creates the folder on external storage when it is absent; mkdir creates only this one
		// level.
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Jinnat or Jadoo Ka ilaj");
		if (!dir.exists())
			dir.mkdir();
		try {
			FileOutputStream fOut = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/Jinnat or Jadoo Ka ilaj/" + fileName + ".jpg");
			// Writes the last rendered page at JPEG quality 90; any exception on the way ends in
			// the failure toast.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
			fOut.close();
			Toast.makeText(this, "Page Saved!", Toast.LENGTH_SHORT).show();
		}
		catch (Exception e)
		{
			System.out.println("--error--"+e);
			Toast.makeText(this, "Page not saved!", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Builds the page list. doInBackground does nothing, so all the work, including copying and
	 * opening the PDF, runs in onPostExecute on the main thread.
	 */
	private class PdfListLoadTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {

			ArrayList<String> pdfList = new ArrayList<>();
			int ich=1;
			// The loop runs once, because ich is 1.
			for(int i=0;i<ich;i++){

				openRenderer("");
			}
			// An open that failed leaves mPdfRenderer null, which gives an empty list.
			pageCount = mPdfRenderer == null ? 0 : mPdfRenderer.getPageCount();

			for (int i = 1; i <= pageCount; i++) {
				pdfList.add("Page " + String.valueOf(i));
			}
			adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.list_item, pdfList);
			MainActivity.this.pdfList.setAdapter(adapter);
		}
	}


	/**
	 * The filename argument is not used, and the bundled asset is always the one opened.
	 * mPdfRenderer is set to null first, so a failed open leaves it null; exceptions are printed
	 * and swallowed.
	 */
	private	void openRenderer(String filename) {
		// In this sample, we read a PDF from the assets directory.


		mPdfRenderer = null;
		try {
			mFileDescriptor = ParcelFileDescriptor.open(fileFromAsset(this, "Kalay_Jadoo_Ka_Tor.pdf"), ParcelFileDescriptor.MODE_READ_ONLY);
			// This is the PdfRenderer we use to render the PDF.

			mPdfRenderer = new PdfRenderer(mFileDescriptor);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public File fileFromAsset(Context context, String assetName) throws IOException {
		// Copies the asset into the cache directory under the same name on every call, overwriting
		// any earlier copy, because ParcelFileDescriptor.open needs a real file rather than an
		// asset stream.
		File outFile = new File(context.getCacheDir(), assetName);
		copy(context.getAssets().open(assetName), outFile);
		return outFile;
	}

	public void copy(InputStream inputStream, File file) throws IOException {
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int read;
			// read returns -1 at the end of the stream, and only the bytes actually read are
			// written.
			while ((read = inputStream.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			// The nested finally closes the output even if closing the input throws.
			if (inputStream != null) {
				try {
					inputStream.close();
				} finally {
					if (out != null) {
						out.close();
					}
				}
			}
		}
	}
	/**
	 * Closes the page before the renderer, and the renderer before the descriptor it reads from.
	 * Only mCurrentPage is cleared; the other two fields keep their closed objects until
	 * openRenderer replaces them.
	 */
	private void closeRenderer() {
		try {
			// If no page is opened, closing throws a NullPointerException

			if (mCurrentPage != null) mCurrentPage.close();
			mCurrentPage = null;
			if (mPdfRenderer != null) mPdfRenderer.close();
			if (mFileDescriptor != null) mFileDescriptor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void showPage(int index) {
		// Out-of-range indices wrap around to the other end of the document.
		if (mPdfRenderer == null ||  mPdfRenderer.getPageCount() <= index || index<0 )
		{
			// With 20 pages, index 20 becomes 0 and index -1 becomes 19, and currentPage is
			// updated to match.
			if (mPdfRenderer.getPageCount()==index)
			{
				index=0;
				currentPage = index;
			}
			else
			{
				Log.e("pager", "mCurrentPage" + mCurrentPage + "");
				index=index+mPdfRenderer.getPageCount();
				currentPage = index;
			}
		}

		try {
			// Close the current page before opening another one.
			if (mCurrentPage != null) {
				// PdfRenderer allows only one open page at a time, so openPage would fail while
				// the previous page is still open.
				mCurrentPage.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Use `openPage` to open a specific page in PDF.
		mCurrentPage = mPdfRenderer.openPage(index);
		// Important: the destination bitmap must be ARGB (not RGB).
		bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
		// Here, we render the page onto the Bitmap.
		// To render a portion of the page, use the second and third parameter. Pass
		// non-null rect to render a specific region only.
		// Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last
		// parameter.
		mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
		// We are ready to show the Bitmap to user.

		pdfView.setImageBitmap(bitmap);
		// Refreshes the title with the new page number.
		updateActionBarText();
	}

	/**
	 * Copies each top-level asset into an AppDemo folder on external storage through copyFile; a
	 * failure on one file is logged and the loop moves on to the next.
	 */
	private void copyAssets() {
		AssetManager assetManager = getAssets();
		String[] files = null;
		try {
			files = assetManager.list("");
		} catch (IOException e) {
			Log.e("tag", "Failed to get asset file list.", e);
		}
		for (String filename : files) {
			InputStream in = null;
			OutputStream out = null;
			try {
				in = assetManager.open(filename);
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AppDemo/";
				File outFile = new File(path, filename);
				out = new FileOutputStream(outFile);
				copyFile(in, out);
				in.close();
				in = null;
				out.flush();
				out.close();
				out = null;
			} catch (IOException e) {
				Log.e("tag", "Failed to copy asset file: " + filename, e);
			}
		}
	}
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}
	/**
	 * Copies the sda.pdf asset into the app's private files directory; only the name of the
	 * external-storage File is used, not its path.
	 */
	private void CopyReadAssets()
	{
		AssetManager assetManager = getAssets();

		InputStream in = null;
		OutputStream out = null;

		File file = new File(Environment.getExternalStorageDirectory(), "sda.pdf");
		try
		{
			in = assetManager.open("sda.pdf");
			out = openFileOutput(file.getName(), Context.MODE_WORLD_READABLE);

			copyFilee(in, out);
			in.close();
			in = null;
			out.flush();
			out.close();
			out = null;
		}
		catch (Exception e)
		{
			Log.e("tag", e.getMessage());
		}
	}
	/**
	 * Uses the same 1024-byte copy loop as copyFile, ending when read returns -1.
	 */
	private void copyFilee(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[1024];
		int read;
		while((read = in.read(buffer)) != -1){
			out.write(buffer, 0, read);
		}
	}


	public void getRegId(){}


}
