/*
 * Holds one enemy's sprite, start position and signed step dx. SetInitials chooses the side it
 * enters from and the sign of dx, and createSprite picks the sprite sheet by property. startTimer
 * schedules an AnimationBucket, and accelerateEnemy moves the enemy by dx and sends it back to its
 * start once it has crossed the screen. draw paints at the current position, so both sprite and
 * initials must be set before painting.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * One moving enemy; position advances on a 50 ms timer and wraps off-screen per fishType.
 */
public class Enemy {
	GameCanvas GC;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	

	int x;

	public int i, type,fishType,collision,frame, X, Y,property;

	int dx = 3;
	int dy = 2;
	
	public int EnemyStartX;
	public int EnemyStartY;
	

	public Sprite spriteEnemy;
	public Sprite spriteEnemyBig;
	public Sprite spriteEnemyBigger;


	Timer AnimationTimer;

	Enemy(GameCanvas GC) {
		this.GC = GC;


	}

	public void SetInitials(int y, int s , int fishType,int frame) {
		
		EnemyStartY = y;
		collision=0;
		
		  // fishType 0 starts at twice the screen width moving left; 1 and 2 start left of the screen
		  // with negative dx, so subtracting dx moves them right.
		  this.fishType=fishType;
		
			EnemyStartX = (2*screenW);
		  if(fishType==0)
			 { EnemyStartX = (2*screenW);
				 dx=s;
			 }
		  if(fishType==1)
			 { EnemyStartX = (-screenW);
				 dx=-s;
			 }
		  
		  if(fishType==2)
			 { EnemyStartX = (-screenW/2);
				 dx=-s;
			 }
		  
		
		dy = 2;

		this.frame = frame;

	}

	public void draw(Graphics g) {
		if(fishType==0)
		 { 
			 // The transform stays on the sprite, so type 0 enemies keep facing the other way in
			 // every later frame.
			 spriteEnemy.setTransform(Sprite.TRANS_MIRROR);	
		 }
		spriteEnemy.setFrame(frame);
		spriteEnemy.setPosition(EnemyStartX, EnemyStartY);
		spriteEnemy.paint(g);

	}

	public void startTimer() {
		// The null check keeps one timer per enemy when resetItems runs again.
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationBucket(this), 500, 50);
		}
	}

	public void accelerateEnemy() {

		// With a screen width of 240, type 0 moves from 480 to below -240, type 1 from -240 to
		// above 480, and type 2 from -120 to above 360. Each then jumps back to its start.
		EnemyStartX -= dx;
		{
		if ((fishType == 0) && (EnemyStartX < -screenW)) {
			EnemyStartX = (2*screenW);
			
		}
		}
		{
		if (fishType == 1 && EnemyStartX > (2*screenW)) {
			EnemyStartX = (-screenW);
		}}
		if (fishType == 2 && EnemyStartX > (3*screenW/2)) {
			EnemyStartX = (-screenW/2);}
		

	}
	
	
	
	void createSprite(int property) { 
		 this.property=property;
		
		if(property==0){
		
		// Each sheet holds five frames side by side, matching frame values 0 to 4.
		spriteEnemy = new Sprite(GC.ImgEnemy, GC.ImgEnemy.getWidth()/5,
				GC.ImgEnemy.getHeight()); 
		}
		if(property==1){
			
			spriteEnemy = new Sprite(GC.ImgEnemyBig, GC.ImgEnemyBig.getWidth()/5,
					GC.ImgEnemyBig.getHeight()); 
			}
		if(property==2){
			
			spriteEnemy = new Sprite(GC.ImgEnemyBigger, GC.ImgEnemyBigger.getWidth()/5,
					GC.ImgEnemyBigger.getHeight()); 
			}
		System.out.println("spriteEnemy.getWidth() == "+spriteEnemy.getWidth());	

}

}
