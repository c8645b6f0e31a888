/*
 * Starts the MIDlet once for the whole class and times its splash, then sends each test back to
 * the menu before it drives MenuCanvas with key presses and taps, reading private fields by
 * reflection. QuizScreen.score, PrepareQuiz.questionIndex, the record store and Emulator.urls are
 * static and outlive each test, so the tests compare against values read just before they act, not
 * against fixed numbers. An opened URL is checked by counting Emulator.urls first and then waiting
 * for one more entry.
 */
package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** One test a job of the running MIDlet at 240x320, driven as the emulator drives its canvases. */
public class JobsTest {

    /**
     * splash is the screen current straight after start; splashMillis is the time from before
     * Emulator.start until the menu is current.
     */
    private static Object splash;
    private static long splashMillis;
    private MenuCanvas menu;

    @BeforeClass
    public static void startTheMidlet() {
        long start = System.currentTimeMillis();
        Emulator.start(240, 320);
        // Read before Emulator.menu() waits, so this is the splash; any later it would be the
        // menu.
        splash = Emulator.current();
        Emulator.menu();
        splashMillis = System.currentTimeMillis() - start;
    }

    @Before
    public void backToTheMenu() {
        menu = Emulator.menu();
        // One RIGHT_SOFT_KEY is expected to bring any sub-screen back to the menu, and the
        // assertion fails the test for a state where it does not.
        if (menu.currentState != menu.menuState) menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.menuState, menu.currentState);
    }

    /**
     * Reads a private int field by reflection; the boxed Integer unboxes here, so a missing or
     * non-int field throws.
     */
    private int state(String name) {
        return (Integer) Emulator.get(menu, name);
    }

    private int selected() {
        return state("selectedMenu");
    }

    @Test
    public void startShowsTheSplashThenTheMenuAndAStartAfterAPauseKeepsIt() {
        assertTrue(splash instanceof LoadingCanvas);
        // The splash must last at least 5000 ms but under 10000 ms, counted including MIDlet
        // startup.
        assertTrue("splash for " + splashMillis + " ms", splashMillis >= 5000 && splashMillis < 10000);
        // A pause then a start must keep the same MenuCanvas current rather than showing the
        // splash again.
        ManchesterUnitedFansQuiz.filmGuru.pauseApp();
        ManchesterUnitedFansQuiz.filmGuru.startApp();
        assertSame(menu, Emulator.current());
    }

    @Test
    public void menuKeysWrapOverTheBannersAndOkOrATapOpensAnItem() {
        while (selected() != 1) menu.keyPressed(Constants.DOWN_KEY);
        // From item 1, UP reaches 0, another UP wraps to 6, and DOWN wraps back to 0: items 0 and
        // 6 sit at the ends of the list.
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(0, selected());
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(6, selected());
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, selected());

        Emulator.open(menu, 3);
        assertEquals(state("helpState"), menu.currentState);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);

        // the rows start at 85 and are 30 high: this tap lies on the second, the Disclaimer
        Emulator.tap(menu, 120, 85 + 30 + 15);
        // One press-and-release both selects row 2 and opens it.
        assertEquals(2, selected());
        assertEquals(state("disclaimerState"), menu.currentState);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);

        // below the fifth row and above the bottom banner a tap opens nothing
        int opened = Emulator.urls.size();
        Emulator.tap(menu, 120, 85 + 5 * 30 + 15);
        // A tap on no row leaves the selection at -1 and opens neither a screen nor a URL.
        assertEquals(-1, selected());
        assertEquals(menu.menuState, menu.currentState);
        assertEquals(opened, Emulator.urls.size());

        // before a banner arrives there is no banner band: a press picks the row under it
        for (int i = 0; i < 20; i++) {
            // Cleared again before every press, because the ad loader can set the banner at any
            // time; y 100 lies in the first row, 85 to 115.
            menu.topAdImage = null;
            menu.pointerPressed(120, 85 + 15);
            assertEquals(1, selected());
        }
    }

    @Test
    public void quizMarksARightAndAWrongAnswerAndMovesOn() throws Exception {
        QuizScreen quiz = Emulator.openQuiz(menu);
        // Taken before answering because score and index carry over from earlier tests.
        int score = QuizScreen.score;
        int index = PrepareQuiz.questionIndex;
        Emulator.waitFor(() -> !quiz.answerShown, 3000);
        // Timed after the earlier mark is gone, so the check below sees that this answer's mark
        // stays about two seconds, at least 1900 ms.
        long marked = System.currentTimeMillis();
        Emulator.answer(menu, quiz, Emulator.rightChoice());
        assertEquals(score + 1, QuizScreen.score);
        assertTrue(quiz.answerShown);
        Image mark = (Image) Emulator.get(quiz, "resultImage");
        // Only the top-left pixel is compared: a right answer shows 2.png, a wrong one 2s.png.
        assertEquals(Emulator.rgb(Image.createImage("/res/quiz3/2.png")), Emulator.rgb(mark));
        // The index wraps after 30 questions, so 29 steps to 0.
        assertEquals((index + 1) % 30, PrepareQuiz.questionIndex);
        String shown = Emulator.text(menu);
        assertTrue(shown, shown.contains("Ques no: " + ((PrepareQuiz) Emulator.get(quiz, "prepareQuiz")).offset + "/15"));
        // After an answer the next question is already loaded and painted; entries 1 to 4 of
        // AfterSplit are its choices.
        assertTrue(shown, shown.contains(PrepareQuiz.AfterSplit[4]));

        Emulator.waitFor(() -> !quiz.answerShown, 3000);
        assertTrue(System.currentTimeMillis() - marked >= 1900);

        // a tap on the first or second button, whichever is wrong, selects it and answers
        int wrong = Emulator.rightChoice() == 1 ? 2 : 1;
        Emulator.tap(menu, wrong == 1 ? 60 : 180, 215);
        // A wrong answer leaves the score as it was.
        assertEquals(score + 1, QuizScreen.score);
        assertTrue(quiz.answerShown);
        mark = (Image) Emulator.get(quiz, "resultImage");
        assertEquals(Emulator.rgb(Image.createImage("/res/quiz3/2s.png")), Emulator.rgb(mark));

        // Choice 5 is the ad strip under the choices, and OK on it opens the bottom banner's URL.
        Emulator.choose(menu, quiz, 5);
        int opened = Emulator.urls.size();
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(menu.bottomAdUrl, Emulator.openedUrl(opened));
    }

    @Test
    public void theFifteenthAnswerShowsTheResultAndTheSoftKeyClearsTheScore() {
        QuizScreen quiz = Emulator.openQuiz(menu);
        // Ends on the result screen whatever the starting offset was, so the number of answers can
        // be under 15.
        while (menu.currentState != menu.resultState) {
            Emulator.answer(menu, quiz, Emulator.rightChoice());
        }
        String shown = Emulator.text(menu);
        assertTrue(shown, shown.contains("Your score:" + QuizScreen.score + "/15"));
        assertTrue(shown, shown.contains("Highest score:" + QuizScreen.highScore + "/15"));
        assertTrue(QuizScreen.score > 0);

        int opened = Emulator.urls.size();
        // On the result screen a tap at the top, y 20, still opens the bottom banner's URL.
        Emulator.tap(menu, 120, 20);
        assertEquals(menu.bottomAdUrl, Emulator.openedUrl(opened));

        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(0, QuizScreen.score);
        assertEquals(menu.menuState, menu.currentState);
    }

    @Test
    public void theHighScoreAndTheQuestionAreKeptForTheNextStart() {
        QuizScreen quiz = Emulator.openQuiz(menu);
        Emulator.answer(menu, quiz, Emulator.rightChoice());
        int kept = PrepareQuiz.questionIndex;
        // The store keeps the question index under counter and the high score under HighScore,
        // both as decimal strings.
        assertEquals("" + kept, rms_counter.Get("counter"));
        assertEquals("" + QuizScreen.highScore, rms_counter.Get("HighScore"));
        assertTrue(QuizScreen.highScore > 0);

        // A new PrepareQuiz reads counter and moves one question on, wrapping at 30, as the next
        // start would.
        new PrepareQuiz(); // as the next start reads the store
        assertEquals((kept + 1) % 30, PrepareQuiz.questionIndex);
    }

    @Test
    public void theSoftKeyLeavesTheQuizAtTheNextQuestionAndTheBackCornerLeavesIt() {
        QuizScreen quiz = Emulator.openQuiz(menu);
        Emulator.answer(menu, quiz, Emulator.rightChoice());
        int index = PrepareQuiz.questionIndex;
        // Leaving the quiz by the soft key clears the score, moves to the next question, stores it
        // and sets the question offset back to 1.
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.menuState, menu.currentState);
        assertEquals(0, QuizScreen.score);
        assertEquals((index + 1) % 30, PrepareQuiz.questionIndex);
        assertEquals("" + PrepareQuiz.questionIndex, rms_counter.Get("counter"));
        assertEquals(1, ((PrepareQuiz) Emulator.get(quiz, "prepareQuiz")).offset);

        Emulator.openQuiz(menu);
        // A tap at 230,315, the bottom-right corner, also leaves the quiz.
        Emulator.tap(menu, 230, 315);
        assertEquals(menu.menuState, menu.currentState);
    }

    @Test
    public void helpAboutAndDisclaimerShowTheirTextOpenTheAdAndReturn() {
        // Items 3, 4 and 2 are paired in order with a line of their text.
        int[] items = {3, 4, 2};
        String[] texts = {"How to use application", "Manchester United Fans Quiz", "This app is for fun"};
        for (int i = 0; i < items.length; i++) {
            Emulator.open(menu, items[i]);
            String shown = Emulator.text(menu);
            assertTrue(shown, shown.contains(texts[i]));

            int opened = Emulator.urls.size();
            // OK and a tap at 100,300 each open the bottom banner's URL, so the second check waits
            // for opened + 1.
            menu.keyPressed(Constants.OK_KEY);
            assertEquals(menu.bottomAdUrl, Emulator.openedUrl(opened));
            Emulator.tap(menu, 100, 300);
            assertEquals(menu.bottomAdUrl, Emulator.openedUrl(opened + 1));

            Emulator.tap(menu, 230, 315);
            assertEquals(menu.menuState, menu.currentState);
        }
        // The soft key, as well as the corner, leaves a text page.
        Emulator.open(menu, 3);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.menuState, menu.currentState);
    }

    @Test
    public void bothBannersAreFilledOpenTheirUrlAndAreAskedForAgain() throws Exception {
        // The GetAds loader shown only ever calls adsReceivedError, so these images are set
        // without adsReceived.
        assertNotNull(menu.topAdImage);
        assertNotNull(menu.bottomAdImage);
        while (selected() != 0) menu.keyPressed(Constants.UP_KEY);
        int opened = Emulator.urls.size();
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(menu.topAdUrl, Emulator.openedUrl(opened));
        assertFalse(menu.topAdUrl.length() == 0);

        Image ad = Image.createImage(240, 50);
        Vector delivered = new Vector();
        delivered.addElement(ad);
        delivered.addElement("http://delivered.example/");
        // The ad is passed as a Vector of the banner Image then its URL String; both banners take
        // the same image and the bottom one the URL.
        menu.adsReceived(delivered);
        assertSame(ad, menu.topAdImage);
        assertSame(ad, menu.bottomAdImage);
        opened = Emulator.urls.size();
        // A tap at y 300 selects item 6, the bottom banner, and opens its URL.
        Emulator.tap(menu, 120, 300);
        assertEquals(6, selected());
        assertEquals("http://delivered.example/", Emulator.openedUrl(opened));

        // the library is asked again within ten seconds; finding no network, the local banner returns
        Emulator.waitFor(() -> menu.bottomAdImage != ad, 11000);
        assertEquals("http://www.fallback-ads.example/", menu.topAdUrl);
        assertEquals("http://www.fallback-ads.example/", menu.bottomAdUrl);
    }

    @Test
    public void iOpenUrlAsksThePlatformToOpenTheUrl() {
        int opened = Emulator.urls.size();
        // The URL goes through the platform request, which Headless reports as a message that
        // Emulator's listener records.
        ManchesterUnitedFansQuiz.filmGuru.iOpenUrl("http://www.example.com/");
        assertEquals("http://www.example.com/", Emulator.openedUrl(opened));
    }

    @Test
    public void textWriterPaintsEveryCharacterOfItsFontAndWidthsAreMeasured() throws Exception {
        TextWriter writer = new TextWriter();
        String charSet = (String) Emulator.get(writer, "charSet");
        writer.paint(Image.createImage(240, 320).getGraphics(), charSet, 0, 0, TextWriter.LEFT, TextWriter.TOP);
        // After the whole charSet is painted the sprite rests on the last frame, one frame a
        // character in charSet's order.
        assertEquals(charSet.length() - 1, writer.sprite.getFrame());
        writer.paint(Image.createImage(240, 320).getGraphics(), "A", 120, 100, TextWriter.HCENTER, TextWriter.VCENTER);
        // With y 100, VCENTER puts the sprite's top at 100 - CELLH/2 and BOTTOM at 100 - CELLH.
        assertEquals(100 - TextWriter.CELLH / 2, writer.sprite.getY());
        writer.paint(Image.createImage(240, 320).getGraphics(), "A", 120, 100, TextWriter.RIGHT, TextWriter.BOTTOM);
        assertEquals(100 - TextWriter.CELLH, writer.sprite.getY());
        // Measured widths grow with the string: "Ques no: 15" is wider than "Ques no: 1".
        assertTrue(Constants.getStringWidth("Ques no: 15") > Constants.getStringWidth("Ques no: 1"));
    }
}
