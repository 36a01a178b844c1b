/*
 * Shows an exam result built from three int extras (questions attended, right answers and wrong
 * answers), each 0 when the intent carries no extras. The score is printed out of a fixed 15. A
 * score of 11 or more right answers is a pass, which turns all four texts and the button border
 * green and shows the success image; any lower score uses red and the cancel image. The Try Again
 * button runs startExamAgain, which opens StartDLExamActivity through the same shared AdManager
 * counter that the vehicle-type screen uses.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

public class DLExamResultActivity extends AppCompatActivity {

    /**
     * Opens StartDLExamActivity behind the same shared ad counter as the vehicle-type screen,
     * passing true where that screen passes false. With no config or a zero count that network
     * takes no turn; any other exception is swallowed and nothing opens.
     */
    private void startExamAgain(View v) {
        try {
            Intent intent = new Intent(DLExamResultActivity.this, StartDLExamActivity.class);

            // One counter value serves all four turn checks, so exactly one branch of the if-else
            // chain runs per tap.
            int localCount = AdManager.getInstance().nextCount();

            if (AdManager.getInstance().isAmbTurn(localCount)) {
                AdManager.getInstance().launchAfterAmbAd(DLExamResultActivity.this, intent, true);
            } else if (AdManager.getInstance().isAmb2Turn(localCount)) {
                AdManager.getInstance().launchAfterAmb2Ad(DLExamResultActivity.this, intent, true);
            } else if (AdManager.getInstance().isFbTurn(localCount)) {
                AdManager.getInstance().launchAfterFbAd(DLExamResultActivity.this, intent, true);
            } else if (AdManager.getInstance().isAdxTurn(localCount)) {
                AdManager.getInstance().launchAfterAdxAd(DLExamResultActivity.this, intent, true);
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super.onBackPressed, so both the back key and the toolbar up
        // arrow simply close this screen.
        DLExamResultActivity.this.finish();
    }

    /**
     * DefaultLocale is suppressed because the String.format calls below format their numbers with
     * the device's default locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlexam_result);
        try {
            // This call has its own try block, so a failure here does not stop the rest of
            // onCreate.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        } catch (Exception e) {
        }

        // Initialize and set toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Initialize back button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Bundle.getInt returns 0 for a missing key, so a bundle that lacks any of the three
        // counts also shows 0 for that count.
        try {
            // Get extras
            Bundle extras = getIntent().getExtras();

            // Total question attended
            int totalQuestionAttended = extras != null
                    ? extras.getInt("AttendedQuestions")
                    : 0;

            // Total right answers
            int rightAns = extras != null
                    ? extras.getInt("rightAns")
                    : 0;

            // Wrong answers count
            int wrongAns = extras != null
                    ? extras.getInt("wrongAns")
                    : 0;

            // Initialize views
            ImageView imgSuccess = findViewById(R.id.imgSuccess);
            TextView txtResult = findViewById(R.id.txtResult);
            TextView txtResultMsg = findViewById(R.id.txtResultMessage);
            TextView txtQuesAttended = findViewById(R.id.txtQuestionsAttended);
            TextView txtRightAnswer = findViewById(R.id.txtRightAnswer);
            TextView txtWrongAnswer = findViewById(R.id.txtWrongAnswer);

            // Example for the texts below: rightAns 12, wrongAns 2 and 14 attended give "12/15",
            // "Questions attended: 14", "Right Answer: 12" and "Wrong Answer: 2"; the 15 is fixed
            // in the format string and is not read from the extras.
            Button btnTryAgain = findViewById(R.id.btnTryAgain);

            // Set data
            txtResult.setText(String.format("%d/15", rightAns));
            txtQuesAttended.setText(String.format("Questions attended: %d", totalQuestionAttended));
            txtRightAnswer.setText(String.format("Right Answer: %d", rightAns));
            txtWrongAnswer.setText(String.format("Wrong Answer: %d", wrongAns));

            // If exam is passed
            if (rightAns >= 11) {
                // 11 right answers passes and gets green and the success image, while 10 fails and
                // gets red and the cancel image.
                txtResultMsg.setText(R.string.congo);
                txtResultMsg.setTextColor(getResources().getColor(R.color.green));
                txtRightAnswer.setTextColor(getResources().getColor(R.color.green));
                txtWrongAnswer.setTextColor(getResources().getColor(R.color.green));
                txtQuesAttended.setTextColor(getResources().getColor(R.color.green));
                txtResult.setTextColor(getResources().getColor(R.color.green));
                imgSuccess.setImageResource(R.drawable.icon_sucess);
                btnTryAgain.setBackgroundResource(R.drawable.rightans_border);
            } else {
                // The fail branch sets the same views as the pass branch one for one, so a view
                // added to one branch needs the matching change in the other.
                txtResultMsg.setText(R.string.fail);
                txtResultMsg.setTextColor(getResources().getColor(R.color.red));
                txtRightAnswer.setTextColor(getResources().getColor(R.color.red));
                txtWrongAnswer.setTextColor(getResources().getColor(R.color.red));
                txtQuesAttended.setTextColor(getResources().getColor(R.color.red));
                txtResult.setTextColor(getResources().getColor(R.color.red));
                imgSuccess.setImageResource(R.drawable.cancel);
                btnTryAgain.setBackgroundResource(R.drawable.wronsans_border);
            }
            // Try again click
            btnTryAgain.setOnClickListener(this::startExamAgain);
        } catch (Exception e) {
            // An exception while reading extras or filling views is printed, and the layout stays
            // as inflated.
            e.printStackTrace();
        }
    }

    /**
     * Options menu item selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, which finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
