/*
 * Shows a fixed disclaimer paragraph on the MenuCanvas it is built with and maps input back to
 * that canvas. paint wraps the text to the screen width through QuizScreen.getTextRows on every
 * call, draws the rows under the top ad, then draws the separator bars. handleKey and
 * handlePointerReleased either return the canvas to its menuState or ask the MIDlet to open
 * bottomAdUrl, in the same way as the About and Help screens.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

    int screenHeight = Constants.CANVAS_HEIGHT;
    private int screenWidth = Constants.CANVAS_WIDTH;
    public MenuCanvas menuCanvas;

    private String text = "This app is for fun and entertainment based on questions about film stars of Hollywood." +
            " The results are for entertainment purposes only, " +
            "and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    /**
     * textY and rowIndex are scratch values reset at the start of each paint, so they carry
     * nothing between frames.
     */
    private int textY;
    private int rowIndex;
    private String[] textRows;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public DisclamerScreen(MenuCanvas menuCanvasObj) {
        menuCanvas = menuCanvasObj;
    }

    final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        // The back image is drawn before the text, so rows long enough to reach the bottom-right
        // corner are painted over it.
        g.drawImage(LoadingCanvas.back, screenWidth - LoadingCanvas.back.getWidth(),
                screenHeight - LoadingCanvas.back.getHeight(),
                Graphics.TOP | Graphics.LEFT);
        // Wrapping is redone on every paint rather than cached.
        textRows = QuizScreen.getTextRows(text, font, screenWidth);

        // Rows start 5 pixels below the top ad at x = 2 and advance by the small font's height
        // with no extra gap. textY has no upper bound, so a longer text keeps drawing downward
        // into the bottom band.
        textY = (menuCanvas.topAdImage.getHeight()) + 5;
        rowIndex = 0;
        g.setFont(font);
        while (rowIndex < textRows.length) {
            g.drawString(textRows[rowIndex], 2, textY, Graphics.LEFT | Graphics.TOP);
            textY += font.getHeight();
            rowIndex++;
        }
        try {
            if (menuCanvas.topAdImage != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, menuCanvas.topAdImage.getHeight(), screenWidth, 2);
            }
            if (menuCanvas.bottomAdImage != null) {
                g.setColor(246, 234, 46);
                // As on the About screen, the lower bar is offset by the top ad's height, which
                // puts it just above the band the pointer handler treats as the bottom ad.
                g.fillRect(0, screenHeight - ((menuCanvas.topAdImage).getHeight()) - 2, screenWidth, 2);

            }
        } catch (Exception exception) {
        }
    }

    protected final void handleKey(int keyCode) {
        switch (keyCode) {

            case Constants.LEFT_SOFT_KEY:
                break;
            case Constants.RIGHT_SOFT_KEY:
                // Setting currentState is the only route back to the menu.
                menuCanvas.currentState = menuCanvas.menuState;
                break;

            case Constants.UP_KEY:
                break;
            case Constants.DOWN_KEY:
                break;

            case Constants.OK_KEY:
                try {
                    // If platformRequest throws, only a fixed marker is printed and the screen
                    // stays as it is.
                    menuCanvas.midlet.platformRequest(menuCanvas.bottomAdUrl);
                } catch (Exception e) {
                    System.out.println("Add");
                }
                break;
        }
    }

    /**
     * Example with a 240x320 canvas, a 40-pixel top ad and a 40x30 back image: (100,300) and
     * (120,20) count as OK and (220,300) returns to the menu. Because the bounds are strict,
     * (200,300) on the corner edge does nothing.
     */
    protected final void handlePointerReleased(int px, int py) {
        // Taps in the bottom band, which is as tall as the top ad image, act like OK, except
        // in the back-image corner.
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
