/*
 * Runs the start screen of a logo quiz. On creation it fills a local database with
 * Constants.numLogos logo rows if any are missing, animates the menu into place, and sends button
 * taps to other screens by intent action. Filling the rows happens on a worker thread, which posts
 * progress to the UI thread through a Handler. When it finishes, the posted code sets installed,
 * rewrites the stored text of chosen rows through changeAnswers, and counts stars. isWon adds up
 * stars over every row and shows the won button once the total reaches a threshold. The installed
 * flag holds back reset and star counting until the table is complete, and all methods share one
 * MyDB instance and one cursor field.
 */
package net.lantarex.LogoQuizFull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Every method here runs on the main thread except the Runnable started in setupData. That worker
 * writes progress, progressStatus and the database, while the UI thread reads progressStatus and
 * changes views from the runnables the worker posts.
 */
public class MainActivity extends Activity {

	/**
	 * Filled from the package's versionName in onCreate. It stays empty if the lookup fails, so
	 * the label then shows only its prefix.
	 */
	private String version = "";
	/**
	 * Holds the last count returned by addNextLogo. The seeding thread writes it, and the posted
	 * runnables read it only when they run, so the bar may jump straight to a later value if
	 * several rows are added before one runnable gets its turn.
	 */
	private int progressStatus = 0;
	/**
	 * Created during construction on the main thread, so runnables posted to it from the seeding
	 * thread run on the main thread, where views may be changed.
	 */
	private Handler handler = new Handler();

	/**
	 * Stays false until every logo row exists. While it is false, doReset ignores taps and isWon
	 * counts no stars.
	 */
	private boolean installed = false;
	/**
	 * Star total from the latest isWon pass. oldstars keeps the total from the pass before it, so
	 * isWon can tell when the threshold has just been crossed.
	 */
	private int stars = 0;
	private int oldstars = 0;

	/**
	 * A single helper created in onCreate and used by every method. Each user opens it before
	 * querying and closes it afterwards, except seeding, which keeps it open across the whole
	 * worker run.
	 */
	private MyDB db;
	/**
	 * A shared cursor slot that setupData, doReset, changeAnswers and isWon each reassign. Every
	 * use replaces whatever cursor the field held before.
	 */
	public Cursor cur;
	private long id;

	/**
	 * Index of the next case that addNextLogo will add. Because it is static, one value is shared
	 * by all instances of this activity in the process. setupData sets it to the current row count
	 * before seeding starts.
	 */
	private static int progress;

	/**
	 * One entrance animation each for the header and the menu buttons, all created and started in
	 * onCreate. The scale animation is kept for the pulse that isWon plays on the won button.
	 */
	private TranslateAnimation slide;
	private TranslateAnimation playslide;
	private TranslateAnimation resetslide;
	private TranslateAnimation quitslide;
	private TranslateAnimation scoresslide;
	private TranslateAnimation infoslide;
	private TranslateAnimation wonslide;
	private ScaleAnimation scale;

	private RelativeLayout layHeader;
	private Button btnPlay;
	private Button btnReset;
	private Button btnQuit;
	private Button btnScores;
	private Button btnInfo;
	private Button btnWon;
	private Button btnTopQuit;
	private ProgressBar progressBar;
	private Typeface typeFace;
	private Dialog dialog;
	private TextView txtVersion;
	private TextView txtFooter;

	/**
	 * Builds the screen in a fixed order. The typeface is loaded first because setupData styles
	 * its progress dialog text with it. setupData then runs before any view is looked up. btnWon
	 * is used only later, by isWon from onStart or from the runnable posted at the end of seeding.
	 * Both of those run after onCreate returns, so the field is assigned by then.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		typeFace = Typeface.createFromAsset(getAssets(), "diavlo.otf");
		
		// The helper is created before setupData, which opens it straight away to count the
		// existing rows.
		db = new MyDB(this);
		setupData();
		
		// Drops the header in from 250 pixels above its resting place over two seconds. The bounce
		// interpolator makes it bounce as it lands.
		slide = new TranslateAnimation(0, 0, -250, 0);
		slide.setDuration(2000);
		slide.setInterpolator(new BounceInterpolator());
		layHeader = (RelativeLayout) findViewById(R.id.layHeader);
		layHeader.startAnimation(slide);
		
		// Each menu button rises from 1000 pixels below its place over 500 ms. Start offsets grow
		// by 200 ms per button: 1200 for play, then 1400, 1600, 1800, 2000 and 2200. So the
		// buttons arrive one after another, and the first starts while the header is still
		// settling.
		playslide = new TranslateAnimation(0, 0, 1000, 0);
		playslide.setDuration(500);
		playslide.setInterpolator(new DecelerateInterpolator());
		playslide.setStartOffset(1200);
		btnPlay = (Button) findViewById(R.id.btnPlay);
		btnPlay.setTypeface(typeFace);
		btnPlay.startAnimation(playslide);
		
		wonslide = new TranslateAnimation(0, 0, 1000, 0);
		wonslide.setDuration(500);
		wonslide.setInterpolator(new DecelerateInterpolator());
		wonslide.setStartOffset(1400);
		btnWon = (Button) findViewById(R.id.btnWon);
		btnWon.setTypeface(typeFace);
		// The won button stays hidden until isWon finds enough stars. Its slide is still started
		// here, with the 1400 ms offset that sits between play and scores.
		btnWon.setVisibility(View.GONE);
		btnWon.startAnimation(wonslide);
		
		scoresslide = new TranslateAnimation(0, 0, 1000, 0);
		scoresslide.setDuration(500);
		scoresslide.setInterpolator(new DecelerateInterpolator());
		scoresslide.setStartOffset(1600);
		btnScores = (Button) findViewById(R.id.btnScores);
		btnScores.setTypeface(typeFace);
		btnScores.startAnimation(scoresslide);
				
		infoslide = new TranslateAnimation(0, 0, 1000, 0);
		infoslide.setDuration(500);
		infoslide.setInterpolator(new DecelerateInterpolator());
		infoslide.setStartOffset(1800);
		btnInfo = (Button) findViewById(R.id.btnInfo);
		btnInfo.setTypeface(typeFace);
		btnInfo.startAnimation(infoslide);
		
		resetslide = new TranslateAnimation(0, 0, 1000, 0);
		resetslide.setDuration(500);
		resetslide.setInterpolator(new DecelerateInterpolator());
		resetslide.setStartOffset(2000);
		btnReset = (Button) findViewById(R.id.btnReset);
		btnReset.setTypeface(typeFace);
		btnReset.startAnimation(resetslide);
		
		quitslide = new TranslateAnimation(0, 0, 1000, 0);
		quitslide.setDuration(500);
		quitslide.setInterpolator(new DecelerateInterpolator());
		quitslide.setStartOffset(2200);
		btnQuit = (Button) findViewById(R.id.btnQuit);
		btnQuit.setTypeface(typeFace);
		btnQuit.startAnimation(quitslide);
		
		// Scales the won button about its centre between factors 1 and 2. With
		// CycleInterpolator(1) the factor follows one sine period over the second. The button
		// therefore swells to double size, falls back through normal size down to nothing, and
		// returns to normal.
		scale = new ScaleAnimation(1,2,1,2,
		Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f); 
		scale.setDuration(1000);
		scale.setInterpolator(new CycleInterpolator(1));

		// The top quit button gets the typeface but no entrance animation.
		btnTopQuit = (Button) findViewById(R.id.btnTopQuit);
		btnTopQuit.setTypeface(typeFace);
		
		// Reads versionName from the package manager. A NameNotFoundException is only logged, so
		// version stays empty and the label reads just "Version: ".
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

	/**
	 * Runs after onCreate and again whenever the activity becomes visible, for example when a
	 * screen it started is closed. The star total and won button are therefore recomputed from the
	 * database each time. During a first seeding pass, installed is still false here, so the count
	 * waits for the runnable posted when seeding ends.
	 */
	public void onStart() {
		super.onStart();
		isWon();
	}
	
	/**
	 * Ends only this activity. The View parameter gives this and the other do* methods the
	 * signature Android requires for click handlers named in a layout's onClick attribute.
	 */
	public void doQuit(View v) {
		finish();
	}
	
	/**
	 * Shows a yes/no confirmation before resetting. Taps do nothing until seeding has finished and
	 * installed is true.
	 */
	public void doReset(View v) {
		if (installed) {
			// A new Dialog is built on every tap and stored in the dialog field. The listeners
			// below dismiss it through that field, so the field must still point at this dialog
			// when they run.
			dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.reset);
			// The back key or a touch outside the dialog closes it without resetting anything.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);

			TextView txtDialog = (TextView) dialog.findViewById(R.id.txtDialog);
			txtDialog.setTypeface(typeFace);
			Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
			btnYes.setTypeface(typeFace);
			btnYes.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					// db.reset returns a cursor, which is moved to its first row and left unread
					// before the database is closed. The reset data is read back by isWon below,
					// not here.
					db.open();
					cur = db.reset();
					cur.moveToFirst();
					db.close();
					// Hides the won button first, so isWon shows it again only if the total after
					// the reset still reaches Constants.wonamount. oldstars takes the total from
					// before the reset, so the pulse plays only if that earlier total was above
					// zero and below the threshold.
					btnWon.setVisibility(View.GONE);
					isWon();
				}
			});
			Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
			btnNo.setTypeface(typeFace);
			btnNo.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}
	
	/**
	 * The four navigation methods start other screens by intent action string. Each string must
	 * match an intent filter declared for its target activity, or startActivity throws
	 * ActivityNotFoundException.
	 */
	public void doStages(View v) {
		Intent myIntent = new Intent("net.lantarex.LogoQuizFull.STAGES");
		startActivity(myIntent);
	}

	public void doScores(View v) {
		Intent myIntent = new Intent("net.lantarex.LogoQuizFull.SCORES");
		startActivity(myIntent);
	}

	public void doInfo(View v) {
		Intent myIntent = new Intent("net.lantarex.LogoQuizFull.INFO");
		startActivity(myIntent);
	}
	
	/**
	 * Reached from the won button, which isWon makes visible only once the star total reaches the
	 * threshold.
	 */
	public void doWon(View v) {
		Intent myIntent = new Intent("net.lantarex.LogoQuizFull.LOGOMAKER");
		startActivity(myIntent);
	}
		
	/**
	 * Opens the database and counts the rows to choose between seeding and marking the app
	 * installed. In the seeding case, the database opened here stays open until the last runnable
	 * posted by the worker thread closes it.
	 */
	public void setupData() {
		db.open();
		cur = db.all();
		// Fewer than numLogos rows means seeding has not finished, either on first launch or after
		// an earlier run stopped part way. numLogos must match the number of cases in addNextLogo.
		if(cur.getCount() < Constants.numLogos) {
			// Seeding resumes where the rows stop. With 57 rows present, progress becomes 57, and
			// the first call runs case 57 and returns 58, because progressStatus starts from 0 and
			// takes the returned count.
			progress = cur.getCount();
			// The count has been read, so this cursor is closed before the long-running work
			// begins.
			cur.close();

			dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.progress);
			// Not cancelable, so the back key cannot dismiss the dialog while rows are still being
			// added.
			dialog.setCancelable(false);

			progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
			// The bar measures all rows, not just the ones added in this run. A run resumed at 57
			// rows shows 58 out of the maximum after its first add.
			progressBar.setMax(Constants.numLogos);
			progressBar.setProgressDrawable(getResources().getDrawable( R.drawable.progress));

			TextView txtDialog = (TextView) dialog.findViewById(R.id.txtDialog);
			txtDialog.setTypeface(typeFace);
			dialog.show();

			// The worker thread adds one row per loop pass and posts the new count to the UI
			// thread after each add.
			new Thread(new Runnable() {
				public void run() {
					// progressStatus starts at 0 and each addNextLogo call returns the new value of
					// progress. The loop ends once the case for index 199 has run and 200 is
					// returned.
					while (progressStatus < Constants.numLogos) {
						progressStatus = addNextLogo();

						// Views may only be changed on the main thread, so the bar update goes
						// through handler instead of being made from the worker.
						handler.post(new Runnable() {
							public void run() {
								progressBar.setProgress(progressStatus);
							}
						});
					}

					// Posted after the last progress update, and handler runs posts in the order
					// they were made, so the bar is already full when the dialog is dismissed.
					// Closing here balances the open at the start of setupData. installed is set
					// before updateAnswers and isWon, because isWon counts no stars while it is
					// false.
					handler.post(new Runnable() {
						public void run() {
							db.close();
							dialog.dismiss();
							installed = true;
							updateAnswers();
							isWon();
						}
					});
				}

				// Adds the row for the current value of progress, then increments progress and
				// returns the new count. Each case passes db.add an int, a resource name, a
				// comma-separated brand list and a clue text, and stores the returned row id in
				// the id field. changeAnswers later reads these strings back from columns 1 to 3.
				private int addNextLogo() {
					switch (progress) {
					// Cases run in order from 0, one per call. Placing a new logo before an
					// existing case would shift the row id of every later logo, and updateAnswers
					// refers to rows by those ids.
					case 0:
						id = db.add(6, "abnamro","abn amro,abn,abn amro bank,abn-amro,abn-amro bank","Dutch\u00a0state-owned bank with headquarters in\u00a0Amsterdam.");
						break;
					case 1:
						id = db.add(1, "absolut","absolut,absolut vodka","Swedish brand of vodka owned by French group Pernod Ricard.");
						break;
					case 2:
						id = db.add(2, "acdc","ac/dc,acdc,ac dc,ac-dc","Australian rock band, formed in 1973 by brothers Malcolm and Angus Young.");
						break;
					case 3:
						id = db.add(0, "adidas", "adidas,adidas ag,adidas a g","German sports clothing manufacturer founded in 1948 by Adolf Dassler.");
						break;
					case 4:
						id = db.add(3, "airjordan","air jordan,air jordans,jordans","A\u00a0brand\u00a0of shoes and athletic apparel designed/produced by\u00a0Nike\u00a0for a now-retired\u00a0basketball\u00a0player.");
						break;
					case 5:
						id = db.add(7, "akzonobel","akzonobel,akzo nobel","Largest Global Fortune 500 paints and coatings company.");
						break;
					// updateAnswers patches this row as id 7 and compares its resource and brand
					// text exactly. Editing either string here makes that patch skip the row, and
					// the row then keeps its brand list without "allianz insurance".
					case 6:
						id = db.add(7, "allianz","allianz","Multinational\u00a0financial services\u00a0company headquartered in Germany. Their core business is\u00a0insurance.");
						break;
					case 7:
						id = db.add(0, "amazon","amazon,amazon.co.uk,amazon.com,amazon.de,amazon.fr,amazon.es,amazon.it,amazon.cn,amazon.co.jp","Multinational online commerce company headquarted in Seattle.");
						break;
					case 8:
						id = db.add(0, "americanairlines","american airlines,americanairlines","On April 15, 1926, a bag of mail was flown from Chicago to St. Louis. This is considered to be their first ever regularly scheduled flight of what became their company.");
						break;
					case 9:
						id = db.add(3, "android","android","Linux based operating system for mobile devices.");
						break;
					case 10:
						id = db.add(0, "apple","apple,apple inc,apple computer","Located in Silicon Valley and known for the use of 'i' in their product names.");
						break;
					case 11:
						id = db.add(1, "ariel","ariel,ariel laundry detergent","Laundry detergent made by Proctor & Gamble.");
						break;
					case 12:
						id = db.add(7, "asics","asics","Sports products company with a name derived from the acronynm of Latin phrase, Anima Sana In Corpore Sano.");
						break;
					// Patched as id 14 by updateAnswers, which writes a brand list that adds
					// "asustek" to the text seeded here.
					case 13:
						id = db.add(3, "asus","asus,asustek computer inc","Multinational\u00a0computer hardware and electronics company headquartered in\u00a0Taipei, Taiwan.");
						break;
					case 14:
						id = db.add(3, "atari","atari,atari sa,atari interactive","From 1970 to mid 1980s was a pioneer in\u00a0arcade games, home\u00a0video game consoles, and\u00a0home computers.");
						break;
					case 15:
						id = db.add(3, "avery","avery,avery dennison,avery international","Global manufacturer and distributor of\u00a0pressure-sensitive adhesive\u00a0materials (such as self-adhesive labels), office products and various paper products.");
						break;
					case 16:
						id = db.add(7, "badreligion","bad religion,badreligion,bad-religion","This punk rock\u00a0band formed in 1979. The logo has been referred to by fans as the 'Crossbuster'");
						break;
					case 17:
						id = db.add(5, "bananaboat","banana boat","Energiser Holdings is the owner of this sunscreen product.");
						break;
					case 18:
						id = db.add(0, "bankofamerica","bank of america","American\u00a0multinational\u00a0banking and\u00a0financial services\u00a0corporation.");
						break;
					case 19:
						id = db.add(0, "barbie","barbie","Fashion doll launched in 1959 by toy-company Mattel.");
						break;
					// Patched as id 21. The brand must stay "baskin robbins" for changeAnswers to
					// match, and the hyphenated spelling is then added to it.
					case 20:
						id = db.add(0, "baskinrobbins","baskin robbins","Global chain of ice cream parlors known for their 31 flavours.");
						break;
					case 21:
						id = db.add(7, "bat","bat,british american tobacco,british amercican tobacco plc","Multinational\u00a0tobacco company headquartered in London, UK");
						break;
					case 22:
						id = db.add(1, "bbc","bbc,british broadcasting corporation","Public service broadcaster headquartered at Broadcasting House, London.");
						break;
					case 23:
						id = db.add(2, "benetton","benetton,benetton group spa,united colors of benetton","Global fashion\u00a0brand founded 1965 from the family name, based in\u00a0Treviso,\u00a0Italy.");
						break;
					case 24:
						id = db.add(4, "bertolli","bertolli","Known for its\u00a0olive oil, in which it is the global market leader, but they also offer a range of\u00a0pasta\u00a0sauces\u00a0and\u00a0ready meals.");
						break;
					case 25:
						id = db.add(7, "billabong","billabong,billa bong","Clothing company founded in 1973. The name came from a stagnant body of water attached to a waterway.");
						break;
					case 26:
						id = db.add(1, "bluetooth","bluetooth,blue tooth","A proprietary open wireless technology standard for exchanging data over short distances.");
						break;
					case 27:
						id = db.add(0, "bodyshop","the body shop,body shop,bodyshop","Founded by\u00a0Anita Roddick in 1976\u00a0and is now part of the L'Or\u00e9al corporate group.");
						break;
					case 28:
						id = db.add(4, "bridgestone","bridgestone,bridgestone corporation","Multinational auto and truck parts manufacturer founded in 1931.");
						break;
					// Patched as id 30, which appends "budget car rental" to this four-item brand
					// list. Its text here must match check_brand in that call character for
					// character.
					case 29:
						id = db.add(0, "budget","budget,budget rent a car,budget rent a car system inc,avis budget group","Car rental company aimed at serving value-conscious customers.");
						break;
					case 30:
						id = db.add(2, "budweiser","budweiser,bud,bud beer","American-style lager\u00a0produced by\u00a0Anheuser\u2013Busch.");
						break;
					case 31:
						id = db.add(6, "bugatti","bugatti","High performance car manufacturer founded in 1909 well known for the beauty of their designs and for the large number of races they won.");
						break;
					case 32:
						id = db.add(1, "burgerking","burger king,burgerking,bk,b k","Global\u00a0chain\u00a0of\u00a0hamburger fast food restaurants.");
						break;
					case 33:
						id = db.add(7, "burton","burton","Snowboard manufacturer founded in 1977.");
						break;
					case 34:
						id = db.add(7, "capcom","capcom,capcom co,cap com","Japanese developer and publisher of\u00a0video games.");
						break;
					case 35:
						id = db.add(0, "carlsberg","carlsberg,carlsberg group","Danish\u00a0brewing company\u00a0founded in 1847.");
						break;
					case 36:
						id = db.add(2, "cartoonnetwork","cartoon network","Cable television\u00a0network owned by\u00a0Turner Broadcasting\u00a0which primarily airs\u00a0animated programming.");
						break;
					case 37:
						id = db.add(6, "caterpillar","caterpillar,cat,caterpillar inc","The world's largest manufacturer of construction and mining equipment.");
						break;
					case 38:
						id = db.add(4, "champion","champion,champion usa","Clothing company that invented the\u00a0hoodie,\u00a0sports bra, reversible\u00a0t-shirts, and breathable mesh clothing (found in\u00a0trucker hats).");
						break;
					case 39:
						id = db.add(6, "championsleague","champions league,uefa champions league","Annual International club\u00a0football\u00a0competition.");
						break;
					case 40:
						id = db.add(2, "cheerios","cheerios","Brand\u00a0of\u00a0breakfast cereal\u00a0by\u00a0General Mills.");
						break;
					case 41:
						id = db.add(3, "chiquita","chiquita","Producer and distributor of\u00a0bananas\u00a0and other\u00a0produce.");
						break;
					case 42:
						id = db.add(3, "chupachups","chupa chups,chupachups","Lollipop company owned by multinational corporation\u00a0Perfetti Van Melle.");
						break;
					case 43:
						id = db.add(4, "cirrus","cirrus,mastercard","Worldwide\u00a0interbank network\u00a0linking MasterCard, Maestro and Diners Club.");
						break;
					case 44:
						id = db.add(4, "compaq","compaq","In March 1983 this company released their first product, a portable\u00a0IBM PC compatible\u00a0personal computer for $2995.");
						break;
					case 45:
						id = db.add(4, "corona","corona,corona extra,coronita","Brand of pale larger sometimes served with a wedge of citrus fruit.");
						break;
					case 46:
						id = db.add(1, "crocs","crocs,croc","A shoe manufacturer originally formed to produce and distribute a foam clog.");
						break;
					case 47:
						id = db.add(5, "danone","danone,dannon","French food-products\u00a0multinational corporation.");
						break;
					case 48:
						id = db.add(5, "delonghi","delonghi,de'longhi,de longhi","Formed in 1902 this coffee, comfort, selected kitchen and homecare appliances manufacturer is based in Treviso, Italy.");
						break;
					case 49:
						id = db.add(3, "deltaairlines","delta,delta air lines,delta airlines","US airline\u00a0operating an extensive domestic and international network serving all\u00a0continents,\u00a0except\u00a0Antarctica.");
						break;
					// Patched as id 51, which adds "diesel industries" to this brand list once the
					// stored resource and brand match.
					case 50:
						id = db.add(1, "diesel","diesel,diesel spa","Italian\u00a0fashion company formed in 1978. Best known for luxury,\u00a0pret-a-porter\u00a0clothing aimed at the young adult market.");
						break;
					case 51:
						id = db.add(2, "discovery","discovery,discovery channel,the discovery channel","Specialty tv channel that provides\u00a0documentary\u00a0television programming\u00a0focused primarily on popular science, technology and history.");
						break;
					case 52:
						id = db.add(7, "dole","dole","Markets such food items as bananas,\u00a0pineapples\u00a0(fresh and packaged),\u00a0grapes, strawberries, salads and other fresh and frozen fruits and juices.");
						break;
					case 53:
						id = db.add(2, "dove","dove","Personal care (antiperspirants/deodorants, body washes, beauty bars, lotions/moisturizers, hair care, facial care) products brand owned by\u00a0Unilever.");
						break;
					case 54:
						id = db.add(4, "dreamworks","dreamworks,dreamworks studios,dw studios,dreamworks pictures,dw II distribution co.,llc","Has produced or distributed more than ten films with box-office grosses totalling more than $100\u00a0million each.");
						break;
					// Patched as id 56. The replacement list keeps both spellings seeded here and
					// adds two variants ending in "doughnuts" and "doughnuths".
					case 55:
						id = db.add(0, "dunkindonuts","dunkin donuts,dunkin' donuts","While this International retailer originally focused on doughnuts and other baked goods, over half of its business today is in coffee sales.");
						break;
					case 56:
						id = db.add(5, "dupont","du pont,dupont,du pont de nemours,dupont de nemours","This Amercian chemical company, founded in 1802 has been awarded the\u00a0National Medal of Technology\u00a0four times.");
						break;
					case 57:
						id = db.add(2, "durex","durex","Trademarked name for a range of\u00a0condoms owned by Reckitt Benckiser.");
						break;
					case 58:
						id = db.add(5, "emirates","emirates,emirates airline,air emirates","The largest airline in the Middle East.");
						break;
					case 59:
						id = db.add(6, "enron","enron,enron corporation","Was an American energy, commodities,and services company based in\u00a0Houston, Texas. It became bankrupt on December 2, 2001.");
						break;
					case 60:
						id = db.add(7, "ericsson","ericsson","One of Sweden's largest companies, is a provider of telecommunication and data communication systems, and related services.");
						break;
					case 61:
						id = db.add(6, "esteelauder","estee lauder,est\u00e9e lauder","Manufacturer and marketer of prestige skincare, makeup, fragrance and hair care products founded in 1946.");
						break;
					case 62:
						id = db.add(5, "eurosport","eurosport,euro sport,euro sport tv","Pan-European\u00a0television sport network operated by\u00a0French\u00a0broadcaster\u00a0TF1 Group.");
						break;
					case 63:
						id = db.add(5, "exxon","exxon,exxon mobil","American\u00a0multinational\u00a0oil and gas\u00a0corporation with headquarters in Texas.");
						break;
					case 64:
						id = db.add(0, "facebook","facebook,face book,the facebook,the face book","A social networking service and website launched in February 2004 by Mark Zuckerberg.");
						break;
					case 65:
						id = db.add(0, "fedex","fedex,fed ex,federal express,fed ex corporation,fdx corporation","Logistics\u00a0services company.");
						break;
					case 66:
						id = db.add(5, "fender","fender,fender musical instruments","Privately held manufacturer of stringed instruments and amplifiers.");
						break;
					case 67:
						id = db.add(5, "fendi","fendi","Italian\u00a0high fashion house best known for its ''baguette''\u00a0handbags.");
						break;
					case 68:
						id = db.add(3, "fiat","fiat,fiat cars,fiat spa","Italian automobile manufacturer, founded in 1899 and based in Turin.");
						break;
					case 69:
						id = db.add(6, "firebird","firebird,fire bird,firebird pontiac,pontiac firebird","This automobile was built by a specfic division of\u00a0General Motors\u00a0between 1967 and 2002.");
						break;
					case 70:
						id = db.add(6, "firestone","firestone","Pioneer in the mass production of tires. In 1988, the company was sold to the Japanese Bridgestone Corporation.");
						break;
					case 71:
						id = db.add(4, "fishermansfriend","fisherman's friend,fishermans friend","Strong throat lozenge originally developed by\u00a0pharmacist\u00a0James Lofthouse in 1865 to relieve various\u00a0respiratory\u00a0problems suffered by those working in the extreme conditions of the Icelandic\u00a0deep-sea.");
						break;
					case 72:
						id = db.add(2, "fisherprice","fisher price,fisherprice,fisher-price","Founded in 1930 this company produces toys for infants and children and is a wholly owned subsidiary of Mattel.");
						break;
					case 73:
						id = db.add(2, "fosters","foster's,fosters,fosters lager","An internationally distributed\u00a0Australian\u00a0brand of pale lager.");
						break;
					case 74:
						id = db.add(1, "fox","fox,twentieth century-fox,20th century fox,twentieth century fox,20th century-fox","One of the six\u00a0major American film studios and is a subsidiary of\u00a0Rupert Murdoch's\u00a0News Corporation.");
						break;
					case 75:
						id = db.add(4, "fredperry","fred perry,fredperry","A bronze statue of the man behind this brand was erected at the All England Lawn Tennis Club in\u00a0Wimbledon, London\u00a0in 1984 to mark the 50th anniversary of his first singles championship.");
						break;
					case 76:
						id = db.add(5, "fruitoftheloom","fruit of the loom","One of the largest manufacturers and marketers of men's and boys' underwear, women's and girls' underwear, printable T-shirts and fleece for the activewear industry, casualwear, women's jeanswear and childrenswear.");
						break;
					case 77:
						id = db.add(3, "fsc","fsc,forest stewardship council","International not for-profit, multi-stakeholder organisation that promotes responsible management of the world's\u00a0forests.");
						break;
					case 78:
						id = db.add(6, "gatorade","gatorade","This beverage was first developed in 1965 to replenish the combination of water,\u00a0carbohydrates, and\u00a0electrolytes\u00a0that a school's student-athletes lost (in sweat) during rigorous athletic competitions.");
						break;
					case 79:
						id = db.add(1,"ghostbusters","ghost busters,ghostbusters","1984 American supernatural\u00a0sci-fi\u00a0comedy film.");
						break;
					// Patched as id 81, which appends "girl scouts" to the three names seeded
					// here.
					case 80:
						id = db.add(4, "girlsoutsofamerica","gsusa,girl scouts of the united states of america,girl scouts of the usa","A youth organization\u00a0for girls in the United States and American girls living abroad.");
						break;
					case 81:
						id = db.add(1, "glaxosmithkline","glaxosmithkline,gsk,glaxo smithkline,glaxo smith kline","British\u00a0multinational\u00a0pharmaceutical,\u00a0biologics,\u00a0vaccines and consumer healthcare company headquartered in London.");
						break;
					case 82:
						id = db.add(1, "goodyear","goodyear,good year,goodyear tires,goodyear tyres","They are the sole tire company for the NASCAR series.");
						break;
					case 83:
						id = db.add(1, "harrypotter","harry potter,harrypotter","Originally a series of novels chronicling the adventures of a\u00a0wizard.");
						break;
					case 84:
						id = db.add(1, "hellokitty","hellokitty,hello kitty,kitty white","Fictional character that can be found on a variety of products ranging from school supplies to fashion accessories and high-end consumer products.");
						break;
					// Patched as id 86. This brand list has spaces after some commas, and
					// updateAnswers checks for exactly this text before writing a version without
					// those spaces.
					case 85:
						id = db.add(1, "hm","h&m, h & m, h and m, hennes & mauritz,hennes and mauritz,hm","Swedish retail-clothing company, known for its\u00a0fast-fashion\u00a0clothing offerings for women, men, teenagers and children.");
						break;
					case 86:
						id = db.add(0, "holidayinn","holiday inn,holidayinn","One of the world's largest hotel chains part of the British InterContinental Hotels Group.");
						break;
					// Patched as id 88, which adds "honda motors" to the brand list.
					case 87:
						id = db.add(1, "honda","honda,honda motor company","Public Japanese\u00a0manufacturer of\u00a0automobiles\u00a0and\u00a0motorcycles with the tagline, 'The Power of Dreams'.");
						break;
					// Patched as id 89. The check expects the space after the comma seen here, and
					// the rewritten list drops it.
					case 88:
						id = db.add(6, "hotwheels","hotwheels, hot wheels","Brand of\u00a0die cast toy\u00a0car, introduced in 1968 by an American toymaker.");
						break;
					case 89:
						id = db.add(5, "hsbc","hsbc,hsbc bank,hsbc holdings","British\u00a0multinational\u00a0banking and\u00a0financial services\u00a0company headquartered in\u00a0London.");
						break;
					case 90:
						id = db.add(7, "huawei","huawei,huawei technologies","Chinese\u00a0multinational\u00a0networking and telecommunications equipment and services company.");
						break;
					case 91:
						id = db.add(7, "icq","icq,i seek you","Instant messaging\u00a0computer program, which was first developed and popularized by the\u00a0Israeli\u00a0company\u00a0Mirabilis.");
						break;
					case 92:
						id = db.add(3, "illy","illy,illycaff\u00e8,illycaffe,illycafe,illy cafe,illy coffee","Was featured prominently in the 2006 documentary\u00a0Black Gold, in reference to its marketing of coffee from\u00a0Ethiopia.");
						break;
					case 93:
						id = db.add(4, "infinity","infiniti,infinity","Luxury\u00a0division of automaker\u00a0Nissan.");
						break;
					case 94:
						id = db.add(0, "jaguar","jaguar,jaguar cars","Was founded in Britian in 1922, originally making motorcycle\u00a0sidecars\u00a0before developing passenger cars.");
						break;
					case 95:
						id = db.add(3, "johndeere","john deere,deere & company,johndeere","Based in\u00a0Moline, Illinois and is the leading manufacturer of\u00a0agricultural\u00a0machinery.");
						break;
					case 96:
						id = db.add(6, "kenwood","kenwood,kenwood corporation","This company's multimedia car audio products are standard equipment on Lamborghini Murci\u00e9lago models.");
						break;
					// Patched as id 98. updateAnswers replaces this brand list with "kfc,kentucky
					// fried chicken" and scores a stored "kentucky fried chicken" answer as
					// solved.
					case 97:
						id = db.add(0, "kfc","kfc,kentucky fired chicken","The recipe of 11 herbs and spices used in the preparation of their chicken remains a\u00a0trade secret.");
						break;
					case 98:
						id = db.add(2, "kia","kia,kia motors","South Korea's second-largest\u00a0automobile manufacturer.");
						break;
					case 99:
						id = db.add(2, "kleenex","kleenex","Paper-based products such as\u00a0facial tissue,\u00a0bathroom tissue,\u00a0paper towels, and\u00a0diapers.");
						break;
					case 100:
						id = db.add(0, "knorr","knorr","German food and beverage brand producing dehydrated soup mixes and condiments, since 2000 owned by Unilever.");
						break;
					case 101:
						id = db.add(1,"kodak","kodak,eastman kodak,eastman kodak company","Multinational\u00a0imaging\u00a0and\u00a0photographic\u00a0equipment, materials and services\u00a0company founded by George Eastman in 1889.");
						break;
					case 102:
						id = db.add(2, "kraft","kraft,kraft foods","Multinational\u00a0confectionery, food and beverage\u00a0conglomerate.");
						break;
					case 103:
						id = db.add(7, "kyocera","kyocera,kyoto ceramic","Manufactures industrial ceramics used in telecommunications equipment, office document imaging equipment, semiconductor packages and cutting tools amongst others.");
						break;
					case 104:
						id = db.add(1, "lacoste","lacoste","French\u00a0apparel\u00a0company founded in 1933 that sells\u00a0high-end\u00a0clothing,\u00a0footwear,\u00a0perfume,\u00a0leather goods,\u00a0watches,\u00a0eyewear.");
						break;
					case 105:
						id = db.add(7, "lancome","lancome,lanc\u00f4me paris,lancome paris,lanc\u00f4me","Is part of the Luxury Products division of L'Or\u00e9al, which offers\u00a0skin care,\u00a0fragrances and\u00a0makeup\u00a0at higher-end prices.");
						break;
					case 106:
						id = db.add(3, "landrover","landrover,land rover","The second oldest four-wheel-drive car brand in the world.");
						break;
					case 107:
						id = db.add(3, "lays","lays,lay's,walkers,chipsy,poca,tapuchips,sabritas","Potato chip brand with multiple names, founded in 1932, owned by PepsiCo since 1965.");
						break;
					case 108:
						id = db.add(0, "lexus","lexus,lexus cars","Luxury vehicle\u00a0brand of\u00a0Japanese\u00a0automaker\u00a0Toyota Motor Corporation.");
						break;
					case 109:
						id = db.add(5, "levis","levis,levi's,levi strauss & co,levi strauss,levi strauss and co","Clothing\u00a0company known worldwide for its\u00a0brand of\u00a0denim\u00a0jeans.");
						break;
					case 110:
						id = db.add(2, "linkedin","linkedin,linked in,linked-in","Business-related\u00a0social networking site, launched in May 2003.");
						break;
					case 111:
						id = db.add(6, "linkinpark","linkin park,linkinpark","This band rose to International fame with their debut album,\u00a0Hybrid Theory.");
						break;
					case 112:
						id = db.add(5, "logitech","logitech,logitech international,logicool,logi (UK),logi","Global provider of personal computer peripherals headquartered in\u00a0Switzerland.");
						break;
					case 113:
						id = db.add(7, "lotto","lotto,lotto sport italia,lotto sport","Established in 1973 by the Caberlotto family (who were the proprietors of the football team\u00a0Treviso) in Montebelluna, northern Italy, the world centre of footwear manufacturing.");
						break;
					case 114:
						id = db.add(7, "lucent","lucent,lucent technologies,lucent technology,alcatel-lucent,alcatel lucent","This telecommunications business was acquired by\u00a0Alcatel SA\u00a0of France on December 1, 2006.");
						break;
					case 115:
						id = db.add(5, "lufthansa","lufthansa,deutsche lufthansa ag,deutsche lufthansa,lufthansa airlines","This airline is a founding member of\u00a0Star Alliance, the world's largest\u00a0airline alliance, formed in 1997.");
						break;
					case 116:
						id = db.add(4, "maggi","maggi","Brand\u00a0of instant\u00a0soups,\u00a0stocks,\u00a0bouillon cubes,\u00a0ketchups,\u00a0sauces,\u00a0seasonings\u00a0and\u00a0instant noodles owned by Nestl\u00e9.");
						break;
					case 117:
						id = db.add(2, "malibu","malibu,malibu caribbean white rum,malibu rum","This product was originally made from fruit spirits, flavored with rum and coconut in\u00a0Cura\u00e7ao.");
						break;
					case 118:
						id = db.add(4, "mattel","mattel,mattel inc","This is the world's largest toy manufacturing company based on\u00a0revenue.");
						break;
					case 119:
						id = db.add(0, "mcdonalds","mcdonald's,mcdonalds,mc donald's,mc donalds","This is one of the world's largest chain of\u00a0hamburger\u00a0fast food restaurants.");
						break;
					case 120:
						id = db.add(6, "metallica","metallica","Heavy metal band whose third album (released in 1986) was called Master of Puppets.");
						break;
					case 121:
						id = db.add(1, "milka","milka","Brand of milk chocolate has a well known symbol, a lilac colored cow. She sports a bell around her neck and is usually shown in an Alpine meadow.");
						break;
					case 122:
						id = db.add(6, "minecraft","minecraft","This is a\u00a0sandbox-building\u00a0independent video game.");
						break;
					case 123:
						id = db.add(5, "montblanc","montblanc,mont blanc,montblanc international","Manufacturer of\u00a0luxury writing instruments, watches and accessories.");
						break;
					// Patched as id 125, which adds "mozilla foundation" to the brand list.
					case 124:
						id = db.add(4, "mozilla","mozilla,mozilla corporation","Mothercompany of the free and open source\u00a0web browser\u00a0Firefox.");
						break;
					case 125:
						id = db.add(6, "nandos","nando's,nandos","Casual dining restaurant group specialising in chicken with a Portuguese/Mozambican theme.");
						break;
					case 126:
						id = db.add(5, "nasa","national aeronautics and space administration,nasa","This US government agency's mission is to ''pioneer the future in\u00a0space exploration,\u00a0scientific discovery\u00a0and aeronautics research.''");
						break;
					case 127:
						id = db.add(7, "ncr","ncr,ncr corporation","American information technology company was founded 1884 and specializes in self-service kiosks, point-of-sale terminals, automated teller machines, check processing systems, barcode scanners and business consumables.");
						break;
					case 128:
						id = db.add(3, "nespresso","nespresso,nestl\u00e9 nespresso","Manufactures both machines and coffee capsules. Each capsule contains 5-6 grams of ground coffee and makes one cup of coffee.");
						break;
					case 129:
						id = db.add(3, "nestle","nestl\u00e9,nestle,nestl\u00e9 s.a,nestle sa","In 2011, this Swiss headquartered company was listed No. 1 in the Fortune Global 500 as the world's most profitable corporation.");
						break;
					case 130:
						id = db.add(1, "nickelodeon","nickelodeon,nick,nickelodeon kids,nick","Amercian children's broadcaster primarily aimed at children in grade school and early teens (ages 6\u201315).");
						break;
					case 131:
						id = db.add(1, "nike","nike,nike inc","This athletic footwear and apparel, sport and recreational equipment company takes its name from\u00a0the Greek goddess of victory.");
						break;
					case 132:
						id = db.add(2, "nikon","nikon,nikon corporation","Headquartered in Tokyo and specializes in\u00a0optics\u00a0and\u00a0imaging. Its products include\u00a0cameras,\u00a0binoculars,\u00a0microscopes, measurement instruments.");
						break;
					case 133:
						id = db.add(3, "nivea","nivea","Global skin and body care brand founded in 1882 by pharmacist Carl Paul Beiersdorf.");
						break;
					case 134:
						id = db.add(5, "northface","the north face,northface,the northface,north face","Clothing and equipment lines from this brand are catered towards\u00a0wilderness chic,\u00a0climbers,\u00a0mountaineers,\u00a0skiers,\u00a0snowboarders,\u00a0hikers, and endurance athletes.");
						break;
					case 135:
						id = db.add(7, "nortel","nortel networks,nortal networks coporation,northern telecom,nortel","Multinational\u00a0telecommunications\u00a0equipment\u00a0manufacturer who announced in June 2009 it would cease operations and sell off all of its business units.");
						break;
					case 136:
						id = db.add(6, "novartis","novartis,novartis international","Multinational\u00a0pharmaceutical company\u00a0based in\u00a0Basel, Switzerland.");
						break;
					case 137:
						id = db.add(7, "nvidia","nvidia","Based in Santa Clara, California, this tecnology company is best known for its\u00a0graphics processing units (GPUs).");
						break;
					case 138:
						id = db.add(4, "oralb","oral b,oralb,oral-b","The brand was created in 1945 by Dr Robert Huston, a dentist who created a toothbrush with soft, end-rounded nylon bristles.");
						break;
					case 139:
						id = db.add(5, "oxfam","oxfam,oxfam.org","International charity working to find lasting solutions to\u00a0poverty\u00a0and related\u00a0injustice\u00a0around the world.");
						break;
					case 140:
						id = db.add(3, "pampers","pampers,pamper diapers,pampers baby wipes","The birth of this brand is arguably P&G's best example of what happens when there is healthy dissatisfaction with the status quo.");
						break;
					case 141:
						id = db.add(4, "panam","pan american world airways,panam,pan am","Was the principal and largest international\u00a0air carrier\u00a0in the United States from 1927, until its collapse on December\u00a04, 1991.");
						break;
					case 142:
						id = db.add(4, "parkergames","parker brothers,parker,parker games","Since 1883 this toy and game manufacturer has published more than 1,800 games, including Monopoly.");
						break;
					case 143:
						id = db.add(5, "parkerpens","parker pens,the parker pen company,parker","Manufacturer of pens, founded in 1888.");
						break;
					case 144:
						id = db.add(5, "paulsharkyachting","paul&shark,paul & shark,paul and shark,paulandshark,paul&shark yachting,paul & shark yachting,paul and shark yachting","Luxury sportwear brand that's Made-in-Italy and inspired by the yachting world.");
						break;
					case 145:
						id = db.add(6,"pearljam","pearl jam,mookie blaylock","This American grunge rock band's line-up includes Eddie Vedder\u00a0(vocals) and Stone Gossard\u00a0(guitar).");
						break;
					case 146:
						id = db.add(7, "pelikan","pelikan,pelikan holding","German\u00a0manufacturer of\u00a0fountain pens\u00a0and other writing, office and art equipment, credited with the invention of the differential-piston filling method.");
						break;
					case 147:
						id = db.add(1,"penguin","penguin,penguin books,penguin group","This brand revolutionised publishing in the 1930s through its high quality, inexpensive\u00a0paperbacks, sold through\u00a0Woolworths and other high street stores for sixpence.");
						break;
					case 148:
						id = db.add(0, "pepsi","pepsi,pepsi max,diet pepsi,pepsi cola","Carbonated soft beverage created and developed in 1898 and introduced as ''Brad's Drink''");
						break;
					case 149:
						id = db.add(4, "pfizer","pfizer,pfizer inc","American multinational\u00a0pharmaceutical\u00a0corporation founded in 1849, headquartered in Midtown Manhattan.");
						break;
					case 150:
						id = db.add(4, "piaggio","piaggio,piaggo & c,piaggio and c,piaggio & c spa,piaggio scooters","Italian brand of scooters, motorcycles and compact commercial vehicles.");
						break;
					case 151:
						id = db.add(2, "pixar","pixar,pixar animation studio,pixar studio,pixar animation","Computer animation film studio best known for its CGI-animated feature films eg. Toy Story.");
						break;
					case 152:
						id = db.add(0, "playboy","playboy,playboy enterprises","Founded in Chicago in 1953 by\u00a0Hugh Hefner\u00a0and his associates.");
						break;
					case 153:
						id = db.add(0, "playstation","playstation,ps","This is a series of\u00a0video game consoles\u00a0created and developed by\u00a0Sony Computer Entertainment.");
						break;
					case 154:
						id = db.add(1, "pringles","pringles","The aim of this product was to create a perfect chip to address consumer complaints about broken and stale chips, and air in the bags.");
						break;
					case 155:
						id = db.add(2, "puma","puma","Major multinational company that produces athletic shoes, footwear and other sportswear and is based in Herzogenaurach, Germany.");
						break;
					case 156:
						id = db.add(6, "quaker","quaker,quaker oats,quaker oats company","This food conglomorate was originally founded in 1901 by the merger of four\u00a0oat mills.");
						break;
					// Patched as id 158. The check expects the space after the first comma, and
					// the rewritten list removes it.
					case 157:
						id = db.add(4, "quicktime","quicktime, quick time,apple quicktime,apple quick time","Extensible\u00a0proprietary\u00a0multimedia framework\u00a0developed by\u00a0Apple Inc., capable of handling various formats of\u00a0digital video and picture sound,\u00a0panoramic images and\u00a0interactivity.");
						break;
					case 158:
						id = db.add(7, "ramones","ramones,the ramones","American rock band formed in New York city in 1974 were often cited as the first\u00a0punk rock\u00a0group.");
						break;
					case 159:
						id = db.add(2, "renault","renault,renault sa,renault cars","The French government owns a 15 percent share of\u00a0this automaker.");
						break;
					case 160:
						id = db.add(1, "rollsroyce","rolls-royce,rolls royce,rollsroyce"," Renowned luxury British car and aero-engine manufacturing company.");
						break;
					case 161:
						id = db.add(5, "rss","rss,really simple syndication,rich site summary","This benefits publishers by letting them\u00a0syndicate\u00a0online content automatically.");
						break;
					case 162:
						id = db.add(0, "safeway","safeway,safeway inc","Supermarket News ranked this company No. 4 in the 2011 ''Top 75 North American Food Retailers''.");
						break;
					case 163:
						id = db.add(6, "sanyo","sanyo,sanyo electric co,sanyo electric","Major consumer electronics company who was responsible for the construction of the Solar Ark.");
						break;
					case 164:
						id = db.add(7, "sap","sap,sap ag","Founded in June 1972 as\u00a0Systemanalyse und Programmentwicklung.");
						break;
					case 165:
						id = db.add(2, "seat","seat,seat sa","The headquarters of this automobile manufacturer are located in an industrial complex in\u00a0Martorell\u00a0near\u00a0Barcelona,\u00a0Spain.");
						break;
					case 166:
						id = db.add(2, "seveneleven","7-eleven,7-11,seven eleven,seven-eleven,seven-eleven japan co,seven 11,seveneleven,711,7 11","International chain of covenicnce stores who in 2008, was named the number one franchise by Entrepreneur.");
						break;
					case 167:
						id = db.add(3, "sheraton","sheraton,sheraton hotels,sheraton hotels & resorts,sheraton hotels and resorts","In 1995 this large hotel chain introduced a new, mid-scale hotel brand Four Points.");
						break;
					case 168:
						id = db.add(3, "showtime","showtime,show time","American\u00a0premium\u00a0cable television\u00a0service\u00a0whose 2012 slogan invites you to ''Hold on Tight''.");
						break;
					case 169:
						id = db.add(5, "snapple","snapple","Brand of tea and juice drinks that claim to be Made from the Best Stuff on Earth.");
						break;
					case 170:
						id = db.add(4, "spar","spar,interspar,eurospar,superspar,spar express,spar drive-thru,inter spa,euro spar,super spa,spa international","This grocery chain was founded in 1932 in the Dutch city of Zoetermeer and trades from approx 12,500 stores in 34 countries worldwide.");
						break;
					case 171:
						id = db.add(5, "stabilo","schwan-stabilo,stabilo,schwan stabilo,stabilo boss,stabilio-boss","Founded in 1855, this German\u00a0maker of pens for writing, colouring and cosmetics is the world's largest manufacturer of highlighter pens.");
						break;
					case 172:
						id = db.add(6, "subaru","subaru,fuji heavy industries","Automobile manufacturer that also offer many\u00a0turbocharged\u00a0versions of their passenger cars.");
						break;
					case 173:
						id = db.add(7,"sun","sun microsystems,sun","Sold computers, computer components, software and information technology services. In January 2010, was acquired by Oracle Corporation for US$7.4 billion.");
						break;
					case 174:
						id = db.add(6, "suzuki","suzuki,suzuki motor corporation","Japanese\u00a0multinational corporation\u00a0headquartered in\u00a0Japan\u00a0that specializes in manufacturing compact automobiles and 4x4 vehicles.");
						break;
					case 175:
						id = db.add(2, "tagheuer","tag heuer,tag-heuer,tagheuer","Luxury watchmaker with the motto ''Swiss Avant-Garde Since 1860'', known for its sports watches and\u00a0chronographs.");
						break;
					case 176:
						id = db.add(3, "target","target,target corporation","American retailing company was founded in 1902 in Minneapolis, as the Dayton Dry Goods Company.");
						break;
					case 177:
						id = db.add(7, "tata","tata,tata group,tata tea,tata motors,tate steel,tata technology,tata sons,tata teleservices,tata communications,tata consultancy","Indian\u00a0multinational\u00a0conglomerate headquartered in\u00a0Mumbai. Encompasses several sectors.");
						break;
					case 178:
						id = db.add(6, "tdk","tdk,tdk corporation,toyko denki kagaku,tdk electronics","Japanese\u00a0consumer electronics\u00a0company that manufactures electronic materials,\u00a0electronic components, and recording and\u00a0data-storage media, and markets them globally.");
						break;
					case 179:
						id = db.add(4, "thai","thai airways,thai airlines,thai airways international,thai","From its hub at\u00a0Suvarnabhumi Airport, this airline flies to 71 destinations in 35 countries.");
						break;
					case 180:
						id = db.add(7, "ti","texas instruments,ti","In 1978 this company introduced the first single chip speech synthesizer and incorporated it in a product called Speak & Spell, which was later immortalized in the movie E.T. the Extra-Terrestrial.");
						break;
					case 181:
						id = db.add(3, "tictac","tic tac,tic-tac,tictac","First introduced in 1969 these small, hard\u00a0mints claim to have ''less than two Calories'' each.");
						break;
					case 182:
						id = db.add(4, "tissot","tissot","Luxury\u00a0Swiss\u00a0watchmaker\u00a0company founded in 1853.");
						break;
					case 183:
						id = db.add(5, "tomtom","tomtom,tom tom,tom tom nv","Dutch\u00a0manufacturer of\u00a0automotive navigation systems.");
						break;
					case 184:
						id = db.add(6, "topgun","top gun,topgun","1986 American\u00a0action\u00a0drama film\u00a0starring Tom Cruise who plays Pete ''Maverick'' Mitchell.");
						break;
					case 185:
						id = db.add(3, "total","total,total petrochemicals,total sa","French\u00a0multinational oil and gas company and one of the six ''Supermajor'' oil companies in the world.");
						break;
					case 186:
						id = db.add(1, "twitter","twitter","Online\u00a0social networking and\u00a0microblogging\u00a0service created in 1996 by Jack Dorsey.");
						break;
					case 187:
						id = db.add(3, "umbro","umbro","English sportswear and football equipment supplier who in June 2009 became kit suppliers to Manchester City in a 10-year sponsorship deal.");
						break;
					case 188:
						id = db.add(5, "unicef","united nations children's fund,unicef,united nations childrens fund","International charity created in December 1946, to provide emergency food and healthcare to children in countries that had been devastated by\u00a0World War II.");
						break;
					case 189:
						id = db.add(4, "usb","usb,universal serial bus","Designed to standardize the connection of\u00a0computer peripherals and to supply\u00a0electric power.");
						break;
					case 190:
						id = db.add(4, "usps","usps,united states postal service,uspa","Independent agency of the United States government responsible for providing\u00a0a postal service.");
						break;
					case 191:
						id = db.add(0, "visa","visa,visa debit,visa credit","Amercican multinational that facilitates\u00a0electronic funds transfers\u00a0throughout the world.");
						break;
					case 192:
						id = db.add(6, "whirlpool","whirlpool,whirlpool corporation","Manufacturer of major\u00a0home appliances\u00a0and is headquartered in Benton Charter Township, Michigan.");
						break;
					case 193:
						id = db.add(3, "wifi","wifi,wi fi,wi-fi","Popular technology that allows an electronic device to exchange data using radio waves.");
						break;
					case 194:
						id = db.add(6, "wilson","wilson","Sports equipment manufacturer based in\u00a0Chicago,\u00a0Illinois.");
						break;
					case 195:
						id = db.add(2, "woolmark","woolmark,wool mark","This mark is employed on textile products as an assurance that the product is made of 100% pure new\u00a0wool.");
						break;
					case 196:
						id = db.add(2, "xbox","xbox,x box,x-box","This was Microsoft's first foray into the gaming console market, a newer product now replaces it.");
						break;
					case 197:
						id = db.add(2, "xerox","xerox","This digital imaging, document services and computer peripherals company acquired\u00a0NewField IT\u00a0for an undisclosed sum in May 2011.");
						break;
					case 198:
						id = db.add(0, "yahoo","yahoo,yahoo!,y!","Multinational internet corporation founded by Jerry Yang and David Filo, incorporated on March 1, 1995.");
						break;
					case 199:
						id = db.add(1, "yellowpages","yellowpages,yellow pages,goldenpages,golden pages, pagina amarillas,town page,rainbow pages,silver page,yellow book,at&t real yellow pages,real yellow pages,yell","The name and concept came about in 1883, when a printer in Wyoming, working on a regular telephone directory ran out of white paper printed on an alternative colour.");
						break;
					}
					// Incremented even when no case matched, so every call advances the count and
					// the loop in run reaches its end.
					progress++;
					return progress;
				}
			}).start();
		} else {
			cur.close();
			installed = true;
		}
	}
	
	/**
	 * Runs only from the runnable posted at the end of a seeding pass. Each call passes
	 * changeAnswers a row id; the resource and brand text the row must still have; a correct
	 * answer and the variant given as wrong_answer; and the replacement brand list.
	 */
	public void updateAnswers() {
		// Each id is the matching case index in addNextLogo plus one, e.g. id 14 for the row added
		// by case 13. This lines up only if row ids start at 1 and follow insertion order.
		// check_brand must equal the seeded text exactly, including any space after a comma, or
		// the row is skipped.
		changeAnswers(14,"asus","asus","asustek","asus,asustek computer inc","asus,asustek computer inc,asustek");
		// After a row is patched, its brand equals new_brand rather than check_brand. A later call
		// with the same arguments therefore skips that row instead of writing it twice.
		changeAnswers(7,"allianz","allianz","allianz insurance","allianz","allianz,allianz insurance");
		changeAnswers(21,"baskinrobbins","baskin robbins","baskin-robbins","baskin robbins","baskin robbins,baskin-robbins");
		changeAnswers(30,"budget","budget","budget car rental","budget,budget rent a car,budget rent a car system inc,avis budget group","budget,budget rent a car,budget rent a car system inc,avis budget group,budget car rental");
		changeAnswers(51,"diesel","diesel","diesel industries","diesel,diesel spa","diesel,diesel spa,diesel industries");
		changeAnswers(56,"dunkindonuts","dunkin donuts","dunkin doughnuts","dunkin donuts,dunkin' donuts","dunkin donuts,dunkin' donuts,dunkin doughnuts,dunkin' doughnuths");
		changeAnswers(81, "girlsoutsofamerica","gsusa","girl scouts","gsusa,girl scouts of the united states of america,girl scouts of the usa","gsusa,girl scouts of the united states of america,girl scouts of the usa,girl scouts");
		changeAnswers(86, "hm","hm","h & m","h&m, h & m, h and m, hennes & mauritz,hennes and mauritz,hm","h&m,h & m,h and m,hennes & mauritz,hennes and mauritz,hm");
		changeAnswers(88, "honda","honda","honda motors","honda,honda motor company","honda,honda motor company,honda motors");
		changeAnswers(89, "hotwheels","hotwheels","hot wheels","hotwheels, hot wheels","hotwheels,hot wheels");
		// Worked case for id 98: a stored answer "kentucky fried chicken" equals wrong_answer, so
		// it becomes "kfc" with tries 1, correct 1, clues 0 and score 1000, and the brand becomes
		// "kfc,kentucky fried chicken".
		changeAnswers(98, "kfc","kfc","kentucky fried chicken","kfc,kentucky fired chicken","kfc,kentucky fried chicken");
		changeAnswers(125, "mozilla","mozilla","mozilla foundation","mozilla,mozilla corporation","mozilla,mozilla corporation,mozilla foundation");
		changeAnswers(158, "quicktime","quicktime","quick time","quicktime, quick time,apple quicktime,apple quick time","quicktime,quick time,apple quicktime,apple quick time");
	}
	
	/**
	 * Reads one row by id. Only if its resource and brand still equal check_resource and
	 * check_brand does it write the row back through db.change, with new_brand and possibly a new
	 * answer and score. Otherwise nothing is written. The column positions read here are the same
	 * ones isWon uses for tries, correct and clues.
	 */
	public void changeAnswers(long id, String check_resource, String correct_answer, String wrong_answer, String check_brand, String new_brand) {
		String resource = "";
		String brand = "";
		String clue = "";
		String answer = "";
		int clues;
		int time;
		int score;
		int sort;
		int stage;
		int stars;
		
		// The database is opened for each call and closed at the end, whether or not the row
		// matched.
		db.open();
		cur = db.get(id);
		// Columns are read by position: 1 to 4 as text, and 7 to 12 as numbers. Tries and correct,
		// at 5 and 6, are read only once the row has matched.
		resource = cur.getString(1);
		brand = cur.getString(2);
		clue = cur.getString(3);
		answer = cur.getString(4);
		clues = cur.getInt(12);
		time = cur.getInt(7);
		score = cur.getInt(8);
		sort = cur.getInt(9);
		stage = cur.getInt(10);
		stars = cur.getInt(11);
		
		// Both checks must pass. A row whose brand was already replaced, or whose seeded text
		// differs from the one expected, is left unchanged.
		if(resource.equals(check_resource) && brand.equals(check_brand)) {
			int tries = cur.getInt(5);
			int correct = cur.getInt(6);
			// A stored answer equal to the correct one, or to the variant passed as wrong_answer,
			// counts as solved on the first try with no clue and a score of 1000. The variant is
			// replaced by the correct text. Any other answer is cleared only on an unsolved row.
			if(answer.equals(correct_answer)) {
				tries = 1;
				correct = 1;
				clues = 0;
				score = 1000;
			} else if (answer.equals(wrong_answer)) {
				answer = correct_answer;
				tries = 1;
				correct = 1;
				clues = 0;
				score = 1000;
			} else if (correct == 0) {
				tries = 0;
				correct = 0;
				answer = "";
			}
			// Writes back every column, mostly as read, with new_brand in place of the old brand
			// text and any answer and scoring changes made above.
			db.change(id,resource,new_brand,clue,answer,tries,correct,time,score,sort,stage,stars,clues);
		}
		db.close();
	}
	
	/**
	 * Recomputes the star total from all rows. A solved row scores 6 minus its tries, less
	 * Constants.cluecost when its clues value is 1, and never below 1. An unsolved row scores 0.
	 * For example, a row solved in 2 tries without a clue gives 4, while one solved in 7 tries
	 * gives -1, which is raised to 1.
	 */
	public void isWon() {
		int correct;
		int tries;
		int clues;
		int mystars;
		// The previous total is saved and stars is zeroed even when installed is false. Before
		// seeding ends, the total therefore reads 0.
		oldstars = stars;
		stars = 0;
		if(installed) {
			db.open();
			cur = db.all();
			// An empty result makes moveToFirst return false, which skips the loop and leaves
			// stars at 0.
			if(cur.moveToFirst())
			do {
				mystars = 0;
				correct = cur.getInt(6);
				tries = cur.getInt(5);
				clues = cur.getInt(12);
				// Only a correct value of exactly 1 earns stars.
				if(correct == 1) {
					mystars = 6;
					mystars = mystars - tries;
					// clues is compared with 1 exactly, so any other value costs nothing.
					if(clues == 1) {
						mystars = mystars - Constants.cluecost;
					}
					// The floor of 1 makes every solved row worth at least one star, however many
					// tries or clues it took.
					if(mystars < 1) {
						mystars = 1;
					}
				}
				stars = stars + mystars;
			} while(cur.moveToNext());
			cur.close();
			db.close();
			// Shows the button once the total reaches the threshold. This method never hides it;
			// only onCreate and doReset do.
			if(stars >= Constants.wonamount) {
				btnWon.setVisibility(View.VISIBLE);
				// The pulse plays only when this pass crossed the threshold from a nonzero total
				// below it. The first count after launch has oldstars 0, so a game already won
				// shows the button without the pulse.
				if((oldstars < Constants.wonamount) && (oldstars != 0)) {
					btnWon.startAnimation(scale);
				}
			}
		}
	}
}
