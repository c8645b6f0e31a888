package Templet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 9: the menu's fifth item shows the ad wall, and a key there ends the MIDlet. The menu comes
 * from a resize during the splash, which skips the rest of the splash and its frames.
 */
public class ExitTest {

    @Test
    public void fifthItemShowsTheAdWallAndAKeyEndsTheMidlet() {
        Emulator.start(240, 320);
        Emulator.waitFor(() -> Emulator.current() instanceof LoadingCanvas, 3000);
        LoadingCanvas splash = (LoadingCanvas) Emulator.current();
        Emulator.waitFor(() -> Emulator.get(ManchesterUnitedFansQuiz.filmGuru, "menuCanvas") != null, 5000);
        Emulator.resize(240, 320);
        assertNull(Emulator.get(splash, "timer"));
        Emulator.waitFor(() -> Emulator.current() instanceof MenuCanvas, 2000);
        MenuCanvas menu = Emulator.menu();
        for (int i = 1; i < 5; i++) menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals("AdWall.AdCanvas", Emulator.current().getClass().getName());
        assertFalse(Emulator.ended());

        Emulator.key(Constants.OK_KEY);
        Emulator.waitFor(Emulator::ended, 3000);
    }
}
