/*
 * Draws text from a bitmap font. The constructor loads Text.png as a sprite sheet of 6 x 8 cells,
 * and paint places one frame per character, chosen by that character's position in charSet.
 * Alignment uses this class's own constants, not those of Graphics.
 */
package Templet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter{

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int HCENTER = 5;
    public static final int VCENTER = 6;
    public static final int CELLH = 8;
    public static final int CELLW = 6;

    public Sprite sprite;
    public static Image Text_Image;
    /**
     * A character's frame number is its index here, so the sheet's cells must follow this order; a
     * character not found gives -1, which Sprite.setFrame rejects with an exception.
     */
    private String charSet="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";    
    private int originX, originY;

    public TextWriter(){
		try{
		     Text_Image = Image.createImage("/res/Text.png");
		     
		}
		catch(Exception e){}

		sprite = new Sprite(Text_Image,CELLW,CELLH);
    }

    public void paint(Graphics g, String label, int dX, int dY, int alignX, int alignY){

		int w = label.length();
		
		// The origin is the top-left of the whole label. Example: a 4-character label aligned
		// RIGHT at x 100 starts at 100 - 24 = 76. An alignment value not handled here keeps the
		// origin from the previous call.
		if(alignY==TOP)originY = dY;
		else if(alignY==BOTTOM)originY = dY-CELLH;
		else if(alignY==VCENTER)originY = dY-CELLH/2;
		
		if(alignX==LEFT)originX = dX;
		else if(alignX==RIGHT)originX = dX-(w*CELLW);
		else if(alignX==HCENTER)originX = dX-(w*CELLW)/2;
	
		for(int i=0;i<label.length();i++)  {         
		     int cIdx=charSet.indexOf(label.charAt(i));
		     sprite.setRefPixelPosition(originX+i*CELLW,originY);
		     sprite.setFrame(cIdx);
		     sprite.paint(g);
		}
    }
}
