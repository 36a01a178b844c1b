/*
 * Runs the exam in Robolectric from the language screen's English tap to the result screen. Answer
 * taps are checked against the question bank held in ChooseLanguageActivity.sharedResponse, and
 * the intent the exam finally starts carries the attended, right and wrong counts that
 * DLExamResultActivity shows. That bank and AppConfig.responseData are both static, so the @After
 * hook clears them to keep one test's state out of the next. Delays and time-outs run on the main
 * looper's clock, not in real time.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exam shows questions from the bank that the language chooser loads from stubs/server, scores taps, and hands the counts to the result. */
@RunWith(RobolectricTestRunner.class)
public class StartDLExamActivityTest {

    @After
    public void clear() {
        ChooseLanguageActivity.sharedResponse = null;
        AppConfig.responseData = null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void englishBankFromTheServerIsAskedScoredAndEndsAtElevenRightWithAPass() throws Exception {
        AppConfig.responseData = StartApp.config();
        ChooseLanguageActivity languages = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        languages.findViewById(R.id.loutEnglish).performClick();
        Intent start = StartApp.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(StartDLExamActivity.class.getName(), start.getComponent().getClassName());
        StartDLExamActivity exam = Robolectric.buildActivity(StartDLExamActivity.class, start).setup().get();

        // The first answer is wrong on purpose, then every answer is the bank's correct one.
        int[] options = {R.id.loutAns1, R.id.loutAns2, R.id.loutAns3};
        boolean wrongFirst = true;
        Intent result = null;
        // Up to 20 rounds; the loop stops once the exam starts another screen. If it never does,
        // result stays null and the check after the loop throws.
        for (int i = 0; i < 20 && result == null; i++) {
            DataList question = null;
            // The shown question is found by its text in the shared bank; with no match, question
            // stays null and the next line throws.
            for (DataList asked : ChooseLanguageActivity.sharedResponse.getData()) {
                if (asked.getQuestion().equals(text(exam, R.id.txtQuestionName))) {
                    question = asked;
                }
            }
            assertEquals("B. " + question.getOption().get(1), text(exam, R.id.txtAns2));
            int right = Integer.parseInt(question.getCorrectAnswer());
            // The correct answer is a zero-based row index, as the B row showing option 1
            // confirms. The deliberate miss takes the next row round, e.g. right 2 gives (2 + 1) %
            // 3 = 0, the first row.
            exam.findViewById(options[wrongFirst ? (right + 1) % 3 : right]).performClick();
            if (wrongFirst) {
                assertEquals("1", text(exam, R.id.txtWrongAnswer));
            } else {
                assertEquals(text(exam, R.id.txtCorrectAnswer) + "/15", text(exam, R.id.txtResult));
            }
            wrongFirst = false;
            // Moves the main looper 100 ms on so that work the tap posted with a delay, the next
            // question or the result screen, runs before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            result = shadowOf(exam).getNextStartedActivity();
        }

        assertEquals(DLExamResultActivity.class.getName(), result.getComponent().getClassName());
        // One miss and eleven hits over 12 questions: the exam ended on the eleventh right answer,
        // before all 15 were asked.
        assertEquals(12, result.getIntExtra("AttendedQuestions", 0));
        assertEquals(11, result.getIntExtra("rightAns", 0));
        assertEquals(1, result.getIntExtra("wrongAns", 0));
        DLExamResultActivity shown = Robolectric.buildActivity(DLExamResultActivity.class, result).setup().get();
        assertEquals("11/15", text(shown, R.id.txtResult));
        // Eleven right gets the congratulation text; the last test shows ten gets the fail text,
        // so the pass line sits between them.
        assertEquals(shown.getString(R.string.congo), text(shown, R.id.txtResultMessage));
    }

    @Test
    public void examEndsAndIsRetriedWithAZeroAdCountOrNoConfig() throws Exception {
        AppConfig.responseData = StartApp.zeroAdCounts();
        ChooseLanguageActivity languages = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        languages.findViewById(R.id.loutEnglish).performClick();
        Intent start = StartApp.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(StartDLExamActivity.class.getName(), start.getComponent().getClassName());

        // Answers end the exam within 15 questions, here with a zero ad count...
        StartDLExamActivity answered = Robolectric.buildActivity(StartDLExamActivity.class, start).setup().get();
        Intent result = null;
        // Tapping the first row every time, the exam must end within 15 taps whatever the score,
        // and a zero ad count must not stop the result screen opening.
        for (int i = 0; i < 15 && result == null; i++) {
            answered.findViewById(R.id.loutAns1).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            result = shadowOf(answered).getNextStartedActivity();
        }
        assertEquals(DLExamResultActivity.class.getName(), result.getComponent().getClassName());

        // ...and 15 time-outs end it with no config loaded.
        AppConfig.responseData = null;
        StartDLExamActivity timedOut = Robolectric.buildActivity(StartDLExamActivity.class, start).setup().get();
        for (int i = 0; i < 15; i++) {
            // Each 31 s step lets one question time out, so 15 steps run the whole exam with no
            // tap and no config.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        }
        result = shadowOf(timedOut).getNextStartedActivity();
        assertEquals(15, result.getIntExtra("AttendedQuestions", 0));
        // A default of -1 keeps a missing extra from passing as 0.
        assertEquals(0, result.getIntExtra("rightAns", -1));

        DLExamResultActivity shown = Robolectric.buildActivity(DLExamResultActivity.class, result).setup().get();
        shown.findViewById(R.id.btnTryAgain).performClick();
        assertEquals(StartDLExamActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultBelowElevenRightIsAFail() {
        Intent intent = new Intent().putExtra("AttendedQuestions", 15).putExtra("rightAns", 10).putExtra("wrongAns", 4);
        DLExamResultActivity shown = Robolectric.buildActivity(DLExamResultActivity.class, intent).setup().get();
        assertEquals(shown.getString(R.string.fail), text(shown, R.id.txtResultMessage));
        assertEquals("Wrong Answer: 4", text(shown, R.id.txtWrongAnswer));
    }
}
