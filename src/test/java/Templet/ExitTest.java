package Templet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 9: the menu's fifth item shows the ad wall, and a key there ends the MIDlet. */
public class ExitTest {

    @Test
    public void fifthItemShowsTheAdWallAndAKeyEndsTheMidlet() {
        MenuCanvas menu = Emulator.menu();
        for (int i = 1; i < 5; i++) menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals("AdWall.AdCanvas", Emulator.current().getClass().getName());
        assertFalse(Emulator.ended());

        Emulator.key(Constants.OK_KEY);
        Emulator.waitFor(Emulator::ended, 3000);
    }
}
