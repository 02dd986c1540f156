// The app's own declaration of Android's hidden telephony interface, as apps ship an ITelephony.aidl:
// only the two calls PhoneStateReceiver makes. The device's telephony service implements it.
package com.android.internal.telephony;

public interface ITelephony {

  boolean endCall();

  void silenceRinger();
}
