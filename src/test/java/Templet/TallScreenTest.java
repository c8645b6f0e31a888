package Templet;

import org.junit.Test;

/** Job 2: 240x400 differs from 240x320 in its height alone, and a key ends the MIDlet all the same. */
public class TallScreenTest {

    @Test
    public void aKeyEndsTheMidlet() {
        Emulator.sizeNotSupported(240, 400);
    }
}
