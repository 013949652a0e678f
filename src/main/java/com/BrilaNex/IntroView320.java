/*
 * Runs a four-jumper parachute race game inside one Android View. The constructor decodes every
 * bitmap and starts a Timer whose RepaintTask fires every 60 ms; each tick advances the race when
 * ingame is 1 and then calls postInvalidate, so onDraw hands the canvas to paint, which draws the
 * screen that ingame and introState select. onTouchEvent and KeyBack mostly rewrite ingame,
 * introState, selectIndex and the per-jumper arrays, which the timer and paint then read. A level
 * is three rounds: next() resets one round, gameStart() also resets that level's scores and
 * difficulty, and manAction steps each jumper by one tick. Top scores live in the host's topscore1
 * list, and global score requests run on a worker thread that reports progress through the shared
 * subst flag, so fields are shared by the UI, timer and network threads.
 */
package com.BrilaNex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class IntroView320 extends View
  {
   /**
    * Built anew by getscore for each scorecard fetch, with its own timeouts.
    */
   private HttpClient httpClient;
   public  HttpParams httpParameters;
   HttpGet httpGet;
   static boolean[] dontNeedEncoding = new boolean[256];
/**
 * Screen size copied from the host at construction; layout uses these together with many fixed
 * pixel positions.
 */
int w;
int h;
/**
 * Ranking board layout: Topscore is the y offset of the score digits inside a row, Wscore the x of
 * the middle digit, ImgWscore the x of the jumper icon and Lscore the row pitch, so row i's digits
 * sit at i*62+70.
 */
final int Topscore=70;
final int Wscore=170;
final int ImgWscore=30;
final int Lscore=62;
Paint.FontMetrics fm;
int pressed;
/**
 * Anchor codes for drawBitmap. Vertical codes are 1–3 and horizontal codes 4–6, so passing the
 * pair in the wrong order matches no case and draws nothing.
 */
public static final int TOP = 1;
public static final int VCENTER = 2;
public static final int BOTTOM = 3;
public static final int LEFT = 4;
public static final int HCENTER = 5;
public static final int RIGHT = 6;
/**
 * Counts ticks while waiting for the go signal, then restarts at 0 and counts to 10 so start3 can
 * show briefly once the race begins.
 */
int startCount;
/**
 * Per-level denominator for the chance, checked each tick after the 50-tick wait, that the go
 * signal is given.
 */
int startSpeed;
/**
 * 1 while a network request runs on the worker thread; paint then shows "Loading" or "Submiting",
 * and the submit screen ignores its buttons.
 */
int subst;
/**
 * Raw scorecard reply; formatScore consumes it in place, cutting one record off the front per
 * step.
 */
String strr="";
/**
 * The player's running total: +100, +50 or +25 for finishing first, second or third in a round. It
 * is reset only when a jumper is chosen on screen 20, so it carries across levels into
 * checktopscore.
 */
int score;
/**
 * 0 to 3; picks scenery and difficulty, and RepaintTask raises it after each won level.
 */
int level=0;
/**
 * Denominator for the per-tick chance that a waiting computer jumper leaps; smaller means they
 * leave sooner.
 */
int hard;
/**
 * Text size for paint and the unit for all text row spacing.
 */
int fontsize=15;
int socreIndex;


/**
 * Vertical scroll offset of the Instructions text, relative to the top of its clip band at y =
 * 130.
 */
int tpy;
/**
 * Shared by every static drawing helper and created in the first onDraw, so none of those helpers
 * may run before the first draw. Colour, style and alignment are left as the last caller set them,
 * so each draw sets what it needs.
 */
public static Paint paint = null;
int ri;






/**
 * Request kinds passed to doGetAction and dispatched by SendActionInfo.
 */
public static final int GetScore = 0, SubmitScore = 1;
/**
 * All bitmaps are static fields, decoded once per constructor call and shared by paint and
 * paintMan.
 */
public static Bitmap intro;
/**
 * Screen shown while ingame is 0: 0 splash, 110 sound prompt, 1 intro picture, 2 main menu, 3
 * pause menu, 10/11/13/14/15 info screens, 20 player choice, 21 game over, 22 level up, 23 after
 * the last level is won, 25 ready, 30 submit prompt.
 */
int introState;
public static Bitmap menubg;
public static Bitmap title;
public static Bitmap btn1;
public static Bitmap player1;
public static Bitmap player1b;
public static Bitmap player2;
public static Bitmap player2b;
public static Bitmap player3;
public static Bitmap player3b;
public static Bitmap player4;
public static Bitmap player4b;
public static Bitmap bar,bar1,bar2;
/**
 * Percentage length of the life bar, 0 to 100; hard landings subtract from it, and it is clamped
 * at 0.
 */
int yourLife;
/**
 * Index of the jumper highlighted on screen 20, copied into yourNum when the race begins.
 */
int man;
public static Bitmap level1BG;
public static Bitmap level2BG;
public static Bitmap level3BG;
public static Bitmap level4BG;
public static Bitmap man1,man2,man3,man4;
public static Bitmap man1_1;
public static Bitmap man1_2;
public static Bitmap man1_3;
public static Bitmap man1_4;
public static Bitmap Ballute1_1;
public static Bitmap Ballute1_2;
public static Bitmap man2_4;
public static Bitmap man2_3;
public static Bitmap man2_2;
public static Bitmap man2_1;
public static Bitmap man3_4;
public static Bitmap man3_3;
public static Bitmap man3_2;
public static Bitmap man3_1;
public static Bitmap man4_4;
public static Bitmap man4_3;
public static Bitmap man4_2;
public static Bitmap man4_1;
public static Bitmap Ballute4_1;
public static Bitmap Ballute4_2;
public static Bitmap Ballute3_1;
public static Bitmap Ballute3_2;
public static Bitmap Ballute2_1;
public static Bitmap Ballute2_2;
public static Bitmap gamgBg1;
public static Bitmap bgTerra2;
public static Bitmap bgTerra3;
public static Bitmap bgFool1;
public static Bitmap bgFool2;
public static Bitmap bgFool3;
public static Bitmap bgFool4;
public static Bitmap bgFool5;
public static Bitmap bird1;
public static Bitmap bird2;
public static Bitmap bird3;
public static Bitmap gamgBg2;
public static Bitmap gamgBg3;
public static Bitmap gamgBg4;
public static Bitmap wall4;
public static Bitmap tree;
public static Bitmap spray1;
public static Bitmap spray2;
public static Bitmap gamgBg5;
public static Bitmap rock1,rock2;
public static Bitmap build1,build2,build3,build4,build5;
public static Bitmap cloud1,cloud2,cloud3,cloud4;
public static Bitmap gameover;
public static Bitmap levelup;
public static Bitmap imgpause=null;
public static Bitmap bg,bg_L3,bg_L3base,bg_L3btm,bg_L3top;
public static Bitmap vol1,vol2;
public static Bitmap start1,start2,start3,soundImg;
public static Bitmap[] scoreGold=new Bitmap[10];
public static Bitmap rank1,rank2,rank3,rank4,health,fugulogo;

//Menu
int menusy=100;
/**
 * Pixel pitch between menu rows, shared by paintMenu and the touch hit test.
 */
int menuspace=30;
/**
 * Top-left corners of the four player portraits in a 2 by 2 grid; index i is jumper i in both
 * drawing and touch testing.
 */
int[] playerx={25,120,25,120};
int[] playery={130,130,225,225};
/**
 * Highlighted menu row: set on ACTION_DOWN and acted on at ACTION_UP.
 */
int selectIndex;
/**
 * Ten display rows for the global scorecard, blanked before each fetch and filled by formatScore.
 */
String[] GString={"","","","","","","","","",""};
ParaPants midlet;
/**
 * Row order is bound to the ACTION_UP handler (0 start, 1 instructions, 2 sound, 3 top score, 4
 * scorecard, 5 about, 6 exit) and to introState = 10 + index. The text of entry 0 ("Start Game" or
 * "Continue Game") and entry 2 ("Sound ON" or "Sound OFF") also serves as state that other code
 * compares.
 */
String[] menuItems = {"Start Game", "Instructions","Sound ON", "Top Score", "Global Scorecard", "About Pufferworks","Exit" };
String[] menuItems1 = {"Start Game", "Instructions","Sound", "Top Score", "Global Scorecard", "About Pufferworks","Exit" };
/**
 * Pause menu; its order matches the switch on selectIndex in the state-3 touch handler.
 */
String[] menuItems2 = {"Continue Game", "New Game","Main menu","Exit"};
String[] SubmitInfo = {"Submit your score","to compete with gamers","all round the globe.","(This feature will",
		"depend on carrier","networks and handset","compatibility.)"};
String[] AboutInfo = {"Did you know that Fugu","is a fatal delicacy?","Now experience the same","heart pounding but yet",
		"deliciously prepared","menu of games","@ www.pufferworks.example. ","What r u waiting for? ","Get Hooked!"};
String[] gameInfo =  {"Does the thought of","jumping off a bridge","make you wet your pants?","Welcome then to the world",
		"of BASE Jumping, a", "dangerous sport banned in","most places where only","the brave or the foolish",
		"participate. Join the","league and experience","BASE jumping from the","safety of your mobile phone."};
String[] InstructionsInfo={"When it says 'Go' tap","anywhere on the screen to","jump and tap again to open",
		"your parachute on time.","Beat your opponents to win","the chamionship. you move",
		"to the next level only","after finishing first","in the previous level.","Earn money from successful",
		"jumps and build up a","fortune on the chamionship","circuit."};
String[] GlobalInfo={"Retrieval of Global","Scorecard will depend","on carrier networks","and handset compatibility"};
//Game state
int yourNum;

/**
 * World y of each jumper in pixels, with the ground at 590; drawn at manY minus gameBgY. All
 * per-jumper arrays have length 4 and are rebuilt by next().
 */
int[] manY;
int[] manX;
/**
 * Action code per jumper: 0 standing, 1 free fall, 2 canopy opening, 3 under canopy, 4 crashed, 5
 * landed, 6 false start carried by the bird.
 */
int[] manAct;
/**
 * Per-jumper tick counter whose meaning depends on manAct: opening delay, canopy slowdown, crash
 * length or badge rise.
 */
int[] manCount;
int []manSpeed;
/**
 * Points each jumper earns over the three rounds of one level; zeroed by gameStart.
 */
int[] manScore;
/**
 * 0 shows menu screens by introState; 1 runs the race.
 */
int ingame;
/**
 * Camera scroll in pixels, growing as the player falls and pinned at 310.
 */
int gameBgY;
/**
 * Ticks since the last place was filled: points are awarded at 5, and at 20 the ranking board
 * shows and counting stops.
 */
int overCount;
/**
 * World y window at which computer jumpers open their canopies; deeper on later levels.
 */
int npcOpen;
/**
 * place[i] holds the jumper who finished in position i, or -1 while free; a false start writes the
 * player into slot 3 first.
 */
int[] place;
/**
 * Jumper indices ordered by manScore, highest first; the ranking board draws this order and the
 * level is won only if the player is in slot 0.
 */
int[] tempPlace;
/**
 * Set when the last finishing slot is taken; starts overCount.
 */
boolean isOver;
/**
 * Set when the player's crash animation ends; RepaintTask then leaves the race.
 */
boolean gameOver;
/**
 * Set when the player leads after the third round; RepaintTask then moves to the next level.
 */
boolean gameWin;
/**
 * Animation counter: ticked per frame on the ready screen for levels 2 and 3, and cycled 0 to 7 by
 * RepaintTask during level 3.
 */
int levelCount;
/**
 * Distance the player has fallen under an opening or open canopy this round; short distances cost
 * life on landing.
 */
int tempManY;
/**
 * First computer jumper to leave, or -1; a player who made a false start has the camera follow
 * this jumper.
 */
int tempFirst;
/**
 * Whether the go signal has been given this round.
 */
boolean isStart;
int birdX,birdY,birdCount;
boolean isFoul;
/**
 * Pixels per tick the bird moves, set from the chosen jumper in gameStart.
 */
int birdSpeed;
/**
 * Round number within the level, 0 to 2.
 */
int gameTime;
int count;
Random r;
int sound;

/**
 * True while the game-over screen offers Play Again.
 */
boolean isStop;
/**
 * While true, RepaintTask skips all simulation and paint overlays a PAUSE band on the race.
 */
boolean isPause;


    /**
     * Decodes every bitmap through the host's resources, then schedules RepaintTask after 60 ms
     * and every 60 ms after that. The timer drives both the simulation and the redraw rate, so
     * every tick count in the game is in 60 ms units.
     */
    public IntroView320(Context c,ParaPants m)
    {
        super(c);
        midlet=m;
        // Screen size is read from the host before any layout code needs it.
        w=m.w;
        h=m.h;
        r = new Random();
        imgpause = BitmapFactory.decodeResource(midlet.res, R.drawable.imgpause);
        soundImg=BitmapFactory.decodeResource(midlet.res, R.drawable.sound);
        vol1=BitmapFactory.decodeResource(midlet.res, R.drawable.vol0);
        vol2=BitmapFactory.decodeResource(midlet.res, R.drawable.vol1);
        levelup=BitmapFactory.decodeResource(midlet.res, R.drawable.levelup);
        fugulogo=BitmapFactory.decodeResource(midlet.res, R.drawable.fugulogo);
        intro=BitmapFactory.decodeResource(midlet.res, R.drawable.intro);
      menubg=BitmapFactory.decodeResource(midlet.res, R.drawable.menubg);
      title=BitmapFactory.decodeResource(midlet.res, R.drawable.title);
     bar=BitmapFactory.decodeResource(midlet.res, R.drawable.scorebar);
      level1BG=BitmapFactory.decodeResource(midlet.res, R.drawable.level1bg);
      level2BG=BitmapFactory.decodeResource(midlet.res, R.drawable.level2bg);
      level3BG=BitmapFactory.decodeResource(midlet.res, R.drawable.level3bg);
      level4BG=BitmapFactory.decodeResource(midlet.res, R.drawable.level4bg);
      btn1=BitmapFactory.decodeResource(midlet.res, R.drawable.btn1);
      player1=BitmapFactory.decodeResource(midlet.res, R.drawable.player1);
      player2=BitmapFactory.decodeResource(midlet.res, R.drawable.player2);
      player3=BitmapFactory.decodeResource(midlet.res, R.drawable.player3);
      player4=BitmapFactory.decodeResource(midlet.res, R.drawable.player4);
      player1b=BitmapFactory.decodeResource(midlet.res, R.drawable.player1b);
      player2b=BitmapFactory.decodeResource(midlet.res, R.drawable.player2b);
      player3b=BitmapFactory.decodeResource(midlet.res, R.drawable.player3b);
      player4b=BitmapFactory.decodeResource(midlet.res, R.drawable.player4b);
      gameover=BitmapFactory.decodeResource(midlet.res, R.drawable.gameover);
      start1=BitmapFactory.decodeResource(midlet.res, R.drawable.start1);
      start2=BitmapFactory.decodeResource(midlet.res, R.drawable.start2);
      start3=BitmapFactory.decodeResource(midlet.res, R.drawable.start3);
      man1_1=BitmapFactory.decodeResource(midlet.res, R.drawable.man1_1);
      man1_2=BitmapFactory.decodeResource(midlet.res, R.drawable.man1_2);
      man1_3=BitmapFactory.decodeResource(midlet.res, R.drawable.man1_3);
      man1_4=BitmapFactory.decodeResource(midlet.res, R.drawable.man1_4);
      Ballute1_1=BitmapFactory.decodeResource(midlet.res, R.drawable.ballute1_1);
      Ballute1_2=BitmapFactory.decodeResource(midlet.res, R.drawable.ballute1_2);
      man2_1=BitmapFactory.decodeResource(midlet.res, R.drawable.man2_1);
      man2_2=BitmapFactory.decodeResource(midlet.res, R.drawable.man2_2);
      man2_3=BitmapFactory.decodeResource(midlet.res, R.drawable.man2_3);
      man2_4=BitmapFactory.decodeResource(midlet.res, R.drawable.man2_4);
      Ballute2_1=BitmapFactory.decodeResource(midlet.res, R.drawable.ballute2_1);
      Ballute2_2=BitmapFactory.decodeResource(midlet.res, R.drawable.ballute2_2);
      man3_1=BitmapFactory.decodeResource(midlet.res, R.drawable.man3_1);
      man3_2=BitmapFactory.decodeResource(midlet.res, R.drawable.man3_2);
      man3_3=BitmapFactory.decodeResource(midlet.res, R.drawable.man3_3);
      man3_4=BitmapFactory.decodeResource(midlet.res, R.drawable.man3_4);
      Ballute3_1=BitmapFactory.decodeResource(midlet.res, R.drawable.ballute3_1);
      Ballute3_2=BitmapFactory.decodeResource(midlet.res, R.drawable.ballute3_2);
      man4_1=BitmapFactory.decodeResource(midlet.res, R.drawable.man4_1);
      man4_2=BitmapFactory.decodeResource(midlet.res, R.drawable.man4_2);
      man4_3=BitmapFactory.decodeResource(midlet.res, R.drawable.man4_3);
      man4_4=BitmapFactory.decodeResource(midlet.res, R.drawable.man4_4);
      Ballute4_1=BitmapFactory.decodeResource(midlet.res, R.drawable.ballute4_1);
      Ballute4_2=BitmapFactory.decodeResource(midlet.res, R.drawable.ballute4_2);
      gamgBg1=BitmapFactory.decodeResource(midlet.res, R.drawable.gamgbg1);
      bgTerra2=BitmapFactory.decodeResource(midlet.res, R.drawable.bgterra2);
      bgTerra3=BitmapFactory.decodeResource(midlet.res, R.drawable.bgterra3);
      cloud1=BitmapFactory.decodeResource(midlet.res, R.drawable.cloud1);
      cloud2=BitmapFactory.decodeResource(midlet.res, R.drawable.cloud2);
      cloud3=BitmapFactory.decodeResource(midlet.res, R.drawable.cloud3);
      cloud4=BitmapFactory.decodeResource(midlet.res, R.drawable.cloud4);
      bg_L3=BitmapFactory.decodeResource(midlet.res, R.drawable.bg_l3);
      bg_L3base=BitmapFactory.decodeResource(midlet.res, R.drawable.bg_l3base);
      bg_L3btm=BitmapFactory.decodeResource(midlet.res, R.drawable.bg_l3btm);
      bg_L3top=BitmapFactory.decodeResource(midlet.res, R.drawable.bg_l3top);
      bgFool1=BitmapFactory.decodeResource(midlet.res, R.drawable.bgfool1);
      bgFool2=BitmapFactory.decodeResource(midlet.res, R.drawable.bgfool2);
      bgFool3=BitmapFactory.decodeResource(midlet.res, R.drawable.bgfool3);
      bgFool4=BitmapFactory.decodeResource(midlet.res, R.drawable.bgfool4);
      bgFool5=BitmapFactory.decodeResource(midlet.res, R.drawable.bgfool5);
      bird1=BitmapFactory.decodeResource(midlet.res, R.drawable.bird1);
      bird2=BitmapFactory.decodeResource(midlet.res, R.drawable.bird2);
      bird3=BitmapFactory.decodeResource(midlet.res, R.drawable.bird3);
      gamgBg2=BitmapFactory.decodeResource(midlet.res, R.drawable.gamgbg2);
      gamgBg3=BitmapFactory.decodeResource(midlet.res, R.drawable.gamgbg3);
      rock1=BitmapFactory.decodeResource(midlet.res, R.drawable.rock1);
      rock2=BitmapFactory.decodeResource(midlet.res, R.drawable.rock2);
      wall4=BitmapFactory.decodeResource(midlet.res, R.drawable.wall4);
      gamgBg4=BitmapFactory.decodeResource(midlet.res, R.drawable.gamgbg4);
      tree=BitmapFactory.decodeResource(midlet.res, R.drawable.tree);
      spray1=BitmapFactory.decodeResource(midlet.res, R.drawable.spray1);
      spray2=BitmapFactory.decodeResource(midlet.res, R.drawable.spray2);
      build1=BitmapFactory.decodeResource(midlet.res, R.drawable.build1);
      build2=BitmapFactory.decodeResource(midlet.res, R.drawable.build2);
      build3=BitmapFactory.decodeResource(midlet.res, R.drawable.build3);
      build4=BitmapFactory.decodeResource(midlet.res, R.drawable.build4);
      build5=BitmapFactory.decodeResource(midlet.res, R.drawable.build5);
      bg=BitmapFactory.decodeResource(midlet.res, R.drawable.bg);
      health=BitmapFactory.decodeResource(midlet.res, R.drawable.life);
      bar1=BitmapFactory.decodeResource(midlet.res, R.drawable.bar0);
      bar2=BitmapFactory.decodeResource(midlet.res, R.drawable.bar1);
      rank1=BitmapFactory.decodeResource(midlet.res, R.drawable.rank1);
      rank2=BitmapFactory.decodeResource(midlet.res, R.drawable.rank2);
      rank3=BitmapFactory.decodeResource(midlet.res, R.drawable.rank3);
      rank4=BitmapFactory.decodeResource(midlet.res, R.drawable.rank4);
      man1=BitmapFactory.decodeResource(midlet.res, R.drawable.man1);
      man2=BitmapFactory.decodeResource(midlet.res, R.drawable.man2);
      man3=BitmapFactory.decodeResource(midlet.res, R.drawable.man3);
      man4=BitmapFactory.decodeResource(midlet.res, R.drawable.man4);
      gamgBg5=BitmapFactory.decodeResource(midlet.res, R.drawable.gamgbg5);
      scoreGold[0] = BitmapFactory.decodeResource(midlet.res, R.drawable.score0);
      scoreGold[1] = BitmapFactory.decodeResource(midlet.res, R.drawable.score1);
      scoreGold[2] = BitmapFactory.decodeResource(midlet.res, R.drawable.score2);
      scoreGold[3]= BitmapFactory.decodeResource(midlet.res, R.drawable.score3);
      scoreGold[4]= BitmapFactory.decodeResource(midlet.res, R.drawable.score4);
      scoreGold[5]= BitmapFactory.decodeResource(midlet.res, R.drawable.score5);
      scoreGold[6]= BitmapFactory.decodeResource(midlet.res, R.drawable.score6);
      scoreGold[7]= BitmapFactory.decodeResource(midlet.res, R.drawable.score7);
      scoreGold[8]= BitmapFactory.decodeResource(midlet.res, R.drawable.score8);
      scoreGold[9]= BitmapFactory.decodeResource(midlet.res, R.drawable.score9);
      this.setFocusable(true);
	  // The timer runs on its own thread, so RepaintTask changes game state off the UI thread.
	  new Timer().schedule(new RepaintTask(), 60, 60);

    }


    /**
     * Creates the shared static paint on the first draw, with a typeface loaded from the assets
     * through ParaPants.manager, and caches its font metrics in fm. Because paint is static, later
     * views reuse the first one's Paint.
     */
    @Override
    protected void onDraw(Canvas c) {
            super.onDraw(c);
         if (paint == null) {
             
            paint = new Paint();
            paint.setTypeface(Typeface.createFromAsset(ParaPants.manager,"CooperBlackStd.otf"));
            paint.setAntiAlias(true);
            paint.setTextSize(fontsize);
            fm = paint.getFontMetrics();
            this.setLongClickable(true);          
            }

            this.paint(c);
    }
    /**
     * Draws one frame. With ingame 0 the screen comes from introState; with ingame 1 it is either
     * the ranking board (overCount 20) or the race, plus a PAUSE band when paused. Some screens
     * also advance counters here, so those animations run at the redraw rate rather than the timer
     * rate.
     */
    public void paint(Canvas g)
    {
    switch(ingame)
    {
    case 0:
    switch(introState)
    {
    case 0:

    doSetColorRgb(255,255,255);
    fillRect(g,0,0,w,h);
    // The progress bar grows 2 px per frame inside a 100 px track; after 50 frames count hits
    // exactly 100 (it steps by 2 from 0) and the sound prompt follows.
    count+=2;
    drawBitmap(g,fugulogo,w/2,h/2,VCENTER,HCENTER);
    doSetColorRgb(0,0,0);
    fillRect(g, w/2-50,h-80,100, 8);
    doSetColorRgb(255,0,0);
    fillRect(g, w/2-50,h-80,count,8);
    if(count==100)
    {
    	introState=110;
    	count=0;
    }
    break;

    case 110:
    	doSetColorRgb(255,255,255);
    	fillRect(g, 0,0,w,h);
    	drawBitmap(g,soundImg, w/2, h/2, VCENTER,HCENTER);
    	paint.setTextSize(fontsize);
    	// Yes sits bottom-left and No flush right at x = w minus text width minus 16 (twice the
    	// padding); onTouchEvent answers by which half of the bottom 30 px is tapped.
    	drawBtn(g, "Yes", 0, h-fontsize-16, 8, fontsize);
    	drawBtn(g, "No", w-(int)paint.measureText("No")-16, h-fontsize-16, 8, fontsize);
    break;
    case 1://intro
    	drawBitmap(g, intro, 0, 0, TOP, LEFT);
    break;
    case 2:// Menu

    	// The menu label is the record of the sound setting: while it reads "Sound OFF", any
    	// playing music is stopped on every menu frame.
    	if (menuItems[2].equals("Sound OFF"))
        {
    		sound=1;
            if (midlet.sound1!= null&& midlet.sound1.isPlaying())
            {
                   midlet.sound1.stop();
                   sound=0;
            }
        }else{
        	sound=0;
        }
    	
    	
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	doSetColorRgb(255, 255, 255);
    	paintMenu(g, menuItems, selectIndex, menusy);
    break;
    case 3://pause
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	doSetColorRgb(255, 255, 255);
    	paintMenu(g, menuItems2, selectIndex, menusy);
    break;
    case 10://game info
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	doSetColorRgb(0, 0, 0);
    	paintString(g, gameInfo, w/2, 90, fontsize+1);
    break;

    case 11:
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	drawBitmap(g,btn1,w/2,menusy,TOP, HCENTER);
    	paint.setTextAlign(Paint.Align.CENTER);
    	doSetColorRgb(255,0,0);
		 g.drawText("Instructions", w / 2,menusy+fontsize+4,paint);
		doSetColorRgb(0, 0, 0);
    	// Clips the text to the band between y = 130 and the top of the Back button; the save
    	// inside setClip must be undone by restoreSetClip below.
    	setClip(g, 0, 130, w, h-fontsize-16-130);
    	paintString(g, InstructionsInfo, w/2, 130+tpy, fontsize+1);
    	restoreSetClip(g);
    	// Scrolling: tpy starts at the block height (13 lines × 16 px = 208 at fontsize 15), so
    	// the text enters 208 px below the band top. It rises 2 px per frame until its bottom
    	// passes y = 130, at tpy = -208, then jumps back to 208 and repeats.
    	if((130+tpy+InstructionsInfo.length*(fontsize+1))>130)
    		tpy-=2;
    	else
    		tpy=InstructionsInfo.length*(fontsize+1);
        drawBtn(g, "Back", 0, h-fontsize-16, 8, fontsize);
    break;
    case 13:
    {
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	// The first row baseline is 150 at fontsize 15; each of the five rows is 20 px lower, with
    	// a rule drawn just under the previous baseline.
    	int strHeight = 130+fontsize+5;
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	drawBitmap(g,btn1,w/2,menusy,TOP, HCENTER);
    	paint.setTextAlign(Paint.Align.CENTER);
    	doSetColorRgb(255,0,0);
		 g.drawText("Top Score", w / 2,menusy+fontsize+4,paint);
		doSetColorRgb(0, 0, 0);
		paint.setTextAlign(Paint.Align.LEFT);
		g.drawText("Top5", 30, 130+fontsize, paint);
		g.drawText("Score",w/2,130+fontsize,paint);
		for (int k  = 0; k < 5; k++)
        {
            g.drawText("" + (k + 1), 30, strHeight+fontsize, paint);
            // midlet.topscore1 must hold at least five entries.
            g.drawText("" + midlet.topscore1[k], w/2, strHeight+fontsize, paint); 
            g.drawLine(10, strHeight+1, w-10, strHeight+1, paint);
            strHeight = strHeight + fontsize + 5;
        }
    	 drawBtn(g, "Back", 0, h-fontsize-16, 8, fontsize);
    }
     break;
    
    case 14:
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	drawBitmap(g,btn1,w/2,menusy,TOP, HCENTER);
    	paint.setTextAlign(Paint.Align.CENTER);
    	doSetColorRgb(255,0,0);
		 g.drawText("Global Scorecard", w / 2,menusy+fontsize+4,paint);
		doSetColorRgb(0, 0, 0);
		paint.setTextAlign(Paint.Align.CENTER);
		// While the fetch runs (subst 1) only "Loading" is shown; afterwards the ten rows appear,
		// with rules between them but none after the last.
		if(subst==0)
		{
    	for(int k=0;k<GString.length;k++)
    	{
    		  g.drawText(GString[k], w/2, 130+fontsize+(fontsize+1)*k, paint);
    		  if(k<GString.length-1)
    		  {
              g.drawLine(10, 130+fontsize+(fontsize+1)*k+4, w-10,130+fontsize+(fontsize+1)*k+4, paint);
    		  }

    	}
		}else
		{
			g.drawText("Loading",w/2,130+fontsize,paint);
		}
        drawBtn(g,"Back",0,h-fontsize-16,8,fontsize);
    break;
    case 15:
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	drawBitmap(g,btn1,w/2,menusy,TOP, HCENTER);
    	paint.setTextAlign(Paint.Align.CENTER);
    	doSetColorRgb(255,0,0);
		 g.drawText("About Pufferworks", w / 2,menusy+fontsize+4,paint);
		doSetColorRgb(0, 0, 0);
		paint.setTextAlign(Paint.Align.CENTER);
    	doSetColorRgb(0, 0, 0);
    	paintString(g, AboutInfo, w/2, 130,fontsize+1);
    	  drawBtn(g, "Back", 0, h-fontsize-16, 8, fontsize);
    break;
    case 16://exit
    	// Drawing this state closes the host.
    	midlet.onDestroy();
    break;
    case 20:
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	drawBitmap(g,btn1,w/2,menusy,TOP, HCENTER);
    	paint.setTextAlign(Paint.Align.CENTER);
    	doSetColorRgb(255,0,0);
		 g.drawText("Choose your player", w / 2,menusy+fontsize+4,paint);
		 drawBitmap(g, player4, playerx[3], playery[3], TOP, LEFT);
		 drawBitmap(g, player3, playerx[2], playery[2], TOP, LEFT);
		 drawBitmap(g, player2, playerx[1], playery[1], TOP, LEFT);
		 drawBitmap(g, player1, playerx[0], playery[0], TOP, LEFT);

		 // The selected portrait is overdrawn with its highlighted version.
		 switch(man)
		 {
		 case 0:
			 drawBitmap(g, player1b, playerx[0], playery[0], TOP, LEFT);
			 break;
		 case 1:
			 drawBitmap(g, player2b, playerx[1], playery[1], TOP, LEFT);
		     break;
		 case 2:
			 drawBitmap(g, player3b, playerx[2], playery[2], TOP, LEFT);
			 break;
		 case 3:
			 drawBitmap(g, player4b, playerx[3], playery[3], TOP, LEFT);
			 break;
		 }
    break;
    case 21://gameover
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	// The picture sits 50 px below the title's height.
    	drawBitmap(g, gameover, w/2,title.getHeight()+20+30,TOP, HCENTER);
    	   drawBtn(g, "Menu", 0, h-fontsize-16, 8, fontsize);
    	    if(isStop){
    	   drawBtn(g, "Play Again", w-(int)paint.measureText("Play Again")-16, h-fontsize-16, 8, fontsize);
    	    }
        break;
    case 22:
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	drawBitmap(g, levelup, w/2,title.getHeight()+20+30,TOP, HCENTER);
    break;

    case 23:
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	drawBitmap(g, gameover, w/2,title.getHeight()+20+30,TOP, HCENTER);
    break;

    case 25://ready
    	doSetColorRgb(135,238,255);
    	fillRect(g,0,0,176,208);
    	// Ready screen: a preview of the level; levels 2 and 3 also tick levelCount each frame
    	// here.
    	switch(level)
    	{
    	case 0:
    		 drawBitmap(g, level1BG, w/2,0,TOP, HCENTER);
    		break;
    	case 1:
    		drawBitmap(g, level2BG, w/2,0,TOP, HCENTER);
    		break;
    	case 2:
    		levelCount++;
    		drawBitmap(g, level3BG, w/2,0,TOP, HCENTER);
    		break;
    	case 3:
    		levelCount++;
    		drawBitmap(g, level4BG, w/2,0,TOP, HCENTER);
    		break;
    	}
    	    drawBitmap(g, cloud1, 0-72, 0+22, TOP, LEFT);
    	    drawBitmap(g, cloud2, 176-77, 0+11, TOP, LEFT);
    break;
    case 30:
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
    	drawBitmap(g, title, w/2, 10, TOP, HCENTER);
    	doSetColorRgb(0, 0, 0);
    	paint.setTextAlign(Paint.Align.CENTER);
    	if(subst==0)
		{
		paintString(g, SubmitInfo, w/2, 130,fontsize+1);
		}else
		{
		 g.drawText("Submiting", w/2, 130+fontsize, paint);
		}
     	  drawBtn(g, "Yes", 0, h-fontsize-16, 8, fontsize);
    	  drawBtn(g, "No", w-(int)paint.measureText("No")-16, h-fontsize-16, 8, fontsize);
    break;
    default:
        break;
    }
    break;
    case 1:
       // Music is stopped on every race frame, and the host's playback position is reset.
       if (midlet.sound1!= null&& midlet.sound1.isPlaying())
        {
               midlet.sound1.stop();
               midlet.sound1pst=0;
        }
    if(overCount==20)
    {
    	drawBitmap(g, menubg, 0, 0, TOP, LEFT);
	     drawBitmap(g, btn1,w/2,10,TOP, HCENTER);
     	paint.setTextAlign(Paint.Align.CENTER);
     	doSetColorRgb(255,0,0);
    	 g.drawText("Ranking", w / 2,10+fontsize+4,paint);

    	 	  // Rows follow tempPlace, so row i shows the jumper ranked i-th by manScore; the
    	 	  // switch picks that jumper's icon and score.
    	 	  for (int i = 0; i < 4; i++)
            {


                switch (tempPlace[i])
                {
                case 0:
                    // The score bar is drawn behind only the player's own row.
                    if (yourNum == 0)		
                   	 drawBitmap(g, bar, 0,( i * Lscore)+64, TOP, LEFT);		

		 	     drawBitmap(g, man1, ImgWscore, (i*Lscore)+55, TOP, LEFT);
		 	      // Scores are drawn as digit images centred at x = 170 for one digit, 153 and 187
		 	      // for two, and 136, 170 and 204 for three. For example 47 puts "4" at 153 and
		 	      // "7" at 187. Values of 1000 or more draw no digits.
		 	      if(manScore[0]<10)
              {
		 	    	 drawBitmap(g,  scoreGold[manScore[0]], Wscore,(i*Lscore)+Topscore, TOP, HCENTER);
              }else if(manScore[0]>=10 && manScore[0]<100)   
              {
                  String temp=""+manScore[0];
                   drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(0, 1))], 153,(i*Lscore)+Topscore, TOP, HCENTER);
                   drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(1))], 187,(i*Lscore)+Topscore, TOP, HCENTER);
              }else if(manScore[0]>=100 && manScore[0]<1000){
              String temp=""+manScore[0];
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(0, 1))], 136,(i*Lscore)+Topscore, TOP, HCENTER);
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(1, 2))], Wscore,(i*Lscore)+Topscore, TOP, HCENTER);
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(2))], 204,(i*Lscore)+Topscore, TOP, HCENTER);
              }

                    break;
                case 1:
                    if (yourNum == 1)
                   	 drawBitmap(g, bar, 0, (i * Lscore)+64, TOP, LEFT);			       	 
		 	     drawBitmap(g, man2, ImgWscore, (i*Lscore)+55, TOP, LEFT);
              if(manScore[1]<10)
              {
		 	    	 drawBitmap(g,  scoreGold[manScore[1]], Wscore,(i*Lscore)+Topscore, TOP, HCENTER);
              }else if(manScore[1]>=10 && manScore[1]<100)   
              {
                  String temp=""+manScore[1];
                   drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(0, 1))], 153,(i*Lscore)+Topscore, TOP, HCENTER);
                   drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(1))], 187,(i*Lscore)+Topscore, TOP, HCENTER);
              }else if(manScore[1]>=100 && manScore[1]<1000){
              String temp=""+manScore[1];
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(0, 1))], 136,(i*Lscore)+Topscore, TOP, HCENTER);
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(1, 2))], Wscore,(i*Lscore)+Topscore, TOP, HCENTER);
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(2))], 204,(i*Lscore)+Topscore, TOP, HCENTER);
              }
                    break;
                case 2:
                    if (yourNum == 2)
                    	drawBitmap(g, bar, 0, (i * Lscore)+64, TOP, LEFT);		      		
		 	     drawBitmap(g, man3, ImgWscore, (i*Lscore)+55, TOP, LEFT);
              if(manScore[2]<10)
              {
		 	    	 drawBitmap(g,  scoreGold[manScore[2]], Wscore,(i*Lscore)+Topscore, TOP, HCENTER);
              }else if(manScore[2]>=10 && manScore[2]<100)   
              {
                  String temp=""+manScore[2];
                   drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(0, 1))], 153,(i*Lscore)+Topscore, TOP, HCENTER);
                   drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(1))], 187,(i*Lscore)+Topscore, TOP, HCENTER);
              }else if(manScore[2]>=100 && manScore[2]<1000){
              String temp=""+manScore[2];
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(0, 1))], 136,(i*Lscore)+Topscore, TOP, HCENTER);
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(1, 2))], Wscore,(i*Lscore)+Topscore, TOP, HCENTER);
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(2))], 204,(i*Lscore)+Topscore, TOP, HCENTER);
              }
                    break;
                case 3:
                    if (yourNum == 3)	
                   	 drawBitmap(g, bar, 0, (i * Lscore)+64, TOP, LEFT);	
		 	     drawBitmap(g, man4, ImgWscore, (i*Lscore)+55, TOP, LEFT);
              if(manScore[3]<10)
              {
		 	    	 drawBitmap(g,  scoreGold[manScore[3]], Wscore,(i*Lscore)+Topscore, TOP, HCENTER);
              }else if(manScore[3]>=10 && manScore[3]<100)   
              {
                  String temp=""+manScore[3];
                   drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(0, 1))], 153,(i*Lscore)+Topscore, TOP, HCENTER);
                   drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(1))], 187,(i*Lscore)+Topscore, TOP, HCENTER);
              }else if(manScore[3]>=100 && manScore[3]<1000){
              String temp=""+manScore[3];
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(0, 1))], 136,(i*Lscore)+Topscore, TOP, HCENTER);
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(1, 2))], Wscore,(i*Lscore)+Topscore, TOP, HCENTER);
            	 drawBitmap(g,  scoreGold[Integer.parseInt(temp.substring(2))], 204,(i*Lscore)+Topscore, TOP, HCENTER);
              }
                		  
                    break;
                }
            }
    }else{
   	 // Race view: the static background first, then level scenery whose world y is offset by
   	 // -gameBgY so it scrolls with the camera.
   	 drawBitmap(g, bg, 0, 0, TOP, LEFT);
    switch(level)
    {
    case 0:
   	     drawBitmap(g, cloud3, 66, 22-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud2, 134, 44-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud4, 143, 167-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud2, 56, 189-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud3, 125, 214-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud1, 74, 259-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud4, 37, 310-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud3, 123, 336-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud2, 63, 370-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud2, 136, 393-gameBgY, TOP, LEFT);
   	     drawBitmap(g, bgFool1,0, 545-gameBgY, TOP, LEFT);
   	     drawBitmap(g, bgFool2,0, 520-gameBgY, TOP, LEFT);
   	     drawBitmap(g,gamgBg1, 0, 0-gameBgY, TOP, LEFT);
   	     drawBitmap(g, bgTerra2, midlet.w/2, 607-gameBgY, TOP, HCENTER);
    	break;
    case 1:
   	     drawBitmap(g, cloud3, 66, 22-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud2, 134, 44-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud4, 143, 167-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud2, 56, 189-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud3, 125, 214-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud1, 74, 259-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud4, 37, 310-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud3, 123, 336-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud2, 63, 370-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud2, 136, 393-gameBgY, TOP, LEFT);
   	     drawBitmap(g, bgFool1,0, 565-gameBgY, TOP, LEFT);
   	     drawBitmap(g, bgFool2,0, 540-gameBgY, TOP, LEFT);
   	     drawBitmap(g, build3,182, 546-gameBgY, TOP, LEFT);
   	     drawBitmap(g, build3,182, 561-gameBgY, TOP, LEFT);
   	     drawBitmap(g, build3,182, 576-gameBgY, TOP, LEFT);
   	     drawBitmap(g, build3,182, 591-gameBgY, TOP, LEFT);
   	     drawBitmap(g, build5,-12, 516-gameBgY, TOP, LEFT);
   	     drawBitmap(g, build4,-11, 531-gameBgY, TOP, LEFT);
   	     drawBitmap(g, build4,-11, 546-gameBgY, TOP, LEFT);
   	     drawBitmap(g, build4,-11, 561-gameBgY, TOP, LEFT);
   	     drawBitmap(g, build4,-11, 576-gameBgY, TOP, LEFT);
   	     drawBitmap(g, build4,-11, 591-gameBgY, TOP, LEFT);
   	     drawBitmap(g,gamgBg2, 0, 0-gameBgY, TOP, LEFT);
   	     drawBitmap(g, bgTerra2, midlet.w / 2, 607-gameBgY, TOP, HCENTER);
    	break;
    case 2:
    	     drawBitmap(g, bg_L3, midlet.w / 2, 238-gameBgY, TOP, HCENTER);
    	     drawBitmap(g, bg_L3top, midlet.w / 2, 259-gameBgY, TOP, HCENTER);
    	     drawBitmap(g, bg_L3btm, midlet.w / 2, 503-gameBgY, TOP, HCENTER);
    	     drawBitmap(g, bg_L3btm, midlet.w / 2, 370-gameBgY, TOP, HCENTER);
    	     drawBitmap(g, bg_L3base, midlet.w / 2, 515-gameBgY, TOP, HCENTER);
    	     drawBitmap(g,gamgBg3, 0, 0-gameBgY, TOP, LEFT);
    	     drawBitmap(g, bgTerra3, midlet.w / 2, 607-gameBgY, TOP, HCENTER);
    	break;
    case 3:
            drawBitmap(g, cloud3, 66, 22-gameBgY, TOP, LEFT);
   	     drawBitmap(g, cloud2, 132, 44-gameBgY, TOP, LEFT);
   	     drawBitmap(g,gamgBg4, 0, 0-gameBgY, TOP, LEFT);

   	      // Three wall tiles stacked 255 px apart from world y 137.
   	      for(int i=0;i<3;i++)
          {
              drawBitmap(g, wall4, 0, (i*255)+137-gameBgY, TOP, LEFT);
          }
   	     // levelCount cycles 0 to 7 during this level, shifting this layer down by up to 7 px and
   	     // switching spray frames at 4, which animates the scene.
   	     drawBitmap(g,gamgBg5,120, 122-gameBgY+levelCount, TOP, HCENTER);
   	     if(levelCount<4)
          {
              drawBitmap(g, spray2, 13, 137-gameBgY, TOP, LEFT);
              drawBitmap(g, spray2, 216, 137-gameBgY, TOP, LEFT);
          }else{
              drawBitmap(g, spray1, 13, 137-gameBgY, TOP, LEFT);
              drawBitmap(g, spray1, 216, 137-gameBgY, TOP, LEFT);
          }
   	     drawBitmap(g, rock2, 67, 220-gameBgY, TOP, LEFT);
   	     drawBitmap(g, rock1, 22, 296-gameBgY, TOP, LEFT);
   	     drawBitmap(g, rock2, 106, 347-gameBgY, TOP, LEFT);
   	     drawBitmap(g, tree, 15, 351-gameBgY, TOP, LEFT);
   	     drawBitmap(g, bgTerra3, midlet.w / 2, 607-gameBgY, TOP, HCENTER);
    break;
    default:
    	break;
    }
    	       // Jumpers are drawn in index order, so later ones overlap earlier ones.
    	       paintMan(g, manX[0],manY[0],manAct[0], manCount[0],man1_1,man1_2,man1_3,man1_4,Ballute1_1,Ballute1_2,0);
    	       paintMan(g, manX[1],manY[1],manAct[1], manCount[1],man2_1,man2_2,man2_3,man2_4,Ballute2_1,Ballute2_2,1);
    	       paintMan(g, manX[2],manY[2],manAct[2], manCount[2],man3_1,man3_2,man3_3,man3_4,Ballute3_1,Ballute3_2,2);
    	       paintMan(g, manX[3],manY[3],manAct[3], manCount[3],man4_1,man4_2,man4_3,man4_4,Ballute4_1,Ballute4_2,3);

    drawBitmap(g, bar1, 24, 18, VCENTER, LEFT);
    // The clip width is bar2's width × yourLife / 100; for a 120 px bar at 50 life only 60 px
    // shows.
    setClip(g, 32, 18-bar2.getHeight()/2, (bar2.getWidth()*yourLife)/100, bar2.getHeight());
    drawBitmap(g, bar2, 33 ,18, VCENTER, LEFT);
    restoreSetClip(g);
    drawBitmap(g, health, 15, 18, VCENTER, LEFT);
      


	 // The pause icon's box here is the same box onTouchEvent tests.
	 drawBitmap(g, imgpause, 5, h-5-imgpause.getHeight(), TOP, LEFT);

    // Before the go signal, start1 shows for wait ticks 10–19 and start2 for 30–39; after it,
    // startCount restarts at 0 and start3 shows for the first 10 ticks.
    if(!isStart)
    {

       if (startCount >= 10 && startCount < 20)
           drawBitmap(g, start1, midlet.w/2, 130, TOP, HCENTER);
        else if (startCount >= 30 && startCount < 40)
           drawBitmap(g, start2, midlet.w/2, 130, TOP, HCENTER);
    }else{
       if (startCount < 10)
           drawBitmap(g, start3, midlet.w/2, 130, TOP, HCENTER);
    }
    }
    if (isPause)
    {
 
    doSetColorRgb(158, 158, 158);
    	fillRect(g, 0, midlet.h/2, midlet.w, 20);
        doSetColorRgb(255, 255, 255);
       	     paint.setTextAlign(Paint.Align.CENTER);
              g.drawText("PAUSE",w/2,h/2+fontsize,paint);
    }
		break;
    }
    }
    /**
     * Draws a labelled button with its top-left corner at (x, y). The box is the text width plus
     * 2 * padding wide and 2 * padding + fontsize tall, outlined by three nested 1 px strokes. With
     * padding = 8 and fontsize = 15 the box is 31 px tall and the text baseline sits at y + 20.
     */
    void drawBtn(Canvas g, String label, int x, int y, int padding, int fontsize) {
        doSetColorRgb(255, 180, 10);
        fillRect(g, x, y, (int) paint.measureText(label) + (padding * 2), (padding * 2) + fontsize);
        paint.setTextAlign(Paint.Align.LEFT);
        doSetColorRgb(0, 0, 0);
        g.drawText(label,x+padding,y+fontsize/2+((padding*2)+fontsize)/2-2,paint);
        doSetColorRgb(0, 0, 0);
        drawRect(g, x, y, (int) paint.measureText(label) + (padding * 2), (padding * 2) + fontsize);
        drawRect(g, x + 1, y + 1, (int) paint.measureText(label) + (padding * 2)-2, (padding * 2) + fontsize-2);
        drawRect(g, x + 2, y + 2, (int) paint.measureText(label) + (padding * 2)-4, (padding * 2) + fontsize-4);
    }
    /**
     * y is the top of the first row. Rows are menuspace apart, which must match the hit test in
     * onTouchEvent.
     */
    public void paintMenu(Canvas g,String[] s,int index,int y)
    {
        paint.setTextAlign(Paint.Align.CENTER);
        for(int i=0;i<s.length;i++)
        {
            drawBitmap(g,btn1,w/2,y+menuspace*i,TOP, HCENTER);
        if(i==index){
        	doSetColorRgb(255,0,0);
            g.drawText(s[i],w/2,menuspace*i+y+4+fontsize,paint);
        }else{
        	 doSetColorRgb(0,0,0);
             g.drawText(s[i],w/2,menuspace*i+y+4+fontsize,paint);
        	}
        }
    }
    /**
     * The first baseline is y + fontsize.
     */
    public void paintString(Canvas g,String[] s,int x,int y,int spacing)
    {
        paint.setTextAlign(Paint.Align.CENTER);
        for(int i=0;i<s.length;i++)
        {

        g.drawText(s[i],x,y+i*spacing+fontsize,paint);
        }
    }
/**
 * The parameters man1 to man4 shadow the fields of the same names: here they are this jumper's
 * frames, used as standing, falling, landed (man3) and crashed (man4). Ballute1 is the early
 * canopy and Ballute2 the full one. Every y is shifted by -gameBgY.
 */
public void paintMan(Canvas g,int x,int y,int act,int count,Bitmap man1,Bitmap man2,Bitmap man3,Bitmap man4,Bitmap Ballute1,Bitmap Ballute2,int npc)
{
	switch(act)
	{
	case 0://standing
		drawBitmap(g, man1, x,y-gameBgY, TOP, HCENTER);
	break;
	case 1://falling
		drawBitmap(g, man2, x,y-gameBgY, TOP, HCENTER);
	break;
	case 2://parachute opening
		 switch(npc)
		   {
		   case 0:drawBitmap(g, Ballute1, x,y-4-gameBgY, TOP, HCENTER);
		   break;
		   case 1:drawBitmap(g, Ballute1, x,y-4-gameBgY, TOP, HCENTER);
		   break;
		   case 2:drawBitmap(g, Ballute1, x,y-4-gameBgY, TOP, HCENTER);
		   break;
		   case 3:drawBitmap(g, Ballute1, x,y-4-gameBgY, TOP, HCENTER);
		   break;
		   }
		drawBitmap(g, man2, x,y-gameBgY, TOP, HCENTER);
	break;
	case 3://parachute open
	// On the first canopy tick Ballute1 is drawn, and from then on Ballute2, 28 px above the
	// jumper.
	if(count<1)
	{
		 switch(npc)
		   {
		   case 0:drawBitmap(g, Ballute1, x,y-28-gameBgY, TOP, HCENTER);
		   break;
		   case 1:drawBitmap(g, Ballute1, x,y-28-gameBgY, TOP, HCENTER);
		   break;
		   case 2:drawBitmap(g, Ballute1, x,y-28-gameBgY, TOP, HCENTER);
		   break;
		   case 3:drawBitmap(g, Ballute1, x,y-28-gameBgY, TOP, HCENTER);
		   break;
		   }
		}else if(count<10){
		drawBitmap(g, Ballute2, x,y-28-gameBgY, TOP, HCENTER);
	}else{
		drawBitmap(g, Ballute2, x,y-28-gameBgY, TOP, HCENTER);
	   }
		drawBitmap(g, man2, x,y-gameBgY, TOP, HCENTER);
	break;
	case 4://crashed
   switch(npc)
   {
   // The crash frame is drawn 15 px lower (17 for jumper 2, and jumper 0 also 4 px left) so that
   // it sits on the ground.
   case 0:drawBitmap(g, man4, x-4,y+15-gameBgY, TOP, HCENTER);
   break;
   case 1:drawBitmap(g, man4, x,y+15-gameBgY, TOP, HCENTER);
   break;
   case 2:drawBitmap(g, man4,x,y+17-gameBgY, TOP, HCENTER);
   break;
   case 3:drawBitmap(g, man4, x,y+15-gameBgY, TOP, HCENTER);
   break;
   }
	break;
	case 5://landed, rank badge rising
		drawBitmap(g, man3, x,y-gameBgY, TOP, HCENTER);
		// Finds this jumper's finishing slot and draws badge i+1, rising 2 px per manCount tick;
		// manCount stops at 16, so the rise tops out at 32 px.
		for(int i=0;i<4;i++)
		{
		if(place[i]==npc)
		{
		 switch(i)
		   {
		   case 0:drawBitmap(g, rank1, x,y-gameBgY-(manCount[npc]*2), TOP, HCENTER);
		   break;
		   case 1:drawBitmap(g, rank2, x,y-gameBgY-(manCount[npc]*2), TOP, HCENTER);
		   break;
		   case 2:drawBitmap(g, rank3,x,y-gameBgY-(manCount[npc]*2), TOP, HCENTER);
		   break;
		   case 3:drawBitmap(g, rank4, x,y-gameBgY-(manCount[npc]*2), TOP, HCENTER);
		   break;
		   }
		}
		}
		break;
	case 6://false start, bird carries the player
	drawBitmap(g, man2, x,y-gameBgY, TOP, HCENTER);
	// The bird cycles bird1, bird2, bird3, bird2 for five ticks each as birdCount runs 0 to 19,
	// with a different vertical offset per frame.
	if(birdCount<5)
	{
	drawBitmap(g, bird1, birdX,birdY-gameBgY, TOP, HCENTER);
	}else if(birdCount>=5 && birdCount<10){
	drawBitmap(g, bird2, birdX,birdY-6-gameBgY, TOP, HCENTER);
	}else if(birdCount>=10 && birdCount<15){
	drawBitmap(g, bird3, birdX,birdY-27-gameBgY, TOP, HCENTER);
	}else if(birdCount>=15 && birdCount<20){
	drawBitmap(g, bird2, birdX,birdY-6-gameBgY, TOP, HCENTER);
	}
	break;
	}
}

/**
 * Enters score into midlet.topscore1, a descending list of numeric strings, only if it beats the
 * last entry; a tie does not enter. It overwrites the last entry and bubbles it upward. For
 * example {500,400,300,200,100} with score 250 becomes {500,400,300,250,200} after one pass. Every
 * entry must parse as an int.
 */
void checktopscore()
 {
 	if(Integer.parseInt(midlet.topscore1[4])< score)
 	{
 		midlet.topscore1[4]=""+score;
 	for (int i = 0; i < midlet.topscore1.length; i++)
 		  {
 		   int xch1 = 0;
 		   for (int j = 0; j < midlet.topscore1.length - i - 1; j++)
 		    {
 		      if (Integer.parseInt(midlet.topscore1[j]) < Integer.parseInt(midlet.topscore1[j+1]))
 		      {
 		    	String tmp1 = midlet.topscore1[j];
 		    	midlet.topscore1[j] =midlet.topscore1[j+1];
                midlet.topscore1[j +1] = tmp1;
 		        xch1++;
 		      }
 		    }
 		   // A pass with no swaps means the list is sorted, so sorting stops early.
 		   if (xch1 == 0)
 		   {
 		   break;
 		   }
 		  }
 // The list is rebuilt as a pipe-joined string, such as "500|400|300|250|200", before the host
 // saves it.
 midlet.top5score="";
for (int i = 0; i < midlet.topscore1.length; i++)
{
     if(i<midlet.topscore1.length-1){
     midlet.top5score += midlet.topscore1[i] + "|";
     }else midlet.top5score += midlet.topscore1[i] ;
 }
midlet.savedata();
}
}
 /**
  * Returns true for every event so the view keeps receiving the rest of the gesture. ACTION_DOWN
  * only selects; ACTION_UP acts, so one tap both selects and triggers. Touches outside the view's
  * bounds are consumed with no effect.
  */
 @Override
	public boolean onTouchEvent(MotionEvent event) {
	float x=event.getX();
	float y=event.getY();
	if(x>=0&&x<=w&&y>=0&&y<=h)
	{
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			switch(ingame)
			{
			case 0:
				switch (introState)
				{
				case 2:for (int i = 0; i < menuItems.length; i++)
				{
					// Each row's hit box spans the full width and btn1's height at the same y
					// paintMenu uses, so menusy and menuspace must stay shared by both.
					if(Rect.isPointInRect(x, y, 0, menusy+menuspace*i, w, btn1.getHeight()))
					{
						selectIndex = i;
						break;
					}
				}
				break;

				case 3:
					for (int i = 0; i < menuItems2.length; i++) 
					{
							if(Rect.isPointInRect(x, y, 0, menusy+menuspace*i, w, btn1.getHeight()))
							{
								selectIndex = i;
								break;
							}
					}
	             break;
				case 20:
					for(int i=0;i<playerx.length;i++)
					{
						// All four portrait hit boxes use player1's size.
						if(Rect.isPointInRect(x, y, playerx[i], playery[i], player1.getWidth(), player1.getHeight())
								)
						{
							man=i;
							break;
						}
					}
				}
				break;
			default:
			break;
			}
			break;

		case MotionEvent.ACTION_UP:
			switch(ingame)
			{
			case 0:
				switch(introState)
				{
				case 1:
					introState=10;
				break;
				case 2:
					// Acts on the row chosen by the preceding ACTION_DOWN; a tap between rows
					// leaves the earlier selection in effect.
					if (selectIndex ==6)
	                {
	                midlet.onDestroy();
	                }else
	                if (selectIndex ==4)
	        		{
	                	// Rows are blanked before the fetch so stale scores never show; the fetch
	                	// runs on a worker thread while the screen shows "Loading".
	                	for(int i=0;i<GString.length;i++)
	                    {
	                		GString[i]="";
	                    }
	            		doGetAction(GetScore);
	            		introState=14;
	        		}else if (selectIndex ==0)
	                {
	                	// The text of entry 0 decides between a new game (player choice) and
	                	// resuming a paused race.
	                	if(menuItems[0].endsWith("Start Game")){
	                	introState=20;
	                	}else{
	                		try {
	                			midlet.sound1.stop();
	            				midlet.sound1pst=0;
	            			} catch (Exception e) {}
	                		ingame=1;
	                	}
	                }else if(selectIndex ==2)
	                {
	                	// The label holds the current setting: "Sound ON" becomes "Sound OFF" and
	                	// the music stops, and the reverse restarts it.
	                	if (menuItems[2].equals("Sound ON"))
	                    {
	                		sound=1;
	                		menuItems[2]="Sound OFF";
	                        try {
	                        	midlet.sound1.stop();
	        	        		midlet.sound1pst=0;
	        				} catch (Exception e) {
	        					
	        				}
	                         
	                    } else {
	                    	sound=0;
	                        menuItems[2]="Sound ON";
	                        midlet.playsound1();
	                        
	                    }
	                	
	                	
	                }else
	                {
					switch(selectIndex)
					{
					// Restarts the Instructions scroll so the text enters from below.
					case 1:tpy = InstructionsInfo.length * (fontsize + 1);
					break;
					default:break;
					}
					// Maps rows 1, 3 and 5 to screens 11, 13 and 15.
					introState = 10 + selectIndex;
	                }
				break;
				case 3:
					switch(selectIndex)
					{
					case 0:
						try {
		        			midlet.sound1.stop();
		    				midlet.sound1pst=0;
		    			} catch (Exception e) {
							}
						ingame=1;
						break;
					case 1:
						selectIndex=0;
						introState=20;
						break;
					case 2:
						selectIndex=0;
						introState=2;
						break;
					case 3:
						midlet.onDestroy();
						break;
						}
					break;
				case 10:
					selectIndex = 0;
					introState = 2;
					break;
				case 11:
				case 13:
				case 14:
				case 15:
					// The Back button area is the bottom 30 px of the left half.
					if (y >=h-30 && x<w/2) {
						introState = 2;
					}	
					break;	
				case 20:
					try {
	        			midlet.sound1.stop();
	    				midlet.sound1pst=0;
	    			} catch (Exception e) {
	    				e.printStackTrace();
					}
					// A new game resets life, score and level, and fixes the player's jumper for
					// the whole run.
					yourLife=100;
					score=0;
					level=0;
					isStop=false;
					yourNum=man;
					introState=25;
					levelCount=0;  
					break;
				case 21:
					// Bottom-left (Menu) goes to the submit prompt, restarting music if sound is
					// on; bottom-right replays from the ready screen only while Play Again is
					// offered.
					if(y >=h-30 )
					{
						if(x<w/2){
							if (menuItems[2].equals("Sound ON"))
	                         {
	                        	 midlet.playsound1();
	                         }
							subst=0;
							introState=30;
						}else if(isStop)
						{
							introState=25;
							isStop=false;
						}
					} 
					break;
				case 22:
					introState=25;
				break;	
				case 23:
					if(y >=h-30 && x<w/2)
					{
						introState = 2;
					}
					break;
				case 25:
					gameStart();
					ingame=1;
					break;
				case 30:
					// Only the bottom 60 px counts, and only while no submission is running; Yes
					// opens the host's DIALOG3 and No returns to the menu.
					if(y >=h-60 && subst==0)
					{  
						if(x<w/2)
						{
							 midlet.showDialog(ParaPants.DIALOG3);
						}else{
							introState = 2;
						}
					}
					break;
				// Yes (left) plays music; No (right) records "Sound OFF" in the menu label. Both
				// go on to the intro picture.
				case 110:
					if(y >=h-30 )
					{
						if(x<w/2){
							sound=0;
							try {
								midlet.playsound1();
							} catch (Exception e) {
							}
							introState=1;
						}else{
							sound=1;
							menuItems[2]="Sound OFF";
							introState=1;
						}
					}
					break;

				}
				break;

			case 1:
				// A tap on the ranking board: after the third round (gameTime 2) the player either
				// wins the level, which RepaintTask handles, or gets the game-over path; after
				// rounds 0 and 1 the next round is set up.
				if (overCount==20 )
                {
                    if (gameTime == 2)
                    {
                        if (tempPlace[0] == yourNum)
                        {	
                        gameWin=true;
                        yourLife=100;
                       }else{
                        	// A loss after the third round records the score, rebuilds the level
                        	// state and shows game over with Play Again.
                        	checktopscore();
                    		gameTime=0;
                        gameStart();
                        yourLife=100;
                        isStop=true;
                        introState=21;
                        ri=Math.abs(r.nextInt()%2);
                        selectIndex=0;
                        menuItems[0]="Start Game";
                      	menuItems1[0]="Start Game";
			           ingame=0;
                        }
                    }
                    else{
                    	gameTime++;
                 	   next();
                    }
                }else
                {
                // Tap on the pause icon: the menu is switched to "Continue Game" so row 0 resumes
                // the race.
                if(x>=5&&x<=5+imgpause.getWidth()&&y>=h-5-imgpause.getHeight())
                {
                    selectIndex=0;
                    menuItems[0]="Continue Game";
                  	menuItems1[0]="Continue Game";
                introState=3;
                ingame=0;
                if (menuItems[2].equals("Sound ON"))
                 {
                	 midlet.playsound1();
                 }
            }else
                    {
                	// Taps move the player from standing to jumping, then from jumping to opening
                	// the canopy. A jump before the go signal is a false start: the player is
                	// parked in last place and carried off by the bird.
                	if(manAct[yourNum]==0)
                    {
                		if(!isStart)
                        {
                		isFoul=true;
                		// Reserving slot 3 means the third computer jumper to land ends the race.
                		place[3]=yourNum;
                		manAct[yourNum]=6;
                        	
                        }else{
                        manAct[yourNum]=1;
                        }
                    }else if(manAct[yourNum]==1)
                    {
                        manAct[yourNum]=2;
                    }
                }
                }
				break;

			}
			break;

		}

	}

	return true;

	}
 /**
  * Back handling: info screens and player choice return to the menu, and the ready screen returns
  * to player choice. During a race it opens the pause menu exactly as the pause icon does. Other
  * screens are left unchanged.
  */
 void KeyBack(){
	 switch (ingame)
	 {
     case 0:
    	 switch (introState)
    	 {
     case 10:
     case 11:
     case 13:
     case 14:
     case 15:
         introState = 2;
         break;
     case 20:
         introState = 2;
         break;
     case 25:
         introState = 20;
         break;
    	 }
         break;
     case 1:
    	    selectIndex=0;
            menuItems[0]="Continue Game";
          	menuItems1[0]="Continue Game";
        introState=3;
        ingame=0;
        if (menuItems[2].equals("Sound ON"))
         {
        	 midlet.playsound1();
         }
         break;
	}
	 
 }
/**
 * Advances one jumper by one tick according to manAct. For the player it also moves the camera,
 * unless the player made a false start.
 */
public void manAction(int npc)
    {
    	switch(manAct[npc])
    	{
    	case 1:
            // The player reaching the ground in free fall crashes, and life drops to 0.
            if(manY[npc]<590)
            {
                manY[npc]+=manSpeed[npc];
            }else
            {
                if(yourNum==npc)
                {
                    manY[npc]=590;
                    manAct[npc]=4;
                    
                    if (menuItems[2].equals("Sound ON"))
                     {
                    try {
                        midlet.playsound2();
                    } catch (Exception e) {
                    }
                     }
                    manCount[npc]=0;
                    yourLife=0;
                }
            }
            if(yourNum!=npc)
            {
            // A computer jumper opens inside the window (npcOpen, npcOpen+10), which is open at
            // both ends. At speed 10 a y that is never a multiple of 10 lands in it exactly once;
            // for example, from 54 it hits 424 for npcOpen 420.
            if(manY[npc]>npcOpen&&manY[npc]<npcOpen+10)
            {
                manAct[npc]=2;
                manCount[npc]=0;
            }
            }
            if(yourNum==npc&&!isFoul)
            {
                // The camera follows the player between world y 80 and 380 and is pinned at 310
                // beyond that, which is the bottom of the scroll.
                if(manY[npc]>=80&&manY[npc]<380)
                {
                	   gameBgY+=manSpeed[npc];
                }else if(manY[npc]>=380){
                	 gameBgY=310;
                }
            }
    		break;
    	case 2:
            if(manY[npc]<590)
            {
                manY[npc]+=manSpeed[npc];
                if(yourNum==npc)
                {
                    tempManY+=manSpeed[npc];
                }
            }
            if(yourNum==npc&&!isFoul)
            {
                if(manY[npc]>=80&&manY[npc]<380)
                {
                	  gameBgY+=manSpeed[npc];
                }else if(manY[npc]>=380){
                	 gameBgY=310;
                }
            }
            manCount[npc]++;
            // The canopy takes two ticks to open.
            if(manCount[npc]==2)
            {
                manAct[npc]=3;
                manCount[npc]=0;
            }
    		break;
    	case 3:
            if(manY[npc]<590)
            {
                manY[npc]+=manSpeed[npc];
                if(yourNum==npc)
                {
                    tempManY+=manSpeed[npc];
                }
            }else{
                manY[npc]=590;
                if(yourNum==npc)
                {
                    // A landing after less than 140 px under canopy costs 140 - tempManY life; for
                    // example, 100 px costs 40. Life is clamped at 0, and 0 means a crash.
                    if(tempManY<140)
                    {
                        yourLife-=140-tempManY;
                        if(yourLife<0)
                        {
                            yourLife=0;
                        }
                    }
                    if(yourLife==0)
                    {
                        manAct[npc]=4;
                        if (menuItems[2].equals("Sound ON"))
                         {
                        try {
                            midlet.playsound2();
                        } catch (Exception e) {
                        }
                         }
                        manCount[npc]=0;
                    }else{
                        manAct[npc]=5;
                        manCount[npc]=0;
                        // The player takes the first free finishing slot and earns 100, 50 or 25;
                        // finishing fourth earns nothing and ends the race.
                        if(place[0]!=npc&&place[0]==-1)
                        {
                            place[0]=npc;
                            score+=100;
                        }else if(place[1]!=npc&&place[1]==-1)
                        {
                            place[1]=npc;
                            score+=50;
                        }else if(place[2]!=npc&&place[2]==-1)
                        {
                            place[2]=npc;
                            score+=25;
                        }else if(place[3]!=npc&&place[3]==-1)
                        {
                            place[3]=npc;
                            isOver=true;
                        }
                }
                }else{
                    manAct[npc]=5;
                    manCount[npc]=0;
                    if(place[0]!=npc&&place[0]==-1)
                    {
                        place[0]=npc;
                    }else if(place[1]!=npc&&place[1]==-1)
                    {
                        place[1]=npc;
                    }else if(place[2]!=npc&&place[2]==-1)
                    {
                        // If the player was parked in slot 3 after a false start, the third
                        // computer jumper landing ends the race.
                        if(place[3]==yourNum)
                        {
                            place[2]=npc;
                            isOver=true;
                        }else{
                            place[2]=npc;
                        }
                    }else if(place[3]!=npc&&place[3]==-1)
                    {
                        place[3]=npc;
                        isOver=true;
                    }
                }
            }
            if(yourNum==npc&&!isFoul)
            {
                if(manY[npc]>=80&&manY[npc]<380)
                {
                	  gameBgY+=manSpeed[npc];
                }else if(manY[npc]>=380){
                	 gameBgY=310;
                }
            }
            // manCount stops at 10; at 9 the jumper bumps up 2 px, and on each even count speed
            // drops by 2 down to a floor of 5, so 10 becomes 8 at count 2, 6 at 4 and 5 from 6 on.
            if(manCount[npc]<10)
            {
                manCount[npc]++;
            }
            if(manCount[npc]==0)
            {
                manY[npc]+=2;
            }
            if(manCount[npc]==9)
            {
            manY[npc]-=2;
            }
            if(manCount[npc]%2==0)
            {
                manSpeed[npc]-=2;
                if(manSpeed[npc]<5)
                {
                    manSpeed[npc]=5;
                }
            }
    		break;
    	case 4:
           
            // The crash animation lasts 8 ticks, then gameOver lets RepaintTask end the game on
            // its next tick.
            if(manCount[npc]<8)
            {
                manCount[npc]++;
            }else{
            	gameOver=true;
            }
    		break;
    	case 5:
    		// After landing, the counter runs to 16 to drive the rising rank badge.
    		if(manCount[npc]<16)
            {
                manCount[npc]++;
            }
    		break;
    	case 6:
    		// A player after a false start has the camera follow the first computer jumper, using
    		// the same 80/380 limits.
    		if(tempFirst!=-1)
    		{
    		if(manY[tempFirst]>=80&&manY[tempFirst]<380&&!isFoul)
            {
    			   gameBgY+=manSpeed[tempFirst];
            }
            if(manY[tempFirst]>=380&&!isFoul)
            {
            	 gameBgY=310;
            }
    		}
    		break;
    	}

    }

/**
 * Resets one round: start heights and columns, speed 10, all places free, tempPlace back to 0–3,
 * the camera at the top and the bird off-screen left. None of the start heights is a multiple of
 * 10, which the opening window in manAction relies on.
 */
public void next()
{
    manY=new int[]{54,52,52,56};
   manX=new int[]{57,92,131,173};
   manAct=new int[4];
   manCount=new int[4];
   manSpeed=new int[]{10,10,10,10};
   place=new int[]{-1,-1,-1,-1};
   tempPlace=new int[]{0,1,2,3};
   gameBgY=0;
   tempManY=0;
   startCount=0;
   isFoul=false;
   isStart=false;
   isOver=false;
   gameWin=false;
   gameOver=false;
    overCount=0;
   tempFirst=-1;
   birdX=-80;
   birdY=140;
   birdCount=0;

}
/**
 * Starts a level: a fresh round plus zeroed scores and round count. Later levels open canopies
 * deeper and give the go signal and jumps sooner; with hard 12 a waiting jumper leaves with chance
 * 1/12 per 60 ms tick, about 0.7 s on average.
 */
public void gameStart()
{
    next();
manScore=new int[4];
   switch(level)
    {
    case 0:
        npcOpen=420;
        startSpeed=6;
        hard=12;
        break;
    case 1:
        npcOpen=440;
        startSpeed=7;
        hard=10;
        break;
    case 2:
        npcOpen=460;
        startSpeed=8;
        hard=8;
        break;
    case 3:
        npcOpen=480;
        startSpeed=9;
        hard=6;
        break;
    }
   gameTime=0;
   // The bird's speed depends on which jumper the player chose.
   switch(yourNum)
    {
    case 0:
    	birdSpeed=14;
        break;
    case 1:
    	birdSpeed=17;
        break;
    case 2:
    	birdSpeed=21;
        break;
    case 3:
    	birdSpeed=25;
        break;

    }

 }
/**
 * Saves the canvas state before clipping; every call must be paired with restoreSetClip, or the
 * clip stays on for all later drawing and the save stack grows.
 */
public static void setClip(Canvas c, int x, int y, int width, int height){
    c.save();
    c.clipRect(x, y, x+width, y+height);
}
public static void restoreSetClip(Canvas c)
{
    c.restore();
}

/**
 * The static helpers write the shared paint, so its colour and style persist into whatever is
 * drawn next.
 */
public static void doSetColorRgb(int r,int g,int b) {
	paint.setColor(Color.rgb(r,g,b));
    	}
public static void fillRect(Canvas c,int x,int y,int width,int height)
{
	paint.setStyle(Paint.Style.FILL);
	c.drawRect(x, y,x+width,y+height, paint);
}
public static void drawRect(Canvas c,int x,int y,int width,int height)
{
	paint.setStyle(Paint.Style.STROKE);
	c.drawRect(x, y,x+width,y+height, paint);
}
/**
 * Draws bm anchored at (x, y): vertical is TOP, VCENTER or BOTTOM, and horizontal is LEFT,
 * HCENTER or RIGHT. Any other pairing draws nothing. Example: a 100 px wide bitmap drawn at x =
 * 120 with HCENTER lands with its left edge at 70.
 */
void drawBitmap(Canvas g,Bitmap bm,int x,int y,int vertical,int horizontal)
{
	switch(vertical)
	{
	case TOP:
		switch(horizontal)
		{
		case LEFT:g.drawBitmap(bm, x, y,paint);//top left 
			break;
		case HCENTER:g.drawBitmap(bm, x-bm.getWidth()/2, y,paint);//top hcenter 
			break;
		case RIGHT:g.drawBitmap(bm, x-bm.getWidth(), y,paint);//top right 
			break;
		}
		break;
	case VCENTER:
		switch(horizontal)
		{
		case LEFT:g.drawBitmap(bm, x, y-bm.getHeight()/2,paint);//left vcenter 
			break;
		case HCENTER:g.drawBitmap(bm, x-bm.getWidth()/2, y-bm.getHeight()/2,paint);//vcenter hcenter 
			break;
		case RIGHT:g.drawBitmap(bm, x-bm.getWidth(), y-bm.getHeight()/2,paint);//vcenter right		
			break;
		}
		break;
	case BOTTOM:
		switch(horizontal)
		{
		case LEFT:g.drawBitmap(bm, x, y-bm.getHeight(),paint);//bottom left		
			break;
		case HCENTER:g.drawBitmap(bm, x-bm.getWidth()/2, y-bm.getHeight(),paint);//bottom hcenter		
			break;
		case RIGHT:g.drawBitmap(bm, x-bm.getWidth(), y-bm.getHeight(),paint);//bottom right		
			break;
		}
		break;
	}
}
/**
 * Runs on the Timer thread every 60 ms. During an unpaused race it either ends the game, finishes
 * a level, or steps one tick. It always ends with postInvalidate, which can be called off the UI
 * thread, to queue a redraw.
 */
public class RepaintTask extends TimerTask{
	@Override
	public void run(){
		switch(ingame){
		case 1:
	        if(!isPause)
	        {
			   // A crash records the score and shows game over with Play Again.
			   if (gameOver)
	               {
				   checktopscore();
	                    selectIndex=0;
	                    menuItems[0]="Start Game";
	                	menuItems1[0]="Start Game";
		            ri=Math.abs(r.nextInt()%2);
		            introState=21;
		            isStop=true;
		            ingame=0;
		            yourLife=100;
	                  
	               }else if(gameWin)
	               {
	                   // Winning levels 0 to 2 shows level up; winning level 3 records the score
	                   // and shows the final screen.
	                   if(level<3)
	                   {
	                       level++;
	                        selectIndex=0;
		                    menuItems[0]="Start Game";
		                	menuItems1[0]="Start Game";
		                    introState=22;
		                    levelCount=0;
		                    ingame=0;
	                   }else{
	                	   checktopscore();
		                   selectIndex=0;
			               menuItems[0]="Start Game";
			               menuItems1[0]="Start Game";
			               ri=Math.abs(r.nextInt()%3);
	                       introState=23;
	                       levelCount=0;
	                       ingame=0;
	                   }
	               }else{
	               // During level 3, levelCount cycles 0 to 7 to animate the scenery.
	               if(level==3)
	               {
	                   levelCount++;
	                   if(levelCount>=8)
	                   {
	                       levelCount=0;
	                   }
	               }

	               // After a false start the bird flies from x -80 until it passes 280 while
	               // birdCount cycles 0 to 19 for its frames. Once the bird's reach (birdX + 103)
	               // meets the player and the player is below birdY + 5, the player moves with the
	               // bird; until then the player keeps falling. Computer jumpers wait until the
	               // bird has gone.
	               if(isFoul && birdX < 280)
	               {
	                       birdCount++;
	                       if (birdCount == 20)
	                       {
	                           birdCount = 0;
	                       }
	                       birdX+=birdSpeed;
	                       if (manX[yourNum] <= birdX + 103 && manY[yourNum] > birdY + 5)
	                       {
	                    	   manX[yourNum]+=birdSpeed;
	                       }else{
	                    	   if(manY[yourNum]<590)
	                            {
	                               manY[yourNum]+=manSpeed[yourNum];
	                            }
	                       }
	               }else{
	           // Before the go signal the race waits 50 ticks (3 s), then gives the signal each
	           // tick with chance 1/startSpeed; a negative nextInt still yields a remainder of 0
	           // only for multiples.
	           if(!isStart)
	           {
	               startCount++;
	               if(startCount>50)
	               {
	                    if(r.nextInt()%startSpeed==0)
	                    {
	                        isStart=true;
	                        startCount=0;
	                    }
	               }
	           }else{
	               if(startCount<10)
	               {
	                   startCount++;
	               }
	               for(int i=0;i<4;i++)
	               {
	                   // Each waiting computer jumper leaves with chance about 1/hard per tick.
	                   // The first to leave becomes tempFirst and clears isFoul, so a player who
	                   // made a false start then watches that jumper.
	                   if(manAct[i]==0&&i!=yourNum)
	                   {
	                       if(r.nextInt()%hard==0)
	                       {
	                           manAct[i]=1;
	                           if(tempFirst==-1)
	                           {
	                               tempFirst=i;
	                               isFoul=false;
	                           }
	                       }
	                   }
	               }
	               for(int i=0;i<4;i++)
	               {
	            	manAction(i);
	               }
	               // Five ticks after the race ends, places award 10, 7, 4 and 1 points, then
	               // tempPlace is ordered by descending manScore with pairwise swaps. For example,
	               // scores {4,10,1,7} give tempPlace {1,3,0,2}.
	               if(isOver&&overCount<20)
	               {
	                   overCount++;
	                   if(overCount==5)
	                   {
	                       for(int i=0;i<4;i++){
	                       switch(place[i])
	                       {
	                       case 0:
	                           manScore[0]+=10-i*3;
	                           break;
	                       case 1:
	                           manScore[1]+=10-i*3;
	                           break;
	                       case 2:
	                           manScore[2]+=10-i*3;
	                           break;
	                       case 3:
	                           manScore[3]+=10-i*3;
	                           break;
	                       }
	                       }
	                       for(int a=0;a<3;a++)
	                       {
	                           for(int b=a+1;b<4;b++)
	                           {
	                               if(manScore[tempPlace[a]]<manScore[tempPlace[b]])
	                               {
	                                   int temp=tempPlace[a];
	                                   tempPlace[a]=tempPlace[b];
	                                   tempPlace[b]=temp;
	                               }
	                           }
	                       }
	                   }
	               }
	           }
	               }
	            }
	        }

			break;
		}
	    IntroView320.this.postInvalidate();
	 }
}

/** Runs a global score request on a background thread. */
class SendActionInfo implements Runnable
{
	private int kind;

	public SendActionInfo(int kind){
		this.kind = kind;
	}

	@Override
	public void run()
	{
		sendPostRequest();
	}

	public void sendPostRequest()
	{
		try
		{
			switch(kind)
				{
				case GetScore:
					getscore();
					break;
				case SubmitScore:
					subscore();
					break;
				default:break;
				}
		}
		catch(Exception e)
		{
		}
	}
}
/**
 * Starts a new thread for each call and returns at once.
 */
void doGetAction(int kind)
{
	new Thread(new SendActionInfo(kind)).start();
}

/**
 * Sends the host's name and email (URL-encoded with the platform default charset) and the player's
 * score as query parameters. The reply body is not read. Whatever happens, the finally block
 * returns the screen to the main menu with subst 0.
 */
public void subscore() 
{  
	BufferedReader in = null; 
	try
	{ 
		// subst 1 makes the submit screen show "Submiting" and ignore its buttons.
		subst = 1;
	HttpClient client = new DefaultHttpClient();
	HttpGet request = new HttpGet("http://www.pufferworks.example/backend/scoresubmission.asp?game=Basejumping2&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email)
	+"&score="+score);
	HttpResponse response = client.execute(request);
	HttpEntity entity = response.getEntity();
	InputStream is = entity.getContent();
	in = new BufferedReader(new InputStreamReader(is));
	client.getConnectionManager().shutdown(); 
	introState=2;
	subst = 0;
	}catch (Exception e){
		introState=2;
		subst = 0;
	} 
	finally
	{ 
	introState=2;
	subst = 0;
	if (in != null)
	{
	try
	{
	in.close();
	} catch (IOException e){}
	}
	}
	}

/**
 * Fetches the global scorecard with 30 s connect and read timeouts and redirects followed. Only a
 * 200 reply is parsed into GString; subst is reset on every path so the screen leaves "Loading".
 */
public void getscore() 
{
try
{
	subst = 1;
httpParameters = new BasicHttpParams();
HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
HttpConnectionParams.setSoTimeout(httpParameters, 30000);
HttpClientParams.setRedirecting(httpParameters, true);
httpClient = new DefaultHttpClient(httpParameters);
httpGet = new HttpGet("http://www.pufferworks.example/backend/globalhighscore1.asp?game=Basejumping2&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email));
HttpResponse httpResponse = httpClient.execute(httpGet);
strr = "";
if (httpResponse.getStatusLine().getStatusCode() == 200)
{ 
strr += EntityUtils.toString(httpResponse.getEntity()); 
formatScore();
}
subst = 0;
}
catch (Exception e) 
{
	subst = 0;
e.printStackTrace(); 
}finally{

	subst = 0;
	try
	{    
	System.gc();
	} catch (Exception e)
	{
	e.printStackTrace();
	}
}
}
/**
 * The reply is a list of records, each ended by "~~". The index stops at 9, so records past the
 * tenth keep overwriting GString[9]. Text after the last "~~" is dropped, and rows not reached
 * stay blank, as opening the scorecard clears them.
 */
private void formatScore()
{
int i=0;
try
{  
while (strr.indexOf("~~") != -1 )
{
// The text before the first "~~" becomes one row, and the rest, past the two separator characters,
// is kept for the next loop.
GString[i] = strr.substring(0,strr.indexOf("~~")); 
strr = strr.substring(strr.indexOf("~~") + 2); 
// The row index stops at 9 to stay within GString's ten entries.
if(i<9)
	i++;
}
}catch (Exception e)
{  
e.printStackTrace();   
}
}
}
