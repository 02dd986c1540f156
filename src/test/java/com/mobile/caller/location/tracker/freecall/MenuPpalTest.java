/*
 * Robolectric tests of the main menu's permission flow. A button whose permissions are missing
 * asks for them first and opens its screen only after they are granted. After a denial it shows a
 * toast and the menu stays open. The second test also checks that back from the menu leads to
 * MainActivity.
 */
package com.mobile.caller.location.tracker.freecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuPpalTest {

  @Test
  public void buttonOpensItsScreenOnceTheRequestIsGranted() throws Exception {
    MenuPpal menu = Robolectric.setupActivity(MenuPpal.class);
    // No permissions are granted yet, so the click only requests them and the menu does not
    // finish.
    menu.findViewById(R.id.bt5_menu).performClick();
    assertFalse(menu.isFinishing());
    PermissionsRequest pedido = shadowOf(menu).getLastRequestedPermission();
    // The grant is recorded with the application as well as reported in the result, so any later
    // permission check also sees it granted.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(pedido.requestedPermissions);
    menu.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions,
        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

    // After the grant the menu starts ListaBloqueados and finishes itself.
    assertTrue(menu.isFinishing());
    assertTrue(Pantallas.siguiente(menu) instanceof ListaBloqueados);
    // Started once: before it there is only the permission request.
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
        shadowOf(menu).getNextStartedActivity().getAction());
  }

  @Test
  public void denialToastsAndBackReachesMainActivity() throws Exception {
    MenuPpal menu = Robolectric.setupActivity(MenuPpal.class);
    menu.findViewById(R.id.bt1_menu).performClick();
    PermissionsRequest pedido = shadowOf(menu).getLastRequestedPermission();
    menu.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions,
        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

    // The denial toast text comes from the not_permissions string resource.
    assertEquals(menu.getString(R.string.not_permissions), ShadowToast.getTextOfLatestToast());
    // The menu stays open on denial, so its own back handling runs and starts MainActivity again.
    // MainActivity finished itself when it opened the menu.
    assertFalse(menu.isFinishing());
    menu.onBackPressed();
    assertTrue(Pantallas.siguiente(menu) instanceof MainActivity);
  }
}
