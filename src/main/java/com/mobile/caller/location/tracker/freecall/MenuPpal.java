/*
 * Shows a five-button menu where each button opens another screen: the first three need location
 * permission, the last two need contacts and phone permissions. A click saves the button id in
 * idSel. Then locationPermission or contactsPermission either goes on at once, if the permissions
 * are already held, or asks for them through EasyPermissions. Answers come back through
 * onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied. After a grant, the
 * matching accepted handler switches on idSel to pick a launcher, which sets the static tipo,
 * starts its screen and finishes this activity.
 */
package com.mobile.caller.location.tracker.freecall;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MenuPpal extends  ActivityADpps implements View.OnClickListener,
    EasyPermissions.PermissionCallbacks {


  /**
   * The five menu buttons, found in onCreate and all sent to the single onClick below.
   */
  ImageView bt1,bt2,bt3,bt4,bt5;
  /**
   * Static, so it outlives this activity and is visible to the screens it opens. It is reset to 0
   * on each onCreate and set to 1 through 5 by the launcher that runs.
   */
  public static int tipo;
  private static final int RC_LOCATION_PERM = 123;
  private static final int RC_CONTACTS_PERM = 124;
  /**
   * Id of the last clicked button. It is kept across the permission dialog so the accepted
   * handlers know which screen to open, and stays 0 until a click.
   */
  private int idSel;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.menuppal);
    setBanner(R.id.hueco_banner);
    this.idSel=0;
    this.tipo=0;
    this.bt1 = findViewById(R.id.bt1_menu);
    this.bt2 = findViewById(R.id.bt2_menu);
    this.bt3 = findViewById(R.id.bt3_menu);
    this.bt4 = findViewById(R.id.bt4_menu);
    this.bt5 = findViewById(R.id.bt5_menu);
    this.bt1.setOnClickListener(this);
    this.bt2.setOnClickListener(this);
    this.bt3.setOnClickListener(this);
    this.bt4.setOnClickListener(this);
    this.bt5.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // The id has to be stored before the permission check, because when a dialog is shown the
    // grant arrives later with only idSel to say which button started it.
    this.idSel=v.getId();
    switch (v.getId()) {
      case R.id.bt1_menu:
      case R.id.bt2_menu:
      case R.id.bt3_menu:
        // Buttons 1 to 3 share one permission pair; which of them opens is decided later from
        // idSel.
        locationPermission();
        break;

      case R.id.bt4_menu:
      case R.id.bt5_menu:
        contactsPermission();
        break;
    }
  }


  void lanza1_phone_location(){
    tipo=1;
    startActivity(new Intent(this,PhoneLocation.class));
    // finish takes the menu off the back stack. NumberLocation, for one, brings it back on Back
    // through ADpps.onBackActivity.
    finish();
  }

  void lanza2_number_location(){
    tipo=2;
    startActivity(new Intent(this,NumberLocation.class));
    finish();
  }

  void lanza3_codigos_pais(){
    tipo=3;
    startActivity(new Intent(this,CodigosPaises.class));
    finish();
  }

  void lanza4_contactos(){
    tipo=4;
    startActivity(new Intent(this,ListaContactos.class));
    finish();
  }

  void lanza5_bloqueados(){
    tipo=5;
    startActivity(new Intent(this,ListaBloqueados.class));
    finish();
  }

  @Override
  public void onBackPressed() {
    // Back goes through the ADpps helper to MainActivity instead of plain finishing.
    ADpps.onBackActivity(this,MainActivity.class,null);
  }


  //MANEJO DE PERMISOS
  @AfterPermissionGranted(RC_LOCATION_PERM)
  private void locationPermission(){
    // Both coarse and fine location must be held. If either is missing, both are requested
    // together.
    String[] perm = {Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
    if (EasyPermissions.hasPermissions(this,perm)){
      onPermissionsLocationAccepted();
    }else {
      // The user's answer returns through onRequestPermissionsResult. On a full grant
      // EasyPermissions also calls this annotated method again.
      EasyPermissions.requestPermissions(this,getString(R.string.rationale_ask),RC_LOCATION_PERM,perm);
    }
  }

  @AfterPermissionGranted(RC_CONTACTS_PERM)
  private void contactsPermission(){
    String[] perm ;
    // From Android 8.0 (O), READ_PHONE_NUMBERS is asked for. Older versions lack that permission,
    // so READ_PHONE_STATE is used instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
      perm = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_NUMBERS};
    }else {
      perm = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE};

    }
    if (EasyPermissions.hasPermissions(this,perm)){
      onPermissionsContactsAccepted();
    }else {
      EasyPermissions.requestPermissions(this,getString(R.string.rationale_ask),RC_CONTACTS_PERM,perm);
    }
  }


  private void onPermissionsLocationAccepted() {
    // A grant reaches here from onPermissionsGranted and again from the annotated method; only
    // the first opens the screen.
    if (isFinishing()) return;
    // An idSel that matches none of these cases, such as 0 or a contacts button id, launches
    // nothing.
    switch (idSel) {
      case R.id.bt1_menu:
        lanza1_phone_location();
        break;

      case R.id.bt2_menu:
        lanza2_number_location();
        break;

      case R.id.bt3_menu:
        lanza3_codigos_pais();
        break;
    }
  }

  private void onPermissionsContactsAccepted() {
    if (isFinishing()) return;
    switch (idSel) {
      case R.id.bt4_menu:
        lanza4_contactos();
        break;

      case R.id.bt5_menu:
        lanza5_bloqueados();
        break;
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    // The granted list is checked for the request's first permission to tell the two requests
    // apart. The full set is then checked again, because a grant can be partial: if only coarse
    // location was granted, hasPermissions fails on fine location and nothing opens.
    if (list.indexOf(Manifest.permission.ACCESS_COARSE_LOCATION) != -1) {//si son permisos de location
      String[] perm = {Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
      if (EasyPermissions.hasPermissions(this,perm)){
        onPermissionsLocationAccepted();
      }
    } else if (list.indexOf(Manifest.permission.READ_CONTACTS) != -1) {//sin son permisos de contactos

      String[] perm ;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
        perm = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_NUMBERS};
      }else {
        perm = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE};
      }
      if (EasyPermissions.hasPermissions(this,perm)){
        onPermissionsContactsAccepted();
      }
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
    // A denial of either request shows the same short toast. The menu stays open and idSel keeps
    // its value for the next click.
    Toast.makeText(this, R.string.not_permissions, Toast.LENGTH_SHORT).show();
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Forwarding here is what triggers onPermissionsGranted, onPermissionsDenied and the annotated
    // methods; without it a grant would never open a screen.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

}
