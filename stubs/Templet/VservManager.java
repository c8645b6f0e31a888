/*
 * Stand-in for the Vserv ad SDK's VservManager, which can't be had here. It shows no ad: it only
 * hands on to the app as the SDK does after its start ad, and ends the MIDlet as after its end ad.
 */
package Templet;

import java.util.Hashtable;

public class VservManager {

    /** Set once the start ad is done; the MIDlet's startApp then runs startMainApp. */
    public static boolean startMainApp;

    private final ManchesterUnitedFansQuiz midlet;

    public VservManager(ManchesterUnitedFansQuiz midlet, Hashtable config) {
        this.midlet = midlet;
    }

    /** In place of the start ad: starts the main app. */
    public void showAtStart() {
        startMainApp = true;
        midlet.constructorMainApp();
        midlet.startMainApp();
    }

    /** In place of the end ad: ends the MIDlet. */
    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
