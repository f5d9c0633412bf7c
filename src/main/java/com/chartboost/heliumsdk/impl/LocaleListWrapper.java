/*
 * Wraps an Android LocaleList, available from API 24, as a LocaleProvider, passing equality,
 * hashing, text and unwrapping through to the list.
 */
package com.chartboost.heliumsdk.impl;

import android.os.LocaleList;

import androidx.annotation.RequiresApi;

import java.util.Locale;

@RequiresApi(api = 24)
public final class LocaleListWrapper implements LocaleProvider {
    public final LocaleList localeList;

    /**
     * The argument must be a LocaleList; any other type fails the cast with ClassCastException.
     */
    public LocaleListWrapper(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override
    public boolean equals(Object obj) {
        return this.localeList.equals(((LocaleProvider) obj).unwrap());
    }

    @Override
    public Locale get() {
        return LocaleUtils.getFirstLocale(this.localeList);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }

    @Override
    public Object unwrap() {
        return this.localeList;
    }
}
