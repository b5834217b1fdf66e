/*
 * Drives the guess screen through the intents the app itself sends: tap opens a cell of stage 1's
 * grid, and open builds the LOGO intent by hand with chosen clue and star counts. After each
 * answer the stored row is read back for tries in column 5, correct in column 6, score in column 8
 * and clues in column 12. The timed close is driven by advancing the main looper's clock. The last
 * test calls the edit-distance and similarity helpers directly, without starting a screen.
 */
package net.lantarex.LogoQuizFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.GridView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

	/** Opens the logo at a position of stage 1's grid, as a tap on it does. */
	static Activity tap(Activity stages, int position) {
		// performItemClick with a freshly built cell view acts as a touch; the screen's item
		// listener then starts the logo activity, which App.next picks up.
		GridView grid = StagesActivityTest.page(stages, "Stage 1").findViewById(R.id.gridView);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		return App.next(stages);
	}

	static long id(Activity logo) {
		// Falls back to 0 when the intent carries no id, which matches no row, since row ids start
		// at 1.
		return logo.getIntent().getLongExtra("id", 0);
	}

	static void answer(Activity logo, String text) {
		((EditText) logo.findViewById(R.id.txtAnswer)).setText(text);
		App.click(logo, R.id.btnCheck);
	}

	static void wait(Activity logo, int millis) {
		// Moves the looper's clock forward so delayed posts, such as the close after a correct
		// answer, run at once.
		shadowOf(logo.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void guessingALogo() {
		Activity logo = tap(App.open(R.id.btnPlay), 0);
		// Column 2 holds the accepted spellings, separated by commas; the test uses the first and
		// the last.
		String[] spellings = App.row(id(logo)).getString(2).split(",");

		// An answer of only spaces is ignored: no result text appears and the tries count stays 0.
		answer(logo, "   ");
		assertEquals("", App.text(logo.getWindow().getDecorView(), R.id.txtResult));
		assertEquals(0, App.row(id(logo)).getInt(5));

		// One extra letter on a valid spelling is one edit, so similarity is 100 - 100/length; for
		// an 8-letter wrong answer that is 100 - 12 = 88.
		String wrong = spellings[0].trim() + "x";
		answer(logo, wrong);
		assertEquals("Wrong!", App.text(logo.getWindow().getDecorView(), R.id.txtResult));
		String motivation = App.text(logo.getWindow().getDecorView(), R.id.txtMotivation);
		assertTrue(motivation, motivation.endsWith("Similarity in percent: " + (100 - 100 / wrong.length())));
		assertEquals(1, App.row(id(logo)).getInt(5));
		// Three seconds after a wrong answer the screen is still open; only a correct answer
		// closes it.
		wait(logo, 3000);
		assertFalse(logo.isFinishing());

		// Padding and upper case are accepted. A correct answer on the second try gives four stars
		// and a score of 900.
		answer(logo, " " + spellings[spellings.length - 1].trim().toUpperCase() + " ");
		assertEquals("Correct!", App.text(logo.getWindow().getDecorView(), R.id.txtResult));
		assertEquals("Four stars.", App.text(logo.getWindow().getDecorView(), R.id.txtMotivation));
		Cursor row = App.row(id(logo));
		assertEquals(2, row.getInt(5));
		assertEquals(1, row.getInt(6));
		assertEquals(900, row.getInt(8));
		// 2200 ms covers the delayed finish after a correct answer.
		wait(logo, 2200);
		assertTrue(logo.isFinishing());
	}

	@Test
	public void cluesFromTheStagesScreen() {
		// The first launch seeds the table, which must exist before progress can be written to it.
		App.launch();
		// Eleven first-try solves from position 25, the start of stage 2 at 25 logos per stage,
		// are enough for the stages screen to pass one clue.
		long[] solved = App.byStage(25, 11);
		App.progress(solved, 1, 1, 0);
		Activity logo = tap(App.open(R.id.btnPlay), 0);
		assertEquals(1, logo.getIntent().getIntExtra("numClues", -1));

		// Opening the clue shows the row's column 3 text and marks column 12. While the clue
		// shows, an answer is not checked.
		App.click(logo, R.id.linClues);
		Cursor row = App.row(id(logo));
		assertEquals(row.getString(3), App.text(logo.getWindow().getDecorView(), R.id.txtExplanation));
		assertEquals(1, row.getInt(12));
		answer(logo, "not checked while the clue shows");
		assertEquals(0, App.row(id(logo)).getInt(5));

		// Closing and reopening the clue on the same logo does not count a second clue.
		App.click(logo, R.id.txtClose);
		App.click(logo, R.id.linClues);
		App.click(logo, R.id.txtClose);
		assertEquals(1, App.row(id(logo)).getInt(12));
		answer(logo, "checked again");
		assertEquals(1, App.row(id(logo)).getInt(5));
		App.click(logo, R.id.btnBack);
		assertTrue(logo.isFinishing());
	}

	/**
	 * Builds the intent by hand so the clue count and star total can be set freely, without the
	 * stages screen computing them.
	 */
	static Activity open(long id, int numClues, int totalStars) {
		return App.start(new Intent("net.lantarex.LogoQuizFull.LOGO").putExtra("id", id)
				.putExtra("numClues", numClues).putExtra("hasclued", false).putExtra("totalStars", totalStars));
	}

	@Test
	public void cluesLockedOrUsedUp() {
		App.launch();
		// 49 stars is one below the clue threshold. At 50 stars but with 0 clues left, the
		// no-clues text shows instead. Neither case writes column 12.
		Activity logo = open(1, 3, 49);
		App.click(logo, R.id.linClues);
		assertEquals("Clues unlock once you have 50 stars.", App.text(logo.getWindow().getDecorView(), R.id.txtExplanation));
		logo = open(2, 0, 50);
		App.click(logo, R.id.linClues);
		assertEquals(logo.getString(R.string.nostars), App.text(logo.getWindow().getDecorView(), R.id.txtExplanation));
		assertEquals(0, App.row(1).getInt(12) + App.row(2).getInt(12));
	}

	@Test
	public void perfectOnlyOnAFirstTryWithoutClueFrom50Stars() {
		App.launch();
		// A first try without a clue counts as Perfect! at 50 stars, but at 49 it gives only five
		// stars.
		Activity logo = open(1, 0, 50);
		answer(logo, App.row(1).getString(2).split(",")[0]);
		assertTrue(App.text(logo.getWindow().getDecorView(), R.id.txtMotivation).contains("Perfect!"));
		logo = open(2, 0, 49);
		answer(logo, App.row(2).getString(2).split(",")[0]);
		assertEquals("Five stars.", App.text(logo.getWindow().getDecorView(), R.id.txtMotivation));
	}

	@Test
	public void levenshteinDistanceAndSimilarity() {
		// kitten to sitting is two substitutions and one insertion. Against an empty string the
		// cost is the other string's length, and null throws IllegalArgumentException.
		assertEquals(3, LogoActivity.getLevenshteinDistance("kitten", "sitting"));
		assertEquals(3, LogoActivity.getLevenshteinDistance("", "abc"));
		assertEquals(2, LogoActivity.getLevenshteinDistance("ab", ""));
		assertEquals(0, LogoActivity.getLevenshteinDistance("nike", "nike"));
		try {
			LogoActivity.getLevenshteinDistance(null, "a");
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// getDifference is an instance method, so an unstarted instance is enough. One edit in six
		// letters gives 84, and a against zzzz gives 0.
		LogoActivity logo = new LogoActivity();
		assertEquals(84, logo.getDifference("adidas", "adidaz"));
		assertEquals(100, logo.getDifference("nike", "nike"));
		assertEquals(0, logo.getDifference("a", "zzzz"));
	}
}
