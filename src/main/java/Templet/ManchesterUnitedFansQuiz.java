/*
 * MIDlet entry point that puts a start-of-app ad step before the app proper, then sets up the
 * splash and menu canvases. When VservManager.startMainApp is set, startApp hands over to
 * startMainApp. Otherwise, on its first call only, it builds an ad configuration and calls
 * VservManager.showAtStart. constructorMainApp shows LoadingCanvas and creates the MenuCanvas that
 * showMenuCanvas later puts on screen.
 */
package Templet;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ManchesterUnitedFansQuiz extends MIDlet {

    private LoadingCanvas loadingCanvas;
    private MenuCanvas menuCanvas;
    /**
     * Static handle to the running MIDlet, set in constructorMainApp.
     */
    public static ManchesterUnitedFansQuiz filmGuru;

    protected void pauseApp() {

        if (VservManager.startMainApp) {
            pauseMainApp();
        }
    }

    protected void pauseMainApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    final void showMenuCanvas() {
        // menuCanvas is assigned only in constructorMainApp, after the loading canvas is already
        // current, so this needs that method to have returned first.
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    protected void startApp() {
        if (VservManager.startMainApp) {
            startMainApp();
        } else {
            // This flag is never cleared here, so a second startApp call, such as one after a
            // resume while startMainApp is still false, does not call showAtStart again.
            if (isStartInstanceRunning) {
                return;
            }
            isStartInstanceRunning = true;
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("staticAdTemplate", "staticAd_start.txt");
            configHashTable.put("zoneId", "YOUR_ZONE_ID");
            configHashTable.put("viewMandatory", "true");
            configHashTable.put("staticAdPosition", String.valueOf(0));
            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("showAds", "true");
            new VservManager(this, configHashTable).showAtStart();
        }
    }

    protected void startMainApp() {
    }
    static Hashtable configHashTable;
    static boolean isStartInstanceRunning;

    public void iOpenUrl(String url) {
        System.out.println("oepn URL" + url);
        try {
            // Any exception from platformRequest is dropped, so callers get no signal that the URL
            // did not open.
            platformRequest(url);

        } catch (Exception e) {
        }

    }

    public void constructorMainApp() {
        filmGuru = this;
        loadingCanvas = new LoadingCanvas(this);
        // The splash is made current before MenuCanvas is constructed. LoadingCanvas later calls
        // showMenuCanvas, which relies on menuCanvas being set by the next line.
        Display.getDisplay(this).setCurrent(loadingCanvas);
        menuCanvas = new MenuCanvas(this);
    }
}
