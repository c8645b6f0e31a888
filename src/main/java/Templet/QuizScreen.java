/*
 * Runs one multiple-choice quiz screen: it draws the question from PrepareQuiz.AfterSplit (slot 0
 * the question, 1 to 4 the choices, 5 the correct choice number), moves a selection over four
 * buttons plus the bottom ad strip, and grades the pick. Key presses and touch releases both reach
 * handleKey, where OK calls NextQues, which grades through HighScore before loading the next
 * question. The question index and high score are kept through rms_counter, and score and
 * highScore are static so ResultScreen can read them. loadButtonImages must run before paint or
 * the pointer handlers, which all read buttonImages[0].
 */
package Templet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class QuizScreen {

	/** Reference of menucanvas */
	public MenuCanvas menuCanvas;

	/** Screen dimensions **/
	private int canvasHeight = Constants.CANVAS_HEIGHT;
	private int canvasWidth = Constants.CANVAS_WIDTH;
	/**
	 * Replaced by the loaded button image's height on every paint; 30 only holds before the first
	 * paint.
	 */
	private int buttonHeight = 30;

	/** Gap between buttons **/
	private int gap = 3;

	/** Number of buttons to display **/
	private int buttonCount = 4;
	/**
	 * With four buttons and three reserved, loadButtonImages fills only slot 0, and paint reuses
	 * that one image pair for all four buttons.
	 */
	private int reservedButtons = 3;

	/** Layout values for the choice buttons **/

	private int startX = 0;
	private int textOffsetY = 7;
	/**
	 * Recomputed on every paint from the screen and image heights; 200 only holds before the first
	 * paint.
	 */
	private int buttonsTop = 200;
	/**
	 * A label scrolls only when its width plus this margin exceeds the button width, and its clip
	 * is this much narrower than the button.
	 */
	private int textMargin = 30;
	/**
	 * Used only in the on-screen counter; the end of a round is decided by offset reaching 16 in
	 * NextQues.
	 */
	private int totalQuestions = 15;
	
	/**
	 * Loaded in the constructor, raised and saved by HighScore, and read by ResultScreen.
	 */
	static int highScore;

	/** Score **/
	static int score = 0;

	/** Bottom and Back Buttons **/
	private boolean[] hasExtraChoice = { true };
	/** show/hide answer **/
	/*
	 * It's false - it indicates that the user hasn't selected the answer. It's
	 * true - it indicates the user already selected the answer
	 */
	boolean answerShown = false;
	private int minChoice = 1; // Start from top choice

	/**
	 * Set to 5 in the constructor while the extra choice is enabled; selection 5 is the bottom ad
	 * strip.
	 */
	private int maxChoice;

	/** All button images with png **/

	private Image buttonImages[] = new Image[buttonCount];
	private Image selectedButtonImages[] = new Image[buttonCount];
	/**
	 * Set by HighScore to the right or wrong picture, and drawn only while answerShown is true.
	 */
	private Image resultImage;

	/** Current selection state - First choice is selectedRadio = 1 **/
	private int selectedRadio = 1;

	/** Position and row index used while drawing the question text **/
	private int textY = 20;
	private int rowIndex = 0;

	/** Different Fonts used **/
	private Font questionFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
			Font.SIZE_SMALL);
	/** Text Font **/
	private Font textFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_SMALL);

	/**
	 * offset on this instance is the question number within the round, while questionIndex and
	 * AfterSplit are static on PrepareQuiz.
	 */
	private PrepareQuiz prepareQuiz = new PrepareQuiz();

	/** String array to hold question */
	private String text;
	private String[] textRows;

	/**
	 * Current left x of each choice label. Each one steps left 5 pixels per paint while its label
	 * is too wide, and handleKey puts all four back at their start.
	 */
	private int scrollX1 = 25;
	private int scrollX2 = canvasWidth/2 + 25;
	private int scrollX3 = 25;
	private int scrollX4 = canvasWidth/2 + 25;

	public QuizScreen(MenuCanvas mCanvas) {

		/** Get the reference to MenuCanvas **/
		menuCanvas = mCanvas;
		/** Create the TextWriter class **/
		new TextWriter();

		/**
		 * Maximum choice includes the setting if reserved multiple choice buttons are
		 * needed or besides default one.
		 */
		if (hasExtraChoice[0])
			maxChoice = buttonCount + 1;
		else
			maxChoice = buttonCount;

		// Restores the saved question index: an empty value starts at 0, and an unparsable one
		// leaves PrepareQuiz.questionIndex as it was.
		String RMSSave = rms_counter.Get("counter");

		if (RMSSave.length() == 0)
			PrepareQuiz.questionIndex = 0;
		else
			try {
				PrepareQuiz.questionIndex = Integer.parseInt(RMSSave);
			} catch (NumberFormatException e) {
			}

		// Anything 30 or above wraps back to 0, and the result is written back at once.
		if (PrepareQuiz.questionIndex >= 30) {
			PrepareQuiz.questionIndex = 0;
		}

		rms_counter.Set("counter", "" + PrepareQuiz.questionIndex);

		// The high score is read the same way, except that an unparsable value leaves highScore at
		// its earlier value.
		String RMSHSave = rms_counter.Get("HighScore");

		if (RMSHSave.length() == 0) {
			highScore = 0;
			System.out.println("HighScore : " + highScore);
		} else {
			try {
				highScore = Integer.parseInt(RMSHSave);
				System.out.println("HighScore : " + highScore);
			} catch (NumberFormatException e) {}
		}
	}

	/** Paint Method **/
	final void paint(Graphics g) {

		// Underlines the bottom ad in yellow when the fifth selection is active; if bottomAdImage
		// is null, the exception is swallowed and the rest still draws.
		try {
			if (selectedRadio == buttonCount + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(
						0,
						canvasHeight - menuCanvas.bottomAdImage.getHeight() - 2,
						menuCanvas.bottomAdImage.getWidth(), 2);
			}
		} catch (Exception Ex) {}


		// The question is rewrapped to the full canvas width on every paint.
		text = PrepareQuiz.AfterSplit[0];
		textRows = getTextRows(text, textFont, canvasWidth);

		buttonHeight = buttonImages[0].getHeight();
		
		// The buttons sit in two rows just above a bottom strip as tall as the top ad image.
		// Example: height 320, ad 50, buttons 30 and gap 3 give 320 - 50 - 60 - 6 = 204.
		buttonsTop = canvasHeight - menuCanvas.topAdImage.getHeight() - (2 * buttonImages[0].getHeight()) - (2 * gap);
		int y = buttonsTop;
		int x = 0;

		/* Printing Question Number */
		g.setColor(255, 255, 255);
		g.setFont(textFont);
		// The counter is right-aligned with three spaces of padding; offset is the number of the
		// current question in the round.
		g.drawString(Constants.QuizQuesNo + prepareQuiz.offset + "/" + totalQuestions, canvasWidth
				- textFont.stringWidth(Constants.QuizQuesNo + prepareQuiz.offset + "/" + totalQuestions + "   "), 5,
				0);

		// Question rows start at y 30, each next one a font height plus 2 pixels lower.
		textY = 30;
		for (rowIndex = 0; rowIndex < textRows.length; rowIndex++) {
			g.drawString(textRows[rowIndex].trim(), 2, textY, 0);
			textY += textFont.getHeight() + 2;
		}

		// Lays out a 2x2 grid: odd indexes reset x to the left column, even ones move it to the
		// right half, and y drops one row (height plus gap) only after index 1. Selections 1 to 4
		// match indexes 0 to 3.
		for (int index = 0; index < buttonCount; index++) {
			/** Draw the button image if button selected or not **/
			if (selectedRadio == index + 1)
				g.drawImage(selectedButtonImages[0], x, y, Graphics.LEFT
						| Graphics.TOP);
			else
				g.drawImage(buttonImages[0], x, y, Graphics.LEFT | Graphics.TOP);
			/** Draw buttons in a new line **/
			if (index % 2 != 0) {
				x = 0;
			} else {
				x = x + canvasWidth/2;
			}

			if (index == 1) {
				y = y + gap + buttonHeight;
			}

		}
		/** Draw all questions and options in a choice group */

		g.setColor(255, 255, 255);

		g.setFont(questionFont);
		// Each label is clipped to its button less textMargin, starting 25 pixels into the cell,
		// so a long label shows as a ticker.
		g.setClip(25, buttonsTop, buttonImages[0].getWidth() - textMargin,
				buttonImages[0].getHeight());

		g.drawString(PrepareQuiz.AfterSplit[1], scrollX1, buttonsTop
				+ textOffsetY, 0);
		// A label wider than the button less textMargin moves left 5 pixels per paint and jumps
		// back to x 25 once its right end passes x 30. Example: a 200-pixel label restarts when
		// scrollX1 drops below -170.
		if ((textMargin + (questionFont.stringWidth(PrepareQuiz.AfterSplit[1])))  > buttonImages[0]
		          .getWidth()) {
			scrollX1 = scrollX1 - 5;
			if (scrollX1 + questionFont.stringWidth(PrepareQuiz.AfterSplit[1]) < textMargin) {
				scrollX1 = 25;
			    
			}
			    
		}

		g.setClip(0, 0, canvasWidth, canvasHeight);
		
		g.setClip(canvasWidth/2 + 25, buttonsTop, buttonImages[0].getWidth()
				- textMargin, buttonImages[0].getHeight());

		g.drawString(PrepareQuiz.AfterSplit[2], scrollX2, buttonsTop
				+ textOffsetY, 0);
		if ((textMargin + (questionFont.stringWidth(PrepareQuiz.AfterSplit[2])))  > buttonImages[0]
        .getWidth()) {
			scrollX2 = scrollX2 - 5;
			// Right-column labels restart at half the width plus 25 once their right end passes
			// half the width plus textMargin.
			if (scrollX2 + questionFont.stringWidth(PrepareQuiz.AfterSplit[2]) < canvasWidth/2 + textMargin)
			    scrollX2 = canvasWidth/2 + 25;
			    
			}
		g.setClip(0, 0, canvasWidth, canvasHeight);

		
		g.setClip(25,buttonsTop + buttonImages[0].getHeight(),
				buttonImages[0].getWidth() - textMargin,
				buttonImages[0].getHeight());

		// Second-row labels sit one button height plus gap lower, matching the grid drawn above.
		g.drawString(PrepareQuiz.AfterSplit[3], scrollX3, buttonsTop + textOffsetY + gap
				+ buttonHeight, 0);
		if ((textMargin + (questionFont.stringWidth(PrepareQuiz.AfterSplit[3])))  > buttonImages[0]
		          .getWidth()) {
			    scrollX3 = scrollX3 - 5;
			    if (scrollX3 + questionFont.stringWidth(PrepareQuiz.AfterSplit[3]) < textMargin) {
				    scrollX3 = 25;
				
				}
			    }
		g.setClip(0, 0, canvasWidth, canvasHeight);
				
		g.setClip(canvasWidth/2 + 25, buttonsTop + buttonImages[0].getHeight(),
				buttonImages[0].getWidth() - textMargin,
				buttonImages[0].getHeight());

		g.drawString(PrepareQuiz.AfterSplit[4], scrollX4, buttonsTop + textOffsetY + gap
				+ buttonHeight, 0);
		if ((textMargin + (questionFont.stringWidth(PrepareQuiz.AfterSplit[4])))  > buttonImages[0]
		          .getWidth()) {
			    scrollX4 = scrollX4 - 5;
			    if (scrollX4 + questionFont.stringWidth(PrepareQuiz.AfterSplit[4]) < canvasWidth/2 + textMargin) {
				    scrollX4 = canvasWidth/2 + 25;
				
				}
			    }
		// Restores the full-screen clip so the result image and back button below are not cut to
		// the last label's cell.
		g.setClip(0, 0, canvasWidth, canvasHeight);
		
		/** show the result when user make answer **/
		if (answerShown)
			g.drawImage(resultImage, canvasWidth / 2, canvasHeight / 2,
					Graphics.VCENTER | Graphics.HCENTER);
		/** Draw Back button **/
		g.drawImage(LoadingCanvas.back, canvasWidth - LoadingCanvas.back.getWidth(),
				canvasHeight - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
	}

	/** Load button Images **/
	final void loadButtonImages() {

		try {
			// buttonCount - reservedButtons is 1, so only 1.png and 1s.png are loaded into slot 0.
			// A failure is printed and leaves the slots null, and paint and the touch handlers
			// read that slot.
			for (int i = 0; i < buttonCount - reservedButtons; i++) {
				System.out.println("Loading " + i);
				buttonImages[i] = Image.createImage("/res/quiz3/" + (i + 1)
						+ ".png");

				selectedButtonImages[i] = Image.createImage("/res/quiz3/" + (i + 1) + "s" + ".png");
				
			}

		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
	}

	/** Keypad handling **/
	protected final void handleKey(int key) {

		// Any key restarts all four labels from their home positions.
		scrollX1 = 25;
		scrollX2 = canvasWidth/2 + 25;
		scrollX3 = 25;
		scrollX4 = canvasWidth/2 + 25;
		switch (key) {
		// Up and left step backward, and down and right step forward, through selections 1 to 5
		// with wrap-around.
		case Constants.UP_KEY:

			moveSelectionUp();
			break;

		case Constants.RIGHT_KEY:
			/* Right */

			moveSelectionDown();

			break;

		case Constants.LEFT_KEY:
			/* Left */

			moveSelectionUp();
			break;

		case Constants.DOWN_KEY:
			/* Down */

			moveSelectionDown();

			break;

		case Constants.OK_KEY:
			/* FIRE */
			if (selectedRadio != buttonCount + 1) {
				if (answerShown == false) {
					NextQues();
					selectedRadio = 1;
				}
				ThreadFunc();
			} else {
				// On the fifth selection, OK asks the platform to open the bottom ad link; any
				// failure is printed and ignored.
				try {
					menuCanvas.midlet.platformRequest(menuCanvas.bottomAdUrl);
				} catch (Exception ex) {
					System.out.println("Add");
				}
			}

			break;

		case Constants.LEFT_SOFT_KEY:
			/* Left Click Softkey */

			break;

		// Abandons the quiz: steps the saved index, loads the next question, clears the score and
		// the question number, and returns to the menu.
		case Constants.RIGHT_SOFT_KEY:
			/* Right Click Softkey */
			PrepareQuiz.questionIndex++;
			if (PrepareQuiz.questionIndex >= 30) {
				PrepareQuiz.questionIndex = 0;
			}
			rms_counter.Set("counter", "" + PrepareQuiz.questionIndex);
			/* score card */
			PrepareQuiz.AfterSplit = prepareQuiz.SplitAns(PrepareQuiz.TotalQues);
			score = 0;
			prepareQuiz.offset = 1;
			menuCanvas.currentState = menuCanvas.menuState;
			break;
		}
	}

	/** Handles scrolling up problem **/
	private void moveSelectionUp() {
		// Stepping below minChoice wraps to maxChoice, so 1 goes to 5.
		selectedRadio = selectedRadio - 1;
		if (selectedRadio < minChoice)
			selectedRadio = maxChoice;

	}

	/** Handles scrolling down problem **/
	private void moveSelectionDown() {
		// Stepping past maxChoice wraps to minChoice, so 5 goes to 1.
		selectedRadio = selectedRadio + 1;
		if (selectedRadio > maxChoice)
			selectedRadio = minChoice;

	}

	/**
	 * This is to call every time when the next button is pressed. This
	 * generates the next question with choices and increments the question
	 * index. Also takes care of the last question.
	 */

	public void NextQues() {
		// Grades first, while AfterSplit still holds the question just answered; the split below
		// replaces it.
		HighScore();
		System.out.println("HighScore: "+highScore);
		System.out.println("CurrentScore "+score);
		
		prepareQuiz.offset += 1;

		// The stored index wraps from 29 back to 0.
		PrepareQuiz.questionIndex = PrepareQuiz.questionIndex + 1;

		if (PrepareQuiz.questionIndex >= 30) {
			PrepareQuiz.questionIndex = 0;
		}

		// With offset starting at 1, the fifteenth answer makes it 16, which switches to the
		// result screen and restarts the count; the next question is still loaded below.
		if (prepareQuiz.offset == 16) {
			menuCanvas.currentState = menuCanvas.resultState;
			prepareQuiz.offset = 1;
		}

		rms_counter.Set("counter", "" + PrepareQuiz.questionIndex);
		PrepareQuiz.AfterSplit = prepareQuiz.SplitAns(PrepareQuiz.TotalQues);
		// Makes paint overlay resultImage until the resetter thread clears the flag.
		answerShown = true;

	}

	/** Start thread function to refresh **/
	public void ThreadFunc() {
		// Each call starts its own thread, so several resets may be pending at once.
		new Thread(new AnswerFlagResetter(this)).start();
	}

	/** Calculate the highscore in the questionaries **/
	public void HighScore() {

		System.out.println("PQ.AfterSplit[5] " + PrepareQuiz.AfterSplit[5]);
		System.out.println("selectedRadio " + selectedRadio);
		// AfterSplit[5] holds the correct choice number; a value that is not a number after
		// trimming throws NumberFormatException out of this method, and NextQues then stops before
		// advancing.
		int answer = Integer.parseInt(PrepareQuiz.AfterSplit[5].trim());

		// Choice n matches selection n, and OK only grades on selections 1 to 4.
		if (answer == selectedRadio) {

			score = score + 1;
			try {
				// The right and wrong pictures are reloaded from resources on every answer.
				resultImage = Image.createImage("/res/quiz3/2.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				resultImage = Image.createImage("/res/quiz3/2s.png");
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		if (score > highScore) {
			
			highScore = score;
		}

		// The high score is saved after every answer, whether or not it changed.
		rms_counter.Set("HighScore", "" + highScore);
		
	}

	/** pointer pressed method for handling touch **/
	public void pointerPressed(int x, int y) {

		/** touch area to select the first choice **/

		System.out.println("Height of button : " + buttonImages[0].getHeight());

		// Touch zones mirror the painted grid, with a 2-pixel dead band each side of the centre,
		// the gap between rows, and all bounds exclusive, so a touch on an edge or in a gap leaves
		// the selection as it was.
		if (x > 0 && x < canvasWidth/2 - 2 && y > buttonsTop
				&& y < buttonsTop + buttonImages[0].getHeight()) {

			selectedRadio = 1;

		}

		/** touch area to select the second choice **/

		if (x > canvasWidth/2 + 2 && x < canvasWidth && y > buttonsTop
				&& y < buttonsTop + buttonImages[0].getHeight()) {

			selectedRadio = 2;
	
		}
		
		if (x > 0 && x < canvasWidth/2 - 2 && y > buttonsTop + buttonImages[0].getHeight() + gap
				&& y < buttonsTop + (buttonImages[0].getHeight() * 2) + gap) {

			selectedRadio = 3;

		}
		
		/** touch area to select the fourth choice **/

		if (x > canvasWidth/2 + 2 && x < canvasWidth && y > buttonsTop + buttonImages[0].getHeight() + gap
				&& y < buttonsTop + (buttonImages[0].getHeight() * 2) + gap) {

			selectedRadio = 4;

		}

		// Anything below the grid and its trailing gap, down to the screen bottom, selects the ad
		// strip.
		if (x > 0 && x < canvasWidth && y > buttonsTop + (2 * buttonImages[0].getHeight()) + (2 * gap)
				&& y < canvasHeight)
			selectedRadio = 5;

		// Repaints at once so the new highlight shows before release.
		menuCanvas.mypaint();
	}

	/** pointer released method for handling touch **/

	protected final void pointerReleased(int x, int y) {
		System.out.println("Height of button : " + buttonImages[0].getHeight());
		// A release confirms only when it lands in the zone of the choice already selected, which
		// the press set, so press and release must hit the same zone; OK then grades or opens the
		// ad.
		if (x > 0
				&& x < canvasWidth/2 - 2
				&& y > buttonsTop
				&& y < buttonsTop + buttonImages[0].getHeight()
				&& selectedRadio == 1) {
			handleKey(Constants.OK_KEY);
		} else if (x > canvasWidth/2 + 2 && x < canvasWidth
				&& y > buttonsTop
				&& y < buttonsTop + buttonImages[0].getHeight()
				&& selectedRadio == 2) {
			handleKey(Constants.OK_KEY);
		} else if (x > 0
				&& x < canvasWidth/2 - 2
				&& y > buttonsTop + buttonImages[0].getHeight() + gap
				&& y < buttonsTop + (buttonImages[0].getHeight() * 2) + gap
				&& selectedRadio == 3) {
			handleKey(Constants.OK_KEY);
		} else if (x > canvasWidth/2 + 2 && x < canvasWidth
				&& y > buttonsTop + buttonImages[0].getHeight() + gap
				&& y < buttonsTop + (buttonImages[0].getHeight() * 2) + gap
				&& selectedRadio == 4) {
			handleKey(Constants.OK_KEY);
		} else if ((x > 0 && x < canvasWidth
				&& y > canvasHeight - menuCanvas.topAdImage.getHeight()
				&& y < canvasHeight - LoadingCanvas.back.getHeight()
				|| x > 0
				&& x < (canvasWidth - LoadingCanvas.back.getWidth())
				&& y > (canvasHeight - menuCanvas.topAdImage.getHeight()) && y < canvasHeight)
				&& selectedRadio == 5) {
			// The ad zone is the bottom strip, taken as tall as the top ad image, without the back
			// button's corner; that corner is left to the next branch.
			handleKey(Constants.OK_KEY);
		} else if (x > canvasWidth - LoadingCanvas.back.getWidth()
				&& y > canvasHeight - LoadingCanvas.back.getHeight()) {
			// The back corner returns to the menu without changing the score or the question.
			menuCanvas.currentState = menuCanvas.menuState;
		}
		menuCanvas.mypaint();
	}

	/** Get the text rows **/

	public static String[] getTextRows(String text, Font font, int width)
	{
		// Wraps text into rows no wider than width pixels by measuring whole words. A space
		// followed by ! is a forced break, where the word before it closes the row and the ! is
		// skipped.
		String buff,backup;
		buff = "";
		backup = "!";
		Vector h=new Vector();
		StringBuffer sb = new StringBuffer();
		int cursor = 0, spacePos, l;
		if ((spacePos = text.indexOf(' ')) == -1)
			spacePos = text.length();

		int wordLen = 0;

		// wordLen tracks the pixel width of the row being built, counting one space width between
		// words.
		int spaceLen = font.stringWidth(" ");

		while (spacePos != -1) {
			String word = text.substring(cursor, spacePos);

			// buff is the character after the space; it is only refreshed when at least three
			// characters follow the space.
			if (spacePos < text.length() - 3)
				buff = text.substring(spacePos + 1, spacePos + 2);

			l = font.stringWidth(word);
			wordLen += l;

			if (sb.length() > 0)
				wordLen += spaceLen;

			// A row is emitted when this word would overflow it, or at a forced break. Example:
			// width 100, space 5, words of 40 give 40, then 85, then 130 > 100, so the third word
			// starts a new row at 40. A word wider than width still gets its own row, since an
			// empty row never breaks.
			if (sb.length() > 0 && wordLen > width || backup.equalsIgnoreCase(buff)) {

				if (backup.equalsIgnoreCase(buff)) {
					sb.append(word);

				}

				h.addElement(sb.toString());

				sb.setLength(0);

				if (!backup.equalsIgnoreCase(buff))
					sb.append(word);
				wordLen = l;

			} else {

				if (sb.length() > 0)
					sb.append(' ');
				sb.append(word);

			}

			// The last word ends at text.length(), so the loop stops here; text with no spaces is
			// one word.
			if (spacePos == text.length())
				break;

			if (backup.equalsIgnoreCase(buff))
				cursor = spacePos + 2;
			else
				cursor = spacePos + 1;

			if ((spacePos = text.indexOf(' ', cursor)) == -1)
				spacePos = text.length();
		}

		// Empty text yields an empty array, since no row is ever started.
		if (sb.length() > 0) {

			h.addElement(sb.toString());

		}
		String lines[]=new String[h.size()];
		h.copyInto(lines);
		
		return lines;

	}
}
