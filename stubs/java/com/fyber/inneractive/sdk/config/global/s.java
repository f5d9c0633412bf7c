// Stand-in for a Fyber SDK internal (renamed global config); named only.
package com.fyber.inneractive.sdk.config.global;

public class s {
}
