/*
 * Stand-in for the ad wall library's AdCanvas, which can't be had here. It shows no ads: a plain
 * screen, and a key or a tap ends the MIDlet.
 */
package AdWall;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AdCanvas extends Canvas {

    private final MIDlet midlet;

    public AdCanvas(MIDlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    protected void keyPressed(int keyCode) {
        midlet.notifyDestroyed();
    }

    protected void pointerPressed(int x, int y) {
        midlet.notifyDestroyed();
    }
}
