/*
 * Covers the main menu. It checks that first-launch seeding writes 200 rows only once, even if the
 * screen turns mid-seed, and that reset sits behind a yes/no dialog. It also checks that the won
 * button appears at 800 stars and opens the logo maker. Finally it covers changeAnswers, which
 * rewrites a row's spelling list and regrades a stored answer. Progress is written straight to the
 * table, and the menu is launched again to read it.
 */
package net.lantarex.LogoQuizFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstLaunchSeedsTheLogosOnce() {
		// Turning the screen while the progress dialog shows must keep the same activity, and the
		// dialog must end up closed.
		MainActivity main = App.launch(true);
		assertFalse("turning the screen rebuilt the menu and ran its seeding again", main.isDestroyed());
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress != null && !progress.isShowing());
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		Cursor all = db.all();
		java.util.Set<String> resources = new java.util.HashSet<>();
		while (all.moveToNext()) resources.add(all.getString(1));
		assertEquals(200, all.getCount());
		assertEquals(200, resources.size());
		db.close();
		assertTrue(App.row(14).getString(2).endsWith("asustek"));
		assertEquals("yellowpages", App.row(200).getString(1));
		assertEquals("Version: 1.0", App.text(main.getWindow().getDecorView(), R.id.txtVersion));

		// A second launch finds the rows already there, so no new progress dialog appears and the
		// count stays 200.
		App.launch();
		assertSame(progress, ShadowDialog.getLatestDialog());
		db.open();
		assertEquals(200, db.all().getCount());
		db.close();
	}

	static int progressLeft() {
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		Cursor cur = db.all();
		int sum = 0;
		while (cur.moveToNext()) sum += cur.getInt(5) + cur.getInt(6) + cur.getInt(12) + cur.getString(4).length();
		db.close();
		return sum;
	}

	@Test
	public void resetAsksFirstThenClearsAllProgress() {
		App.launch();
		// 160 rows at one try, correct, with one clue and an empty answer give progressLeft 160 *
		// 3.
		App.progress(App.first(160), 1, 1, 1);
		MainActivity main = App.launch();
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnWon).getVisibility());

		App.click(main, R.id.btnReset);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.sure), App.text(ask.getWindow().getDecorView(), R.id.txtDialog));
		// No closes the dialog and leaves every row's progress as it was.
		ask.findViewById(R.id.btnNo).performClick();
		assertFalse(ask.isShowing());
		assertEquals(160 * 3, progressLeft());

		App.click(main, R.id.btnReset);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		assertEquals(0, progressLeft());
		assertEquals(View.GONE, main.findViewById(R.id.btnWon).getVisibility());

		App.click(main, R.id.btnQuit);
		assertTrue(main.isFinishing());
	}

	@Test
	public void wonOpensTheLogoMaker() {
		App.launch();
		// 160 first-try rows without clues reach the win threshold.
		App.progress(App.first(160), 1, 1, 0);
		MainActivity main = App.launch();
		App.click(main, R.id.btnWon);
		assertEquals(LogoMakerActivity.class, App.next(main).getClass());

		App.click(main, R.id.btnPlay);
		Activity stages = App.next(main);
		// Position 8 is the ninth page, the logo maker. Its button closes the stages screen and
		// starts the maker.
		StagesActivityTest.show(stages, 8);
		View last = StagesActivityTest.page(stages, stages.getString(R.string.logomaker));
		assertEquals(View.VISIBLE, last.findViewById(R.id.layButton).getVisibility());
		last.findViewById(R.id.btnWon).performClick();
		assertTrue(stages.isFinishing());
		assertEquals(LogoMakerActivity.class, App.next(stages).getClass());
	}

	@Test
	public void starsEarnedAsEachScreenCountsThem() {
		App.launch();
		// A mix of first tries, a clued third try, a seventh try, six fifth tries and one unsolved
		// row is enough for the won button. Marking row 166 unsolved afterwards leaves 799 stars,
		// one short of 800.
		App.progress(App.first(158), 1, 1, 0);
		App.progress(new long[] {159}, 3, 1, 1);
		App.progress(new long[] {160}, 7, 1, 0);
		App.progress(new long[] {161, 162, 163, 164, 165, 166}, 5, 1, 0);
		App.progress(new long[] {167}, 9, 0, 0);
		MainActivity main = App.launch();
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnWon).getVisibility());
		App.progress(new long[] {166}, 5, 0, 0);
		main = App.launch();
		assertEquals(View.GONE, main.findViewById(R.id.btnWon).getVisibility());

		App.click(main, R.id.btnPlay);
		// The stages screen pads the star total with a leading space; on the scores screen the
		// total is the eleventh line of the right total column.
		assertEquals(" 799", App.text(App.next(main).getWindow().getDecorView(), R.id.txtStars));
		App.click(main, R.id.btnScores);
		assertEquals("799", App.text(App.next(main).getWindow().getDecorView(), R.id.txtRightTotal).split("\n")[10]);
	}

	/** Stores an answer on row 14 with a score of 700, then rewrites the row's list from check to now. */
	static String regrade(MainActivity main, String answer, int tries, int correct, String check, String now) {
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		db.update(14, answer, tries, correct, 0, 700, 0, 0);
		db.close();
		// Returns the list, answer, tries, correct and score after the call, joined with bars for
		// a single compare.
		main.changeAnswers(14, "asus", "asus", "asustek", check, now);
		Cursor row = App.row(14);
		return row.getString(2) + "|" + row.getString(4) + "|" + row.getInt(5) + "|" + row.getInt(6) + "|" + row.getInt(8);
	}

	@Test
	public void changeAnswersRegradesAStoredAnswer() {
		MainActivity main = App.launch();
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		db.update(14, "asus", 3, 1, 0, 800, 0, 1);
		db.close();
		// With atari as the second argument the row is left untouched: both the list and the tries
		// stay as stored.
		main.changeAnswers(14, "atari", "asus", "asustek", "asus,asustek computer inc,asustek", "a");
		Cursor row = App.row(14);
		assertEquals("asus,asustek computer inc,asustek", row.getString(2));
		assertEquals(3, row.getInt(5));

		// With asus the list becomes b, and the stored answer regrades to one try, correct, score
		// 1000 and no clue.
		main.changeAnswers(14, "asus", "asus", "asustek", "asus,asustek computer inc,asustek", "b");
		row = App.row(14);
		assertEquals("b", row.getString(2));
		assertEquals("asus|1|1|1000|0", row.getString(4) + "|" + row.getInt(5) + "|" + row.getInt(6) + "|" + row.getInt(8) + "|" + row.getInt(12));

		// Each call passes the previous call's new list as check. The stored answer asustek marked
		// wrong becomes asus, correct, at 1000. asus computer already correct keeps its answer and
		// 700. asus computer marked wrong is cleared to empty with 0 tries.
		assertEquals("c|asus|1|1|1000", regrade(main, "asustek", 2, 0, "b", "c"));
		assertEquals("d|asus computer|2|1|700", regrade(main, "asus computer", 2, 1, "c", "d"));
		assertEquals("e||0|0|700", regrade(main, "asus computer", 2, 0, "d", "e"));
	}
}
