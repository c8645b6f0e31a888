/*
 * Shows usage instructions on the MenuCanvas it receives and maps input back to that canvas. paint
 * wraps the instruction text with QuizScreen.getTextRows on each call and draws the rows from just
 * under the top ad, then draws the back image and the separator bars. handleKey either returns to
 * menuState or opens bottomAdUrl through the MIDlet, and handlePointerReleased turns taps into
 * those same two actions.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

    int screenHeight = Constants.CANVAS_HEIGHT;
    private int screenWidth = Constants.CANVAS_WIDTH;
    public MenuCanvas menuCanvas;
    private int textY;
    private int rowIndex;
    private String[] textRows;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * The "!" marks are part of the string handed to getTextRows, and this class gives them no
     * special handling.
     */
    private String text = "How to use application : !" + "1. Launch application by clicking the app icon . ! " +
            "2. Select Start Quiz to begin . ! 3. Choose correct answer using arrow key . ! " +
            "4. Press OK key to select ans .";

    public HelpScreen(MenuCanvas menuCanvasObj) {
        menuCanvas = menuCanvasObj;
    }

    final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        // Wrapping is redone on every paint against the full screen width, even though rows are
        // drawn starting at x = 2.
        textRows = QuizScreen.getTextRows(text, font, screenWidth);

        // Rows begin 5 pixels under the top ad and step by the plain small font's height; with a
        // 40-pixel ad and a 15-pixel font the first three rows land at y 45, 60 and 75.
        textY = (menuCanvas.topAdImage.getHeight()) + 5;
        rowIndex = 0;
        g.setFont(font);
        while (rowIndex < textRows.length) {
            g.drawString(textRows[rowIndex], 2, textY, Graphics.LEFT | Graphics.TOP);
            textY += font.getHeight();
            rowIndex++;
        }
        // The back image is drawn after the text, so it covers any row that reaches the
        // bottom-right corner.
        g.drawImage(LoadingCanvas.back, screenWidth - LoadingCanvas.back.getWidth(), screenHeight - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        try {
            if (menuCanvas.topAdImage != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, menuCanvas.topAdImage.getHeight(), screenWidth, 2);
            }
            if (menuCanvas.bottomAdImage != null) {
                g.setColor(246, 234, 46);
                // Unlike the About and Disclaimer screens, this bar is placed using the bottom
                // ad's own height. It lines up with the pointer band, which is measured from the
                // top ad, only when both ad images are the same height.
                g.fillRect(0, screenHeight - ((menuCanvas.bottomAdImage).getHeight()) - 2, screenWidth, 2);
            }
        } catch (Exception exception) {
        }

    }

    protected final void handleKey(int keyCode) {
        switch (keyCode) {

            case Constants.LEFT_SOFT_KEY:
                break;
            case Constants.RIGHT_SOFT_KEY:
                menuCanvas.currentState = menuCanvas.menuState;
                break;


            case Constants.UP_KEY:
                break;
            case Constants.DOWN_KEY:
                break;

            case Constants.OK_KEY:
                try {
                    // If platformRequest throws, only a fixed marker is printed and the screen
                    // does not change.
                    menuCanvas.midlet.platformRequest(menuCanvas.bottomAdUrl);
                } catch (Exception e) {
                    System.out.println("Add");
                }
                break;
        }
    }

    /**
     * Example with 240x320, a 40-pixel top ad and a 40x30 back image: the bottom band is y 281 to
     * 319, (100,300) is OK and (220,300) returns to the menu. Edge points such as x = 200 inside
     * the corner match no branch.
     */
    protected final void handlePointerReleased(int px, int py) {
        // Bottom-band taps outside the back-image corner, and taps on the top ad strip, are sent
        // as OK.
        if ((px > 0 && px < screenWidth && py > (screenHeight - (menuCanvas.topAdImage).getHeight()) && py < screenHeight - LoadingCanvas.back.getHeight())
                || (px > 0 && px < (screenWidth - LoadingCanvas.back.getWidth()) && py > (screenHeight - (menuCanvas.topAdImage).getHeight()) && py < screenHeight)) {
            handleKey(Constants.OK_KEY);
        } else if (px > 0 && px < screenWidth && py > 0 && py < (menuCanvas.topAdImage).getHeight()) {
            handleKey(Constants.OK_KEY);
        } else if ((px > screenWidth - LoadingCanvas.back.getWidth()) && (py > screenHeight - LoadingCanvas.back.getHeight())) {
            menuCanvas.currentState = menuCanvas.menuState;
        }
    }
}
