/*
 * Runs the game's single activity: on creation it reads the saved top-five score string, name and
 * e-mail from shared preferences, prepares a looping intro track, and shows one of four intro
 * views chosen by the exact screen height. The height kept in h later routes the Back key and the
 * name dialog's score submission to whichever view was built. The flag sound1pst ties onStop,
 * onResume and playsound1 together so the intro music stops when hidden and restarts with a fresh
 * player on return. Scores and user details are written back through savedata and saveuserinfo.
 */
package com.BrilaNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import java.util.Vector;

public class ParaPants extends Activity{
	/**
	 * Public statics filled in onCreate; they stay null until an instance has been created.
	 */
	public static Context context;
	public static Context acontext;
	public static AssetManager manager;
	public ParaPants midlet;
	public Resources res;
	
	public static final int DIALOG3 = 3;
	
	public IntroView320 introview320;
	
	
	public IntroView480 introview480;
	public IntroView800 introview800;
	public IntroView854 introview854;
	
	
	public int score;
	String dataname = "BaseJumping2";
	String top5score ;
	String[] topscore1;
	public String name;
	public String email;
	EditText ename, eemail;
	
	public MediaPlayer sound1;
	public MediaPlayer sound2;
	float voLevel =5;
	/**
	 * Set to 1 once the intro player has been started by playsound1 or stopped by onStop; 0 lets
	 * playsound1 build a new one.
	 */
	int sound1pst =0;
	int sound;
	int a;
	
	public static final int SOLID		= 0;
	public static final int DOTTED		= 1;
	
	/**
	 * Anchor values are separate bits so they can be OR-ed together: HCENTER|TOP is 17, and
	 * BASELINE is 0 so it adds nothing.
	 */
	public static final int HCENTER	= 1;
	public static final int VCENTER	= 2;
	public static final int LEFT		= 4;
	public static final int RIGHT		= 8;
	public static final int TOP		= 16;
	public static final int BOTTOM	= 32;
	public static final int BASELINE	= 0;
	/**
	 * Screen height and width in pixels from onCreate; h decides which intro view receives Back
	 * and score-submit calls.
	 */
	int h;
	int w;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainMenu.initialize(this);
		DisplayMetrics dm = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(dm);
		 int screenWidth = dm.widthPixels;
		 int screenHeight = dm.heightPixels;
		 this.w= screenWidth;
		this.h= screenHeight;
		 
		 context = this;
		 midlet = this;
		 acontext = getApplicationContext();
		 res = context.getResources();
		 manager = getAssets();
		 
		 
		 getdata();
		 
		// Created here but not started; playsound1 releases this player and starts a new one.
		sound1 = MediaPlayer.create(context, R.raw.intro);
		sound1.setLooping(true);
		sound1.setVolume(voLevel*5.0f,voLevel*5.0f);
		// Window features must be requested before any content view is set, so this call comes
		// before the switch below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
	               WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        
	        
	
			 // Pick the intro view that matches the screen height
			 switch(screenHeight)
					 {
					 // Only the exact heights 320, 480, 800 and 854 match; any other height
					 // creates no intro view and sets no content view.
					 case 320:
						 this.introview320 = new IntroView320(this.context,midlet);
							
						 setContentView(introview320);
						 
						
						 break; 
					 case 480:
						 this.introview480 = new IntroView480(this.context,midlet);
							
						 setContentView(introview480);
						 
						
						 break;
					 case 800:
						 this.introview800 	= new IntroView800(this.context,midlet);
						 setContentView(introview800);
						 
						 
							 break;
					 case 854 :
							  this.introview854 	= new IntroView854(this.context,midlet);
						 setContentView(introview854);
						 
						 
							 break;
					
					
					
							 }
					 
	
					 }
	
	/**
	 * The flag check keeps repeated calls from starting a second looping player. The player it
	 * replaces is released.
	 */
	void playsound1()
	{
		if(sound1pst ==0)
		{
		if(sound1 != null)
			sound1.release();
		sound1 = MediaPlayer.create(context, R.raw.intro);
		sound1.setLooping(true);
		sound1.setVolume(voLevel*5.0f,voLevel*5.0f);
		sound1.start();
		sound1pst =1;
		}
	}
	/**
	 * No guard here: every call makes and starts a new player, so overlapping crashes each get
	 * their own. Each player releases itself when its sound has finished.
	 */
	void playsound2()
	{
		
		
				sound2 = MediaPlayer.create(context, R.raw.crash);
				sound2.setVolume(voLevel*5.0f,voLevel*5.0f);
				sound2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				sound2.start();
			
			
		
	}
	
	void getdata()
	{
		 // Mode 0 is Context.MODE_PRIVATE; on a fresh install the score string parses to five "0"
		 // entries.
		 SharedPreferences sharedata = getSharedPreferences(dataname,0);
		top5score =sharedata.getString("top5score", "0|0|0|0|0");
		name =sharedata.getString("name", "");
		email =sharedata.getString("email", "");
		
		Log.e("name",":"+name);
		Log.e("email",":"+email);
		
		topscore1 = format(top5score);
		
	}
	
	  void savedata()
	  {
	   SharedPreferences.Editor sharedatab = getSharedPreferences(dataname,0).edit();
		// Writes only the score string, since name and e-mail are saved by saveuserinfo; commit
		// writes synchronously.
		sharedatab.putString("top5score", top5score);
		
	
		sharedatab.commit();
	  }  
	 
	  void saveuserinfo()
	  {
	   SharedPreferences.Editor sharedatab = getSharedPreferences(dataname,0).edit();
		sharedatab.putString("name", name);
		sharedatab.putString("email", email);
	
		sharedatab.commit();
	  }  
	
	
	  // Splits the text at '|' characters, skipping empty parts
	  public String[] format(String text)
		{
			Vector v = new Vector();
			int pos = -1;
			int len = text.length();
			int start = 0;
			int next = 0;
			int end = -1;
			// The update clause clears next after each character, so a part is emitted only on the
			// step that met a '|'.
			for(; ++pos < len; next = 0)
			{
				char c = text.charAt(pos);
				if(c == '|')
				{
					end = pos + 1;
					next = end;
				}
				if(next > 0)
				{
					int subEnd = end;
					if(c == '|')
						subEnd = end - 1;
					// The start < subEnd test drops empty parts: "a||b" yields "a" and "b", with
					// nothing for the gap between the bars.
					if(start < subEnd)
						v.addElement(text.substring(start, subEnd));
					start = next;
					end = -1;
					next = 0;
				}
			}

			// The text after the last bar is added here, because the loop emits a part only on a
			// separator: "7|3" gives "7" inside the loop and "3" here.
			if(start < len)
				v.addElement(text.substring(start, len));
			String parts[] = new String[v.size()];
			v.copyInto(parts);
			return parts;
		}
	  
	  
		
	  protected void exitdialog()
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(midlet);
			builder.setMessage("Do you want to exit?");
			builder.setTitle("Warning");
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							  // OK calls onDestroy directly rather than finish; onDestroy then
							  // ends the process through System.exit.
							  onDestroy();
						}
					});
			builder.setNegativeButton("CANCEL",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	
	  public boolean onKeyDown(int keyCode, KeyEvent event) { 
			// Only Back is forwarded, to the KeyBack of the intro view for height h. Returning
			// true for every key means none reaches the Activity's default handling, so Back does
			// not close the activity here.
			if (keyCode == KeyEvent.KEYCODE_BACK) 
			{
				switch(h)
				 {
				 case 320 :
					 introview320.KeyBack();
					 break;
				 case 480:
					 introview480.KeyBack();
					 break;
				 case 800:
					 introview800.KeyBack();
					 break;
				 case 854:
					 introview854.KeyBack();
					 break;
				 }
				 
			}
			return true;
		}

	@Override 
	public void onStart(){
	  // The activity is about to become visible.
		super.onStart();
	}
	
	@Override 
	public void onStop(){
	  // The activity is no longer visible (it is now "stopped")
		super.onStop();
		// Only a playing track is stopped and flagged, so onResume restarts the music only when it
		// had been audible.
		if(sound1 != null)
		{
			if(sound1.isPlaying())
			{
				sound1.stop();
				sound1pst =1;
			}
		}
	}
	
	@Override 
	  public void onResume(){
	    // The activity has become visible (it is now "resumed").
		  super.onResume();
		  
		  // A stopped MediaPlayer cannot start again without being prepared, so the flag is
		  // cleared to let playsound1 release it and build a fresh player.
		  if(sound1pst ==1 && !sound1.isPlaying())
			{
				
				sound1pst =0;
				playsound1();
			}
		 
	  }
	
	@Override 
	  public void onRestart(){
		  super.onRestart();
	  }
	
	@Override public void onPause(){
	  // Another activity is taking focus (this activity is about to be "paused").
	 
		super.onPause();
		
		
	}
	 
	protected void onDestroy() {
		super.onDestroy();
		   System.gc();   
		System.exit(0); 
		this.finish();
		
	
	}
	
	
   @Override
   protected Dialog onCreateDialog(int id) {
       Dialog dialog;
       // Only DIALOG3 is built; any other id returns null and no dialog is made.
       switch(id) {
       
       case DIALOG3:
       	dialog = buildDialog3(context);
           break;
       
       default:
           dialog = null;
       }
       return dialog;
   }
  
   /**
    * Builds the name and e-mail prompt. Activity keeps a managed dialog after its first
    * showDialog, so the fields are filled from name and email only when the dialog is first
    * created.
    */
   private Dialog buildDialog3(Context context) {
	   
       

       // Custom layout with name and e-mail fields
       LayoutInflater factory = LayoutInflater.from(this);
       final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
       ename = ((EditText) textEntryView.findViewById(R.id.username_edit));
       eemail = ((EditText) textEntryView.findViewById(R.id.password_edit));
       ename.setText(name);
       eemail.setText(email);
       return new AlertDialog.Builder(context)
           .setTitle("Please Enter")
           .setView(textEntryView)
           .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int whichButton) {

                 name = ename.getText().toString();
                 email = eemail.getText().toString();
                 
                 // Both fields must be non-empty. When they are, the details are saved and the
                 // intro view for height h is told to submit the score.
                 if (name.length() > 0 && email.length() > 0)
					 {
                	 
                     saveuserinfo();
                
                		switch(h)
    					 {
    					 case 320:
    						 introview320.doGetAction(IntroView320.SubmitScore);
    						
    						
    						 break; 
    					 case 480:
    						 introview480.doGetAction(IntroView480.SubmitScore);
    						 
    						
    						 break;
    					 case 800:
    						
    						
    						 introview800.doGetAction(IntroView800.SubmitScore);
    						 
    						 
    							 break;
    					 case 854:
    						
    						
    						 introview854.doGetAction(IntroView854.SubmitScore);
 						break;

    					 }
    					 
                     
					 }
					 else
					 {
						 
						 // When a field is blank, a second alert is shown, and its Ok button
						 // reopens this same dialog through showDialog(DIALOG3).
						 AlertDialog.Builder alertDialog = new AlertDialog.Builder(midlet);
						 alertDialog.setTitle("Please fill the fields");			
				        alertDialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) { 
				            	showDialog(DIALOG3);
				                  }
				            }); 
				        alertDialog.show();
				         }
                
                 }
               
           })
           .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int whichButton) {
               }
           })
           .create();
   }

   
   @Override
   public void onConfigurationChanged(Configuration newConfig) {
	
	   super.onConfigurationChanged(newConfig);
}
}
