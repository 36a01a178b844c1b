package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageActivityTest {
    @Test
    public void englishLoadsTheQuestionBankAndOpensTheExam() throws Exception {
        AppConfig.responseData = StartApp.config();
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        activity.findViewById(R.id.loutEnglish).performClick();
        Intent next = StartApp.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(StartDLExamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A red traffic light means", ChooseLanguageActivity.sharedResponse.getData().get(0).getQuestion());
    }
}
