/*
 * Builds a statistics screen that sums quiz progress per stage and in total. onCreate must run
 * setupScores, getScores and showScores in that order. The first builds the Stage objects with
 * targets, per-stage logo counts and row offsets from the stage-ordered table. The second adds
 * correct answers, tries, stars, clues and unlock flags from the same rows, and the third renders
 * everything as HTML into three stage columns plus a totals block.
 */
package net.lantarex.LogoQuizFull;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ScoresActivity extends Activity {
	private Typeface typeFace;
	private TextView txtTitle, txtLeft, txtMid, txtRight, txtTotal, txtLeftTotal, txtRightTotal, txtVersion, txtFooter;
	private Button btnBack;
	private MyDB db;
	private Cursor cur;

	/**
	 * Slot 0 is the overall total, also reachable as total, and slots 1 to 8 hold one stage each;
	 * a stage value read from the database lands at that value plus one.
	 */
	private Stage[] scores = new Stage[9];
	private Stage total;

	private String version = "";
    final Context ctx = this;


	private String bodyText;
	private int stagenumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scores);

		// Font
		typeFace = Typeface.createFromAsset(getAssets(), "diavlo.otf");
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFace);
		txtLeft = (TextView) findViewById(R.id.txtLeft);
		txtLeft.setTypeface(typeFace);
		txtMid = (TextView) findViewById(R.id.txtMid);
		txtMid.setTypeface(typeFace);
		txtRight = (TextView) findViewById(R.id.txtRight);
		txtRight.setTypeface(typeFace);
		txtTotal = (TextView) findViewById(R.id.txtTotal);
		txtTotal.setTypeface(typeFace);
		txtLeftTotal = (TextView) findViewById(R.id.txtLeftTotal);
		txtLeftTotal.setTypeface(typeFace);
		txtRightTotal = (TextView) findViewById(R.id.txtRightTotal);
		txtRightTotal.setTypeface(typeFace);

		// The database is opened and closed inside each score method rather than kept open.
		db = new MyDB(this);

		// These three calls need this order, and the text views above must already be found, since
		// showScores writes into them.
		setupScores();
		getScores();
		showScores();

		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setTypeface(typeFace);

		// If the package lookup fails, the message is logged and the version label shows the empty
		// default.
		try {
	        version = getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName;
	    } catch (PackageManager.NameNotFoundException e) {
	        Log.v("debug", e.getMessage());
	    }        
		
		txtVersion = (TextView) findViewById(R.id.txtVersion);
		txtVersion.setTypeface(typeFace);
		txtVersion.setText("Version: " + version);
		
		txtFooter = (TextView) findViewById(R.id.txtFooter);
		txtFooter.setTypeface(typeFace);
	}

	// Get the scores from the database and initialize
	public void setupScores() {
		db.open();

		cur = db.ordered("stage");

		// Fresh Stage objects are built on each call, so unlock flags start false except for the
		// first stage.
		for (int i = 0; i <= 8; i++) {
			scores[i] = new Stage();

			if (i == 0)
				total = scores[i];

			switch (i) {
			case 0:
				// The total's logo count is the number of rows in the table.
				total.amount = cur.getCount();
				break;
			case 1:
				scores[i].target = Constants.stage0target;
				scores[i].unlocked = true;
				break;
			case 2:
				scores[i].target = Constants.stage1target;
				break;
			case 3:
				scores[i].target = Constants.stage2target;
				break;
			case 4:
				scores[i].target = Constants.stage3target;
				break;
			case 5:
				scores[i].target = Constants.stage4target;
				break;
			case 6:
				scores[i].target = Constants.stage5target;
				break;
			case 7:
				scores[i].target = Constants.stage6target;
				break;
			case 8:
				scores[i].target = Constants.stage7target;
				break;
			case 9:
				scores[i].target = Constants.stage8target;
				break;
			case 10:
				scores[i].target = Constants.stage9target;
				break;
			}
		}

		// oldstage starts at 1000 so the first row always opens a new group, and start counts the
		// rows read so far.
		int oldstage = 1000, start = 0, stage = 0;

		if (cur.moveToFirst()) {
			do {
				stage = cur.getInt(10);

				// Rows arrive ordered by stage, so each stage's rows are contiguous and start
				// marks the cursor position of its first row. Example: stages 0, 0, 1 give slot 1
				// start 0 and amount 2, and slot 2 start 2 and amount 1.
				if (stage != oldstage) {
					scores[stage + 1].start = start;
					oldstage = stage;
				}

				scores[stage + 1].amount++;

				start++;
			} while (cur.moveToNext());
		}
		cur.close();

		db.close();
	}

	public void getScores() {
		// oldstars keeps the total from before the reset below, to compare against stage targets.
		int oldstars = total.stars, stage, stars, wasCorrect, clues, tries;

		// Counters are zeroed so repeated calls don't add onto earlier results; amount, target and
		// start from setupScores stay as they are.
		for (int i = 0; i <= 8; i++) {
			scores[i].correct = 0;
			scores[i].stars = 0;
			scores[i].tries = 0;
			scores[i].clues = 0;
			scores[i].perfect = 0;
		}

		db.open();

		cur = db.ordered("stage");

		if (cur.moveToFirst()) {
			do {
				stage = cur.getInt(10);
				stars = 0;
				wasCorrect = cur.getInt(6);
				tries = cur.getInt(5);
				clues = cur.getInt(12);

				scores[stage + 1].tries += tries;
				total.tries += tries;

				if (wasCorrect == 1) {
					// A correct answer earns six stars minus the tries, with a floor of one: 1 try
					// gives 5, 3 tries give 3, and 7 tries give 1. A wrong row adds no stars, but
					// its tries still count.
					stars = 6;
					stars -= tries;
					if (stars < 1)
						stars = 1;

					scores[stage + 1].correct++;
					total.correct++;
				}

				scores[stage + 1].stars += stars;
				total.stars += stars;

				if (clues == 1) {
					scores[stage + 1].clues++;
					total.clues++;
				} else {
					// A logo counts as perfect when it was answered on the first try without a
					// clue, and only once the star total before this row has reached cluetarget.
					// Because of that, the row order of the cursor decides which logos qualify.
					if (stars == 5 && total.stars - stars >= Constants.cluetarget) {
						scores[stage + 1].perfect++;
						total.perfect++;
					}
				}
			} while (cur.moveToNext());
		}
		cur.close();

		db.close();

		// Stages 2 to 8 open once the overall star total reaches their target; this loop only sets
		// flags and never clears them.
		for (int i = 1; i <= 8; i++) {
			if (i > 1) {
				if (total.stars >= scores[i].target) {
					scores[i].unlocked = true;

					if (oldstars < scores[i].target) {
						if (oldstars != 0)
							;
						// Unlocked stage
					}
				}
			}
		}

		// Finish the quiz
		total.target = Constants.wonamount;

		// The quiz counts as won once the total stars reach wonamount.
		if (total.stars >= total.target) {
			total.unlocked = true;
		}
	}

	public void showScores() {
		String lefttext = "", righttext = "", midtext = "", totaltext = "TOTAL", lefttotaltext = "" , righttotaltext = "";
		// column flips on every pass. Slot 0 fills the totals block, odd slots go to the left
		// column together with a matching label block in the middle, and even slots go to the
		// right column.
		boolean column = true;

		for (int i = 0; i <= 8; i++) {
			if (column) {
				column = false;

				if (i == 0) {
					// Each label line on the left pairs with one value line on the right, and
					// empty lines on the right sit beside the section headings.
					lefttotaltext = lefttotaltext + getString(R.string.wonlogos) + ":<br />";								righttotaltext = righttotaltext + total.amount + "<br />";
					lefttotaltext = lefttotaltext + getString(R.string.woncorrect) + ":<br />";								righttotaltext = righttotaltext + total.correct + "<br />";
					lefttotaltext = lefttotaltext + getString(R.string.wontries) + ":<br />";								righttotaltext = righttotaltext + total.tries + "<br />";
					lefttotaltext = lefttotaltext + "<br />";																righttotaltext = righttotaltext + "<br />";
					lefttotaltext = lefttotaltext + getString(R.string.wonclues) + ":<br />";								righttotaltext = righttotaltext + "<br />";
					lefttotaltext = lefttotaltext + getString(R.string.wonearned) + ":<br />";								righttotaltext = righttotaltext + total.perfect + "<br />";
					lefttotaltext = lefttotaltext + getString(R.string.wonused) + ":<br />";								righttotaltext = righttotaltext + total.clues + "<br />";
					lefttotaltext = lefttotaltext + "<br />";																righttotaltext = righttotaltext + "<br />";
					lefttotaltext = lefttotaltext + getString(R.string.wonstars) + "<br />";								righttotaltext = righttotaltext + "<br />";
					lefttotaltext = lefttotaltext + getString(R.string.wontarget) + ":<br />";								righttotaltext = righttotaltext + total.target + "<br />";
					lefttotaltext = lefttotaltext + getString(R.string.wonearned) + ":<br />";								righttotaltext = righttotaltext + total.stars + "<br />";
					lefttotaltext = lefttotaltext + "<br />";																righttotaltext = righttotaltext + "<br />";
					lefttotaltext = lefttotaltext + getString(R.string.wonwon) + ":<br />";
					if (total.unlocked)
						righttotaltext = righttotaltext + "<font color='#9cff00'>" + getString(R.string.wonyes) + "</font><br />";
					else
						righttotaltext = righttotaltext + "<font color='#343434'>" + getString(R.string.wonno) + "</font><br />";
				} else {
					// Each stage block has the same seventeen lines as the middle label block, so
					// values line up with their labels. The blank after tries sits beside the
					// clues heading, perfect sits beside earned, and clues sits beside used.
					righttext = righttext + "<font color='#450676'>" + i + "</font><br />";	
					righttext = righttext + "<br />";
					righttext = righttext + scores[i].amount + "<br />";
					righttext = righttext + scores[i].correct + "<br />";
					righttext = righttext + scores[i].tries + "<br />";
					righttext = righttext + "<br />";
					righttext = righttext + "<br />";
					righttext = righttext + scores[i].perfect + "<br />";
					righttext = righttext + scores[i].clues + "<br />";
					righttext = righttext + "<br />";
					righttext = righttext + "<br />";
					righttext = righttext + scores[i].target + "<br />";
					righttext = righttext + scores[i].stars + "<br />";
					righttext = righttext + "<br />";
	
					if (scores[i].unlocked) {
						righttext = righttext + "<font color='#9cff00'>" + getString(R.string.wonyes) + "</font><br />";
					} else {
						righttext = righttext + getString(R.string.wonno) + "<br />";
					}

					righttext = righttext + "<br />";
					righttext = righttext + "<br />";
	
					// A spacer line separates stage blocks except after the last pair: slots 2, 4
					// and 6 get one here.
					if (i < 7)
						righttext = righttext + "<br />";
				}
			} else {
				column = true;

				lefttext = lefttext + "<font color='#450676'>" + i + "</font><br />";	
				lefttext = lefttext + "<br />";
				lefttext = lefttext + scores[i].amount + "<br />";
				lefttext = lefttext + scores[i].correct + "<br />";
				lefttext = lefttext + scores[i].tries + "<br />";
				lefttext = lefttext + "<br />";
				lefttext = lefttext + "<br />";
				lefttext = lefttext + scores[i].perfect + "<br />";
				lefttext = lefttext + scores[i].clues + "<br />";
				lefttext = lefttext + "<br />";
				lefttext = lefttext + "<br />";
				lefttext = lefttext + scores[i].target + "<br />";
				lefttext = lefttext + scores[i].stars + "<br />";
				lefttext = lefttext + "<br />";

				if (scores[i].unlocked) {
					lefttext = lefttext + "<font color='#9cff00'>" + getString(R.string.wonyes)	+ "</font><br />";
				} else {
					lefttext = lefttext + getString(R.string.wonno) + "<br />";
				}

				lefttext = lefttext + "<br />";
				lefttext = lefttext + "<br />";
				
				midtext = midtext + "<font color='#450676'>" + getString(R.string.wonstage) + "</font><br />";	
				midtext = midtext + "<br />";
				midtext = midtext + getString(R.string.wonlogos) + "<br />";
				midtext = midtext + getString(R.string.woncorrect) + "<br />";
				midtext = midtext + getString(R.string.wontries) + "<br />";
				midtext = midtext + "<br />";
				midtext = midtext + getString(R.string.wonclues) + "<br />";
				midtext = midtext + getString(R.string.wonearned) + "<br />";
				midtext = midtext + getString(R.string.wonused) + "<br />";
				midtext = midtext + "<br />";
				midtext = midtext + getString(R.string.wonstars) + "<br />";
				midtext = midtext + getString(R.string.wontarget) + "<br />";
				midtext = midtext + getString(R.string.wonearned) + "<br />";
				midtext = midtext + "<br />";
				midtext = midtext + "<font color='#777777'>" + getString(R.string.wonunlocked)	+ "</font><br />";	
				midtext = midtext + "<br />";
				midtext = midtext + "-<br />";

				// This matches the right column's spacer for slots 1, 3 and 5, so both columns and
				// the labels stay the same height.
				if (i < 6) {
					lefttext = lefttext + "<br />";
					midtext = midtext + "<br />";
				}
			}
			
		}

		// Html.fromHtml turns the br and font tags into line breaks and colored spans.
		txtLeft.setText(Html.fromHtml(lefttext));
		txtMid.setText(Html.fromHtml(midtext));
		txtRight.setText(Html.fromHtml(righttext));
		
		txtTotal.setText(Html.fromHtml(totaltext));
		txtLeftTotal.setText(Html.fromHtml(lefttotaltext));
		txtRightTotal.setText(Html.fromHtml(righttotaltext));
	}

	/**
	 * Ends the activity.
	 */
	public void doBack(View v) {
		finish();
	}
}
