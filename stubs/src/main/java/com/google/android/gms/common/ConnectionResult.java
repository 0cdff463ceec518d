// Stand-in for Play services' ConnectionResult under its real name (a type only: connecting never fails).
package com.google.android.gms.common;

public class ConnectionResult {
}
