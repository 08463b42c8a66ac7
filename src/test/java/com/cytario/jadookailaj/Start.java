package com.cytario.jadookailaj;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, as Android does, and prints what shows. Not part
 * of the test run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Title: " + activity.getSupportActionBar().getTitle());
		System.out.println("Options screen shown: " + (activity.optionsLayout.getVisibility() == View.VISIBLE));
		ViewGroup options = activity.optionsLayout;
		for (int i = 0; i < options.getChildCount(); i++) {
			View child = options.getChildAt(i);
			if (child instanceof Button)
				System.out.println("Button: " + ((Button) child).getText());
			else
				System.out.println("App links: " + ((ViewGroup) child).getChildCount());
		}
	}
}
