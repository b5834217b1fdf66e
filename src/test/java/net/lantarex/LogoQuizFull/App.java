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
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app's screens the way Android does: from intents that the manifest resolves. */
final class App {
	static final String PACKAGE = "net.lantarex.LogoQuizFull";

	private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

	private App() {
	}

	static Activity start(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no activity for " + intent, info);
		try {
			Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			controllers.put(controller.get(), controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the launcher activity and waits until its first-run seeding has finished. */
	static MainActivity launch() {
		return launch(false);
	}

	/** As launch(), turning the screen to landscape right after the start, while seeding may run, if asked. */
	static MainActivity launch(boolean turn) {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
		MainActivity main = (MainActivity) start(launcher);
		if (turn) {
			RuntimeEnvironment.setQualifiers("+land");
			controllers.get(main).configurationChange();
		}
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

	/** Launches the app and opens the screen behind one of the main menu's buttons. */
	static Activity open(int button) {
		MainActivity main = launch();
		click(main, button);
		return next(main);
	}

	/** Starts the activity that the given one asked for last. */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		return start(intent);
	}

	/** Brings a screen back to the front, as when the screen above it closes. */
	static void comeBack(Activity activity) {
		controllers.get(activity).pause().stop().restart().resume();
		idle();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Stores the same progress on the given rows, as the guess screen would. */
	static void progress(long[] ids, int tries, int correct, int clues) {
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		for (long id : ids) {
			db.update(id, "", tries, correct, 0, 0, 0, clues);
		}
		db.close();
	}

	/** Row ids 1 to n. */
	static long[] first(int n) {
		long[] ids = new long[n];
		for (int i = 0; i < n; i++) ids[i] = i + 1;
		return ids;
	}

	/** Row ids in the order the stage pages show them, from position from on. */
	static long[] byStage(int from, int n) {
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		Cursor cur = db.ordered("stage, sort");
		long[] ids = new long[n];
		for (int i = 0; i < n; i++) {
			cur.moveToPosition(from + i);
			ids[i] = cur.getLong(0);
		}
		cur.close();
		db.close();
		return ids;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static Cursor row(long id) {
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		Cursor cur = db.get(id);
		db.close();
		return cur;
	}
}
