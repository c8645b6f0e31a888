/*
 * Draws the end-of-round screen from the static score and highScore in QuizScreen: a message by
 * percentage, both scores out of 15, the back button, and yellow separators under the top ad and
 * above the bottom ad. OK and touches on either ad strip open the bottom ad link. The right soft
 * key or the back button clears the score and returns to the menu, leaving highScore as saved.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ResultScreen {

	/** Reference of MenuCanvas **/
	public MenuCanvas menuCanvas;

	/** Screen dimension **/
	int canvasHeight = Constants.CANVAS_HEIGHT;
	private int canvasWidth = Constants.CANVAS_WIDTH;

	/** Score in percent **/
	private int scorePercent;

	/** Text font **/
	private Font scoreFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/** Constructor initialize the MenuCanvas variable **/
	public ResultScreen(MenuCanvas mCanvas) {

		/** Get the reference to MenuCanvas **/
		menuCanvas = mCanvas;

	}

	/** Paint method **/
	final void paint(Graphics g) {

		/** Calculating the score in percent **/
		scorePercent = ((QuizScreen.score * 100) / 15);

		// The percent uses integer division over 15 questions: a score of 11 gives 1100 / 15 = 73,
		// the "Good work" band. Scores 0 to 15 never give exactly 50, so one message always shows
		// for them.
		g.setColor(255, 255, 255);


		g.setFont(scoreFont);
		if (scorePercent == 100) {

			// Lines stack under the top ad: the message at the ad height plus 10, then each next
			// line a font height plus 5 lower.
			g.drawString("Your a true Hollywood Fan!", canvasWidth/2,
					menuCanvas.topAdImage.getHeight() + 10,
					Graphics.HCENTER | Graphics.TOP);

		} else if (scorePercent > 75) {

			g.drawString("Well done Hollywood Fan!", canvasWidth/2,
					menuCanvas.topAdImage.getHeight() + 10, Graphics.HCENTER | Graphics.TOP);

		} else if (scorePercent > 50) {

			g.drawString("Good work Hollywood Fan!", canvasWidth/2,
					menuCanvas.topAdImage.getHeight() + 10, Graphics.HCENTER
							| Graphics.TOP);

		} else if (scorePercent < 50) {

			g.drawString("Need improvement Hollywood Fan!", canvasWidth/2,
					menuCanvas.topAdImage.getHeight() + 10, Graphics.HCENTER
							| Graphics.TOP);

		}
		/* Score details */
		g.drawString("Your score:" + QuizScreen.score + "/" + 15, canvasWidth/2,
				menuCanvas.topAdImage.getHeight() + 10 + scoreFont.getHeight() + 5,
				Graphics.HCENTER | Graphics.TOP);
		g.drawString("Highest score:" + QuizScreen.highScore + "/" + 15, canvasWidth/2,
				menuCanvas.topAdImage.getHeight() + 10 + 2 * (scoreFont.getHeight() + 5),
				Graphics.HCENTER | Graphics.TOP);


		/** Display back button **/
		g.drawImage(LoadingCanvas.back, canvasWidth - LoadingCanvas.back.getWidth(),
				canvasHeight - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);

		try {

			/** draw line between top ad and screen **/
			if (menuCanvas.topAdImage != null) {
				g.setColor(246, 234, 46);
				g.fillRect(0, menuCanvas.topAdImage.getHeight(),
						canvasWidth, 2);
			}

			/** draw line between bottom ad and screen **/
			if (menuCanvas.bottomAdImage != null) {
				g.setColor(246, 234, 46);
				// Each separator is drawn only when its ad image is loaded.
				g.fillRect(
						0,
						canvasHeight - menuCanvas.bottomAdImage.getHeight() - 2,
						canvasWidth, 2);
			}

		} catch (Exception Ex) {
		}

	}

	/** Keypad handling **/
	protected final void handleKey(int key) {

		switch (key) {
		case Constants.UP_KEY:
			/* Up */
			break;

		case Constants.DOWN_KEY:
			/* Down */
			break;

		// OK here only opens the bottom ad link; there is nothing to select on this screen.
		case Constants.OK_KEY:
			/* FIRE */

			try {
				menuCanvas.midlet.platformRequest(menuCanvas.bottomAdUrl);
			} catch (Exception ex) {
				System.out.println("Add");
			}
			break;
		case Constants.LEFT_SOFT_KEY:
			/* Left Click Softkey */

			break;
		// Leaving clears the score for the next round, while highScore stays.
		case Constants.RIGHT_SOFT_KEY:
			/* Right Click Softkey */
			QuizScreen.score = 0;
			menuCanvas.currentState = menuCanvas.menuState;
			break;
		}
	}

	/** Pointer released method for touch **/
	protected final void pointerReleased(int x, int y) {

		// The first test matches the bottom strip, taken as tall as the top ad image, outside the
		// back button's corner, and the second matches the top ad strip; both act as OK.
		if ((x > 0
				&& x < canvasWidth
				&& y > canvasHeight - menuCanvas.topAdImage.getHeight() && y < canvasHeight
					- LoadingCanvas.back.getHeight())
					|| ((x > 0
							&& x < canvasWidth
								- LoadingCanvas.back.getWidth() && y > canvasHeight
							- menuCanvas.topAdImage.getHeight()) && y < canvasHeight))
			handleKey(Constants.OK_KEY);
		else if (x > 0 && x < canvasWidth && y > 0
				&& y < menuCanvas.topAdImage.getHeight())
			handleKey(Constants.OK_KEY);
		else if (x > canvasWidth - LoadingCanvas.back.getWidth()
				&& y > canvasHeight - LoadingCanvas.back.getHeight()) {
			// The back corner also clears the score.
			QuizScreen.score = 0;
			menuCanvas.currentState = menuCanvas.menuState;
		}



	}

}
