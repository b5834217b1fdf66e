/*
 * Wraps the SQLite table logos through a MyDBhelper built from Constants.DB_NAME and DB_VERSION.
 * open must be called before any other method, because db is set only there; close releases it.
 * The methods insert rows with fresh progress fields, delete one row or all rows, read all rows or
 * one, reset or update progress columns, and reshuffle the sort column.
 */
package net.lantarex.LogoQuizFull;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

public class MyDB {
	private final Context context;
	private final MyDBhelper dbhelper;
	private SQLiteDatabase db;
	public MyDB(Context c) {
		context=c;
		//helper
		dbhelper = new MyDBhelper(context, Constants.DB_NAME, null, Constants.DB_VERSION);
	}
	public void close() {
		db.close();
	}
	/**
	 * When no writable handle can be obtained, a read-only one is used, so reads still work but
	 * writes may fail.
	 */
	public void open() throws SQLiteException {
	try {
		db=dbhelper.getWritableDatabase();
		} catch (SQLiteException ex){
			Log.v("Open database exception caught", ex.getMessage());
			db=dbhelper.getReadableDatabase();
		}
	}//open

	public long add(int _stage, String _resource, String _brand, String _clue) {
		// The sort key is ceil(random*500), at most 500; new rows start with an empty answer and
		// every counter at zero.
		int _sort=(int)Math.ceil(Math.random()*500);
		//assumes db is already opened
		ContentValues dbval=new ContentValues();
		dbval.put("resource", _resource);
		dbval.put("brand", _brand);
		dbval.put("clue", _clue);
		dbval.put("answer", "");
		dbval.put("tries", 0);
		dbval.put("correct", 0);
		dbval.put("time", 0);
		dbval.put("score", 0);
		dbval.put("sort", _sort);
		dbval.put("stage", _stage);
		dbval.put("stars", 0);
		dbval.put("clues", 0);
		return db.insert("logos", null, dbval);
	}//add

	/**
	 * The row id goes straight into the where clause; true means at least one row was deleted.
	 */
	public boolean del(long _rowIndex) {
		//assumes db is already opened
		return db.delete("logos", "_id=" + _rowIndex, null) > 0;
	}//del
	/**
	 * Deletes every row and returns true if any existed.
	 */
	public boolean remove() {
		//assumes db is already opened
		return db.delete("logos", null, null) > 0;
	}//remove

	public Cursor all() {
		//assumes db is already opened
		return db.query("logos", new String[] {
				"_id", "resource", "brand", "clue", "answer",
				"tries", "correct", "time", "score", "sort", "stage", "stars", "clues"}, null, null,
				null, null, null);
	}//all
	public Cursor ordered(String orderBy) {
		//assumes db is already opened
		return db.rawQuery("SELECT * FROM logos ORDER BY "+orderBy, null);
	}//ordered
	/**
	 * Clears the answer and zeroes the progress columns on every row, keeping resource, brand,
	 * clue, sort and stage; resetRow does the same for one row.
	 */
	public Cursor reset() {
		//assumes db is already opened
		return db.rawQuery("UPDATE logos SET answer='',tries=0,correct=0,score=0,time=0,stars=0,clues=0", null);
	}//reset
	public boolean resetRow(long _rowIndex) {
		//assumes db is already opened
		ContentValues args = new ContentValues();
		args.put("answer", "");
		args.put("tries", 0);
		args.put("correct", 0);
		args.put("time", 0);
		args.put("score", 0);
		args.put("stars", 0);
		args.put("clues", 0);
		return db.update("logos", args, "_id=" + _rowIndex, null) > 0;
	}//resetRow
	/**
	 * Gives every row a new sort value from 1 to 500: ABS(RANDOM() % 500) is 0 to 499, plus 1.
	 */
	public Cursor randomize() {
		//assumes db is already opened
		return db.rawQuery("UPDATE logos SET sort = ABS(RANDOM() % 500) + 1", null);
	}//randomize

	public Cursor get(long _rowIndex) throws SQLException {
		//assumes db is already opened
		Cursor mCursor = db.query(true, "logos", new String[] {
				"_id", "resource", "brand", "clue", "answer",
				"tries", "correct", "time", "score", "sort", "stage", "stars", "clues"}, "_id=" + _rowIndex, null,
				null, null, null, null);
		// The cursor is moved to its first row; if no row has that id, there is no row to read,
		// and the caller must check before reading.
		if (mCursor != null) {mCursor.moveToFirst();}
		return mCursor;
	}//get

	/**
	 * Writes only the progress columns; change also rewrites resource, brand, clue, sort and
	 * stage.
	 */
	public boolean update(long _rowIndex, String _answer, int _tries, int _correct, int _time, int _score, int _stars, int _clues) {
		//assumes db is already opened
		ContentValues args = new ContentValues();
		args.put("answer", _answer);
		args.put("tries", _tries);
		args.put("correct", _correct);
		args.put("time", _time);
		args.put("score", _score);
		args.put("stars", _stars);
		args.put("clues", _clues);
		return db.update("logos", args, "_id=" + _rowIndex, null) > 0;
	}//update
	public boolean change(long _rowIndex, String _resource, String _brand, String _clue, String _answer, int _tries, int _correct, int _time, int _score, int _sort, int _stage, int _stars, int _clues) {
		//assumes db is already opened
		ContentValues args = new ContentValues();
		args.put("resource", _resource);
		args.put("brand", _brand);
		args.put("clue", _clue);
		args.put("answer", _answer);
		args.put("tries", _tries);
		args.put("correct", _correct);
		args.put("time", _time);
		args.put("score", _score);
		args.put("sort", _sort);
		args.put("stage", _stage);
		args.put("stars", _stars);
		args.put("clues", _clues);
		return db.update("logos", args, "_id=" + _rowIndex, null) > 0;
	}//change
}//MyDB
