/*
 * Custom title bar view that inflates its own layout and exposes the title text, the icon and the
 * menu button. The constructor reads the barTitle and iconSrc XML attributes and applies whichever
 * are present. setIconSrc turns a file path into a drawable resource id in this app's package.
 */
package com.garretra.middletier.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.middletier.R;

public class TitleBarEmerald extends LinearLayout{
	
	private TextView titleView;
	private ImageView iconView;
	private ImageButton menuButton;
	private Context context;
	
	public TitleBarEmerald(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater  = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added, so findViewById on this bar finds the inner
		// views.
		View view = inflater.inflate(R.layout.title_bar_emerald, null);
		addView(view);
		titleView = (TextView)findViewById(R.id.textViewTitle);
		iconView = (ImageView)findViewById(R.id.imageViewIcon);
		setMenuButton((ImageButton)findViewById(R.id.menuButton));
		this.context = context;
		
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.com_garretra_middletier_ui_TitleBar) ;
		
		String title = attributes.getString(R.styleable.com_garretra_middletier_ui_TitleBar_barTitle);
		if (title!=null){
			setTitle(title);
		}
		
		String iconSrc = attributes.getString(R.styleable.com_garretra_middletier_ui_TitleBar_iconSrc);
		
		if (iconSrc!=null){
			setIconSrc(iconSrc);
		}
		
		// The TypedArray must be recycled once read.
		attributes.recycle();
	}
	
	// resolves the drawable from the file name between the last slash and the first dot
	public void setIconSrc(String iconSrc){
		// For "res/drawable/logo.png", the slash step gives "logo.png" and the dot step gives
		// "logo". A name without a dot makes substring throw.
		String resName = iconSrc.substring(iconSrc.lastIndexOf("/")+1);
		resName = resName.substring(0, resName.indexOf("."));
		
		String packageName = context.getApplicationContext().getPackageName();
		
		// getIdentifier returns 0 when no drawable of that name exists.
		int resourceId = context.getApplicationContext().getResources().getIdentifier(resName, "drawable", packageName);
		setIcon(resourceId);
		
	}
	public void setIcon(int icon){
		iconView.setImageResource(icon);
	}	
	public ImageView getIcon(){
		return iconView;
	}
	public void setTitle(String title){
		titleView.setText(title);
	}
	public TextView getTitle(){
		return titleView;
	}
	public ImageButton getMenuButton() {
		return menuButton;
	}
	private void setMenuButton(ImageButton menuButton) {
		this.menuButton = menuButton;
	}
	
	
	
	

}
