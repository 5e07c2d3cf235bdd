package MelnoVio;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the enemy pool and the player fish, places enemies on reset, and applies collision,
 * scoring and game-over rules on every draw.
 */
public class Concept
{ 
	private GameCanvas GC;
	
	public int Maxenemy=10;
	public int count=0;
	public int fishType; 
	public int MaxEnemyToDraw=5;
	public int drawGame;
	
	public Fish FishObject;
	public Enemy[] EnemyObject;
			
	private int screenW = Constants.CANVAS_WIDTH;
	private int screenH = Constants.CANVAS_HEIGHT;
	 ApplicationMidlet AppMidlet;
	 int lifX,lifY,lifStartX, CounterDraw;
	// One generator for every draw: new ones made within the same millisecond would share a
	// time seed and repeat the same values.
	static Random random = new Random();
	public Concept(GameCanvas GC) 
	{ 
		
		this.GC=GC;  
		FishObject= new Fish(GC);
		EnemyObject=new Enemy[Maxenemy];   
		for (int i=0;i<Maxenemy;i++) 
		{ 
			EnemyObject[i]= new Enemy(GC); 
		} 
		
	} 
	
	public void resetItems() 
	{ 
		drawGame=0;
		lifY=60;
		lifX = screenW / 2 ;
		count=0;CounterDraw=count;lifStartX=lifX;
		// One fresh array of distinct heights per reset so no two enemies start on the same row.
		int[] y = new int[Maxenemy];
		for (int i = 0;i<Maxenemy;i++) 
		{ 
			// Refills the whole array on each pass, so y[i] is taken from the last fill.
			ExactRandom_forY(y);
			int frame= randam(0,4);
			randam(0,3);
			// fishType is the direction type passed to Enemy.SetInitials: 0 enters from the right, 1
			// and 2 from the left.
			fishType=randam(0,3);
			// Speed is 1 to 9 pixels per timer tick.
			int speed=randam(1, 10);
			EnemyObject[i].SetInitials(y[i],speed,fishType,frame);
			// startTimer only schedules once per enemy, so repeated resets keep the existing
			// timer.
			EnemyObject[i].startTimer(); 
		} 
		
		FishObject.SetInitials();  
		
		
	} 
	
	 
	 
	 
	 public void draw(Graphics g)
		{
		 if(drawGame==0)
			{ 
				
			 
			 // Only the first MaxEnemyToDraw of the Maxenemy pool are drawn and tested for
			 // collision.
			 for (int i=0;i<MaxEnemyToDraw;i++) 
				{ 
					EnemyObject[i].draw(g);
					
					
					// Size 0 fish can eat only property 0 enemies; touching property 1 or 2 ends the game.
					// Rectangle tests: MicroEmulator 2.0.4's pixel-level test finds a frame by rows
					// instead of columns and throws on these sheets.
					if( (FishObject.size==0) && ((FishObject.spriteFish.collidesWith( EnemyObject[i].spriteEnemy,false))) ) 
					 {   
						 if(EnemyObject[i].property==0)
						 {
						 if(EnemyObject[i].fishType ==0){
							
						 // Eaten enemies are moved back to their off-screen start for their
						 // direction and given a new random height, reusing the object.
						 EnemyObject[i].EnemyStartX=(2*screenW);
					        EnemyObject[i].EnemyStartY=randam(50, screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement);
					         }
						 if(EnemyObject[i].fishType ==1){
								
						 EnemyObject[i].EnemyStartX=(-screenW);
					        EnemyObject[i].EnemyStartY=randam(50, screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement);
					         }
						 
						 if(EnemyObject[i].fishType ==2){
								
						 EnemyObject[i].EnemyStartX=(-screenW/2);
					        EnemyObject[i].EnemyStartY=randam(50, screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement);
					         }
						
						                              
						 count++;
						 GC.score=GC.score+10;
						 }
						 if(EnemyObject[i].property==1||EnemyObject[i].property==2)
						 {
							 FishObject.spriteFish.setVisible(false);
				    	     GC.boolGameOver=true;
				    	     GC.gameOver();
						 }
						
					 }
					// Size 1 fish eats property 0 and 1; only property 2 ends the game.
					if((FishObject.size==1) && FishObject.spriteFish.collidesWith(EnemyObject[i].spriteEnemy,false)) 
					{ 
						if(EnemyObject[i].property==0||EnemyObject[i].property==1)
						 {

						 if(EnemyObject[i].fishType ==0){
								
							 EnemyObject[i].EnemyStartX=(2*screenW);
						        EnemyObject[i].EnemyStartY=randam(50, screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement);
						         }
							 if(EnemyObject[i].fishType ==1){
									
							 EnemyObject[i].EnemyStartX=(-screenW);
						        EnemyObject[i].EnemyStartY=randam(50, screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement);
						         }
							 
							 if(EnemyObject[i].fishType ==2){
									
							 EnemyObject[i].EnemyStartX=(-screenW/2);
						        EnemyObject[i].EnemyStartY=randam(50, screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement);
						         }
						                           
						 count++;
						 GC.score=GC.score+10;
						 }
							if(EnemyObject[i].property==2)
							 {
								 FishObject.spriteFish.setVisible(false);
					    	     GC.boolGameOver=true;
					    	     GC.gameOver();
							 }
					 }
					// Size 2 fish eats every enemy type and cannot lose by collision.
					if((FishObject.size==2) && (FishObject.spriteFish.collidesWith(EnemyObject[i].spriteEnemy,false))) 
					{ 
						if(EnemyObject[i].property==0||EnemyObject[i].property==1||EnemyObject[i].property==2)
						 {

						 if(EnemyObject[i].fishType ==0){
								
							 EnemyObject[i].EnemyStartX=(2*screenW);
						        EnemyObject[i].EnemyStartY=randam(50, screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement);
						         }
							 if(EnemyObject[i].fishType ==1){
									
							 EnemyObject[i].EnemyStartX=(-screenW);
						        EnemyObject[i].EnemyStartY=randam(50, screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement);
						         }
							 
							 if(EnemyObject[i].fishType ==2){
									
							 EnemyObject[i].EnemyStartX=(-screenW/2);
						        EnemyObject[i].EnemyStartY=randam(50, screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement);
						         }
						                           
						 count++;
						 GC.score=GC.score+10;
						 }
							
					}
					
					
				} 
			
				FishObject.draw(g);  
				drawLife(g);
			}
		
			else if(drawGame==1)
			{ 
				g.drawImage(GameCanvas.levelChange,screenW/2,screenH/2,Graphics.HCENTER|Graphics.VCENTER);
				System.out.println("DRAW GAMEEEEEEEEEEEEEEEEEE");
			}
		}
	 
	 public void drawLife(Graphics g){
		 
		 // Shows count modulo 5 markers, so 7 eaten draws 2 and every fifth eat empties the row.
		 CounterDraw=count;
		 if(count>=5){
		 CounterDraw=count%5;
		 }
			for (int l=0;l<CounterDraw;l++) {
			g.drawImage(GC.life, lifX,lifY, Graphics.HCENTER | Graphics.VCENTER);
			lifX=lifX+GC.life.getWidth();
			     
			}
			// lifX advances while drawing, so it is restored to keep the row starting at the same
			// x each frame.
			lifX=lifStartX;
			
			
	 }
	 
	 
	 /**
	  * Fills every slot of values with distinct numbers from randam over the play band. It loops
	  * until all slots are filled, so the band must hold at least values.length distinct values or
	  * it never ends.
	  */
	 public void ExactRandom_forY(int []values) { 
			boolean UnfilledArray = true;
			int RandomNumber = 0;
			int i = 0;
			boolean Found = false;
			while(UnfilledArray) { 
			RandomNumber = randam(50,screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement);
			// Slots not yet filled still hold 0, but 0 is below the band's lower bound of 50, so
			// it can never cause a false match.
			for (int j = 0;j < values.length;j++)//checking whether the generated number is already in the array
			{ 
			if(values[j] == RandomNumber) 
			{ 
			Found = true;
			break;
			} 
			} 
			if(Found) //if the number is already in table don't put it
			{ 
			Found = false;
			} 
			else // if this number is not in table store it at the next free place
			{ 
			values[i] = RandomNumber;
			i++;
			} 
			if (i > values.length-1)// if done then don't continue the while
			{ 
			UnfilledArray = false;
			} 
			} 
		}
	 
	 /**
	  * Same fill as ExactRandom_forY with values 0 to 2; an array longer than 3 would loop
	  * forever.
	  */
	 public void ExactRandom_forP(int []values) { 
			boolean UnfilledArray = true;
			int RandomNumber = 0;
			int i = 0;
			boolean Found = false;
			while(UnfilledArray) { 
			RandomNumber = randam(0,3);
			for (int j = 0;j < values.length;j++)//checking whether the generated number is already in the array
			{ 
			if(values[j] == RandomNumber) 
			{ 
			Found = true;
			break;
			} 
			} 
			if(Found) //if the number is already in table don't put it
			{ 
			Found = false;
			} 
			else // if this number is not in table store it at the next free place
			{ 
			values[i] = RandomNumber;
			i++;
			} 
			if (i > values.length-1)// if done then don't continue the while
			{ 
			UnfilledArray = false;
			} 
			} 
		}
	/**
	 * Returns a value in [st, end), end exclusive; e.g. randam(0,3) gives 0, 1 or 2. end must
	 * exceed st or the modulo divides by zero or goes negative.
	 */
	public static int randam(int st,int end)
	{
		// Math.abs(Integer.MIN_VALUE) stays negative, so on that one draw the result can fall
		// below st.
		return st+ (Math.abs(random.nextInt()) % (end-st));
}
	
	/**
	 * Assigns each enemy a property 0 to 2 and must run before draw, which uses spriteEnemy.
	 */
	void createSprite() { 
		int prop1=0;
		
		for (int i=0;i<Maxenemy;i++) { 
		
			// neighbouring enemies never get the same property
			int property= randam(0,3); 
			while(property==prop1){

				property= randam(0,3); 	
			}
			EnemyObject[i].createSprite(property); 
			prop1=property;
		} 
		
		FishObject.createSprite(); 
		 
	} 

}
