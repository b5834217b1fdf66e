/*
 * Checks the scores screen's three text columns, with line breaks turned into bars, against
 * progress written to known rows. The second test counts a perfect answer only when it is
 * clue-free, made on the first try, and made once 50 stars are held.
 */
package net.lantarex.LogoQuizFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoresActivityTest {

	static String lines(Activity scores, int id) {
		return App.text(scores.getWindow().getDecorView(), id).replace('\n', '|');
	}

	@Test
	public void scoresCountTheTable() {
		App.launch();
		App.progress(new long[] {1}, 2, 1, 1);
		App.progress(new long[] {2}, 1, 1, 0);
		App.progress(new long[] {3}, 3, 0, 0);
		Activity scores = App.open(R.id.btnScores);
		// Trailing empty lines are stripped before comparing.
		assertEquals("200|2|6|||0|1|||800|9||No", lines(scores, R.id.txtRightTotal).replaceAll("\\|+$", ""));
		String left = lines(scores, R.id.txtLeft);
		assertTrue(left, left.startsWith("1||25|0|0|||0|0|||0|0||Yes||||3||25|0|3|||0|0|||200|0||No"));
		assertTrue(left, left.contains("7||25|1|2|||0|1|||600|4||No"));
		String right = lines(scores, R.id.txtRight);
		assertTrue(right, right.startsWith("2||25|1|1|||0|0|||90|5||No"));
		App.click(scores, R.id.btnBack);
		assertTrue(scores.isFinishing());
	}

	@Test
	public void perfectNeeds50StarsBeforeAndNoClue() {
		App.launch();
		// Eleven first tries at five stars each make 55. The clued first try at position 175
		// brings the total to 60.
		App.progress(App.byStage(0, 11), 1, 1, 0);
		App.progress(App.byStage(175, 1), 1, 1, 1);
		Activity scores = App.open(R.id.btnScores);
		String[] total = lines(scores, R.id.txtRightTotal).split("\\|");
		assertEquals("1", total[5]);
		assertEquals("1", total[6]);
		assertEquals("60", total[10]);
	}
}
