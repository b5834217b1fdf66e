/*
 * Launches the app as the launcher does and prints each visible, non-empty text on the main
 * screen, with buttons in brackets. print walks the view tree depth first.
 */
package net.lantarex.LogoQuizFull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the app in Robolectric as the launcher would and prints
 * what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		MainActivity main = App.launch();
		System.out.println("Main screen of " + main.getString(R.string.app_name) + ":");
		print(main.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A view that is not visible hides its children too, so the whole branch is skipped.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String text = ((TextView) view).getText().toString();
			System.out.println(view instanceof Button ? "  [" + text + "]" : "  " + text);
		}
	}
}
