/*
 * Runs the in-play screen of a full-screen MIDP game: it loads and scales its images to the canvas
 * size, draws the play field, score, status overlays, ad banners and a back button, and routes key
 * and pointer input. Play state sits mostly in static flags (beginGame, boolPause, okPressed,
 * CurrentScreen, score, MAXscore) that Concept, DrawResultPage and the timer task can also reach.
 * Movement reaches Concept's FishObject through a numeric move code: number keys set it and any
 * key release clears it. The index selectedMenu also acts as a pause switch: 0 and MaxMenuItem+1
 * select the top and bottom banners and pause play, while MaxMenuItem resumes it. SetInitialValue
 * must run before play, because it resets Concept, loads the stored best score and starts the
 * animation timer.
 */
package MelnoVio;

import MomoryGame.gameResources.FullScreenAd;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce
{
    Font         ResultFont = Font.getFont(Font.FACE_MONOSPACE,
                                           Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Timer        AnimationTimer;
    public static int        gameTimerSpeed = 50;
    MenuCanvas   MC;
    int          screenH    = Constants.CANVAS_HEIGHT;
    int          screenW    = Constants.CANVAS_WIDTH;
    /**
     * Index 0 enables the top banner and index 1 the bottom banner as selectable entries;
     * selectedMenuMinMaxValue turns these flags into the selection range.
     */
    boolean      isAsdOn[]  =
                            { true, true };
    /**
     * Screen ids used by paint and the input handlers: 1 is play, 2 is the result page and 3 is
     * play with a full-screen ad drawn over it.
     */
    public static int        GScreen    = 1;
    public static int        RScreen    = GScreen + 1;
    public static int        FSAScreen  = RScreen + 1;
    public static int        CurrentScreen    = GScreen;
    int          MaxMenuItem      = 1;
    int          tempScreenW      = 0;
    int          tempScreenH      = 0;
    Font         GameScreenFont   = Font.getFont(Font.FACE_MONOSPACE,
                                          Font.STYLE_BOLD, Font.SIZE_SMALL);
    ApplicationMidlet AppMidlet;
    public Sprite spriteEgg;
    public int noOfEggFrames;
    int selectedMenu = 1;
    public int level = 0;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Vertical shift applied to both banners and the score line; the constructor sets it to 15 on
     * canvases 240 pixels high or less, and to 0 otherwise.
     */
    public static int    AdsHeightDisplacement = 0;
    DrawResultPage         drawResult;
    public static Image  tempImg;
    public static Image  imgBackground;
    public static Image  bucketImg;
    public static Image  eggImg;
    public static Image  ImgEnemy;
    public static Image  ImgEnemyBig;
    public static Image  ImgEnemyBigger;
    public Image  ImgFish;
    public Image life;
    public static Image  levelChange;

    Concept con;
    public static boolean beginGame       = false;
    public static boolean  okPressed        = false;        
    public static double score            = 0;
    public boolean checkScreenSize = false;
    public static double MAXscore = 0;
    public Image Ready;
    public Image gameOver;
    public Image pause;
    String str_score = "";
    boolean screen_size = true;
    public boolean         boolReady, boolPause, boolGameOver;
    FullScreenAd           fsa;

    protected void sizeChanged(int w, int h)
    { 
        // Only the exact dimensions from Constants count as supported; any other size makes paint
        // show the orientation message and ignores input.
        if(w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT)
        {
            screen_size = true;
        }
        else
        {
            screen_size = false;
        }
    }

    public GameCanvas(ApplicationMidlet appMidlet)
    {
        setFullScreenMode(true);
        // With a displacement of 15, the top banner is drawn at y = -15 and the bottom banner 15
        // pixels below its usual spot, so each loses part of its height on short screens.
        if (screenH > 240)
        {
            AdsHeightDisplacement = 0;
            checkScreenSize = false;
        }
        else
        {
            AdsHeightDisplacement = 15;
            checkScreenSize = true;
        }
        // tempScreenW always receives the shorter side and tempScreenH the longer, whatever the
        // current orientation.
        if (screenW < screenH)
        {
            tempScreenW = screenW;
            tempScreenH = screenH;
        }
        else
        {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }
        // Concept is created before the images are loaded, but its sprite creation runs only after
        // LoadImage has filled the image fields.
        con = new Concept(this);
        selectedMenuMinMaxValue();
        level = 0;

        AppMidlet = appMidlet;
        drawResult = new DrawResultPage(this,appMidlet);
        fsa = new FullScreenAd(appMidlet);
        LoadImage();
        createSprite();
        // Resets the flag after setup, overriding any sizeChanged call made while full-screen mode
        // was being applied.
        screen_size = true;
    }
  
    void SetInitialValue()
    {
       beginGame  = false;
       okPressed        = false;     
       boolReady       = true;
       boolPause = false;
       boolGameOver = false;
       selectedMenu = 1;
       CurrentScreen = GScreen;
       // resetItems runs while the limit is 7; the limit is then lowered to 5 for play.
       con.MaxEnemyToDraw = 7;
       con.resetItems();
       con.MaxEnemyToDraw = 5;
       // An empty stored value means no best score yet, so MAXscore starts at 0. A value that
       // cannot be parsed leaves MAXscore unchanged.
       str_score = rms_counter.Get("MAXscore");
       if(str_score.length() == 0)
        MAXscore = 0;
       else
       {
        try{
            // the best score is stored as a double string, e.g. "150.0"
            MAXscore = Double.parseDouble(str_score);
            }catch(Exception e){}
       }
      score = 0;
     startTimer();
    }

    void readyItems()
    {
    }

    protected void hideNotify() {
        super.hideNotify();
        // Losing visibility stops play. The player must press OK or tap the play area to resume.
        beginGame = false;
    }
    void LoadImage()
    {
        try
        {
            // Each image loads in its own try block, so one missing resource does not stop the
            // others from loading.
            imgBackground = LoadingCanvas.scaleImage(Image.createImage("/res/item/background.png"), screenW, screenH);
        }
        catch(Exception e)
        {
            System.out.println("Errooorrrrrrr"+e);
        }
        try 
        {
            // Full-width, 50-pixel-high fallback image. adsReceived and adsReceivedError use it
            // when no banner image arrives.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW,50);
           
        } 
        catch (Exception e){} 
        try
        {
            ImgFish = LoadingCanvas.scaleImage(Image.createImage("/res/item/fish1.png"),(int)(1/(double)4*screenW),(int)(41/(double)320*screenH));
        }
        catch (Exception e){}
        
        try
        {
           // The three overlays share one size, 5/16 of the screen height, which is 100 pixels on
           // a 320-pixel canvas.
           Ready = LoadingCanvas.scaleImage(Image.createImage("/res/item/ready.png"),(int)(10/(double)12*screenW),(int)(5/(double)16*screenH));
           gameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameover.png"),(int)(10/(double)12*screenW),(int)(5/(double)16*screenH));
           pause = LoadingCanvas.scaleImage(Image.createImage("/res/item/pause.png"),(int)(10/(double)12*screenW),(int)(5/(double)16*screenH));
        }
        catch(Exception e){}
        try
        {
           // 0.04166666666666666 is just under 1/24, so the life icon is 9x10 on a 240x320 canvas.
           life = LoadingCanvas.scaleImage(Image.createImage("/res/item/ship.png"),(int)(0.04166666666666666*screenW),(int)(1/(double)32*screenH));
        }
        catch(Exception e){}
        try
        {
           levelChange = LoadingCanvas.scaleImage(Image.createImage("/res/item/level_change.png"),screenW,(int)(5/(double)16*screenH));
        }
        catch(Exception e){}
        loadImageFish();
        loadEnemyFish();
        try
        {
            fsa.LoadImages();
        }
        catch(Exception e)
        {
            System.out.println("Errrroooorrrrrrrwewewewewewe"+e);
        }
    }

 	public void createSprite()   
    {
        con.createSprite();
    }
    public Image ImageFish;
    /**
     * Scales the sprite sheet to a 10-column by 3-row grid; each cell is 21/72 of the screen width
     * and 5/32 of its height. On a 320-pixel-high canvas that gives 50-pixel rows and a 150-pixel
     * sheet.
     */
    public void loadImageFish()
    {
         int MaxCol = 10;
      int MaxRow     = 3;
           try 
           {
               int SheetW = (int)(21/(double)72 * screenW);
               int SheetH = (int)(5/(double)32 * screenH);
                SheetW = SheetW*MaxCol;
                SheetH = SheetH*MaxRow;
                if(SheetW % MaxCol != 0)
                {
                    SheetW -= SheetW%MaxCol;
                }
                if(SheetH % MaxRow != 0)
                {
                    SheetH -= SheetH%MaxRow;
                }

                ImageFish = LoadingCanvas.scaleImage(Image.createImage("/res/item/fish1.png"), SheetW, SheetH);
            } 
            catch (Exception e){}
    }

     public void drawReady(Graphics g)
     {
         g.drawImage(this.Ready, this.screenW/2, this.screenH/2, Graphics.HCENTER|Graphics.VCENTER);
     }

     public void drawPause(Graphics g)
     {
         g.drawImage(this.pause, this.screenW/2, this.screenH/2, Graphics.HCENTER|Graphics.VCENTER);
     }

     public void drawGameOver(Graphics g)
     {
         g.drawImage(this.gameOver, this.screenW/2, this.screenH/2, Graphics.HCENTER|Graphics.VCENTER);
     }
    

    /**
     * Scales the enemy strip to 5 frames in one row, each 1/8 of the width and 5/64 of the height.
     * On 240x320 that is 150x25; the big and bigger strips are 300x50 and 450x75.
     */
    public void loadEnemyFish()
    {
        int MaxCol = 5;
        int MaxRow = 1;
        try
        {
            int SheetW = (int) (1/(double)8  * screenW);
            int SheetH = (int) (5/(double)64 * screenH);
            SheetW = SheetW * MaxCol;
            SheetH = SheetH * MaxRow;
            if (SheetW % MaxCol != 0) {
                SheetW -= SheetW % MaxCol;
            }
            if (SheetH % MaxRow != 0) {
                SheetH -= SheetH % MaxRow;
            }

            ImgEnemy = LoadingCanvas.scaleImage(Image.createImage("/res/item/enemy.png"), SheetW, SheetH);
            ImgEnemyBig = LoadingCanvas.scaleImage(Image.createImage("/res/item/enemyBig.png"), 2 * SheetW, 2 * SheetH);
            ImgEnemyBigger = LoadingCanvas.scaleImage(Image.createImage("/res/item/enemyBig2.png"), 3 * SheetW, 3 * SheetH);
        } catch (Exception e) {}

    }

    /**
     * With both flags true and MaxMenuItem 1, the range is 0 to 2: top banner, play and bottom
     * banner.
     */
    void selectedMenuMinMaxValue()
    {
        if(isAsdOn[0])
            selectedMenuMinValue = 0;
        else
            selectedMenuMinValue = 1;
        if(isAsdOn[1])
           selectedMenuMaxValue = MaxMenuItem+1;
        else
           selectedMenuMaxValue = MaxMenuItem;
    }

   public void paint(Graphics g)
    {
        // While the size is unsupported, only the message is drawn and play stays stopped on every
        // repaint.
        if(!screen_size)
        {
            beginGame = false;
            showisOrientationChange(g);
            return;
        }
        // Draw order matters: background, then the view for CurrentScreen, then the banners and
        // the back button on top of everything.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen)
        {
           drawGamesection(g);
        }
        else if(CurrentScreen == RScreen)
        {
            drawResult.drawResultPage(g);
        }
        else if(CurrentScreen == FSAScreen)
        {
           // The full-screen ad is painted over a normal game frame, so the play field stays
           // visible around it.
           drawGamesection(g);
           fsa.DrawFullScreenAd(g);
        }
        drawAdd(g);
        drawBack(g);
    }
    private void showisOrientationChange(Graphics g)
    {
        // Uses the canvas's actual size rather than screenW/screenH, because the message is shown
        // exactly when these no longer match.
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0,0,W,H);
        g.setColor(0xffffff);
        g.drawString("screen orientation change",W/2,70-15, Graphics.HCENTER|Graphics.TOP);
        g.drawString("is not supported",W/2,90-15, Graphics.HCENTER|Graphics.TOP);
        g.drawString("Please switch back to",W/2,110-15, Graphics.HCENTER|Graphics.TOP);
        g.drawString("previous screen orientation",W/2,130-15, Graphics.HCENTER|Graphics.TOP);
    }

   void drawGamesection(Graphics g)
   {
       drawBackground(g);
       con.draw(g);
       drawScore(g);

       // Ready wins over the other overlays. Pause shows only when play is stopped, not over and
       // boolPause is set; game over shows only when neither of the other two applies.
       if(boolReady)
        drawReady(g);
       else if(!boolReady && !beginGame && !boolGameOver && boolPause)
        drawPause(g);
       else if(boolGameOver)
        drawGameOver(g);
   }
 
    public void drawScore(Graphics g)
    {
        g.setFont(GameScreenFont);
        g.setColor(255, 255, 255);
        // Both texts sit below the top banner, moved up by AdsHeightDisplacement.
        g.drawString("SCORE :"+(int)score, ImageFish.getWidth()/20, (MenuCanvas.addImg.getHeight()-AdsHeightDisplacement)+ ImageFish.getHeight()/6, Graphics.TOP|Graphics.LEFT);
         // While the current score equals or beats the best one, the best follows it and is
         // written back to storage on every frame.
         if(MAXscore<=score ||  MAXscore == 0)
         {
            MAXscore = score;
            rms_counter.Set("MAXscore", ""+MAXscore);
         }
        // The best score is right-aligned at the same inset as the score.
        g.drawString("BEST :"+(int)MAXscore, screenW-ImageFish.getWidth()/20, (MenuCanvas.addImg.getHeight()-AdsHeightDisplacement)+ ImageFish.getHeight()/6, Graphics.TOP|Graphics.RIGHT);
        
    }
   private void drawBackground(Graphics g)
   {
       g.drawImage(imgBackground, screenW / 2, screenH / 2,Graphics.HCENTER|Graphics.VCENTER);
   }
   /**
    * Stops play and saves the best score only when the final score is strictly higher than it.
    */
   public void gameOver()
   {
       System.out.println("game oer----------------------------");
       beginGame = false;
       okPressed = false;
       if(score >MAXscore)
        {
           MAXscore = score;
           rms_counter.Set("MAXscore", MAXscore+"");
        }
   }
   void changeScreen()
   {
       CurrentScreen = RScreen;
   }
  
    void drawBack(Graphics g)
    {
        // Anchored so its bottom-right corner meets the screen's bottom-right corner.
        // pointerReleased tests the same rectangle.
        g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(),screenH-LoadingCanvas.back.getHeight(),Graphics.TOP|Graphics.LEFT);
    }

    /**
     * serviceRepaints blocks until the queued paint has finished, so callers see the frame already
     * drawn.
     */
    public void mypaint()
    {
        repaint();
        serviceRepaints();
    }

     public void keyPresssedMenu(int keyCode)
   {
       // The two soft-key codes are handled first: the right one leaves for the menu, and the left
       // one does nothing.
       if (keyCode == -7)
       {
           HandleRightSoft();
           return;
       }
       else if (keyCode == -6) {
           HandleLeftSoft();
           return;
       }
        switch (keyCode)
        {
            // The four arrow codes move the selection up or down or steer left and right, while
            // the digit characters set the movement code directly.
            case -1:
                HandleUp();
                break;
            case -2:
                HandleDown();
                break;
            case -3:
                HandleLeft();
                break;
            case -4:
                HandleRight();
                break;
            case -5:
                HandelOKKey();
            break;
            case '2':
              HandleTwo();
            break;
            case '6':
              HandleSix();
            break;
            case '4':
              HandleFour();
              break;
            case '8':
               HandleEight();
              break;
            case '1':
              HandleOne();
              break;
            case '3':
              HandleThree();
              break;
            case '7':
              HandleSeven();
            break;
            case '9':
              HandleNine();
              break;
            default:

        }
   }
   
   protected void keyPressed(int keyCode)
    {
       // Keys are ignored while the size is unsupported. Screens other than play hand keys to the
       // result page, and every accepted key triggers a repaint.
       if(screen_size)
       {
           if (CurrentScreen == GScreen)
           {
            keyPresssedMenu(keyCode);
           }
           else
           {
            drawResult.keyPressed(keyCode);
           }
           mypaint();
       }
    }
   protected void keyReleased(int keyCode)
   {
        // Any key release stops movement, even a release of a key that set no move.
        con.FishObject.move = 0;
   }
   
   private void HandleUp()
    {
        // Wraps from below the minimum to the maximum. With the range 0 to 2, pressing Up from 1
        // gives 0, which pauses play on the top banner; pressing Up again gives -1, which wraps to
        // 2.
        selectedMenu--;
        if(selectedMenu < selectedMenuMinValue)
            selectedMenu = selectedMenuMaxValue;
        if(selectedMenu != MaxMenuItem)
        {
            beginGame = false;
            boolPause = true;
        }
        if(selectedMenu == MaxMenuItem)
        {
            beginGame = true;
            boolPause = false;
        }
	}
    private void HandleDown()
    {
        // Mirrors HandleUp, wrapping from above the maximum back to the minimum.
        selectedMenu++;
        if(selectedMenu > selectedMenuMaxValue)
            selectedMenu = selectedMenuMinValue;
        if(selectedMenu != MaxMenuItem)
        {
            beginGame = false;
            boolPause = true;
        }
        if(selectedMenu == MaxMenuItem)
        {
            beginGame = true;
            boolPause = false;
        }
    }

  /**
   * Left and right arrows reuse the movement codes of keys 4 and 6. Up and down change the
   * selection instead of moving.
   */
  private void HandleLeft()
   {
       HandleFour();
   }
   private void HandleRight()
   {
       HandleSix();
   }

     private void HandelOKKey()
     {
        // Selecting a banner and pressing OK opens that banner's address and keeps play stopped.
        if (selectedMenu == 0){
            beginGame = false;
            openTopURl();
        }
	 	if (selectedMenu == MaxMenuItem+1)
        {
            beginGame = false;
            openBottumURl();
        }
        // OK on the play entry starts or resumes play.
        if(selectedMenu == MaxMenuItem)
        {
             beginGame = true;
             okPressed  = true;
        }
     }

    void HandleLeftSoft()
    {
    }
    void HandleRightSoft()
    {
        beginGame = false;
        okPressed        = false;
        AppMidlet.StartMenuScreen();
    }
   
    /**
     * Each digit key stores its own value as the movement code, which Concept's FishObject reads
     * until keyReleased resets it to 0.
     */
    public void HandleOne()
    {
        con.FishObject.move = 1;
    }
    
    public void HandleTwo()
   {
      con.FishObject.move = 2;
   }
   public void HandleThree()
   {
       con.FishObject.move = 3;
   }
   public void HandleFour()
   {
        con.FishObject.move = 4;
   }
   public void HandleSix()
   {
        con.FishObject.move = 6;
   }
   public void HandleSeven()
   {
       con.FishObject.move = 7;
   }
   public void HandleEight()
   {
       con.FishObject.move = 8;
   }
   public void HandleNine()
   {
       con.FishObject.move = 9;
   }

   void startTimer()
   {
        // Only the first call creates a timer. Later calls from SetInitialValue find it already
        // set and do nothing.
        if(AnimationTimer == null) 
        {
            AnimationTimer = new Timer();   
            // First tick after 100 ms, then every gameTimerSpeed ms.
            AnimationTimer.schedule(new AnimationGame(this), 100, gameTimerSpeed);
        }
   }   

  void endTimer()
    {
    }
  
 void calculateSelectionitem(int x, int y)
    {
         // Tests the bottom banner band first: either above the back button's top edge, or
         // anywhere left of the button. The resulting OK press goes through keyPressed, so it
         // opens the bottom address and also repaints.
         if((y > screenH - MenuCanvas.addImg.getHeight() && y < (screenH - LoadingCanvas.back.getHeight())
         || x< screenW-LoadingCanvas.back.getWidth() && y > (screenH - MenuCanvas.addImg.getHeight())))
        {
            beginGame = false;
            boolPause = true;
            selectedMenu = MaxMenuItem+1;
            keyPressed(-5);
        }
        else if(y > 0 && y < MenuCanvas.addImg.getHeight()  )
         {
            beginGame = false;
            boolPause = true;
             selectedMenu = 0;
             keyPressed(-5);
        }
        else if(y > MenuCanvas.addImg.getHeight()-AdsHeightDisplacement
            && y < screenH-(MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement) )
        {
           selectedMenu = MaxMenuItem;
          beginGame = true;
          boolPause = false;
        }
        mypaint();
    }
    protected void pointerPressed(int x, int y)
    {
        if(screen_size)
        {
            if (CurrentScreen == GScreen)
            {
                calculateSelectionitem(x, y);
            }
            else
            {
               // Presses on other screens are handed to the result page's release handler.
               drawResult.pointerReleased(x, y);
            }
        }
    }
    protected void pointerReleased(int x, int y)
   {
       if(screen_size)
       {
            // Returns to the menu from any screen while the size is supported, as long as the
            // release lands on the back button.
            if((x>screenW-LoadingCanvas.back.getWidth() && y > screenH-LoadingCanvas.back.getHeight()))
            {
                beginGame = false;
                okPressed        = false; 
                AppMidlet.StartMenuScreen();
            }
       }
   }
    protected void pointerDragged(int x, int y)
    {
       // A drag counts only within one ImgFish width and height of the current position in each
       // direction.
       if (x > con.FishObject.FishX - ImgFish.getWidth()
                        && x < con.FishObject.FishX + ImgFish.getWidth()
                        && y > con.FishObject.FishY - ImgFish.getHeight()
                        && y < con.FishObject.FishY + ImgFish.getHeight())
            {
                // cycle the fish animation frame for the drag direction
                if (x > con.FishObject.FishX) {
                    con.FishObject.direction = 0;
                    // Dragging right cycles the frame counter upward and wraps past 9 to 5.
                    // Dragging left cycles it downward and wraps below 0 to 4, so after wrapping,
                    // right uses frames 5 to 9 and left uses frames 0 to 4.
                    con.FishObject.LeftOrRight++;
                    if (con.FishObject.LeftOrRight > 9) {
                        con.FishObject.LeftOrRight = 5;
                    }
                }
                if (x < con.FishObject.FishX) {
                    con.FishObject.direction = 1;
                    con.FishObject.LeftOrRight--;
                    if (con.FishObject.LeftOrRight < 0) {
                        con.FishObject.LeftOrRight = 4;
                    }
                }

               // The position follows the finger only inside the play area: left of the right edge
               // minus half the sprite width, and between 50 pixels from the top and from the
               // bottom (each adjusted by the displacement) plus half the sprite height. With no
               // displacement on a 320-pixel screen and a 20-pixel sprite, y must lie between 60
               // and 260.
               if(x < screenW-con.FishObject.spriteFish.getWidth()/2 && y < (screenH - 50+AdsHeightDisplacement ) -con.FishObject.spriteFish.getHeight()/2 &&  y > (50-AdsHeightDisplacement)+con.FishObject.spriteFish.getHeight()/2 )
               {
                    con.FishObject.FishX = x;
                    con.FishObject.FishY = y;
               }   
            }
       }
     public void adsReceived(Vector vec)
    {
       // Element 0 is the banner image and element 1 its address. Both the top and bottom banners
       // receive the same pair.
       MenuCanvas.addImg = (Image) vec.elementAt(0);
       MenuCanvas.addURL   = (String) vec.elementAt(1);
       MenuCanvas.addImg1 = (Image) vec.elementAt(0);
       MenuCanvas.addURL1   = (String) vec.elementAt(1);
       // A missing image falls back to tempImg and the default address, so drawAdd and the tap
       // handlers have something to use.
       if(MenuCanvas.addImg == null )
       {
              MenuCanvas.addImg = tempImg;
              MenuCanvas.addURL   = "http://www.adsvendor.example/";
       }
       if(MenuCanvas.addImg1 == null )
       {
              MenuCanvas.addImg1 = tempImg;
              MenuCanvas.addURL1   = "http://www.adsvendor.example/";
       }
       mypaint();
    }
    public void adsReceivedError(int errorCode)
    {
        try{
               // Both banners fall back to the same defaults. Unlike adsReceived, this does not
               // request a repaint.
               MenuCanvas.addImg = tempImg;
               MenuCanvas.addImg1 = tempImg;
               MenuCanvas.addURL = "http://www.adsvendor.example/";
               MenuCanvas.addURL1 = "http://www.adsvendor.example/";
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    private void drawAdd(Graphics g)
   {
        try
        {
            // The yellow fill sits behind the selected banner, so it shows as a border two pixels
            // taller than the image.
            if(selectedMenu == 0)
            {
                g.setColor(246, 234, 46);
               g.fillRect(0, 0-AdsHeightDisplacement ,MenuCanvas.addImg.getWidth(),
                              MenuCanvas.addImg.getHeight()+2);
            }
            
            if (selectedMenu == MaxMenuItem+1)
            {
               g.setColor(246, 234, 46);
               g.fillRect(
                          0, screenH -MenuCanvas.addImg1.getHeight()-2+AdsHeightDisplacement,
                          MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            // Both banners are drawn on every frame, shifted outward by the displacement; any
            // exception here skips the rest of the banner drawing for that frame.
            g.drawImage(MenuCanvas.addImg1, 0,  screenH -MenuCanvas.addImg1.getHeight() +AdsHeightDisplacement, 0);
            g.drawImage(MenuCanvas.addImg,  0, 0-AdsHeightDisplacement, 0);
        }
        catch(Exception e)
        {

        }
    }
    void openBottumURl()
     {
        try
        {
            // Failures to open the address are ignored, and play stays stopped because HandelOKKey
            // has already cleared beginGame.
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        }
        catch(Exception ee)
        {
        }
    }
    void openTopURl()
    {
      try
      {
            AppMidlet.platformRequest(MenuCanvas.addURL);
      }
      catch(Exception ee)
      {
      }
    }
}
