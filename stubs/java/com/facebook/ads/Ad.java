// Stand-in for the Facebook Audience Network ad type (listener parameter only).
package com.facebook.ads;

public interface Ad {
}
