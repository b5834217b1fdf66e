/*
 * Shows the game's help screen: it builds one HTML string from localized text and values from
 * Constants, renders it in a text view, and shows the installed version name. One custom typeface
 * loaded from assets is applied to every view it touches, and the back button finishes the
 * activity.
 */
package net.lantarex.LogoQuizFull;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class InfoActivity extends Activity {
	private TextView txtVersion, txtInfo, txtFooter;
	private Button btnBack;
	private String version = "";
	private Typeface typeFace;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		// The font is created once here and reused for the button and all three text views.
		typeFace = Typeface.createFromAsset(getAssets(), "diavlo.otf");
		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setTypeface(typeFace);

		// Section titles are wrapped in font color tags and lines are split with br tags;
		// Html.fromHtml turns this markup into styled text for the view.
		String info = "";
		info += getString(R.string.infocopyright) + "<br />";
		info += "<br />";
		info += "<font color='#450676'>" + getString(R.string.infoobjectivetitle) + "</font><br />";
		info += getString(R.string.infoobjective) + "<br />";
		info += "<br />";
		info += "<font color='#450676'>" + getString(R.string.infostarstitle) + "</font><br />";
		info += getString(R.string.infostars) + "<br />";
		info += "<br />";
		info += "<font color='#450676'>" + getString(R.string.infostagestitle) + "</font><br />";
		info += getString(R.string.infostages) + " " + Constants.numberofstages + " ";
		// Integer division: with 200 logos over 8 stages the text reads 25 per stage.
		info += getString(R.string.infostages2) + " " + Constants.numLogos / Constants.numberofstages + " ";
		info += getString(R.string.infostages3) + "<br />";
		info += "<br />";
		info += "<font color='#450676'>" + getString(R.string.infocluestitle) + "</font><br />";
		info += getString(R.string.infoclues) + " " + Constants.cluetarget + " ";
		info += getString(R.string.infoclues2) + "<br />";
		info += "<br />";
		info += "<font color='#450676'>" + getString(R.string.infowinningtitle) + "</font><br />";
		info += getString(R.string.infowinning) + " " + Constants.wonamount + " ";
		info += getString(R.string.infowinning2) + "<br />";
		info += "<br />";
		info += "<font color='#450676'>" + getString(R.string.infomakertitle) + "</font><br />";
		info += getString(R.string.infomaker) + " " + Constants.numsaves + " ";
		info += getString(R.string.infomaker2) + "<br />";
		info += "<br />";
		info += "<font color='#450676'>" + getString(R.string.infoupdatestitle) + "</font><br />";
		info += getString(R.string.infoupdates) + "<br />";
		info += "<br />";
		info += "<br />";
		info += "<br />";

		txtInfo = (TextView) findViewById(R.id.txtInfo);
		txtInfo.setTypeface(typeFace);
		txtInfo.setText(Html.fromHtml(info));

		// If the package lookup fails, version keeps its empty default, so the label reads just
		// "Version: ".
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.v("debug", e.getMessage());
		}
		txtVersion = (TextView) findViewById(R.id.txtVersion);
		txtVersion.setTypeface(typeFace);
		txtVersion.setText("Version: " + version);
		// The footer only gets the typeface; its text is left unchanged.
		txtFooter = (TextView) findViewById(R.id.txtFooter);
		txtFooter.setTypeface(typeFace);
	}

	/**
	 * Public with a single View parameter, the signature Android requires for a click handler
	 * named in a layout; finish() returns to the previous activity.
	 */
	public void doBack(View v) {
		finish();
	}
}
