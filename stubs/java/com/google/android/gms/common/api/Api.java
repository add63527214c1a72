// Stand-in for Google Play services' Api (play-services-base), whose host isn't here; it is not the
// SDK. Only what the app passes around: the token naming an API (LocationServices.API).
package com.google.android.gms.common.api;

public final class Api<O> {
}
