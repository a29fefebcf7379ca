/* Stand-in for Google Play services' API client, which cannot be had here: it only names the client. */
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
