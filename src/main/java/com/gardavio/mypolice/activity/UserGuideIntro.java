/*
 * Shows a six-slide user guide with skip and done buttons and a fade transition. Both buttons
 * close the guide and open EnterActivity with the action "start_registration".
 * SplashScreenActivity opens this guide only on the first launch.
 */
package com.gardavio.mypolice.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ColorResolver;
import com.gardavio.mypolice.SlideFactory;
import com.gardavio.mypolice.appintro.main.AppIntro;
import com.gardavio.mypolice.application.PoliceApplication;

/**
 * Creates app intro view pager
 */
public class UserGuideIntro extends AppIntro {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlide(SlideFactory.createSlide(R.layout.userguide_slide1));
        addSlide(SlideFactory.createSlide(R.layout.userguide_slide2));
        addSlide(SlideFactory.createSlide(R.layout.userguide_slide3));
        addSlide(SlideFactory.createSlide(R.layout.userguide_slide4));
        addSlide(SlideFactory.createSlide(R.layout.userguide_slide5));
        addSlide(SlideFactory.createSlide(R.layout.userguide_slide6));

        // The separator color is read from resources with the application context.
        setSeparatorColor(ColorResolver.getColor(getApplicationContext(), R.color.dividerLineColor));

        showSkipButton();
        showDoneButton();
        setFadeAnimation();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked on every resume, not only when the activity is created.
        PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("UserGuideScreen", this);
    }

    @Override
    public void onSkipPressed() {
        // finish only schedules closing, so openEnterActivity still starts the next screen
        // afterwards.
        finish();
        openEnterActivity();
    }

    @Override
    public void onDonePressed() {
        finish();
        openEnterActivity();
    }

    public final void openEnterActivity() {
        Intent intent = new Intent(this, EnterActivity.class);
        // Both exits from the guide pass this same action extra.
        intent.putExtra("action", "start_registration");
        startActivity(intent);
    }

}
