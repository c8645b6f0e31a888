/*
 * Full-screen splash canvas that runs a timed sequence before handing over to the menu, and blocks
 * screen sizes other than the supported one. A Timer drives LoadingRepaintTask every 500 ms, and
 * each paint at exactly 240x320 advances frameCount. Across those frames the progress bar fills,
 * then the main image shows, then the timer is cancelled and the MIDlet shows MenuCanvas. At any
 * other size, paint draws a not-supported notice and stops the timer, and a key press or tap
 * builds an ad configuration and calls VservManager.showAtEnd. The constructor also loads the
 * static back image that the other screens draw.
 */
package Templet;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    /**
     * The timer is set to null once cancelled, so cancelTimer can be reached from several paths
     * without error.
     */
    private Timer timer;
    private int canvasHeight = Constants.CANVAS_HEIGHT;
    private int canvasWidth = Constants.CANVAS_WIDTH;
    private int barOffset = 50;
    /**
     * progress grows by progressStep up to 20. The bar's fill width is progress * 5, so 20 gives a
     * 100-pixel fill that matches the 100-pixel outline.
     */
    private int progress = 0;
    private Image logoImage;
    private Image mainImage;
    private int frameCount = 0;
    private int barBottomOffset = 80;
    private int progressStep = 4;
    private int textOffset = 70;
    private TextWriter textWriter;
    private ManchesterUnitedFansQuiz midlet;
    /**
     * This is static and set in the constructor, then drawn by the About, Disclaimer and Help
     * screens and used for their tap corner. Those screens therefore depend on this constructor
     * having run first.
     */
    public static Image back;

    /**
     * Records the new size. Reaching exactly 240x320 jumps straight to the menu and skips any
     * remaining splash frames, cancelling their timer as frame 11 does.
     */
    protected void sizeChanged(int width, int height) {
        canvasHeight = height;
        canvasWidth = width;
        if (width == Constants.CANVAS_WIDTH && height == Constants.CANVAS_HEIGHT) {
            cancelTimer();

            midlet.showMenuCanvas();
        }
    }

    /** Stops the splash frames; a later call does nothing. */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public LoadingCanvas(ManchesterUnitedFansQuiz midletObj) {
        // Full-screen mode is set first so that getHeight and getWidth below report the whole
        // display rather than the area left for a title or commands.
        setFullScreenMode(true);
        canvasHeight = getHeight();
        canvasWidth = getWidth();
        textWriter = new TextWriter();
        this.midlet = midletObj;

        try {
            System.out.println("before loading");
            logoImage = Image.createImage("/res/logo.png");
            System.out.println("before loading2");
            // Any failure loading these images is ignored, which leaves the affected field null.
            mainImage = Image.createImage("/res/main.png");

            back = Image.createImage("/res/back.png");
        } catch (Exception ex) {
        }

        if (timer == null) {
            timer = new Timer();
            // The first run comes after 10 ms, then one every 500 ms; what each run does is
            // defined by LoadingRepaintTask.
            timer.schedule(new LoadingRepaintTask(this), 10, 500);
        }
    }

    public void drawNoSupport(Graphics g) {
    }

    protected void keyPressed(int keyCode) {

        // This fires when the width or the height differs from the supported size, as paint tests.
        if ((canvasWidth != Constants.CANVAS_WIDTH) || (canvasHeight != Constants.CANVAS_HEIGHT)) {
            // The table is static and rebuilt on every press, so only the latest configuration is
            // kept.
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", "YOUR_ZONE_ID");
            configHashTable.put("viewMandatory", "true");
            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", String.valueOf(0));
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");
            new VservManager(midlet, configHashTable).showAtEnd();
            // At the supported size nothing reaches this block, so key presses there are ignored.
            return;
        }
    }

    protected void pointerPressed(int pX, int pY) {

        // As with keys, this fires when either dimension differs from the supported size.
        if ((canvasWidth != Constants.CANVAS_WIDTH) || (canvasHeight != Constants.CANVAS_HEIGHT)) {
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", "YOUR_ZONE_ID");
            configHashTable.put("viewMandatory", "true");
            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", String.valueOf(0));
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");
            new VservManager(midlet, configHashTable).showAtEnd();
            return;
        }
    }

    static Hashtable configHashTable;

    public void mypaint() {
        // serviceRepaints waits for the queued paint to finish, so the paint and its frameCount
        // step are done before this returns.
        repaint();
        serviceRepaints();
    }

    public void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, canvasWidth, canvasHeight);

        if ((canvasWidth == Constants.CANVAS_WIDTH) && (canvasHeight == Constants.CANVAS_HEIGHT)) {

            g.drawImage(logoImage, canvasWidth / 2, (canvasHeight / 2) - (2 * logoImage.getHeight()), Graphics.HCENTER | Graphics.TOP);

            g.setColor(255, 0, 0);
            // The bar is drawn before progress is updated. Frame 0 therefore shows an empty bar,
            // frame 1 shows 20 pixels, frame 4 shows 80, and from frame 5 on it stays at 100.
            g.fillRect((canvasWidth / 2) - barOffset, (canvasHeight) - barBottomOffset, progress * 5, 5);
            g.setColor(0, 0, 0);
            // The outline starts 50 pixels left of centre and is 100 wide, so it is centred on the
            // canvas.
            g.drawRect((canvasWidth / 2) - barOffset, (canvasHeight) - barBottomOffset, 100, 5);

            g.setColor(255, 0, 0);
            textWriter.paint(g, Constants.CompanyURL, (canvasWidth / 2), (canvasHeight) - textOffset, TextWriter.HCENTER, TextWriter.VCENTER);

            // frames 0-5 fill the progress bar, 6-10 show the main image, 11 switches to the menu
            if (frameCount < 6) {
                if (progress < 20) {
                    progress += progressStep;
                }
            } else if ((frameCount > 5) && (frameCount <= 10)) {
                // Drawn last at the top-left, so during frames 6 to 10 the main image covers the
                // logo, bar and text wherever it overlaps them.
                g.drawImage(mainImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            } else if (frameCount == 11) {
                // frameCount keeps counting past 11, so a later paint does not enter this handover
                // branch again.
                cancelTimer();
                if ((canvasWidth == Constants.CANVAS_WIDTH) && (canvasHeight == Constants.CANVAS_HEIGHT)) {

                    midlet.showMenuCanvas();
                }
            }
            frameCount++;
        } else {
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, canvasWidth, canvasHeight);

            try {
                // The logo is reloaded on every paint in this branch. A load failure is printed,
                // and the drawImage below then uses whatever logoImage already holds.
                logoImage = Image.createImage("/res/logo.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            g.drawImage(logoImage, canvasWidth / 2, (canvasHeight / 2) - (2 * logoImage.getHeight()), Graphics.HCENTER | Graphics.TOP);
            g.setColor(0, 0, 0);
            g.drawString("SIZE NOT SUPORTED", canvasWidth / 2, canvasHeight / 2, Graphics.HCENTER | Graphics.TOP);
            // This screen does not change, so no more splash frames are needed.
            cancelTimer();
            return;
        }
    }
}
