/*
 * Checks the smaller rules the jobs need: the key-value record store, loading and splitting the
 * question file, the high score, selection wrap, the answer-mark reset, choice scrolling, text
 * wrapping and the rating on the result screen. It shares the one running MIDlet through
 * Emulator.menu() and goes back to the menu before each test. Tests that write static fields such
 * as AfterSplit, score or currentState put them back in finally blocks so later tests see the real
 * state.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on, in the running MIDlet at 240x320. */
public class RulesTest {

    private MenuCanvas menu;

    @Before
    public void backToTheMenu() {
        menu = Emulator.menu();
        if (menu.currentState != menu.menuState) menu.keyPressed(Constants.RIGHT_SOFT_KEY);
    }

    /**
     * Counts the records in the store named counter; it is closed at once so the count does not
     * keep the store open.
     */
    private static int records() throws Exception {
        RecordStore store = RecordStore.openRecordStore("counter", true);
        int records = store.getNumRecords();
        store.closeRecordStore();
        return records;
    }

    @Test
    public void rmsCounterKeepsOneRecordAKey() throws Exception {
        // A key never set reads as an empty string, not null.
        assertEquals("", rms_counter.Get("missing"));
        rms_counter.Set("first", "1");
        int records = records();
        rms_counter.Set("first", "2");
        // Setting a key a second time overwrites its record instead of adding one.
        assertEquals(records, records());
        rms_counter.Set("second", "3");
        assertEquals("2", rms_counter.Get("first"));
        assertEquals("3", rms_counter.Get("second"));
    }

    @Test
    public void prepareQuizStoresEveryLineSplitsOnAtAndWrapsAt30() {
        // From a stored 29 the constructor steps to 0 and writes "0" back.
        rms_counter.Set("counter", "29");
        PrepareQuiz prepared = new PrepareQuiz();
        assertEquals(0, PrepareQuiz.questionIndex);
        assertEquals("0", rms_counter.Get("counter"));
        for (int i = 0; i < 30; i++) {
            // Each of the 30 lines holds exactly five @ signs, counted as the length lost when
            // they are removed.
            assertEquals("line " + i, 5, PrepareQuiz.TotalQues[i].length() - PrepareQuiz.TotalQues[i].replace("@", "").length());
        }
        // Slot 30 stays null, so only 30 lines are loaded.
        assertNull(PrepareQuiz.TotalQues[30]);
        assertTrue(PrepareQuiz.TotalQues[9], PrepareQuiz.TotalQues[9].indexOf("@Solskj\u00e6r@") > 0);

        String[] lines = new String[30];
        lines[0] = "Q@A@@B@";
        // Only lines[0] is split, and empty fields are kept, the trailing one too: "Q@A@@B@" gives
        // five parts.
        assertArrayEquals(new String[] {"Q", "A", "", "B", ""}, prepared.SplitAns(lines));
    }

    @Test
    public void aLowerScoreKeepsTheHighScore() {
        QuizScreen quiz = Emulator.openQuiz(menu);
        // Set five above the score so one right answer cannot pass it; both the field and the
        // store must keep it.
        QuizScreen.highScore = QuizScreen.score + 5;
        int high = QuizScreen.highScore;
        Emulator.answer(menu, quiz, Emulator.rightChoice());
        assertEquals(high, QuizScreen.highScore);
        assertEquals("" + high, rms_counter.Get("HighScore"));
    }

    @Test
    public void theSelectionWrapsBetweenTheChoicesAndTheAdStrip() {
        QuizScreen quiz = Emulator.openQuiz(menu);
        Emulator.choose(menu, quiz, 1);
        // UP from choice 1 wraps to 5, the ad strip; RIGHT from 5 goes to 1 and LEFT from 1 back
        // to 5.
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(5, Emulator.get(quiz, "selectedRadio"));
        menu.keyPressed(Constants.RIGHT_KEY);
        assertEquals(1, Emulator.get(quiz, "selectedRadio"));
        menu.keyPressed(Constants.LEFT_KEY);
        assertEquals(5, Emulator.get(quiz, "selectedRadio"));
    }

    @Test
    public void theSoftKeyStepsFrom29To0AndClearsTheScore() {
        Emulator.openQuiz(menu);
        PrepareQuiz.questionIndex = 29;
        QuizScreen.score = 3;
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(0, PrepareQuiz.questionIndex);
        assertEquals("0", rms_counter.Get("counter"));
        assertEquals(PrepareQuiz.TotalQues[0].substring(0, PrepareQuiz.TotalQues[0].indexOf('@')), PrepareQuiz.AfterSplit[0]);
        assertEquals(0, QuizScreen.score);
        assertEquals(menu.menuState, menu.currentState);
    }

    @Test
    public void aResetterClearsTheMarkOnceTwoSecondsOnAndEnds() throws Exception {
        QuizScreen quiz = (QuizScreen) Emulator.get(menu, "quizScreen"); // left unshown: no mark to draw
        Emulator.waitFor(() -> !quiz.answerShown, 3000); // an earlier answer's resetter is done
        quiz.answerShown = true;
        // The flag is set by hand; it must still be set at 1500 ms, then cleared and the thread
        // ended by 3000 ms.
        Thread resetter = new Thread(new AnswerFlagResetter(quiz));
        resetter.start();
        Thread.sleep(1500);
        assertTrue(quiz.answerShown);
        resetter.join(1500);
        assertFalse(quiz.answerShown);
        assertFalse(resetter.isAlive());
    }

    @Test
    public void choiceTextTooLongForItsButtonScrolls() {
        QuizScreen quiz = Emulator.openQuiz(menu);
        String[] question = PrepareQuiz.AfterSplit;
        menu.keyPressed(Constants.DOWN_KEY); // a key puts the text back at its start
        // Only the first choice is too wide; the real question is put back in finally.
        PrepareQuiz.AfterSplit = new String[] {"Q", "a choice far too long for its button", "B", "C", "D", "1"};
        try {
            Emulator.text(menu);
            // Painting scrolls the first choice left of its start at x 25, while the second, which
            // fits, stays at 120 + 25.
            assertTrue((Integer) Emulator.get(quiz, "scrollX1") < 25);
            assertEquals(120 + 25, Emulator.get(quiz, "scrollX2"));
        } finally {
            PrepareQuiz.AfterSplit = question;
        }
    }

    @Test
    public void textRowsWrapAtTheWidthBreakAtBangAndKeepALongWordWhole() {
        Font font = Font.getDefaultFont();
        // Rows break at the given width, "!" forces a break and a lone "." joins the word before
        // it; a word wider than the width keeps a row to itself.
        assertArrayEquals(new String[] {"aaa bbb", "ccc"}, QuizScreen.getTextRows("aaa bbb ccc", font, font.stringWidth("aaa bbb")));
        assertArrayEquals(new String[] {"aaa.", "bbb ccc"}, QuizScreen.getTextRows("aaa . !bbb ccc", font, 240));
        assertArrayEquals(new String[] {"a", "overlong", "b"}, QuizScreen.getTextRows("a overlong b", font, font.stringWidth("a")));
    }

    @Test
    public void theResultRatesTheScore() {
        // Set directly so paint draws the result screen: scores 15, 11 and 3 each give their
        // rating line before the score line.
        menu.currentState = menu.resultState;
        try {
            int[] scores = {15, 11, 3};
            String[] ratings = {"Your a true Hollywood Fan!", "Good work Hollywood Fan!", "Need improvement Hollywood Fan!"};
            for (int i = 0; i < scores.length; i++) {
                QuizScreen.score = scores[i];
                assertTrue(Emulator.text(menu).startsWith(ratings[i] + "\nYour score:" + scores[i] + "/15\n"));
            }
        } finally {
            QuizScreen.score = 0;
            menu.currentState = menu.menuState;
        }
    }
}
