/*
 * A two-button landing screen. onCreate inflates the layout, stores itself in activity and wires
 * both buttons to onClick, which picks the next screen by the tapped view's id.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;

import lib.app.main.base.core.ui.BaseActivity;

/**
 * Shown after the splash screen when the config's start flag is on: the start button opens the
 * category screen, the privacy-policy button the policy page.
 */
public class GetStartActivity extends BaseActivity implements View.OnClickListener {

    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);
        // Set before the listeners are attached, since onClick builds its Intents from this field.
        activity = this;
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.btnPrivacyPolicy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id matched by neither branch does nothing; only these two buttons register this
        // listener.
        if (view.getId() == R.id.btnStart) {
            startActivity(new Intent(activity, SelectScreenActivity.class));
        } else if (view.getId() == R.id.btnPrivacyPolicy) {
            startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        }
    }
}
