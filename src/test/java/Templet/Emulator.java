package Templet;

import java.lang.reflect.Field;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Starts the MIDlet once in this JVM in MicroEmulator's Headless, as the phone would, and drives
 * its canvases as the emulator does.
 */
final class Emulator {

    private static final String URL_MESSAGE = "MIDlet requests that the device handle the following URL: ";
    /** The URLs handed to platformRequest, which Headless passes on as messages. */
    static final Vector urls = new Vector();

    static void start(int width, int height) {
        Message.addListener((level, title, text, error) -> {
            if (text != null && text.startsWith(URL_MESSAGE)) urls.addElement(text.substring(URL_MESSAGE.length()));
        });
        Headless.main(new String[] {"--resizableDevice", "" + width, "" + height, "--appclassloader", "system",
                "--rms", "memory", "Templet.ManchesterUnitedFansQuiz"});
        waitFor(() -> ManchesterUnitedFansQuiz.filmGuru != null, 5000);
    }

    /** Starts the MIDlet at 240x320 if this JVM has not, and waits for the menu past the splash. */
    static MenuCanvas menu() {
        if (ManchesterUnitedFansQuiz.filmGuru == null) start(240, 320);
        waitFor(() -> current() instanceof MenuCanvas, 20000);
        return (MenuCanvas) current();
    }

    /** At an unsupported size the splash says so and stays, with no more frames; a key ends the MIDlet. */
    static void sizeNotSupported(int width, int height) {
        start(width, height);
        waitFor(() -> current() instanceof LoadingCanvas, 3000);
        LoadingCanvas splash = (LoadingCanvas) current();
        waitFor(() -> get(splash, "timer") == null, 3000);
        Texts texts = new Texts();
        splash.paint(texts);
        assertEquals("SIZE NOT SUPORTED\n", texts.toString());
        assertFalse(ended());
        key(Constants.OK_KEY);
        waitFor(Emulator::ended, 3000);
    }

    /** The display takes the new size, as the emulator's window does when it is resized. */
    static void resize(int width, int height) {
        ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, width, height));
        MIDletBridge.getMIDletAccess(ManchesterUnitedFansQuiz.filmGuru).getDisplayAccess().sizeChanged();
    }

    static Displayable current() {
        return Display.getDisplay(ManchesterUnitedFansQuiz.filmGuru).getCurrent();
    }

    static boolean ended() {
        return MIDletBridge.getMIDletContext(ManchesterUnitedFansQuiz.filmGuru) == null;
    }

    /** A key press on whatever screen is current, through the emulator's display. */
    static void key(int keyCode) {
        MIDletBridge.getMIDletAccess(ManchesterUnitedFansQuiz.filmGuru).getDisplayAccess().keyPressed(keyCode);
    }

    static void tap(MenuCanvas menu, int x, int y) {
        menu.pointerPressed(x, y);
        menu.pointerReleased(x, y);
    }

    /** Moves the menu's highlight down to the item and opens it with OK. */
    static void open(MenuCanvas menu, int item) {
        while ((Integer) get(menu, "selectedMenu") != item) menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
    }

    static QuizScreen openQuiz(MenuCanvas menu) {
        open(menu, 1);
        return (QuizScreen) get(menu, "quizScreen");
    }

    /** Moves the quiz's selection down to the choice. */
    static void choose(MenuCanvas menu, QuizScreen quiz, int choice) {
        while ((Integer) get(quiz, "selectedRadio") != choice) menu.keyPressed(Constants.DOWN_KEY);
    }

    /** Waits for the last answer's mark to go, then answers with the choice. */
    static void answer(MenuCanvas menu, QuizScreen quiz, int choice) {
        waitFor(() -> !quiz.answerShown, 3000);
        choose(menu, quiz, choice);
        menu.keyPressed(Constants.OK_KEY);
    }

    static int rightChoice() {
        return Integer.parseInt(PrepareQuiz.AfterSplit[5].trim());
    }

    static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The last URL handed to the platform, waiting for it to arrive. */
    static String openedUrl(int countBefore) {
        waitFor(() -> urls.size() > countBefore, 3000);
        return (String) urls.lastElement();
    }

    static Object get(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static int rgb(Image image) {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
        return pixel[0];
    }

    /** What a paint writes, one string a line. */
    static String text(MenuCanvas menu) {
        Texts texts = new Texts();
        menu.paint(texts);
        return texts.toString();
    }

    /** A Graphics that keeps the strings drawn and draws nothing else. */
    static final class Texts extends Graphics {
        private final StringBuffer written = new StringBuffer();

        public void drawString(String s, int x, int y, int anchor) {
            written.append(s).append('\n');
        }

        public String toString() {
            return written.toString();
        }

        public void setColor(int rgb) {
        }

        public void setFont(Font font) {
        }

        public void setClip(int x, int y, int width, int height) {
        }

        public void fillRect(int x, int y, int width, int height) {
        }

        public void drawRect(int x, int y, int width, int height) {
        }

        public void drawImage(Image image, int x, int y, int anchor) {
        }
    }
}
