/*
 * Base activity that inflates the subclass binding, locks the screen to portrait, and registers
 * itself with AppManager from onCreate until onDestroy. It also offers toolbar setup with an up
 * arrow that acts as back, and it hides the soft keyboard when a touch starts outside the focused
 * EditText.
 */
package com.dorratec.ppt.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.util.AppManager;

public abstract class SimpleActivity extends AppCompatActivity {

    protected Context mContext;
    protected ViewBinding viewBinding;

    public abstract ViewBinding getLayout();

    public abstract void initEventAndData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = getLayout();
        // The content view is set before initEventAndData so that subclasses can use the bound
        // views there.
        setContentView(viewBinding.getRoot());


        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        initEventAndData(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in onCreate.
        AppManager.getInstance().finishActivity(this);
        if (viewBinding != null) viewBinding = null;
    }

    protected void initToolbar(Toolbar toolbar) {
        // Clears the title and enables the up arrow.
        toolbar.setTitle("");
        initToolbar(toolbar, true);
    }

    protected void initToolbar(Toolbar toolbar, boolean enableBackNavigation) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(enableBackNavigation);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Hides the keyboard when a touch lands outside the focused edit text
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so once per gesture; the event is always passed on, so the
        // touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true if the focused view is an edit text and the touch event falls outside it, false otherwise
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            // Window coordinates of the view's top-left corner, which are compared against the
            // touch point. For example, an EditText at (40, 300) sized 200 by 60 spans x 40 to 240
            // and y 300 to 360; a touch at (100, 400) is outside, so the keyboard hides. A touch
            // exactly on an edge counts as outside.
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * Hide the soft keyboard
     */
    private void hideKeyboard(IBinder token) {
        // A view with no window token has no keyboard to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
