/*
 * Runs the game's window and main loop: each frame it draws whichever screen the string in views
 * names (start menu, help, hiscores, key options, campaign map, arcade fight or game over) and
 * then reads the keyboard and mouse for that screen. The arcade fight is simulated by a Model held
 * in world, and the campaign map by a Universe held in maailma. Choosing an attack on the map
 * switches to the fight with the universe's player, and the fight's "Campaign Over" state hands
 * the result back to the map. The hiscore table is serialized to the file "hiscoretable" in the
 * working directory; the constructor loads it and each stored entry rewrites it. Construct the
 * object first, then call start(), which creates the display, fonts and keyboard before anything
 * is drawn.
 */
package peli;

import java.awt.Point;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;

public class View {
	
	/**
	 * Simulation of the arcade fight; startNewGame also passes it to the campaign Universe, so
	 * both modes act on the same Model.
	 */
	private Model world;
	private TrueTypeFont font2; 
	private TrueTypeFont font3; 
	private TrueTypeFont font33; 
	private TrueTypeFont font4; 
	private TrueTypeFont font5; 
	
	/**
	 * The loop in start() keeps running while this is false and no window close has been
	 * requested.
	 */
	private boolean suljetaan;

	
	/**
	 * Name of the screen drawn this frame. The loop compares it with ==, which works because each
	 * value assigned in this class is a string literal, and equal literals are the same interned
	 * object.
	 */
	String views;
	/**
	 * Text typed while a key is being rebound; it becomes null after Return and is set to the
	 * prompt text when the options page is drawn.
	 */
	String option;
	private int xsize;
	private int ysize;
	/**
	 * Pixels per world cell; world coordinates are multiplied by this before drawing.
	 */
	private int zoomlevel;
	private Hiscoretable taulu;
	/**
	 * Name typed on the Game Over screen. It is refiltered to letters after every key, and
	 * characters are appended only while it is shorter than 15.
	 */
	private String nimi;
	/**
	 * Set by processKeyboard when Return is pressed during name entry and consumed by the Game
	 * Over branch of start().
	 */
	boolean nameEntered;
	/**
	 * True from the click on a binding box until Return or Escape; while true, hovering no longer
	 * moves the highlight on the options page.
	 */
	boolean changingOption;
	/**
	 * Reused for each write of the hiscore file and closed after each write.
	 */
	private ObjectOutputStream obj_out;
	/**
	 * Campaign universe; it is assigned only in startNewGame("Campaign"), so the campaign branches
	 * depend on that call having run first.
	 */
	private Universe maailma;
	private Planet current;
	/**
	 * Index into maailma's planet list of the planet stored in current; the Left key in the
	 * campaign advances it and wraps to 0.
	 */
	private int currentPlanet;
	/**
	 * Colours recomputed each fight frame while either player's tactical display is on.
	 */
	private Color tactDispl;
	private Color tactDispl2;
	
	
	/**
	 * Menu buttons in top-down screen pixels, laid out once in the constructor as fractions of the
	 * window width.
	 */
	private Boksi onePlayer;
	private Boksi twoPlayer;
	private Boksi campaign;
	private Boksi help;
	private Boksi start;
	private Boksi hiscore;
	private Boksi optionspl1;
	private Boksi optionspl2;
	private Boksi ninjaMode;
	
	/**
	 * Current key bindings; the input code reads its fields directly, so a rebind takes effect on
	 * the next frame.
	 */
	private Optiot valinnat;
	
	
	private int textSpacing;
	/**
	 * Number of fight frames counted during the last full second, as measured by the counter in
	 * start().
	 */
	int fps;
	private Random rand;

	/**
	 * In one-player and campaign fights pl2 refers to the same Player as pl1, so code that handles
	 * both players also works for a single ship.
	 */
	private Player pl1;
	private Player pl2;
	private ArrayList<Player> players;
	/**
	 * Player whose result the Game Over screen shows; it moves from pl1 to pl2 after a name is
	 * saved or the screen times out.
	 */
	Player pl;
	/**
	 * Becomes true once any hiscore name equals "raah" ignoring case; it makes the Ninja Mode
	 * button visible and clickable on the start menu.
	 */
	private boolean ninja;
	/**
	 * Whether each player's final score qualifies for the table, computed when the fight reports
	 * "Game Over".
	 */
	private boolean pl1hiscore;
	private boolean pl2hiscore;
	/**
	 * Counter advanced by every componentStatus call; the status label is chosen from its distance
	 * to the timer argument.
	 */
	private int componentTimer=0;
	
	View(int xkoko, int ykoko, int zoom){
		tactDispl=Color.gray;
		tactDispl2=Color.gray;
		changingOption=false;
		pl2hiscore=false;
		pl1hiscore=false;
		world=new Model(xkoko, ykoko, zoom);
		valinnat=new Optiot(xkoko, ykoko);
		players=new ArrayList<Player>();
		ninja=false;
		zoomlevel=zoom;
		xsize=xkoko;
		ysize=ykoko;
		views="Start";
		rand=new Random();
		// For an 1200-pixel-wide window the main buttons span x 400 to 800, and each row sits 50
		// px below the one before, starting at y 450. Ninja Mode sits to the right: 805 to
		// (int)(400*2.5)=1000.
		onePlayer=new Boksi("Start 1 player game", new Point(xkoko/3, 450), new Point(xkoko/3*2, 490));
		ninjaMode=new Boksi("Ninja Mode", new Point(xkoko/3*2 +5, 450), new Point((int) (xkoko/3*2.5), 490));
		twoPlayer=new Boksi("Start 2 player game", new Point(xkoko/3, 500), new Point(xkoko/3*2, 540));
		campaign=new Boksi("Campaign", new Point(xkoko/3, 550), new Point(xkoko/3*2, 590));
		help=new Boksi("Help", new Point(xkoko/3, 600), new Point(xkoko/3*2, 640));
		// The back button's row, y 650 to 690, holds no start-menu button, so a click still held
		// when returning to Start does not land on another button.
		start=new Boksi("Back to Main Menu", new Point(xkoko/3, 650), new Point(xkoko/3*2, 690));
		hiscore=new Boksi("Hiscore Table", new Point(xkoko/3, 700), new Point(xkoko/3*2, 740));
		// The two options buttons split the middle third with a 6 px gap: for a width of 1200 they
		// span 400 to 597 and 603 to 800.
		optionspl1=new Boksi("1PL Options", new Point(xkoko/3, 750), new Point(xkoko/2-3, 790));
		optionspl2=new Boksi("2PL Options", new Point(xkoko/2+3, 750), new Point(xkoko/3*2, 790));
		try {
			// Reads the saved table. Any object that is not a Hiscoretable leaves taulu null, and
			// so does a missing or unreadable file.
			FileInputStream f_in = new FileInputStream("hiscoretable");
			ObjectInputStream obj_in = new ObjectInputStream (f_in);
			Object obj = obj_in.readObject();
			obj_in.close();
			if (obj instanceof Hiscoretable) {
				taulu = (Hiscoretable) obj; 
			}
		} catch (FileNotFoundException e) {
			// no saved table yet, a new one is created below
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Without a usable table, a new empty one is created and written straight away so the file
		// exists on the next run; write errors are only printed.
		if(taulu==null){
			taulu=new Hiscoretable();
			try {
				FileOutputStream f_out = new FileOutputStream("hiscoretable");
				obj_out = new ObjectOutputStream (f_out);
				obj_out.writeObject(taulu);
				obj_out.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		suljetaan=false;
		nimi=new String();
		nameEntered=false;
		
	}
	
	/**
	 * Sets the GL drawing colour from the atom's material code. The first call makes near-white
	 * the default, so codes outside 1 to 6 draw white.
	 */
	public void changeColor(Atom a){
		GL11.glColor3f (0.99f, 0.99f, 0.99f);
		if(a.material==1)GL11.glColor3f (0.99f, 0.99f, 0.99f);
		if(a.material==2)GL11.glColor3f (0.99f, 0.54f, 0.0f);
		if(a.material==3)GL11.glColor3f (0.99f, 0.0f, 0.99f);
		if(a.material==4)GL11.glColor3f (0.99f, 0.99f, 0.0f);
		if(a.material==5)GL11.glColor3f (0.99f, 0.0f, 0.0f);
		if(a.material==6)GL11.glColor3f (0.2f, 0.2f, 0.2f);
		
	}
	/**
	 * Thresholds are tested from hottest down and the first match returns: 120 gives yellow, 80
	 * orange, 50 red. At 30 or below the colour set by the previous call is kept.
	 */
	public void changeColorTemperature(Atom a){
		if(a.temperature>100){GL11.glColor3f (0.99f, 0.99f, 0.0f); return;}
		if(a.temperature>70){GL11.glColor3f (0.99f, 0.54f, 0.0f); return;}
		if(a.temperature>30){GL11.glColor3f (0.99f, 0.0f, 0.0f); return;}
		
	}
	/**
	 * Starts a menu frame: the clear wipes the previous frame, and alpha blending lets the font's
	 * glyph edges mix with the background.
	 */
	public void GLSetupForText(){
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT|GL11.GL_DEPTH_BUFFER_BIT); 
		GL11.glEnable (GL11.GL_BLEND);
		GL11.glBlendFunc (GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	/**
	 * Ends a menu frame. Buttons are drawn after the screen's text, and blending is switched off
	 * before the buffer is shown. Input is read last, so a click changes views for the next loop
	 * pass or for a later branch of the same pass.
	 */
	public void processingAndUpdates(){
		drawStartUI();
		GL11.glDisable(GL11.GL_BLEND);
		Display.update();
		processKeyboard();
		processMouse();
	}
	public void drawJustifiedText(TrueTypeFont f, int y, String s, Color c){
		// Centres horizontally: with xsize 1200 and a text 200 px wide, drawing starts at x 500.
		f.drawString((xsize-f.getWidth(s))/2, y, s, c); 
	}
	/**
	 * Line k, counted from 1, is drawn at y + k * font height, so the first line sits one line
	 * below y rather than at y.
	 */
	public void drawTextArray(TrueTypeFont f, ArrayList<String> ss, int x, int y, Color c, boolean justified){
		int j=0;	
		for(String k: ss){
				j++;
				if(justified){
					drawJustifiedText(f, y+j*f.getHeight(), k, c);
				}else{
					drawText(f, x, y+j*f.getHeight(), k, c);	
				}
			}
	}
	public void start() throws InterruptedException {
		try {
			// The display is sized to the window fields; if it cannot be created, the trace is
			// printed and the process exits.
			Display.setDisplayMode(new DisplayMode(xsize, ysize));
			Display.create();
			Display.setTitle("Goldwingu!");
		} catch (LWJGLException e) {
			e.printStackTrace();
			System.exit(0);
		}
		
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		// Top is 0 and bottom is ysize, so y grows downward. This matches the Boksi coordinates
		// and the text positions used throughout, and it is why mouse y is flipped in
		// processMouse.
		GL11.glOrtho(0, xsize, ysize, 0, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		
	
        // Five font sizes and styles are shared by every screen; they are built after the display
        // exists and are reused every frame.
        java.awt.Font awtFont2 = new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12);
        font2 = new TrueTypeFont(awtFont2, false);
        java.awt.Font awtFont3 = new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 40);
        font3 = new TrueTypeFont(awtFont3, false);
        java.awt.Font awtFont33 = new java.awt.Font("Tahoma", java.awt.Font.ITALIC, 30);
        font33 = new TrueTypeFont(awtFont33, false);
        java.awt.Font awtFont4 = new java.awt.Font("Tahoma", java.awt.Font.BOLD, 20);
        font4 = new TrueTypeFont(awtFont4, false);
        java.awt.Font awtFont5 = new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10);
        font5 = new TrueTypeFont(awtFont5, false);
		try {
			Keyboard.create();
		} catch (LWJGLException e1) {
			e1.printStackTrace();
		}
		// laskuri counts fight frames for fps, and lastTime serves both the fps second and the
		// Game Over timeout, so the branches reset it when they switch.
		long delta=0;
		double laskuri=0;
		long lastTime = Sys.getTime();
		// The view checks below are separate ifs, not else-ifs. A view switched by input in one
		// branch can therefore be drawn by a later branch during the same pass.
		while(!Display.isCloseRequested() && !suljetaan){
			delta= Sys.getTime()-lastTime;
			// Caps the loop at 60 passes per second.
			Display.sync(60);
			if(views=="Help"){
					GLSetupForText();
				// The help text is rebuilt every frame from the current bindings, so rebound keys
				// appear under their new names.
				ArrayList<String> tt=new ArrayList<String>();
				tt.add("Welcome to your destruction!");
				tt.add(" ");
				tt.add("One player instructions:");
				tt.add(" ");
				tt.add("Use cursor keys to move your ship.");
				tt.add("Bring up tactical display with "+Keyboard.getKeyName(valinnat.TGLDISPLAY)+",");
				tt.add("Shoot with '"+Keyboard.getKeyName(valinnat.NORMALSHOT)+"' and '"+Keyboard.getKeyName(valinnat.POWERSHOT)+"' keys for normal and powershots.");
				tt.add("Shoot your missiles with '"+Keyboard.getKeyName(valinnat.MISSILE)+"' key.");
				tt.add("Adjust your ships speed with '"+Keyboard.getKeyName(valinnat.CHGSPEED)+"' key (or "+Keyboard.getKeyName(valinnat.TGLQUICKCHANGE)+" + "+Keyboard.getKeyName(valinnat.LEFT)+"),");
				tt.add("and your weapons recharging rate with the '"+Keyboard.getKeyName(valinnat.CHGWEAPON)+"' key (or "+Keyboard.getKeyName(valinnat.TGLQUICKCHANGE)+" + "+Keyboard.getKeyName(valinnat.RIGHT)+").");
				tt.add(" ");
				tt.add("Two player (co-op) instructions:");
				tt.add(" ");
				tt.add("Player1 tactical display: "+Keyboard.getKeyName(valinnat.PL1TGLDISPLAY));
				tt.add("Player2 tactical display: "+Keyboard.getKeyName(valinnat.PL2TGLDISPLAY));
				tt.add("Player1 movement: ('"+Keyboard.getKeyName(valinnat.PL1UP)+"', '"+Keyboard.getKeyName(valinnat.PL1DOWN)+"', '"+Keyboard.getKeyName(valinnat.PL1LEFT)+"', '"+Keyboard.getKeyName(valinnat.PL1RIGHT)+"')");
				tt.add("Player2 movement: ("+Keyboard.getKeyName(valinnat.PL2UP)+" "+Keyboard.getKeyName(valinnat.PL2DOWN)+" "+Keyboard.getKeyName(valinnat.PL2LEFT)+" "+Keyboard.getKeyName(valinnat.PL2RIGHT)+")");
				tt.add("Player1 normal shots '"+Keyboard.getKeyName(valinnat.PL1NORMALSHOT)+"', powershots '"+Keyboard.getKeyName(valinnat.PL1POWERSHOT)+"' and missiles '"+Keyboard.getKeyName(valinnat.PL1MISSILE)+"'.");
				tt.add("Player2 normal shots '"+Keyboard.getKeyName(valinnat.PL2NORMALSHOT)+"', powershots '"+Keyboard.getKeyName(valinnat.PL2POWERSHOT)+"' and missiles '"+Keyboard.getKeyName(valinnat.PL2MISSILE)+"'.");
				tt.add("Player1 Speed '"+Keyboard.getKeyName(valinnat.PL1CHGSPEED)+"' and weapon recharge '"+Keyboard.getKeyName(valinnat.PL1CHGWEAPON)+"' adjusting (or "+Keyboard.getKeyName(valinnat.PL1TGLQUICKCHANGE)+" + "+Keyboard.getKeyName(valinnat.PL1LEFT)+" and "+Keyboard.getKeyName(valinnat.PL1TGLQUICKCHANGE)+" + "+Keyboard.getKeyName(valinnat.PL1RIGHT)+")");
				tt.add("Player2 Speed '"+Keyboard.getKeyName(valinnat.PL2CHGSPEED)+"' and weapon recharge '"+Keyboard.getKeyName(valinnat.PL2CHGWEAPON)+"' adjusting (or "+Keyboard.getKeyName(valinnat.PL2TGLQUICKCHANGE)+" + "+Keyboard.getKeyName(valinnat.PL2LEFT)+" and "+Keyboard.getKeyName(valinnat.PL2TGLQUICKCHANGE)+" + "+Keyboard.getKeyName(valinnat.PL2RIGHT)+")");
				tt.add(" ");
				tt.add("Campaign Instructions:");
				tt.add(" ");
				tt.add("In campaign mode you can save the universe from not being under Human rule");
				tt.add(" with your awesome reflexes!");
				tt.add("Attack enemy fleets with your ship to give us a chance to build our own production capacity.");
				tt.add("Click a planet or an enemy fleet to attack it.");
				tt.add(" ");
				tt.add("Be careful not to drain your shields though!");
				tt.add("Powershots are faster and more powerful but limited in number,");
				tt.add("you get more powershots from successful hits from your normal shots.");
				tt.add("The number of your missiles increases over time.");
				tt.add("You can earn medals for outstanding achievements.");
				
				drawTextArray(font2, tt, 0, 100, Color.white, true);
				
				processingAndUpdates();
				
				
			}
			
		
		
		
				
			if(views=="Start"){
				GLSetupForText();
				
				drawJustifiedText(font3, 80, "Goldwingu2", Color.orange);
				drawJustifiedText(font33, 120, "Episode1", Color.orange);
				drawJustifiedText(font4, 160, "Means to End", Color.orange);
				drawJustifiedText(font5, 200, "Conceived, designed and programmed by", Color.lightGray);
				drawJustifiedText(font5, 210, "Pekka Esimerkki", Color.lightGray);
				drawJustifiedText(font5, 220, "Version 0.5 (Goldwingu actual 2.1.0.6)", Color.lightGray);
						
				processingAndUpdates();
			}
			if(views=="Game Over"){

				GLSetupForText();
				// Time spent on this screen, in Sys.getTime ticks, compared with 10000 below to
				// decide when the screen moves on.
				delta= Sys.getTime()-lastTime;
				
				ArrayList<String> tt=new ArrayList<String>();
				tt.add("Game Over");
				tt.add(pl.getType()+", Your final score: "+ pl.getScore());
				if(pl.getMedalsDigest().size()>0){
					tt.add("You were awarded the following medals: ");
					tt.addAll(pl.getMedalsDigest());
				}
				// The name prompt is shown only to the player in pl who qualified. Resetting
				// lastTime each frame keeps the timeout from firing while a name is typed.
				if((pl==pl1 && pl1hiscore)|| (pl==pl2 && pl2hiscore)){
					
					tt.add("You made the Highscore table!");
					tt.add("Enter your name:");
					tt.add(nimi);
					lastTime= Sys.getTime();
					}
					// nameEntered is set by processKeyboard when Return is pressed. It is cleared here
					// after the score is saved, so one key press stores one entry.
					if(nameEntered && (pl1hiscore || pl2hiscore)){
						checkHiScore(pl);	
						nameEntered=false;
						// In a two-player game, once pl1's entry is saved the prompt passes to
						// pl2; otherwise the table is shown and pl returns to pl1. matches tests
						// the whole mode string as a regular expression.
						if(pl==pl1 && world.getMode().matches("twoPlayer")){
							pl=pl2;
						}else{
							views="Hiscoretable";
							pl=pl1;
						}
						lastTime= Sys.getTime();
						delta= Sys.getTime()-lastTime;					
					}
					
				// Timeout: if pl is pl2 the screen returns to the start menu. In one-player games
				// pl2 is pl1, so the first timeout does this. Otherwise the screen moves to pl2's
				// result and restarts the timer.
				if(delta>10000){
					if(pl==pl2){
						lastTime= Sys.getTime();
						delta= Sys.getTime()-lastTime;	
						world.setState("Playing");
						views="Start";
					}else{
						pl=pl2;
						lastTime= Sys.getTime();
						delta= Sys.getTime()-lastTime;	
					}
				}
			
				drawTextArray(font2, tt, 0, 220, Color.pink, true);
					
				GL11.glDisable(GL11.GL_BLEND);
				// This screen reads only the keyboard, so the mouse has no effect here.
				processKeyboard();
				
				Display.update();
			}
			if(views=="Hiscoretable"){
						GLSetupForText();
						drawText(font2, (xsize-font2.getWidth("Hiscores"))/2, 80, "Hiscores", Color.green);
						int j=0;
						// Names are drawn 100 px left of centre and scores 100 px right, rising 20
						// px per row from y 600. Both loops use the same j, so row j pairs a name
						// with its score, and getMedals()[j] supplies that name's medal string.
						for(String s: taulu.getNames()){
							// Seeing the name here sets ninja; nothing in this class clears it
							// again.
							if(s.equalsIgnoreCase("raah")) ninja=true;
							s=s+" "+taulu.getMedals()[j];
							drawText(font2, (xsize-font2.getWidth(s))/2-100, 600-j*20, s, Color.green);
							j++;
						
						}
						j=0;
						for(int i: taulu.getScores()){
							
							drawText(font2, (xsize-font2.getWidth(i+""))/2+100, 600-j*20, i+"", Color.green);
							j++;
						
						}
						if(ninja)drawJustifiedText(font4, 620, "Ninja Detected! Ninja-mode unlocked!", Color.darkGray);
						processingAndUpdates();
						
			}	
			if(views=="Campaign"){
				// Advances the universe one step before drawing the map.
				maailma.Live();
				GL11.glClear(GL11.GL_COLOR_BUFFER_BIT|GL11.GL_DEPTH_BUFFER_BIT); 
				GL11.glBlendFunc (GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glDisable(GL11.GL_BLEND);
				for(Planet p : maailma.getPlanets()){
						int x1=p.xPlace;
						int y1=p.yPlace;
						// Planet colour comes from its owner: grey for none, red for enemy, blue
						// for the player.
						if(p.getOwner()=="None")GL11.glColor3f (0.5f, 0.5f, 0.5f);
						if(p.getOwner()=="Enemy")GL11.glColor3f (0.99f, 0.0f, 0.0f);
						if(p.getOwner()=="Player1")GL11.glColor3f (0.0f, 0.0f, 0.99f);
						drawCircle(x1 , y1 , 15 ); 
						
						
						// The player's ship is drawn from its atoms at the universe's player
						// position, offset by each atom's coordinates, unless the universe reports
						// "Game Over".
						if(maailma.getMode()!="Game Over" ){
						for(Atom a: maailma.getPlayer().getRep()){
							
							changeColor(a);
							drawRectangle(maailma.playerX+a.x_coord, maailma.playerY+a.y_coord, maailma.playerX+a.x_coord+1, maailma.playerY+a.y_coord+1);
							}
						}
						// Circles and ship pixels are drawn without blending, but the labels need
						// it, so it is switched on for the text and back off afterwards.
						GL11.glEnable(GL11.GL_BLEND);
						
						// The home base is marked with a trailing "*", and enemy planets get the
						// "Evil " prefix.
						if(p==maailma.homeBase)drawCenterText(font2, x1 , y1-30 , p.getName()+"*", Color.orange);
						else if(p.getOwner()=="Enemy")drawCenterText(font2, x1, y1-30 , "Evil "+p.getName(), Color.white);
						else drawCenterText(font2, x1 , y1-30 , p.getName(), Color.white);
						drawCenterText(font5, x1 , y1+25 , p.getActualProductionInText(), Color.white);
						drawCenterText(font5, x1 , y1+35 , p.getProductionInText(), Color.white);
						drawCenterText(font5, x1 , y1 , p.productionPotential+"", Color.white);
						if(maailma.mode=="Campaign Won!"){ drawCenterText(font3, xsize/2 , ysize/2+200 , "You Win!", Color.orange);}
						if(maailma.mode=="Campaign Lost!"){ drawCenterText(font3, xsize/2 , ysize/2+200 , "You Lose!", Color.orange);}
						if ((maailma.mode=="Game Over")) {drawCenterText(font3, xsize/2, ysize/2+200, "You're Dead!", Color.orange);}
					
						GL11.glDisable(GL11.GL_BLEND);
				}
				
				
				for(Fleet f : maailma.getFleets()){
					int x1= (int) f.xLoc;
					int y1= (int)f.yLoc;
					
					// Enemy fleets borrow the shape of an enemy copy built by the world at the
					// fleet's position. The strength number is drawn for every fleet, and player
					// fleets get a centred "@".
					if(f.owner=="Enemy")
						for(Atom a: world.getCopyOfEnemy(6,x1,y1, 0, new Brain(null)).getRep()){
							
							changeColor(a);
							drawRectangle(x1+a.x_coord, y1+a.y_coord, x1+a.x_coord+1, y1+a.y_coord+1);
						}
					
						GL11.glEnable(GL11.GL_BLEND);
						drawText(font2,x1+10, y1+26, f.strength+"", Color.white);
					if(f.owner=="Player1")drawText(font2, x1 -font2.getWidth("@")/2, y1 - font2.getHeight() /2, "@", Color.green); 
					GL11.glDisable(GL11.GL_BLEND);		
				}
				processKeyboard();
				
					processMouse();	
							
				
				// When the universe enters "Attack", the fight starts with the campaign's player.
				// It is set as world player 1 and added to the entities, and both pl1 and pl2
				// point to it, so the one-player fight code drives it.
				if(maailma.getMode()=="Attack"){
					views="Game";
					pl=maailma.getPlayer();
					world.setPlayer(1, pl);
					world.allEntities.add(pl);
					pl1=pl;
					pl2=pl;
					players.clear();
					players.add(pl1);
				}
				// In any of the end states the back button is drawn; processMouse checks it to
				// return to the menu.
				if(maailma.getMode()=="Game Over"){
					
					drawBoxes(start);
				}
				if(maailma.getMode()=="Campaign Won!" || maailma.getMode()=="Campaign Lost!"){
					
					drawBoxes(start);
				}
				
				Display.update();
				
			}
			if(views=="Options1" || views=="Options2"){
				
				GLSetupForText();
				int j=0;
				if(views=="Options1")
				for(Optio o: valinnat.optiot){
					if(option==null)option="Push the key";
					// While this row is being rebound, the typed text replaces the box: red if
					// another box on the page already shows that key, orange otherwise.
					if(changingOption && o.box.highlight){
						if(valinnat.checkCollisions(option, 1)){
								drawText(font2, o.box.eka.x, o.box.eka.y,"Key already in use!", Color.red) ;
							
						}else{
							drawText(font2, o.box.eka.x, o.box.eka.y,option, Color.orange) ;
						}
					}else drawBoxes(o.box);
					drawBoxes(new Boksi(valinnat.optiot.get(j).name, new Point(o.box.eka.x-300, o.box.eka.y),new Point(o.box.toka.x-200, o.box.toka.y)));
					j++;
				}
				j=0;
				// The same layout for the two-player page, checked against page 2 bindings.
				if(views=="Options2")
				for(Optio o: valinnat.twoploptiot){
					if(option==null)option="Push the key";
					if(changingOption && o.box.highlight){
						if(valinnat.checkCollisions(option,2 )){
								drawText(font2, o.box.eka.x, o.box.eka.y,"Key already in use!", Color.red) ;
							
						}else{
							drawText(font2, o.box.eka.x, o.box.eka.y,option, Color.orange) ;
						}
					}else drawBoxes(o.box);
					drawBoxes(new Boksi(valinnat.twoploptiot.get(j).name, new Point(o.box.eka.x-300, o.box.eka.y),new Point(o.box.toka.x-200, o.box.toka.y)));
					j++;
				}
				processingAndUpdates();
		
			}
			
			
			if(views=="Game" || views=="twoPlayer"){
				// Counts frames until 1000 ticks have passed, then stores the count in fps and
				// starts a new second.
				delta= Sys.getTime()-lastTime;
				if(delta<1000) laskuri++;
				else{lastTime= Sys.getTime(); fps=(int) laskuri; laskuri=0;} 
				
				// drawUI clears the screen through GLSetupForText, so the HUD goes down first and
				// the world is drawn over it.
				drawUI();
				if(pl1.getTacticalDisplay() || pl2.getTacticalDisplay()){
					tactDispl=tacticalDisplayColor(pl1);
					tactDispl2=tacticalDisplayColor(pl2);	
				}
			// translucency comes from the constant blend alpha set per atom
			GL11.glBlendFunc (GL11.GL_CONSTANT_ALPHA , GL11.GL_ONE_MINUS_CONSTANT_ALPHA );
			GL11.glEnable(GL11.GL_BLEND);
			
			for(Atom a : world.getResidue()){	
				// Residue opacity grows with temperature: at 499 the alpha is 0.5. The green
				// channel uses the same ratio, so hotter residue looks yellower.
				float alpha = (a.temperature+1)/1000f ;
				GL14.glBlendColor(0, 0, 0, alpha);	
				GL11.glColor3f (0.99f, a.temperature/1000f, 0.0f);
				drawRectangle(a.x_coord *zoomlevel, a.y_coord*zoomlevel, a.x_coord *zoomlevel+zoomlevel, a.y_coord*zoomlevel+zoomlevel);
				
			}
			GL11.glDisable(GL11.GL_BLEND);
			for(Entity e : world.getAll()){
			
				
				
				// Entities of type "Havittaja" are drawn even when willBeDrawn is false or they
				// are destroyed.
				if((e.willBeDrawn && e.state!="Destroyed") || e.getType()=="Havittaja"){
					if(e.state=="Fading in"|| e.state=="Fading out"){
						// Fade alpha is (3000 - delta) / 3000: at delta 750 a fading-out entity is
						// drawn at 0.75 and a fading-in one at 0.25.
						float alpha = (3000f-e.delta)/3000f ;
						if(e.state=="Fading in")alpha=1-alpha;
						GL11.glEnable(GL11.GL_BLEND);
						GL14.glBlendColor(0, 0, 0, alpha);
						GL11.glBlendFunc (GL11.GL_CONSTANT_ALPHA , GL11.GL_ONE_MINUS_CONSTANT_ALPHA );
					}
					for(Atom a : e.getRep()){
						// An atom with material 0 ends drawing for this entity, so atoms listed
						// after it are not drawn.
						if(a.material==0)break;
						if(e.state=="Hit")GL11.glColor3f (0.99f, 0.0f, 0.0f);
						else changeColor(a);
						float tx=a.x_coord+e.middle.x; float ty=a.y_coord+e.middle.y;
						float x1=tx*zoomlevel; float y1=ty*zoomlevel;
						// Cells past the world edges are drawn on the opposite side. With a world
						// width of 200, tx 203 is drawn at 3 * zoomlevel. Horizontal wrap is
						// skipped for entities with tuleeSivusta set; vertical wrap applies to
						// all.
						if(tx > world.getXsize() && !e.tuleeSivusta)x1=(tx - world.getXsize())*zoomlevel;
						if(tx < 0 && !e.tuleeSivusta)x1=(tx + world.getXsize())*zoomlevel;
						if(ty > world.getYsize())y1=(ty - world.getYsize())*zoomlevel;
						if(ty < 0)y1=(ty + world.getYsize())*zoomlevel;
						drawRectangle(x1, y1, x1+zoomlevel, y1+zoomlevel);
						
					}
					if(e.state=="Fading in"|| e.state=="Fading out") GL11.glDisable(GL11.GL_BLEND);
				}
				if(e.state=="Destroyed"){
					// Debris fades over 5000 ticks. Each atom is drawn at its place and again
					// halfway toward the entity centre, so x 120 with centre 100 also draws at
					// 110, before scaling.
					float alpha = (5000f-e.delta)/5000f ;
					GL11.glBlendFunc (GL11.GL_CONSTANT_ALPHA , GL11.GL_ONE_MINUS_CONSTANT_ALPHA );
					GL11.glEnable(GL11.GL_BLEND);
					GL14.glBlendColor(0, 0, 0, alpha);
					for(Atom a : e.getRep()){
						GL11.glColor3f (0.99f, a.temperature/1000f, 0.0f);
						float x1=(a.x_coord+e.middle.x)*zoomlevel; float y1=(a.y_coord+e.middle.y)*zoomlevel;
						int x2=e.middle.x*zoomlevel; int y2=e.middle.y*zoomlevel;
						drawRectangle(x1, y1, x1+zoomlevel, y1+zoomlevel );
						drawRectangle(x2+(x1-x2)/2f, y2+(y1-y2)/2f, x2+(x1-x2)/2f+zoomlevel, y2+(y1-y2)/2f+zoomlevel);
					}
					GL11.glDisable(GL11.GL_BLEND);
				}
			
				
			}
			
				Display.update();
				
				// The world is advanced after the frame is shown, so the next pass draws the new
				// state.
				world.Live();
				
				// The fight result goes back to the campaign map: whether player 1 survived and
				// how many enemies remain.
				if(world.getState()=="Campaign Over"){views="Campaign"; maailma.afterMath(world.getPlayer(1).alive, world.getNumberOfEnemies());}
				// Both players' scores are tested against the table. In one-player games both
				// tests use the same player.
				if(world.getState()=="Game Over") {views="Game Over";  pl1hiscore=taulu.checkScores(pl1.getScore()); pl2hiscore=taulu.checkScores(pl2.getScore()); lastTime= Sys.getTime();}
				processKeyboard();
			}
		}
		Display.destroy();
	}
	/**
	 * Tests the score again, stores it with the typed name and the player's medal string, clears
	 * nimi and rewrites the file. If the score does not qualify, nothing is stored and nimi keeps
	 * its text.
	 */
	private void checkHiScore(Player p) {
		int score=p.getScore();
		String m=p.getMedalString();
		if(taulu.checkScores(score)){
			taulu.putNewScore(score, nimi, m);
			nimi="";
			try {
				FileOutputStream f_out = new FileOutputStream("hiscoretable");
				obj_out = new ObjectOutputStream (f_out);
				obj_out.writeObject(taulu);
				obj_out.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		 
		}
		
	}
	/**
	 * p steps by 12 degrees from 0 to 360, so the 31 rim points close the fan.
	 */
	public void drawCircle(int x, int y, float r){
		// The centre vertex comes first, so every later rim vertex forms a triangle with it and
		// the previous rim vertex.
		GL11.glBegin(GL11.GL_TRIANGLE_FAN); 
			GL11.glVertex2f(x, y); 
		for(int p=0;p<=360;p+=12){
			GL11.glVertex2f(x+(float)Math.sin(Math.toRadians(p))*r, y+(float)Math.cos(Math.toRadians(p))*r); 
		}
		GL11.glEnd();
	}
	public void drawRectangle(float x1, float y1, float x2, float y2){
		// The strip order (x2,y1), (x1,y1), (x2,y2), (x1,y2) makes two triangles that together
		// cover the axis-aligned box between the two corners.
		GL11.glBegin(GL11.GL_TRIANGLE_STRIP); 
			GL11.glVertex2f(x2,y1); 
			GL11.glVertex2f(x1,y1); 
			GL11.glVertex2f(x2,y2); 
			GL11.glVertex2f(x1,y2); 
		GL11.glEnd();
	}
	public void drawHollowRectangle(float x1, float y1, float x2, float y2){
		// Blending is off for the outline and on afterwards, whatever its state was before the
		// call.
		GL11.glDisable (GL11.GL_BLEND);
		GL11.glBegin(GL11.GL_LINE_LOOP); 
			GL11.glVertex2f(x1,y1); 
			GL11.glVertex2f(x2,y1); 
			GL11.glVertex2f(x2,y2); 
			GL11.glVertex2f(x1,y2); 
		GL11.glEnd();
		GL11.glEnable (GL11.GL_BLEND);
	
	}
	
	public void processKeyboard(){
		
		// While a key is being rebound, typed characters are collected into "option". Return
		// applies the key only if exactly one visible character was typed and no other box on the
		// page holds it; Escape cancels but leaves option as it was.
		if((views=="Options1" || views=="Options2") && changingOption){
			  while (Keyboard.next())
			    {
			        // Return and Escape are tested as currently held keys, not by the event's key
			        // code. Any other key press becomes the option text.
			        if(Keyboard.isKeyDown(Keyboard.KEY_RETURN)){
			        	if(option.length()==1 && !valinnat.checkCollisions(option, views=="Options1" ? 1 : 2))valinnat.changeHighlightedOption(option);
			        	changingOption=false;
			        	option=null;
			        
			        }else if(Keyboard.isKeyDown(Keyboard.KEY_ESCAPE)){
			        	changingOption=false;
			        }else if (Keyboard.getEventKeyState())     
			        {
			        	
			            // The typed character is trimmed and upper-cased, so 'z' gives "Z". A
			            // space trims to "", which the length check on Return rejects.
			            option=Character.toString(Keyboard.getEventCharacter());
			           option=option.trim();
			            option=option.toUpperCase();
			           
			           
			        }
			    }  
		}
		if(views=="Game Over" && (pl1hiscore || pl2hiscore)){
			  // Stops reading once Return has been seen, so the Game Over branch can save the name
			  // before more keys are taken.
			  while (Keyboard.next() && !nameEntered)
			    {
			        if (Keyboard.getEventKeyState())     
			        {
			        	if(Keyboard.getEventKey() ==Keyboard.KEY_RETURN )nameEntered= true;
			        	// Backspace drops the last character. On an empty name it falls through to
			        	// the append branch, and the filter below removes what was added. Return's
			        	// own character is also removed by the filter.
			        	if(Keyboard.getEventKey() ==Keyboard.KEY_BACK && nimi.length()>0 ){
			        		nimi=nimi.substring(0, nimi.length()-1);
			        	}else if(nimi.length()<15) {
			        		nimi=nimi+Keyboard.getEventCharacter();
			        
			        		}
			          nimi=CheckForLetters(nimi);
			        }
			    }  
		}
		// Space starts a one-player fight; the return keeps the other view checks from running in
		// this call.
		if(views == "Start"){
				 
			 if(Keyboard.isKeyDown(Keyboard.KEY_SPACE)){
					views="Game";
					startNewGame("Game");
				}
			 return;
		}
		if(views=="Campaign"){
			while (Keyboard.next())
		    {
				
		        if (Keyboard.getEventKeyState())     
		        {
		        	if(Keyboard.getEventKey()==Keyboard.KEY_LEFT){
						
						// Left cycles through the planets and wraps: with 5 planets, index 4 goes
						// to 0.
						if(currentPlanet ==maailma.getPlanets().size()-1 ) currentPlanet=0;							
						else currentPlanet++;	
						current= maailma.getPlanets().get(currentPlanet);
					}
		        	if(Keyboard.getEventKey()==valinnat.TOGGLEPAUSE ){
						
						maailma.togglePause();
									
					}
		        }	
			}
		}
		 
		 
		// Held keys (display, movement, power shot) are polled every frame, so they act
		// continuously. The actions in the event loop below fire once per key press.
		if(views=="Game"){
			// With the quick-change key held, Left and Right change the charges instead of moving
			// the ship.
			boolean shift=Keyboard.isKeyDown(valinnat.TGLQUICKCHANGE);
			
			if(Keyboard.isKeyDown(valinnat.TGLDISPLAY) ){
				pl1.setTacticalDisplay(true);
				
			}else {
				pl1.setTacticalDisplay(false);
			}
			if(Keyboard.isKeyDown(valinnat.UP)){
				pl1.setUp();
			}
			if(Keyboard.isKeyDown(valinnat.DOWN)){
				pl1.setDown();
			}
			if(Keyboard.isKeyDown(valinnat.LEFT) && !shift){
				pl1.setLeft();
			}
			if(Keyboard.isKeyDown(valinnat.RIGHT) && !shift){
				pl1.setRight();
			}
			if(Keyboard.isKeyDown(valinnat.POWERSHOT)){
				pl1.setShoot2();
			}
			while (Keyboard.next())
		    {
		        if (Keyboard.getEventKeyState())     
		        {
					if(Keyboard.getEventKey()==valinnat.CHGWEAPON || (Keyboard.getEventKey()==valinnat.LEFT && shift)){
						
						pl1.adjustWeaponCharge();
						
					}
					if(Keyboard.getEventKey()==valinnat.CHGSPEED || (Keyboard.getEventKey()==valinnat.RIGHT && shift)){
				
						pl1.adjustThrusterCharge();
							
					}
					if(Keyboard.getEventKey()==valinnat.NORMALSHOT ){
					
						pl1.setShoot();		
								
					}
					if(Keyboard.getEventKey()==valinnat.MISSILE ){
					
						pl1.setShootMissile();		
								
					}
					if(Keyboard.getEventKey()==valinnat.TOGGLEPAUSE ){
					
						world.togglePause();		
								
					}

		        }
		    }  
			
			
			
		}
		
		// The same split for two players. Here the speed and weapon keys act only while that
		// player's quick-change key is held, and a tactical display shows only while its player is
		// alive.
		if(views=="twoPlayer"){
			boolean shift=Keyboard.isKeyDown(valinnat.PL1TGLQUICKCHANGE);
			boolean shift2=Keyboard.isKeyDown(valinnat.PL2TGLQUICKCHANGE);
			if(Keyboard.isKeyDown(valinnat.PL1TGLDISPLAY) && pl1.isAlive() ){
				pl1.setTacticalDisplay(true);
				
			}else {
				pl1.setTacticalDisplay(false);
			}
			if(Keyboard.isKeyDown(valinnat.PL2TGLDISPLAY) && pl2.isAlive()){
				pl2.setTacticalDisplay(true);
				
			}else {
				pl2.setTacticalDisplay(false);
			}
			if(Keyboard.isKeyDown(valinnat.PL1UP)){
				pl1.setUp();
			}
			if(Keyboard.isKeyDown(valinnat.PL2UP)){
				pl2.setUp();
			}
			if(Keyboard.isKeyDown(valinnat.PL2DOWN)){
				pl2.setDown();
			}
			if(Keyboard.isKeyDown(valinnat.PL2LEFT) && !shift2){
				pl2.setLeft();
			}
			if(Keyboard.isKeyDown(valinnat.PL2RIGHT) && !shift2){
				pl2.setRight();
			}
			if(Keyboard.isKeyDown(valinnat.PL1DOWN)){
				pl1.setDown();
			}
			if(Keyboard.isKeyDown(valinnat.PL1LEFT) && !shift){
				pl1.setLeft();
			}
			if(Keyboard.isKeyDown(valinnat.PL1RIGHT) && !shift){
				pl1.setRight();
			}
			if(Keyboard.isKeyDown(valinnat.PL1POWERSHOT)){
				pl1.setShoot2();
			}
			if(Keyboard.isKeyDown(valinnat.PL2POWERSHOT)){
				pl2.setShoot2();
			}
			while (Keyboard.next())
		    {
		        if (Keyboard.getEventKeyState())     
		        {
		        	if(Keyboard.getEventKey()==valinnat.PL1CHGWEAPON && shift){
						
						pl1.adjustWeaponCharge();
						
					}
		        	if(Keyboard.getEventKey()==valinnat.PL1CHGSPEED && shift){
						
						pl1.adjustThrusterCharge();
						
		        	}
		        	if(Keyboard.getEventKey()==valinnat.PL1NORMALSHOT ){
						
						pl1.setShoot();		
								
					}
		        	if(Keyboard.getEventKey()==valinnat.PL2CHGWEAPON && shift2){
						
						pl2.adjustWeaponCharge();
						
					}
		        	if(Keyboard.getEventKey()==valinnat.PL2CHGSPEED && shift2){
						
						pl2.adjustThrusterCharge();
						
		        	}
		        	if(Keyboard.getEventKey()==valinnat.PL2NORMALSHOT ){
						
						pl2.setShoot();		
								
					}
		        	if(Keyboard.getEventKey()==valinnat.PL1MISSILE ){
						
						pl1.setShootMissile();		
								
					}
		        	if(Keyboard.getEventKey()==valinnat.PL2MISSILE ){
						
						pl2.setShootMissile();		
								
					}
		        	if(Keyboard.getEventKey()==valinnat.TOGGLEPAUSE ){
						
						world.togglePause();		
								
					}
		        	
		        
		        }
		    }  
							
		}
	}
	private void startNewGame(String string) {
		// Campaign: a new universe is built around the world and its first planet is selected. The
		// world is reset and a new player 1 is given to the universe; the fight starts later from
		// the map.
		if(string=="Campaign"){
			maailma=new Universe(world);
			current=maailma.planets.get(0);
			currentPlanet=0;
			world.newGame(string,0);
			maailma.setPlayer(world.createNewPlayer(1));
		}
		// Arcade modes reset the world and rebuild the players list. pl2 points to player 1 unless
		// the mode is "twoPlayer". Any other string changes nothing.
		if(string=="Game" || string=="twoPlayer" || string=="ninjaMode"){
				
			world.newGame(string,0);
			players.clear();
			pl1=world.getPlayer(1);
			players.add(pl1);
			if(string.matches("twoPlayer")){
				pl2=world.getPlayer(2);
				players.add(pl2);
			}else pl2=world.getPlayer(1);
			pl=pl1;
		}
	}
	/**
	 * Returns a new string that keeps only the characters isLetter accepts, in order: "Ab1 c"
	 * becomes "Abc".
	 */
	private String CheckForLetters(String nimi2) {
		String palautus= new String();
		for(char c : nimi2.toCharArray()){
			if(isLetter(c))palautus=palautus + c;
		}
		return palautus;
		
	}
	/**
	 * Accepts ASCII a to z and A to Z, plus the three accented letters listed, in lower and upper
	 * case, by scanning the array.
	 */
	private boolean isLetter(char eventCharacter) {
		char[] kirjaimet= {'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z','\u00e5','\u00e4','\u00f6','A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z','\u00c5','\u00c4','\u00d6'};
		for(char f: kirjaimet){
			if(eventCharacter==f) return true;
		}
		return false;
	}
	/**
	 * Thresholds are exclusive: 81 is green, 41 is yellow, and 40 or less is red.
	 */
	public Color changeTextColor(int color){
		if(color>80) return Color.green;
		if(color > 40) return Color.yellow;
		return Color.red;
	}
	/**
	 * Alternates between two shades each time p.delta changes parity. pl1 uses the greys and any
	 * other player blue or dark grey; in one-player games pl2 is pl1 and gets the greys.
	 */
	public Color tacticalDisplayColor(Player p){
		Color c ;
		if(p== pl1){
			c=Color.lightGray;
			if(p.delta%2!=0) c=Color.gray;
		}else{
			c=Color.blue;
			if(p.delta%2!=0) c=Color.darkGray;	
		}
			return c;
	}
	public void drawText(TrueTypeFont f, float x, float y, String s, Color c){
		f.drawString(x, y, s, c) ;
	}
	public void drawCenterText(TrueTypeFont f, float x, float y, String s, Color c){
		// Centres on both axes: the text's box is shifted left by half its width and up by half
		// the font height.
		f.drawString(x-f.getWidth(s)/2, y-f.getHeight() /2, s, c) ;
	}
	/**
	 * The fill is drawn without blending, magenta when hovered and blue otherwise, and the label
	 * is centred in it with blending on. In a box from 400 to 800, a 100 px label starts at x 550.
	 */
	public void drawBoxes(Boksi b){
		GL11.glDisable(GL11.GL_BLEND);
		if(b.highlight)GL11.glColor3f (0.99f, 0.0f, 0.99f);
		else GL11.glColor3f (0.0f, 0.0f, 0.99f);
		drawRectangle(b.eka.x, b.eka.y, b.toka.x, b.toka.y );
		GL11.glEnable(GL11.GL_BLEND);
		drawText(font2, b.eka.x+(b.toka.x-b.eka.x-font2.getWidth(b.nimi))/2, b.eka.y+(b.toka.y-b.eka.y-font2.getHeight())/2, b.nimi, Color.white);
	}
	
	/**
	 * Only the start menu shows its buttons; the other menu screens show just the back button.
	 */
	public void drawStartUI(){
		if(views=="Start"){
			drawBoxes(onePlayer);	
			if(ninja) drawBoxes(ninjaMode);
			drawBoxes(help);	
			drawBoxes(hiscore);	
			drawBoxes(campaign);	
			drawBoxes(twoPlayer);
			drawBoxes(optionspl1);
			drawBoxes(optionspl2);
		}
		if(views=="Help"){
			drawBoxes(start);	
		}
		if(views=="Hiscoretable"){
			drawBoxes(start);	
		}
		if(views=="Options1"){
			drawBoxes(start);	
		}
		if(views=="Options2"){
			drawBoxes(start);	
		}
	}
	public void processMouse(){
		// LWJGL reports mouse y from the bottom, so ysize - y converts it to the top-down
		// coordinates of the buttons. Every button is hit-tested each call, even when it is not
		// drawn, but only the current view's clicks are acted on.
		onePlayer.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
		if(ninja) ninjaMode.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
		twoPlayer.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
		help.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
		hiscore.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
		start.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
		campaign.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
		optionspl1.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
		optionspl2.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
		
		
		if(views=="Start"){
			// Clicks are read as a held button, so each frame the button stays down over a box
			// repeats its action.
			if(onePlayer.highlight && Mouse.isButtonDown(0)){
				views="Game";
				startNewGame("Game");
			}
			if(ninjaMode.highlight && Mouse.isButtonDown(0)){
				views="Game";
				startNewGame("ninjaMode");
			}
			if(help.highlight && Mouse.isButtonDown(0)){
				views="Help";
			}
			if(hiscore.highlight && Mouse.isButtonDown(0)){
				views="Hiscoretable";
			}
			if(campaign.highlight && Mouse.isButtonDown(0)){
				views="Campaign";
				startNewGame("Campaign");
			}
			if(twoPlayer.highlight && Mouse.isButtonDown(0)){
				views="twoPlayer";
				startNewGame("twoPlayer");
			}
			if(optionspl1.highlight && Mouse.isButtonDown(0)){
				views="Options1";
			}
			if(optionspl2.highlight && Mouse.isButtonDown(0)){
				views="Options2";
			}
			return;
		}
		if(views=="Help"){
			if(start.highlight && Mouse.isButtonDown(0)){
				views="Start";
			}
			return;
		}
		if(views=="Hiscoretable"){
			if(start.highlight && Mouse.isButtonDown(0)){
				views="Start";
			}
			return;
		}
		if(views=="Options1" || views=="Options2" ){
			
			// Hover moves the highlight only while no rebind is in progress. Once a box is clicked
			// its highlight stays frozen, and processKeyboard uses it to find the row to change.
			if (views=="Options1")
			for(Optio o: valinnat.optiot){
				if(!changingOption) o.box.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
				if(o.box.highlight && Mouse.isButtonDown(0)){
				changingOption=true;
				}
			}
			if (views=="Options2")
				for(Optio o: valinnat.twoploptiot){
					if(!changingOption) o.box.didItHitMe(Mouse.getX(), ysize-Mouse.getY());
					if(o.box.highlight && Mouse.isButtonDown(0)){
					changingOption=true;
					}
				}
			if(start.highlight && Mouse.isButtonDown(0)){
				views="Start";
				if(changingOption)changingOption=false;
				// A box clicked but not rebound would stay highlighted and be rebound later.
				for(Optio o: valinnat.optiot) o.box.highlight=false;
				for(Optio o: valinnat.twoploptiot) o.box.highlight=false;
			}
			
			
		return;
	}
		
		if(views=="Campaign"){
			// After the campaign ends, only the back button responds. Before that, a held left
			// button sends top-down coordinates to the universe every frame.
			if(maailma.mode=="Campaign Won!" || maailma.mode=="Campaign Lost!" || maailma.mode=="Game Over"){
				if(start.highlight && Mouse.isButtonDown(0)){
					views="Start";
				}
			}else{
				if(Mouse.isButtonDown(0)){	
				maailma.clickedCoordinates(Mouse.getX(), ysize-Mouse.getY());
				}
			}
			return;
		}
			
	}
	public void componentStatus(int x, int timer) {
		componentTimer++;
		// The label depends on timer - componentTimer: below 100 "[ok]", below 400 "[pend]", below
		// 600 "[init]", below 800 "[error]", otherwise "[start]". With timer 1000 and the counter
		// at 500 the difference is 500, so "[init]"; as the counter grows, the labels run from
		// "[start]" down to "[ok]".
		if(timer-componentTimer<100){
			drawText(font5, (pl1.middle.x)*zoomlevel-25, (pl1.middle.y)*zoomlevel-x , "[ok]", Color.green) ;
			return;
		}
		if(timer-componentTimer<400){
			drawText(font5, (pl1.middle.x)*zoomlevel-25, (pl1.middle.y)*zoomlevel-x , "[pend]", Color.yellow) ;
			return;
		}
		if(timer-componentTimer<600){
			drawText(font5, (pl1.middle.x)*zoomlevel-25, (pl1.middle.y)*zoomlevel-x , "[init]", Color.white) ;
			return;
		}
		if(timer-componentTimer<800){
			drawText(font5, (pl1.middle.x)*zoomlevel-25, (pl1.middle.y)*zoomlevel-x , "[error]", Color.red) ;
			return;
		}
		drawText(font5, (pl1.middle.x)*zoomlevel-25, (pl1.middle.y)*zoomlevel-x , "[start]", Color.gray) ;
			
	}
	

	public void drawUI(){
		// Clears the frame, so the fight branch must call this before drawing the world.
		GLSetupForText();
		
	
	TrueTypeFont f=font2;
		// The first player's row is drawn at the bottom, 14 px above the edge. yText is set to 0
		// at the end of each pass, so a second player's row goes to the top.
		int yText=ysize-14;
		// Vertical offset for medal lines under the level banner. It grows 20 per medal and 20 per
		// player, so player 2's lines follow player 1's.
		int j=60;
		for(Player p : players){
			if(p==pl1) drawText(font2, 0 , ysize-32 , p.getMedalString(), Color.green);
			if(views=="twoPlayer"){
				drawText(font2, 0 , 16 , pl2.getMedalString(), Color.green);
			}
			int t=p.getWeaponRecharge();
			if(t==1) drawText(f, 0 , yText , "Wpns: Low", Color.white);
			if(t==2) drawText(f, 0 , yText , "Wpns: Med", Color.white);
			if(t==3) drawText(f, 0 , yText , "Wpns: High", Color.white);
			int k=p.getThrusterRecharge();
			if(k==1) drawText(f, 80, yText , "Spd: Low", Color.white);
			if(k==2) drawText(f, 80 , yText , "Spd: Med", Color.white);
			if(k==3) drawText(f, 80 , yText , "Spd: High", Color.white);
			// Shields are shown in units of 60: 3000 gives 50, which is yellow and draws 50 "|"
			// marks one pixel apart.
			int sh=p.getShields()/60;
			drawText(f, 160 , yText , "Shld", changeTextColor(sh));
			for(int i=0; i<sh ; i++){
				drawText(f, 190+i , yText , "|", changeTextColor(sh));
			}
			int s2=p.getShot2Amount();
			if(s2>1000)drawText(f, 310 , yText , "Powershots: >1k", Color.pink);
			else drawText(f, 310 , yText , "Powershots: "+s2, Color.pink);
			drawText(f, 445 , yText , "Score: "+p.getScore(), Color.orange);
			// Warheads are stored in thousandths, so 3500 shows as 3 missiles.
			drawText(f, 545 , yText , "Msl:"+p.getNumberOfWarheads()/1000, Color.lightGray);
			if(world.getState()=="Between levels"){
				drawJustifiedText(font2, ysize/2 , "Level "+(world.getLevel()+1), Color.pink);
				// Every fifth level is announced as a bonus level: the upcoming levels 5, 10 and
				// so on.
				if((world.getLevel()+1)%5==0){
					drawJustifiedText(font2, ysize/2+20 , "Bonus level!", Color.pink);
				}else{
					drawJustifiedText(font2, ysize/2+20 , "Get Ready!", Color.pink);
				}
				if(!p.getNewMedals().isEmpty()) {
					drawJustifiedText(font2, ysize/2+j , p.getType()+", You've been awarded a medal!", Color.pink);
					for(String tt : p.getNewMedals()){
					j=j+20;
					drawJustifiedText(font2, ysize/2+j , tt, Color.pink);
					}
					
				}
				j=j+20;
			}
			if(p.getTacticalDisplay()){
				int pmiddlex=p.middle.x*zoomlevel;
				int pmiddley=p.middle.y*zoomlevel;
				String per="0%";
				// Accuracy is hits over shots, truncated: 7 of 9 gives 77%. With no shots fired it
				// shows 0%.
				if(p.howManyFired >0)per=((int)((float)p.howManyHits/p.howManyFired*100))+"%";
				drawText(font5, pmiddlex+30 , pmiddley , "Accur:"+per, tacticalDisplayColor(p));
				// Shield words: above 0 Low, above 2000 Med, above 4000 Hi, exactly 6000 Full.
				if(p.getShields() > 0)per="Low";
				if(p.getShields() > 2000)per="Med";
				if(p.getShields() > 4000)per="Hi";
				if(p.getShields() == 6000)per="Full";
				drawText(font5, pmiddlex+30 , pmiddley+10 , "Shld: "+per, tacticalDisplayColor(p));
				int v=0;
				for(Enemy e: world.getEnemies()){
					if(e.state=="Moving" && e.getTargeted()>0){
						float fx=e.middle.x*zoomlevel;
						float fy=e.middle.y*zoomlevel;
						// The brackets close in as targeting rises: at 50 they sit at fx+27 and
						// fx-25, at 100 at fx+22 and fx-20. Above 99 the enemy counts as locked
						// and v is increased.
						drawCenterText(font3, fx+32-e.getTargeted()/10, fy-4, "]", tacticalDisplayColor(p));
						drawCenterText(font3, fx-30+e.getTargeted()/10, fy-4, "[", tacticalDisplayColor(p));
						if(e.getTargeted()>99){
							drawCenterText(font5, fx,  fy-25, "TARGET LOCKED", tacticalDisplayColor(p));
							v++;
						}
					}
				}
				// Shows available missiles against the number of locked targets.
				if(v>0)drawText(font5, pmiddlex+30, pmiddley+20, "Acquiring targets: "+p.getNumberOfWarheads()/1000+"/"+v, tacticalDisplayColor(p));
				
			}
			yText=0;
		}
		GL11.glDisable(GL11.GL_BLEND);
       
	
		
	}
	/**
	 * Holds the key bindings as plain int key codes, which the input code reads directly. It also
	 * holds two lists of rebindable rows, one for the one-player options page and one for the
	 * two-player page, each row with a box showing its key's name. Rebinding updates both the
	 * field and the row.
	 */
	public class Optiot{
		int NORMALSHOT;
		int POWERSHOT;	
		int UP;
		int DOWN;
		int LEFT;
		int RIGHT;
		int TGLDISPLAY;
		int CHGSPEED;
		int CHGWEAPON;
		int TGLQUICKCHANGE;
		int MISSILE;
		int PL1NORMALSHOT;
		int PL1POWERSHOT;	
		int PL1UP;
		int PL1DOWN;
		int PL1LEFT;
		int PL1RIGHT;
		int PL1TGLDISPLAY;
		int PL1CHGSPEED;
		int PL1CHGWEAPON;
		int PL1TGLQUICKCHANGE;
		int PL1MISSILE;
		int PL2NORMALSHOT;
		int PL2POWERSHOT;	
		int PL2UP;
		int PL2DOWN;
		int PL2LEFT;
		int PL2RIGHT;
		int PL2TGLDISPLAY;
		int PL2CHGSPEED;
		int PL2CHGWEAPON;
		int PL2TGLQUICKCHANGE;
		int PL2MISSILE;
		int TOGGLEPAUSE;
		/**
		 * Layout cursor for makeBoksi; ySpacing grows by 25 with each box created.
		 */
		int xSpacing=0;
		int ySpacing=0;
		
		ArrayList<Optio> optiot;
		ArrayList<Optio> twoploptiot;
	
		Optiot(int x, int y){
			// Defaults follow. Each makeBoksi call stacks the next box 25 px lower in a column at
			// x 400 to 500.
			int xx=0;
			int yy=100;
			optiot=new ArrayList<Optio>();
			twoploptiot=new ArrayList<Optio>();
		
			NORMALSHOT=Keyboard.KEY_Z;
			POWERSHOT=Keyboard.KEY_X;
			UP=Keyboard.KEY_UP;
			DOWN=Keyboard.KEY_DOWN;
			LEFT=Keyboard.KEY_LEFT;
			RIGHT=Keyboard.KEY_RIGHT;
			TGLDISPLAY=Keyboard.KEY_LCONTROL;
			CHGSPEED=Keyboard.KEY_A;
			CHGWEAPON=Keyboard.KEY_S;
			TGLQUICKCHANGE=Keyboard.KEY_LSHIFT;
			TOGGLEPAUSE=Keyboard.KEY_P;
			MISSILE=Keyboard.KEY_C;
			optiot.add(new Optio(NORMALSHOT, "Normal Shot", makeBoksi(NORMALSHOT)));
			optiot.add(new Optio(POWERSHOT, "Power Shot", makeBoksi(POWERSHOT)));
			optiot.add(new Optio(MISSILE, "Launch missile", makeBoksi(MISSILE)));
			optiot.add(new Optio(UP, "Move Up", makeBoksi(UP)));		
			optiot.add(new Optio(DOWN, "Move Down", makeBoksi(DOWN)));		
			optiot.add(new Optio(LEFT, "Move Left", makeBoksi(LEFT)));
			optiot.add(new Optio(RIGHT, "Move Right", makeBoksi(RIGHT)));
			optiot.add(new Optio(TGLDISPLAY, "Tactical Display", makeBoksi(TGLDISPLAY)));
			optiot.add(new Optio(CHGSPEED, "Change Speed", makeBoksi(CHGSPEED)));
			optiot.add(new Optio(CHGWEAPON, "Change Weapon", makeBoksi(CHGWEAPON)));
			optiot.add(new Optio(TGLQUICKCHANGE, "Chargings Quick change", makeBoksi(TGLQUICKCHANGE)));
			optiot.add(new Optio(TOGGLEPAUSE, "Toggle Pause", makeBoksi(TOGGLEPAUSE)));
			
			PL1NORMALSHOT=Keyboard.KEY_F;
			PL1POWERSHOT=Keyboard.KEY_R;
			PL1MISSILE= Keyboard.KEY_V;
			PL1UP=Keyboard.KEY_W;
			PL1DOWN=Keyboard.KEY_S;
			PL1LEFT=Keyboard.KEY_A;
			PL1RIGHT=Keyboard.KEY_D;
			PL1TGLDISPLAY=Keyboard.KEY_LCONTROL;
			PL1CHGSPEED=Keyboard.KEY_Q;
			PL1CHGWEAPON=Keyboard.KEY_E;
			PL1TGLQUICKCHANGE=Keyboard.KEY_LSHIFT;
			PL2NORMALSHOT=Keyboard.KEY_J;
			PL2POWERSHOT=Keyboard.KEY_K;
			PL2MISSILE=Keyboard.KEY_L;
			PL2UP=Keyboard.KEY_UP;
			PL2DOWN=Keyboard.KEY_DOWN;
			PL2LEFT=Keyboard.KEY_LEFT;
			PL2RIGHT=Keyboard.KEY_RIGHT;
			PL2TGLDISPLAY=Keyboard.KEY_RCONTROL;
			PL2CHGSPEED=Keyboard.KEY_I;
			PL2CHGWEAPON=Keyboard.KEY_O;
			PL2TGLQUICKCHANGE=Keyboard.KEY_RSHIFT;
			// The cursor is reset so the two-player page also starts its first box at y 25.
			ySpacing=0;
			twoploptiot.add(new Optio(PL1NORMALSHOT, "Player 1 Normal Shot", makeBoksi(PL1NORMALSHOT)));
			twoploptiot.add(new Optio(PL1POWERSHOT, "Player 1 Power Shot", makeBoksi(PL1POWERSHOT)));
			twoploptiot.add(new Optio(PL1MISSILE, "Player 1 Missile", makeBoksi(PL1MISSILE)));	
			twoploptiot.add(new Optio(PL1UP, "Player 1 Move Up", makeBoksi(PL1UP)));		
			twoploptiot.add(new Optio(PL1DOWN, "Player 1 Move Down", makeBoksi(PL1DOWN)));		
			twoploptiot.add(new Optio(PL1LEFT, "Player 1 Move Left", makeBoksi(PL1LEFT)));
			twoploptiot.add(new Optio(PL1RIGHT, "Player 1 Move Right", makeBoksi(PL1RIGHT)));
			twoploptiot.add(new Optio(PL1TGLDISPLAY, "Player 1 Tactical Display", makeBoksi(PL1TGLDISPLAY)));
			twoploptiot.add(new Optio(PL1CHGSPEED, "Player 1 Change Speed", makeBoksi(PL1CHGSPEED)));
			twoploptiot.add(new Optio(PL1CHGWEAPON, "Player 1 Change Weapon", makeBoksi(PL1CHGWEAPON)));
			twoploptiot.add(new Optio(PL1TGLQUICKCHANGE, "Pl1 Chargings Quick change", makeBoksi(PL1TGLQUICKCHANGE)));
			twoploptiot.add(new Optio(PL2NORMALSHOT, "Player 2 Normal Shot", makeBoksi(PL2NORMALSHOT)));
			twoploptiot.add(new Optio(PL2POWERSHOT, "Player 2 Power Shot", makeBoksi(PL2POWERSHOT)));	
			twoploptiot.add(new Optio(PL2MISSILE, "Player 2 Missile", makeBoksi(PL2MISSILE)));		
			twoploptiot.add(new Optio(PL2UP, "Player 2 Move Up", makeBoksi(PL2UP)));		
			twoploptiot.add(new Optio(PL2DOWN, "Player 2 Move Down", makeBoksi(PL2DOWN)));		
			twoploptiot.add(new Optio(PL2LEFT, "Player 2 Move Left", makeBoksi(PL2LEFT)));
			twoploptiot.add(new Optio(PL2RIGHT, "Player 2 Move Right", makeBoksi(PL2RIGHT)));
			twoploptiot.add(new Optio(PL2TGLDISPLAY, "Player 2 Tactical Display", makeBoksi(PL2TGLDISPLAY)));
			twoploptiot.add(new Optio(PL2CHGSPEED, "Player 2 Change Speed", makeBoksi(PL2CHGSPEED)));
			twoploptiot.add(new Optio(PL2CHGWEAPON, "Player 2 Change Weapon", makeBoksi(PL2CHGWEAPON)));
			twoploptiot.add(new Optio(PL2TGLQUICKCHANGE, "Pl2 Chargings Quick change", makeBoksi(PL2TGLQUICKCHANGE)));
		}
		
		/**
		 * True when a box on that page that is not the one being rebound already shows the typed
		 * key name, ignoring case. Typing "x" on page 1 while Power Shot shows "X" gives true. A
		 * page number other than 1 or 2 gives false.
		 */
		public boolean checkCollisions(String option, int pl) {
			if(pl==1)
				for(Optio o: optiot){
					if(o.box.nimi.equalsIgnoreCase(option) && !o.box.highlight) return true;		
				}
			if(pl==2)
				for(Optio o: twoploptiot){
				if(o.box.nimi.equalsIgnoreCase(option) && !o.box.highlight) return true;		
			}
			return false;
		}
		public void changeHighlightedOption(String key) {
			// Page 1 is searched before page 2, so a highlight left on page 1 would be chosen
			// first (see the clearing done in processMouse). The typed text is looked up as a key
			// name.
			for(Optio o: optiot){
				if(o.box.highlight){
					// o.key still holds the old code throughout these tests, so every field that
					// had the old code moves to the new key, not just one.
					if(o.key==NORMALSHOT) NORMALSHOT=Keyboard.getKeyIndex(key);	
					if(o.key==POWERSHOT) POWERSHOT=Keyboard.getKeyIndex(key);
					if(o.key==MISSILE) MISSILE=Keyboard.getKeyIndex(key);
					if(o.key==UP) UP=Keyboard.getKeyIndex(key);
					if(o.key==DOWN) DOWN=Keyboard.getKeyIndex(key);
					if(o.key==LEFT) LEFT=Keyboard.getKeyIndex(key);
					if(o.key==RIGHT) RIGHT=Keyboard.getKeyIndex(key);
					if(o.key==TGLDISPLAY) TGLDISPLAY=Keyboard.getKeyIndex(key);
					if(o.key==CHGSPEED) CHGSPEED=Keyboard.getKeyIndex(key);
					if(o.key==CHGWEAPON) CHGWEAPON=Keyboard.getKeyIndex(key);
					if(o.key==TGLQUICKCHANGE) TGLQUICKCHANGE=Keyboard.getKeyIndex(key);
					if(o.key==TOGGLEPAUSE) TOGGLEPAUSE=Keyboard.getKeyIndex(key);
					// The row then takes the new code, its box shows that key's name, and clearing
					// the highlight ends the rebind.
					o.key=Keyboard.getKeyIndex(key);
					o.box.nimi=Keyboard.getKeyName(o.key);
					o.box.highlight=false;
					return;
					
				}
			}
			// Same update for the two-player page, covering both players' fields.
			for(Optio o: twoploptiot){
				if(o.box.highlight){
					if(o.key==PL1NORMALSHOT) PL1NORMALSHOT=Keyboard.getKeyIndex(key);	
					if(o.key==PL1POWERSHOT) PL1POWERSHOT=Keyboard.getKeyIndex(key);
					if(o.key==PL1MISSILE) PL1MISSILE=Keyboard.getKeyIndex(key);
					if(o.key==PL1UP) PL1UP=Keyboard.getKeyIndex(key);
					if(o.key==PL1DOWN) PL1DOWN=Keyboard.getKeyIndex(key);
					if(o.key==PL1LEFT) PL1LEFT=Keyboard.getKeyIndex(key);
					if(o.key==PL1RIGHT) PL1RIGHT=Keyboard.getKeyIndex(key);
					if(o.key==PL1TGLDISPLAY) PL1TGLDISPLAY=Keyboard.getKeyIndex(key);
					if(o.key==PL1CHGSPEED) PL1CHGSPEED=Keyboard.getKeyIndex(key);
					if(o.key==PL1CHGWEAPON) PL1CHGWEAPON=Keyboard.getKeyIndex(key);
					if(o.key==PL1TGLQUICKCHANGE) PL1TGLQUICKCHANGE=Keyboard.getKeyIndex(key);
					if(o.key==PL2NORMALSHOT) PL2NORMALSHOT=Keyboard.getKeyIndex(key);	
					if(o.key==PL2POWERSHOT) PL2POWERSHOT=Keyboard.getKeyIndex(key);
					if(o.key==PL2MISSILE) PL2MISSILE=Keyboard.getKeyIndex(key);
					if(o.key==PL2UP) PL2UP=Keyboard.getKeyIndex(key);
					if(o.key==PL2DOWN) PL2DOWN=Keyboard.getKeyIndex(key);
					if(o.key==PL2LEFT) PL2LEFT=Keyboard.getKeyIndex(key);
					if(o.key==PL2RIGHT) PL2RIGHT=Keyboard.getKeyIndex(key);
					if(o.key==PL2TGLDISPLAY) PL2TGLDISPLAY=Keyboard.getKeyIndex(key);
					if(o.key==PL2CHGSPEED) PL2CHGSPEED=Keyboard.getKeyIndex(key);
					if(o.key==PL2CHGWEAPON) PL2CHGWEAPON=Keyboard.getKeyIndex(key);
					if(o.key==PL2TGLQUICKCHANGE) PL2TGLQUICKCHANGE=Keyboard.getKeyIndex(key);
					o.key=Keyboard.getKeyIndex(key);
					o.box.nimi=Keyboard.getKeyName(o.key);
					o.box.highlight=false;
					
					return;
					
				}
			}
		}
		/**
		 * Each call moves the cursor 25 px down: the first box spans y 25 to 45, the second 50 to
		 * 70, each 100 px wide at x 400.
		 */
		public Boksi makeBoksi(int key){
			xSpacing=400;
			ySpacing=ySpacing+25;
			return new Boksi(Keyboard.getKeyName(key), new Point(xSpacing, ySpacing), new Point(xSpacing+100, ySpacing+20));
		}
	}
	
	/**
	 * One rebindable row: the key code, the action's label, and the box showing the key's name.
	 */
	public class Optio{
		int key;
		String name;
		Boksi box;
		Optio(int k, String s, Boksi b){
			key=k;
			name=s;
			box=b;
			
		}
	}
	/**
	 * Rectangular button in top-down screen pixels: eka is the top-left corner, toka the
	 * bottom-right, and highlight records whether the mouse is over it.
	 */
	public class Boksi{
		String nimi;
		Point eka;
		Point toka;
		boolean highlight;
		Boksi(String s, Point first, Point second){
			nimi=s;
			eka=first;
			toka=second;
			highlight=false;	
		}
		public void didItHitMe(int x, int y) {
			// The bounds are strict, so the edges count as outside: in a box from 400 to 800, x
			// 400 is not a hit.
			if((x>eka.x && x<toka.x) && (y>eka.y && y<toka.y)){
				highlight=true;
			}else{
				highlight=false;
			}
			
		}
		public void changeName(String s){
			nimi=s;
		}
		
	}
	
}
