/*
 * Shows the quiz's stages as swipeable pages, with a closing page for the logo maker, using
 * per-stage totals built from the database. setupScores records where each stage's rows start in
 * one cursor ordered by stage and how many rows each stage has. getScores adds up correct answers,
 * stars, clues and perfect answers, and pops up a dialog when a threshold is newly crossed. The
 * pager shows a grid of logos for unlocked stages, a locked notice for the others, and a win page
 * last. The grid adapters and the click handler all move the shared cursor `cur` by those stage
 * offsets.
 */
package net.lantarex.LogoQuizFull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Must call setupScores before getScores, because getScores closes and requeries `cur` and relies
 * on the start and amount fields that setupScores fills in.
 */
public class StagesActivity extends Activity {
	private MyDB db;
	private Cursor cur;
	private Stage total;
	/**
	 * Sets both the number of pager pages and the size of `scores`: eight stage pages plus the
	 * final logo-maker page.
	 */
	private int numberofscreens = 9;
	/**
	 * Index 0 is the same object as `total`, and index n holds stage page n-1, so scores[position
	 * + 1] is the stage at pager position `position`.
	 */
	private Stage scores[] = new Stage[numberofscreens];
	private Button btnBack;
	private String version = "";
	private TextView txtVersion;
	private TextView txtFooter;
	private TextView txtTries;
	private TextView txtIndex;
	private Typeface typeFace;
	private ViewPager viewPager;
	private MyPagerAdapter pageradapter;
	private Dialog dialog;
	private int stagenumber;
	private String bodyText;
	final Context ctx = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stages);
		typeFace = Typeface.createFromAsset(getAssets(), "diavlo.otf");
		db = new MyDB(this);
		pageradapter = new MyPagerAdapter(this);
		pageradapter.setScrCount(numberofscreens);
		// setupScores opens the cursor and sets the offsets, and getScores then fills in the
		// counts, all before the adapter is attached and asked for pages.
		setupScores();
		getScores();
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(pageradapter);
		viewPager.setCurrentItem(0);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setTypeface(typeFace);
		txtTries = (TextView) findViewById(R.id.txtTries);
		txtTries.setTypeface(typeFace);
		// If the package lookup fails, the error is only logged and the version label shows an
		// empty value.
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.v("debug", e.getMessage());
		}
		txtVersion = (TextView) findViewById(R.id.txtVersion);
		txtVersion.setTypeface(typeFace);
		txtVersion.setText("Version: " + version);
		txtFooter = (TextView) findViewById(R.id.txtFooter);
		txtFooter.setTypeface(typeFace);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs again each time the activity becomes visible, including after returning from a
		// logo, so stars and unlocks are recomputed and notifyDataSetChanged rebuilds every page,
		// since getItemPosition returns POSITION_NONE.
		getScores();
		pageradapter.notifyDataSetChanged();
	}

	/**
	 * Builds a dot row with one bullet per screen and a white cross for the current page, e.g. pos
	 * 2 gives "• • × • • • • • •" after the leading spaces, rendered through Html.fromHtml.
	 */
	public void pagerIndex(int pos) {
		String out = "      ";
		for (int i = 0; i < numberofscreens; i++) {
			if (i == pos) out += "<font color='#FFFFFF'>×</font> ";
			else out += "• ";
		}
		txtIndex = (TextView) findViewById(R.id.txtIndex);
		txtIndex.setText(Html.fromHtml(out));
	}

	/**
	 * Builds one Stage per slot and then walks the ordered cursor once to find each stage's
	 * contiguous run of rows.
	 */
	public void setupScores() {
		db.open();
		cur = db.ordered("stage, sort");
		for (int i = 0; i <= 8; i++) {
			scores[i] = new Stage();
			// Entry 0 holds the overall totals, entries 1..8 the stages
			if (i == 0) total = scores[i];
			switch (i) {
				case 0:
					// The overall total's amount is the row count of the whole query.
					total.amount = cur.getCount();
					break;
				case 1:
					scores[i].target = Constants.stage0target;
					// Only the first stage starts unlocked; the rest are unlocked later by
					// getScores when the star total reaches their target.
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
		int oldstage = 1000;
		int start = 0;
		// Because rows are ordered by stage, each stage is one contiguous run. For stages
		// 0,0,0,1,1 this sets scores[1].start=0, amount=3 and scores[2].start=3, amount=2. Column
		// 10 must hold 0..7, or stage + 1 would index past the array.
		if (cur.moveToFirst()) {
			do {
				int stage = cur.getInt(10);
				if (stage != oldstage) {
					scores[stage + 1].start = start;
					oldstage = stage;
				}
				scores[stage + 1].amount++;
				start++;
			} while (cur.moveToNext());
		}
		db.close();
	}

	/**
	 * Recomputes all counts from the database, then compares them with the values from the
	 * previous call to decide which one-off dialogs to show.
	 */
	public void getScores() {
		// Snapshots taken before the reset; a previous total of zero suppresses every dialog
		// below, so nothing pops up when there was no earlier star count to compare against.
		int oldstars = total.stars;
		int[] oldstagestars = new int[9];
		// Index 0 is `total`, so the running totals are reset here along with each stage; amount,
		// start and target are kept.
		for (int i = 0; i <= 8; i++) {
			oldstagestars[i] = scores[i].stars;
			scores[i].correct = 0;
			scores[i].stars = 0;
			scores[i].tries = 0;
			scores[i].clues = 0;
			scores[i].perfect = 0;
		}
		db.open();
		// Replaces the cursor with a fresh query so the grids and the click handler read the
		// current tries and correct flags.
		cur.close();
		cur = db.ordered("stage, sort");
		if (cur.moveToFirst()) {
			do {
				int stage = cur.getInt(10);
				int stars = 0;
				int correct = cur.getInt(6);
				int tries = cur.getInt(5);
				int clues = cur.getInt(12);
				// A solved logo scores 6 minus its tries, never below 1: 1 try gives 5 stars, 3
				// tries give 3, 7 tries give 1. Unsolved rows add 0.
				if (correct == 1) {
					stars = 6;
					stars = stars - tries;
					if (stars < 1) stars = 1;
					scores[stage + 1].correct++;
					total.correct++;
				}
				total.stars += stars;
				scores[stage + 1].stars += stars;
				if (clues == 1) {
					scores[stage + 1].clues++;
					total.clues++;
				} else if (stars == 5 && total.stars - stars >= Constants.cluetarget) {
					scores[stage + 1].perfect++;
					total.perfect++;
				}
			} while (cur.moveToNext());
		}
		db.close();
		int unlocked = 0;
		// Stage 1 is skipped because it is always unlocked. If several stages are newly crossed at
		// once, `unlocked` ends up as the highest one.
		for (int i = 1; i <= 8; i++) {
			if (i > 1 && total.stars >= scores[i].target) {
				scores[i].unlocked = true;
				if (oldstars < scores[i].target && oldstars != 0) unlocked = i;
			}
		}
		int maximum = 0;
		for (int i = 1; i <= 8; i++) {
			// A stage's ceiling is 5 stars per logo, e.g. 20 logos give 100. `maximum` records the
			// last stage whose stars just reached its ceiling.
			int stagemaximum = scores[i].amount * 5;
			if (scores[i].stars >= stagemaximum && oldstagestars[i] < stagemaximum && oldstars != 0) maximum = i;
		}
		// A single dialog is reused, so when several conditions hold, each later setText
		// overwrites the earlier message and only the last one is seen: finished beats clues,
		// clues beats maximum, and maximum beats unlocked.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.unlocked);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		TextView txtDialog = (TextView) dialog.findViewById(R.id.txtDialog);
		txtDialog.setTypeface(typeFace);
		Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
		btnOK.setTypeface(typeFace);
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		if (unlocked != 0) {
			txtDialog.setText(Html.fromHtml(getString(R.string.unlocked) + " " + unlocked + "!"));
			btnOK.setText(getString(R.string.ok));
			dialog.show();
		}
		if (maximum != 0) {
			txtDialog.setText(getString(R.string.maximum) + " " + maximum + "!");
			btnOK.setText(getString(R.string.cont));
			dialog.show();
		}
		// Fires when the total first reaches the star count at which perfect answers start earning
		// clues.
		if (total.stars >= Constants.cluetarget && oldstars < Constants.cluetarget && oldstars != 0) {
			txtDialog.setText(getString(R.string.gainedclues));
			btnOK.setText(getString(R.string.ok));
			dialog.show();
		}
		total.target = Constants.wonamount;
		if (total.stars >= total.target && oldstars < total.target && oldstars != 0) {
			txtDialog.setText(getString(R.string.finished));
			btnOK.setText(getString(R.string.enjoy));
			dialog.show();
		}
	}

	public void showScore(int screen) {
	}

	/**
	 * Builds pages on demand, keeps each page's view in `views` by position, and uses `scrCount`
	 * as the page count.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		private int scrCount;
		private TextView txtCorrect;
		private TextView txtStars;
		private TextView txtClues;
		private TextView txtTitle;
		private TextView txtBody;
		private TextView txtBodyHeader;
		private GridView gridView;
		private MyAdapter myadapter;
		private Bundle extras;
		private Typeface typeFace;
		private Button btnWon;
		private ImageView imgLocked;
		private int imageResource;
		private RelativeLayout layButton;
		private Activity act;
		/**
		 * Lets the grid click handler work out which stage page a clicked grid belongs to.
		 */
		private HashMap<Integer, View> views = new HashMap<>();
		public int imageCount;

		public MyPagerAdapter(Activity act) {
			this.act = act;
		}

		@Override
		public int getCount() {
			return getScrCount();
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			View view;
			LayoutInflater inflater = (LayoutInflater) collection.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int resIdGrid = R.layout.grid;
			int resIdStage = R.layout.stage;
			int resIdWin = R.layout.win;
			typeFace = Typeface.createFromAsset(getAssets(), "diavlo.otf");
			// Positions 0 to 7 are stage pages; position 8 (scores.length - 1) is the win page.
			if (position < scores.length - 1) {
				if (scores[position + 1].unlocked) {
					// Added at child index 0 so that the collection.findViewById lookups below
					// find this page's widgets before those of other pages already in the pager.
					view = inflater.inflate(resIdGrid, null);
					((ViewPager) collection).addView(view, 0);
					gridView = (GridView) collection.findViewById(R.id.gridView);
					myadapter = new MyAdapter(collection.getContext(), scores[position + 1].amount, position);
					gridView.setAdapter(myadapter);
					gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
							// Find the stage page whose grid was clicked to get its cursor offset
							int offset = 0;
							// Scans pages 0..7 until the clicked grid matches; `offset` is then
							// that stage's first cursor row. If no page matches, offset is left at
							// stage 8's start.
							for (int i = 0; i < 8; i++) {
								offset = scores[i + 1].start;
								View view = views.get(i);
								if (view != null) {
									gridView = (GridView) view.findViewById(R.id.gridView);
									if (parent == gridView) break;
								}
							}
							cur.moveToPosition(offset + pos);
							boolean hasclued = false;
							if (cur.getInt(12) != 0) hasclued = true;
							// Clues available equal perfect answers earned minus clues already
							// used, e.g. 4 perfect and 1 used leave 3.
							int numClues = total.perfect - total.clues;
							int totalStars = total.stars;
							Intent i = new Intent("net.lantarex.LogoQuizFull.LOGO");
							extras = new Bundle();
							extras.putLong("id", cur.getLong(0));
							extras.putInt("numClues", numClues);
							extras.putBoolean("hasclued", hasclued);
							extras.putInt("totalStars", totalStars);
							i.putExtras(extras);
							// Request code 1 opens the logo screen. Scores are refreshed when this
							// activity starts again through onStart.
							startActivityForResult(i, 1);
						}
					});
					txtCorrect = (TextView) collection.findViewById(R.id.txtCorrect);
					txtCorrect.setTypeface(typeFace);
					String start = "";
					// Pads single-digit counts, e.g. 7 correct of 20 shows "07/20".
					if (scores[position + 1].correct < 10) start = "0";
					txtCorrect.setText(start + scores[position + 1].correct + "/" + scores[position + 1].amount);
					txtStars = (TextView) collection.findViewById(R.id.txtStars);
					txtStars.setTypeface(typeFace);
					txtStars.setText(" " + total.stars);
					int numClues = total.perfect - total.clues;
					txtClues = (TextView) collection.findViewById(R.id.txtClues);
					txtClues.setTypeface(typeFace);
					txtClues.setText(numClues + "      ");
				} else {
					view = inflater.inflate(resIdStage, null);
					((ViewPager) collection).addView(view, 0);
					// Remaining stars needed, e.g. target 150 with 130 stars gives 20, which is
					// under 30 and adds the "almost" line.
					int difference = scores[position + 1].target - total.stars;
					bodyText = getBaseContext().getString(R.string.need) + " " + scores[position + 1].target + " " + getBaseContext().getString(R.string.need2) + "\n";
					bodyText += getBaseContext().getString(R.string.need5) + " " + difference + " " + getBaseContext().getString(R.string.need6) + "\n";
					if (difference < 30) bodyText += getBaseContext().getString(R.string.almost);
					// Only the page at position 1, stage 2, also explains how clues are gained.
					if (position == 1) bodyText += "\n" + getBaseContext().getString(R.string.gainclues);
					txtBodyHeader = (TextView) collection.findViewById(R.id.txtBodyHeader);
					txtBodyHeader.setTypeface(typeFace);
					txtBodyHeader.setText(getBaseContext().getString(R.string.locked));
					txtBody = (TextView) collection.findViewById(R.id.txtBody);
					txtBody.setTypeface(typeFace);
					txtBody.setText(bodyText);
				}
				txtTitle = (TextView) collection.findViewById(R.id.txtTitle);
				txtTitle.setTypeface(typeFace);
				txtTitle.setText(getBaseContext().getString(R.string.stage) + " " + (position + 1));
			} else {
				view = inflater.inflate(resIdWin, null);
				((ViewPager) collection).addView(view, 0);
				// wonamount is also total.target, the star count that finishes the game.
				int difference = Constants.wonamount - total.stars;
				bodyText = getBaseContext().getString(R.string.need) + " " + Constants.wonamount + " " + getBaseContext().getString(R.string.need2) + "\n";
				bodyText += getBaseContext().getString(R.string.need5) + " " + difference + " " + getBaseContext().getString(R.string.need6) + "\n";
				if (difference < 30) bodyText += getBaseContext().getString(R.string.almost);
				if (position == 1) bodyText += "\n" + getBaseContext().getString(R.string.gainclues);
				txtBodyHeader = (TextView) collection.findViewById(R.id.txtBodyHeader);
				txtBodyHeader.setTypeface(typeFace);
				// The locked image is the default; it is replaced by the logos image once the
				// total reaches wonamount.
				imageResource = getResources().getIdentifier("drawable/locked", null, getPackageName());
				imgLocked = (ImageView) collection.findViewById(R.id.imgLocked);
				txtBody = (TextView) collection.findViewById(R.id.txtBody);
				txtBody.setTypeface(typeFace);
				txtBody.setText(bodyText);
				layButton = (RelativeLayout) collection.findViewById(R.id.layButton);
				btnWon = (Button) collection.findViewById(R.id.btnWon);
				btnWon.setTypeface(typeFace);
				// Reaching wonamount hides the locked text and shows the button that leads to the
				// logo maker.
				if (total.stars >= Constants.wonamount) {
					txtBodyHeader.setVisibility(View.GONE);
					txtBody.setVisibility(View.GONE);
					imageResource = getResources().getIdentifier("drawable/logos", null, getPackageName());
					imgLocked.setImageResource(imageResource);
					layButton.setVisibility(View.VISIBLE);
				} else {
					txtBodyHeader.setText(getBaseContext().getString(R.string.lmlocked));
					txtBody.setVisibility(View.VISIBLE);
					layButton.setVisibility(View.GONE);
					imgLocked.setImageResource(imageResource);
				}
				btnWon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Finishes this activity before starting the logo maker, so going back
						// from there does not return to the stages screen.
						finish();
						startActivity(new Intent("net.lantarex.LogoQuizFull.LOGOMAKER"));
					}
				});
				txtTitle = (TextView) collection.findViewById(R.id.txtTitle);
				txtTitle.setTypeface(typeFace);
				txtTitle.setText(getBaseContext().getString(R.string.logomaker));
			}
			views.put(position, view);
			return view;
		}

		public void doWon(View v) {
			finish();
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public void finishUpdate(View collection) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View collection) {
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its root view itself, as returned by instantiateItem.
			return view.equals(object);
		}

		public void setPrimaryItem(View collection, int position, Object object) {
			// Called for the page currently shown, keeping the dot indicator in step with swipes.
			pagerIndex(position);
		}

		public int getScrCount() {
			return scrCount;
		}

		public void setScrCount(int scrCount) {
			this.scrCount = scrCount;
		}

		@Override
		public int getItemPosition(Object object) {
			// Forces every page to be recreated on notifyDataSetChanged, so unlock state and
			// counts are always redrawn.
			return POSITION_NONE;
		}

		/**
		 * Serves one stage's logos as thumbnails: grid cell `position` maps to cursor row
		 * scores[stage + 1].start + position.
		 */
		public class MyAdapter extends BaseAdapter {
			private int stage;
			private int count;
			private String resource;
			private int tries;
			private int correct;
			private Context context;
			private View grid;
			private LayoutInflater layoutInflater;
			private ImageView imageView;
			private int imageResource;
			private TextView textView;

			public MyAdapter(Context ctx, int count, int stage) {
				// `count` is the stage's row count, and `stage` is the pager position, not the
				// Stage index.
				this.count = count;
				this.stage = stage;
				context = ctx;
				layoutInflater = LayoutInflater.from(context);
			}

			public int getCount() {
				return count;
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					grid = layoutInflater.inflate(R.layout.item, null);
				} else {
					grid = convertView;
				}
				// Moves the shared activity cursor, so the row values must be read right after the
				// move, before anything else repositions it.
				cur.moveToPosition(scores[stage + 1].start + position);
				resource = cur.getString(1);
				tries = cur.getInt(5);
				correct = cur.getInt(6);
				imageView = (ImageView) grid.findViewById(R.id.image);
				// The thumbnail drawable is looked up by name, taking the row's resource name from
				// column 1 and adding "_t".
				imageResource = getResources().getIdentifier("drawable/" + resource + "_t", null, getPackageName());
				imageView.setImageResource(imageResource);
				textView = (TextView) grid.findViewById(R.id.text);
				// Logos never tried get a transparent label. Tried ones are green when solved and
				// red when not.
				if (tries != 0) {
					if (correct == 0) {
						textView.setBackgroundColor(0xFFB60000); // Red
					} else {
						textView.setBackgroundColor(0xFF386C01); // Green
					}
				} else {
					textView.setBackgroundColor(0x00FFFFFF); // Transparent
				}
				return grid;
			}
		}

	}

	/**
	 * Closes this screen and returns to the previous activity in the back stack.
	 */
	public void doBack(View v) {
		finish();
	}
}
