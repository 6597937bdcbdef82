/*
 * Base Activity for every screen. It picks a theme from the saved business-type index before any
 * layout is set, and hides the soft keyboard when a touch lands outside the focused EditText. It
 * also reports pause and resume to StatService and starts other screens by class.
 */
package com.pritera.store.buyer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.util.UserPrefs;
import com.tencent.stat.StatService;

public class ThemedActivity extends FragmentActivity {

  /**
   * A null token is ignored. HIDE_NOT_ALWAYS leaves a keyboard shown explicitly by the user open.
   */
  private void hideKeyboard(IBinder token) {
    if (token != null) {
      InputMethodManager im = (InputMethodManager) this.getSystemService(
          INPUT_METHOD_SERVICE);
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * Null or non-EditText focus counts as inside, so the keyboard is left alone. The edges count as
   * outside. For a field at (100,200) sized 300x50, only 100<x<400 and 200<y<250 is inside.
   */
  private boolean isTouchOutsideEditText(View focused, MotionEvent ev) {
    if (focused != null && focused instanceof EditText) {

      int[] leftTop = { 0, 0 };
      // 获取EditText的当前位置
      focused.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + focused.getHeight();
      int right = left + focused.getWidth();

      if (ev.getX() > left && ev.getX() < right && ev.getY() > top
          && ev.getY() < bottom) {
        return false;
      } else {
        return true;
      }
    }
    return false;
  }

  public void navigateTo(Class targetActivity) {
    startActivity(new Intent(this, targetActivity));
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {

    // Only the start of a touch is checked. The event is passed on in every case, so the touched
    // view still gets it.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View focused = getCurrentFocus();
      if (isTouchOutsideEditText(focused, ev)) {
        hideKeyboard(focused.getWindowToken());
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      int index = UserPrefs.getIndex();
      // Indexes 1, 3 and 7 share a theme, as do 5 and 6. Any index not listed, including unset,
      // falls back to theme_1_3_7.
      if(index == 1 || index == 3 || index == 7 ) {
          setTheme(R.style.theme_1_3_7);
      }else if(index == 2){
          setTheme(R.style.theme_2);
      }else if(index == 4){
          setTheme(R.style.theme_4);
      }else if(index == 5 || index == 6){
          setTheme(R.style.theme_5_6);
      }else if(index == 8){
          setTheme(R.style.theme_8);
      }else{
          setTheme(R.style.theme_1_3_7);
      }

  }

    @Override protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
