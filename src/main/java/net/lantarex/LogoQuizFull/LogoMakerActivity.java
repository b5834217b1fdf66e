/*
 * Lets the user type a name, draws a randomly styled logo for it into one shared 1920x1440 bitmap,
 * shows it, and can save that bitmap to external storage as a PNG while a stored save counter
 * lasts. onCreate sets up the views, the counter and the bitmap. doMake picks style, typeface,
 * shape, color and symbol at random, then draws in a fixed order: white background, optional badge
 * initial, shape, name, symbol and footer text. doSave writes whatever doMake last drew and names
 * the file after the name doMake last read, so doMake has to run first. doBack closes the screen.
 */
package net.lantarex.LogoQuizFull;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class LogoMakerActivity extends Activity {

	private String name;
	private String symbol;
	private String color;
	private String type;
	private String style;
	private String version = "";
	private String shape;
	private String typename;
	private String chr;
	/**
	 * Pick lists for doMake; each is indexed by floor(random*length), so every entry is equally
	 * likely, e.g. shapes has 9 entries, each with a 1/9 chance.
	 */
	private String[] colors= {"#eb0c0c","#970f0f","#000000","#16a6b7","#232ca8","#ea9de2","#df0891","#12b53d","#8e17d2","#84461c","#225e0f"};
	/**
	 * Shape names are matched as strings in doMake; the two ending in "first" draw the first
	 * letter in a badge, and the main text then skips that letter.
	 */
	private String[] shapes= {"none","circlefirst","rectfirst","rect","line","oval","circle","slant","rrect"};
	private String[] symbols= {"\u00A9","\u00AE","\u2122"};
	private String[] types= {"","","INTERNATIONAL","INCORPORATED","CORPORATION"};
	private String[] typefaces= {"diavlo.otf","changai.ttf","changar.ttf","chauphilomenei.ttf","chauphilomener.ttf","chicle.ttf","economica.ttf","economicai.ttf","homenaje.ttf","jockeyone.ttf","loversquarrel.ttf","ropasansi.ttf","ropasansr.ttf","rugeboogie.ttf","ubuntuc.ttf"};
	private String[] styles= {"unchanged","uppercase","lowercase"};
	private Typeface tf;
	private Typeface typeface;
	private InputMethodManager mgr; 
	private Button btnBack;
	private Button btnMake;
	private Button btnSave;
	private EditText txtName;
	private ImageView imageView;
	private Bitmap bg;
	private Canvas bgcanvas;
	private int height;
	private int width;
	private int textsize;
	private int textxpos;
	private int textypos;
	private int imageResource;
	private int linethickness;
	private int partwidth;
	private int partheight;
	private int partxpos;
	private int partypos;
	private int partsize;
	private int xpos;
	private int ypos;
	private int typexpos;
	private int typeypos;
	private int typeoffset;
	private int symboltextsize;
	private int symbolxpos;
	private int symbolypos;
	private Rect partrect;
	private Rect rect;
	private Paint paint;
	private Canvas layercanvas;
	private FileOutputStream out;
	private File file;
	private File path;
	private RectF oval;
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	/**
	 * Preferences key for the remaining save count, written in onCreate and again after each
	 * successful save.
	 */
	private final static String NUM_SAVES_KEY = "num_saves";
	private int numsaves;
	private Path drawpath;
	private TextView txtTitle;
	private TextView txtVersion;
	private TextView txtFooter;
	private TextView txtSave;
	private TextView txtSaves;
	private TextView txtWon;
    @SuppressWarnings("null")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logomaker);
        tf = Typeface.createFromAsset(getAssets(), "diavlo.otf");
        txtTitle=(TextView)this.findViewById(R.id.txtTitle);
        txtTitle.setTypeface(tf);
        // Activity-private preferences hold the save counter; the editor is kept in a field so
        // doSave can reuse it.
        prefs = getPreferences(MODE_PRIVATE);
	    editor = prefs.edit();
        numsaves = prefs.getInt(NUM_SAVES_KEY, -1);
        numsaves=Constants.numsaves;
        editor.putInt(NUM_SAVES_KEY, numsaves);
        editor.commit();
        btnBack = (Button)this.findViewById(R.id.btnBack);
        btnBack.setTypeface(tf);
        txtName=(EditText)this.findViewById(R.id.txtName);
        txtName.setTypeface(tf);
        mgr = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        txtWon=(TextView)findViewById(R.id.txtWon);
        txtWon.setTypeface(tf);
        txtSave=(TextView)findViewById(R.id.txtSave);
        txtSave.setTypeface(tf);
        txtSave.setText(getString(R.string.savetext));
        txtSaves=(TextView)findViewById(R.id.txtSaves);
        txtSaves.setTypeface(tf);
        txtSaves.setText(getString(R.string.savesleft)+" "+numsaves+" "+getString(R.string.savesleft2));
        btnMake = (Button)this.findViewById(R.id.btnMake);
        btnMake.setTypeface(tf);
        btnSave = (Button)this.findViewById(R.id.btnSave);
        btnSave.setTypeface(tf);
        // With no saves left, the save prompt, the count and the save button are hidden.
        if(numsaves==0) {
        	txtSave.setVisibility(View.GONE);
        	txtSaves.setVisibility(View.GONE);
        	btnSave.setVisibility(View.GONE);
        }

        // gets the app version name from the package info
        try
        {
            // If the package lookup fails, version keeps its initial value and only the exception
            // message is logged.
            version = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.v("debug", e.getMessage());
        }
        txtVersion=(TextView)findViewById(R.id.txtVersion);
        txtVersion.setTypeface(tf);
        txtVersion.setText("Version: "+version);
        txtFooter=(TextView)findViewById(R.id.txtFooter);
        txtFooter.setTypeface(tf);
        // One bitmap and canvas are made here and reused by every doMake call; each call first
        // repaints the bitmap white, and doSave compresses this same bitmap.
        bg = Bitmap.createBitmap(1920, 1440, Bitmap.Config.ARGB_8888);
        bgcanvas = new Canvas(bg);
    }
    public void doMake(View v) {
    	// The keyboard is hidden before the name is read; a name that is empty after trimming
    	// leaves the previous image untouched.
    	mgr.hideSoftInputFromWindow(txtName.getWindowToken(), 0);
    	name = txtName.getText().toString().trim();
    	if(!name.equals("")) {
    		style=styles[(int)Math.floor(Math.random()*styles.length)];
    		typename=typefaces[(int)Math.floor(Math.random()*typefaces.length)];
    		typeface = Typeface.createFromAsset(getAssets(), typename);
    		// Style is chosen before the typeface is known, so it is overridden here for two
    		// typefaces; the same pair gets baseline corrections below.
    		if(((typename.equals("loversquarrel.ttf"))||(typename.equals("rugeboogie.ttf")))&&(style.equals("uppercase"))) { //those 2 typefaces suck in uppercase
    			style="unchanged";
    		}
    		shape=shapes[(int)Math.floor(Math.random()*shapes.length)];
    		// Badge shapes force lowercase, which also overrides the change above; the badge
    		// letter itself is uppercased separately when drawn.
    		if((shape.equals("rectfirst"))||(shape.equals("circlefirst"))) { //prevent small case for first initial
    			style="lowercase";
    		}
    		if(style.equals("lowercase")) { name = name.toLowerCase(); }
    		if(style.equals("uppercase")) { name = name.toUpperCase(); }

    		bgcanvas.drawColor(Color.parseColor("#FFFFFF"));
    		
    		//gen text
    		color=colors[(int)Math.floor(Math.random()*colors.length)];
    		// Text size shrinks with name length by integer division; the length is at least 1
    		// here. A 4-letter name gives 2000/4=500 in uppercase or 3000/4=750 otherwise, and the
    		// circle shape then takes 75%, so 750 becomes 562.
    		if(style.equals("uppercase")){
        		textsize = (int)Math.floor(2000/(name.length()));
    		} else {
        		textsize = (int)Math.floor(3000/(name.length()));
    		}
    		if(shape.equals("circle")) { textsize=(int)Math.floor(0.75*textsize); }
    		
			paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.parseColor(color));
			paint.setAntiAlias(true);
			paint.setTextSize(textsize);
			paint.setTypeface(typeface);

			rect = new Rect();
			// The measured bounds center the text: for a box 1000 wide and 400 high,
			// xpos=(1920-1000)/2=460 and ypos=(1440-400)/2=520. The baseline textypos is the box
			// bottom, 920, because drawText places text by its baseline.
			paint.getTextBounds(name, 0, name.length(), rect);
			width = (rect.right - rect.left);
			height = Math.abs(rect.top)+rect.bottom;
			xpos = (int)Math.floor((bg.getWidth() - width)/2);
			ypos = (int)Math.floor((bg.getHeight() - height)/2);
    		textxpos=xpos-15;
    		textypos=ypos+height;
    		// In lowercase the baseline is raised by an eighth of the box height.
    		if(style.equals("lowercase")) { textypos=(ypos+height)-(height/8); }//bottom is off when lowercase
    		if(((typename.equals("loversquarrel.ttf"))||(typename.equals("rugeboogie.ttf")))&&(style.equals("uppercase"))) { textypos=(ypos+height)-(height/4); } //those 2 typefaces suck in uppercase
    		
    		//first initial
    		if(shape.equals("rectfirst")) {
    			// The badge is a square with a side of the uppercased initial's height plus 100.
    			// Badge and text width are centered together, and the text starts at the badge's
    			// right edge. xpos moves to 125 pixels before that edge so that the symbol, placed
    			// from xpos, follows the shifted text.
    			partrect = new Rect();
    			paint.getTextBounds(Character.toString(name.charAt(0)).toUpperCase(), 0, 1, partrect);
				partwidth = (partrect.right - partrect.left);
				partheight = Math.abs(partrect.top)+partrect.bottom;
				partsize = partheight+100; //make squarer
				partxpos = (int)Math.floor((bg.getWidth() - (width+partsize))/2);
				partypos = (int)Math.floor((bg.getHeight() - partsize)/2);
	    		xpos=(partxpos+partsize-125); //move full name over
	    		textxpos=partxpos+partsize;
    			bgcanvas.drawRect(partxpos, partypos, partxpos+partsize, partypos+partsize, paint);
	    		if(((typename.equals("loversquarrel.ttf"))||(typename.equals("rugeboogie.ttf")))) { //those 2 typefaces suck
	    			textypos=textypos-height/7;
	    			partypos=partypos-partheight/7;
	    		}
				paint.setColor(Color.parseColor("#FFFFFF"));
				// The initial is inset by (partsize-partwidth)/2.4, and its baseline sits
				// (partsize-partheight)/1.8 above the square's bottom; with partheight 400 and
				// partsize 500 that is about 444 below the top.
				partxpos = (int)(partxpos+((partsize-partwidth)/2.4));
				partypos = (int)(partypos+(partsize-((partsize-partheight)/1.8)));
				bgcanvas.drawText(Character.toString(name.charAt(0)).toUpperCase(), partxpos, partypos, paint);
				// The paint is reset to black, so the letters after the badge are drawn in black
				// rather than in the badge color.
				paint.setColor(Color.parseColor("#000000"));
    		}

    		// Works like the square badge, but with a side of height plus 130, and the circle is
    		// centered 5 pixels up and left of the square's center.
    		if(shape.equals("circlefirst")) {
    			partrect = new Rect();
    			paint.getTextBounds(Character.toString(name.charAt(0)).toUpperCase(), 0, 1, partrect);
				partwidth = (partrect.right - partrect.left);
				partheight = Math.abs(partrect.top)+partrect.bottom;
				partsize = partheight+130; //make squarer
				partxpos = (int)Math.floor((bg.getWidth() - (width+partsize))/2);
				partypos = (int)Math.floor((bg.getHeight() - partsize)/2);
	    		xpos=(partxpos+partsize-125); //move full name over
	    		textxpos=partxpos+partsize;
    			bgcanvas.drawCircle((partxpos-5)+(partsize/2), (partypos-5)+(partsize/2), partsize/2, paint);
	    		if(((typename.equals("loversquarrel.ttf"))||(typename.equals("rugeboogie.ttf")))) { //those 2 typefaces suck
	    			textypos=textypos-height/7;
	    			partypos=partypos-partheight/7;
	    		}
				paint.setColor(Color.parseColor("#FFFFFF"));
				partxpos = (int)(partxpos+((partsize-partwidth)/2.4));
				partypos = (int)(partypos+(partsize-((partsize-partheight)/1.8)));
				bgcanvas.drawText(Character.toString(name.charAt(0)).toUpperCase(), partxpos, partypos, paint);
				paint.setColor(Color.parseColor("#000000"));
    		}

    		//shapes
    		if(shape.equals("rect")) { //transparent text
    			// Filled shapes are painted in the chosen color with a 100-pixel margin around the
    			// text box; the paint then turns white so the text reads as cut out of the shape.
    			bgcanvas.drawRect(xpos-100, ypos-100, xpos+width+100, ypos+height+100, paint);
				paint.setColor(Color.parseColor("#FFFFFF"));
    		}
    		if(shape.equals("line")) {
    			
    			// Thickness is a multiple of 10 from 0 to 90, so 0 draws no visible bar; the bar
    			// starts 100 pixels below the text box, and the text above it is drawn in black.
    			linethickness=(int)(Math.floor(Math.random()*10)*10);
    			
    			bgcanvas.drawRect(xpos-100, ypos+height+100, xpos+width+100, (ypos+height+100)+linethickness, paint);
    			
				paint.setColor(Color.parseColor("#000000"));
    		}
    		if(shape.equals("oval")) { //transparent text
    			// The oval's margins are uneven: 100 left, 150 right, 200 above and 250 below the
    			// text box.
    			oval = new RectF(xpos-100,ypos-200,xpos+width+150,ypos+height+250); 
    			bgcanvas.drawOval(oval, paint);
				paint.setColor(Color.parseColor("#FFFFFF"));
    		}
    		if(shape.equals("circle")) { //transparent text
    			// The circle is centered on the text box, with a radius of half the text width
    			// plus 200.
    			bgcanvas.drawCircle(xpos+(width/2), ypos+(height/2), (width/2)+200, paint);
				paint.setColor(Color.parseColor("#FFFFFF"));
    		}
    		if(shape.equals("slant")) { //transparent text
    			// The parallelogram is built in text-box coordinates and leans 150 pixels, then is
    			// offset to the text position.
    			drawpath = new Path();
    			drawpath.moveTo(0, -100);
    			drawpath.lineTo(width+150, -100);
    			drawpath.lineTo(width, height+100);
    			drawpath.lineTo(-150, height+100);
    			drawpath.close();
    			drawpath.offset(xpos,ypos);
    			bgcanvas.drawPath(drawpath, paint);
				paint.setColor(Color.parseColor("#FFFFFF"));
    		}
    		if(shape.equals("rrect")) { //transparent text
    			// End circles plus a rectangle between them form a rounded bar around the text.
    			bgcanvas.drawCircle(xpos+50, ypos+(height/2), (height/2)+100, paint);
    			bgcanvas.drawCircle(xpos+width-50, ypos+(height/2), (height/2)+100, paint);
    			bgcanvas.drawRect(xpos+50, ypos-100, xpos+width-50, ypos+height+100, paint);
				paint.setColor(Color.parseColor("#FFFFFF"));
    		}

    		// The text is drawn after the shape so that it lies on top.
    		// After a badge initial only the rest of the name is drawn; name stays whole for doSave.
    		bgcanvas.drawText(shape.endsWith("first") ? name.substring(1) : name, textxpos, textypos, paint);
    		symbol=symbols[(int)Math.floor(Math.random()*symbols.length)];
    		// Here the paint is white after the filled shapes and black after line or badge. Only
    		// with shape none, where the name used the chosen color, does the symbol switch to
    		// black.
    		if(shape.equals("none")) {	paint.setColor(Color.parseColor("#000000")); } //invert again only if nowhite shape
    		// The symbol is a fifth of the text size (750 gives 150) and sits at the right edge of
    		// the measured text. Its baseline is one symbol height below the box top, or at the
    		// top itself in uppercase.
    		symboltextsize=(int)Math.floor(textsize/5);
			paint.setTextSize(symboltextsize);
			symbolxpos=xpos+rect.right;
			symbolypos=((ypos)+(symboltextsize));
    		if(style.equals("uppercase")){	symbolypos=ypos; }
			bgcanvas.drawText(symbol, symbolxpos, symbolypos, paint);

			// The footer is drawn in light grey at size 25, 20 pixels in from the lower-left
			// corner.
			paint.setColor(Color.parseColor("#cccccc")); //type sort off for generated string
			paint.setTextSize(25); //type sort off for generated string
			bgcanvas.drawText(getString(R.string.generated), 20, bg.getHeight()-20, paint);

	        imageView = (ImageView) findViewById(R.id.imageView);
	        imageView.setImageBitmap(bg);
    	}
    }
    public void doSave(View v) {
    	// The counter is decremented and committed only after the PNG is fully written, so a
    	// failed write does not use up a save.
    	if(numsaves>0) {
    		try {
    	    path = Environment.getExternalStorageDirectory();
    	    // Spaces are removed from the name, and a number is added until the file name is free:
    	    // "My Co" gives MyCo.png, then MyCo1.png, then MyCo2.png.
    	    file = new File(path, name.replace(" ","")+".png");
    	    int num=0;
    	    while(file.exists()){
    	        num++;
    		    file = new File(path, name.replace(" ","")+num+".png");
    	    }
    	    out = new FileOutputStream(file);
	        // PNG is lossless, so Android ignores the quality value of 85.
	        bg.compress(Bitmap.CompressFormat.PNG, 85, out);
    		out.flush();
    		out.close();
    		out=null;
	        Toast.makeText(getBaseContext(), getBaseContext().getString(R.string.saved), Toast.LENGTH_SHORT).show();
	        numsaves--;
		    editor.putInt(NUM_SAVES_KEY, numsaves);
	        editor.commit();
	        // Reaching zero hides the save controls, as onCreate does.
	        if(numsaves==0) {
	        	txtSave.setVisibility(View.GONE);
	        	txtSaves.setVisibility(View.GONE);
	        	btnSave.setVisibility(View.GONE);
	        	return;
	        } else {
	        	txtSaves.setText(getString(R.string.savesleft)+" "+numsaves+" "+getString(R.string.savesleft2));
	        }
    	    } catch (Exception e) {
    	        e.printStackTrace();
    	        // A stream left open by a failed write is closed here.
    	        if (out != null) {
    	        	try { out.close(); } catch (Exception e2) { e2.printStackTrace(); }
    	        	out = null;
    	        }
    	        Toast.makeText(getBaseContext(), getBaseContext().getString(R.string.notsaved), Toast.LENGTH_SHORT).show();
    	    }
    	}
    }
    public void doBack(View v) {
    	finish();
    }
}
