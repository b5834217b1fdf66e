/*
 * Checks the info screen opened from the main menu. Its rules text names the stage count, the star
 * thresholds for clues and for winning, and the logo maker's save limit. The version line reads as
 * shown, and the back button finishes the screen.
 */
package net.lantarex.LogoQuizFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

	@Test
	public void infoShowsTheRules() {
		Activity info = App.open(R.id.btnInfo);
		View screen = info.getWindow().getDecorView();
		String rules = App.text(screen, R.id.txtInfo);
		assertTrue(rules, rules.contains("The quiz has 8 stages of 25 logos each."));
		assertTrue(rules, rules.contains("Clues unlock at 50 stars."));
		assertTrue(rules, rules.contains("Collect 800 stars to win"));
		assertTrue(rules, rules.contains("save 3 logos"));
		assertEquals("Version: 1.0", App.text(screen, R.id.txtVersion));
		App.click(info, R.id.btnBack);
		assertTrue(info.isFinishing());
	}
}
