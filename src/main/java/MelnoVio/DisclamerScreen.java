/*
 * Shows a fixed disclaimer on the menu canvas and handles input for it. draw wraps the text to
 * screen width on every call, then paints two yellow separator bars and a back image in the
 * bottom-right corner. Key -5, and taps in the top or bottom addImg bands, open MC.addURL1 through
 * the midlet's platformRequest. Key -7, or a tap on the back image, sets MC.Currentscreen to
 * MC.MScreen. It shares MC's images, offsets and screen state and keeps no state of its own
 * between frames.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen
{
	public MenuCanvas MC;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	int Disclaimerj,Disclaimery;
	
	
	String DisclaimerText ="This app is for fun and entertainment based on a famous saying, "+
	"Survival Of The Fittest ." +
	" The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy.";
	
	String Disclaimerarray[];
	Font DisclaimerFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	
	public DisclamerScreen(MenuCanvas MC)
	{
		this.MC=MC;
	}
	
	
	void draw(Graphics g)
	{
		g.setColor(255, 255, 255);
		Disclaimerarray = getTextRows(DisclaimerText, DisclaimerFont, screenW);
		// The text starts 5 pixels below the top addImg band, shifted up by
		// MC.AdsHeightDisplacement, and each row moves down one font height.
		Disclaimery=MC.addImg.getHeight()+5 - MC.AdsHeightDisplacement;
		 Disclaimerj=0;
			
			g.setFont(DisclaimerFont);
			while(Disclaimerj<Disclaimerarray.length){
				g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
				Disclaimery+=DisclaimerFont.getHeight();
				
				Disclaimerj++;
			}
	

		drawAdd(g);
		drawBack(g);
	}
	
	
	/**
	 * Any exception thrown while drawing the bars is swallowed, so a missing image only leaves the
	 * bars out.
	 */
	private void drawAdd(Graphics g) {
		try
		{
			if(MC.addImg!=null)
			{
				g.setColor(246, 234, 46);
				g.fillRect(0, MC.addImg.getHeight()-MC.AdsHeightDisplacement, screenW, 2);
			}
			
			if(MC.addImg1!=null)
			{
				g.setColor(246, 234, 46);
				// The bottom bar sits 2 pixels above the bottom band, which is measured with
				// addImg's height.
				g.fillRect(0, screenH-MC.addImg.getHeight()-2+MC.AdsHeightDisplacement, screenW, 2);
			}
		}catch (Exception e) {
		}
		
	}
	
	void drawBack(Graphics g)
	{
		g.drawImage(LoadingCanvas.back,  screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}
	

	void loadImage()
	{
	
		
	}
	
	
	protected void keyPressed(int keyCode)
	{
	
		switch (keyCode)
		{
			case  -1:
			HandleUp();
			break;
			
			case  -2:
			HandleDown();
			break;
			
			case  -6:
			HandleLeft();
			break;
		
			case  -7:
			HandleRight();
			break;
			
			case  -5:
			HandelOKKey();
			break;
			
			default:
			break;
			}  
	}
	
	

	private void HandleUp()
	{
	
	
	}
	
	private void HandleDown()
	{
		
	
	}
	
		
	private void HandelOKKey()
	{
		try 
		{
			MC.AppMidlet.platformRequest(MC.addURL1);
		}catch(Exception ee){System.out.println("Add");}
	}

	
	private void HandleLeft()
	{
		
	}
	
	private void HandleRight()
	{
		MC.Currentscreen= MC.MScreen;
	}
	
	void calculateSelectionitem(int x, int y)
	{
		if(y<MC.addImg.getHeight())
			System.out.println("Top ADS");
		else if(y>=screenH-MC.addImg.getHeight())
			System.out.println("Bottum ADS");
	}
	

	protected void pointerPressed(int x, int y) 
	{  
	calculateSelectionitem(x, y);
	}
   

	protected void pointerReleased(int x, int y) 
	{  

		// The three ad-band tests come before the back test, so a tap that falls in both a band
		// and the back image opens the URL instead of going back. The first test covers the bottom
		// band above the back image's height, the second its part left of the back image, and the
		// third the top band.
		if (x> 0 && x <  screenW && y  > screenH - MC.addImg.getHeight() && y < screenH-LoadingCanvas.back.getHeight())
		{
			keyPressed(-5);
			return;
		}
		else if (x> 0 && x <  screenW-LoadingCanvas.back.getWidth() && y  > screenH - MC.addImg.getHeight() && y < screenH)
		{
			keyPressed(-5);
			return;
		}
		else if (x>  0 && x <  screenW && y  > 0 && y < MC.addImg.getHeight() )
		{
			keyPressed(-5);
			return;
		}
		
		// Reached only when no band test matched; any tap right of and below the back image's
		// top-left corner returns to MC.MScreen.
		if (x>  screenW-LoadingCanvas.back.getWidth() && y  > screenH - LoadingCanvas.back.getHeight())
		{
			MC.Currentscreen= MC.MScreen;
		}
		
	}
	
	protected void pointerDragged(int x, int y) 
	{  
	
	}
    
    
	/**
	 * Splits the text at spaces and fills each row with words while their widths, plus one space
	 * width between words, stay within width. For example, with width 100, words 40 wide and a
	 * space 5 wide, two words give 85 and a third would reach 130, so it starts a new row whose
	 * width is 40.
	 */
	public static String[] getTextRows(String text, Font font, int width)
	{
		char spaceChar = ' ';
		String nextChar = "";
		String breakMark="!"; 
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();    
		int prevIndex = 0;
		int currIndex = text.indexOf(spaceChar);
    
		if(currIndex == -1)
		{
			currIndex = text.length();
		}
    
		int rowWidth = 0;
		int tokenWidth = 0;
		int whitespaceWidth = font.stringWidth(" ");
		String currentToken = null;
    
		while(currIndex != -1)
		{        
			currentToken = text.substring(prevIndex, currIndex);
    
			// a "!" right after a space forces a row break
			if(currIndex<text.length()-3)
		    nextChar=text.substring(currIndex+1,currIndex+2);
			
			tokenWidth = font.stringWidth(currentToken);
			rowWidth += tokenWidth;
        
			if(currentRowText.length() > 0)
			{
				rowWidth += whitespaceWidth;
			}
        
			// A single word wider than width still goes on an empty row, because the overflow test
			// needs text already on the row.
			if((currentRowText.length() > 0 && rowWidth > width) || breakMark.equalsIgnoreCase(nextChar))
			{
				if(breakMark.equalsIgnoreCase(nextChar))
				{
					currentRowText.append(currentToken);
				}
            
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
            
				if(!breakMark.equalsIgnoreCase(nextChar))
				{
					currentRowText.append(currentToken);
				}
            
				rowWidth = tokenWidth;
			}
			else
			{
				if(currentRowText.length() > 0)
				{
					currentRowText.append(spaceChar);
				}
            
				currentRowText.append(currentToken);
			}

			if(currIndex == text.length())
			{
				break;
			}
			if(breakMark.equalsIgnoreCase(nextChar))
			{
				// Skips both the space and the "!" mark, so the mark is never shown.
				prevIndex = currIndex+2;
			}
			
			else
				prevIndex = currIndex+1;
		
			currIndex = text.indexOf(spaceChar, prevIndex);
			if(currIndex == -1)
			{
				currIndex = text.length();
			}
		}
    
		// Adds the last, unfinished row; an empty text still yields one empty row from the loop.
		if(currentRowText.length() > 0)
		{
			rowsVector.addElement(currentRowText.toString());
		}
		
		
		
		String[] rowsArray = new String[rowsVector.size()];
    
		rowsVector.copyInto(rowsArray);
		return rowsArray;
	}
}
