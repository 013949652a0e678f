/*
 * Runs every screen of a parachute-jumping race game inside one Android view: the constructor
 * decodes all bitmaps into static fields and starts a Timer that fires every 60 ms. Each tick
 * (RepaintTask.run) advances race physics when ingame is 1 and always requests a redraw,
 * onDraw/paint draws whatever the pair ingame/introState selects, and onTouchEvent/KeyBack move
 * between those states. A race is four jumpers held in parallel arrays indexed 0..3, rebuilt by
 * next() per heat and by gameStart() per level; manAction drives each jumper's state machine and
 * RepaintTask ranks them afterwards. High scores go to the host's topscore1 list through
 * checktopscore, and the global scorecard is fetched on a background thread that fills GString.
 * These fields are read and written from the timer thread, the UI thread and the network thread
 * alike.
 */
package com.BrilaNex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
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
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class IntroView800 extends View {
	
	/**
	 * Host activity: source of screen size, resources, music players, the stored top-five list and
	 * the dialogs shown for score submission.
	 */
	ParaPants midlet;
	/**
	 * Screen size copied from the host once at construction; every layout and hit test uses these
	 * values, so a size change after construction is not picked up.
	 */
	int w, h;
	Random r;
	/**
	 * Shared by every static draw helper; it stays null until the first onDraw, so doSetColorRgb,
	 * fillRect and drawRect must not run before the view has drawn once.
	 */
	public static Paint paint = null;
	// image
	public static Bitmap imgpause, soundImg, vol1, vol2, levelup, fugulogo,
	intro, menubg, title, bar, level1BG, level2BG, level3BG, level4BG, btn1,
	bg_L3, bg_L3base, bg_L3top, bg_L3btm, rock1, rock2, bg, gamgBg1, bgTerra2, bgTerra3,
	bgFool1, bgFool2, bgFool3, bgFool4, cloud1, cloud2, cloud3, cloud4, man1_1,
	man1_2, man1_3, man1_4, Ballute1_1, Ballute1_2,
	man2_1, man2_2, man2_3, man2_4, Ballute2_1, Ballute2_2,
	man3_1, man3_2, man3_3, man3_4, Ballute3_1, Ballute3_2,
	man4_1, man4_2, man4_3, man4_4, Ballute4_1, Ballute4_2, spray1, spray2,
	player1, player2, player3, player4, player1b, player2b, player3b, player4b,
	build1, build2, build3, build4, build5, bgFool5,
	gamgBg2, gamgBg3, gamgBg4, gamgBg5, wall4, bird1, bird2, bird3,
	tree, health, bar1, bar2, rank1, rank2, rank3, rank4, man1, man2, man3, man4,
	start1, start2, start3, gameover;
	/**
	 * Digit images indexed by digit value, so scoreGold[7] draws a 7; the ranking screen builds
	 * multi-digit numbers from these.
	 */
	public static Bitmap[] scoreGold = new Bitmap[10];
	static boolean[] dontNeedEncoding = new boolean[256];
	
	// anchors used by drawBitmap: TOP, VCENTER, BOTTOM vertically; LEFT, HCENTER, RIGHT horizontally
	public static final int TOP=1,VCENTER=2,BOTTOM=3,LEFT=4,HCENTER=5,RIGHT=6;
	
	/**
	 * Vertical camera offset: every world y in the race is drawn at y - gameBgY, so raising it
	 * scrolls the scene up; manAction caps it at nh*310/oh, where the ground sits flush with the
	 * screen bottom.
	 */
	int gameBgY;
	/**
	 * Text size in pixels, also used as the line-height unit for all text layout and button
	 * sizing.
	 */
	int fontsize=30;
	private HttpClient httpClient;
	HttpGet httpGet;
	public HttpParams httpParameters;
	/**
	 * Raw reply body of the global-score request; formatScore consumes it by cutting it down piece
	 * by piece.
	 */
	String strr="";
    /**
     * 0 means menus and info screens, selected further by introState; 1 means the race itself (or
     * its ranking screen once overCount reaches 20).
     */
    int ingame;
	/**
	 * Ranking-screen layout: Topscore is the top y of the first row, Lscore the row pitch, Wscore
	 * the x of a single or middle digit, ImgWscore the x of the jumper portrait.
	 */
	final int Topscore=300,Wscore=280,ImgWscore=50,Lscore=130;
	/**
	 * Reference grid is ow x oh; the constructor replaces nw/nh with the real screen size, so
	 * nw*X/ow and nh*Y/oh scale grid coordinates. On a 480x800 screen nh*600/oh = 800*600/320 =
	 * 1500 and nw*140/ow = 480*140/240 = 280.
	 */
	int ow=240,oh=320,nw=480,nh=800;

	/**
	 * Top y of the first menu button and the spacing between buttons; onTouchEvent hit-tests with
	 * the same two values, so drawing and touching stay aligned only if both use them.
	 */
	int menusy=200;
	int menuspace=75;
	/**
	 * Screen selector while ingame is 0: 0 splash, 1 intro, 2 main menu, 3 pause menu,
	 * 10/11/13/14/15 info pages, 16 exit, 20 player choice, 21 game over, 22 level up, 23 win, 25
	 * loading, 30 submit prompt, 110 sound prompt.
	 */
	int introState ;
	int dfh;
	/**
	 * Request kinds passed to doGetAction and switched on in SendActionInfo.sendPostRequest.
	 */
	public static final int GetScore=0,SubmitScore=1 ;
    /**
     * Ten display lines of the global scorecard; the menu handler blanks them before each fetch
     * and formatScore fills them from the reply.
     */
    String[] GString={"", "", "", "", "", "", "", "", "", ""};
   
	
	/**
	 * yourLife runs 0..100 and sets the width of the health bar; yourNum is the player's jumper
	 * index; npcOpen is the y where computer jumpers open; startSpeed and hard are divisors for
	 * the per-tick start and jump chances, so larger means slower.
	 */
	int yourLife, yourNum, npcOpen, startSpeed, hard;
	/**
	 * Money earned this game from placings (100, 50 or 25 per landing); compared against the
	 * stored top five by checktopscore.
	 */
	int score;
	int socreIndex;
	/**
	 * World position of each jumper, index 0..3; x is the centre of the sprite, y its top edge
	 * before subtracting gameBgY.
	 */
	int[] manY, manX;
	/**
	 * manAct per jumper: 0 standing, 1 free fall, 2 opening, 3 canopy open, 4 crashed, 5 landed, 6
	 * foul; manCount is a tick counter within the current act; manSpeed is pixels fallen per tick;
	 * manScore holds championship points across heats.
	 */
	int[] manCount, manAct, manSpeed, manScore;
	/**
	 * place[k] is the jumper index finishing in position k, or -1 while empty; tempPlace lists
	 * jumper indices ordered by manScore for the ranking screen.
	 */
	int[] place, tempPlace;
    int level;
	/**
	 * tempFirst is the first computer jumper to leave the edge, -1 until one does, and the camera
	 * follows it after a foul; tempManY is distance fallen since the player opened, which decides
	 * landing damage.
	 */
	int tempFirst, tempManY;
	/**
	 * Bird used in the foul animation: position, per-tick horizontal speed (set in gameStart from
	 * the chosen jumper) and a frame counter cycling 0..19.
	 */
	int birdX, birdY, birdSpeed, birdCount;
	/**
	 * Before the start it counts up to time the countdown images (start1 at 10..19, start2 at
	 * 30..39); after the start it counts to 10 while start3 shows.
	 */
	int startCount;
	int count = 0,man;
	boolean gameOver,isPause;
	boolean gameWin; // win game
	boolean isStart, isOver, isStop;
    boolean isFoul;
    int gameTime;
	/**
	 * overCount counts ticks after the race is decided, up to 20, when the ranking screen replaces
	 * the race; levelCount animates level 4 spray and offsets gamgBg5, cycling 0..7.
	 */
	int overCount,levelCount;
	int selectIndex=0;
	/**
	 * Top-left corners of the four selectable portraits, used both for drawing and for touch hit
	 * tests on screen 20.
	 */
	int[] playerx={27,253,27,255};
	int[] playery={300,300,526,526};
	/**
	 * 1 while a network request is in flight: screen 14 shows "Loading", screen 30 shows
	 * "Submiting" and its buttons are ignored.
	 */
	int subst=0;
	/**
	 * sound 1 means music is muted; paint and onTouchEvent keep it in step with the label in
	 * menuItems[2].
	 */
	int sound=0,pressed;
	int ri; // random show message
    Paint.FontMetrics fm;
    String[] SubmitInfo={"Submit your score","to compete with gamers",
    		"all round the globe.","(This feature will","depend on carrier",
    		"networks and handset","compatibility.)"};
    String[] AboutInfo={"Did you know that Fugu",
    		"is a fatal delicacy?",
    		"Now experience the same",
    		"heart pounding but yet",
    		"deliciously prepared",
    		"menu of games","@ www.examplesoft.example. ","What r u waiting for? ", "Get Hooked!"};
    /**
     * The labels double as state: menuItems[0] toggles between "Start Game" and "Continue Game"
     * and menuItems[2] between "Sound ON" and "Sound OFF", and the code compares these strings.
     * Order matters too, because selectIndex 1, 3 and 5 map to introState 11, 13 and 15 by adding
     * 10.
     */
    String[] menuItems = { "Start Game", "Instructions","Sound ON", "Top Score",
			"Global Scorecard","About Examplesoft",
			"Exit" },
    menuItems1= { "Start Game", "Instructions","Sound", "Top Score",
			"Global Scorecard","About Examplesoft",
			"Exit" },
			menuItems2 = { "Continue Game", "New Game","Main menu",
			"Exit" }, 
			gameInfo={"Does the thought of","jumping off a bridge","make you wet your pants?","Welcome then to the world",
			"of BASE Jumping, a","dangerous sport banned in","most places where only",
			"the brave or the foolish","participate. Join the","league and experience",
			"BASE jumping from the","safety of your mobile phone."},
			InstructionsInfo={"When it says 'Go' tap","anywhere on the screen to","jump and tap again to open",
					"your parachute on time.","Beat your opponents to win","the chamionship. you move",
					"to the next level only","after finishing first","in the previous level.",
					"Earn money from successful","jumps and build up a","fortune on the chamionship","circuit."};	
    String[] GlobalInfo={"Retrieval of Global","Scorecard will depend","on carrier networks",
			"and handset compatibility"};
    /**
     * Decodes every image from the host's resources into the static fields and starts the 60 ms
     * tick; construction therefore loads all art up front, and w/h must already be set on the
     * host.
     */
    public IntroView800(Context context,ParaPants  midlet)
	{
    	super(context);
		this.midlet =midlet;
		w=midlet.w;
		h=midlet.h;
		// Overwriting the reference size with the real screen size turns nw/ow and nh/oh into
		// scale factors for all grid coordinates.
		nw=w;
		nh=h;
		r=new Random();
		imgpause=BitmapFactory.decodeResource(midlet.res,R.drawable.imgpause);
		soundImg=BitmapFactory.decodeResource(midlet.res,R.drawable.sound);
		vol1=BitmapFactory.decodeResource(midlet.res,R.drawable.vol0);
		vol2=BitmapFactory.decodeResource(midlet.res,R.drawable.vol1);
		levelup=BitmapFactory.decodeResource(midlet.res,R.drawable.levelup);
		fugulogo=BitmapFactory.decodeResource(midlet.res,R.drawable.fugulogo);
		intro=BitmapFactory.decodeResource(midlet.res,R.drawable.intro);
		menubg=BitmapFactory.decodeResource(midlet.res,R.drawable.menubg);
		title=BitmapFactory.decodeResource(midlet.res,R.drawable.title);
		bar=BitmapFactory.decodeResource(midlet.res,R.drawable.scorebar);
		level1BG=BitmapFactory.decodeResource(midlet.res,R.drawable.level1bg);
		level2BG=BitmapFactory.decodeResource(midlet.res,R.drawable.level2bg);
		level3BG=BitmapFactory.decodeResource(midlet.res,R.drawable.level3bg);
		level4BG=BitmapFactory.decodeResource(midlet.res,R.drawable.level4bg);
		btn1=BitmapFactory.decodeResource(midlet.res,R.drawable.btn1);
		player1=BitmapFactory.decodeResource(midlet.res,R.drawable.player1);
		player2=BitmapFactory.decodeResource(midlet.res,R.drawable.player2);
		player3=BitmapFactory.decodeResource(midlet.res,R.drawable.player3);
		player4=BitmapFactory.decodeResource(midlet.res,R.drawable.player4);
		player1b=BitmapFactory.decodeResource(midlet.res,R.drawable.player1b);
		player2b=BitmapFactory.decodeResource(midlet.res,R.drawable.player2b);
		player3b=BitmapFactory.decodeResource(midlet.res,R.drawable.player3b);
		player4b=BitmapFactory.decodeResource(midlet.res,R.drawable.player4b);
		gameover=BitmapFactory.decodeResource(midlet.res,R.drawable.gameover);
		start1 = BitmapFactory.decodeResource(midlet.res, R.drawable.start1);
		start2 = BitmapFactory.decodeResource(midlet.res, R.drawable.start2);
		start3 = BitmapFactory.decodeResource(midlet.res, R.drawable.start3);
		man1_1 = BitmapFactory.decodeResource(midlet.res, R.drawable.man1_1);
		man1_2 = BitmapFactory.decodeResource(midlet.res, R.drawable.man1_2);
		man1_3 = BitmapFactory.decodeResource(midlet.res, R.drawable.man1_3);
		man1_4 = BitmapFactory.decodeResource(midlet.res, R.drawable.man1_4);
		Ballute1_1 = BitmapFactory.decodeResource(midlet.res,
				R.drawable.ballute1_1);
		Ballute1_2 = BitmapFactory.decodeResource(midlet.res,
				R.drawable.ballute1_2);
		man2_1 = BitmapFactory.decodeResource(midlet.res, R.drawable.man2_1);
		man2_2 = BitmapFactory.decodeResource(midlet.res, R.drawable.man2_2);
		man2_3 = BitmapFactory.decodeResource(midlet.res, R.drawable.man2_3);
		man2_4 = BitmapFactory.decodeResource(midlet.res, R.drawable.man2_4);
		Ballute2_1 = BitmapFactory.decodeResource(midlet.res,
				R.drawable.ballute2_1);
		Ballute2_2 = BitmapFactory.decodeResource(midlet.res,
				R.drawable.ballute2_2);
		man3_1 = BitmapFactory.decodeResource(midlet.res, R.drawable.man3_1);
		man3_2 = BitmapFactory.decodeResource(midlet.res, R.drawable.man3_2);
		man3_3 = BitmapFactory.decodeResource(midlet.res, R.drawable.man3_3);
		man3_4 = BitmapFactory.decodeResource(midlet.res, R.drawable.man3_4);
		Ballute3_1 = BitmapFactory.decodeResource(midlet.res,
				R.drawable.ballute3_1);
		Ballute3_2 = BitmapFactory.decodeResource(midlet.res,
				R.drawable.ballute3_2);
		man4_1 = BitmapFactory.decodeResource(midlet.res, R.drawable.man4_1);
		man4_2 = BitmapFactory.decodeResource(midlet.res, R.drawable.man4_2);
		man4_3 = BitmapFactory.decodeResource(midlet.res, R.drawable.man4_3);
		man4_4 = BitmapFactory.decodeResource(midlet.res, R.drawable.man4_4);
		Ballute4_1 = BitmapFactory.decodeResource(midlet.res,
				R.drawable.ballute4_1);
		Ballute4_2 = BitmapFactory.decodeResource(midlet.res,
				R.drawable.ballute4_2);
		gamgBg1 = BitmapFactory.decodeResource(midlet.res, R.drawable.gamgbg1);
		bgTerra2 = BitmapFactory.decodeResource(midlet.res,
				R.drawable.bgterra2);
		bgTerra3 = BitmapFactory.decodeResource(midlet.res,
				R.drawable.bgterra3);
		cloud1 = BitmapFactory.decodeResource(midlet.res, R.drawable.cloud1);
		cloud2 = BitmapFactory.decodeResource(midlet.res, R.drawable.cloud2);
		cloud3 = BitmapFactory.decodeResource(midlet.res, R.drawable.cloud3);
		cloud4 = BitmapFactory.decodeResource(midlet.res, R.drawable.cloud4);
		bg_L3=BitmapFactory.decodeResource(midlet.res,R.drawable.bg_l3);
		bg_L3base=BitmapFactory.decodeResource(midlet.res,R.drawable.bg_l3base);
		bg_L3btm=BitmapFactory.decodeResource(midlet.res,R.drawable.bg_l3btm);
		bg_L3top=BitmapFactory.decodeResource(midlet.res,R.drawable.bg_l3top);
		bgFool1=BitmapFactory.decodeResource(midlet.res,R.drawable.bgfool1);
		bgFool2 = BitmapFactory.decodeResource(midlet.res, R.drawable.bgfool2);
		bgFool3 = BitmapFactory.decodeResource(midlet.res, R.drawable.bgfool3);
		bgFool4 = BitmapFactory.decodeResource(midlet.res, R.drawable.bgfool4);
		bgFool5=BitmapFactory.decodeResource(midlet.res,R.drawable.bgfool5);
		bird1= BitmapFactory.decodeResource(midlet.res,R.drawable.bird1);
		bird2= BitmapFactory.decodeResource(midlet.res,R.drawable.bird2);
		bird3= BitmapFactory.decodeResource(midlet.res,R.drawable.bird3);
		gamgBg2 = BitmapFactory.decodeResource(midlet.res, R.drawable.gamgbg2);
		gamgBg3 = BitmapFactory.decodeResource(midlet.res, R.drawable.gamgbg3);
		rock1=BitmapFactory.decodeResource(midlet.res,R.drawable.rock1);
		rock2=BitmapFactory.decodeResource(midlet.res,R.drawable.rock2);
		wall4=BitmapFactory.decodeResource(midlet.res,R.drawable.wall4);
		gamgBg4 = BitmapFactory.decodeResource(midlet.res, R.drawable.gamgbg4);
		tree=BitmapFactory.decodeResource(midlet.res,R.drawable.tree);
		spray1 = BitmapFactory.decodeResource(midlet.res, R.drawable.spray1);
		spray2 = BitmapFactory.decodeResource(midlet.res, R.drawable.spray2);
		
		build1=BitmapFactory.decodeResource(midlet.res,R.drawable.build1);
		build2 = BitmapFactory.decodeResource(midlet.res, R.drawable.build2);
		build3 = BitmapFactory.decodeResource(midlet.res, R.drawable.build3);
		build4 = BitmapFactory.decodeResource(midlet.res, R.drawable.build4);
		build5 = BitmapFactory.decodeResource(midlet.res, R.drawable.build5);
		bg = BitmapFactory.decodeResource(midlet.res, R.drawable.bg);
		health=BitmapFactory.decodeResource(midlet.res,R.drawable.life);
		bar1=BitmapFactory.decodeResource(midlet.res,R.drawable.bar0);
		bar2=BitmapFactory.decodeResource(midlet.res,R.drawable.bar1);
		rank1=BitmapFactory.decodeResource(midlet.res,R.drawable.rank1);
		rank2=BitmapFactory.decodeResource(midlet.res,R.drawable.rank2);
		rank3=BitmapFactory.decodeResource(midlet.res,R.drawable.rank3);
		rank4=BitmapFactory.decodeResource(midlet.res,R.drawable.rank4);
		man1=BitmapFactory.decodeResource(midlet.res,R.drawable.man1);
		man2=BitmapFactory.decodeResource(midlet.res,R.drawable.man2);
		man3=BitmapFactory.decodeResource(midlet.res,R.drawable.man3);
		man4=BitmapFactory.decodeResource(midlet.res,R.drawable.man4);
		
		gamgBg5= BitmapFactory.decodeResource(midlet.res,R.drawable.gamgbg5);
		scoreGold[0] = BitmapFactory.decodeResource(midlet.res, R.drawable.score0);
		scoreGold[1] = BitmapFactory.decodeResource(midlet.res, R.drawable.score1);
		scoreGold[2] = BitmapFactory.decodeResource(midlet.res, R.drawable.score2);
		scoreGold[3] = BitmapFactory.decodeResource(midlet.res, R.drawable.score3);
		scoreGold[4] = BitmapFactory.decodeResource(midlet.res, R.drawable.score4);
		scoreGold[5] = BitmapFactory.decodeResource(midlet.res, R.drawable.score5);
		scoreGold[6] = BitmapFactory.decodeResource(midlet.res, R.drawable.score6);
		scoreGold[7] = BitmapFactory.decodeResource(midlet.res, R.drawable.score7);
		scoreGold[8] = BitmapFactory.decodeResource(midlet.res, R.drawable.score8);
		scoreGold[9] = BitmapFactory.decodeResource(midlet.res, R.drawable.score9);

		
		
		
		// Lets the view receive key focus so back-key handling can reach it.
		this.setFocusable(true);
		
		
		// The timer thread calls RepaintTask.run, which advances the race and calls
		// postInvalidate, so both game speed and redraw rate follow this period.
		new Timer().schedule(new RepaintTask(), 60, 60); // 设置循环任务的显示间隔

	}

	/**
	 * Creates the shared Paint lazily because its typeface comes from the host's asset manager;
	 * after that every draw goes through paint(canvas).
	 */
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
		if(paint==null)
		{
			paint = new Paint();
			paint.setTypeface(Typeface.createFromAsset(ParaPants.manager,
			        "CooperBlackStd.otf"));
			paint.setAntiAlias(true);
			paint.setTextSize(fontsize);
			fm=paint.getFontMetrics();
			// Font metrics are read once here, so changing the text size later does not update fm.
			this.setLongClickable(true);
			
			
		}
		paint(canvas);
		
		
	}

	/**
	 * Draws one frame by switching on ingame and then introState; screens mutate the shared
	 * paint's colour, style and alignment as they go.
	 */
	public void paint(Canvas g)
	{

		switch (ingame) {
		case 0:

			switch (introState) {
			case 0:
				// splash screen
				doSetColorRgb(255, 255, 255);
				fillRect(g, 0, 0, w, h);
				// count grows by 6 per draw and is the red bar width, so the bar fills its 300 px
				// frame after 50 draws; the check is for exact equality, which works because 300
				// is a multiple of 6, and then the sound prompt (110) appears.
				count += 6;
				drawBitmap(g, fugulogo, w / 2, h / 2, VCENTER, HCENTER);
				// loading bar
				doSetColorRgb(0, 0, 0);
				fillRect(g, w / 2 - 150, 650, 300, 20);
				doSetColorRgb(255, 0, 0);
				fillRect(g, w / 2 - 150, 650, count, 20);
				if (count == 300) {
					introState = 110;
					count = 0;
				}

				break;
			case 1:
				// intro
				drawBitmap(g, intro, 0, 0, TOP, LEFT);
				break;
			case 2:
				// Re-derives the mute flag from the menu label and, if muted, stops any music
				// still playing.
				if (menuItems[2].equals("Sound OFF"))
					sound = 1;
				else
					sound = 0;
				if (sound == 1) {
					if (midlet.sound1 != null) {
						if (midlet.sound1.isPlaying()) {
							midlet.sound1.stop();
							sound = 0;
						}
					}
				}
				// main menu
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				doSetColorRgb(255, 255, 255);
				paintMenu(g, menuItems, selectIndex, menusy);
			
				break;
			case 3:
				// menu
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				doSetColorRgb(0, 0, 0);
				paintMenu(g, menuItems2, selectIndex,menusy);
			
				break;
			
			case 10: // game info
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				doSetColorRgb(0, 0, 0);
				paintString(g, this.gameInfo,w/2, 200, fontsize+1);
			
				break;
			case 11: // Instructions
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				drawBitmap(g, btn1, w/2,200, TOP,HCENTER);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(255, 0,0);
				g.drawText("Instructions",w/2, 200+fontsize+15, paint);
				doSetColorRgb(0, 0, 0);
				paintString(g, this.InstructionsInfo,w/2, 300, fontsize+2);
			
				drawBtn(g, "Back", 0, h - fontsize-30, 15, fontsize);
				
				break;
			
			case 13: // top score
            	int topy=Topscore+fontsize+5;
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				drawBitmap(g, btn1, w/2,200, TOP,HCENTER);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(255, 0,0);
				g.drawText("Top Score",w/2, 200+fontsize+15, paint);
				doSetColorRgb(0, 0, 0);
				paint.setTextAlign(Align.LEFT);
				g.drawText("Top5", 40, Topscore+fontsize, paint);
				g.drawText("Score", w/2, Topscore+fontsize, paint);
				for(int k=0;k<5;k++)
				{
					g.drawText((k+1)+"",40, topy+fontsize, paint);
					// Entries are the host's stored strings, drawn as they are without formatting.
					g.drawText(midlet.topscore1[k]+"",w/2, topy+fontsize, paint);
					
					g.drawLine(10, topy+4, w-10, topy+4, paint);
					
					topy+=fontsize+5;
				}
				
				drawBtn(g, "Back", 0, h - fontsize-30, 15, fontsize);
			
				break;
			
			case 14://global score
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				drawBitmap(g, btn1, w/2,200, TOP,HCENTER);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(255, 0,0);
				g.drawText("Global Scorecard",w/2, 200+fontsize+15, paint);
				doSetColorRgb(0, 0, 0);
				paint.setTextAlign(Align.CENTER);
				// While a fetch is running only "Loading" shows; once subst returns to 0 the ten
				// lines appear, with dividers between all but the last.
				if(subst==0){
					for(int k=0;k<GString.length;k++)
					{
						
						// Row k's baseline is Topscore+fontsize+(fontsize+5)*k, e.g. with fontsize
						// 30 row 2 sits at 300+30+70 = 400.
						g.drawText(GString[k], w/2, Topscore+fontsize+(fontsize+5)*k, paint);
						if(k<GString.length-1)
						g.drawLine(10, Topscore+fontsize+(fontsize+5)*k+7, w-10, Topscore+fontsize+(fontsize+5)*k+7, paint);
						
					}
				}
				else
				
					g.drawText("Loading", w/2, Topscore+fontsize, paint);
				
				// Smaller padding than other Back buttons: 2*8+fontsize tall, placed so its bottom
				// edge lands on h.
				drawBtn(g, "Back", 0, h -16-fontsize, 8, fontsize);
			
				break;
			case 15://about
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				drawBitmap(g, btn1, w/2,200, TOP,HCENTER);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(255, 0,0);
				g.drawText("About Examplesoft",w/2, 200+fontsize+15, paint);
				doSetColorRgb(0, 0, 0);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(0, 0, 0);
				paintString(g, this.AboutInfo,w/2, 300, fontsize+2);
				drawBtn(g, "Back", 0, h - fontsize-30, 15, fontsize);
			
				break;
			case 16: // exit
				// Reaching state 16 tears down the host from inside the draw pass.
				midlet.onDestroy();
				break;
			case 20: // Player
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				drawBitmap(g, btn1, w/2,200, TOP,HCENTER);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(255, 0,0);
				g.drawText("Choose your player",w/2, 200+fontsize+15, paint);
				
				drawBitmap(g,player4, playerx[3], playery[3],TOP,LEFT);
				drawBitmap(g,player3, playerx[2], playery[2],TOP,LEFT);
				drawBitmap(g,player2, playerx[1], playery[1],TOP,LEFT);
				drawBitmap(g,player1, playerx[0], playery[0],TOP,LEFT);
				
				// The chosen portrait is overdrawn by its highlighted version; man is set by
				// ACTION_DOWN on screen 20.
				switch(man)
				{
				case 0:
					drawBitmap(g,player1b, playerx[0], playery[0],TOP,LEFT);
					break;
				case 1:
					drawBitmap(g,player2b, playerx[1], playery[1],TOP,LEFT);
					break;
				case 2:
					drawBitmap(g,player3b, playerx[2], playery[2],TOP,LEFT);
					break;
				case 3:
					drawBitmap(g,player4b, playerx[3], playery[3],TOP,LEFT);
					break;
				}
				
				break;
				
				
			case 21: // game over
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				drawBitmap(g, gameover, w/2, 20+title.getHeight()+70, TOP, HCENTER);
				drawBtn(g, "Menu", 0,h - fontsize-30, 15, fontsize);
				// Play Again appears only after a race ended with isStop set; the right-half tap
				// on screen 21 checks the same flag.
				if(isStop){
					drawBtn(g, "Play Again",w-(int)paint.measureText("Play Again")-30, h - fontsize-30, 15, fontsize);
					}
				break;
			case 22: // level up
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				drawBitmap(g, levelup, w/2, 20+title.getHeight()+70, TOP, HCENTER);
				
				break;
			case 23: // win
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				drawBitmap(g, gameover, w/2, 20+title.getHeight()+70, TOP, HCENTER);
				
				break;
			
			case 25: // loading game
				doSetColorRgb(135, 238, 255);
				// Sky colour fill over a fixed 176x208 area before the level's loading image is
				// drawn.
				fillRect(g, 0, 0, 176,208);
				switch (level) {
				case 0:
					drawBitmap(g, level1BG, w / 2, 0, TOP, HCENTER);
					break;
				case 1:
					drawBitmap(g, level2BG, w / 2, 0, TOP, HCENTER);
					
					break;
				case 2:
					// Levels 3 and 4 advance levelCount on each draw of the loading screen.
					levelCount++;
					
					drawBitmap(g, level3BG, w / 2, 0, TOP, HCENTER);
					break;
				case 3:
					levelCount++;
					drawBitmap(g, level4BG, w / 2, 0, TOP, HCENTER);
					break;
				}
				drawBitmap(g,cloud1,-72,22,TOP,LEFT);
	            drawBitmap(g,cloud2,99,11,TOP,LEFT);
				break;
			case 30: // submit score
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				doSetColorRgb(0, 0, 0);
				paint.setTextAlign(Align.CENTER);
				if(subst==0)
				paintString(g, this.SubmitInfo,w/2, 200, fontsize+1);
				else
					
				g.drawText("Submiting", w/2, 300+fontsize, paint);
				
				drawBtn(g, "Yes", 0, h -  fontsize-30, 15, fontsize);
				drawBtn(g, "No", w-(int)paint.measureText("No")-30, h -  fontsize-30, 15, fontsize);
		        break;
				
			case 110: // sound prompt
		    	
				doSetColorRgb( 255,255, 255);
				fillRect(g, 0, 0, w, h);
				drawBitmap(g, soundImg, w/2, h/2, VCENTER, HCENTER);
				paint.setTextSize(fontsize);
				drawBtn(g, "Yes", 0, h - fontsize-30, 15, fontsize);
				drawBtn(g, "No", w-(int)paint.measureText("No")-30, h - fontsize-30, 15, fontsize);
				
				break;
			}
			break;
		
		case 1:// game start
			if (midlet.sound1 != null) {
				if (midlet.sound1.isPlaying()) {
					midlet.sound1.stop();
					midlet.sound1pst = 0;
				}
			}
			// end game
			if (overCount == 20) {
				drawBitmap(g, menubg, 0, 0, TOP, LEFT);
				drawBitmap(g, title, w / 2, 20, TOP, HCENTER);
				drawBitmap(g, btn1, w/2,200, TOP,HCENTER);
				paint.setTextAlign(Align.CENTER);
				doSetColorRgb(255, 0,0);
				g.drawText("Ranking",w/2, 200+fontsize+15, paint);
				// Row i shows the jumper tempPlace[i]; the player's row gets the highlight bar
				// under it.
				for (int i = 0; i < 4; i++) {
                  switch(tempPlace[i])
                  {
                  case 0:
                	  if (yourNum == 0)
							drawBitmap(g, bar, 0, 305+i * Lscore, TOP, LEFT);
						drawBitmap(g, man1, ImgWscore, 285+ i * Lscore, TOP,LEFT);
                	  // Scores are drawn digit by digit: under 10 one image at Wscore; 10..99
                	  // split into tens at x 245 and ones at 315, e.g. 47 gives s1 = 4, s2 = 7;
                	  // 100..999 as three images at 210, Wscore and 350. A score of 1000 or more
                	  // draws no digits.
                	  if (manScore[0] < 10) 
                	  drawBitmap(g, scoreGold[manScore[0]], Wscore,Topscore+ i*Lscore+8, TOP,HCENTER );
                	  else if(manScore[0] >= 10&& manScore[0]<100)
                	  {
                		  String temp = manScore[0] + "";
						int s1 = Integer.parseInt(temp.substring(0, 1));
						int s2 = Integer.parseInt(temp.substring(1));
						drawBitmap(g, scoreGold[s1], 245, Topscore+i * Lscore+8, TOP, HCENTER);
						drawBitmap(g, scoreGold[s2], 315, Topscore+i * Lscore +8, TOP, HCENTER);
                	  }
                	  else if(manScore[0] >= 100 && manScore[0]<1000)
                	  {
                		  
                		  String temp = manScore[0] + "";
                		  int s1 = Integer.parseInt(temp.substring(0, 1));
                		  int s2 = Integer.parseInt(temp.substring(1, 2));
                		  int s3 = Integer.parseInt(temp.substring(2));
                		  drawBitmap(g, scoreGold[s1], 210, Topscore+i * Lscore+8, TOP, HCENTER);
                		  drawBitmap(g, scoreGold[s2], Wscore, Topscore+i * Lscore+8, TOP, HCENTER);
                		  drawBitmap(g, scoreGold[s3], 350, Topscore+i * Lscore+8, TOP, HCENTER);
                	  }
                break;
                // Same digit layout for jumper 1.
                case 1:
                	  if (yourNum == 1)
							drawBitmap(g, bar, 0, 305+i * Lscore, TOP, LEFT);
						drawBitmap(g, man2, ImgWscore, 285+ i * Lscore, TOP,LEFT);
                	  if (manScore[1] < 10) 
                	  drawBitmap(g, scoreGold[manScore[1]], Wscore,Topscore+ i*Lscore+8, TOP,HCENTER );
                	  else if(manScore[1] >= 10&& manScore[1]<100)
                	  {
                		  String temp = manScore[1] + "";
						int s1 = Integer.parseInt(temp.substring(0, 1));
						int s2 = Integer.parseInt(temp.substring(1));
						drawBitmap(g, scoreGold[s1], 245, Topscore+i * Lscore+8, TOP, HCENTER);
						drawBitmap(g, scoreGold[s2], 315, Topscore+i * Lscore+8, TOP, HCENTER);
                	  }
                	  else if(manScore[1] >= 100 && manScore[1]<1000)
                	  {
                		  
                		  String temp = manScore[1] + "";
                		  int s1 = Integer.parseInt(temp.substring(0, 1));
                		  int s2 = Integer.parseInt(temp.substring(1, 2));
                		  int s3 = Integer.parseInt(temp.substring(2));
                		  drawBitmap(g, scoreGold[s1], 210, Topscore+i * Lscore+8, TOP, HCENTER);
                		  drawBitmap(g, scoreGold[s2], Wscore, Topscore+i * Lscore+8, TOP, HCENTER);
                		  drawBitmap(g, scoreGold[s3], 350, Topscore+i * Lscore+8, TOP, HCENTER);
                	  }
                break;
                // Same digit layout for jumper 2.
                case 2:
                	if (yourNum == 2)
						drawBitmap(g, bar, 0, 305+i * Lscore, TOP, LEFT);
					drawBitmap(g, man3, ImgWscore, 285+ i * Lscore, TOP,LEFT);
              	  if (manScore[2] < 10) 
              	  drawBitmap(g, scoreGold[manScore[2]], Wscore,Topscore+ i*Lscore+8, TOP,HCENTER );
              	  else if(manScore[2] >= 10&& manScore[2]<100)
              	  {
              		  String temp = manScore[2] + "";
						int s1 = Integer.parseInt(temp.substring(0, 1));
						int s2 = Integer.parseInt(temp.substring(1));
						drawBitmap(g, scoreGold[s1], 245, Topscore+i * Lscore+8, TOP, HCENTER);
						drawBitmap(g, scoreGold[s2], 315, Topscore+i * Lscore+8, TOP, HCENTER);
              	  }
              	  else if(manScore[2] >= 100 && manScore[2]<1000)
              	  {
              		  
              		  String temp = manScore[2] + "";
              		  int s1 = Integer.parseInt(temp.substring(0, 1));
              		  int s2 = Integer.parseInt(temp.substring(1, 2));
              		  int s3 = Integer.parseInt(temp.substring(2));
              		  drawBitmap(g, scoreGold[s1], 210, Topscore+i * Lscore+8, TOP, HCENTER);
              		  drawBitmap(g, scoreGold[s2], Wscore, Topscore+i * Lscore+8, TOP, HCENTER);
              		  drawBitmap(g, scoreGold[s3], 350, Topscore+i * Lscore+8, TOP, HCENTER);
              	  }
                	
                	break;
                // Same digit layout for jumper 3.
                case 3:
                	if (yourNum == 3)
						drawBitmap(g, bar, 0, 305+i * Lscore, TOP, LEFT);
					drawBitmap(g, man4, ImgWscore, 285+ i * Lscore, TOP,LEFT);
              	  if (manScore[3] < 10) 
              	  drawBitmap(g, scoreGold[manScore[3]], Wscore,Topscore+ i*Lscore+8, TOP,HCENTER );
              	  else if(manScore[3] >= 10&& manScore[3]<100)
              	  {
              		  String temp = manScore[3] + "";
						int s1 = Integer.parseInt(temp.substring(0, 1));
						int s2 = Integer.parseInt(temp.substring(1));
						drawBitmap(g, scoreGold[s1], 245, Topscore+i * Lscore+8, TOP, HCENTER);
						drawBitmap(g, scoreGold[s2], 315, Topscore+i * Lscore+8, TOP, HCENTER);
              	  }
              	  else if(manScore[3] >= 100 && manScore[3]<1000)
              	  {
              		  
              		  String temp = manScore[3] + "";
              		  int s1 = Integer.parseInt(temp.substring(0, 1));
              		  int s2 = Integer.parseInt(temp.substring(1, 2));
              		  int s3 = Integer.parseInt(temp.substring(2));
              		  drawBitmap(g, scoreGold[s1], 210, Topscore+i * Lscore+8, TOP, HCENTER);
              		  drawBitmap(g, scoreGold[s2], Wscore, Topscore+i * Lscore+8, TOP, HCENTER);
              		  drawBitmap(g, scoreGold[s3], 350, Topscore+i * Lscore+8, TOP, HCENTER);
              	  }
                	
                	break;
                	
                  }
				

				}
			} else {
				// game start
				drawBitmap(g,bg,0,0,TOP,LEFT);
				// Each level draws its scenery at world positions minus gameBgY, so it scrolls up
				// as the player falls; the ground is placed at h - height + nh*310/oh, which sits
				// flush with the screen bottom exactly when gameBgY reaches its cap of nh*310/oh.
				switch(level)
				{
				case 0:
					// Cloud positions are grid coordinates scaled to the screen; on 480x800 the
					// first cloud is at x = 480*66/240 = 132, y = 800*22/320 = 55 before the
					// camera offset.
					drawBitmap(g,cloud3,nw*66/ow,nh*22/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud2,nw*134/ow,nh*44/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud4,nw*143/ow,nh*167/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud2,nw*56/ow,nh*189/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud3,nw*125/ow,nh*214/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud1,nw*74/ow,nh*259/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud4,nw*37/ow,nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud3,nw*123/ow,nh*336/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud2,nw*63/ow,nh*370/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud2,nw*136/ow,nh*393/oh-gameBgY,TOP,LEFT);
					// Background layers are drawn back to front, so later images cover earlier
					// ones.
					drawBitmap(g,bgFool1,0,h-10-bgFool1.getHeight()+nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,bgFool2,0,h-10-bgFool2.getHeight()+nh*310/oh-gameBgY,TOP,LEFT);
					
					drawBitmap(g, gamgBg1, 0, 0-gameBgY, TOP, LEFT);
					drawBitmap(g,bgTerra2,w/2,h-bgTerra2.getHeight()+nh*310/oh-gameBgY,TOP,HCENTER);
					break;
				case 1:
					
					drawBitmap(g,cloud3,nw*66/ow,nh*22/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud2,nw*134/ow,nh*44/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud4,nw*143/ow,nh*167/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud2,nw*56/ow,nh*189/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud3,nw*125/ow,nh*214/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud1,nw*74/ow,nh*259/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud4,nw*37/ow,nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud3,nw*123/ow,nh*336/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud2,nw*63/ow,nh*370/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud2,nw*136/ow,nh*393/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,bgFool1,0,h-10-bgFool1.getHeight()+nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,bgFool2,0,h-10-bgFool2.getHeight()+nh*310/oh-gameBgY,TOP,LEFT);
					
					// Four build3 blocks stacked from the ground upward, each nudged down by a
					// thirtieth of its height per level so neighbouring blocks overlap slightly.
					drawBitmap(g,build3,nw*182/ow,h-bgTerra2.getHeight()+2-build3.getHeight()*4+build3.getHeight()*3/30+nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,build3,nw*182/ow,h-bgTerra2.getHeight()+2-build3.getHeight()*3+build3.getHeight()*2/30+nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,build3,nw*182/ow,h-bgTerra2.getHeight()+2-build3.getHeight()*2+build3.getHeight()*1/30+nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,build3,nw*182/ow,h-bgTerra2.getHeight()+2-build3.getHeight()+nh*310/oh-gameBgY,TOP,LEFT);
					
					// Left tower: five build4 pieces spaced at 25/30 of their height, capped by
					// build5 overlapping the top piece by 29/30 of its own height.
					drawBitmap(g,build5,nw*-11/ow-2,h-bgTerra2.getHeight()+2-build4.getHeight()-build4.getHeight()*100/30-build5.getHeight()*29/30+nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,build4,nw*-11/ow,h-bgTerra2.getHeight()+2-build4.getHeight()-build4.getHeight()*100/30+nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,build4,nw*-11/ow,h-bgTerra2.getHeight()+2-build4.getHeight()-build4.getHeight()*75/30+nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,build4,nw*-11/ow,h-bgTerra2.getHeight()+2-build4.getHeight()-build4.getHeight()*50/30+nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,build4,nw*-11/ow,h-bgTerra2.getHeight()+2-build4.getHeight()-build4.getHeight()*25/30+nh*310/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,build4,nw*-11/ow,h-bgTerra2.getHeight()+2-build4.getHeight()+nh*310/oh-gameBgY,TOP,LEFT);
					
					
					drawBitmap(g,gamgBg2,0,0-gameBgY,TOP,LEFT);
					drawBitmap(g,bgTerra2,w/2,h-bgTerra2.getHeight()+nh*310/oh-gameBgY,TOP,HCENTER);
					
					break;
				case 2:
					
					drawBitmap(g,bg_L3,w/2,h-bgTerra3.getHeight()-bg_L3btm.getHeight()*2-bg_L3top.getHeight()-bg_L3.getHeight()/5+nh*310/oh-gameBgY,TOP,HCENTER);
					drawBitmap(g,bg_L3top,w/2,h-bgTerra3.getHeight()-bg_L3btm.getHeight()*2-bg_L3top.getHeight()+nh*310/oh-gameBgY,TOP,HCENTER);
					drawBitmap(g,bg_L3btm,w/2,h-bgTerra3.getHeight()-bg_L3btm.getHeight()*2+nh*310/oh-gameBgY,TOP,HCENTER);
					drawBitmap(g,bg_L3btm,w/2,h-bgTerra3.getHeight()-bg_L3btm.getHeight()+nh*310/oh-gameBgY,TOP,HCENTER);
					drawBitmap(g,bg_L3base,w/2,h-bgTerra3.getHeight()-bg_L3base.getHeight()+nh*310/oh-gameBgY,TOP,HCENTER);
					
					drawBitmap(g, gamgBg3, 0, 0-gameBgY, TOP, LEFT);
					drawBitmap(g,bgTerra3,w/2,h-bgTerra3.getHeight()+nh*310/oh-gameBgY,TOP,HCENTER);
					break;
				case 3:
					drawBitmap(g,cloud3,nw*66/ow,nh*22/oh-gameBgY,TOP,LEFT);
					drawBitmap(g,cloud2,nw*134/ow,nh*44/oh-gameBgY,TOP,LEFT);
				drawBitmap(g, gamgBg4, 0, 0-gameBgY, TOP, LEFT);
				// wall4 tiled eight times at a 255 px pitch down the level.
				for (int i = 0; i < 8; i++) 
				drawBitmap(g, wall4, 0, i*255+nh*137/oh-gameBgY, TOP, LEFT);
				// Adding levelCount (0..7) moves gamgBg5 down a few pixels per tick, and the spray
				// frame swaps at levelCount 4, giving a two-phase animation.
				drawBitmap(g, gamgBg5, w/2, nh*122/oh-gameBgY+levelCount, TOP, HCENTER);
				if(levelCount<4){
					drawBitmap(g, spray2,nw*13/ow,nh*137/oh-gameBgY, TOP, LEFT);
				    drawBitmap(g, spray2,nw*216/ow,nh*137/oh-gameBgY, TOP, LEFT);
				}
				else{
					drawBitmap(g, spray1,nw*13/ow,nh*137/oh-gameBgY, TOP, LEFT);
				    drawBitmap(g, spray1,nw*216/ow,nh*137/oh-gameBgY, TOP, LEFT);
				}
				drawBitmap(g,rock2,nw*67/ow,nh*220/oh-gameBgY,TOP,LEFT);
				drawBitmap(g,rock1,nw*22/ow,nh*296/oh-gameBgY,TOP,LEFT);
				drawBitmap(g,rock2,nw*106/ow,nh*347/oh-gameBgY,TOP,LEFT);
				drawBitmap(g,tree,nw*15/ow,nh*351/oh-gameBgY,TOP,LEFT);
				
				
				
				drawBitmap(g,bgTerra3,w/2,h-bgTerra3.getHeight()+nh*310/oh-gameBgY,TOP,HCENTER);
				}
				// Jumpers are drawn in index order, so jumper 3 is on top when sprites overlap.
				paintMan(g, manX[0], manY[0], manAct[0], manCount[0], man1_1,
						man1_2, man1_3, man1_4, Ballute1_1, Ballute1_2, 0);
				paintMan(g, manX[1], manY[1], manAct[1], manCount[1], man2_1,
						man2_2, man2_3, man2_4, Ballute2_1, Ballute2_2, 1);
				paintMan(g, manX[2], manY[2], manAct[2], manCount[2], man3_1,
						man3_2, man3_3, man3_4, Ballute3_1, Ballute3_2, 2);
				paintMan(g, manX[3], manY[3], manAct[3], manCount[3], man4_1,
						man4_2, man4_3, man4_4, Ballute4_1, Ballute4_2, 3);
				
     	        drawBitmap(g,bar1,43,22,TOP,LEFT);
				// The health bar is clipped to yourLife percent of its width, e.g. 50 shows half;
				// setClip saves the canvas, so restoreSetClip must follow before anything else is
				// drawn.
				setClip(g,44,23,bar2.getWidth()*yourLife/100,bar2.getHeight());
				 drawBitmap(g,bar2,44,23,TOP,LEFT);
				restoreSetClip(g);
				drawBitmap(g,health,15, 15, TOP, LEFT);
				drawBitmap(g,imgpause,5, h-5-imgpause.getHeight(), TOP, LEFT);
				
				// Before the start, start1 and start2 flash in two ten-tick windows; after it,
				// start3 shows until startCount reaches 10.
				if (!isStart) {
					if (startCount >= 10 && startCount < 20)
						drawBitmap(g, start1, midlet.w / 2, h / 2, TOP, HCENTER);
					else if (startCount >= 30 && startCount < 40)
						drawBitmap(g, start2, midlet.w / 2, h / 2, TOP, HCENTER);
					
				} else if (startCount < 10)
					drawBitmap(g, start3, midlet.w / 2, h / 2, TOP, HCENTER);
				
			}
			// Pause overlay: a grey band across the middle with "PAUSE" drawn over both race and
			// ranking views.
			if(isPause)
			{	
				
				doSetColorRgb( 158, 158, 158);
				fillRect(g, 0,midlet.h/2, midlet.w,20);
				doSetColorRgb(255,255,255);
				paint.setTextAlign(Align.CENTER);
				g.drawText("PAUSE", w/2, h/2+fontsize, paint);
			}
			
			break;
		}

		// bottom bg
		doSetColorRgb(0, 0, 0);
		// Black strip starting at y = h, covering anything drawn below the logical screen height.
		fillRect(g, 0, h, w, 60);
		
		doSetColorRgb(0, 0, 0);
		paint.setTextAlign(Align.LEFT);
	}

	/**
	 * Draws an orange box sized to the text plus padding on every side, the label in black, and
	 * three nested 1 px outlines for a thick border. With padding 15 and fontsize 30 the box is 60
	 * px tall, matching the y >= h - 60 test in onTouchEvent when placed at h - fontsize - 30.
	 */
	void drawBtn(Canvas g, String str, int x,  int y,
			int padding, int fontsize) 
	{

		doSetColorRgb(255, 180, 10);
		// Width comes from the text measured with the current paint, so the button grows with the
		// label and the current text size.
		fillRect(g, x, y, (int) paint.measureText(str) + padding * 2, padding * 2
				+ fontsize);

		paint.setTextAlign(Align.LEFT);
		doSetColorRgb(0, 0, 0);
		// Baseline is the box's vertical centre plus half the font size minus 2; with padding 15
		// and fontsize 30 that is y + 30 + 15 - 2 = y + 43.
		g.drawText(str, x + padding, y + (padding * 2 + fontsize) / 2 + fontsize / 2 - 2,
				paint);

		doSetColorRgb(0, 0, 0);
		// Each outline is 1 px further in and 2 px smaller, so the three strokes form a 3 px
		// frame.
		drawRect(g, x, y, (int) paint.measureText(str) + padding * 2, padding * 2 + fontsize);
		drawRect(g, x + 1, y + 1, (int) paint.measureText(str) + padding
				* 2 - 2, padding * 2 + fontsize - 2);
		drawRect(g, x + 2, y + 2, (int) paint.measureText(str) + padding
				* 2 - 4, padding * 2 + fontsize - 4);

	}
	
	/**
	 * Draws one button image per item at y + menuspace*i, centred horizontally, with the label's
	 * baseline 15+fontsize below its top; the item at index is red, the rest black.
	 */
	public void paintMenu(Canvas g, String[] s, int index,int y)
	{
		paint.setTextAlign(Align.CENTER);
		for (int i = 0; i < s.length; i++) 
		{
			drawBitmap(g, btn1, w/2,y+menuspace*i, TOP,HCENTER);
			if (i == index)
			{
				doSetColorRgb(255, 0,0);
				// With menusy 200, menuspace 75 and fontsize 30 item 2's label baseline is
				// 150+200+15+30 = 395.
				g.drawText(s[i], w/2, menuspace*i+y+15+fontsize, paint);
				
			} 
			else
			{
				doSetColorRgb(0, 0, 0);
				g.drawText(s[i], w/2,menuspace*i+y+15+fontsize, paint);
			}
		}

	}
	/**
	 * Draws each string centred on x, one per line, spacing pixels apart, with the first baseline
	 * at y+fontsize.
	 */
	public void paintString(Canvas g,String[] s,int x,int y,int spacing)
	{
		paint.setTextAlign(Align.CENTER);
		for(int i=0;i<s.length;i++)
		{
			g.drawText(s[i], x, i * spacing+y+fontsize, paint);
		}
	
	}
	void drawBtn(Canvas g, int y,  String  str) 
	{

	}

	/**
	 * Picks the sprite for one jumper from its act; every y is shifted by -gameBgY to follow the
	 * camera, and canopies are drawn above the body by grid-scaled offsets before the body so the
	 * body overlaps them.
	 */
	public void paintMan(Canvas g, int x, int y, int act, int count,// Man
			Bitmap man1, Bitmap man2, Bitmap man3, Bitmap man4,// image
			Bitmap Ballute1, Bitmap Ballute2,// ballute
			int npc)// NPC
	{
		// Acts 0 and 1 are plain body frames for standing and free fall.
		switch (act) {
		case 0:
			drawBitmap(g, man1, x, y - gameBgY, TOP, HCENTER);
			break;
		case 1:
			drawBitmap(g, man2, x, y - gameBgY, TOP, HCENTER);
			break;
		case 2:
			switch (npc) {
			case 0:
				// During opening a small canopy is drawn nw*4/ow above the body; all four branches
				// draw the same offset.
				drawBitmap(g, Ballute1, x, y - nw*4/ow - gameBgY, TOP, HCENTER);
				break;
			case 1:
				drawBitmap(g, Ballute1, x, y -  nw*4/ow- gameBgY, TOP, HCENTER);
				break;
			case 2:
				drawBitmap(g, Ballute1, x, y -  nw*4/ow- gameBgY, TOP, HCENTER);
				break;
			case 3:
				drawBitmap(g, Ballute1, x, y -  nw*4/ow- gameBgY, TOP, HCENTER);
				break;
			}
			drawBitmap(g, man2, x, y - gameBgY, TOP, HCENTER);
			break;
		case 3:
			// The canopy image changes after the first tick of act 3; count keeps rising to 10 in
			// manAction, but both later branches draw the same image.
			if (count < 1) {
				switch (npc) {
				case 0:
					drawBitmap(g, Ballute1, x,  y -nw*28/ow- gameBgY, TOP, HCENTER);
					break;
				case 1:
					drawBitmap(g, Ballute1, x,  y -nw*28/ow- gameBgY, TOP, HCENTER);
					break;
				case 2:
					drawBitmap(g, Ballute1, x,  y -nw*28/ow- gameBgY, TOP, HCENTER);
					break;
				case 3:
					drawBitmap(g, Ballute1, x,  y -nw*28/ow- gameBgY, TOP, HCENTER);
					break;
				}

				
			} else if (count < 10) {
				drawBitmap(g, Ballute2, x,  y -nw*28/ow- gameBgY, TOP, HCENTER);

			} else {
				drawBitmap(g, Ballute2, x,  y -nw*28/ow- gameBgY, TOP, HCENTER);
			}
		
			drawBitmap(g, man2, x, y - gameBgY, TOP, HCENTER);
			break;
		// Crash frame drawn lower by a grid-scaled offset; jumper 0 is also shifted 4 px left and
		// jumper 2 drawn slightly lower than the others.
		case 4: // opps
			switch (npc) {
			case 0:
				drawBitmap(g, man4, x-4, y + nw*15/ow - gameBgY, TOP, HCENTER);
				break;
			case 1:
				drawBitmap(g, man4, x, y + nw*15/ow - gameBgY, TOP, HCENTER);
				break;
			case 2:
				drawBitmap(g, man4, x, y + nw*17/ow - gameBgY, TOP, HCENTER);
				break;
			case 3:
				drawBitmap(g, man4, x, y + nw*15/ow - gameBgY, TOP, HCENTER);
				break;
			}

			break;

		// Landed: draws the body plus the badge for the jumper's finishing position, found by
		// searching place for this npc.
		case 5:// landed, show rank
			drawBitmap(g, man3, x, y - gameBgY, TOP, HCENTER);
			for (int i = 0; i < 4; i++) {
				if (place[i] == npc) {
					switch (i) {
					case 0:
						// The badge rises 2 px per manCount tick; manAction stops the count at 16,
						// so it settles 32 px up.
						drawBitmap(g, rank1, x, y - gameBgY-manCount[npc]*2, TOP, HCENTER);
						break;
					case 1:
						drawBitmap(g, rank2, x, y - gameBgY-manCount[npc]*2, TOP, HCENTER);
						break;
					case 2:
						drawBitmap(g, rank3, x, y - gameBgY-manCount[npc]*2, TOP, HCENTER);
						break;
					case 3:
						drawBitmap(g, rank4, x, y - gameBgY-manCount[npc]*2, TOP, HCENTER);
						break;
					}

				}
			}
			break;
		// The bird cycles through frames in five-tick phases of birdCount (0..19), each frame
		// raised by its own offset; only the foul act shows it.
		case 6:// Foul
			drawBitmap(g, man2, x, y - gameBgY, TOP, HCENTER);
			if (birdCount < 5)
				drawBitmap(g, bird1, birdX, birdY - gameBgY, TOP, HCENTER);
				
			else if (birdCount >= 5 && birdCount < 10)
				drawBitmap(g, bird2, birdX, birdY -nw*6/ow- gameBgY, TOP, HCENTER);
			else if (birdCount >= 10 && birdCount < 15)
				drawBitmap(g, bird3, birdX, birdY -nw*27/ow- gameBgY, TOP, HCENTER);
			else if (birdCount >= 15 && birdCount < 20)
				drawBitmap(g, bird2, birdX, birdY -nw*6/ow- gameBgY, TOP, HCENTER);
				

			break;
		}
	}
	/**
	 * Inserts score into the host's top-five list only when it beats the current fifth entry: it
	 * replaces that entry, bubble-sorts descending with an early exit once a pass makes no swap,
	 * joins the list with "|" and asks the host to save. With [500,400,300,200,100] and score 250
	 * the list becomes [500,400,300,250,200]; a tie with the fifth entry changes nothing.
	 */
	void checktopscore() {

		// Every entry must parse as an integer, and the list needs at least five entries, or this
		// throws.
		if (Integer.parseInt(this.midlet.topscore1[4]) < score) {

			this.midlet.topscore1[4] = score + "";
			for (int i = 0; i < this.midlet.topscore1.length; i++) {
				int xch1 = 0;
				for (int j = 0; j < this.midlet.topscore1.length - i - 1; j++) {
					if (Integer.parseInt(this.midlet.topscore1[j]) < Integer
							.parseInt(this.midlet.topscore1[j + 1])) {
						String temp = this.midlet.topscore1[j];
						this.midlet.topscore1[j] = this.midlet.topscore1[j + 1];
						this.midlet.topscore1[j + 1] = temp;
						xch1++;
					}
				}
				// No swaps in a pass means the list is already ordered, which ends the sort early.
				if (xch1 == 0)
					break;
			}
			// Rebuilds the stored form, e.g. "500|400|300|250|200", with no separator after the
			// last entry.
			this.midlet.top5score="";
			for(int i=0;i<this.midlet.topscore1.length;i++)
			{
				if(i<this.midlet.topscore1.length-1)
				this.midlet.top5score+=this.midlet.topscore1[i]+"|";
				else
				this.midlet.top5score+=this.midlet.topscore1[i];
			}
			this.midlet.savedata();
		}
	}

	/**
	 * ACTION_DOWN only moves the highlight (menu item or portrait); ACTION_UP performs the action.
	 * Touches outside the w x h area are consumed and ignored, and every event returns true.
	 */
	@Override 
	public boolean onTouchEvent(MotionEvent event) 
	{
	    float x =  event.getX();
	    float y = event.getY();
	    int i;
	    // Points outside the logical screen, including the black strip below h, are dropped before
	    // any state changes.
	    if((x<0||x>w)||(y<0||y>h))
	    return true;
	  switch(event.getAction())
	    {
	    	// On press, the touched row or portrait becomes the selection, so the next paint shows
	    	// it highlighted before release acts on it.
	    	case MotionEvent.ACTION_DOWN:
	    		 switch(ingame)
	             {
	    		 case 0:
	    			 
	    			 switch(introState)
	    			 {
	    			 case 2:
	    				 // Rows are hit-tested across the full screen width at the same y
	    				 // positions paintMenu uses, each one button image tall.
	    				 for(i=0;i<menuItems.length;i++)
	    					 if(Rect.isPointInRect(x, y, 0, menusy+menuspace*i, w, btn1.getHeight()))
	    					 {
	    						 selectIndex=i;
	    						 break;
	    					 }
	    				 break;
	    			 case 3:
	    				 for(i=0;i<menuItems2.length;i++)
	    					 if(Rect.isPointInRect(x, y, 0, menusy+menuspace*i, w, btn1.getHeight()))
	    					 {
	    						 selectIndex=i;
	    						 break;
	    					 }
	    				 break;
	    				 
	    			 case 20:
	    				 // Portrait hit areas all use player1's size, so the four images are
	    				 // assumed to match.
	    				 for(i=0;i<playerx.length;i++)
	    					 if(Rect.isPointInRect(x, y, playerx[i], playery[i], player1.getWidth(), player1.getHeight()))
	    					 {
	    						 man=i;
	    						 break;
	    					 }
	    				 break;
	    			 }
	    			 break;
	    			 
	             }
	    		break;
	    	// On release, the action taken depends on the screen and on the selection set by the
	    	// earlier press.
	    	case MotionEvent.ACTION_UP:
	    		switch (ingame) {
				case 0:
					switch(introState)
					{
					case 1:
						introState =10;
						break;
					case 2:
						// selectIndex 6 exits, 4 fetches the global scorecard, 0 starts or
						// resumes, 2 toggles sound, anything else opens page selectIndex+10.
						if (selectIndex == 6) {
							midlet.onDestroy();
						} else if (selectIndex == 4) {
							// Lines are blanked before the background fetch starts so screen 14
							// never shows a previous result while subst is 0.
							for (i = 0; i < GString.length; i++) {
								GString[i] = "";
							}
							doGetAction(GetScore);
							introState = 14;
						} else if (selectIndex == 0) {
							// The label says "Continue Game" only after pausing a race; in that
							// case play resumes with the existing race state.
							if (menuItems[0].endsWith("Start Game")) {
								introState = 20;
							} else {
								// The player can be null or not yet prepared, so failures while
								// stopping music are ignored.
								try {
									midlet.sound1.stop();
									midlet.sound1pst = 0;
								} catch (Exception e) {
								}
								ingame = 1;
							}
						} else if (selectIndex == 2) {
							// Toggling mute rewrites the label, which is what the rest of the code
							// reads to decide whether to play sounds.
							if (menuItems[2].equals("Sound ON")) {
								sound = 1;
								menuItems[2] = "Sound OFF";
								try {
									midlet.sound1.stop();
									midlet.sound1pst = 0;
								} catch (Exception e) {
								}
							} else {
								sound = 0;
								menuItems[2] = "Sound ON";
								midlet.playsound1();
							}
						} else {
							// Maps items 1, 3 and 5 to the Instructions, Top Score and About pages
							// (11, 13, 15).
							introState = selectIndex + 10;
						}

						break;

					case 3:
						// Pause menu: 0 resumes, 1 goes to player choice for a new game, 2 returns
						// to the main menu, 3 exits.
						switch (selectIndex) {
						case 0:
							try {
								midlet.sound1.stop();
								midlet.sound1pst = 0;
							} catch (Exception e) {
							}
							ingame = 1;
							break;
						case 1:
							selectIndex = 0;
							introState = 20;
							break;
						case 2:
							selectIndex = 0;
							introState = 2;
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
						// The Back button is handled as any release in the bottom 60 px of the
						// left half of the screen.
						if(y>=h-60&&x<w/2)
						introState =2;
					
						break;
						
					case 13:
						if(y>=h-60&&x<w/2)
						introState=2;
						
						break;
					case 14:
						if(y>=h-60&&x<w/2)
						introState =2;
					
						break;
					case 15:
						if(y>=h-60&&x<w/2)
							introState =2;
						break;
						
					// Choosing a jumper resets life, money and level and moves to the loading
					// screen; the next tap there calls gameStart, which reads level and yourNum
					// set here.
					case 20:// player
						try {
							midlet.sound1.stop();
							midlet.sound1pst = 0;
						} catch (Exception e) {
							e.printStackTrace();
						}
						yourLife = 100;
						score = 0;
						level = 0;
						isStop = false;
						yourNum = man;
						introState = 25;
						levelCount = 0;

						break;
					case 21:
						// Left half of the bottom row leads to the submit prompt; the right half
						// restarts the level only while isStop is set.
						if (y >= h - 60)
								if (x < w / 2) 
								{
									
									if (menuItems[2].equals("Sound ON"))
										midlet.playsound1();
									subst = 0;
									introState = 30;
								}
								else
								if(isStop)
								{
								introState=25;
								isStop = false;
								}
								
						
						break;
					case 22:
						introState = 25;
						break;
					case 23: // back key
						if (y >= h - 60&&x<w/2)
							introState = 2;
						
						break;
					case 25:// go
						gameStart();
						ingame = 1;

						break;
					case 30: // submit score
						// Taps are ignored while a submission is running; left asks the host to
						// show its dialog, right returns to the main menu.
						if(y >= h - 60&&subst==0)
						if (x < w / 2) 
						{
							// The host's dialog takes over from here; this view only reaches
							// subscore through doGetAction.
							midlet.showDialog(ParaPants.DIALOG3);
						}
							
						else
							introState = 2;
						
						break;
						
					// Yes starts music, No marks sound as muted; both continue to the intro
					// picture.
					case 110: // sound
						if (y >= h - 60)
							if (x < w / 2) 
							{
								sound = 0;
								try{
								midlet.playsound1();
								}catch(Exception e){}
							  introState =1;
							}
								
							else
							{
								sound = 1;
								menuItems[2] = "Sound OFF";
								introState =1;
								
							}
							
						
						break;
					default:
						break;
					}
					break;

				case 1:
					// Once the ranking screen is up, a tap either starts the next heat or ends the
					// level after the third heat (gameTime 0, 1, 2).
					if (overCount == 20) {
						// Third heat finished: the level is won only if the player leads the
						// points table, otherwise the game ends with money recorded.
						if (gameTime == 2) {
							
							// Setting gameWin is enough here; the timer tick sees it and moves to
							// the level-up or win screen.
							if (tempPlace[0] == yourNum) 
							{
								gameWin = true;
								yourLife = 100;
							}
							else
							{
								// The loss path mirrors the timer's game-over path: record score,
								// reset the race and labels, show screen 21 with Play Again
								// enabled.
								checktopscore();
								gameTime = 0;
								gameStart();
								yourLife = 100;
								isStop = true;
								 ri = Math.abs(r.nextInt() % 2);
								introState = 21;
								selectIndex = 0;
								menuItems[0]="Start Game";
								menuItems1[0]="Start Game";
							    ingame = 0;
								
							}
						} else {
							// next() resets positions and places but keeps manScore, so
							// championship points carry across heats of a level.
							gameTime = gameTime + 1;
							next();
						}
					} 
					else {
						// The pause icon area is the bottom-left image with a 5 px margin; tapping
						// it opens the pause menu and resumes menu music if sound is on.
						if((x >=5&&x <= imgpause.getWidth() +5&&y >= h - 5 - imgpause.getHeight()))
							{
							  selectIndex = 0;
							  menuItems[0]="Continue Game";
							  menuItems1[0]="Continue Game";
							  introState = 3;
							  ingame = 0;
							  if (menuItems[2].equals("Sound ON"))
							  midlet.playsound1();
							}
						else
						{
										// Taps drive the player's jumper: first tap leaves the
										// edge, second opens the canopy; later taps do nothing.
										if (manAct[yourNum] == 0)
										{
											// jumping before the start is a foul
											if (!isStart) {
												// Jumping before the start is a foul: the player is
												// put in last place at once, gets act 6 and the bird
												// sequence plays instead of a normal fall.
												isFoul = true;
												place[3] = yourNum;
												manAct[yourNum] = 6;
												return true;
											} else
												manAct[yourNum] = 1;
										} else if (manAct[yourNum] == 1)
											manAct[yourNum] = 2; 
											
						}
					}
					break;
				}
	    		
	    		break;
	    }
	   
	  return true;
	}
 
	/**
	 * Back key: info pages and player choice return to the main menu, loading returns to player
	 * choice, and during a race it opens the pause menu exactly like the pause icon.
	 */
	void KeyBack() {
		switch (ingame) {
		case 0:
			switch (introState) {
			
			
			case 10:
			case 11:
			case 13:
			case 14:
			case 15:
				introState =2;
				
				break;
			
			case 20:
							introState =2;
					break;
			// Backing out of loading goes to player choice, where a tap calls gameStart again.
			case 25:
				introState=20;
				break;
				
			}

			break;

		// Pausing relabels the first item so choosing it resumes rather than restarting.
		case 1:
			selectIndex = 0;
			menuItems[0]="Continue Game";
			menuItems1[0]="Continue Game";
			introState = 3;
			ingame = 0;
			if (menuItems[2].equals("Sound ON"))
				midlet.playsound1();
			break;
			
		}

	}
	/** Advances the jump state of one jumper. **/
	public void manAction(int npc) {
		switch (manAct[npc]) {
		case 1:
			// Ground level is nh*600/oh (1500 px on an 800 px tall screen); free fall continues by
			// manSpeed per tick until then.
			if (manY[npc] < nh*600/oh)
				manY[npc] += manSpeed[npc];
			else {
				// The player reaching the ground without opening crashes: act 4, life 0, crash
				// sound when enabled; computer jumpers are left at that y without crashing.
				if (yourNum == npc) {
					
					manY[npc] =nh*600/oh;
					manAct[npc] = 4;
					if (menuItems[2].equals("Sound ON")) {
						try {
							midlet.playsound2();
						} catch (Exception e) {
						}
						;
					}
					manCount[npc] = 0;
					yourLife = 0;
				}

			}
			// Computer jumpers open inside a window nh*10/oh tall just below npcOpen, e.g.
			// 1050..1075 on level 1 of an 800 px screen, so a higher npcOpen means a later,
			// riskier opening.
			if (yourNum != npc && (manY[npc] > npcOpen)
					&& manY[npc] < npcOpen + nh*10/oh) {
				manAct[npc] = 2;
				manCount[npc] = 0;
			}
			// The camera follows the player while their y is between 80 and nh*380/oh, and never
			// passes nh*310/oh.
			if (yourNum == npc && !isFoul) {
				if (manY[npc] >= 80&& manY[npc] < nh*380/oh)
					gameBgY += manSpeed[npc];
				// Capping keeps the ground flush with the screen bottom rather than scrolling past
				// it.
				if (gameBgY >= nh*310/oh) 
					gameBgY = nh*310/oh;
			}

			break;
		case 2:
			// tempManY counts only the player's fall after opening, which later decides landing
			// damage.
			if (manY[npc] < nh*600/oh) {
				manY[npc] += manSpeed[npc];
				if (yourNum == npc)
					tempManY += manSpeed[npc];
			}

			if (yourNum == npc && !isFoul) {
				if (manY[npc] >= 80&& manY[npc] < nh*380/oh)
					gameBgY += manSpeed[npc];
				if (gameBgY >= nh*310/oh)
					gameBgY = nh*310/oh;
			}
			// Opening lasts two ticks before the canopy is fully out.
			manCount[npc]++;
			if (manCount[npc] == 2) {
				manAct[npc] = 3;
				manCount[npc] = 0;
			}
			break;
		case 3: 
			// With the canopy out the jumper keeps falling until ground level, then is placed
			// exactly on it.
			if (manY[npc] < nh*600/oh) {
				
				manY[npc] += manSpeed[npc];
				if (yourNum == npc)
					tempManY += manSpeed[npc];

			} else {
				
				manY[npc] =nh*600/oh;

				if (yourNum == npc) {
					// Landing after falling less than nw*140/ow since opening costs the shortfall
					// in life; on a 480 px wide screen the threshold is 280, so opening with 200
					// px to spare costs 80 life.
					if (tempManY < nw*140/ow) {
						yourLife -= ((nw*140/ow) - tempManY);
						if (yourLife < 0)
							yourLife = 0;
					}

					if (yourLife == 0) {
						manAct[npc] = 4;
						if (menuItems[2].equals("Sound ON")) {
							try {
								midlet.playsound2();
							} catch (Exception e) {
							}
						}

						manCount[npc] = 0;
					} else {
						manAct[npc] = 5;
						manCount[npc] = 0;
						// The player takes the first free place and earns 100, 50 or 25 for first,
						// second or third; landing fourth ends the race.
						if (place[0] != npc && place[0] == -1) {
							
							place[0] = npc;
							score = score + 100;
						} else if (place[1] != npc && place[1] == -1) {
							place[1] = npc;
							score = score + 50;

						} else if (place[2] != npc && place[2] == -1) {
							place[2] = npc;
							score = score + 25;

						} else if (place[3] != npc && place[3] == -1) {
							place[3] = npc;
							isOver = true;
						}
					}
				} else {
					manAct[npc] = 5;

					manCount[npc] = 0;
					
					// Computer jumpers take the first free place without earning money; when the
					// player already holds last place after a foul, filling third place ends the
					// race.
					if (place[0] != npc && place[0] == -1) {
						
						place[0] = npc;
						
					} else if (place[1] != npc && place[1] == -1)
						place[1] = npc;
					else if (place[2] != npc && place[2] == -1) {
						if (place[3] == yourNum) {
							
							place[2] = npc; 

							isOver = true;
						} else
							place[2] = npc;
						
					} else if (place[3] != npc && place[3] == -1) {
						place[3] = npc;
						isOver = true;
					}

				}

			}

			if (yourNum == npc && !isFoul) {
				if (manY[npc] >= 80&& manY[npc] < nh*380/oh)
					gameBgY += manSpeed[npc];
				if (gameBgY >= nh*310/oh)
					gameBgY = nh*310/oh;
			}
			// manCount rises to 10; on even counts the canopy slows the jumper by 2 px per tick,
			// never below 5.
			if (manCount[npc] < 10)
				manCount[npc]++;
			if (manCount[npc] == 0)
				manY[npc] += 2;
			if (manCount[npc] == 9)
				manY[npc] -= 2;
			// With a starting speed of 25 (10 scaled by 800/320) the jumper slows through 23, 21,
			// ... and settles at 5.
			if (manCount[npc] % 2 == 0) {
				manSpeed[npc] -= 2;
				if (manSpeed[npc] < 5)
					manSpeed[npc] = 5;
			}
			break;
		case 4:
			// The crash frame holds for 8 ticks, then gameOver is raised for RepaintTask to act
			// on.
			if (manCount[npc] < 8)
				manCount[npc]++;
			else {

				gameOver = true;
			}
			break;
		case 5:
			// Counts to 16 to raise the rank badge drawn by paintMan, then holds.
			if (manCount[npc] < 16)
				manCount[npc]++;

			break;
		case 6:
			// After a foul the camera follows the first computer jumper, stopping before its next
			// step would pass nh*380/oh and never beyond the cap.
			if (tempFirst != -1) {

				if ((manY[tempFirst] >= 80)
						&& (manY[tempFirst] + manSpeed[tempFirst] < nh*380/oh)
						&& (!isFoul))
					gameBgY = gameBgY + manSpeed[tempFirst];

				if (gameBgY >= nh*310/oh)
					gameBgY = nh*310/oh;

			}
			break;
		}

	}
  
	public void next() {

		// Start positions are grid values scaled to the screen; both x and y use the width factor
		// nw/ow.
		manY = new int[] { 54, 52, 52, 56 };
		manX = new int[] { 57, 92, 131, 173 };
		for (int i = 0; i < manX.length; i++) {
			// On a 480 px wide screen jumper 0 starts at x 114, y 108.
			manX[i] = manX[i] * nw/ow;
			manY[i] = manY[i] * nw/ow;
		}

		manAct = new int[4];
		manCount = new int[4];
		// Fall speed 10 on the grid becomes 10*nh/oh, i.e. 25 px per tick on an 800 px tall
		// screen.
		manSpeed = new int[] { 10, 10, 10, 10 };
		for(int i=0;i<manSpeed.length;i++)
			manSpeed[i] =manSpeed[i]*nh/oh;
		        
		
		// All places empty and the ranking order back to 0..3; every per-heat flag and counter is
		// cleared so the timer starts a fresh countdown.
		place = new int[] { -1, -1, -1, -1 };
		tempPlace=new int[]{0,1,2,3};
		gameBgY = 0;
		tempManY = 0;
		startCount = 0;
		isFoul = false;
		isStart = false;
		isOver = false;
		gameWin=false;
		gameOver = false;
		overCount = 0;
		tempFirst = -1;
		// The bird starts off-screen left at grid x -80.
		birdX =nw*-80/ow;
		birdY =nw*140/ow;
		birdCount = 0;
	}

	/**
	 * Starts a level: resets the heat through next(), clears championship points and sets
	 * difficulty from level; level and yourNum must already be set.
	 */
	public void gameStart() {
		
		
		next();
		// Points restart at zero per level, unlike next(), which keeps them between heats.
		manScore = new int[4];
		
		// Each level opens computer canopies lower (npcOpen), delays the start more (larger
		// startSpeed) and makes computer jumpers react sooner (smaller hard).
		switch (level) {
		case 0:
			         npcOpen = nh*420/oh;
		             startSpeed = 6;
		             hard=12;
			break;
		case 1:
			      npcOpen = nh*440/oh;
		          startSpeed = 7;
				  hard=10;
			break;
		case 2:
			     npcOpen = nh*460/oh;
		         startSpeed = 8;
		         hard=8;
			break;
		case 3:
			     npcOpen = nh*480/oh;
		         startSpeed = 9;
		         hard=6;
			break;
		}
		gameTime = 0;

		
		// Bird speed depends on which jumper the player chose: 14 to 25 grid units per tick.
		switch (yourNum) {
		case 0:
			birdSpeed =nw*14/ow;
			break;
		case 1:
			birdSpeed = nw*17/ow;
			break;
		case 2:
			birdSpeed = nw*21/ow;
			break;
		case 3:
			birdSpeed =nw*25/ow;
			break;
			
		}
	}
    /**
     * Saves canvas state before clipping, so each call needs a matching restoreSetClip to undo the
     * clip.
     */
    public static void setClip(Canvas c, int x, int y, int width, int height) 
	{
    		c.save();
    		c.clipRect(x, y, x + width, y + height);
    }
    public static void restoreSetClip(Canvas c) 
	{
    		c.restore();
    }
    /**
     * Sets the colour on the shared static paint, which every subsequent draw in this class uses.
     */
    public static void doSetColorRgb(int r, int g, int b) 
	{
    	paint.setColor(Color.rgb(r, g, b));
    }
    /**
     * Width and height are converted to the right/bottom edges that Canvas.drawRect expects.
     */
    public static void fillRect(Canvas c, int x, int y, int width, int height) 
	{
    	paint.setStyle(Paint.Style.FILL);
    	c.drawRect(x, y, x + width, y + height, paint);
    }
	/**
	 * Stroke style stays set on the shared paint after this call until a later fillRect changes
	 * it.
	 */
	public static void drawRect(Canvas c, int x, int y, int width, int height) 
	{
    	paint.setStyle(Paint.Style.STROKE);
    	c.drawRect(x, y, x + width, y + height, paint);
    }
	/**
	 * Converts an anchor point into the bitmap's top-left corner; e.g. a 100 px wide image
	 * anchored HCENTER at x 240 is drawn from x 190. Unknown anchor values draw nothing.
	 */
	void drawBitmap(Canvas g, Bitmap bm, int x, int y, int vertical, int horizontal) {

		// vertical: TOP, VCENTER or BOTTOM; horizontal: LEFT, HCENTER or RIGHT
		switch (vertical) {
		case TOP:
			switch (horizontal) {
			case LEFT:
				g.drawBitmap(bm, x, y, paint);
				break;
			case HCENTER:
				// Shifting right by 1 halves the width, rounding down for odd sizes.
				g.drawBitmap(bm, x - (bm.getWidth() >> 1), y, paint);
				break;
			case RIGHT:
				g.drawBitmap(bm, x - bm.getWidth(), y, paint);
				break;
			}
			break;

		case VCENTER:
			switch (horizontal) {
			case LEFT:
				g.drawBitmap(bm, x, y - ((bm.getHeight() ) >> 1), paint);
				break;
			case HCENTER:
				g.drawBitmap(bm, x - (bm.getWidth() >> 1), y - ((bm.getHeight()) >> 1), paint);
				break;
			case RIGHT:
				g.drawBitmap(bm, x - bm.getWidth(), y - ((bm.getHeight() ) >> 1), paint);
				break;
			}
			break;

		case BOTTOM:

			switch (horizontal) {
			case LEFT:
				g.drawBitmap(bm, x, y - (bm.getHeight()), paint);
				break;
			case HCENTER:
				g.drawBitmap(bm, x - (bm.getWidth() >> 1), y - (bm.getHeight()),
						paint);
				break;
			case RIGHT:
				g.drawBitmap(bm, x - bm.getWidth(), y - (bm.getHeight()), paint);
				break;
			}
			break;

		}

	}

	
	/**
	 * Runs the network request on a new thread so the UI and timer keep going; results arrive only
	 * through shared fields such as subst and GString.
	 */
	public void doGetAction(int kind)
	{
		
		new Thread(new SendActionInfo(kind)).start();
	}	
	
	/**
	 * One-shot task carrying the request kind into the background thread.
	 */
	class SendActionInfo implements Runnable{
		private int kind=0;
		
		
		public SendActionInfo(int kind){
				
			this.kind=kind;
		}
		
		public void  run(){
			sendPostRequest();
		}
		

		/**
		 * Exceptions from either request are swallowed here, so a failure leaves the screen
		 * showing whatever state the request method set.
		 */
		public void sendPostRequest(){
			try {
				switch (kind) {
				case GetScore:// 获取排行榜资料
					getscore();
					break;

				case SubmitScore:
					
					subscore();
					break;
				}
			} catch (Exception e) {
			}
			 
			
		}


 
	}

	
	/**
	 * Sends the player's name, email and current money as URL-encoded query parameters with a
	 * plain GET. The finally block always clears subst and returns to the main menu, whether or
	 * not the request succeeded.
	 */
	public void subscore() {
		subst=1;
		BufferedReader in = null;
		try {
			HttpClient client = new DefaultHttpClient();
			
			// The one-argument URLEncoder.encode uses the platform default charset.
			HttpGet request = new HttpGet(
					"http://www.examplesoft.example/backend/scoresubmission.asp?game=Basejumping2&name="
							+ URLEncoder.encode(midlet.name) + "&email="
							+ URLEncoder.encode(midlet.email) + "&score="
							+ score);
			HttpResponse response1 = client.execute(request);
				HttpEntity entity = response1.getEntity();
				InputStream is = entity.getContent();
				in = new BufferedReader(new InputStreamReader(is));

			client.getConnectionManager().shutdown();
		}

		catch (Exception e) {

		} finally {
			// Changing introState from the network thread switches screens on the next
			// timer-driven redraw.
			introState = 2;
			subst=0;
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			
		}
	}


   /**
    * Fetches the global scorecard with 30 s connect and read timeouts and redirects followed; only
    * an HTTP 200 body is parsed. subst is cleared in finally in every case, so screen 14 switches
    * from "Loading" to the lines, blank on failure.
    */
   public void getscore()
   {
	   
	   try{
           subst=1;
           // Parameters are built fresh per call and kept in fields along with the client and
           // request.
           httpParameters = new BasicHttpParams();
           int timeoutConnection = 30000;//30s
           HttpConnectionParams.setConnectionTimeout(httpParameters,timeoutConnection);
           int timeoutSocket = 30000;//30s
           HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

           HttpClientParams.setRedirecting(httpParameters, true);
           
           httpClient=new DefaultHttpClient(httpParameters);
             
           String url="http://www.examplesoft.example/backend/globalhighscore1.asp?game=Basejumping2&name="+ URLEncoder.encode(midlet.name) + "&email="+URLEncoder.encode(midlet.email);
           httpGet = new HttpGet(url);
         
           HttpResponse httpResponse = httpClient.execute(httpGet);

           strr="";
           // Any non-200 status leaves strr empty and GString blank.
           if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK)
           {
            
                strr=EntityUtils.toString(httpResponse.getEntity());
                
                // Parses strr into GString on this network thread while the UI may be drawing
                // them.
                formatScore();
              
              
           }
       }
       catch(Exception e){subst=0;e.printStackTrace();}
       finally{subst=0;try{System.gc();}catch(Exception e){e.printStackTrace();}}
   }
    // splits the server reply on "~~" into the global score lines
    private void formatScore()
    {
    	// Each "~~"-terminated piece fills the next line; text after the last "~~" is dropped.
    	// "a~~b~~c" sets GString[0] = "a" and GString[1] = "b".
    	int ii=0;
		try
		{
			 
	   // Each pass cuts the consumed piece and its separator off strr, so the loop ends once no
	   // separator remains.
	   while( strr.indexOf("~~")  !=  -1)
       {
		GString[ii]=strr.substring(0,strr.indexOf("~~"));
	 	strr=strr.substring(strr.indexOf("~~")+2);
        // The index stops at 9, so pieces beyond the tenth keep overwriting the last line.
        if(ii<9)
        ii++;
       }  
	       
			
		}
		catch(Exception e)
		{
          e.printStackTrace();
		}
    	
    }
    
    
    
	/**
	 * Game clock: on every tick it advances the race only when ingame is 1 and not paused, then
	 * always requests a redraw so menus also animate.
	 */
	public class RepaintTask extends TimerTask 
    {
	    public void run()
		{

	    	// Menus have no per-tick logic; only the race state machine runs here.
	    	switch (ingame) 
	    	{
	    	
			case 1:
				if (!isPause) 
				{

					// A crash ends the game: money is checked against the top five, labels reset,
					// and the game-over screen with Play Again is shown.
					if (gameOver)// Game Over?
					{
						checktopscore();
						selectIndex = 0;
						menuItems[0]="Start Game";
						menuItems1[0]="Start Game";
					ri = Math.abs(r.nextInt() % 2);
						introState = 21;
						isStop =true;
						ingame=0;
						yourLife=100;
						
					} 
					else if (gameWin)
					{
						// Winning a level moves to the next of four; after the fourth the score is
						// recorded and the win screen shown.
						if (level < 3) 
						{
							level++;
							selectIndex = 0;
							menuItems[0] ="Start Game";
							menuItems1[0]="Start Game";
							introState = 22;
							levelCount = 0;
							ingame=0;
						} 
						else 
						{
							// Final level won: the game ends here, so the money is recorded like a
							// loss.
							checktopscore();
							selectIndex = 0;
							menuItems[0]="Start Game";
							menuItems1[0]="Start Game";
                        ri = Math.abs(r.nextInt() % 3);
							introState = 23;
							levelCount = 0;
							ingame=0;
							
						}

					} 
					else 
					{
						// Level 4 animates its waterfall by cycling levelCount 0..7.
						if (level == 3) 
						{
							levelCount++;
							if (levelCount >= 8)
								levelCount = 0;
						}
						// Foul sequence: the bird crosses until nw*280/ow; a jumper within its
						// reach is pushed sideways at bird speed, otherwise keeps falling toward
						// the ground.
						if (isFoul && birdX < nw*280/ow) 
						{

							birdCount++;
							if (birdCount == 20)
								birdCount = 0;
							birdX += birdSpeed;
							// Reach is 103 px right of the bird's x and anything more than 5 px
							// below its y.
							if (manX[yourNum] <= (birdX + 103) && manY[yourNum] > (birdY +5)) 
							{
								manX[yourNum] += birdSpeed;
							} else if (manY[yourNum] < nh*600/oh)
								manY[yourNum] += manSpeed[yourNum];

						} 
						else 
						{

							// No one moves before the start; after 50 ticks each tick starts the
							// race with a chance of about one in startSpeed.
							if (!isStart) 
							{

								startCount++;
								if (startCount > 50) {
									// nextInt may be negative, but a remainder of zero still
									// occurs about once in startSpeed calls.
									if (r.nextInt() % startSpeed == 0) {
										isStart = true;
										startCount = 0;
									}
								}
							}
							else 
							{
								if (startCount < 10)
									startCount++;
								for (int i = 0; i < 4; i++) 
								{
									// Each standing computer jumper leaves the edge with a chance
									// of about one in hard per tick; the first to go becomes
									// tempFirst and isFoul is cleared.
									if ((manAct[i] == 0)&& (i != yourNum)) 
									{
										if (r.nextInt() % hard == 0) 
										{
											manAct[i] = 1;
											if (tempFirst == -1)
											{
												tempFirst = i;
												isFoul = false;
											}
										}

									}
								}

								// All four jumpers advance every tick, the player included, in
								// index order.
								for (int i = 0; i < 4; i++) 
								{
									manAction(i);
								}
								

								// After the race is decided overCount runs to 20 ticks; at tick 5
								// points are awarded and the ranking order is computed.
								if (isOver && overCount < 20) 
								{
									overCount++;
									// Place k earns 10-3k points: 10, 7, 4, 1. With place
									// [2,0,3,1] jumper 2 gets 10, jumper 0 gets 7, jumper 3 gets 4
									// and jumper 1 gets 1.
									if (overCount == 5)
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
										// Exchange sort of tempPlace by descending manScore; tied
										// jumpers keep their current relative order.
										for (int a = 0; a < 3; a++) 
										{
											for (int b = a + 1; b < 4; b++) 
											{
												if (manScore[tempPlace[a]] < manScore[tempPlace[b]]) 
												{
													int temp = tempPlace[a];
													tempPlace[a] = tempPlace[b];
													tempPlace[b] = temp;
												} 
											}
										}
										
										
									}
								
								}
							}

						}
						

					}
				}
	    	}
	    	// postInvalidate is used because this runs on the Timer thread, not the UI thread.
	    	postInvalidate();
	      
       }
    }
}
