/*
 * Draws the About screen on a canvas owned by the MenuCanvas it is given, and turns key and
 * pointer input into state changes on that canvas. paint lays out four centred text rows below the
 * top ad image, the shared back image in the bottom-right corner and two separator bars. handleKey
 * and handlePointerReleased end in one of two ways: they set menuCanvas.currentState back to its
 * menuState, or they ask the MIDlet to open bottomAdUrl.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

    /**
     * Sizes are copied from Constants when the object is built, so later changes to CANVAS_WIDTH
     * or CANVAS_HEIGHT do not reach an existing screen.
     */
    int screenHeight = Constants.CANVAS_HEIGHT;
    private int screenWidth = Constants.CANVAS_WIDTH;
    private Font font = Font.getFont(
            Font.FACE_MONOSPACE,
            Font.STYLE_BOLD,
            Font.SIZE_LARGE);
    public MenuCanvas menuCanvas;

    public Aboutscreen(MenuCanvas menuCanvasObj) {
        menuCanvas = menuCanvasObj;
    }

    final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.setFont(font);
        // Rows start 5 pixels under the top ad and step by the font height plus 5; with a 40-pixel
        // ad and a 20-pixel font the four rows sit at y 45, 70, 95 and 120.
        g.drawString("Manchester United Fans Quiz", screenWidth / 2, (menuCanvas.topAdImage.getHeight()) + 5, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Version: 1.0.0", screenWidth / 2, (menuCanvas.topAdImage.getHeight()) + (5) + (5) + font.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By:", screenWidth / 2, (menuCanvas.topAdImage.getHeight()) + (5) + 2 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
        g.drawString("Example Studio", screenWidth / 2, (menuCanvas.topAdImage.getHeight()) + (5) + 3 * (font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);

        // It is anchored TOP|LEFT at the screen size minus the image size, so the image's right
        // and bottom edges touch the screen corner.
        g.drawImage(LoadingCanvas.back, screenWidth - LoadingCanvas.back.getWidth(), screenHeight - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);

        // separator lines under the top ad and above the bottom ad
        try {

            if (menuCanvas.topAdImage != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, menuCanvas.topAdImage.getHeight(), screenWidth, 2);
            }
            if (menuCanvas.bottomAdImage != null) {
                g.setColor(246, 234, 46);
                // The lower bar sits one top-ad height above the bottom edge, just above the band
                // that handlePointerReleased treats as the bottom ad.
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
                // Returning to the menu happens only through this assignment, since the menu
                // canvas picks what to draw from currentState.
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


        }
    }

    /**
     * Example with a 240x320 canvas, a 40-pixel top ad and a 40x30 back image: the band is y 281
     * to 319, so (100,300) and (120,20) count as OK and (220,300) returns to the menu. Bounds are
     * strict, so (200,300) on the corner's edge matches no branch.
     */
    protected final void handlePointerReleased(int px, int py) {
        // Taps in the bottom band, which is as tall as the top ad, act like OK, except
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
