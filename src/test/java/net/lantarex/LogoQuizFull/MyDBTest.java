/*
 * Runs each MyDB call on an empty table. add returns ascending ids and stores the stage and a sort
 * value. update and change write the progress columns, and resetRow and reset clear them.
 * randomize draws sort again, and del and remove report whether anything went. The progress helper
 * joins the answer and columns 5 to 12 with bars.
 */
package net.lantarex.LogoQuizFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDBTest {

	static String progress(Cursor row) {
		StringBuilder out = new StringBuilder(row.getString(4));
		for (int column = 5; column <= 12; column++) out.append('|').append(row.getInt(column));
		return out.toString();
	}

	@Test
	public void logoTableCalls() {
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		assertEquals(1, db.add(3, "zippo", "zippo,zippo lighter", "A lighter."));
		assertEquals(2, db.add(1, "apple", "apple", "A fruit."));
		Cursor row = db.get(1);
		assertEquals("zippo|zippo,zippo lighter|A lighter.", row.getString(1) + "|" + row.getString(2) + "|" + row.getString(3));
		// Column 9 is drawn on add; later asserts reuse the drawn value, so they need not know it.
		int sort = row.getInt(9);
		assertTrue(sort >= 0 && sort <= 500);
		assertEquals("|0|0|0|0|" + sort + "|3|0|0", progress(row));
		assertEquals(2, db.all().getCount());
		Cursor ordered = db.ordered("stage");
		ordered.moveToFirst();
		assertEquals("apple", ordered.getString(1));

		assertTrue(db.update(1, "zippo", 2, 1, 7, 900, 4, 1));
		assertEquals("zippo|2|1|7|900|" + sort + "|3|4|1", progress(db.get(1)));
		// Calls on id 9, which does not exist, return false.
		assertFalse(db.update(9, "x", 1, 1, 1, 1, 1, 1));
		assertTrue(db.change(2, "pear", "pear", "Another fruit.", "p", 1, 1, 2, 3, 0, 5, 6, 1));
		row = db.get(2);
		assertEquals("pear|p|1|1|2|3|0|5|6|1", row.getString(1) + "|" + progress(row));

		assertTrue(db.resetRow(1));
		assertEquals("|0|0|0|0|" + sort + "|3|0|0", progress(db.get(1)));
		assertFalse(db.resetRow(9));
		db.reset().moveToFirst();
		// After reset, row 2 keeps only its stage, 5, in column 10.
		assertEquals("|0|0|0|0|0|5|0|0", progress(db.get(2)));
		db.randomize().moveToFirst();
		sort = db.get(2).getInt(9);
		// randomize gives row 2 a sort value from 1 to 500.
		assertTrue(sort >= 1 && sort <= 500);

		assertTrue(db.del(1));
		assertFalse(db.del(1));
		assertEquals(0, db.get(1).getCount());
		// remove returns true while rows are left and false once the table is empty.
		assertTrue(db.remove());
		assertFalse(db.remove());
		db.close();
	}
}
