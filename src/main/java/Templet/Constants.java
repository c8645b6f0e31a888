/*
 * Holds the shared screen size, key codes, label strings and a text-width helper used across the
 * package. The canvas size is mutable static state that screens copy when they are constructed;
 * every other value is fixed.
 */
package Templet;

import javax.microedition.lcdui.Font;

public class Constants
{
/**
 * These are not final: screens read them while their fields initialise, and LoadingCanvas compares
 * its real size against exactly 240x320 to decide whether the app runs.
 */
public static int CANVAS_WIDTH = 240;
public static int CANVAS_HEIGHT = 320;


/**
 * The negative codes are the game and soft keys as delivered to keyPressed, and the screens switch
 * on them directly.
 */
public static final int UP_KEY = -1;
public static final int DOWN_KEY = -2;
public static final int RIGHT_KEY = -4;
public static final int LEFT_KEY = -3;

public static final int OK_KEY = -5;
public static final int RIGHT_SOFT_KEY = -7;
public static final int LEFT_SOFT_KEY = -6;

/**
 * The number and symbol keys use their character codes, which match the values MIDP Canvas reports
 * for KEY_NUM0 and the other digit keys.
 */
public static final int ZERO_KEY      = '0';
public static final int ONE_KEY       = '1';
public static final int TWO_KEY       = '2';
public static final int THREE_KEY     = '3';
public static final int FOUR_KEY      = '4'; 
public static final int FIVE_KEY      = '5';
public static final int SIX_KEY       = '6';
public static final int SEVEN_KEY     = '7';
public static final int EIGHT_KEY     = '8';
public static final int NINE_KEY      = '9'; 
public static final int ASTERIC_KEY 	= '*'; 
public static final int HASH_KEY 		= '#'; 


public static final int CLEAR_KEY = -8;

public static final String MENU = "MENU";
public static final String PROFILE = "PROFILE";
public static final String PROFILE_NAME = "Name";
public static final String CONFERENCE_NUMBER = "Number";
public static final String CONFERENCE_CODE = "Code";
public static final String LEADER_PIN = "Pin";
public static final String NOTES = "Notes";
public static final String QuizQuesNo = "Ques no: ";

public static final String CompanyURL = "www.examplestudio.example";

public static final int[] CHARACTER_POSITION_ARRAY={0,2,32,36,40,44,48,52,57,61,66,69,74,76};
public static final String SMALL_LATTER   = " 0_$()\"\'/&*@.?#-,:;%=+<>[]^`{!}" +
											 "1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";

public Constants()
{
	super();
}

/**
 * Measures with the device default font, so results can differ from widths in the bold or
 * monospace fonts the screens draw with.
 */
public static int getStringWidth(String string)
{
	return Font.getDefaultFont().stringWidth(string);
}
}
