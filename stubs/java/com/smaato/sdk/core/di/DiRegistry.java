// Stand-in for Smaato's DiRegistry: what the modules register into.
package com.smaato.sdk.core.di;

public class DiRegistry {
}
