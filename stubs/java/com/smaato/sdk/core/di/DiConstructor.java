// Stand-in for Smaato's DiConstructor; named only.
package com.smaato.sdk.core.di;

public class DiConstructor {
}
