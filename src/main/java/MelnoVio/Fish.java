/*
 * Drives the player's fish sprite: its position, its animation frame, its growth size and the
 * level change. createSprite must run before SetInitials, because SetInitials reads the sprite's
 * size. The move code steers accelerateFish, which shifts the position and frame, and draw paints
 * the result. When the shared GC.con.count reaches 15, LevelChange pauses the game, and a
 * background thread resumes it five seconds later.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Fish
{
	GameCanvas GC;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	public int FishX;
	public int FishY;
	public int move;
	public int direction;
	public int size;
	public int AnimCounter = 0;//To increase the animation delay.
	public int AnimMaxRange = 5;
	public Sprite spriteFish;
	/**
	 * Rows match size 0 to 2 and columns match LeftOrRight, so the result is always
	 * size*10+LeftOrRight on the 10-by-3 sheet.
	 */
	int[][] frameArray=new int[][]{{0,1,2,3,4,5,6,7,8,9},
			{10,11,12,13,14,15,16,17,18,19},
			{20,21,22,23,24,25,26,27,28,29}};
	/**
	 * Static, so every Fish shares one frame column: 5 to 9 when direction is 0, 0 to 4 when it is
	 * 1.
	 */
	public static int LeftOrRight; //0-4 for right,5-9 for left
	Timer FishAnimationTimer;

	public Fish(GameCanvas GC)
	{
		this.GC = GC;
	}

	public void SetInitials()
	{	
		size= 0;
		direction = 0; //0 for Left, 1 for right
		LeftOrRight = 5;
		FishX = (screenW / 2) - (spriteFish.getWidth() / 2);
		// FishY holds the bottom edge, since draw subtracts the height, so this still centres the
		// sprite vertically.
		FishY = (screenH / 2) - (spriteFish.getHeight() /2) + spriteFish.getHeight();
		move = 0;
		spriteFish.setVisible(true);
		startTimer();
	}


	public void draw(Graphics g)
	{
		// Example: size 1 with LeftOrRight 7 gives frame 17.
		spriteFish.setFrame(frameArray[size][LeftOrRight]);
		spriteFish.setPosition(FishX, FishY-spriteFish.getHeight());
		spriteFish.paint(g);
	}



	public void createSprite()
	{
		spriteFish = new Sprite(GC.ImageFish, 
				GC.ImageFish.getWidth() / 10, GC.ImageFish.getHeight() / 3);
	}

	public void accelerateFish()
	{
		// When idle, the frame only advances once AnimCounter passes 5, which is one change every
		// seventh call.
		if(move==0){
			 
			if(direction==0){ // Left

				if(AnimCounter > AnimMaxRange){
					LeftOrRight++;
					if(LeftOrRight > 9)
					{
						LeftOrRight = 5;
					}
					AnimCounter = 0;
				}else{
					AnimCounter++;
				}

			}else if(direction==1){ // right
				if(AnimCounter > AnimMaxRange){
					LeftOrRight--;
					if(LeftOrRight < 0)
					{
						LeftOrRight = 4;
					}
					AnimCounter = 0;
				}else{
					AnimCounter++;
				}
			}
		}else if(move==1){ // right up
			direction = 1; // right
			LeftOrRight--;
			if(LeftOrRight < 0)
			{
				LeftOrRight = 4;
			}
				if(FishX >= 0){
				FishX-=2;
                }
			    // FishY stops decreasing once it drops below 50, so the sprite keeps clear of the
			    // top band.
			    if(FishY >= 50){
				FishY-=2;}
		}
		if(move==2){ // up
				if(FishY >= 50){
				FishY-=2;}}
		if(move==3){ // left up
			direction = 0; // left
			LeftOrRight++;
			if(LeftOrRight > 9)
			{
				LeftOrRight = 5;
			}
			
			if(FishY >= 50){
				FishY-=2;}
			if(FishX <= screenW-spriteFish.getWidth()){
				FishX+=2;}}
		if(move==4){ // right
			direction = 1; // right
			LeftOrRight--;
			if(LeftOrRight < 0)
			{
				LeftOrRight = 4;
			}
			if(FishX >= 0){
				FishX-=2;}
				}
		if(move==6){ // left
			direction = 0; // left
			LeftOrRight++;
			if(LeftOrRight > 9)
			{
				LeftOrRight = 5;
			}
			if(FishX <= screenW-spriteFish.getWidth()){
				FishX+=2;}}
		if(move==7){ //right down
			direction = 1; // right
			LeftOrRight--;
			if(LeftOrRight < 0)
			{
				LeftOrRight = 4;
			}
			if(FishX >= 0){
				FishX-=2;}
				// The lower limit is the canvas height minus the ad image height, shifted by
				// AdsHeightDisplacement.
				if(FishY <= screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement){
				FishY+=2;}
		
		}
		
		if(move==8){ // down
				if(FishY <= screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement){
				FishY+=2;}
				}
		if(move==9){ //left down
			direction = 0; // left
			LeftOrRight++;
			if(LeftOrRight > 9)
			{
				LeftOrRight = 5;
			}
			if(FishX <= screenW-spriteFish.getWidth()){
				FishX+=2;}
			
			if(FishY <= screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement){
			FishY+=2;}
		
			}
		// The eaten count picks the growth row: 0 to 4 gives size 0, 5 to 9 gives 1, and 10 to 14
		// gives 2.
		if (GC.con.count < 5) {
			size = 0;
		}
		if (GC.con.count >= 5 && GC.con.count < 10) {
			size = 1;
		}
		if (GC.con.count >= 10 && GC.con.count < 15) {
			size = 2;
		}

		if (GC.con.count >= 15) {
			System.out.println("LevelChange");
			LevelChange();
		}
	}


	
	/**
	 * Clearing beginGame and setting drawGame to 1 stops normal play until the thread in
	 * showMessage restores both.
	 */
	public void LevelChange() {
		GC.beginGame = false;				
		GC.con.drawGame = 1;
		showMessage(); 
		}
	
	public void showMessage() {
		// Resumes the game with one more enemy after a 5 second pause
		new Thread(new Runnable() 
		{
            public void run() 
            {
            	int i = 0;
	        	boolean flag = true;
	    		// On an uninterrupted first pass, i becomes 1 after the sleep, so the reset runs
	    		// once and the loop ends.
	    		while(flag)
	            {
	            	try
	            	{
	            		i++;	            		
	            		Thread.sleep(5000);
	            		if(i == 1) {			            			
	            			flag = false;
	            			GC.beginGame = true;
	            			GC.con.drawGame = 0;
	            			GC.con.count = 0;
	            			GC.con.MaxEnemyToDraw = GC.con.MaxEnemyToDraw+1;
	            			GC.con.resetItems();
	            		}
	            	} catch(Exception ee)
	            	{
	            		
	            	}
	        	}
            }
		}).start();
	}




	public void startTimer()
	{
		// The null check keeps repeated SetInitials calls from scheduling a second AnimationEgg
		// task, which runs every 20 ms after a 500 ms delay.
		if(FishAnimationTimer == null)
		{
			FishAnimationTimer = new Timer();
			FishAnimationTimer.schedule
			(new AnimationEgg(this), 500, 20);
		}
	}
}
