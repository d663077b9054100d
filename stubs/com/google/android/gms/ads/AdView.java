// Stand-in for Google Mobile Ads' banner (an outside ad service): the game only declares fields of
// this type and never creates one.
package com.google.android.gms.ads;

public class AdView {
}
