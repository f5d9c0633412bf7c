// Stand-in for Smaato's SimpleModuleInterface; named only.
package com.smaato.sdk.core.framework;

public interface SimpleModuleInterface {
}
