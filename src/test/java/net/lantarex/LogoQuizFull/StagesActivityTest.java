/*
 * Tests the stages pager. Each stage page shows a 25-logo grid once unlocked, or else a body text
 * naming the stars still needed, and the last page is the logo maker. Helpers find a built page by
 * its title and move the pager. The last test solves logos in steps and returns to the stages
 * screen after each step, reading the message dialog that then shows.
 */
package net.lantarex.LogoQuizFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StagesActivityTest {

	/** The page of the stages screen whose title is the given text, or null if it is not built. */
	static View page(Activity stages, String title) {
		// A ViewPager keeps only the pages near the current one as children, so page returns null
		// for a page not built; show moves the pager there first.
		ViewGroup pager = stages.findViewById(R.id.viewPager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (App.text(page, R.id.txtTitle).equals(title)) return page;
		}
		return null;
	}

	static void show(Activity stages, int position) {
		((ViewPager) stages.findViewById(R.id.viewPager)).setCurrentItem(position);
		App.idle();
	}

	@Test
	public void playShowsTheStagePages() {
		App.launch();
		long[] ids = App.byStage(0, 2);
		// The first row has two tries and is unsolved; the second is solved on the first try.
		App.progress(new long[] {ids[0]}, 2, 0, 0);
		App.progress(new long[] {ids[1]}, 1, 1, 0);
		Activity stages = App.open(R.id.btnPlay);

		View first = page(stages, "Stage 1");
		GridView grid = first.findViewById(R.id.gridView);
		assertEquals(25, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		String thumbnail = App.row(ids[0]).getString(1) + "_t";
		int drawable = shadowOf(((ImageView) cell.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
		assertEquals(stages.getResources().getIdentifier(thumbnail, "drawable", App.PACKAGE), drawable);
		// Cell backgrounds differ for a wrong try, a solved logo and an untouched one.
		assertEquals(0xFFB60000, ((ColorDrawable) cell.findViewById(R.id.text).getBackground()).getColor());
		cell = grid.getAdapter().getView(1, null, grid);
		assertEquals(0xFF386C01, ((ColorDrawable) cell.findViewById(R.id.text).getBackground()).getColor());
		cell = grid.getAdapter().getView(2, null, grid);
		assertEquals(0x00FFFFFF, ((ColorDrawable) cell.findViewById(R.id.text).getBackground()).getColor());
		assertEquals("01/25", App.text(first, R.id.txtCorrect));
		// One first-try solve gives five stars, padded with a space.
		assertEquals(" 5", App.text(first, R.id.txtStars));
		assertEquals("0", App.text(first, R.id.txtClues).trim());

		String body = App.text(page(stages, "Stage 2"), R.id.txtBody);
		// Stage 2 needs 90 stars; with 5 held, 85 are missing.
		assertTrue(body, body.contains("You need 90 stars") && body.contains("still need 85 more"));
		// × marks the current page among the nine.
		assertEquals("× • • • • • • • •", App.text(stages.getWindow().getDecorView(), R.id.txtIndex).trim());

		show(stages, 8);
		View last = page(stages, stages.getString(R.string.logomaker));
		assertEquals(View.GONE, last.findViewById(R.id.layButton).getVisibility());
		assertEquals(stages.getString(R.string.lmlocked), App.text(last, R.id.txtBodyHeader));
		assertEquals("• • • • • • • • ×", App.text(stages.getWindow().getDecorView(), R.id.txtIndex).trim());

		App.click(stages, R.id.btnBack);
		assertTrue(stages.isFinishing());
	}

	@Test
	public void stagesUnlockAtTheirTargets() {
		App.launch();
		// Seventeen first tries give 85 stars and a second-try solve adds four, making 89, one
		// short of 90.
		App.progress(App.first(17), 1, 1, 0);
		App.progress(new long[] {18}, 2, 1, 0);
		Activity stages = App.open(R.id.btnPlay);
		assertTrue(App.text(page(stages, "Stage 2"), R.id.txtBody).contains("still need 1 more"));

		// Making row 18 a first try adds the missing star, so stage 2 shows its grid, and stage 3
		// is 110 above the 90 held.
		App.progress(new long[] {18}, 1, 1, 0);
		stages = App.open(R.id.btnPlay);
		assertNotNull(page(stages, "Stage 2").findViewById(R.id.gridView));
		show(stages, 2);
		assertTrue(App.text(page(stages, "Stage 3"), R.id.txtBody).contains("still need 110 more"));
	}

	static String message(Activity stages) {
		// Reads the latest dialog's text and its button's label, then closes the dialog so the
		// next message is read fresh.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String text = App.text(dialog.getWindow().getDecorView(), R.id.txtDialog) + " / "
				+ App.text(dialog.getWindow().getDecorView(), R.id.btnOK);
		dialog.findViewById(R.id.btnOK).performClick();
		assertFalse(dialog.isShowing());
		return text;
	}

	@Test
	public void comingBackAfterATargetShowsItsMessage() {
		App.launch();
		App.progress(App.byStage(0, 9), 1, 1, 0);
		Activity stages = App.open(R.id.btnPlay);

		GridView grid = page(stages, "Stage 1").findViewById(R.id.gridView);
		// Solving the tenth logo after nine first tries makes 50 stars, the clue threshold.
		grid.performItemClick(grid.getAdapter().getView(9, null, grid), 9, 9);
		Activity logo = App.next(stages);
		String brand = App.row(logo.getIntent().getLongExtra("id", 0)).getString(2).split(",")[0];
		((EditText) logo.findViewById(R.id.txtAnswer)).setText(brand);
		App.click(logo, R.id.btnCheck);
		shadowOf(logo.getMainLooper()).idleFor(java.time.Duration.ofMillis(2200));
		assertTrue(logo.isFinishing());
		// comeBack runs pause through resume, so the screen reads the table again, as it does when
		// the logo screen closes.
		App.comeBack(stages);
		assertEquals(stages.getString(R.string.gainedclues) + " / OK", message(stages));

		// Eight more reach 18 solved and 90 stars, unlocking stage 2.
		App.progress(App.byStage(10, 8), 1, 1, 0);
		App.comeBack(stages);
		assertEquals("You have unlocked stage 2! / OK", message(stages));

		// Seven more complete stage 1's 25 logos at five stars each.
		App.progress(App.byStage(18, 7), 1, 1, 0);
		App.comeBack(stages);
		assertEquals("You have every star of stage 1! / Continue", message(stages));

		App.progress(App.byStage(25, 25), 1, 1, 0);
		App.comeBack(stages);
		assertEquals("You have every star of stage 2! / Continue", message(stages));

		// Positions 50 to 159 bring the count to 160 solved and 160 × 5 = 800 stars.
		App.progress(App.byStage(50, 110), 1, 1, 0);
		App.comeBack(stages);
		assertEquals(stages.getString(R.string.finished) + " / Enjoy", message(stages));
	}
}
