/*
 * Exercises the logo maker, started by its own intent action. A blank name draws nothing, while a
 * name draws an image. Each save writes a PNG to external storage until the three-save allowance
 * is spent, and then the save controls are hidden. Saved names are compared sorted and in lower
 * case.
 */
package net.lantarex.LogoQuizFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoMakerActivityTest {

	static void make(Activity maker, String name) {
		((EditText) maker.findViewById(R.id.txtName)).setText(name);
		App.click(maker, R.id.btnMake);
	}

	/** The saved files' names, in lower case: the logo's style may change the name's case. */
	static String saved() {
		// list() returns names in no set order, so they are sorted before joining.
		String[] names = Environment.getExternalStorageDirectory().list();
		Arrays.sort(names);
		return String.join(" ", names).toLowerCase();
	}

	@Test
	public void makeAndSaveLogos() {
		Activity maker = App.start(new Intent("net.lantarex.LogoQuizFull.LOGOMAKER"));
		View screen = maker.getWindow().getDecorView();
		ImageView image = maker.findViewById(R.id.imageView);
		assertEquals("You can save 3 more logos.", App.text(screen, R.id.txtSaves));
		make(maker, "  ");
		assertNull(image.getDrawable());

		make(maker, "Acme Corp");
		assertNotNull(image.getDrawable());
		App.click(maker, R.id.btnSave);
		// The space in the name is dropped from the file name; repeat saves of the same name add
		// 1, then 2.
		assertEquals("acmecorp.png", saved());
		assertEquals("Logo saved.", ShadowToast.getTextOfLatestToast());
		assertEquals("You can save 2 more logos.", App.text(screen, R.id.txtSaves));
		App.click(maker, R.id.btnSave);
		App.click(maker, R.id.btnSave);
		assertEquals("acmecorp.png acmecorp1.png acmecorp2.png", saved());
		// After the third save, both the save button and the remaining-count text are gone.
		assertEquals(View.GONE, maker.findViewById(R.id.btnSave).getVisibility());
		assertEquals(View.GONE, maker.findViewById(R.id.txtSaves).getVisibility());
		App.click(maker, R.id.btnBack);
		assertTrue(maker.isFinishing());

		// A new maker screen saves three more logos, so in this run the allowance starts over with
		// each screen.
		maker = App.start(new Intent("net.lantarex.LogoQuizFull.LOGOMAKER"));
		for (String name : new String[] {"Bolt", "Crane", "Delta"}) {
			make(maker, name);
			App.click(maker, R.id.btnSave);
			assertTrue(saved(), saved().contains(name.toLowerCase() + ".png"));
		}
	}
}
