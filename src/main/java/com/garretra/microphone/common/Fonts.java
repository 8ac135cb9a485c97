/*
 * Static typeface registry filled by loadFonts: three fonts come from system built-ins and three
 * from bundled font assets, and every field stays null until loadFonts runs.
 */
package com.garretra.microphone.common;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class Fonts 
{
	public static Typeface sansSerifFont;
	public static Typeface serifFont;
	public static Typeface monospaceFont;
	public static Typeface futuraFont;
	public static Typeface ralewayFont;
	public static Typeface caviarFont;
	
	public static void loadFonts(AssetManager assets)
    {
    	sansSerifFont = Typeface.SANS_SERIF;
		serifFont = Typeface.SERIF;
		monospaceFont = Typeface.MONOSPACE;
		// createFromAsset throws if the asset path is not found, so a renamed font file makes
		// loadFonts fail here.
		caviarFont = Typeface.createFromAsset(assets, "fonts/CaviarDreams.ttf");
		futuraFont = Typeface.createFromAsset(assets, "fonts/Futura-Book.ttf");
		ralewayFont = Typeface.createFromAsset(assets, "fonts/Raleway-Regular.ttf");
    }
}
