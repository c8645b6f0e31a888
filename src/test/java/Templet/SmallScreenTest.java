package Templet;

import org.junit.Test;

/** Job 2: at 176x220 the splash says the size is not supported, and a key ends the MIDlet. */
public class SmallScreenTest {

    @Test
    public void aKeyEndsTheMidlet() {
        Emulator.sizeNotSupported(176, 220);
    }
}
