/*
 * Shows one logo-quiz item, checks typed guesses against it, and saves the outcome. onCreate loads
 * the item's row by the id passed in the intent and sets up the views and animations. The screen
 * shows one of three panels, tracked by mode: the logo, the clue card, or the result card. doCheck
 * scores a guess using getDifference and getLevenshteinDistance, writes tries, score and clue use
 * back through MyDB, flips to the result card, and after a delay either closes or flips back.
 * showScore redraws the stars, the clue badge and the answer field from the shared fields.
 */
package net.lantarex.LogoQuizFull;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The panel flips rely on paired animations: the "back" one shrinks the visible panel to zero over
 * 250 ms, and the "front" one waits 250 ms before growing the other panel, so starting both at
 * once plays them one after the other.
 */
public class LogoActivity extends Activity {

	private MyDB db;
	private Cursor cur;	
	/**
	 * The fields below are set from the intent extras in onCreate; they stay at these defaults
	 * when no extras are passed.
	 */
	private long id = 0;
	private int numClues = 0;
	private boolean hasclued = false;
	private int totalStars = 0;
	
	private InputMethodManager mgr;
	private ImageView imgStar1;
	private ImageView imgStar2;
	private ImageView imgStar3;
	private ImageView imgStar4;
	private ImageView imgStar5;
	private EditText txtAnswer;
	private TextView txtResult;
	private TextView txtClues;
	private TextView txtTries;
	private TextView txtMotivation;
	private TextView txtExplanation;
	private TextView txtClose;
	private TextView txtNumclues;
	private ImageView imgBrand;
	private ImageView imgBrandClue;
	private Button btnBack;
	private Button btnCheck;	
	private int imageResource;
	
	private Typeface typeFace;
	private String resource;
	private ScaleAnimation flipbackh;
	private ScaleAnimation flipfronth;
	private ScaleAnimation flipbackv;
	private ScaleAnimation flipbackhhide;
	private ScaleAnimation flipfrontv;
	private ScaleAnimation hideh;
	private ScaleAnimation hidev;
	private TranslateAnimation shake;
	private ScaleAnimation scale;
	private RelativeLayout layText;
	private RelativeLayout layClues;
	
	private String brand;
	private String clue;
	private String answer;
	private int tries;
	/**
	 * Set to 1 once the item is solved, and 0 before that; tries, score and clues are saved
	 * together with it by db.update.
	 */
	private int correct;
	private int time;
	private int score;
	private int sort;
	private int stage;
	private int stars;
	/**
	 * Set to 1 once the clue has been revealed for this item, which adds Constants.cluecost to the
	 * count that picks the message in doCheck.
	 */
	private int clues;
	/**
	 * One of "logo", "clue" or "text" (result card). doClick and the toggles use it to decide what
	 * a tap does.
	 */
	private String mode = "logo";
	/**
	 * Holds the panel that was showing before a check, so the delayed runnable can flip back to
	 * it; showScore treats the empty value as "no check yet in this activity instance".
	 */
	private String oldmode = "";
	private boolean notflipped = true;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo);

        // Set the fonts
        typeFace = Typeface.createFromAsset(getAssets(), "diavlo.otf");
        
        // Current id
        Bundle extras = getIntent().getExtras(); 
		
		if (extras != null) {
			id = extras.getLong("id");
			numClues = extras.getInt("numClues");
			hasclued = extras.getBoolean("hasclued");
			totalStars = extras.getInt("totalStars");
		}
        
	    // Open database
		db = new MyDB(this);
		db.open();
		
		// Fill data
		cur = db.get(id);
		// The columns are read by position, so this order must match the query in MyDB.get:
		// resource name, brand, clue, stored answer, tries, correct, time, score, sort, stage,
		// stars, clues.
		if (cur.moveToFirst()) { 
			resource = cur.getString(1);
			brand = cur.getString(2);
			clue = cur.getString(3);
			answer = cur.getString(4);
			tries = cur.getInt(5);
			correct = cur.getInt(6);
			time = cur.getInt(7);
			score = cur.getInt(8);
			sort = cur.getInt(9);
			stage = cur.getInt(10);
			stars = cur.getInt(11);
			clues = cur.getInt(12);
		} else {
			Toast.makeText(LogoActivity.this, getString(R.string.notfound),
					Toast.LENGTH_LONG).show();
		}
		// Only the database is closed here; cur stays open in the field so onStart can requery it,
		// and it is closed in onDestroy.
		db.close();
				
		// Set layout elements
		txtAnswer = (EditText) findViewById(R.id.txtAnswer);
		txtAnswer.setTypeface(typeFace);		
		txtAnswer.setText(answer);
		txtAnswer.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);		
				
		mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		btnBack = (Button) findViewById(R.id.btnBack); 
		btnBack.setTypeface(typeFace);		
		
		// Moves the result text 5 px sideways for seven cycles within one second, after a
		// half-second delay, as the cue for a wrong answer.
		shake = new TranslateAnimation(0f, 5f, 0f, 0f);
		shake.setDuration(1000);
		shake.setInterpolator(new CycleInterpolator(7));
		shake.setStartOffset(500); 
		
		scale = new ScaleAnimation(1f, 2f, 1f, 2f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(1000);
		// With one full sine cycle, the result text grows toward double size and then returns
		// within one second, as the cue for a correct answer.
		scale.setInterpolator(new CycleInterpolator(1)); 
				
		txtResult = (TextView) findViewById(R.id.txtResult);
		txtResult.setTypeface(typeFace);
		txtMotivation = (TextView) findViewById(R.id.txtMotivation);
		txtMotivation.setTypeface(typeFace);		
		
		hidev = new ScaleAnimation(1f, 0f, 1f, 1f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Zero duration with fill-after collapses the result card's width at once, so only the
		// logo is visible at start.
		hidev.setDuration(0);	
		hidev.setFillEnabled(true);
		hidev.setFillAfter(true); 
		layText = (RelativeLayout) findViewById(R.id.layText); 
		layText.startAnimation(hidev); 
		
		txtClues = (TextView) findViewById(R.id.txtClues);
		txtClues.setTypeface(typeFace);		
		txtExplanation = (TextView) findViewById(R.id.txtExplanation);
		txtExplanation.setTypeface(typeFace);		
		txtClose = (TextView) findViewById(R.id.txtClose);
		txtClose.setTypeface(typeFace);		
			
		btnCheck = (Button) findViewById(R.id.btnCheck); 
		btnCheck.setTypeface(typeFace);	
		
		hideh = new ScaleAnimation(1f, 1f, 1f, 0f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Collapses the clue card's height at once; the logo and clue panels flip vertically,
		// while the result card flips horizontally.
		hideh.setDuration(0);	
		hideh.setFillEnabled(true);
		hideh.setFillAfter(true);
		layClues = (RelativeLayout) findViewById(R.id.layClues); 
		layClues.startAnimation(hideh); 	
		
		// Brand objects
		imageResource
			= getResources().
				getIdentifier("drawable/" + resource, null, getPackageName());
		imgBrand = (ImageView) findViewById(R.id.imgBrand);
		imgBrand.setImageResource(imageResource);
		imgBrandClue =  (ImageView) findViewById(R.id.imgBrandCLue);
		imgBrandClue.setImageResource(imageResource);
		// The same logo is drawn very faintly on the clue card, as a background.
		imgBrandClue.setAlpha(35);
		
		// Flipper animations
		flipbackv = new ScaleAnimation(1f, 0f, 1f, 1f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipbackv.setDuration(250);       		
		flipbackv.setInterpolator(new DecelerateInterpolator());
		flipbackv.setFillEnabled(true);
		flipbackv.setFillAfter(true);
		
		flipfrontv = new ScaleAnimation(0f, 1f, 1f, 1f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipfrontv.setDuration(250);
		flipfrontv.setStartOffset(250); 
		flipfrontv.setInterpolator(new DecelerateInterpolator());
		flipfrontv.setFillEnabled(true);
		flipfrontv.setFillAfter(true);		

		flipbackh = new ScaleAnimation(1f, 1f, 1f, 0f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipbackh.setDuration(250);  
		flipbackh.setInterpolator(new DecelerateInterpolator());
		flipbackh.setFillEnabled(true);
		flipbackh.setFillAfter(true); 
		
		flipbackhhide = new ScaleAnimation(1f, 1f, 1f, 0f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipbackhhide.setDuration(250);  
		flipbackhhide.setInterpolator(new DecelerateInterpolator());
		flipbackhhide.setFillEnabled(true);
		flipbackhhide.setFillAfter(true); 
		
		flipfronth = new ScaleAnimation(1f, 1f, 0f, 1f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipfronth.setDuration(250);  
		flipfronth.setStartOffset(250);
		flipfronth.setInterpolator(new DecelerateInterpolator());
		flipfronth.setFillEnabled(true);
		flipfronth.setFillAfter(true); 
		
		imgStar1 = (ImageView) findViewById(R.id.imgStar1);
		imgStar2 = (ImageView) findViewById(R.id.imgStar2);
		imgStar3 = (ImageView) findViewById(R.id.imgStar3);
		imgStar4 = (ImageView) findViewById(R.id.imgStar4);
		imgStar5 = (ImageView) findViewById(R.id.imgStar5);
		
		txtNumclues = (TextView) findViewById(R.id.txtNumclues);
		txtNumclues.setTypeface(typeFace);		
	}
    
    @Override
    public void onStart() {
    	super.onStart();
    	
    	// Show score
    	cur.requery();
    	// Redraws after requery so the stars and colors match the stored state each time the
    	// activity becomes visible again.
    	showScore();
    	
    	// If the answer is correct, disable 
    	// the text field, otherwise show the keyboard
		if (correct == 1) {
			txtAnswer.setFocusable(false);
			txtAnswer.setEnabled(false);
		} else {
			// For an unsolved item the keyboard is forced open; onStop hides it only under the
			// same condition.
			mgr.showSoftInput(txtAnswer, InputMethodManager.SHOW_FORCED);
		}    	
    }
    
    @Override
    public void onStop() {
    	super.onStop(); 

    	// Hide the keyboard
    	if (correct != 1) {
    		mgr.hideSoftInputFromWindow(txtAnswer.getWindowToken(), 0);    		
    	}
	}

    @Override
    public void onDestroy() {
    	super.onDestroy();
    	cur.close();
    }
    
	/**
	 * Check the answer
	 * 
	 * @param v View
	 */
    public void doCheck(View v) {
    	// Only check if not solved
        if (correct == 0) {
        	// Get the answer
        	String answer = txtAnswer.getText().toString().trim().toLowerCase();
    	
        	// Only check if there is an answer
        	if (answer.length() > 0) {
        		// Color the background with "no alert" color
        		txtAnswer.setBackgroundResource(R.drawable.back);
    			// Resets the answer field to neutral styling, replacing the green or red that
    			// showScore may have applied for a stored result.
    			txtAnswer.setTextColor(0xff777777);
    			
    			// Set the old mode
    			oldmode = mode;
    			// While mode is "text", doClick does nothing, so taps on the result card are
    			// ignored until the delayed runnable restores the old mode.
    			mode = "text";
    	        		    	
    			int difference = 0;
    		
    			// Prepare the database handler
	    		db.open(); 
	    		
	    	    // Increase the number of tries
	    		tries++;
	    		
	    		// Number of total tries including clues.
	    		int numstars = tries;
	    		// Revealing the clue costs extra tries in the message choice below, so a first-try
	    		// answer after using the clue does not get the top message.
	    		if (clues == 1) {
	    			numstars = numstars + Constants.cluecost;
	    		}
	    		
	    		// Correct answer given?	    		
	    		boolean found = false;
	    		// The brand column may hold several accepted spellings separated by commas. The
	    		// guess is lowercased, but each spelling is only trimmed before the exact match.
	    		// difference keeps the best similarity over all spellings and never goes below 0,
	    		// its starting value.
	    		String brandarr[] = brand.split(",");
	    		
	    		for (String cur_brand : brandarr) {
	    			if (answer.equals(cur_brand.trim())) found = true;
	    			int mydifference = getDifference(cur_brand.trim(), answer);
	    			if (mydifference > difference) difference = mydifference;
	    		}

	    		// Update the database and show 
	    		// some nice animations 
	    		if (found) {
	    			correct = 1;
	    	    	// Each try costs 100 points, with a floor of 100. For example, solving on try
	    	    	// 3 gives 1100 - 300 = 800, and try 10 or later gives 100.
	    	    	score = 1100;
	    	    	score -= tries * 100;
	    	    	if (score < 100) score = 100;
	    	    	
	    			layText.setBackgroundColor(0xff386c01);
	    			txtResult.setText(getString(R.string.correct));
	    			switch (numstars) {
		    			case 1: 
		    				// The extra "Perfect" line needs a first-try answer with no clue used,
		    				// and a player whose total stars reach Constants.cluetarget.
		    				if ((clues == 0) && (totalStars >= Constants.cluetarget))  {
		    					txtMotivation.setText(Html.fromHtml(getString(R.string.correct5) 
        	   							+ " Perfect!<br />"
        	   							+ getString(R.string.excellent)));
		    				} else {
			    				txtMotivation.setText(Html.fromHtml(getString(R.string.correct5)));
		    				}
	   						break;
	    				case 2: 
	    					txtMotivation.setText(Html.fromHtml(getString(R.string.correct4)));
	    					break;
	    				case 3: 
	    					txtMotivation.setText(Html.fromHtml(getString(R.string.correct3)));
	    					break;
	   					case 4: 
	   						txtMotivation.setText(Html.fromHtml(getString(R.string.correct2)));
	    					break;
	   					default: 
	   						txtMotivation.setText(Html.fromHtml(getString(R.string.correct1)));
	   						break;
	    			}
	    		} else {
	    			layText.setBackgroundColor(0xffb60000);
	    			txtResult.setText(getString(R.string.wrong));
	    			// The wrong-answer messages grow with the try count, and each one adds the
	    			// best similarity percentage; from the fifth count on, the message also
	    			// includes the number of tries.
	    			switch (numstars) {
		    			case 1: 
		    				txtMotivation.setText(
    								Html.fromHtml(getString(R.string.wrong1)
   	    							+ "<br />"
   	    							+ getString(R.string.percent) 
   	    							+ " " + difference));
		    				break;
	    				case 2: 
	    					txtMotivation.setText(
    								Html.fromHtml(getString(R.string.wrong2)
   	    							+ "<br />"
   	    							+ getString(R.string.percent) 
   	    							+ " " + difference));
	    					break;
	    				case 3: 
	    					txtMotivation.setText(
    								Html.fromHtml(getString(R.string.wrong3)
   	    							+ "<br />"
   	    							+ getString(R.string.percent) 
   	    							+ " " + difference));
	    					break;	    				
	   					case 4: 
	   						txtMotivation.setText(
    								Html.fromHtml(getString(R.string.wrong4)
   	    							+ "<br />"
   	    							+ getString(R.string.percent)
   	    							+ " " + difference));
	    					break;
	   					default: 
	   						txtMotivation.setText(
    								Html.fromHtml(getString(R.string.wrong5)
   	    							+ " " + tries + " "
   	    							+ getString(R.string.wrong5a)
   	    							+ "<br />"
   	    							+ getString(R.string.percent)
   	    							+ " " + difference));
	   						break;
	    			}
	    		}
	    		
	    		// Stores the trimmed, lowercased guess (the local answer, not the field) along
	    		// with the new tries, correct and score.
	    		db.update(id, answer, tries, correct, time, score, stars, clues);
	    		db.close();	
	    	    
	    	    // The result card flips in from whichever panel was showing before the check: the
	    	    // logo or the clue card.
	    	    if (oldmode.equals("logo")) {
	    	    	imgBrand.startAnimation(flipbackv);
	    	    	layText.startAnimation(flipfrontv);
	    	    } else {
	    	    	layClues.startAnimation(flipbackv);
	    	    	layText.startAnimation(flipfrontv);
	    	    }
	    	    showScore();
	    	    
	    	    // The result stays on screen for 2.2 s after a correct answer before the activity
	    	    // closes, or 3 s after a wrong one before the card flips back.
	    	    int wait = 3000;
	    	    if (correct == 1) {
	       		    txtResult.startAnimation(scale);
	       		    wait = 2200;
	    	    } else {
	       		    txtResult.startAnimation(shake);
	    	    }
	    	    Handler handler = new Handler();  
	    	    handler.postDelayed(new Runnable() {   
	    	       public void run() { 
	    	    	   // Set notflipped to true
	    	    	   notflipped = true;
    	    		   
	    	    	   // If the answer is right, close
	    	    	   if (correct == 1) {
			    		   finish();
		    		   } else {
			    		   // Else remove red background
		    			   if (oldmode.equals("logo")) {
				    	    	layText.startAnimation(flipbackv);
				    	    	imgBrand.startAnimation(flipfrontv);
				    	   } else {
				    		   layText.startAnimation(flipbackv);
				    		   layClues.startAnimation(flipfrontv);			    		   
				    	   }
			    	       mode = oldmode;			    	   }
			    		}  
			    	  }, wait); 
        	}
        }
    }
    
    /**
     * Finish the Activity
     * 
     * @param v View
     */
    public void doBack(View v) {
    	finish();
    }
    
    /**
     * Do the appropriate click           
     * 
     * @param v View
     */
    public void doClick(View v) {
    	// Both checks run in turn, but doCheck sets mode to "text", so a single tap never does
    	// both actions.
    	if (mode.equals("logo")) doCheck(v);
    	if (mode.equals("clue")) doHideClues(v);
    }
    
    /**
     * Show the clues
     * 
     * @param v View
     */
    public void doClue(View v) {
    	// Clues are shown only for unsolved items. The explanation text is set only when opening
    	// the card; when the card is already open, the call just toggles it closed.
    	if (correct == 0) {
    		// Show the appropriate information
    		if (!mode.equals("clue")) {
    			txtClues.setText(getString(R.string.clue));
    			// The clue is shown if the player has enough total stars and either a clue is
    			// still available or this item's clue was already paid for. The usage is saved
    			// only the first time, so reopening the clue costs nothing more.
    			if (totalStars < Constants.cluetarget) {
    				txtExplanation.setText(getString(R.string.noclue) + " " + Constants.cluetarget + " stars.");
    			} else if ((numClues > 0) || (clues == 1)) {
    				txtExplanation.setText(clue);
    				if (clues == 0) {
		    	        // Store the used clue
						clues++;
						db.open(); 
			    		db.update(id, answer, tries, correct, time, score, stars, clues);
			    		db.close();	
    				}
    			} else {
    				txtExplanation.setText(getString(R.string.nostars));
    			}
    		}
    		
    		doShowClues();    		
    	}
    }
    
    /**
     * Toggle between the logo and the clues by animating the height
     */
    public void doShowClues() {
    	// Toggles between logo and clue card. When called from "text" mode, the else branch runs
    	// and the clue card opens.
    	if (mode.equals("clue")) {
    		mode = "logo";
    		imgBrand.startAnimation(flipfronth);
    		layClues.startAnimation(flipbackh);
    	} else {    		
    		mode = "clue";
    		imgBrand.startAnimation(flipbackh);
    		layClues.startAnimation(flipfronth);    		
    	}
    	showScore();
    }
    
    /**
     * Animate height
     * 
     * @param v View
     */
    public void doHideClues(View v) {
    	// Only closes the clue card; when another panel is showing, it just redraws the score.
    	if (mode.equals("clue")) {
    		mode = "logo";
    		imgBrand.startAnimation(flipfronth);
    		layClues.startAnimation(flipbackh);
    	}
    	showScore();
    }
    
    /**
     * Get the similarity of two strings as a percentage
     * 
     * @param   brand string
     * @param   answer string
     * @return  Int
     */
    public int getDifference(String brand, String answer) {
    	int difference = getLevenshteinDistance(brand, answer);
		// Integer division makes each edit cost the floor of 100/length. For example, a 6-letter
		// guess one edit away gives 100 - 16 * 1 = 84, and a 4-letter guess gives 100 - 25 = 75.
		// The result can be negative when there are many edits. answer must be non-empty; doCheck
		// only calls this with a non-empty guess.
		return 100 - (100 / answer.length()) * difference;
    }
    
    /**
     * Get the Levenshtein difference between two strings
     * 
     * @param s String
     * @param t String
     * @return  Int
     */
    public static int getLevenshteinDistance(String s, String t) {
        if (s == null || t == null) {
                throw new IllegalArgumentException("Strings must not be null");
        }
                
          int n = s.length();
          int m = t.length();
                
          if (n == 0) {
              return m;
          } else if (m == 0) {
              return n;
          }

          // Keeps only two rows of the edit-distance table: p is the previous row and d the one
          // being filled, with length n+1 for the prefixes of s.
          int p[] = new int[n+1];
          int d[] = new int[n+1];
          int _d[];
                
          int i;
          int j;
                
          char t_j; 

          int cost; 

          // The first row is the cost of turning a prefix of s into the empty string, which is i
          // deletions.
          for (i = 0; i <= n; i++) {
             p[i] = i;
          }

          for (j = 1; j <= m; j++) {
             t_j = t.charAt(j-1);
             d[0] = j;

             for (i=1; i<=n; i++) {
                cost = s.charAt(i-1)==t_j ? 0 : 1;
                // Each cell takes the cheapest of an insertion (left + 1), a deletion (above + 1),
                // or a substitution or match (diagonal + cost). For "cat" versus "cut", only the
                // a/u substitution costs 1, so the distance is 1.
                d[i] = Math.min(Math.min(d[i-1]+1, p[i]+1),  p[i-1]+cost);
             }

             // swap current and 'previous row' distance counts
             _d = p;
             // After the swap, p holds the row just finished, so once the loop ends, p[n] is the
             // distance between the whole strings.
             p = d;
             d = _d;
          } 
                
          return p[n];
     }
     
    /**
     * Show the score
     */
    public void showScore() {
        // Get resources
		int star
			= getResources().
				getIdentifier("drawable/star", null, getPackageName());
		int nostar
	    = getResources().
			getIdentifier("drawable/nostar", null, getPackageName());
    	
    	// Number of tries
		int numstars = tries;
		// A correct answer's own try is not counted, so solving on the first try shows all five
		// stars. Each further try removes one star, down to one star from four spent tries on. The
		// clue cost is not applied here.
		if (correct == 1) numstars--;
    	switch(numstars) {
    		case 0: 
    			imgStar1.setImageResource(star);
   				imgStar2.setImageResource(star);
   				imgStar3.setImageResource(star);
   				imgStar4.setImageResource(star);
   				imgStar5.setImageResource(star);
   				break;
    		case 1: 
    			imgStar1.setImageResource(star);
   				imgStar2.setImageResource(star);
   				imgStar3.setImageResource(star);
   				imgStar4.setImageResource(star);
   				imgStar5.setImageResource(nostar);
    			break;
    		case 2: 
    			imgStar1.setImageResource(star);
   				imgStar2.setImageResource(star);
   				imgStar3.setImageResource(star);
   				imgStar4.setImageResource(nostar);
   				imgStar5.setImageResource(nostar);
    			break;
   			case 3: 
   				imgStar1.setImageResource(star);
   				imgStar2.setImageResource(star);
   				imgStar3.setImageResource(nostar);
   				imgStar4.setImageResource(nostar);
   				imgStar5.setImageResource(nostar);
    			break;
   			default: 
   				imgStar1.setImageResource(star);
   				imgStar2.setImageResource(nostar);
   				imgStar3.setImageResource(nostar);
   				imgStar4.setImageResource(nostar);
   				imgStar5.setImageResource(nostar);
   				break;
    	}
    
    	// Clues            
		int availableclues = numClues;
		// The badge shows the count taken before this reduction, clamped to zero just below.
		if (!hasclued) numClues = numClues - clues;		
		
		if (availableclues < 0) {
			availableclues = 0;
		}
		
		// The number is hidden once a clue was used on this item, or when the caller passed
		// hasclued.
		if ((clues == 1) || (hasclued)) {
			txtNumclues.setText("");
		} else {
	        txtNumclues.setText(availableclues + "   ");
		}
        
        // A full-strength badge means a clue is usable, or already paid for on this item;
        // otherwise it is dimmed.
        if (clues == 1) { 
        	txtNumclues.getBackground().setAlpha(255);
        } else {
	    	if (availableclues > 0) {
	    		txtNumclues.getBackground().setAlpha(255);
	    	} else {
	    		txtNumclues.getBackground().setAlpha(50);
	    	}
        }
		      	
    	// Alert if answer is correct or not
    	if (tries == 0) {
    		txtAnswer.setBackgroundResource(R.drawable.back);
    		txtAnswer.setTextColor(0xff777777);
        } else {
        	// The green or red answer field appears only before any check in this activity
        	// instance, so it shows the result stored from an earlier visit. After a check,
        	// doCheck's neutral styling stays in place.
        	if ((mode.equals("logo")) && (oldmode == "")) {   
	    		if (correct == 1) {
	    			txtAnswer.setBackgroundColor(0xff386c01);
	    			txtAnswer.setTextColor(0xffffffff);
	    		} else {
	    			txtAnswer.setBackgroundColor(0xffb60000);
	    			txtAnswer.setTextColor(0xffffffff);
	    		}
        	}
    	}         
    }
    
}
