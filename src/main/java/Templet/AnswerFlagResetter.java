package Templet;

/** Flag resetter - Resets the flag every 2 seconds **/
final class AnswerFlagResetter implements Runnable {

    private final QuizScreen quizScreen;

    AnswerFlagResetter(QuizScreen qScreen) {

	quizScreen = qScreen;
    }

    /** ANS flag reset after 2 sec **/
    public final void run() {

	// Never ends, clearing answerShown every 2 seconds. Each started instance keeps running.
	while (true) {
	    try {

		Thread.sleep(2000);
		quizScreen.answerShown = false;

	    } catch (Exception e) {
	    }
	}
    }

}
