package com.cytario.jadookailaj;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns flings on a view into swipes. A fling counts when it moves past SWIPE_DISTANCE_THRESHOLD
 * pixels at more than SWIPE_VELOCITY_THRESHOLD pixels a second along its longer axis; the finger
 * moving right gives onSwipeRight, moving up gives onSwipeUp.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

	private static final int SWIPE_DISTANCE_THRESHOLD = 100;
	private static final int SWIPE_VELOCITY_THRESHOLD = 100;

	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureListener());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// A gesture is only followed to its fling when its down event is taken.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (e1 == null)
				return false;
			float diffX = e2.getX() - e1.getX();
			float diffY = e2.getY() - e1.getY();
			if (Math.abs(diffX) > Math.abs(diffY)) {
				if (Math.abs(diffX) <= SWIPE_DISTANCE_THRESHOLD || Math.abs(velocityX) <= SWIPE_VELOCITY_THRESHOLD)
					return false;
				if (diffX > 0)
					onSwipeRight();
				else
					onSwipeLeft();
			} else {
				if (Math.abs(diffY) <= SWIPE_DISTANCE_THRESHOLD || Math.abs(velocityY) <= SWIPE_VELOCITY_THRESHOLD)
					return false;
				if (diffY > 0)
					onSwipeDown();
				else
					onSwipeUp();
			}
			return true;
		}
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}

	public void onSwipeUp() {
	}

	public void onSwipeDown() {
	}
}
