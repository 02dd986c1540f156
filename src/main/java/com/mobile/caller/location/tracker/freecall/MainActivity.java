package com.mobile.caller.location.tracker.freecall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rxdroider.adpps.ActivityADpps;

/**
 * Launcher. Its start button opens the main menu and finishes this screen, which the menu's back
 * starts again.
 */
public class MainActivity extends ActivityADpps implements View.OnClickListener {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    setBanner(R.id.hueco_banner);
    findViewById(R.id.bt_start).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    startActivity(new Intent(this, MenuPpal.class));
    finish();
  }
}
