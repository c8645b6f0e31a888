package Templet;

/** Flag resetter - Resets the flag once, 2 seconds after it starts **/
final class AnswerFlagResetter implements Runnable {

    private final QuizScreen quizScreen;

    AnswerFlagResetter(QuizScreen qScreen) {

	quizScreen = qScreen;
    }

    /** ANS flag reset after 2 sec **/
    public final void run() {

	// Clears answerShown once, 2 seconds on, and ends.
	try {
	    Thread.sleep(2000);
	    quizScreen.answerShown = false;
	} catch (Exception e) {
	}
    }

}
