/*
 * Runs a timed multiple-choice practice exam. Each round picks a random question from
 * ChooseLanguageActivity.sharedResponse, shows it with an optional sign image and three options,
 * and starts a 30-second countdown. A tap on an option scores it against the question's
 * correct-answer index and colours the chosen option. After a short delay the exam either shows
 * another question or ends; a countdown that runs out takes the same end check without scoring.
 * Right and wrong tallies live only in the text of two TextViews and are parsed back each time,
 * and at the end they go to DLExamResultActivity, opened directly or through an interstitial call
 * chosen by the shared click counter.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.util.ArrayList;

/**
 * Keeps exam progress in questionsAttended, index and the single live countDownTimer. The Handler
 * and CountDownTimer callbacks run on the thread that created them, here the UI thread, so these
 * fields are shared without locking.
 */
public class StartDLExamActivity extends AppCompatActivity {

    private LinearLayout option1Layout, option2Layout, option3Layout, mainLayout;
    private ImageView signImage;
    private TextView resultText, timerText, questionLabel, questionText, answer1Text, answer2Text, answer3Text, wrongAnswerText, correctAnswerText;
    /**
     * Counts questions shown, including ones left unanswered when the timer ran out. showQuestion
     * increments it before display, so the first question is labelled 1.
     */
    private int questionsAttended = 0;
    /**
     * Position, in sharedResponse.getData(), of the question on screen. The answer handlers read
     * the correct answer through it at click time, so it must point into the same list that
     * showQuestion was given.
     */
    private int index;
    /**
     * At most one timer is kept, because startTimer cancels the old one before replacing it.
     */
    private CountDownTimer countDownTimer = null;
    /**
     * Set by the first tap on an option and cleared when the next question is shown, so a second
     * tap within the 100 ms delay is neither scored nor advances again.
     */
    private boolean answered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_dlexam);
        // A failure here is ignored so the screen still builds.
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        } catch (Exception e) {
        }
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            try {
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ad_view);
                // Chooses the banner from the remote isbannerstartexam value. Values 1 and 4 also
                // need their banner id to be non-null, while 2 and 3 need only the value; for
                // example 3 loads the Facebook banner at BANNER_HEIGHT_90.
                if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerstartexam() == 1 && AppConfig.responseData.getAmb_banner_id() != null) {
                    AdManager.getInstance().showAmbBanner(StartDLExamActivity.this, linearLayout, com.google.android.gms.ads.AdSize.BANNER);
                } else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerstartexam() == 2) {
                    AdManager.getInstance().showAdxBanner(StartDLExamActivity.this, linearLayout, com.google.android.gms.ads.AdSize.BANNER);
                } else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerstartexam() == 3) {
                    AdManager.getInstance().showFbBanner(StartDLExamActivity.this, linearLayout, AdSize.BANNER_HEIGHT_90);
                } else if (AppConfig.responseData != null && AppConfig.responseData.getIsbannerstartexam() == 4 && AppConfig.responseData.getAmb2_banner_id() != null) {
                    AdManager.getInstance().showAmb2Banner(StartDLExamActivity.this, linearLayout, com.google.android.gms.ads.AdSize.BANNER);
                } else {
                    // Any other value, or a missing responseData, hides the container so it takes
                    // no space.
                    linearLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // initViews still runs when the banner code throws, because that failure is caught in
            // its own try.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, resets the attended count and shows the first question. The timer started
     * at the end replaces the one showQuestion already started, so only one countdown runs.
     */
    private void initViews() {
        questionsAttended = 0;
        wrongAnswerText = (TextView) findViewById(R.id.txtWrongAnswer);
        correctAnswerText = (TextView) findViewById(R.id.txtCorrectAnswer);
        resultText = (TextView) findViewById(R.id.txtResult);
        timerText = (TextView) findViewById(R.id.txtTime);
        wrongAnswerText.setTextColor(getResources().getColor(R.color.red));
        correctAnswerText.setTextColor(getResources().getColor(R.color.green));
        // The result line starts from a string resource and is overwritten with "<right>/15" after
        // each correct answer.
        resultText.setText(getString(R.string.zerofifteen));
        option1Layout = (LinearLayout) findViewById(R.id.loutAns1);
        option2Layout = (LinearLayout) findViewById(R.id.loutAns2);
        option3Layout = (LinearLayout) findViewById(R.id.loutAns3);
        mainLayout = (LinearLayout) findViewById(R.id.loutMain);
        questionLabel = (TextView) findViewById(R.id.txtQuestionLabel);
        questionText = (TextView) findViewById(R.id.txtQuestionName);
        answer1Text = (TextView) findViewById(R.id.txtAns1);
        answer2Text = (TextView) findViewById(R.id.txtAns2);
        answer3Text = (TextView) findViewById(R.id.txtAns3);
        signImage = (ImageView) findViewById(R.id.imgSign);
        // Without sharedResponse no question appears and no option listeners are set, yet the
        // countdown below still runs.
        if (ChooseLanguageActivity.sharedResponse != null) {
            showQuestion(ChooseLanguageActivity.sharedResponse.getData());
        }
        startTimer();
    }


    /**
     * Shows one random question and rearms the round. Each call increments questionsAttended and
     * resets all options to the neutral background and black text left from the previous answer.
     * It also restarts the 30-second timer. A null list skips the display and the timer but still
     * attaches the three option listeners.
     */
    @SuppressLint("SetTextI18n")
    public void showQuestion(final ArrayList<DataList> questionsList) {
        if (questionsList != null) {
            try {
                slide(mainLayout);
                questionsAttended = questionsAttended + 1;
                // Pick a random question from the list
                index = GoldPriceConfig.randomInRange(0, questionsList.size() - 1);
                // The image is shown only when isimage is "1" and the URL is non-empty. Otherwise
                // the ImageView is collapsed so a previous question's picture does not linger.
                if (questionsList.get(index).getIsimage().equals("1") && !questionsList.get(index).getImageUrl().equals("")) {
                    signImage.setVisibility(View.VISIBLE);
                    Glide.with(StartDLExamActivity.this).load(questionsList.get(index).getImageUrl()).into(signImage);
                } else {
                    signImage.setVisibility(View.GONE);
                }
                questionLabel.setText("Que " + questionsAttended + " :");
                questionText.setText(questionsList.get(index).getQuestion());
                // Options 0, 1 and 2 map to labels A, B and C, matching the correct-answer values
                // "0", "1" and "2" tested in the click handlers.
                answer1Text.setText("A. " + questionsList.get(index).getOption().get(0));
                answer2Text.setText("B. " + questionsList.get(index).getOption().get(1));
                answer3Text.setText("C. " + questionsList.get(index).getOption().get(2));
                // Clears the right or wrong highlight left by the last answer.
                option1Layout.setBackgroundResource(R.drawable.option_bg_disble);
                option2Layout.setBackgroundResource(R.drawable.option_bg_disble);
                option3Layout.setBackgroundResource(R.drawable.option_bg_disble);
                answer1Text.setTextColor(getResources().getColor(R.color.black));
                answer2Text.setTextColor(getResources().getColor(R.color.black));
                answer3Text.setTextColor(getResources().getColor(R.color.black));
                // Each question gets a fresh 30 seconds.
                startTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Listeners are reassigned on every call. The handlers read index at click time, so they
        // always score the question currently shown.
        answered = false;
        option1Layout.setOnClickListener(view -> onAnswerAClicked(view));
        option2Layout.setOnClickListener(view -> onAnswerBClicked(view));
        option3Layout.setOnClickListener(view -> onAnswerCClicked(view));
    }

    /**
     * Scores option A, which is correct when the current question's correct answer is "0". A right
     * answer applies rightans_border, increments the correct counter and rewrites the result as
     * right/15; for example, a counter of 7 becomes 8 and the result shows "8/15". A wrong answer,
     * including the case where sharedResponse or its data is null, applies wronsans_border and
     * increments only the wrong counter.
     */
    private void onAnswerAClicked(View v) {
        if (answered) return;
        answered = true;
        if (ChooseLanguageActivity.sharedResponse != null && ChooseLanguageActivity.sharedResponse.getData() != null && ChooseLanguageActivity.sharedResponse.getData().get(index).getCorrectAnswer().equals("0")) {
            option1Layout.setBackgroundResource(R.drawable.rightans_border);
            answer1Text.setTextColor(getResources().getColor(R.color.white));
            correctAnswerText.setText(String.valueOf(Integer.parseInt(correctAnswerText.getText().toString()) + 1));
            resultText.setText(Integer.parseInt(correctAnswerText.getText().toString()) + "/15");
        } else {
            option1Layout.setBackgroundResource(R.drawable.wronsans_border);
            answer1Text.setTextColor(getResources().getColor(R.color.white));
            wrongAnswerText.setText(String.valueOf(Integer.parseInt(wrongAnswerText.getText().toString()) + 1));
        }
        // The 100 ms delay lets the coloured option be drawn before showQuestion resets all
        // backgrounds.
        new Handler().postDelayed(() -> advanceAfterAnswerA(), 100);
    }

    /**
     * Same as onAnswerAClicked for option B, which is correct when the answer is "1".
     */
    private void onAnswerBClicked(View v) {
        if (answered) return;
        answered = true;
        if (ChooseLanguageActivity.sharedResponse != null && ChooseLanguageActivity.sharedResponse.getData() != null && ChooseLanguageActivity.sharedResponse.getData().get(index).getCorrectAnswer().equals("1")) {
            option2Layout.setBackgroundResource(R.drawable.rightans_border);
            answer2Text.setTextColor(getResources().getColor(R.color.white));
            correctAnswerText.setText(String.valueOf(Integer.parseInt(correctAnswerText.getText().toString()) + 1));
            resultText.setText(Integer.parseInt(correctAnswerText.getText().toString()) + "/15");
        } else {
            option2Layout.setBackgroundResource(R.drawable.wronsans_border);
            answer2Text.setTextColor(getResources().getColor(R.color.white));
            wrongAnswerText.setText(String.valueOf(Integer.parseInt(wrongAnswerText.getText().toString()) + 1));
        }
        new Handler().postDelayed(() -> advanceAfterAnswerB(), 100);
    }

    /**
     * Same as onAnswerAClicked for option C, which is correct when the answer is "2".
     */
    private void onAnswerCClicked(View v) {
        if (answered) return;
        answered = true;
        if (ChooseLanguageActivity.sharedResponse != null && ChooseLanguageActivity.sharedResponse.getData() != null && ChooseLanguageActivity.sharedResponse.getData().get(index).getCorrectAnswer().equals("2")) {
            option3Layout.setBackgroundResource(R.drawable.rightans_border);
            answer3Text.setTextColor(getResources().getColor(R.color.white));
            correctAnswerText.setText(String.valueOf(Integer.parseInt(correctAnswerText.getText().toString()) + 1));
            resultText.setText(Integer.parseInt(correctAnswerText.getText().toString()) + "/15");
        } else {
            option3Layout.setBackgroundResource(R.drawable.wronsans_border);
            answer3Text.setTextColor(getResources().getColor(R.color.white));
            wrongAnswerText.setText(String.valueOf(Integer.parseInt(wrongAnswerText.getText().toString()) + 1));
        }
        new Handler().postDelayed(() -> advanceAfterAnswerC(), 100);
    }

    /**
     * Plays the dlexamanim animation on mainLayout, which holds the question and options, each
     * time a new question appears.
     */
    public void slide(View v) {
        Animation bottomup = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dlexamanim);
        mainLayout.startAnimation(bottomup);
    }

    /**
     * Decides, after an answer to A, whether the exam continues, reading both tallies back from
     * their TextViews. For example, after 14 questions with 10 right and 4 wrong, a fifth wrong
     * answer stops the exam even though fewer than 15 were asked.
     */
    private void advanceAfterAnswerA() {
        final int rightAnswer;
        final int wrongAnswer;
        try {
            rightAnswer = Integer.parseInt(correctAnswerText.getText().toString());
            wrongAnswer = Integer.parseInt(wrongAnswerText.getText().toString());
            // The exam goes on until 15 questions, 11 right or 5 wrong answers
            if (questionsAttended < 15 && rightAnswer < 11 && wrongAnswer < 5) {
                showQuestion(ChooseLanguageActivity.sharedResponse.getData());
                return;
            }
            // The timer is cancelled before leaving so its onFinish cannot run the end check a
            // second time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The result screen receives the attended, right and wrong counts under the keys
            // AttendedQuestions, rightAns and wrongAns.
            Intent resultIntent = new Intent(StartDLExamActivity.this, DLExamResultActivity.class);
            resultIntent.putExtra("AttendedQuestions", questionsAttended);
            resultIntent.putExtra("rightAns", rightAnswer);
            resultIntent.putExtra("wrongAns", wrongAnswer);
            // Show an interstitial from the network whose interval matches the counter
            int count = AdManager.getInstance().nextCount();
            // Tries the intervals in a fixed order and uses the first that divides the click
            // count. With count 6, ad_mob_count 4 and ad2_mob_count 3, 6 % 4 is 2 and 6 % 3 is 0,
            // so the second AdMob interstitial is shown with resultIntent.
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(StartDLExamActivity.this, resultIntent, true);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(StartDLExamActivity.this, resultIntent, true);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(StartDLExamActivity.this, resultIntent, true);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(StartDLExamActivity.this, resultIntent, true);
            } else {
                // When no interval matches, the result opens directly and this screen closes, so
                // Back does not return to the finished exam.
                startActivity(resultIntent);
                finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same end check and hand-off as advanceAfterAnswerA, run after an answer to B.
     */
    private void advanceAfterAnswerB() {
        final int rightAnswer;
        final int wrongAnswer;
        try {
            rightAnswer = Integer.parseInt(correctAnswerText.getText().toString());
            wrongAnswer = Integer.parseInt(wrongAnswerText.getText().toString());
            if (questionsAttended < 15 && rightAnswer < 11 && wrongAnswer < 5) {
                showQuestion(ChooseLanguageActivity.sharedResponse.getData());
                return;
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Intent resultIntent = new Intent(StartDLExamActivity.this, DLExamResultActivity.class);
            resultIntent.putExtra("AttendedQuestions", questionsAttended);
            resultIntent.putExtra("rightAns", rightAnswer);
            resultIntent.putExtra("wrongAns", wrongAnswer);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(StartDLExamActivity.this, resultIntent, true);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(StartDLExamActivity.this, resultIntent, true);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(StartDLExamActivity.this, resultIntent, true);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(StartDLExamActivity.this, resultIntent, true);
            } else {
                startActivity(resultIntent);
                finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same end check and hand-off as advanceAfterAnswerA, run after an answer to C.
     */
    private void advanceAfterAnswerC() {
        final int rightAnswer;
        final int wrongAnswer;
        try {
            rightAnswer = Integer.parseInt(correctAnswerText.getText().toString());
            wrongAnswer = Integer.parseInt(wrongAnswerText.getText().toString());
            if (questionsAttended < 15 && rightAnswer < 11 && wrongAnswer < 5) {
                showQuestion(ChooseLanguageActivity.sharedResponse.getData());
                return;
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Intent resultIntent = new Intent(StartDLExamActivity.this, DLExamResultActivity.class);
            resultIntent.putExtra("AttendedQuestions", questionsAttended);
            resultIntent.putExtra("rightAns", rightAnswer);
            resultIntent.putExtra("wrongAns", wrongAnswer);
            int count = AdManager.getInstance().nextCount();
            if (AdManager.getInstance().isAmbTurn(count)) {
                AdManager.getInstance().launchAfterAmbAd(StartDLExamActivity.this, resultIntent, true);
            } else if (AdManager.getInstance().isAmb2Turn(count)) {
                AdManager.getInstance().launchAfterAmb2Ad(StartDLExamActivity.this, resultIntent, true);
            } else if (AdManager.getInstance().isFbTurn(count)) {
                AdManager.getInstance().launchAfterFbAd(StartDLExamActivity.this, resultIntent, true);
            } else if (AdManager.getInstance().isAdxTurn(count)) {
                AdManager.getInstance().launchAfterAdxAd(StartDLExamActivity.this, resultIntent, true);
            } else {
                startActivity(resultIntent);
                finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The toolbar's home arrow behaves like Back and closes the exam.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a 30-second countdown that shows the whole seconds left. The previous timer is
     * cancelled first, so ticks and onFinish from an earlier question cannot fire.
     */
    public void startTimer() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer((30 * 1000), 1000) {
                @SuppressLint("DefaultLocale")
                public void onTick(long millisUntilFinished) {
                    // 29400 milliseconds left shows "29 s".
                    timerText.setText(String.format("%d s", millisUntilFinished / 1000));
                }

                // A timeout scores nothing, but the question still counts as attended, so the same
                // end check runs as after an answer.
                public void onFinish() {
                    timerText.setText(R.string.end);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final int rightAnswer;
                            final int wrongAnswer;
                            try {
                                rightAnswer = Integer.parseInt(correctAnswerText.getText().toString());
                                wrongAnswer = Integer.parseInt(wrongAnswerText.getText().toString());
                                if (questionsAttended < 15 && rightAnswer < 11 && wrongAnswer < 5) {
                                    // Unlike the answer paths, this one checks sharedResponse,
                                    // because the timer runs even when no questions were loaded.
                                    if (ChooseLanguageActivity.sharedResponse != null)
                                        showQuestion(ChooseLanguageActivity.sharedResponse.getData());
                                    return;
                                }
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                Intent resultIntent = new Intent(StartDLExamActivity.this, DLExamResultActivity.class);
                                resultIntent.putExtra("AttendedQuestions", questionsAttended);
                                resultIntent.putExtra("rightAns", rightAnswer);
                                resultIntent.putExtra("wrongAns", wrongAnswer);
                                int count = AdManager.getInstance().nextCount();
                                if (AdManager.getInstance().isAmbTurn(count)) {
                                    AdManager.getInstance().launchAfterAmbAd(StartDLExamActivity.this, resultIntent, true);
                                } else if (AdManager.getInstance().isAmb2Turn(count)) {
                                    AdManager.getInstance().launchAfterAmb2Ad(StartDLExamActivity.this, resultIntent, true);
                                } else if (AdManager.getInstance().isFbTurn(count)) {
                                    AdManager.getInstance().launchAfterFbAd(StartDLExamActivity.this, resultIntent, true);
                                } else if (AdManager.getInstance().isAdxTurn(count)) {
                                    AdManager.getInstance().launchAfterAdxAd(StartDLExamActivity.this, resultIntent, true);
                                } else {
                                    startActivity(resultIntent);
                                    finish();
                                }
                            } catch (Exception e) {

                            }
                        }
                    }, 100);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its onFinish cannot post the end check or open the result screen
        // after the activity is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }

}
