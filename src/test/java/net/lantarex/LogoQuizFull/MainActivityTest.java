package net.lantarex.LogoQuizFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstLaunchSeedsTheLogosOnce() {
		MainActivity main = App.launch();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress != null && !progress.isShowing());
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		assertEquals(200, db.all().getCount());
		db.close();
		assertTrue(App.row(14).getString(2).endsWith("asustek"));
		assertEquals("Version: 1.0", ((TextView) main.findViewById(R.id.txtVersion)).getText().toString());

		App.launch();
		assertSame(progress, ShadowDialog.getLatestDialog());
		db.open();
		assertEquals(200, db.all().getCount());
		db.close();
	}
}
