/*
 * Compile-time settings shared across the app: star totals for each stage, clue values, the
 * winning score and item counts, plus the SQLite database name, column keys and create statement.
 * InfoActivity reads several of these to fill numbers into its help text, so changing a value here
 * changes what players are told.
 */
package net.lantarex.LogoQuizFull;

public class Constants {

    // SETTINGS
    public static final int stage0target = 0;
    /**
     * Stage totals rise from zero in steps of 90, then 100, so stage0target makes the first stage
     * open from the start.
     */
    public static final int stage1target = 90;
    public static final int stage2target = 200;
    public static final int stage3target = 300;
    public static final int stage4target = 400;
    public static final int stage5target = 500;
    public static final int stage6target = 600;
    public static final int stage7target = 700;
    public static final int stage8target = 800;
    public static final int stage9target = 900;

    /**
     * Clue settings; cluetarget is the number shown to players in the clues section of the info
     * screen.
     */
    public static final int cluecost = 0;
    public static final int cluegain = 10;
    public static final int cluetarget = 50;

    /**
     * The star total that wins the quiz and unlocks the logo maker.
     */
    public static final int wonamount = 800;

    /**
     * Kept separately from BuildConfig.DEBUG, which is true while this flag is false.
     */
    public static final boolean debug = false;
    /**
     * InfoActivity divides numLogos by numberofstages with integer division, so 200 / 8 gives 25
     * logos per stage and any remainder would be dropped.
     */
    public static final int numLogos = 200;
    public static final int numberofstages = 8;
    public static final int numsaves = 3;

    // STATIC DATAFIELDS
    public static String DB_PATH = "/data/data/net.lantarex.LogoQuizFull/databases/";
    public static final String DB_NAME = "logodb";
    public static final String DB_TABLE = "logos";
    public static final int DB_VERSION = 1;

    public static final String KEY_ROWID = "_id";
    public static final String KEY_RESOURCE = "resource";
    public static final String KEY_BRAND = "brand";
    public static final String KEY_CLUE = "clue";
    public static final String KEY_ANSWER = "answer";
    public static final String KEY_TRIES = "tries";
    public static final String KEY_CORRECT = "correct";
    public static final String KEY_TIME = "time";
    public static final String KEY_SCORE = "score";
    public static final String KEY_SORT = "sort";
    public static final String KEY_STAGE = "stage";
    public static final String KEY_STARS = "stars";
    public static final String KEY_CLUES = "clues";

    /**
     * Column names and the table name are written out literally here, so renaming a KEY_ constant
     * or DB_TABLE needs the same change in this string. Only resource, brand and clue are not
     * null; the progress columns may be empty.
     */
    public static final String DB_CREATE = "create table logos (_id integer primary key autoincrement, "
            + "resource text not null, brand text not null, clue text not null, answer text null, tries integer null, correct integer null, time integer null, score integer null, sort integer null, stage integer null ,stars integer null ,clues integer null );";
    public static final String TAG = "db";


}
