/*
 * Checks OnSwipeTouchListener by sending touch sequences to a plain view and recording, in order,
 * which swipe callback each one fires. Its swipe helper also turns pages in MainActivityTest.
 */
package com.cytario.jadookailaj;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnSwipeTouchListenerTest {

	/**
	 * Each callback appends its word, so the string lists the swipes in the order they fired.
	 */
	private final StringBuilder swipes = new StringBuilder();
	private final OnSwipeTouchListener listener = new OnSwipeTouchListener(RuntimeEnvironment.getApplication()) {
		@Override
		public void onSwipeRight() {
			swipes.append("right ");
		}
		@Override
		public void onSwipeLeft() {
			swipes.append("left ");
		}
		@Override
		public void onSwipeUp() {
			swipes.append("up ");
		}
		@Override
		public void onSwipeDown() {
			swipes.append("down ");
		}
	};

	@Test
	public void longerAxisAndSignPickTheSwipeAndShortMovesAreNone() {
		View view = new View(RuntimeEnvironment.getApplication());
		view.setOnTouchListener(listener);
		swipe(view, 300, 40);
		swipe(view, -300, -40);
		swipe(view, 40, -300);
		swipe(view, -40, 300);
		// 60 pixels is under the 100 pixel distance threshold, so this move adds nothing.
		swipe(view, 60, 0);
		assertEquals("right left up down ", swipes.toString());
	}

	/** A quick move of the finger by (dx, dy) pixels, as a user makes it. */
	static void swipe(View view, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// All three events share the down time t; 300 pixels in 40 ms is about 7500 pixels a
		// second, far above the velocity threshold.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
		// Without a move past the touch slop before the up, the detector treats the gesture as a
		// tap and never calls onFling.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200 + dx / 2, 200 + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0));
	}
}
