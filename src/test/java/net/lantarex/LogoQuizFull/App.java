package net.lantarex.LogoQuizFull;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app's screens the way Android does: from intents that the manifest resolves. */
final class App {
	static final String PACKAGE = "net.lantarex.LogoQuizFull";

	private App() {
	}

	static Activity start(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no activity for " + intent, info);
		try {
			Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the launcher activity and waits until its first-run seeding has finished. */
	static MainActivity launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
		MainActivity main = (MainActivity) start(launcher);
		Dialog progress = ShadowDialog.getLatestDialog();
		long end = System.currentTimeMillis() + 60000;
		while (progress != null && progress.isShowing()) {
			assertTrue("seeding did not finish", System.currentTimeMillis() < end);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
		return main;
	}

	/** Starts the activity that the given one asked for last. */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		return start(intent);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Gives the first rows correct first-try answers, 5 stars each. */
	static void solve(int rows) {
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		for (int id = 1; id <= rows; id++) {
			db.update(id, "", 1, 1, 0, 1000, 0, 0);
		}
		db.close();
	}

	static Cursor row(long id) {
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		Cursor cur = db.get(id);
		db.close();
		return cur;
	}
}
